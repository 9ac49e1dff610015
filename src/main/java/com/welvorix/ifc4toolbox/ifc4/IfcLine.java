package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Line entity with two attributes, Pnt then Dir. That order is used by attributeTypes,
 * initialize(ArrayList), getNonInverseAttributeClasses() and getStepLine alike.
 */
public class IfcLine extends IfcCurve implements ClassInterface {

	private static final String[] attributeTypes = {
		"IfcCartesianPoint", 
		"IfcVector", 
	};
	
	private ArrayList<CloneableObject> attributeList = 
		null;
    
    private HashSet<ObjectChangeListener> changeListeners = 
    	null;
    
	protected int stepLineNumber;
	
	protected IfcCartesianPoint Pnt;
	protected IfcVector Dir;
	
	public IfcLine() {
	}
	
	public IfcLine(
		IfcCartesianPoint Pnt, 
		IfcVector Dir
	) {
		this.Pnt = Pnt;
		this.Dir = Dir;
	}
	
	public void setParameters(
		IfcCartesianPoint Pnt, 
		IfcVector Dir
	) {
		this.Pnt = Pnt;
		this.Dir = Dir;
	}

	/**
	 * Reads positions 0 and 1. A shorter list throws IndexOutOfBoundsException and a mismatched
	 * type throws ClassCastException. No change events fire.
	 */
	final void initialize(ArrayList<CloneableObject> attributeList) {
		Pnt = ((IfcCartesianPoint) attributeList.get(0));
		Dir = ((IfcVector) attributeList.get(1));
	}
	
	/**
	 * Listeners are cleared after the superclass step.
	 */
	final void destruct() {
		super.destruct();
		changeListeners = null;
	}
	
	final String[] getNonInverseAttributeTypes() {
		return attributeTypes;
	}
	
	final Class<?>[] getNonInverseAttributeClasses() {
		Class<?>[] classes = new Class<?>[attributeTypes.length];
		classes[0] = IfcCartesianPoint.class;
		classes[1] = IfcVector.class;
		return classes; 
	}
	
	/**
	 * Empty, so neither attribute is written as "*" unless a subclass overrides this.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		HashSet<String> redefinedDerivedAttributeTypes = new HashSet<>();
		return redefinedDerivedAttributeTypes;
	}
	
	/**
	 * Example: stepLineNumber 9, with Pnt writing as #3 and Dir null, gives "#9= IFCLINE(#3,$);".
	 */
	public String getStepLine() {
		String stepLine = "#"+stepLineNumber+"= ";
		stepLine += "IFCLINE(";
		if(getRedefinedDerivedAttributeTypes().contains("Pnt")) {
			stepLine += "*,";
		} else if (Pnt != null) {
			stepLine += Pnt.getStepParameter(IfcCartesianPoint.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}
		if(getRedefinedDerivedAttributeTypes().contains("Dir")) {
			stepLine += "*);";
		} else if (Dir != null) {
			stepLine += Dir.getStepParameter(IfcVector.class.isInterface()) + ");";
		} else {
			stepLine += "$);";
		}
		return stepLine;
	}
	
	public String getStepParameter(boolean typedParameter) {
		return "#"+stepLineNumber;
	}
	
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	public void setPnt(IfcCartesianPoint value) {
		Pnt = value;
		fireChangeEvent();
	}
	
	public IfcCartesianPoint getPnt() {
		return Pnt;
	}

	public void setDir(IfcVector value) {
		Dir = value;
		fireChangeEvent();
	}
	
	public IfcVector getDir() {
		return Dir;
	}

	
	/**
	 * Both attributes are demanded, and a null one is passed with false.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("Pnt", (Pnt != null));
		report.addDemandedAttribute("Dir", (Dir != null));
		return report;
	}

	/**
	 * @categories internal
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributeList) {	
	    this.attributeList = attributeList;
	}
	
	/**
	 * @categories internal
	 */
	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}
	
	/**
	 * Adds a change listener to this object. The listener has a method called when 
	 * the object is changed through its setter methods. It does not notify if an 
	 * object within the object is changed. E.g. if an IfcCartesianPoint is changed 
	 * where several IfcCartesianPoint objects are referenced by an IfcLine object, no
	 * listeners for the IfcLine object are notified.
	 * @param listener Object that is notified of a change.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// Capacity 1 and load factor 1 keep the set small. Adding a listener already present
		// changes nothing.
		if (changeListeners == null)
			changeListeners = new HashSet<ObjectChangeListener>(1,1);
		changeListeners.add(listener);
	}
	
	/**
	 * Removes a change listener that was added by {@link #addObjectChangeListener(ObjectChangeListener)}
	 * from this object.
	 * @param listener Change listener to be uninstalled. 
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null) return;
		changeListeners.remove(listener);
		if (changeListeners.size() == 0) changeListeners = null;
	}
	
	/**
	 * Deletes all change listeners being installed in this object.
	 */
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}
	
	/**
	 * Notifies all listeners of a change event.
	 */
	protected void fireChangeEvent() {
		if (changeListeners == null) return;
		for (ObjectChangeListener listener : changeListeners)
			listener.ifcModelObjectChange(this);
	}
	
	/**
	 * Creates a clone of this object. New object will be an exact copy of this object, even 
	 * object attribute values will be cloned.
	 */
	public Object clone() {
		// The copy starts with stepLineNumber 0 and no listeners. Pnt and Dir are cloned, so later
		// changes inside this line's point do not reach the copy.
		IfcLine object = new IfcLine();
		if (this.Pnt != null) {
			object.setPnt((IfcCartesianPoint) this.Pnt.clone());
		}
		if (this.Dir != null) {
			object.setDir((IfcVector) this.Dir.clone());
		}
		return object;
	}
	
	 /**
     * Creates a shallow clone of this object. New object will reference the attribute values
     * of this object.
     */
    public Object shallowCopy() {
		// Pnt and Dir are shared, not cloned, so a change inside either shows in both lines.
		IfcLine object = new IfcLine();
		if (this.Pnt != null) {
			object.setPnt(this.Pnt);
		}
		if (this.Dir != null) {
			object.setDir(this.Dir);
		}
		return object;
	}

    public String toString() {
		/*
		 * Returns some information about this object.
		 */
		return "#"+this.getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcLine";
	}
}
