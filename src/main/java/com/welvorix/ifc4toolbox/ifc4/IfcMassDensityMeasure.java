/*
 * Holds a double as a mass density measure, with a typed STEP form and a clone that keeps the
 * concrete type.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcMassDensityMeasure 
	extends DOUBLE
	implements IfcDerivedMeasureValue,TypeInterface
{
	
	public IfcMassDensityMeasure() 
	{
		super();
	}
	
	public IfcMassDensityMeasure( IfcMassDensityMeasure parameter)
	{
		super( parameter );
	}
	
	public IfcMassDensityMeasure(double parameter)
	{
		super(parameter);
	}
	
	public IfcMassDensityMeasure( Number parameter)
	{
		super( parameter );
	}

	public void setValue(Object object)
	{
		// Any argument that is not a DOUBLE throws ClassCastException.
		super.setValue((DOUBLE)object);
	}
	
	@Override
	public Object clone() 
	{
		IfcMassDensityMeasure ret = new IfcMassDensityMeasure();
		// The value from super.clone() goes into a new instance, so the result stays an
		// IfcMassDensityMeasure.
		ret.setValue(super.clone());
		return ret;
	}
	
	public String getClassName() 
	{
		return "IfcMassDensityMeasure";
	}

	@Override
	public String getStepParameter(boolean typed)
	{
		if(typed)
		{
			// When the plain text is x, the typed text is IFCMASSDENSITYMEASURE(x).
			return "IFCMASSDENSITYMEASURE("+super.getStepParameter(false)+")";
		}
		else
		{
			return super.getStepParameter(false);
		}
	}
}
