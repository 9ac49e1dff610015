/*
 * Pressure value type built on DOUBLE. Its STEP text is either the bare number or, when typed
 * output is requested, the number wrapped in IFCPRESSUREMEASURE(...).
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 *	IfcPressureMeasure.
 *
 */
public class IfcPressureMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface
{
	public IfcPressureMeasure()
	{
		
	}

	public IfcPressureMeasure(IfcPressureMeasure value)
	{
		super(value);
	}
 
	public IfcPressureMeasure(double value)
	{
		super(value);
	}
 
	public IfcPressureMeasure(Number value)
	{
		super(value);
	}
 
	/**
	 * Casts to DOUBLE, so an argument of any other type throws ClassCastException.
	 */
	public void setValue(Object value)
	{
		super.setValue((DOUBLE) value);
	}

	/**
	 * Relies on super.clone() returning a DOUBLE, which setValue casts and applies to a fresh
	 * instance.
	 */
	public Object clone()
	{
		IfcPressureMeasure _clone	=	new IfcPressureMeasure();
		_clone.setValue(super.clone());
		return _clone;
	}
		
	public String getClassName()
	{
		return "IfcPressureMeasure";
	}

	public String getStepParameter(
		boolean			typedParameter)
	{
		if (typedParameter)
		{
			return "IFCPRESSUREMEASURE(" + super.getStepParameter(false) + ")";
		}
		else
		{
			return super.getStepParameter(false);
		}
	}
	
}
