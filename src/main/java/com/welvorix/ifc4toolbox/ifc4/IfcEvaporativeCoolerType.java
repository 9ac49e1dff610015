/*
 * Models an evaporative cooler type entity for a STEP model. It holds ten attributes: nine fields
 * inherited from the supertype plus PredefinedType. The constructor, setParameters and initialize
 * each assign all ten and then call linkPropertySets, which adds this object to the
 * DefinesType_Inverse set of every property set in HasPropertySets. getStepLine writes the
 * attributes in the order of attributeTypes, and getStepParameter returns "#n" as a reference to
 * this object. Both use stepLineNumber, so setStepLineNumber should run before export, or the
 * output reads #0.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.LIST;
import com.welvorix.step.core.SET;

import java.util.HashSet;

/**
 * 
 * ENTITY IfcEvaporativeCoolerType;
 *  ATTRIBUTE PredefinedType : IfcEvaporativeCoolerTypeEnum;
 *
 */
public class IfcEvaporativeCoolerType extends IfcEnergyConversionDeviceType
implements com.welvorix.step.core.ClassInterface {

	/**
	 * This stays 0 until setStepLineNumber(int) assigns it, and it is used in getStepLine, getStepParameter and
	 * toString.
	 */
	protected int stepLineNumber;
	
	/**
	 * attribute type
	 */
	private static final String attributeTypes[] = {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcIdentifier",
		"SET<IfcPropertySetDefinition>",
		"LIST<IfcRepresentationMap>",
		"IfcLabel",
		"IfcLabel",
		"IfcEvaporativeCoolerTypeEnum",
	};
	
	/**
	 * Holds the list given to setStepParameter, by reference; nothing else in this class reads or
	 * changes it.
	 */
	private java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributes = null;
	/**
	 * Created on the first addObjectChangeListener and set back to null when the last listener is
	 * removed, so null means no listeners.
	 */
	private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null;
	
	/**
	 * attribute 
	 */
	protected IfcEvaporativeCoolerTypeEnum PredefinedType;
	
	
	/**
	 * Constructor
	 */	
	public IfcEvaporativeCoolerType () {
		// Every attribute stays null and linkPropertySets is not called, so no property set gets
		// an inverse entry.
		super();
		/** null constructor */
	}
	
	
	/**
	 * Constructor
	 */	
    public IfcEvaporativeCoolerType ( 
		IfcGloballyUniqueId GlobalId,
		IfcOwnerHistory OwnerHistory,
		IfcLabel Name,
		IfcText Description,
		IfcIdentifier ApplicableOccurrence,
		SET<IfcPropertySetDefinition> HasPropertySets,
		LIST<IfcRepresentationMap> RepresentationMaps,
		IfcLabel Tag,
		IfcLabel ElementType,
		IfcEvaporativeCoolerTypeEnum PredefinedType	) {
        super();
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
        
        // Runs after all ten fields are set, so each property set's inverse refers to a fully
        // filled object; a null HasPropertySets links nothing.
        linkPropertySets();
    }
    
    
    /**
	 * set all parameters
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
		IfcEvaporativeCoolerTypeEnum PredefinedType	) {
        // Replaces all ten attributes, nulls included, without firing a change event.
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
        linkPropertySets();
    } 
    
    /**
	 * Initialize without calling the constructor
	 */
	@Override
	@SuppressWarnings("unchecked")
	final void initialize (java.util.ArrayList<com.welvorix.step.core.CloneableObject>
				newValues) {
		// Values are read by position 0 to 9, in the same order as attributeTypes, getNonInverseAttributeClasses() and the
		// constructor parameters. A shorter list throws IndexOutOfBoundsException, and a value of
		// the wrong type throws ClassCastException. No change event is fired here.
		GlobalId = (IfcGloballyUniqueId)newValues.get(0);
		OwnerHistory = (IfcOwnerHistory)newValues.get(1);
		Name = (IfcLabel)newValues.get(2);
		Description = (IfcText)newValues.get(3);
		ApplicableOccurrence = (IfcIdentifier)newValues.get(4);
		HasPropertySets = (SET<IfcPropertySetDefinition>)newValues.get(5);
		RepresentationMaps = (LIST<IfcRepresentationMap>)newValues.get(6);
		Tag = (IfcLabel)newValues.get(7);
		ElementType = (IfcLabel)newValues.get(8);
		PredefinedType = (IfcEvaporativeCoolerTypeEnum)newValues.get(9);
		// Linking comes last because it reads HasPropertySets from index 5, which has just been
		// assigned.
		linkPropertySets();
	}
	
	/**
	 * Clear the object
	 */
	@Override
	final void destruct() {
		// Superclass cleanup runs first, then the listeners are dropped, so a later
		// fireChangeEvent returns at once.
		super.destruct();
		this.listeners = null;
	}
	
	/**
	 * Registers this type in the DefinesType inverse of each assigned property set
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private void linkPropertySets() {
		if (HasPropertySets != null) {
			for (IfcPropertySetDefinition target: HasPropertySets) {
				// The inverse set is created on demand as a raw SET, because a property set may
				// not be linked to any type yet.
				if (target.DefinesType_Inverse == null) {
					target.DefinesType_Inverse = new com.welvorix.step.core.SET();
				}
				target.DefinesType_Inverse.add(this);
			}
		}
	}
	
	
	
	/**
	 * get the attribute types
	 */
	@Override
	final String[] getNonInverseAttributeTypes() {
		// Returns the static array itself, not a copy, and every instance shares it.
		return attributeTypes;
	}
	
	/** 
	 * get the attribute classes
	 */
	@Override
	final Class<?>[] getNonInverseAttributeClasses() { 
		// Builds a new array on each call. Index i matches attributeTypes[i], with collections
		// reported as the raw SET and LIST classes because generic element types are erased.
		return new Class<?>[] {
		IfcGloballyUniqueId.class,
		IfcOwnerHistory.class,
		IfcLabel.class,
		IfcText.class,
		IfcIdentifier.class,
		SET.class,
		LIST.class,
		IfcLabel.class,
		IfcLabel.class,
		IfcEvaporativeCoolerTypeEnum.class,
		};
	}
	
	
	/**
	 * get the derived attributes
	 */
	@Override
	protected java.util.HashSet<String>
		getRedefinedDerivedAttributeTypes() {
			
		// The set is always empty, so every contains check in getStepLine is false and no
		// attribute is written as "*".
		HashSet<java.lang.String>redefAttrs = new HashSet<java.lang.String> ();
		return redefAttrs;
	}
	
	/**
	 * get Value
	 */
	@Override
	public java.lang.String getStepLine() {
		// Example: with stepLineNumber 12 and only GlobalId and PredefinedType set, the result is
		// "#12= IFCEVAPORATIVECOOLERTYPE(g,$,$,$,$,$,$,$,$,p);", where g and p are those values'
		// own parameter strings.
		String retValue = "#" + stepLineNumber + "= ";
		retValue = retValue.concat("IFCEVAPORATIVECOOLERTYPE(");
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) retValue = retValue.concat("*,");
		else if (GlobalId != null) retValue = retValue.concat(((com.welvorix.step.core.RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else retValue = retValue.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) retValue = retValue.concat("*,");
		else if (OwnerHistory != null) retValue = retValue.concat(((com.welvorix.step.core.RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else retValue = retValue.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Name")) retValue = retValue.concat("*,");
		else if (Name != null) retValue = retValue.concat(((com.welvorix.step.core.RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else retValue = retValue.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Description")) retValue = retValue.concat("*,");
		else if (Description != null) retValue = retValue.concat(((com.welvorix.step.core.RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else retValue = retValue.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) retValue = retValue.concat("*,");
		else if (ApplicableOccurrence != null) retValue = retValue.concat(((com.welvorix.step.core.RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else retValue = retValue.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) retValue = retValue.concat("*,");
		else if (HasPropertySets != null) retValue = retValue.concat(((com.welvorix.step.core.RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
		else retValue = retValue.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) retValue = retValue.concat("*,");
		else if (RepresentationMaps != null) retValue = retValue.concat(((com.welvorix.step.core.RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
		else retValue = retValue.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) retValue = retValue.concat("*,");
		else if (Tag != null) retValue = retValue.concat(((com.welvorix.step.core.RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else retValue = retValue.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("ElementType")) retValue = retValue.concat("*,");
		else if (ElementType != null) retValue = retValue.concat(((com.welvorix.step.core.RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else retValue = retValue.concat("$,");
		// Unlike the nine before it, the last attribute closes the record with ");" instead of a
		// comma.
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) retValue = retValue.concat("*);");
		else if (PredefinedType != null) retValue = retValue.concat(((com.welvorix.step.core.RootInterface)PredefinedType).getStepParameter(IfcEvaporativeCoolerTypeEnum.class.isInterface()) + ");");
		else retValue = retValue.concat("$);");
		return retValue;
	}
	
	/**
	 * get Value
	 */
	@Override
	public java.lang.String getStepParameter(boolean typedParameter) {
		// typedParameter is ignored, since an entity is always written as a reference to its line.
		return "#" + stepLineNumber;
	}
	
	/**
	 *  get Line Number
	 */
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	/**
	 * set Line Number
	 */
	@Override
	final void setStepLineNumber(int lineNumber) {
		// Package-private, so only classes in this package assign the number that getStepLine and
		// toString print.
		stepLineNumber = lineNumber;
	}
	
	/**
	 *  attribute get/set
	 */
	public void setPredefinedType(IfcEvaporativeCoolerTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;
		// Listeners hear of this change; assignments in the constructor, setParameters and
		// initialize(newValues) do not notify.
		this.fireChangeEvent();
	}
	
	public IfcEvaporativeCoolerTypeEnum getPredefinedType() {
		return this.PredefinedType;
	}
	
	/**
	 * local rule checking
	 */
	@Override
	final AttributeCheckReport
		checkDemandedAttributes() {
			
		// Only GlobalId and PredefinedType are checked; the other eight attributes may be null
		// without failing this check.
		AttributeCheckReport Report = new AttributeCheckReport();
		Report.addDemandedAttribute("GlobalId", GlobalId != null);
		Report.addDemandedAttribute("PredefinedType", PredefinedType != null);
		return Report;
	}
	
	/**
	 * set attributes
	 */
	@Override
	final void setStepParameter(java.util.ArrayList
				<com.welvorix.step.core.CloneableObject> newAttributes) {
		// The list is stored without copying, so later changes by the caller show through
		// getStepParameter.
		attributes = newAttributes;
	}
	
	
	/**
	 * get attributes
	 */
	@Override
	final java.util.ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
		// This returns the same list that setStepParameter(list) stored, not a copy, or null if none was stored.
		return attributes; 
	}
	
	/**
	 * Events
	 */
	@Override
	public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener) {
		// The set starts with capacity 1 and load factor 1.0. Adding the same listener twice keeps
		// one entry, so it is notified once.
		if (listeners == null) listeners = new java.util.HashSet<com.welvorix.step.core.ObjectChangeListener>(1, 1.0f);
		listeners.add(listener);
	}
	@Override
	public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener) {
		// Removing a listener when none are registered does nothing.
		if (listeners == null) return;
		listeners.remove(listener);
		// Going back to null keeps the invariant that an empty listener set is never stored.
		if (listeners.size() == 0) listeners = null;
	}
	
	@Override
	public void removeAllObjectChangeListeners() { 
		// Drops every listener at once, with no notification.
		listeners = null;
	}

	/**
	 * fire change event
	 */
	@Override
	protected void fireChangeEvent () {
		if (listeners == null) return;
		// Listeners are called in HashSet order, which is unspecified, and each receives this
		// object.
		for (com.welvorix.step.core.ObjectChangeListener listener : listeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Clone the current object
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Object clone() {
		// The new object starts with stepLineNumber 0, no listeners and no stored attribute list.
		// Each non-null attribute is cloned and set through its setter, so null attributes stay
		// null.
		IfcEvaporativeCoolerType retValue = new IfcEvaporativeCoolerType();
		if (GlobalId != null) retValue.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if (OwnerHistory != null) retValue.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if (Name != null) retValue.setName((IfcLabel)Name.clone());
		if (Description != null) retValue.setDescription((IfcText)Description.clone());
		if (ApplicableOccurrence != null) retValue.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
		if (HasPropertySets != null) retValue.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
		if (RepresentationMaps != null) retValue.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
		if (Tag != null) retValue.setTag((IfcLabel)Tag.clone());
		if (ElementType != null) retValue.setElementType((IfcLabel)ElementType.clone());
		// setPredefinedType fires a change event on the copy, but the copy has no listeners yet.
		if (PredefinedType != null) retValue.setPredefinedType((IfcEvaporativeCoolerTypeEnum)PredefinedType.clone());
		return retValue;
	}

	/**
	 * Shallow copy of the current object
	 */
	@Override
	public Object shallowCopy() {
		// The copy shares the same attribute objects as this one, so changing one through a
		// reference shows in both.
		IfcEvaporativeCoolerType retValue = new IfcEvaporativeCoolerType();
		if (GlobalId != null) retValue.setGlobalId(GlobalId);
		if (OwnerHistory != null) retValue.setOwnerHistory(OwnerHistory);
		if (Name != null) retValue.setName(Name);
		if (Description != null) retValue.setDescription(Description);
		if (ApplicableOccurrence != null) retValue.setApplicableOccurrence(ApplicableOccurrence);
		if (HasPropertySets != null) retValue.setHasPropertySets(HasPropertySets);
		if (RepresentationMaps != null) retValue.setRepresentationMaps(RepresentationMaps);
		if (Tag != null) retValue.setTag(Tag);
		if (ElementType != null) retValue.setElementType(ElementType);
		if (PredefinedType != null) retValue.setPredefinedType(PredefinedType);
		return retValue;
	}

	/**
	 * get a string info
	 */
	@Override
	public String toString() {
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
	
	/**
	 * get the class name
	 */
	@Override
	public String getClassName() {
		// Always returns this literal, even for subclasses that do not override it.
		return "IfcEvaporativeCoolerType";
	}
	
}
