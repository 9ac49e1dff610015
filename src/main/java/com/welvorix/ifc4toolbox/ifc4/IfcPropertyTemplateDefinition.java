package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Abstract base whose step line has four attributes: GlobalId, OwnerHistory, Name and Description.
 * Concrete subclasses supply clone and shallowCopy.
 */
public abstract class IfcPropertyTemplateDefinition extends IfcPropertyDefinition implements ClassInterface {

	/* Attribute name list */
	private static final String[] attributeNames = {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText"
	};



	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	
	public IfcPropertyTemplateDefinition() {
	
	}
	
	/**
	 * Full constructor.
	 * Parent constructor parameters are pulled in.
	 */
	public IfcPropertyTemplateDefinition(IfcGloballyUniqueId ptGloballyuniqueid, IfcOwnerHistory ptOwnerhistory, IfcLabel ptName, IfcText ptDescription)
	{
		super();
		GlobalId = ptGloballyuniqueid;
		OwnerHistory = ptOwnerhistory;
		Name = ptName;
		Description = ptDescription;
	}

	/**
	 * To assign new attribute values in bulk.
	 * The values are accepted as ArrayList of attributes.
	 * The order of attributes in the arraylist must correspond to the order of the attribute list returned by "getNonInverseAttributeTypes()".
	 */
    @Override
	void initialize(ArrayList<CloneableObject> attributelist)
	{	
		// Values are read by position and cast, so the list needs at least four entries in
		// getNonInverseAttributeTypes order. A wrong type throws ClassCastException.
		GlobalId = (IfcGloballyUniqueId) attributelist.get(0);
		OwnerHistory = (IfcOwnerHistory) attributelist.get(1);
		Name = (IfcLabel) attributelist.get(2);
		Description = (IfcText) attributelist.get(3);
	}
	
    @Override
	void destruct()
	{	
		super.destruct();
		listeners = null;
	}
	
	/** 
	 * Returns the list of attribute names in correct order for this specific class.
	 */
    @Override
	String[] getNonInverseAttributeTypes()
	{	
		return attributeNames;
	}

	/** 
	 * Returns the list of class types for this specific class.
	 */
    @Override
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class[] {
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class
		};
	}

    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    	// A new empty set is built on every call, so no attribute is ever written as "*" here. A
    	// subclass must override this to mark derived attributes.
    	return new HashSet<String>();
    }
    
	/**
	 * Returns current object in form of a step line.
	 */
    @Override
	public String getStepLine()
	{
		// With stepLineNumber 12 and every attribute null, this produces "#12=
		// IFCPROPERTYTEMPLATEDEFINITION($,$,$,$);". Before setStepLineNumber runs, the number is
		// 0.
		String steppingString = "#" + stepLineNumber + "= ";

		steppingString = steppingString.concat("IFCPROPERTYTEMPLATEDEFINITION(");

		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			steppingString = steppingString.concat("*,");
		else if (GlobalId != null)
			steppingString = steppingString.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else
			steppingString = steppingString.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			steppingString = steppingString.concat("*,");
		else if (OwnerHistory != null)
			steppingString = steppingString.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else
			steppingString = steppingString.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Name"))
			steppingString = steppingString.concat("*,");
		else if (Name != null)
			steppingString = steppingString.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			steppingString = steppingString.concat("$,");

		// The last attribute closes the entity with ");" instead of a comma. Keep this in mind
		// when reordering or adding attributes.
		if (getRedefinedDerivedAttributeTypes().contains("Description"))
			steppingString = steppingString.concat("*);");
		else if (Description != null)
			steppingString = steppingString.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ");");
		else
			steppingString = steppingString.concat("$);");
		return steppingString;

	}

	/**
	 * Returns references to this object in form of a step parameter.
	 */
    @Override
	public String getStepParameter(boolean typedParameter)
	{
		return "#" + stepLineNumber;
	}

	/**
	 * Returns step line number of this object.
	 */
    @Override
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}
	
	/**
	 * Sets the step line number during writing to file.
	 */
	@Override
	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Checks demanded attributes.
	 */
    @Override
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		
		// Only GlobalId is demanded. The other three may stay null and are then written as "$".
		attributeCheckReport.addDemandedAttribute("GlobalId", GlobalId != null);

		return attributeCheckReport;
	}

	/**
	 * Sets the attributeList and caches it.
	 * Is needed during reading steps from file.
	 */
    @Override
	void setStepParameter(ArrayList<CloneableObject> attributeList)
	{
		this.attributeList = attributeList;
	}

	/**
	 * Returns the attributeList that is used during reading steps from file.
	 */
    @Override
	ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}

	/**
	 * Adds an object change listener.
	 * All listeners are notified if the data in the object is modified by a method call.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1,1);

		listeners.add(listener);
	}

	/**
	 * Removes an object change listener.
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
			return;

		listeners.remove(listener);

		// The set is dropped once it is empty, so fireChangeEvent can return early on the null
		// check.
		if (listeners.size() == 0)
			listeners = null;
	}

	/**
	 * Removes all object change listeners.
	 */
    @Override
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	/**
	 * Fires a object change event and invokes all object change listeners.
	 */
    protected void fireChangeEvent()
    {
    	if (listeners == null)
    		return;
    	
    	// HashSet iteration order is unspecified. A listener that adds or removes listeners on
    	// this object during notification can cause a ConcurrentModificationException.
    	for (ObjectChangeListener listener : listeners)
    		listener.ifcModelObjectChange(this);
    }

	/**
	 * Returns a copy of this object with cloned attribute values.
	 */
	public abstract Object clone();

	/**
	 * Returns a copy of this object that shares the attribute values of this object.
	 */
	public abstract Object shallowCopy();

	/**
	 * Returns an informative single line string representation of this object.
	 */
    @Override
	public String toString()
	{
		// Uses the runtime class name, so subclasses show their own name without overriding this.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	
	@Override
	public String getClassName()
	{
		// This is a fixed literal, not the runtime class, so each subclass must override it to
		// report its own name.
		return "IfcPropertyTemplateDefinition";
	}
}
