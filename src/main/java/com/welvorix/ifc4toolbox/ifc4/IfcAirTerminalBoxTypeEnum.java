package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * step format: IFCAIRTERMINALBOXTYPEENUM
 * 
 * ENUM
 *
 */
public class IfcAirTerminalBoxTypeEnum extends ENUM implements RootInterface, TypeInterface {
	
	/**
	 * possible values
	 *
	 */
	public enum IfcAirTerminalBoxTypeEnum_internal {
		/**
		 * Each constant name is written between dots in STEP, for example ".CONSTANTFLOW.".
		 */
		CONSTANTFLOW, VARIABLEFLOWPRESSUREDEPENDANT, VARIABLEFLOWPRESSUREINDEPENDANT, USERDEFINED, NOTDEFINED, 
	}

	/**
	 * actual value
	 */
	public IfcAirTerminalBoxTypeEnum_internal value;
	
	/**
	 * no arg constructor
	 */
	public IfcAirTerminalBoxTypeEnum() {
		
	}
	
	/**
	 * value constructor
	 * @param value
	 */
	public IfcAirTerminalBoxTypeEnum(IfcAirTerminalBoxTypeEnum_internal value) {
		this.value = value;
	}

	/**
	 * value string constructor
	 * @param value
	 */
	public IfcAirTerminalBoxTypeEnum(String value) {
		setValue(value);
	}
	
	/**
	 * returns value
	 */
	public IfcAirTerminalBoxTypeEnum_internal getValue() {
		return value;
	}
	
	/**
	 * sets value by object
	 */
	public void setValue(Object value) {
		// Any object other than a value of the internal enum or null throws ClassCastException.
		this.value = (IfcAirTerminalBoxTypeEnum_internal)value;
	}
	
	/**
	 * sets value by string
	 * @param value
	 */
	public void setValue(String value) {
		// The match is exact and case-sensitive; an unknown name throws IllegalArgumentException.
		this.value = IfcAirTerminalBoxTypeEnum_internal.valueOf(value);
	}
	
	/**
	 * returns a copy holding the same value
	 * 
	 */
	public Object clone() {
		IfcAirTerminalBoxTypeEnum new_obj = new IfcAirTerminalBoxTypeEnum();
		// The value is an enum constant, so sharing it gives an independent copy.
		new_obj.setValue(value);
		return new_obj;
	}

	/**
	 * no step line does exist
	 */
	public String getStepLine() {
		// Enum values are written inline in their owner's line.
		return null;
	}

	@Override
	public String toString() {
		if(value == null)
			return "null";
		return value.toString();
	}

	public String getClassName() {
		return "IfcAirTerminalBoxTypeEnum";
	}

	@Override
	public String getStepParameter(boolean typedParameter) {
		// The value must be set; a typed parameter reads
		// "IFCAIRTERMINALBOXTYPEENUM(.CONSTANTFLOW.)".
		if(typedParameter)
			return "IFCAIRTERMINALBOXTYPEENUM(." + value.toString() + ".)";
		return "." + value.toString() + ".";
	}
}
