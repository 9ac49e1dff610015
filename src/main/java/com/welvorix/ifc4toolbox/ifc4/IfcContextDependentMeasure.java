/*
 * Wraps a double as an IFC measure value; for STEP output it gives the bare number, or wraps it in
 * IFCCONTEXTDEPENDENTMEASURE(...) when a typed parameter is requested.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcContextDependentMeasure 	extends DOUBLE 	implements IfcMeasureValue, 	TypeInterface {


	/**
	 * Default Constructor
	 */
	public IfcContextDependentMeasure() {
		super();
	}


	/**
	 * Copy Constructor
	 */
	public IfcContextDependentMeasure(IfcContextDependentMeasure value) {
		super(value);
	}


	/**
	 * Constructor
	 */
	public IfcContextDependentMeasure(double value) {
		super(value);
	}


	/**
	 * Constructor
	 */
	public IfcContextDependentMeasure(Number value) {
		super(value);
	}


	/**
	 * Set Value
	 */
	public void setValue(Object value) {
		// Any argument that is not a DOUBLE throws ClassCastException.
		super.setValue((DOUBLE) value);
	}


	public Object clone() {
		IfcContextDependentMeasure clone = new IfcContextDependentMeasure();
		// super.clone() yields a DOUBLE copy whose value is placed into a new instance of this
		// type.
		clone.setValue(super.clone());
		return clone;
	}


	/**
	 * Returns "IfcContextDependentMeasure"
	 */
	public String getClassName() {
		return "IfcContextDependentMeasure";
	}


	public String getStepParameter(boolean typedParameter) {
		if (typedParameter) {
			// With typed true, a plain form x becomes IFCCONTEXTDEPENDENTMEASURE(x).
			return "IFCCONTEXTDEPENDENTMEASURE(" + super.getStepParameter(false) + ")";
		} else {
			return super.getStepParameter(false);
		}
	}

}
