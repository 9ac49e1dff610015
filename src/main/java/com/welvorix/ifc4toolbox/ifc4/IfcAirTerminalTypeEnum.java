/*
 * Wraps one constant of the inner enum as a STEP enumeration value. It is built from a constant or
 * from its exact name, and is written as .NAME. or, in the typed form, as
 * IFCAIRTERMINALTYPEENUM(.NAME.).
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcAirTerminalTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public IfcAirTerminalTypeEnum_internal value;
	
	public enum IfcAirTerminalTypeEnum_internal
	{
		DIFFUSER,
		GRILLE,
		LOUVRE,
		REGISTER,
		USERDEFINED,
		NOTDEFINED
	}
	
	public IfcAirTerminalTypeEnum() 
	{
		super();
	}
	
	public IfcAirTerminalTypeEnum(IfcAirTerminalTypeEnum_internal inData) 
	{
		value = inData;
	}
	
	public IfcAirTerminalTypeEnum(String inData) {
		setValue(inData);
	}
	
	public IfcAirTerminalTypeEnum_internal getValue() {
		return value;
	}
	
	public void setValue(Object inValue) {
		value = (IfcAirTerminalTypeEnum_internal)inValue;
	}
	
	public void setValue(String inValue) {
		// valueOf is case-sensitive and throws IllegalArgumentException for a name that matches no
		// constant.
		value = IfcAirTerminalTypeEnum_internal.valueOf(inValue);
	}
	
	public Object clone() {
		IfcAirTerminalTypeEnum inInstance = new IfcAirTerminalTypeEnum();
		inInstance.setValue(this.value);
		return inInstance;
	}

	public String getStepLine() {
		return null;
	}
	
	public String toString() {
		return value==null ? "null" : value.toString();
	}
	
	public String getClassName() { 
		return "IfcAirTerminalTypeEnum"; 
	}

	/**
	 * Example: GRILLE gives .GRILLE., or IFCAIRTERMINALTYPEENUM(.GRILLE.) when the flag is set; a
	 * null value throws NullPointerException.
	 */
	public String getStepParameter(boolean islocalParam) {
		if(islocalParam)
			return "IFCAIRTERMINALTYPEENUM(."+value.toString()+".)";
		else
			return "."+value.toString()+".";
	}
}
