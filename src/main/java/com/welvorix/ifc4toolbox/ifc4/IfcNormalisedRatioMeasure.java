package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * IfcNormalisedRatioMeasure = IfcRatioMeasure, held as a DOUBLE like IfcRatioMeasure. The schema
 * rule {0.0 <= SELF <= 1.0} is not checked.
 */
public class IfcNormalisedRatioMeasure extends DOUBLE implements IfcColourOrFactor, IfcMeasureValue, IfcSizeSelect, TypeInterface {

	public IfcNormalisedRatioMeasure() {
	}

	public IfcNormalisedRatioMeasure(IfcNormalisedRatioMeasure value) {
		super(value);
	}

	public IfcNormalisedRatioMeasure(double value) {
		super(value);
	}

	public IfcNormalisedRatioMeasure(Number value) {
		super(value);
	}

	public void setValue(Object value) {
		// Anything other than a DOUBLE or null throws ClassCastException.
		super.setValue((DOUBLE) value);
	}

	public Object clone() {
		IfcNormalisedRatioMeasure temp = new IfcNormalisedRatioMeasure();
		temp.setValue(super.clone());
		return temp;
	}

	public String getClassName() {
		return "IfcNormalisedRatioMeasure";
	}

	public String getStepParameter(boolean isForSelectType) {
		// Inside a select the value is wrapped as IFCNORMALISEDRATIOMEASURE(...), which names the
		// chosen type. Otherwise it is written bare.
		if (isForSelectType)
			return "IFCNORMALISEDRATIOMEASURE(" + super.getStepParameter(false) + ")";
		else
			return super.getStepParameter(false);
	}

}
