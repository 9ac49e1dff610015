/*
 * Models one IFC4 distribution element type with nine explicit attributes, including a set of
 * property set definitions and a list of representation maps. After the attributes are set,
 * linkInverses adds this type to the DefinesType_Inverse set of each property set definition in
 * HasPropertySets. getStepLine writes nine slots in ATTRIBUTE_NAMES order, using "$" for null and
 * "*" for redefined-derived names, and labels the line with stepLineNumber. Listener handling
 * follows the same lazy-set pattern as the element class: the set is created on first add and
 * dropped to null once emptied.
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

public class IfcDistributionElementType extends IfcElementType implements ClassInterface
{
	/**
	 * The collection entries carry their element types here, while getNonInverseAttributeClasses() gives only the raw SET and
	 * LIST classes. Both arrays must keep the same order as the indices read in initialize(ArrayList).
	 */
	private static final String[] ATTRIBUTE_NAMES = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel",
			"IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>",
			"IfcLabel", "IfcLabel" };

	/**
	 * Holds whatever setStepParameter stored; initialize ignores it and reads its own argument.
	 */
	private ArrayList<CloneableObject> attributes = null;
	
	/**
	 * Stays null until the first addObjectChangeListener call.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Used by getStepLine as the "#n= " label and by getStepParameter as the "#n" reference; it is
	 * 0 until set.
	 */
	protected int stepLineNumber;

	/**
	 * Links nothing; clone and shallowCopy fill this through setters.
	 */
	public IfcDistributionElementType()
	{ }


	public IfcDistributionElementType( IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, 
		IfcText Description, IfcIdentifier ApplicableOccurrence, 
		SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, 
		IfcLabel Tag, IfcLabel ElementType )
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		// The collections are kept as the same instances the caller passed in, and linkInverses
		// sees only the elements present at this moment.
		this.HasPropertySets = HasPropertySets;
		this.RepresentationMaps = RepresentationMaps;
		this.Tag = Tag;
		this.ElementType = ElementType;

		linkInverses();
	}


	// Sets the explicit attributes from a parsed attribute list
	@Override
	void initialize( ArrayList<CloneableObject> attributes )
	{
		// The order must match ATTRIBUTE_NAMES. Tag (7) and ElementType (8) are both IfcLabel, so
		// swapping those indices would not raise an error.
		GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		Name = (IfcLabel) attributes.get(2);
		Description = (IfcText) attributes.get(3);
		ApplicableOccurrence = (IfcIdentifier) attributes.get(4);
		// These generic casts are unchecked: only SET and LIST themselves are verified. A set
		// holding some other type fails later, when the loop in linkInverses casts each element to
		// IfcPropertySetDefinition.
		HasPropertySets = (SET<IfcPropertySetDefinition>) attributes.get(5);
		RepresentationMaps = (LIST<IfcRepresentationMap>) attributes.get(6);
		Tag = (IfcLabel) attributes.get(7);
		ElementType = (IfcLabel) attributes.get(8);

		linkInverses();
	}

	
	@Override
	void destruct()
	{
		// Only the listeners need clearing here; unlike the element class, this class keeps no
		// inverse field of its own.
		super.destruct();
		listeners = null;
	}


	// Registers this object in the inverse attributes of the referenced property sets
	private void linkInverses()
	{
		if( HasPropertySets != null )
		{
			// A null entry inside HasPropertySets would throw NullPointerException on the next
			// line.
			for( IfcPropertySetDefinition psd : HasPropertySets )
			{
				// Created on first link, so a property set definition that no type uses keeps
				// null.
				if( psd.DefinesType_Inverse == null )
					psd.DefinesType_Inverse = new SET<IfcTypeObject>();
			
				psd.DefinesType_Inverse.add( this );
			}
		}
	}


	@Override
	String[] getNonInverseAttributeTypes()
	{
		// The shared static array, not a copy, so it must not be modified by callers.
		return ATTRIBUTE_NAMES;
	}


	@Override
	Class<?>[] getNonInverseAttributeClasses()
	{
		// SET.class and LIST.class drop the element type; entries 5 and 6 of ATTRIBUTE_NAMES carry
		// it instead.
		return new Class[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, 
				IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, 
				IfcLabel.class };
	}

	
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty, so getStepLine emits no "*" for this class.
		return new HashSet<String>();
	}
	

	@Override
	public String getStepLine()
	{
		// Example: with stepLineNumber 7 and only GlobalId and ElementType set, the result is "#7=
		// IFCDISTRIBUTIONELEMENTTYPE(", the GlobalId parameter, ",$,$,$,$,$,$,$,", the ElementType
		// parameter, then ");".
		String stepLine = "#" + stepLineNumber + "= ";

		stepLine = stepLine.concat( "IFCDISTRIBUTIONELEMENTTYPE(" );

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

		if( getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence") )
			stepLine = stepLine.concat( "*" + "," );
		else if( ApplicableOccurrence != null )
			stepLine = stepLine.concat( ((RootInterface)ApplicableOccurrence).getStepParameter( IfcIdentifier.class.isInterface() ) + "," );
		else
			stepLine = stepLine.concat( "$" + "," );

		// The collection writes its own parameter text; the flag passed tells whether its element
		// type is an interface.
		if( getRedefinedDerivedAttributeTypes().contains("HasPropertySets") )
			stepLine = stepLine.concat( "*" + "," );
		else if( HasPropertySets != null )
			stepLine = stepLine.concat( ((RootInterface)HasPropertySets).getStepParameter( IfcPropertySetDefinition.class.isInterface() ) + "," );
		else
			stepLine = stepLine.concat( "$" + "," );

		if( getRedefinedDerivedAttributeTypes().contains("RepresentationMaps") )
			stepLine = stepLine.concat( "*" + "," );
		else if( RepresentationMaps != null )
			stepLine = stepLine.concat( ((RootInterface)RepresentationMaps).getStepParameter( IfcRepresentationMap.class.isInterface() ) + "," );
		else
			stepLine = stepLine.concat( "$" + "," );

		if( getRedefinedDerivedAttributeTypes().contains("Tag") )
			stepLine = stepLine.concat( "*" + "," );
		else if( Tag != null )
			stepLine = stepLine.concat( ((RootInterface)Tag).getStepParameter( IfcLabel.class.isInterface() ) + "," );
		else
			stepLine = stepLine.concat( "$" + "," );

		// The final slot ends the entity with ");".
		if( getRedefinedDerivedAttributeTypes().contains("ElementType") )
			stepLine = stepLine.concat( "*" + ");" );
		else if( ElementType != null )
			stepLine = stepLine.concat( ((RootInterface)ElementType).getStepParameter( IfcLabel.class.isInterface() ) + ");" );
		else
			stepLine = stepLine.concat( "$" + ");" );

		return stepLine;
	}



	@Override
	public String getStepParameter( boolean typedParameter )
	{
		// Ignores typedParameter and returns only the "#n" reference.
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


	@Override
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport acr = new AttributeCheckReport();
		
		// Only GlobalId is demanded; a null or empty HasPropertySets still passes.
		acr.addDemandedAttribute( "GlobalId", GlobalId != null );
		
		return acr;
	}


	@Override
	void setStepParameter( ArrayList<CloneableObject> attributes )
	{
		// The list is stored as given, without a copy.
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

		// Dropping back to null keeps null as the only "no listeners" state.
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

		// Iteration order is unspecified, and changing the listener set from inside a callback may
		// throw ConcurrentModificationException.
		for( ObjectChangeListener ocl : listeners )
			ocl.ifcModelObjectChange( this );
	}
	
	
	@Override
	public Object clone()
	{
		// Each attribute, including both collections, goes through its own clone. Listeners and
		// stepLineNumber stay at their defaults.
		IfcDistributionElementType clone = new IfcDistributionElementType();
		
		if( GlobalId != null )
			clone.setGlobalId( (IfcGloballyUniqueId)GlobalId.clone() );
		
		if( OwnerHistory != null )
			clone.setOwnerHistory( (IfcOwnerHistory)OwnerHistory.clone() );
		
		if( Name != null )
			clone.setName( (IfcLabel)Name.clone() );
		
		if( Description != null )
			clone.setDescription( (IfcText)Description.clone() );
		
		if( ApplicableOccurrence != null )
			clone.setApplicableOccurrence( (IfcIdentifier)ApplicableOccurrence.clone() );
		
		if( HasPropertySets != null )
			clone.setHasPropertySets( (SET<IfcPropertySetDefinition>)HasPropertySets.clone() );
		
		if( RepresentationMaps != null )
			clone.setRepresentationMaps( (LIST<IfcRepresentationMap>)RepresentationMaps.clone() );
		
		if( Tag != null )
			clone.setTag( (IfcLabel)Tag.clone() );
		
		if( ElementType != null )
			clone.setElementType( (IfcLabel)ElementType.clone() );
		
		return clone;
	}
	
	
	@Override
	public Object shallowCopy()
	{
		// The copy shares the same SET and LIST instances, so adding a property set through one
		// object's collection also shows in the other.
		IfcDistributionElementType sc = new IfcDistributionElementType();
		
		if( GlobalId != null )
			sc.setGlobalId( GlobalId );
		
		if( OwnerHistory != null )
			sc.setOwnerHistory( OwnerHistory );
		
		if( Name != null )
			sc.setName( Name );
		
		if( Description != null )
			sc.setDescription( Description );
		
		if( ApplicableOccurrence != null )
			sc.setApplicableOccurrence( ApplicableOccurrence );
		
		if( HasPropertySets != null )
			sc.setHasPropertySets( HasPropertySets );
		
		if( RepresentationMaps != null )
			sc.setRepresentationMaps( RepresentationMaps );
		
		if( Tag != null )
			sc.setTag( Tag );
		
		if( ElementType != null )
			sc.setElementType( ElementType );
		
		return sc;
	}
	
	
	@Override
	public String toString()
	{
		// Example: "#7 IfcDistributionElementType"; a subclass prints its own simple name.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	@Override
	public String getClassName()
	{
		// Fixed string, so a subclass that does not override this still reports this name.
		return "IfcDistributionElementType";
	}
}
