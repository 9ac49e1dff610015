/*
 * Wraps one constant of the inner enum as a STEP value. It is built from a constant or from the
 * constant's exact name, and getStepParameter writes it inline inside an entity's line, either
 * bare or wrapped in the type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcSubContractResourceTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcSubContractResourceTypeEnum_internal {
		PURCHASE, WORK, USERDEFINED, NOTDEFINED
	}

	public IfcSubContractResourceTypeEnum_internal value;

	public IfcSubContractResourceTypeEnum() {
	}

	public IfcSubContractResourceTypeEnum(IfcSubContractResourceTypeEnum_internal newValue) {
		value = newValue;
	}

	public IfcSubContractResourceTypeEnum(String newValue) {
		setValue(newValue);
	}

	public IfcSubContractResourceTypeEnum_internal getValue() {
		return value;
	}

	/**
	 * Overload resolution picks the String version only for an argument whose static type is
	 * String, so a String passed as Object reaches this cast and throws ClassCastException; null
	 * clears the value.
	 */
	public void setValue(Object newValue) {
		value = (IfcSubContractResourceTypeEnum_internal) newValue;
	}

	/**
	 * valueOf is case-sensitive. An unknown name throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public void setValue(String newValue) {
		value = IfcSubContractResourceTypeEnum_internal.valueOf(newValue);
	}

	/**
	 * The copy holds the same enum constant, which cannot change.
	 */
	public Object clone() {
		IfcSubContractResourceTypeEnum newObject = new IfcSubContractResourceTypeEnum();
		newObject.setValue(value);
		return newObject;
	}

	/**
	 * Returns null because an enumeration value has no numbered line of its own.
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
		return "IfcSubContractResourceTypeEnum";
	}

	/**
	 * The constant is written between dots, e.g. .PURCHASE. or
	 * IFCSUBCONTRACTRESOURCETYPEENUM(.PURCHASE.). A null value throws NullPointerException.
	 */
	public String getStepParameter(boolean typeAssignmentRequired) {
		if (typeAssignmentRequired) {
			return "IFCSUBCONTRACTRESOURCETYPEENUM(." + value.toString() + ".)";
		} else {
			return "." + value.toString() + ".";
		}
	}

}
