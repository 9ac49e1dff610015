/*
 * Holds one construction equipment resource type entity with twelve attributes: eleven inherited
 * from superclasses and its own PredefinedType. It can be filled by the constructor, by
 * setParameters, or by initialize from a parsed value list, and each path ends with
 * registerInverses so every referenced property set links back to this object. getStepLine writes
 * all twelve attributes in STEP parameter order. Change listeners live in a set created lazily,
 * where null means none; setPredefinedType notifies them. clone deep-copies each attribute, while
 * shallowCopy shares the same attribute objects.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcConstructionEquipmentResourceType extends IfcConstructionResourceType implements ClassInterface{

	//  From  Entity IfcConstructionEquipmentResourceType :
	//-------------------------------------------------------
	protected IfcConstructionEquipmentResourceTypeEnum PredefinedType;
	
	//==============================================================
	
	// Attribute type names, in STEP parameter order
	private static final String[] attributeNames = {
		"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "IfcIdentifier", "IfcText", "IfcLabel", "LIST<IfcAppliedValue>", "IfcPhysicalQuantity", "IfcConstructionEquipmentResourceTypeEnum"
	};

	/**
	 * Raw parameter list handed in through setStepParameter and handed back unchanged by
	 * getStepParameter; nothing else in this class reads it.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	
	/**
	 * Stays null until the first addObjectChangeListener, and goes back to null when the last
	 * listener is removed or all are cleared, so a null check is enough to know there is no
	 * listener.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;

	/**
	 * The entity number written after "#" by getStepLine, getStepParameter and toString; it stays
	 * 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;

	// Constructors
	public IfcConstructionEquipmentResourceType() {
		// Leaves every attribute null and registers no inverses; clone and shallowCopy start from
		// this and then fill attributes through setters.
		super();
	}
	
	/**
	 * Assigns the fields directly instead of through setters, so no change event fires while
	 * building.
	 */
	public IfcConstructionEquipmentResourceType(
		IfcGloballyUniqueId globalid,
		IfcOwnerHistory ownerhistory,
		IfcLabel name,
		IfcText description,
		IfcIdentifier applicableoccurrence,
		SET<IfcPropertySetDefinition> haspropertysets,
		IfcIdentifier identification,
		IfcText longdescription,
		IfcLabel resourcetype,
		LIST<IfcAppliedValue> basecosts,
		IfcPhysicalQuantity basequantity,
		IfcConstructionEquipmentResourceTypeEnum predefinedtype
	) {
		// GlobalId
		this.GlobalId = globalid;

		// OwnerHistory
		this.OwnerHistory = ownerhistory;

		// Name
		this.Name = name;

		// Description
		this.Description = description;

		// ApplicableOccurrence
		this.ApplicableOccurrence = applicableoccurrence;

		// HasPropertySets
		this.HasPropertySets = haspropertysets;

		// Identification
		this.Identification = identification;

		// LongDescription
		this.LongDescription = longdescription;

		// ResourceType
		this.ResourceType = resourcetype;

		// BaseCosts
		this.BaseCosts = basecosts;

		// BaseQuantity
		this.BaseQuantity = basequantity;

		// PredefinedType
		this.PredefinedType = predefinedtype;

		// Must follow the HasPropertySets assignment, since it walks that set to add this object
		// to each property set's DefinesType_Inverse.
		registerInverses();

	}

	/**
	 * Overwrites all twelve attributes the same way the constructor does, without firing change
	 * events, and then registers this object on the property sets now held.
	 */
	public void setParameters(
		IfcGloballyUniqueId globalid,
		IfcOwnerHistory ownerhistory,
		IfcLabel name,
		IfcText description,
		IfcIdentifier applicableoccurrence,
		SET<IfcPropertySetDefinition> haspropertysets,
		IfcIdentifier identification,
		IfcText longdescription,
		IfcLabel resourcetype,
		LIST<IfcAppliedValue> basecosts,
		IfcPhysicalQuantity basequantity,
		IfcConstructionEquipmentResourceTypeEnum predefinedtype
	) {
		// GlobalId
		this.GlobalId = globalid;

		// OwnerHistory
		this.OwnerHistory = ownerhistory;

		// Name
		this.Name = name;

		// Description
		this.Description = description;

		// ApplicableOccurrence
		this.ApplicableOccurrence = applicableoccurrence;

		// HasPropertySets
		this.HasPropertySets = haspropertysets;

		// Identification
		this.Identification = identification;

		// LongDescription
		this.LongDescription = longdescription;

		// ResourceType
		this.ResourceType = resourcetype;

		// BaseCosts
		this.BaseCosts = basecosts;

		// BaseQuantity
		this.BaseQuantity = basequantity;

		// PredefinedType
		this.PredefinedType = predefinedtype;

		registerInverses();

	}

	/**
	 * The list must hold at least twelve entries in STEP parameter order, index 0 GlobalId through
	 * index 11 PredefinedType. A shorter list makes get throw IndexOutOfBoundsException, and an
	 * entry of the wrong class throws ClassCastException; the SET and LIST casts are unchecked
	 * generics, hence the suppression.
	 */
	@SuppressWarnings("unchecked")
	final void initialize(ArrayList<CloneableObject> values) {
		// Attribute: GlobalId
		this.GlobalId = (com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId)values.get(0);

		// Attribute: OwnerHistory
		this.OwnerHistory = (com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory)values.get(1);

		// Attribute: Name
		this.Name = (com.welvorix.ifc4toolbox.ifc4.IfcLabel)values.get(2);

		// Attribute: Description
		this.Description = (com.welvorix.ifc4toolbox.ifc4.IfcText)values.get(3);

		// Attribute: ApplicableOccurrence
		this.ApplicableOccurrence = (com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)values.get(4);

		// Attribute: HasPropertySets
		this.HasPropertySets =  (com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition>)values.get(5);

		// Attribute: Identification
		this.Identification = (com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)values.get(6);

		// Attribute: LongDescription
		this.LongDescription = (com.welvorix.ifc4toolbox.ifc4.IfcText)values.get(7);

		// Attribute: ResourceType
		this.ResourceType = (com.welvorix.ifc4toolbox.ifc4.IfcLabel)values.get(8);

		// Attribute: BaseCosts
		this.BaseCosts =  (com.welvorix.step.core.LIST<com.welvorix.ifc4toolbox.ifc4.IfcAppliedValue>)values.get(9);

		// Attribute: BaseQuantity
		this.BaseQuantity = (com.welvorix.ifc4toolbox.ifc4.IfcPhysicalQuantity)values.get(10);

		// Attribute: PredefinedType
		this.PredefinedType = (com.welvorix.ifc4toolbox.ifc4.IfcConstructionEquipmentResourceTypeEnum)values.get(11);

		// Links back to the property sets only after all slots are read, so a cast failure above
		// leaves no back-links registered.
		registerInverses();

	}

	/**
	 * After the superclass cleanup, dropping the listener set means later changes notify no one.
	 */
	final void destruct() {
		super.destruct();
		this.changeListeners = null;
	}

	// Managing inverse relations 
	private void registerInverses() {
		// A null HasPropertySets means there are no property sets, so nothing is registered.
		if (HasPropertySets!=null) {
			Iterator<IfcPropertySetDefinition> it = HasPropertySets.iterator();
			while (it.hasNext()) {
				IfcPropertySetDefinition obj = it.next();
				// register this type in the property set's DefinesType inverse
				if (obj.DefinesType_Inverse == null) obj.DefinesType_Inverse = new SET<>();
				obj.DefinesType_Inverse.add(this);
			}
		}
	}

	/**
	 * Returns the same static array for every instance rather than a copy.
	 */
	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	/**
	 * Lines up index for index with attributeNames; SET and LIST appear as raw classes, so their
	 * element types are only recorded in attributeNames.
	 */
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] {
			IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, IfcIdentifier.class, IfcText.class, IfcLabel.class, LIST.class, IfcPhysicalQuantity.class, IfcConstructionEquipmentResourceTypeEnum.class
		};
	}

	/**
	 * Returns a new empty set on each call, so here no attribute is written as "*" in getStepLine;
	 * a subclass can override this to mark attributes it redefines as derived.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	/**
	 * For example, with stepLineNumber 42 and only GlobalId and PredefinedType (PAVING) set, this
	 * yields "#42= IFCCONSTRUCTIONEQUIPMENTRESOURCETYPE(" then the GlobalId parameter, ten "$,"
	 * entries and ".PAVING.);". The enum is written with isInterface() false because it is a
	 * class.
	 */
	public String getStepLine() {
		String str = "#" + this.stepLineNumber + "= ";
		str += "IFCCONSTRUCTIONEQUIPMENTRESOURCETYPE" + "(";

		// Attribute: GlobalId
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			str += "*" + ",";
		}
		else {
			if (this.GlobalId != null) str += this.GlobalId.getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
			else str +=  "$" + ",";
		}

		// Attribute: OwnerHistory
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			str += "*" + ",";
		}
		else {
			if (this.OwnerHistory != null) str += this.OwnerHistory.getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
			else str +=  "$" + ",";
		}

		// Attribute: Name
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			str += "*" + ",";
		}
		else {
			if (this.Name != null) str += this.Name.getStepParameter(IfcLabel.class.isInterface()) + ",";
			else str +=  "$" + ",";
		}

		// Attribute: Description
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			str += "*" + ",";
		}
		else {
			if (this.Description != null) str += this.Description.getStepParameter(IfcText.class.isInterface()) + ",";
			else str +=  "$" + ",";
		}

		// Attribute: ApplicableOccurrence
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
			str += "*" + ",";
		}
		else {
			if (this.ApplicableOccurrence != null) str += this.ApplicableOccurrence.getStepParameter(IfcIdentifier.class.isInterface()) + ",";
			else str +=  "$" + ",";
		}

		// Attribute: HasPropertySets
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
			str += "*" + ",";
		}
		else {
			if (this.HasPropertySets != null) str += this.HasPropertySets.getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
			else str +=  "$" + ",";
		}

		// Attribute: Identification
		if (getRedefinedDerivedAttributeTypes().contains("Identification")) {
			str += "*" + ",";
		}
		else {
			if (this.Identification != null) str += this.Identification.getStepParameter(IfcIdentifier.class.isInterface()) + ",";
			else str +=  "$" + ",";
		}

		// Attribute: LongDescription
		if (getRedefinedDerivedAttributeTypes().contains("LongDescription")) {
			str += "*" + ",";
		}
		else {
			if (this.LongDescription != null) str += this.LongDescription.getStepParameter(IfcText.class.isInterface()) + ",";
			else str +=  "$" + ",";
		}

		// Attribute: ResourceType
		if (getRedefinedDerivedAttributeTypes().contains("ResourceType")) {
			str += "*" + ",";
		}
		else {
			if (this.ResourceType != null) str += this.ResourceType.getStepParameter(IfcLabel.class.isInterface()) + ",";
			else str +=  "$" + ",";
		}

		// Attribute: BaseCosts
		if (getRedefinedDerivedAttributeTypes().contains("BaseCosts")) {
			str += "*" + ",";
		}
		else {
			if (this.BaseCosts != null) str += this.BaseCosts.getStepParameter(IfcAppliedValue.class.isInterface()) + ",";
			else str +=  "$" + ",";
		}

		// Attribute: BaseQuantity
		if (getRedefinedDerivedAttributeTypes().contains("BaseQuantity")) {
			str += "*" + ",";
		}
		else {
			if (this.BaseQuantity != null) str += this.BaseQuantity.getStepParameter(IfcPhysicalQuantity.class.isInterface()) + ",";
			else str +=  "$" + ",";
		}

		// Attribute: PredefinedType
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			// The last attribute closes with ");" instead of ",", so the line has no trailing
			// comma.
			str += "*" + ");";
		}
		else {
			if (this.PredefinedType != null) str += this.PredefinedType.getStepParameter(IfcConstructionEquipmentResourceTypeEnum.class.isInterface()) + ");";
			else str +=  "$" + ");";
		}

		return str;
	}

	/**
	 * Other entities that reference this one write it as "#" plus its number; the embedded flag is
	 * ignored.
	 */
	public String getStepParameter(boolean embedded) {
		 return "#" + this.stepLineNumber;
	}

	public int getStepLineNumber() {
		return this.stepLineNumber;
	 }

	/**
	 * Package-private, so the number is assigned by code in this package before lines are written.
	 */
	final void setStepLineNumber(int lineNumber) {
		this.stepLineNumber = lineNumber;
	}

	/**
	 * Unlike the constructor and setParameters, this setter notifies listeners, and it does so
	 * after the assignment so they read the new value.
	 */
	public void setPredefinedType(IfcConstructionEquipmentResourceTypeEnum predefinedtype) {
		this.PredefinedType =  predefinedtype;
		fireChangeEvent();
	}

	public IfcConstructionEquipmentResourceTypeEnum getPredefinedType() {
		return this.PredefinedType;
	}

    /**
     * Only GlobalId and PredefinedType count as required here; the other ten attributes may be
     * null without appearing in the report.
     */
    final AttributeCheckReport checkDemandedAttributes(){
        
    	AttributeCheckReport attrCheckRep = new AttributeCheckReport();

        // GlobalId
        attrCheckRep.addDemandedAttribute("GlobalId", this.GlobalId != null);

        // PredefinedType
        attrCheckRep.addDemandedAttribute("PredefinedType", this.PredefinedType != null);
		return attrCheckRep;
    }

	/**
	 * Stores the list reference itself, so later changes to that list show through
	 * getStepParameter.
	 */
	final void setStepParameter(ArrayList<CloneableObject> list) {
		this.attributeList = list;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributeList;
	}

	// ===============  ChangeListener Methods ==============================
	
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// Starts with capacity 1 and load factor 1 because most objects hold few listeners; as a
		// HashSet it stores a listener added twice only once.
		if (changeListeners == null) changeListeners = new HashSet<ObjectChangeListener>(1,1);
		changeListeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		// With no set there is nothing to remove, and this also avoids a NullPointerException.
		if (changeListeners == null) return;
		changeListeners.remove(listener);
		// Dropping the empty set lets fireChangeEvent return early and keeps the
		// null-means-no-listeners rule shared with destruct.
		if (changeListeners.size() == 0) changeListeners = null;
	}

	/**
	 * The next addObjectChangeListener creates a fresh set.
	 */
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}

	protected void fireChangeEvent() {
		// The common no-listener case returns before creating an iterator.
		if (changeListeners == null) return;
		for (ObjectChangeListener listener: changeListeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	@SuppressWarnings("unchecked")
	public Object clone() {
		// The copy gets a stepLineNumber of 0 and no listeners, because only attribute values are
		// copied.
		IfcConstructionEquipmentResourceType instance = new IfcConstructionEquipmentResourceType();

		// Attribute: GlobalId
		if (this.GlobalId != null) {
			instance.setGlobalId((com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId)this.GlobalId.clone());
		}

		// Attribute: OwnerHistory
		if (this.OwnerHistory != null) {
			instance.setOwnerHistory((com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory)this.OwnerHistory.clone());
		}

		// Attribute: Name
		if (this.Name != null) {
			instance.setName((com.welvorix.ifc4toolbox.ifc4.IfcLabel)this.Name.clone());
		}

		// Attribute: Description
		if (this.Description != null) {
			instance.setDescription((com.welvorix.ifc4toolbox.ifc4.IfcText)this.Description.clone());
		}

		// Attribute: ApplicableOccurrence
		if (this.ApplicableOccurrence != null) {
			instance.setApplicableOccurrence((com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)this.ApplicableOccurrence.clone());
		}

		// Attribute: HasPropertySets
		if (this.HasPropertySets != null) {
			// The set is cloned through its own clone method, and the copy is then handed to the
			// inherited setter.
			instance.setHasPropertySets((com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition>)this.HasPropertySets.clone());
		}

		// Attribute: Identification
		if (this.Identification != null) {
			instance.setIdentification((com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)this.Identification.clone());
		}

		// Attribute: LongDescription
		if (this.LongDescription != null) {
			instance.setLongDescription((com.welvorix.ifc4toolbox.ifc4.IfcText)this.LongDescription.clone());
		}

		// Attribute: ResourceType
		if (this.ResourceType != null) {
			instance.setResourceType((com.welvorix.ifc4toolbox.ifc4.IfcLabel)this.ResourceType.clone());
		}

		// Attribute: BaseCosts
		if (this.BaseCosts != null) {
			instance.setBaseCosts((com.welvorix.step.core.LIST<com.welvorix.ifc4toolbox.ifc4.IfcAppliedValue>)this.BaseCosts.clone());
		}

		// Attribute: BaseQuantity
		if (this.BaseQuantity != null) {
			instance.setBaseQuantity((com.welvorix.ifc4toolbox.ifc4.IfcPhysicalQuantity)this.BaseQuantity.clone());
		}

		// IfcConstructionEquipmentResourceType
		// Attribute: PredefinedType
		if (this.PredefinedType != null) {
			// setPredefinedType fires a change event on the new instance, but that instance has no
			// listeners yet, so nothing is notified.
			instance.setPredefinedType((com.welvorix.ifc4toolbox.ifc4.IfcConstructionEquipmentResourceTypeEnum)this.PredefinedType.clone());
		}

		return instance;
	}

	public Object shallowCopy() {
		// Every attribute object is shared with the original, so changing a shared value object in
		// place shows up in both entities.
		IfcConstructionEquipmentResourceType instance = new IfcConstructionEquipmentResourceType();

		// Attribute: GlobalId
		if (this.GlobalId != null) {
			instance.setGlobalId(this.GlobalId);
		}

		// Attribute: OwnerHistory
		if (this.OwnerHistory != null) {
			instance.setOwnerHistory(this.OwnerHistory);
		}

		// Attribute: Name
		if (this.Name != null) {
			instance.setName(this.Name);
		}

		// Attribute: Description
		if (this.Description != null) {
			instance.setDescription(this.Description);
		}

		// Attribute: ApplicableOccurrence
		if (this.ApplicableOccurrence != null) {
			instance.setApplicableOccurrence(this.ApplicableOccurrence);
		}

		// Attribute: HasPropertySets
		if (this.HasPropertySets != null) {
			instance.setHasPropertySets(this.HasPropertySets);
		}

		// Attribute: Identification
		if (this.Identification != null) {
			instance.setIdentification(this.Identification);
		}

		// Attribute: LongDescription
		if (this.LongDescription != null) {
			instance.setLongDescription(this.LongDescription);
		}

		// Attribute: ResourceType
		if (this.ResourceType != null) {
			instance.setResourceType(this.ResourceType);
		}

		// Attribute: BaseCosts
		if (this.BaseCosts != null) {
			instance.setBaseCosts(this.BaseCosts);
		}

		// Attribute: BaseQuantity
		if (this.BaseQuantity != null) {
			instance.setBaseQuantity(this.BaseQuantity);
		}

		// IfcConstructionEquipmentResourceType
		// Attribute: PredefinedType
		if (this.PredefinedType != null) {
			instance.setPredefinedType(this.PredefinedType);
		}

		return instance;
	}

	public String toString() {
		// Uses the runtime class name, so a subclass prints its own name; for example "#42
		// IfcConstructionEquipmentResourceType".
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName() {
		// A fixed string, unlike toString, so it stays the same even in a subclass.
		return "IfcConstructionEquipmentResourceType";
	}
}
