/*
 * A double-valued measure that reuses DOUBLE for storage and number formatting and adds only its
 * own type name, used when the value is written inline with a type wrapper.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcVaporPermeabilityMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface {
	
	public IfcVaporPermeabilityMeasure() {
	}
	
	public IfcVaporPermeabilityMeasure(IfcVaporPermeabilityMeasure value) {
		super(value);
	}
	
	public IfcVaporPermeabilityMeasure(double value) {
		super(value);
	}
	
	public IfcVaporPermeabilityMeasure(Number value) {
		super(value);
	}
	
	public void setValue(Object value) {
		// Accepts only DOUBLE instances, such as the object clone gets from DOUBLE.clone(); any
		// other type throws ClassCastException.
		super.setValue((DOUBLE) value);
	}
	
	public Object clone() {
		IfcVaporPermeabilityMeasure cl = new IfcVaporPermeabilityMeasure();
		cl.setValue(super.clone());
		return cl;
	}
	
	public String getClassName() {
		return "IfcVaporPermeabilityMeasure";
	}
	
	public String getStepParameter(boolean typeNameForEmbedded) {
		String param;
		if (typeNameForEmbedded) {
			// The inner text is always the unwrapped form from DOUBLE, so the wrapper is never
			// applied twice.
			param = "IFCVAPORPERMEABILITYMEASURE(" + super.getStepParameter(false) + ")";
		} else {
			param = super.getStepParameter(false);
		}
		return param;
	}
	
}
