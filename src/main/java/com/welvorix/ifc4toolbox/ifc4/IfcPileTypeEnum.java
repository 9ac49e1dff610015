/*
 * Holds one pile type value as a STEP enumeration. The value is set directly as a constant of the
 * nested Java enum or parsed by its exact name. It is written in dotted STEP form for the entity
 * that owns it.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;

// Type: ENUM

public class IfcPileTypeEnum extends ENUM
	implements com.welvorix.step.core.RootInterface, com.welvorix.step.core.TypeInterface
{
	public static enum IfcPileTypeEnum_internal	{BORED, DRIVEN, JETGROUTING, COHESION, FRICTION, SUPPORT, USERDEFINED, NOTDEFINED}

	public IfcPileTypeEnum_internal value;

	public IfcPileTypeEnum() {}

	public IfcPileTypeEnum(IfcPileTypeEnum_internal newValue)
	{
		this.value = newValue;
	}

	public IfcPileTypeEnum(String stringValue)
	{
		setValue(stringValue);
	}

	public IfcPileTypeEnum_internal getValue() {
		return this.value;
	}

	public void setValue(Object newValue)
	{
		this.value = ((IfcPileTypeEnum_internal)newValue);
	}

	public void setValue(String newValue)
	{
		// Lookup is exact and case-sensitive: "DRIVEN" resolves, while "Driven" throws
		// IllegalArgumentException.
		this.value = IfcPileTypeEnum_internal.valueOf(newValue);
	}

	public Object clone()
	{
		IfcPileTypeEnum t = new IfcPileTypeEnum();
		t.setValue(this.value);
		return t;
	}

	public String getStepLine()
	{
		return null;
	}

	public String toString()
	{
		return this.value == null ? "null" : this.value.toString();
	}

	public String getClassName() {
		return "IfcPileTypeEnum";
	}

	public String getStepParameter(boolean typeInformation)
	{
		// For BORED this gives IFCPILETYPEENUM(.BORED.) with type information and .BORED. without;
		// a null value raises NullPointerException.
		if(typeInformation) {
			return "IFCPILETYPEENUM(." + this.value.toString() + ".)";
		}
		return "." + this.value.toString() + ".";
	}
}
