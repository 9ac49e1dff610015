/*
 * Wraps a DOUBLE as the IFC sound power measure, with a fixed class name, cloning that keeps the
 * subclass type, and STEP output that can be wrapped in IFCSOUNDPOWERMEASURE.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * DEFINED type IfcSoundPowerMeasure
 */
public class IfcSoundPowerMeasure extends DOUBLE
	implements 	
	IfcDerivedMeasureValue,
	TypeInterface
{			
	public IfcSoundPowerMeasure()
	{
		super();
	}
	public IfcSoundPowerMeasure(IfcSoundPowerMeasure arg)
	{
		super(arg);
	}

	public IfcSoundPowerMeasure(double d)
	{
		super(d);
	}

	public IfcSoundPowerMeasure(java.lang.Number n)
	{
		super(n);
	}

	public void setValue(Object arg)
	{
		// A non-DOUBLE argument throws ClassCastException.
		super.setValue((DOUBLE) arg);
	}

	public Object clone()
	{
		IfcSoundPowerMeasure object= new IfcSoundPowerMeasure();
		// The superclass clone's DOUBLE goes into a fresh instance, so the copy keeps the sound
		// power type.
		object.setValue(super.clone());
		return object;
	}
	
	public String getClassName()
	{
		return "IfcSoundPowerMeasure";
	}

	/**
	 * The number is taken untyped from the superclass, so only one IFCSOUNDPOWERMEASURE wrapper is
	 * ever added.
	 */
	public String getStepParameter(boolean typedparameter)
	{
	    // DOUBLE value is a DEFINED type and printed with wrapper class when typed
		if(typedparameter)
		{
			return "IFCSOUNDPOWERMEASURE("+super.getStepParameter(false) + ")";		
		}
		else
		{
			return super.getStepParameter(false);
		}
	}
}
