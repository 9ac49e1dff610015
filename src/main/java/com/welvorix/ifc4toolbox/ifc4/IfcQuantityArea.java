/*
 * Models an IFC area quantity with five STEP attributes: Name, Description and Unit from its
 * supertypes, then AreaValue and Formula. The constructor, setParameters and initialize set all
 * five in the order that ATTRIBUTE_TYPES and getNonInverseAttributeClasses give, and unlike the
 * pump type no back-references are linked. getStepLine writes the full entity line, with "$" for
 * each null attribute, while getStepParameter gives only the "#n" reference. Only setAreaValue and
 * setFormula notify the listeners, which are held in a set that exists only while at least one
 * listener is registered.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcQuantityArea extends IfcPhysicalSimpleQuantity implements ClassInterface{

	//attribute type names
	private static final String ATTRIBUTE_TYPES[] = {
		"IfcLabel", 
		"IfcText", 
		"IfcNamedUnit", 
		"IfcAreaMeasure", 
		"IfcLabel"};
	

	/**
	 * Only setStepParameter writes this list and only getStepParameter reads it; it never affects
	 * the attribute fields.
	 */
	private ArrayList<CloneableObject> cachedAttributes = null;
	/**
	 * Used by getStepLine, getStepParameter and toString; it stays 0 until setStepLineNumber is
	 * called.
	 */
	protected int stepLineNumber;

	/**
	 * A null value stands for no listeners; it is created on the first add and reset to null when
	 * the set empties, on removeAllObjectChangeListeners and on destruct.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	//attributes
	protected IfcAreaMeasure AreaValue;
	protected IfcLabel Formula;


	//constructors
	public IfcQuantityArea(){
	}

	//attribute constructor
	public IfcQuantityArea(
		IfcLabel Name,
		IfcText Description,
		IfcNamedUnit Unit,
		IfcAreaMeasure AreaValue,
		IfcLabel Formula
	){
		//inherited attributes
		this.Name = Name;
		this.Description = Description;
		this.Unit = Unit;

		this.AreaValue = AreaValue;
		this.Formula = Formula;

	}

	/**
	 * Overwrites all five attributes with the given values, nulls included.
	 */
	public void setParameters(
		IfcLabel Name,
		IfcText Description,
		IfcNamedUnit Unit,
		IfcAreaMeasure AreaValue,
		IfcLabel Formula
	){
		//inherited attributes
		this.Name = Name;
		this.Description = Description;
		this.Unit = Unit;

		this.AreaValue = AreaValue;
		this.Formula = Formula;


	}

	/**
	 * Indices 0 to 4 must follow the order of ATTRIBUTE_TYPES and getNonInverseAttributeClasses. A wrong
	 * type at any index throws ClassCastException at its cast.
	 */
	final void initialize(ArrayList<CloneableObject> attributes){
		//inherited attributes
		this.Name = (com.welvorix.ifc4toolbox.ifc4.IfcLabel)attributes.get(0);
		this.Description = (com.welvorix.ifc4toolbox.ifc4.IfcText)attributes.get(1);
		this.Unit = (com.welvorix.ifc4toolbox.ifc4.IfcNamedUnit)attributes.get(2);

		this.AreaValue = (com.welvorix.ifc4toolbox.ifc4.IfcAreaMeasure)attributes.get(3);
		// A list shorter than five entries throws IndexOutOfBoundsException at the first missing
		// index.
		this.Formula = (com.welvorix.ifc4toolbox.ifc4.IfcLabel)attributes.get(4);

	}

	final void destruct(){
		super.destruct();
		// Dropping the listeners after the superclass cleanup stops any later change events from
		// reaching them.
		listeners = null;
	}

	final String[] getNonInverseAttributeTypes(){
		return ATTRIBUTE_TYPES;
	}

	final Class<?>[] getNonInverseAttributeClasses(){
		
		// Builds a new array on each call; its order matches ATTRIBUTE_TYPES and the indices read
		// by initialize.
		return new Class[] {IfcLabel.class, IfcText.class, IfcNamedUnit.class, IfcAreaMeasure.class, IfcLabel.class};
	}

	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes(){
		// Always empty in this class, so getStepLine never writes "*"; a subclass may override
		// this.
		return new java.util.HashSet<String>();
	}

	
	//step representation
	public String getStepLine(){
		// For stepLineNumber 7 with every attribute null, the result is "#7=
		// IFCQUANTITYAREA($,$,$,$,$);".
		String toString = "#" + this.stepLineNumber + "= ";

		//class name dependent part
		toString += "IFCQUANTITYAREA" + "(";

		//inherited attributes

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

		//Unit
		if(getRedefinedDerivedAttributeTypes().contains("Unit"))
			toString += "*,";
		else
			if(this.Unit != null)
				toString +=  ((com.welvorix.step.core.RootInterface)this.Unit).getStepParameter(IfcNamedUnit.class.isInterface()) + ",";
			else
				toString += "$,";


		//class attribute

		//AreaValue
		if(getRedefinedDerivedAttributeTypes().contains("AreaValue"))
			toString += "*,";
		else
			if(this.AreaValue != null)
				toString +=  ((com.welvorix.step.core.RootInterface)this.AreaValue).getStepParameter(IfcAreaMeasure.class.isInterface()) + ",";
			else
				toString += "$,";

		//Formula
		if(getRedefinedDerivedAttributeTypes().contains("Formula"))
			toString += "*);";
		else
			if(this.Formula != null)
				toString +=  ((com.welvorix.step.core.RootInterface)this.Formula).getStepParameter(IfcLabel.class.isInterface()) + ");";
			else
				toString += "$);";


		// The Formula branch adds ");" to close the entity, so the line never ends with a trailing
		// comma.
		return toString;
	}

	/**
	 * Gives the reference form used inside other entities; typedParameter is ignored.
	 */
	public String getStepParameter(boolean typedParameter){
		return "#" + this.stepLineNumber;
	}

	public int getStepLineNumber(){
		return this.stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber){
		this.stepLineNumber = stepLineNumber;
	}


	
	/**
	 * Fires a change event, unlike the constructor, setParameters and initialize.
	 */
	public void setAreaValue(IfcAreaMeasure AreaValue){
		this.AreaValue = AreaValue;
		fireChangeEvent();
	}
	
	public IfcAreaMeasure getAreaValue() {
		return AreaValue;
	}

	/**
	 * Like setAreaValue, this setter assigns the value first and then notifies every listener.
	 */
	public void setFormula(IfcLabel Formula){
		this.Formula = Formula;
		fireChangeEvent();
	}
	
	public IfcLabel getFormula() {
		return Formula;
	}

	final AttributeCheckReport checkDemandedAttributes() {
		// Only Name and AreaValue are required; Description, Unit and Formula may be null.
		AttributeCheckReport report = new AttributeCheckReport();
		

		//inherited attributes
		report.addDemandedAttribute("Name", (this.Name != null));
		
		//class attributes
		report.addDemandedAttribute("AreaValue", (this.AreaValue != null));
		
		return report;
	}

	final void setStepParameter(ArrayList<CloneableObject> cachedAttributes){
		this.cachedAttributes = cachedAttributes;
	}

	final ArrayList<CloneableObject> getStepParameter(){
		return cachedAttributes;
	}

	public void addObjectChangeListener(ObjectChangeListener objectChangeListener){
		// Initial capacity 1 and load factor 1 fit the common single listener, and because the set
		// is a HashSet a listener added twice is stored once.
		if(listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1,1f);

		listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener){
		if(listeners == null)
			return;

		listeners.remove(objectChangeListener);

		// Resetting an emptied set to null lets fireChangeEvent return early.
		if(listeners.size() == 0)
			listeners = null;
	}

	public void removeAllObjectChangeListeners(){
		listeners = null;
	}

	protected void fireChangeEvent(){
		if(listeners == null)
			return;

		// Iteration order follows the HashSet and is unspecified.
		for(ObjectChangeListener objectChangeListener : listeners)
			objectChangeListener.ifcModelObjectChange(this);
	}

	public Object clone() {
		// Clones each non-null attribute into a new object; stepLineNumber, listeners and
		// cachedAttributes are not copied, and the change events from setAreaValue and setFormula
		// reach no one because the copy has no listeners yet.
		IfcQuantityArea newObject = new IfcQuantityArea();

		//clone inherited attributes
		if(this.Name != null)
			newObject.setName((com.welvorix.ifc4toolbox.ifc4.IfcLabel)this.Name.clone());

		if(this.Description != null)
			newObject.setDescription((com.welvorix.ifc4toolbox.ifc4.IfcText)this.Description.clone());

		if(this.Unit != null)
			newObject.setUnit((com.welvorix.ifc4toolbox.ifc4.IfcNamedUnit)this.Unit.clone());

		//clone class attributes
		if(this.AreaValue != null)
			newObject.setAreaValue((com.welvorix.ifc4toolbox.ifc4.IfcAreaMeasure)AreaValue.clone());

		if(this.Formula != null)
			newObject.setFormula((com.welvorix.ifc4toolbox.ifc4.IfcLabel)Formula.clone());

		return newObject;
	}

	public Object shallowCopy(){
		// The new object shares every attribute object with this one, so changing the state of one
		// shows in both.
		IfcQuantityArea newObject = new IfcQuantityArea();

		//copy inherited attributes
		if(this.Name != null)
			newObject.setName(this.Name);

		if(this.Description != null)
			newObject.setDescription(this.Description);

		if(this.Unit != null)
			newObject.setUnit(this.Unit);

		//copy class attributes
		if(this.AreaValue != null)
			newObject.setAreaValue(this.AreaValue);

		if(this.Formula != null)
			newObject.setFormula(this.Formula);

		return newObject;
	}

	public String toString(){
		// For number 7 this gives "#7 IfcQuantityArea"; getSimpleName reflects the runtime class,
		// unlike the fixed getClassName.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName(){
		return "IfcQuantityArea";
	}
}
