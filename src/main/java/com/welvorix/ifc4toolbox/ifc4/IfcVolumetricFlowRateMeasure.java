/*
 * Wraps a double as an IFC4 volumetric flow rate, a derived measure, reusing DOUBLE for storage,
 * cloning and parameter text.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcVolumetricFlowRateMeasure extends DOUBLE implements
		IfcDerivedMeasureValue, TypeInterface {

	public IfcVolumetricFlowRateMeasure() {
		super();
	}

	public IfcVolumetricFlowRateMeasure(IfcVolumetricFlowRateMeasure value) {
		super(value);
	}

	public IfcVolumetricFlowRateMeasure(double value) {
		super(value);
	}

	public IfcVolumetricFlowRateMeasure(Number value) {
		super(value);
	}

	/**
	 * Casts to DOUBLE, so an argument of any other type throws ClassCastException.
	 */
	public void setValue(Object value) {
		super.setValue((DOUBLE) value);
	}

	public Object clone() {
		IfcVolumetricFlowRateMeasure clone = new IfcVolumetricFlowRateMeasure();
		clone.setValue(super.clone());
		return clone;
	}

	public String getClassName() {
		return "IfcVolumetricFlowRateMeasure";
	}

	/**
	 * The typed form wraps DOUBLE's untyped text as IFCVOLUMETRICFLOWRATEMEASURE(...); the untyped
	 * form is that text alone.
	 */
	public String getStepParameter(boolean typedParameter) {

		if (typedParameter) {
			return "IFCVOLUMETRICFLOWRATEMEASURE("
					+ super.getStepParameter(false) + ")";
		} else {
			return super.getStepParameter(false);
		}

	}
}
