/*
 * Text alignment value type stored as a STRING, differing from it only in its class name, its
 * typed STEP wrapper and a copy that stays an IfcTextAlignment.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.STRING;
import com.welvorix.step.core.TypeInterface;

public class IfcTextAlignment extends STRING implements TypeInterface
{

	public IfcTextAlignment()
	{
	}

	// Copy constructor
	public IfcTextAlignment(IfcTextAlignment s)
	{
		super(s);
	}

	public IfcTextAlignment(String stepParameter)
	{
		super(stepParameter);
	}

	public IfcTextAlignment(String stepParameter, boolean typedParameter)
	{
		super(stepParameter, typedParameter);
	}

	public void setValue(Object v)
	{
		super.setValue((STRING) v);
	}

	@Override
	public Object clone()
	{
		IfcTextAlignment copy = new IfcTextAlignment();
		// The cast in setValue requires super.clone() to return a STRING; the returned copy keeps
		// this subclass.
		copy.setValue(super.clone());

		return copy;
	}

	public String getClassName()
	{
		return "IfcTextAlignment";
	}

	@Override
	public String getStepParameter(boolean typed)
	{
		if (typed)
		{
			// Typed output wraps the untyped STRING form in IFCTEXTALIGNMENT(...).
			return "IFCTEXTALIGNMENT(" + super.getStepParameter(false) + ")";
		}
		else
		{
			return super.getStepParameter(false);
		}
	}

}
