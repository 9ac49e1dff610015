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
 * Entity type for flow instruments. Its ten STEP attributes keep a fixed order, indexes 0 to 9,
 * and attributeTypeNames, getNonInverseAttributeClasses, initialize and getStepLine all depend on that
 * same order.
 */
public class IfcFlowInstrumentType 
	extends IfcDistributionControlElementType
	implements ClassInterface
{
	//--- ATTRIBUTES STUFF ----------------------------------------------------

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
		"IfcFlowInstrumentTypeEnum",
	};

	/**
	 * Generic attribute list kept for setStepParameter and getStepParameter callers;
	 * initialize reads its parameter, not this field.
	 */
	private ArrayList<CloneableObject> attributeValues = null;

	//--- IFC EXPRESS STUFF ---------------------------------------------------

	/**
	 * Position number in the IFC-Step-File.
	 */
	protected int stepLineNumber;

	//--- IFC ATTRIBUTES STUFF ------------------------------------------------

	protected IfcFlowInstrumentTypeEnum PredefinedType;

	/**
	 * Constructor.
	 */
	public IfcFlowInstrumentType() {
	}

	/**
	 * Constructor that sets all attributes to the given values.
	 */
	public IfcFlowInstrumentType(
		IfcGloballyUniqueId globalId,
		IfcOwnerHistory ownerHistory,
		IfcLabel name,
		IfcText description,
		IfcIdentifier applicableOccurrence,
		SET<IfcPropertySetDefinition> hasPropertySets,
		LIST<IfcRepresentationMap> representationMaps,
		IfcLabel tag,
		IfcLabel elementType,
		IfcFlowInstrumentTypeEnum predefinedType)
	{
		GlobalId = globalId;
		OwnerHistory = ownerHistory;
		Name = name;
		Description = description;
		ApplicableOccurrence = applicableOccurrence;
		HasPropertySets = hasPropertySets;
		RepresentationMaps = representationMaps;
		Tag = tag;
		ElementType = elementType;
		PredefinedType = predefinedType;
		
		// Runs after every field is assigned so the back-references come from the new
		// HasPropertySets.
		updateInverseReferences();
	}

	/**
	 * Set all attributes of the object to the given values.
	 */
	public void setParameters(
		IfcGloballyUniqueId globalId,
		IfcOwnerHistory ownerHistory,
		IfcLabel name,
		IfcText description,
		IfcIdentifier applicableOccurrence,
		SET<IfcPropertySetDefinition> hasPropertySets,
		LIST<IfcRepresentationMap> representationMaps,
		IfcLabel tag,
		IfcLabel elementType,
		IfcFlowInstrumentTypeEnum predefinedType)
	{
		GlobalId = globalId;
		OwnerHistory = ownerHistory;
		Name = name;
		Description = description;
		ApplicableOccurrence = applicableOccurrence;
		HasPropertySets = hasPropertySets;
		RepresentationMaps = representationMaps;
		Tag = tag;
		ElementType = elementType;
		PredefinedType = predefinedType;
		
		updateInverseReferences();
	}
	
	/**
	 * Set all attributes of the object from a generic list.
	 */
	final void initialize(ArrayList<CloneableObject> attributes) {
		// The list must hold at least ten entries in attributeTypeNames order; a shorter list
		// throws IndexOutOfBoundsException and a wrongly typed entry throws ClassCastException.
		GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		Name = (IfcLabel) attributes.get(2);
		Description = (IfcText) attributes.get(3);
		ApplicableOccurrence = (IfcIdentifier) attributes.get(4);
		HasPropertySets = (SET) attributes.get(5);
		RepresentationMaps = (LIST) attributes.get(6);
		Tag = (IfcLabel) attributes.get(7);
		ElementType = (IfcLabel) attributes.get(8);
		PredefinedType = (IfcFlowInstrumentTypeEnum) attributes.get(9);
		
		updateInverseReferences();
	}

	/**
	 * Remove all references to other objects for garbage collector.
	 */
	final void destruct() {
		super.destruct();

		// With the listener set dropped after super.destruct, later setter calls notify no one.
		objectChangeListeners = null;
	}
	
	//--- INVERSE REFERENCES AND DEFINED CLASSES HANDLING ----------------------

	private void updateInverseReferences() {
		// 5: HasPropertySets
		if (HasPropertySets != null) {
			// Each property set gets this type added to its DefinesType_Inverse, which is created
			// on first use; an empty set adds nothing.
			for (IfcPropertySetDefinition item : HasPropertySets) {
				if (item.DefinesType_Inverse == null) item.DefinesType_Inverse = new SET();
				item.DefinesType_Inverse.add(this);
			}		
		}
	}
	
	//--- ATTRIBUTES STUFF ----------------------------------------------------

	final String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}

	/**
	 * Same order as attributeTypeNames; a new array is built on every call.
	 */
	final Class<?>[] getNonInverseAttributeClasses() {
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
			IfcFlowInstrumentTypeEnum.class,
		};
	}

	/**
	 * Names returned here are written as "*" in getStepLine. This type returns an empty set, so
	 * each attribute is written as its value or "$".
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	//--- IFC EXPRESS STUFF ---------------------------------------------------

	public String getStepLine() {
		// Each attribute is written as "*" if redefined as derived, "$" if null, or its own
		// parameter text, separated by commas; with line number 12 and only PredefinedType
		// THERMOMETER set, the line is "#12=
		// IFCFLOWINSTRUMENTTYPE($,$,$,$,$,$,$,$,$,.THERMOMETER.);".
		String step = "#" + stepLineNumber + "= " ;
		step += "IFCFLOWINSTRUMENTTYPE(";

		// The flag is true only when the declared attribute type is an interface; for an enum it
		// asks for the typed form.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) step += "*,";
		else if (GlobalId != null) step += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		else step += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) step += "*,";
		else if (OwnerHistory != null) step += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		else step += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("Name")) step += "*,";
		else if (Name != null) step += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else step += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("Description")) step += "*,";
		else if (Description != null) step += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
		else step += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) step += "*,";
		else if (ApplicableOccurrence != null) step += ((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		else step += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) step += "*,";
		else if (HasPropertySets != null) step += ((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
		else step += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) step += "*,";
		else if (RepresentationMaps != null) step += ((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
		else step += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("Tag")) step += "*,";
		else if (Tag != null) step += ((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else step += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("ElementType")) step += "*,";
		else if (ElementType != null) step += ((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else step += "$,";

		// The last attribute closes the line with ");" instead of ",".
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) step += "*);";
		else if (PredefinedType != null) step += ((RootInterface)PredefinedType).getStepParameter(IfcFlowInstrumentTypeEnum.class.isInterface()) + ");";
		else step += "$);";
		return step;
	}

	/**
	 * Get object data for Step-File-Reference in an IFC entity.
	 */
	public String getStepParameter(boolean typedParameter) {
		// Other lines refer to this entity only by "#" and its line number, e.g. "#12"; typedParameter is
		// ignored.
		return "#" + stepLineNumber;
	}

	/**
	 * get Index in the Step file.
	 */
	public int getStepLineNumber() {
		return this.stepLineNumber;
	}

	/**
	 * set Index in the Step file.
	 */
	final void setStepLineNumber(int lineNumber) {
		stepLineNumber = lineNumber;
	}

	//--- ATTRIBUTE ACCESSORS -------------------------------------------------


	// index: 9
	public void setPredefinedType(IfcFlowInstrumentTypeEnum value) {
		PredefinedType = value;
		// Only this setter notifies listeners; the constructors, setParameters and initialize
		// assign fields without an event.
		fireChangeEvent();
	}

	public IfcFlowInstrumentTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	//--- ATTRIBUTES CHECK ----------------------------------------------------

	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport = new AttributeCheckReport();
		checkReport.addDemandedAttribute("GlobalId", GlobalId != null);
		// Only GlobalId and PredefinedType are demanded; all other attributes may stay null.
		checkReport.addDemandedAttribute("PredefinedType", PredefinedType != null);
		return checkReport;
	}

	//--- ATTRIBUTE VALUES STUFF ----------------------------------------------

	final void setStepParameter(ArrayList<CloneableObject> values) {
		attributeValues = values;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return attributeValues;
	}

	//--- CHANGED LISTENERS ---------------------------------------------------

	/**
	* List of listeners that need to know if this object changes.
	*/
	private HashSet<ObjectChangeListener> objectChangeListeners = null;

	/**
	* Add an object change listener to the listener list.
	*/
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (objectChangeListeners == null) { 
			// Created on first add with capacity 1 and load factor 1 to keep the set small; adding
			// the same listener twice keeps one entry.
			objectChangeListeners = new HashSet<ObjectChangeListener>(1, 1f); 
		}
		objectChangeListeners.add(listener); 
	}
	
	/**
	* Remove an object change listener from the listener list.
	*/
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (objectChangeListeners == null) return;
		objectChangeListeners.remove(listener); 
		// An empty set is dropped so fireChangeEvent can return at its null check.
		if (objectChangeListeners.size() == 0) objectChangeListeners = null;	
	}

	/**
	* Remove all object change listeners from the listener list.
	*/
	public void removeAllObjectChangeListeners() {
		objectChangeListeners = null;
	}

	/**
	* This method fires an change event.
	*/
	protected void fireChangeEvent() {
		if (objectChangeListeners == null) return;
		// A listener must not add or remove listeners on this object inside the callback, since
		// changing the HashSet during iteration throws ConcurrentModificationException.
		for (ObjectChangeListener listener : objectChangeListeners) {
			listener.ifcModelObjectChange(this);
		}
	}
	
	//--- CLONING -------------------------------------------------------------

	public Object clone() {
		// Each attribute value is cloned, so the copy shares no attribute objects; its
		// stepLineNumber starts at 0 and no listeners or attribute values list are carried over.
		IfcFlowInstrumentType clone = new IfcFlowInstrumentType();
		if (GlobalId != null) clone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if (OwnerHistory != null) clone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if (Name != null) clone.setName((IfcLabel)Name.clone());
		if (Description != null) clone.setDescription((IfcText)Description.clone());
		if (ApplicableOccurrence != null) clone.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
		if (HasPropertySets != null) clone.setHasPropertySets((SET)HasPropertySets.clone());
		if (RepresentationMaps != null) clone.setRepresentationMaps((LIST)RepresentationMaps.clone());
		if (Tag != null) clone.setTag((IfcLabel)Tag.clone());
		if (ElementType != null) clone.setElementType((IfcLabel)ElementType.clone());
		if (PredefinedType != null) clone.setPredefinedType((IfcFlowInstrumentTypeEnum)PredefinedType.clone());
		return clone;
	}

	/**
	 * A shallow copy is a copy where all attributes point to the same
	 * object instance like the origin object.
	 */
	public Object shallowCopy() {
		// Same attributes as clone, but the same instances are shared, so a change made inside a
		// shared value shows in both objects.
		IfcFlowInstrumentType clone = new IfcFlowInstrumentType();
		if (GlobalId != null) clone.setGlobalId(GlobalId);
		if (OwnerHistory != null) clone.setOwnerHistory(OwnerHistory);
		if (Name != null) clone.setName(Name);
		if (Description != null) clone.setDescription(Description);
		if (ApplicableOccurrence != null) clone.setApplicableOccurrence(ApplicableOccurrence);
		if (HasPropertySets != null) clone.setHasPropertySets(HasPropertySets);
		if (RepresentationMaps != null) clone.setRepresentationMaps(RepresentationMaps);
		if (Tag != null) clone.setTag(Tag);
		if (ElementType != null) clone.setElementType(ElementType);
		if (PredefinedType != null) clone.setPredefinedType(PredefinedType);
		return clone;
	}

	/**
	 * Returns the step line number and the simple class name of this object.
	 */
	public String toString() {
		// For example "#12 IfcFlowInstrumentType"; getSimpleName gives the runtime class, so a
		// subclass shows its own name.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcFlowInstrumentType";
	}
}
