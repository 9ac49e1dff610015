/*
 * A double-valued measure type that delegates storage to DOUBLE. clone copies the value into a new
 * instance, and getStepParameter adds the type name around the number only for the typed form.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;

public
class
IfcRotationalMassMeasure
extends
com.welvorix.step.core.DOUBLE
implements
IfcDerivedMeasureValue,
com.welvorix.step.core.TypeInterface
{
	public IfcRotationalMassMeasure()
	{
		super();
	}
	
	public IfcRotationalMassMeasure(IfcRotationalMassMeasure copy)
	{
		super(copy);
	}
	
	public IfcRotationalMassMeasure(double value)
	{
		super(value);
	}
	
	public IfcRotationalMassMeasure(Number value)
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
		IfcRotationalMassMeasure type = new IfcRotationalMassMeasure();
		// setValue casts the DOUBLE clone result before storing it, so the new object holds its
		// own copy.
		type.setValue(super.clone());
		return type;
	}

	public String getClassName()
	{
		return "IfcRotationalMassMeasure";
	}

	@Override
	public String getStepParameter(boolean typedParameter)
	{
		if (typedParameter)
		{
			// Example shape: "IFCROTATIONALMASSMEASURE(" + untyped DOUBLE text + ")".
			return "IFCROTATIONALMASSMEASURE(" + super.getStepParameter(false) + ")";
		}

		return super.getStepParameter(false);
	}
}
