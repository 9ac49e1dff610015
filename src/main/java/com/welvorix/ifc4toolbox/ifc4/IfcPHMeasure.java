package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/** 
 * Wrapper class for the IfcPHMeasure Type.
 */
public class IfcPHMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface {
	/**
	 * Empty Constructor (can be used for a Datatype that can be set later)
	 */
	public IfcPHMeasure() {
		super();
	}

	/**
	 * Value Copy Constructor
	 */
	public IfcPHMeasure(IfcPHMeasure value) {
		super(value);
	}

	/**
	 * Initialization Constructor
	 */
	public IfcPHMeasure(double val) {
		super(val);
	}
	
	/**
	 * Initialization Constructor with Wrapper Class
	 */
	public IfcPHMeasure(Number val) {
		super(val);
	}

	/**
	 * Setter taking an untyped value, which must be a DOUBLE.
	 * 
	 * @param val
	 */
	public void setValue(Object val) {
		// Any argument that is not a DOUBLE fails here with a ClassCastException.
		super.setValue((DOUBLE) val);
	}

	/**
	 * Returns a copy of this object.
	 * 
	 * @return
	 */
	public Object clone() {
		// A fresh instance is filled from the copied value, so the clone keeps the runtime type
		// IfcPHMeasure.
		IfcPHMeasure clonedObject = new IfcPHMeasure();
		clonedObject.setValue(super.clone()); // super().clone() only clones value
		return clonedObject;
	}

	/**
	 * @return The name of this Class
	 */
	public String getClassName() {
		return "IfcPHMeasure";
	}

	/**
	 * @return The StepParameter (can be used as atomic StepParameter in a
	 *         StepLine), wrapped in the type name if typedParameter is set.
	 */
	public String getStepParameter(boolean typedParameter) {
		// The typed form wraps the plain value in the type name, as in IFCPHMEASURE(value). The
		// untyped form is the plain value alone.
		if (typedParameter) {
			return "IFCPHMEASURE(" + super.getStepParameter(false) + ")";
		} else
			return super.getStepParameter(false);
	}

}
