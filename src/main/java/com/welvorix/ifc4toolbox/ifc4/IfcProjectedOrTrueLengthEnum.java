/*
 * Wraps one of two enumeration constants for export as a STEP enumeration parameter. The value
 * comes from a constant, from its exact name, or stays null after the no-argument constructor, and
 * getStepParameter writes it between dots.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcProjectedOrTrueLengthEnum extends ENUM implements RootInterface, TypeInterface {
	
	public IfcProjectedOrTrueLengthEnum_internal value;
	
	
	public enum IfcProjectedOrTrueLengthEnum_internal {
		   PROJECTED_LENGTH, TRUE_LENGTH
		}
	
	 public  IfcProjectedOrTrueLengthEnum(){}
	 
	 public IfcProjectedOrTrueLengthEnum(IfcProjectedOrTrueLengthEnum_internal value) {
		this.value = value;
	}
	 public IfcProjectedOrTrueLengthEnum(String itemName) {
		setValue(itemName);
	}
	 public IfcProjectedOrTrueLengthEnum_internal getValue() {
		return value;
	}
	/**
	 * The cast throws ClassCastException for any argument that is not one of the two constants.
	 */
	public void setValue(Object value) {
		this.value = (IfcProjectedOrTrueLengthEnum_internal) value;
	}
	public void setValue(String itemName) {
		// valueOf needs the exact constant name, such as "TRUE_LENGTH"; "true_length" throws
		// IllegalArgumentException and null throws NullPointerException.
		value = IfcProjectedOrTrueLengthEnum_internal.valueOf(itemName);
	}
	 
	 public Object clone(){
		 IfcProjectedOrTrueLengthEnum object =  new IfcProjectedOrTrueLengthEnum();
		 // The argument's static type is the inner enum, not String, so setValue(Object) is
		 // chosen.
		 object.setValue(this.value);
		 return object;
	 }
	 
	 public String getStepLine(){
		 return null;
	 }
	 
	 public String toString(){
		if (value == null) {
			return "null";
		} else {
			return value.toString();
		}
	 }
	 
	 public String getClassName(){
		 return "IfcProjectedOrTrueLengthEnum";
	 }
	 
	 /**
	  * Unlike toString, this throws NullPointerException when value is null; TRUE_LENGTH gives
	  * "IFCPROJECTEDORTRUELENGTHENUM(.TRUE_LENGTH.)" with typeOnly true and ".TRUE_LENGTH."
	  * otherwise.
	  */
	 public String getStepParameter(boolean typeOnly) {
			if (typeOnly){
				return "IFCPROJECTEDORTRUELENGTHENUM(." + value.toString() + ".)"; 
			} else {
				return  "." + value.toString() + "." ;
			}
	 }
	
}
