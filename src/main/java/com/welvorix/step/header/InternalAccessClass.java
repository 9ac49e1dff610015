package com.welvorix.step.header;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.parser.InternalAccessClassInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The base of the header entities: the hooks that {@link InternalAccess} gives the parser, the
 * change listeners, and the held parameters. A header entity has no entity instance name; its
 * step line is written without <code>#n=</code>.
 */
abstract class InternalAccessClass implements ClassInterface, InternalAccessClassInterface {

	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;

	/** Casts the parameters into the attribute fields, in attribute order. */
	abstract void initialize(ArrayList<CloneableObject> parameters);

	abstract String[] getNonInverseAttributeTypes();

	abstract Class<?>[] getNonInverseAttributeClasses();

	/** Returns the names of the attributes that are not set. */
	abstract ArrayList<String> checkDemandedAttributes();

	public abstract Object clone();

	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	void setStepParameter(ArrayList<CloneableObject> parameters) {
		this.attributes = parameters;
	}

	ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}

	void destruct() {
		listeners = null;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	/**
	 * Returns the instance as it stands in the header, without the closing semicolon.
	 */
	public String getStepParameter(boolean typedParameter) {
		String line = getStepLine();
		return line.substring(0, line.length() - 1);
	}

	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) listeners = new HashSet<ObjectChangeListener>();
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners != null) listeners.remove(listener);
	}

	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	protected void fireChangeEvent() {
		if (listeners == null) return;
		for (ObjectChangeListener listener : new ArrayList<ObjectChangeListener>(listeners)) {
			listener.ifcModelObjectChange(this);
		}
	}

	public String toString() {
		return getStepLine();
	}

	/** Writes an attribute value, <code>$</code> for null. */
	static String parameter(RootInterface value) {
		return value == null ? "$" : value.getStepParameter(false);
	}

	static void demand(ArrayList<String> unset, String name, Object value) {
		if (value == null) unset.add(name);
	}
}
