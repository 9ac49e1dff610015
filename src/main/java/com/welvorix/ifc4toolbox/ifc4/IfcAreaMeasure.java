/*
 * Wraps a double as an area measure usable as a measure value. It keeps DOUBLE's storage and adds
 * a clone that preserves the subclass and a STEP form wrapped as IFCAREAMEASURE(...) when
 * embedded.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

//===============TYPE DEFINITIONS ===========================================
//===============SIMPLE TYPE DEFINITIONS =============================
public class IfcAreaMeasure	extends DOUBLE implements IfcMeasureValue, TypeInterface {

	public IfcAreaMeasure(){
		super();
	}
	
	/**
	 * Copies through the DOUBLE copy constructor.
	 */
	public IfcAreaMeasure(IfcAreaMeasure instance) {
		super(instance);
	}
	
	public IfcAreaMeasure(double val){
		super(val);
	}
	
	public IfcAreaMeasure(Number n){
		super(n);
	}

	//---------------------------------------
	public void setValue(Object pValue) {
		// Casts to DOUBLE, so a non-DOUBLE value throws ClassCastException.
		super.setValue((DOUBLE)pValue);
	}
		
	//---------------------------------------
	public Object clone() {
		// Builds an empty measure and copies the base clone into it, so the result is an
		// IfcAreaMeasure.
		IfcAreaMeasure pClone = new IfcAreaMeasure();
		pClone.setValue(super.clone());
		return pClone;
	}

	//---------------------------------------
	public String getClassName() {
		return "IfcAreaMeasure";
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
		// Example: base text "12.0" gives "IFCAREAMEASURE(12.0)" when embedded and "12.0"
		// otherwise.
		if (embeddedParameter) {
			return "IFCAREAMEASURE(" + super.getStepParameter(false) + ")";
		}
		else {
			return super.getStepParameter(false);
		}
	}
}
