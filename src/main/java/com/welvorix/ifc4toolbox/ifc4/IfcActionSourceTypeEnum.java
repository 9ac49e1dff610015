/*
 * Wraps one action source type constant as a STEP type value. It can be set from the inner enum
 * constant or from that constant's exact name, and cloned. It is written only inside other lines,
 * as a dotted parameter that can optionally be wrapped in the type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcActionSourceTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcActionSourceTypeEnum_internal {
		DEAD_LOAD_G, COMPLETION_G1, LIVE_LOAD_Q, SNOW_S, WIND_W, PRESTRESSING_P, SETTLEMENT_U,
		TEMPERATURE_T, EARTHQUAKE_E, FIRE, IMPULSE, IMPACT, TRANSPORT, ERECTION, PROPPING,
		SYSTEM_IMPERFECTION, SHRINKAGE, CREEP, LACK_OF_FIT, BUOYANCY, ICE, CURRENT, WAVE, RAIN, BRAKES,
		USERDEFINED, NOTDEFINED
	}

	/**
	 * Null until a constructor or setValue sets it; while null, toString gives "null" and
	 * getStepParameter throws.
	 */
	public IfcActionSourceTypeEnum_internal value;

	public IfcActionSourceTypeEnum() {
	}

	public IfcActionSourceTypeEnum(IfcActionSourceTypeEnum_internal newValue) {
		value = newValue;
	}

	public IfcActionSourceTypeEnum(String newValue) {
		// Delegates to setValue(String), so an unknown or null name already fails while
		// constructing.
		setValue(newValue);
	}

	public IfcActionSourceTypeEnum_internal getValue() {
		return value;
	}

	public void setValue(Object newValue) {
		// The cast means any object other than an inner constant throws ClassCastException; null
		// is accepted and unsets the value.
		value = (IfcActionSourceTypeEnum_internal) newValue;
	}

	/**
	 * valueOf is case-sensitive. An unknown name throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public void setValue(String newValue) {
		value = IfcActionSourceTypeEnum_internal.valueOf(newValue);
	}

	public Object clone() {
		IfcActionSourceTypeEnum newObject = new IfcActionSourceTypeEnum();
		// value has the inner enum type, so this calls setValue(Object) without name lookup, and
		// the copy holds the same constant, null included.
		newObject.setValue(value);
		return newObject;
	}

	public String getStepLine() {
		// Null because a type value has no line of its own; its owner writes it through
		// getStepParameter.
		return null;
	}

	public String toString() {
		if (value == null) {
			return "null";
		} else {
			return value.toString();
		}
	}

	public String getClassName() {
		return "IfcActionSourceTypeEnum";
	}

	/**
	 * The constant is written between dots, e.g. .DEAD_LOAD_G. or
	 * IFCACTIONSOURCETYPEENUM(.DEAD_LOAD_G.). A null value throws NullPointerException.
	 */
	public String getStepParameter(boolean typeAssignmentRequired) {
		if (typeAssignmentRequired) {
			return "IFCACTIONSOURCETYPEENUM(." + value.toString() + ".)";
		} else {
			return "." + value.toString() + ".";
		}
	}

}
