/*
 * Wraps one of eight filter kinds as a STEP enumeration value, which is written inline in the
 * owning entity's line.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcFilterTypeEnum extends ENUM implements RootInterface, TypeInterface
 {

 	public enum IfcFilterTypeEnum_internal   {
 		AIRPARTICLEFILTER,
 		COMPRESSEDAIRFILTER,
 		ODORFILTER,
 		OILFILTER,
 		STRAINER,
 		WATERFILTER,
 		USERDEFINED,
 		NOTDEFINED
 	}

 	public IfcFilterTypeEnum_internal value;

    public IfcFilterTypeEnum()
    {
    }
    
    public IfcFilterTypeEnum(IfcFilterTypeEnum_internal value )
    {
        this.value = value;
    }
    
    public IfcFilterTypeEnum(String valueName )
    {
        this.setValue(valueName);
    }
    
    public IfcFilterTypeEnum_internal getValue()
    {
        return value;
    }
    
	public void setValue(Object value)
	{
		// Throws ClassCastException for anything but an IfcFilterTypeEnum_internal; clone reaches
		// this overload because its argument is not a String.
		this.value = (IfcFilterTypeEnum_internal) value;
	}
	
	public void setValue(String value)
	{
		// The name must match a constant exactly, for example "STRAINER"; an unknown name throws
		// IllegalArgumentException.
		this.value = IfcFilterTypeEnum_internal.valueOf(value);
	}

    public Object clone()
    {
        IfcFilterTypeEnum copy;
        copy = new IfcFilterTypeEnum();
        copy.setValue(value);
        return copy;
    }

    public String getStepLine()
    {
        return null;
    }

	public String toString()
    {
    	if(value == null) return "null";
        return value.toString();
    }

	public String getClassName()
	{
		return "IfcFilterTypeEnum";
    }

    /**
     * Needs a non-null value; STRAINER gives "IFCFILTERTYPEENUM(.STRAINER.)" when typed and
     * ".STRAINER." otherwise.
     */
    public String getStepParameter(boolean typedParameter)
    {
        if(typedParameter)
        {
            return "IFCFILTERTYPEENUM(."+value.toString()+".)";
        }
        else
        {
            return (".")+value.toString()+(".");
        }
    }
}
