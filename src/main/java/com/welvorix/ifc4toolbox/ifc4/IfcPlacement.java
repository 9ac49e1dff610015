/*
 * Abstract base for IFC placement entities that carry one Location point and can print themselves
 * as a STEP line. initialize fills Location from a parsed value list, and setStepLineNumber
 * records the number that getStepLine, getStepParameter and toString print. setLocation notifies
 * the listeners held in a lazily created set, while the constructor and setParameters change
 * Location without any event. destruct drops those listeners after the parent's cleanup.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public abstract class IfcPlacement extends IfcGeometricRepresentationItem implements ClassInterface {

	protected IfcCartesianPoint Location;

	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null until the first listener is added and reset to null when the last is removed, so null
	 * means there are no listeners.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;

	protected int stepLineNumber;

	public IfcPlacement() {
	}

	public IfcPlacement(IfcCartesianPoint Location) {
		super();
		this.Location = Location;
	}

	/**
	 * Unlike setLocation, this fires no change event.
	 */
	public void setParameters(IfcCartesianPoint Location) {
		this.Location = Location;
	}
	
	@Override
	void destruct() {
		super.destruct();
		changeListeners = null;
	}

	@Override
	void initialize(ArrayList<CloneableObject> values) {
		// Index 0 must hold the point, matching the order of attributeTypeNames and
		// getNonInverseAttributeClasses; any other type there throws ClassCastException.
		Location = (IfcCartesianPoint) values.get(0);
	}

	private static final String[] attributeTypeNames = {
		"IfcCartesianPoint",
	};
	@Override
	String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}

	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[]{
			IfcCartesianPoint.class,
		};
	}

	//Redefined interface method
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	//Interface method
	@Override
	public String getStepLine() {

		String s = "#" + stepLineNumber + "= ";
		s += "IFCPLACEMENT(";

		if (getRedefinedDerivedAttributeTypes().contains("Location")) {
			s+="*);";
		} else {
			if(Location!=null){
				s += Location.getStepParameter(IfcCartesianPoint.class.isInterface()) + ");";
			}else{
				s += "$);";
			}
		}

		return s;
	}

	//Interface method
	@Override
	public String getStepParameter(boolean typedParameter) {
		// Returns only a reference to this entity's line, such as #5, whatever typedParameter is.
		return "#" + stepLineNumber;
	}

	//Access method
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	//Internal method
	@Override
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}




	/**
	 * Set attribute Location This method is intended for new established
	 * relationships
	 *
	 * @param newInstance the new attribute value
	 * @see getLocation
	 */
	public void setLocation(IfcCartesianPoint newInstance) {
		this.Location = newInstance;
		fireChangeEvent();
	}

	/**
	 * Get attribute Location
	 *
	 * @see setLocation
	 */
	public IfcCartesianPoint getLocation() {
		return Location;
	}

	@Override
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();

		boolean demand;
		// Location is demanded, so the report marks it missing when it is null.
		demand = Location != null;
		report.addDemandedAttribute("Location", demand);

		return report;
	}

	//Internal method
	@Override
	void setStepParameter(ArrayList<CloneableObject> values) {
		// Keeps the given list itself, not a copy.
		attributes = values;
	}

	//Internal method
	@Override
	ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}

	//Interface method
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null) {
			// Capacity 1 with load factor 1.0 keeps the set small while it holds one listener;
			// adding the same listener twice keeps a single entry.
			changeListeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		}
		changeListeners.add(listener);
	}

	//Interface method
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null) {
			return;
		}
		changeListeners.remove(listener);
		if (changeListeners.size() == 0) {
			changeListeners = null;
		}
	}

	//Interface method
	@Override
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if (changeListeners == null) {
			return;
		}
		Iterator<ObjectChangeListener> iter = changeListeners.iterator();
		while (iter.hasNext()) {
			ObjectChangeListener l = iter.next();
			l.ifcModelObjectChange(this);
		}
	}

    @Override
    public abstract Object clone();

    @Override
    public abstract Object shallowCopy();

	@Override
	public String toString(){
		// Uses the runtime subclass's simple name, whereas getClassName always returns
		// IfcPlacement.
		return "#"+getStepLineNumber()+" "+getClass().getSimpleName();
	}

	@Override
	public String getClassName(){
		return "IfcPlacement";
	}

}
