/*
 * Holds one of six constants as an IFC enumeration value. The value can be set from the Java
 * constant or from its exact name. It is written to STEP as ".NAME.", optionally wrapped in the
 * type name, and has no STEP line of its own.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcElectricDistributionBoardTypeEnum extends ENUM implements RootInterface, TypeInterface
{

	/**
	 * Null after the no-argument constructor until a setter runs; toString then returns "null".
	 */
	public IfcElectricDistributionBoardTypeEnum_internal value;

	public enum IfcElectricDistributionBoardTypeEnum_internal {
		CONSUMERUNIT,DISTRIBUTIONBOARD,MOTORCONTROLCENTRE,SWITCHBOARD,USERDEFINED,NOTDEFINED
	}

	public IfcElectricDistributionBoardTypeEnum(){}

	public IfcElectricDistributionBoardTypeEnum(IfcElectricDistributionBoardTypeEnum_internal val)
	{
		this.value=val;
	}

	public IfcElectricDistributionBoardTypeEnum(String val)
	{
		setValue(val);
	}

	public IfcElectricDistributionBoardTypeEnum_internal getValue() {
		return value;
	}

	/**
	 * clone calls this overload, since a constant is not a String; an argument of any other type
	 * throws ClassCastException.
	 */
	public void setValue(Object arg) {
		this.value = (IfcElectricDistributionBoardTypeEnum_internal)arg;
	}

	/**
	 * The name must match a constant exactly: "SWITCHBOARD" works, "switchboard" throws
	 * IllegalArgumentException, and null throws NullPointerException.
	 */
	public void setValue(String arg) {
		this.value = IfcElectricDistributionBoardTypeEnum_internal.valueOf(arg);
	}

	public Object clone() {
		IfcElectricDistributionBoardTypeEnum clone =new IfcElectricDistributionBoardTypeEnum();
		clone.setValue(this.value);
		return(clone);
	}

	/**
	 * Enumeration values are written inline through getStepParameter, so there is no line to
	 * return.
	 */
	public String getStepLine()
	{
		return null; 
	}

	public String toString()
	{
		if(value==null){
			return "null";
		}
		return value.toString();
	}

	public String getClassName()
	{
		return("IfcElectricDistributionBoardTypeEnum");
	}

	@Override
	public String getStepParameter(boolean typedParameter)
	{

		if (typedParameter)
		{
			// value must be set, or this throws NullPointerException. When typedParameter is true the
			// value is wrapped with its type name, e.g.
			// "IFCELECTRICDISTRIBUTIONBOARDTYPEENUM(.SWITCHBOARD.)". Otherwise it is bare,
			// ".SWITCHBOARD.".
			return "IFCELECTRICDISTRIBUTIONBOARDTYPEENUM(." + this.value.toString() + ".)";
		}
		else
		{
			return "." + this.value.toString() + ".";    	  
		}
	}
}
