/*
 * Wraps one of eleven lamp-kind constants so it can be held in a model as a typed value and
 * written as a STEP enumeration parameter. The constructors and setters fill the public value
 * field, and getStepParameter formats it.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcLampTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcLampTypeEnum_internal {
		COMPACTFLUORESCENT, FLUORESCENT, HALOGEN, HIGHPRESSUREMERCURY, HIGHPRESSURESODIUM, LED,
		METALHALIDE, OLED, TUNGSTENFILAMENT, USERDEFINED, NOTDEFINED
	}

	public IfcLampTypeEnum_internal value;

	public IfcLampTypeEnum() {
	}

	public IfcLampTypeEnum(IfcLampTypeEnum_internal newValue) {
		value = newValue;
	}

	public IfcLampTypeEnum(String newValue) {
		setValue(newValue);
	}

	public IfcLampTypeEnum_internal getValue() {
		return value;
	}

	public void setValue(Object newValue) {
		// The cast is checked at run time, so a String passed through an Object-typed reference
		// throws ClassCastException here instead of being parsed by the String overload. Null is
		// stored as unset.
		value = (IfcLampTypeEnum_internal) newValue;
	}

	/**
	 * valueOf is case-sensitive. An unknown name throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public void setValue(String newValue) {
		value = IfcLampTypeEnum_internal.valueOf(newValue);
	}

	public Object clone() {
		// Enum constants are singletons, so the copy refers to the same constant; an unset value
		// stays null in the copy.
		IfcLampTypeEnum newObject = new IfcLampTypeEnum();
		newObject.setValue(value);
		return newObject;
	}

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
		return "IfcLampTypeEnum";
	}

	/**
	 * The constant is written between dots, e.g. .COMPACTFLUORESCENT. or
	 * IFCLAMPTYPEENUM(.COMPACTFLUORESCENT.). A null value throws NullPointerException.
	 */
	public String getStepParameter(boolean typeAssignmentRequired) {
		if (typeAssignmentRequired) {
			return "IFCLAMPTYPEENUM(." + value.toString() + ".)";
		} else {
			return "." + value.toString() + ".";
		}
	}

}
