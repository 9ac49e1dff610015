/*
 * Holds a double as a mass per length measure, with a typed STEP form and a clone that keeps the
 * concrete type.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcMassPerLengthMeasure 
	extends DOUBLE
	implements IfcDerivedMeasureValue,TypeInterface
{
	
	
	public IfcMassPerLengthMeasure() 
	{
		super();
	}
	
	public IfcMassPerLengthMeasure( IfcMassPerLengthMeasure parameter) 
	{
		super( parameter );
	}
	
	public IfcMassPerLengthMeasure( double parameter) 
	{
		super( parameter );
	}
	
	public IfcMassPerLengthMeasure( Number parameter) 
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
		IfcMassPerLengthMeasure ret = new IfcMassPerLengthMeasure();
		// The value from super.clone() goes into a new instance, so the result stays an
		// IfcMassPerLengthMeasure.
		ret.setValue(super.clone());
		return ret;
	}
	
	public String getClassName() 
	{
		return "IfcMassPerLengthMeasure";
	}
	
	@Override

	public String getStepParameter(boolean typed)
	{
		if(typed)
		{
			// When the plain text is x, the typed text is IFCMASSPERLENGTHMEASURE(x).
			return "IFCMASSPERLENGTHMEASURE("+super.getStepParameter(false)+")";
		}
		else
		{
			return super.getStepParameter(false);
		}
	}

}
