/*
 * Represents one discrete-accessory type record of a STEP model and holds its ten attribute
 * values. Those values come in through the full constructor, setParameters or
 * initialize(ArrayList), and each path then registers this object in the inverse set of every
 * property set definition it lists. getStepLine turns the same values back into one STEP data
 * line, and getStepParameter gives the "#n" reference that other lines use to point here. Changing
 * PredefinedType through its setter notifies any listeners registered on this object.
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
 * Type object for discrete accessories. Its ten STEP attributes always go in one fixed order: the
 * order of attributeNames, getNonInverseAttributeClasses(), initialize(ArrayList) and getStepLine must stay the same.
 */
public class IfcDiscreteAccessoryType extends IfcElementComponentType
		implements ClassInterface {
	public IfcDiscreteAccessoryType() {
	}

	public IfcDiscreteAccessoryType(IfcGloballyUniqueId GlobalId,
			IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description,
			IfcIdentifier ApplicableOccurrence,
			SET<IfcPropertySetDefinition> HasPropertySets,
			LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag,
			IfcLabel ElementType,
			IfcDiscreteAccessoryTypeEnum PredefinedType) {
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
		// This runs after all fields are assigned because it reads HasPropertySets to link each
		// property set definition back to this type object.
		addInverseReferences();
	}

	public void setParameters(IfcGloballyUniqueId GlobalId,
			IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description,
			IfcIdentifier ApplicableOccurrence,
			SET<IfcPropertySetDefinition> HasPropertySets,
			LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag,
			IfcLabel ElementType,
			IfcDiscreteAccessoryTypeEnum PredefinedType) {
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
		// Like the constructor, this re-registers this object in each listed definition's
		// DefinesType_Inverse set, so it is the only one of the three paths that can run on an
		// object that already has values.
		addInverseReferences();
	}

	/**
	 * Assigns the provided values to the attributes of this object
	 */
	final void initialize(ArrayList<CloneableObject> parameterList) {
		this.GlobalId = ((IfcGloballyUniqueId) parameterList.get(0));
		this.OwnerHistory = ((IfcOwnerHistory) parameterList.get(1));
		this.Name = ((IfcLabel) parameterList.get(2));
		this.Description = ((IfcText) parameterList.get(3));
		this.ApplicableOccurrence = ((IfcIdentifier) parameterList.get(4));
		this.HasPropertySets = ((SET<IfcPropertySetDefinition>) parameterList.get(5));
		this.RepresentationMaps = ((LIST<IfcRepresentationMap>) parameterList.get(6));
		this.Tag = ((IfcLabel) parameterList.get(7));
		this.ElementType = ((IfcLabel) parameterList.get(8));
		this.PredefinedType = ((IfcDiscreteAccessoryTypeEnum) parameterList.get(9));
		// Element i of parameterList must hold the type at index i of attributeNames; a list in
		// another order fails with a ClassCastException on the first mismatched cast.
		addInverseReferences();
	}

	final void destruct() {
		super.destruct();
		// The listener set is dropped after the superclass teardown, so a destructed object
		// notifies nobody.
		this.objectChangeListeners = null;
	}

	/**
	 * A definition's inverse set is created on first use, so definitions with no inverse set yet
	 * get a new one instead of a NullPointerException; a null HasPropertySets links nothing.
	 */
	private void addInverseReferences() {
		if (HasPropertySets != null) {
			for (IfcPropertySetDefinition definition : HasPropertySets) {
				if (definition.DefinesType_Inverse == null)
					definition.DefinesType_Inverse = new SET<IfcTypeObject>();
				definition.DefinesType_Inverse.add(this);
			}
		}
	}

	private static final String[] attributeNames = { "IfcGloballyUniqueId",
			"IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier",
			"SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>",
			"IfcLabel", "IfcLabel", "IfcDiscreteAccessoryTypeEnum" };

	final String[] getNonInverseAttributeTypes() {
		// Returns the shared static array itself, so a caller that writes into it changes the
		// names for every instance.
		return attributeNames;
	}

	final Class<?>[] getNonInverseAttributeClasses() {
		// SET and LIST appear as raw classes here, while attributeNames keeps their element types.
		Class<?>[] attributeClasses = {
				com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class,
				com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class,
				com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
				com.welvorix.ifc4toolbox.ifc4.IfcText.class,
				com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class,
				com.welvorix.step.core.SET.class, com.welvorix.step.core.LIST.class,
				com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
				com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
				com.welvorix.ifc4toolbox.ifc4.IfcDiscreteAccessoryTypeEnum.class };
		return attributeClasses;
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// The empty set means no attribute of this class is written as the derived marker "*"; a
		// subclass can override this to make the matching branches in getStepLine emit "*".
		return new HashSet<String>();
	}

	public String getStepLine() {
		// Each attribute becomes "*" if redefined as derived, its own parameter text if set, or
		// "$" if null. For example, line number 5 with only PredefinedType set to SHOE gives "#5=
		// IFCDISCRETEACCESSORYTYPE($,$,$,$,$,$,$,$,$,.SHOE.);", and the enum is written untyped
		// because its class is not an interface.
		String line = "#" + this.stepLineNumber + "= ";
		line = line + "IFCDISCRETEACCESSORYTYPE" + "(";
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			line = line + "*,";
		else if (GlobalId != null)
			line = line
					+ ((RootInterface) GlobalId)
							.getStepParameter(IfcGloballyUniqueId.class
									.isInterface()) + ",";
		else
			line = line + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			line = line + "*,";
		else if (OwnerHistory != null)
			line = line
					+ ((RootInterface) OwnerHistory)
							.getStepParameter(IfcOwnerHistory.class
									.isInterface()) + ",";
		else
			line = line + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("Name"))
			line = line + "*,";
		else if (Name != null)
			line = line
					+ ((RootInterface) Name).getStepParameter(IfcLabel.class
							.isInterface()) + ",";
		else
			line = line + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("Description"))
			line = line + "*,";
		else if (Description != null)
			line = line
					+ ((RootInterface) Description)
							.getStepParameter(IfcText.class.isInterface())
					+ ",";
		else
			line = line + "$,";
		if (getRedefinedDerivedAttributeTypes()
				.contains("ApplicableOccurrence"))
			line = line + "*,";
		else if (ApplicableOccurrence != null)
			line = line
					+ ((RootInterface) ApplicableOccurrence)
							.getStepParameter(IfcIdentifier.class
									.isInterface()) + ",";
		else
			line = line + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
			line = line + "*,";
		else if (HasPropertySets != null)
			line = line
					+ ((RootInterface) HasPropertySets)
							.getStepParameter(IfcPropertySetDefinition.class
									.isInterface()) + ",";
		else
			line = line + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
			line = line + "*,";
		else if (RepresentationMaps != null)
			line = line
					+ ((RootInterface) RepresentationMaps)
							.getStepParameter(IfcRepresentationMap.class
									.isInterface()) + ",";
		else
			line = line + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
			line = line + "*,";
		else if (Tag != null)
			line = line
					+ ((RootInterface) Tag).getStepParameter(IfcLabel.class
							.isInterface()) + ",";
		else
			line = line + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("ElementType"))
			line = line + "*,";
		else if (ElementType != null)
			line = line
					+ ((RootInterface) ElementType)
							.getStepParameter(IfcLabel.class.isInterface())
					+ ",";
		else
			line = line + "$,";
		// The last attribute closes the list with ");" instead of a comma.
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			line = line + "*);";
		else if (PredefinedType != null)
			line = line
					+ ((RootInterface) PredefinedType)
							.getStepParameter(IfcDiscreteAccessoryTypeEnum.class
									.isInterface()) + ");";
		else
			line = line + "$);";
		return line;
	}

	/**
	 * Always a reference to this object's line, such as "#42"; typedParameter makes no difference here.
	 */
	public String getStepParameter(boolean typedParameter) {
		return "#" + this.stepLineNumber;
	}

	public int getStepLineNumber() {
		return this.stepLineNumber;
	}

	final void setStepLineNumber(int n) {
		this.stepLineNumber = n;
	}

	public void setPredefinedType(IfcDiscreteAccessoryTypeEnum value) {
		this.PredefinedType = value;
		// Unlike the field assignments in the constructors and initialize, this setter notifies
		// listeners.
		fireChangeEvent();
	}

	public IfcDiscreteAccessoryTypeEnum getPredefinedType() {
		return this.PredefinedType;
	}

	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// Only GlobalId and PredefinedType are reported as required, and each passes when it is
		// non-null.
		report.addDemandedAttribute("GlobalId", this.GlobalId != null);
		report.addDemandedAttribute("PredefinedType", this.PredefinedType != null);
		return report;
	}

	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		this.attributes = attributes;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributes;
	}

	/**
	 * Holds whatever list was last given to setStepParameter(ArrayList), and the no-argument
	 * getStepParameter returns the same list.
	 */
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> objectChangeListeners = null;

	public void addObjectChangeListener(ObjectChangeListener l) {
		if (this.objectChangeListeners == null)
			this.objectChangeListeners = new HashSet<ObjectChangeListener>(1, 1);
		this.objectChangeListeners.add(l);
	}

	public void removeObjectChangeListener(ObjectChangeListener l) {
		if (this.objectChangeListeners == null)
			return;
		this.objectChangeListeners.remove(l);
		// An emptied set goes back to null, so fireChangeEvent's null check also covers the case
		// where every listener has been removed.
		if (this.objectChangeListeners.size() == 0)
			this.objectChangeListeners = null;
	}

	public void removeAllObjectChangeListeners() {
		this.objectChangeListeners = null;
	}

	/**
	 * Notifies all registered listeners. The only argument is this object.
	 */
	protected void fireChangeEvent() {
		if (this.objectChangeListeners == null)
			return;
		for (ObjectChangeListener l : objectChangeListeners) {
			l.ifcModelObjectChange(this);
		}
	}

	public Object clone() {
		// Each non-null attribute is cloned and passed to the new object's setter, while null
		// attributes stay unset; listeners and the step line number are not copied.
		IfcDiscreteAccessoryType newObject = new IfcDiscreteAccessoryType();
		if (GlobalId != null)
			newObject.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		if (OwnerHistory != null)
			newObject
					.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		if (Name != null)
			newObject.setName((IfcLabel) Name.clone());
		if (Description != null)
			newObject.setDescription((IfcText) Description.clone());
		if (ApplicableOccurrence != null)
			newObject.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence
					.clone());
		if (HasPropertySets != null)
			newObject.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets
					.clone());
		if (RepresentationMaps != null)
			newObject.setRepresentationMaps((LIST<IfcRepresentationMap>) RepresentationMaps
					.clone());
		if (Tag != null)
			newObject.setTag((IfcLabel) Tag.clone());
		if (ElementType != null)
			newObject.setElementType((IfcLabel) ElementType.clone());
		if (PredefinedType != null)
			newObject.setPredefinedType((IfcDiscreteAccessoryTypeEnum) PredefinedType
					.clone());
		return newObject;
	}

	public Object shallowCopy() {
		// The copy receives the same attribute instances as this object, so changing one of those
		// values in place affects both objects.
		IfcDiscreteAccessoryType newObject = new IfcDiscreteAccessoryType();
		if (GlobalId != null)
			newObject.setGlobalId(GlobalId);
		if (OwnerHistory != null)
			newObject.setOwnerHistory(OwnerHistory);
		if (Name != null)
			newObject.setName(Name);
		if (Description != null)
			newObject.setDescription(Description);
		if (ApplicableOccurrence != null)
			newObject
					.setApplicableOccurrence(ApplicableOccurrence);
		if (HasPropertySets != null)
			newObject
					.setHasPropertySets(HasPropertySets);
		if (RepresentationMaps != null)
			newObject
					.setRepresentationMaps(RepresentationMaps);
		if (Tag != null)
			newObject.setTag(Tag);
		if (ElementType != null)
			newObject.setElementType(ElementType);
		if (PredefinedType != null)
			newObject
					.setPredefinedType(PredefinedType);
		return newObject;
	}

	public String toString() {
		// For line number 7 this gives "#7 IfcDiscreteAccessoryType", using the runtime class
		// name, which can be a subclass name.
		return "#" + this.getStepLineNumber() + " "
				+ this.getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcDiscreteAccessoryType";
	}

	protected int stepLineNumber;
	protected IfcDiscreteAccessoryTypeEnum PredefinedType;
}
