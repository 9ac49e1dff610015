/*
 * Wraps one of seventeen compressor kinds and writes it as a STEP enumeration value such as
 * '.ROTARY.'. It is built from a constant or from its exact name, and getStepLine returns null
 * because the value is written inside other lines rather than on one of its own.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcCompressorTypeEnum extends ENUM implements com.welvorix.step.core.RootInterface, com.welvorix.step.core.TypeInterface
{
	public static enum IfcCompressorTypeEnum_internal
	{
		DYNAMIC,
		RECIPROCATING,
		ROTARY,
		SCROLL,
		TROCHOIDAL,
		SINGLESTAGE,
		BOOSTER,
		OPENTYPE,
		HERMETIC,
		SEMIHERMETIC,
		WELDEDSHELLHERMETIC,
		ROLLINGPISTON,
		ROTARYVANE,
		SINGLESCREW,
		TWINSCREW,
		USERDEFINED,
		NOTDEFINED
	}
	public IfcCompressorTypeEnum_internal value;

	public IfcCompressorTypeEnum()
	{
		super();
	}

	public IfcCompressorTypeEnum(IfcCompressorTypeEnum_internal value)
	{
		super();
		this.value = value;
	}

	public IfcCompressorTypeEnum(String string)
	{
		super();
		this.setValue(string);
	}

	public IfcCompressorTypeEnum_internal getValue()
	{
		return this.value;
	}

	public void setValue(Object value)
	{
		this.value = (IfcCompressorTypeEnum_internal)value;
	}

	public void setValue(String string)
	{
		// valueOf needs the exact constant name: other text throws IllegalArgumentException and
		// null throws NullPointerException.
		this.value = IfcCompressorTypeEnum_internal.valueOf(string);
	}

	public Object clone()
	{
		IfcCompressorTypeEnum clonedObj;
		clonedObj = new IfcCompressorTypeEnum();

		// Resolves to setValue(Object), which casts; the enum constant itself is shared.
		clonedObj.setValue(this.value);

		return clonedObj;
	}

	public String getStepLine()
	{
		return null;
	}

	public String toString()
	{
		if(this.value == null)
		{
			return "null";
		}
		else
		{
			return this.value.toString();
		}
	}

	public String getClassName()
	{
		return "IfcCompressorTypeEnum";
	}

	public String getStepParameter(boolean typeList)
	{
		// value must be set first, or toString() throws NullPointerException; with typeList true
		// the result is 'IFCCOMPRESSORTYPEENUM(.ROTARY.)'.
		if(typeList)
		{
			return "IFCCOMPRESSORTYPEENUM(." + this.value.toString() + ".)";
		}
		else
		{
			return "." + this.value.toString() + ".";
		}
	}
}
