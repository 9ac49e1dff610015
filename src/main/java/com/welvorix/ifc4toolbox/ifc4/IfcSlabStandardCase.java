/*
 * Models one slab occurrence as a STEP entity. Its nine attributes are filled either by the full
 * constructor or, when read from a file, by initialize with a list in attribute order. Both paths
 * then link this object into the inverse sets of its placement and shape. getStepLine turns the
 * same attributes back into one exchange line, while getStepParameter(boolean) gives the "#n"
 * reference other entities write when they point here. The line number is state that
 * setStepLineNumber sets and getStepLine, getStepParameter(boolean), getStepLineNumber and
 * toString read, and listeners kept in a lazily created set are told of changes by
 * fireChangeEvent.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Slab occurrence with nine STEP attributes. Index i in attributeTypes, getNonInverseAttributeClasses and
 * initialize, and the i-th field written by getStepLine, all refer to the same attribute.
 */
public class IfcSlabStandardCase extends IfcSlab implements ClassInterface {

	/**
	 * The order must stay in step with initialize. Both "IfcLabel" entries are distinct
	 * attributes: Name at index 2 and ObjectType at index 4.
	 */
	private static final String[] attributeTypes = new String[] { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel",
			"IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcSlabTypeEnum" };

	/**
	 * Held only for setStepParameter and getStepParameter; initialize works from its own argument,
	 * not from this field.
	 */
	private ArrayList<CloneableObject> attributeList = null;

	/**
	 * Null until the first listener is added and set back to null when the last one is removed, so
	 * every reader checks for null first.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Defaults to 0 until setStepLineNumber runs; it is the n in both the "#n=" prefix of
	 * getStepLine and the "#n" reference.
	 */
	protected int stepLineNumber;

	/**
	 * All attributes stay null and no inverse sets are joined until initialize or the setters
	 * supply values.
	 */
	public IfcSlabStandardCase() {
		super();
	}

	public IfcSlabStandardCase(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name,
			IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement,
			IfcProductRepresentation Representation, IfcIdentifier Tag, IfcSlabTypeEnum PredefinedType) {
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		// Runs after the fields are assigned, because it reads ObjectPlacement and Representation
		// to decide which inverse sets to join.
		initInverses();
	}

	/**
	 * Position i of the list becomes attribute i. A list shorter than nine entries throws
	 * IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException at its
	 * cast. Null entries leave the attribute unset.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> attributeList) {
		GlobalId = (IfcGloballyUniqueId) attributeList.get(0);
		OwnerHistory = (IfcOwnerHistory) attributeList.get(1);
		Name = (IfcLabel) attributeList.get(2);
		Description = (IfcText) attributeList.get(3);
		ObjectType = (IfcLabel) attributeList.get(4);
		ObjectPlacement = (IfcObjectPlacement) attributeList.get(5);
		Representation = (IfcProductRepresentation) attributeList.get(6);
		Tag = (IfcIdentifier) attributeList.get(7);
		PredefinedType = (IfcSlabTypeEnum) attributeList.get(8);
		initInverses();
	}

	@Override
	final void destruct() {
		// Parent cleanup runs first, then the listener set is dropped, so fireChangeEvent returns
		// at once from then on.
		super.destruct();
		listeners = null;
	}

	// registers this object in the inverse attributes of the referenced placement and shape
	private void initInverses() {
		if (ObjectPlacement != null) {
			// The inverse set is created lazily the first time any product points at this
			// placement.
			if (ObjectPlacement.PlacesObject_Inverse == null) {
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only a representation of type IfcProductDefinitionShape gets the back-reference; other
		// representation types are linked one way only.
		if (Representation != null && Representation instanceof IfcProductDefinitionShape) {
			if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) {
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	@Override
	final String[] getNonInverseAttributeTypes() {
		return attributeTypes;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// A fresh array is built on each call, so a caller may change it without affecting later
		// calls. The order matches attributeTypes, with IfcLabel twice for Name and ObjectType.
		Class<?>[] attributeClasses = { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class,
				IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class,
				IfcIdentifier.class, IfcSlabTypeEnum.class };
		return attributeClasses;
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Always empty here, so every "*" branch in getStepLine is skipped and each attribute is
		// written as its value or "$".
		HashSet<String> redefDerAtt;
		redefDerAtt = new HashSet<String>();
		return redefDerAtt;
	}

	@Override
	public String getStepLine() {
		// Each attribute below appends its text plus a comma, and the last one closes with ");".
		// Example: stepLineNumber 5 with only GlobalId set, whose getStepParameter returns G,
		// gives "#5= IFCSLABSTANDARDCASE(G,$,$,$,$,$,$,$,$);".
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCSLABSTANDARDCASE(");

		// The flag passed to getStepParameter is whether the declared attribute class is an
		// interface; the attribute's own getStepParameter decides what that changes.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			stepLine = stepLine.concat("*,");
		else if (GlobalId != null)
			stepLine = stepLine.concat(((RootInterface) GlobalId).getStepParameter(
					IfcGloballyUniqueId.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			stepLine = stepLine.concat("*,");
		else if (OwnerHistory != null)
			stepLine = stepLine.concat(((RootInterface) OwnerHistory).getStepParameter(
					IfcOwnerHistory.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Name"))
			stepLine = stepLine.concat("*,");
		else if (Name != null)
			stepLine = stepLine.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Description"))
			stepLine = stepLine.concat("*,");
		else if (Description != null)
			stepLine = stepLine
					.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("ObjectType"))
			stepLine = stepLine.concat("*,");
		else if (ObjectType != null)
			stepLine = stepLine.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface())
					+ ",");
		else
			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
			stepLine = stepLine.concat("*,");
		else if (ObjectPlacement != null)
			stepLine = stepLine.concat(((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class
					.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Representation"))
			stepLine = stepLine.concat("*,");
		else if (Representation != null)
			stepLine = stepLine.concat(((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class
					.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
			stepLine = stepLine.concat("*,");
		else if (Tag != null)
			stepLine = stepLine
					.concat(((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		// All three branches end the line with ");", which keeps the field count at nine.
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			stepLine = stepLine.concat("*);");
		else if (PredefinedType != null)
			stepLine = stepLine.concat(((RootInterface) PredefinedType).getStepParameter(IfcSlabTypeEnum.class
					.isInterface()) + ");");
		else
			stepLine = stepLine.concat("$);");

		return stepLine;
	}

	@Override
	public String getStepParameter(boolean typedParameter) {
		// typedParameter is ignored, so this entity is always written as a "#n" reference, never
		// inline.
		return "#" + stepLineNumber;
	}

	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport attRep;
		attRep = new AttributeCheckReport();
		// Only GlobalId is reported as demanded; the other eight may be null, and getStepLine then
		// writes "$" for them.
		attRep.addDemandedAttribute("GlobalId", GlobalId != null);
		return attRep;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			// Initial capacity 1 with load factor 1 sizes the set for a single listener; it grows
			// as more are added.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null)
			return;
		listeners.remove(listener);
		// Resetting to null restores the empty state that fireChangeEvent and
		// addObjectChangeListener check for.
		if (listeners.size() == 0)
			listeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if (listeners == null)
			return;
		Iterator<ObjectChangeListener> it = listeners.iterator();
		while (it.hasNext()) {
			ObjectChangeListener listener = it.next();
			// Each listener receives this object itself; the call order follows HashSet iteration
			// and is not fixed.
			listener.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone() {
		IfcSlabStandardCase clone;
		clone = new IfcSlabStandardCase();
		if (GlobalId != null)
			clone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		if (OwnerHistory != null)
			clone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		if (Name != null)
			clone.setName((IfcLabel) Name.clone());
		if (Description != null)
			clone.setDescription((IfcText) Description.clone());
		if (ObjectType != null)
			clone.setObjectType((IfcLabel) ObjectType.clone());
		if (ObjectPlacement != null)
			clone.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
		if (Representation != null)
			clone.setRepresentation((IfcProductRepresentation) Representation.clone());
		if (Tag != null)
			clone.setTag((IfcIdentifier) Tag.clone());
		if (PredefinedType != null)
			clone.setPredefinedType((IfcSlabTypeEnum) PredefinedType.clone());

		return clone;
	}

	@Override
	public Object shallowCopy() {
		IfcSlabStandardCase clone;
		// Follows the same pattern as clone, but the copy shares the very attribute objects, so a
		// change inside one of them is seen from both slabs.
		clone = new IfcSlabStandardCase();
		if (GlobalId != null)
			clone.setGlobalId(GlobalId);
		if (OwnerHistory != null)
			clone.setOwnerHistory(OwnerHistory);
		if (Name != null)
			clone.setName(Name);
		if (Description != null)
			clone.setDescription(Description);
		if (ObjectType != null)
			clone.setObjectType(ObjectType);
		if (ObjectPlacement != null)
			clone.setObjectPlacement(ObjectPlacement);
		if (Representation != null)
			clone.setRepresentation(Representation);
		if (Tag != null)
			clone.setTag(Tag);
		if (PredefinedType != null)
			clone.setPredefinedType(PredefinedType);

		return clone;
	}

	@Override
	public String toString() {
		// Uses the runtime class name, so a subclass prints its own name, while getClassName
		// always returns the fixed STEP name.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		return "IfcSlabStandardCase";
	}
}
