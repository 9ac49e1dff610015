/*
 * Holds one of five motor connection kinds as a STEP enumeration value. It converts between the
 * constant and its text name, and writes the constant in the dotted STEP form, with or without the
 * type name around it.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcMotorConnectionTypeEnum extends ENUM implements RootInterface, TypeInterface {
	public enum IfcMotorConnectionTypeEnum_internal {
		BELTDRIVE, COUPLING, DIRECTDRIVE, USERDEFINED, NOTDEFINED
	};
	
	public IfcMotorConnectionTypeEnum(IfcMotorConnectionTypeEnum.IfcMotorConnectionTypeEnum_internal p1) {
		value = p1;
	}

	/**
	 * Goes through setValue(String), so the text must match a constant name exactly, case
	 * included, or valueOf throws.
	 */
	public IfcMotorConnectionTypeEnum(String p1) {
		this.setValue(p1);
	}

	public IfcMotorConnectionTypeEnum() {
	}

	public IfcMotorConnectionTypeEnum_internal getValue() {
		return value;
	}
	
	public void setValue(Object p1) {
		value = (IfcMotorConnectionTypeEnum.IfcMotorConnectionTypeEnum_internal) p1;
	}
	
	public void setValue(String p1) {
		IfcMotorConnectionTypeEnum.IfcMotorConnectionTypeEnum_internal newValue;
		newValue = IfcMotorConnectionTypeEnum.IfcMotorConnectionTypeEnum_internal.valueOf(p1);
		value = newValue;
	}
	
	public Object clone() {
		IfcMotorConnectionTypeEnum copy;
		copy = new IfcMotorConnectionTypeEnum();
		// This resolves to setValue(Object). Copy and original share the same enum constant.
		copy.setValue(value);
		return copy;
	}
	
	public String getStepLine() {
		String line;
		// Always null, because an enum value has no STEP line of its own.
		line = null;
		return line;
	}
	
	public String toString() {
		if(value == null) {
			return "null";
		} else {
			String stringValue;
			stringValue = value.toString();
			return stringValue;
		}
	}
	
	public String getClassName() {
		return "IfcMotorConnectionTypeEnum";
	}
	
	/**
	 * The value must be set here. For COUPLING, typed gives IFCMOTORCONNECTIONTYPEENUM(.COUPLING.)
	 * and untyped gives .COUPLING.
	 */
	public String getStepParameter(boolean typedParameter) {
		if(typedParameter) {
			String result;
			result = "IFCMOTORCONNECTIONTYPEENUM(." + value.toString() + ".)";
			return result;
		} else {
			String result;
			result = "." + value.toString() + ".";
			return result;
		}
	}
	
	
	public IfcMotorConnectionTypeEnum_internal value;
	
}
