package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * IfcPositivePlaneAngleMeasure = IfcPlaneAngleMeasure, held as a DOUBLE like IfcPlaneAngleMeasure.
 * The schema rule SELF > 0. is not checked.
 */
public class IfcPositivePlaneAngleMeasure extends DOUBLE implements IfcMeasureValue, TypeInterface {

	public IfcPositivePlaneAngleMeasure() {
	}

	public IfcPositivePlaneAngleMeasure(IfcPositivePlaneAngleMeasure value) {
		super(value);
	}

	public IfcPositivePlaneAngleMeasure(double value) {
		super(value);
	}

	public IfcPositivePlaneAngleMeasure(Number value) {
		super(value);
	}

	public void setValue(Object value) {
		// Anything other than a DOUBLE or null throws ClassCastException.
		super.setValue((DOUBLE) value);
	}

	public Object clone() {
		IfcPositivePlaneAngleMeasure temp = new IfcPositivePlaneAngleMeasure();
		temp.setValue(super.clone());
		return temp;
	}

	public String getClassName() {
		return "IfcPositivePlaneAngleMeasure";
	}

	public String getStepParameter(boolean isForSelectType) {
		// Inside a select the value is wrapped as IFCPOSITIVEPLANEANGLEMEASURE(...), which names the
		// chosen type. Otherwise it is written bare.
		if (isForSelectType)
			return "IFCPOSITIVEPLANEANGLEMEASURE(" + super.getStepParameter(false) + ")";
		else
			return super.getStepParameter(false);
	}

}
