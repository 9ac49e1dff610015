/*
 * Wraps one of seven IFC4 unitary equipment kinds, held in a nested Java enum, as a Step21
 * enumeration value that can be set from the constant or from its exact name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcUnitaryEquipmentTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcUnitaryEquipmentTypeEnum_internal {
		AIRHANDLER, AIRCONDITIONINGUNIT, DEHUMIDIFIER, SPLITSYSTEM, ROOFTOPUNIT, USERDEFINED, NOTDEFINED
	};

	/**
	 * Public and settable directly; it stays null until a constructor or setter assigns it.
	 */
	public IfcUnitaryEquipmentTypeEnum_internal value;

	public IfcUnitaryEquipmentTypeEnum() {
	}

	public IfcUnitaryEquipmentTypeEnum(IfcUnitaryEquipmentTypeEnum_internal value) {
		super();
		this.value = value;
	}

	public IfcUnitaryEquipmentTypeEnum(String value) {
		super();
		setValue(value);
	}

	@Override
	public IfcUnitaryEquipmentTypeEnum_internal getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = (IfcUnitaryEquipmentTypeEnum_internal) value;
	}

	public void setValue(String value) {
		// valueOf needs the exact constant name, such as "SPLITSYSTEM"; any other text throws
		// IllegalArgumentException.
		this.value = IfcUnitaryEquipmentTypeEnum_internal.valueOf(value);
	}

	/**
	 * This method clones the underlying enumeration.
	 */
	@Override
	public Object clone() {
		IfcUnitaryEquipmentTypeEnum result = new IfcUnitaryEquipmentTypeEnum();
		// value is typed as the nested enum, so this call resolves to setValue(Object), and a null
		// value is copied as null.
		result.setValue(value);
		return result;
	}

	public String getStepLine() {
		return null;
	}

	@Override
	public String toString() {
		if (value == null)
			return "null";

		return value.toString();
	}

	public String getClassName() {
		return "IfcUnitaryEquipmentTypeEnum";
	}

	@Override
	public String getStepParameter(boolean embedded) {
		if (embedded) {
			// The embedded form is, for example, IFCUNITARYEQUIPMENTTYPEENUM(.ROOFTOPUNIT.), and
			// the bare form is .ROOFTOPUNIT.
			return "IFCUNITARYEQUIPMENTTYPEENUM(." + value.toString() + ".)";
		}

		return "." + value.toString() + ".";
	}

}
