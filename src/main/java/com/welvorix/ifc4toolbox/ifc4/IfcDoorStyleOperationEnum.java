/*
 * Wraps one constant of a door operation enumeration in the STEP ENUM base type, so it can be set
 * from a constant or from its exact name and then written as a STEP parameter. The value starts
 * null with the no-argument constructor and stays null until a setter runs. toString accepts a
 * null value, but getStepParameter does not.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcDoorStyleOperationEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcDoorStyleOperationEnum_internal {
		SINGLE_SWING_LEFT, SINGLE_SWING_RIGHT, DOUBLE_DOOR_SINGLE_SWING,
		DOUBLE_DOOR_SINGLE_SWING_OPPOSITE_LEFT, DOUBLE_DOOR_SINGLE_SWING_OPPOSITE_RIGHT,
		DOUBLE_SWING_LEFT, DOUBLE_SWING_RIGHT, DOUBLE_DOOR_DOUBLE_SWING, SLIDING_TO_LEFT,
		SLIDING_TO_RIGHT, DOUBLE_DOOR_SLIDING, FOLDING_TO_LEFT, FOLDING_TO_RIGHT, DOUBLE_DOOR_FOLDING,
		REVOLVING, ROLLINGUP, USERDEFINED, NOTDEFINED
	}

	/**
	 * Public, so code can assign it directly without going through either setter.
	 */
	public IfcDoorStyleOperationEnum_internal value;

	public IfcDoorStyleOperationEnum() {
	}

	public IfcDoorStyleOperationEnum(IfcDoorStyleOperationEnum_internal newValue) {
		value = newValue;
	}

	/**
	 * A String argument binds to setValue(String), so the name goes through valueOf and the same
	 * exceptions apply.
	 */
	public IfcDoorStyleOperationEnum(String newValue) {
		setValue(newValue);
	}

	public IfcDoorStyleOperationEnum_internal getValue() {
		return value;
	}

	/**
	 * Casts without a check: null is stored as is, and any other type throws ClassCastException.
	 */
	public void setValue(Object newValue) {
		value = (IfcDoorStyleOperationEnum_internal) newValue;
	}

	/**
	 * valueOf is case-sensitive. An unknown name throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public void setValue(String newValue) {
		value = IfcDoorStyleOperationEnum_internal.valueOf(newValue);
	}

	public Object clone() {
		// value has the internal enum type, so this call binds to setValue(Object), not the String
		// overload; a null value carries over as null.
		IfcDoorStyleOperationEnum newObject = new IfcDoorStyleOperationEnum();
		newObject.setValue(value);
		return newObject;
	}

	/**
	 * Returns null, since an enumeration value has no STEP line of its own, only the parameter
	 * form.
	 */
	public String getStepLine() {
		return null;
	}

	public String toString() {
		// An unset value prints as the text null instead of throwing.
		if (value == null) {
			return "null";
		} else {
			return value.toString();
		}
	}

	public String getClassName() {
		return "IfcDoorStyleOperationEnum";
	}

	/**
	 * The constant is written between dots, e.g. .SINGLE_SWING_LEFT. or
	 * IFCDOORSTYLEOPERATIONENUM(.SINGLE_SWING_LEFT.). A null value throws NullPointerException.
	 */
	public String getStepParameter(boolean typeAssignmentRequired) {
		if (typeAssignmentRequired) {
			return "IFCDOORSTYLEOPERATIONENUM(." + value.toString() + ".)";
		} else {
			return "." + value.toString() + ".";
		}
	}

}
