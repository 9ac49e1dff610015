/*
 * Models a compressor product whose nine attributes are filled in one of three ways: the full
 * constructor, setParameters, or initialize with a parsed value list. Each of these finishes by
 * calling linkInverses, which adds this object to the back-reference sets of its placement and
 * shape representation. getStepLine writes every attribute in ATTRIBUTE_NAMES order as one STEP
 * line, while getStepParameter gives only the "#n" reference that other lines use to point at this
 * one. Change listeners are created on demand. Of the setters shown here, only setPredefinedType
 * notifies them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcCompressor extends IfcFlowMovingDevice implements ClassInterface {

	/**
	 * Type names are in the same order as the classes from getNonInverseAttributeClasses(), the indices read in initialize(ArrayList)
	 * and the fields written by getStepLine; all four must stay aligned.
	 */
	private static final String[] ATTRIBUTE_NAMES = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel",
			"IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier",
			"IfcCompressorTypeEnum" };

	/**
	 * Holds the raw parameter list passed to setStepParameter(ArrayList) and returns it unchanged
	 * from getStepParameter().
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Stays null until the first listener is added, and is reset to null when the last one is
	 * removed, so null always means "no listeners".
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Supplies the number after '#' in getStepLine, getStepParameter and toString; it is 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcCompressorTypeEnum PredefinedType;

	/**
	 * Default constructor
	 */
	public IfcCompressor() {
		super();
	}

	/**
	 * Basic constructor to create an instance of IfcCompressor
	 * 
	 */
	public IfcCompressor(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name,
			IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement,
			IfcProductRepresentation Representation, IfcIdentifier Tag, IfcCompressorTypeEnum PredefinedType) {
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
		// Must run after the field assignments, because it reads the new ObjectPlacement and
		// Representation.
		linkInverses();
	}

	/**
	 * Sets all attributes of this IfcCompressor at once
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name,
			IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement,
			IfcProductRepresentation Representation, IfcIdentifier Tag, IfcCompressorTypeEnum PredefinedType) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		// Inverse links are built from the values just assigned; this method does not remove this
		// object from the sets of earlier values.
		linkInverses();
	}

	@Override
	final void initialize(ArrayList<CloneableObject> valueList) {
		// Needs at least nine entries in ATTRIBUTE_NAMES order. A shorter list throws
		// IndexOutOfBoundsException, and a wrong type throws ClassCastException; null entries pass
		// through as unset attributes.
		this.GlobalId = (IfcGloballyUniqueId) valueList.get(0);
		this.OwnerHistory = (IfcOwnerHistory) valueList.get(1);
		this.Name = (IfcLabel) valueList.get(2);
		this.Description = (IfcText) valueList.get(3);
		this.ObjectType = (IfcLabel) valueList.get(4);
		this.ObjectPlacement = (IfcObjectPlacement) valueList.get(5);
		this.Representation = (IfcProductRepresentation) valueList.get(6);
		this.Tag = (IfcIdentifier) valueList.get(7);
		this.PredefinedType = (IfcCompressorTypeEnum) valueList.get(8);
		linkInverses();
	}

	@Override
	final void destruct() {
		// Dropping the listener set discards any registered listeners along with the object.
		super.destruct();
		listeners = null;
	}

	private void linkInverses() {
		if (ObjectPlacement != null) {
			// The inverse set is created lazily on the placement the first time a product links to
			// it.
			if (ObjectPlacement.PlacesObject_Inverse == null) {
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only an IfcProductDefinitionShape gets a back-link; any other representation type is
		// left unlinked.
		if (Representation != null && Representation instanceof IfcProductDefinitionShape) {
			if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) {
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	@Override
	final String[] getNonInverseAttributeTypes() {
		return IfcCompressor.ATTRIBUTE_NAMES;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// Builds a new array on each call, so a caller that changes it does not affect later
		// calls.
		final Class<?>[] cl = { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class,
				IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class,
				IfcCompressorTypeEnum.class };
		return cl;
	}

	/**
	 * Returns the names of the attributes that this class redefines as derived;
	 * IfcCompressor redefines none.
	 * 
	 * @return The set of redefined attribute names
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Because the set is empty, no "*" branch in getStepLine is taken unless a subclass
		// overrides this method.
		return new HashSet<String>();
	}

	@Override
	public String getStepLine() {
		// With stepLineNumber 42 and every attribute null, the result is "#42=
		// IFCCOMPRESSOR($,$,$,$,$,$,$,$,$);".
		String valueString = "#" + stepLineNumber + "= ";
		valueString = valueString.concat("IFCCOMPRESSOR(");

		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			valueString = valueString.concat("*,");
		} else {
			if (GlobalId != null) {
				// The typed flag is true only when the declared attribute type is an interface;
				// otherwise the value is written in its bare form.
				valueString = valueString.concat(
						((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
			} else {
				valueString = valueString.concat("$,");
			}
		}

		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			valueString = valueString.concat("*,");
		} else {
			if (OwnerHistory != null) {
				valueString = valueString.concat(
						((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
			} else {
				valueString = valueString.concat("$,");
			}
		}

		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			valueString = valueString.concat("*,");
		} else {
			if (Name != null) {
				valueString = valueString
						.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
			} else {
				valueString = valueString.concat("$,");
			}
		}

		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			valueString = valueString.concat("*,");
		} else {
			if (Description != null) {
				valueString = valueString
						.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
			} else {
				valueString = valueString.concat("$,");
			}
		}

		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			valueString = valueString.concat("*,");
		} else {
			if (ObjectType != null) {
				valueString = valueString
						.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
			} else {
				valueString = valueString.concat("$,");
			}
		}

		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			valueString = valueString.concat("*,");
		} else {
			if (ObjectPlacement != null) {
				valueString = valueString.concat(((RootInterface) ObjectPlacement)
						.getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
			} else {
				valueString = valueString.concat("$,");
			}
		}

		if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
			valueString = valueString.concat("*,");
		} else {
			if (Representation != null) {
				valueString = valueString.concat(((RootInterface) Representation)
						.getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
			} else {
				valueString = valueString.concat("$,");
			}
		}

		if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
			valueString = valueString.concat("*,");
		} else {
			if (Tag != null) {
				valueString = valueString
						.concat(((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
			} else {
				valueString = valueString.concat("$,");
			}
		}

		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			// The last attribute closes the entity with ");" instead of a comma, whichever of the
			// three branches runs.
			valueString = valueString.concat("*);");
		} else {
			if (PredefinedType != null) {
				valueString = valueString.concat(((RootInterface) PredefinedType)
						.getStepParameter(IfcCompressorTypeEnum.class.isInterface()) + ");");
			} else {
				valueString = valueString.concat("$);");
			}
		}

		return valueString;
	}

	@Override
	public String getStepParameter(boolean typedParameter) {
		// Other lines refer to this entity by its line number alone, so the typed flag is ignored.
		return "#" + stepLineNumber;
	}

	@Override
	public int getStepLineNumber() {
		return this.stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Set method for attribute PredefinedType
	 * 
	 * @param value New value of the attribute
	 */
	public void setPredefinedType(IfcCompressorTypeEnum value) {
		// Only this setter fires an event here; the constructors, setParameters and initialize(ArrayList)
		// assign silently.
		this.PredefinedType = value;
		// Notification happens after the assignment, so listeners read the new value.
		fireChangeEvent();
	}

	/**
	 * Get method for attribute PredefinedType
	 * 
	 * @return Value of the attribute
	 */
	public IfcCompressorTypeEnum getPredefinedType() {
		return this.PredefinedType;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport = new AttributeCheckReport();
		// GlobalId is the only attribute this check treats as demanded; the report marks it as
		// missing when it is null.
		checkReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
		return checkReport;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		this.attributes = attributes;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributes;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			// A capacity of 1 with load factor 1.0 keeps the table minimal for a single listener;
			// it grows when a second listener is added.
			listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		}
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			return;
		}
		listeners.remove(listener);
		// Resetting the set to null keeps fireChangeEvent's null check as the single test for "no
		// listeners".
		if (listeners.size() == 0) {
			listeners = null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if (listeners == null) {
			return;
		}
		// This loop iterates over the live set, so a listener that adds or removes listeners
		// during its callback causes a ConcurrentModificationException from HashSet.
		for (ObjectChangeListener listener : listeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone() {
		// The copy starts with no listeners and a stepLineNumber of 0. Every non-null attribute,
		// including the placement and representation, is cloned before it is set on the copy.
		IfcCompressor copy = new IfcCompressor();

		if (this.GlobalId != null) {
			copy.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
		}
		if (this.OwnerHistory != null) {
			copy.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
		}
		if (this.Name != null) {
			copy.setName((IfcLabel) this.Name.clone());
		}
		if (this.Description != null) {
			copy.setDescription((IfcText) this.Description.clone());
		}
		if (this.ObjectType != null) {
			copy.setObjectType((IfcLabel) this.ObjectType.clone());
		}
		if (this.ObjectPlacement != null) {
			copy.setObjectPlacement((IfcObjectPlacement) this.ObjectPlacement.clone());
		}
		if (this.Representation != null) {
			copy.setRepresentation((IfcProductRepresentation) this.Representation.clone());
		}
		if (this.Tag != null) {
			copy.setTag((IfcIdentifier) this.Tag.clone());
		}
		if (this.PredefinedType != null) {
			copy.setPredefinedType((IfcCompressorTypeEnum) this.PredefinedType.clone());
		}
		return copy;
	}

	@Override
	public Object shallowCopy() {
		// The copy shares the same attribute objects as this instance; changing one of them shows
		// in both.
		IfcCompressor copy = new IfcCompressor();

		if (this.GlobalId != null) {
			copy.setGlobalId(this.GlobalId);
		}
		if (this.OwnerHistory != null) {
			copy.setOwnerHistory(this.OwnerHistory);
		}
		if (this.Name != null) {
			copy.setName(this.Name);
		}
		if (this.Description != null) {
			copy.setDescription(this.Description);
		}
		if (this.ObjectType != null) {
			copy.setObjectType(this.ObjectType);
		}
		if (this.ObjectPlacement != null) {
			copy.setObjectPlacement(this.ObjectPlacement);
		}
		if (this.Representation != null) {
			copy.setRepresentation(this.Representation);
		}
		if (this.Tag != null) {
			copy.setTag(this.Tag);
		}
		if (this.PredefinedType != null) {
			copy.setPredefinedType(this.PredefinedType);
		}
		return copy;
	}

	@Override
	public String toString() {
		// Produces, for example, "#42 IfcCompressor"; getSimpleName reports a subclass's own name
		// when called on a subclass.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		return "IfcCompressor";
	}
}
