/*
 * Models one IFC solar device type entity that can be built directly, filled from a parsed
 * attribute list, checked for required values, and written back as a single STEP line. When
 * property sets are assigned through the full constructor, setParameters or initialize,
 * linkPropertySets adds this object to each set's DefinesType_Inverse, so both sides of the link
 * agree. getStepLine writes each attribute as its own parameter, as "$" when null, or as "*" when
 * getRedefinedDerivedAttributeTypes names it. Other entities refer to this object as "#" plus
 * stepLineNumber, so setStepLineNumber has to run before any line that points here is written.
 * Change listeners are created lazily and are notified by fireChangeEvent, which setPredefinedType
 * calls after storing its value.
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

/**
 * Entity written as IFCSOLARDEVICETYPE. Its ten attributes keep one fixed order, and
 * attributeNames, getNonInverseAttributeClasses, initialize and getStepLine all rely on that order.
 * Changing one of them means changing all four.
 */
public class IfcSolarDeviceType extends IfcEnergyConversionDeviceType
		implements ClassInterface
{
	/* ----------------------------------------------
	 * Static attributes
	 * ---------------------------------------------- */
	private static final String[] attributeNames = new String[]{
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcIdentifier",
		"SET<IfcPropertySetDefinition>",
		"LIST<IfcRepresentationMap>",
		"IfcLabel",
		"IfcLabel",
		"IfcSolarDeviceTypeEnum"
	};
	
	/**
	 * Held only for setStepParameter/getStepParameter; nothing in this class reads its contents.
	 */
	private ArrayList<CloneableObject> attributeList;
	/**
	 * Number of this object's line in the STEP output; it is 0 until setStepLineNumber assigns it,
	 * and both getStepLine and getStepParameter print it after "#".
	 */
	protected int stepLineNumber;
	
	// Normal Constructor
	public IfcSolarDeviceType()
	{
		// Leaves every attribute null, ready to be filled later by initialize or setParameters.
		super();
		attributeList = null;
		listeners = null;
	}
	
	/**
	 * Assigns the fields directly rather than through setters, so no change event fires while the
	 * object is being built.
	 */
	public IfcSolarDeviceType(IfcGloballyUniqueId globalid, IfcOwnerHistory ownerhistory, IfcLabel name, IfcText description, IfcIdentifier applicableoccurrence, SET<IfcPropertySetDefinition> haspropertysets, LIST<IfcRepresentationMap> representationmaps, IfcLabel tag, IfcLabel elementtype, IfcSolarDeviceTypeEnum predefinedtype)
	{
		super();
		GlobalId = globalid;
		OwnerHistory = ownerhistory;
		Name = name;
		Description = description;
		ApplicableOccurrence = applicableoccurrence;
		HasPropertySets = haspropertysets;
		RepresentationMaps = representationmaps;
		Tag = tag;
		ElementType = elementtype;
		PredefinedType = predefinedtype;
		// Has to follow the HasPropertySets assignment, because it walks that set to add this
		// object to each property set's DefinesType_Inverse.
		this.linkPropertySets();
		attributeList = null;
		listeners = null;
	}

	/**
	 * Replaces all ten attributes at once without firing change events; calling it again links the
	 * new property sets, and property sets from the earlier call keep this object in their
	 * DefinesType_Inverse.
	 */
	public void setParameters(IfcGloballyUniqueId globalid, IfcOwnerHistory ownerhistory, IfcLabel name, IfcText description, IfcIdentifier applicableoccurrence, SET<IfcPropertySetDefinition> haspropertysets, LIST<IfcRepresentationMap> representationmaps, IfcLabel tag, IfcLabel elementtype, IfcSolarDeviceTypeEnum predefinedtype)
	{
		GlobalId = globalid;
		OwnerHistory = ownerhistory;
		Name = name;
		Description = description;
		ApplicableOccurrence = applicableoccurrence;
		HasPropertySets = haspropertysets;
		RepresentationMaps = representationmaps;
		Tag = tag;
		ElementType = elementtype;
		PredefinedType = predefinedtype;
		this.linkPropertySets();
	}

	/**
	 * Position i of the parsed list must match attributeNames[i], and the list needs at least ten
	 * entries; an entry of the wrong type throws ClassCastException, while a null entry just
	 * leaves that attribute null.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> attributelist)
	{
		GlobalId = (IfcGloballyUniqueId) attributelist.get(0);
		OwnerHistory = (IfcOwnerHistory) attributelist.get(1);
		Name = (IfcLabel) attributelist.get(2);
		Description = (IfcText) attributelist.get(3);
		ApplicableOccurrence = (IfcIdentifier) attributelist.get(4);
		HasPropertySets = (SET) attributelist.get(5);
		RepresentationMaps = (LIST) attributelist.get(6);
		Tag = (IfcLabel) attributelist.get(7);
		ElementType = (IfcLabel) attributelist.get(8);
		PredefinedType = (IfcSolarDeviceTypeEnum) attributelist.get(9);
		linkPropertySets();
	}
	
	/**
	 * Listeners are cleared after the superclass teardown, so a destroyed object notifies no one.
	 */
	@Override
	final void destruct() 
	{
		super.destruct();
		listeners = null;		
	}
	
	// registers this type as inverse DefinesType reference on each attached property set
	private void linkPropertySets()
	{
		// A null set is skipped; a property set that has no DefinesType_Inverse yet gets a new
		// empty SET before this object is added to it.
		if(HasPropertySets != null)
		{
			for(IfcPropertySetDefinition pset : HasPropertySets)
			{
				if(pset.DefinesType_Inverse == null)
				{
					pset.DefinesType_Inverse = new SET<IfcTypeObject>();
				}
				pset.DefinesType_Inverse.add(this);
			}
		}
	}
	
	@Override
	final String[] getNonInverseAttributeTypes()
	{
		return attributeNames;		
	}
	
	/**
	 * Builds a fresh array on each call, with each attribute's class at the same index as in
	 * attributeNames; SET and LIST appear without their element types.
	 */
	@Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{
				IfcGloballyUniqueId.class,
				IfcOwnerHistory.class,
				IfcLabel.class,
				IfcText.class,
				IfcIdentifier.class,
				SET.class,
				LIST.class,
				IfcLabel.class,
				IfcLabel.class,
				IfcSolarDeviceTypeEnum.class
				};
	}
	
	/**
	 * The set is empty here, so getStepLine never writes "*" for any attribute of this type.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}
	
	@Override
	public String getStepLine()
	{
		// Example: with stepLineNumber 12, only GlobalId set and PredefinedType holding
		// SOLARPANEL, the result is "#12= IFCSOLARDEVICETYPE(", then the GlobalId parameter, then
		// eight "$," entries, then ".SOLARPANEL.);".
		String steplinestr = "#" + stepLineNumber + "= ";
		steplinestr = steplinestr.concat("IFCSOLARDEVICETYPE(");
		
		// Each attribute tries three cases in order: "*" if listed as redefined-derived, its own
		// parameter if non-null, otherwise "$"; the boolean argument asks for the typed form only
		// when the attribute's declared type is an interface.
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) steplinestr = steplinestr.concat("*,");
		else if(GlobalId != null) steplinestr = steplinestr.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else steplinestr = steplinestr.concat("$,");

		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) steplinestr = steplinestr.concat("*,");
		else if(OwnerHistory != null) steplinestr = steplinestr.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else steplinestr = steplinestr.concat("$,");

		if(getRedefinedDerivedAttributeTypes().contains("Name")) steplinestr = steplinestr.concat("*,");
		else if(Name != null) steplinestr = steplinestr.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else steplinestr = steplinestr.concat("$,");

		if(getRedefinedDerivedAttributeTypes().contains("Description")) steplinestr = steplinestr.concat("*,");
		else if(Description != null) steplinestr = steplinestr.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else steplinestr = steplinestr.concat("$,");

		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) steplinestr = steplinestr.concat("*,");
		else if(ApplicableOccurrence != null) steplinestr = steplinestr.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else steplinestr = steplinestr.concat("$,");

		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) steplinestr = steplinestr.concat("*,");
		else if(HasPropertySets != null) steplinestr = steplinestr.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
		else steplinestr = steplinestr.concat("$,");

		if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) steplinestr = steplinestr.concat("*,");
		else if(RepresentationMaps != null) steplinestr = steplinestr.concat(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
		else steplinestr = steplinestr.concat("$,");

		if(getRedefinedDerivedAttributeTypes().contains("Tag")) steplinestr = steplinestr.concat("*,");
		else if(Tag != null) steplinestr = steplinestr.concat(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else steplinestr = steplinestr.concat("$,");

		if(getRedefinedDerivedAttributeTypes().contains("ElementType")) steplinestr = steplinestr.concat("*,");
		else if(ElementType != null) steplinestr = steplinestr.concat(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else steplinestr = steplinestr.concat("$,");

		// The last attribute closes the parameter list with ");" in place of the trailing comma
		// the other nine use.
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) steplinestr = steplinestr.concat("*);");
		else if(PredefinedType != null) steplinestr = steplinestr.concat(((RootInterface)PredefinedType).getStepParameter(IfcSolarDeviceTypeEnum.class.isInterface()) + ");");
		else steplinestr = steplinestr.concat("$);");
		
		return steplinestr;
	}
	
	/**
	 * Another entity refers to this one only through its line reference, so the flag has no effect
	 * here.
	 */
	@Override
	public String getStepParameter(boolean forcereference)
	{
		return "#" + stepLineNumber; 
	}

	@Override
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int linenumber)
	{
		stepLineNumber = linenumber;
	}

	/* ----------------------------------------------
	 * Local attributes
	 * ---------------------------------------------- */
	
	protected IfcSolarDeviceTypeEnum PredefinedType;
	
	public void setPredefinedType(IfcSolarDeviceTypeEnum predefinedtype) 
	{
		this.PredefinedType = predefinedtype; 
		// The event fires after the field is set, so listeners read the new value.
		fireChangeEvent();
	}
	
	public IfcSolarDeviceTypeEnum getPredefinedType() 
	{
		return PredefinedType; 
	}

	/**
	 * Only GlobalId and PredefinedType are required: each gets an entry that passes when the field
	 * is non-null, and the other eight attributes go unchecked.
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes() 
	{
		AttributeCheckReport checkreport = new AttributeCheckReport();
		
		checkreport.addDemandedAttribute("GlobalId", GlobalId != null);
		checkreport.addDemandedAttribute("PredefinedType", PredefinedType != null);
		
		return checkreport;
	}

	@Override 
	final void setStepParameter(ArrayList<CloneableObject> attributelist) 
	{
		attributeList = attributelist;
	}

	@Override 
	final ArrayList<CloneableObject> getStepParameter() 
	{
		return attributeList;
	}
	
	/**
	 * Created on the first add and reset to null when the last listener leaves, so fireChangeEvent
	 * returns at once when nobody listens; as a HashSet, it registers a listener added twice only
	 * once.
	 */
	private HashSet<ObjectChangeListener> listeners;

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) 
	{
		if(listeners==null)
		{
			// Capacity 1 with load factor 1.0 sizes the set for the common case of a single
			// listener.
			listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		}
		listeners.add(listener);
	}
	
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) 
	{
		if(listeners==null) return;
		listeners.remove(listener);
		// Dropping the empty set restores the null state that addObjectChangeListener and
		// fireChangeEvent test for.
		if(listeners.size()==0)
		{
			listeners=null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners() 
	{
		listeners = null;
	}

	@Override
	protected void fireChangeEvent() 
	{
		if(listeners==null) return;
		// A listener must not add or remove listeners on this object from inside
		// ifcModelObjectChange, since that would change the HashSet while it is being iterated.
		for(ObjectChangeListener listener : listeners)
		{
			listener.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone()
	{
		// The copy starts with stepLineNumber 0 and no listeners; only non-null attributes are
		// copied, each through its own clone, so the SET and LIST containers are cloned as well.
		IfcSolarDeviceType object = new IfcSolarDeviceType();
		
		if(GlobalId != null) 															
		{
			object.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		}
		if(OwnerHistory != null) 															
		{
			object.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		}
		if(Name != null) 															
		{
			object.setName((IfcLabel)this.Name.clone());
		}
		if(Description != null) 															
		{
			object.setDescription((IfcText)this.Description.clone());
		}
		if(ApplicableOccurrence != null) 															
		{
			object.setApplicableOccurrence((IfcIdentifier)this.ApplicableOccurrence.clone());
		}
		if(HasPropertySets != null) 															
		{
			object.setHasPropertySets((SET<IfcPropertySetDefinition>)this.HasPropertySets.clone());
		}
		if(RepresentationMaps != null) 															
		{
			object.setRepresentationMaps((LIST<IfcRepresentationMap>)this.RepresentationMaps.clone());
		}
		if(Tag != null) 															
		{
			object.setTag((IfcLabel)this.Tag.clone());
		}
		if(ElementType != null) 															
		{
			object.setElementType((IfcLabel)this.ElementType.clone());
		}
		// handle local attribute
		if(PredefinedType != null) 													
		{
			object.setPredefinedType((IfcSolarDeviceTypeEnum)this.PredefinedType.clone());
		}
		return object;
	}
	
	@Override
	public Object shallowCopy() 
	{
		// The copy shares this object's attribute instances instead of cloning them, so a change
		// made to an attribute object through one is seen by both; the line number and listeners
		// are not carried over.
		IfcSolarDeviceType object = new IfcSolarDeviceType();
		
		if(GlobalId != null) 															
		{
			object.setGlobalId(GlobalId);
		}
		if(OwnerHistory != null) 															
		{
			object.setOwnerHistory(OwnerHistory);
		}
		if(Name != null) 															
		{
			object.setName(Name);
		}
		if(Description != null) 															
		{
			object.setDescription(Description);
		}
		if(ApplicableOccurrence != null) 															
		{
			object.setApplicableOccurrence(ApplicableOccurrence);
		}
		if(HasPropertySets != null) 															
		{
			object.setHasPropertySets(HasPropertySets);
		}
		if(RepresentationMaps != null) 															
		{
			object.setRepresentationMaps(RepresentationMaps);
		}
		if(Tag != null) 															
		{
			object.setTag(Tag);
		}
		if(ElementType != null) 															
		{
			object.setElementType(ElementType);
		}
		if(PredefinedType != null) 											
		{
			object.setPredefinedType(PredefinedType);
		}
		return object;
	}

	/* ----------------------------------------------
	 * Other methods
	 * ---------------------------------------------- */
	
	public String toString()
	{
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
	
	public String getClassName()
	{
		return "IfcSolarDeviceType";
	}
	
}
