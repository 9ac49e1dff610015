/*
 * Holds one event record of an IFC model and converts it to and from STEP text; seven of its
 * eleven attributes come from the superclass chain and four are declared here. It can be filled
 * from a slot-ordered list through initialize(list), whose expected classes
 * getNonInverseAttributeClasses() lists, or through the full constructor and setParameters.
 * setStepLineNumber gives the number that getStepLine writes as "#n=" and that getStepParameter
 * returns when other records point here. Setters of the four own attributes notify registered
 * listeners. clone copies attribute values and shallowCopy shares them; neither copies the line
 * number or the listeners.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * A STEP entity with eleven attributes. Slot order 0..10 must stay the same in initialize(list), getNonInverseAttributeClasses(),
 * ATTRIBUTE_NAMES, the constructor and getStepLine.
 */
public class IfcEvent extends IfcProcess implements ClassInterface{
	
	/**
	 * Raw parameter list kept by setStepParameter(list) and returned by getStepParameter(). It is
	 * stored as given, and the typed fields stay untouched until initialize(list) reads a list.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Stays null until the first listener is added and goes back to null once the last one is
	 * removed, so null is the only empty state that fireChangeEvent has to handle.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	/**
	 * Stays 0 until setStepLineNumber assigns a number; getStepLine, getStepParameter(boolean) and
	 * toString all print it.
	 */
	protected int stepLineNumber;

	protected IfcEventTypeEnum PredefinedType;
	protected IfcEventTriggerTypeEnum EventTriggerType;
	protected IfcLabel UserDefinedEventTriggerType;
	protected IfcEventTime EventOccurenceTime;

	public IfcEvent(){
		super();
	};

	/**
	 * Assigns all eleven slots directly in slot order; a null argument leaves that slot empty, and
	 * getStepLine writes it as $.
	 */
	public IfcEvent(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType,IfcIdentifier Identification,IfcText LongDescription,IfcEventTypeEnum PredefinedType,IfcEventTriggerTypeEnum EventTriggerType,IfcLabel UserDefinedEventTriggerType,IfcEventTime EventOccurenceTime){
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.Identification = Identification;
		this.LongDescription = LongDescription;
		this.PredefinedType = PredefinedType;
		this.EventTriggerType = EventTriggerType;
		this.UserDefinedEventTriggerType = UserDefinedEventTriggerType;
		this.EventOccurenceTime = EventOccurenceTime;
	};

	/**
	 * Does the same assignment as the full constructor on an existing instance; every slot is
	 * overwritten, so a null argument clears that slot rather than keeping its old value.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType,IfcIdentifier Identification,IfcText LongDescription,IfcEventTypeEnum PredefinedType,IfcEventTriggerTypeEnum EventTriggerType,IfcLabel UserDefinedEventTriggerType,IfcEventTime EventOccurenceTime){
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.Identification = Identification;
		this.LongDescription = LongDescription;
		this.PredefinedType = PredefinedType;
		this.EventTriggerType = EventTriggerType;
		this.UserDefinedEventTriggerType = UserDefinedEventTriggerType;
		this.EventOccurenceTime = EventOccurenceTime;
	};

	/**
	 * attList needs at least eleven entries in slot order. A shorter list throws
	 * IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException partway
	 * through, leaving the earlier slots already set; a null entry leaves its slot null.
	 */
	final void initialize(ArrayList<CloneableObject> attList){
		this.GlobalId = (IfcGloballyUniqueId)attList.get(0);
		this.OwnerHistory = (IfcOwnerHistory)attList.get(1);
		this.Name = (IfcLabel)attList.get(2);
		this.Description = (IfcText)attList.get(3);
		this.ObjectType = (IfcLabel)attList.get(4);
		this.Identification = (IfcIdentifier)attList.get(5);
		this.LongDescription = (IfcText)attList.get(6);
		this.PredefinedType = (IfcEventTypeEnum)attList.get(7);
		this.EventTriggerType = (IfcEventTriggerTypeEnum)attList.get(8);
		this.UserDefinedEventTriggerType = (IfcLabel)attList.get(9);
		this.EventOccurenceTime = (IfcEventTime)attList.get(10);
	};

	/**
	 * Runs the superclass teardown first and then drops every listener; the four attribute fields
	 * declared here keep their values.
	 */
	final void destruct(){
		super.destruct();
		this.listeners = null;
	};

	/**
	 * Holds type names rather than attribute names, in the same slot order as getNonInverseAttributeClasses().
	 */
	final String[] getNonInverseAttributeTypes(){
		// Returns the shared static array itself, so a caller that writes into it changes it for
		// every IfcEvent.
		return IfcEvent.ATTRIBUTE_NAMES;
	};

	/**
	 * Builds a new array on each call. Index i is the expected class of attList.get(i) in initialize(list).
	 */
	final Class<?>[] getNonInverseAttributeClasses(){
		return new Class<?>[]{
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcLabel.class,
			IfcIdentifier.class,
			IfcText.class,
			IfcEventTypeEnum.class,
			IfcEventTriggerTypeEnum.class,
			IfcLabel.class,
			IfcEventTime.class};
	};

	/**
	 * Returns a fresh empty set here, so no slot is written as *; an override that adds an
	 * attribute name makes getStepLine write * for that slot.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		return new HashSet<String>();
		};

	/**
	 * Each of the eleven slots is written as * when its name is in
	 * getRedefinedDerivedAttributeTypes(), as the attribute's own parameter text when it is set,
	 * and as $ when it is null. Example: line number 12 with only GlobalId set gives "#12=
	 * IFCEVENT(", then GlobalId's text, then ten $ slots ending in "$);".
	 */
	public String getStepLine(){
		String stepData = "#" + this.stepLineNumber + "= ";
		stepData = stepData.concat("IFCEVENT(");
		// The set is rebuilt for every check, eleven times per call. isInterface() on the declared
		// class sets typedParameter, so a value is written with its type name only when that
		// declared type is an interface.
		if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) stepData = stepData.concat("*,");
		else if (this.GlobalId != null) stepData = stepData.concat(this.GlobalId.getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else stepData = stepData.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) stepData = stepData.concat("*,");
		else if (this.OwnerHistory != null) stepData = stepData.concat(this.OwnerHistory.getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else stepData = stepData.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("Name")) stepData = stepData.concat("*,");
		else if (this.Name != null) stepData = stepData.concat(this.Name.getStepParameter(IfcLabel.class.isInterface()) + ",");
		else stepData = stepData.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("Description")) stepData = stepData.concat("*,");
		else if (this.Description != null) stepData = stepData.concat(this.Description.getStepParameter(IfcText.class.isInterface()) + ",");
		else stepData = stepData.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("ObjectType")) stepData = stepData.concat("*,");
		else if (this.ObjectType != null) stepData = stepData.concat(this.ObjectType.getStepParameter(IfcLabel.class.isInterface()) + ",");
		else stepData = stepData.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("Identification")) stepData = stepData.concat("*,");
		else if (this.Identification != null) stepData = stepData.concat(this.Identification.getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else stepData = stepData.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("LongDescription")) stepData = stepData.concat("*,");
		else if (this.LongDescription != null) stepData = stepData.concat(this.LongDescription.getStepParameter(IfcText.class.isInterface()) + ",");
		else stepData = stepData.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("PredefinedType")) stepData = stepData.concat("*,");
		else if (this.PredefinedType != null) stepData = stepData.concat(this.PredefinedType.getStepParameter(IfcEventTypeEnum.class.isInterface()) + ",");
		else stepData = stepData.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("EventTriggerType")) stepData = stepData.concat("*,");
		else if (this.EventTriggerType != null) stepData = stepData.concat(this.EventTriggerType.getStepParameter(IfcEventTriggerTypeEnum.class.isInterface()) + ",");
		else stepData = stepData.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("UserDefinedEventTriggerType")) stepData = stepData.concat("*,");
		else if (this.UserDefinedEventTriggerType != null) stepData = stepData.concat(this.UserDefinedEventTriggerType.getStepParameter(IfcLabel.class.isInterface()) + ",");
		else stepData = stepData.concat("$,");
		// The last slot closes the record with ");" instead of a comma, so adding an attribute
		// means moving this ending to the new last slot.
		if (this.getRedefinedDerivedAttributeTypes().contains("EventOccurenceTime")) stepData = stepData.concat("*);");
		else if (this.EventOccurenceTime != null) stepData = stepData.concat(this.EventOccurenceTime.getStepParameter(IfcEventTime.class.isInterface()) + ");");
		else stepData = stepData.concat("$);");
		return stepData;
	};

	/**
	 * Other records refer to this entity as "#n". n is 0 until setStepLineNumber(int) assigns a number.
	 */
	public String getStepParameter(boolean typedParameter){
		 return "#" + this.stepLineNumber;
	};

	public int getStepLineNumber(){
		return this.stepLineNumber;
	};

	final void setStepLineNumber(int stepLineNumber){
		this.stepLineNumber = stepLineNumber;
	};

	public void setPredefinedType(IfcEventTypeEnum PredefinedType){
		this.PredefinedType = PredefinedType;
		 // Setters notify listeners. The constructors, setParameters and initialize(list) do not.
		 this.fireChangeEvent();
	};

	public IfcEventTypeEnum getPredefinedType(){
		return this.PredefinedType;
	};

	public void setEventTriggerType(IfcEventTriggerTypeEnum EventTriggerType){
		this.EventTriggerType = EventTriggerType;
		 this.fireChangeEvent();
	};

	public IfcEventTriggerTypeEnum getEventTriggerType(){
		return this.EventTriggerType;
	};

	public void setUserDefinedEventTriggerType(IfcLabel UserDefinedEventTriggerType){
		this.UserDefinedEventTriggerType = UserDefinedEventTriggerType;
		 this.fireChangeEvent();
	};

	public IfcLabel getUserDefinedEventTriggerType(){
		return this.UserDefinedEventTriggerType;
	};

	public void setEventOccurenceTime(IfcEventTime EventOccurenceTime){
		this.EventOccurenceTime = EventOccurenceTime;
		 this.fireChangeEvent();
	};

	public IfcEventTime getEventOccurenceTime(){
		return this.EventOccurenceTime;
	};

	/**
	 * Only GlobalId is demanded among the eleven slots; the report records whether it is non-null.
	 */
	final AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport checkReport = new AttributeCheckReport();
		checkReport.addDemandedAttribute("GlobalId",this.GlobalId!=null);
		return checkReport;
	};

	final void setStepParameter(ArrayList<CloneableObject> data){
		this.attributes = data;
	};

	final ArrayList<CloneableObject> getStepParameter(){
		return this.attributes;
	};

	public void addObjectChangeListener(ObjectChangeListener listener){
		// The set starts with capacity 1 and load factor 1.0. Adding the same listener twice keeps
		// a single entry, so that listener is notified once.
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1.0f);
		this.listeners.add(listener);
	};

	public void removeObjectChangeListener(ObjectChangeListener listener){
		if (this.listeners == null) return;
		else this.listeners.remove(listener);
		// An emptied set is dropped back to null, which matches the state before any listener was
		// added.
		if (this.listeners.size() == 0) this.listeners = null;
	};

	public void removeAllObjectChangeListeners(){
		this.listeners = null;
	};

	/**
	 * Each listener receives this object, in HashSet iteration order. The live set is iterated, so
	 * a listener must not add or remove listeners on this object during its callback, or the
	 * iterator throws ConcurrentModificationException.
	 */
	protected void fireChangeEvent(){
		if (this.listeners == null) return;
		Iterator<ObjectChangeListener> iter = this.listeners.iterator();
		while (iter.hasNext()) {
			ObjectChangeListener listener = iter.next();
			listener.ifcModelObjectChange(this);
		};
	};

	/**
	 * Each non-null attribute is cloned and passed through its setter, and null slots stay null.
	 * The new instance has no listeners, so the change events fired by the setters declared here
	 * reach no one. Its line number stays 0 and the raw attribute list is not carried over.
	 */
	public Object clone(){
		IfcEvent instClone = new IfcEvent();
		if (this.GlobalId != null) instClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory != null) instClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name != null) instClone.setName((IfcLabel)this.Name.clone());
		if (this.Description != null) instClone.setDescription((IfcText)this.Description.clone());
		if (this.ObjectType != null) instClone.setObjectType((IfcLabel)this.ObjectType.clone());
		if (this.Identification != null) instClone.setIdentification((IfcIdentifier)this.Identification.clone());
		if (this.LongDescription != null) instClone.setLongDescription((IfcText)this.LongDescription.clone());
		if (this.PredefinedType != null) instClone.setPredefinedType((IfcEventTypeEnum)this.PredefinedType.clone());
		if (this.EventTriggerType != null) instClone.setEventTriggerType((IfcEventTriggerTypeEnum)this.EventTriggerType.clone());
		if (this.UserDefinedEventTriggerType != null) instClone.setUserDefinedEventTriggerType((IfcLabel)this.UserDefinedEventTriggerType.clone());
		if (this.EventOccurenceTime != null) instClone.setEventOccurenceTime((IfcEventTime)this.EventOccurenceTime.clone());
		return instClone;
	};

	/**
	 * Works like clone, except that the copy holds the same attribute objects, so a change made
	 * inside a shared value object is seen through both instances.
	 */
	public Object shallowCopy(){
		IfcEvent instClone = new IfcEvent();
		if (this.GlobalId != null) instClone.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null) instClone.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null) instClone.setName(this.Name);
		if (this.Description != null) instClone.setDescription(this.Description);
		if (this.ObjectType != null) instClone.setObjectType(this.ObjectType);
		if (this.Identification != null) instClone.setIdentification(this.Identification);
		if (this.LongDescription != null) instClone.setLongDescription(this.LongDescription);
		if (this.PredefinedType != null) instClone.setPredefinedType(this.PredefinedType);
		if (this.EventTriggerType != null) instClone.setEventTriggerType(this.EventTriggerType);
		if (this.UserDefinedEventTriggerType != null) instClone.setUserDefinedEventTriggerType(this.UserDefinedEventTriggerType);
		if (this.EventOccurenceTime != null) instClone.setEventOccurenceTime(this.EventOccurenceTime);
		return (Object)instClone;
	};

	/**
	 * Example: line number 12 gives "#12 IfcEvent". The runtime simple name is used, so a subclass
	 * prints its own name, unlike getClassName here.
	 */
	public String toString(){
		return "#"+this.getStepLineNumber()+" "+this.getClass().getSimpleName();
	};
	
	public String getClassName(){
		return "IfcEvent";	
	};
	
	/**
	 * Entries repeat where slots share a type (IfcLabel at 2, 4 and 9, and IfcText at 3 and 6), so
	 * lookups must go by index.
	 */
	private static final String[] ATTRIBUTE_NAMES = {
			"IfcGloballyUniqueId",
			"IfcOwnerHistory",
			"IfcLabel",
			"IfcText",
			"IfcLabel",
			"IfcIdentifier",
			"IfcText",
			"IfcEventTypeEnum",
			"IfcEventTriggerTypeEnum",
			"IfcLabel",
			"IfcEventTime"};
	
}
