/*
 * Models a filter product: eight inherited product attributes plus a filter type value, in the
 * order used by the reader and the writer. The constructor, setParameters and initialize all
 * assign every field and then call linkInverses, so the placement and the shape definition list
 * this filter among their products. getStepLine writes the nine attributes as one STEP instance
 * line, which other lines reference as "#n". Only the PredefinedType setter is declared here. It,
 * like the listener methods, notifies ObjectChangeListeners, and clone and shallowCopy rebuild the
 * object through setters.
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
 * Filter product. The inherited attributes are assigned directly, and the constructor,
 * setParameters and initialize then register this object as a back reference.
 */
public class IfcFilter extends IfcFlowTreatmentDevice implements ClassInterface {
	/**
	 * Type names in attribute order, matching index for index getNonInverseAttributeClasses and
	 * initialize. IfcLabel appears twice, once for Name and once for ObjectType.
	 */
	private static final String[] attributeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel",
			"IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier",
			"IfcFilterTypeEnum" };
	/**
	 * Raw attribute values stored by setStepParameter and handed back by getStepParameter.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Stays null until a listener is added and is reset to null when the last one is removed or on
	 * destruct.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;
	/**
	 * Number behind the "#n" reference; it defaults to 0 and neither copy method copies it.
	 */
	protected int stepLineNumber;
	/**
	 * The one attribute this class declares. The other eight are inherited fields assigned
	 * directly.
	 */
	protected IfcFilterTypeEnum PredefinedType;

	public IfcFilter() {
	}

	/**
	 * Assigns every field before linking, because linkInverses reads ObjectPlacement and
	 * Representation.
	 */
	public IfcFilter(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description,
			IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation,
			IfcIdentifier Tag, IfcFilterTypeEnum PredefinedType) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		linkInverses();
	}

	/**
	 * Re-links with the new values but fires no change event. Objects referenced by earlier values
	 * are not touched here.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name,
			IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement,
			IfcProductRepresentation Representation, IfcIdentifier Tag, IfcFilterTypeEnum PredefinedType) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		linkInverses();
	}

	/**
	 * Needs at least nine values in attribute order, with index 8 holding the filter type. A
	 * shorter list or a value of the wrong type throws before linkInverses runs.
	 */
	final void initialize(ArrayList<CloneableObject> attributeValueList) {
		GlobalId = (IfcGloballyUniqueId) attributeValueList.get(0);
		OwnerHistory = (IfcOwnerHistory) attributeValueList.get(1);
		Name = (IfcLabel) attributeValueList.get(2);
		Description = (IfcText) attributeValueList.get(3);
		ObjectType = (IfcLabel) attributeValueList.get(4);
		ObjectPlacement = (IfcObjectPlacement) attributeValueList.get(5);
		Representation = (IfcProductRepresentation) attributeValueList.get(6);
		Tag = (IfcIdentifier) attributeValueList.get(7);
		PredefinedType = (IfcFilterTypeEnum) attributeValueList.get(8);
		linkInverses();
	}

	/**
	 * Runs the superclass cleanup and then drops the listener set.
	 */
	final void destruct() {
		super.destruct();
		changeListeners = null;
	}

	/**
	 * Adds this filter to the placement's PlacesObject_Inverse set and creates that set if it is
	 * null. A null placement is skipped.
	 */
	private void linkInverses() {
		if (ObjectPlacement != null) {
			if (ObjectPlacement.PlacesObject_Inverse == null) {
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only a representation that is an IfcProductDefinitionShape has a ShapeOfProduct_Inverse
		// set to update. Any other representation is left unlinked.
		if (Representation != null && Representation instanceof IfcProductDefinitionShape) {
			if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) {
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class,
				IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class,
				IfcFilterTypeEnum.class };
	}

	/**
	 * Returns a new empty set on each call, so as written here no attribute is emitted as "*".
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	/**
	 * Writes the attributes in constructor order, each as "*", "$" or its step parameter. For
	 * example, with stepLineNumber 42 and only GlobalId set, the result is "#42=
	 * IFCFILTER(g,$,$,$,$,$,$,$,$);", where g is the GlobalId's parameter text followed by eight
	 * "$" values.
	 */
	public String getStepLine() {
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCFILTER(");

		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (GlobalId != null) {
				stepLine = stepLine
						.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())
								+ ",");
			} else {
				stepLine = stepLine.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (OwnerHistory != null) {
				stepLine = stepLine
						.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())
								+ ",");
			} else {
				stepLine = stepLine.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (Name != null) {
				stepLine = stepLine.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
			} else {
				stepLine = stepLine.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (Description != null) {
				stepLine = stepLine
						.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
			} else {
				stepLine = stepLine.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (ObjectType != null) {
				stepLine = stepLine
						.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
			} else {
				stepLine = stepLine.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (ObjectPlacement != null) {
				stepLine = stepLine.concat(((RootInterface) ObjectPlacement)
						.getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
			} else {
				stepLine = stepLine.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (Representation != null) {
				stepLine = stepLine.concat(((RootInterface) Representation)
						.getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
			} else {
				stepLine = stepLine.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (Tag != null) {
				stepLine = stepLine.concat(((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
			} else {
				stepLine = stepLine.concat("$,");
			}
		}
		// PredefinedType is the last attribute, so each of its branches closes the line with ");"
		// instead of a comma.
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			stepLine = stepLine.concat("*);");
		} else {
			if (PredefinedType != null) {
				stepLine = stepLine.concat(((RootInterface) PredefinedType)
						.getStepParameter(IfcFilterTypeEnum.class.isInterface()) + ");");
			} else {
				stepLine = stepLine.concat("$);");
			}
		}
		return stepLine;
	}

	/**
	 * Ignores the embedded flag and returns only the "#n" reference.
	 */
	public String getStepParameter(boolean embedded) {
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int localStepLineNumber) {
		stepLineNumber = localStepLineNumber;
	}

	/**
	 * Fires a change event after assignment. It does not call linkInverses, since the type takes
	 * no part in the inverse links.
	 */
	public void setPredefinedType(IfcFilterTypeEnum localPredefinedType) {
		PredefinedType = localPredefinedType;
		fireChangeEvent();
	}

	public IfcFilterTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	/**
	 * Only GlobalId is demanded, so a filter whose other attributes are all null still passes this
	 * check.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport acr = new AttributeCheckReport();
		acr.addDemandedAttribute("GlobalId", GlobalId != null);
		return acr;
	}

	final void setStepParameter(ArrayList<CloneableObject> list) {
		attributeList = list;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}

	/**
	 * Creates a one-slot set on first use. A listener that is already registered is not added
	 * twice.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null) {
			changeListeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		}
		changeListeners.add(listener);
	}

	/**
	 * Removing from an empty or absent set is a no-op. The set is discarded once it becomes empty.
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null) {
			return;
		}
		changeListeners.remove(listener);
		if (changeListeners.size() == 0) {
			changeListeners = null;
		}
	}

	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}

	/**
	 * Calls every listener with this object. Listeners must not change this object's listener set
	 * during the callback, since the set is iterated directly.
	 */
	protected void fireChangeEvent() {
		if (changeListeners == null) {
			return;
		}
		for (ObjectChangeListener listener : changeListeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Clones each non-null attribute and assigns it through the setters rather than the
	 * constructor, so clone itself never calls linkInverses.
	 */
	public Object clone() {
		IfcFilter newObject = new IfcFilter();
		if (GlobalId != null) {
			newObject.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		}
		if (OwnerHistory != null) {
			newObject.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		}
		if (Name != null) {
			newObject.setName((IfcLabel) Name.clone());
		}
		if (Description != null) {
			newObject.setDescription((IfcText) Description.clone());
		}
		if (ObjectType != null) {
			newObject.setObjectType((IfcLabel) ObjectType.clone());
		}
		if (ObjectPlacement != null) {
			newObject.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
		}
		if (Representation != null) {
			newObject.setRepresentation((IfcProductRepresentation) Representation.clone());
		}
		if (Tag != null) {
			newObject.setTag((IfcIdentifier) Tag.clone());
		}
		if (PredefinedType != null) {
			newObject.setPredefinedType((IfcFilterTypeEnum) PredefinedType.clone());
		}
		return newObject;
	}

	/**
	 * Passes the same attribute objects to the new instance's setters, so both instances share the
	 * placement, representation and other values.
	 */
	public Object shallowCopy() {
		IfcFilter newObject = new IfcFilter();
		if (GlobalId != null) {
			newObject.setGlobalId(GlobalId);
		}
		if (OwnerHistory != null) {
			newObject.setOwnerHistory(OwnerHistory);
		}
		if (Name != null) {
			newObject.setName(Name);
		}
		if (Description != null) {
			newObject.setDescription(Description);
		}
		if (ObjectType != null) {
			newObject.setObjectType(ObjectType);
		}
		if (ObjectPlacement != null) {
			newObject.setObjectPlacement(ObjectPlacement);
		}
		if (Representation != null) {
			newObject.setRepresentation(Representation);
		}
		if (Tag != null) {
			newObject.setTag(Tag);
		}
		if (PredefinedType != null) {
			newObject.setPredefinedType(PredefinedType);
		}
		return newObject;
	}

	/**
	 * For example, line number 7 gives "#7 IfcFilter".
	 */
	public String toString() {
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcFilter";
	}
}
