/*
 * Enumerated text-path type holding one of LEFT, RIGHT, UP or DOWN, set from an enum constant or
 * from the constant's exact name, and written to STEP as a dotted enumeration value.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcTextPath extends ENUM implements RootInterface, TypeInterface
{
	public IfcTextPath_internal value;

	public IfcTextPath()
	{
	}

	public IfcTextPath(IfcTextPath_internal parameter)
	{
		setValue(parameter);
	}

	public IfcTextPath(String parameter)
	{
		// Overload resolution picks setValue(String), so this constructor parses the name through
		// valueOf.
		setValue(parameter);
	}

	@Override
	public IfcTextPath_internal getValue()
	{
		return this.value;
	}

	public void setValue(Object o)
	{
		this.value = (IfcTextPath_internal) o;
	}

	public void setValue(String stepParameter)
	{
		// valueOf needs the exact constant name, such as "UP"; any other string throws
		// IllegalArgumentException, and null throws NullPointerException.
		this.value = IfcTextPath_internal.valueOf(stepParameter);
	}

	@Override
	public Object clone()
	{
		IfcTextPath copy = new IfcTextPath();
		// Enum constants are unique, so sharing the same constant makes an independent copy.
		copy.setValue(value);

		return copy;
	}

	public String getStepLine()
	{
		return null;
	}

	@Override
	public String toString()
	{
		if (value == null)
		{
			return "null";
		}
		else
		{
			return value.toString();
		}
	}

	public String getClassName()
	{
		return "IfcTextPath";
	}

	@Override
	public String getStepParameter(boolean typed)
	{
		if (typed)
		{
			// UP gives IFCTEXTPATH(.UP.) typed and .UP. untyped; unlike toString, a null value
			// here throws NullPointerException.
			return "IFCTEXTPATH(." + this.value.toString() + ".)";
		}
		else
		{
			return "." + this.value.toString() + ".";
		}
	}

	public enum IfcTextPath_internal
	{
		LEFT, RIGHT, UP, DOWN
	}

}
