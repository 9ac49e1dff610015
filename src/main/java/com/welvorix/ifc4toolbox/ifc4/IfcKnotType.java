/*
 * Wraps one of four knot-kind constants so it can be held in a model as a typed value and written
 * as a STEP enumeration parameter. The constructors and setters fill the public value field, and
 * getStepParameter formats it.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcKnotType extends ENUM implements RootInterface, TypeInterface {

	public enum IfcKnotType_internal {
		UNIFORM_KNOTS, QUASI_UNIFORM_KNOTS, PIECEWISE_BEZIER_KNOTS, UNSPECIFIED
	}

	public IfcKnotType_internal value;

	public IfcKnotType() {
	}

	public IfcKnotType(IfcKnotType_internal newValue) {
		value = newValue;
	}

	public IfcKnotType(String newValue) {
		setValue(newValue);
	}

	public IfcKnotType_internal getValue() {
		return value;
	}

	public void setValue(Object newValue) {
		// The cast is checked at run time, so a String passed through an Object-typed reference
		// lands here and throws ClassCastException instead of being parsed. Null is stored as
		// unset.
		value = (IfcKnotType_internal) newValue;
	}

	/**
	 * valueOf is case-sensitive. An unknown name throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public void setValue(String newValue) {
		value = IfcKnotType_internal.valueOf(newValue);
	}

	public Object clone() {
		// Enum constants are singletons, so the copy refers to the same constant; an unset value
		// stays null in the copy.
		IfcKnotType newObject = new IfcKnotType();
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
		return "IfcKnotType";
	}

	/**
	 * The constant is written between dots, e.g. .UNIFORM_KNOTS. or IFCKNOTTYPE(.UNIFORM_KNOTS.). A
	 * null value throws NullPointerException.
	 */
	public String getStepParameter(boolean typeAssignmentRequired) {
		if (typeAssignmentRequired) {
			return "IFCKNOTTYPE(." + value.toString() + ".)";
		} else {
			return "." + value.toString() + ".";
		}
	}

}
