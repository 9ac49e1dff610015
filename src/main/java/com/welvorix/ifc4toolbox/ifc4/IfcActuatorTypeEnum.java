/*
 * Wraps one actuator type constant as a STEP type value, set from a constant or its exact name and
 * written inline as a dotted parameter, optionally inside the type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcActuatorTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcActuatorTypeEnum_internal {
		ELECTRICACTUATOR, HANDOPERATEDACTUATOR, HYDRAULICACTUATOR, PNEUMATICACTUATOR,
		THERMOSTATICACTUATOR, USERDEFINED, NOTDEFINED
	}

	/**
	 * Null until set; while null, toString gives "null" and getStepParameter throws.
	 */
	public IfcActuatorTypeEnum_internal value;

	public IfcActuatorTypeEnum() {
	}

	public IfcActuatorTypeEnum(IfcActuatorTypeEnum_internal newValue) {
		value = newValue;
	}

	public IfcActuatorTypeEnum(String newValue) {
		// Goes through setValue(String), so a misspelt or lowercase name fails at construction.
		setValue(newValue);
	}

	public IfcActuatorTypeEnum_internal getValue() {
		return value;
	}

	public void setValue(Object newValue) {
		// Any argument that is not an inner constant throws ClassCastException; null unsets the
		// value.
		value = (IfcActuatorTypeEnum_internal) newValue;
	}

	/**
	 * valueOf is case-sensitive. An unknown name throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public void setValue(String newValue) {
		value = IfcActuatorTypeEnum_internal.valueOf(newValue);
	}

	public Object clone() {
		IfcActuatorTypeEnum newObject = new IfcActuatorTypeEnum();
		// Since value is typed as the inner enum, setValue(Object) is chosen and the copy shares
		// the constant.
		newObject.setValue(value);
		return newObject;
	}

	public String getStepLine() {
		// Null because an enumeration is only written as a parameter within its owner's line.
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
		return "IfcActuatorTypeEnum";
	}

	/**
	 * The constant is written between dots, e.g. .ELECTRICACTUATOR. or
	 * IFCACTUATORTYPEENUM(.ELECTRICACTUATOR.). A null value throws NullPointerException.
	 */
	public String getStepParameter(boolean typeAssignmentRequired) {
		if (typeAssignmentRequired) {
			return "IFCACTUATORTYPEENUM(." + value.toString() + ".)";
		} else {
			return "." + value.toString() + ".";
		}
	}

}
