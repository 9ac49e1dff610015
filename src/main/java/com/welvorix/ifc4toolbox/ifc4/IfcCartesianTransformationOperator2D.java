/*
 * Maps the STEP entity IFCCARTESIANTRANSFORMATIONOPERATOR2D to a Java object and back: Axis1,
 * Axis2, LocalOrigin and Scale are set by the constructor or by initialize from parsed parameters,
 * and getStepLine writes them in that same order. Other objects refer to it through
 * getStepParameter, which returns "#" plus stepLineNumber. Attribute changes can be reported to a
 * lazily created listener set, and clone and shallowCopy build copies from the four attributes.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * This is the representation class for the IFC class 'IfcCartesianTransformationOperator2D'.
 * 
 */
@SuppressWarnings("unused")
public class IfcCartesianTransformationOperator2D extends IfcCartesianTransformationOperator implements ClassInterface {

	// all attribute types in the order they occur in the STEP file
	private static final String[] attributeTypes = new String[] {
			"IfcDirection",
			"IfcDirection",
			"IfcCartesianPoint",
			"IfcReal"
	};

	/**
	 * Stays 0 until setStepLineNumber is called, so output built before then refers to "#0".
	 */
	protected int stepLineNumber;
	
	/**
	 * The constructor generates an empty IfcCartesianTransformationOperator2D object that has
	 * to be initialized via one of the setters.
	 */
	public IfcCartesianTransformationOperator2D() {
		super();
	}

	/**
	 * The constructor generates an fully initialized IfcCartesianTransformationOperator2D object.
	 * 
	 * @param Axis1
	 * @param Axis2
	 * @param LocalOrigin
	 * @param Scale
	 */
	public IfcCartesianTransformationOperator2D(IfcDirection Axis1, IfcDirection Axis2, IfcCartesianPoint LocalOrigin, IfcReal Scale) {  
		this.Axis1 = Axis1;
		this.Axis2 = Axis2;
		this.LocalOrigin = LocalOrigin;
		this.Scale = Scale;
	}
	

	/**
	 * Index i fills the attribute at position i of attributeTypes, so the list needs at least four
	 * entries, or get throws IndexOutOfBoundsException.
	 */
	void initialize(ArrayList<CloneableObject> objects) {
		Axis1 = (IfcDirection) objects.get(0);
		Axis2 = (IfcDirection) objects.get(1);
		LocalOrigin = (IfcCartesianPoint) objects.get(2);
		Scale = (IfcReal) objects.get(3);
	}

	void destruct() {
		super.destruct();
		listeners = null;
	}

	String[] getNonInverseAttributeTypes() {
		return attributeTypes;
	}
	
	Class<?>[] getNonInverseAttributeClasses() {
		// Must stay in the same order as attributeTypes and initialize.
		return new Class<?>[]{IfcDirection.class, IfcDirection.class, IfcCartesianPoint.class, IfcReal.class};
	}
	
	/**
	 * Empty here, so the "*" branches in getStepLine are taken only if an override adds attribute
	 * names.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		HashSet<String> redefinedAttributeNames = new HashSet<String>();
		return redefinedAttributeNames;
	}

	/**
	 * Null attributes become "$" and the last one closes with ");". For example, line number 12
	 * with all four attributes null gives "#12= IFCCARTESIANTRANSFORMATIONOPERATOR2D($,$,$,$);".
	 */
	public String getStepLine() {
		String stepLine = "#" + stepLineNumber + "= ";

		stepLine += "IFCCARTESIANTRANSFORMATIONOPERATOR2D(";

		// Axis1
		if (getRedefinedDerivedAttributeTypes().contains("Axis1")) {
			stepLine += "*,";
		} else {
			if (Axis1 != null) {
				stepLine += ((RootInterface) Axis1).getStepParameter(IfcDirection.class.isInterface()) + ",";
			} else
				stepLine += "$,";
		}

		// Axis2
		if (getRedefinedDerivedAttributeTypes().contains("Axis2")) {
			stepLine += "*,";
		} else {
			if (Axis2 != null) {
				stepLine += ((RootInterface) Axis2).getStepParameter(IfcDirection.class.isInterface()) + ",";
			} else
				stepLine += "$,";
		}

		// LocalOrigin
		if (getRedefinedDerivedAttributeTypes().contains("LocalOrigin")) {
			stepLine += "*,";
		} else {
			if (LocalOrigin != null) {
				stepLine += ((RootInterface) LocalOrigin).getStepParameter(IfcCartesianPoint.class.isInterface()) + ",";
			} else
				stepLine += "$,";
		}

		// Scale
		if (getRedefinedDerivedAttributeTypes().contains("Scale")) {
			stepLine += "*);";
		} else {
			if (Scale != null) {
				stepLine += ((RootInterface) Scale).getStepParameter(IfcReal.class.isInterface()) + ");";
			} else
				stepLine += "$);";
		}

		return stepLine;
	}

	/**
	 * Ignores typedParameter and always gives the reference form, such as "#12".
	 */
	public String getStepParameter(boolean typedParameter) {
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Only LocalOrigin is reported as demanded; a null Axis1, Axis2 or Scale does not show up in
	 * the report.
	 */
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();

		report.addDemandedAttribute("LocalOrigin", LocalOrigin != null);

		return report;
	}

	// ********************
	// ObjectReferenceUtil
	// ********************

	private ArrayList<CloneableObject> objects = null;

	/**
	 * Holds the raw parameter list as given, with no copy.
	 */
	void setStepParameter(ArrayList<CloneableObject> objects) {
		this.objects = objects;
	}

	ArrayList<CloneableObject> getStepParameter() {
		return objects;
	}

	// ***********************
	// ObjectChange
	// ***********************

	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * A capacity of 1 with a load factor of 1 lets the first listener fit without resizing.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			listeners = new HashSet<>(1, 1f);
		}
		listeners.add(listener);
	}

	/**
	 * Resets the set to null once it is empty, so fireChangeEvent can stop at its null check.
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			return;
		}
		listeners.remove(listener);
		if (listeners.size() == 0) {
			listeners = null;
		}
	}

	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	/**
	 * Passes this object to each listener; a HashSet gives no order of calls.
	 */
	protected void fireChangeEvent() {
		if (listeners == null) {
			return;
		}

		for (ObjectChangeListener listener : listeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	// ***********************
	// Cloneable
	// ***********************

	public Object clone() {
		// Each non-null attribute is copied with its own clone. The copy keeps stepLineNumber at 0
		// and has no listeners.
		IfcCartesianTransformationOperator2D copy = new IfcCartesianTransformationOperator2D();

		if (this.Axis1 != null) {
			copy.setAxis1((IfcDirection) Axis1.clone());
		}

		if (this.Axis2 != null) {
			copy.setAxis2((IfcDirection) Axis2.clone());
		}

		if (this.LocalOrigin != null) {
			copy.setLocalOrigin((IfcCartesianPoint) LocalOrigin.clone());
		}

		if (this.Scale != null) {
			copy.setScale((IfcReal) Scale.clone());
		}

		return copy;
	}

	/**
	 * The copy shares the same attribute objects, so a change made through one of them is seen by
	 * both.
	 */
	public Object shallowCopy() {
		IfcCartesianTransformationOperator2D copy = new IfcCartesianTransformationOperator2D();

		if (this.Axis1 != null) {
			copy.setAxis1(Axis1);
		}

		if (this.Axis2 != null) {
			copy.setAxis2(Axis2);
		}

		if (this.LocalOrigin != null) {
			copy.setLocalOrigin(LocalOrigin);
		}

		if (this.Scale != null) {
			copy.setScale(Scale);
		}

		return copy;
	}

	/**
	 * Uses the runtime class name, so a subclass prints its own name, such as "#12
	 * IfcCartesianTransformationOperator2D".
	 */
	public String toString() {
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
	
	public String getClassName() {
		return "IfcCartesianTransformationOperator2D";
	}
}
