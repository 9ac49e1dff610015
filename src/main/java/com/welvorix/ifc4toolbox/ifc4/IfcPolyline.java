/*
 * Models a polyline as an ordered LIST of Cartesian points and writes it as a single-attribute
 * STEP instance line. Points can be set whole, or changed through add, remove and clear methods
 * that create the list on first add and fire a change event to registered listeners.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class IfcPolyline extends IfcBoundedCurve implements ClassInterface {
	private static final String[] attributeTypeNames = {"LIST<IfcCartesianPoint>"};

	private ArrayList<CloneableObject> attributeValues = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	/**
	 * The only attribute, and required by checkDemandedAttributes.
	 */
	protected LIST<IfcCartesianPoint> Points;

	public IfcPolyline() {
	}

	public IfcPolyline(LIST<IfcCartesianPoint> points) {
		this.Points = points;
	}

	/**
	 * Assigns the list directly without firing a change event, unlike setPoints.
	 */
	public void setParameters(LIST<IfcCartesianPoint> points) {
		this.Points = points;
	}

	/**
	 * Reads index 0 with an unchecked cast; an empty list throws IndexOutOfBoundsException.
	 */
	final void initialize(ArrayList<CloneableObject> attrList) {
		this.Points = (LIST<IfcCartesianPoint>)attrList.get(0);
	}

	final void destruct() {
		super.destruct();
		listeners = null;
	}

	final String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}

	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class[]{LIST.class};
	}

	// No attributes of this entity are redefined as derived
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String>();



		return redefinedDerivedAttributeTypes;
	}

	/**
	 * With stepLineNumber 5 and no points set, this yields "#5= IFCPOLYLINE($);".
	 */
	public String getStepLine() {
		String stepLine = "#" + this.stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCPOLYLINE(");

		if (getRedefinedDerivedAttributeTypes().contains("Points")) {
			stepLine = stepLine.concat("*);");
		}
		else if (Points != null) {
			stepLine = stepLine.concat(((RootInterface)Points).getStepParameter(IfcCartesianPoint.class.isInterface()) + ");");
		}
		else {
			stepLine = stepLine.concat("$);");
		}

		return stepLine;
	}

	public String getStepParameter(boolean typedParameter) {
		return "#" + this.stepLineNumber;
	}

	public int getStepLineNumber() {
		return this.stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	public void setPoints(LIST<IfcCartesianPoint> points) {
		this.Points = points;
		fireChangeEvent();
	}

	/**
	 * Returns a new LIST built from Points, or null when no points are set.
	 */
	public LIST<IfcCartesianPoint> getPoints() {
		if (Points != null) {
			return new LIST<IfcCartesianPoint>(Points);
		}

		return null;
	}

	/**
	 * Creates the list on first use, so a polyline built with the no-argument constructor can be
	 * filled point by point.
	 */
	public void addPoints(IfcCartesianPoint points) {
		if (Points == null) {
			Points = new LIST<IfcCartesianPoint>();
		}

		Points.add(points);
		fireChangeEvent();
	}

	public void addAllPoints(Collection<IfcCartesianPoint> points) {
		if (Points == null) {
			Points = new LIST<IfcCartesianPoint>();
		}

		Points.addAll(points);
		fireChangeEvent();
	}

	public void clearPoints() {
		if (Points == null) {
			return;
		}

		Points.clear();
		fireChangeEvent();
	}

	public void removePoints(IfcCartesianPoint points) {
		// Returns without firing an event when there is no list to change.
		if (Points == null) {
			return;
		}

		Points.remove(points);
		fireChangeEvent();
	}

	public void removeAllPoints(Collection<IfcCartesianPoint> points) {
		if (Points == null) {
			return;
		}

		Points.removeAll(points);
		fireChangeEvent();
	}

	/**
	 * The check passes only when the list is non-null; an empty list still passes.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport = new AttributeCheckReport();

		checkReport.addDemandedAttribute("Points",(this.Points != null));

		return checkReport;
	}

	final void setStepParameter(ArrayList<CloneableObject> aValues) {
		this.attributeValues = aValues;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return attributeValues;
	}

	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			listeners = new HashSet<ObjectChangeListener>(1,1);
		}

		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			return;
		}

		listeners.remove(listener);

		// Resetting to null keeps a non-null listener set from ever being empty.
		if (listeners.size() == 0) {
			listeners = null;
		}
	}

	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	protected void fireChangeEvent() {
		if (listeners == null) {
			return;
		}

		for (ObjectChangeListener listener : listeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Cloned list goes through setPoints; the new object starts with stepLineNumber 0 and no
	 * listeners.
	 */
	public Object clone() {
		IfcPolyline newClass = new IfcPolyline();

		if (Points != null) {
			newClass.setPoints((LIST<IfcCartesianPoint>)Points.clone());
		}

		return newClass;
	}

	/**
	 * The copy holds the same LIST instance, so a point added through either polyline's addPoints
	 * also appears in the other.
	 */
	public Object shallowCopy() {
		IfcPolyline newClass = new IfcPolyline();

		if (Points != null) {
			newClass.setPoints(Points);
		}

		return newClass;
	}

	public String toString() {
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcPolyline";
	}

}
