/*
 * Wraps one of two fixed mesh type constants and writes it as a STEP enumeration, either bare or,
 * when isOptional is true, wrapped in the type keyword.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcReinforcingMeshTypeEnum extends ENUM implements RootInterface, TypeInterface
{

	// for internal use
	public enum IfcReinforcingMeshTypeEnum_internal
	{
		USERDEFINED,
		NOTDEFINED;
	};

	public IfcReinforcingMeshTypeEnum_internal value;

	public IfcReinforcingMeshTypeEnum()
	{
	}

	public IfcReinforcingMeshTypeEnum(IfcReinforcingMeshTypeEnum_internal value)
	{
		this.value = value;
	}

	public IfcReinforcingMeshTypeEnum(String value)
	{
		setValue( value );
	}

	@Override
	public IfcReinforcingMeshTypeEnum_internal getValue()
	{
		return value;
	}

	public void setValue(Object value)
	{
		this.value = (IfcReinforcingMeshTypeEnum_internal) value;
	}

	public void setValue(String value)
	{
		// valueOf matches names exactly and is case-sensitive; an unknown name throws
		// IllegalArgumentException and null throws NullPointerException.
		this.value = IfcReinforcingMeshTypeEnum_internal.valueOf( value );
	}

	@Override
	public Object clone()
	{
		final IfcReinforcingMeshTypeEnum x = new IfcReinforcingMeshTypeEnum();
		// this.value has the inner enum type, so this call resolves to setValue(Object) and copies
		// the constant.
		x.setValue( this.value );
		return x;
	}

	public String getStepLine()
	{
		// An enumeration value has no line of its own and appears only as a parameter.
		return null;
	}

	@Override
	public String toString()
	{
		if ( value == null )
			return "null";
		return value.toString();
	}

	public String getClassName()
	{
		return "IfcReinforcingMeshTypeEnum";
	}

	@Override
	public String getStepParameter( boolean isOptional )
	{
		// For NOTDEFINED, true gives IFCREINFORCINGMESHTYPEENUM(.NOTDEFINED.) and false gives
		// .NOTDEFINED.; a null value throws NullPointerException here, unlike in toString.
		if ( isOptional )
			return "IFCREINFORCINGMESHTYPEENUM(." + this.value.toString() + ".)";
		return "." + this.value.toString() + ".";
	}

}
