/*
 * Wraps one of eight window construction constants as a STEP enumeration value. The constant can
 * be set directly or looked up by its exact name, and it is written as a dotted STEP literal, on
 * its own or wrapped in the type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcWindowStyleConstructionEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcWindowStyleConstructionEnum_internal {
		ALUMINIUM, HIGH_GRADE_STEEL, STEEL, WOOD, ALUMINIUM_WOOD, PLASTIC, OTHER_CONSTRUCTION,
		NOTDEFINED
	}

	/**
	 * Null until set. It is public, so callers can assign it directly without going through
	 * setValue.
	 */
	public IfcWindowStyleConstructionEnum_internal value;

	public IfcWindowStyleConstructionEnum() {
	}

	public IfcWindowStyleConstructionEnum(IfcWindowStyleConstructionEnum_internal newValue) {
		value = newValue;
	}

	public IfcWindowStyleConstructionEnum(String newValue) {
		// This goes through the String overload, so the name must match a constant exactly.
		setValue(newValue);
	}

	public IfcWindowStyleConstructionEnum_internal getValue() {
		return value;
	}

	public void setValue(Object newValue) {
		// Any other non-null type throws ClassCastException, and null clears the value.
		value = (IfcWindowStyleConstructionEnum_internal) newValue;
	}

	/**
	 * valueOf is case-sensitive. An unknown name throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public void setValue(String newValue) {
		value = IfcWindowStyleConstructionEnum_internal.valueOf(newValue);
	}

	public Object clone() {
		IfcWindowStyleConstructionEnum newObject = new IfcWindowStyleConstructionEnum();
		// Enum constants are singletons, so the copy holds the same constant. This call resolves
		// to setValue(Object) because value is not a String.
		newObject.setValue(value);
		return newObject;
	}

	public String getStepLine() {
		return null;
	}

	public String toString() {
		// This guard makes an unset value print as the text null instead of throwing.
		if (value == null) {
			return "null";
		} else {
			return value.toString();
		}
	}

	public String getClassName() {
		return "IfcWindowStyleConstructionEnum";
	}

	/**
	 * The constant is written between dots, e.g. .ALUMINIUM. or
	 * IFCWINDOWSTYLECONSTRUCTIONENUM(.ALUMINIUM.). A null value throws NullPointerException.
	 */
	public String getStepParameter(boolean typeAssignmentRequired) {
		if (typeAssignmentRequired) {
			return "IFCWINDOWSTYLECONSTRUCTIONENUM(." + value.toString() + ".)";
		} else {
			return "." + value.toString() + ".";
		}
	}

}
