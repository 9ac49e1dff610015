/*
 * Models a slab type as a STEP entity with ten attributes: nine inherited from the superclass
 * chain and PredefinedType declared here. Values arrive through the full constructor,
 * setParameters, or initialize from a parsed list. Each of these paths ends by registering this
 * type in the inverse set of every property set in HasPropertySets. getStepLine writes the
 * attributes back as one exchange line numbered by stepLineNumber, and getStepParameter(boolean)
 * yields the "#n" reference used by other entities. setPredefinedType notifies the lazily kept
 * listener set through fireChangeEvent.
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
import java.util.Iterator;

/**
 * Slab type with ten STEP attributes. Index i is the same attribute across attributeTypes,
 * getNonInverseAttributeClasses, initialize and getStepLine.
 */
public class IfcSlabType extends IfcBuildingElementType implements ClassInterface {

	/**
	 * Indices 5 and 6 are aggregates. Their element types appear only in these strings, not in
	 * getNonInverseAttributeClasses.
	 */
	private static final String[] attributeTypes = new String[] { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel",
			"IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel",
			"IfcLabel", "IfcSlabTypeEnum" };

	/**
	 * Stored by setStepParameter and returned unchanged by getStepParameter; initialize reads its
	 * own argument instead.
	 */
	private ArrayList<CloneableObject> attributeList = null;

	/**
	 * Null means no listeners: the set is created on the first add and reset to null once the last
	 * listener is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Stays 0 until setStepLineNumber is called; it feeds both the "#n=" prefix and the "#n"
	 * reference.
	 */
	protected int stepLineNumber;
	/**
	 * Declared in this class and read or written through getPredefinedType and setPredefinedType.
	 * It is the tenth and last attribute in every ordered list.
	 */
	protected IfcSlabTypeEnum PredefinedType;

	/**
	 * All ten attributes stay null and no inverse sets are joined until initialize, setParameters
	 * or the setters supply values.
	 */
	public IfcSlabType() {
		super();
	}

	public IfcSlabType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description,
			IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets,
			LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType,
			IfcSlabTypeEnum PredefinedType) {
		super();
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
		initInverses();
	}

	/**
	 * Assigns all ten fields directly rather than through the setters, so no change event is
	 * fired. It then registers with the property sets now held in HasPropertySets.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name,
			IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets,
			LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType,
			IfcSlabTypeEnum PredefinedType) {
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
		initInverses();
	}

	/**
	 * Index i of the list becomes attribute i, and a list with fewer than ten entries throws
	 * IndexOutOfBoundsException. The SET and LIST casts are unchecked, so wrong element types
	 * inside them surface only when those elements are used.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> attributeList) {
		GlobalId = (IfcGloballyUniqueId) attributeList.get(0);
		OwnerHistory = (IfcOwnerHistory) attributeList.get(1);
		Name = (IfcLabel) attributeList.get(2);
		Description = (IfcText) attributeList.get(3);
		ApplicableOccurrence = (IfcIdentifier) attributeList.get(4);
		HasPropertySets = (SET<IfcPropertySetDefinition>) attributeList.get(5);
		RepresentationMaps = (LIST<IfcRepresentationMap>) attributeList.get(6);
		Tag = (IfcLabel) attributeList.get(7);
		ElementType = (IfcLabel) attributeList.get(8);
		PredefinedType = (IfcSlabTypeEnum) attributeList.get(9);
		// Comes last, after HasPropertySets has its new value, because initInverses walks that
		// set.
		initInverses();
	}

	@Override
	final void destruct() {
		// Parent cleanup runs first, then listeners are dropped so fireChangeEvent returns at once
		// from then on.
		super.destruct();
		listeners = null;
	}

	// registers this type in the inverse attribute of each assigned property set
	private void initInverses() {
		// A null set means there are no property sets, and nothing is registered.
		if (HasPropertySets != null) {
			Iterator<IfcPropertySetDefinition> iter = HasPropertySets.iterator();
			while (iter.hasNext()) {
				// Every element is dereferenced, so the set must not contain null entries.
				IfcPropertySetDefinition obj = iter.next();
				// The inverse set is created lazily by whichever type first references this
				// property set.
				if (obj.DefinesType_Inverse == null)
					obj.DefinesType_Inverse = new SET<IfcTypeObject>();
				obj.DefinesType_Inverse.add(this);
			}
		}
	}

	@Override
	final String[] getNonInverseAttributeTypes() {
		return attributeTypes;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// Aggregates are described here only by their raw SET and LIST classes. Each call returns
		// a fresh array in the same order as attributeTypes.
		Class<?>[] attributeClasses = { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class,
				IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class,
				IfcSlabTypeEnum.class };
		return attributeClasses;
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		HashSet<String> redefDerAtt;
		// Empty on every call, so the "*" branches of getStepLine are never taken for this class.
		redefDerAtt = new HashSet<String>();
		return redefDerAtt;
	}

	@Override
	public String getStepLine() {
		// Attributes are appended in index order, each followed by a comma except the last, which
		// closes with ");". Example: stepLineNumber 12 with only PredefinedType set, whose
		// parameter text is P, gives "#12= IFCSLABTYPE($,$,$,$,$,$,$,$,$,P);".
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCSLABTYPE(");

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

		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
			stepLine = stepLine.concat("*,");
		else if (ApplicableOccurrence != null)
			stepLine = stepLine.concat(((RootInterface) ApplicableOccurrence)
					.getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		// For the aggregates, the interface flag comes from the element class
		// (IfcPropertySetDefinition here, IfcRepresentationMap below), not from SET or LIST.
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
			stepLine = stepLine.concat("*,");
		else if (HasPropertySets != null)
			stepLine = stepLine.concat(((RootInterface) HasPropertySets).getStepParameter(IfcPropertySetDefinition.class
					.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
			stepLine = stepLine.concat("*,");
		else if (RepresentationMaps != null)
			stepLine = stepLine.concat(((RootInterface) RepresentationMaps).getStepParameter(IfcRepresentationMap.class
					.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
			stepLine = stepLine.concat("*,");
		else if (Tag != null)
			stepLine = stepLine.concat(((RootInterface) Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("ElementType"))
			stepLine = stepLine.concat("*,");
		else if (ElementType != null)
			stepLine = stepLine.concat(((RootInterface) ElementType).getStepParameter(IfcLabel.class.isInterface())
					+ ",");
		else
			stepLine = stepLine.concat("$,");

		// Every branch here ends the line with ");", which keeps the count at ten fields.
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
		// typedParameter is ignored; a reference to this entity is always "#n".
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

	public void setPredefinedType(IfcSlabTypeEnum value) {
		// The event fires after the field is set, so listeners already see the new value. Null is
		// accepted and later written as "$".
		this.PredefinedType = value;
		fireChangeEvent();
	}

	public IfcSlabTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport attRep;
		attRep = new AttributeCheckReport();
		// GlobalId and PredefinedType are the two attributes reported as demanded; the remaining
		// eight may be null and are written as "$".
		attRep.addDemandedAttribute("GlobalId", GlobalId != null);
		attRep.addDemandedAttribute("PredefinedType", PredefinedType != null);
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
			// Capacity 1 and load factor 1 size the set for a single listener; it grows if more
			// are added.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null)
			return;
		listeners.remove(listener);
		// Resetting to null means "no listeners" is always the null value that the other listener
		// methods check for.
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
			// Every listener receives this object; the call order follows the HashSet and is not
			// defined.
			listener.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone() {
		IfcSlabType clone;
		clone = new IfcSlabType();
		if (GlobalId != null)
			clone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		if (OwnerHistory != null)
			clone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		if (Name != null)
			clone.setName((IfcLabel) Name.clone());
		if (Description != null)
			clone.setDescription((IfcText) Description.clone());
		if (ApplicableOccurrence != null)
			clone.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
		if (HasPropertySets != null)
			clone.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets.clone());
		if (RepresentationMaps != null)
			clone.setRepresentationMaps((LIST<IfcRepresentationMap>) RepresentationMaps.clone());
		if (Tag != null)
			clone.setTag((IfcLabel) Tag.clone());
		if (ElementType != null)
			clone.setElementType((IfcLabel) ElementType.clone());
		if (PredefinedType != null)
			clone.setPredefinedType((IfcSlabTypeEnum) PredefinedType.clone());

		return clone;
	}

	@Override
	public Object shallowCopy() {
		IfcSlabType clone;
		// The copy reuses the same attribute objects, including the same SET and LIST instances,
		// so adding to HasPropertySets through one object shows in the other.
		clone = new IfcSlabType();
		if (GlobalId != null)
			clone.setGlobalId(GlobalId);
		if (OwnerHistory != null)
			clone.setOwnerHistory(OwnerHistory);
		if (Name != null)
			clone.setName(Name);
		if (Description != null)
			clone.setDescription(Description);
		if (ApplicableOccurrence != null)
			clone.setApplicableOccurrence(ApplicableOccurrence);
		if (HasPropertySets != null)
			clone.setHasPropertySets(HasPropertySets);
		if (RepresentationMaps != null)
			clone.setRepresentationMaps(RepresentationMaps);
		if (Tag != null)
			clone.setTag(Tag);
		if (ElementType != null)
			clone.setElementType(ElementType);
		if (PredefinedType != null)
			clone.setPredefinedType(PredefinedType);

		return clone;
	}

	@Override
	public String toString() {
		// Built from the runtime class and the line number, for example "#12 IfcSlabType" when
		// stepLineNumber is 12.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		// Returns this fixed name even for a subclass, unlike toString, which uses the runtime
		// class.
		return "IfcSlabType";
	}
}
