/*
 * Models an IFC pump type as ten STEP attributes: nine inherited from its supertypes and its own
 * PredefinedType, in a fixed order shared by ATTRIBUTE_TYPES, getNonInverseAttributeClasses,
 * initialize and getStepLine. The constructor, setParameters and initialize all assign the full
 * set of attributes and then call linkPropertySets, which adds this object to the
 * DefinesType_Inverse set of every property set it holds. getStepLine writes the object as one
 * STEP entity line, while getStepParameter gives the "#n" reference that other entities embed.
 * Change listeners live in a set that is created on the first add and dropped again when it
 * empties, and clone and shallowCopy build new instances through the setters.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcPumpType extends IfcFlowMovingDeviceType implements ClassInterface{

	//attribute type names
	private static final String ATTRIBUTE_TYPES[] = {
		"IfcGloballyUniqueId", 
		"IfcOwnerHistory", 
		"IfcLabel", 
		"IfcText", 
		"IfcIdentifier", 
		"SET<IfcPropertySetDefinition>",
		"LIST<IfcRepresentationMap>", 
		"IfcLabel", 
		"IfcLabel",
		"IfcPumpTypeEnum"};
	

	/**
	 * Raw attribute list handed in through setStepParameter; this class only stores it and
	 * returns it.
	 */
	private ArrayList<CloneableObject> cachedAttributes = null;
	/**
	 * Supplies the n in both "#n= ..." from getStepLine and "#n" from getStepParameter; it stays 0
	 * until setStepLineNumber is called.
	 */
	protected int stepLineNumber;

	/**
	 * A null value means there are no listeners; addObjectChangeListener creates the set, and
	 * removing the last listener, removeAllObjectChangeListeners or destruct sets it back to null.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	//attributes
	protected IfcPumpTypeEnum PredefinedType;


	//constructors
	public IfcPumpType(){
	}

	//attribute constructor
	public IfcPumpType(
		IfcGloballyUniqueId GlobalId,
		IfcOwnerHistory OwnerHistory,
		IfcLabel Name,
		IfcText Description,
		IfcIdentifier ApplicableOccurrence,
		SET<IfcPropertySetDefinition> HasPropertySets,
		LIST<IfcRepresentationMap> RepresentationMaps,
		IfcLabel Tag,
		IfcLabel ElementType,
		IfcPumpTypeEnum PredefinedType
	){
		//inherited attributes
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

		// Runs after HasPropertySets is assigned, so each property set definition it holds gets a
		// back-reference to this new type.
		linkPropertySets();
	}

	/**
	 * Overwrites all ten attributes with the given values, nulls included; linkPropertySets only
	 * adds this object to the new property sets and does not take it out of any set it was linked
	 * to before.
	 */
	public void setParameters(
		IfcGloballyUniqueId GlobalId,
		IfcOwnerHistory OwnerHistory,
		IfcLabel Name,
		IfcText Description,
		IfcIdentifier ApplicableOccurrence,
		SET<IfcPropertySetDefinition> HasPropertySets,
		LIST<IfcRepresentationMap> RepresentationMaps,
		IfcLabel Tag,
		IfcLabel ElementType,
		IfcPumpTypeEnum PredefinedType
	){
		//inherited attributes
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


		linkPropertySets();
	}

	/**
	 * Indices 0 to 9 must follow the order of ATTRIBUTE_TYPES and getNonInverseAttributeClasses. A list
	 * shorter than ten throws IndexOutOfBoundsException, and an entry of the wrong type throws
	 * ClassCastException at its cast.
	 */
	final void initialize(ArrayList<CloneableObject> attributes){
		//inherited attributes
		this.GlobalId = (com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId)attributes.get(0);
		this.OwnerHistory = (com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory)attributes.get(1);
		this.Name = (com.welvorix.ifc4toolbox.ifc4.IfcLabel)attributes.get(2);
		this.Description = (com.welvorix.ifc4toolbox.ifc4.IfcText)attributes.get(3);
		this.ApplicableOccurrence = (com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)attributes.get(4);
		this.HasPropertySets = (com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition>)attributes.get(5);
		this.RepresentationMaps = (com.welvorix.step.core.LIST<com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap>)attributes.get(6);
		this.Tag = (com.welvorix.ifc4toolbox.ifc4.IfcLabel)attributes.get(7);
		this.ElementType = (com.welvorix.ifc4toolbox.ifc4.IfcLabel)attributes.get(8);

		this.PredefinedType = (com.welvorix.ifc4toolbox.ifc4.IfcPumpTypeEnum)attributes.get(9);

		// The link step runs only after all ten casts succeed, so a failed cast leaves the earlier
		// fields assigned and no property set linked.
		linkPropertySets();

	}

	/**
	 * Clears the superclass state first and then drops the listeners, so no change event can reach
	 * a listener afterwards.
	 */
	final void destruct(){
		super.destruct();
		listeners = null;
	}

	//registers this type in the DefinesType inverse of each of its property sets
	private void linkPropertySets(){
		// With no property sets nothing is linked, and an empty set makes the loop run zero times.
		if (this.HasPropertySets == null)return;
			else {
				for (IfcPropertySetDefinition definition : this.HasPropertySets){
					// The inverse set is created on first use, so a definition shared by several
					// types collects all of them in one set.
					if (definition.DefinesType_Inverse == null)
						definition.DefinesType_Inverse = new SET();
					definition.DefinesType_Inverse.add(this);
				}
		}
	}

	final String[] getNonInverseAttributeTypes(){
		// Returns the shared static array itself, so any change a caller makes to an entry is seen
		// by every instance.
		return ATTRIBUTE_TYPES;
	}

	final Class<?>[] getNonInverseAttributeClasses(){
		
		// Builds a new array on each call; SET and LIST appear as raw classes, so the element type
		// exists only in the ATTRIBUTE_TYPES strings.
		return new Class[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, IfcPumpTypeEnum.class};
	}

	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes(){
		// An empty set, built anew on each call, so in this class every "*" branch of getStepLine
		// is skipped and each attribute is written as its value or "$"; a subclass can override
		// this to mark attributes as derived.
		return new java.util.HashSet<String>();
	}

	
	//step representation
	public String getStepLine(){
		// For stepLineNumber 12 with only PredefinedType set to CIRCULATOR, the result is "#12=
		// IFCPUMPTYPE($,$,$,$,$,$,$,$,$,.CIRCULATOR.);", because IfcPumpTypeEnum is a class and so
		// isInterface() passes false.
		String toString = "#" + this.stepLineNumber + "= ";

		//class name dependent part
		toString += "IFCPUMPTYPE" + "(";

		//inherited attributes

		//GlobalId
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			toString += "*,";
		else
			if(this.GlobalId != null)
				toString +=  ((com.welvorix.step.core.RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
			else
				toString += "$,";

		//OwnerHistory
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			toString += "*,";
		else
			if(this.OwnerHistory != null)
				toString +=  ((com.welvorix.step.core.RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
			else
				toString += "$,";

		//Name
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
			toString += "*,";
		else
			if(this.Name != null)
				toString +=  ((com.welvorix.step.core.RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
			else
				toString += "$,";

		//Description
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
			toString += "*,";
		else
			if(this.Description != null)
				toString +=  ((com.welvorix.step.core.RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",";
			else
				toString += "$,";

		//ApplicableOccurrence
		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
			toString += "*,";
		else
			if(this.ApplicableOccurrence != null)
				toString +=  ((com.welvorix.step.core.RootInterface)this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
			else
				toString += "$,";

		//HasPropertySets
		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
			toString += "*,";
		else
			if(this.HasPropertySets != null)
				toString +=  ((com.welvorix.step.core.RootInterface)this.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
			else
				toString += "$,";

		//RepresentationMaps
		if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
			toString += "*,";
		else
			if(this.RepresentationMaps != null)
				toString +=  ((com.welvorix.step.core.RootInterface)this.RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
			else
				toString += "$,";

		//Tag
		if(getRedefinedDerivedAttributeTypes().contains("Tag"))
			toString += "*,";
		else
			if(this.Tag != null)
				toString +=  ((com.welvorix.step.core.RootInterface)this.Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
			else
				toString += "$,";

		//ElementType
		if(getRedefinedDerivedAttributeTypes().contains("ElementType"))
			toString += "*,";
		else
			if(this.ElementType != null)
				toString +=  ((com.welvorix.step.core.RootInterface)this.ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
			else
				toString += "$,";


		//class attribute

		//PredefinedType
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			toString += "*);";
		else
			if(this.PredefinedType != null)
				toString +=  ((com.welvorix.step.core.RootInterface)this.PredefinedType).getStepParameter(IfcPumpTypeEnum.class.isInterface()) + ");";
			else
				toString += "$);";


		// Each branch for the last attribute closes with ");" in place of "," so that the entity
		// line ends correctly.
		return toString;
	}

	public String getStepParameter(boolean typedParameter){
		// Other entities refer to this one only by its number, so typedParameter has no effect
		// here.
		return "#" + this.stepLineNumber;
	}

	public int getStepLineNumber(){
		return this.stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber){
		this.stepLineNumber = stepLineNumber;
	}


	
	public void setPredefinedType(IfcPumpTypeEnum PredefinedType){
		this.PredefinedType = PredefinedType;
		// Only this setter fires a change event. The constructor, setParameters and initialize
		// do not.
		fireChangeEvent();
	}
	
	public IfcPumpTypeEnum getPredefinedType() {
		return PredefinedType;
	}
	
	final AttributeCheckReport checkDemandedAttributes() {
		// Only GlobalId and PredefinedType are demanded; the other eight attributes may be null.
		AttributeCheckReport report = new AttributeCheckReport();
		
		//IfcRoot attributes
		report.addDemandedAttribute("GlobalId", (this.GlobalId != null));
		
		//class attributes
		report.addDemandedAttribute("PredefinedType", (this.PredefinedType != null));
		
		return report;
	}

	final void setStepParameter(ArrayList<CloneableObject> cachedAttributes){
		// Stored as given, without copying and without assigning any field; the fields are filled
		// only by initialize.
		this.cachedAttributes = cachedAttributes;
	}

	final ArrayList<CloneableObject> getStepParameter(){
		return cachedAttributes;
	}

	public void addObjectChangeListener(ObjectChangeListener objectChangeListener){
		// Initial capacity 1 and load factor 1 keep the set small for the usual case of a single
		// listener.
		if(listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1,1f);

		// Because a HashSet keeps no duplicates, adding the same listener twice still means it is
		// notified once per event.
		listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener){
		if(listeners == null)
			return;

		listeners.remove(objectChangeListener);

		// Setting an emptied set back to null lets fireChangeEvent return at its null check.
		if(listeners.size() == 0)
			listeners = null;
	}

	public void removeAllObjectChangeListeners(){
		listeners = null;
	}

	protected void fireChangeEvent(){
		if(listeners == null)
			return;

		// Listeners are called in HashSet iteration order, which is unspecified.
		for(ObjectChangeListener objectChangeListener : listeners)
			objectChangeListener.ifcModelObjectChange(this);
	}

	public Object clone() {
		// Makes a deep copy by cloning every non-null attribute; stepLineNumber, listeners and
		// cachedAttributes are not carried over, so the copy has number 0, and setPredefinedType
		// fires on a copy that has no listeners yet, so no listener is notified.
		IfcPumpType newObject = new IfcPumpType();

		//clone inherited attributes
		if(this.GlobalId != null)
			newObject.setGlobalId((com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId)this.GlobalId.clone());

		if(this.OwnerHistory != null)
			newObject.setOwnerHistory((com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory)this.OwnerHistory.clone());

		if(this.Name != null)
			newObject.setName((com.welvorix.ifc4toolbox.ifc4.IfcLabel)this.Name.clone());

		if(this.Description != null)
			newObject.setDescription((com.welvorix.ifc4toolbox.ifc4.IfcText)this.Description.clone());

		if(this.ApplicableOccurrence != null)
			newObject.setApplicableOccurrence((com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)this.ApplicableOccurrence.clone());

		if(this.HasPropertySets != null)
			newObject.setHasPropertySets((com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition>)this.HasPropertySets.clone());

		if(this.RepresentationMaps != null)
			newObject.setRepresentationMaps((com.welvorix.step.core.LIST<com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap>)this.RepresentationMaps.clone());

		if(this.Tag != null)
			newObject.setTag((com.welvorix.ifc4toolbox.ifc4.IfcLabel)this.Tag.clone());

		if(this.ElementType != null)
			newObject.setElementType((com.welvorix.ifc4toolbox.ifc4.IfcLabel)this.ElementType.clone());

		//clone class attributes

		if(this.PredefinedType != null)
			newObject.setPredefinedType((com.welvorix.ifc4toolbox.ifc4.IfcPumpTypeEnum)PredefinedType.clone());

		return newObject;
	}

	public Object shallowCopy(){
		// The copy holds the same attribute objects as this one, so changing the state of a shared
		// attribute shows in both objects.
		IfcPumpType newObject = new IfcPumpType();

		//copy inherited attributes
		if(this.GlobalId != null)
			newObject.setGlobalId(this.GlobalId);

		if(this.OwnerHistory != null)
			newObject.setOwnerHistory(this.OwnerHistory);

		if(this.Name != null)
			newObject.setName(this.Name);

		if(this.Description != null)
			newObject.setDescription(this.Description);

		if(this.ApplicableOccurrence != null)
			newObject.setApplicableOccurrence(this.ApplicableOccurrence);

		if(this.HasPropertySets != null)
			newObject.setHasPropertySets(this.HasPropertySets);

		if(this.RepresentationMaps != null)
			newObject.setRepresentationMaps(this.RepresentationMaps);

		if(this.Tag != null)
			newObject.setTag(this.Tag);

		if(this.ElementType != null)
			newObject.setElementType(this.ElementType);

		//copy class attributes

		if(this.PredefinedType != null)
			newObject.setPredefinedType(this.PredefinedType);

		return newObject;
	}

	public String toString(){
		// Uses the runtime class, so with number 12 this prints "#12 IfcPumpType", and a subclass
		// prints its own simple name.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName(){
		// Always returns the fixed IFC name, even for a subclass, unlike toString.
		return "IfcPumpType";
	}
}
