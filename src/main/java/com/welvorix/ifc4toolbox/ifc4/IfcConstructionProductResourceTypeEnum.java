/*
 * Wraps one of four constant values and writes it in STEP enumeration form. The String constructor
 * and setValue(String) parse a constant name, and getStepParameter returns the value bare between
 * dots or, when embedded, inside the type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcConstructionProductResourceTypeEnum extends ENUM implements RootInterface, TypeInterface
{
	public static enum IfcConstructionProductResourceTypeEnum_internal
	{
		ASSEMBLY,
		FORMWORK,
		USERDEFINED,
		NOTDEFINED,
	}
	public IfcConstructionProductResourceTypeEnum_internal value;

	// non void constructor
	public IfcConstructionProductResourceTypeEnum(IfcConstructionProductResourceTypeEnum_internal value)
	{
		super();
		this.value = value;
	}

	// non void constructor
	public IfcConstructionProductResourceTypeEnum(String value)
	{
		super();
		this.setValue(value);
	}

	// void constructor
	public IfcConstructionProductResourceTypeEnum()
	{
		super();
	}

	public IfcConstructionProductResourceTypeEnum_internal getValue()
	{
		return this.value;
	}

	public void setValue(Object value)
	{
		// Throws ClassCastException for anything but the inner enum; clone reaches this overload
		// because the inner enum is not a String.
		this.value = (IfcConstructionProductResourceTypeEnum_internal)value;
	}

	public void setValue(String value)
	{
		// valueOf is case-sensitive: FORMWORK parses, formwork throws IllegalArgumentException,
		// and null throws NullPointerException.
		this.value = IfcConstructionProductResourceTypeEnum_internal.valueOf(value);
	}

	public Object clone()
	{
		IfcConstructionProductResourceTypeEnum copy1 = new IfcConstructionProductResourceTypeEnum();
		copy1.setValue(this.value);
		return copy1;
	}

	/**
	* Returns a String representation of this object according to STEP
	*
	*/
	public String getStepLine()
	{
		// Returns null because the value has no STEP line of its own and is only written inline.
		return null;
	}

	public String toString()
	{
		if(this.value == null)
		{
			return "null";
		}
		return this.value.toString();
	}

	public String getClassName()
	{
		return "IfcConstructionProductResourceTypeEnum";
	}

	public String getStepParameter(boolean embedded)
	{
		if (embedded)
		{
			String stepParameter = "";
			stepParameter += "IFCCONSTRUCTIONPRODUCTRESOURCETYPEENUM";
			stepParameter += "(";
			stepParameter += ".";
			// Needs value to be set, since a null value throws NullPointerException here; FORMWORK
			// gives IFCCONSTRUCTIONPRODUCTRESOURCETYPEENUM(.FORMWORK.) when embedded and
			// .FORMWORK. otherwise.
			stepParameter += this.value.toString();
			stepParameter += ".";
			stepParameter += ")";
			return stepParameter;
		}
		else
		{
			String stepParameter = "";
			stepParameter += ".";
			stepParameter += this.value.toString();
			stepParameter += ".";
			return stepParameter;
		}
	}

}
