/*
 * Font name value type stored as a STRING, differing from it only in its class name, its typed
 * STEP wrapper and a copy that stays an IfcTextFontName.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.STRING;
import com.welvorix.step.core.TypeInterface;

public class IfcTextFontName extends STRING implements TypeInterface
{

	public IfcTextFontName()
	{
	}

	// Copy constructor
	public IfcTextFontName(IfcTextFontName s)
	{
		super(s);
	}

	public IfcTextFontName(String stepParameter)
	{
		super(stepParameter);
	}

	public IfcTextFontName(String stepParameter, boolean typedParameter)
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
		IfcTextFontName copy = new IfcTextFontName();
		// The cast in setValue requires super.clone() to return a STRING; the returned copy keeps
		// this subclass.
		copy.setValue(super.clone());

		return copy;
	}

	public String getClassName()
	{
		return "IfcTextFontName";
	}

	@Override
	public String getStepParameter(boolean typed)
	{
		if (typed)
		{
			// Typed output wraps the untyped STRING form in IFCTEXTFONTNAME(...).
			return "IFCTEXTFONTNAME(" + super.getStepParameter(false) + ")";
		}
		else
		{
			return super.getStepParameter(false);
		}
	}

}
