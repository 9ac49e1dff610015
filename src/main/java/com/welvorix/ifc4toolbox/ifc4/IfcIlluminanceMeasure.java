/*
 * Holds an illuminance as a DOUBLE value and writes it as a STEP parameter, optionally wrapped in
 * its type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * @dmn IfcIlluminanceMeasure
 * 
 * IfcDesc{IfcIlluminanceMeasure
 * 
 * Illuminance is the incident luminous flux per unit area.}
 * 
 */
@SuppressWarnings("serial")
public class IfcIlluminanceMeasure extends DOUBLE implements IfcDerivedMeasureValue,TypeInterface{
	
	public IfcIlluminanceMeasure(){
		super();
	}
	
	public IfcIlluminanceMeasure(double value){
		super(value);
	}
	
	public IfcIlluminanceMeasure(Number value){
		super(value);
	}
	
	public IfcIlluminanceMeasure(IfcIlluminanceMeasure a){
		super(a);
	}

	public void setValue(Object _value)
	{
		// Accepts only a DOUBLE; any other object throws ClassCastException.
		super.setValue((DOUBLE)_value);
	}
	
	public Object clone(){
		
		IfcIlluminanceMeasure ifcIlluminanceMeasure = new IfcIlluminanceMeasure();
		// Fills a fresh instance through setValue(Object), which casts the result of super.clone()
		// to DOUBLE.
		ifcIlluminanceMeasure.setValue(super.clone());
		return ifcIlluminanceMeasure;
		
	}
	
	public String getClassName(){
		
		return "IfcIlluminanceMeasure";
		
	}

	@Override
	public String getStepParameter(boolean typed) {
		if(typed){
			// The typed form wraps the untyped DOUBLE form as IFCILLUMINANCEMEASURE(...).
			// getStepLine requests this form when the declared attribute type is an interface.
			return "IFCILLUMINANCEMEASURE(" + super.getStepParameter(false) + ")";
		}
		else{
			return super.getStepParameter(false);
		}
	}

}
