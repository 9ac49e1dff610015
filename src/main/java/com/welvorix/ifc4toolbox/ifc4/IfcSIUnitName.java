/*
 * Holds one SI unit name from a fixed set and writes it as a STEP enumeration literal between
 * dots, with the IFCSIUNITNAME keyword wrapper when asked. It has no STEP line of its own, so
 * getStepLine returns null.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcSIUnitName extends ENUM implements RootInterface, TypeInterface 
{

    /**
     * The constant names are the exact tokens written between dots and accepted by
     * setValue(String), so renaming a constant changes both the output and the accepted input.
     */
    public static enum IfcSIUnitName_internal 
    {
        AMPERE, 
        BECQUEREL, 
        CANDELA, 
        COULOMB, 
        CUBIC_METRE, 
        DEGREE_CELSIUS, 
        FARAD, 
        GRAM, 
        GRAY, 
        HENRY, 
        HERTZ, 
        JOULE, 
        KELVIN, 
        LUMEN, 
        LUX, 
        METRE, 
        MOLE, 
        NEWTON, 
        OHM, 
        PASCAL, 
        RADIAN, 
        SECOND, 
        SIEMENS, 
        SIEVERT, 
        SQUARE_METRE, 
        STERADIAN, 
        TESLA, 
        VOLT, 
        WATT, 
        WEBER
    }

    public IfcSIUnitName_internal value;

    public IfcSIUnitName() {}

    public IfcSIUnitName(IfcSIUnitName_internal value) 
    {
        this.value = value;
    }

    public IfcSIUnitName(String value) 
    {
        setValue(value);
    }

    public IfcSIUnitName_internal getValue() 
    {
        return value;
    }

    public void setValue(Object object) 
    {
        // This overload is chosen when the static argument type is Object, so a String passed as
        // Object throws ClassCastException instead of being parsed.
        this.value = (IfcSIUnitName_internal) object;
    }

    public void setValue(String value) 
    {
        // The name must match exactly, for example "CUBIC_METRE". A different case or spelling
        // throws IllegalArgumentException.
        this.value = IfcSIUnitName_internal.valueOf(value);
    }

    public Object clone() 
    {
        IfcSIUnitName clone = new IfcSIUnitName();
        clone.setValue(value);
        return clone;
    }

    public String getStepLine() 
    {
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
        return "IfcSIUnitName";
    }

    public String getStepParameter(boolean writeKeyword) 
    {
        // CUBIC_METRE gives ".CUBIC_METRE." or "IFCSIUNITNAME(.CUBIC_METRE.)". A null value throws
        // NullPointerException, whereas toString returns "null".
        if ( writeKeyword ) return "IFCSIUNITNAME(." + value.toString() + ".)";
        return ("." + value.toString() + ".");
    }
}
