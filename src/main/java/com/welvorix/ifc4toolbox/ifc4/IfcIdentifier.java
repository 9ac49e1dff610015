/*
 * Holds an identifier as a STRING value and writes it as a STEP parameter, optionally wrapped in
 * its type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.STRING;
import com.welvorix.step.core.TypeInterface;

/**
 * @dmn IfcIdentifier
 * 
 * IfcDesc{IfcIdentifier
 * 
 * The IfcIdentifier is a text string used to provide a human interpretable identifier.}
 * 
 */
@SuppressWarnings("serial")
public class IfcIdentifier extends STRING implements IfcSimpleValue,TypeInterface{
	
	public IfcIdentifier(){
		super();
	}
	
	public IfcIdentifier(String value){
		super(value);
	}
	
	public IfcIdentifier(String value, boolean encode){
		super(value, encode);
	}
	
	public IfcIdentifier(IfcIdentifier a){
		super(a);
	}

	public void setValue(Object _value)
	{
		// Accepts only a STRING; any other object throws ClassCastException.
		super.setValue((STRING)_value);
	}
	
	public Object clone(){
		
		IfcIdentifier ifcIdentifier = new IfcIdentifier();
		// Fills a fresh instance through setValue(Object), which casts the result of super.clone()
		// to STRING.
		ifcIdentifier.setValue(super.clone());
		return ifcIdentifier;
		
	}
	
	public String getClassName(){
		
		return "IfcIdentifier";
		
	}

	@Override
	public String getStepParameter(boolean typed) {
		if(typed){
			// The typed form wraps the untyped STRING form as IFCIDENTIFIER(...). getStepLine
			// requests this form when the declared attribute type is an interface.
			return "IFCIDENTIFIER(" + super.getStepParameter(false) + ")";
		}
		else{
			return super.getStepParameter(false);
		}
	}

}
