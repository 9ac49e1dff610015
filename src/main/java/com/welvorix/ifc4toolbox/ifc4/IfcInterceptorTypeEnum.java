/*
 * Wraps one constant from a fixed set of interceptor kinds so it can be read from, and written
 * back as, a STEP enumeration token. A string is turned into a constant by exact name match, and
 * getStepParameter writes the name between dots, adding the type name around it when typed output
 * is asked for.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcInterceptorTypeEnum extends ENUM implements RootInterface, TypeInterface {
	
	public static enum IfcInterceptorTypeEnum_internal {
		CYCLONIC,
		GREASE,
		OIL,
		PETROL,
		USERDEFINED,
		NOTDEFINED
	}
	
	public IfcInterceptorTypeEnum_internal value;
	
	public IfcInterceptorTypeEnum() {
	}
	
	public IfcInterceptorTypeEnum(IfcInterceptorTypeEnum_internal value) {
		this.value = value;
	}
	
	public IfcInterceptorTypeEnum(String stepParameter) {
		setValue(stepParameter);
	}
	
	public IfcInterceptorTypeEnum_internal getValue() {
		return value;
	}
	
	public void setValue(Object value) {
		this.value = (IfcInterceptorTypeEnum_internal) value;
	}
	
	public void setValue(String stepParameter) {
		// valueOf needs the bare constant name, e.g. "GREASE"; a dotted or lower-case string
		// throws IllegalArgumentException, and null throws NullPointerException.
		this.value = IfcInterceptorTypeEnum_internal.valueOf(stepParameter);
	}
	
	public Object clone() {
		IfcInterceptorTypeEnum clone = new IfcInterceptorTypeEnum();
		clone.setValue(this.value);
		return clone;
	}
	
	public String getStepLine() {
		// Returns null because an enumeration value has no instance line of its own and is written
		// only inline through getStepParameter.
		return null;
	}
	
	public String toString() {
		
		if(value == null) {
			return "null";
		}
		
		return value.toString();
	}
	
	public String getClassName() {
		return "IfcInterceptorTypeEnum";
	}
	
	public String getStepParameter(boolean typed) {
		
		if(typed) {
			// With value OIL, typed gives "IFCINTERCEPTORTYPEENUM(.OIL.)" and untyped gives
			// ".OIL."; unlike toString, a null value throws NullPointerException here.
			return new StringBuilder("IFCINTERCEPTORTYPEENUM(.").append(value.toString()).append(".)").toString();
		}
		else {
			return new StringBuilder(".").append(value.toString()).append(".").toString();
		}
	}
}
