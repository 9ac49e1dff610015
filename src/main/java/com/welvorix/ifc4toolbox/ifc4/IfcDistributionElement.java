/*
 * Models one IFC4 distribution element, built either from explicit attributes or from a parsed
 * attribute list, and writes it back as one STEP line. The constructor and initialize both store
 * the eight explicit attributes and then call linkInverses, which adds this object to the
 * placement's inverse set and, for a product definition shape, to the representation's inverse
 * set. getStepLine writes the attributes in ATTRIBUTE_NAMES order, with "$" for null and "*" for a
 * redefined-derived name. stepLineNumber supplies both the line label and the "#n" reference that
 * other lines use. Listeners live in a set that is created on first add and goes back to null when
 * empty.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcDistributionElement extends IfcElement implements ClassInterface
{
	/**
	 * The index in this array, the index in getNonInverseAttributeClasses() and the list index read in initialize(ArrayList) all refer
	 * to the same attribute, so all three must change together.
	 */
	private static final String[] ATTRIBUTE_NAMES = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel",
			"IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier" };

	/**
	 * Parsed attribute list stored by setStepParameter and returned by getStepParameter();
	 * initialize reads its own argument, not this field.
	 */
	private ArrayList<CloneableObject> attributes = null;
	
	/**
	 * Null means no listeners; fireChangeEvent returns early in that case.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Defaults to 0, so until setStepLineNumber runs the line label and the references read "#0".
	 */
	protected int stepLineNumber;

	/**
	 * Stays null until a port relation is registered, and destruct() sets it back to null.
	 */
	protected SET<IfcRelConnectsPortToElement> HasPorts_Inverse;

	/**
	 * Sets no attributes and links no inverses; clone and shallowCopy start here and then fill
	 * attributes through setters.
	 */
	public IfcDistributionElement()
	{ }


	public IfcDistributionElement( IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, 
		IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, 
		IfcProductRepresentation Representation, IfcIdentifier Tag )
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;

		// Must run after all the fields are assigned, because linkInverses reads ObjectPlacement
		// and Representation.
		linkInverses();
	}


	// Sets the explicit attributes from a parsed attribute list
	@Override
	void initialize( ArrayList<CloneableObject> attributes )
	{
		// The indices must follow ATTRIBUTE_NAMES. A wrong index usually fails with
		// ClassCastException, but Name (2) and ObjectType (4) are both IfcLabel, so swapping them
		// would pass silently. A list with fewer than eight entries throws
		// IndexOutOfBoundsException.
		GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		Name = (IfcLabel) attributes.get(2);
		Description = (IfcText) attributes.get(3);
		ObjectType = (IfcLabel) attributes.get(4);
		ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
		Representation = (IfcProductRepresentation) attributes.get(6);
		Tag = (IfcIdentifier) attributes.get(7);

		// An object made with the no-argument constructor has no back-links until this call.
		linkInverses();
	}

	
	@Override
	void destruct()
	{
		// The superclass is torn down first, then the state that belongs to this class only.
		super.destruct();
		listeners = null;

		HasPorts_Inverse = null;
	}


	// Registers this object in the inverse attributes of the referenced objects
	private void linkInverses()
	{
		if( ObjectPlacement != null )
		{
			// Inverse sets are created on first use, so a placement that no product references
			// keeps null there.
			if( ObjectPlacement.PlacesObject_Inverse == null )
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
		
			ObjectPlacement.PlacesObject_Inverse.add( this );	
		}

		if( Representation != null )
		{
			// Only IfcProductDefinitionShape gets a back-link; other IfcProductRepresentation
			// subtypes are left unlinked.
			if( Representation instanceof IfcProductDefinitionShape )
			{
				if( ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null )
					((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();

				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add( this );	
			}
		}
	}


	@Override
	String[] getNonInverseAttributeTypes()
	{
		// Returns the shared static array itself, so a caller that writes into it changes it for
		// every instance.
		return ATTRIBUTE_NAMES;
	}


	@Override
	Class<?>[] getNonInverseAttributeClasses()
	{
		// A fresh array on each call, in the same order as ATTRIBUTE_NAMES; index 5 is the
		// placement and index 6 the representation.
		return new Class[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, 
				IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, 
				IfcIdentifier.class };
	}

	
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Always empty here, so no "*" branch in getStepLine is taken unless a subclass overrides
		// this.
		return new HashSet<String>();
	}
	

	@Override
	public String getStepLine()
	{
		// Example: with stepLineNumber 12 and only GlobalId set, the result is "#12=
		// IFCDISTRIBUTIONELEMENT(" followed by the GlobalId parameter, then ",$,$,$,$,$,$,$);".
		String stepLine = "#" + stepLineNumber + "= ";

		stepLine = stepLine.concat( "IFCDISTRIBUTIONELEMENT(" );

		// Each slot tests in this order: derived, then null, then the attribute's own parameter
		// text. The boolean passed is true only when the declared attribute type is an interface.
		if( getRedefinedDerivedAttributeTypes().contains("GlobalId") )
			stepLine = stepLine.concat( "*" + "," );
		else if( GlobalId != null )
			stepLine = stepLine.concat( ((RootInterface)GlobalId).getStepParameter( IfcGloballyUniqueId.class.isInterface() ) + "," );
		else
			stepLine = stepLine.concat( "$" + "," );

		if( getRedefinedDerivedAttributeTypes().contains("OwnerHistory") )
			stepLine = stepLine.concat( "*" + "," );
		else if( OwnerHistory != null )
			stepLine = stepLine.concat( ((RootInterface)OwnerHistory).getStepParameter( IfcOwnerHistory.class.isInterface() ) + "," );
		else
			stepLine = stepLine.concat( "$" + "," );

		if( getRedefinedDerivedAttributeTypes().contains("Name") )
			stepLine = stepLine.concat( "*" + "," );
		else if( Name != null )
			stepLine = stepLine.concat( ((RootInterface)Name).getStepParameter( IfcLabel.class.isInterface() ) + "," );
		else
			stepLine = stepLine.concat( "$" + "," );

		if( getRedefinedDerivedAttributeTypes().contains("Description") )
			stepLine = stepLine.concat( "*" + "," );
		else if( Description != null )
			stepLine = stepLine.concat( ((RootInterface)Description).getStepParameter( IfcText.class.isInterface() ) + "," );
		else
			stepLine = stepLine.concat( "$" + "," );

		if( getRedefinedDerivedAttributeTypes().contains("ObjectType") )
			stepLine = stepLine.concat( "*" + "," );
		else if( ObjectType != null )
			stepLine = stepLine.concat( ((RootInterface)ObjectType).getStepParameter( IfcLabel.class.isInterface() ) + "," );
		else
			stepLine = stepLine.concat( "$" + "," );

		if( getRedefinedDerivedAttributeTypes().contains("ObjectPlacement") )
			stepLine = stepLine.concat( "*" + "," );
		else if( ObjectPlacement != null )
			stepLine = stepLine.concat( ((RootInterface)ObjectPlacement).getStepParameter( IfcObjectPlacement.class.isInterface() ) + "," );
		else
			stepLine = stepLine.concat( "$" + "," );

		if( getRedefinedDerivedAttributeTypes().contains("Representation") )
			stepLine = stepLine.concat( "*" + "," );
		else if( Representation != null )
			stepLine = stepLine.concat( ((RootInterface)Representation).getStepParameter( IfcProductRepresentation.class.isInterface() ) + "," );
		else
			stepLine = stepLine.concat( "$" + "," );

		// The last slot closes the entity with ");" instead of a comma.
		if( getRedefinedDerivedAttributeTypes().contains("Tag") )
			stepLine = stepLine.concat( "*" + ");" );
		else if( Tag != null )
			stepLine = stepLine.concat( ((RootInterface)Tag).getStepParameter( IfcIdentifier.class.isInterface() ) + ");" );
		else
			stepLine = stepLine.concat( "$" + ");" );

		return stepLine;
	}



	@Override
	public String getStepParameter( boolean typedParameter )
	{
		// Ignores typedParameter; other lines refer to this entity only by its number.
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


	public SET<IfcRelConnectsPortToElement> getHasPorts_Inverse()
	{
		// Returns a new SET instance instead of the field, and null rather than an empty set when
		// no relation has been registered.
		return HasPorts_Inverse != null ? new SET<IfcRelConnectsPortToElement>(HasPorts_Inverse) : null;
	}
	

	@Override
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport acr = new AttributeCheckReport();
		
		// GlobalId is the only attribute demanded; the other seven may be null.
		acr.addDemandedAttribute( "GlobalId", GlobalId != null );
		
		return acr;
	}


	@Override
	void setStepParameter( ArrayList<CloneableObject> attributes )
	{
		this.attributes = attributes;
	}


	@Override
	ArrayList<CloneableObject> getStepParameter()
	{
		return attributes;
	}


	@Override
	public void addObjectChangeListener( ObjectChangeListener objectChangeListener )
	{
		if( listeners == null )
			listeners = new HashSet<ObjectChangeListener>( 1, 1 );

		listeners.add( objectChangeListener );
	}


	@Override
	public void removeObjectChangeListener( ObjectChangeListener objectChangeListener )
	{
		if( listeners == null )
			return;

		listeners.remove( objectChangeListener );

		// Going back to null keeps the "null means none" rule that fireChangeEvent and
		// addObjectChangeListener rely on.
		if( listeners.size() == 0 )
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
		if( listeners == null )
			return;

		// HashSet order is unspecified. A listener that adds or removes listeners during this loop
		// may cause a ConcurrentModificationException.
		for( ObjectChangeListener ocl : listeners )
			ocl.ifcModelObjectChange( this );
	}
	
	
	@Override
	public Object clone()
	{
		// Each non-null attribute is cloned before it is set. Listeners, stepLineNumber and port
		// relations are not carried over, so the clone prints as "#0" until it is renumbered.
		IfcDistributionElement clone = new IfcDistributionElement();
		
		if( GlobalId != null )
			clone.setGlobalId( (IfcGloballyUniqueId)GlobalId.clone() );
		
		if( OwnerHistory != null )
			clone.setOwnerHistory( (IfcOwnerHistory)OwnerHistory.clone() );
		
		if( Name != null )
			clone.setName( (IfcLabel)Name.clone() );
		
		if( Description != null )
			clone.setDescription( (IfcText)Description.clone() );
		
		if( ObjectType != null )
			clone.setObjectType( (IfcLabel)ObjectType.clone() );
		
		if( ObjectPlacement != null )
			clone.setObjectPlacement( (IfcObjectPlacement)ObjectPlacement.clone() );
		
		if( Representation != null )
			clone.setRepresentation( (IfcProductRepresentation)Representation.clone() );
		
		if( Tag != null )
			clone.setTag( (IfcIdentifier)Tag.clone() );
		
		return clone;
	}
	
	
	@Override
	public Object shallowCopy()
	{
		// The same attribute objects are handed over, so a change made inside a shared attribute
		// shows in both elements.
		IfcDistributionElement sc = new IfcDistributionElement();
		
		if( GlobalId != null )
			sc.setGlobalId( GlobalId );
		
		if( OwnerHistory != null )
			sc.setOwnerHistory( OwnerHistory );
		
		if( Name != null )
			sc.setName( Name );
		
		if( Description != null )
			sc.setDescription( Description );
		
		if( ObjectType != null )
			sc.setObjectType( ObjectType );
		
		if( ObjectPlacement != null )
			sc.setObjectPlacement( ObjectPlacement );
		
		if( Representation != null )
			sc.setRepresentation( Representation );
		
		if( Tag != null )
			sc.setTag( Tag );
		
		return sc;
	}
	
	
	@Override
	public String toString()
	{
		// Example: "#12 IfcDistributionElement". It uses the runtime class, so a subclass prints
		// its own name.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	@Override
	public String getClassName()
	{
		// A fixed string, unlike toString, so a subclass that does not override this reports this
		// name.
		return "IfcDistributionElement";
	}
}
