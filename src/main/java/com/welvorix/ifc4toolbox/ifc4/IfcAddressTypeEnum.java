/*
 * Wraps one address purpose constant as a STEP type value that can be set from a constant or exact
 * name, cloned, and written inline as a dotted parameter, optionally inside its type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcAddressTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcAddressTypeEnum_internal {
		OFFICE, SITE, HOME, DISTRIBUTIONPOINT, USERDEFINED
	}

	/**
	 * Null after the no-argument constructor; getStepParameter then throws and toString gives
	 * "null".
	 */
	public IfcAddressTypeEnum_internal value;

	public IfcAddressTypeEnum() {
	}

	public IfcAddressTypeEnum(IfcAddressTypeEnum_internal newValue) {
		value = newValue;
	}

	public IfcAddressTypeEnum(String newValue) {
		// Uses setValue(String), so an unknown name such as lowercase office fails at
		// construction.
		setValue(newValue);
	}

	public IfcAddressTypeEnum_internal getValue() {
		return value;
	}

	public void setValue(Object newValue) {
		// Rejects non-constants with ClassCastException; null clears the value.
		value = (IfcAddressTypeEnum_internal) newValue;
	}

	/**
	 * valueOf is case-sensitive. An unknown name throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public void setValue(String newValue) {
		value = IfcAddressTypeEnum_internal.valueOf(newValue);
	}

	public Object clone() {
		IfcAddressTypeEnum newObject = new IfcAddressTypeEnum();
		// setValue(Object) is chosen for the enum-typed field, so the copy shares the constant.
		newObject.setValue(value);
		return newObject;
	}

	public String getStepLine() {
		// Null because the value only appears as a parameter in its owner's line.
		return null;
	}

	public String toString() {
		if (value == null) {
			return "null";
		} else {
			return value.toString();
		}
	}

	public String getClassName() {
		return "IfcAddressTypeEnum";
	}

	/**
	 * The constant is written between dots, e.g. .OFFICE. or IFCADDRESSTYPEENUM(.OFFICE.). A null
	 * value throws NullPointerException.
	 */
	public String getStepParameter(boolean typeAssignmentRequired) {
		if (typeAssignmentRequired) {
			return "IFCADDRESSTYPEENUM(." + value.toString() + ".)";
		} else {
			return "." + value.toString() + ".";
		}
	}

}
