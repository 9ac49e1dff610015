/*
 * Models one IFC 4 geographic element entity as a STEP record. It has nine attributes: the eight
 * inherited ones plus PredefinedType. The fields are filled by a constructor, setParameters or
 * initialize(ArrayList), and getStepLine() writes them back out as one STEP data line. Each of
 * those fill paths assigns the fields and then calls updateInverses(), which adds this object to
 * the inverse sets of the placement and shape it references. getStepLine() walks the attributes in
 * the order shared with ATTRIBUTE_NAMES and getNonInverseAttributeClasses(), and points at other
 * entities through their "#n" references. A lazily built listener set receives change events from
 * setPredefinedType.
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
 * IFC 4 entity class
 */

public class IfcGeographicElement extends IfcElement implements ClassInterface {

	/**
	 * The entries are type names, not attribute names, listed in attribute order. They must stay
	 * parallel to getNonInverseAttributeClasses() and to the index order read in initialize(ArrayList).
	 */
	private static final String[]  ATTRIBUTE_NAMES = new String[] {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcIdentifier",
		"IfcGeographicElementTypeEnum"
	};
	
	/**
	 * Raw attribute list stored by setStepParameter(ArrayList) and handed back by
	 * getStepParameter(). Nothing else in this class reads it, and initialize(ArrayList) works
	 * from its own argument instead.
	 */
	private ArrayList<CloneableObject>		attributes = null;
	/**
	 * Null whenever there are no listeners: it is created on the first add and dropped again when
	 * the last one is removed, so fireChangeEvent() must test for null first.
	 */
	private HashSet<ObjectChangeListener>	changeListeners = null;

	/**
	 * Number written as "#n" by getStepLine(), getStepParameter(boolean) and toString(). It stays
	 * 0 until setStepLineNumber(int) is called, so number the entity before writing it.
	 */
	protected int						stepLineNumber;
	protected IfcGeographicElementTypeEnum		PredefinedType;

	/* Constructors */

	public IfcGeographicElement() {
		// Leaves every attribute null and registers no inverse links; fill them later through
		// setParameters or initialize(ArrayList).
		super();
	}

	public IfcGeographicElement(
			IfcGloballyUniqueId			GlobalId,
			IfcOwnerHistory				OwnerHistory, 
			IfcLabel					Name, 
			IfcText						Description, 
			IfcLabel					ObjectType, 
			IfcObjectPlacement			ObjectPlacement, 
			IfcProductRepresentation	Representation, 
			IfcIdentifier				Tag, 
			IfcGeographicElementTypeEnum		PredefinedType) {
		// Assigns straight to the inherited fields, so no change event fires for these values.
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		// Must run after every field is set, because it reads ObjectPlacement and Representation.
		updateInverses();
	}

	public void setParameters(
			IfcGloballyUniqueId			GlobalId,
			IfcOwnerHistory				OwnerHistory, 
			IfcLabel					Name, 
			IfcText						Description, 
			IfcLabel					ObjectType, 
			IfcObjectPlacement			ObjectPlacement, 
			IfcProductRepresentation	Representation, 
			IfcIdentifier				Tag, 
			IfcGeographicElementTypeEnum		PredefinedType) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		// updateInverses() only adds this object to inverse sets and removes it from none, even
		// when setParameters is called again with other references.
		updateInverses();
	}

	/* Internal functions */

	final void initialize(
			ArrayList<CloneableObject> attributes
	) {
		// The list must hold at least nine entries in the order of getNonInverseAttributeClasses(). A shorter list throws
		// IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException.
		// Fields are assigned directly, so no change event fires.
		this.GlobalId = ((IfcGloballyUniqueId)attributes.get(0));
		this.OwnerHistory = ((IfcOwnerHistory)attributes.get(1));
		this.Name = ((IfcLabel)attributes.get(2));
		this.Description = ((IfcText)attributes.get(3));
		this.ObjectType = ((IfcLabel)attributes.get(4));
		this.ObjectPlacement = ((IfcObjectPlacement)attributes.get(5));
		this.Representation = ((IfcProductRepresentation)attributes.get(6));
		this.Tag = ((IfcIdentifier)attributes.get(7));
		this.PredefinedType = ((IfcGeographicElementTypeEnum)attributes.get(8));
		updateInverses();
	}

	/**
	 * The parent class tears down first, then every listener is dropped, so no later change event
	 * reaches them.
	 */
	final void destruct() {
		super.destruct();
		this.changeListeners = null;
	}

	/**
	 * The placement's PlacesObject_Inverse gains this object whenever ObjectPlacement is non-null.
	 * The representation's ShapeOfProduct_Inverse gains it only when Representation is an
	 * IfcProductDefinitionShape; other IfcProductRepresentation kinds get no back-link. Each
	 * inverse set is created on first use.
	 */
	private void updateInverses() {
		if (ObjectPlacement != null) {
			if (ObjectPlacement.PlacesObject_Inverse == null) {
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		if (Representation != null && Representation instanceof IfcProductDefinitionShape) {
			if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) {
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	final String[] getNonInverseAttributeTypes() {
		// Returns the shared static array itself, not a copy, so callers must not write into it.
		return IfcGeographicElement.ATTRIBUTE_NAMES;
	}

	final Class<?>[] getNonInverseAttributeClasses(
	) {
		// Builds a new array on every call, so a caller may keep or change the result without
		// affecting this class.
		return new Class<?>[] {
				IfcGloballyUniqueId.class,
				IfcOwnerHistory.class,
				IfcLabel.class,
				IfcText.class,
				IfcLabel.class,
				IfcObjectPlacement.class,
				IfcProductRepresentation.class,
				IfcIdentifier.class,
				IfcGeographicElementTypeEnum.class
		};
	}

	/**
	 * Empty here, so getStepLine() never writes "*" for an attribute of this class; a subclass may
	 * override it to mark attributes as derived. A new set is built on every call, and
	 * getStepLine() calls it once per attribute.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		HashSet<String> derivedTypes = new HashSet<String>();

		return derivedTypes;
	}

	/**
	 * Example: with stepLineNumber 12 and only GlobalId set, the result is "#12=
	 * IFCGEOGRAPHICELEMENT(" followed by the GlobalId parameter and ",$,$,$,$,$,$,$,$);". Null
	 * attributes become "$" and derived ones "*", and only the last attribute ends with ");"
	 * instead of ",". Each value comes from its own getStepParameter, with the declared type's
	 * isInterface() result passed as the embedded flag.
	 */
	public String getStepLine() {
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCGEOGRAPHICELEMENT(");
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) { line = line.concat("*,"); }
		else if (GlobalId != null) {
			line = line.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+ ",");
		} else {
			line = line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) { line = line.concat("*,"); }
		else if (OwnerHistory != null) {
			line = line.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+ ",");
		} else {
			line = line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) { line = line.concat("*,"); }
		else if (Name != null) {
			line = line.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+ ",");
		} else {
			line = line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) { line = line.concat("*,"); }
		else if (Description != null) {
			line = line.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+ ",");
		} else {
			line = line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) { line = line.concat("*,"); }
		else if (ObjectType != null) {
			line = line.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())+ ",");
		} else {
			line = line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) { line = line.concat("*,"); }
		else if (ObjectPlacement != null) {
			line = line.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+ ",");
		} else {
			line = line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Representation")) { line = line.concat("*,"); }
		else if (Representation != null) {
			line = line.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+ ",");
		} else {
			line = line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) { line = line.concat("*,"); }
		else if (Tag != null) {
			line = line.concat(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface())+ ",");
		} else {
			line = line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) { line = line.concat("*);"); }
		else if (PredefinedType != null) {
			line = line.concat(((RootInterface)PredefinedType).getStepParameter(IfcGeographicElementTypeEnum.class.isInterface()) + ");");
		} else {
			line = line.concat("$);");
		}
		return line;
	}

	/**
	 * Ignores the flag and returns only the "#n" reference, which is how another entity's STEP
	 * line points at this one.
	 */
	public String getStepParameter(boolean embedded) {
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int lineNumber) {
		stepLineNumber = lineNumber;
	}

	public void setPredefinedType(
		IfcGeographicElementTypeEnum PredefinedType
	) {
		this.PredefinedType = PredefinedType;
		// In this class only this setter fires a change event. The constructors, setParameters and
		// initialize(ArrayList) do not.
		fireChangeEvent();
	}

	public IfcGeographicElementTypeEnum getPredefinedType(
	) {
		return PredefinedType;
	}

	/**
	 * Only GlobalId is checked, so a null PredefinedType or any other null attribute still passes.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", (GlobalId != null));
		return report;
	}

	final void setStepParameter(
			ArrayList<CloneableObject> attributes
	) {
		this.attributes = attributes;
	}

	final ArrayList<CloneableObject> getStepParameter(
	) {
		return this.attributes;
	}

	/* Change Listeners */

	public void addObjectChangeListener(
			ObjectChangeListener listener
	) {
		if (changeListeners == null) {
			// Capacity 1 with load factor 1 keeps the set small for the usual single listener;
			// adding the same listener twice leaves one entry.
			changeListeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		changeListeners.add(listener);
	}

	public void removeObjectChangeListener(
			ObjectChangeListener listener
	) {
		if (changeListeners == null) {
			return;
		}
		changeListeners.remove(listener);
		// Dropping the empty set restores the null state that fireChangeEvent() and
		// addObjectChangeListener test for.
		if (changeListeners.size() == 0) {
			changeListeners = null;
		}
	}

	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}

	protected void fireChangeEvent() {
		if (changeListeners == null) {
			return;
		}
		// Calls follow HashSet iteration order, which is not fixed. A listener must not add or
		// remove listeners on this object inside its callback, or the iterator throws
		// ConcurrentModificationException.
		Iterator<ObjectChangeListener> iterator = changeListeners.iterator();
		while (iterator.hasNext()) {
			ObjectChangeListener listener = iterator.next();
			listener.ifcModelObjectChange(this);
		}
	}

	/* Cloneable */

	public Object clone() {
		// Each non-null attribute is replaced by its own clone() and null ones are skipped, so
		// they stay null in the copy. The copy starts with step line number 0, no listeners and no
		// stored attribute list.
		IfcGeographicElement copy = new IfcGeographicElement();
		if (GlobalId != null) {
			copy.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		}
		if (OwnerHistory != null) {
			copy.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		}
		if (Name != null) {
			copy.setName((IfcLabel)Name.clone());
		}
		if (Description != null) {
			copy.setDescription((IfcText)Description.clone());
		}
		if (ObjectType != null) {
			copy.setObjectType((IfcLabel)ObjectType.clone());
		}
		if (ObjectPlacement != null) {
			copy.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		}
		if (Representation != null) {
			copy.setRepresentation((IfcProductRepresentation)Representation.clone());
		}
		if (Tag != null) {
			copy.setTag((IfcIdentifier)Tag.clone());
		}
		if (PredefinedType != null) {
			copy.setPredefinedType((IfcGeographicElementTypeEnum)PredefinedType.clone());
		}
		return copy;
	}

	public Object shallowCopy() {
		// Same steps as clone(), but the copy refers to the very same attribute objects, so a
		// change made inside one of them shows through both entities.
		IfcGeographicElement copy = new IfcGeographicElement();
		if (GlobalId != null) {
			copy.setGlobalId(GlobalId);
		}
		if (OwnerHistory != null) {
			copy.setOwnerHistory(OwnerHistory);
		}
		if (Name != null) {
			copy.setName(Name);
		}
		if (Description != null) {
			copy.setDescription(Description);
		}
		if (ObjectType != null) {
			copy.setObjectType(ObjectType);
		}
		if (ObjectPlacement != null) {
			copy.setObjectPlacement(ObjectPlacement);
		}
		if (Representation != null) {
			copy.setRepresentation(Representation);
		}
		if (Tag != null) {
			copy.setTag(Tag);
		}
		if (PredefinedType != null) {
			copy.setPredefinedType(PredefinedType);
		}
		return copy;
	}

	public String toString() {
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcGeographicElement";
	}

}
