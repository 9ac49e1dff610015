/*
 * Wraps one of five event-type constants for STEP output. getStepParameter writes ".NAME." for a
 * plain attribute value, and "IFCEVENTTYPEENUM(.NAME.)" when the flag asks for the typed form.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

// ENUMERATION

public class IfcEventTypeEnum extends ENUM implements RootInterface, TypeInterface {
	
	public enum IfcEventTypeEnum_internal {
		STARTEVENT,
		ENDEVENT,
		INTERMEDIATEEVENT,
		USERDEFINED,
		NOTDEFINED
	}
	
	public IfcEventTypeEnum_internal value;
	
	public IfcEventTypeEnum() {}
	
	public IfcEventTypeEnum(IfcEventTypeEnum_internal v) {
		value = v;
	}
	
	public IfcEventTypeEnum(String v) {
		setValue(v);
	}
	
	@Override
	public IfcEventTypeEnum_internal getValue() {
		return value;
	}
	
	public void setValue(Object v) {
		value = (IfcEventTypeEnum_internal)v;
	}
	
	public void setValue(String v) {
		// valueOf is case-sensitive: an unknown name throws IllegalArgumentException and null
		// throws NullPointerException.
		value = IfcEventTypeEnum_internal.valueOf(v);
	}
	
	@Override
	public Object clone() {
		IfcEventTypeEnum copy = new IfcEventTypeEnum();
		// value has the internal enum type, so this resolves to the setValue(Object) overload.
		copy.setValue(value);
		return copy;
	}
	
	public String getStepLine(){
		return null;
	}
	
	@Override
	public  String getStepParameter(boolean generateEntitySTEP) {
		// value must be set: null throws NullPointerException here, while toString returns "null".
		if(generateEntitySTEP)
			return "IFCEVENTTYPEENUM(." + value.toString() + ".)";
		else
			return "." + value.toString() + ".";
	}
	
	@Override
	public String toString() {
		if(value == null) return "null";
		return value.toString();
	}
	
	public String getClassName() {
		return "IfcEventTypeEnum";
	}
}
