package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.NUMBER;
import com.welvorix.step.core.TypeInterface;

public class IfcNumericMeasure extends NUMBER implements IfcMeasureValue, TypeInterface {
	/** Creates a new object instance
	*/
	public IfcNumericMeasure() {
	}
	
	/** Creates a new object instance of a given type
	* @param p1 value for the type definition
	*/
	public IfcNumericMeasure(IfcNumericMeasure p1) {
		super(p1);
	}
	
	/** Creates a new object instance of a given type
	* @param p1 value for the type definition
	*/
	public IfcNumericMeasure(int p1) {
		super(p1);
	}
	
	/** Creates a new object instance of a given type
	* @param p1 value for the type definition
	*/
	public IfcNumericMeasure(double p1) {
		super(p1);
	}
	
	/** Creates a new object instance of a given type
	* @param p1 value for the type definition
	*/
	public IfcNumericMeasure(Number p1) {
		super(p1);
	}
	
	/** Sets the value of the type, the parameter type is checked
	*/
	public void setValue(Object p1) {
		// Throws ClassCastException unless p1 is a NUMBER.
		super.setValue((NUMBER)p1);
	}
	
	/** Clones this object and returns the correct type
	* @return the copy
	*/
	public Object clone() {
		// The copy is created as IfcNumericMeasure and filled through setValue, so it keeps this
		// class name and typed output.
		IfcNumericMeasure copy = new IfcNumericMeasure();
		copy.setValue(super.clone());
		return copy;
	}
	
	/** Gets the IFC class name of the class.
	* @return IFC class name
	*/
	public String getClassName() {
		return "IfcNumericMeasure";
	}
	
	/** returns the parameter of this object
	* @return the parameter
	*/
	public String getStepParameter(boolean typedParameter) {
		if(typedParameter) {
			// Both forms wrap only the untyped NUMBER text, so the type name is never doubled.
			String result = "IFCNUMERICMEASURE(" + super.getStepParameter(false) + ")";
			return result;
		}
		String result = super.getStepParameter(false);
		return result;
	}
	
}
