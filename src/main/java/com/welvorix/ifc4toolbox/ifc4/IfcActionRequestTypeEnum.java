/*
 * Holds one of seven action request kinds as a Java enum constant and writes it in STEP
 * enumeration form between dots, optionally wrapped in its type label.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcActionRequestTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcActionRequestTypeEnum_internal {
		EMAIL, FAX, PHONE, POST, VERBAL, USERDEFINED, NOTDEFINED
	}

	public IfcActionRequestTypeEnum_internal value;

	public IfcActionRequestTypeEnum() {

	}

	public IfcActionRequestTypeEnum(IfcActionRequestTypeEnum_internal newValue) {
		value = newValue;
	}

	public IfcActionRequestTypeEnum(String newValue) {
		// Resolves to the String overload, so the name must match a constant exactly, such as
		// PHONE. An unknown name throws IllegalArgumentException.
		setValue(newValue);
	}

	public IfcActionRequestTypeEnum_internal getValue() {
		return value;
	}

	public void setValue(Object newValue) {
		value = (IfcActionRequestTypeEnum_internal) newValue;
	}

	public void setValue(String newValue) {
		value = IfcActionRequestTypeEnum_internal.valueOf(newValue);
	}

	public Object clone() {
		IfcActionRequestTypeEnum newObject = new IfcActionRequestTypeEnum();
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
		return "IfcActionRequestTypeEnum";
	}

	public String getStepParameter(boolean typeAssignmentRequired) {
		if (typeAssignmentRequired) {
			// PHONE gives IFCACTIONREQUESTTYPEENUM(.PHONE.) or .PHONE.; an unset value throws
			// NullPointerException here, unlike in toString.
			return "IFCACTIONREQUESTTYPEENUM(." + value.toString() + ".)";
		} else {
			return "." + value.toString() + ".";
		}
	}

}
