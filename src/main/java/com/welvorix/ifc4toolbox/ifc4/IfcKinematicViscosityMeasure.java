/*
 * Holds a kinematic viscosity as a STEP DOUBLE and writes it as a STEP parameter, either bare or
 * wrapped in its IFC type name. clone copies through the parent's clone and the Object setter,
 * which casts the result back to DOUBLE.
 */
package com.welvorix.ifc4toolbox.ifc4;

public class IfcKinematicViscosityMeasure extends com.welvorix.step.core.DOUBLE implements IfcDerivedMeasureValue,com.welvorix.step.core.TypeInterface
{

	public IfcKinematicViscosityMeasure()
	{
	}

	public IfcKinematicViscosityMeasure(IfcKinematicViscosityMeasure value)
	{
		super(value);
	}

	public IfcKinematicViscosityMeasure(double value)
	{
		super(value);
	}

	public IfcKinematicViscosityMeasure(Number value)
	{
		super(value);
	}




	public void setValue(Object value)
	{
		super.setValue((com.welvorix.step.core.DOUBLE)value);
	}

	@Override
	public Object clone()
	{
		IfcKinematicViscosityMeasure new_sim = new IfcKinematicViscosityMeasure();
		new_sim.setValue(super.clone());
		return new_sim;
	}


	public String getClassName()
	{
		return "IfcKinematicViscosityMeasure";
	}






	@Override
	public String getStepParameter(boolean extended)
	{
		if(extended)
		{
			// The parent is always asked for its untyped form, so only this class's type name
			// wraps the number.
			return "IFCKINEMATICVISCOSITYMEASURE(" + super.getStepParameter(false) + ")";
		} else
		{
			return super.getStepParameter(false);
		}
	}

}
