/*
 * Wraps one of two constants, P_COMPLEX or Q_COMPLEX, as a STEP enumeration value that
 * getStepParameter writes inline. The value can be given as the constant itself or by its exact
 * name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcComplexPropertyTemplateTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcComplexPropertyTemplateTypeEnum_internal {
		P_COMPLEX, Q_COMPLEX
	}

	public IfcComplexPropertyTemplateTypeEnum_internal value;

	public IfcComplexPropertyTemplateTypeEnum() {

	}

	public IfcComplexPropertyTemplateTypeEnum(IfcComplexPropertyTemplateTypeEnum_internal value) {
		this.value = value;
	}

	public IfcComplexPropertyTemplateTypeEnum(String value) {
		this.setValue(value);
	}

	public IfcComplexPropertyTemplateTypeEnum_internal getValue() {
		return this.value;
	}

	public void setValue(Object value) {
		// A non-constant argument fails with ClassCastException; clone calls this overload because
		// its argument is statically the inner enum type.
		this.value = (IfcComplexPropertyTemplateTypeEnum_internal) value;
	}

	public void setValue(String value) {
		// valueOf needs the exact constant name, so "q_complex" throws IllegalArgumentException.
		this.value = IfcComplexPropertyTemplateTypeEnum_internal.valueOf(value);
	}

	public Object clone() {
		IfcComplexPropertyTemplateTypeEnum clone = new IfcComplexPropertyTemplateTypeEnum();
		clone.setValue(this.value);
		return clone;
	}

	public String getStepLine() {
		// Null because the value is written inside its owner's line rather than on a line of its
		// own.
		return null;
	}

	public String toString() {
		if (this.value == null) {
			return "null";
		} else
			return this.value.toString();
	}

	public String getClassName() {
		return "IfcComplexPropertyTemplateTypeEnum";
	}

	public String getStepParameter(boolean typedParameter) {
		// Q_COMPLEX gives "IFCCOMPLEXPROPERTYTEMPLATETYPEENUM(.Q_COMPLEX.)" when typedParameter is true,
		// and ".Q_COMPLEX." otherwise. The value must be set.
		if (typedParameter) {
			return "IFCCOMPLEXPROPERTYTEMPLATETYPEENUM(." + this.value.toString() + ".)";
		} else
			return "." + this.value.toString() + ".";
	}

}
