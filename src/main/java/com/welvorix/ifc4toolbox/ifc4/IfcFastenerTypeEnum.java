/*
 * Holds one of five fastener kinds for STEP output: the value is set directly, by cast, or by its
 * exact constant name, and getStepParameter writes it as .NAME. or, when isTarget is true, inside
 * IFCFASTENERTYPEENUM(...).
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcFastenerTypeEnum extends ENUM implements RootInterface, TypeInterface {
	public static enum IfcFastenerTypeEnum_internal {
		GLUE,
		MORTAR,
		WELD,
		USERDEFINED,
		NOTDEFINED
	}
	
	public IfcFastenerTypeEnum_internal value;
	
	public IfcFastenerTypeEnum() {
		
	}	
			
	public IfcFastenerTypeEnum(IfcFastenerTypeEnum_internal a_value) {
		value = a_value;
	}
		
	public IfcFastenerTypeEnum(String v) {
		setValue(v);
	}
	
	public IfcFastenerTypeEnum_internal getValue() {
		return value;
	}
	
	public void setValue(Object v) {
		value = (IfcFastenerTypeEnum_internal)v;
	}
	
	public void setValue(String v) {
		// valueOf needs the exact upper-case constant name, so "weld" throws
		// IllegalArgumentException and null throws NullPointerException.
		value = IfcFastenerTypeEnum_internal.valueOf(v);
	}
	
	@Override
	public Object clone() {
		IfcFastenerTypeEnum f = new IfcFastenerTypeEnum();
		f.setValue(value);
		
		return f;
	}
	
	public String getStepLine() {
		return null;
	}
	
	@Override
	public String toString() {
		if (value == null) return "null";
		else return value.toString();
	}
	
	public String getClassName() {
		return "IfcFastenerTypeEnum";
	}
	
	@Override
	public String getStepParameter(boolean isTarget) {
		if (isTarget == false) {
		// For WELD this gives ".WELD."; a null value throws NullPointerException.
		return ".".concat(value.toString()).concat(".");
		} else {
		return ("IFCFASTENERTYPEENUM" + "(" + ".").concat(value.toString()).concat(".)");
		}
	}
}
