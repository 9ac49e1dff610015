package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * IfcPositiveLengthMeasure = IfcLengthMeasure, held as a DOUBLE like IfcLengthMeasure. The schema
 * rule SELF > 0. is not checked.
 */
public class IfcPositiveLengthMeasure extends DOUBLE implements IfcHatchLineDistanceSelect, IfcMeasureValue, IfcSizeSelect, TypeInterface {

	public IfcPositiveLengthMeasure() {
	}

	public IfcPositiveLengthMeasure(IfcPositiveLengthMeasure value) {
		super(value);
	}

	public IfcPositiveLengthMeasure(double value) {
		super(value);
	}

	public IfcPositiveLengthMeasure(Number value) {
		super(value);
	}

	public void setValue(Object value) {
		// Anything other than a DOUBLE or null throws ClassCastException.
		super.setValue((DOUBLE) value);
	}

	public Object clone() {
		IfcPositiveLengthMeasure temp = new IfcPositiveLengthMeasure();
		temp.setValue(super.clone());
		return temp;
	}

	public String getClassName() {
		return "IfcPositiveLengthMeasure";
	}

	public String getStepParameter(boolean isForSelectType) {
		// Inside a select the value is wrapped as IFCPOSITIVELENGTHMEASURE(...), which names the
		// chosen type. Otherwise it is written bare.
		if (isForSelectType)
			return "IFCPOSITIVELENGTHMEASURE(" + super.getStepParameter(false) + ")";
		else
			return super.getStepParameter(false);
	}

}
