/*
 * Represents a STEP entity with nine attributes: the six inherited object and product fields plus
 * predefined type and axis. It is filled either by the full constructor or by initialize from a
 * positional attribute list, and both paths end in linkInverses, which adds this object to
 * back-reference sets on its placement and representation. getStepLine serializes the attributes
 * in that same fixed order into one "#n= KEYWORD(...);" line, while getStepParameter gives the
 * "#n" form used when other lines refer to it. clone copies attribute values deeply and
 * shallowCopy shares them, and change listeners are kept in a set that is created lazily.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * ENTITY
 */
public class IfcStructuralCurveMemberVarying extends IfcStructuralCurveMember implements ClassInterface{

	/**
	 * One type name per attribute position, in the same order as getNonInverseAttributeClasses and
	 * the initialize indexes; IfcLabel appears twice, so entries are not unique keys.
	 */
	private static final String[] attributeNames = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcStructuralCurveMemberTypeEnum", "IfcDirection"};
	/**
	 * Raw parameter list stored by setStepParameter and handed back unchanged by
	 * getStepParameter(); no other code in this class reads it.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Null until the first listener is added and reset to null when the last one is removed, so
	 * null alone means no listeners.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;
	/**
	 * Set through setStepLineNumber; it is this instance's "#n" label both in its own line and in
	 * every line that references it.
	 */
	protected int stepLineNumber;

	// CONSTRUCTORS

	public IfcStructuralCurveMemberVarying() {
	}

	/**
	 * All nine arguments are stored without null checks; the three demanded ones are only verified
	 * later by checkDemandedAttributes.
	 */
	public IfcStructuralCurveMemberVarying(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcLabel objectType, IfcObjectPlacement objectPlacement, IfcProductRepresentation representation, IfcStructuralCurveMemberTypeEnum predefinedType, IfcDirection axis) {
		this.GlobalId = globalId;
		this.OwnerHistory = ownerHistory;
		this.Name = name;
		this.Description = description;
		this.ObjectType = objectType;
		this.ObjectPlacement = objectPlacement;
		this.Representation = representation;
		this.PredefinedType = predefinedType;
		this.Axis = axis;
		// Must come after the assignments, because it reads ObjectPlacement and Representation to
		// find the objects that get a back-reference.
		linkInverses();
	}
	
	// METHODS

	@Override
	void initialize(ArrayList<CloneableObject> attributeList) {
		// Indexes follow the order in attributeNames and getNonInverseAttributeClasses, so 7 is PredefinedType
		// and 8 is Axis. Reordering either array breaks these casts.
		this.GlobalId = (IfcGloballyUniqueId) attributeList.get(0);
		this.OwnerHistory = (IfcOwnerHistory) attributeList.get(1);
		this.Name = (IfcLabel) attributeList.get(2);
		this.Description = (IfcText) attributeList.get(3);
		this.ObjectType = (IfcLabel) attributeList.get(4);
		this.ObjectPlacement = (IfcObjectPlacement) attributeList.get(5);
		this.Representation = (IfcProductRepresentation) attributeList.get(6);
		this.PredefinedType = (IfcStructuralCurveMemberTypeEnum) attributeList.get(7);
		this.Axis = (IfcDirection) attributeList.get(8);
		// As in the constructor, the fields are assigned before back-references are added.
		linkInverses();
	}

	@Override
	void destruct() {
		// Parent teardown runs first, then the listeners are dropped so no later change event
		// reaches them.
		super.destruct();
		changeListeners = null;
	}

	/**
	 * Only adds this object to the inverse sets of its current placement and representation; it
	 * never removes it from a previously linked one.
	 */
	private void linkInverses() {
		// add this object to ObjectPlacement.PlacesObject_Inverse, if ObjectPlacement is set
		if (ObjectPlacement != null) {
			// The placement's inverse set is created on demand when the first object referencing
			// it is linked.
			if (ObjectPlacement.PlacesObject_Inverse == null) {
				ObjectPlacement.PlacesObject_Inverse = new SET();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		
		// add this object to Representation.ShapeOfProduct_Inverse, if Representation is set and is of type ProductDefinitionShape
		if (Representation != null && Representation instanceof IfcProductDefinitionShape) {
			// Only an IfcProductDefinitionShape carries ShapeOfProduct_Inverse; other
			// representation types get no back-reference.
			if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) {
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET();
			}
			((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
		}
	}
	
	@Override
	String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		// A new array is built on each call, and its order must match attributeNames and the
		// initialize indexes.
		Class<?>[] attributeTypes = {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcStructuralCurveMemberTypeEnum.class, IfcDirection.class};
		return attributeTypes;
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// The set is always empty, so each attribute in getStepLine takes the value or '$' branch
		// and '*' is never written.
		return new HashSet<String>();
	}

	@Override
	public String getStepLine() {
		// With stepLineNumber 12 the line starts "#12= IFCSTRUCTURALCURVEMEMBERVARYING(".
		String stepLine = "#" + stepLineNumber + "= ";

		// InstanceName '=' 'IFCSTRUCTURALCURVEMEMBERVARYING'
		stepLine = stepLine.concat("IFCSTRUCTURALCURVEMEMBERVARYING" + "(");

		// (<attribute value> ',' ) | ('$' ',') | ('*' ',')
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine = stepLine.concat("*" + ",");
		} else if (GlobalId != null) {
			// The keyword flag is true only when the declared attribute type is an interface, so
			// values of concrete declared types are written without their type keyword.
			stepLine = stepLine.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$" + ",");
		}

		// (<attribute value> ',' ) | ('$' ',') | ('*' ',')
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepLine = stepLine.concat("*" + ",");
		} else if (OwnerHistory != null) {
			stepLine = stepLine.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$" + ",");
		}

		// (<attribute value> ',' ) | ('$' ',') | ('*' ',')
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine = stepLine.concat("*" + ",");
		} else if (Name != null) {
			stepLine = stepLine.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$" + ",");
		}

		// (<attribute value> ',' ) | ('$' ',') | ('*' ',')
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine = stepLine.concat("*" + ",");
		} else if (Description != null) {
			stepLine = stepLine.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$" + ",");
		}

		// (<attribute value> ',' ) | ('$' ',') | ('*' ',')
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			stepLine = stepLine.concat("*" + ",");
		} else if (ObjectType != null) {
			stepLine = stepLine.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$" + ",");
		}

		// (<attribute value> ',' ) | ('$' ',') | ('*' ',')
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			stepLine = stepLine.concat("*" + ",");
		} else if (ObjectPlacement != null) {
			stepLine = stepLine.concat(((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$" + ",");
		}

		// (<attribute value> ',' ) | ('$' ',') | ('*' ',')
		if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
			stepLine = stepLine.concat("*" + ",");
		} else if (Representation != null) {
			stepLine = stepLine.concat(((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$" + ",");
		}

		// (<attribute value> ',' ) | ('$' ',') | ('*' ',')
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			stepLine = stepLine.concat("*" + ",");
		} else if (PredefinedType != null) {
			// IfcStructuralCurveMemberTypeEnum is a class, so isInterface is false and CABLE is
			// written as .CABLE. followed by a comma.
			stepLine = stepLine.concat(((RootInterface) PredefinedType).getStepParameter(IfcStructuralCurveMemberTypeEnum.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$" + ",");
		}

		// (<attribute value> ',' ) | ('$' ',') | ('*' ',')
		if (getRedefinedDerivedAttributeTypes().contains("Axis")) {
			stepLine = stepLine.concat("*" + ");");
		} else if (Axis != null) {
			stepLine = stepLine.concat(((RootInterface) Axis).getStepParameter(IfcDirection.class.isInterface()) + ");");
		} else {
			stepLine = stepLine.concat("$" + ");");
		}
		return stepLine;
	}

	@Override
	public String getStepParameter(boolean writeKeyword) {
		// <attribute value>::=<text literal> | <real literal> | <integer
		// literal> | <binary literal> | <enumeration literal> | <entity instance
		// name> | (<entity instance name {1:M}>) | <typed parameter> | <null>
		return "#" + stepLineNumber;
	}

	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	@Override
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	@Override
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// Only GlobalId, PredefinedType and Axis are demanded; the report just records whether
		// each is present and the other six may be null.
		report.addDemandedAttribute("GlobalId", this.GlobalId != null);
		report.addDemandedAttribute("PredefinedType", this.PredefinedType != null);
		report.addDemandedAttribute("Axis", this.Axis != null);
		return report;
	}

	@Override
	void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	@Override
	ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null) {
			// Capacity 1 with load factor 1 keeps the set small for the common case of a single
			// listener.
			changeListeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		changeListeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null) {
			return;
		}
		changeListeners.remove(listener);
		// An emptied set is dropped so that fireChangeEvent's null check stays the only
		// no-listener test.
		if (changeListeners.size() == 0) {
			changeListeners = null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if (changeListeners == null) {
			return;
		}
		for (ObjectChangeListener listener : changeListeners) {
			// The listeners come from a HashSet, so the order in which they are notified is not
			// defined.
			listener.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone() {
		// A new object starts with stepLineNumber 0, no listeners and no stored attributeList;
		// only the attribute values carry over.
		IfcStructuralCurveMemberVarying structuralCurveMemberVarying = new IfcStructuralCurveMemberVarying();
		
		if (this.GlobalId != null) {
			// Each non-null attribute is cloned and passed in through its setter, and null
			// attributes stay unset on the copy.
			structuralCurveMemberVarying.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
		}
		if (this.OwnerHistory != null) {
			structuralCurveMemberVarying.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
		}
		if (this.Name != null) {
			structuralCurveMemberVarying.setName((IfcLabel) this.Name.clone());
		}
		if (this.Description != null) {
			structuralCurveMemberVarying.setDescription((IfcText) this.Description.clone());
		}
		if (this.ObjectType != null) {
			structuralCurveMemberVarying.setObjectType((IfcLabel) this.ObjectType.clone());
		}
		if (this.ObjectPlacement != null) {
			structuralCurveMemberVarying.setObjectPlacement((IfcObjectPlacement) this.ObjectPlacement.clone());
		}
		if (this.Representation != null) {
			structuralCurveMemberVarying.setRepresentation((IfcProductRepresentation) this.Representation.clone());
		}
		if (this.PredefinedType != null) {
			structuralCurveMemberVarying.setPredefinedType((IfcStructuralCurveMemberTypeEnum) this.PredefinedType.clone());
		}
		if (this.Axis != null) {
			structuralCurveMemberVarying.setAxis((IfcDirection) this.Axis.clone());
		}
		return structuralCurveMemberVarying;
	}

	@Override
	public Object shallowCopy() {
		// Same steps as clone, but the copy shares the same attribute objects instead of cloning
		// them.
		IfcStructuralCurveMemberVarying structuralCurveMemberVarying = new IfcStructuralCurveMemberVarying();
		
		if (this.GlobalId != null) {
			structuralCurveMemberVarying.setGlobalId(this.GlobalId);
		}
		if (this.OwnerHistory != null) {
			structuralCurveMemberVarying.setOwnerHistory(this.OwnerHistory);
		}
		if (this.Name != null) {
			structuralCurveMemberVarying.setName(this.Name);
		}
		if (this.Description != null) {
			structuralCurveMemberVarying.setDescription(this.Description);
		}
		if (this.ObjectType != null) {
			structuralCurveMemberVarying.setObjectType(this.ObjectType);
		}
		if (this.ObjectPlacement != null) {
			structuralCurveMemberVarying.setObjectPlacement(this.ObjectPlacement);
		}
		if (this.Representation != null) {
			structuralCurveMemberVarying.setRepresentation(this.Representation);
		}
		if (this.PredefinedType != null) {
			structuralCurveMemberVarying.setPredefinedType(this.PredefinedType);
		}
		if (this.Axis != null) {
			structuralCurveMemberVarying.setAxis(this.Axis);
		}
		return structuralCurveMemberVarying;
	}

	@Override
	public String toString() {
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		// Fixed text, unlike toString, which reports the runtime class.
		return "IfcStructuralCurveMemberVarying";
	}
}
