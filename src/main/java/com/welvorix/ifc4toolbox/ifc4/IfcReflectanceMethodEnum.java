/*
 * Wraps one of ten reflectance-method constants for STEP output. The value is set from a constant,
 * from an Object cast to the constant type, or from a String matched by constant name.
 * getStepParameter writes ".NAME.", or wraps it as IFCREFLECTANCEMETHODENUM(...) when embedded.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcReflectanceMethodEnum extends ENUM implements RootInterface , TypeInterface{

	
	public enum IfcReflectanceMethodEnum_internal{
		BLINN,
		FLAT,
		GLASS,
		MATT,
		METAL,
		MIRROR,
		PHONG,
		PLASTIC,
		STRAUSS,
		
		NOTDEFINED
	
	}
	
	public IfcReflectanceMethodEnum_internal value;
	
	public IfcReflectanceMethodEnum(){}
	
	public IfcReflectanceMethodEnum(IfcReflectanceMethodEnum_internal value){
		this.value=value;
	}
	
	/**
	 * Constructor by String input
	 * @param value String
	 */
	public IfcReflectanceMethodEnum(String value){
		setValue(value);
	}
	
	public IfcReflectanceMethodEnum_internal getValue(){
		return this.value;
	}
	
	public void setValue(Object o){
		// Throws ClassCastException unless o is an IfcReflectanceMethodEnum_internal or null.
		this.value = (IfcReflectanceMethodEnum_internal) o;
	}
	/**
	 * set enumerator by String input
	 * @param value
	 */
	public void setValue(String value){
		// valueOf matches the exact, case-sensitive name. An unknown name throws
		// IllegalArgumentException and null throws NullPointerException.
		this.value = IfcReflectanceMethodEnum_internal.valueOf(value);
	}

	
	
	public Object clone(){
		IfcReflectanceMethodEnum e = new IfcReflectanceMethodEnum();
		// The static type of value selects setValue(Object), so a null value is copied as null.
		e.setValue(this.value);
		return e;
	}
	
	public String getStepLine(){
		return null;
	}
	
		public String toString(){
		if(this.value == null) return "null";
		return value.toString();
		
	}
	
	public  String getClassName(){ return "IfcReflectanceMethodEnum";}

	/* (non-Javadoc)
	 * @see com.welvorix.step.core.RootInterface#getStepParameter(boolean)
	 */
	public String getStepParameter(boolean embedded){
		if(embedded){
			// Throws NullPointerException when value is unset. PHONG, for example, gives
			// "IFCREFLECTANCEMETHODENUM(.PHONG.)".
			return "IFCREFLECTANCEMETHODENUM("+"."+this.value.toString()+"."+")"; 
		}else{
			return "."+this.value.toString()+"."; 
		}
	}


	
}
