/*
 * Holds one slab type taken from a fixed set of six constants, in a mutable wrapper that can be
 * printed as a STEP parameter. The value is set through a constructor or one of the two setValue
 * overloads, and is read back through getValue, toString or getStepParameter.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcSlabTypeEnum extends ENUM implements RootInterface, TypeInterface
    {
    public IfcSlabTypeEnum_internal value;
    
    public IfcSlabTypeEnum()
        {
        }
    
    public IfcSlabTypeEnum(IfcSlabTypeEnum_internal value)
        {
        this.value=value;
        }
    
    public IfcSlabTypeEnum(String value)
        {
        setValue(value);
        }
    
    public enum IfcSlabTypeEnum_internal {FLOOR,ROOF,LANDING,BASESLAB,USERDEFINED,NOTDEFINED}
    
    @Override
    public IfcSlabTypeEnum_internal getValue()
        {
        return value;
        }
    
    public void setValue(Object value)
        {
        // The cast throws ClassCastException for anything that is not an IfcSlabTypeEnum_internal,
        // and a null argument clears the value.
        this.value=(IfcSlabTypeEnum_internal)value;
        }
    
    public void setValue(String value)
        {
        // valueOf needs the exact constant name, so "ROOF" works but "roof" or ".ROOF." throws
        // IllegalArgumentException.
        this.value=IfcSlabTypeEnum_internal.valueOf(value);
        }
    
    @Override
    public Object clone()
        {
        IfcSlabTypeEnum e=new IfcSlabTypeEnum();
        // Because value's static type is the inner enum, this call resolves to the Object
        // overload, and the copy shares the same constant.
        e.setValue(value);
        return e;
        }
    
    public String getStepLine()
        {
        // Enumeration values have no step line of their own.
        return null;
        }
    
    @Override
    public String toString()
        {
        if(value==null)
            return "null";
        return value.toString();
        }
    
    public String getClassName()
        {
        return "IfcSlabTypeEnum";
        }
    
    @Override
    public String getStepParameter(boolean typed)
        {
        // With value ROOF, typed gives IFCSLABTYPEENUM(.ROOF.) and untyped gives .ROOF. Unlike
        // toString, this method expects value to be set.
        if(typed)
            return "IFCSLABTYPEENUM(."+value.toString()+".)";
        else
            return ("."+value.toString()+".");
        }
    }
