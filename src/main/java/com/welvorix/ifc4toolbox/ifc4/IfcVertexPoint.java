/*
 * A vertex tied to a point geometry, written as "#n= IFCVERTEXPOINT(...);". It extends IfcVertex
 * but declares its own attributes, listeners and stepLineNumber fields, which hide the inherited
 * ones. It also overrides every method that uses those fields, so calls through these methods read
 * and write this class's copies. The geometry arrives by position through initialize, or through
 * setVertexGeometry, which notifies listeners.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcVertexPoint extends IfcVertex implements IfcPointOrVertexPoint, ClassInterface {
	
	/**
	 * Replaces the empty list of IfcVertex with one IfcPoint at index 0, in step with initialize
	 * and getNonInverseAttributeClasses.
	 */
	private static final String[] attributeTypeNames = new String[] {"IfcPoint"};
	
	private ArrayList<CloneableObject> attributes = null;
	
	private HashSet<ObjectChangeListener> listeners = null;
	
	protected IfcPoint VertexGeometry;
	
	/**
	 * Hides IfcVertex.stepLineNumber; because getStepLineNumber and setStepLineNumber are
	 * overridden, callers holding an IfcVertex reference still reach this field.
	 */
	protected int stepLineNumber;
	
	public IfcVertexPoint() {
	}
	
	public IfcVertexPoint(IfcPoint VertexGeometry) {
		this.VertexGeometry = VertexGeometry;
	}
	
	public void setParameters(IfcPoint VertexGeometry) {
		this.VertexGeometry = VertexGeometry;
	}
	
	/**
	 * Index 0 must hold an IfcPoint or a subtype; a shorter list throws IndexOutOfBoundsException
	 * and another type throws ClassCastException.
	 */
	final void initialize(ArrayList<CloneableObject> attributes) {
		VertexGeometry = (IfcPoint) attributes.get(0);
	}
	
	final void destruct() {
		super.destruct();
		// super.destruct() also clears the hidden listener set in IfcVertex before this one is
		// cleared.
		listeners = null;
	}
	
	final String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}
	
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] {IfcPoint.class};
	}
	
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	public String getStepLine() {
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCVERTEXPOINT(");
		if (getRedefinedDerivedAttributeTypes().contains("VertexGeometry")) {
			line = line.concat("*);");
		} else {
			if (VertexGeometry != null) {
				line = line.concat(((RootInterface) VertexGeometry).getStepParameter(IfcPoint.class.isInterface()) + ");");
			} else {
				// With no geometry and stepLineNumber 12 the line is "#12= IFCVERTEXPOINT($);".
				line = line.concat("$);");
			}
		}
		return line;
	}
	
	public String getStepParameter(boolean typeNameForEmbedded) {
		return "#" + stepLineNumber;
	}
	
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	final void setStepLineNumber(int sln) {
		stepLineNumber = sln;
	}
	
	public void setVertexGeometry(IfcPoint VertexGeometry) {
		this.VertexGeometry = VertexGeometry;
		fireChangeEvent();
	}
	
	public IfcPoint getVertexGeometry() {
		return VertexGeometry;
	}
	
	/**
	 * Only VertexGeometry is demanded, since the IfcVertex check it replaces demanded nothing.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport = new AttributeCheckReport();
		checkReport.addDemandedAttribute("VertexGeometry", VertexGeometry != null);
		return checkReport;
	}
	
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		this.attributes = attributes;
	}
	
	final ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}
	
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}
	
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
	
	public Object clone() {
		IfcVertexPoint cl = new IfcVertexPoint();
		// The point is cloned by its runtime class; the copy's stepLineNumber is 0 and no
		// listeners carry over.
		if (VertexGeometry != null) {
			cl.setVertexGeometry((IfcPoint) VertexGeometry.clone());
		}
		return cl;
	}
	
	public Object shallowCopy() {
		IfcVertexPoint cl = new IfcVertexPoint();
		// The copy shares the same point object, so edits to that point show in both.
		if (VertexGeometry != null) {
			cl.setVertexGeometry(VertexGeometry);
		}
		return cl;
	}
	
	public String toString() {
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
	
	public String getClassName() {
		return "IfcVertexPoint";
	}
	
}
