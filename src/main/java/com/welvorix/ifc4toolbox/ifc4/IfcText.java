/*
 * Text value type that reuses STRING storage and adds only the IFCTEXT wrapper for typed STEP
 * output and a copy that keeps the IfcText class.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.STRING;
import com.welvorix.step.core.TypeInterface;

public class IfcText extends STRING implements IfcSimpleValue, TypeInterface
{

	public IfcText()
	{
	}

	// Copy constructor
	public IfcText(IfcText s)
	{
		super(s);
	}

	public IfcText(String stepParameter)
	{
		super(stepParameter);
	}

	public IfcText(String stepParameter, boolean typedParameter)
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
		IfcText copy = new IfcText();
		// setValue casts to STRING, so super.clone() has to return a STRING; the result is still
		// an IfcText.
		copy.setValue(super.clone());

		return copy;
	}

	public String getClassName()
	{
		return "IfcText";
	}

	@Override
	public String getStepParameter(boolean typed)
	{
		if (typed)
		{
			// Typed output puts the untyped STRING form inside IFCTEXT(...).
			return "IFCTEXT(" + super.getStepParameter(false) + ")";
		}
		else
		{
			return super.getStepParameter(false);
		}
	}

}
