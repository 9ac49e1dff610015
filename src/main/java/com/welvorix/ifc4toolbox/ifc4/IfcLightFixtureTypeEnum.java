/*
 * Wraps one of the five light fixture type constants as a STEP enumeration value that can be
 * cloned and written in the dotted STEP form. The value can be set from the constant itself, from
 * an Object that is cast to it, or from its exact name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcLightFixtureTypeEnum extends ENUM implements RootInterface, TypeInterface
{
    
    public enum IfcLightFixtureTypeEnum_internal
    {POINTSOURCE,DIRECTIONSOURCE,SECURITYLIGHTING,USERDEFINED,NOTDEFINED};
    public IfcLightFixtureTypeEnum_internal value;
    
    public IfcLightFixtureTypeEnum()
    {}
    
    public IfcLightFixtureTypeEnum( IfcLightFixtureTypeEnum_internal value )
    {
        this.value = value;
    }
    
    public IfcLightFixtureTypeEnum( String valueName )
    {
        setValue( valueName );
    }
    
    public IfcLightFixtureTypeEnum_internal getValue()
    {
        return value;
    }
    
    /**
     * Any argument that is not an IfcLightFixtureTypeEnum_internal throws ClassCastException, and
     * null leaves the value unset.
     */
    public void setValue( Object value )
    {
        this.value = (IfcLightFixtureTypeEnum_internal)value;
    }
    
    public void setValue( String valueName )
    {
        // Names must match a constant exactly and are case-sensitive; an unknown name throws
        // IllegalArgumentException and null throws NullPointerException.
        this.value = IfcLightFixtureTypeEnum_internal.valueOf( valueName );
    }
    
    public Object clone()
    {
        IfcLightFixtureTypeEnum clone = new IfcLightFixtureTypeEnum();
        clone.setValue( value );
        return clone;
    }
    
    public String getStepLine()
    {
        return null;
    }
    
    public String toString()
    {
        if (value == null)
        {
            return "null";
        }
        return value.toString();
    }
    
    public String getClassName()
    {
        return "IfcLightFixtureTypeEnum";
    }
    
    /**
     * value must be set first. POINTSOURCE gives ".POINTSOURCE.", or
     * "IFCLIGHTFIXTURETYPEENUM(.POINTSOURCE.)" when the value is part of a complex entity.
     */
    public String getStepParameter( boolean isComplexEntity )
    {
        if (isComplexEntity)
        {
            return "IFCLIGHTFIXTURETYPEENUM(." + value.toString() + ".)";
        }
        return "." + value.toString() + ".";
    }
}
