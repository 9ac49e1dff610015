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
 * STEP entity IFCSTAIRFLIGHTTYPE, a building element type carrying a PredefinedType.
 */
@SuppressWarnings("serial")
public class IfcStairFlightType extends IfcBuildingElementType implements ClassInterface {
	/**
	 * Order is fixed: initialize reads indexes 0 to 9, and getNonInverseAttributeClasses and getStepLine
	 * follow the same sequence. A change here must be mirrored in all three.
	 */
	private static final String[] attributeNames = {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcIdentifier",
		"SET<IfcPropertySetDefinition>",
		"LIST<IfcRepresentationMap>",
		"IfcLabel",
		"IfcLabel",
		"IfcStairFlightTypeEnum",
	};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Stays 0 until setStepLineNumber is called, so an unnumbered object writes "#0= " and is
	 * referenced as "#0".
	 */
	protected int stepLineNumber;
	
	/** The predefined stair flight type. */
	protected IfcStairFlightTypeEnum PredefinedType;
	
	/**
	 * Creates an empty object. Does not create attributes itself.
	 */
	public IfcStairFlightType() { }
	
	/**
	 * Create an IfcStairFlightType with parameter values.
	 */
	public IfcStairFlightType(
		IfcGloballyUniqueId GlobalId,
		IfcOwnerHistory OwnerHistory,
		IfcLabel Name,
		IfcText Description,
		IfcIdentifier ApplicableOccurrence,
		SET<IfcPropertySetDefinition> HasPropertySets,
		LIST<IfcRepresentationMap> RepresentationMaps,
		IfcLabel Tag,
		IfcLabel ElementType,
		IfcStairFlightTypeEnum PredefinedType
			) {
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
		// Registers this type in each property set's DefinesType_Inverse, so the inverse link is
		// available right after construction.
		linkPropertySets();
	}
	
	/**
	 * Sets all attributes without firing change events.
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
		IfcStairFlightTypeEnum PredefinedType
			) {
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
	 * Sets all attributes (INTERNAL USE)
	 */
	@SuppressWarnings("unchecked")
	final void initialize(ArrayList<CloneableObject> attributes) {
		// Expects at least ten entries in attributeNames order. A short list throws
		// IndexOutOfBoundsException, and a wrong entry type throws ClassCastException.
		GlobalId = (IfcGloballyUniqueId)attributes.get(0);
		OwnerHistory = (IfcOwnerHistory)attributes.get(1);
		Name = (IfcLabel)attributes.get(2);
		Description = (IfcText)attributes.get(3);
		ApplicableOccurrence = (IfcIdentifier)attributes.get(4);
		HasPropertySets = (SET<IfcPropertySetDefinition>)attributes.get(5);
		RepresentationMaps = (LIST<IfcRepresentationMap>)attributes.get(6);
		Tag = (IfcLabel)attributes.get(7);
		ElementType = (IfcLabel)attributes.get(8);
		PredefinedType = (IfcStairFlightTypeEnum)attributes.get(9);
		linkPropertySets();
	}
	
	/**
	 * Resets the inherited state and drops all change listeners (INTERNAL USE)
	 */
	final void destruct() {
		super.destruct();
		// Listeners are discarded after the inherited reset, so no later event reaches them.
		listeners = null;
	}
	
	/**
	 * Set reverse link for HasPropertySets (INTERNAL USE)
	 */
	private void linkPropertySets() {
		if (HasPropertySets == null) return;
		for (IfcPropertySetDefinition definition : HasPropertySets) {
			// The inverse set is created on first use.
			if (definition.DefinesType_Inverse == null) definition.DefinesType_Inverse = new SET<IfcTypeObject>();
			definition.DefinesType_Inverse.add(this);
		}	
	}
	
	/**
	 * Returns the list of attribute type names in correct order (INTERNAL USE)
	 */
	final String[] getNonInverseAttributeTypes() { return attributeNames; }
	
	/**
	 * Returns the classes of attribute types in correct order
	 */
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class[] {
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcIdentifier.class,
			SET.class,
			LIST.class,
			IfcLabel.class,
			IfcLabel.class,
			IfcStairFlightTypeEnum.class,
		};
	}
	
	/**
	 * Get all redefined derived attribute types. (INTERNAL USE)
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	/**
	 * Get StepLine for output creation. (INTERNAL USE)
	 */
	public String getStepLine() {
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCSTAIRFLIGHTTYPE(");
		
		// Each attribute writes "*" if it is listed as redefined derived, "$" if it is null, and
		// otherwise its parameter, each followed by a comma. The set is always empty in this
		// class, so "*" appears only through an overriding subclass. Example: line 5 with only
		// GlobalId and SPIRAL set gives "#5=
		// IFCSTAIRFLIGHTTYPE(<GlobalId>,$,$,$,$,$,$,$,$,.SPIRAL.);".
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine = stepLine.concat("*,");
		}
		else if (GlobalId != null) {
			// The flag passed is the declared type's isInterface() result, so it is true only when
			// that type is an interface.
			stepLine = stepLine.concat(GlobalId.getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		}
		else stepLine = stepLine.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepLine = stepLine.concat("*,");
		}
		else if (OwnerHistory != null) {
			stepLine = stepLine.concat(OwnerHistory.getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		}
		else stepLine = stepLine.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine = stepLine.concat("*,");
		}
		else if (Name != null) {
			stepLine = stepLine.concat(Name.getStepParameter(IfcLabel.class.isInterface()) + ",");
		}
		else stepLine = stepLine.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine = stepLine.concat("*,");
		}
		else if (Description != null) {
			stepLine = stepLine.concat(Description.getStepParameter(IfcText.class.isInterface()) + ",");
		}
		else stepLine = stepLine.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
			stepLine = stepLine.concat("*,");
		}
		else if (ApplicableOccurrence != null) {
			stepLine = stepLine.concat(ApplicableOccurrence.getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		}
		else stepLine = stepLine.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
			stepLine = stepLine.concat("*,");
		}
		else if (HasPropertySets != null) {
			stepLine = stepLine.concat(HasPropertySets.getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
		}
		else stepLine = stepLine.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
			stepLine = stepLine.concat("*,");
		}
		else if (RepresentationMaps != null) {
			stepLine = stepLine.concat(RepresentationMaps.getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
		}
		else stepLine = stepLine.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
			stepLine = stepLine.concat("*,");
		}
		else if (Tag != null) {
			stepLine = stepLine.concat(Tag.getStepParameter(IfcLabel.class.isInterface()) + ",");
		}
		else stepLine = stepLine.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("ElementType")) {
			stepLine = stepLine.concat("*,");
		}
		else if (ElementType != null) {
			stepLine = stepLine.concat(ElementType.getStepParameter(IfcLabel.class.isInterface()) + ",");
		}
		else stepLine = stepLine.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			stepLine = stepLine.concat("*");
		}
		else if (PredefinedType != null) {
			stepLine = stepLine.concat(PredefinedType.getStepParameter(IfcStairFlightTypeEnum.class.isInterface()));
		}
		else stepLine = stepLine.concat("$");
		stepLine = stepLine.concat(");");
		return(stepLine);
	}
	
	/**
	 * Gets the STEP parameter of this class
	 * @param usesCapitalTypes{Boolean} use defined types capitalized.
	 * @return StepParameter
	 */
	public String getStepParameter(boolean usesCapitalTypes) { return "#" + stepLineNumber; }
	
	/**
	 * Get step line number.
	 * @return number
	 */
	public int getStepLineNumber() { return stepLineNumber; }
	
	/**
	 * Set step line number.
	 * @param stepLine
	 */
	final void setStepLineNumber(int stepLine) { stepLineNumber = stepLine; }
	
	/**
	 * Set PredefinedType
	 */
	public void setPredefinedType(IfcStairFlightTypeEnum PredefinedType) {
		// Only this setter fires an event; the constructors, setParameters and initialize
		// assign silently.
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}
	
	/**
	 * Get PredefinedType
	 */
	public IfcStairFlightTypeEnum getPredefinedType() { return PredefinedType; }
	
	/**
	 * Performs a consistency check of all demanded attributes.
	 * @return report
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// Only GlobalId and PredefinedType are checked; every other attribute may be null and is
		// written as "$".
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		report.addDemandedAttribute("PredefinedType", PredefinedType != null);
		return report;
	}
	
	/**
	 * Sets the internal attribute list of a STEP file
	 * @param attributes
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		// Keeps the given list itself, not a copy.
		this.attributes = attributes;
	}
	
	/**
	 * Returns the internal attribute list of a STEP file
	 * @return list
	 */
	final ArrayList<CloneableObject> getStepParameter() { return attributes; }
	
	/**
	 * add Change Listener
	 * @param listener
	 */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// Capacity 1 with load factor 1 keeps the set at one slot; it grows when a second listener
		// is added.
		if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1);
		listeners.add(listener);
	}
	
	/**
	 * remove Change Listener
	 * @param listener
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) return;
		listeners.remove(listener);
		// An emptied set is dropped back to null, so null stays the only "no listeners" state that
		// fireChangeEvent checks.
		if (listeners.size() == 0) listeners = null;
	}
	
	/**
	 * remove all Change Listeners
	 */
	public void removeAllObjectChangeListeners() { listeners = null; }
	
	/**
	 * Notify changes
	 */
	protected void fireChangeEvent() {
		if (listeners == null) return;
		// Listeners must not add or remove listeners on this object during the callback. That
		// would modify the HashSet being iterated and throw ConcurrentModificationException.
		for (ObjectChangeListener listener : listeners) listener.ifcModelObjectChange(this);
	}
	
	/**
	 * Clones the object
	 */
	public Object clone() {
		// Each attribute is copied through its own clone(). The step line number is not carried
		// over, so the copy starts at 0. The copy has no listeners, so setPredefinedType fires
		// nothing here.
		IfcStairFlightType copy = new IfcStairFlightType();
		if (GlobalId != null) copy.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if (OwnerHistory != null) copy.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if (Name != null) copy.setName((IfcLabel)Name.clone());
		if (Description != null) copy.setDescription((IfcText)Description.clone());
		if (ApplicableOccurrence != null) copy.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
		if (HasPropertySets != null) copy.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
		if (RepresentationMaps != null) copy.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
		if (Tag != null) copy.setTag((IfcLabel)Tag.clone());
		if (ElementType != null) copy.setElementType((IfcLabel)ElementType.clone());
		if (PredefinedType != null) copy.setPredefinedType((IfcStairFlightTypeEnum)PredefinedType.clone());
		return copy;
	}
	
	/**
	 * Shallow copies the object
	 */
	public Object shallowCopy() {
		// The copy refers to the same attribute objects as this one, so changing one of them shows
		// in both. The line number and listeners are not copied.
		IfcStairFlightType copy = new IfcStairFlightType();
		if (GlobalId != null) copy.setGlobalId(GlobalId);
		if (OwnerHistory != null) copy.setOwnerHistory(OwnerHistory);
		if (Name != null) copy.setName(Name);
		if (Description != null) copy.setDescription(Description);
		if (ApplicableOccurrence != null) copy.setApplicableOccurrence(ApplicableOccurrence);
		if (HasPropertySets != null) copy.setHasPropertySets(HasPropertySets);
		if (RepresentationMaps != null) copy.setRepresentationMaps(RepresentationMaps);
		if (Tag != null) copy.setTag(Tag);
		if (ElementType != null) copy.setElementType(ElementType);
		if (PredefinedType != null) copy.setPredefinedType(PredefinedType);
		return copy;
	}
	
	/**
	 * Get String representation.
	 * @return string
	 */
	public String toString() { return("#" + getStepLineNumber() + " " + this.getClass().getSimpleName()); }
	
	/**
	 * Returns the simple class name
	 * @return simple class name
	 */
	public String getClassName() { return("IfcStairFlightType"); }
}
