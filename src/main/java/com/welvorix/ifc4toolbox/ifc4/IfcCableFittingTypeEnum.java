/*
 * Holds one of seven cable-fitting type constants and writes it as a STEP enumeration value. A
 * name is turned into a constant by the String constructor or setValue(String), and
 * getStepParameter writes that constant between dots, wrapped in the type name when asked.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcCableFittingTypeEnum extends ENUM implements RootInterface, TypeInterface
{
	public static enum IfcCableFittingTypeEnum_internal {CONNECTOR,ENTRY,EXIT,JUNCTION,TRANSITION,USERDEFINED,NOTDEFINED};
	public IfcCableFittingTypeEnum_internal value;

	public IfcCableFittingTypeEnum()
	{}

	public IfcCableFittingTypeEnum(IfcCableFittingTypeEnum_internal value)
	{
		this.value = value;
	}


	public IfcCableFittingTypeEnum(String value)
	{
		setValue(value);
	}

	@Override
	public IfcCableFittingTypeEnum_internal getValue()
	{
		return value;
	}

	public void setValue(Object value)
	{
		// Any argument that is not an IfcCableFittingTypeEnum_internal constant throws
		// ClassCastException; null is accepted and leaves the value unset.
		this.value = (IfcCableFittingTypeEnum_internal)value;
	}

	public void setValue(String value)
	{
		// valueOf matches the constant name exactly and is case-sensitive, so "ENTRY" resolves but
		// "entry" throws IllegalArgumentException.
		this.value = IfcCableFittingTypeEnum_internal.valueOf(value);
	}

	@Override
	public Object clone()
	{
		IfcCableFittingTypeEnum ref = new IfcCableFittingTypeEnum();
		// value has the internal enum type, so this resolves to setValue(Object) and the copy
		// shares the same constant.
		ref.setValue(value);
		return ref;
	}

	public String getStepLine() {
		// Default implementation, return null;
		return null;
	}

	@Override
	public String toString()
	{
		if(value == null)
			return "null";
		return value.toString();
	}

	public String getClassName() {
		return "IfcCableFittingTypeEnum";
	}

	@Override
	public String getStepParameter(boolean typedParameter) {
		// For TRANSITION, the typed form is "IFCCABLEFITTINGTYPEENUM(.TRANSITION.)" and the
		// untyped form is ".TRANSITION.".
		if(typedParameter)
			return "IFCCABLEFITTINGTYPEENUM(."+value.toString()+".)";
		return "."+value.toString()+".";
	}
}
