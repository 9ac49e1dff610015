package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * Wraps one internal constant. The value stays null after the no-argument constructor until
 * setValue is called.
 */
public class IfcSystemFurnitureElementTypeEnum extends ENUM implements RootInterface, TypeInterface{
    /**
     * Constant names are the exact tokens written between dots and parsed by valueOf. Renaming one
     * changes both file output and parsing.
     */
    public enum IfcSystemFurnitureElementTypeEnum_internal
    {
        PANEL,
        WORKSURFACE,
        USERDEFINED,
        NOTDEFINED
    }

    public IfcSystemFurnitureElementTypeEnum_internal value;

    public IfcSystemFurnitureElementTypeEnum_internal getValue()
    {
        return value;
    }

    public IfcSystemFurnitureElementTypeEnum()
    {
    }

    public IfcSystemFurnitureElementTypeEnum(IfcSystemFurnitureElementTypeEnum_internal x)
    {
        value = x;
    }

    /**
     * Creates an IfcSystemFurnitureElementTypeEnum Object.
     * This Constructor uses the parsed String to create the attribute.
     * 
     */
    public IfcSystemFurnitureElementTypeEnum(String x)
    {
        this.setValue(x);
    }

    public void setValue(Object x)
    {
        // A non-enum argument throws ClassCastException; null clears the value.
        value = (IfcSystemFurnitureElementTypeEnum_internal) x;
    }

    public void setValue(String x)
    {
        // The name must match exactly and without dots, for example "PANEL" and not ".PANEL.". An
        // unknown name throws IllegalArgumentException.
        value = IfcSystemFurnitureElementTypeEnum_internal.valueOf(x);
    }

    public Object clone()
    {
        IfcSystemFurnitureElementTypeEnum y = new IfcSystemFurnitureElementTypeEnum();
        // Resolves to setValue(Object), so the same enum constant is reused without going through
        // valueOf.
        y.setValue(this.value);
        return y;
    }

    /**
     * If this Method is called, it returns null.
     */
    public String getStepLine()
    {
        return null;
    };

    /**
     * This Method returns the String.
     */
    public String toString()
    {
        if (this.value == null)
        {
            // Returns the text "null" rather than a null reference.
            return "null";
        }
        else
        {
            return this.value.toString();
        }
    };

    /**
     * This Method returns the classname.
     */
    public String getClassName()
    {
        return "IfcSystemFurnitureElementTypeEnum";
    }

    /**
     * This Method returns a STEP friendly String.
     * It adds a '.' to each end.
     */
    public String getStepParameter(boolean embedded)
    {
        // A null value throws NullPointerException here. PANEL gives
        // "IFCSYSTEMFURNITUREELEMENTTYPEENUM(.PANEL.)" when embedded and ".PANEL." otherwise.
        if(embedded){
            return "IFCSYSTEMFURNITUREELEMENTTYPEENUM(." + value.toString() + ".)";
        }
        else{
            return "." + value.toString() + ".";
        }
    }
}
