/*
 * Represents an IFC4 voiding feature as nine attribute slots (eight inherited fields plus
 * PredefinedType) and turns them into a STEP data line. Values come in through the full
 * constructor, setParameters or initialize, which reads a positional list. Each of these then
 * calls linkInverses so that the placement and shape point back at this object. getStepLine writes
 * the slots in the same order, with $ for null, while getStepParameter gives only the #number
 * reference that other lines use. Within this class only setPredefinedType calls fireChangeEvent,
 * which notifies listeners kept in a set created lazily and dropped when empty.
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
 * IFC4 voiding feature entity. Attribute slots 0 to 8 follow the same order everywhere in this
 * class: the constructor, setParameters, initialize, attributeNames, getNonInverseAttributeClasses and
 * getStepLine.
 */
public class IfcVoidingFeature extends IfcFeatureElementSubtraction implements ClassInterface {

	/**
	 * Type names of slots 0 to 8, returned as they are by getNonInverseAttributeTypes; slots 2 and
	 * 4 both read IfcLabel, so a name alone does not identify an attribute.
	 */
	private final static String[] attributeNames = { "IfcGloballyUniqueId",
			"IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel",
			"IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier",
			"IfcVoidingFeatureTypeEnum" };

	/**
	 * Raw attribute values handed in through setStepParameter. This class only stores and returns
	 * them.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Null whenever no listener is registered; the set is created on the first add and reset to
	 * null when the last one is removed, which lets fireChangeEvent return early.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;

	/**
	 * Number written after # by getStepLine, getStepParameter and toString; within this class it
	 * is set only through setStepLineNumber.
	 */
	protected int stepLineNumber;

	protected IfcVoidingFeatureTypeEnum PredefinedType;

	/**
	 * Leaves every attribute null and does not call linkInverses; clone and shallowCopy start from
	 * this and then fill attributes through setters.
	 */
	public IfcVoidingFeature() {
		super();
	}

	public IfcVoidingFeature(
			IfcGloballyUniqueId fGlobalId,
			IfcOwnerHistory fOwnerHistory,
			IfcLabel fName,
			IfcText fDescription,
			IfcLabel fObjectType,
			IfcObjectPlacement fObjectPlacement,
			IfcProductRepresentation fRepresentation,
			IfcIdentifier fTag,
			IfcVoidingFeatureTypeEnum fPredefinedType) {
		super();
		GlobalId = fGlobalId;
		OwnerHistory = fOwnerHistory;
		Name = fName;
		Description = fDescription;
		ObjectType = fObjectType;
		ObjectPlacement = fObjectPlacement;
		Representation = fRepresentation;
		Tag = fTag;
		PredefinedType = fPredefinedType;
		// Runs after all nine fields are assigned, because it reads ObjectPlacement and
		// Representation.
		linkInverses();

	}

	/**
	 * Replaces all nine attributes at once, accepting null for any of them, and links inverses
	 * again; unlike setPredefinedType it fires no change event.
	 */
	public void setParameters(IfcGloballyUniqueId fGlobalId,
			IfcOwnerHistory fOwnerHistory, IfcLabel fName, IfcText fDescription,
			IfcLabel fObjectType, IfcObjectPlacement fObjectPlacement,
			IfcProductRepresentation fRepresentation, IfcIdentifier fTag,
			IfcVoidingFeatureTypeEnum fPredefinedType) {
		GlobalId = fGlobalId;
		OwnerHistory = fOwnerHistory;
		Name = fName;
		Description = fDescription;
		ObjectType = fObjectType;
		ObjectPlacement = fObjectPlacement;
		Representation = fRepresentation;
		Tag = fTag;
		PredefinedType = fPredefinedType;

		linkInverses();

	}

	/**
	 * Needs a list of at least nine values in slot order. A shorter list throws
	 * IndexOutOfBoundsException, and a value of the wrong type throws ClassCastException, leaving
	 * the later slots unassigned.
	 */
	final void initialize(ArrayList<CloneableObject> list) {
		GlobalId = (IfcGloballyUniqueId) list.get(0);
		OwnerHistory = (IfcOwnerHistory) list.get(1);
		Name = (IfcLabel) list.get(2);
		Description = (IfcText) list.get(3);
		ObjectType = (IfcLabel) list.get(4);
		ObjectPlacement = (IfcObjectPlacement) list.get(5);
		Representation = (IfcProductRepresentation) list.get(6);
		Tag = (IfcIdentifier) list.get(7);
		PredefinedType = (IfcVoidingFeatureTypeEnum) list.get(8);

		linkInverses();

	}

	/**
	 * Clears the listener set after the superclass cleanup, so former listeners receive no further
	 * events from this object.
	 */
	final void destruct() {
		super.destruct();
		changeListeners = null;
	}

	// registers this object in the inverse sets of its placement and shape
	private void linkInverses() {

		// Creates the placement's inverse set on first use, then adds this object to it.
		if (ObjectPlacement != null) {
			if (ObjectPlacement.PlacesObject_Inverse == null) {
				ObjectPlacement.PlacesObject_Inverse = new SET();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}

		// Only IfcProductDefinitionShape carries ShapeOfProduct_Inverse, so other representation
		// kinds are skipped; the instanceof test is also false for null.
		if (Representation != null
				&& Representation instanceof IfcProductDefinitionShape) {
			if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) {
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET();
			}
			((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse
					.add(this);
		}
	}

	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	/**
	 * Builds a new array on each call, in the same slot order as attributeNames.
	 */
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class,
				IfcLabel.class, IfcText.class, IfcLabel.class,
				IfcObjectPlacement.class, IfcProductRepresentation.class,
				IfcIdentifier.class, IfcVoidingFeatureTypeEnum.class };
	}

	/**
	 * Returns an empty set, so in this class every check in getStepLine falls through to the value
	 * or $ branch; the * branches apply only if a subclass overrides this.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {

		return new HashSet<String>();
	}

	public String getStepLine() {

		// Each slot becomes its value's parameter text followed by a comma, or $ when null, and
		// the last slot closes with ); instead. With stepLineNumber 12 and every attribute null,
		// the result is #12= IFCVOIDINGFEATURE($,$,$,$,$,$,$,$,$);. The flag passed to
		// getStepParameter is the result of isInterface() on the declared attribute class.
		String st = "#" + this.stepLineNumber + "= ";
		st = st.concat("IFCVOIDINGFEATURE(");

		if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			st = st.concat("*,");
		} else {
			if (this.GlobalId != null) {
				// Each value is cast to RootInterface, so a value that does not implement it
				// throws ClassCastException here.
				st = st.concat(((RootInterface) this.GlobalId)
						.getStepParameter(IfcGloballyUniqueId.class
								.isInterface())
						+ ",");
			} else {
				st = st.concat("$,");
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			st = st.concat("*,");
		} else {
			if (this.OwnerHistory != null) {
				st = st.concat(((RootInterface) this.OwnerHistory)
						.getStepParameter(IfcOwnerHistory.class.isInterface())
						+ ",");
			} else {
				st = st.concat("$,");
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Name")) {
			st = st.concat("*,");
		} else {
			if (this.Name != null) {
				st = st.concat(((RootInterface) this.Name)
						.getStepParameter(IfcLabel.class.isInterface()) + ",");
			} else {
				st = st.concat("$,");
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Description")) {
			st = st.concat("*,");
		} else {
			if (this.Description != null) {
				st = st.concat(((RootInterface) this.Description)
						.getStepParameter(IfcText.class.isInterface()) + ",");
			} else {
				st = st.concat("$,");
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			st = st.concat("*,");
		} else {
			if (this.ObjectType != null) {
				st = st.concat(((RootInterface) this.ObjectType)
						.getStepParameter(IfcLabel.class.isInterface()) + ",");
			} else {
				st = st.concat("$,");
			}
		}
		if (this.getRedefinedDerivedAttributeTypes()
				.contains("ObjectPlacement")) {
			st = st.concat("*,");
		} else {
			if (this.ObjectPlacement != null) {
				st = st.concat(((RootInterface) this.ObjectPlacement)
						.getStepParameter(IfcObjectPlacement.class
								.isInterface())
						+ ",");
			} else {
				st = st.concat("$,");
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Representation")) {
			st = st.concat("*,");
		} else {
			if (this.Representation != null) {
				st = st.concat(((RootInterface) this.Representation)
						.getStepParameter(IfcProductRepresentation.class
								.isInterface())
						+ ",");
			} else {
				st = st.concat("$,");
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Tag")) {
			st = st.concat("*,");
		} else {
			if (this.Tag != null) {
				st = st.concat(((RootInterface) this.Tag)
						.getStepParameter(IfcIdentifier.class.isInterface())
						+ ",");
			} else {
				st = st.concat("$,");
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			st = st.concat("*);");
		} else {
			if (this.PredefinedType != null) {
				st = st.concat(((RootInterface) this.PredefinedType)
						.getStepParameter(IfcVoidingFeatureTypeEnum.class
								.isInterface()) + ");");
			} else {
				st = st.concat("$);");
			}
		}
		return st;
	}

	/**
	 * Returns only the #number reference, whatever withType is; this is the text that stands for
	 * this object inside other lines.
	 */
	public String getStepParameter(boolean withType) {
		return "#" + this.stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	public void setPredefinedType(IfcVoidingFeatureTypeEnum predefinedType) {
		this.PredefinedType = predefinedType;
		fireChangeEvent();
	}

	public IfcVoidingFeatureTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	/**
	 * Only GlobalId is reported as demanded; the other eight slots may be null.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", this.GlobalId != null);

		return report;
	}

	/**
	 * Keeps the list reference itself and sets no field; only initialize reads a list into the
	 * fields.
	 */
	final void setStepParameter(ArrayList<CloneableObject> list) {
		this.attributeList = list;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributeList;
	}

	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null) {
			// Capacity 1 with load factor 1.0 lets a set holding a single listener avoid
			// allocating a larger table.
			changeListeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		}
		changeListeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null) {
			return;
		}
		changeListeners.remove(listener);
		// Dropping the empty set restores the null state that fireChangeEvent checks.
		if (changeListeners.size() == 0) {
			changeListeners = null;
		}
	}

	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if (changeListeners == null) {
			return;
		}
		// Iterates a HashSet, so listeners are notified in no fixed order.
		for (ObjectChangeListener listener : changeListeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone() {
		// Deep copy: each non-null attribute is copied by its own clone() and set through a
		// setter. stepLineNumber, the raw attribute list and the listeners are not copied, so the
		// copy starts at line number 0.
		IfcVoidingFeature clone = new IfcVoidingFeature();

		if (this.GlobalId != null) {
			clone.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
		}
		if (this.OwnerHistory != null) {
			clone.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
		}
		if (this.Name != null) {
			clone.setName((IfcLabel) this.Name.clone());
		}
		if (this.Description != null) {
			clone.setDescription((IfcText) this.Description.clone());
		}
		if (this.ObjectType != null) {
			clone.setObjectType((IfcLabel) this.ObjectType.clone());
		}
		if (this.ObjectPlacement != null) {
			clone.setObjectPlacement((IfcObjectPlacement) this.ObjectPlacement
					.clone());
		}
		if (this.Representation != null) {
			clone.setRepresentation((IfcProductRepresentation) this.Representation
					.clone());
		}
		if (this.Tag != null) {
			clone.setTag((IfcIdentifier) this.Tag.clone());
		}
		if (this.PredefinedType != null) {
			clone.setPredefinedType((IfcVoidingFeatureTypeEnum) this.PredefinedType
					.clone());
		}

		return clone;
	}

	@Override
	public Object shallowCopy() {
		// Same as clone, except that the copy shares the attribute objects with this one, so a
		// change to a shared value shows in both.
		IfcVoidingFeature clone = new IfcVoidingFeature();

		if (this.GlobalId != null) {
			clone.setGlobalId(this.GlobalId);
		}
		if (this.OwnerHistory != null) {
			clone.setOwnerHistory(this.OwnerHistory);
		}
		if (this.Name != null) {
			clone.setName(this.Name);
		}
		if (this.Description != null) {
			clone.setDescription(this.Description);
		}
		if (this.ObjectType != null) {
			clone.setObjectType(this.ObjectType);
		}
		if (this.ObjectPlacement != null) {
			clone.setObjectPlacement(this.ObjectPlacement);
		}
		if (this.Representation != null) {
			clone.setRepresentation(this.Representation);
		}
		if (this.Tag != null) {
			clone.setTag(this.Tag);
		}
		if (this.PredefinedType != null) {
			clone.setPredefinedType(this.PredefinedType);
		}

		return clone;
	}

	@Override
	public String toString() {

		// Uses the runtime class name, for example #12 IfcVoidingFeature, or the subclass name for
		// a subclass instance.
		return "#" + this.getStepLineNumber() + " "
				+ this.getClass().getSimpleName();
	}

	/**
	 * Returns a fixed name, unlike toString, so a subclass instance still reports
	 * IfcVoidingFeature unless it overrides this.
	 */
	public String getClassName() {
		return "IfcVoidingFeature";
	}
}
