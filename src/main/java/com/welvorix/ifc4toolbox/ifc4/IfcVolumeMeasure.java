/*
 * Wraps a double as an IFC4 volume measure, reusing DOUBLE for storage and parameter text.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcVolumeMeasure extends DOUBLE implements IfcMeasureValue,
		TypeInterface {

	public IfcVolumeMeasure() {
		super();
	}

	public IfcVolumeMeasure(IfcVolumeMeasure value) {
		super(value);
	}

	public IfcVolumeMeasure(double value) {
		super(value);
	}

	public IfcVolumeMeasure(Number value) {
		super(value);
	}

	public void setValue(Object value) {
		super.setValue((DOUBLE) value);
	}

	/**
	 * The result of super.clone() goes through setValue(Object), which casts it to DOUBLE.
	 */
	public Object clone() {
		IfcVolumeMeasure clone = new IfcVolumeMeasure();
		clone.setValue(super.clone());
		return clone;
	}

	public String getClassName() {
		return "IfcVolumeMeasure";
	}

	/**
	 * The typed form wraps DOUBLE's untyped text as IFCVOLUMEMEASURE(...); the untyped form is
	 * that text alone.
	 */
	public String getStepParameter(boolean typedParameter) {

		if (typedParameter) {
			return "IFCVOLUMEMEASURE("
					+ super.getStepParameter(false) + ")";
		} else {
			return super.getStepParameter(false);
		}

	}
}
