/*
 * Wraps a double as a STEP force measure, using DOUBLE for storage and number formatting.
 * getStepParameter(true) encloses the untyped DOUBLE text in IFCFORCEMEASURE(...), and false
 * returns that text bare.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcForceMeasure extends DOUBLE implements IfcDerivedMeasureValue,TypeInterface {

	public IfcForceMeasure()
	{
		super();
	}
	
	public IfcForceMeasure(IfcForceMeasure value)
	{
		super(value);
	}
	
	public IfcForceMeasure(double value)
	{
		super(value);
	}
	
	public IfcForceMeasure(Number value)
	{
		super(value);
	}
	
	public void setValue(Object value)
	{
		super.setValue((DOUBLE)value);
	}
	
	@Override
	public Object clone()
	{
		IfcForceMeasure clone = new IfcForceMeasure();
		// setValue casts its argument to DOUBLE, so this copy depends on DOUBLE's clone returning
		// a DOUBLE; anything else throws ClassCastException.
		clone.setValue(super.clone());
		
		return clone;
	}		

	public String getClassName() {
		return "IfcForceMeasure";
	}

	@Override
	public String getStepParameter(boolean typed) {
		if(typed)
			return "IFCFORCEMEASURE(" + super.getStepParameter(false) + ")";
		return super.getStepParameter(false);
	}
}
