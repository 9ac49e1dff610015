/*
 * Wraps one roof type constant as a STEP enumeration value. value is null until it is set. The
 * String constructor and setValue(String) look up the constant by its exact name. getStepParameter
 * writes the name between dots, optionally wrapped in the type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

public
class
IfcRoofTypeEnum
extends
com.welvorix.step.core.ENUM
implements
com.welvorix.step.core.RootInterface,
com.welvorix.step.core.TypeInterface
{
	// ENUMERATIONS
	public enum IfcRoofTypeEnum_internal
	{
		FLAT_ROOF,
		SHED_ROOF,
		GABLE_ROOF,
		HIP_ROOF,
		HIPPED_GABLE_ROOF,
		GAMBREL_ROOF,
		MANSARD_ROOF,
		BARREL_ROOF,
		RAINBOW_ROOF,
		BUTTERFLY_ROOF,
		PAVILION_ROOF,
		DOME_ROOF,
		FREEFORM,
		USERDEFINED,
		NOTDEFINED
	};


	// ENUMERATION

	public IfcRoofTypeEnum_internal value;

	public IfcRoofTypeEnum(){}
	public IfcRoofTypeEnum(IfcRoofTypeEnum_internal value)
	{
		this.value = value;
	}

	public IfcRoofTypeEnum(String value)
	{
		this.setValue(value);
	}

	@Override
	public IfcRoofTypeEnum_internal getValue()
	{
		return value;
	}

	public void setValue(Object value)
	{
		this.value = (IfcRoofTypeEnum_internal) value;
	}

	public void setValue(String value)
	{
		// valueOf is case-sensitive: "HIP_ROOF" works, but "hip_roof" or an unknown name throws
		// IllegalArgumentException.
		this.value = IfcRoofTypeEnum_internal.valueOf(value);
	}

	// ENUMERATION END

	// METHODS

	@Override
	public Object clone()
	{
		IfcRoofTypeEnum pIfcRoofTypeEnum = new IfcRoofTypeEnum();
		pIfcRoofTypeEnum.setValue(this.value);
		return pIfcRoofTypeEnum;
	}
	
	// GET STEP LINE and STEP PARAMETER

	public String getStepLine()
	{
		// An enumeration is written inside other lines, not as a line of its own, so there is no
		// line to return.
		return null;
	}

	@Override
	public String toString()
	{
		if (this.value==null)
		{
			return "null";
		}

		return this.value.toString();
	}

	public String getClassName()
	{
		return "IfcRoofTypeEnum";
	}

	@Override
	public String getStepParameter(boolean typedParameter)
	{
		if (typedParameter)
		{
			// Example with HIP_ROOF: the typed form is "IFCROOFTYPEENUM(.HIP_ROOF.)" and the
			// untyped form is ".HIP_ROOF.".
			return "IFCROOFTYPEENUM(." + value.toString() + ".)";
		}
		else
		{
			return "." + value.toString() + ".";
		}
	}

	// METHODS END

}
