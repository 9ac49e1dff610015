/*
 * Wraps one IfcBuildingElementPartTypeEnum_internal constant and writes it as a STEP enumeration,
 * such as '.INSULATION.', or as 'IFCBUILDINGELEMENTPARTTYPEENUM(.INSULATION.)' when typed.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * Class for Enumeration IfcBuildingElementPartTypeEnum.
 */
public class IfcBuildingElementPartTypeEnum extends ENUM implements RootInterface, TypeInterface
{
	public IfcBuildingElementPartTypeEnum() {}
	public IfcBuildingElementPartTypeEnum(IfcBuildingElementPartTypeEnum_internal value)
	{
		this.value = value;
	}
	public IfcBuildingElementPartTypeEnum(String value)
	{
		setValue(value);
	}

	public static enum IfcBuildingElementPartTypeEnum_internal {
		INSULATION, PRECASTPANEL, USERDEFINED, NOTDEFINED
	}

	public IfcBuildingElementPartTypeEnum_internal getValue()
	{
		return value;
	}

	public void setValue(Object value)
	{
		this.value = (IfcBuildingElementPartTypeEnum_internal)value;
	}

	public void setValue(String value)
	{
		// Needs the exact constant name, such as 'PRECASTPANEL'; any other string throws
		// IllegalArgumentException.
		this.value = Enum.valueOf(IfcBuildingElementPartTypeEnum_internal.class, value);
	}

	public Object clone()
	{
		IfcBuildingElementPartTypeEnum select = new IfcBuildingElementPartTypeEnum();
		// value has the internal enum type, so this call resolves to setValue(Object), not
		// setValue(String).
		select.setValue(value);
		return select;
	}
	public String getStepLine()
	{
		return null;
	}
	public String toString()
	{
		if( value == null)
		{
			return("null");
		}
		return value.toString();
	}

	public String getClassName()
	{
		return "IfcBuildingElementPartTypeEnum";
	}

	public String getStepParameter(boolean typedParameter)
	{
		if(typedParameter)
		{
			// value must be set first; if it is null, this throws NullPointerException.
			return "IFCBUILDINGELEMENTPARTTYPEENUM(." + value.toString()+".)";
		}

		return "." + value.toString()+".";
	}

	public IfcBuildingElementPartTypeEnum_internal value;
}
