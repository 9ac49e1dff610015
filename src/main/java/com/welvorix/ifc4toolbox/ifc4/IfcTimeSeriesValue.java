package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/** 
* The IfcTimeSeriesValue collects a list of values for the value representation of a time series.
*/
public class IfcTimeSeriesValue extends InternalAccessClass implements  ClassInterface {

		   //Schema types of the attributes of this entity:
           private static final String[] ATTRIBUTE_TYPES={"LIST<IfcValue>"};
           private ArrayList<com.welvorix.step.core.CloneableObject> attributeList=null;
		   private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> changeListeners=null;
		   protected int stepLineNumber;
		protected LIST<IfcValue> ListValues;

	public IfcTimeSeriesValue() {
		super();
	}
	
	/**
     * Constructs a IfcTimeSeriesValue-object from values for each STEP-parameter of this entity.
     * @param listValues The value for the STEP-parameter 'ListValues' defined by this IFC entity.
    */
	public IfcTimeSeriesValue(LIST<IfcValue> listValues) {
		this.ListValues=listValues;
	}
	
	/**
     * Defines values for all the direct STEP-parameters of this entity.
    */
	public void setParameters(LIST<IfcValue> listValues) {
		this.ListValues=listValues;
	}
	
	@SuppressWarnings("unchecked")
	final void initialize(ArrayList<CloneableObject> parameterList) {
		// Index 0 must hold the list. The cast is unchecked, so element types are not verified
		// here.
		this.ListValues=(LIST<IfcValue>)parameterList.get(0);
	}
	
	final void destruct() {
		changeListeners=null;
	}
	
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_TYPES;
	}
	
	final Class<?>[] getNonInverseAttributeClasses() {
            // Generic element types are erased, so only LIST.class is given. ATTRIBUTE_TYPES keeps
            // the element type as text.
            return new Class<?>[] {LIST.class};
	}
	
        protected HashSet<String> getRedefinedDerivedAttributeTypes() {
                return new HashSet<String>();
        }
	
	public String getStepLine() {
		String s = "#"+stepLineNumber+"= ";
		s=s.concat("IFCTIMESERIESVALUE(");
                //Process attribute ListValues (elements of select (interface) types are written together with their type name):
                if(this.getRedefinedDerivedAttributeTypes().contains("ListValues")) {
                    s=s.concat("*);");
                } else {
                    if(ListValues!=null) {
                       // With stepLineNumber 5 and ListValues null, the line is "#5=
                       // IFCTIMESERIESVALUE($);".
                       s=s.concat(((RootInterface)ListValues).getStepParameter((IfcValue.class.isInterface()? true:false))+");");
                    }
                    else
                            s=s.concat("$);");
                }
		return s;
	}
	
	public String getStepParameter(boolean typedParameter) {
		return "#"+stepLineNumber;
	}
	
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber=stepLineNumber;
	}
	
	/**
     * Sets the list STEP parameter 'ListValues' (values that represent the time series) and notifies the change listeners.
     * @param listValues The new list; may be null.
    */
	public void setListValues(LIST<IfcValue> listValues) {
		// Stores the caller's list itself. Later changes the caller makes to that list reach this
		// object without a change event.
		this.ListValues=listValues; 
		fireChangeEvent();
	}
	
	/**
     * Returns a copy of the list STEP parameter 'ListValues'.
     * @return A copy of the parameter 'ListValues', or null if it is not set.
    */
	public LIST<IfcValue> getListValues() {
		// Callers get a copy, so changing it neither alters this object nor fires events. Use the
		// add, remove and clear methods instead.
		return (ListValues!=null? new LIST<IfcValue>(ListValues):null);
	}
	
	/*
     * Adds an element to the list STEP parameter 'ListValues', creating the list if needed.
     * @param newElement The value to be added.
    */
	 public void addListValues(IfcValue newElement) {
		// The list is created on first add, so an object built without a list can still be filled
		// element by element.
		if(ListValues==null){
			ListValues=new LIST<IfcValue>();
		}
		ListValues.add(newElement);
		fireChangeEvent();
	 }
	/*
     * Adds a collection of elements to the list STEP parameter 'ListValues', creating the list if needed.
     * @param newElements The values to be added.
    */
	 public void addAllListValues(Collection<IfcValue> newElements) {
		if(ListValues==null){
			ListValues=new LIST<IfcValue>();
		}
		ListValues.addAll(newElements);
		fireChangeEvent();
	 }
	
	/*
     * Clears the list STEP parameter 'ListValues' if it is set.
    */
	 public void clearListValues() {
		// Clearing leaves an empty list, not null. checkDemandedAttributes still passes, and getStepLine
		// writes the empty list instead of "$".
		if(ListValues!=null){
			ListValues.clear();
			fireChangeEvent();
		}
	 }
	/*
     * Removes an element of the list STEP parameter 'ListValues' if it is set.
     * @param element The element to be removed.
    */
	 public void removeListValues(IfcValue element) {
		if(ListValues!=null){
			// The event fires even if the element was not in the list.
			ListValues.remove(element);
			fireChangeEvent();
		}
	 }
	/*
     * Removes a collection of elements of the list STEP parameter 'ListValues' if it is set.
     * @param elements The elements to be removed.
    */
	 public void removeAllListValues(Collection<IfcValue> elements) {
		if(ListValues!=null){
			ListValues.removeAll(elements);
			fireChangeEvent();
		}
	 }
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report=new AttributeCheckReport();
		//Non-empty constraints for attributes:
		report.addDemandedAttribute("ListValues",ListValues!=null); //ListValues is from this entity
	   	return report;
	}
	
	final void setStepParameter(ArrayList<CloneableObject>  attributeList) {
		this.attributeList=attributeList;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributeList;
	}
 public void addObjectChangeListener(ObjectChangeListener changeListener){
	if(changeListeners==null) {
		changeListeners=new java.util.HashSet<ObjectChangeListener>(1,1);
	}
	changeListeners.add(changeListener);
 }
 public void removeObjectChangeListener(ObjectChangeListener changeListener){
	if(changeListeners==null)return;
	changeListeners.remove(changeListener);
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
		it.next().ifcModelObjectChange(this);
	}
}

@SuppressWarnings("unchecked")
@Override
public Object clone() {
	IfcTimeSeriesValue copyOfThis=new IfcTimeSeriesValue();
		// clone copies the list with LIST.clone. The copy keeps stepLineNumber 0 and has no
		// listeners, so the setter call notifies no one.
		if(ListValues!=null)copyOfThis.setListValues((LIST<IfcValue>)(ListValues.clone()));
	return copyOfThis;
}



public Object shallowCopy(){
	IfcTimeSeriesValue copyOfThis=new IfcTimeSeriesValue();
		// The copy shares the same list instance. Changes through one object's add, remove or
		// clear methods show in the other without firing its listeners.
		if(ListValues!=null)copyOfThis.setListValues(ListValues);
	return copyOfThis;
}


@Override
public String toString(){
   return "#"+this.getStepLineNumber()+" "+getClass().getSimpleName();
}

public String getClassName(){
   return "IfcTimeSeriesValue";
}

		

}
