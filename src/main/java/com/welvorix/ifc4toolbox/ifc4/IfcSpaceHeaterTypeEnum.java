/*
 * Wraps one value of a nested four-constant enum, set directly or parsed from its name, and writes
 * it as a STEP enumeration, either bare or wrapped in the type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcSpaceHeaterTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public IfcSpaceHeaterTypeEnum() {
	}

	public IfcSpaceHeaterTypeEnum(IfcSpaceHeaterTypeEnum_internal value) {
		this.value = value;
	}

	public IfcSpaceHeaterTypeEnum(String s) {
		setValue(s);
	}

	public IfcSpaceHeaterTypeEnum_internal getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = (IfcSpaceHeaterTypeEnum_internal) value;
	}

	public void setValue(String value) {
		// valueOf needs the exact constant name: "RADIATOR" works, "radiator" throws
		// IllegalArgumentException.
		this.value = IfcSpaceHeaterTypeEnum_internal.valueOf(value);
	}

	public enum IfcSpaceHeaterTypeEnum_internal {
	CONVECTOR,
	RADIATOR,
	USERDEFINED,
	NOTDEFINED
	}


public Object clone() {
	  IfcSpaceHeaterTypeEnum clone = new IfcSpaceHeaterTypeEnum();
	  clone.setValue(value);
	  return clone;
	}

	public String getStepLine() {
		return null;
	}

	public String toString() {
		if (value==null) return "null"; else return value.toString();
	}

	public String getClassName() {
		return "IfcSpaceHeaterTypeEnum";
	}

	/**
	 * value must be non-null. RADIATOR gives "IFCSPACEHEATERTYPEENUM(.RADIATOR.)" when typed and
	 * ".RADIATOR." otherwise.
	 */
	public String getStepParameter(boolean typedParameter) {
		if (typedParameter) {
			String stepEnum = "IFCSPACEHEATERTYPEENUM(."+value.toString()+".)";
			return stepEnum;		
		} else {
			String stepEnum = "."+value.toString()+".";
			return stepEnum;		
		}
	}

	public IfcSpaceHeaterTypeEnum_internal value;
}
