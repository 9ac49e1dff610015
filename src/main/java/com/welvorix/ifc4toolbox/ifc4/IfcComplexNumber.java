/*
 * Represents a complex number as a STEP list of doubles that also counts as a measure value.
 * Copying and cloning go through the LIST base, and the parameter text adds the type keyword when
 * embedded.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.TypeInterface;

public class IfcComplexNumber extends LIST<DOUBLE> implements IfcMeasureValue, TypeInterface{
	
	private static final long serialVersionUID = 100L;

	public IfcComplexNumber(){}
	
	public IfcComplexNumber(IfcComplexNumber source){
		super(source);
	}

	public void setValue(Object value) {
		// The cast is unchecked, so a non-LIST argument throws ClassCastException.
		super.setValue((LIST<DOUBLE>) value);
	}
	
	@Override
	public Object clone(){
		IfcComplexNumber theClone = new IfcComplexNumber();
		theClone.setValue(super.clone());
		return theClone;
	}

	public String getClassName() {
		return "IfcComplexNumber";
	}

	@Override
	public String getStepParameter(boolean embedded) {
		if(embedded) return "IFCCOMPLEXNUMBER("+super.getStepParameter(false)+")";
		else		 return super.getStepParameter(false);
	}

	
	
}
