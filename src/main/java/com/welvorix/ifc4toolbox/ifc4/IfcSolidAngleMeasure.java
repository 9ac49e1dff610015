/*
 * Wraps a DOUBLE as the IFC solid angle measure, adding a fixed class name, cloning that keeps the
 * subclass type, and a STEP form with or without the IFCSOLIDANGLEMEASURE wrapper.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * DEFINED type IfcSolidAngleMeasure
 */
public class IfcSolidAngleMeasure extends DOUBLE
	implements 	
	IfcMeasureValue,
	TypeInterface
{			
	public IfcSolidAngleMeasure()
	{
		super();
	}
	public IfcSolidAngleMeasure(IfcSolidAngleMeasure arg)
	{
		super(arg);
	}

	public IfcSolidAngleMeasure(double d)
	{
		super(d);
	}

	public IfcSolidAngleMeasure(java.lang.Number n)
	{
		super(n);
	}

	public void setValue(Object arg)
	{
		// Any argument that is not a DOUBLE throws ClassCastException.
		super.setValue((DOUBLE) arg);
	}

	public Object clone()
	{
		IfcSolidAngleMeasure object= new IfcSolidAngleMeasure();
		// The DOUBLE from the superclass clone is stored in a new instance of this class, so the
		// copy keeps its measure type.
		object.setValue(super.clone());
		return object;
	}
	
	public String getClassName()
	{
		return "IfcSolidAngleMeasure";
	}

	/**
	 * Passing false to the superclass keeps the number itself bare, so the typed form has exactly
	 * one wrapper around it.
	 */
	public String getStepParameter(boolean typedparameter)
	{
	    // DOUBLE value is a DEFINED type and printed with wrapper class when typed
		if(typedparameter)
		{
			return "IFCSOLIDANGLEMEASURE("+super.getStepParameter(false) + ")";		
		}
		else
		{
			return super.getStepParameter(false);
		}
	}
}
