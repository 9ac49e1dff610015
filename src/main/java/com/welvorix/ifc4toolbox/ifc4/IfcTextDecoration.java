/*
 * Text decoration value type stored as a STRING, differing from it only in its class name, its
 * typed STEP wrapper and a copy that stays an IfcTextDecoration.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.STRING;
import com.welvorix.step.core.TypeInterface;

public class IfcTextDecoration extends STRING implements TypeInterface
{

	public IfcTextDecoration()
	{
	}

	// Copy constructor
	public IfcTextDecoration(IfcTextDecoration s)
	{
		super(s);
	}

	public IfcTextDecoration(String stepParameter)
	{
		super(stepParameter);
	}

	public IfcTextDecoration(String stepParameter, boolean typedParameter)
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
		IfcTextDecoration copy = new IfcTextDecoration();
		// The cast in setValue requires super.clone() to return a STRING; the returned copy keeps
		// this subclass.
		copy.setValue(super.clone());

		return copy;
	}

	public String getClassName()
	{
		return "IfcTextDecoration";
	}

	@Override
	public String getStepParameter(boolean typed)
	{
		if (typed)
		{
			// Typed output wraps the untyped STRING form in IFCTEXTDECORATION(...).
			return "IFCTEXTDECORATION(" + super.getStepParameter(false) + ")";
		}
		else
		{
			return super.getStepParameter(false);
		}
	}

}
