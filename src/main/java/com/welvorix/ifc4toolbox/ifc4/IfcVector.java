/*
 * Holds a vector entity with two attributes, an orientation and a magnitude, and writes it as one
 * STEP line "#n= IFCVECTOR(...);". A reader fills it by position through initialize, in the order
 * of attributeTypeNames and getNonInverseAttributeClasses, while the public setters change one
 * attribute and notify registered listeners. Other entities refer to it only as "#n", which reads
 * "#0" until setStepLineNumber is called.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcVector extends IfcGeometricRepresentationItem implements IfcHatchLineDistanceSelect, IfcVectorOrDirection, ClassInterface {
	
	/**
	 * The order must match initialize and getNonInverseAttributeClasses: Orientation first, Magnitude
	 * second.
	 */
	private static final String[] attributeTypeNames = new String[] {"IfcDirection", "IfcLengthMeasure"};
	
	/**
	 * Raw parsed list stored by setStepParameter and returned unchanged; initialize takes its list
	 * as a parameter and does not read this field.
	 */
	private ArrayList<CloneableObject> attributes = null;
	
	/**
	 * Created on the first addObjectChangeListener and reset to null once emptied, so null means
	 * no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	protected IfcDirection Orientation;
	protected IfcLengthMeasure Magnitude;
	
	protected int stepLineNumber;
	
	public IfcVector() {
	}
	
	public IfcVector(IfcDirection Orientation, IfcLengthMeasure Magnitude) {
		this.Orientation = Orientation;
		this.Magnitude = Magnitude;
	}
	
	/**
	 * Unlike setOrientation and setMagnitude, this sets both fields without firing a change event.
	 */
	public void setParameters(IfcDirection Orientation, IfcLengthMeasure Magnitude) {
		this.Orientation = Orientation;
		this.Magnitude = Magnitude;
	}
	
	/**
	 * Casts by position: index 0 must be an IfcDirection and index 1 an IfcLengthMeasure, else
	 * ClassCastException; a list shorter than two throws IndexOutOfBoundsException.
	 */
	final void initialize(ArrayList<CloneableObject> attributes) {
		Orientation = (IfcDirection) attributes.get(0);
		Magnitude = (IfcLengthMeasure) attributes.get(1);
	}
	
	final void destruct() {
		super.destruct();
		listeners = null;
	}
	
	final String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}
	
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] {IfcDirection.class, IfcLengthMeasure.class};
	}
	
	/**
	 * Empty here, so getStepLine never takes its "*" branches unless a subclass overrides this
	 * with attribute names.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	public String getStepLine() {
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCVECTOR(");
		// With both attributes unset and stepLineNumber 5, the line comes out as "#5=
		// IFCVECTOR($,$);".
		if (getRedefinedDerivedAttributeTypes().contains("Orientation")) {
			line = line.concat("*,");
		} else {
			if (Orientation != null) {
				// isInterface() is false for a class, so the direction is written in its plain
				// form without a type-name wrapper.
				line = line.concat(((RootInterface) Orientation).getStepParameter(IfcDirection.class.isInterface()) + ",");
			} else {
				line = line.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Magnitude")) {
			line = line.concat("*);");
		} else {
			if (Magnitude != null) {
				line = line.concat(((RootInterface) Magnitude).getStepParameter(IfcLengthMeasure.class.isInterface()) + ");");
			} else {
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
	
	public void setOrientation(IfcDirection Orientation) {
		this.Orientation = Orientation;
		fireChangeEvent();
	}
	
	public IfcDirection getOrientation() {
		return Orientation;
	}
	
	public void setMagnitude(IfcLengthMeasure Magnitude) {
		this.Magnitude = Magnitude;
		fireChangeEvent();
	}
	
	public IfcLengthMeasure getMagnitude() {
		return Magnitude;
	}
	
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport = new AttributeCheckReport();
		checkReport.addDemandedAttribute("Orientation", Orientation != null);
		checkReport.addDemandedAttribute("Magnitude", Magnitude != null);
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
	
	/**
	 * Deep copy: each attribute is cloned, but stepLineNumber stays 0 and listeners are not
	 * copied, so the setter calls here notify nobody.
	 */
	public Object clone() {
		IfcVector cl = new IfcVector();
		if (Orientation != null) {
			cl.setOrientation((IfcDirection) Orientation.clone());
		}
		if (Magnitude != null) {
			cl.setMagnitude((IfcLengthMeasure) Magnitude.clone());
		}
		return cl;
	}
	
	/**
	 * Same as clone but the copy shares the original Orientation and Magnitude objects, so changes
	 * to their contents show in both.
	 */
	public Object shallowCopy() {
		IfcVector cl = new IfcVector();
		if (Orientation != null) {
			cl.setOrientation(Orientation);
		}
		if (Magnitude != null) {
			cl.setMagnitude(Magnitude);
		}
		return cl;
	}
	
	public String toString() {
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
	
	public String getClassName() {
		return "IfcVector";
	}
	
}
