/*
 * Wraps one of four solar device kinds so it can serve as an IFC attribute value and be written as
 * a STEP enumeration literal, either bare or wrapped in its type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcSolarDeviceTypeEnum extends ENUM implements
	RootInterface, 
	TypeInterface
{	
	/**
	 * Null after the no-argument constructor; toString then returns "null", while getStepParameter
	 * needs a value set.
	 */
	public IfcSolarDeviceTypeEnum_internal value;

	public static enum IfcSolarDeviceTypeEnum_internal
	{
	
		SOLARCOLLECTOR,
		SOLARPANEL,
		USERDEFINED,
		NOTDEFINED
	}
	
	public IfcSolarDeviceTypeEnum()
	{
		super();
		value=null;
	}
	public IfcSolarDeviceTypeEnum(IfcSolarDeviceTypeEnum_internal arg)
	{
		super();
		value=arg;
	}

	public IfcSolarDeviceTypeEnum(String arg)
	{
		super();
		setValue(arg);
	}
		
	public IfcSolarDeviceTypeEnum_internal getValue()
	{
		return value;
	}
	
	public void setValue(Object arg)
	{
		value=(IfcSolarDeviceTypeEnum_internal)arg;
	}
	
	public void setValue(String arg)
	{
		// valueOf needs the exact, case-sensitive constant name such as "SOLARPANEL"; any other
		// string throws IllegalArgumentException.
		value=IfcSolarDeviceTypeEnum_internal.valueOf(arg);
	}
	
	public Object clone()
	{
		IfcSolarDeviceTypeEnum enumObject= new IfcSolarDeviceTypeEnum();
		// Enum constants are singletons, so the copy can share the same constant.
		enumObject.setValue(value);
		return enumObject;
	}
	
	public String getStepLine()
	{
		return null;
	}

	public String toString()
	{
		if(value==null) return "null";
		return value.toString();
	}

	public String getClassName()
	{
		return "IfcSolarDeviceTypeEnum";
	}
	
	/**
	 * For SOLARPANEL, the typed form is "IFCSOLARDEVICETYPEENUM(.SOLARPANEL.)" and the untyped
	 * form is ".SOLARPANEL.".
	 */
	public String getStepParameter(boolean typedparameter)
	{
		// ENUM value
		if(typedparameter)
		{
			return "IFCSOLARDEVICETYPEENUM(."+value.toString() + ".)";		
		}
		else
		{
			return "."+value.toString() + ".";
		}		
	}

}
