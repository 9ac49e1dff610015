package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * IfcPositiveRatioMeasure = IfcRatioMeasure, held as a DOUBLE like IfcRatioMeasure. The schema
 * rule SELF > 0. is not checked.
 */
public class IfcPositiveRatioMeasure extends DOUBLE implements IfcMeasureValue, IfcSizeSelect, TypeInterface {

	public IfcPositiveRatioMeasure() {
	}

	public IfcPositiveRatioMeasure(IfcPositiveRatioMeasure value) {
		super(value);
	}

	public IfcPositiveRatioMeasure(double value) {
		super(value);
	}

	public IfcPositiveRatioMeasure(Number value) {
		super(value);
	}

	public void setValue(Object value) {
		// Anything other than a DOUBLE or null throws ClassCastException.
		super.setValue((DOUBLE) value);
	}

	public Object clone() {
		IfcPositiveRatioMeasure temp = new IfcPositiveRatioMeasure();
		temp.setValue(super.clone());
		return temp;
	}

	public String getClassName() {
		return "IfcPositiveRatioMeasure";
	}

	public String getStepParameter(boolean isForSelectType) {
		// Inside a select the value is wrapped as IFCPOSITIVERATIOMEASURE(...), which names the
		// chosen type. Otherwise it is written bare.
		if (isForSelectType)
			return "IFCPOSITIVERATIOMEASURE(" + super.getStepParameter(false) + ")";
		else
			return super.getStepParameter(false);
	}

}
