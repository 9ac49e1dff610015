/*
 * Abstract property definition that gives subclasses STEP line numbering, a "#n" reference form
 * and change-listener bookkeeping. A line number stored by setStepLineNumber is read by
 * getStepLine, getStepParameter and toString. Listeners live in a set created on the first add and
 * dropped again when it empties, and fireChangeEvent walks that set. Concrete subclasses supply
 * clone and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Declares no attributes of its own. The type names, attribute classes and check report stay
 * empty, and initialize ignores its input.
 */
public abstract class IfcPreDefinedProperties
	extends IfcPropertyAbstraction implements ClassInterface
{
	/**
	 * Attribute type names.
	**/
	private static final String[] ATTRIBUTE_TYPES = {  };

	
	/**
	 * Sets the attributes from the given values.
	**/
	void initialize(ArrayList<CloneableObject> curValues) {
		
			// Nothing to do here.
	
	}

	void destruct() {
	
		// Clears this class's listener set only after super.destruct() has run.
		super.destruct();
	
		listeners		= null;
	}
	
	String[] getNonInverseAttributeTypes()
	{ return ATTRIBUTE_TYPES; } 
	
	Class<?>[] getNonInverseAttributeClasses()
	{
			// Returns a new empty array on each call, matching the empty ATTRIBUTE_TYPES.
			return new Class<?>[] {
				
				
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
		// stepLineNumber defaults to 0, so an instance never given a number writes "#0= ".
		String stepLine = "#" +  this.stepLineNumber + "= ";

		stepLine += "IFCPREDEFINEDPROPERTIES(";
		
		return stepLine;			
		}

	/**
	 * Ignores the flag and returns the "#n" reference, for example "#9" when the line number is 9.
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
		// No attributes are demanded here, so the report comes back with no entries.
		AttributeCheckReport report = new AttributeCheckReport();
		
		
		return report;
	}

	
	/**
	 * Set atrbute values.
	**/
	private ArrayList<CloneableObject> values = null;
  
	/**
	 * Stores the reference passed in, so later changes to that list show through
	 * getStepParameter().
	 */
	void setStepParameter(ArrayList<CloneableObject> newValues) { values = newValues; }
	ArrayList<CloneableObject> getStepParameter() { return values; }
    

	/**
	 * Object change listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	public void addObjectChangeListener(ObjectChangeListener listener) {
		
		// The set is built on the first add with capacity 1 and load factor 1.
		if(listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		
		if(listeners == null)
			return;
		
		listeners.remove(listener);
		
		// Removing the last listener resets the field to null, the same state
		// removeAllObjectChangeListeners leaves.
		if(listeners.size() == 0)
			listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{ listeners = null; }

	protected void fireChangeEvent() {
		
		if(listeners == null)
			return;
		
		// Visits listeners in HashSet order, which is unspecified.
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
		// Uses the runtime subclass's simple name, not the getClassName value.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName()
	{ return "IfcPreDefinedProperties"; }

 

}
