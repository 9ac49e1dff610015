/*
 * Models a medical-device type object as a STEP entity with ten attributes, including a SET of
 * IfcPropertySetDefinition and a LIST of IfcRepresentationMap. Values come in through the full
 * constructor, setParameters() or initialize(), and each path then calls updateInverses(), which
 * adds this object to DefinesType_Inverse of every property set it holds. getStepLine() writes the
 * attributes in the order fixed by ATTRIBUTE_TYPE_NAMES and getNonInverseAttributeClasses(), so
 * all three must stay aligned. Listener handling, the "#n" reference form and the clone and
 * shallow-copy paths follow the same pattern as IfcMedicalDevice. checkDemandedAttributes()
 * reports both GlobalId and PredefinedType.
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

public class IfcMedicalDeviceType extends IfcFlowTerminalType implements ClassInterface
{
	/** Meta data */
	private static final String[] ATTRIBUTE_TYPE_NAMES = new String[] { "IfcGloballyUniqueId", "IfcOwnerHistory", 
		"IfcLabel", "IfcText", "IfcIdentifier", 
		"SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", 
		"IfcLabel", "IfcMedicalDeviceTypeEnum"};
	
	
	/** Serializable attributes */
	private ArrayList<CloneableObject> attributes = null;
	
	/** Object change listeners */
	private HashSet<ObjectChangeListener> changeListeners = null;
	
	/** Step File */
	protected int stepLineNumber;
	
	
	/** Attributes and inverse attributes */
	protected IfcMedicalDeviceTypeEnum PredefinedType;

	/** Default Constructor */
	public IfcMedicalDeviceType() {}
		
	/** Deferred constructor with setParameters() */
	public void setParameters( IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcMedicalDeviceTypeEnum PredefinedType )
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
		this.PredefinedType = PredefinedType;
		
		// Runs after HasPropertySets is assigned. That is the only attribute read for back links,
		// so RepresentationMaps gets none here.
		updateInverses();
	}
	
	/** Full Constructor */
	public IfcMedicalDeviceType( IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcMedicalDeviceTypeEnum PredefinedType )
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
		this.PredefinedType = PredefinedType;
		
		// Constructing with a non-empty HasPropertySets changes each contained property set's
		// DefinesType_Inverse as a side effect.
		updateInverses();
	}

	/** ArrayList constructor */
	@Override
	final void initialize( ArrayList<CloneableObject> list )
	{
		// Positions 0 to 9 must follow the order of ATTRIBUTE_TYPE_NAMES, getNonInverseAttributeClasses() and getStepLine(),
		// and the list needs at least ten entries. The SET and LIST casts are unchecked, so their
		// element types are not verified here. An element of the wrong type fails only later,
		// where it is read as IfcPropertySetDefinition or IfcRepresentationMap.
		this.GlobalId = (IfcGloballyUniqueId)list.get(0);
		this.OwnerHistory = (IfcOwnerHistory)list.get(1);
		this.Name = (IfcLabel)list.get(2);
		this.Description = (IfcText)list.get(3);
		this.ApplicableOccurrence = (IfcIdentifier)list.get(4);
		this.HasPropertySets = (SET<IfcPropertySetDefinition>)list.get(5);
		this.RepresentationMaps = (LIST<IfcRepresentationMap>)list.get(6);
		this.Tag = (IfcLabel)list.get(7);
		this.ElementType = (IfcLabel)list.get(8);
		this.PredefinedType = (IfcMedicalDeviceTypeEnum)list.get(9);
		
		// All ten fields must be set first, because the back-link pass walks HasPropertySets as
		// just cast.
		updateInverses();
	}
	
	/** Required clean-up */
	@Override
	final void destruct()
	{
		// Listeners are dropped after super.destruct(), so later changes notify no one until a listener
		// is added again.
		super.destruct();		
		changeListeners = null;
	}
	
	/** Updates Attribute and Inverse Attribute links */
	private void updateInverses()
	{
		// A null set is skipped and an empty set adds nothing. Each element is dereferenced, so
		// every element must be non-null.
		if ( HasPropertySets != null )
		for ( IfcPropertySetDefinition attributeLoopVar : HasPropertySets )
		{
			if ( attributeLoopVar.DefinesType_Inverse == null )
			{
				// The set is created lazily, so a property set that no type object has linked yet
				// still has DefinesType_Inverse null.
				attributeLoopVar.DefinesType_Inverse = new SET<IfcTypeObject>();
			}
			attributeLoopVar.DefinesType_Inverse.add(this);
		}
		
	}
	
	/** Meta data access */
	@Override
	final String[] getNonInverseAttributeTypes()
	{
		// Returns the shared static array itself, so a caller that writes into it changes the
		// metadata for every instance.
		return ATTRIBUTE_TYPE_NAMES;
	}
	
	/** Attribute classes */
	@Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// SET.class and LIST.class carry no element type; the element types appear only as text in
		// ATTRIBUTE_TYPE_NAMES at slots 5 and 6.
		return new Class[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, 
			IfcLabel.class, IfcText.class, IfcIdentifier.class, 
			SET.class, LIST.class, IfcLabel.class, 
			IfcLabel.class, IfcMedicalDeviceTypeEnum.class };
	}
	
	/** Returns list of redefined/derived attributes for this specific instance */
	@Override
	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes() 
	{
		// Returns a new empty set on each call, so the "*" branches in getStepLine() are not taken
		// unless an override adds attribute names.
		return new HashSet<String>();
	}
	
	/** Get Step-File line */
	@Override
	public String getStepLine()
	{
		// Worked example: with stepLineNumber 7 and every attribute null, the result is "#7=
		// IFCMEDICALDEVICETYPE($,$,$,$,$,$,$,$,$,$);", with ten "$" entries. For the SET and LIST
		// attributes the inline flag comes from the element type (IfcPropertySetDefinition,
		// IfcRepresentationMap), and the collection's own getStepParameter() supplies the text.
		String _line = "#" + this.stepLineNumber + "= ";
		_line = _line.concat("IFCMEDICALDEVICETYPE(");
		
		// GlobalId
		if ( getRedefinedDerivedAttributeTypes().contains("GlobalId") )
			_line = _line.concat("*,");
		else if ( GlobalId != null )
			_line = _line.concat( ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + "," );
		else
			_line = _line.concat("$,");
		
		// OwnerHistory
		if ( getRedefinedDerivedAttributeTypes().contains("OwnerHistory") )
			_line = _line.concat("*,");
		else if ( OwnerHistory != null )
			_line = _line.concat( ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + "," );
		else
			_line = _line.concat("$,");
		
		// Name
		if ( getRedefinedDerivedAttributeTypes().contains("Name") )
			_line = _line.concat("*,");
		else if ( Name != null )
			_line = _line.concat( ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + "," );
		else
			_line = _line.concat("$,");
		
		// Description
		if ( getRedefinedDerivedAttributeTypes().contains("Description") )
			_line = _line.concat("*,");
		else if ( Description != null )
			_line = _line.concat( ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + "," );
		else
			_line = _line.concat("$,");
		
		// ApplicableOccurrence
		if ( getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence") )
			_line = _line.concat("*,");
		else if ( ApplicableOccurrence != null )
			_line = _line.concat( ((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + "," );
		else
			_line = _line.concat("$,");
		
		// HasPropertySets
		if ( getRedefinedDerivedAttributeTypes().contains("HasPropertySets") )
			_line = _line.concat("*,");
		else if ( HasPropertySets != null )
			_line = _line.concat( ((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + "," );
		else
			_line = _line.concat("$,");
		
		// RepresentationMaps
		if ( getRedefinedDerivedAttributeTypes().contains("RepresentationMaps") )
			_line = _line.concat("*,");
		else if ( RepresentationMaps != null )
			_line = _line.concat( ((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + "," );
		else
			_line = _line.concat("$,");
		
		// Tag
		if ( getRedefinedDerivedAttributeTypes().contains("Tag") )
			_line = _line.concat("*,");
		else if ( Tag != null )
			_line = _line.concat( ((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + "," );
		else
			_line = _line.concat("$,");
		
		// ElementType
		if ( getRedefinedDerivedAttributeTypes().contains("ElementType") )
			_line = _line.concat("*,");
		else if ( ElementType != null )
			_line = _line.concat( ((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + "," );
		else
			_line = _line.concat("$,");
		
		// PredefinedType
		if ( getRedefinedDerivedAttributeTypes().contains("PredefinedType") )
			_line = _line.concat("*);");
		else if ( PredefinedType != null )
			_line = _line.concat( ((RootInterface)PredefinedType).getStepParameter(IfcMedicalDeviceTypeEnum.class.isInterface()) + ");" );
		else
			_line = _line.concat("$);");
		
	    // Only PredefinedType, the last slot, ends with ");", so a new trailing attribute must
	    // take over that terminator.
	    return _line;
	}
	
	/** Get instance pointer or inline data */
	@Override
	public String getStepParameter(boolean asInlineParameter)
	{
		// The flag is not read. The type object is always referenced as "#n", for example "#7",
		// never written inline.
		return "#" + this.stepLineNumber;
	}
	
	/** Get Step-File line number */
	@Override
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}
	
	/** Set Step-File line number */
	@Override
	final void setStepLineNumber( int stepLineNumber )
	{
		// The value is not checked. An instance that was never numbered prints as "#0" in
		// getStepLine(), getStepParameter() and toString().
		this.stepLineNumber = stepLineNumber;
	}
	
	/** Set value */
	public void setPredefinedType( IfcMedicalDeviceTypeEnum value )
	{
		this.PredefinedType = value;
		// Listeners run after the assignment, so they observe the new enum value. With no
		// listeners, the call returns at once.
		this.fireChangeEvent();
	}
	
	/** Get value */
	public IfcMedicalDeviceTypeEnum getPredefinedType()
	{
		return this.PredefinedType;
	}
	
	/** Check required and inverse attributes */
	@Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", this.GlobalId != null);
		// Unlike IfcMedicalDevice, PredefinedType is demanded as well, so an instance built by the
		// default constructor fails both checks until both are set.
		report.addDemandedAttribute("PredefinedType", this.PredefinedType != null);
		return report;
	}
	
	/** Deserialization data */
	@Override
	final void setStepParameter( ArrayList<CloneableObject> attributes )
	{
		// The list is kept as passed, not copied; getStepParameter() returns that same reference.
		this.attributes = attributes;
	}
	
	/** Serialization data */
	@Override
	final ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}
	
	/** Add object change listener */
	@Override
	public void addObjectChangeListener( ObjectChangeListener listener )
	{
		// The set is created lazily with a single slot. Since it is a HashSet, registering the
		// same listener twice keeps one entry.
		if ( changeListeners == null )
			changeListeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		
		changeListeners.add( listener );
	}
	
	/** Remove object change listener */
	@Override
	public void removeObjectChangeListener( ObjectChangeListener listener )
	{
		if ( changeListeners == null )
			return;
		
		changeListeners.remove( listener );
		
		// Dropping the empty set back to null keeps the rule that no listeners means a null field,
		// which fireChangeEvent() tests first.
		if ( changeListeners.size() == 0 )
			changeListeners = null;
	}
	
	/** Remove all object change listeners */
	@Override
	public void removeAllObjectChangeListeners()
	{
		changeListeners = null;
	}
	
	/** Fire change event */
	@Override
	protected void fireChangeEvent()
	{
		if ( changeListeners == null )
			return;
			
		// Listeners are called in HashSet order. A callback must not add or remove listeners on
		// this object, because that changes the set while it is being iterated.
		for ( ObjectChangeListener listener : changeListeners )
			listener.ifcModelObjectChange( this );
	}
	
	
	/** Object cloning */
	@Override
	public Object clone()
	{
		// The copy has line number 0, no listeners and no stored parameter list. Each non-null
		// attribute, the two collections included, is copied through its own clone() and passed to
		// the matching setter.
		IfcMedicalDeviceType clone = new IfcMedicalDeviceType();
		
		if ( this.GlobalId != null )
			clone.setGlobalId( (IfcGloballyUniqueId)this.GlobalId.clone() );
		if ( this.OwnerHistory != null )
			clone.setOwnerHistory( (IfcOwnerHistory)this.OwnerHistory.clone() );
		if ( this.Name != null )
			clone.setName( (IfcLabel)this.Name.clone() );
		if ( this.Description != null )
			clone.setDescription( (IfcText)this.Description.clone() );
		if ( this.ApplicableOccurrence != null )
			clone.setApplicableOccurrence( (IfcIdentifier)this.ApplicableOccurrence.clone() );
		if ( this.HasPropertySets != null )
			clone.setHasPropertySets( (SET<IfcPropertySetDefinition>)this.HasPropertySets.clone() );
		if ( this.RepresentationMaps != null )
			clone.setRepresentationMaps( (LIST<IfcRepresentationMap>)this.RepresentationMaps.clone() );
		if ( this.Tag != null )
			clone.setTag( (IfcLabel)this.Tag.clone() );
		if ( this.ElementType != null )
			clone.setElementType( (IfcLabel)this.ElementType.clone() );
		// The change event fired here reaches no one, because the fresh copy has no listeners
		// registered.
		if ( this.PredefinedType != null )
			clone.setPredefinedType( (IfcMedicalDeviceTypeEnum)this.PredefinedType.clone() );
		
		return clone;
	}
	
	/** Shallow copy */
	@Override
	public Object shallowCopy()
	{
		IfcMedicalDeviceType clone = new IfcMedicalDeviceType();
		
		if ( this.GlobalId != null )
			clone.setGlobalId( this.GlobalId );
		if ( this.OwnerHistory != null )
			clone.setOwnerHistory( this.OwnerHistory );
		if ( this.Name != null )
			clone.setName( this.Name );
		if ( this.Description != null )
			clone.setDescription( this.Description );
		if ( this.ApplicableOccurrence != null )
			clone.setApplicableOccurrence( this.ApplicableOccurrence );
		// The copy shares the very same SET and LIST objects, so a property set added through one
		// instance's collection also appears in the other.
		if ( this.HasPropertySets != null )
			clone.setHasPropertySets( this.HasPropertySets );
		if ( this.RepresentationMaps != null )
			clone.setRepresentationMaps( this.RepresentationMaps );
		if ( this.Tag != null )
			clone.setTag( this.Tag );
		if ( this.ElementType != null )
			clone.setElementType( this.ElementType );
		if ( this.PredefinedType != null )
			clone.setPredefinedType( this.PredefinedType );
		
		return clone;
	}
	
	/** Step line number and class name */
	@Override
	public String toString()
	{
		StringBuilder stringBuilder = new StringBuilder("#");
		stringBuilder.append( this.getStepLineNumber() );
		stringBuilder.append(" ");
		// getSimpleName() reflects the runtime class, so a subclass prints its own name here, for
		// example "#7 IfcMedicalDeviceType" for this class.
		stringBuilder.append( this.getClass().getSimpleName() );
		
		return stringBuilder.toString();
	}
	
	/** Get class name */
	@Override
	public String getClassName() {
		return "IfcMedicalDeviceType";
	}
	
}
