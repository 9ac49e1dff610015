/*
 * Represents one IFC4 unitary equipment type entity with ten schema attributes: nine held in
 * inherited fields, plus PredefinedType here. The attributes can be filled by the constructor, by
 * setParameters, or by position through initialize(ArrayList). Each of those three paths ends in
 * addToInverses, which links this object into the DefinesType inverse of every assigned property
 * set definition. getStepLine writes the attributes in schema order as one Step21 line labelled by
 * stepLineNumber, while getStepParameter(boolean) gives only the '#n' reference that other lines
 * use. Registered listeners hear of changes through fireChangeEvent, and clone and shallowCopy
 * build new instances with copied or shared attribute values.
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
 * Adds PredefinedType to the nine inherited attributes and implements the ClassInterface hooks for
 * parsing, serializing, copying and change listening.
 */
public class IfcUnitaryEquipmentType extends IfcEnergyConversionDeviceType implements ClassInterface {
	/**
	 * Schema order of the ten attributes. Index i here must match index i in getNonInverseAttributeClasses(), the position
	 * read in initialize(ArrayList) and the field order in getStepLine.
	 */
	private static final String[] ATTRIBUTE_TYPES = { "IfcGloballyUniqueId", //
			"IfcOwnerHistory", //
			"IfcLabel", //
			"IfcText", //
			"IfcIdentifier", //
			"SET<IfcPropertySetDefinition>", //
			"LIST<IfcRepresentationMap>", //
			"IfcLabel", //
			"IfcLabel", //
			"IfcUnitaryEquipmentTypeEnum" };

	/**
	 * Raw parameter list stored by setStepParameter and returned as is by getStepParameter();
	 * nothing else in this class reads it, and initialize works from its own argument instead.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created lazily by addObjectChangeListener and reset to null when the last listener is
	 * removed, so null means no listeners and fireChangeEvent can return at once.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Number n of this entity's '#n' line; it is 0 until setStepLineNumber assigns it, and serves
	 * both as the label in getStepLine and as the reference from getStepParameter(boolean).
	 */
	protected int stepLineNumber;
	/**
	 * Demanded by checkDemandedAttributes(), like GlobalId. Every other attribute may stay null and is then written as
	 * $.
	 */
	protected IfcUnitaryEquipmentTypeEnum PredefinedType;

	/**
	 * Leaves every attribute null and registers no inverses; clone and shallowCopy start from this
	 * state and fill attributes through setters.
	 */
	public IfcUnitaryEquipmentType() {
	}

	/**
	 * Assigns all ten attributes before addToInverses runs, because that step iterates the
	 * HasPropertySets just stored; passing null for it skips the inverse step.
	 */
	public IfcUnitaryEquipmentType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name,
			IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets,
			LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType,
			IfcUnitaryEquipmentTypeEnum PredefinedType) {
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
		// Update inverse relations.
		addToInverses();
	}

	/**
	 * This can be used to set the parameters of this object.
	 * 
	 * @param GlobalId
	 * @param OwnerHistory
	 * @param Name
	 * @param Description
	 * @param ApplicableOccurrence
	 * @param HasPropertySets
	 * @param RepresentationMaps
	 * @param Tag
	 * @param ElementType
	 * @param PredefinedType
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name,
			IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets,
			LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType,
			IfcUnitaryEquipmentTypeEnum PredefinedType) {
		// Overwrites all ten fields in one call, nulls included, then adds this object to the
		// DefinesType inverse of the new property sets; unlike setPredefinedType it fires no
		// change event.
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
		// Update inverse relations.
		addToInverses();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	final void initialize(ArrayList<CloneableObject> attributes) {
		// Reads attributes by position 0 to 9, in the order of ATTRIBUTE_TYPES. A list shorter
		// than ten throws IndexOutOfBoundsException, and a value of the wrong class at any
		// position throws ClassCastException. Null entries are accepted and leave that attribute
		// unset.
		this.GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		this.Name = (IfcLabel) attributes.get(2);
		this.Description = (IfcText) attributes.get(3);
		this.ApplicableOccurrence = (IfcIdentifier) attributes.get(4);
		// SET and LIST are cast raw, so their element types go unchecked here; a wrong element
		// surfaces only when addToInverses iterates HasPropertySets as IfcPropertySetDefinition.
		this.HasPropertySets = (SET) attributes.get(5);
		this.RepresentationMaps = (LIST) attributes.get(6);
		this.Tag = (IfcLabel) attributes.get(7);
		this.ElementType = (IfcLabel) attributes.get(8);
		this.PredefinedType = (IfcUnitaryEquipmentTypeEnum) attributes.get(9);
		// Update inverse relations.
		addToInverses();
	}

	@Override
	final void destruct() {
		// Superclass cleanup runs first, then the listeners are dropped so no later change event
		// reaches them.
		super.destruct();
		listeners = null;
	}

	/**
	 * Registers this type in the DefinesType inverse of each assigned property
	 * set definition.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void addToInverses() {
		if (HasPropertySets != null) {
			for (IfcPropertySetDefinition definition : HasPropertySets) {
				// A definition's inverse SET is created on first use, so a definition never linked
				// before still receives this object.
				if (definition.DefinesType_Inverse == null)
					definition.DefinesType_Inverse = new SET();

				definition.DefinesType_Inverse.add(this);
			}
		}
	}

	@Override
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_TYPES;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// Builds a new array on each call, with one class per entry of ATTRIBUTE_TYPES at the same
		// index; SET and LIST are given without their element type.
		return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class,
				IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class,
				IfcUnitaryEquipmentTypeEnum.class };
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Empty here, so every attribute in getStepLine takes its value branch or its $ branch and
		// none is written as *, unless a subclass overrides this method.
		HashSet<String> result = new HashSet<>();
		return result;
	}

	/**
	 * Returns the Step21 coded representation of this object.
	 */
	@Override
	public String getStepLine() {
		// Worked example: with stepLineNumber 5 and only PredefinedType set to AIRHANDLER, the
		// result is '#5= IFCUNITARYEQUIPMENTTYPE($,$,$,$,$,$,$,$,$,.AIRHANDLER.);'. Each attribute
		// writes '*' if redefined as derived, its own parameter if non-null, and '$' otherwise.
		String result = "#" + stepLineNumber + "= ";
		result += "IFCUNITARYEQUIPMENTTYPE(";

		// getRedefinedDerivedAttributeTypes builds a new set on each call, so one line costs ten
		// such sets.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			result += "*,";
		else if (GlobalId != null)
			result += ((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		else
			result += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			result += "*,";
		else if (OwnerHistory != null)
			result += ((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		else
			result += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("Name"))
			result += "*,";
		else if (Name != null)
			result += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else
			result += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("Description"))
			result += "*,";
		else if (Description != null)
			result += ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",";
		else
			result += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
			result += "*,";
		else if (ApplicableOccurrence != null)
			result += ((RootInterface) ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())
					+ ",";
		else
			result += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
			result += "*,";
		else if (HasPropertySets != null)
			result += ((RootInterface) HasPropertySets)
					.getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
		else
			result += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
			result += "*,";
		else if (RepresentationMaps != null)
			result += ((RootInterface) RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())
					+ ",";
		else
			result += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
			result += "*,";
		else if (Tag != null)
			result += ((RootInterface) Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else
			result += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("ElementType"))
			result += "*,";
		else if (ElementType != null)
			result += ((RootInterface) ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else
			result += "$,";

		// The last attribute closes the list with ');' instead of a comma. isInterface() is false
		// for the enum class, so the enum is passed embedded=false and written bare as .NAME.
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			result += "*);";
		else if (PredefinedType != null)
			result += ((RootInterface) PredefinedType)
					.getStepParameter(IfcUnitaryEquipmentTypeEnum.class.isInterface()) + ");";
		else
			result += "$);";

		return result;
	}

	@Override
	public String getStepParameter(boolean embedded) {
		// Only the '#n' reference is returned, whatever embedded is, because the entity is written
		// on its own line and other lines point to it.
		return "#" + stepLineNumber;
	}

	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	/**
	 * Must be set before getStepLine or getStepParameter(boolean) are used; otherwise both show
	 * #0.
	 */
	@Override
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Unlike setParameters, this setter notifies listeners after the change, and it leaves inverse
	 * relations untouched.
	 */
	public void setPredefinedType(IfcUnitaryEquipmentTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}

	public IfcUnitaryEquipmentTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport result = new AttributeCheckReport();
		// Each entry is true when its attribute is non-null; only GlobalId and PredefinedType are
		// checked.
		result.addDemandedAttribute("GlobalId", GlobalId != null);
		result.addDemandedAttribute("PredefinedType", PredefinedType != null);
		return result;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		// Keeps the caller's list itself; later changes to that list show through getStepParameter().
		this.attributes = attributes;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// Initial capacity 1 and load factor 1 keep the set small; a listener added twice is
		// stored once, because HashSet ignores duplicates.
		if (listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1);

		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null)
			return;

		listeners.remove(listener);

		// An emptied set is discarded so that a null listeners field stays the single sign of
		// having no listeners.
		if (listeners.size() == 0)
			listeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners() {
		// Drops the set itself; a later addObjectChangeListener creates a fresh one.
		listeners = null;
	}

	/**
	 * Notifies all registered listeners that this object has changed.
	 */
	@Override
	protected void fireChangeEvent() {
		if (listeners == null)
			return;

		// Listeners are called in HashSet iteration order, which is unspecified, and each one
		// receives this object.
		for (ObjectChangeListener listener : listeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Returns a copy of this object in which every non-null attribute value is
	 * itself cloned.
	 * 
	 * @return the cloned Java object.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object clone() {
		// The copy gets no stepLineNumber, no listeners and no raw attribute list; only the ten
		// attributes are carried over.
		IfcUnitaryEquipmentType result = new IfcUnitaryEquipmentType();

		if (GlobalId != null) {
			IfcGloballyUniqueId clone = (IfcGloballyUniqueId) GlobalId.clone();
			result.setGlobalId(clone);
		}

		if (OwnerHistory != null) {
			IfcOwnerHistory clone = (IfcOwnerHistory) OwnerHistory.clone();
			result.setOwnerHistory(clone);
		}

		if (Name != null) {
			IfcLabel clone = (IfcLabel) Name.clone();
			result.setName(clone);
		}

		if (Description != null) {
			IfcText clone = (IfcText) Description.clone();
			result.setDescription(clone);
		}

		if (ApplicableOccurrence != null) {
			IfcIdentifier clone = (IfcIdentifier) ApplicableOccurrence.clone();
			result.setApplicableOccurrence(clone);
		}

		if (HasPropertySets != null) {
			// The SET and LIST are copied through their own clone(); how deep that copy goes is
			// decided by those classes.
			SET<IfcPropertySetDefinition> clone = (SET<IfcPropertySetDefinition>) HasPropertySets.clone();
			result.setHasPropertySets(clone);
		}

		if (RepresentationMaps != null) {
			LIST<IfcRepresentationMap> clone = (LIST<IfcRepresentationMap>) RepresentationMaps.clone();
			result.setRepresentationMaps(clone);
		}

		if (Tag != null) {
			IfcLabel clone = (IfcLabel) Tag.clone();
			result.setTag(clone);
		}

		if (ElementType != null) {
			IfcLabel clone = (IfcLabel) ElementType.clone();
			result.setElementType(clone);
		}

		if (PredefinedType != null) {
			IfcUnitaryEquipmentTypeEnum clone = (IfcUnitaryEquipmentTypeEnum) PredefinedType.clone();
			// setPredefinedType fires a change event here, but the new object has no listeners
			// yet, so nothing is notified.
			result.setPredefinedType(clone);
		}

		return result;
	}

	/**
	 * Returns a shallow copy of all attribute values. A shallow copy does not
	 * invoke the clone() methods of the attribute values; it only copies the
	 * references.
	 */
	@Override
	public Object shallowCopy() {
		// Shares every attribute object with this one, so mutating a shared IfcLabel or SET shows
		// in both objects; null attributes are skipped and stay null in the copy.
		IfcUnitaryEquipmentType result = new IfcUnitaryEquipmentType();

		if (GlobalId != null)
			result.setGlobalId(GlobalId);

		if (OwnerHistory != null)
			result.setOwnerHistory(OwnerHistory);

		if (Name != null)
			result.setName(Name);

		if (Description != null)
			result.setDescription(Description);

		if (ApplicableOccurrence != null)
			result.setApplicableOccurrence(ApplicableOccurrence);

		if (HasPropertySets != null)
			result.setHasPropertySets(HasPropertySets);

		if (RepresentationMaps != null)
			result.setRepresentationMaps(RepresentationMaps);

		if (Tag != null)
			result.setTag(Tag);

		if (ElementType != null)
			result.setElementType(ElementType);

		if (PredefinedType != null)
			result.setPredefinedType(PredefinedType);

		return result;
	}

	/**
	 * Returns the step line number and the simple class name of this object.
	 */
	@Override
	public String toString() {
		// Uses the runtime class, so a subclass prints its own name; for this class with line
		// number 5 the result is '#5 IfcUnitaryEquipmentType'.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		// Returns a fixed string rather than deriving the name from the runtime class as toString
		// does.
		return "IfcUnitaryEquipmentType";
	}
}
