/*
 * Forms the abstract level for geometric representation items, sitting between
 * IfcRepresentationItem and concrete geometry classes. It keeps its own entity number, raw
 * parameter list and private listener set. Its methods are package-private and not final, so
 * concrete subclasses override the attribute, initialize and line methods and must supply clone
 * and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Adds no attributes of its own: names and types are empty, initialize ignores p, and the check
 * report demands nothing.
 */
public abstract class IfcGeometricRepresentationItem extends com.welvorix.ifc4toolbox.ifc4.IfcRepresentationItem implements com.welvorix.step.core.ClassInterface {

	private static final String[] attributeNames = {
		};
	private ArrayList<CloneableObject> attributeValues = null;
	/**
	 * Private to this level; a subclass holding its own listener set must clear it in its own
	 * destruct and call super to clear this one.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;

	/**
	 * Holds the number used by getStepLine, getStepParameter and toString; it stays 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;

	@Override
	void initialize(ArrayList<CloneableObject> p) {
	}

	@Override
	void destruct() {
		// Calling super first also clears the listener sets held at the levels above.
		super.destruct();
		changeListeners = null;
	}

	@Override
	String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		return new Class[] {
		};
	}
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public String getStepLine() {
		String tmp;
		tmp = "#"+stepLineNumber+"= ";
		tmp = tmp.concat("IFCGEOMETRICREPRESENTATIONITEM(");
		return tmp;
	}
	@SuppressWarnings("rawtypes")
	@Override
	public String getStepParameter(boolean typedParameter) {
		// Other entities embed this reference, for example "#7", whatever the typed flag is.
		return ("#"+stepLineNumber);
	}
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	@Override
	void setStepLineNumber(int id) {
		stepLineNumber = id;
	}
	@Override
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		return report;
	}

	@Override
	void setStepParameter(ArrayList<CloneableObject> attributeValues) {
		this.attributeValues = attributeValues;
	}

	@Override
	ArrayList<CloneableObject> getStepParameter() {
		return attributeValues;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners==null) {
			// The set starts with capacity 1 and load factor 1, so an object with a single
			// listener keeps a small table.
			changeListeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		changeListeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners==null) {
			return;
		}
		changeListeners.remove(listener);
		// Dropping the empty set lets fireChangeEvent skip straight to its return.
		if (changeListeners.size()==0) {
			changeListeners = null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if (changeListeners==null) {
			return;
		}
		for (ObjectChangeListener listener: changeListeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Every concrete subclass decides how deeply its own attributes are copied.
	 */
	@Override
	public abstract Object clone();

	@Override
	public abstract Object shallowCopy();
	@Override
	public String toString() {
		// getClass gives the runtime subclass, so toString shows, for example, "#7
		// IfcGeometricCurveSet", while getClassName returns this level's fixed name unless a
		// subclass overrides it.
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}
	@Override
	public String getClassName() {
		return "IfcGeometricRepresentationItem";
	}

}
