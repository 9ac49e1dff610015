/*
 * Wraps one of eight ramp configurations, plus the user-defined and undefined cases, so that it
 * can be written as a STEP enumeration parameter. The value is set from the constant, from its
 * exact name or from an untyped object. It is written either as a bare token or wrapped in the
 * IFCRAMPTYPEENUM type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcRampTypeEnum extends ENUM implements RootInterface, TypeInterface {
	public static enum IfcRampTypeEnum_internal {  STRAIGHT_RUN_RAMP , TWO_STRAIGHT_RUN_RAMP , QUARTER_TURN_RAMP , TWO_QUARTER_TURN_RAMP , HALF_TURN_RAMP , SPIRAL_RAMP , USERDEFINED , NOTDEFINED  }
	public IfcRampTypeEnum_internal value;

	public IfcRampTypeEnum(){}
	public IfcRampTypeEnum(IfcRampTypeEnum_internal val){value=val;}
	/**
	 * Goes through setValue(String), so a name that matches no constant exactly throws
	 * IllegalArgumentException.
	 */
	public IfcRampTypeEnum(String val){setValue(val);}
	public IfcRampTypeEnum_internal getValue(){return value;}
	/**
	 * Anything other than an IfcRampTypeEnum_internal constant throws ClassCastException.
	 */
	public void setValue(Object val){value=(IfcRampTypeEnum_internal) val;}
	public void setValue(String val){value=IfcRampTypeEnum_internal.valueOf(val);}
	/**
	 * The copy refers to the same enum constant as the original.
	 */
	public Object clone(){IfcRampTypeEnum res=new IfcRampTypeEnum();res.setValue(value);return res;}

		public String getStepLine(){return null;}
	public String toString(){
		return (value==null) ? "null" : value.toString();
	}
	public String getClassName(){return "IfcRampTypeEnum";}
	public String getStepParameter(boolean typeNames){
		// With HALF_TURN_RAMP, typeNames true gives IFCRAMPTYPEENUM(.HALF_TURN_RAMP.) and false
		// gives .HALF_TURN_RAMP.
		if(typeNames)return "IFCRAMPTYPEENUM(."+value.toString()+".)";else return "."+value.toString()+".";
	}
}
