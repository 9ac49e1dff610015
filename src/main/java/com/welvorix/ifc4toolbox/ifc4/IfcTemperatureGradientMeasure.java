/*
 * Types a double as a temperature gradient measure, keeping storage in DOUBLE and changing only
 * the class name and STEP text.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcTemperatureGradientMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface
{
public IfcTemperatureGradientMeasure()
	{
	super();
	}
public IfcTemperatureGradientMeasure(IfcTemperatureGradientMeasure value)
	{
	super(value);
	}
public IfcTemperatureGradientMeasure(double value)
	{
	super(value);
	}
public IfcTemperatureGradientMeasure(Number value)
	{
	super(value);
	}
public void setValue(Object value) {super.setValue((DOUBLE)value);}
public Object clone()
	{
	IfcTemperatureGradientMeasure copy = new IfcTemperatureGradientMeasure();
	copy.setValue(super.clone());
	return copy;
	}
public String getClassName() { return "IfcTemperatureGradientMeasure"; }
/**
 * With localScope true, the value is wrapped in the type name, as in
 * IFCTEMPERATUREGRADIENTMEASURE(v). Otherwise only the bare value text is written.
 */
public String getStepParameter(boolean localScope)
	{
		if(localScope == true)
		{
			return "IFCTEMPERATUREGRADIENTMEASURE(" + super.getStepParameter(false) + ")";
		}
	return super.getStepParameter(false);
	}
}
