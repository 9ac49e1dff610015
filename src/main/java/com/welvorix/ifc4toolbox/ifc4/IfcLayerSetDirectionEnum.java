/*
 * Holds one of three layer-set direction constants and writes it in STEP form, either as ".AXIS2."
 * or wrapped as "IFCLAYERSETDIRECTIONENUM(.AXIS2.)".
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
  * Indicates the setout direction of the layers.
 */
public class IfcLayerSetDirectionEnum extends ENUM implements RootInterface, TypeInterface {

	static public enum IfcLayerSetDirectionEnum_internal {AXIS1, AXIS2, AXIS3};

	public IfcLayerSetDirectionEnum_internal value;

	public IfcLayerSetDirectionEnum() {
	}

	public IfcLayerSetDirectionEnum(IfcLayerSetDirectionEnum_internal value) {
		this.value = value;
	}

	public IfcLayerSetDirectionEnum(String value) {
		setValue(value);
	}

	public IfcLayerSetDirectionEnum_internal getValue() {
		return value;
	}

	/**
	 * Casts the object to the internal enum, so anything other than one of its constants throws
	 * ClassCastException.
	 */
	public void setValue(Object value) {
		this.value = (IfcLayerSetDirectionEnum_internal) value;
	}

	/**
	 * Enum.valueOf is case-sensitive: "AXIS1" works, "axis1" throws IllegalArgumentException, and
	 * null throws NullPointerException.
	 */
	public void setValue(String value) {
		this.value = IfcLayerSetDirectionEnum_internal.valueOf(value);
	}

	public Object clone() {
		IfcLayerSetDirectionEnum temp = new IfcLayerSetDirectionEnum();
		temp.setValue(value);
		return temp;
	}

	/**
	 * An enumeration value has no STEP line of its own; it only appears inside the line of the
	 * entity that uses it.
	 */
	public String getStepLine() {
		return null;
	}

	public String toString() {
		if (value == null) {
			return "null";
		}
		return value.toString();
	}

	public String getClassName() {
		return "IfcLayerSetDirectionEnum";
	}

	/**
	 * The flag chooses whether the type name wraps the value, as a select-typed attribute needs.
	 */
	public String getStepParameter(boolean isForSelectType) {
		if (isForSelectType)
			return "IFCLAYERSETDIRECTIONENUM(." + value.toString() + ".)";
		else
			return "." + value.toString() + ".";
	}

}
