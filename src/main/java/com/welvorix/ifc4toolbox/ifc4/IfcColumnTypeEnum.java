package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * Wraps one IfcColumnTypeEnum_internal constant; value stays null after the empty constructor
 * until a setter runs.
 */
public class IfcColumnTypeEnum extends ENUM implements RootInterface, TypeInterface
{

	public IfcColumnTypeEnum_internal value;

	public static enum IfcColumnTypeEnum_internal
	{
		COLUMN,
		PILASTER,
		USERDEFINED,
		NOTDEFINED,
	};

	/**
	 * The empty constructor.
	 */
	public IfcColumnTypeEnum()
	{}

	/**
	 * This constructor sets the initial value to <code>value</code>.
	 *
	 * @param value an instance of IfcColumnTypeEnum_internal
	 */
	public IfcColumnTypeEnum(IfcColumnTypeEnum_internal value) 
	{
		this.value = value;
	}

	/**
	 * This constructor sets the initial value from the name of an enumeration constant.
	 *
	 * @param value a constant name, e.g. <code>"COLUMN"</code>
	 */
	public IfcColumnTypeEnum(String value) 
	{
		setValue(value);
	}

	/**
	 * @return the current parameter value
	 */
	public IfcColumnTypeEnum_internal getValue() 
	{
		return this.value;
	}

	/**
	 * @param value a new parameter value as IfcColumnTypeEnum_internal
	 */
	public void setValue(Object value) 
	{
		this.value = (IfcColumnTypeEnum_internal) value;
	}

	/**
	 * @param value the name of the new enumeration constant
	 */
	public void setValue(String value) 
	{
		// Enum.valueOf needs the exact, case-sensitive constant name, such as "PILASTER". Any
		// other name throws IllegalArgumentException, and null throws NullPointerException.
		this.value = Enum.valueOf(IfcColumnTypeEnum_internal.class, value);
	}

	public Object clone()
	{
		IfcColumnTypeEnum copy = new IfcColumnTypeEnum();
		// Enum constants are shared instances, so passing the same constant still yields an
		// independent wrapper.
		copy.setValue(this.value);
		return copy;
	}

	public String getStepLine()
	{
		return null;
	}

	public String getStepParameter(boolean embedded)
	{
		// Embedded output carries the type name, e.g. IFCCOLUMNTYPEENUM(.PILASTER.), against plain
		// .PILASTER. value must be non-null here.
		if ( embedded )
		{
			return "IFCCOLUMNTYPEENUM(." + this.value.toString() + ".)";
		}
		else
		{
			return "." + this.value.toString() + ".";
		}
	}

	public String toString()
	{
		if ( this.value == null ) return "null";
		return this.value.toString();
	}

	public String getClassName()
	{
		return "IfcColumnTypeEnum";
	}
}
