/*
 * Holds the state shared by presentation items: a STEP line number, the raw parsed attribute list,
 * and optional change listeners. The number is used for the "#n" reference and the line header.
 * Listeners are stored lazily and get the item itself on each change event. This level declares no
 * attributes of its own.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public abstract class IfcPresentationItem extends InternalAccessClass implements ClassInterface {
	/**
	 * One shared empty array is returned, so callers must not write into it.
	 */
	private static final String[] EMPTY_NAMES = new String[0];

	protected int stepLineNumber;

	/**
	 * Kept exactly as passed to setStepParameter, so the caller and this object share the same
	 * list.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Stays null until the first listener is added and goes back to null once the last one is
	 * removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * There are no attributes to read at this level, so nothing is done.
	 */
	void initialize(ArrayList<CloneableObject> attributes)
	{
	}

	void destruct()
	{
		listeners = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return IfcPresentationItem.EMPTY_NAMES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[] {};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public abstract Object clone();

	/**
	 * With line number 12 this returns "#12= IFCPRESENTATIONITEM(", an opening header with no
	 * parameters or closing bracket.
	 */
	public String getStepLine() {
		String line = "#";

		line = line.concat("" + stepLineNumber);
		line = line.concat("= IFCPRESENTATIONITEM(");

		return line;
	}

	public String getStepParameter(boolean embedded) {
		// Other records refer to this item by number only, for example "#12", whatever embedded
		// is.
		return "#".concat("" + this.stepLineNumber);
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		// No attributes are required here, so the report comes back empty.
		return new AttributeCheckReport();
	}

	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}

	ArrayList<CloneableObject> getStepParameter() {
		return this.attributes;
	}

	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
		{
			// Capacity 1 with load factor 1 keeps the set small, since there are usually few
			// listeners.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}

		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
			return;
		
		listeners.remove(listener);

		// Going back to null lets fireChangeEvent return early, as if no listener was ever added.
		if (listeners.size() == 0)
		{
			listeners = null;
		}
	}

	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (listeners == null)
			return;

		Iterator<ObjectChangeListener> it = listeners.iterator();
		while (it.hasNext())
		{
			// The HashSet gives no fixed order, so listeners must not depend on being called in a
			// set sequence.
			it.next().ifcModelObjectChange(this);
		}
	}

	public abstract Object shallowCopy();

	public String toString() {
		// Uses the runtime class name, so a subclass numbered 5 prints "#5 " plus that subclass's
		// simple name.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcPresentationItem";
	}
}
