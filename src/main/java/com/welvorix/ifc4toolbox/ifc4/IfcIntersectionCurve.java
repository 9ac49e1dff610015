/*
 * Models an intersection curve entity with three attributes held in fields inherited from
 * IfcSurfaceCurve: a 3D curve, a list of parameter curves and a preferred representation. Values
 * arrive through the constructor or as a positional list given to initialize, and getStepLine
 * writes them back as one STEP instance line, using "$" for a null attribute and "*" for one named
 * in the redefined-derived set, which here is always empty. Change listeners live in a set created
 * on first add and are notified by fireChangeEvent.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcIntersectionCurve extends IfcSurfaceCurve implements ClassInterface {
	
	/**
	 * Order must match getNonInverseAttributeClasses() and the indices read in initialize(ArrayList): 0 Curve3D, 1 AssociatedGeometry,
	 * 2 MasterRepresentation.
	 */
	private static final String[] attributeNames = {
			"IfcCurve",
			"LIST<IfcPcurve>",
			"IfcPreferredSurfaceCurveRepresentation"
	};
	
	/**
	 * Raw parsed attribute list stored by setStepParameter(ArrayList) and returned unchanged by
	 * getStepParameter(); initialize reads its own argument, not this field.
	 */
	private ArrayList<CloneableObject> attributes = null;
	
	// change listeners
	private HashSet<ObjectChangeListener> listeners = null;
	
	// step line number
	protected int stepLineNumber;
	
	public IfcIntersectionCurve() {
	}
	
	public IfcIntersectionCurve(
			IfcCurve Curve3D,
			LIST<IfcPcurve> AssociatedGeometry,
			IfcPreferredSurfaceCurveRepresentation MasterRepresentation) {
		
		this.Curve3D = Curve3D;
		this.AssociatedGeometry = AssociatedGeometry;
		this.MasterRepresentation = MasterRepresentation;
	}
	
	/**
	 * Reads by position, so the list needs at least three entries in attributeNames order; fewer
	 * throws IndexOutOfBoundsException and a wrong type throws ClassCastException, except for the
	 * unchecked LIST cast, whose element types are not checked here.
	 */
	final void initialize(ArrayList<CloneableObject> attributes) {
		this.Curve3D = (IfcCurve) attributes.get(0);
		this.AssociatedGeometry = (LIST<IfcPcurve>) attributes.get(1);
		this.MasterRepresentation = (IfcPreferredSurfaceCurveRepresentation) attributes.get(2);
	}
	
	final void destruct() {
		super.destruct();
		// Clearing listeners after the superclass cleanup makes later fireChangeEvent calls notify
		// nobody until a listener is added again.
		this.listeners = null;
	}
	
	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}
	
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class[] {
				IfcCurve.class,
				LIST.class,
				IfcPreferredSurfaceCurveRepresentation.class
		};
	}
	
	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes() {
		
		// The set is empty, so every attribute below is written as its value or "$", never "*".
		java.util.HashSet<String> temp1 = new java.util.HashSet<String>();
		return temp1;
	}
	
	public String getStepLine() {
		
		String temp1 = new StringBuilder("#").append(stepLineNumber).append("= ").toString();
		
		temp1 = temp1.concat("IFCINTERSECTIONCURVE(");
		
		if(getRedefinedDerivedAttributeTypes().contains("Curve3D")) {
			temp1 = temp1.concat("*,");
		}
		else {
			if(this.Curve3D != null) {
				// The typed flag is IfcCurve.class.isInterface(), so the type name is added only
				// when that declared type is an interface; with stepLineNumber 5, a Curve3D that
				// writes itself as "#12" and the other two null, the line is "#5=
				// IFCINTERSECTIONCURVE(#12,$,$);".
				temp1 = temp1.concat(new StringBuilder(String.valueOf(((RootInterface)this.Curve3D).getStepParameter(IfcCurve.class.isInterface()))).append(",").toString());
			}
			else {
				temp1 = temp1.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("AssociatedGeometry")) {
			temp1 = temp1.concat("*,");
		}
		else {
			if(this.AssociatedGeometry != null) {
				temp1 = temp1.concat(new StringBuilder(String.valueOf(((RootInterface)this.AssociatedGeometry).getStepParameter(IfcPcurve.class.isInterface()))).append(",").toString());
			}
			else {
				temp1 = temp1.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("MasterRepresentation")) {
			// The last attribute closes the line with ");" instead of a comma.
			temp1 = temp1.concat("*);");
		}
		else {
			if(this.MasterRepresentation != null) {
				temp1 = temp1.concat(new StringBuilder(String.valueOf(((RootInterface)this.MasterRepresentation).getStepParameter(IfcPreferredSurfaceCurveRepresentation.class.isInterface()))).append(");").toString());
			}
			else {
				temp1 = temp1.concat("$);");
			}
		}
		
		return temp1;
	}
	
	public String getStepParameter(boolean typed) {
		
		// Other entities refer to this one only by "#n", so the line number must be assigned
		// through setStepLineNumber(int) before writing; unset it gives "#0".
		return new StringBuilder("#").append(stepLineNumber).toString();
	}
	
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	final void setStepLineNumber(int line) {
		stepLineNumber = line;
	}
	
	final AttributeCheckReport checkDemandedAttributes() {
		
		AttributeCheckReport temp1 = new AttributeCheckReport();
		
		// Only presence is checked, so an empty AssociatedGeometry list still counts as supplied.
		temp1.addDemandedAttribute("Curve3D", this.Curve3D != null ? true : false);
		temp1.addDemandedAttribute("AssociatedGeometry", this.AssociatedGeometry != null ? true : false);
		temp1.addDemandedAttribute("MasterRepresentation", this.MasterRepresentation != null ? true : false);
		return temp1;
	}
	
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		this.attributes = attributes;
	}
	
	final ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}
	
	public void addObjectChangeListener(ObjectChangeListener listener) {
		
		if(listeners == null) {
			// The set is created only on the first add, with capacity 1 and load factor 1, so
			// objects without listeners hold no set.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		
		if(listeners == null) {
			return;
		}
		listeners.remove(listener);
		// Dropping the empty set returns to the null state that the add and fire methods treat as
		// having no listeners.
		if(listeners.size() == 0) {
			listeners = null;
		}
	}
	
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	protected void fireChangeEvent() {
		
		if(listeners == null) {
			return;
		}
		
		// Listeners are called in HashSet iteration order, which is unspecified.
		Iterator<ObjectChangeListener> it = listeners.iterator();
		while(it.hasNext()) {
			ObjectChangeListener temp1 = it.next();
			temp1.ifcModelObjectChange(this);
		}
	}
	
	public Object clone() {
		
		IfcIntersectionCurve object = new IfcIntersectionCurve();
		if(this.Curve3D != null) {
			object.setCurve3D(((IfcCurve)this.Curve3D.clone()));
		}
		if(this.AssociatedGeometry != null) {
			object.setAssociatedGeometry(((LIST<IfcPcurve>)this.AssociatedGeometry.clone()));
		}
		if(this.MasterRepresentation != null) {
			object.setMasterRepresentation(((IfcPreferredSurfaceCurveRepresentation)this.MasterRepresentation.clone()));
		}
		
		return object;
	}
	
	public Object shallowCopy() {
		
		// The copy shares the same attribute objects and, like clone, leaves the line number and
		// listeners unset.
		IfcIntersectionCurve object = new IfcIntersectionCurve();
		if(this.Curve3D != null) {
			object.setCurve3D(this.Curve3D);
		}
		if(this.AssociatedGeometry != null) {
			object.setAssociatedGeometry(this.AssociatedGeometry);
		}
		if(this.MasterRepresentation != null) {
			object.setMasterRepresentation(this.MasterRepresentation);
		}
		
		return object;
	}
	
	public String toString() {
		
		// Gives e.g. "#5 IfcIntersectionCurve"; getSimpleName uses the runtime class, so a
		// subclass shows its own name.
		return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}
	
	
	public String getClassName() {
		return "IfcIntersectionCurve";
	}
}
