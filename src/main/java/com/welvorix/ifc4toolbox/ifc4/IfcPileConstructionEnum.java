/*
 * Wraps one pile construction value as a STEP enumeration. It holds a constant of the nested Java
 * enum, which is set directly or parsed by its exact name. It writes that constant in dotted STEP
 * form when an owning entity asks for a parameter.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;

// Type: ENUM

public class IfcPileConstructionEnum extends ENUM
	implements com.welvorix.step.core.RootInterface, com.welvorix.step.core.TypeInterface
{
	public static enum IfcPileConstructionEnum_internal	{CAST_IN_PLACE, COMPOSITE, PRECAST_CONCRETE, PREFAB_STEEL, USERDEFINED, NOTDEFINED}

	public IfcPileConstructionEnum_internal value;

	public IfcPileConstructionEnum() {}

	public IfcPileConstructionEnum(IfcPileConstructionEnum_internal newValue)
	{
		this.value = newValue;
	}

	public IfcPileConstructionEnum(String stringValue)
	{
		setValue(stringValue);
	}

	public IfcPileConstructionEnum_internal getValue() {
		return this.value;
	}

	public void setValue(Object newValue)
	{
		this.value = ((IfcPileConstructionEnum_internal)newValue);
	}

	public void setValue(String newValue)
	{
		// Matches the constant name exactly and case-sensitively, so "COMPOSITE" resolves but
		// "composite" throws IllegalArgumentException.
		this.value = IfcPileConstructionEnum_internal.valueOf(newValue);
	}

	public Object clone()
	{
		IfcPileConstructionEnum t = new IfcPileConstructionEnum();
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
		return "IfcPileConstructionEnum";
	}

	public String getStepParameter(boolean typeInformation)
	{
		// For COMPOSITE this gives IFCPILECONSTRUCTIONENUM(.COMPOSITE.) with type information and
		// .COMPOSITE. without; a null value raises NullPointerException here.
		if(typeInformation) {
			return "IFCPILECONSTRUCTIONENUM(." + this.value.toString() + ".)";
		}
		return "." + this.value.toString() + ".";
	}
}
