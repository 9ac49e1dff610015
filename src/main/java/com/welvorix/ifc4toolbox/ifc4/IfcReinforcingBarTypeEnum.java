/*
 * Holds one reinforcing bar kind from a fixed set of constants as a STEP enumeration value. The
 * value can come from a constant, from an Object that is cast, or from a constant name parsed by
 * valueOf. toString and getStepParameter render the stored constant.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcReinforcingBarTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcReinforcingBarTypeEnum_internal {ANCHORING, EDGE, LIGATURE, MAIN, PUNCHING, RING, SHEAR, STUD, USERDEFINED, NOTDEFINED};
	public IfcReinforcingBarTypeEnum_internal value;

	public IfcReinforcingBarTypeEnum() {
		super();
	}

	public IfcReinforcingBarTypeEnum(String value) {
		super();
		setValue(value);
	}

	public IfcReinforcingBarTypeEnum(IfcReinforcingBarTypeEnum_internal value) {
		super();
		this.value = value;
	}

	@Override
	public IfcReinforcingBarTypeEnum_internal getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = (IfcReinforcingBarTypeEnum_internal) value;
	}

	public void setValue(String value) {
		// The name must match a constant exactly, case included, such as "MAIN"; an unknown name
		// throws IllegalArgumentException.
		this.value = IfcReinforcingBarTypeEnum_internal.valueOf(value);
	}

	@Override
	public Object clone() {
		IfcReinforcingBarTypeEnum newInstance = new IfcReinforcingBarTypeEnum();
		// This call resolves to setValue(Object), and the copy shares the same constant.
		newInstance.setValue(value);
		return newInstance;
	}
	
	/**
	 * This method is not implemented for this class!
	 */
	public String getStepLine() {
		return null;
	}
	
	@Override
	public String toString() {
		if (value == null) {
			return "null";
		} else {
			return value.toString();
		}
	}

	public String getClassName() {
		return "IfcReinforcingBarTypeEnum";
	}

	@Override
	public String getStepParameter(boolean writeClassName) {
		// For MAIN this gives "IFCREINFORCINGBARTYPEENUM(.MAIN.)" with the class name, or ".MAIN."
		// without it.
		if (writeClassName)
			return "IFCREINFORCINGBARTYPEENUM(." + value.toString() +".)";
		else
			return "." + value.toString() +".";
	}

}
