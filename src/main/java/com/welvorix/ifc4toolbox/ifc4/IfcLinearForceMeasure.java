/*
 * A double-valued linear force measure that can be used wherever an IfcDerivedMeasureValue is
 * accepted; setValue and clone move the value through the DOUBLE base type.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcLinearForceMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface {

	public IfcLinearForceMeasure() {
		super();
	}

	public IfcLinearForceMeasure(IfcLinearForceMeasure value) {
		super(value);
	}

	public IfcLinearForceMeasure(double value) {
		super(value);
	}

	public IfcLinearForceMeasure(Number value) {
		super(value);
	}
	
	public void setValue(Object v) {
		super.setValue((DOUBLE) v);
	}
	
	public Object clone() {
		final IfcLinearForceMeasure clone = new IfcLinearForceMeasure();
		clone.setValue(super.clone());
		return clone;
	}
	
	public String getClassName() {
		return "IfcLinearForceMeasure";
	}
	
	/**
	 * When typedParameter is true, the plain value text from the superclass is wrapped, giving
	 * "IFCLINEARFORCEMEASURE(" + value + ")"; otherwise the bare value is returned.
	 */
	public String getStepParameter(boolean typedParameter) {
		if (typedParameter)
			return "IFCLINEARFORCEMEASURE("+super.getStepParameter(false)+")";
		else
			return super.getStepParameter(false);
	}


}
