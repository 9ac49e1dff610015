/*
 * Models an IFC4 motor connection type with ten attributes, nine of them fields inherited from the
 * superclass and PredefinedType declared here. The full constructor, setParameters and the
 * package-private initialize all assign fields in one fixed positional order and then call
 * linkInverses, which adds this object to the DefinesType_Inverse set of each property set
 * definition in HasPropertySets. getStepLine writes the attributes as one STEP line in that same
 * order, and the two collection attributes are serialized by the collections themselves.
 * checkDemandedAttributes requires both GlobalId and PredefinedType. Change listeners are kept
 * lazily and are fired only by setPredefinedType.
 */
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
 * Type entity written as IFCMOTORCONNECTIONTYPE with ten attributes. Attributes are matched by
 * position, so the order in attributeNames, getNonInverseAttributeClasses(), initialize(ArrayList) and getStepLine must stay the same.
 */
public class IfcMotorConnectionType extends IfcEnergyConversionDeviceType implements ClassInterface {

	/**
	 * Collection positions are named with their element type, while getNonInverseAttributeClasses() lists only SET and LIST
	 * for them.
	 */
	private static final String[] attributeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText",
			"IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel",
			"IfcMotorConnectionTypeEnum" };

	/**
	 * setStepParameter stores this list and getStepParameter() returns it; no other member of this
	 * class uses it.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Null means no listeners. Adding the first listener creates the set; removing the last,
	 * removeAllObjectChangeListeners and destruct all reset it to null.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Defaults to 0 and is set only through setStepLineNumber; it is printed after # both in this
	 * entity's own line and in references to it.
	 */
	protected int stepLineNumber;

	protected IfcMotorConnectionTypeEnum PredefinedType;

	public IfcMotorConnectionType() {
	}

	public IfcMotorConnectionType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name,
			IfcText Description, IfcIdentifier ApplicableOccurrence,
			SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag,
			IfcLabel ElementType, IfcMotorConnectionTypeEnum PredefinedType) {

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

		// The property sets passed in learn of this type before the constructor returns.
		linkInverses();
	}

	/**
	 * Replaces all ten fields and relinks without notifying listeners; earlier property sets keep
	 * their entry for this object, because linkInverses only adds.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name,
			IfcText Description, IfcIdentifier ApplicableOccurrence,
			SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag,
			IfcLabel ElementType, IfcMotorConnectionTypeEnum PredefinedType) {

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

		linkInverses();
	}

	/**
	 * Package-Private method for setting constraint free attributes.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> p) {
		// Positions 5 and 6 are unchecked casts to SET and LIST: their element types are not
		// verified here, so a wrong element in HasPropertySets surfaces as a ClassCastException in
		// the linkInverses loop. A list shorter than ten entries throws IndexOutOfBoundsException.
		GlobalId = (IfcGloballyUniqueId) p.get(0);
		OwnerHistory = (IfcOwnerHistory) p.get(1);
		Name = (IfcLabel) p.get(2);
		Description = (IfcText) p.get(3);
		ApplicableOccurrence = (IfcIdentifier) p.get(4);
		HasPropertySets = (SET<IfcPropertySetDefinition>) p.get(5);
		RepresentationMaps = (LIST<IfcRepresentationMap>) p.get(6);
		Tag = (IfcLabel) p.get(7);
		ElementType = (IfcLabel) p.get(8);
		PredefinedType = (IfcMotorConnectionTypeEnum) p.get(9);

		linkInverses();
	}

	@Override
	final void destruct() {
		// Listeners are cleared after the superclass teardown completes.
		super.destruct();
		listeners = null;
	}

	/**
	 * Only HasPropertySets is linked; RepresentationMaps gets no back-reference here. A null set
	 * is skipped, an empty one adds nothing, and each member's inverse SET is created on first
	 * use.
	 */
	private void linkInverses() {
		if (HasPropertySets != null) {
			for (IfcPropertySetDefinition memberObject : HasPropertySets) {
				if (memberObject.DefinesType_Inverse == null) {
					memberObject.DefinesType_Inverse = new SET<>();
				}
				memberObject.DefinesType_Inverse.add(this);
			}
		}
	}

	@Override
	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// The collection positions appear only as SET.class and LIST.class, so their element types
		// are known only from attributeNames.
		return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class,
				IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class,
				IfcMotorConnectionTypeEnum.class };
	}

	/**
	 * Returns all derived attributes which are redeclared
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Empty, so every attribute is written as a value or "$", never "*".
		return new HashSet<String>();
	}

	/**
	 * Returns an String in STEP-File format representing this class
	 */
	@Override
	public String getStepLine() {
		// Example: with stepLineNumber 7 and only GlobalId and PredefinedType set, the result is
		// "#7= IFCMOTORCONNECTIONTYPE(", the GlobalId parameter, eight comma-separated "$" fields,
		// the enum parameter and ");".
		String data = "#" + stepLineNumber + "= ";
		data += "IFCMOTORCONNECTIONTYPE(";

		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			data += "*,";
		} else if (GlobalId == null) {
			data += "$,";
		} else {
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

		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
			data += "*,";
		} else if (ApplicableOccurrence == null) {
			data += "$,";
		} else {
			data += ((RootInterface) ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		}

		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
			data += "*,";
		} else if (HasPropertySets == null) {
			data += "$,";
		} else {
			// For collections, the interface flag is taken from the element type rather than from
			// SET, and the collection writes its own members.
			data += ((RootInterface) HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())
					+ ",";
		}

		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
			data += "*,";
		} else if (RepresentationMaps == null) {
			data += "$,";
		} else {
			data += ((RootInterface) RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())
					+ ",";
		}

		if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
			data += "*,";
		} else if (Tag == null) {
			data += "$,";
		} else {
			data += ((RootInterface) Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
		}

		if (getRedefinedDerivedAttributeTypes().contains("ElementType")) {
			data += "*,";
		} else if (ElementType == null) {
			data += "$,";
		} else {
			data += ((RootInterface) ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
		}

		// PredefinedType is the tenth and final attribute, so it ends the line with ");".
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
		// References from other entities use just #number.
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

		// Listeners learn only of changes made through this setter.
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

		report.addDemandedAttribute("GlobalId", GlobalId != null);
		// Unlike the occurrence class, this type also demands PredefinedType, so a report for an
		// object without it flags that attribute.
		report.addDemandedAttribute("PredefinedType", PredefinedType != null);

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
			// Sized for one listener, which is the usual case.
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

		// Resetting to null lets fireChangeEvent skip iteration once no listeners remain.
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
			// Callbacks must not change this object's listener set while this loop runs, because
			// the HashSet would throw ConcurrentModificationException.
			listener.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone() {
		// Every non-null attribute, including both collections, is replaced by its own clone()
		// result through the setters. The new object has stepLineNumber 0 and no listeners.
		IfcMotorConnectionType copy = new IfcMotorConnectionType();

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

		if (ApplicableOccurrence != null) {
			copy.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
		}

		if (HasPropertySets != null) {
			copy.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets.clone());
		}

		if (RepresentationMaps != null) {
			copy.setRepresentationMaps((LIST<IfcRepresentationMap>) RepresentationMaps.clone());
		}

		if (Tag != null) {
			copy.setTag((IfcLabel) Tag.clone());
		}

		if (ElementType != null) {
			copy.setElementType((IfcLabel) ElementType.clone());
		}

		if (PredefinedType != null) {
			copy.setPredefinedType((IfcMotorConnectionTypeEnum) PredefinedType.clone());
		}

		return copy;
	}

	@Override
	public Object shallowCopy() {
		// The copy holds the same collection objects as the original, so adding to HasPropertySets
		// or RepresentationMaps through either object changes both.
		IfcMotorConnectionType copy = new IfcMotorConnectionType();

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

		if (ApplicableOccurrence != null) {
			copy.setApplicableOccurrence(ApplicableOccurrence);
		}

		if (HasPropertySets != null) {
			copy.setHasPropertySets(HasPropertySets);
		}

		if (RepresentationMaps != null) {
			copy.setRepresentationMaps(RepresentationMaps);
		}

		if (Tag != null) {
			copy.setTag(Tag);
		}

		if (ElementType != null) {
			copy.setElementType(ElementType);
		}

		if (PredefinedType != null) {
			copy.setPredefinedType(PredefinedType);
		}

		return copy;
	}

	@Override
	public String toString() {
		// Built from getStepLineNumber and the runtime simple class name, for example "#7
		// IfcMotorConnectionType".
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		return "IfcMotorConnectionType";
	}
}
