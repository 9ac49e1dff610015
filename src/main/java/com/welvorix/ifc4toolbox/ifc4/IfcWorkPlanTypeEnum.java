/*
 * Holds one of five work-plan type constants as a STEP enumeration value that can be set from a
 * constant, an Object or a constant name, and writes it as a STEP parameter, either bare between
 * dots or wrapped in the type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcWorkPlanTypeEnum extends ENUM implements RootInterface, TypeInterface {

public enum IfcWorkPlanTypeEnum_internal {ACTUAL, BASELINE, PLANNED, USERDEFINED, NOTDEFINED}

	public IfcWorkPlanTypeEnum_internal value;

	public IfcWorkPlanTypeEnum() {

	}

	public IfcWorkPlanTypeEnum(IfcWorkPlanTypeEnum_internal value) {
		this.value = value;
	}

	public IfcWorkPlanTypeEnum(String value) {
		setValue(value);
	}

	public IfcWorkPlanTypeEnum_internal getValue() {
		return value;
	}

	public void setValue(Object value) {
		// A non-enum argument throws ClassCastException, while null is accepted and clears the
		// value.
		this.value = (IfcWorkPlanTypeEnum_internal) value;
	}

	public void setValue(String value) {
		// valueOf needs the exact uppercase constant name, so "planned" throws
		// IllegalArgumentException.
		this.value = IfcWorkPlanTypeEnum_internal.valueOf(value);
	}

	public Object clone() {
		IfcWorkPlanTypeEnum object = new IfcWorkPlanTypeEnum();
		object.setValue(this.value);
		return object;
	}

	public String getStepLine() {
		String result = null;
		
		return result;
	}

	public String toString() {
		if (value == null) {
			return "null";
		}
		return (value.toString());
	}

	public String getClassName() {
		return "IfcWorkPlanTypeEnum";
	}

	public String getStepParameter(boolean express) {
		if (express) {
			// For PLANNED this gives IFCWORKPLANTYPEENUM(.PLANNED.), and a null value throws
			// NullPointerException here and in the bare form.
			return "IFCWORKPLANTYPEENUM(." + value.toString() + ".)";
		} else {
			return ("." + value.toString() + ".");
		}
	}

}
