/*
 * Wraps one of two enumeration constants for a PredefinedType attribute and renders it in STEP
 * enumeration syntax. The owning entity writes it inline as a parameter rather than as its own
 * line.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcPerformanceHistoryTypeEnum extends ENUM implements RootInterface, TypeInterface
{
	public enum IfcPerformanceHistoryTypeEnum_internal
	{
		USERDEFINED,
		NOTDEFINED,
	}

	public IfcPerformanceHistoryTypeEnum_internal value;

	public IfcPerformanceHistoryTypeEnum() { }

	public IfcPerformanceHistoryTypeEnum( IfcPerformanceHistoryTypeEnum_internal _value )
	{
		value = _value;
	}

	public IfcPerformanceHistoryTypeEnum( String constantName )
	{
		setValue(constantName);
	}

	public IfcPerformanceHistoryTypeEnum_internal getValue() {return value;}
	public void setValue(Object _value) {value = (IfcPerformanceHistoryTypeEnum_internal)_value;}
	/**
	 * valueOf throws IllegalArgumentException for any name other than USERDEFINED or NOTDEFINED.
	 */
	public void setValue(String constantName) {value = IfcPerformanceHistoryTypeEnum_internal.valueOf(constantName);}

	public Object clone()
	{
		IfcPerformanceHistoryTypeEnum clone = new IfcPerformanceHistoryTypeEnum();

		clone.setValue(value);

		return (Object)clone;
	}

	/**
	 * Returns null because the value is written inline by its owner rather than as its own entity
	 * line.
	 */
	public String getStepLine() { return null; }

	public String toString()
	{
		if (value == null)
			return "null";
		else
			return value.toString();
	}

	public String getClassName() { return "IfcPerformanceHistoryTypeEnum"; }

	public String getStepParameter(boolean typedParameter)
	{
		// value must be set first; USERDEFINED gives
		// "IFCPERFORMANCEHISTORYTYPEENUM(.USERDEFINED.)" when typed and ".USERDEFINED." otherwise.
		if (typedParameter)
			return "IFCPERFORMANCEHISTORYTYPEENUM(." + value.toString() + ".)";
		else
			return "." + value.toString() + ".";
	}

}
