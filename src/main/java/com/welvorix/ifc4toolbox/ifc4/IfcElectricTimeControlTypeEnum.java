/*
 * Wraps one of five predefined values for the electric time control type and renders it as a STEP
 * enumeration literal wrapped in dots. The value starts null with the no-argument constructor and
 * is set from a constant, a name string or an Object cast.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcElectricTimeControlTypeEnum
    extends ENUM 
    implements RootInterface, TypeInterface 
{
    public enum IfcElectricTimeControlTypeEnum_internal {
        TIMECLOCK, TIMEDELAY, RELAY, USERDEFINED, NOTDEFINED
    };
    
    public IfcElectricTimeControlTypeEnum() { 
    }
    public IfcElectricTimeControlTypeEnum( String v ) {
        setValue( v );
    }
    public IfcElectricTimeControlTypeEnum( IfcElectricTimeControlTypeEnum_internal v ) {
        value = v;
    }
    
    public IfcElectricTimeControlTypeEnum_internal getValue() {
        return value;
    }
    public void setValue( Object v ) {
        // Throws ClassCastException unless v is an IfcElectricTimeControlTypeEnum_internal or
        // null.
        value = (IfcElectricTimeControlTypeEnum_internal)v;
    }
    public void setValue( String v ) {
        // Names must match a constant exactly, so "RELAY" works; "relay" or any unknown name
        // throws IllegalArgumentException, and null throws NullPointerException.
        value = IfcElectricTimeControlTypeEnum_internal.valueOf( v );
    }
    
    public Object clone() {
        IfcElectricTimeControlTypeEnum v = new IfcElectricTimeControlTypeEnum();
        v.setValue( value );
        return v;
    }

    public String getStepLine() {
        // An enumeration is written inline inside its owner's line, so it has no instance line of
        // its own.
        return null;
    }

    public String toString() {
        return ( value == null ? "null" : value.toString() );
    }
    
    public String getClassName() {
    	    return "IfcElectricTimeControlTypeEnum";
    }
    
    @Override
    public String getStepParameter( boolean bTyped ) {

        // The value must be set, as value.toString() throws NullPointerException when it is null.
        // TIMEDELAY gives "IFCELECTRICTIMECONTROLTYPEENUM(.TIMEDELAY.)" when typed and
        // ".TIMEDELAY." otherwise.
        if( bTyped ) {
            return "IFCELECTRICTIMECONTROLTYPEENUM(." + value.toString() + ".)";
        } else {
            return "." + value.toString() + ".";
        }
    }
    
    public IfcElectricTimeControlTypeEnum_internal value;
}
