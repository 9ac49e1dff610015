/*
 * Wraps one of four constant names as a STEP enumeration value that is written inline inside
 * another entity's line and has no numbered line of its own.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcLightDistributionCurveEnum extends ENUM implements RootInterface, TypeInterface
{
	public enum IfcLightDistributionCurveEnum_internal
	{
		TYPE_A, TYPE_B, TYPE_C, NOTDEFINED;
	};

	/**
	 * Public and null until set; getStepParameter needs it to be non-null.
	 */
	public IfcLightDistributionCurveEnum_internal value;

	public IfcLightDistributionCurveEnum()
	{

	}

	public IfcLightDistributionCurveEnum(IfcLightDistributionCurveEnum_internal value)
	{
		this.value = value;
	}

	public IfcLightDistributionCurveEnum(String value)
	{
		setValue(value);
	}

	public IfcLightDistributionCurveEnum_internal getValue()
	{
		return value;
	}

	public void setValue(Object value)
	{
		this.value = (IfcLightDistributionCurveEnum_internal)value;
	}

	public void setValue(String value)
	{
		// Enum.valueOf needs the exact constant name, such as TYPE_A, and throws
		// IllegalArgumentException for any other text.
		this.value = IfcLightDistributionCurveEnum_internal.valueOf(value);
	}

	public Object clone()
	{
		IfcLightDistributionCurveEnum clone = new IfcLightDistributionCurveEnum();
		// this.value has the enum type, so the Object overload is chosen rather than the String
		// one.
		clone.setValue(this.value);
		return clone;
	}

	public String getStepLine()
	{
		// Returns null because an enumeration value has no numbered line of its own.
		return null;
	}

	public String toString()
	{
		if(value == null)
			return "null";
		return value.toString();
	}

	public String getClassName()
	{
		return "IfcLightDistributionCurveEnum";
	}

	@Override
	public String getStepParameter(boolean withName)
	{
		String attributeStep = "";
		// For TYPE_B, false gives .TYPE_B. and true gives IFCLIGHTDISTRIBUTIONCURVEENUM(.TYPE_B.);
		// a null value throws NullPointerException.
		if(withName == false)
			return attributeStep + "." + value.toString() + ".";
		else
			return attributeStep + "IFCLIGHTDISTRIBUTIONCURVEENUM(." + value.toString() + ".)";
	}
};
