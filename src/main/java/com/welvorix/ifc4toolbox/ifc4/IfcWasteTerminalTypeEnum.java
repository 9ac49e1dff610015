/*
 * Wraps one waste terminal type constant so it can be set from a name or an enum value, copied,
 * and written into a STEP record, either bare or wrapped in its type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcWasteTerminalTypeEnum extends ENUM implements RootInterface, TypeInterface
{
    public enum IfcWasteTerminalTypeEnum_internal
    {
        FLOORTRAP, FLOORWASTE, GULLYSUMP, GULLYTRAP, ROOFDRAIN, WASTEDISPOSALUNIT, WASTETRAP, USERDEFINED, NOTDEFINED;
    }

    public IfcWasteTerminalTypeEnum_internal value;
    
    public IfcWasteTerminalTypeEnum() 
    {
        
    }
    
    public IfcWasteTerminalTypeEnum(IfcWasteTerminalTypeEnum_internal value)
    {
        this.value = value;
    }
    
    public IfcWasteTerminalTypeEnum(String value)
    {
        setValue(value);
    }
    
    public IfcWasteTerminalTypeEnum_internal getValue()
    {
        return value;
    }
    
    public void setValue(Object value)
    {
        this.value = (IfcWasteTerminalTypeEnum_internal) value;
    }
    
    public void setValue(String value)
    {
        // Enum.valueOf needs the exact constant name, so "floortrap" throws
        // IllegalArgumentException and null throws NullPointerException.
        this.value = IfcWasteTerminalTypeEnum_internal.valueOf(value);
    }
    
    public Object clone()
    {
        IfcWasteTerminalTypeEnum newObj = new IfcWasteTerminalTypeEnum();
        // The argument's static type is the inner enum, so this calls setValue(Object); the copy
        // shares the same constant.
        newObj.setValue(this.value);
        return newObj;
    }
    
    public String getStepLine()
    {
	return null;
    }
    
    public String toString()
    {
        if(value == null)
            return "null";
        else
            return value.toString();
    }
    
    public String getClassName()
    {
        return "IfcWasteTerminalTypeEnum";
    }
    
    /**
     * Only for internal use!<br>
     * Returns the name of the object in the step file, specified by the method parameter.
     * @param isArgument true if object is an argument of another object
     * @return the parameter name
     */
    public String getStepParameter(boolean isArgument)
    {
        // With FLOORTRAP, true gives "IFCWASTETERMINALTYPEENUM(.FLOORTRAP.)" and false gives
        // ".FLOORTRAP."; a null value throws NullPointerException.
        if(isArgument)
            return "IFCWASTETERMINALTYPEENUM(." + value.toString() + ".)";
        else
            return "." + value.toString() + ".";
    }
    
}
