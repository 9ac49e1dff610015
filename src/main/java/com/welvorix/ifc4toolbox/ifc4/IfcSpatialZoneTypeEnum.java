/*
 * Wraps one of ten enumeration constants as a STEP value and writes it as ".NAME.", or inside the
 * type-name wrapper when embedded. It has no line of its own, so getStepLine returns null and the
 * value appears only as a parameter of an entity.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcSpatialZoneTypeEnum extends ENUM implements RootInterface, TypeInterface
{
    public static enum IfcSpatialZoneTypeEnum_internal 
    { 
        CONSTRUCTION,
        FIRESAFETY,
        LIGHTING,
        OCCUPANCY,
        SECURITY,
        THERMAL,
        TRANSPORT,
        VENTILATION,
        USERDEFINED,
        NOTDEFINED
    }

    /**
     * Null after the no-argument constructor; toString then gives "null", but getStepParameter
     * throws NullPointerException.
     */
    public IfcSpatialZoneTypeEnum_internal value;

    public IfcSpatialZoneTypeEnum() {}

    public IfcSpatialZoneTypeEnum(IfcSpatialZoneTypeEnum_internal value)
    {
        this.value= value;
    }
    
    public IfcSpatialZoneTypeEnum(String type)
    {
        setValue(type);
    }

    public IfcSpatialZoneTypeEnum_internal getValue()
    {
        return value;
    }

    /**
     * Casts without a check, so any object that is not one of the constants throws
     * ClassCastException; clone passes its value through here, and a null value stays null.
     */
    public void setValue(Object value)
    {
        this.value= (IfcSpatialZoneTypeEnum_internal)value;
    }

    public void setValue(String type)
    {
        // The name must match a constant exactly, for example "THERMAL"; any other text throws
        // IllegalArgumentException, and null throws NullPointerException.
        this.value= IfcSpatialZoneTypeEnum_internal.valueOf(type);
    }

    public Object clone()
    {
        IfcSpatialZoneTypeEnum clone= new IfcSpatialZoneTypeEnum();
        clone.setValue(value);
        return clone;
    }

    public String getStepLine()
    {
        return null;
    }

    public String getStepParameter(boolean embedded)
    {
        // With THERMAL, embedded gives "IFCSPATIALZONETYPEENUM(.THERMAL.)", while the plain form
        // is ".THERMAL.".
        if(embedded)
            return "IFCSPATIALZONETYPEENUM(." + value.toString() + ".)";
        return "." + value.toString() + ".";
    }

    public String toString()
    {
        if(value == null)
            return "null";
        return value.toString();
    }

    public String getClassName()
    {
        return "IfcSpatialZoneTypeEnum";
    }
}
