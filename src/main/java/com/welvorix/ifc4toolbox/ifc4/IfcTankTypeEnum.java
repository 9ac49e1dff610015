/*
 * Holds one tank-type constant and renders it for STEP exchange. The constructors and both
 * setValue overloads store the constant, and toString and getStepParameter read it back, while
 * getStepLine returns null.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcTankTypeEnum extends ENUM implements RootInterface, TypeInterface
{
	public IfcTankTypeEnum_internal value;

	public enum IfcTankTypeEnum_internal {BASIN, BREAKPRESSURE, EXPANSION, FEEDANDEXPANSION, PRESSUREVESSEL, STORAGE, VESSEL, USERDEFINED, NOTDEFINED};

	public IfcTankTypeEnum()
	{
	}

	public IfcTankTypeEnum(IfcTankTypeEnum_internal newValue)
	{
		this.value = newValue;
	}

	public IfcTankTypeEnum(String newValue)
	{
		setValue(newValue);
	}

	public IfcTankTypeEnum_internal getValue()
	{
		return value;
	}

	public void setValue(Object newValue)
	{
		// A null argument is stored as is, and any object that is not a constant of the internal
		// enum throws ClassCastException.
		value = (IfcTankTypeEnum_internal) newValue;
	}

	public void setValue(String newValue)
	{
		// The name must match a constant exactly, case included: "STORAGE" maps to STORAGE, while
		// "storage" throws IllegalArgumentException.
		value = Enum.valueOf(IfcTankTypeEnum_internal.class, newValue);
	}

	public Object clone()
	{
		IfcTankTypeEnum clone = new IfcTankTypeEnum();
		clone.setValue(this.value);
		return clone;
	}

	public String getStepLine()
	{
		return null;
	}

	public String toString()
	{
		if(value == null)
			return "null";
		else
			return value.toString();
	}

	public String getClassName()
	{
		return "IfcTankTypeEnum";
	}

	public String getStepParameter(boolean embedded)
	{
		if(embedded)
			return ("IFCTANKTYPEENUM(" + "." + value.toString() + "."  + ")");
		else
		return ("." + value.toString() + "."); 
	}
}
