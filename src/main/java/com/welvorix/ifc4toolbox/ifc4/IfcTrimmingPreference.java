/*
 * Wraps one of three trimming-preference constants as a STEP enumeration value, set from the enum
 * or its exact name and written out as a dotted token.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcTrimmingPreference extends ENUM implements RootInterface, TypeInterface {
	public static enum IfcTrimmingPreference_internal {
		CARTESIAN,
		PARAMETER,
		UNSPECIFIED ;
	}
	public IfcTrimmingPreference_internal value;


	public IfcTrimmingPreference() {
	}

	public IfcTrimmingPreference(IfcTrimmingPreference_internal val) {
		value = val;
	}

	public IfcTrimmingPreference(String val) {
		setValue(val);
	}

	@Override
	public IfcTrimmingPreference_internal getValue() {
		return value;
	}


	/**
	 * Only an IfcTrimmingPreference_internal or null fits here; any other object throws
	 * ClassCastException.
	 */
	public void setValue(Object val) {
		value = (IfcTrimmingPreference_internal) val;
	}

	public void setValue(String val) {
		// valueOf needs the exact constant name, such as "CARTESIAN"; other text throws
		// IllegalArgumentException.
		value = IfcTrimmingPreference_internal.valueOf(val);
	}


	@Override
	public Object clone() {
		IfcTrimmingPreference result = new IfcTrimmingPreference();
		// value has the enum's static type, so this call resolves to setValue(Object), not the
		// String overload.
		result.setValue(value);
		return result;
	}


	public String getStepLine() {
		return null;
	}


	@Override
	public String toString() {
		if(value == null) return "null";
		else return value.toString();
	}


	public String getClassName() {
		return "IfcTrimmingPreference";
	}


	/**
	 * Needs a non-null value; PARAMETER gives ".PARAMETER.", or
	 * "IFCTRIMMINGPREFERENCE(.PARAMETER.)" with the type name.
	 */
	@Override
	public String getStepParameter(boolean withTypeName) {
		String result = "";
		if(withTypeName) {
			result = "IFCTRIMMINGPREFERENCE(";
			result = result + "." + value.toString() + "." + ")";
		}
		else {
			result += "." + value.toString() + ".";
		}
		return result;
	}
}
