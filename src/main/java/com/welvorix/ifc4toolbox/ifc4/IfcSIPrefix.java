/*
 * Holds one SI prefix from a fixed set and writes it as a STEP enumeration literal between dots,
 * with the IFCSIPREFIX keyword wrapper when asked.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcSIPrefix extends ENUM implements RootInterface, TypeInterface 
{

    public static enum IfcSIPrefix_internal 
    {
        EXA, PETA, TERA, GIGA, MEGA, KILO, HECTO, DECA, DECI, CENTI, MILLI, MICRO, NANO, PICO, FEMTO, ATTO
    }

    public IfcSIPrefix_internal value;

    public IfcSIPrefix() {}

    public IfcSIPrefix(IfcSIPrefix_internal value) 
    {
        this.value = value;
    }

    public IfcSIPrefix(String value) 
    {
        setValue(value);
    }

    public IfcSIPrefix_internal getValue() 
    {
        return value;
    }

    public void setValue(Object object) 
    {
        this.value = (IfcSIPrefix_internal) object;
    }

    public void setValue(String value) 
    {
        // valueOf needs the exact constant name, for example "KILO". "kilo" or an unknown name
        // throws IllegalArgumentException, and null throws NullPointerException.
        this.value = IfcSIPrefix_internal.valueOf(value);
    }

    public Object clone() 
    {
        IfcSIPrefix clone = new IfcSIPrefix();
        // The copy holds the same enum constant, which is immutable.
        clone.setValue(value);
        return clone;
    }

    public String getStepLine() 
    {
        // An enumeration has no line of its own and appears only through getStepParameter.
        return null;
    }

    public String toString() {
        if ( value == null ) {
            return "null";
        } else {
            return value.toString();
        }
    }

    public String getClassName() 
    {
        return "IfcSIPrefix";
    }

    public String getStepParameter(boolean writeKeyword) 
    {
        // MILLI gives ".MILLI." or "IFCSIPREFIX(.MILLI.)". A null value throws
        // NullPointerException here, whereas toString returns "null".
        if ( writeKeyword ) return "IFCSIPREFIX(." + value.toString() + ".)";
        return ("." + value.toString() + ".");
    }
}
