/*
 * Wraps one of five change-action constants, which can be set from the constant, an untyped object
 * or its name. It writes the value inline as a STEP enumeration literal, optionally wrapped in the
 * type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcChangeActionEnum extends ENUM implements RootInterface, TypeInterface {

    public enum IfcChangeActionEnum_internal
    {
    	NOCHANGE, MODIFIED, ADDED, DELETED, NOTDEFINED
    }

    public IfcChangeActionEnum_internal value;

    public IfcChangeActionEnum() 
    {
    }

	public IfcChangeActionEnum(IfcChangeActionEnum_internal value)
	{
		this.value = value;
	}
	
	public IfcChangeActionEnum(String value)
	{
		setValue(value);
	}
	
	public IfcChangeActionEnum_internal getValue() 
	{
		return value;
	}
	
    public void setValue(Object inputValue) 
    {
        // Throws ClassCastException for anything other than the internal enum; null is accepted.
        value = (IfcChangeActionEnum_internal)inputValue;
    }
    
	public void setValue(String inputValue) 
	{
		// valueOf needs the exact constant name, such as "ADDED"; any other text throws
		// IllegalArgumentException.
		value = IfcChangeActionEnum_internal.valueOf(inputValue);
	}
	
	public Object clone()
	{
		IfcChangeActionEnum clone = new IfcChangeActionEnum();
		// Resolves to setValue(Object); the enum constant itself is shared with the clone.
		clone.setValue(value);
		return clone;
	}

	public String getStepLine()
	{
	  // Enumeration values have no instance line of their own; they are written inline via
	  // getStepParameter.
	  return null;
	}

	public String toString() 
	{
		if (value==null) return "null";
		return value.toString();
	}

	public String getClassName()
	{
		return "IfcChangeActionEnum";
	}

	public String getStepParameter(boolean typed)
	{
		// MODIFIED gives "IFCCHANGEACTIONENUM(.MODIFIED.)" when typed and ".MODIFIED." otherwise.
		if (typed) return "IFCCHANGEACTIONENUM(."+value.toString()+".)";
		return "."+value.toString()+".";
	}
	
}
