package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.STRING;
import com.welvorix.step.core.TypeInterface;

/**
 * IfcLanguageId = IfcIdentifier, held as a STRING like IfcIdentifier.
 */
public class IfcLanguageId extends STRING implements TypeInterface {

	public IfcLanguageId() {
	}

	public IfcLanguageId(IfcLanguageId value) {
		super(value);
	}

	public IfcLanguageId(String value) {
		super(value);
	}

	public IfcLanguageId(String value, boolean encode) {
		super(value, encode);
	}

	public void setValue(Object value) {
		// Anything other than a STRING or null throws ClassCastException.
		super.setValue((STRING) value);
	}

	public Object clone() {
		IfcLanguageId temp = new IfcLanguageId();
		temp.setValue(super.clone());
		return temp;
	}

	public String getClassName() {
		return "IfcLanguageId";
	}

	public String getStepParameter(boolean isForSelectType) {
		// Inside a select the value is wrapped as IFCLANGUAGEID(...), which names the
		// chosen type. Otherwise it is written bare.
		if (isForSelectType)
			return "IFCLANGUAGEID(" + super.getStepParameter(false) + ")";
		else
			return super.getStepParameter(false);
	}

}
