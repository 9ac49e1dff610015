package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * Enum type whose value is one of the internal constants; value stays null after the no-argument
 * constructor until a setter runs.
 */
public class IfcMedicalDeviceTypeEnum extends ENUM implements RootInterface, TypeInterface {

	// D C L A R A T I O N -----
	public static enum IfcMedicalDeviceTypeEnum_internal {
		AIRSTATION, FEEDAIRUNIT, OXYGENGENERATOR, OXYGENPLANT, VACUUMSTATION, USERDEFINED, NOTDEFINED
	}

	// I N T E R N A L   D A T A   S T R U C T U R E
	public IfcMedicalDeviceTypeEnum_internal value;

	// C O N S T R U C T O R S
	public IfcMedicalDeviceTypeEnum() {
	}

	public IfcMedicalDeviceTypeEnum(IfcMedicalDeviceTypeEnum_internal value) {
		this.value = value;
	}

	public IfcMedicalDeviceTypeEnum(String value) {
		setValue(value);
	}

	// G E T   D A T A
	public IfcMedicalDeviceTypeEnum_internal getValue() {
		return this.value;
	}

	// S E T   D A T A
	public void setValue(Object value) {
		this.value = (IfcMedicalDeviceTypeEnum_internal) value;
	}

	public void setValue(String value) {
		// Enum valueOf matches names exactly and case-sensitively; "AIRSTATION" works, while
		// "airstation" or an unknown name throws IllegalArgumentException.
		this.value = IfcMedicalDeviceTypeEnum_internal.valueOf(value);
	}

	// C L O N E
	@Override
	public Object clone() {
		IfcMedicalDeviceTypeEnum object = new IfcMedicalDeviceTypeEnum();
		// The argument has the internal enum type, not String, so this calls setValue(Object) and
		// shares the constant without parsing.
		object.setValue(value);
		return object;
	}

	// G E T   S T E P   L I N E
	public String getStepLine() {
		return null;
	}

	// G E T   S T R I N G
	@Override
	public String toString() {
		if (value == null)
			return "null";
		return value.toString();
	}

	public String getClassName() {
		return "IfcMedicalDeviceTypeEnum";
	}

	@Override
	public String getStepParameter(boolean typedParameter) {
		String ret = null;
		if (typedParameter) {
			// Requires a non-null value. For AIRSTATION the typed form is
			// "IFCMEDICALDEVICETYPEENUM(.AIRSTATION.)" and the untyped form is ".AIRSTATION.".
			ret = "IFCMEDICALDEVICETYPEENUM(.".concat(value.toString()).concat(".)");
		} else {
			ret = ".".concat(value.toString()).concat(".");
		}
		return ret;
	}

}
