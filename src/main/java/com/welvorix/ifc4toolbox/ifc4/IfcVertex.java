/*
 * A topological vertex with no attributes of its own, written as "#n= IFCVERTEX();" and referenced
 * elsewhere as "#n". Its package-private hooks are not final, which lets IfcVertexPoint override
 * them with its own attribute handling.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcVertex extends IfcTopologicalRepresentationItem implements ClassInterface {
	
	/**
	 * There are no attributes of its own, so the name and class arrays are empty and
	 * checkDemandedAttributes demands nothing.
	 */
	private static final String[] attributeTypeNames = new String[] {};
	
	private ArrayList<CloneableObject> attributes = null;
	
	private HashSet<ObjectChangeListener> listeners = null;
	
	protected int stepLineNumber;
	
	public IfcVertex() {
	}
	
	/**
	 * Nothing to read because attributeTypeNames is empty, so any list passed here is ignored.
	 */
	void initialize(ArrayList<CloneableObject> attributes) {
	}
	
	void destruct() {
		super.destruct();
		listeners = null;
	}
	
	String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}
	
	Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] {};
	}
	
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	/**
	 * With stepLineNumber 7 the result is "#7= IFCVERTEX();".
	 */
	public String getStepLine() {
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCVERTEX();");
		return line;
	}
	
	public String getStepParameter(boolean typeNameForEmbedded) {
		return "#" + stepLineNumber;
	}
	
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	void setStepLineNumber(int sln) {
		stepLineNumber = sln;
	}
	
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport = new AttributeCheckReport();
		return checkReport;
	}
	
	void setStepParameter(ArrayList<CloneableObject> attributes) {
		this.attributes = attributes;
	}
	
	ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}
	
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}
	
	/**
	 * Dropping the last listener resets the set to null, which fireChangeEvent treats as having no
	 * listeners.
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null)
			return;
		listeners.remove(listener);
		if (listeners.size() == 0) {
			listeners = null;
		}
	}
	
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	protected void fireChangeEvent() {
		if (listeners == null)
			return;
		for (ObjectChangeListener l : listeners) {
			l.ifcModelObjectChange(this);
		}
	}
	
	/**
	 * The copy carries nothing over: its stepLineNumber is 0 and no listeners are registered.
	 * IfcVertexPoint overrides this, so a vertex point is copied together with its geometry.
	 */
	public Object clone() {
		IfcVertex cl = new IfcVertex();
		return cl;
	}
	
	public Object shallowCopy() {
		IfcVertex cl = new IfcVertex();
		return cl;
	}
	
	public String toString() {
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
	
	public String getClassName() {
		return "IfcVertex";
	}
	
}
