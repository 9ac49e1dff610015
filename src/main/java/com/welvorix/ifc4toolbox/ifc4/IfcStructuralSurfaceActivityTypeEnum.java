/*
 * Wraps one constant of a six-value nested enum as a STEP type that can be set from the constant,
 * from an Object by cast, or from its exact name, and written out through getStepParameter.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcStructuralSurfaceActivityTypeEnum extends ENUM implements RootInterface, TypeInterface {
	public IfcStructuralSurfaceActivityTypeEnum_internal value;
	public static enum IfcStructuralSurfaceActivityTypeEnum_internal {CONST, BILINEAR, DISCRETE, ISOCONTOUR, USERDEFINED, NOTDEFINED};

	public IfcStructuralSurfaceActivityTypeEnum() {
	}

	public IfcStructuralSurfaceActivityTypeEnum(IfcStructuralSurfaceActivityTypeEnum_internal v) {
		value = v;
	}

	public IfcStructuralSurfaceActivityTypeEnum(String v) {
		setValue(v);
	}

	public IfcStructuralSurfaceActivityTypeEnum_internal getValue() {
		return value;
	}
	public void setValue(Object v) {
		// A null argument is accepted and clears the value; any other non-enum object throws
		// ClassCastException.
		value = (IfcStructuralSurfaceActivityTypeEnum_internal) v;
	}
	public void setValue(String v) {
		// Enum.valueOf matches names exactly and case-sensitively, so "bilinear" throws
		// IllegalArgumentException, and a null name throws NullPointerException.
		value = Enum.valueOf(IfcStructuralSurfaceActivityTypeEnum_internal.class, v);
	}

	public Object clone() {
		IfcStructuralSurfaceActivityTypeEnum c = new IfcStructuralSurfaceActivityTypeEnum();
		// Enum constants are singletons, so sharing the same constant gives an independent copy.
		c.setValue(value);
		return c;
	}

	public String getStepLine() {
		return null;
	}

	public String toString() {
		// An unset value prints as the text "null" instead of throwing.
		if (value == null) return "null";
		return value.toString();
	}
	public String getClassName() {
		return "IfcStructuralSurfaceActivityTypeEnum";
	}

	/**
	 * Value must be set. For BILINEAR this gives ".BILINEAR.", or
	 * "IFCSTRUCTURALSURFACEACTIVITYTYPEENUM(.BILINEAR.)" when typedParameter is true.
	 */
	public String getStepParameter(boolean typedParameter) {
		if (typedParameter) return "IFCSTRUCTURALSURFACEACTIVITYTYPEENUM(." + value.toString() + ".)";
		else return "." + value.toString() + ".";
	}

}
