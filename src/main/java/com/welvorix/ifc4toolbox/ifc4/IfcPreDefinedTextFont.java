/*
 * Models a predefined text font entity with one Name label, the field declared in
 * IfcPreDefinedItem, and writes it as a STEP line. Name comes from the constructor or from
 * position 0 of initialize's list, and getStepLine prints it or "$". This class holds its own
 * stepLineNumber and listener set next to the parent's, and its overridden methods use these
 * copies, so setName reaches the listeners added through this class. Concrete subclasses implement
 * clone and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public abstract class IfcPreDefinedTextFont
	extends IfcPreDefinedItem implements IfcTextFontSelect, ClassInterface
{
	/**
	 * Attribute type names.
	**/
	private static final String[] ATTRIBUTE_TYPES = { "IfcLabel" };

	/**
	 * Default constructor.
	**/
	public IfcPreDefinedTextFont()
	{ super(); }

	
	/**
	 * Constructor with parameters.
	**/
	public IfcPreDefinedTextFont(IfcLabel name) {
	
		// Sets the inherited field directly, so no listener is told.
		Name = name;
	
	}

	
	/**
	 * Sets the attributes from the given values.
	**/
	void initialize(ArrayList<CloneableObject> curValues) {
		
	    // An empty list throws IndexOutOfBoundsException, and a value that is not an IfcLabel
	    // throws ClassCastException.
	    Name	            = (IfcLabel) curValues.get(0);
	
	}

	void destruct() {
	
		super.destruct();
	
		// Runs super.destruct() first, then drops this class's listeners.
		listeners		= null;
	}
	
	/**
	 * The returned array is the shared static one and must not be modified.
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

		stepLine += "IFCPREDEFINEDTEXTFONT(";
		
			                // Example: stepLineNumber 5 with Name null gives "#5=
			                // IFCPREDEFINEDTEXTFONT($);". A set Name contributes its own parameter
			                // text instead of "$".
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
	 * Other lines refer to this entity by "#" plus its number, and the flag has no effect.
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
		
		// Name is demanded and passes only when non-null.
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
		
		// Built lazily, so an instance with no listeners holds no set.
		if(listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		
		if(listeners == null)
			return;
		
		listeners.remove(listener);
		
		// Resetting to null when the set empties keeps fireChangeEvent's null check as the "no
		// listeners" test.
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
			
			// Passes this object so the listener can tell which item changed.
			listener.ifcModelObjectChange(this);
		}
	}

	public abstract Object clone();

	public abstract Object shallowCopy();

	/*
	 * Overwriting Object.toString()
	 */
	public String toString() {
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName()
	{ return "IfcPreDefinedTextFont"; }

 

}
