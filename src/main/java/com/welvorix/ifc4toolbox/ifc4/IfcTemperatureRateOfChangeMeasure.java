/*
 * Types a double as a temperature rate-of-change measure, reusing DOUBLE for storage and changing
 * only the class name and STEP text.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcTemperatureRateOfChangeMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface
{
public IfcTemperatureRateOfChangeMeasure()
	{
	super();
	}
public IfcTemperatureRateOfChangeMeasure(IfcTemperatureRateOfChangeMeasure value)
	{
	super(value);
	}
public IfcTemperatureRateOfChangeMeasure(double value)
	{
	super(value);
	}
public IfcTemperatureRateOfChangeMeasure(Number value)
	{
	super(value);
	}
/**
 * Any value that is not a DOUBLE makes the cast throw ClassCastException.
 */
public void setValue(Object value) {super.setValue((DOUBLE)value);}
public Object clone()
	{
	IfcTemperatureRateOfChangeMeasure copy = new IfcTemperatureRateOfChangeMeasure();
	copy.setValue(super.clone());
	return copy;
	}
public String getClassName() { return "IfcTemperatureRateOfChangeMeasure"; }
/**
 * With localScope true, the bare value is wrapped in IFCTEMPERATURERATEOFCHANGEMEASURE( ); with
 * false, only the bare value is returned.
 */
public String getStepParameter(boolean localScope)
	{
		if(localScope == true)
		{
			return "IFCTEMPERATURERATEOFCHANGEMEASURE(" + super.getStepParameter(false) + ")";
		}
	return super.getStepParameter(false);
	}
}
