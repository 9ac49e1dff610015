/*
 * Holds the placement of an elementary surface and writes it as a one-attribute STEP instance
 * line. Position arrives through the constructor, setParameters, or initialize from a positional
 * attribute list, and within this class only setPosition notifies listeners. getStepLine emits
 * '*', the placement reference, or '$' for that attribute, and checkDemandedAttributes reports
 * Position as required. Concrete subclasses supply clone and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

@SuppressWarnings("all")
public abstract class IfcElementarySurface extends IfcSurface implements ClassInterface  {
	
	/**
	 * Type name of the single STEP attribute; index 0 matches getNonInverseAttributeClasses() and initialize(ArrayList).
	 */
	private static final String[] attributeNames = {
		"IfcAxis2Placement3D",
	};
	
	//Fields
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null while no listener is registered; created on the first add and reset to null when the
	 * last one is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	//Attributes
	protected int stepLineNumber;
	/**
	 * Required attribute: checkDemandedAttributes flags it when null, though getStepLine still
	 * writes '$' in that case.
	 */
	protected IfcAxis2Placement3D Position;
	
	
	//Default Constructor
	public IfcElementarySurface() {
		
	}
	
	//Constructor
	public IfcElementarySurface(IfcAxis2Placement3D pPosition) {
		// Assigned directly, so unlike setPosition no change event is fired.
		this.Position = pPosition;
	}
	
	public void setParameters(IfcAxis2Placement3D pPosition) {
		this.Position = pPosition;
	}
	
	//Intern used Method
	void initialize(ArrayList<CloneableObject> attributes) {
		// Expects the placement at index 0; an empty list throws IndexOutOfBoundsException and a
		// value of another class throws ClassCastException.
		this.Position = (IfcAxis2Placement3D) attributes.get(0);
	}
	
	//Intern used Method
	void destruct() {
		// Parent cleanup first, then listeners are dropped so no later events reach them.
		super.destruct();
		listeners = null;
	}
	
	//Intern used Methods
	String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}
	
	//Intern used Methods
	Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] {
			IfcAxis2Placement3D.class,
		};
	}
	
	//Intern used Method
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Empty, so Position is never written as '*' unless a subclass returns its name here.
		return new HashSet<String>();
	}
	
	//Method needed for STEP compatibility
	public String getStepLine() {
		// Example: stepLineNumber 7 and Position null give '#7= IFCELEMENTARYSURFACE($);'; with a
		// placement set, its getStepParameter text replaces '$'.
		String stepLine = "#" + this.stepLineNumber + "= ";
		stepLine += "IFCELEMENTARYSURFACE(";
		if(this.getRedefinedDerivedAttributeTypes().contains("Position")) {
			stepLine += "*);";
		}else if(this.Position != null) {
			stepLine += ((RootInterface)this.Position).getStepParameter(IfcAxis2Placement3D.class.isInterface()) + ");";
		}else {
			stepLine += "$);";
		}
		return stepLine;
	}
	
	//Method needed for STEP compatibility
	public String getStepParameter(boolean justType) {
		// Reference text '#N' for other lines that point here; justType is ignored.
		return "#" + this.stepLineNumber;
	}
	
	//Method needed for STEP compatibility
	public int getStepLineNumber() {
		return this.stepLineNumber;
	}

	//Method needed for STEP compatibility
	void setStepLineNumber(int newStepLineNumber) {
		this.stepLineNumber = newStepLineNumber;
	}
	
	public void setPosition(IfcAxis2Placement3D pPosition) {
		this.Position = pPosition;
		// Fired after assignment so listeners see the new placement.
		fireChangeEvent();
	}
	
	public IfcAxis2Placement3D getPosition() {
		return this.Position;
	}
	
	//Intern used Method
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("Position", (Position != null));
		return attributeCheckReport;
	}
	
	//Intern used Method
	void setStepParameter(ArrayList<CloneableObject> attributes) {
		this.attributes = attributes;
	}
	
	//Intern used Method
	ArrayList<CloneableObject> getStepParameter() {
		return this.attributes;
	}
	
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1);
		listeners.add(listener);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) return;
		listeners.remove(listener);
		// Resetting to null lets fireChangeEvent return early and addObjectChangeListener recreate
		// the set.
		if(listeners.size() == 0) listeners = null;
	}
	
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	protected void fireChangeEvent() {
		if(listeners == null) return;
		for(ObjectChangeListener listener: listeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	public abstract Object clone();
	
	public abstract Object shallowCopy();
	
	public String toString() {
		// Uses the runtime subclass name, while getClassName always returns
		// 'IfcElementarySurface'.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	public String getClassName() {
		return "IfcElementarySurface";
	}
}
