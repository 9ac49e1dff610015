/*
 * Models one medical-device occurrence as a STEP entity. Attributes arrive through the full
 * constructor, setParameters() or initialize() from a parsed list, and each of these paths ends in
 * updateInverses(), which adds this object to the back-link sets of its placement and shape.
 * getStepLine() writes the nine attributes in the same fixed order as ATTRIBUTE_TYPE_NAMES and
 * getNonInverseAttributeClasses(), so all three must change together. Change listeners live in a
 * lazily created set that is null whenever empty, and setPredefinedType() notifies them. clone()
 * copies attribute values deeply and shallowCopy() shares them; neither carries over the line
 * number, the listeners or the stored parameter list.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcMedicalDevice extends IfcFlowTerminal implements ClassInterface
{
	/** Meta data */
	private static final String[] ATTRIBUTE_TYPE_NAMES = new String[] { "IfcGloballyUniqueId", "IfcOwnerHistory", 
		"IfcLabel", "IfcText", "IfcLabel", 
		"IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", 
		"IfcMedicalDeviceTypeEnum"};
	
	
	/** Serializable attributes */
	private ArrayList<CloneableObject> attributes = null;
	
	/** Object change listeners */
	private HashSet<ObjectChangeListener> changeListeners = null;
	
	/** Step File */
	protected int stepLineNumber;
	
	
	/** Attributes and inverse attributes */
	protected IfcMedicalDeviceTypeEnum PredefinedType;

	/** Default Constructor */
	public IfcMedicalDevice() {}
		
	/** Deferred constructor with setParameters() */
	public void setParameters( IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcMedicalDeviceTypeEnum PredefinedType )
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		
		// Must run after every field is assigned, because it reads ObjectPlacement and
		// Representation to add this object to their inverse sets.
		updateInverses();
	}
	
	/** Full Constructor */
	public IfcMedicalDevice( IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcMedicalDeviceTypeEnum PredefinedType )
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		
		// This is the same back-link step as in setParameters(), so constructing an instance with
		// a placement changes that placement's PlacesObject_Inverse as a side effect.
		updateInverses();
	}

	/** ArrayList constructor */
	@Override
	final void initialize( ArrayList<CloneableObject> list )
	{
		// Positions 0 to 8 must follow the order of ATTRIBUTE_TYPE_NAMES, getNonInverseAttributeClasses() and getStepLine(),
		// and the list needs at least nine entries. A null entry leaves that attribute null. An
		// entry of the wrong type throws ClassCastException.
		this.GlobalId = (IfcGloballyUniqueId)list.get(0);
		this.OwnerHistory = (IfcOwnerHistory)list.get(1);
		this.Name = (IfcLabel)list.get(2);
		this.Description = (IfcText)list.get(3);
		this.ObjectType = (IfcLabel)list.get(4);
		this.ObjectPlacement = (IfcObjectPlacement)list.get(5);
		this.Representation = (IfcProductRepresentation)list.get(6);
		this.Tag = (IfcIdentifier)list.get(7);
		this.PredefinedType = (IfcMedicalDeviceTypeEnum)list.get(8);
		
		// Runs only after all nine casts have filled ObjectPlacement and Representation, so the
		// links point at the final values.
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
		// A null placement is skipped. The inverse set is created on first use, so a placement
		// starts with PlacesObject_Inverse null until some product links to it.
		if ( ObjectPlacement != null )
		{
			if ( ObjectPlacement.PlacesObject_Inverse == null )
			{
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		if ( Representation != null )
		{
			// Only IfcProductDefinitionShape carries ShapeOfProduct_Inverse; any other
			// IfcProductRepresentation subtype gets no back link here.
			if ( Representation instanceof IfcProductDefinitionShape )	
			{
				if ( ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null )
				{
					((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
				}
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
			}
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
		// Builds a fresh array on each call, index-aligned with ATTRIBUTE_TYPE_NAMES. Slots 2 and
		// 4 are both IfcLabel, holding Name and ObjectType.
		return new Class[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, 
			IfcLabel.class, IfcText.class, IfcLabel.class, 
			IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, 
			IfcMedicalDeviceTypeEnum.class };
	}
	
	/** Returns list of redefined/derived attributes for this specific instance */
	@Override
	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes() 
	{
		// Returns a new empty set on each call, so in this class no attribute is written as "*".
		// An override that adds names would switch those attributes to "*".
		return new HashSet<String>();
	}
	
	/** Get Step-File line */
	@Override
	public String getStepLine()
	{
		// Worked example: with stepLineNumber 42 and every attribute null, the result is "#42=
		// IFCMEDICALDEVICE($,$,$,$,$,$,$,$,$);". Each present attribute is replaced by the text
		// from its own getStepParameter(), with the declared type's isInterface() result passed as
		// the inline flag.
		String _line = "#" + this.stepLineNumber + "= ";
		_line = _line.concat("IFCMEDICALDEVICE(");
		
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
		
		// ObjectType
		if ( getRedefinedDerivedAttributeTypes().contains("ObjectType") )
			_line = _line.concat("*,");
		else if ( ObjectType != null )
			_line = _line.concat( ((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + "," );
		else
			_line = _line.concat("$,");
		
		// ObjectPlacement
		if ( getRedefinedDerivedAttributeTypes().contains("ObjectPlacement") )
			_line = _line.concat("*,");
		else if ( ObjectPlacement != null )
			_line = _line.concat( ((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + "," );
		else
			_line = _line.concat("$,");
		
		// Representation
		if ( getRedefinedDerivedAttributeTypes().contains("Representation") )
			_line = _line.concat("*,");
		else if ( Representation != null )
			_line = _line.concat( ((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + "," );
		else
			_line = _line.concat("$,");
		
		// Tag
		if ( getRedefinedDerivedAttributeTypes().contains("Tag") )
			_line = _line.concat("*,");
		else if ( Tag != null )
			_line = _line.concat( ((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + "," );
		else
			_line = _line.concat("$,");
		
		// PredefinedType
		if ( getRedefinedDerivedAttributeTypes().contains("PredefinedType") )
			_line = _line.concat("*);");
		else if ( PredefinedType != null )
			_line = _line.concat( ((RootInterface)PredefinedType).getStepParameter(IfcMedicalDeviceTypeEnum.class.isInterface()) + ");" );
		else
			_line = _line.concat("$);");
		
	    // Only the last attribute closes with ");" instead of a comma, so adding an attribute
	    // means moving that terminator.
	    return _line;
	}
	
	/** Get instance pointer or inline data */
	@Override
	public String getStepParameter(boolean asInlineParameter)
	{
		// The flag is not read. An entity is always written as a "#n" reference, for example
		// "#42", never inline.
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
		// The value is not checked. Until it is set it stays 0, which getStepLine() and toString()
		// print as "#0".
		this.stepLineNumber = stepLineNumber;
	}
	
	/** Set value */
	public void setPredefinedType( IfcMedicalDeviceTypeEnum value )
	{
		this.PredefinedType = value;
		// Listeners run after the field changes, so they see the new value. With no listener
		// registered, this does nothing.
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
		// Only GlobalId is demanded, so every other attribute, PredefinedType included, may be
		// null here without being reported.
		report.addDemandedAttribute("GlobalId", this.GlobalId != null);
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
		// The set is created lazily with a single slot. Because it is a HashSet, adding the same
		// listener twice keeps one entry, and that listener is notified once.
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
		
		// Resetting to null when empty keeps the rule that an empty listener set is always null,
		// and fireChangeEvent() relies on that for its early return.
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
			
		// Iteration follows HashSet order, not insertion order. A listener must not add or remove
		// listeners on this object inside the callback, because that changes the set during
		// iteration.
		for ( ObjectChangeListener listener : changeListeners )
			listener.ifcModelObjectChange( this );
	}
	
	
	/** Object cloning */
	@Override
	public Object clone()
	{
		// The copy starts with line number 0, no listeners and no stored parameter list. Only the
		// nine attribute values are carried over, each through its own clone().
		IfcMedicalDevice clone = new IfcMedicalDevice();
		
		if ( this.GlobalId != null )
			clone.setGlobalId( (IfcGloballyUniqueId)this.GlobalId.clone() );
		if ( this.OwnerHistory != null )
			clone.setOwnerHistory( (IfcOwnerHistory)this.OwnerHistory.clone() );
		if ( this.Name != null )
			clone.setName( (IfcLabel)this.Name.clone() );
		if ( this.Description != null )
			clone.setDescription( (IfcText)this.Description.clone() );
		if ( this.ObjectType != null )
			clone.setObjectType( (IfcLabel)this.ObjectType.clone() );
		if ( this.ObjectPlacement != null )
			clone.setObjectPlacement( (IfcObjectPlacement)this.ObjectPlacement.clone() );
		if ( this.Representation != null )
			clone.setRepresentation( (IfcProductRepresentation)this.Representation.clone() );
		if ( this.Tag != null )
			clone.setTag( (IfcIdentifier)this.Tag.clone() );
		// setPredefinedType() fires a change event, but the new clone has no listeners yet, so no
		// one is notified.
		if ( this.PredefinedType != null )
			clone.setPredefinedType( (IfcMedicalDeviceTypeEnum)this.PredefinedType.clone() );
		
		return clone;
	}
	
	/** Shallow copy */
	@Override
	public Object shallowCopy()
	{
		IfcMedicalDevice clone = new IfcMedicalDevice();
		
		// Copies the same attributes as clone(), but the copy references the same attribute
		// objects, so a change made to a shared attribute object shows in both.
		if ( this.GlobalId != null )
			clone.setGlobalId( this.GlobalId );
		if ( this.OwnerHistory != null )
			clone.setOwnerHistory( this.OwnerHistory );
		if ( this.Name != null )
			clone.setName( this.Name );
		if ( this.Description != null )
			clone.setDescription( this.Description );
		if ( this.ObjectType != null )
			clone.setObjectType( this.ObjectType );
		if ( this.ObjectPlacement != null )
			clone.setObjectPlacement( this.ObjectPlacement );
		if ( this.Representation != null )
			clone.setRepresentation( this.Representation );
		if ( this.Tag != null )
			clone.setTag( this.Tag );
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
		// getSimpleName() follows the runtime class, so a subclass prints its own name here,
		// unlike the fixed string in getClassName(). Example: "#42 IfcMedicalDevice".
		stringBuilder.append( this.getClass().getSimpleName() );
		
		return stringBuilder.toString();
	}
	
	/** Get class name */
	@Override
	public String getClassName() {
		return "IfcMedicalDevice";
	}
	
}
