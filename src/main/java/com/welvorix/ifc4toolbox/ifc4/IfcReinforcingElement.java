/*
 * Holds the nine positional attributes of a reinforcing element and writes them as one STEP line.
 * SteelGrade is declared here and the other attribute fields come from the superclass. Values
 * arrive through the constructor, setParameters or initialize. Each of these ends by registering
 * this object in the back-reference sets of its placement and, when the representation is a
 * product definition shape, of that shape. getStepLine walks the attributes in the same order as
 * the type-name and class arrays. Concrete subclasses supply clone and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class IfcReinforcingElement extends IfcElementComponent implements ClassInterface
{

	/**
	 * These are the type names of the nine attributes, in order, not the attribute names, so
	 * IfcLabel appears at positions 2, 4 and 8. Keep this array parallel to getNonInverseAttributeClasses() and to the index
	 * order in initialize(ArrayList).
	 */
	private static final String[] ATTRIBUTE_NAMES = { "IfcGloballyUniqueId",
	                                                  "IfcOwnerHistory", "IfcLabel", "IfcText",
	                                                  "IfcLabel", "IfcObjectPlacement",
	                                                  "IfcProductRepresentation",
	                                                  "IfcIdentifier",
	                                                  "IfcLabel" };
	/**
	 * Holds the list given to setStepParameter, which getStepParameter() hands back unchanged.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Null whenever there are no listeners: it is created on the first add and dropped again when
	 * the last one is removed, so every reader checks for null first.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Number written after '#' by getStepLine, getStepParameter and toString; it stays 0 until
	 * setStepLineNumber is called, since no constructor sets it.
	 */
	protected int stepLineNumber;

	/**
	 * Ninth and last positional attribute, and the only one declared in this class, so getStepLine
	 * emits it just before the closing parenthesis.
	 */
	protected IfcLabel SteelGrade;

	/**
	 * Leaves every attribute null and makes no back references, for callers that fill the object
	 * later through initialize or setParameters.
	 */
	public IfcReinforcingElement()
	{
	}

	public IfcReinforcingElement(
	                              IfcGloballyUniqueId GlobalId,
	                              IfcOwnerHistory OwnerHistory,
	                              IfcLabel Name,
	                              IfcText Description,
	                              IfcLabel ObjectType,
	                              IfcObjectPlacement ObjectPlacement,
	                              IfcProductRepresentation Representation,
	                              IfcIdentifier Tag,
	                              IfcLabel SteelGrade )
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.SteelGrade = SteelGrade;
		// Must run after the assignments, because addInverseReferences reads ObjectPlacement and
		// Representation; the constructor fires no change event.
		addInverseReferences();
	}

	/**
	 * Same assignments as the constructor, applied to an existing object; unlike setSteelGrade it
	 * does not notify listeners, but it does register back references for the given placement and
	 * representation.
	 */
	public void setParameters(
	                           IfcGloballyUniqueId GlobalId,
	                           IfcOwnerHistory OwnerHistory,
	                           IfcLabel Name,
	                           IfcText Description,
	                           IfcLabel ObjectType,
	                           IfcObjectPlacement ObjectPlacement,
	                           IfcProductRepresentation Representation,
	                           IfcIdentifier Tag,
	                           IfcLabel SteelGrade )
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.SteelGrade = SteelGrade;
		addInverseReferences();
	}

	/**
	 * Reads the arguments by position in ATTRIBUTE_NAMES order. The list needs at least nine
	 * entries, or get throws IndexOutOfBoundsException, and an entry of the wrong class throws
	 * ClassCastException. Null entries are accepted and leave that attribute unset.
	 */
	@Override
	void initialize( ArrayList<CloneableObject> arguments )
	{
		this.GlobalId = (IfcGloballyUniqueId) arguments.get( 0 );
		this.OwnerHistory = (IfcOwnerHistory) arguments.get( 1 );
		this.Name = (IfcLabel) arguments.get( 2 );
		this.Description = (IfcText) arguments.get( 3 );
		this.ObjectType = (IfcLabel) arguments.get( 4 );
		this.ObjectPlacement = (IfcObjectPlacement) arguments.get( 5 );
		this.Representation = (IfcProductRepresentation) arguments.get( 6 );
		this.Tag = (IfcIdentifier) arguments.get( 7 );
		this.SteelGrade = (IfcLabel) arguments.get( 8 );
		addInverseReferences();
	}

	@Override
	void destruct()
	{
		// The superclass tears down its state first, then all listeners are dropped so no further
		// events reach them.
		super.destruct();
		listeners = null;
	}

	/**
	 * Records this element in the inverse sets of the objects it points to, creating each set
	 * lazily the first time it is needed.
	 */
	private void addInverseReferences()
	{
		if ( this.ObjectPlacement != null )
		{
			if ( this.ObjectPlacement.PlacesObject_Inverse == null )
				this.ObjectPlacement.PlacesObject_Inverse = new SET<>();
			this.ObjectPlacement.PlacesObject_Inverse.add( this );
		}
		// Only a product definition shape has ShapeOfProduct_Inverse, so other representation
		// types get no back reference.
		if ( this.Representation != null && this.Representation instanceof IfcProductDefinitionShape )
		{
			if ( ( (IfcProductDefinitionShape) this.Representation ).ShapeOfProduct_Inverse == null )
				( (IfcProductDefinitionShape) this.Representation ).ShapeOfProduct_Inverse = new SET<>();
			( (IfcProductDefinitionShape) this.Representation ).ShapeOfProduct_Inverse.add( this );
		}
	}

	@Override
	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_NAMES;
	}

	@Override
	Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array is built on each call; its entries must stay index-aligned with
		// ATTRIBUTE_NAMES and with initialize.
		final Class<?>[] CLASS_NAMES = { IfcGloballyUniqueId.class,
		                                 IfcOwnerHistory.class, IfcLabel.class,
		                                 IfcText.class, IfcLabel.class,
		                                 IfcObjectPlacement.class,
		                                 IfcProductRepresentation.class,
		                                 IfcIdentifier.class,
		                                 IfcLabel.class };
		return CLASS_NAMES;
	}

	/**
	 * Empty here, so getStepLine writes '*' for no attribute unless a subclass overrides this
	 * method to name the attributes it derives.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> redefinedDerivedAttributeTypes;

		redefinedDerivedAttributeTypes = new HashSet<String>();

		return redefinedDerivedAttributeTypes;
	}

	@Override
	public String getStepLine()
	{
		// With stepLineNumber 12 and every attribute null, the result is #12=
		// IFCREINFORCINGELEMENT($,$,$,$,$,$,$,$,$); there are nine slots: '$' for an unset value,
		// '*' for a redefined derived one, otherwise the attribute's own parameter text.
		String returnString = "#" + this.stepLineNumber + "= ";
		returnString += "IFCREINFORCINGELEMENT" + ( "(" );
		// Every slot calls getRedefinedDerivedAttributeTypes again, so a fresh empty set is built
		// per slot; the declared type's isInterface() result is passed as the isOptional flag.
		if ( this.getRedefinedDerivedAttributeTypes().contains( "GlobalId" ) )
			returnString += "*," ;
		else
			if ( this.GlobalId != null )
				returnString += ( (RootInterface) this.GlobalId ).getStepParameter( IfcGloballyUniqueId.class.isInterface() ) + "," ;
			else
				returnString += "$," ;
		if ( this.getRedefinedDerivedAttributeTypes().contains( "OwnerHistory" ) )
			returnString += "*," ;
		else
			if ( this.OwnerHistory != null )
				returnString += ( (RootInterface) this.OwnerHistory ).getStepParameter( IfcOwnerHistory.class.isInterface() ) + "," ;
			else
				returnString += "$," ;
		if ( this.getRedefinedDerivedAttributeTypes().contains( "Name" ) )
			returnString += "*," ;
		else
			if ( this.Name != null )
				returnString += ( (RootInterface) this.Name ).getStepParameter( IfcLabel.class.isInterface() ) + "," ;
			else
				returnString += "$," ;
		if ( this.getRedefinedDerivedAttributeTypes().contains( "Description" ) )
			returnString += "*," ;
		else
			if ( this.Description != null )
				returnString += ( (RootInterface) this.Description ).getStepParameter( IfcText.class.isInterface() ) + "," ;
			else
				returnString += "$," ;
		if ( this.getRedefinedDerivedAttributeTypes().contains( "ObjectType" ) )
			returnString += "*," ;
		else
			if ( this.ObjectType != null )
				returnString += ( (RootInterface) this.ObjectType ).getStepParameter( IfcLabel.class.isInterface() ) + "," ;
			else
				returnString += "$," ;
		if ( this.getRedefinedDerivedAttributeTypes().contains( "ObjectPlacement" ) )
			returnString += "*," ;
		else
			if ( this.ObjectPlacement != null )
				returnString += ( (RootInterface) this.ObjectPlacement ).getStepParameter( IfcObjectPlacement.class.isInterface() ) + "," ;
			else
				returnString += "$," ;
		if ( this.getRedefinedDerivedAttributeTypes().contains( "Representation" ) )
			returnString += "*," ;
		else
			if ( this.Representation != null )
				returnString += ( (RootInterface) this.Representation ).getStepParameter( IfcProductRepresentation.class.isInterface() ) + "," ;
			else
				returnString += "$," ;
		if ( this.getRedefinedDerivedAttributeTypes().contains( "Tag" ) )
			returnString += "*," ;
		else
			if ( this.Tag != null )
				returnString += ( (RootInterface) this.Tag ).getStepParameter( IfcIdentifier.class.isInterface() ) + "," ;
			else
				returnString += "$," ;
		// The last slot closes the line with ');' instead of a trailing comma.
		if ( this.getRedefinedDerivedAttributeTypes().contains( "SteelGrade" ) )
			returnString += "*" + ( ")" + ";" );
		else
			if ( this.SteelGrade != null )
				returnString += ( (RootInterface) this.SteelGrade ).getStepParameter( IfcLabel.class.isInterface() ) + ( ")" + ";" );
			else
				returnString += "$" + ( ")" + ";" );
		return returnString;
	}

	@Override
	public String getStepParameter( boolean isOptional )
	{
		// When another line refers to this entity, only '#' and the number are written; the
		// isOptional flag is not read.
		return "#" + stepLineNumber;
	}

	@Override
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	@Override
	void setStepLineNumber( int stepLineNumber )
	{
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * The attribute SteelGrade gives a textual class for the type of steel used for the reinforcing element.
	 */
	public void setSteelGrade( IfcLabel SteelGrade )
	{
		this.SteelGrade = SteelGrade;
		// Unlike the constructor and setParameters, this setter notifies listeners, after the
		// field is updated so that they see the new value.
		fireChangeEvent();
	}

	public IfcLabel getSteelGrade()
	{
		return this.SteelGrade;
	}

	/**
	 * Reports GlobalId as a demanded attribute.
	 */
	@Override
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport acr = new AttributeCheckReport();
		// Only GlobalId is checked, and the report records whether it is non-null.
		acr.addDemandedAttribute( "GlobalId", this.GlobalId != null );
		return acr;
	}

	// BEGIN: Common Interface

	@Override
	void setStepParameter( ArrayList<CloneableObject> attributeList )
	{
		// Stores the given list itself, not a copy, and getStepParameter() returns that same list.
		this.attributeList = attributeList;
	}

	@Override
	ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributeList;
	}

	@Override
	public void addObjectChangeListener( ObjectChangeListener listener )
	{
		if ( listeners == null )
			listeners = new HashSet<ObjectChangeListener>( 1, 1 );
		listeners.add( listener );
	}

	@Override
	public void removeObjectChangeListener( ObjectChangeListener listener )
	{
		if ( listeners == null )
			return;
		listeners.remove( listener );
		// Resetting to null keeps "no listeners" as one state that fireChangeEvent can test
		// cheaply.
		if ( listeners.size() == 0 )
			listeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	@Override
	protected void fireChangeEvent()
	{
		if ( listeners == null )
			return;
		// Listeners must not add or remove listeners inside ifcModelObjectChange, because changing
		// a HashSet while iterating it throws ConcurrentModificationException.
		for ( ObjectChangeListener listener : listeners )
			listener.ifcModelObjectChange( this );
	}

	@Override
	public abstract Object clone();

	@Override
	public abstract Object shallowCopy();

	@Override
	public String toString()
	{
		// Uses the runtime class, so a concrete subclass prints its own simple name after the '#'
		// number.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	// END: Common Interface

	// BEGIN: Dynamic EntityInterface Interface

	@Override
	public String getClassName()
	{
		// Fixed string, unlike toString, so subclass instances report this name unless they
		// override the method.
		return "IfcReinforcingElement";
	}

	// END: Dynamic EntityInterface Interface

}
