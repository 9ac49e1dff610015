/*
 * Holds an occupant type as one IfcOccupantTypeEnum_internal constant, set from the constant or
 * its exact name, and writes it in STEP form between dots.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcOccupantTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcOccupantTypeEnum_internal {
		ASSIGNEE, ASSIGNOR, LESSEE, LESSOR, LETTINGAGENT, OWNER, TENANT, USERDEFINED, NOTDEFINED
	}

	public IfcOccupantTypeEnum_internal value;

	public IfcOccupantTypeEnum() {
	}

	public IfcOccupantTypeEnum(IfcOccupantTypeEnum_internal newValue) {
		value = newValue;
	}

	public IfcOccupantTypeEnum(String newValue) {
		setValue(newValue);
	}

	public IfcOccupantTypeEnum_internal getValue() {
		return value;
	}

	/**
	 * Overloading picks this for anything not statically a String, so a String passed as Object
	 * fails the cast with ClassCastException; null is accepted.
	 */
	public void setValue(Object newValue) {
		value = (IfcOccupantTypeEnum_internal) newValue;
	}

	/**
	 * valueOf is case-sensitive. An unknown name throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public void setValue(String newValue) {
		value = IfcOccupantTypeEnum_internal.valueOf(newValue);
	}

	public Object clone() {
		IfcOccupantTypeEnum newObject = new IfcOccupantTypeEnum();
		// The clone shares the constant, which needs no copying since enum constants are
		// immutable.
		newObject.setValue(value);
		return newObject;
	}

	public String getStepLine() {
		// Returns null, so the value must be written through getStepParameter.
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
		return "IfcOccupantTypeEnum";
	}

	/**
	 * The constant is written between dots, e.g. .ASSIGNEE. or IFCOCCUPANTTYPEENUM(.ASSIGNEE.). A null
	 * value throws NullPointerException.
	 */
	public String getStepParameter(boolean typeAssignmentRequired) {
		if (typeAssignmentRequired) {
			return "IFCOCCUPANTTYPEENUM(." + value.toString() + ".)";
		} else {
			return "." + value.toString() + ".";
		}
	}

}
