/*
 * Wraps a DOUBLE as the IFC sound power level measure, giving it a fixed class name, cloning that
 * keeps the subclass type, and STEP output that is optionally wrapped in
 * IFCSOUNDPOWERLEVELMEASURE.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * DEFINED type IfcSoundPowerLevelMeasure
 */
public class IfcSoundPowerLevelMeasure extends DOUBLE
	implements 	
	IfcDerivedMeasureValue,
	TypeInterface
{			
	public IfcSoundPowerLevelMeasure()
	{
		super();
	}
	public IfcSoundPowerLevelMeasure(IfcSoundPowerLevelMeasure arg)
	{
		super(arg);
	}

	public IfcSoundPowerLevelMeasure(double d)
	{
		super(d);
	}

	public IfcSoundPowerLevelMeasure(java.lang.Number n)
	{
		super(n);
	}

	public void setValue(Object arg)
	{
		// Throws ClassCastException for anything that is not a DOUBLE.
		super.setValue((DOUBLE) arg);
	}

	public Object clone()
	{
		IfcSoundPowerLevelMeasure object= new IfcSoundPowerLevelMeasure();
		// The new instance takes the DOUBLE returned by the superclass clone, so the copy stays a
		// sound power level measure.
		object.setValue(super.clone());
		return object;
	}
	
	public String getClassName()
	{
		return "IfcSoundPowerLevelMeasure";
	}

	/**
	 * The inner number is always requested untyped, so a typed result reads
	 * IFCSOUNDPOWERLEVELMEASURE( followed by the bare number and ")".
	 */
	public String getStepParameter(boolean typedparameter)
	{
	    // DOUBLE value is a DEFINED type and printed with wrapper class when typed
		if(typedparameter)
		{
			return "IFCSOUNDPOWERLEVELMEASURE("+super.getStepParameter(false) + ")";		
		}
		else
		{
			return super.getStepParameter(false);
		}
	}
}
