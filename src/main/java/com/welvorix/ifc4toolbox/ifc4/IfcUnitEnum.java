/*
 * Wraps one constant of the nested unit-type enum for STEP reading and writing. Values are set
 * from a constant, from an exact constant name, or through an Object cast. getStepParameter writes
 * ".NAME.", optionally wrapped as "IFCUNITENUM(...)", because enum values are written inline and
 * never as their own lines.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
* Enumeration of the named unit types.
*/

public class IfcUnitEnum extends ENUM 
	                     implements RootInterface, TypeInterface {
    
    // Enumeration constants
	public IfcUnitEnum_internal value;
	public static enum IfcUnitEnum_internal {ABSORBEDDOSEUNIT, AMOUNTOFSUBSTANCEUNIT, AREAUNIT, DOSEEQUIVALENTUNIT, ELECTRICCAPACITANCEUNIT, ELECTRICCHARGEUNIT, ELECTRICCONDUCTANCEUNIT, ELECTRICCURRENTUNIT, ELECTRICRESISTANCEUNIT, ELECTRICVOLTAGEUNIT, ENERGYUNIT, FORCEUNIT, FREQUENCYUNIT, ILLUMINANCEUNIT, INDUCTANCEUNIT, LENGTHUNIT, LUMINOUSFLUXUNIT, LUMINOUSINTENSITYUNIT, MAGNETICFLUXDENSITYUNIT, MAGNETICFLUXUNIT, MASSUNIT, PLANEANGLEUNIT, POWERUNIT, PRESSUREUNIT, RADIOACTIVITYUNIT, SOLIDANGLEUNIT, THERMODYNAMICTEMPERATUREUNIT, TIMEUNIT, VOLUMEUNIT, USERDEFINED};
		
    
public IfcUnitEnum() {}
public IfcUnitEnum(IfcUnitEnum_internal value) { this.value = value; }
/**
 * Uses valueOf, so the match is exact and case-sensitive; an unknown name throws
 * IllegalArgumentException and null throws NullPointerException.
 */
public IfcUnitEnum(String value) { setValue(value); } 
    
public IfcUnitEnum_internal getValue() { return value; }
    
public void setValue(Object value) { this.value = (IfcUnitEnum_internal)value; }
    
public void setValue(String value) { this.value = IfcUnitEnum_internal.valueOf(value); }
    
public Object clone() {
	  IfcUnitEnum newObject = new IfcUnitEnum();
	  // With no overload for the inner enum type, this call goes to setValue(Object), whose cast
	  // also accepts a null value.
	  newObject.setValue(value);
	  return newObject;
}
    
/**
 * Returns null because the value has no line of its own and appears only inside its owner's line.
 */
public String getStepLine() { return null;}
    
public String toString() { return value==null ? "null" : value.toString();}
    
public String getClassName() {return "IfcUnitEnum";}
    
/**
 * Example: LENGTHUNIT gives "IFCUNITENUM(.LENGTHUNIT.)" when typeThis is true, else
 * ".LENGTHUNIT."; a null value throws NullPointerException here, unlike toString.
 */
public String getStepParameter(boolean typeThis) { return (typeThis) ? ("IFCUNITENUM(." + value.toString() + ".)") : ("." + value.toString() + "."); }
}
