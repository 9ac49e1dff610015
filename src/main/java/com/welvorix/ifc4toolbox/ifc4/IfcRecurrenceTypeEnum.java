/*
 * Wraps one of eight recurrence kinds as a STEP enumeration value. The value can be set from the
 * nested enum, an untyped Object or its exact constant name, and is written as .NAME. or, when
 * linked, as IFCRECURRENCETYPEENUM(.NAME.).
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcRecurrenceTypeEnum extends ENUM implements RootInterface, TypeInterface
{
public static enum IfcRecurrenceTypeEnum_internal {DAILY, WEEKLY, MONTHLY_BY_DAY_OF_MONTH, MONTHLY_BY_POSITION, BY_DAY_COUNT, BY_WEEKDAY_COUNT, YEARLY_BY_DAY_OF_MONTH, YEARLY_BY_POSITION
};

	public IfcRecurrenceTypeEnum_internal value;

	public IfcRecurrenceTypeEnum()
	{
	}


	public IfcRecurrenceTypeEnum( IfcRecurrenceTypeEnum_internal value )
	{
		this.value = value;
	}

	public IfcRecurrenceTypeEnum(String value)
	{
		setValue(value);
	}

	public IfcRecurrenceTypeEnum_internal getValue()
	{
		return this.value;
	}

	/**
	 * Throws ClassCastException for anything other than an IfcRecurrenceTypeEnum_internal; null is
	 * accepted.
	 */
	public void setValue(Object value)
	{
		this.value = (IfcRecurrenceTypeEnum_internal)value;
	}

	public void setValue(String value)
	{
		// valueOf is case-sensitive and throws IllegalArgumentException for an unknown name such
		// as "weekly".
		this.value = IfcRecurrenceTypeEnum_internal.valueOf(value);
	}

	public Object clone()
	{
		IfcRecurrenceTypeEnum _o = new IfcRecurrenceTypeEnum();
		_o.setValue(this.value);
		return _o;
	}

	public String getStepLine()
	{
		return null;
	}

	public String toString()
	{
		if (this.value == null) return "null";
		return this.value.toString();
	}

	public String getClassName()
	{
		return "IfcRecurrenceTypeEnum";
	}

	/**
	 * Throws NullPointerException while value is unset. For WEEKLY it returns .WEEKLY., or
	 * IFCRECURRENCETYPEENUM(.WEEKLY.) when linked.
	 */
	public String getStepParameter(boolean isLinkedParameter)
	{
		if (isLinkedParameter)
			return "IFCRECURRENCETYPEENUM(" + "." + this.value.toString() + ".)";
		else
			return "." + this.value.toString() + ".";
	}
}
