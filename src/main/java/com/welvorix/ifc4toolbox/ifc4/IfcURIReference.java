package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.STRING;
import com.welvorix.step.core.TypeInterface;

/**
 * IfcURIReference = STRING.
 */
public class IfcURIReference extends STRING implements TypeInterface {

	public IfcURIReference() {
	}

	public IfcURIReference(IfcURIReference value) {
		super(value);
	}

	public IfcURIReference(String value) {
		super(value);
	}

	public IfcURIReference(String value, boolean encode) {
		super(value, encode);
	}

	public void setValue(Object value) {
		// Anything other than a STRING or null throws ClassCastException.
		super.setValue((STRING) value);
	}

	public Object clone() {
		IfcURIReference temp = new IfcURIReference();
		temp.setValue(super.clone());
		return temp;
	}

	public String getClassName() {
		return "IfcURIReference";
	}

	public String getStepParameter(boolean isForSelectType) {
		// Inside a select the value is wrapped as IFCURIREFERENCE(...), which names the
		// chosen type. Otherwise it is written bare.
		if (isForSelectType)
			return "IFCURIREFERENCE(" + super.getStepParameter(false) + ")";
		else
			return super.getStepParameter(false);
	}

}
