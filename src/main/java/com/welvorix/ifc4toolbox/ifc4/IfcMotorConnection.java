/*
 * Models an IFC4 motor connection occurrence with nine attributes, eight of them fields inherited
 * from the superclass and PredefinedType declared here. Values come in through the full
 * constructor, setParameters or the package-private initialize, which reads a positional list.
 * Each of these routes ends in linkInverses, which records this object in the inverse sets of the
 * objects it references. getStepLine writes the attributes in that same positional order as one
 * STEP line, while getStepParameter gives only the #number that other entities use to refer to it.
 * Change listeners are created lazily and are notified only by setPredefinedType.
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
 * Occurrence entity written as IFCMOTORCONNECTION with nine attributes. Attributes are matched by
 * position, so the order in attributeNames, getNonInverseAttributeClasses(), initialize(ArrayList) and getStepLine must stay the same.
 */
public class IfcMotorConnection extends IfcEnergyConversionDevice implements ClassInterface {

	/**
	 * Holds type names, not attribute names, one per position, and is returned by
	 * getNonInverseAttributeTypes; IfcLabel appears at positions 2 and 4 (Name and ObjectType), so
	 * a type name alone does not identify a position.
	 */
	private static final String[] attributeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel",
			"IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier",
			"IfcMotorConnectionTypeEnum" };

	/**
	 * Raw parameter list stored by setStepParameter and handed back unchanged by
	 * getStepParameter(); nothing else in this class reads it.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Stays null until the first listener is added, and becomes null again when the last one is
	 * removed, on removeAllObjectChangeListeners or on destruct; null therefore means no
	 * listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * The number after # in both getStepLine and getStepParameter; it is 0 until setStepLineNumber
	 * runs, so an unnumbered object prints as #0.
	 */
	protected int stepLineNumber;

	protected IfcMotorConnectionTypeEnum PredefinedType;

	public IfcMotorConnection() {
	}

	public IfcMotorConnection(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name,
			IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement,
			IfcProductRepresentation Representation, IfcIdentifier Tag,
			IfcMotorConnectionTypeEnum PredefinedType) {

		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;

		// Linking here means the referenced placement and shape already list this object when the
		// constructor returns.
		linkInverses();
	}

	/**
	 * Overwrites all nine fields, including nulls, and fires no change event, unlike
	 * setPredefinedType; linkInverses only adds this object to the sets of the new values.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name,
			IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement,
			IfcProductRepresentation Representation, IfcIdentifier Tag,
			IfcMotorConnectionTypeEnum PredefinedType) {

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
	 * Package-Private method for setting constraint free attributes.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> p) {
		// p must hold at least nine entries in attributeNames order: a shorter list throws
		// IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException at
		// its cast, leaving earlier fields already assigned.
		GlobalId = (IfcGloballyUniqueId) p.get(0);
		OwnerHistory = (IfcOwnerHistory) p.get(1);
		Name = (IfcLabel) p.get(2);
		Description = (IfcText) p.get(3);
		ObjectType = (IfcLabel) p.get(4);
		ObjectPlacement = (IfcObjectPlacement) p.get(5);
		Representation = (IfcProductRepresentation) p.get(6);
		Tag = (IfcIdentifier) p.get(7);
		PredefinedType = (IfcMotorConnectionTypeEnum) p.get(8);

		linkInverses();
	}

	@Override
	final void destruct() {
		// The superclass teardown runs first, then the listener set is dropped so no further
		// events reach old listeners.
		super.destruct();
		listeners = null;
	}

	/**
	 * Creates each inverse SET on demand before adding to it. The representation is linked only
	 * when it is an IfcProductDefinitionShape; any other IfcProductRepresentation gets no
	 * back-reference.
	 */
	private void linkInverses() {
		if (ObjectPlacement != null) {
			if (ObjectPlacement.PlacesObject_Inverse == null) {
				ObjectPlacement.PlacesObject_Inverse = new SET<>();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}

		if (Representation != null) {
			if (Representation instanceof IfcProductDefinitionShape) {
				if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) {
					((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<>();
				}
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
			}
		}
	}

	@Override
	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// A new array is built on each call, and its order must match attributeNames position by
		// position.
		return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class,
				IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class,
				IfcMotorConnectionTypeEnum.class };
	}

	/**
	 * Returns all derived attributes which are redeclared
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Always empty, so the "*" branch in getStepLine is never taken for this class; a fresh
		// set is built for each of the nine checks.
		return new HashSet<String>();
	}

	/**
	 * Returns an String in STEP-File format representing this class
	 */
	@Override
	public String getStepLine() {
		// Example: with stepLineNumber 42 and only GlobalId set, the result is "#42=
		// IFCMOTORCONNECTION(" followed by the GlobalId parameter, eight "$" fields separated by
		// commas and ");".
		String data = "#" + stepLineNumber + "= ";
		data += "IFCMOTORCONNECTION(";

		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			data += "*,";
		} else if (GlobalId == null) {
			data += "$,";
		} else {
			// The flag passed on is whether the declared attribute type is an interface, which the
			// callee receives as its localKeyword argument.
			data += ((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		}

		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			data += "*,";
		} else if (OwnerHistory == null) {
			data += "$,";
		} else {
			data += ((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		}

		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			data += "*,";
		} else if (Name == null) {
			data += "$,";
		} else {
			data += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		}

		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			data += "*,";
		} else if (Description == null) {
			data += "$,";
		} else {
			data += ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",";
		}

		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			data += "*,";
		} else if (ObjectType == null) {
			data += "$,";
		} else {
			data += ((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
		}

		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			data += "*,";
		} else if (ObjectPlacement == null) {
			data += "$,";
		} else {
			data += ((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
		}

		if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
			data += "*,";
		} else if (Representation == null) {
			data += "$,";
		} else {
			data += ((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface())
					+ ",";
		}

		if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
			data += "*,";
		} else if (Tag == null) {
			data += "$,";
		} else {
			data += ((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		}

		// The last attribute closes the line with ");" instead of a comma.
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			data += "*);";
		} else if (PredefinedType == null) {
			data += "$);";
		} else {
			data += ((RootInterface) PredefinedType).getStepParameter(IfcMotorConnectionTypeEnum.class.isInterface())
					+ ");";
		}

		return data;
	}

	/**
	 * Returns the STEP-File format String representation of this object
	 */
	@Override
	public String getStepParameter(boolean localKeyword) {
		// Other entities embed only this reference, so the stepLineNumber must be set before they
		// are written.
		return "#" + stepLineNumber;
	}

	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int i) {
		stepLineNumber = i;
	}

	public void setPredefinedType(IfcMotorConnectionTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;

		// Only this setter notifies listeners; the constructor, setParameters and initialize
		// assign PredefinedType silently.
		fireChangeEvent();
	}

	public IfcMotorConnectionTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	/**
	 * Checks all demanded attributes.
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();

		// Only GlobalId is demanded here; a null PredefinedType passes this check.
		report.addDemandedAttribute("GlobalId", GlobalId != null);

		return report;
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
			// Capacity 1 with load factor 1 keeps the set minimal for the common single-listener
			// case.
			listeners = new HashSet<ObjectChangeListener>(1, 1f);
		}

		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			return;
		}

		listeners.remove(listener);

		// The emptied set is released so that fireChangeEvent returns at its null check.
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

		for (ObjectChangeListener listener : listeners) {
			// The set is iterated directly, so a callback must not add or remove listeners on this
			// object, or the HashSet iterator throws ConcurrentModificationException; notification
			// order is unspecified.
			listener.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone() {
		// Each non-null attribute is cloned and set through the setters, and null ones are
		// skipped. The copy keeps stepLineNumber 0 and no listeners, so setPredefinedType on it
		// notifies nobody.
		IfcMotorConnection copy = new IfcMotorConnection();

		if (GlobalId != null) {
			copy.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		}

		if (OwnerHistory != null) {
			copy.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		}

		if (Name != null) {
			copy.setName((IfcLabel) Name.clone());
		}

		if (Description != null) {
			copy.setDescription((IfcText) Description.clone());
		}

		if (ObjectType != null) {
			copy.setObjectType((IfcLabel) ObjectType.clone());
		}

		if (ObjectPlacement != null) {
			copy.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
		}

		if (Representation != null) {
			copy.setRepresentation((IfcProductRepresentation) Representation.clone());
		}

		if (Tag != null) {
			copy.setTag((IfcIdentifier) Tag.clone());
		}

		if (PredefinedType != null) {
			copy.setPredefinedType((IfcMotorConnectionTypeEnum) PredefinedType.clone());
		}

		return copy;
	}

	@Override
	public Object shallowCopy() {
		// Goes through the same setters but shares every attribute object with the original, so
		// changes made inside a shared value appear in both.
		IfcMotorConnection copy = new IfcMotorConnection();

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

	@Override
	public String toString() {
		// getSimpleName reflects the runtime class, while getClassName returns a fixed string.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		return "IfcMotorConnection";
	}
}
