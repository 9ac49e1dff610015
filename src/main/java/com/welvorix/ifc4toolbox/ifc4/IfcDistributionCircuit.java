/*
 * Holds the seven attributes of a distribution circuit and writes them as one STEP data line.
 * Values come from the full constructor or from initialize, which reads them by position from a
 * parsed attribute list. getStepLine writes them in the order of attributeNames and
 * getNonInverseAttributeClasses, and getStepParameter yields the "#n" reference that other lines
 * use. Listeners are kept in a lazily built set that is null when empty. clone and shallowCopy
 * build a fresh object from the attribute values.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Declares no attribute fields of its own; all seven, PredefinedType included, come from the
 * superclass.
 */
public class IfcDistributionCircuit extends IfcDistributionSystem implements ClassInterface{
	
	/**
	 * These are type names in attribute order. They must line up with the indices in initialize
	 * and with getNonInverseAttributeClasses.
	 */
	private static final String[] attributeNames = {"IfcGloballyUniqueId", "IfcOwnerHistory", 
	"IfcLabel", "IfcText", "IfcLabel", "IfcLabel", "IfcDistributionSystemEnum"};
	/**
	 * The caller's attribute list, kept as is between setStepParameter and getStepParameter().
	 */
	private ArrayList<CloneableObject> cachedAttributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	
	public IfcDistributionCircuit(){}

	/**
	 * Assigns the fields directly, without notifying listeners or linking any inverse sets.
	 */
	public IfcDistributionCircuit(IfcGloballyUniqueId attrGlobalId, IfcOwnerHistory attrOwnerHistory, 
	IfcLabel attrName, IfcText attrDescription, IfcLabel attrObjectType, IfcLabel attrLongName, 
	IfcDistributionSystemEnum attrPredefinedType){
		GlobalId = attrGlobalId;
		OwnerHistory = attrOwnerHistory;
		Name = attrName;
		Description = attrDescription;
		ObjectType = attrObjectType;
		LongName = attrLongName;
		PredefinedType = attrPredefinedType;
	}

	@Override
	final void initialize(ArrayList<CloneableObject> attributes) {
			GlobalId = (IfcGloballyUniqueId) attributes.get(0);
			OwnerHistory = (IfcOwnerHistory) attributes.get(1);
			Name = (IfcLabel) attributes.get(2);
			Description = (IfcText) attributes.get(3);
			ObjectType = (IfcLabel) attributes.get(4);
			LongName = (IfcLabel) attributes.get(5);
			PredefinedType = (IfcDistributionSystemEnum) attributes.get(6);
	}
	
	@Override
	final void destruct() {
		super.destruct();
		listeners = null;
	}
	
	@Override
	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		Class[] attributeTypes = {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, 
		IfcText.class, IfcLabel.class, IfcLabel.class, IfcDistributionSystemEnum.class};
		return attributeTypes;
	}
	
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
			// Empty, so getStepLine never writes "*" for this type.
			return new HashSet<String>();
	}
	
	@Override
	public String getStepLine(){
		// With stepLineNumber 12 and every attribute null this gives "#12=
		// IFCDISTRIBUTIONCIRCUIT($,$,$,$,$,$,$);". A set value is written through its own
		// getStepParameter, and the last value closes the line with ");".
		String text = "#" + stepLineNumber + "= ";
		text = text.concat("IFCDISTRIBUTIONCIRCUIT(");
				if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
				text = text.concat("*,");
				else if(GlobalId != null)
					text = text.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
				else
				text = text.concat("$,");
				if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
				text = text.concat("*,");
				else if(OwnerHistory != null)
					text = text.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
				else
				text = text.concat("$,");
				if(getRedefinedDerivedAttributeTypes().contains("Name"))
				text = text.concat("*,");
				else if(Name != null)
					text = text.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
				else
				text = text.concat("$,");
				if(getRedefinedDerivedAttributeTypes().contains("Description"))
				text = text.concat("*,");
				else if(Description != null)
					text = text.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
				else
				text = text.concat("$,");
				if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
				text = text.concat("*,");
				else if(ObjectType != null)
					text = text.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
				else
				text = text.concat("$,");
				if(getRedefinedDerivedAttributeTypes().contains("LongName"))
				text = text.concat("*,");
				else if(LongName != null)
					text = text.concat(((RootInterface) LongName).getStepParameter(IfcLabel.class.isInterface()) + ",");
				else
				text = text.concat("$,");
				if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
				text = text.concat("*);");
				else if(PredefinedType != null)
					text = text.concat(((RootInterface) PredefinedType).getStepParameter(IfcDistributionSystemEnum.class.isInterface()) + ");");
				else
				text = text.concat("$);");
		return text;
	}
	
	@Override
	public String getStepParameter(boolean forward){
		// Ignores forward and returns only the reference, for example "#12".
		String result = "#" + stepLineNumber;
		return result;
	}
	
	@Override
	public int getStepLineNumber(){
		return stepLineNumber;
	}
	
	@Override
	final void setStepLineNumber(int id){
		stepLineNumber = id;
	}
	
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// GlobalId is the only demanded attribute, so PredefinedType may stay null without being
		// reported.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		return report;
	}
	
	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		cachedAttributes = attributes;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return cachedAttributes;
	}
	
	@Override
	public void addObjectChangeListener(ObjectChangeListener change_listener){
		if(listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1f);
		listeners.add(change_listener);
	}
	
	@Override
	public void removeObjectChangeListener(ObjectChangeListener change_listener){
		if(listeners == null)
			return;
		listeners.remove(change_listener);
		// Reset to null when the last listener goes, which fireChangeEvent reads as having no
		// listeners.
		if(listeners.size() == 0){
			listeners = null;
		}
	}
	
	@Override
	public void removeAllObjectChangeListeners(){
		listeners = null;
	}
	
	@Override
	protected void fireChangeEvent(){
		if(listeners == null)
			return;
		// Calls each listener with this object; changing the listener set from inside a listener
		// makes the iterator throw ConcurrentModificationException.
		Iterator<ObjectChangeListener> lit = listeners.iterator();
		while(lit.hasNext()){
			ObjectChangeListener listener = lit.next();
			listener.ifcModelObjectChange(this);
		}
	}
	
	@Override
	public Object clone(){
		// Each non-null attribute is cloned into the new object; the clone's stepLineNumber stays
		// 0 and listeners are not copied.
		IfcDistributionCircuit clone = new IfcDistributionCircuit();
		if(GlobalId != null)
			clone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		if(OwnerHistory != null)
			clone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		if(Name != null)
			clone.setName((IfcLabel) Name.clone());
		if(Description != null)
			clone.setDescription((IfcText) Description.clone());
		if(ObjectType != null)
			clone.setObjectType((IfcLabel) ObjectType.clone());
		if(LongName != null)
			clone.setLongName((IfcLabel) LongName.clone());
		if(PredefinedType != null)
			clone.setPredefinedType((IfcDistributionSystemEnum) PredefinedType.clone());
		return clone;
	}
	
	@Override
	public Object shallowCopy(){
		// The copy points to the same attribute objects as this one, so changes inside them show
		// through both objects.
		IfcDistributionCircuit clone = new IfcDistributionCircuit();
		if(GlobalId != null)
			clone.setGlobalId(GlobalId);
		if(OwnerHistory != null)
			clone.setOwnerHistory(OwnerHistory);
		if(Name != null)
			clone.setName(Name);
		if(Description != null)
			clone.setDescription(Description);
		if(ObjectType != null)
			clone.setObjectType(ObjectType);
		if(LongName != null)
			clone.setLongName(LongName);
		if(PredefinedType != null)
			clone.setPredefinedType(PredefinedType);
		return clone;
	}
	
	public String toString(){
		// Gives, for example, "#12 IfcDistributionCircuit", using the runtime class name.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
    
    public String getClassName(){
        return "IfcDistributionCircuit";
	}   	
}
