/*
 * Wraps a DOUBLE as the IFC sound pressure measure, with a fixed class name, cloning that keeps
 * the subclass type, and STEP output that is optionally wrapped in IFCSOUNDPRESSUREMEASURE.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * DEFINED type IfcSoundPressureMeasure
 */
public class IfcSoundPressureMeasure extends DOUBLE
	implements 	
	IfcDerivedMeasureValue,
	TypeInterface
{			
	public IfcSoundPressureMeasure()
	{
		super();
	}
	public IfcSoundPressureMeasure(IfcSoundPressureMeasure arg)
	{
		super(arg);
	}

	public IfcSoundPressureMeasure(double d)
	{
		super(d);
	}

	public IfcSoundPressureMeasure(java.lang.Number n)
	{
		super(n);
	}

	public void setValue(Object arg)
	{
		// Anything other than a DOUBLE throws ClassCastException here.
		super.setValue((DOUBLE) arg);
	}

	public Object clone()
	{
		IfcSoundPressureMeasure object= new IfcSoundPressureMeasure();
		// A new instance receives the superclass clone's DOUBLE, so the copy keeps the sound
		// pressure type.
		object.setValue(super.clone());
		return object;
	}
	
	public String getClassName()
	{
		return "IfcSoundPressureMeasure";
	}

	/**
	 * The superclass is always asked for the untyped number, so the wrapper appears at most once.
	 */
	public String getStepParameter(boolean typedparameter)
	{
	    // DOUBLE value is a DEFINED type and printed with wrapper class when typed
		if(typedparameter)
		{
			return "IFCSOUNDPRESSUREMEASURE("+super.getStepParameter(false) + ")";		
		}
		else
		{
			return super.getStepParameter(false);
		}
	}
}
