/*
 * Holds a plane angle as a DOUBLE value and writes it as a STEP parameter, bare or wrapped in its
 * type name when a typed parameter is asked for.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcPlanarForceMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface
{
	public IfcPlanarForceMeasure(){}

	public IfcPlanarForceMeasure(IfcPlanarForceMeasure parameterType)
	{
		super(parameterType);
	}

	public IfcPlanarForceMeasure(double parameterValue)
	{
		super(parameterValue);
	}

	public IfcPlanarForceMeasure(Number value)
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
		IfcPlanarForceMeasure result = new IfcPlanarForceMeasure();
		// The base clone is passed through setValue, so it must be a DOUBLE.
		result.setValue(super.clone());
		return result;
	}

	public String getClassName()
	{
		return "IfcPlanarForceMeasure";
	}

	@Override
	public String getStepParameter(boolean typedParameter)
	{
		// The typed form puts the untyped text inside IFCPLANARFORCEMEASURE( and a closing
		// parenthesis.
		if(typedParameter)
		{
			String parameterString = "IFCPLANARFORCEMEASURE(";
			parameterString = parameterString.concat(super.getStepParameter(false)+")");
			return parameterString;
		}
		else
		{
			return super.getStepParameter(false);
		}
	}

}
