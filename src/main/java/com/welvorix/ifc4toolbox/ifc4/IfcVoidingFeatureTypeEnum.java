/*
 * Wraps one of eight voiding feature kinds as a STEP enumeration value, written between dots and
 * optionally wrapped in its type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcVoidingFeatureTypeEnum extends ENUM implements RootInterface,
		TypeInterface {

	public IfcVoidingFeatureTypeEnum_internal value;

	public enum IfcVoidingFeatureTypeEnum_internal {
		CUTOUT, NOTCH, HOLE, MITER, CHAMFER, EDGE, USERDEFINED, NOTDEFINED
	}

	public IfcVoidingFeatureTypeEnum() {
	}

	public IfcVoidingFeatureTypeEnum(IfcVoidingFeatureTypeEnum_internal value) {
		this.value = value;
	}

	/**
	 * Uses Enum.valueOf, so the text must match a constant name exactly, for example HOLE; any
	 * other text throws IllegalArgumentException.
	 */
	public IfcVoidingFeatureTypeEnum(String value) {
		this.setValue(value);
	}

	public IfcVoidingFeatureTypeEnum_internal getValue() {
		return this.value;
	}

	public void setValue(Object value) {
		this.value = (IfcVoidingFeatureTypeEnum_internal) value;
	}

	public void setValue(String value) {
		this.value = IfcVoidingFeatureTypeEnum_internal.valueOf(value);
	}

	/**
	 * this.value has the nested enum type, so this call resolves to setValue(Object), not to the
	 * String overload.
	 */
	public Object clone() {
		IfcVoidingFeatureTypeEnum clone = new IfcVoidingFeatureTypeEnum();
		clone.setValue(this.value);
		return clone;
	}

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
		return "IfcVoidingFeatureTypeEnum";
	}

	/**
	 * For HOLE this gives IFCVOIDINGFEATURETYPEENUM(.HOLE.) when typed and .HOLE. otherwise; a
	 * null value throws NullPointerException here, unlike toString.
	 */
	public String getStepParameter(boolean typedParameter) {
		if (typedParameter) {
			return "IFCVOIDINGFEATURETYPEENUM(." + this.value.toString() + ".)";
		}
		else {
			return ("." + this.value.toString() + ".");
		}	}
}
