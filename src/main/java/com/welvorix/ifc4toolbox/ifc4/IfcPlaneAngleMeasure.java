/*
 * Holds a plane angle as a DOUBLE value, usable wherever a bending parameter select or measure
 * value is expected, and writes it as a STEP parameter, typed or bare.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcPlaneAngleMeasure extends DOUBLE implements IfcBendingParameterSelect, IfcMeasureValue, TypeInterface
{
	public IfcPlaneAngleMeasure(){}

	public IfcPlaneAngleMeasure(IfcPlaneAngleMeasure parameterType)
	{
		super(parameterType);
	}

	public IfcPlaneAngleMeasure(double parameterValue)
	{
		super(parameterValue);
	}

	public IfcPlaneAngleMeasure(Number value)
	{
		super(value);
	}

	public void setValue(Object value)
	{
		// The cast requires a DOUBLE; any other object throws ClassCastException.
		super.setValue((DOUBLE)value);
	}

	@Override
	public Object clone()
	{
		IfcPlaneAngleMeasure result = new IfcPlaneAngleMeasure();
		// The base clone is passed through setValue, so it must be a DOUBLE.
		result.setValue(super.clone());
		return result;
	}

	public String getClassName()
	{
		return "IfcPlaneAngleMeasure";
	}

	@Override
	public String getStepParameter(boolean typedParameter)
	{
		// The typed form puts the untyped text inside IFCPLANEANGLEMEASURE( and a closing
		// parenthesis.
		if(typedParameter)
		{
			String parameterString = "IFCPLANEANGLEMEASURE(";
			parameterString = parameterString.concat(super.getStepParameter(false)+")");
			return parameterString;
		}
		else
		{
			return super.getStepParameter(false);
		}
	}

}
