/*
 * Binary value type that reuses BINARY's storage and STEP form, adding its own type name when a
 * typed parameter is requested.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.BINARY;
import com.welvorix.step.core.TypeInterface;

@SuppressWarnings("serial")
public class IfcBinary extends BINARY implements IfcSimpleValue, TypeInterface {

	/**
	This value type identifies the usage of a binary representation of 
	the information.
	*/
	
	
	public IfcBinary() {
		super();
	}
	
	public IfcBinary(IfcBinary value) {
		super(value);
	}
	
	public IfcBinary(Integer value) {
		super(value);
	}
	
	public IfcBinary(String value) {
		super(value);
	}
	
	public void setValue(Object value) {
		super.setValue((BINARY)value);
	}
	
	public Object clone() {
		IfcBinary c = new IfcBinary();
		// setValue casts the result of super.clone() to BINARY before storing it in the new
		// object.
		c.setValue(super.clone());
		return c;
	}
	
	public String getClassName() {
		return "IfcBinary";
	}
	
		
	public String getStepParameter(boolean typeRequest) {
		if (typeRequest) {
			// With typeRequest true, the output is "IFCBINARY(" plus the untyped BINARY form plus
			// ")"; otherwise it is only the untyped form.
			return getClassName().toUpperCase() + "(" + super.getStepParameter(false) + ")";
		}
		return super.getStepParameter(false);
	}

}
