/*
 * Defines IfcDynamicViscosityMeasure as a DOUBLE subclass usable where a derived measure value is
 * expected, adding a type name and a typed STEP form; the untyped text comes from DOUBLE
 * unchanged.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * IFC4 defined type IfcDynamicViscosityMeasure, based on DOUBLE.
 */

public class IfcDynamicViscosityMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface
{

	public IfcDynamicViscosityMeasure()
	{
	}

	public IfcDynamicViscosityMeasure(IfcDynamicViscosityMeasure value)
	{
		super(value);
	}

	public IfcDynamicViscosityMeasure(double value)
	{
		super(value);
	}

	public IfcDynamicViscosityMeasure(Number value)
	{
		super(value);
	}

	public void setValue(Object value)
	{
		// Accepts only DOUBLE instances; a Java Double or other Number throws ClassCastException,
		// so the Number constructor is the way in for those.
		super.setValue((DOUBLE) value);
	}

	@Override
	public Object clone()
	{
		
		IfcDynamicViscosityMeasure t = new IfcDynamicViscosityMeasure();
		// The DOUBLE copy from super.clone() is passed through setValue to fill the new object.
		t.setValue(super.clone());
		return t;
	}

	public String getClassName()
	{
		return "IfcDynamicViscosityMeasure";
	}

	/**
	 * When typedParameter is set, the value is wrapped as IFCDYNAMICVISCOSITYMEASURE(...).
	 */
	@Override
	public String getStepParameter(boolean typedParameter)
	{
		String r = ""; //$NON-NLS-1$
		if (typedParameter)
		{
			r = "IFCDYNAMICVISCOSITYMEASURE(" + super.getStepParameter(false) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		} else
		{
			r = super.getStepParameter(false);
		}

		return r;
	}
}
