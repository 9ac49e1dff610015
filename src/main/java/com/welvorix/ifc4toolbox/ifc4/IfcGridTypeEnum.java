/*
 * Holds one grid-type constant in the public field value and writes it as a STEP enumeration
 * parameter. Text input is parsed by constant name.
 */
package com.welvorix.ifc4toolbox.ifc4;

public class IfcGridTypeEnum extends com.welvorix.step.core.ENUM implements com.welvorix.step.core.RootInterface, com.welvorix.step.core.TypeInterface {
	public static enum IfcGridTypeEnum_internal {RECTANGULAR, RADIAL, TRIANGULAR, IRREGULAR, USERDEFINED, NOTDEFINED};
	
	public IfcGridTypeEnum_internal value;
	
	public IfcGridTypeEnum() {}
	
	public IfcGridTypeEnum(IfcGridTypeEnum_internal bvalue) {
		value = bvalue;
	}
	
	public IfcGridTypeEnum(String sv) {
		setValue(sv);
	}
	
	public IfcGridTypeEnum_internal getValue() {
		return value;
	}
	
	public void setValue(Object v) {
		value= (IfcGridTypeEnum_internal) v;
	}
	
	public void setValue(String v) {
		// valueOf needs the exact upper-case constant name, so "radial" or an unknown name throws
		// IllegalArgumentException.
		value = IfcGridTypeEnum_internal.valueOf(v);
	}
	
	public Object clone() {
		IfcGridTypeEnum copy = new IfcGridTypeEnum();
		// value is typed as the inner enum, so this call picks setValue(Object), and a null value
		// copies without error.
		copy.setValue(value);
		return copy;
	}
	
	/**
	Always returns null; an enumeration value has no STEP line of its own.
	*/
	public String getStepLine() {
		return null;
	}
	
	public String toString() {
		if(value == null) return "null";
		return value.toString();
	}
	
	public String getClassName() {
		return "IfcGridTypeEnum";
	}
	
	public String getStepParameter(boolean typedParameter) {
		// RADIAL gives "IFCGRIDTYPEENUM(.RADIAL.)" typed and ".RADIAL." untyped. A null value
		// throws NullPointerException here, unlike toString.
		if(typedParameter) return "IFCGRIDTYPEENUM(." + value.toString() + ".)";
		return "." + value.toString() + ".";
	}
}
