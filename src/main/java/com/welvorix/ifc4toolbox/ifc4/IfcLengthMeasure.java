/*
 * Wraps a length as a double and writes it as a STEP real, wrapped in IFCLENGTHMEASURE(...) when
 * the select-type flag is set.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
  * This is a length measure that may be either positive, negative or zero.
 */
public class IfcLengthMeasure extends DOUBLE implements IfcBendingParameterSelect, IfcMeasureValue, IfcSizeSelect, TypeInterface {

	public IfcLengthMeasure() {
	}

	public IfcLengthMeasure(IfcLengthMeasure value) {
		super(value);
	}

	public IfcLengthMeasure(double value) {
		super(value);
	}

	public IfcLengthMeasure(Number value) {
		super(value);
	}

	/**
	 * The argument must be a DOUBLE, or the cast throws ClassCastException.
	 */
	public void setValue(Object value) {
		super.setValue((DOUBLE) value);
	}

	/**
	 * The result of super.clone() is passed through setValue, so the new object gets the copied
	 * value under this type.
	 */
	public Object clone() {
		IfcLengthMeasure temp = new IfcLengthMeasure();
		temp.setValue(super.clone());
		return temp;
	}

	public String getClassName() {
		return "IfcLengthMeasure";
	}

	/**
	 * Both branches call the parent with false, so the number itself is never wrapped twice.
	 */
	public String getStepParameter(boolean isForSelectType) {
		if (isForSelectType)
			return "IFCLENGTHMEASURE(" + super.getStepParameter(false) + ")";
		else
			return super.getStepParameter(false);
	}

}
