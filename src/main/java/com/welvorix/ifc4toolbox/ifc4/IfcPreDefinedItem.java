/*
 * Base for predefined presentation items carrying a single Name label that other classes read and
 * write. Name can be set by either constructor, setParameters, setName or initialize, but only
 * setName calls fireChangeEvent. getStepLine writes IFCPREDEFINEDITEM with Name or "$", and
 * getStepParameter gives the "#n" reference other lines use. Listeners are held in a set that is
 * created on first add and set back to null when it empties.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public abstract class IfcPreDefinedItem
	extends IfcPresentationItem implements ClassInterface
{
	/**
	 * Attribute type names.
	**/
	private static final String[] ATTRIBUTE_TYPES = { "IfcLabel" };

	/**
	 * Default constructor.
	**/
	public IfcPreDefinedItem()
	{ super(); }

	
	/**
	 * Constructor with parameters.
	**/
	public IfcPreDefinedItem(IfcLabel name) {
	
			Name = name;
	
	}
	
	/**
	 * Sets Name without firing a change event, unlike setName.
	 */
	public void setParameters(IfcLabel name) {
	
			Name = name;
	
	}

	
	/**
	 * Sets the attributes from the given values.
	**/
	void initialize(ArrayList<CloneableObject> curValues) {
		
	    // Reads position 0 only; an empty list throws IndexOutOfBoundsException and a non-IfcLabel
	    // value throws ClassCastException.
	    Name	            = (IfcLabel) curValues.get(0);
	
	}

	void destruct() {
	
		super.destruct();
	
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

		stepLine += "IFCPREDEFINEDITEM(";
		
			                // With Name set, its getStepParameter output, called with whether
			                // IfcLabel is an interface, fills the parentheses. With Name null,
			                // stepLineNumber 3 gives "#3= IFCPREDEFINEDITEM($);".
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
	
	/**
	 * Subclasses assign this field directly. A null value is written as "$" and fails the
	 * demanded-attribute check.
	 */
	protected IfcLabel Name;
	public IfcLabel getName() { return Name; }
	public void setName(IfcLabel name) { 
		this.Name = name;
		// Dispatches to the runtime class's fireChangeEvent, so a subclass that overrides it
		// notifies its own listener set.
		fireChangeEvent();
	}

	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		
		// Name is the only demanded attribute and counts as present when non-null.
		report.addDemandedAttribute("Name", Name!= null);
		
		return report;
	}

	
	/**
	 * Set atrbute values.
	**/
	private ArrayList<CloneableObject> values = null;
  
	/**
	 * Keeps the list reference as given, and the no-argument getStepParameter returns that same
	 * reference.
	 */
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
		
		// Nulling the empty set makes a later fireChangeEvent a no-op until a listener is added
		// again.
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
			
			// Each listener receives this object as the changed item.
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
	{ return "IfcPreDefinedItem"; }

 

}
