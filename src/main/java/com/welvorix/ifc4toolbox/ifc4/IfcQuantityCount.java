package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Count quantity with five STEP attributes in the order Name, Description, Unit, CountValue,
 * Formula. The first three are inherited fields.
 */
public class IfcQuantityCount extends IfcPhysicalSimpleQuantity implements ClassInterface 
{
	/**
	 * Entries are type names, not attribute names, one per attribute in STEP order. They must stay
	 * aligned with getNonInverseAttributeClasses and the initialize indexes.
	 */
	private static final String[] attributeNames = {"IfcLabel", "IfcText", "IfcNamedUnit",  "IfcCountMeasure", "IfcLabel"};
	private ArrayList<CloneableObject> attributeList = null;
	private java.util.HashSet<ObjectChangeListener> changeListeners = null;
	
	/**
	 * Line number for step model output
	 */
	protected int stepLineNumber;
	
	
	protected IfcCountMeasure CountValue;
	protected IfcLabel Formula;
	
	
	/**
	 * IfcQuantityCount default constructor
	 */
	public IfcQuantityCount()
	{

	}
	
	
	/**
	 * IfcQuantityCount constructor
	 * @param Name
	 * @param Description
	 * @param Unit
	 * @param CountValue
	 * @param Formula
	 */
	public IfcQuantityCount
	(
		IfcLabel Name, 
		IfcText Description, 
		IfcNamedUnit Unit, 
		IfcCountMeasure CountValue, 
		IfcLabel Formula
	)
	{
		this.Name = Name;
		this.Description = Description;
		this.Unit = Unit;
		this.CountValue = CountValue;
		this.Formula = Formula;
	}
	
	
	/**
	 * IfcQuantityCount set parameters
	 * @param Name
	 * @param Description
	 * @param Unit
	 * @param CountValue
	 * @param Formula
	 */
	public void setParameters
	(
		IfcLabel Name, 
		IfcText Description, 
		IfcNamedUnit Unit, 
		IfcCountMeasure CountValue, 
		IfcLabel Formula
	)
	{
		// Assigns the fields directly, so registered listeners are not notified, unlike
		// setCountValue and setFormula.
		this.Name = Name;
		this.Description = Description;
		this.Unit = Unit;
		this.CountValue = CountValue;
		this.Formula = Formula;
	}
	
	
	/**
	 * IfcQuantityCount load attribute list
	 */
	final void initialize(ArrayList<CloneableObject> attrList)
	{
		// Indexes 0 to 4 follow attributeNames order. A list shorter than five throws
		// IndexOutOfBoundsException, and an element of another type throws ClassCastException.
		this.Name = (IfcLabel)attrList.get(0);
		this.Description = (IfcText)attrList.get(1);
		this.Unit = (IfcNamedUnit)attrList.get(2);
		this.CountValue = (IfcCountMeasure)attrList.get(3);
		this.Formula = (IfcLabel)attrList.get(4);
	}
	
	
	/**
	 * IfcQuantityCount reset model
	 */
	final void destruct()
	{
		super.destruct();
		
		//Clear listeners
		changeListeners = null;
	}

	
	/**
	 * IfcQuantityCount attribute name getter
	 */
	final String[] getNonInverseAttributeTypes()
	{
		return attributeNames;
	}
	
	
	/**
	 * IfcQuantityCount attribute type getter
	 */
	final Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[] {IfcLabel.class, IfcText.class, IfcNamedUnit.class, IfcCountMeasure.class, IfcLabel.class};
	}
	

	/**
	 * Get names of attributes that are redefined in this class
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Always empty here, so getStepLine never writes "*". Each attribute is written as its
		// value or "$".
		return new HashSet<String>();
	}
	
	
	/**
	 * IfcQuantityCount get step line
	 */
	public String getStepLine() 
	{
		// With stepLineNumber 12 and every attribute null, the result is "#12=
		// IFCQUANTITYCOUNT($,$,$,$,$);".
		String steplineStr = "#" + this.stepLineNumber + "= ";
		steplineStr = steplineStr.concat("IFCQUANTITYCOUNT(");
		
		// The flag passed to getStepParameter is whether the declared attribute type is an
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

		if(this.getRedefinedDerivedAttributeTypes().contains("CountValue")) steplineStr = steplineStr.concat("*,");
		else if(this.CountValue != null) steplineStr = steplineStr.concat(((RootInterface)CountValue).getStepParameter(IfcCountMeasure.class.isInterface()) + ",");
		else steplineStr = steplineStr.concat("$,");
		
		if(this.getRedefinedDerivedAttributeTypes().contains("Formula")) steplineStr = steplineStr.concat("*);");
		else if(this.Formula != null) steplineStr = steplineStr.concat(((RootInterface)Formula).getStepParameter(IfcLabel.class.isInterface()) + ");");
		else steplineStr = steplineStr.concat("$);");
		
		return steplineStr;
	}
	

	/**
	 * IfcQuantityCount get step parameter
	 */
	public String getStepParameter(boolean generateNewLineNumber)
	{
		// The flag is ignored. The result is a reference such as "#12", which reads "#0" until
		// setStepLineNumber runs.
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
	 * Setter for attribute CountValue
	 * @param countValue
	 */
	public void setCountValue(IfcCountMeasure countValue) 
	{
		this.CountValue = countValue;
		fireChangeEvent();
	}

	
	/**
	 * Getter for attribute CountValue
	 */
	public IfcCountMeasure getCountValue() 
	{
		return CountValue;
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
		
		// Only Name and CountValue are required; Description, Unit and Formula may stay null.
		retval.addDemandedAttribute("Name", (this.Name != null));
		retval.addDemandedAttribute("CountValue", (this.CountValue != null));
		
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
		// Created lazily with capacity 1 and load factor 1.0, so the first listener fits without a
		// rehash. A listener added twice is kept once.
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
		
		// An empty set is dropped so the null check in fireChangeEvent covers the no-listener
		// case.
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
		
		
		// Notification order is unspecified. A callback that adds or removes listeners here can
		// make the HashSet iterator throw ConcurrentModificationException.
		for(ObjectChangeListener changeListener : changeListeners)
		{
			changeListener.ifcModelObjectChange(this);
		}
	}
	
	
	/**
	 * IfcQuantityCount clone
	 * @return Object
	 */
	public Object clone()
	{
		// The copy starts with no listeners and stepLineNumber 0, so the setter events below reach
		// no one.
		IfcQuantityCount ifcQuantityCount = new IfcQuantityCount();
		
		
		if(this.Name != null) ifcQuantityCount.setName((IfcLabel)this.Name.clone());
		if(this.Description != null) ifcQuantityCount.setDescription((IfcText)this.Description.clone());
		if(this.Unit != null) ifcQuantityCount.setUnit((IfcNamedUnit)this.Unit.clone());
		if(this.CountValue != null) ifcQuantityCount.setCountValue((IfcCountMeasure)this.CountValue.clone());
		if(this.Formula != null) ifcQuantityCount.setFormula((IfcLabel)this.Formula.clone());
		
		
		return (Object) ifcQuantityCount;
	}


	/**
	 * IfcQuantityCount shallow clone
	 * @return Object
	 */
	public Object shallowCopy()
	{
		// Unlike clone, the copy holds the same attribute objects as this one. Listeners and
		// stepLineNumber are not carried over.
		IfcQuantityCount ifcQuantityCount = new IfcQuantityCount();
		
		
		if(this.Name != null) ifcQuantityCount.setName(this.Name);
		if(this.Description != null) ifcQuantityCount.setDescription(this.Description);
		if(this.Unit != null) ifcQuantityCount.setUnit(this.Unit);
		if(this.CountValue != null) ifcQuantityCount.setCountValue(this.CountValue);
		if(this.Formula != null) ifcQuantityCount.setFormula(this.Formula);
		
		
		return (Object) ifcQuantityCount;
	}
	
	
	/**
	 * IfcQuantityCount toString()
	 */
	public String toString()
	{
		// Uses the runtime class, for example "#12 IfcQuantityCount", while getClassName returns a
		// fixed literal.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}


	/**
	 * Getter for class name
	 */
	@Override
	public String getClassName() 
	{
		return "IfcQuantityCount";
	}
}
