/*
 * Holds one of four plate-type constants, or null when unset, and renders it as a STEP enumeration
 * value.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcPlateTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcPlateTypeEnum_internal {
		CURTAIN_PANEL, SHEET, USERDEFINED, NOTDEFINED
	}

	/**
	 * Null after the no-argument constructor; toString then gives "null" and getStepParameter
	 * throws.
	 */
	public IfcPlateTypeEnum_internal value;

	public IfcPlateTypeEnum() {
	}

	public IfcPlateTypeEnum(IfcPlateTypeEnum_internal newValue) {
		value = newValue;
	}

	public IfcPlateTypeEnum(String newValue) {
		// A String argument selects the setValue(String) overload, which parses the constant name.
		setValue(newValue);
	}

	public IfcPlateTypeEnum_internal getValue() {
		return value;
	}

	public void setValue(Object newValue) {
		// Any object that is not an IfcPlateTypeEnum_internal throws ClassCastException; null is
		// accepted.
		value = (IfcPlateTypeEnum_internal) newValue;
	}

	/**
	 * valueOf is case-sensitive. An unknown name throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public void setValue(String newValue) {
		value = IfcPlateTypeEnum_internal.valueOf(newValue);
	}

	public Object clone() {
		IfcPlateTypeEnum newObject = new IfcPlateTypeEnum();
		// value is typed as the inner enum, so this calls setValue(Object) and copies a null value
		// too.
		newObject.setValue(value);
		return newObject;
	}

	public String getStepLine() {
		// An enumeration value is written only inside its owner's line, so it has no line of its
		// own.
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
		return "IfcPlateTypeEnum";
	}

	/**
	 * The constant is written between dots, e.g. .CURTAIN_PANEL. or IFCPLATETYPEENUM(.CURTAIN_PANEL.).
	 * A null value throws NullPointerException.
	 */
	public String getStepParameter(boolean typeAssignmentRequired) {
		if (typeAssignmentRequired) {
			return "IFCPLATETYPEENUM(." + value.toString() + ".)";
		} else {
			return "." + value.toString() + ".";
		}
	}

}
