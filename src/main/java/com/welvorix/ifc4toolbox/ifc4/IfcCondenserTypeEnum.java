/*
 * Holds one condenser type constant, set from the nested enum or from its exact constant name, and
 * writes it as a STEP enumeration value wrapped in dots; clone copies the same constant into a new
 * wrapper.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * IfcCondenserTypeEnum
 *  
 *
 */
public class  IfcCondenserTypeEnum extends ENUM implements RootInterface, TypeInterface{


	public 	IfcCondenserTypeEnum_internal value;
	public enum IfcCondenserTypeEnum_internal {
		AIRCOOLED,
		EVAPORATIVECOOLED,
		WATERCOOLED,
		WATERCOOLEDBRAZEDPLATE,
		WATERCOOLEDSHELLCOIL,
		WATERCOOLEDSHELLTUBE,
		WATERCOOLEDTUBEINTUBE,
		USERDEFINED,
		NOTDEFINED, 
	};
 	public 	IfcCondenserTypeEnum(){
 		super();
 	}
 	public 	IfcCondenserTypeEnum(IfcCondenserTypeEnum_internal value){
 		super();
 		this.value = value;
 	}
 	public IfcCondenserTypeEnum(String number){
 		super();
 		setValue(number);
 	}
 	public IfcCondenserTypeEnum_internal getValue(){
 		return value;
 	}
 	/**
 	 * Clone reaches this overload, because the nested enum is not a String; an argument of any
 	 * other type fails the cast.
 	 */
 	public void setValue(Object object){
 		value = (IfcCondenserTypeEnum_internal)object;
 	}
 	/**
 	 * valueOf matches the exact, case-sensitive constant name, so an unknown name throws
 	 * IllegalArgumentException.
 	 */
 	public void setValue(String number){
 		value = IfcCondenserTypeEnum_internal.valueOf(number);
 	}
 	public Object clone(){
 		IfcCondenserTypeEnum clone = new IfcCondenserTypeEnum();
 		clone.setValue(value);
 		return clone;
 	}
 	public String getStepLine(){
 		return null;
 	}
 	public String toString(){
 		if(value == null){
 			return "null";
 		} else {
 			return value.toString();
 		}
 	} 
 	public String getClassName() {
		return "IfcCondenserTypeEnum";
	}
	@Override
	public String getStepParameter(boolean typedParameter) {
		// Value must be non-null here; WATERCOOLED yields .WATERCOOLED., or
		// IFCCONDENSERTYPEENUM(.WATERCOOLED.) when typed.
		if(typedParameter){
			return "IFCCONDENSERTYPEENUM(."+value.toString()+".)";
		} else {
			return "."+value.toString()+".";
		}
	}

}
