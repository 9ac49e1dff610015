/*
 * Abstract IFC entity that adds no attributes to IfcRepresentationItem. It keeps its own STEP line
 * number, raw parameter list and change listener set, and it passes itself to each listener when
 * fireChangeEvent runs. Cloning is left to concrete subclasses. STEP output refers to an instance
 * as "#" plus its line number.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/** 
* Abstract supertype for topological representation items.
*/
public abstract class IfcTopologicalRepresentationItem extends IfcRepresentationItem implements ClassInterface  {

           /**
            * This entity adds no attributes of its own, so this array and the one from
            * getNonInverseAttributeClasses are empty.
            */
           private static final String[] ATTRIBUTE_TYPES={};
           /**
            * Holds the list given to setStepParameter; it stays null until that call.
            */
           private ArrayList<com.welvorix.step.core.CloneableObject> attributeList=null;
		   private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> changeListeners=null;
		   protected int stepLineNumber;

	public IfcTopologicalRepresentationItem() {
		super();
	}
	
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameterList) {
	}
	
	void destruct() {
		// The superclass is torn down first, then this class drops its own listeners.
		super.destruct();
                changeListeners=null;
	}
	
	String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_TYPES;
	}
	
	Class<?>[] getNonInverseAttributeClasses() {
            return new Class<?>[] {};
	}
	
        protected HashSet<String> getRedefinedDerivedAttributeTypes() {
                return new HashSet<String>();
        }
	
	public String getStepLine() {
		String s = "#"+stepLineNumber+"= ";
		s=s.concat("IFCTOPOLOGICALREPRESENTATIONITEM(");
		return s;
	}
	
	/**
	 * typedParameter is ignored; an entity is always referenced by its line number, so number 12
	 * gives "#12".
	 */
	public String getStepParameter(boolean typedParameter) {
		return "#"+stepLineNumber;
	}
	
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber=stepLineNumber;
	}
	
	/**
	 * Nothing is demanded at this level, so the report is always empty.
	 */
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report=new AttributeCheckReport();
	   	return report;
	}
	
	void setStepParameter(ArrayList<CloneableObject>  attributeList) {
		this.attributeList=attributeList;
	}

	ArrayList<CloneableObject> getStepParameter() {
		return this.attributeList;
	}
 public void addObjectChangeListener(ObjectChangeListener changeListener){
	if(changeListeners==null) {
		// Sized for one listener; the set grows if more are added.
		changeListeners=new java.util.HashSet<ObjectChangeListener>(1,1);
	}
	// Adding a listener that is already present has no effect, because the set keeps one copy.
	changeListeners.add(changeListener);
 }
 public void removeObjectChangeListener(ObjectChangeListener changeListener){
	if(changeListeners==null)return;
	changeListeners.remove(changeListener);
	// An empty set is dropped so that fireChangeEvent can return on its null check.
	if(changeListeners.size()==0) {
		changeListeners=null;
	}
 }
 public void removeAllObjectChangeListeners(){
	changeListeners=null;
 }
protected void fireChangeEvent(){
	if(changeListeners==null) return;
	for(Iterator<ObjectChangeListener> it=changeListeners.iterator();it.hasNext();){
		// Listeners are called in HashSet order, which is unspecified. A callback that adds
		// listeners to this object changes the set while it is being iterated.
		it.next().ifcModelObjectChange(this);
	}
}


@Override
public abstract Object clone();


public abstract Object shallowCopy();


@Override
public String toString(){
   // Uses the runtime subclass name, so line number 12 gives "#12 " followed by that subclass's
   // simple name.
   return "#"+this.getStepLineNumber()+" "+getClass().getSimpleName();
}

public String getClassName(){
   return "IfcTopologicalRepresentationItem";
}

		

}
