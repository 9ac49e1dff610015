/*
 * Models an action request entity with nine attributes, six assigned from the parent and three
 * declared here, and writes it as one STEP line. Parsing fills the fields by position through
 * initialize, whose list order must match attributeNames and getNonInverseAttributeClasses;
 * getStepLine walks the same order when writing. Other entities refer to it by its line number
 * alone. Setters for the three own attributes notify registered listeners, while constructors,
 * setParameters and initialize assign without notifying. clone copies attribute values deeply and
 * shallowCopy shares them; neither carries over the line number, the raw attribute list or the
 * listeners.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcActionRequest extends IfcControl implements ClassInterface {

	/**
	 * One type name per attribute, in the same order as the constructor parameters and getNonInverseAttributeClasses().
	 */
	private final static String[] attributeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel",
			"IfcText", "IfcLabel", "IfcIdentifier",
			"IfcActionRequestTypeEnum", "IfcLabel",
			"IfcText" };
	/**
	 * Raw attribute list, stored by setStepParameter and returned by getStepParameter().
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created on first registration and set back to null when it empties, so null means no
	 * listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Number after # in this entity's STEP line; it is 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcActionRequestTypeEnum PredefinedType;
	protected IfcLabel Status;
	protected IfcText LongDescription;

	public IfcActionRequest() {

	}

	/**
	 * Assigns all nine attributes directly and fires no change event; a null argument leaves that
	 * attribute unset, written as $.
	 */
	public IfcActionRequest(IfcGloballyUniqueId GlobalId,
			IfcOwnerHistory OwnerHistory,
			IfcLabel Name,
			IfcText Description,
			IfcLabel ObjectType,
			IfcIdentifier Identification,
			IfcActionRequestTypeEnum PredefinedType,
			IfcLabel Status,
			IfcText LongDescription) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.Identification = Identification;
		this.PredefinedType = PredefinedType;
		this.Status = Status;
		this.LongDescription = LongDescription;
	}

	/**
	 * Makes the same assignments as the constructor, also without change events, so listeners are
	 * not told of these changes.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,
			IfcOwnerHistory OwnerHistory,
			IfcLabel Name,
			IfcText Description,
			IfcLabel ObjectType,
			IfcIdentifier Identification,
			IfcActionRequestTypeEnum PredefinedType,
			IfcLabel Status,
			IfcText LongDescription) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.Identification = Identification;
		this.PredefinedType = PredefinedType;
		this.Status = Status;
		this.LongDescription = LongDescription;
	}

	/**
	 * Reads the list strictly by position, GlobalId first. The list needs at least nine entries,
	 * and each entry must match the type of its slot or get/cast throws. A null entry leaves that
	 * attribute unset.
	 */
	void initialize(ArrayList<CloneableObject> theAttributes) {
		int i = 0;
		GlobalId = (IfcGloballyUniqueId) theAttributes.get(i++);
		OwnerHistory = (IfcOwnerHistory) theAttributes.get(i++);
		Name = (IfcLabel) theAttributes.get(i++);
		Description = (IfcText) theAttributes.get(i++);
		ObjectType = (IfcLabel) theAttributes.get(i++);
		Identification = (IfcIdentifier) theAttributes.get(i++);
		PredefinedType = (IfcActionRequestTypeEnum) theAttributes.get(i++);
		Status = (IfcLabel) theAttributes.get(i++);
		LongDescription = (IfcText) theAttributes.get(i++);
	}

	/**
	 * Calls super.destruct(), then drops every listener.
	 */
	void destruct() {
		super.destruct();
		listeners = null;
	}

	String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	Class<?>[] getNonInverseAttributeClasses() {
		// Builds a new array on each call, index-aligned with attributeNames.
		return new Class[] { IfcGloballyUniqueId.class,
				IfcOwnerHistory.class,
				IfcLabel.class,
				IfcText.class,
				IfcLabel.class,
				IfcIdentifier.class,
				IfcActionRequestTypeEnum.class,
				IfcLabel.class,
				IfcText.class };
	}

	/**
	 * Empty here, so getStepLine never writes * for this class itself; an override that names an
	 * attribute turns that slot into *.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	public String getStepLine() {
		// For stepLineNumber 12 with only GlobalId set, this yields #12=
		// IFCACTIONREQUEST(<GlobalId>,$,$,$,$,$,$,$,$); with eight $ for the unset attributes.
		String returnvalue = "#" + stepLineNumber + "= ";
		returnvalue += "IFCACTIONREQUEST(";

		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			returnvalue += "*,";
		} else {
			if (GlobalId != null) {
				// The flag is whether the declared attribute type is an interface, and it decides
				// whether the value adds its own type label.
				returnvalue += ((RootInterface) GlobalId)
						.getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
			} else {
				returnvalue += "$,";
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			returnvalue += "*,";
		} else {
			if (OwnerHistory != null) {
				returnvalue += ((RootInterface) OwnerHistory)
						.getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
			} else {
				returnvalue += "$,";
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			returnvalue += "*,";
		} else {
			if (Name != null) {
				returnvalue += ((RootInterface) Name)
						.getStepParameter(IfcLabel.class.isInterface()) + ",";
			} else {
				returnvalue += "$,";
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			returnvalue += "*,";
		} else {
			if (Description != null) {
				returnvalue += ((RootInterface) Description)
						.getStepParameter(IfcText.class.isInterface()) + ",";
			} else {
				returnvalue += "$,";
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			returnvalue += "*,";
		} else {
			if (ObjectType != null) {
				returnvalue += ((RootInterface) ObjectType)
						.getStepParameter(IfcLabel.class.isInterface()) + ",";
			} else {
				returnvalue += "$,";
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Identification")) {
			returnvalue += "*,";
		} else {
			if (Identification != null) {
				returnvalue += ((RootInterface) Identification)
						.getStepParameter(IfcIdentifier.class.isInterface()) + ",";
			} else {
				returnvalue += "$,";
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			returnvalue += "*,";
		} else {
			if (PredefinedType != null) {
				returnvalue += ((RootInterface) PredefinedType)
						.getStepParameter(IfcActionRequestTypeEnum.class.isInterface()) + ",";
			} else {
				returnvalue += "$,";
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Status")) {
			returnvalue += "*,";
		} else {
			if (Status != null) {
				returnvalue += ((RootInterface) Status)
						.getStepParameter(IfcLabel.class.isInterface()) + ",";
			} else {
				returnvalue += "$,";
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("LongDescription")) {
			// The last attribute closes the list with ); instead of a trailing comma.
			returnvalue += "*);";
		} else {
			if (LongDescription != null) {
				returnvalue += ((RootInterface) LongDescription)
						.getStepParameter(IfcText.class.isInterface()) + ");";
			} else {
				returnvalue += "$);";
			}
		}
		return returnvalue;
	}

	public String getStepParameter(boolean typeAssignmentRequired) {
		// A reference always renders as #n and ignores the flag, because the entity is written by
		// its line number wherever it is used.
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	void setStepLineNumber(int thestepLineNumber) {
		stepLineNumber = thestepLineNumber;
	}

	public void setPredefinedType(IfcActionRequestTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}

	public IfcActionRequestTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	public void setStatus(IfcLabel Status) {
		this.Status = Status;
		fireChangeEvent();
	}

	public IfcLabel getStatus() {
		return Status;
	}

	public void setLongDescription(IfcText LongDescription) {
		this.LongDescription = LongDescription;
		fireChangeEvent();
	}

	public IfcText getLongDescription() {
		return LongDescription;
	}

	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// Only GlobalId is checked as required; the other attributes may stay null.
		report.addDemandedAttribute("GlobalId", (GlobalId != null));
		return report;
	}

	void setStepParameter(ArrayList<CloneableObject> theAttributes) {
		attributes = theAttributes;
	}

	ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}

	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			// Capacity 1 and load factor 1 keep the set small for the usual single listener; a
			// listener already present is not added twice.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			return;
		}
		listeners.remove(listener);
		// Dropping the empty set keeps null as the only no-listener state, which is what
		// fireChangeEvent tests.
		if (listeners.size() == 0) {
			listeners = null;
		}
	}

	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	protected void fireChangeEvent() {
		if (listeners == null) {
			return;
		}
		// Iterates the live set, so a listener must not add or remove listeners on this object
		// during the callback.
		for (ObjectChangeListener listener : listeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	public Object clone() {
		// The fresh object has no listeners, so its own setters below notify no one. Referenced
		// entities such as OwnerHistory are cloned too rather than shared.
		IfcActionRequest newObject = new IfcActionRequest();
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
		if (Identification != null) {
			newObject.setIdentification((IfcIdentifier) Identification.clone());
		}
		if (PredefinedType != null) {
			newObject.setPredefinedType((IfcActionRequestTypeEnum) PredefinedType.clone());
		}
		if (Status != null) {
			newObject.setStatus((IfcLabel) Status.clone());
		}
		if (LongDescription != null) {
			newObject.setLongDescription((IfcText) LongDescription.clone());
		}
		return newObject;
	}

	public Object shallowCopy() {
		// The copy shares the same attribute objects with this instance, so a mutation of a shared
		// value shows through both.
		IfcActionRequest newObject = new IfcActionRequest();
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
		if (Identification != null) {
			newObject.setIdentification(Identification);
		}
		if (PredefinedType != null) {
			newObject.setPredefinedType(PredefinedType);
		}
		if (Status != null) {
			newObject.setStatus(Status);
		}
		if (LongDescription != null) {
			newObject.setLongDescription(LongDescription);
		}
		return newObject;
	}

	public String toString() {
		// Uses the runtime class name, so a subclass prints its own name; for example, #12
		// IfcActionRequest.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcActionRequest";
	}

}
