/*
 * Holds one constant from a fixed set of motor kinds and writes it as a STEP enumeration token,
 * either bare between dots or wrapped in the type name. The value can be set from the internal
 * enum constant, from an Object cast to that enum, or from a constant name resolved through
 * valueOf.
 */
package com.welvorix.ifc4toolbox.ifc4;

public class IfcElectricMotorTypeEnum
		extends com.welvorix.step.core.ENUM 
		implements com.welvorix.step.core.RootInterface, com.welvorix.step.core.TypeInterface {

	public static enum IfcElectricMotorTypeEnum_internal {DC, INDUCTION, POLYPHASE, RELUCTANCESYNCHRONOUS, SYNCHRONOUS, USERDEFINED, NOTDEFINED}
    public IfcElectricMotorTypeEnum_internal value;

	public IfcElectricMotorTypeEnum() {}
    public IfcElectricMotorTypeEnum(IfcElectricMotorTypeEnum_internal value) {
    	this.value = value;
    }
    public IfcElectricMotorTypeEnum(String value) {
    	setValue(value);
    }

    // implementation of Interface TypeInterface
    public IfcElectricMotorTypeEnum_internal getValue() {
    	return value;
    }
    public void setValue(Object value) {
    	// Any non-null argument that is not an internal enum constant throws ClassCastException.
    	this.value = (IfcElectricMotorTypeEnum_internal)value;
    }
    public void setValue(String value) {
    	// valueOf matches names exactly, so "DC" works, while "dc" throws IllegalArgumentException
    	// and null throws NullPointerException.
    	this.value = IfcElectricMotorTypeEnum_internal.valueOf(value);
    }
    public Object clone() {
    	IfcElectricMotorTypeEnum implClone = new IfcElectricMotorTypeEnum();
    	// The Object overload is chosen here because the String overload does not apply, so the
    	// clone shares the same enum constant.
    	implClone.setValue(value);
    	return implClone;
    }

    // implementation of interface RootInterface
    public String getStepLine() {
		return null;
	}

    // overwritten java.lang.Object functions 
    public String toString() {
		if (value == null)
			return "null";
		else
			return value.toString();
		}

    public String getClassName() {
		return "IfcElectricMotorTypeEnum";
	}
    public String getStepParameter(boolean typeFlag) {
		// For DC, true gives "IFCELECTRICMOTORTYPEENUM(.DC.)" and false gives ".DC."; a null value
		// throws NullPointerException here, unlike toString, which returns "null".
		if (typeFlag)
			return "IFCELECTRICMOTORTYPEENUM(." + value.toString() +".)";
		else
			return "." + value.toString() + ".";
	}
}
