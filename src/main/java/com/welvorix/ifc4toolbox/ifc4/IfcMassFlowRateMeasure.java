/*
 * Holds a double as a mass flow rate measure, with a typed STEP form and a clone that keeps the
 * concrete type.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcMassFlowRateMeasure 
	extends DOUBLE
	implements IfcDerivedMeasureValue, TypeInterface
{
	public IfcMassFlowRateMeasure() 
	{
		super();
	}
	
	public IfcMassFlowRateMeasure( IfcMassFlowRateMeasure parameter)
	{
		super( parameter );
	}
	
	public IfcMassFlowRateMeasure(double parameter)
	{
		super( parameter );
	}
	
	public IfcMassFlowRateMeasure( Number parameter) 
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
		IfcMassFlowRateMeasure ret = new IfcMassFlowRateMeasure();
		// The value from super.clone() goes into a new instance, so the result stays an
		// IfcMassFlowRateMeasure.
		ret.setValue(super.clone());
		return ret;
	}
	
	public String getClassName() 
	{
		return "IfcMassFlowRateMeasure";
	}
	
	@Override

	public String getStepParameter(boolean typed)
	{
		if(typed)
		{
			// When the plain text is x, the typed text is IFCMASSFLOWRATEMEASURE(x).
			return "IFCMASSFLOWRATEMEASURE("+super.getStepParameter(false)+")";
		}
		else
		{
			return super.getStepParameter(false);
		}
	}

}
