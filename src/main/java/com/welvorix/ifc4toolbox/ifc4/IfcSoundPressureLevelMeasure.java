/*
 * Wraps a DOUBLE as the IFC sound pressure level measure, supplying a fixed class name, cloning
 * that keeps the subclass type, and STEP output optionally wrapped in
 * IFCSOUNDPRESSURELEVELMEASURE.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * DEFINED type IfcSoundPressureLevelMeasure
 */
public class IfcSoundPressureLevelMeasure extends DOUBLE
	implements 	
	IfcDerivedMeasureValue,
	TypeInterface
{			
	public IfcSoundPressureLevelMeasure()
	{
		super();
	}
	public IfcSoundPressureLevelMeasure(IfcSoundPressureLevelMeasure arg)
	{
		super(arg);
	}

	public IfcSoundPressureLevelMeasure(double d)
	{
		super(d);
	}

	public IfcSoundPressureLevelMeasure(java.lang.Number n)
	{
		super(n);
	}

	public void setValue(Object arg)
	{
		// An argument that is not a DOUBLE throws ClassCastException.
		super.setValue((DOUBLE) arg);
	}

	public Object clone()
	{
		IfcSoundPressureLevelMeasure object= new IfcSoundPressureLevelMeasure();
		// The DOUBLE produced by the superclass clone is set on a new instance, so the copy
		// remains a sound pressure level measure.
		object.setValue(super.clone());
		return object;
	}
	
	public String getClassName()
	{
		return "IfcSoundPressureLevelMeasure";
	}

	/**
	 * Since the superclass always gets false, the typed form wraps a bare number exactly once.
	 */
	public String getStepParameter(boolean typedparameter)
	{
	    // DOUBLE value is a DEFINED type and printed with wrapper class when typed
		if(typedparameter)
		{
			return "IFCSOUNDPRESSURELEVELMEASURE("+super.getStepParameter(false) + ")";		
		}
		else
		{
			return super.getStepParameter(false);
		}
	}
}
