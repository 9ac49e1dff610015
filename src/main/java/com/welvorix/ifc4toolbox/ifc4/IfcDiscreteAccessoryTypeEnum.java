/*
 * Wraps one of five discrete-accessory type constants and writes it as a STEP enumeration
 * parameter, either bare or wrapped in its type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcDiscreteAccessoryTypeEnum extends ENUM implements
		RootInterface, TypeInterface {
	public IfcDiscreteAccessoryTypeEnum() {
	}

	public IfcDiscreteAccessoryTypeEnum(IfcDiscreteAccessoryTypeEnum_internal value) {
		this.value = value;
	}

	public IfcDiscreteAccessoryTypeEnum(String value) {
		// A String argument selects the setValue(String) overload, which looks the constant up by
		// its exact name.
		setValue(value);
	}

	public enum IfcDiscreteAccessoryTypeEnum_internal {
		ANCHORPLATE, BRACKET, SHOE, USERDEFINED, NOTDEFINED
	}

	public IfcDiscreteAccessoryTypeEnum_internal value;

	public IfcDiscreteAccessoryTypeEnum_internal getValue() {
		return value;
	}

	public void setValue(Object newValue) {
		// An argument that is not one of the internal constants throws a ClassCastException; null
		// is stored as null.
		value = (IfcDiscreteAccessoryTypeEnum_internal) newValue;
	}

	public void setValue(String newValue) {
		// valueOf is case-sensitive, so "shoe" throws IllegalArgumentException and only exact
		// names such as "SHOE" succeed.
		value = IfcDiscreteAccessoryTypeEnum_internal.valueOf(newValue);
	}

	public Object clone() {
		IfcDiscreteAccessoryTypeEnum newObject = new IfcDiscreteAccessoryTypeEnum();
		newObject.setValue(value);
		return newObject;
	}

	public String getStepLine() {
		// Returns null because an enumeration value has no data line of its own and is only
		// written inside another entity's line.
		return null;
	}

	public String toString() {
		if (this.value != null)
			return this.value.toString();
		else
			return "null";
	}

	public String getClassName() {
		return "IfcDiscreteAccessoryTypeEnum";
	}

	/**
	 * Throws NullPointerException when value is null. With typedParameter, SHOE becomes
	 * IFCDISCRETEACCESSORYTYPEENUM(.SHOE.); otherwise it becomes .SHOE.
	 */
	public String getStepParameter(boolean typedParameter) {
		if (typedParameter)
			return "IFCDISCRETEACCESSORYTYPEENUM(." + this.value.toString() + ".)";
		return "." + this.value.toString() + ".";
	}
}
