/*
 * Defines IfcDuration as a STRING subclass that fits simple-value and time-or-ratio selects,
 * adding a type name and a typed STEP form around STRING's untyped text.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.STRING;
import com.welvorix.step.core.TypeInterface;

/**
 * IFC4 defined type IfcDuration, based on STRING.
 */

public class IfcDuration extends STRING implements IfcSimpleValue, IfcTimeOrRatioSelect, TypeInterface
{

	public IfcDuration()
	{
	}

	public IfcDuration(IfcDuration value)
	{
		super(value);
	}

	public IfcDuration(String value)
	{
		super(value);
	}

	public IfcDuration(String value, boolean b)
	{
		super(value, b);
	}

	public void setValue(Object value)
	{
		// Accepts only STRING instances; a plain Java String throws ClassCastException.
		super.setValue((STRING) value);
	}

	@Override
	public Object clone()
	{
		
		IfcDuration t = new IfcDuration();
		// The superclass copy is passed through setValue to fill the new object.
		t.setValue(super.clone());
		return t;
	}

	public String getClassName()
	{
		return "IfcDuration";
	}

	/**
	 * When typedParameter is set, the value is wrapped as IFCDURATION(...).
	 */
	@Override
	public String getStepParameter(boolean typedParameter)
	{
		String r = ""; //$NON-NLS-1$
		if (typedParameter)
		{
			r = "IFCDURATION(" + super.getStepParameter(false) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		} else
		{
			r = super.getStepParameter(false);
		}

		return r;
	}
}
