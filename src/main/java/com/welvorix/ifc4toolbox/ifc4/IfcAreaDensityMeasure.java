/*
 * Wraps a double as an area-density measure that can stand for a derived measure value. It keeps
 * the base DOUBLE storage and adds cloning and a STEP form wrapped in IFCAREADENSITYMEASURE(...)
 * when embedded.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

//===============SIMPLE TYPE DEFINITIONS =============================
public class IfcAreaDensityMeasure	extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface {

	public IfcAreaDensityMeasure(){
		super();
	}
	
	/**
	 * Copies through the DOUBLE copy constructor.
	 */
	public IfcAreaDensityMeasure(IfcAreaDensityMeasure instance) {
		super(instance);
	}
	
	public IfcAreaDensityMeasure(double val){
		super(val);
	}
	
	public IfcAreaDensityMeasure(Number n){
		super(n);
	}

	//---------------------------------------
	public void setValue(Object pValue) {
		// Accepts only DOUBLE values; anything else throws ClassCastException.
		super.setValue((DOUBLE)pValue);
	}
		
	//---------------------------------------
	public Object clone() {
		// Creates an empty measure and fills it from the base clone, so the copy has this subclass
		// type.
		IfcAreaDensityMeasure pClone = new IfcAreaDensityMeasure();
		pClone.setValue(super.clone());
		return pClone;
	}

	//---------------------------------------
	public String getClassName() {
		return "IfcAreaDensityMeasure";
	}
	
	//---------------------------------------
	/**
	 * Returns StepParameter
	 * 
	 * @param embeddedParameter - define if this parameter is included into another entity
	 * 
	 * @return String - StepParameter of this object
	 */
	public String getStepParameter(boolean embeddedParameter) {
		// Example: a value whose base text is "2.5" gives "IFCAREADENSITYMEASURE(2.5)" when
		// embedded and "2.5" otherwise.
		if (embeddedParameter) {
			return "IFCAREADENSITYMEASURE(" + super.getStepParameter(false) + ")";
		}
		else {
			return super.getStepParameter(false);
		}
	}
}
