/*
 * Holds one event-type record for STEP output. Its twelve attributes are nine inherited fields
 * plus the three declared here, and they can be filled by the constructor, by setParameters or by
 * initialize from a parsed list. Each of these paths ends by adding this object to the DefinesType
 * inverse of every assigned property set. getStepLine writes the attributes in attributeTypes
 * order, and other records cite this one as "#n" through stepLineNumber. The three setters
 * declared here notify change listeners, clone deep-copies each non-null attribute and shallowCopy
 * shares the same references.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

// ENTITY IfcEventType

public class IfcEventType extends IfcTypeProcess implements ClassInterface {
	/**
	 * Type names in STEP parameter order. Index i here must match index i in getNonInverseAttributeClasses(), the list read by
	 * initialize(ArrayList) and the i-th parameter written by getStepLine, so all four change together.
	 */
	private static final String[] attributeTypes = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcIdentifier","SET<IfcPropertySetDefinition>","IfcIdentifier","IfcText","IfcLabel","IfcEventTypeEnum","IfcEventTriggerTypeEnum","IfcLabel"};
	
	/**
	 * Holds the list given to setStepParameter, unchanged; getStepParameter() hands back that same
	 * reference and nothing else here reads it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	
	/**
	 * Null while no listener is registered: addObjectChangeListener creates it, removing the last
	 * listener resets it to null, and destruct and removeAllObjectChangeListeners drop it.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;
	
	/**
	 * Defaults to 0 until setStepLineNumber(int) assigns it, in which case getStepLine writes "#0= ".
	 */
	protected int stepLineNumber;
	/**
	 * Demanded attribute at parameter index 9; checkDemandedAttributes reports it missing while it
	 * is null.
	 */
	protected IfcEventTypeEnum PredefinedType;
	/**
	 * Demanded attribute at parameter index 10.
	 */
	protected IfcEventTriggerTypeEnum EventTriggerType;
	/**
	 * Optional final parameter at index 11; its branch in getStepLine closes the record with ");".
	 */
	protected IfcLabel UserDefinedEventTriggerType;
	
	public IfcEventType() {
	}
	
	/**
	 * Assigns the fields directly without firing change events, then links the property sets once
	 * HasPropertySets is in place.
	 */
	public IfcEventType(IfcGloballyUniqueId _GlobalId, IfcOwnerHistory _OwnerHistory, IfcLabel _Name, IfcText _Description, IfcIdentifier _ApplicableOccurrence, SET<IfcPropertySetDefinition> _HasPropertySets, IfcIdentifier _Identification, IfcText _LongDescription, IfcLabel _ProcessType, IfcEventTypeEnum _PredefinedType, IfcEventTriggerTypeEnum _EventTriggerType, IfcLabel _UserDefinedEventTriggerType) {
		GlobalId = _GlobalId;
		OwnerHistory = _OwnerHistory;
		Name = _Name;
		Description = _Description;
		ApplicableOccurrence = _ApplicableOccurrence;
		HasPropertySets = _HasPropertySets;
		Identification = _Identification;
		LongDescription = _LongDescription;
		ProcessType = _ProcessType;
		PredefinedType = _PredefinedType;
		EventTriggerType = _EventTriggerType;
		UserDefinedEventTriggerType = _UserDefinedEventTriggerType;
		linkPropertySets();
	}
	
	/**
	 * Same assignments as the constructor, so no listener is told of the change, and the property
	 * sets passed here are linked back to this type again.
	 */
	public void setParameters(IfcGloballyUniqueId _GlobalId, IfcOwnerHistory _OwnerHistory, IfcLabel _Name, IfcText _Description, IfcIdentifier _ApplicableOccurrence, SET<IfcPropertySetDefinition> _HasPropertySets, IfcIdentifier _Identification, IfcText _LongDescription, IfcLabel _ProcessType, IfcEventTypeEnum _PredefinedType, IfcEventTriggerTypeEnum _EventTriggerType, IfcLabel _UserDefinedEventTriggerType) {
		GlobalId = _GlobalId;
		OwnerHistory = _OwnerHistory;
		Name = _Name;
		Description = _Description;
		ApplicableOccurrence = _ApplicableOccurrence;
		HasPropertySets = _HasPropertySets;
		Identification = _Identification;
		LongDescription = _LongDescription;
		ProcessType = _ProcessType;
		PredefinedType = _PredefinedType;
		EventTriggerType = _EventTriggerType;
		UserDefinedEventTriggerType = _UserDefinedEventTriggerType;
		linkPropertySets();
	}
	
	@Override
	final void initialize(ArrayList<CloneableObject> list) {
		// The list must hold at least twelve entries in attributeTypes order, and each cast throws
		// ClassCastException on a mismatch; a null entry simply leaves that attribute null.
		GlobalId = (IfcGloballyUniqueId)list.get(0);
		OwnerHistory = (IfcOwnerHistory)list.get(1);
		Name = (IfcLabel)list.get(2);
		Description = (IfcText)list.get(3);
		ApplicableOccurrence = (IfcIdentifier)list.get(4);
		// This cast cannot check element types, so a wrong element surfaces only in
		// linkPropertySets' loop, as a ClassCastException.
		HasPropertySets = (SET<IfcPropertySetDefinition>)list.get(5);
		Identification = (IfcIdentifier)list.get(6);
		LongDescription = (IfcText)list.get(7);
		ProcessType = (IfcLabel)list.get(8);
		PredefinedType = (IfcEventTypeEnum)list.get(9);
		EventTriggerType = (IfcEventTriggerTypeEnum)list.get(10);
		UserDefinedEventTriggerType = (IfcLabel)list.get(11);
		linkPropertySets();
	}
	
	@Override
	final void destruct() {
		// The superclass cleanup runs first, and then the listeners are dropped so later setter
		// calls notify no one.
		super.destruct();
		changeListeners = null;
	}
	
	// Registers this type in the DefinesType inverse of each assigned property set.
	private void linkPropertySets() {
		if(HasPropertySets != null) {
			for(IfcPropertySetDefinition propertySetDefinition : HasPropertySets) {
				// Each property set gets its inverse collection only when it is first linked.
				if(propertySetDefinition.DefinesType_Inverse == null) propertySetDefinition.DefinesType_Inverse = new SET();
				propertySetDefinition.DefinesType_Inverse.add(this);
			}
		}
	}
	
	@Override
	final String[] getNonInverseAttributeTypes() {
		return this.attributeTypes;
	}
	
	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// Returns a new array on each call, and index 5 is the raw SET.class; its element type is
		// kept only in attributeTypes.
		return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, IfcIdentifier.class, IfcText.class, IfcLabel.class, IfcEventTypeEnum.class, IfcEventTriggerTypeEnum.class, IfcLabel.class };
	}
	
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// The set is empty, so none of the "*" branches in getStepLine is taken: every attribute
		// is written as its value or as "$". A new set is built on each of the twelve calls.
		return new HashSet<String>();
	}
	
	
	@Override
	public String getStepLine(){
		// With stepLineNumber 42, PredefinedType STARTEVENT and the last attribute null, the line
		// starts with "#42= IFCEVENTTYPE(" and ends with ",.STARTEVENT.," followed by the trigger
		// value and ",$);". The enum is written with the flag false because IfcEventTypeEnum.class
		// is a class and not an interface.
		String stepLine = "#" + stepLineNumber + "= ";
		
		stepLine += "IFCEVENTTYPE(";
		
		// ATTR: GlobalId
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			stepLine += "*,";
		else if(GlobalId != null)
			stepLine += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		else
			stepLine += "$,";
			
		// ATTR: OwnerHistory
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			stepLine += "*,";
		else if(OwnerHistory != null)
			stepLine += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		else
			stepLine += "$,";
			
		// ATTR: Name
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
			stepLine += "*,";
		else if(Name != null)
			stepLine += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else
			stepLine += "$,";
			
		// ATTR: Description
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
			stepLine += "*,";
		else if(Description != null)
			stepLine += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
		else
			stepLine += "$,";
			
		// ATTR: ApplicableOccurrence
		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
			stepLine += "*,";
		else if(ApplicableOccurrence != null)
			stepLine += ((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		else
			stepLine += "$,";
			
		// ATTR: HasPropertySets
		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
			stepLine += "*,";
		else if(HasPropertySets != null)
			stepLine += ((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
		else
			stepLine += "$,";
			
		// ATTR: Identification
		if(getRedefinedDerivedAttributeTypes().contains("Identification"))
			stepLine += "*,";
		else if(Identification != null)
			stepLine += ((RootInterface)Identification).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		else
			stepLine += "$,";
			
		// ATTR: LongDescription
		if(getRedefinedDerivedAttributeTypes().contains("LongDescription"))
			stepLine += "*,";
		else if(LongDescription != null)
			stepLine += ((RootInterface)LongDescription).getStepParameter(IfcText.class.isInterface()) + ",";
		else
			stepLine += "$,";
			
		// ATTR: ProcessType
		if(getRedefinedDerivedAttributeTypes().contains("ProcessType"))
			stepLine += "*,";
		else if(ProcessType != null)
			stepLine += ((RootInterface)ProcessType).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else
			stepLine += "$,";
			
		// ATTR: PredefinedType
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			stepLine += "*,";
		else if(PredefinedType != null)
			stepLine += ((RootInterface)PredefinedType).getStepParameter(IfcEventTypeEnum.class.isInterface()) + ",";
		else
			stepLine += "$,";
			
		// ATTR: EventTriggerType
		if(getRedefinedDerivedAttributeTypes().contains("EventTriggerType"))
			stepLine += "*,";
		else if(EventTriggerType != null)
			stepLine += ((RootInterface)EventTriggerType).getStepParameter(IfcEventTriggerTypeEnum.class.isInterface()) + ",";
		else
			stepLine += "$,";
			
		// ATTR: UserDefinedEventTriggerType
		if(getRedefinedDerivedAttributeTypes().contains("UserDefinedEventTriggerType"))
			stepLine += "*);";
		else if(UserDefinedEventTriggerType != null)
			stepLine += ((RootInterface)UserDefinedEventTriggerType).getStepParameter(IfcLabel.class.isInterface()) + ");";
		else
			stepLine += "$);";
			
			
		// Only the last attribute's branch appends ");", so every earlier branch must end with a
		// comma.
		return stepLine;
	}
	
	@Override
	public  String getStepParameter(boolean generateEntitySTEP) {
		// Both branches give "#" plus stepLineNumber, so this entity always appears as a reference
		// whatever the flag says.
		if(generateEntitySTEP)
			return "#" + stepLineNumber;
		else
			return "#" + stepLineNumber;
	}
	
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	@Override
	final void setStepLineNumber(int id) {
		// Must be called before getStepLine or getStepParameter; otherwise both write the default
		// 0.
		stepLineNumber = id;
	}
	
	
	/**
	 * Setter methode for the instance variable 'PredefinedType'.
	 * @param _PredefinedType Value to set.
	 */
	public void setPredefinedType(IfcEventTypeEnum _PredefinedType) {
		// Null is accepted, but checkDemandedAttributes will then report PredefinedType as
		// missing.
		PredefinedType = _PredefinedType;
		fireChangeEvent();
	}
	
	/**
	 * Getter method for the instance variable 'PredefinedType'.
	 * @return The value of the variable 'PredefinedType'.
	 */
	public IfcEventTypeEnum getPredefinedType() {
		return PredefinedType;
	}
	
	
	/**
	 * Setter methode for the instance variable 'EventTriggerType'.
	 * @param _EventTriggerType Value to set.
	 */
	public void setEventTriggerType(IfcEventTriggerTypeEnum _EventTriggerType) {
		// Null is accepted, but EventTriggerType is demanded, so the report will flag it.
		EventTriggerType = _EventTriggerType;
		fireChangeEvent();
	}
	
	/**
	 * Getter method for the instance variable 'EventTriggerType'.
	 * @return The value of the variable 'EventTriggerType'.
	 */
	public IfcEventTriggerTypeEnum getEventTriggerType() {
		return EventTriggerType;
	}
	
	
	/**
	 * Setter methode for the instance variable 'UserDefinedEventTriggerType'.
	 * @param _UserDefinedEventTriggerType Value to set.
	 */
	public void setUserDefinedEventTriggerType(IfcLabel _UserDefinedEventTriggerType) {
		// Listeners are notified after the value is stored, so they read the new value.
		UserDefinedEventTriggerType = _UserDefinedEventTriggerType;
		fireChangeEvent();
	}
	
	/**
	 * Getter method for the instance variable 'UserDefinedEventTriggerType'.
	 * @return The value of the variable 'UserDefinedEventTriggerType'.
	 */
	public IfcLabel getUserDefinedEventTriggerType() {
		return UserDefinedEventTriggerType;
	}
	
	/**
	 * This method creates a report to check if all demanded attributes are set in this instance.
	 * @return The created attribute check report.
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		// Only GlobalId, PredefinedType and EventTriggerType are checked; the other nine may stay
		// null and are written as "$".
		AttributeCheckReport report = new AttributeCheckReport();
		// Attribute: GlobalId
		report.addDemandedAttribute("GlobalId",GlobalId != null);
		// Attribute: PredefinedType
		report.addDemandedAttribute("PredefinedType",PredefinedType != null);
		// Attribute: EventTriggerType
		report.addDemandedAttribute("EventTriggerType",EventTriggerType != null);
		return report;
	}
	
	@Override
	final void setStepParameter(ArrayList<CloneableObject> _attributes) {
		// Keeps the list reference as given; getStepParameter() returns that same reference.
		attributes = _attributes;
	}
	
	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}
	
	@Override
	public void addObjectChangeListener(ObjectChangeListener listen) {
		// Created on first use, with capacity 1 and load factor 1.
		if(changeListeners == null) {
			changeListeners = new HashSet<ObjectChangeListener>(1,1);
		}
		// A listener that is already registered is not added twice, so it is notified once per
		// change.
		changeListeners.add(listen);
	}
	
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listen) {
		if(changeListeners == null) {
			return;
		}
		changeListeners.remove(listen);
		// Resetting an empty set to null lets fireChangeEvent return early.
		if(changeListeners.size() == 0) {
			changeListeners = null;
		}
	}
	
	@Override
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}
	
	@Override
	protected void fireChangeEvent() {
		if(changeListeners == null) {
			return;
		}
		// Listeners must not add or remove listeners on this object during the callback: the
		// HashSet is iterated directly and would throw ConcurrentModificationException. The order
		// of notification is unspecified.
		for(ObjectChangeListener listen:changeListeners) {
			listen.ifcModelObjectChange(this);
		}
	}
	
	@Override
	public Object clone() {
		// The copy starts with no listeners and stepLineNumber 0, so it needs its own line number
		// before it is written out.
		IfcEventType copy = new IfcEventType();
		if(GlobalId != null) {
			copy.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		}
		if(OwnerHistory != null) {
			copy.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		}
		if(Name != null) {
			copy.setName((IfcLabel)Name.clone());
		}
		if(Description != null) {
			copy.setDescription((IfcText)Description.clone());
		}
		if(ApplicableOccurrence != null) {
			copy.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
		}
		if(HasPropertySets != null) {
			copy.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
		}
		if(Identification != null) {
			copy.setIdentification((IfcIdentifier)Identification.clone());
		}
		if(LongDescription != null) {
			copy.setLongDescription((IfcText)LongDescription.clone());
		}
		if(ProcessType != null) {
			copy.setProcessType((IfcLabel)ProcessType.clone());
		}
		if(PredefinedType != null) {
			copy.setPredefinedType((IfcEventTypeEnum)PredefinedType.clone());
		}
		if(EventTriggerType != null) {
			copy.setEventTriggerType((IfcEventTriggerTypeEnum)EventTriggerType.clone());
		}
		if(UserDefinedEventTriggerType != null) {
			copy.setUserDefinedEventTriggerType((IfcLabel)UserDefinedEventTriggerType.clone());
		}
		return copy;
	}
	
	@Override
	public Object shallowCopy() {
		// Every attribute object is shared, so changing a shared SET or value through one object
		// shows up in the other.
		IfcEventType copy = new IfcEventType();
		if(GlobalId != null) {
			copy.setGlobalId(GlobalId);
		}
		if(OwnerHistory != null) {
			copy.setOwnerHistory(OwnerHistory);
		}
		if(Name != null) {
			copy.setName(Name);
		}
		if(Description != null) {
			copy.setDescription(Description);
		}
		if(ApplicableOccurrence != null) {
			copy.setApplicableOccurrence(ApplicableOccurrence);
		}
		if(HasPropertySets != null) {
			copy.setHasPropertySets(HasPropertySets);
		}
		if(Identification != null) {
			copy.setIdentification(Identification);
		}
		if(LongDescription != null) {
			copy.setLongDescription(LongDescription);
		}
		if(ProcessType != null) {
			copy.setProcessType(ProcessType);
		}
		if(PredefinedType != null) {
			copy.setPredefinedType(PredefinedType);
		}
		if(EventTriggerType != null) {
			copy.setEventTriggerType(EventTriggerType);
		}
		if(UserDefinedEventTriggerType != null) {
			copy.setUserDefinedEventTriggerType(UserDefinedEventTriggerType);
		}
		return copy;
	}
	
	@Override
	public String toString() {
		// Yields, for example, "#42 IfcEventType"; getSimpleName follows the runtime class, so a
		// subclass shows its own name.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
	
	@Override
	public String getClassName() {
		// Fixed string, unlike toString: a subclass that does not override this still reports
		// "IfcEventType".
		return "IfcEventType";
	}
	
	
}
