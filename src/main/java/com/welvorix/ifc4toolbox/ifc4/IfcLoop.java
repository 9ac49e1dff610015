package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.HashSet;

/**
 * IfcLoop
 * <p>
 * ENTITY IfcLoop<br>
 * SUBTYPE OF (IfcTopologicalRepresentationItem);<br/>
 * END_ENTITY;<br/>
 */
public class IfcLoop extends IfcTopologicalRepresentationItem implements ClassInterface 
{

	protected int stepLineNumber;

	/**
	 * Empty because IfcLoop declares no attributes of its own. It is shared by every instance,
	 * which is harmless only because it has no entries.
	 */
	private static final String[] typeNames = new String[] {  };

	private java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> changeListeners = null;

	public IfcLoop()
	{
		super();
	}

	/*
	 * Sets the attributes from a parsed attribute list; this entity has none.
	 */
	void initialize(java.util.ArrayList<com.welvorix.step.core.CloneableObject> input)
	{
	}

	/*
	 * Drops the change listeners after the superclass reset.
	 */
	void destruct()
	{
		// This method is not final, so subclasses may override it. The superclass reset runs
		// before the listeners are dropped.
		super.destruct();

		changeListeners = null;

	}

	/*
	 * Returns the type names of the attributes.
	 */
	String[] getNonInverseAttributeTypes()
	{
		return typeNames;
	}

	/*
	 * Returns the classes of the attributes.
	 */
	Class<?>[] getNonInverseAttributeClasses()
	{
		// Returns a new empty array, matching the empty typeNames.
		return new Class<?>[] { };
	}

	/*
	 * Reports which mandatory attributes are set.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{

		// instantiate report object
		AttributeCheckReport report = new AttributeCheckReport();

		// Nothing is demanded, so the report is always empty.
		return report;
	}

	/*
	 * Stores the raw attribute list.
	 */
	void setStepParameter(java.util.ArrayList<com.welvorix.step.core.CloneableObject> input)
	{
		attributeList = input;
	}

	/*
	 * Returns the raw attribute list.
	 */
	java.util.ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter()
	{
		return attributeList;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.welvorix.step.core.RootInterface#addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener
	 * )
	 */
	public void addObjectChangeListener(ObjectChangeListener listener)
	{

		// if no listener list has been instantiated yet
		if (changeListeners == null)
		{

			// instantiate listener list
			changeListeners = new HashSet<ObjectChangeListener>(1, 1);
		}

		// add listener to HashSet
		changeListeners.add(listener);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.welvorix.step.core.RootInterface#removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener
	 * )
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{

		// if no listener list has been instantiated yet
		if (changeListeners == null)
		{

			return;
		}

		// remove listener from HashSet
		changeListeners.remove(listener);

		// if listener list is empty
		if (changeListeners.size() == 0)
		{

			// An empty set is dropped back to null, so a null check is enough to tell that there
			// are no listeners.
			changeListeners = null;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.welvorix.step.core.RootInterface#removeAllObjectChangeListeners()
	 */
	public void removeAllObjectChangeListeners()
	{
		changeListeners = null;
	}

	/*
	 * Notifies all registered change listeners.
	 */
	protected void fireChangeEvent()
	{

		// if no listener list has been instantiated yet
		if (changeListeners == null)
		{

			return;
		}

		// fire change event on all listeners
		for (ObjectChangeListener listener : changeListeners)
		{
			// Listeners are called in HashSet order, not in registration order.
			listener.ifcModelObjectChange(this);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.CloneableObject#clone()
	 */
	public Object clone()
	{
		// There are no attributes to copy. The clone has stepLineNumber 0 and no listeners, so
		// clone and shallowCopy give equal results.
		IfcLoop clone = new IfcLoop();


		return clone;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.CloneableObject#shallowCopy()
	 */
	public Object shallowCopy()
	{
		IfcLoop clone = new IfcLoop();


		return clone;
	}

	public String toString()
	{
		// Example: line 7 gives "#7 IfcLoop". A subclass shows its own simple name instead.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.RootInterface#getStepLine()
	 */
	public String getStepLine()
	{
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCLOOP();");


		return stepLine;
	}

	/**
	 * Returns the line index in step file.
	 */
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	/*
	 * Sets the line index in step file.
	 */
	void setStepLineNumber(int stepLineNumber)
	{
		// Must be set before writing, because toString, getStepLine and getStepParameter all print
		// it.
		this.stepLineNumber = stepLineNumber;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.ClassInterface#getClassName()
	 */
	public String getClassName()
	{
		return "IfcLoop";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.welvorix.step.core.RootInterface#getStepParameter(boolean)
	 */
	public String getStepParameter(boolean embedded)
	{

		// Always written as a reference "#n", whatever the value of embedded.
		String stepParameter = "#" + stepLineNumber;

		return stepParameter;
	}

	/*
	 * Returns the names of attributes redefined as derived.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Returns a new empty set on each call. Subclasses may override it to name attributes
		// written as "*".
		HashSet<String> attributeTypes = new HashSet<String>();

		return attributeTypes;
	}

}
