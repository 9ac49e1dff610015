package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Abstract base with four STEP attributes: GlobalId, OwnerHistory, Name, Description. Its methods
 * are not final, so subclasses may override them.
 */
public abstract class IfcQuantitySet extends IfcPropertySetDefinition implements ClassInterface 
{
	/**
	 * Type names in attribute order. These must line up with getNonInverseAttributeClasses and the indexes in
	 * initialize.
	 */
	private static final String[] attributeNames = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel",  "IfcText"};
	private ArrayList<CloneableObject> attributeList = null;
	private java.util.HashSet<ObjectChangeListener> changeListeners = null;
	
	/**
	 * Line number for step model output
	 */
	protected int stepLineNumber;
	
	
	/**
	 * IfcQuantitySet default constructor
	 */
	public IfcQuantitySet()
	{

	}
	
	
	/**
	 * IfcQuantitySet constructor
	 * @param GlobalId
	 * @param OwnerHistory
	 * @param Name
	 * @param Description
	 */
	public IfcQuantitySet
	(
		IfcGloballyUniqueId GlobalId, 
		IfcOwnerHistory OwnerHistory, 
		IfcLabel Name, 
		IfcText Description
	)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
	}
	
	
	/**
	 * IfcQuantitySet load attribute list
	 */
	@Override
	void initialize(ArrayList<CloneableObject> attrList)
	{
		// Expects at least four entries in attributeNames order. A short list or a mismatched type
		// throws.
		this.GlobalId = (IfcGloballyUniqueId)attrList.get(0);
		this.OwnerHistory = (IfcOwnerHistory)attrList.get(1);
		this.Name = (IfcLabel)attrList.get(2);
		this.Description = (IfcText)attrList.get(3);
	}
	
	
	/**
	 * IfcQuantitySet reset model
	 */
	void destruct()
	{
		// Listeners are cleared only after the superclass reset completes.
		super.destruct();
		
		//Clear listeners
		changeListeners = null;
	}

	
	/**
	 * IfcQuantitySet attribute name getter
	 */
	String[] getNonInverseAttributeTypes()
	{
		return attributeNames;
	}
	
	
	/**
	 * IfcQuantitySet attribute type getter
	 */
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class};
	}
	

	/**
	 * Get names of attributes that are redefined in this class
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Always empty here, so every attribute prints as its value or "$". A subclass override
		// returning names makes those attributes print "*".
		return new HashSet<String>();
	}
	
	
	/**
	 * IfcQuantitySet get step line
	 */
	public String getStepLine() 
	{
		// With stepLineNumber 5 and all attributes null, the line is "#5=
		// IFCQUANTITYSET($,$,$,$);".
		String steplineStr = "#" + this.stepLineNumber + "= ";
		steplineStr = steplineStr.concat("IFCQUANTITYSET(");
		
		if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) steplineStr = steplineStr.concat("*,");
		else if(this.GlobalId != null) steplineStr = steplineStr.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else steplineStr = steplineStr.concat("$,");
		
		if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) steplineStr = steplineStr.concat("*,");
		else if(this.OwnerHistory != null) steplineStr = steplineStr.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else steplineStr = steplineStr.concat("$,");
		
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) steplineStr = steplineStr.concat("*,");
		else if(this.Name != null) steplineStr = steplineStr.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else steplineStr = steplineStr.concat("$,");

		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) steplineStr = steplineStr.concat("*);");
		else if(this.Description != null) steplineStr = steplineStr.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ");");
		else steplineStr = steplineStr.concat("$);");
		
		return steplineStr;
	}
	

	/**
	 * IfcQuantitySet get step parameter
	 */
	public String getStepParameter(boolean generateNewLineNumber)
	{
		// Ignores its flag and returns a reference like "#5".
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
	void setStepLineNumber(int lineNumber)
	{
		this.stepLineNumber = lineNumber;
	}

	
	/**
	 * Get attribute check report
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport retval = new AttributeCheckReport();
		
		// Only GlobalId is demanded; OwnerHistory, Name and Description are optional.
		retval.addDemandedAttribute("GlobalId", (this.GlobalId != null));
		
		return retval;
		
	}
	
	
	/**
	 * Set attribute list
	 */
	void setStepParameter(ArrayList<CloneableObject> attributeList)
	{
		this.attributeList = attributeList;
	}
	
	
	/**
	 * Get attribute list
	 */
	ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}
	
	
	/**
	 * Register ObjectChangeListener
	 */
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		// Allocated on first registration with room for one listener. Duplicates are stored once.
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
		
		// Returning to null when empty lets fireChangeEvent exit on its null check.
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
		
		
		// Order is unspecified. Changing the listener set from inside a callback can throw
		// ConcurrentModificationException.
		for(ObjectChangeListener changeListener : changeListeners)
		{
			changeListener.ifcModelObjectChange(this);
		}
	}
	
	
	/**
	 * IfcQuantitySet clone
	 * @return Object
	 */
	public abstract Object clone();


	/**
	 * IfcQuantitySet shallow clone
	 * @return Object
	 */
	public abstract Object shallowCopy();
	
	
	/**
	 * IfcQuantitySet toString()
	 */
	public String toString()
	{
		// Shows the concrete subclass name, whereas getClassName reports "IfcQuantitySet" unless a
		// subclass overrides it.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}


	/**
	 * Getter for class name
	 */
	@Override
	public String getClassName() 
	{
		return "IfcQuantitySet";
	}
}
