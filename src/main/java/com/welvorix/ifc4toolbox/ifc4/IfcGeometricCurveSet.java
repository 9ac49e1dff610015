/*
 * Holds a set of geometric-set elements stored in the inherited Elements field and turns it into a
 * STEP entity line. A reader fills it through initialize, an entity number is assigned by
 * setStepLineNumber, and getStepLine then writes it; other entities refer to it through
 * getStepParameter. Change listeners are kept in a lazily created set that is dropped again when
 * it empties. clone copies the element set, while shallowCopy shares it.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcGeometricCurveSet extends com.welvorix.ifc4toolbox.ifc4.IfcGeometricSet implements com.welvorix.step.core.ClassInterface {

	/**
	 * Runs parallel to getNonInverseAttributeClasses: entry 0 is the type text of Elements,
	 * matching SET.class.
	 */
	private static final String[] attributeNames = {
			"SET<IfcGeometricSetSelect>"
		};
	/**
	 * Kept only so that getStepParameter() can return it; nothing else in this class reads it.
	 */
	private ArrayList<CloneableObject> attributeValues = null;
	private HashSet<ObjectChangeListener> changeListeners = null;

	protected int stepLineNumber;

	public IfcGeometricCurveSet() {}
	public IfcGeometricCurveSet(
			com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcGeometricSetSelect> _Elements
		)
	{
		this.Elements = _Elements;
	}

	@SuppressWarnings("unchecked")
	@Override
	final void initialize(ArrayList<CloneableObject> p) {
		// p must hold at least one entry, and entry 0 must be a SET, or the cast fails.
		this.Elements = (com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcGeometricSetSelect>) p.get(0);
	}

	@Override
	final void destruct() {
		// The superclass clears its own private listener set first, then this level clears its
		// own.
		super.destruct();
		changeListeners = null;
	}

	@Override
	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class[] {
			com.welvorix.step.core.SET.class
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
		tmp = tmp.concat("IFCGEOMETRICCURVESET(");
		// The set from getRedefinedDerivedAttributeTypes is empty here, so "*" appears only if a
		// subclass overrides that method.
		if (getRedefinedDerivedAttributeTypes().contains("Elements")) {
			tmp = tmp.concat("*);");
		} else {
			if (Elements!=null) {
				// The typed flag is whether the select type is a Java interface. With entity
				// number 12 and a null Elements, the line is "#12= IFCGEOMETRICCURVESET($);".
				tmp = tmp.concat(((com.welvorix.step.core.RootInterface)Elements).getStepParameter(IfcGeometricSetSelect.class.isInterface())+");");
			} else {
				tmp = tmp.concat("$);");
			}
		}
		return tmp;
	}
	@SuppressWarnings("rawtypes")
	@Override
	public String getStepParameter(boolean typedParameter) {
		// Both flags give the same result: a reference such as "#12", never the attribute values.
		return ("#"+stepLineNumber);
	}
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	@Override
	final void setStepLineNumber(int id) {
		stepLineNumber = id;
	}
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// Elements counts as satisfied only when it is non-null; an empty set still passes.
		report.addDemandedAttribute("Elements", Elements!=null);
		return report;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributeValues) {
		this.attributeValues = attributeValues;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return attributeValues;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners==null) {
			// The set starts with capacity 1 and load factor 1, since most objects have no
			// listeners or only one; adding the same listener twice keeps one copy.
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
		// Going back to null lets fireChangeEvent return early.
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
		// A listener that adds or removes listeners during this loop causes HashSet to throw
		// ConcurrentModificationException.
		for (ObjectChangeListener listener: changeListeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object clone() {
		IfcGeometricCurveSet ret = new IfcGeometricCurveSet();

		if (Elements!=null) {
			// The copy keeps the default entity number 0 and gets no listeners.
			ret.setElements((com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcGeometricSetSelect>) Elements.clone());
		}

		return ret;
	}

	@Override
	public Object shallowCopy() {
		IfcGeometricCurveSet ret = new IfcGeometricCurveSet();

		if (Elements!=null) {
			// The same SET instance is shared, so changing the copy's elements also changes the
			// original's.
			ret.setElements(Elements);
		}

		return ret;
	}
	@Override
	public String toString() {
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}
	@Override
	public String getClassName() {
		return "IfcGeometricCurveSet";
	}

}
