/*
 * Abstract property set entity whose four attributes are filled from a constructor or a positional
 * value list and written out as one STEP line. getStepLine emits each attribute in turn. Each slot
 * becomes "*" if the subclass reports it as redefined, the attribute's own parameter text if set,
 * or "$" if null, with commas between slots and ");" after the last. checkDemandedAttributes
 * requires only GlobalId. Listeners sit in a lazily created set that fireChangeEvent walks,
 * passing this object to each.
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
 * Holds four attributes in the fixed order GlobalId, OwnerHistory, Name, Description.
 * ATTRIBUTE_TYPES, getNonInverseAttributeClasses, initialize and the step line all rely on that order.
 */
public abstract class IfcPreDefinedPropertySet
	extends IfcPropertySetDefinition implements ClassInterface
{
	/**
	 * Attribute type names.
	**/
	private static final String[] ATTRIBUTE_TYPES = { "IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText" };

	/**
	 * Default constructor.
	**/
	public IfcPreDefinedPropertySet()
	{ super(); }

	
	/**
	 * Constructor with parameters.
	**/
	public IfcPreDefinedPropertySet(IfcGloballyUniqueId globalId,IfcOwnerHistory ownerHistory,IfcLabel name,IfcText description) {
	
		// Assigns the four inherited fields directly, without a change event, and any of them may
		// be null.
		GlobalId = globalId;
		OwnerHistory = ownerHistory;
		Name = name;
		Description = description;
	
	}

	
	/**
	 * Sets the attributes from the given values.
	**/
	void initialize(ArrayList<CloneableObject> curValues) {
		
	    // The list needs at least four entries. A shorter or mistyped list throws part way,
	    // leaving the fields read before the failure already assigned.
	    GlobalId        = (IfcGloballyUniqueId) curValues.get(0);
	    OwnerHistory	= (IfcOwnerHistory) curValues.get(1);
	    Name	        = (IfcLabel) curValues.get(2);
	    Description        = (IfcText) curValues.get(3);
	
	}

	void destruct() {
	
		super.destruct();
	
		listeners		= null;
	}
	
	String[] getNonInverseAttributeTypes()
	{ return ATTRIBUTE_TYPES; } 
	
	Class<?>[] getNonInverseAttributeClasses()
	{
			// Same order as ATTRIBUTE_TYPES. A fresh array is built on each call.
			return new Class<?>[] {
				
	 	 IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class 
				
				
			};
		}
	
	/**
	 * Attributes redefined in this instance.
	**/
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		
		HashSet<String> rdiSet = new HashSet<String>();
		
		return rdiSet;
		
	}

	public String getStepLine()
	{
		String stepLine = "#" +  this.stepLineNumber + "= ";

		stepLine += "IFCPREDEFINEDPROPERTYSET(";
		
			            if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			                    stepLine += "*,";
			            else if (GlobalId != null)
			                stepLine += ((RootInterface)GlobalId)
			                        .getStepParameter(
			                            IfcGloballyUniqueId.class.isInterface()) + ",";
			            else
			                stepLine += "$,";
			            // Each slot passes whether its attribute class is an interface as the flag
			            // to getStepParameter.
			            if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			                    stepLine += "*,";
			            else if (OwnerHistory != null)
			                stepLine += ((RootInterface)OwnerHistory)
			                        .getStepParameter(
			                            IfcOwnerHistory.class.isInterface()) + ",";
			            else
			                stepLine += "$,";
			                if (getRedefinedDerivedAttributeTypes().contains("Name"))
			                      stepLine += "*,";
			                else if (Name!= null)
			                                stepLine += ((RootInterface)Name)
			                                        .getStepParameter(
			                                            IfcLabel.class.isInterface()) + ",";
			                                else
			                                                stepLine += "$,";
			            // The last slot closes the entity with ");" instead of a comma.
			            if (getRedefinedDerivedAttributeTypes().contains("Description"))
			                stepLine += "*);";
			            else if (Description != null)
			                stepLine += ((RootInterface)Description)
			                        .getStepParameter(
			                            IfcText.class.isInterface()) + ");";
			            else
			                stepLine += "$);";
			return stepLine;			
		}

	/**
	 * Returns "#" plus the line number and ignores the flag.
	 */
	public String getStepParameter(boolean localKeywordRegistered)
	{ return "#" + stepLineNumber; }

	/**
	 * start of gettings/settings.
	**/
	protected int stepLineNumber;

	public int getStepLineNumber()
	{ return this.stepLineNumber; }

	void setStepLineNumber(int stepLineNumber)
	{ this.stepLineNumber = stepLineNumber; }
	

	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		
		// Only GlobalId is reported. OwnerHistory, Name and Description may stay null without
		// showing up here.
		report.addDemandedAttribute("GlobalId", GlobalId!= null);
		
		return report;
	}

	
	/**
	 * Set atrbute values.
	**/
	private ArrayList<CloneableObject> values = null;
  
	/**
	 * Stores the given list reference as is.
	 */
	void setStepParameter(ArrayList<CloneableObject> newValues) { values = newValues; }
	ArrayList<CloneableObject> getStepParameter() { return values; }
    

	/**
	 * Object change listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	public void addObjectChangeListener(ObjectChangeListener listener) {
		
		// Created on first add, and a listener added twice is stored once.
		if(listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		
		if(listeners == null)
			return;
		
		listeners.remove(listener);
		
		// An emptied set is dropped so fireChangeEvent can return early.
		if(listeners.size() == 0)
			listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{ listeners = null; }

	protected void fireChangeEvent() {
		
		if(listeners == null)
			return;
		
		// Calls every registered listener in unspecified HashSet order.
		for(Iterator<ObjectChangeListener> liter = listeners.iterator(); liter.hasNext(); ) {
			
			ObjectChangeListener listener = liter.next();
			
			listener.ifcModelObjectChange(this);
		}
	}

	public abstract Object clone();

	public abstract Object shallowCopy();

	/*
	 * Overwriting Object.toString()
	 */
	public String toString() {
		// stepLineNumber is 0 until set, so an unnumbered instance prints "#0 " followed by its
		// class name.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName()
	{ return "IfcPreDefinedPropertySet"; }

 

}
