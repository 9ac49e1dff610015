/*
 * Holds one of six cable-carrier segment kinds, or null, and writes it as a STEP enumeration
 * value: .NAME. normally, or wrapped as IFCCABLECARRIERSEGMENTTYPEENUM(.NAME.) inside a select
 * list.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcCableCarrierSegmentTypeEnum extends ENUM implements RootInterface, TypeInterface
{
	public IfcCableCarrierSegmentTypeEnum_internal value;

	public enum IfcCableCarrierSegmentTypeEnum_internal
	{
		CABLELADDERSEGMENT, CABLETRAYSEGMENT, CABLETRUNKINGSEGMENT, CONDUITSEGMENT, USERDEFINED, NOTDEFINED 
	}

	public IfcCableCarrierSegmentTypeEnum()
	{}

	public IfcCableCarrierSegmentTypeEnum(IfcCableCarrierSegmentTypeEnum_internal value)
	{
		this.value = value;
	}

	public IfcCableCarrierSegmentTypeEnum(String valName)
	{
		setValue(valName);
	}

	public IfcCableCarrierSegmentTypeEnum_internal getValue()
	{
		return value;
	}

	public void setValue(Object value)
	{
		// Throws ClassCastException for anything but an internal constant; null is accepted.
		this.value = (IfcCableCarrierSegmentTypeEnum_internal)value;
	}

	public void setValue(String valName)
	{
		// valueOf needs the exact constant name, such as CONDUITSEGMENT; any other text throws
		// IllegalArgumentException, and null throws NullPointerException.
		this.value = IfcCableCarrierSegmentTypeEnum_internal.valueOf(valName);
	}

	public Object clone()
	{
		IfcCableCarrierSegmentTypeEnum result = new IfcCableCarrierSegmentTypeEnum();

		result.setValue(value);
		return result;
	}

	public String getStepLine()
	{
		return null;
	}

	public String toString()
	{
		if (value == null)
			return "null";
		return value.toString();
	}

	public String getClassName()
	{
		return "IfcCableCarrierSegmentTypeEnum";
	}

	public String getStepParameter(boolean isInSelectList)
	{
		// A null value throws NullPointerException here, although toString prints it as null.
		if (isInSelectList)
			return "IFCCABLECARRIERSEGMENTTYPEENUM(." +
				value.toString() +  ".)";
		else
			return "." + value.toString() +  ".";
	}	
}
