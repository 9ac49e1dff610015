/*
 * Wraps one of four ramp-flight kinds, plus the undefined cases, so that it can be written as a
 * STEP enumeration parameter. The value can be set from the constant, from its exact constant name
 * or from an untyped object. It is written either as a bare token or wrapped in the
 * IFCRAMPFLIGHTTYPEENUM type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcRampFlightTypeEnum extends ENUM implements RootInterface, TypeInterface {
	public static enum IfcRampFlightTypeEnum_internal {  STRAIGHT , SPIRAL , USERDEFINED , NOTDEFINED  }
	public IfcRampFlightTypeEnum_internal value;

	public IfcRampFlightTypeEnum(){}
	public IfcRampFlightTypeEnum(IfcRampFlightTypeEnum_internal val){value=val;}
	/**
	 * Goes through setValue(String), so an unknown or wrongly cased name throws
	 * IllegalArgumentException from valueOf.
	 */
	public IfcRampFlightTypeEnum(String val){setValue(val);}
	public IfcRampFlightTypeEnum_internal getValue(){return value;}
	/**
	 * The object must already be an IfcRampFlightTypeEnum_internal constant, otherwise the cast
	 * throws ClassCastException.
	 */
	public void setValue(Object val){value=(IfcRampFlightTypeEnum_internal) val;}
	public void setValue(String val){value=IfcRampFlightTypeEnum_internal.valueOf(val);}
	/**
	 * The copy shares the same enum constant.
	 */
	public Object clone(){IfcRampFlightTypeEnum res=new IfcRampFlightTypeEnum();res.setValue(value);return res;}

		public String getStepLine(){return null;}
	public String toString(){
		return (value==null) ? "null" : value.toString();
	}
	public String getClassName(){return "IfcRampFlightTypeEnum";}
	public String getStepParameter(boolean typeNames){
		// With STRAIGHT, typeNames true gives IFCRAMPFLIGHTTYPEENUM(.STRAIGHT.) and false gives
		// .STRAIGHT.
		if(typeNames)return "IFCRAMPFLIGHTTYPEENUM(."+value.toString()+".)";else return "."+value.toString()+".";
	}
}
