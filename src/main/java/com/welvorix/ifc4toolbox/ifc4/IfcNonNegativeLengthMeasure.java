package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * IfcNonNegativeLengthMeasure = IfcLengthMeasure, held as a DOUBLE like IfcLengthMeasure. The
 * schema rule SELF >= 0. is not checked.
 */
public class IfcNonNegativeLengthMeasure extends DOUBLE implements IfcMeasureValue, TypeInterface {

	public IfcNonNegativeLengthMeasure() {
	}

	public IfcNonNegativeLengthMeasure(IfcNonNegativeLengthMeasure value) {
		super(value);
	}

	public IfcNonNegativeLengthMeasure(double value) {
		super(value);
	}

	public IfcNonNegativeLengthMeasure(Number value) {
		super(value);
	}

	public void setValue(Object value) {
		// Anything other than a DOUBLE or null throws ClassCastException.
		super.setValue((DOUBLE) value);
	}

	public Object clone() {
		IfcNonNegativeLengthMeasure temp = new IfcNonNegativeLengthMeasure();
		temp.setValue(super.clone());
		return temp;
	}

	public String getClassName() {
		return "IfcNonNegativeLengthMeasure";
	}

	public String getStepParameter(boolean isForSelectType) {
		// Inside a select the value is wrapped as IFCNONNEGATIVELENGTHMEASURE(...), which names the
		// chosen type. Otherwise it is written bare.
		if (isForSelectType)
			return "IFCNONNEGATIVELENGTHMEASURE(" + super.getStepParameter(false) + ")";
		else
			return super.getStepParameter(false);
	}

}
