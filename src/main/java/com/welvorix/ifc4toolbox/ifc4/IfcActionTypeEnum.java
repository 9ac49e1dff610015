/*
 * Wraps one action type constant as a STEP type value that can be set from a constant or an exact
 * name, copied, and written inline as a dotted parameter, optionally inside its type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcActionTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcActionTypeEnum_internal {
		PERMANENT_G, VARIABLE_Q, EXTRAORDINARY_A, USERDEFINED, NOTDEFINED
	}

	/**
	 * Stays null after the no-argument constructor; getStepParameter then throws while toString
	 * returns "null".
	 */
	public IfcActionTypeEnum_internal value;

	public IfcActionTypeEnum() {
	}

	public IfcActionTypeEnum(IfcActionTypeEnum_internal newValue) {
		value = newValue;
	}

	public IfcActionTypeEnum(String newValue) {
		setValue(newValue);
	}

	public IfcActionTypeEnum_internal getValue() {
		return value;
	}

	public void setValue(Object newValue) {
		// Casts, so a non-constant argument throws ClassCastException; null clears the value.
		value = (IfcActionTypeEnum_internal) newValue;
	}

	/**
	 * valueOf is case-sensitive. An unknown name throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public void setValue(String newValue) {
		value = IfcActionTypeEnum_internal.valueOf(newValue);
	}

	public Object clone() {
		IfcActionTypeEnum newObject = new IfcActionTypeEnum();
		// Resolves to setValue(Object), so the copy keeps the very same constant without a name
		// lookup.
		newObject.setValue(value);
		return newObject;
	}

	public String getStepLine() {
		// Null since the value is written inside its owner's line, never as a line of its own.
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
		return "IfcActionTypeEnum";
	}

	/**
	 * The constant is written between dots, e.g. .PERMANENT_G. or IFCACTIONTYPEENUM(.PERMANENT_G.). A
	 * null value throws NullPointerException.
	 */
	public String getStepParameter(boolean typeAssignmentRequired) {
		if (typeAssignmentRequired) {
			return "IFCACTIONTYPEENUM(." + value.toString() + ".)";
		} else {
			return "." + value.toString() + ".";
		}
	}

}
