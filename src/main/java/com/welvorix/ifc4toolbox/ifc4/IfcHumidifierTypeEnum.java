/*
 * Wraps one humidifier kind as a constant of the nested Java enum and writes it as a STEP
 * enumeration token. A value comes in through a constructor or one of the two setValue overloads,
 * and getStepParameter or toString read it back out.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * @dmn This enumeration defines the types of humidifier.
 */
@SuppressWarnings("serial")
public class IfcHumidifierTypeEnum extends ENUM implements RootInterface, TypeInterface {
	
	public enum IfcHumidifierTypeEnum_internal{
		STEAMINJECTION,
		ADIABATICAIRWASHER,
		ADIABATICPAN,
		ADIABATICWETTEDELEMENT,
		ADIABATICATOMIZING,
		ADIABATICULTRASONIC,
		ADIABATICRIGIDMEDIA,
		ADIABATICCOMPRESSEDAIRNOZZLE,
		ASSISTEDELECTRIC,
		ASSISTEDNATURALGAS,
		ASSISTEDPROPANE,
		ASSISTEDBUTANE,
		ASSISTEDSTEAM,
		USERDEFINED,
		NOTDEFINED;
	}
	
	/**
	 * Stays null until a constructor or setter assigns it. While it is null, toString prints
	 * "null", and getStepParameter needs it to be set.
	 */
	public IfcHumidifierTypeEnum_internal value;
	
    public IfcHumidifierTypeEnum(){
    	super();
    }
    
    /**
     * Create a new IfcHumidifierTypeEnum with the given value.
     *
     * @param value The value of the new object. 
     *          
     */
    public IfcHumidifierTypeEnum(IfcHumidifierTypeEnum_internal value) {
    	super();
    	this.value = value;
    }
    
    /**
     * Create a new IfcHumidifierTypeEnum with the given value.
     *
     * @param value The value of the new object. 
     *          
     */
    public IfcHumidifierTypeEnum(String value) {
    	super();
    	// Goes through Enum.valueOf, so the text must match a constant name exactly.
    	// "STEAMINJECTION" works, while "SteamInjection" throws IllegalArgumentException.
    	this.setValue(value);
    }

    public IfcHumidifierTypeEnum_internal getValue() {
    	
    	return this.value;
    }
    
    public void setValue(Object value) {
    	
    	// Any object other than a nested-enum constant throws ClassCastException. Null is accepted
    	// and clears the value.
    	this.value = (IfcHumidifierTypeEnum_internal) value;
    	
    }
    
    public void setValue(String value) {
    	
    	this.value = Enum.valueOf(IfcHumidifierTypeEnum_internal.class, value);
    	
    }
    
    public Object clone() {
    	
    	IfcHumidifierTypeEnum humidifiertypeenum = new IfcHumidifierTypeEnum();
    	// Passing the nested-enum field picks the Object overload rather than the String one, so
    	// the constant is shared as is and a null value stays null.
    	humidifiertypeenum.setValue(this.value);
    	return humidifiertypeenum;
		
	}
    
    public String getStepLine(){
    	
    	return null;
    	
    }
    
    public String toString(){
    	
    	if(this.value == null){
    		
    		return "null";
    	}
    	
    	return this.value.toString();
    	
    		
    }
    
    public String getClassName(){
    	
    	return "IfcHumidifierTypeEnum";
    	
    }

	@Override
	public String getStepParameter(boolean typed) {
		if(typed){
			return "IFCHUMIDIFIERTYPEENUM(." + this.value.toString() + ".)";
		}
		else{
			return "." + this.value.toString() + ".";
		}
	}
    
}
