/*
 * Holds one task-duration constant (elapsed time, work time or not defined) and renders it for
 * STEP exchange. The constructors and setValue store it, and toString and getStepParameter read
 * it.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcTaskDurationEnum extends ENUM implements RootInterface, TypeInterface
{
	public IfcTaskDurationEnum_internal value;

	public enum IfcTaskDurationEnum_internal {ELAPSEDTIME, WORKTIME, NOTDEFINED};

	public IfcTaskDurationEnum()
	{
	}

	public IfcTaskDurationEnum(IfcTaskDurationEnum_internal newValue)
	{
		this.value = newValue;
	}

	public IfcTaskDurationEnum(String newValue)
	{
		setValue(newValue);
	}

	public IfcTaskDurationEnum_internal getValue()
	{
		return value;
	}

	public void setValue(Object newValue)
	{
		value = (IfcTaskDurationEnum_internal) newValue;
	}

	public void setValue(String newValue)
	{
		value = Enum.valueOf(IfcTaskDurationEnum_internal.class, newValue);
	}

	public Object clone()
	{
		IfcTaskDurationEnum clone = new IfcTaskDurationEnum();
		// Enum constants are singletons, so the copy refers to the same constant and needs no
		// deeper copy.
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
		return "IfcTaskDurationEnum";
	}

	public String getStepParameter(boolean embedded)
	{
		// With WORKTIME, embedded gives "IFCTASKDURATIONENUM(.WORKTIME.)" and plain gives
		// ".WORKTIME."; a null value throws NullPointerException here.
		if(embedded)
			return ("IFCTASKDURATIONENUM(" + "." + value.toString() + "."  + ")");
		else
		return ("." + value.toString() + "."); 
	}
}
