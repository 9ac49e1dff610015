/*
 * Wraps one of two coordinate-kind constants as a STEP type value. It can be built from a
 * constant, from the constant's exact name, or left empty. It reaches an entity line only through
 * getStepParameter, since getStepLine gives no line of its own.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcGlobalOrLocalEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcGlobalOrLocalEnum_internal {
		GLOBAL_COORDS, LOCAL_COORDS
	}

	public IfcGlobalOrLocalEnum_internal value;

	public IfcGlobalOrLocalEnum() {
	}

	public IfcGlobalOrLocalEnum(IfcGlobalOrLocalEnum_internal newValue) {
		value = newValue;
	}

	/**
	 * The argument is a String, so the setValue(String) overload is chosen and the name is parsed
	 * with valueOf rather than cast.
	 */
	public IfcGlobalOrLocalEnum(String newValue) {
		setValue(newValue);
	}

	public IfcGlobalOrLocalEnum_internal getValue() {
		return value;
	}

	public void setValue(Object newValue) {
		// Any argument that is not an IfcGlobalOrLocalEnum_internal throws ClassCastException,
		// while null simply leaves the value unset.
		value = (IfcGlobalOrLocalEnum_internal) newValue;
	}

	/**
	 * valueOf is case-sensitive. An unknown name throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public void setValue(String newValue) {
		value = IfcGlobalOrLocalEnum_internal.valueOf(newValue);
	}

	public Object clone() {
		IfcGlobalOrLocalEnum newObject = new IfcGlobalOrLocalEnum();
		// value is typed as the inner enum, so this calls setValue(Object), and the copy holds the
		// very same constant.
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
		return "IfcGlobalOrLocalEnum";
	}

	/**
	 * The constant is written between dots, e.g. .GLOBAL_COORDS. or
	 * IFCGLOBALORLOCALENUM(.GLOBAL_COORDS.). A null value throws NullPointerException.
	 */
	public String getStepParameter(boolean typeAssignmentRequired) {
		if (typeAssignmentRequired) {
			return "IFCGLOBALORLOCALENUM(." + value.toString() + ".)";
		} else {
			return "." + value.toString() + ".";
		}
	}

}
