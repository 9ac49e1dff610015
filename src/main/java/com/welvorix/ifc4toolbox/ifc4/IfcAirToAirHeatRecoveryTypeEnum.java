/*
 * Wraps one air-to-air heat recovery type constant as a STEP type value. It can be set from a
 * constant or from the constant's exact name, cloned, and written inline as a dotted parameter,
 * optionally inside its type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcAirToAirHeatRecoveryTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcAirToAirHeatRecoveryTypeEnum_internal {
		FIXEDPLATECOUNTERFLOWEXCHANGER, FIXEDPLATECROSSFLOWEXCHANGER, FIXEDPLATEPARALLELFLOWEXCHANGER,
		ROTARYWHEEL, RUNAROUNDCOILLOOP, HEATPIPE, TWINTOWERENTHALPYRECOVERYLOOPS,
		THERMOSIPHONSEALEDTUBEHEATEXCHANGERS, THERMOSIPHONCOILTYPEHEATEXCHANGERS, USERDEFINED,
		NOTDEFINED
	}

	/**
	 * Null until set; while null, toString returns "null" and getStepParameter throws
	 * NullPointerException.
	 */
	public IfcAirToAirHeatRecoveryTypeEnum_internal value;

	public IfcAirToAirHeatRecoveryTypeEnum() {
	}

	public IfcAirToAirHeatRecoveryTypeEnum(IfcAirToAirHeatRecoveryTypeEnum_internal newValue) {
		value = newValue;
	}

	public IfcAirToAirHeatRecoveryTypeEnum(String newValue) {
		// Delegates to setValue(String), so the name must match a constant exactly, including
		// case.
		setValue(newValue);
	}

	public IfcAirToAirHeatRecoveryTypeEnum_internal getValue() {
		return value;
	}

	public void setValue(Object newValue) {
		// Any object other than an inner constant throws ClassCastException; null unsets the
		// value.
		value = (IfcAirToAirHeatRecoveryTypeEnum_internal) newValue;
	}

	/**
	 * valueOf is case-sensitive. An unknown name throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public void setValue(String newValue) {
		value = IfcAirToAirHeatRecoveryTypeEnum_internal.valueOf(newValue);
	}

	public Object clone() {
		IfcAirToAirHeatRecoveryTypeEnum newObject = new IfcAirToAirHeatRecoveryTypeEnum();
		// Because value is typed as the inner enum, setValue(Object) is picked and the copy holds
		// the same constant, or null.
		newObject.setValue(value);
		return newObject;
	}

	public String getStepLine() {
		// Null since an enumeration has no line of its own and is written through
		// getStepParameter.
		return null;
	}

	public String toString() {
		if (value == null) {
			// toString gives the bare constant name, e.g. ROTARYWHEEL, without the surrounding
			// dots.
			return "null";
		} else {
			return value.toString();
		}
	}

	public String getClassName() {
		return "IfcAirToAirHeatRecoveryTypeEnum";
	}

	/**
	 * The constant is written between dots, e.g. .FIXEDPLATECOUNTERFLOWEXCHANGER. or
	 * IFCAIRTOAIRHEATRECOVERYTYPEENUM(.FIXEDPLATECOUNTERFLOWEXCHANGER.). A null value throws
	 * NullPointerException.
	 */
	public String getStepParameter(boolean typeAssignmentRequired) {
		if (typeAssignmentRequired) {
			return "IFCAIRTOAIRHEATRECOVERYTYPEENUM(." + value.toString() + ".)";
		} else {
			return "." + value.toString() + ".";
		}
	}

}
