/*
 * Holds the nine positional attributes of a reinforcing element type, all as inherited fields, and
 * writes them as one STEP line. The constructor and initialize assign the attributes and then
 * register this type in the DefinesType_Inverse set of each property set definition it lists.
 * Attribute order is shared by ATTRIBUTE_NAMES, getNonInverseAttributeClasses, initialize and
 * getStepLine, so a change to one must be made in all four. Listener handling works as in the
 * element class, but no method in this class calls fireChangeEvent.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class IfcReinforcingElementType extends IfcElementComponentType implements ClassInterface
{

	/**
	 * These are type names in positional order, not attribute names. The collection entries give
	 * their element type here, while getNonInverseAttributeClasses() gives only the raw SET and LIST classes.
	 */
	private static final String[] ATTRIBUTE_NAMES = { "IfcGloballyUniqueId",
	                                                  "IfcOwnerHistory", "IfcLabel", "IfcText",
	                                                  "IfcIdentifier",
	                                                  "SET<IfcPropertySetDefinition>",
	                                                  "LIST<IfcRepresentationMap>",
	                                                  "IfcLabel",
	                                                  "IfcLabel" };
	/**
	 * Holds the list given to setStepParameter, which getStepParameter() returns as is.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Null means no listeners; the set is created on the first add and reset to null when the last
	 * listener is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Number used after '#' by getStepLine, getStepParameter and toString; it is 0 until
	 * setStepLineNumber runs.
	 */
	protected int stepLineNumber;

	/**
	 * Leaves every attribute null and adds no back references; initialize fills the object later.
	 */
	public IfcReinforcingElementType()
	{
	}

	public IfcReinforcingElementType(
	                                  IfcGloballyUniqueId GlobalId,
	                                  IfcOwnerHistory OwnerHistory,
	                                  IfcLabel Name,
	                                  IfcText Description,
	                                  IfcIdentifier ApplicableOccurrence,
	                                  SET<IfcPropertySetDefinition> HasPropertySets,
	                                  LIST<IfcRepresentationMap> RepresentationMaps,
	                                  IfcLabel Tag,
	                                  IfcLabel ElementType )
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.RepresentationMaps = RepresentationMaps;
		this.Tag = Tag;
		this.ElementType = ElementType;
		// Runs after all the assignments because it iterates HasPropertySets.
		addInverseReferences();
	}

	/**
	 * Reads nine arguments by position in ATTRIBUTE_NAMES order. Fewer entries throw
	 * IndexOutOfBoundsException, and a value of the wrong class throws ClassCastException.
	 */
	@Override
	void initialize( ArrayList<CloneableObject> arguments )
	{
		this.GlobalId = (IfcGloballyUniqueId) arguments.get( 0 );
		this.OwnerHistory = (IfcOwnerHistory) arguments.get( 1 );
		this.Name = (IfcLabel) arguments.get( 2 );
		this.Description = (IfcText) arguments.get( 3 );
		this.ApplicableOccurrence = (IfcIdentifier) arguments.get( 4 );
		// Generic casts check only the raw SET or LIST class, so a wrong element type is not
		// caught here; in HasPropertySets it fails later, in the addInverseReferences loop, with
		// ClassCastException.
		this.HasPropertySets = (SET<IfcPropertySetDefinition>) arguments.get( 5 );
		this.RepresentationMaps = (LIST<IfcRepresentationMap>) arguments.get( 6 );
		this.Tag = (IfcLabel) arguments.get( 7 );
		this.ElementType = (IfcLabel) arguments.get( 8 );
		addInverseReferences();
	}

	@Override
	void destruct()
	{
		super.destruct();
		// Superclass cleanup runs first, and then the listeners are dropped.
		listeners = null;
	}

	/**
	 * Only HasPropertySets gets back references in this method. Each entry must be non-null, each
	 * definition's set is created on first use, and an empty collection adds nothing.
	 */
	private void addInverseReferences()
	{
		if ( this.HasPropertySets != null )
			for ( IfcPropertySetDefinition definition : this.HasPropertySets )
			{
				if ( definition.DefinesType_Inverse == null )
					definition.DefinesType_Inverse = new SET<>();
				definition.DefinesType_Inverse.add( this );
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
		// A new array is built per call. Collection slots hold the raw SET and LIST classes, so
		// their element types are given only by ATTRIBUTE_NAMES.
		final Class<?>[] CLASS_NAMES = { IfcGloballyUniqueId.class,
		                                 IfcOwnerHistory.class, IfcLabel.class,
		                                 IfcText.class,
		                                 IfcIdentifier.class,
		                                 SET.class,
		                                 LIST.class,
		                                 IfcLabel.class,
		                                 IfcLabel.class };
		return CLASS_NAMES;
	}

	/**
	 * Empty, so no slot is written as '*' unless a subclass overrides this method.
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
		// With stepLineNumber 7 and all attributes null, the result is #7=
		// IFCREINFORCINGELEMENTTYPE($,$,$,$,$,$,$,$,$); a set attribute writes its own parameter
		// text, and slots are separated by commas.
		String returnString = "#" + this.stepLineNumber + "= ";
		returnString += "IFCREINFORCINGELEMENTTYPE" + ( "(" );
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
		if ( this.getRedefinedDerivedAttributeTypes().contains( "ApplicableOccurrence" ) )
			returnString += "*," ;
		else
			if ( this.ApplicableOccurrence != null )
				returnString += ( (RootInterface) this.ApplicableOccurrence ).getStepParameter( IfcIdentifier.class.isInterface() ) + "," ;
			else
				returnString += "$," ;
		if ( this.getRedefinedDerivedAttributeTypes().contains( "HasPropertySets" ) )
			returnString += "*," ;
		else
			if ( this.HasPropertySets != null )
				returnString += ( (RootInterface) this.HasPropertySets ).getStepParameter( IfcPropertySetDefinition.class.isInterface() ) + "," ;
			else
				returnString += "$," ;
		if ( this.getRedefinedDerivedAttributeTypes().contains( "RepresentationMaps" ) )
			returnString += "*," ;
		else
			if ( this.RepresentationMaps != null )
				returnString += ( (RootInterface) this.RepresentationMaps ).getStepParameter( IfcRepresentationMap.class.isInterface() ) + "," ;
			else
				returnString += "$," ;
		if ( this.getRedefinedDerivedAttributeTypes().contains( "Tag" ) )
			returnString += "*," ;
		else
			if ( this.Tag != null )
				returnString += ( (RootInterface) this.Tag ).getStepParameter( IfcLabel.class.isInterface() ) + "," ;
			else
				returnString += "$," ;
		// The ninth slot ends the line with ');' rather than a comma.
		if ( this.getRedefinedDerivedAttributeTypes().contains( "ElementType" ) )
			returnString += "*" + ( ")" + ";" );
		else
			if ( this.ElementType != null )
				returnString += ( (RootInterface) this.ElementType ).getStepParameter( IfcLabel.class.isInterface() ) + ( ")" + ";" );
			else
				returnString += "$" + ( ")" + ";" );
		return returnString;
	}

	@Override
	public String getStepParameter( boolean isOptional )
	{
		// Other lines refer to this entity by its number only, and the flag is not read.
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
	 * Reports GlobalId as a demanded attribute.
	 */
	@Override
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport acr = new AttributeCheckReport();
		// Only GlobalId is demanded, and true is recorded when it is set.
		acr.addDemandedAttribute( "GlobalId", this.GlobalId != null );
		return acr;
	}

	// BEGIN: Common Interface

	@Override
	void setStepParameter( ArrayList<CloneableObject> attributeList )
	{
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
		// An empty set becomes null again, so null alone means no listeners.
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
		// Listeners must not change the listener set during the callback, or the HashSet iterator
		// throws ConcurrentModificationException.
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
		// Uses the runtime simple name, so a subclass prints its own class name after the number.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	// END: Common Interface

	// BEGIN: Dynamic EntityInterface Interface

	@Override
	public String getClassName()
	{
		// Fixed name, returned for subclass instances too unless they override the method.
		return "IfcReinforcingElementType";
	}

	// END: Dynamic EntityInterface Interface

}
