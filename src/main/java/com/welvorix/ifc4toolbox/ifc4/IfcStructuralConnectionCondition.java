/*
 * Holds the single optional Name label of a structural connection condition. The label is set by
 * the constructor, by setParameters, or by initialize from a parsed list, and getStepLine writes
 * it as a one-parameter STEP line. Listeners are created lazily and removed as in the other entity
 * classes, and setName is the only setter that notifies them. clone and shallowCopy are left to
 * concrete subtypes.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class IfcStructuralConnectionCondition extends InternalAccessClass implements ClassInterface {
/**
 * The class IfcStructuralConnectionCondition corresponds to the entity with
 *  the same name within the EXPRESS data model of the ifc schema.
 *     <hr>
 *     <pre>
         ENTITY IfcStructuralConnectionCondition
 * <br>
 *           Name : OPTIONAL IfcLabel;
 * </pre>     
 */  

	private static final String[] ATTRIBUTE_NAMES = {"IfcLabel"};
	/**
	 * Raw parameter list kept by setStepParameter; getStepLine does not read it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;

	protected IfcLabel Name;

	public IfcStructuralConnectionCondition() {
	}

	public IfcStructuralConnectionCondition(IfcLabel Name ) {
	this.Name = Name;
	}

	public void setParameters(IfcLabel Name ) {
		this.Name = Name;
	}

	void initialize(ArrayList<CloneableObject> objects) {
		// Needs at least one entry, and entry 0 must be an IfcLabel or null.
		this.Name = (IfcLabel) objects.get(0);
	}
	
	/**
	 * Only the listeners are dropped; this type has no inverse sets to clear.
	 */
	void destruct(){
		this.listeners = null;
	}
	
	String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	Class<?>[] getNonInverseAttributeClasses() {
		return new Class[]{IfcLabel.class};
	}
	
	
	
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		return new HashSet<String>();
	}
	
	public String getStepLine() {
		// With stepLineNumber 7 and Name null, the line becomes "#7=
		// IFCSTRUCTURALCONNECTIONCONDITION($);".
		String stepLine = "#" + stepLineNumber + "= ";
		Class<?> cls;
		stepLine = stepLine.concat("IFCSTRUCTURALCONNECTIONCONDITION(");

		// Step Parameter 0 for attribute: 'Name' {IfcLabel}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			// With a single parameter, the list is closed right after it.
			stepLine = stepLine + "*);";
		} else {
			if (Name != null) {
				cls = IfcLabel.class;
				stepLine = stepLine + ((RootInterface) Name).getStepParameter(cls.isInterface()) + ");";
			} else {
				stepLine = stepLine + "$);";
			} 
		} 

		return stepLine;
	}

	public String getStepParameter(boolean isInterface) {
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	public void setName(IfcLabel Name) {
		this.Name = Name;
		fireChangeEvent();
	}	
	
	public IfcLabel getName() {
		return Name;
	}
		
	
	AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport report = new AttributeCheckReport();
		// No attribute is demanded, so the report is returned without entries.
		return report;
	}
	
	void setStepParameter(ArrayList<CloneableObject> attributes){
		this.attributes = attributes;
	}
	
	ArrayList<CloneableObject> getStepParameter(){
		return this.attributes;
	}
	
	
	public void addObjectChangeListener(ObjectChangeListener objectChangeListener){
		if(this.listeners==null){
			this.listeners = new HashSet<ObjectChangeListener>(1,(float) 1.0);
		}
		this.listeners.add(objectChangeListener);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener){
		if(this.listeners==null){
			return;
		}else{
			this.listeners.remove(objectChangeListener);
			// Dropping the empty set back to null lets fireChangeEvent return early.
			if(this.listeners.size()==0) this.listeners = null;
		}
	}
	
	public void removeAllObjectChangeListeners(){
		this.listeners = null;
	}
	
	protected void fireChangeEvent(){
		if(this.listeners==null) return;
		for(ObjectChangeListener ocL : this.listeners){
			// Iterates the live set, so listeners must not change the listener set during the
			// callback.
			ocL.ifcModelObjectChange(this);
		}
	}
	
	@Override
	public abstract Object clone();
	
	public abstract Object shallowCopy();
 
	@Override
	public String toString(){
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}	
	
	public String getClassName() {
		// The fixed name is returned for subtypes too, whereas toString shows the runtime class.
		return "IfcStructuralConnectionCondition";
	}
}
