/*
 * Models a predefined colour entity with one Name label and writes it as a STEP line. Name is the
 * field declared in IfcPreDefinedItem. It is filled by the constructor or by initialize, and
 * getStepLine prints it or "$". This class keeps its own stepLineNumber and listener set, separate
 * from those in IfcPreDefinedItem, and its overridden accessors and fireChangeEvent use these
 * copies, so setName on an instance notifies the listeners registered here. Concrete subclasses
 * supply clone and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public abstract class IfcPreDefinedColour
	extends IfcPreDefinedItem implements IfcColour, ClassInterface
{
	/**
	 * Attribute type names.
	**/
	private static final String[] ATTRIBUTE_TYPES = { "IfcLabel" };

	/**
	 * Default constructor.
	**/
	public IfcPreDefinedColour()
	{ super(); }

	
	/**
	 * Constructor with parameters.
	**/
	public IfcPreDefinedColour(IfcLabel name) {
	
		// Assigns the inherited field directly after the implicit super() call, so no change event
		// fires.
		Name = name;
	
	}

	
	/**
	 * Sets the attributes from the given values.
	**/
	void initialize(ArrayList<CloneableObject> curValues) {
		
	    // Position 0 must hold an IfcLabel or null; an empty list throws IndexOutOfBoundsException
	    // and any other type throws ClassCastException.
	    Name	            = (IfcLabel) curValues.get(0);
	
	}

	void destruct() {
	
		super.destruct();
	
		// Runs after super.destruct() and drops only this class's own listener set.
		listeners		= null;
	}
	
	/**
	 * Returns the shared static array itself, so callers must not write into it.
	 */
	String[] getNonInverseAttributeTypes()
	{ return ATTRIBUTE_TYPES; } 
	
	Class<?>[] getNonInverseAttributeClasses()
	{
			return new Class<?>[] {
				
	 	 IfcLabel.class 
				
				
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

		stepLine += "IFCPREDEFINEDCOLOUR(";
		
			                // The redefined set built here is empty, so "*" appears only if a
			                // subclass overrides getRedefinedDerivedAttributeTypes. With
			                // stepLineNumber 12 and Name null the result is "#12=
			                // IFCPREDEFINEDCOLOUR($);".
			                if (getRedefinedDerivedAttributeTypes().contains("Name"))
			                      stepLine += "*);";
			                else if (Name!= null)
			                                stepLine += ((RootInterface)Name)
			                                        .getStepParameter(
			                                            IfcLabel.class.isInterface()) + ");";
			                                else
			                                                stepLine += "$);";
			                	return stepLine;			
		}

	/**
	 * Other entities refer to this one by "#" plus its line number, and the flag is ignored.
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
		
		report.addDemandedAttribute("Name", Name!= null);
		
		return report;
	}

	
	/**
	 * Set atrbute values.
	**/
	private ArrayList<CloneableObject> values = null;
  
	void setStepParameter(ArrayList<CloneableObject> newValues) { values = newValues; }
	ArrayList<CloneableObject> getStepParameter() { return values; }
    

	/**
	 * Object change listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	public void addObjectChangeListener(ObjectChangeListener listener) {
		
		if(listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		
		if(listeners == null)
			return;
		
		listeners.remove(listener);
		
		// Going back to null once the last listener is removed lets fireChangeEvent return at
		// once.
		if(listeners.size() == 0)
			listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{ listeners = null; }

	protected void fireChangeEvent() {
		
		if(listeners == null)
			return;
		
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
		// Uses the runtime class's simple name, which for a concrete subclass differs from
		// getClassName.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName()
	{ return "IfcPreDefinedColour"; }

 

}
