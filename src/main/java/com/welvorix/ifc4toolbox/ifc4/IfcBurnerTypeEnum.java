/*
 * Wraps a single burner-type constant, or null, as a STEP enumeration value. It can be built from
 * a constant or from its exact name, copied, and written either bare or wrapped in its type name.
 * toString prints "null" for an unset value, but getStepParameter needs a value to be set first.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;

/**
  *Enumeration defining the burner configurations.
  *ENUMERATION OF
  *                          (USERDEFINED,
  *                           NOTDEFINED) 
  */
@SuppressWarnings("serial")
public class IfcBurnerTypeEnum extends ENUM implements RootInterface, com.welvorix.step.core.TypeInterface 
{
	public static enum IfcBurnerTypeEnum_internal {USERDEFINED, NOTDEFINED};

	public IfcBurnerTypeEnum_internal value;

	public IfcBurnerTypeEnum()
	{
		super();
	}
	
	public IfcBurnerTypeEnum(IfcBurnerTypeEnum_internal value)
	{
		super();
		this.value = value;
	}


	public IfcBurnerTypeEnum(String value) 
	{
		super();
		setValue(value);
	}
	public IfcBurnerTypeEnum_internal getValue() 
	{
		return value;
	}

	public void setValue(Object value) 
	{
		// The cast lets through a null or an IfcBurnerTypeEnum_internal constant; any other object
		// throws ClassCastException.
		this.value = (IfcBurnerTypeEnum_internal) value;
	}

	public void setValue(String value) 
	{
		// valueOf matches names exactly and is case-sensitive. Only "USERDEFINED" and "NOTDEFINED"
		// are accepted; any other string throws IllegalArgumentException.
		this.value = IfcBurnerTypeEnum_internal.valueOf(value);
	}	

	public Object clone() 
	{
		IfcBurnerTypeEnum temp = new IfcBurnerTypeEnum();
		// this.value is declared as IfcBurnerTypeEnum_internal, so this call resolves to
		// setValue(Object), not the String overload. The enum constant itself is shared.
		temp.setValue(this.value);
		return temp;
	}

	public String getStepLine() 
	{
		return null;
	}
	
	public String toString()
	{
		if(this.value==null) return "null";
		return this.value.toString();
	}
	
	public String getClassName()
	{
		return "IfcBurnerTypeEnum";
	}
	
	

	@Override
	public String getStepParameter(boolean typedParameter) 
	{
		// With USERDEFINED, the typed form is "IFCBURNERTYPEENUM(.USERDEFINED.)" and the untyped
		// form is ".USERDEFINED.".
		if(typedParameter)
			return "IFCBURNERTYPEENUM(.".concat(this.value.toString()).concat(".)");
		else
			return ".".concat(this.value.toString()).concat(".");
	}
}
