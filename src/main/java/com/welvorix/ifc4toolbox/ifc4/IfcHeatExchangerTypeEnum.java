/*
 * Wraps one of four heat exchanger type constants for STEP output. The value is set from an
 * internal constant or from its exact name. getStepParameter writes it as ".NAME." or, when
 * embedded, inside IFCHEATEXCHANGERTYPEENUM(...).
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcHeatExchangerTypeEnum extends ENUM
						implements RootInterface,TypeInterface
{
	public static enum IfcHeatExchangerTypeEnum_internal
	{
		PLATE,
		SHELLANDTUBE,
		USERDEFINED,
		NOTDEFINED
	}

	public IfcHeatExchangerTypeEnum_internal value;

	public IfcHeatExchangerTypeEnum()
	{
	}

	public IfcHeatExchangerTypeEnum(IfcHeatExchangerTypeEnum_internal newValue)
	{
		this.value = newValue;
	}

	public IfcHeatExchangerTypeEnum(String newValue)
	{
		this.setValue(newValue);
	}

	public IfcHeatExchangerTypeEnum_internal getValue()
	{
		return value;
	}

	/**
	 * clone reaches this overload because its argument's static type is the internal enum. A
	 * String passed as Object throws ClassCastException here.
	 */
	public void setValue(Object newValue)
	{
		this.value = (IfcHeatExchangerTypeEnum_internal)newValue;
	}

	/**
	 * valueOf is case-sensitive: "plate" throws IllegalArgumentException, and null throws
	 * NullPointerException.
	 */
	public void setValue(String newValue)
	{
		this.value = IfcHeatExchangerTypeEnum_internal.valueOf(newValue);
	}
	
	public Object clone()
	{
		IfcHeatExchangerTypeEnum newObject = new IfcHeatExchangerTypeEnum();
		newObject.setValue(this.value);
		return newObject;
	}

	public
	String getStepLine() { return null; };

	public String toString()
	{
		if (value == null)
			return "null";
		return value.toString();
	}
	public String getClassName(){
		return "IfcHeatExchangerTypeEnum";
	}
	/**
	 * With value PLATE this gives ".PLATE." or "IFCHEATEXCHANGERTYPEENUM(.PLATE.)". A null value
	 * throws NullPointerException.
	 */
	public String getStepParameter(boolean embedded) {
		String stepline;
		if (embedded)
			stepline = "IFCHEATEXCHANGERTYPEENUM(." + value.toString() + ".)";
		else
			stepline =  ".".concat(value.toString() + ".");
		return stepline;
	}
}
