/*
 * Models the IFC space type entity: eleven attributes in a fixed order, nine of them stored in
 * fields declared outside this class plus PredefinedType and LongName held here. The constructor,
 * setParameters and initialize all fill the attributes and then call linkInverseProperties, so
 * each listed property set records this type in its DefinesType_Inverse. getStepLine writes the
 * attributes in that same order as one STEP record, and getStepParameter gives the "#n" reference
 * other records use. The listener set is shared by the two setters declared here and by clone and
 * shallowCopy.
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
import java.util.Iterator;

/**
 * The unchecked suppression covers the casts to the generic SET and LIST types in initialize and
 * clone.
 */
@SuppressWarnings({"unchecked"})
public class IfcSpaceType extends IfcSpatialStructureElementType implements ClassInterface
{
	/** The type names of the attributes of this class. */
	private static final String[] attributeTypeNames = new String[] {
			"IfcGloballyUniqueId",
			"IfcOwnerHistory",
			"IfcLabel",
			"IfcText",
			"IfcIdentifier",
			"SET<IfcPropertySetDefinition>",
			"LIST<IfcRepresentationMap>",
			"IfcLabel",
			"IfcLabel",
			"IfcSpaceTypeEnum",
			"IfcLabel"
			};

	// Raw attribute list kept by setStepParameter and returned by getStepParameter; nothing else
	// in this class reads it.
	private ArrayList<CloneableObject> attributeList = null;
	// Created on the first listener and set back to null when the last one is removed, so null
	// means no listeners.
	private HashSet<ObjectChangeListener> listeners = null;
	
	/** The step line number of this instance. */
	protected int stepLineNumber;
	
	// Index 9 of the attribute order; checkDemandedAttributes reports it as required.
	protected IfcSpaceTypeEnum PredefinedType;
	protected IfcLabel LongName;
	
	
	// ********************
    //~ Constructors
	// ********************
	/** Creates an empty instance. */
	public IfcSpaceType()
	{
		super();
	}
	
	/**
	 * Creates an instance with given parameters.
	 *
	 */
	public IfcSpaceType(
			IfcGloballyUniqueId GlobalId,
			IfcOwnerHistory OwnerHistory,
			IfcLabel Name,
			IfcText Description,
			IfcIdentifier ApplicableOccurrence,
			SET<IfcPropertySetDefinition> HasPropertySets,
			LIST<IfcRepresentationMap> RepresentationMaps,
			IfcLabel Tag,
			IfcLabel ElementType,
			IfcSpaceTypeEnum PredefinedType,
			IfcLabel LongName)
	{
		
		// Fields are assigned directly, so no change event fires during construction.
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
		this.LongName = LongName;
		// Must run after HasPropertySets is assigned, because it reads that field to set the
		// back-references.
		linkInverseProperties();
		
	}
	
	/**
	 * Sets the parameters of this instance.
	 *
	 */
	public void setParameters(
			IfcGloballyUniqueId GlobalId,
			IfcOwnerHistory OwnerHistory,
			IfcLabel Name,
			IfcText Description,
			IfcIdentifier ApplicableOccurrence,
			SET<IfcPropertySetDefinition> HasPropertySets,
			LIST<IfcRepresentationMap> RepresentationMaps,
			IfcLabel Tag,
			IfcLabel ElementType,
			IfcSpaceTypeEnum PredefinedType,
			IfcLabel LongName)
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
		this.LongName = LongName;
		linkInverseProperties();
		
	}
	
	/**
	 * Sets all attributes at once by the given array list.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> attributes)
	{
		
		// The list needs at least eleven entries in the order of attributeTypeNames; a shorter
		// list throws IndexOutOfBoundsException and an entry of the wrong type throws
		// ClassCastException.
		GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		Name = (IfcLabel) attributes.get(2);
		Description = (IfcText) attributes.get(3);
		ApplicableOccurrence = (IfcIdentifier) attributes.get(4);
		HasPropertySets = (SET<IfcPropertySetDefinition>) attributes.get(5);
		RepresentationMaps = (LIST<IfcRepresentationMap>) attributes.get(6);
		Tag = (IfcLabel) attributes.get(7);
		ElementType = (IfcLabel) attributes.get(8);
		PredefinedType = (IfcSpaceTypeEnum) attributes.get(9);
		LongName = (IfcLabel) attributes.get(10);
		linkInverseProperties();
		
	}
	
	@Override
	final void destruct()
	{
		
		// The superclass is cleaned up first, then the listener set is dropped so later setter
		// calls fire no events.
		super.destruct();
		
		listeners = null;
		
	}
	
	/**
	 * Sets inverse attributes of given interfaces.
	 */
	private void linkInverseProperties()
	{
		// Each property set's DefinesType_Inverse is created lazily and this instance is added to
		// it. Every element must be non-null, or next.DefinesType_Inverse throws
		// NullPointerException.
		if (HasPropertySets!=null)
			for (Iterator<IfcPropertySetDefinition> i = HasPropertySets.iterator(); i.hasNext(); )
			{
				IfcPropertySetDefinition next = i.next();
				if (next.DefinesType_Inverse==null)
					next.DefinesType_Inverse = new SET<>();
				next.DefinesType_Inverse.add(this);
			}
			
	}
	
	/**
	 * Returns the array of type names of the attributetypes.
	 */
	@Override
	final String[] getNonInverseAttributeTypes()
	{
		// The same static array is returned to every caller, so callers must not modify it.
		return (attributeTypeNames);
	}
	
	/**
	 * Returns the array of classes of the attributes.
	 */
	@Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array is built on each call. Its order must match attributeTypeNames and the
		// indices used in initialize. SET and LIST appear without element types, which only
		// attributeTypeNames records.
		return (new Class<?>[] {
			IfcGloballyUniqueId.class, //0
			IfcOwnerHistory.class, //1
			IfcLabel.class, //2
			IfcText.class, //3
			IfcIdentifier.class, //4
			SET.class, //5
			LIST.class, //6
			IfcLabel.class, //7
			IfcLabel.class, //8
			IfcSpaceTypeEnum.class, //9
			IfcLabel.class //10
		});
	}
	
	/**
	 * Returns the names of derived attributes, that are redefined.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// A new empty set is returned, so in getStepLine every contains check is false and no
		// attribute is written as "*".
		HashSet<String> attr_set = new HashSet<>();
		return attr_set;
	}
	
	/**
	 * Returns the STEP-Line-Representation of this instance, e.g. 
	 * #12= IFCSPACETYPE(...);
	 *
	 */	
	@Override
	public String getStepLine()
	{
		// Each attribute adds its STEP parameter and a comma, or "$," when it is null. For
		// example, with stepLineNumber 12 and only PredefinedType set to SPACE, the result is
		// "#12= IFCSPACETYPE($,$,$,$,$,$,$,$,$,.SPACE.,$);". The enum text is untyped because
		// IfcSpaceTypeEnum is a class, so isInterface() passes false.
		String step_line = "#"+stepLineNumber+ "= ";
		step_line = step_line.concat("IFCSPACETYPE(");
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) 
		{
			step_line = step_line.concat("*,");
		}
		else
		{
			if (GlobalId!=null) step_line = step_line.concat(GlobalId.getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
			else step_line = step_line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) 
		{
			step_line = step_line.concat("*,");
		}
		else
		{
			if (OwnerHistory!=null) step_line = step_line.concat(OwnerHistory.getStepParameter(IfcOwnerHistory.class.isInterface())+",");
			else step_line = step_line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) 
		{
			step_line = step_line.concat("*,");
		}
		else
		{
			if (Name!=null) step_line = step_line.concat(Name.getStepParameter(IfcLabel.class.isInterface())+",");
			else step_line = step_line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) 
		{
			step_line = step_line.concat("*,");
		}
		else
		{
			if (Description!=null) step_line = step_line.concat(Description.getStepParameter(IfcText.class.isInterface())+",");
			else step_line = step_line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) 
		{
			step_line = step_line.concat("*,");
		}
		else
		{
			if (ApplicableOccurrence!=null) step_line = step_line.concat(ApplicableOccurrence.getStepParameter(IfcIdentifier.class.isInterface())+",");
			else step_line = step_line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) 
		{
			step_line = step_line.concat("*,");
		}
		else
		{
			if (HasPropertySets!=null) step_line = step_line.concat(HasPropertySets.getStepParameter(IfcPropertySetDefinition.class.isInterface())+",");
			else step_line = step_line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) 
		{
			step_line = step_line.concat("*,");
		}
		else
		{
			if (RepresentationMaps!=null) step_line = step_line.concat(RepresentationMaps.getStepParameter(IfcRepresentationMap.class.isInterface())+",");
			else step_line = step_line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) 
		{
			step_line = step_line.concat("*,");
		}
		else
		{
			if (Tag!=null) step_line = step_line.concat(Tag.getStepParameter(IfcLabel.class.isInterface())+",");
			else step_line = step_line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ElementType")) 
		{
			step_line = step_line.concat("*,");
		}
		else
		{
			if (ElementType!=null) step_line = step_line.concat(ElementType.getStepParameter(IfcLabel.class.isInterface())+",");
			else step_line = step_line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) 
		{
			step_line = step_line.concat("*,");
		}
		else
		{
			if (PredefinedType!=null) step_line = step_line.concat(PredefinedType.getStepParameter(IfcSpaceTypeEnum.class.isInterface())+",");
			else step_line = step_line.concat("$,");
		}
		// The last attribute ends the record with ");" instead of a comma.
		if (getRedefinedDerivedAttributeTypes().contains("LongName")) 
		{
			step_line = step_line.concat("*);");
		}
		else
		{
			if (LongName!=null) step_line = step_line.concat(LongName.getStepParameter(IfcLabel.class.isInterface())+");");
			else step_line = step_line.concat("$);");
		}
		return(step_line);	
	}

	/**
	 * Returns the STEP reference of this instance, regardless of the given flag.
	 *
	 * @param typedParameter	ignored; a reference is always returned.
	 */
	@Override
	public String getStepParameter(boolean typedParameter)
	{
		// Always returns a reference such as "#12", never the attribute values, because other
		// records point to this one by its line number.
		return("#"+stepLineNumber);
	}
	
	/**
	 * Returns the step line number of this instance.
	 */
	@Override
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}
	
	
	/**
	 * Sets the step line number of this instance.
	 */
	@Override
	final void setStepLineNumber(int step_line_number)
	{
		// Only this number links getStepLine, getStepParameter and toString; a new instance keeps
		// the default 0 until it is set.
		stepLineNumber = step_line_number;
		return;
	}
	
	// ********************
	//~ Methods
	// ********************
	/** Sets the predefined type. */
	public void setPredefinedType(IfcSpaceTypeEnum PredefinedType)
	{
		// Unlike the constructor, setParameters and initialize, this setter notifies listeners.
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}
	/** Returns the IfcSpaceTypeEnum of this instance. */
	public IfcSpaceTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}
	
	/** Sets the long name. */
	public void setLongName(IfcLabel LongName)
	{
		this.LongName = LongName;
		fireChangeEvent();
	}
	/** Returns the long name. */
	public IfcLabel getLongName()
	{
		return LongName;
	}
	
	/**
	 * Reports whether the demanded attributes of this instance are set.
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		// Only GlobalId and PredefinedType are checked; all other attributes may be null.
		AttributeCheckReport demandedAttributes = new AttributeCheckReport();
		demandedAttributes.addDemandedAttribute("GlobalId", (this.GlobalId!=null));
		demandedAttributes.addDemandedAttribute("PredefinedType", (this.PredefinedType!=null));
		return(demandedAttributes);
	}
	
	/**
	 * Sets the attribute list.
	 */
	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributeList)
	{
		// Stores the list reference as given; it does not fill any attribute fields, which
		// initialize does.
		this.attributeList = attributeList;
	}
	
	/**
	 * Returns the attribute list.
	 */
	@Override
	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}
	
	/**
	 *  Adds a <code>ObjectChangeListener</code> to this <code>CloneableObject</code>.
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		// Capacity 1 with load factor 1 keeps the set small for the common case of a single
		// listener.
		if (this.listeners==null) this.listeners = new HashSet<>(1,1);
		this.listeners.add(objectChangeListener);
	}
	
	
	/**
	 * Deletes a <code>ObjectChangeListener</code> of this <code>CloneableObject</code>.
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners==null) return;
		this.listeners.remove(objectChangeListener);
		// Resetting to null when the set is empty lets fireChangeEvent and this method return
		// early on their null checks.
		if (listeners.size()==0) this.listeners = null;
	}
	
	
	/**
	 * Deletes all existing <code>ObjectChangeListener</code>s of this <code>CloneableObject</code>.
	 */
	@Override
	public void removeAllObjectChangeListeners()
	{
		// Listeners are discarded without being notified.
		this.listeners = null;
	}
	
	
	/**
	 * Fires a <code>IfcModelObjectChange</code>-event to all registered <code>ObjectChangeListener</code>s.
	 */
	@Override
	protected void fireChangeEvent()
	{
		// Each registered listener receives this instance; with no listeners nothing is called.
		if (this.listeners==null) return;
		for (ObjectChangeListener listener:this.listeners)
			listener.ifcModelObjectChange(this);
	}
	
	/**
	 * Returns a clone of this instance.
	 */
	@Override
	public Object clone()
	{
		
		// Each non-null attribute is copied through its own clone() and its setter. The copy gets
		// no listeners, and its stepLineNumber stays 0, so a line number must be set before it is
		// written out.
		IfcSpaceType ifcSpaceType = new IfcSpaceType();
		
		
		if (GlobalId!=null) ifcSpaceType.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		
		if (OwnerHistory!=null) ifcSpaceType.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		
		if (Name!=null) ifcSpaceType.setName((IfcLabel) Name.clone());
		
		if (Description!=null) ifcSpaceType.setDescription((IfcText) Description.clone());
		
		if (ApplicableOccurrence!=null) ifcSpaceType.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
		
		if (HasPropertySets!=null) ifcSpaceType.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets.clone());
		
		if (RepresentationMaps!=null) ifcSpaceType.setRepresentationMaps((LIST<IfcRepresentationMap>) RepresentationMaps.clone());
		
		if (Tag!=null) ifcSpaceType.setTag((IfcLabel) Tag.clone());
		
		if (ElementType!=null) ifcSpaceType.setElementType((IfcLabel) ElementType.clone());
		
		if (PredefinedType!=null) ifcSpaceType.setPredefinedType((IfcSpaceTypeEnum) PredefinedType.clone());
		
		if (LongName!=null) ifcSpaceType.setLongName((IfcLabel) LongName.clone());
		
		return(ifcSpaceType);
		
	}
	
	/**
	 * Returns a shallow copy of this instance.
	 */
	@Override
	public Object shallowCopy()
	{
		
		// The copy shares the same attribute objects as this instance, so changing one of those
		// objects affects both.
		IfcSpaceType ifcSpaceType = new IfcSpaceType();
		
		
		if (GlobalId!=null) ifcSpaceType.setGlobalId(GlobalId);
		
		if (OwnerHistory!=null) ifcSpaceType.setOwnerHistory(OwnerHistory);
		
		if (Name!=null) ifcSpaceType.setName(Name);
		
		if (Description!=null) ifcSpaceType.setDescription(Description);
		
		if (ApplicableOccurrence!=null) ifcSpaceType.setApplicableOccurrence(ApplicableOccurrence);
		
		if (HasPropertySets!=null) ifcSpaceType.setHasPropertySets(HasPropertySets);
		
		if (RepresentationMaps!=null) ifcSpaceType.setRepresentationMaps(RepresentationMaps);
		
		if (Tag!=null) ifcSpaceType.setTag(Tag);
		
		if (ElementType!=null) ifcSpaceType.setElementType(ElementType);
		
		if (PredefinedType!=null) ifcSpaceType.setPredefinedType(PredefinedType);
		
		if (LongName!=null) ifcSpaceType.setLongName(LongName);
		
		return(ifcSpaceType);
		
	}
	
	/**
	 * Returns the simpleClassName and the STEP line number of this instance.
	 */
	@Override
	public String toString()
	{
		// For example, line number 12 gives "#12 IfcSpaceType". getSimpleName reports the runtime
		// class, which may differ from getClassName.
		return("#"+this.getStepLineNumber()+" "+this.getClass().getSimpleName());
	}
	
	/**
	 * Returns className of this class.
	 */
	@Override
	public String getClassName()
	{
		// Returns a fixed literal, even when getClass() would give a different name.
		return("IfcSpaceType");
	}
	
}
