/*
 * Wraps one constant of an evaporative cooler type enumeration in the STEP ENUM base type, so it
 * can be set from a constant or from its exact name and written as a STEP parameter. A no-argument
 * instance holds null until a setter runs. toString accepts a null value, but getStepParameter
 * does not.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcEvaporativeCoolerTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcEvaporativeCoolerTypeEnum_internal {
		DIRECTEVAPORATIVERANDOMMEDIAAIRCOOLER, DIRECTEVAPORATIVERIGIDMEDIAAIRCOOLER,
		DIRECTEVAPORATIVESLINGERSPACKAGEDAIRCOOLER, DIRECTEVAPORATIVEPACKAGEDROTARYAIRCOOLER,
		DIRECTEVAPORATIVEAIRWASHER, INDIRECTEVAPORATIVEPACKAGEAIRCOOLER, INDIRECTEVAPORATIVEWETCOIL,
		INDIRECTEVAPORATIVECOOLINGTOWERORCOILCOOLER, INDIRECTDIRECTCOMBINATION, USERDEFINED, NOTDEFINED
	}

	/**
	 * Public, so direct assignment skips both setters.
	 */
	public IfcEvaporativeCoolerTypeEnum_internal value;

	public IfcEvaporativeCoolerTypeEnum() {
	}

	public IfcEvaporativeCoolerTypeEnum(IfcEvaporativeCoolerTypeEnum_internal newValue) {
		value = newValue;
	}

	/**
	 * A String argument binds to setValue(String), so unknown or null names throw just as valueOf
	 * does.
	 */
	public IfcEvaporativeCoolerTypeEnum(String newValue) {
		setValue(newValue);
	}

	public IfcEvaporativeCoolerTypeEnum_internal getValue() {
		return value;
	}

	/**
	 * Casts without a check: null is stored, and any other type throws ClassCastException.
	 */
	public void setValue(Object newValue) {
		value = (IfcEvaporativeCoolerTypeEnum_internal) newValue;
	}

	/**
	 * valueOf is case-sensitive. An unknown name throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public void setValue(String newValue) {
		value = IfcEvaporativeCoolerTypeEnum_internal.valueOf(newValue);
	}

	public Object clone() {
		IfcEvaporativeCoolerTypeEnum newObject = new IfcEvaporativeCoolerTypeEnum();
		// value has the internal enum type, so this call binds to setValue(Object) rather than the
		// String overload; a null value stays null in the clone.
		newObject.setValue(value);
		return newObject;
	}

	/**
	 * Returns null, since an enumeration value is written only as a parameter inside another
	 * entity's line.
	 */
	public String getStepLine() {
		return null;
	}

	public String toString() {
		// An unset value prints as the text null instead of throwing.
		if (value == null) {
			return "null";
		} else {
			return value.toString();
		}
	}

	public String getClassName() {
		return "IfcEvaporativeCoolerTypeEnum";
	}

	/**
	 * The constant is written between dots, e.g. .DIRECTEVAPORATIVERANDOMMEDIAAIRCOOLER. or
	 * IFCEVAPORATIVECOOLERTYPEENUM(.DIRECTEVAPORATIVERANDOMMEDIAAIRCOOLER.). A null value throws
	 * NullPointerException.
	 */
	public String getStepParameter(boolean typeAssignmentRequired) {
		if (typeAssignmentRequired) {
			return "IFCEVAPORATIVECOOLERTYPEENUM(." + value.toString() + ".)";
		} else {
			return "." + value.toString() + ".";
		}
	}

}
