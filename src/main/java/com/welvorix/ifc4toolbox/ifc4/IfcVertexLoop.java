/*
 * A loop made of one vertex, written as "#n= IFCVERTEXLOOP(#m);" where "#m" is the vertex's own
 * reference. The vertex is filled by position through initialize, or set through setLoopVertex,
 * which notifies listeners; the constructor and setParameters fire no event.
 * checkDemandedAttributes reports the vertex when it is null.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcVertexLoop extends IfcLoop implements ClassInterface {
	
	/**
	 * A single attribute sits at index 0, matching initialize and getNonInverseAttributeClasses.
	 */
	private static final String[] attributeTypeNames = new String[] {"IfcVertex"};
	
	/**
	 * Keeps the parsed attribute list handed to setStepParameter, returned unchanged by
	 * getStepParameter().
	 */
	private ArrayList<CloneableObject> attributes = null;
	
	private HashSet<ObjectChangeListener> listeners = null;
	
	protected IfcVertex LoopVertex;
	
	protected int stepLineNumber;
	
	public IfcVertexLoop() {
	}
	
	public IfcVertexLoop(IfcVertex LoopVertex) {
		this.LoopVertex = LoopVertex;
	}
	
	public void setParameters(IfcVertex LoopVertex) {
		this.LoopVertex = LoopVertex;
	}
	
	final void initialize(ArrayList<CloneableObject> attributes) {
		// Index 0 must hold an IfcVertex or a subclass such as IfcVertexPoint; an empty list
		// throws IndexOutOfBoundsException.
		LoopVertex = (IfcVertex) attributes.get(0);
	}
	
	final void destruct() {
		super.destruct();
		listeners = null;
	}
	
	final String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}
	
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] {IfcVertex.class};
	}
	
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	public String getStepLine() {
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCVERTEXLOOP(");
		if (getRedefinedDerivedAttributeTypes().contains("LoopVertex")) {
			line = line.concat("*);");
		} else {
			if (LoopVertex != null) {
				// IfcVertex is a class, so the flag is false and the vertex gives its plain
				// reference; with loop number 9 and vertex number 4 the line is "#9=
				// IFCVERTEXLOOP(#4);".
				line = line.concat(((RootInterface) LoopVertex).getStepParameter(IfcVertex.class.isInterface()) + ");");
			} else {
				// An unset vertex is written as "$", and checkDemandedAttributes reports it as missing.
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
	
	/**
	 * Only listeners on this loop are told; listeners registered on the vertex object itself are
	 * not notified.
	 */
	public void setLoopVertex(IfcVertex LoopVertex) {
		this.LoopVertex = LoopVertex;
		fireChangeEvent();
	}
	
	public IfcVertex getLoopVertex() {
		return LoopVertex;
	}
	
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport = new AttributeCheckReport();
		checkReport.addDemandedAttribute("LoopVertex", LoopVertex != null);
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
		// Each listener receives this loop as the changed object, in the set's unspecified
		// iteration order.
		for (ObjectChangeListener l : listeners) {
			l.ifcModelObjectChange(this);
		}
	}
	
	public Object clone() {
		IfcVertexLoop cl = new IfcVertexLoop();
		if (LoopVertex != null) {
			// clone() dispatches on the vertex's runtime class, so an IfcVertexPoint is copied
			// together with a clone of its geometry.
			cl.setLoopVertex((IfcVertex) LoopVertex.clone());
		}
		return cl;
	}
	
	public Object shallowCopy() {
		IfcVertexLoop cl = new IfcVertexLoop();
		if (LoopVertex != null) {
			// The copy points at the same vertex object as the original.
			cl.setLoopVertex(LoopVertex);
		}
		return cl;
	}
	
	public String toString() {
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
	
	public String getClassName() {
		return "IfcVertexLoop";
	}
	
}
