/*
 * Models a predefined curve font entity holding one Name label, the field declared in
 * IfcPreDefinedItem, and serialises it to a STEP line. Name is set by the constructor or read from
 * position 0 of a value list in initialize, and getStepLine then writes it or "$". The class keeps
 * its own stepLineNumber and listener set apart from the parent's copies, and its overridden
 * methods read these, so numbering and change events stay per class. Concrete subclasses must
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

public abstract class IfcPreDefinedCurveFont
	extends IfcPreDefinedItem implements IfcCurveStyleFontSelect, ClassInterface
{
	/**
	 * Attribute type names.
	**/
	private static final String[] ATTRIBUTE_TYPES = { "IfcLabel" };

	/**
	 * Default constructor.
	**/
	public IfcPreDefinedCurveFont()
	{ super(); }

	
	/**
	 * Constructor with parameters.
	**/
	public IfcPreDefinedCurveFont(IfcLabel name) {
	
		// Writes the inherited field directly, so listeners are not notified.
		Name = name;
	
	}

	
	/**
	 * Sets the attributes from the given values.
	**/
	void initialize(ArrayList<CloneableObject> curValues) {
		
	    // Needs a list with at least one entry whose first element is an IfcLabel or null;
	    // otherwise the call throws.
	    Name	            = (IfcLabel) curValues.get(0);
	
	}

	void destruct() {
	
		super.destruct();
	
		// Clears this class's listeners after the superclass tears down its part.
		listeners		= null;
	}
	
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

		stepLine += "IFCPREDEFINEDCURVEFONT(";
		
			                // Example: with stepLineNumber 7 and Name null this yields "#7=
			                // IFCPREDEFINEDCURVEFONT($);". With Name set, its own parameter text
			                // goes between the parentheses.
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
	 * The reference form is "#" plus the line number, so setStepLineNumber must run before other
	 * entities write references to this one.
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
		
		// The report marks Name as met only when it is non-null.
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
		
		// The set is created lazily, and a set keeps each listener once.
		if(listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		
		if(listeners == null)
			return;
		
		listeners.remove(listener);
		
		if(listeners.size() == 0)
			listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{ listeners = null; }

	protected void fireChangeEvent() {
		
		if(listeners == null)
			return;
		
		// HashSet order is unspecified, so listeners must not rely on being called in registration
		// order.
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
		// stepLineNumber is 0 until set, so an unnumbered instance prints "#0 ".
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName()
	{ return "IfcPreDefinedCurveFont"; }

 

}
