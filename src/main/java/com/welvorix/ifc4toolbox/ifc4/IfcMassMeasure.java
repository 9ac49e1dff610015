/*
 * Holds a double as a mass measure, with a typed STEP form and a clone that keeps the concrete
 * type.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcMassMeasure 
	extends DOUBLE
	implements IfcMeasureValue,TypeInterface
{
	
	
	public IfcMassMeasure() 
	{
		super();
	}
	
	public IfcMassMeasure( IfcMassMeasure parameter) 
	{
		super( parameter );
	}
	
	public IfcMassMeasure(double parameter) 
	{
		super( parameter );
	}
	
	public IfcMassMeasure( Number parameter)  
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
		IfcMassMeasure ret = new IfcMassMeasure();
		// The value from super.clone() goes into a new instance, so the result stays an
		// IfcMassMeasure.
		ret.setValue(super.clone());
		return ret;
	}
	
	public String getClassName() 
	{
		return "IfcMassMeasure";
	}
	
	@Override

	public String getStepParameter(boolean typed)
	{
		if(typed)
		{
			// When the plain text is x, the typed text is IFCMASSMEASURE(x).
			return "IFCMASSMEASURE("+super.getStepParameter(false)+")";
		}
		else
		{
			return super.getStepParameter(false);
		}
	}

}
