/*
 * Wraps one analysis theory type constant as a STEP type value. It can be set from a constant or
 * its exact name, cloned, and written inline as a dotted parameter, optionally inside its type
 * name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcAnalysisTheoryTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcAnalysisTheoryTypeEnum_internal {
		FIRST_ORDER_THEORY, SECOND_ORDER_THEORY, THIRD_ORDER_THEORY, FULL_NONLINEAR_THEORY, USERDEFINED,
		NOTDEFINED
	}

	/**
	 * Null until set; toString then returns "null" and getStepParameter throws.
	 */
	public IfcAnalysisTheoryTypeEnum_internal value;

	public IfcAnalysisTheoryTypeEnum() {
	}

	public IfcAnalysisTheoryTypeEnum(IfcAnalysisTheoryTypeEnum_internal newValue) {
		value = newValue;
	}

	public IfcAnalysisTheoryTypeEnum(String newValue) {
		// Delegates to setValue(String), so a wrong name fails during construction.
		setValue(newValue);
	}

	public IfcAnalysisTheoryTypeEnum_internal getValue() {
		return value;
	}

	public void setValue(Object newValue) {
		// A non-constant argument throws ClassCastException; null clears the value.
		value = (IfcAnalysisTheoryTypeEnum_internal) newValue;
	}

	/**
	 * valueOf is case-sensitive. An unknown name throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public void setValue(String newValue) {
		value = IfcAnalysisTheoryTypeEnum_internal.valueOf(newValue);
	}

	public Object clone() {
		IfcAnalysisTheoryTypeEnum newObject = new IfcAnalysisTheoryTypeEnum();
		// setValue(Object) is chosen for the enum-typed field, so the copy shares the same
		// constant.
		newObject.setValue(value);
		return newObject;
	}

	public String getStepLine() {
		// Null because the value is always written inside the owning entity's line.
		return null;
	}

	public String toString() {
		if (value == null) {
			return "null";
		} else {
			// Gives the bare name, e.g. FIRST_ORDER_THEORY; getStepParameter adds the dots.
			return value.toString();
		}
	}

	public String getClassName() {
		return "IfcAnalysisTheoryTypeEnum";
	}

	/**
	 * The constant is written between dots, e.g. .FIRST_ORDER_THEORY. or
	 * IFCANALYSISTHEORYTYPEENUM(.FIRST_ORDER_THEORY.). A null value throws NullPointerException.
	 */
	public String getStepParameter(boolean typeAssignmentRequired) {
		if (typeAssignmentRequired) {
			return "IFCANALYSISTHEORYTYPEENUM(." + value.toString() + ".)";
		} else {
			return "." + value.toString() + ".";
		}
	}

}
