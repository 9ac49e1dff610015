package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/** 
  * Class IfcOutletTypeEnum
  * Enumeration of outlet types.
  */
public class IfcOutletTypeEnum extends ENUM implements RootInterface, TypeInterface {
	/** Enumeration values. */
	public enum IfcOutletTypeEnum_internal { AUDIOVISUALOUTLET, COMMUNICATIONSOUTLET, POWEROUTLET, DATAOUTLET, TELEPHONEOUTLET, USERDEFINED, NOTDEFINED };
	
	/** Enumeration value. */
	public IfcOutletTypeEnum_internal value;

	/** Empty constructor. */
	public IfcOutletTypeEnum() {
		
	}
	
	/** Constructor setting the enumeration value. */
	public IfcOutletTypeEnum(IfcOutletTypeEnum_internal value) {
		this.value = value;
	}
	
	/** Constructor setting the enumeration value. */
	public IfcOutletTypeEnum(String value) {
		setValue(value);
	}

	/** Returns the value of this object. */
	public IfcOutletTypeEnum_internal getValue() {
		return this.value;
	}

	/** Sets the value of this object. */
	public void setValue(Object source) {
		// Null is accepted, but any non-enum object throws ClassCastException.
		this.value = (IfcOutletTypeEnum_internal)source;
	}

	/** Sets the value of this object. */
	public void setValue(String value) {
		// valueOf needs the exact case-sensitive constant name, such as "POWEROUTLET". Any other
		// text throws IllegalArgumentException, and null throws NullPointerException.
		this.value = IfcOutletTypeEnum_internal.valueOf(value);
	}

	/** Returns a deep copy of this instance. */
	public Object clone() {
		IfcOutletTypeEnum result = new IfcOutletTypeEnum();
		result.setValue(this.value);

		return result;
	}

	/** Returns a line in the STEP P21 format. */
	public String getStepLine() {
		// An enum is written only as a parameter inside its owner's line and never has a line of
		// its own.
		return null;
	}

	/** Returns the enum as string. */
	public String toString() {
		if (value == null) {
			return "null";
		} 
		return value.toString();
	}

	/** Returns class name of this instance. */
	public String getClassName() {
		return "IfcOutletTypeEnum";
	}

	/** Returns a part of a line in the STEP P21 format. */
	public String getStepParameter(boolean typedParameter) {
		if (typedParameter) {
			// A null value throws NullPointerException here. POWEROUTLET is written as
			// "IFCOUTLETTYPEENUM(.POWEROUTLET.)" when typed and ".POWEROUTLET." otherwise.
			return "IFCOUTLETTYPEENUM(." + value.toString() + ".)";
		}

		return "." + value.toString() + ".";
	}
}
