/*
 * Serves as the abstract base for point-list geometry items, holding no attributes of its own. It
 * supplies the shared STEP plumbing: line number, reference form, raw parameter storage and change
 * listeners. Subclasses must supply clone and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class IfcCartesianPointList extends IfcGeometricRepresentationItem implements ClassInterface {

	public IfcCartesianPointList()
	{
	}

	/**
	 * Has no attributes to read, so it ignores the list it is given.
	 */
	void initialize(ArrayList<CloneableObject> attributes)
	{
	}

	void destruct()
	{
		super.destruct();
		listeners = null;
	}

	// AttributeTypes
	final private static String[] attributeTypes = new String[] {
	};
	String[] getNonInverseAttributeTypes()
	{
		return attributeTypes;
	}

	// Attribute classes of this class
	Class<?>[] getNonInverseAttributeClasses()
	{
		// Returns a zero-length array to match the empty attributeTypes.
		return new Class<?>[0];
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String>();

		return redefinedDerivedAttributeTypes;
	}

	// Class name and parameter
	public String getStepLine()
	{
		String stepLine = "#" + stepLineNumber + "= ";
			stepLine = stepLine.concat("IFCCARTESIANPOINTLIST("); 
		return stepLine;
	}

	public String getStepParameter(boolean embedded)
	{
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Returns an empty report, because this level has no required attributes.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();

		return report;
	}

	private ArrayList<CloneableObject> attributes = null;

	void setStepParameter(ArrayList<CloneableObject> arrayList)
	{
		this.attributes = arrayList;
	}

	ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	private HashSet<ObjectChangeListener> listeners = null;

	public void addObjectChangeListener(ObjectChangeListener changeListener)
	{
		if(listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1);

		listeners.add(changeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener changeListener)
	{
		if(listeners == null)
			return;

		listeners.remove(changeListener);

		if(listeners.size() == 0)
			listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	/**
	 * Notifies only the listeners registered through this class's own methods, since the set is
	 * private here.
	 */
	protected void fireChangeEvent()
	{
		if(listeners == null)
			return;

		for(ObjectChangeListener changeListener : listeners)
			changeListener.ifcModelObjectChange(this);
	}

	/**
	 * Declared abstract because the class cannot be instantiated, so each concrete subclass must
	 * build its own copy.
	 */
	public abstract Object clone();

	public abstract Object shallowCopy();

	/**
	 * Stays 0 until setStepLineNumber assigns a number, and is used by getStepLine,
	 * getStepParameter and toString.
	 */
	protected int stepLineNumber;

	public String toString()
	{
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName()
	{
		return "IfcCartesianPointList";
	}
}
