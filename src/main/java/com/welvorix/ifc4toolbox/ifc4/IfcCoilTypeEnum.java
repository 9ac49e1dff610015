/*
 * Wraps one coil type constant from a fixed list so it can be set by name, copied and written as a
 * STEP enumeration parameter. The value is null until it is set.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcCoilTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcCoilTypeEnum_internal {
		DXCOOLINGCOIL, ELECTRICHEATINGCOIL, GASHEATINGCOIL, HYDRONICCOIL, STEAMHEATINGCOIL,
		WATERCOOLINGCOIL, WATERHEATINGCOIL, USERDEFINED, NOTDEFINED
	}

	public IfcCoilTypeEnum_internal value;

	public IfcCoilTypeEnum() {
	}

	public IfcCoilTypeEnum(IfcCoilTypeEnum_internal newValue) {
		value = newValue;
	}

	public IfcCoilTypeEnum(String newValue) {
		setValue(newValue);
	}

	public IfcCoilTypeEnum_internal getValue() {
		return value;
	}

	/**
	 * A call with a String argument picks the String overload. This overload takes the constant
	 * itself, as clone does; any other object throws ClassCastException, and null is stored.
	 */
	public void setValue(Object newValue) {
		value = (IfcCoilTypeEnum_internal) newValue;
	}

	/**
	 * valueOf is case-sensitive. An unknown name throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public void setValue(String newValue) {
		value = IfcCoilTypeEnum_internal.valueOf(newValue);
	}

	public Object clone() {
		IfcCoilTypeEnum newObject = new IfcCoilTypeEnum();
		newObject.setValue(value);
		return newObject;
	}

	/**
	 * Returns null; the value is written through getStepParameter inside the line of the entity
	 * that holds it.
	 */
	public String getStepLine() {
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
		return "IfcCoilTypeEnum";
	}

	/**
	 * The constant is written between dots, e.g. .DXCOOLINGCOIL. or IFCCOILTYPEENUM(.DXCOOLINGCOIL.).
	 * A null value throws NullPointerException.
	 */
	public String getStepParameter(boolean typeAssignmentRequired) {
		if (typeAssignmentRequired) {
			return "IFCCOILTYPEENUM(." + value.toString() + ".)";
		} else {
			return "." + value.toString() + ".";
		}
	}

}
