/*
 * Wraps one of ten equipment categories as a STEP enumeration value, built from an enum constant,
 * from a token string, or with no argument, which leaves value null. getStepParameter writes the
 * constant name between dots, wrapped in the type name when embedded.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcConstructionEquipmentResourceTypeEnum extends ENUM implements RootInterface, TypeInterface {

	
	/**
	 * Constant names double as the STEP tokens, because setValue(String) uses valueOf and
	 * getStepParameter uses toString.
	 */
	public enum IfcConstructionEquipmentResourceTypeEnum_internal {
		DEMOLISHING,
		EARTHMOVING,
		ERECTING,
		HEATING,
		LIGHTING,
		PAVING,
		PUMPING,
		TRANSPORTING,
		USERDEFINED,
		NOTDEFINED,
	}


	public IfcConstructionEquipmentResourceTypeEnum_internal value;				// Attribute: Value

	public IfcConstructionEquipmentResourceTypeEnum() { 
		super();
	}

	public IfcConstructionEquipmentResourceTypeEnum(IfcConstructionEquipmentResourceTypeEnum_internal enum_constant) {
		this.value = enum_constant;
	}

	public IfcConstructionEquipmentResourceTypeEnum(String token) {
		setValue(token);
	}

	public IfcConstructionEquipmentResourceTypeEnum_internal getValue() {
		return this.value;
	}

	public void setValue(Object object) {
		// The object must be one of these constants or null; any other type throws
		// ClassCastException.
		this.value = (IfcConstructionEquipmentResourceTypeEnum_internal)object;
	}

	public void setValue(String str_enum) {
		// Matching is exact and case-sensitive: "PAVING" works, while "paving" throws
		// IllegalArgumentException and a null string throws NullPointerException.
		this.value = IfcConstructionEquipmentResourceTypeEnum_internal.valueOf(str_enum);
	}

	public Object clone() {
		IfcConstructionEquipmentResourceTypeEnum instance = new IfcConstructionEquipmentResourceTypeEnum();
		// The copy shares the same immutable constant.
		instance.setValue(this.value);
		return instance;
	}

	public String getStepLine() { return null; }

	public String toString() {
		if (this.value == null) {
			return "null";
		}
		else {
			return this.value.toString();
		}
	}

	public String getClassName() { return "IfcConstructionEquipmentResourceTypeEnum"; }

	public String getStepParameter(boolean embedded) {
		 // value must be set first, since a null value throws NullPointerException here. PAVING
		 // gives "IFCCONSTRUCTIONEQUIPMENTRESOURCETYPEENUM(.PAVING.)" when embedded and ".PAVING."
		 // when not.
		 if (embedded) return "IFCCONSTRUCTIONEQUIPMENTRESOURCETYPEENUM(." + this.value.toString() + ".)";
		 else return ("." + this.value.toString() + ".");
	}
}
