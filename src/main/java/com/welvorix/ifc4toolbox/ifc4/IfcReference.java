/*
 * Holds the five optional attributes of an IFC reference and writes them as a STEP line. Values
 * come from the constructors, from setParameters, or from initialize, which reads them by position
 * 0 to 4; getStepLine writes them in that same order. The single-attribute setters and the list
 * mutators notify registered change listeners through fireChangeEvent, while the constructors,
 * setParameters and initialize do not. Other entities refer to this one only as "#" plus its line
 * number, so its own line must be written separately.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class IfcReference extends InternalAccessClass implements IfcAppliedValueSelect, IfcMetricValueSelect,  ClassInterface {

	/**
	 * Order is the attribute index order used by initialize, getNonInverseAttributeClasses and
	 * getStepLine; changing one means changing all.
	 */
	private static final String[] ATTRIBUTE_TYPE_NAMES =  {"IfcIdentifier","IfcIdentifier","IfcLabel","LIST<IfcInteger>","IfcReference"};
	/**
	 * Raw attribute list stored by setStepParameter and returned by getStepParameter; nothing else
	 * in this class reads it.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Stays null while there are no listeners: it is created on the first add and reset to null
	 * when the last listener is removed, by removeAllObjectChangeListeners or by destruct.
	 * fireChangeEvent checks for null.
	 */
	private HashSet<ObjectChangeListener> changeListeners= null;
	
	/**
	 * Written after "#" by getStepLine, getStepParameter and toString; it stays 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;
protected IfcIdentifier TypeIdentifier;
protected IfcIdentifier AttributeIdentifier;
protected IfcLabel InstanceName;
protected LIST<IfcInteger> ListPositions;
protected IfcReference InnerReference;


	
	public IfcReference(){
		super();
	}

	/**
	 * Constructor setting all attributes
	 * All are OPTIONAL
	 *
	 */
	public IfcReference(IfcIdentifier TypeIdentifier, IfcIdentifier AttributeIdentifier, IfcLabel InstanceName, LIST<IfcInteger> ListPositions, IfcReference InnerReference){
		this();
		// These plain assignments fire no change event; the object has no listeners yet in any
		// case.
		this.TypeIdentifier = TypeIdentifier;
		this.AttributeIdentifier = AttributeIdentifier;
		this.InstanceName = InstanceName;
		this.ListPositions = ListPositions;
		this.InnerReference = InnerReference;
		
	
	}
	
	/**
	 * Setter for all parameters as used in the constructor setting all attributes
	 */
	public void setParameters(IfcIdentifier TypeIdentifier, IfcIdentifier AttributeIdentifier, IfcLabel InstanceName, LIST<IfcInteger> ListPositions, IfcReference InnerReference){
		// Unlike the single-attribute setters, this fires no change event, so registered listeners
		// are not told of the new values.
		this.TypeIdentifier = TypeIdentifier;
		this.AttributeIdentifier = AttributeIdentifier;
		this.InstanceName = InstanceName;
		this.ListPositions = ListPositions;
		this.InnerReference = InnerReference;
		
	
	}
	

	@Override
	final void initialize(ArrayList<CloneableObject> attr){
	
		// Positions must follow ATTRIBUTE_TYPE_NAMES. A list shorter than five entries throws
		// IndexOutOfBoundsException, a wrongly typed entry throws ClassCastException, and a null
		// entry leaves that attribute unset.
		this.TypeIdentifier = (IfcIdentifier)attr.get(0);
		this.AttributeIdentifier = (IfcIdentifier)attr.get(1);
		this.InstanceName = (IfcLabel)attr.get(2);
		// Unchecked cast: only the LIST itself is checked, not the types of its elements.
		this.ListPositions = (LIST<IfcInteger>)attr.get(3);
		this.InnerReference = (IfcReference)attr.get(4);
	
	}
	
		/**
	 * REMOVES all change listeners.
	 */
	@Override
	final void destruct(){
		// remove listeners
				this.changeListeners = null;
				
	}
	
	

	@Override
	final  String[] getNonInverseAttributeTypes(){
		return ATTRIBUTE_TYPE_NAMES;
	}
	

	@Override
	final Class<?>[] getNonInverseAttributeClasses(){
		// Because of erasure, LIST.class stands for LIST<IfcInteger>; the element type survives
		// only in the name string "LIST<IfcInteger>".
		return new Class[]{IfcIdentifier.class,IfcIdentifier.class,IfcLabel.class,LIST.class,IfcReference.class};
	}
	
	
	
	/**Derived and Redefined Attributes per Attribute name and Class name*/
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		// The set is empty, so every contains check in getStepLine is false and this entity never
		// writes "*".
		HashSet<String> ret = new HashSet<String>();
	
		
		return ret;
	}
	


	/* (non-Javadoc)
	 * @see com.welvorix.step.core.ClassInterface#getStepLine()
	 */
	public String getStepLine(){
		// With no attributes set and stepLineNumber 12, the result is "#12=
		// IFCREFERENCE($,$,$,$,$);".
		String ret = "#"+stepLineNumber+"= ";
		ret = ret.concat("IFCREFERENCE(");
		
		//attribute 0
		if(getRedefinedDerivedAttributeTypes().contains("TypeIdentifier")){
			ret = ret.concat("*,");	
		}else if(TypeIdentifier != null){
			// The flag passed is whether the declared attribute type is an interface; the
			// attribute's getStepParameter uses it to choose its embedded form.
			ret = ret.concat(((RootInterface) TypeIdentifier).getStepParameter(IfcIdentifier.class.isInterface())+",");
		}else{
			ret = ret.concat("$,");
		}
		
		
		//attribute 1
		if(getRedefinedDerivedAttributeTypes().contains("AttributeIdentifier")){
			ret = ret.concat("*,");	
		}else if(AttributeIdentifier != null){
			ret = ret.concat(((RootInterface) AttributeIdentifier).getStepParameter(IfcIdentifier.class.isInterface())+",");
		}else{
			ret = ret.concat("$,");
		}
		
		
		//attribute 2
		if(getRedefinedDerivedAttributeTypes().contains("InstanceName")){
			ret = ret.concat("*,");	
		}else if(InstanceName != null){
			ret = ret.concat(((RootInterface) InstanceName).getStepParameter(IfcLabel.class.isInterface())+",");
		}else{
			ret = ret.concat("$,");
		}
		
		
		//attribute 3
		if(getRedefinedDerivedAttributeTypes().contains("ListPositions")){
			ret = ret.concat("*,");	
		}else if(ListPositions != null){
			// The flag comes from the element type IfcInteger, not from LIST.
			ret = ret.concat(((RootInterface) ListPositions).getStepParameter(IfcInteger.class.isInterface())+",");
		}else{
			ret = ret.concat("$,");
		}
		
		
		//attribute 4
		if(getRedefinedDerivedAttributeTypes().contains("InnerReference")){
			// The last attribute closes the entity with ");" instead of ",".
			ret = ret.concat("*);");	
		}else if(InnerReference != null){
			// IfcReference is a class, so false is passed, and the nested reference prints as "#"
			// plus its line number.
			ret = ret.concat(((RootInterface) InnerReference).getStepParameter(IfcReference.class.isInterface())+");");
		}else{
			ret = ret.concat("$);");
		}
		
		
		return ret;
	}

	/* (non-Javadoc)
	 * @see com.welvorix.step.core.ClassInterface#getStepParameter(boolean)
	 */
	public String getStepParameter(boolean embedded){
		      	// The embedded flag is ignored. The entity is always written by reference, never
		      	// inline.
		      	return "#"+stepLineNumber;
		
	}

	/* (non-Javadoc)
	 * @see com.welvorix.step.core.ClassInterface#getStepLineNumber()
	 */
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int stepLine) {
		this.stepLineNumber = stepLine;
	}
	
	/**Getter and Setter for attributes*/
	
	

	public void setTypeIdentifier(IfcIdentifier TypeIdentifier) {
		this.TypeIdentifier = TypeIdentifier;
		// The event fires after the assignment, so listeners see the new value.
		fireChangeEvent();
	}			
		
	public IfcIdentifier getTypeIdentifier() {
							
		return TypeIdentifier;	
		
	}

	public void setAttributeIdentifier(IfcIdentifier AttributeIdentifier) {
		this.AttributeIdentifier = AttributeIdentifier;
		fireChangeEvent();
	}			
		
	public IfcIdentifier getAttributeIdentifier() {
							
		return AttributeIdentifier;	
		
	}

	public void setInstanceName(IfcLabel InstanceName) {
		this.InstanceName = InstanceName;
		fireChangeEvent();
	}			
		
	public IfcLabel getInstanceName() {
							
		return InstanceName;	
		
	}

	public void setListPositions(LIST<IfcInteger> ListPositions) {
		this.ListPositions = ListPositions;
		fireChangeEvent();
	}			
		
	public LIST<IfcInteger> getListPositions() {
		if(this.ListPositions !=null) {
			// Returns a new LIST built from the field rather than the field itself. Changes should
			// go through the add, remove and clear methods so that listeners are notified.
			return new LIST<IfcInteger>(ListPositions);
			}
									
		return null;	
		
	}

	public void addListPositions(IfcInteger item) {

		// The list is created on first use, so adding to an unset attribute starts a new list.
		if(this.ListPositions == null){
			this.ListPositions = new LIST<IfcInteger>();
		}

		this.ListPositions.add(item);
		fireChangeEvent();
		
	}
			
	public void addAllListPositions(Collection<IfcInteger> items) {

		if(this.ListPositions == null){
			this.ListPositions = new LIST<IfcInteger>();
		}

		this.ListPositions.addAll(items);
		fireChangeEvent();
		
	}					
	public void clearListPositions() {

		// On an unset list this does nothing and fires no event.
		if(this.ListPositions != null){

			this.ListPositions.clear();
			fireChangeEvent();
	
	}
	

}			
			
	public void removeListPositions(IfcInteger item) {

		if(this.ListPositions != null){

			this.ListPositions.remove(item);
			// The event fires even when the item was not in the list.
			fireChangeEvent();
		
	}
	

}
			
	public void removeAllListPositions(Collection<IfcInteger> items) {

		if(this.ListPositions != null){

			this.ListPositions.removeAll(items);
			fireChangeEvent();
		
	}
	

}		
	public void setInnerReference(IfcReference InnerReference) {
		this.InnerReference = InnerReference;
		fireChangeEvent();
	}			
		
	public IfcReference getInnerReference() {
							
		return InnerReference;	
		
	}


		final AttributeCheckReport checkDemandedAttributes(){
		// All attributes are optional, so nothing is checked and a fresh report is returned with
		// nothing added.
		AttributeCheckReport ret = new AttributeCheckReport();
			return ret;
	}


	final void setStepParameter(ArrayList<CloneableObject> list){
		this.attributeList = list;
	}

	final ArrayList<CloneableObject> getStepParameter(){
		return this.attributeList;
	}
	
	/**Listener Handling*/
	/**adds a change listener to this object*/
	public void addObjectChangeListener(ObjectChangeListener l) {
		// Created with capacity 1 and load factor 1, since most objects have few listeners.
		if(this.changeListeners == null) changeListeners = new HashSet<ObjectChangeListener>(1, 1); 
		this.changeListeners.add(l);
	}
	
	/**removes a change listener.*/
	public void removeObjectChangeListener(ObjectChangeListener l) {
		if(this.changeListeners == null) return;
		this.changeListeners.remove(l);
		// Going back to null lets fireChangeEvent return at once when no listeners remain.
		if(changeListeners.size() == 0) changeListeners = null;
	}

	
	/**removes all change listeners.*/
	public void removeAllObjectChangeListeners() {
		this.changeListeners = null;
	}
	
	protected void fireChangeEvent(){
		if(this.changeListeners == null) return;
		// Listeners are notified in HashSet iteration order, which is unspecified.
		for(ObjectChangeListener l: changeListeners){
			l.ifcModelObjectChange(this);
		}
	}

	public Object clone(){
		
		// The copy has no listeners, so the setter calls below notify nobody. Its stepLineNumber
		// stays 0 and attributeList is not carried over.
		IfcReference retobj = new IfcReference();
		if(this.TypeIdentifier !=null)retobj.setTypeIdentifier((IfcIdentifier)this.TypeIdentifier.clone());
				if(this.AttributeIdentifier !=null)retobj.setAttributeIdentifier((IfcIdentifier)this.AttributeIdentifier.clone());
				if(this.InstanceName !=null)retobj.setInstanceName((IfcLabel)this.InstanceName.clone());
				// Unchecked cast of the cloned list.
				if(this.ListPositions !=null)retobj.setListPositions((LIST<IfcInteger>)this.ListPositions.clone());
				if(this.InnerReference !=null)retobj.setInnerReference((IfcReference)this.InnerReference.clone());
			
		return retobj;
	}
	
	public Object shallowCopy(){
		
		IfcReference retobj = new IfcReference();
		if(this.TypeIdentifier !=null)retobj.setTypeIdentifier(this.TypeIdentifier);
				if(this.AttributeIdentifier !=null)retobj.setAttributeIdentifier(this.AttributeIdentifier);
				if(this.InstanceName !=null)retobj.setInstanceName(this.InstanceName);
				// The copy shares the same list object, so addListPositions on either instance
				// changes the list seen by both.
				if(this.ListPositions !=null)retobj.setListPositions(this.ListPositions);
				if(this.InnerReference !=null)retobj.setInnerReference(this.InnerReference);
			
		return retobj;
	}
	

	
	
	@Override
	public String toString(){
		// For example, "#12 IfcReference"; getSimpleName reports the runtime class name.
		return  "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}
	
	public String getClassName() { return "IfcReference"; }

}
