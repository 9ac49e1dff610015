/*
 * Wraps one IfcBeamTypeEnum_internal constant as a STEP attribute value and writes it in the
 * dotted enumeration form, with or without its type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

@SuppressWarnings("serial")
public class IfcBeamTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcBeamTypeEnum_internal {
		BEAM,JOIST,HOLLOWCORE,LINTEL,SPANDREL,T_BEAM,USERDEFINED,NOTDEFINED
	}
	
	public IfcBeamTypeEnum_internal value;
	
	public IfcBeamTypeEnum() {
		super();
	}
	
	public IfcBeamTypeEnum(IfcBeamTypeEnum_internal value) {
		super();
		this.value = value;
	}
	
	public IfcBeamTypeEnum(String value) {
		super();
		setValue(value);
	}
	
	public IfcBeamTypeEnum_internal getValue() {
		return value;
	}
	
	public void setValue(Object value) {
		this.value = (IfcBeamTypeEnum_internal)value;
	}
	
	public void setValue(String stepParameter) {
		// valueOf needs the exact constant name, such as "T_BEAM"; any other text throws
		// IllegalArgumentException, and null throws NullPointerException.
		this.value = IfcBeamTypeEnum_internal.valueOf(stepParameter);
	}
	
	public Object clone() {
		IfcBeamTypeEnum c = new IfcBeamTypeEnum();
		// value has the enum type, not String, so this calls setValue(Object), and the copy shares
		// the same constant.
		c.setValue(value);
		return c;
	}
	
	public String getStepLine() {
		return null;
	}
	
	public String toString() {
		if (value == null) return "null";
		return value.toString();
	}
	
	public String getClassName() {
		return "IfcBeamTypeEnum";
	}
	
 
	/**
	 * BEAM gives ".BEAM.", or "IFCBEAMTYPEENUM(.BEAM.)" when typeRequest is true. The value must
	 * be set first, since a null value throws NullPointerException below.
	 */
	public String getStepParameter(boolean typeRequest) {
		String param = "";
			if (typeRequest) {
			param = getClassName().toUpperCase() + "(.";
		} else {
			param = ".";
		}
		param += value.toString();
		param += ".";
			if (typeRequest) {
			param += ")";
		}
		return param;
	}
	
}
