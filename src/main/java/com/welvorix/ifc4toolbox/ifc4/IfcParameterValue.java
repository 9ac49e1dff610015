package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/** 
 * Wrapper class for the IfcParameterValue Type.
 */
public class IfcParameterValue extends DOUBLE implements IfcMeasureValue, IfcTrimmingSelect, TypeInterface {
	/**
	 * Empty Constructor (can be used for a Datatype that can be set later)
	 */
	public IfcParameterValue() {
		super();
	}

	/**
	 * Value Copy Constructor
	 */
	public IfcParameterValue(IfcParameterValue value) {
		super(value);
	}

	/**
	 * Initialization Constructor
	 */
	public IfcParameterValue(double val) {
		super(val);
	}
	
	/**
	 * Initialization Constructor with Wrapper Class
	 */
	public IfcParameterValue(Number val) {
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
		// IfcParameterValue.
		IfcParameterValue clonedObject = new IfcParameterValue();
		clonedObject.setValue(super.clone()); // super().clone() only clones value
		return clonedObject;
	}

	/**
	 * @return The name of this Class
	 */
	public String getClassName() {
		return "IfcParameterValue";
	}

	/**
	 * @return The StepParameter (can be used as atomic StepParameter in a
	 *         StepLine), wrapped in the type name if typedParameter is set.
	 */
	public String getStepParameter(boolean typedParameter) {
		// The typed form wraps the plain value in the type name, as in IFCPARAMETERVALUE(value).
		// The untyped form is the plain value alone.
		if (typedParameter) {
			return "IFCPARAMETERVALUE(" + super.getStepParameter(false) + ")";
		} else
			return super.getStepParameter(false);
	}

}
