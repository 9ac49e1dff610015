/*
 * Wraps one constant of IfcExternalSpatialElementTypeEnum_internal so it can sit in an entity's
 * attribute list and be written as a STEP enumeration parameter. The value can be set from the
 * constant or parsed from its exact name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcExternalSpatialElementTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcExternalSpatialElementTypeEnum_internal {
		EXTERNAL, EXTERNAL_EARTH, EXTERNAL_WATER, EXTERNAL_FIRE, USERDEFINED, NOTDEFINED
	}

	public IfcExternalSpatialElementTypeEnum_internal value;

	public IfcExternalSpatialElementTypeEnum() {
	}

	public IfcExternalSpatialElementTypeEnum(IfcExternalSpatialElementTypeEnum_internal newValue) {
		value = newValue;
	}

	public IfcExternalSpatialElementTypeEnum(String newValue) {
		setValue(newValue);
	}

	public IfcExternalSpatialElementTypeEnum_internal getValue() {
		return value;
	}

	public void setValue(Object newValue) {
		// A non-null argument that is not one of these constants throws ClassCastException; null
		// leaves the value null.
		value = (IfcExternalSpatialElementTypeEnum_internal) newValue;
	}

	/**
	 * valueOf is case-sensitive. An unknown name throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public void setValue(String newValue) {
		value = IfcExternalSpatialElementTypeEnum_internal.valueOf(newValue);
	}

	public Object clone() {
		IfcExternalSpatialElementTypeEnum newObject = new IfcExternalSpatialElementTypeEnum();
		// value has the enum type, so this resolves to setValue(Object) and copies the constant
		// without parsing.
		newObject.setValue(value);
		return newObject;
	}

	public String getStepLine() {
		// Enumerations have no line of their own; they are written only as parameters inside an
		// entity's line.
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
		return "IfcExternalSpatialElementTypeEnum";
	}

	/**
	 * The constant is written between dots, e.g. .EXTERNAL. or
	 * IFCEXTERNALSPATIALELEMENTTYPEENUM(.EXTERNAL.). A null value throws NullPointerException.
	 */
	public String getStepParameter(boolean typeAssignmentRequired) {
		if (typeAssignmentRequired) {
			return "IFCEXTERNALSPATIALELEMENTTYPEENUM(." + value.toString() + ".)";
		} else {
			return "." + value.toString() + ".";
		}
	}

}
