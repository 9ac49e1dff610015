/*
 * Wraps one of eleven window operation constants, set from a constant, from an Object cast to the
 * inner enum, or from its exact name. It writes the constant as a STEP enumeration parameter,
 * either bare or wrapped in its type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcWindowStyleOperationEnum extends ENUM implements RootInterface, TypeInterface
{

	public static enum IfcWindowStyleOperationEnum_internal {SINGLE_PANEL,DOUBLE_PANEL_VERTICAL,DOUBLE_PANEL_HORIZONTAL,TRIPLE_PANEL_VERTICAL,TRIPLE_PANEL_BOTTOM,TRIPLE_PANEL_TOP,TRIPLE_PANEL_LEFT,TRIPLE_PANEL_RIGHT,TRIPLE_PANEL_HORIZONTAL,USERDEFINED,NOTDEFINED}


	public IfcWindowStyleOperationEnum_internal value;

	public IfcWindowStyleOperationEnum()
	{
	}

	public IfcWindowStyleOperationEnum(IfcWindowStyleOperationEnum_internal value)
	{
		this.value = value;
	}

	public IfcWindowStyleOperationEnum(String value)
	{
		setValue(value);
	}

	@Override
	public IfcWindowStyleOperationEnum_internal getValue()
	{
		return this.value;
	}

	public void setValue(Object value)
	{
		this.value = (IfcWindowStyleOperationEnum_internal)value;
	}

	public void setValue(String value)
	{
		// valueOf needs the exact constant name: an unknown name throws IllegalArgumentException
		// and a null name throws NullPointerException.
		this.value = IfcWindowStyleOperationEnum_internal.valueOf(value);
	}

	@Override
	public Object clone()
	{
		IfcWindowStyleOperationEnum x = new IfcWindowStyleOperationEnum();
		x.setValue(this.value);
		return x;
	}

	public String getStepLine()
	{
		return null;
	}

	@Override
	public String getStepParameter(boolean typedParameter)
	{
		if (typedParameter)
		{
			// For SINGLE_PANEL, the typed form is "IFCWINDOWSTYLEOPERATIONENUM(.SINGLE_PANEL.)"
			// and the plain form is ".SINGLE_PANEL.". With a null value, either form throws
			// NullPointerException.
			return "IFCWINDOWSTYLEOPERATIONENUM(." + this.value.toString() + ".)";
		}
		return "." + value.toString() + ".";
	}

	@Override
	public String toString()
	{
		// Unlike getStepParameter, this method accepts an unset value and returns the text "null".
		if (this.value == null)
		{
			return "null";
		}
		return this.value.toString();
	}

	public String getClassName()
	{
		return "IfcWindowStyleOperationEnum";
	}

}
