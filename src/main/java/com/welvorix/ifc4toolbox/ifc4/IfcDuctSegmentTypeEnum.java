/*
 * Wraps one of four duct segment kinds for STEP reading and writing. It takes its value either
 * from a Java enum constant or by exact name from a string, and prints it as a dotted enumeration
 * token, optionally prefixed with its type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcDuctSegmentTypeEnum extends ENUM implements RootInterface,TypeInterface {

	public enum IfcDuctSegmentTypeEnum_internal {RIGIDSEGMENT,FLEXIBLESEGMENT,USERDEFINED,NOTDEFINED };
	public IfcDuctSegmentTypeEnum_internal value;

	public IfcDuctSegmentTypeEnum() {
		super();
	}	
	public IfcDuctSegmentTypeEnum(String enumString) {
		super();
		setValue(enumString);
	}	
	public IfcDuctSegmentTypeEnum(IfcDuctSegmentTypeEnum_internal enumObject) {
		super();
		value = enumObject;
	}

	@Override
	public IfcDuctSegmentTypeEnum_internal getValue() {
		return value;
	}

	public void setValue(Object enumObject) {
		// The cast throws ClassCastException for anything other than an
		// IfcDuctSegmentTypeEnum_internal constant; null is accepted and leaves the value unset.
		value = (IfcDuctSegmentTypeEnum_internal) enumObject;
	}

	public void setValue(String s) {
		// valueOf needs the exact upper-case constant name, so "RIGIDSEGMENT" works, while
		// "rigidsegment" or ".RIGIDSEGMENT." throws IllegalArgumentException.
		value = IfcDuctSegmentTypeEnum_internal.valueOf(s);
	}


	@Override
	public Object clone() {
		IfcDuctSegmentTypeEnum cloned = new IfcDuctSegmentTypeEnum();
		cloned.setValue(this.value);
		return cloned;
	}

	public String getStepLine() {
		return null;
	}

	public String getClassName() {
		return "IfcDuctSegmentTypeEnum";
	}

	@Override
	public String getStepParameter(boolean embeddedTypeDef) {
		// With value FLEXIBLESEGMENT, true yields IFCDUCTSEGMENTTYPEENUM(.FLEXIBLESEGMENT.) and
		// false yields .FLEXIBLESEGMENT.
		if (embeddedTypeDef)
			return "IFCDUCTSEGMENTTYPEENUM(." + this.value.toString() + ".)";
		else
			return "." + this.value.toString() + ".";
	}

	@Override
	public String toString() {
		if (value == null) return "null";
		else return value.toString();
	}

}
