/*
 * Wraps one POSITIVE or NEGATIVE constant in a type that can be set from an enum constant, an
 * arbitrary object or the constant's name, and renders it as a STEP parameter.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * Internal implementation of the EXPRESS type 'IfcDirectionSenseEnum'.
 * <PRE>
 * <BR>ENUMERATION of 
 * <OL>
 * <LI>POSITIVE  <LI>NEGATIVE 
 * </OL>
 * </PRE>
 */
public class IfcDirectionSenseEnum extends ENUM implements RootInterface, TypeInterface {

    public enum IfcDirectionSenseEnum_internal {
        POSITIVE,
        NEGATIVE,
    }
    public IfcDirectionSenseEnum_internal value;
    
    public IfcDirectionSenseEnum(){ }
    
    public IfcDirectionSenseEnum(IfcDirectionSenseEnum_internal val) {
        value = val;
    }
    
    /**
     * The name must match a constant exactly, since Enum.valueOf throws IllegalArgumentException
     * on any other text.
     */
    public IfcDirectionSenseEnum(String val) {
        setValue(val);
    }
    
    @Override
    public IfcDirectionSenseEnum_internal getValue() {
        return value;
    }
    
    /**
     * The object must be an IfcDirectionSenseEnum_internal, or the cast throws ClassCastException.
     */
    public void setValue(Object obj) {
        value = (IfcDirectionSenseEnum_internal)obj;
    }
    
    public void setValue(String val) {
        value = IfcDirectionSenseEnum_internal.valueOf(val);
    } 
    
    @Override
    public Object clone()
    {
        IfcDirectionSenseEnum copy = new IfcDirectionSenseEnum();
        // is singlevalued immutable 
        copy.setValue(value);
        return copy;
    }
    
    public String getStepLine() {
        return null;
    }

    @Override
    public String toString() {
        if ( value == null) return "null";
        return value.toString();
    }
    
    /**
     * Returns a string representation of the exact type name.
     * 
     * @return the exact EXPRESS type name.
     */
    public String getClassName() {
       return "IfcDirectionSenseEnum";
    }
    
    /**
     * Requires value to be set. NEGATIVE yields ".NEGATIVE." plain, or
     * "IFCDIRECTIONSENSEENUM(.NEGATIVE.)" when embedded.
     */
    @Override
    public String getStepParameter(boolean embedded) {
        
        if ( embedded ) {
            return "IFCDIRECTIONSENSEENUM(." + value.toString() + ".)";
        }
        return "." + value.toString() + ".";
    }
}
