/*
 * Wraps one of five permit type constants for STEP output and cloning. The value can be set from
 * the enum constant, from its exact name as a string, or from any object that is such a constant.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcPermitTypeEnum extends ENUM implements RootInterface, TypeInterface
{
    public enum IfcPermitTypeEnum_internal{ACCESS, BUILDING, WORK, USERDEFINED, NOTDEFINED};
    public IfcPermitTypeEnum_internal value;
    
    /**Constructs a new IfcPermitTypeEnum object.**/
    public IfcPermitTypeEnum()
    {
    }
    
    /**Constructs a new IfcPermitTypeEnum object.**/
    public IfcPermitTypeEnum(IfcPermitTypeEnum_internal value)
    {
        this.value = value;
    }
    
    /**Constructs a new IfcPermitTypeEnum object.**/
    public IfcPermitTypeEnum(String value)
    {
        // The name lookup is case-sensitive: 'WORK' works, while 'work' or an unknown name throws
        // IllegalArgumentException.
        this.setValue(value);
    }
    
    /**Retrieves the enum value.**/
    public IfcPermitTypeEnum_internal getValue()
    {
        return value;
    }
    
    /**Sets the enum value.**/
    public void setValue(Object value)
    {
        this.value = (IfcPermitTypeEnum_internal)value;
    }
    
    /**Sets the enum value.**/
    public void setValue(String value)
    {
        this.value = IfcPermitTypeEnum_internal.valueOf(value);
    }
    
    @Override
    public Object clone()
    {
        IfcPermitTypeEnum clone = new IfcPermitTypeEnum();
        // this.value is not a String, so the setValue(Object) overload runs, and a null value is
        // copied as null.
        clone.setValue(this.value);
        return clone;
    }
    
    public String getStepLine()
    {
        // An enum value has no STEP line of its own and is only written inline as a parameter.
        return null;
    }
    
    @Override
    public String toString()
    {
        if(value == null) return "null";
        return value.toString();
    }
    
    public String getClassName()
    {
        return "IfcPermitTypeEnum";
    }
    
    @Override
    public String getStepParameter(boolean ALocal)
    {
        // WORK gives IFCPERMITTYPEENUM(.WORK.) when true and .WORK. when false.
        if(ALocal)
        {
            return "IFCPERMITTYPEENUM(." + value.toString() + ".)";
        }
        else
        {
          return "." + value.toString() + ".";
        }
    }
}
