/*
 * Holds one of three tube bundle type constants, or null, and writes it in STEP text. A constant
 * can be set directly, by cast from an Object, or by parsing its exact constant name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcTubeBundleTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcTubeBundleTypeEnum_internal {
		FINNED,
		USERDEFINED,
		NOTDEFINED,
	}
	
	public IfcTubeBundleTypeEnum_internal value = null;
	
	public IfcTubeBundleTypeEnum() {
		
	}
	
	public IfcTubeBundleTypeEnum(IfcTubeBundleTypeEnum_internal value) {
		this.value = value;
	}
	
	public IfcTubeBundleTypeEnum(String value) {
		setValue(value);
	}
	
	public IfcTubeBundleTypeEnum_internal getValue() {
		return value;
	}
	
	public void setValue(Object value) {
		// Throws ClassCastException unless the argument is an IfcTubeBundleTypeEnum_internal or
		// null.
		this.value = (IfcTubeBundleTypeEnum_internal)value;
	}
	
	public void setValue(String value) {
		// valueOf needs an exact, case-sensitive name such as "FINNED" and throws
		// IllegalArgumentException for any other text.
		this.value = IfcTubeBundleTypeEnum_internal.valueOf(value);
	}
	
	public Object clone() {
		IfcTubeBundleTypeEnum clone = new IfcTubeBundleTypeEnum();
		clone.setValue(this.value);
		return clone;
	}
	
	public String getStepLine() {
		return null;
	}
	
	public String toString() {
		if (value == null) return "null";
		else return value.toString();
	}
	
	public String getClassName() {
		return "IfcTubeBundleTypeEnum";
	}
	
	/**
	 * The value must be set before this call. For FINNED, embedded output is
	 * "IFCTUBEBUNDLETYPEENUM(.FINNED.)"; otherwise it is ".FINNED.".
	 */
	public String getStepParameter(boolean embedded) {
		if (embedded) {
			return "IFCTUBEBUNDLETYPEENUM(." + value.toString() + ".)";
		} else {
			return "." + value.toString() + ".";
		}
	}
}
