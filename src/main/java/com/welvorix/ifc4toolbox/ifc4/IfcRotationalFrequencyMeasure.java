/*
 * A double-valued measure type. Its constructors and setValue pass through to DOUBLE, and clone
 * copies the stored value into a new instance. getStepParameter writes the plain number, wrapped
 * in the type name when a typed form is requested.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;

public
class
IfcRotationalFrequencyMeasure
extends
com.welvorix.step.core.DOUBLE
implements
IfcDerivedMeasureValue,
com.welvorix.step.core.TypeInterface
{
	public IfcRotationalFrequencyMeasure()
	{
		super();
	}
	
	public IfcRotationalFrequencyMeasure(IfcRotationalFrequencyMeasure copy)
	{
		super(copy);
	}
	
	public IfcRotationalFrequencyMeasure(double value)
	{
		super(value);
	}
	
	public IfcRotationalFrequencyMeasure(Number value)
	{
		super(value);
	}

	public void setValue(Object value)
	{
		super.setValue((DOUBLE) value);
	}

	@Override
	public Object clone()
	{
		IfcRotationalFrequencyMeasure type = new IfcRotationalFrequencyMeasure();
		// The result of DOUBLE's clone is passed to setValue, which casts it to DOUBLE before
		// storing it.
		type.setValue(super.clone());
		return type;
	}

	public String getClassName()
	{
		return "IfcRotationalFrequencyMeasure";
	}

	@Override
	public String getStepParameter(boolean typedParameter)
	{
		if (typedParameter)
		{
			// The typed form wraps DOUBLE's untyped text, as "IFCROTATIONALFREQUENCYMEASURE(" +
			// text + ")".
			return "IFCROTATIONALFREQUENCYMEASURE(" + super.getStepParameter(false) + ")";
		}

		return super.getStepParameter(false);
	}
}
