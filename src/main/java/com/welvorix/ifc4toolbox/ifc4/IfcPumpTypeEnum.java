/*
 * Wraps one value of the pump type enumeration, which can be set from the internal enum, from an
 * object or from its exact constant name. getStepParameter writes the value as a STEP enumeration
 * literal, either typed or bare.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcPumpTypeEnum extends ENUM implements RootInterface, TypeInterface{

	public IfcPumpTypeEnum_internal value;

	//constructors
	public IfcPumpTypeEnum(IfcPumpTypeEnum_internal value){
		this.value = value;
	}

	public IfcPumpTypeEnum(String value){
		setValue(value);
	}

	public IfcPumpTypeEnum(){
	}

	public enum IfcPumpTypeEnum_internal{
	CIRCULATOR,
	ENDSUCTION,
	SPLITCASE,
	SUBMERSIBLEPUMP,
	SUMPPUMP,
	VERTICALINLINE,
	VERTICALTURBINE,
	USERDEFINED,
	NOTDEFINED}

	public IfcPumpTypeEnum_internal getValue(){
		return value;
	}

	public void setValue(Object enumImpl){
		value = (IfcPumpTypeEnum_internal)enumImpl;
	}

	public void setValue(String enumString){
		// valueOf is case-sensitive, so an unknown name such as "circulator" throws
		// IllegalArgumentException, and a null string throws NullPointerException.
		value = IfcPumpTypeEnum_internal.valueOf(enumString);
	}

	public Object clone(){
		IfcPumpTypeEnum ifcPumpTypeEnum = new IfcPumpTypeEnum();

		ifcPumpTypeEnum.setValue(value);

		return ifcPumpTypeEnum;
	}

	public String getStepLine(){
		return null;

	}

	public String toString(){
		if (value == null) return "null";
		return value.toString();
	}

	public String getClassName(){
		return "IfcPumpTypeEnum";
	}

	public String getStepParameter(boolean isListMember){
		// For SUMPPUMP, true gives "IFCPUMPTYPEENUM(.SUMPPUMP.)" and false gives ".SUMPPUMP.".
		if(isListMember)
			return "IFCPUMPTYPEENUM(." + value.toString() + ".)";
		else
			return "." + value.toString() + ".";
	}
}
