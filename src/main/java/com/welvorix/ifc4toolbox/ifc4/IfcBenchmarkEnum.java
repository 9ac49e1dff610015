/*
 * Wraps one IfcBenchmarkEnum_internal comparison constant as a STEP attribute value and writes it
 * in the dotted enumeration form, optionally inside its type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

@SuppressWarnings("serial")
public class IfcBenchmarkEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcBenchmarkEnum_internal {
		GREATERTHAN,GREATERTHANOREQUALTO,LESSTHAN,LESSTHANOREQUALTO,EQUALTO,NOTEQUALTO,INCLUDES,NOTINCLUDES,INCLUDEDIN,NOTINCLUDEDIN
	}
	
	public IfcBenchmarkEnum_internal value;
	
	public IfcBenchmarkEnum() {
		super();
	}
	
	public IfcBenchmarkEnum(IfcBenchmarkEnum_internal value) {
		super();
		this.value = value;
	}
	
	public IfcBenchmarkEnum(String value) {
		super();
		setValue(value);
	}
	
	public IfcBenchmarkEnum_internal getValue() {
		return value;
	}
	
	public void setValue(Object value) {
		this.value = (IfcBenchmarkEnum_internal)value;
	}
	
	public void setValue(String stepParameter) {
		// Used by the String constructor; valueOf resolves only exact constant names, so text such
		// as "greaterthan" throws IllegalArgumentException and null throws NullPointerException.
		this.value = IfcBenchmarkEnum_internal.valueOf(stepParameter);
	}
	
	public Object clone() {
		IfcBenchmarkEnum c = new IfcBenchmarkEnum();
		// Calls setValue(Object) because value is not a String; the copy holds the same constant.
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
		return "IfcBenchmarkEnum";
	}
	
 
	/**
	 * GREATERTHAN gives ".GREATERTHAN.", or "IFCBENCHMARKENUM(.GREATERTHAN.)" when typeRequest is
	 * true; a null value throws NullPointerException.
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
