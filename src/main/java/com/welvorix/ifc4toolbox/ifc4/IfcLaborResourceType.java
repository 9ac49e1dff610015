/*
 * Models one labor resource type as a STEP entity with twelve attributes: the first eleven live in
 * inherited fields and PredefinedType is declared here. The constructor, setParameters or
 * index-based initialize fill them, and each path then registers this object in the inverse
 * DefinesType set of its property sets. getStepLine writes the attributes back out in the order of
 * attributeTypeNames and getNonInverseAttributeClasses, so all three must stay aligned when an
 * attribute is added or moved. Listeners registered here are told of changes made through
 * setPredefinedType. clone copies the attribute values while shallowCopy shares them.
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
 * A type of labor resource, a trade or craft.
 */
public class IfcLaborResourceType extends IfcConstructionResourceType implements ClassInterface {
	
	/**
	 * Entry order is the attribute order. Indices in initialize, getNonInverseAttributeClasses and the
	 * field order in getStepLine must all follow it, 12 entries.
	 */
	private static final String[] attributeTypeNames = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "IfcIdentifier", "IfcText", "IfcLabel", "LIST<IfcAppliedValue>", "IfcPhysicalQuantity", "IfcLaborResourceTypeEnum"};
	/**
	 * Raw attribute list stored by setStepParameter and returned by getStepParameter(); nothing
	 * else in this class reads it.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Created on the first addObjectChangeListener and set back to null once it is empty, so null
	 * means no listeners are registered.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Entity instance number used in "#n" references and at the start of the STEP line; it stays 0
	 * until setStepLineNumber is called, clones included.
	 */
	protected int stepLineNumber;
	/**
	 * Twelfth attribute, index 11; the only attribute declared in this class, the other eleven are
	 * assigned to inherited fields.
	 */
	protected IfcLaborResourceTypeEnum PredefinedType;

	public IfcLaborResourceType(){
		super();
	}

	
	/**
	 * Assigns all twelve attributes in attributeTypeNames order without firing change events,
	 * since no listener can be registered yet.
	 */
	public IfcLaborResourceType(IfcGloballyUniqueId _GlobalId, IfcOwnerHistory _OwnerHistory, IfcLabel _Name, IfcText _Description, IfcIdentifier _ApplicableOccurrence, SET<IfcPropertySetDefinition> _HasPropertySets, IfcIdentifier _Identification, IfcText _LongDescription, IfcLabel _ResourceType, LIST<IfcAppliedValue> _BaseCosts, IfcPhysicalQuantity _BaseQuantity, IfcLaborResourceTypeEnum _PredefinedType) {
		GlobalId = _GlobalId;
		OwnerHistory = _OwnerHistory;
		Name = _Name;
		Description = _Description;
		ApplicableOccurrence = _ApplicableOccurrence;
		HasPropertySets = _HasPropertySets;
		Identification = _Identification;
		LongDescription = _LongDescription;
		ResourceType = _ResourceType;
		BaseCosts = _BaseCosts;
		BaseQuantity = _BaseQuantity;
		PredefinedType = _PredefinedType;
			
		// Must come after HasPropertySets is assigned, because linking walks that set; a null set
		// links nothing.
		this.linkPropertySets();
	}
	
	/**
	 * Replaces all twelve attributes at once; unlike setPredefinedType it fires no change event.
	 */
	public void setParameters(IfcGloballyUniqueId _GlobalId, IfcOwnerHistory _OwnerHistory, IfcLabel _Name, IfcText _Description, IfcIdentifier _ApplicableOccurrence, SET<IfcPropertySetDefinition> _HasPropertySets, IfcIdentifier _Identification, IfcText _LongDescription, IfcLabel _ResourceType, LIST<IfcAppliedValue> _BaseCosts, IfcPhysicalQuantity _BaseQuantity, IfcLaborResourceTypeEnum _PredefinedType) {
		GlobalId = _GlobalId;
		OwnerHistory = _OwnerHistory;
		Name = _Name;
		Description = _Description;
		ApplicableOccurrence = _ApplicableOccurrence;
		HasPropertySets = _HasPropertySets;
		Identification = _Identification;
		LongDescription = _LongDescription;
		ResourceType = _ResourceType;
		BaseCosts = _BaseCosts;
		BaseQuantity = _BaseQuantity;
		PredefinedType = _PredefinedType;
			
		this.linkPropertySets();
	}

	/**
	 * Fills the attributes from a list ordered as attributeTypeNames; the list needs at least 12
	 * entries, an entry of the wrong type fails its cast with ClassCastException, and a null entry
	 * leaves that attribute null.
	 */
	final void initialize(ArrayList<CloneableObject> _attributes) {		
		GlobalId = (IfcGloballyUniqueId) _attributes.get(0);		
		OwnerHistory = (IfcOwnerHistory) _attributes.get(1);		
		Name = (IfcLabel) _attributes.get(2);		
		Description = (IfcText) _attributes.get(3);		
		ApplicableOccurrence = (IfcIdentifier) _attributes.get(4);		
		HasPropertySets = (SET<IfcPropertySetDefinition>) _attributes.get(5);		
		Identification = (IfcIdentifier) _attributes.get(6);		
		LongDescription = (IfcText) _attributes.get(7);		
		ResourceType = (IfcLabel) _attributes.get(8);		
		BaseCosts = (LIST<IfcAppliedValue>) _attributes.get(9);		
		BaseQuantity = (IfcPhysicalQuantity) _attributes.get(10);		
		PredefinedType = (IfcLaborResourceTypeEnum) _attributes.get(11);		
		this.linkPropertySets();
	}
	
	/**
	 * Clears the superclass state first, then drops all listeners so no later change event reaches
	 * them.
	 */
	final void destruct() {
		super.destruct();
		this.listeners = null;		
	}	
	
	// registers this type in the inverse DefinesType set of each assigned property set
	private void linkPropertySets() {
		IfcPropertySetDefinition propertySetDefinition = null;
		
		if(HasPropertySets != null) {
			for (Iterator<IfcPropertySetDefinition> iterator = HasPropertySets.iterator(); iterator.hasNext();) {
				propertySetDefinition = iterator.next();
				// The inverse set is created on first use, so a property set that defines no type
				// yet can still take the back-reference.
				if(propertySetDefinition.DefinesType_Inverse  == null)
					propertySetDefinition.DefinesType_Inverse = new SET();
				propertySetDefinition.DefinesType_Inverse.add(this);
			}
		}
	}
	
	final String[] getNonInverseAttributeTypes() {
		return IfcLaborResourceType.attributeTypeNames;
	}

	/**
	 * Same positions as attributeTypeNames; the aggregate slots 5 and 9 hold the raw SET and LIST
	 * classes, so their element types appear only in the type names. A new array is built on each
	 * call.
	 */
	final Class<?>[] getNonInverseAttributeClasses() {	
		Class<?>[] attrClasses = new Class[12];		
		attrClasses[0] = com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class;		
		attrClasses[1] = com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class;		
		attrClasses[2] = com.welvorix.ifc4toolbox.ifc4.IfcLabel.class;		
		attrClasses[3] = com.welvorix.ifc4toolbox.ifc4.IfcText.class;		
		attrClasses[4] = com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class;		
		attrClasses[5] = com.welvorix.step.core.SET.class;		
		attrClasses[6] = com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class;		
		attrClasses[7] = com.welvorix.ifc4toolbox.ifc4.IfcText.class;		
		attrClasses[8] = com.welvorix.ifc4toolbox.ifc4.IfcLabel.class;		
		attrClasses[9] = com.welvorix.step.core.LIST.class;		
		attrClasses[10] = com.welvorix.ifc4toolbox.ifc4.IfcPhysicalQuantity.class;		
		attrClasses[11] = com.welvorix.ifc4toolbox.ifc4.IfcLaborResourceTypeEnum.class;		
		return attrClasses;
	}
		
	/**
	 * Empty here, so none of the "*" branches in getStepLine are taken for this class; a subclass
	 * can override it to mark inherited attributes as derived.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	/**
	 * Builds "#n= IFCLABORRESOURCETYPE(...);" with one comma-separated field per attribute: "*" if
	 * redefined as derived, "$" if null, else the value's own parameter text. Example: with
	 * stepLineNumber 7 and only PredefinedType set to CARPENTRY the result is "#7=
	 * IFCLABORRESOURCETYPE($,$,$,$,$,$,$,$,$,$,$,.CARPENTRY.);".
	 */
	public String getStepLine() {
		String stepString = "#" + stepLineNumber + "= ";
		stepString = stepString.concat("IFCLABORRESOURCETYPE(");		
		
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepString = stepString.concat("*,");
		}
		else {
			if(GlobalId != null) {
				// The flag passed is whether the declared attribute type is an interface; a value
				// asked with true writes itself wrapped in its type name, as
				// IfcLaborResourceTypeEnum does.
				stepString = stepString.concat((((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())) + ",");
			}
			else {
				stepString = stepString.concat("$,");
			}
		}	
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepString = stepString.concat("*,");
		}
		else {
			if(OwnerHistory != null) {
				stepString = stepString.concat((((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())) + ",");
			}
			else {
				stepString = stepString.concat("$,");
			}
		}	
		if(getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepString = stepString.concat("*,");
		}
		else {
			if(Name != null) {
				stepString = stepString.concat((((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())) + ",");
			}
			else {
				stepString = stepString.concat("$,");
			}
		}	
		if(getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepString = stepString.concat("*,");
		}
		else {
			if(Description != null) {
				stepString = stepString.concat((((RootInterface)Description).getStepParameter(IfcText.class.isInterface())) + ",");
			}
			else {
				stepString = stepString.concat("$,");
			}
		}	
		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
			stepString = stepString.concat("*,");
		}
		else {
			if(ApplicableOccurrence != null) {
				stepString = stepString.concat((((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())) + ",");
			}
			else {
				stepString = stepString.concat("$,");
			}
		}	
		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
			stepString = stepString.concat("*,");
		}
		else {
			if(HasPropertySets != null) {
				// For this aggregate the flag comes from the element type
				// IfcPropertySetDefinition, not from SET.
				stepString = stepString.concat((((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())) + ",");
			}
			else {
				stepString = stepString.concat("$,");
			}
		}	
		if(getRedefinedDerivedAttributeTypes().contains("Identification")) {
			stepString = stepString.concat("*,");
		}
		else {
			if(Identification != null) {
				stepString = stepString.concat((((RootInterface)Identification).getStepParameter(IfcIdentifier.class.isInterface())) + ",");
			}
			else {
				stepString = stepString.concat("$,");
			}
		}	
		if(getRedefinedDerivedAttributeTypes().contains("LongDescription")) {
			stepString = stepString.concat("*,");
		}
		else {
			if(LongDescription != null) {
				stepString = stepString.concat((((RootInterface)LongDescription).getStepParameter(IfcText.class.isInterface())) + ",");
			}
			else {
				stepString = stepString.concat("$,");
			}
		}	
		if(getRedefinedDerivedAttributeTypes().contains("ResourceType")) {
			stepString = stepString.concat("*,");
		}
		else {
			if(ResourceType != null) {
				stepString = stepString.concat((((RootInterface)ResourceType).getStepParameter(IfcLabel.class.isInterface())) + ",");
			}
			else {
				stepString = stepString.concat("$,");
			}
		}	
		if(getRedefinedDerivedAttributeTypes().contains("BaseCosts")) {
			stepString = stepString.concat("*,");
		}
		else {
			if(BaseCosts != null) {
				stepString = stepString.concat((((RootInterface)BaseCosts).getStepParameter(IfcAppliedValue.class.isInterface())) + ",");
			}
			else {
				stepString = stepString.concat("$,");
			}
		}	
		if(getRedefinedDerivedAttributeTypes().contains("BaseQuantity")) {
			stepString = stepString.concat("*,");
		}
		else {
			if(BaseQuantity != null) {
				stepString = stepString.concat((((RootInterface)BaseQuantity).getStepParameter(IfcPhysicalQuantity.class.isInterface())) + ",");
			}
			else {
				stepString = stepString.concat("$,");
			}
		}	
		// The last attribute closes the parameter list with ");" instead of a trailing comma.
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			stepString = stepString.concat("*);");
		}
		else {
			if(PredefinedType != null) {
				stepString = stepString.concat((((RootInterface)PredefinedType).getStepParameter(IfcLaborResourceTypeEnum.class.isInterface())) + ");");
			}
			else {
				stepString = stepString.concat("$);");
			}
		}	

		return stepString;
	}
	
	/**
	 * As a parameter of another entity this object is always written as the reference "#n"; the
	 * flag is ignored.
	 */
	public String getStepParameter(boolean typedParameter){
		return "#" + stepLineNumber;
	}
	
	public int getStepLineNumber(){
		return stepLineNumber;
	}
	
	final void setStepLineNumber(int _stepLineNumber) {
		stepLineNumber = _stepLineNumber;
	}	

	/**
	 * Notifies listeners after the assignment, so they observe the new value.
	 */
	public void setPredefinedType(IfcLaborResourceTypeEnum _attribute) {
		PredefinedType = _attribute;
		this.fireChangeEvent();
	}
			
	public IfcLaborResourceTypeEnum getPredefinedType() {
		return PredefinedType;
	}
		
	/**
	 * Only GlobalId and PredefinedType are reported as demanded; the other ten may be null, which
	 * getStepLine writes as "$".
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		
		report.addDemandedAttribute("GlobalId", (GlobalId != null));
		report.addDemandedAttribute("PredefinedType", (PredefinedType != null));
		return report;
	}
	
	final void setStepParameter(ArrayList<CloneableObject> _attributeList) {
		attributeList = _attributeList;
	}
	
	/**
	 * Returns whatever list setStepParameter stored, or null if none was set.
	 */
	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}	
	
	/**
	 * Initial capacity 1 and load factor 1 keep the set small for a single listener; adding the
	 * same listener twice keeps one entry.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener){
		if(listeners == null)
			listeners = new HashSet(1,1);
		this.listeners.add(listener);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener listener){
		if(listeners == null)
			return;
		this.listeners.remove(listener);
		// Dropping the empty set restores the null state that fireChangeEvent and
		// addObjectChangeListener test for.
		if(listeners.size() == 0) {
			listeners = null;
		}
	}
	
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	/**
	 * Passes this object to each registered listener; returns at once when none are registered.
	 */
	protected void fireChangeEvent(){
		if(listeners == null)
			return;
		ObjectChangeListener listener;
		for (Iterator<ObjectChangeListener> iterator = this.listeners.iterator(); iterator.hasNext();) {
			listener = iterator.next();
			listener.ifcModelObjectChange((ClassInterface)this);
		}
	}
	
	/**
	 * Deep copy: each non-null attribute is replaced by its own clone and assigned through the
	 * setters. The copy keeps stepLineNumber 0 and gets no listeners and no stored attribute list.
	 */
	public Object clone() {	
		IfcLaborResourceType clone = new IfcLaborResourceType();			
		if(GlobalId != null) {
			clone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		}		
		if(OwnerHistory != null) {
			clone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		}		
		if(Name != null) {
			clone.setName((IfcLabel) Name.clone());
		}		
		if(Description != null) {
			clone.setDescription((IfcText) Description.clone());
		}		
		if(ApplicableOccurrence != null) {
			clone.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
		}		
		if(HasPropertySets != null) {
			clone.setHasPropertySets((SET) HasPropertySets.clone());
		}		
		if(Identification != null) {
			clone.setIdentification((IfcIdentifier) Identification.clone());
		}		
		if(LongDescription != null) {
			clone.setLongDescription((IfcText) LongDescription.clone());
		}		
		if(ResourceType != null) {
			clone.setResourceType((IfcLabel) ResourceType.clone());
		}		
		if(BaseCosts != null) {
			clone.setBaseCosts((LIST) BaseCosts.clone());
		}		
		if(BaseQuantity != null) {
			clone.setBaseQuantity((IfcPhysicalQuantity) BaseQuantity.clone());
		}		
		if(PredefinedType != null) {
			// setPredefinedType fires a change event on the copy, which has no listeners yet, so
			// nothing is notified.
			clone.setPredefinedType((IfcLaborResourceTypeEnum) PredefinedType.clone());
		}		
		return clone;		
	}
	
	/**
	 * Assigns the same attribute objects instead of cloning them, so both instances share the
	 * values and an in-place change to a shared value is seen by both.
	 */
	public Object shallowCopy() {	
		IfcLaborResourceType clone = new IfcLaborResourceType();			
		if(GlobalId != null) {
			clone.setGlobalId(GlobalId);
		}		
		if(OwnerHistory != null) {
			clone.setOwnerHistory(OwnerHistory);
		}		
		if(Name != null) {
			clone.setName(Name);
		}		
		if(Description != null) {
			clone.setDescription(Description);
		}		
		if(ApplicableOccurrence != null) {
			clone.setApplicableOccurrence(ApplicableOccurrence);
		}		
		if(HasPropertySets != null) {
			clone.setHasPropertySets(HasPropertySets);
		}		
		if(Identification != null) {
			clone.setIdentification(Identification);
		}		
		if(LongDescription != null) {
			clone.setLongDescription(LongDescription);
		}		
		if(ResourceType != null) {
			clone.setResourceType(ResourceType);
		}		
		if(BaseCosts != null) {
			clone.setBaseCosts(BaseCosts);
		}		
		if(BaseQuantity != null) {
			clone.setBaseQuantity(BaseQuantity);
		}		
		if(PredefinedType != null) {
			clone.setPredefinedType(PredefinedType);
		}		
		return clone;		
	}
	
	/**
	 * Example: stepLineNumber 7 gives "#7 IfcLaborResourceType"; a subclass instance shows its own
	 * simple name because getClass is used.
	 */
	public String toString() {
		return ("#" + getStepLineNumber() + " " + this.getClass().getSimpleName());
	}
	
	public String getClassName() {
		return "IfcLaborResourceType";
	}	
	
}
