/*
 * Wraps a double as a STEP frequency measure, using DOUBLE for storage and number formatting.
 * getStepParameter(true) encloses the untyped DOUBLE text in IFCFREQUENCYMEASURE(...), and false
 * returns that text bare.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcFrequencyMeasure extends DOUBLE implements IfcDerivedMeasureValue,TypeInterface {

	public IfcFrequencyMeasure()
	{
		super();
	}
	
	public IfcFrequencyMeasure(IfcFrequencyMeasure value)
	{
		super(value);
	}
	
	public IfcFrequencyMeasure(double value)
	{
		super(value);
	}
	
	public IfcFrequencyMeasure(Number value)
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
		IfcFrequencyMeasure clone = new IfcFrequencyMeasure();
		// setValue casts its argument to DOUBLE, so this copy depends on DOUBLE's clone returning
		// a DOUBLE; any other result throws ClassCastException.
		clone.setValue(super.clone());
		
		return clone;
	}		

	public String getClassName() {
		return "IfcFrequencyMeasure";
	}

	@Override
	public String getStepParameter(boolean typed) {
		if(typed)
			return "IFCFREQUENCYMEASURE(" + super.getStepParameter(false) + ")";
		return super.getStepParameter(false);
	}
}
