/*
 * Models one length quantity record that can be filled in, edited with change notification and
 * written out as a single STEP line. Values arrive through the constructor, setParameters, or
 * initialize(attrList), whose positions 0 to 4 are Name, Description, Unit, LengthValue and
 * Formula. That same order drives attributeNames, getNonInverseAttributeClasses and getStepLine,
 * so all four must change together. setStepLineNumber must run before output, since getStepLine
 * and getStepParameter both print that number. The listener set is created on first registration
 * and dropped back to null once empty.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcQuantityLength extends IfcPhysicalSimpleQuantity implements ClassInterface 
{
	/**
	 * Type names in attribute order, not attribute names. Position 3 is the length measure,
	 * matching initialize and getNonInverseAttributeClasses.
	 */
	private static final String[] attributeNames = {"IfcLabel", "IfcText", "IfcNamedUnit",  "IfcLengthMeasure", "IfcLabel"};
	/**
	 * Holds the list given to setStepParameter; in this class, only getStepParameter reads it
	 * back.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Null until the first listener registers and null again after the last is removed, so every
	 * reader checks for null first.
	 */
	private java.util.HashSet<ObjectChangeListener> changeListeners = null;
	
	/**
	 * Line number for step model output
	 */
	protected int stepLineNumber;
	
	
	/**
	 * checkDemandedAttributes requires LengthValue, while Formula may stay null.
	 */
	protected IfcLengthMeasure LengthValue;
	protected IfcLabel Formula;
	
	
	/**
	 * IfcQuantityLength default constructor
	 */
	public IfcQuantityLength()
	{

	}
	
	
	/**
	 * IfcQuantityLength constructor
	 * @param Name
	 * @param Description
	 * @param Unit
	 * @param LengthValue
	 * @param Formula
	 */
	public IfcQuantityLength
	(
		IfcLabel Name, 
		IfcText Description, 
		IfcNamedUnit Unit, 
		IfcLengthMeasure LengthValue, 
		IfcLabel Formula
	)
	{
		this.Name = Name;
		this.Description = Description;
		this.Unit = Unit;
		this.LengthValue = LengthValue;
		this.Formula = Formula;
	}
	
	
	/**
	 * IfcQuantityLength set parameters
	 * @param Name
	 * @param Description
	 * @param Unit
	 * @param LengthValue
	 * @param Formula
	 */
	public void setParameters
	(
		IfcLabel Name, 
		IfcText Description, 
		IfcNamedUnit Unit, 
		IfcLengthMeasure LengthValue, 
		IfcLabel Formula
	)
	{
		// Assigns the fields directly without calling fireChangeEvent, so registered listeners
		// hear nothing of these changes.
		this.Name = Name;
		this.Description = Description;
		this.Unit = Unit;
		this.LengthValue = LengthValue;
		this.Formula = Formula;
	}
	
	
	/**
	 * IfcQuantityLength load attribute list
	 */
	final void initialize(ArrayList<CloneableObject> attrList)
	{
		// Casts by fixed position: a list shorter than five throws IndexOutOfBoundsException and a
		// wrongly typed entry throws ClassCastException, while a null entry leaves that attribute
		// unset.
		this.Name = (IfcLabel)attrList.get(0);
		this.Description = (IfcText)attrList.get(1);
		this.Unit = (IfcNamedUnit)attrList.get(2);
		this.LengthValue = (IfcLengthMeasure)attrList.get(3);
		this.Formula = (IfcLabel)attrList.get(4);
	}
	
	
	/**
	 * IfcQuantityLength reset model
	 */
	final void destruct()
	{
		// Parent teardown runs first, then the listeners are dropped so the object notifies no one
		// afterward.
		super.destruct();
		
		//Clear listeners
		changeListeners = null;
	}

	
	/**
	 * IfcQuantityLength attribute name getter
	 */
	final String[] getNonInverseAttributeTypes()
	{
		// Returns the shared static array itself, so writing into it changes it for every
		// instance.
		return attributeNames;
	}
	
	
	/**
	 * IfcQuantityLength attribute type getter
	 */
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// Builds a new array on each call, in the same order as attributeNames.
		return new Class<?>[] {IfcLabel.class, IfcText.class, IfcNamedUnit.class, IfcLengthMeasure.class, IfcLabel.class};
	}
	

	/**
	 * Get names of attributes that are redefined in this class
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Always empty here, so getStepLine never writes "*" for this class; an override that
		// returns attribute names would switch those positions to "*".
		return new HashSet<String>();
	}
	
	
	/**
	 * IfcQuantityLength get step line
	 */
	public String getStepLine() 
	{
		// With stepLineNumber 12 and all five attributes null, the result is "#12=
		// IFCQUANTITYLENGTH($,$,$,$,$);".
		String steplineStr = "#" + this.stepLineNumber + "= ";
		steplineStr = steplineStr.concat("IFCQUANTITYLENGTH(");
		
		// Each attribute makes the same three-way choice: "*" if redefined, the value's own
		// parameter text if set, otherwise "$"; the flag passed is whether the declared type is an
		// interface.
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) steplineStr = steplineStr.concat("*,");
		else if(this.Name != null) steplineStr = steplineStr.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else steplineStr = steplineStr.concat("$,");
		
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) steplineStr = steplineStr.concat("*,");
		else if(this.Description != null) steplineStr = steplineStr.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else steplineStr = steplineStr.concat("$,");
		
		if(this.getRedefinedDerivedAttributeTypes().contains("Unit")) steplineStr = steplineStr.concat("*,");
		else if(this.Unit != null) steplineStr = steplineStr.concat(((RootInterface)Unit).getStepParameter(IfcNamedUnit.class.isInterface()) + ",");
		else steplineStr = steplineStr.concat("$,");

		if(this.getRedefinedDerivedAttributeTypes().contains("LengthValue")) steplineStr = steplineStr.concat("*,");
		else if(this.LengthValue != null) steplineStr = steplineStr.concat(((RootInterface)LengthValue).getStepParameter(IfcLengthMeasure.class.isInterface()) + ",");
		else steplineStr = steplineStr.concat("$,");
		
		// The last attribute closes the line with ");" instead of a comma.
		if(this.getRedefinedDerivedAttributeTypes().contains("Formula")) steplineStr = steplineStr.concat("*);");
		else if(this.Formula != null) steplineStr = steplineStr.concat(((RootInterface)Formula).getStepParameter(IfcLabel.class.isInterface()) + ");");
		else steplineStr = steplineStr.concat("$);");
		
		return steplineStr;
	}
	

	/**
	 * IfcQuantityLength get step parameter
	 */
	public String getStepParameter(boolean generateNewLineNumber)
	{
		// Gives only a reference to this entity and ignores the flag, so the line number must
		// already be set.
		return "#" + this.stepLineNumber;
	}

	
	/**
	 * Get step line number
	 */
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	
	/**
	 * Set step line number
	 */
	final void setStepLineNumber(int lineNumber)
	{
		this.stepLineNumber = lineNumber;
	}

	
	/**
	 * Setter for attribute LengthValue
	 * @param lengthValue
	 */
	public void setLengthValue(IfcLengthMeasure lengthValue) 
	{
		this.LengthValue = lengthValue;
		// Listeners are called after the field is assigned, so they see the new value.
		fireChangeEvent();
	}

	
	/**
	 * Getter for attribute LengthValue
	 */
	public IfcLengthMeasure getLengthValue() 
	{
		return LengthValue;
	}


	/**
	 * Setter for attribute Formula
	 * @param formula
	 */
	public void setFormula(IfcLabel formula) 
	{
		this.Formula = formula;
		fireChangeEvent();
	}


	/**
	 * Getter for attribute Formula
	 */
	public IfcLabel getFormula() 
	{
		return Formula;
	}
	
	
	/**
	 * Get attribute check report
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport retval = new AttributeCheckReport();
		
		// Only Name and LengthValue are reported as demanded.
		retval.addDemandedAttribute("Name", (this.Name != null));
		retval.addDemandedAttribute("LengthValue", (this.LengthValue != null));
		
		return retval;
		
	}
	
	
	/**
	 * Set attribute list
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributeList)
	{
		this.attributeList = attributeList;
	}
	
	
	/**
	 * Get attribute list
	 */
	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}
	
	
	/**
	 * Register ObjectChangeListener
	 */
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		// Capacity 1 with load factor 1.0 suits a single listener; adding the same listener twice
		// leaves one entry.
		if(changeListeners == null) changeListeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		changeListeners.add(listener);
	}
	
	
	/**
	 * Remove ObjectChangeListener
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if(changeListeners == null) return;
		
		changeListeners.remove(listener);
		
		// Resetting to null when empty lets fireChangeEvent return after one null check.
		if(changeListeners.size() == 0) changeListeners = null;
	}
	
	
	/**
	 * Remove all ObjectChangeListeners
	 */
	public void removeAllObjectChangeListeners()
	{
		changeListeners = null;
	}
	
	
	/**
	 * Fire object change event to all registered ObjectChangeListeners
	 */
	protected void fireChangeEvent()
	{
		if(changeListeners == null) return;
		
		
		for(ObjectChangeListener changeListener : changeListeners)
		{
			changeListener.ifcModelObjectChange(this);
		}
	}
	
	
	/**
	 * IfcQuantityLength clone
	 * @return Object
	 */
	public Object clone()
	{
		// Each non-null attribute is cloned and set through the setters; the copy starts with no
		// listeners and line number 0, so it needs its own number before output.
		IfcQuantityLength ifcQuantityLength = new IfcQuantityLength();
		
		
		if(this.Name != null) ifcQuantityLength.setName((IfcLabel)this.Name.clone());
		if(this.Description != null) ifcQuantityLength.setDescription((IfcText)this.Description.clone());
		if(this.Unit != null) ifcQuantityLength.setUnit((IfcNamedUnit)this.Unit.clone());
		if(this.LengthValue != null) ifcQuantityLength.setLengthValue((IfcLengthMeasure)this.LengthValue.clone());
		if(this.Formula != null) ifcQuantityLength.setFormula((IfcLabel)this.Formula.clone());
		
		
		return (Object) ifcQuantityLength;
	}


	/**
	 * IfcQuantityLength shallow clone
	 * @return Object
	 */
	public Object shallowCopy()
	{
		// Like clone but shares the attribute objects, so a change inside a shared value shows in
		// both copies.
		IfcQuantityLength ifcQuantityLength = new IfcQuantityLength();
		
		
		if(this.Name != null) ifcQuantityLength.setName(this.Name);
		if(this.Description != null) ifcQuantityLength.setDescription(this.Description);
		if(this.Unit != null) ifcQuantityLength.setUnit(this.Unit);
		if(this.LengthValue != null) ifcQuantityLength.setLengthValue(this.LengthValue);
		if(this.Formula != null) ifcQuantityLength.setFormula(this.Formula);
		
		
		return (Object) ifcQuantityLength;
	}
	
	
	/**
	 * IfcQuantityLength toString()
	 */
	public String toString()
	{
		// Uses the runtime class, so a subclass prints its own simple name.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}


	/**
	 * Getter for class name
	 */
	@Override
	public String getClassName() 
	{
		// A fixed literal, unlike toString, which reads the runtime class.
		return "IfcQuantityLength";
	}
}
