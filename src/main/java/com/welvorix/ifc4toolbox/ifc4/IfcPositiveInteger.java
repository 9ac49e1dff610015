package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.INTEGER;
import com.welvorix.step.core.TypeInterface;

/**
 * IfcPositiveInteger = IfcInteger, held as an INTEGER like IfcInteger. The schema rule SELF > 0 is
 * not checked.
 */
public class IfcPositiveInteger extends INTEGER implements IfcSimpleValue, TypeInterface {

	public IfcPositiveInteger() {
	}

	public IfcPositiveInteger(IfcPositiveInteger value) {
		super(value);
	}

	public IfcPositiveInteger(int value) {
		super(value);
	}

	public void setValue(Object value) {
		// Anything other than an INTEGER or null throws ClassCastException.
		super.setValue((INTEGER) value);
	}

	public Object clone() {
		IfcPositiveInteger temp = new IfcPositiveInteger();
		temp.setValue(super.clone());
		return temp;
	}

	public String getClassName() {
		return "IfcPositiveInteger";
	}

	public String getStepParameter(boolean isForSelectType) {
		// Inside a select the value is wrapped as IFCPOSITIVEINTEGER(...), which names the
		// chosen type. Otherwise it is written bare.
		if (isForSelectType)
			return "IFCPOSITIVEINTEGER(" + super.getStepParameter(false) + ")";
		else
			return super.getStepParameter(false);
	}

}
