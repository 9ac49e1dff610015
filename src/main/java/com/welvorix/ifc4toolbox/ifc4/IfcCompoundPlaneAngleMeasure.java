/*
 * Wraps a list of integers as an IFC measure value; clone builds a fresh wrapper filled from the
 * superclass clone, and the STEP parameter is written bare or inside the
 * IFCCOMPOUNDPLANEANGLEMEASURE name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.INTEGER;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.TypeInterface;

public class IfcCompoundPlaneAngleMeasure extends LIST<INTEGER> implements IfcDerivedMeasureValue, TypeInterface {

	private static final long serialVersionUID = 100L;

	public IfcCompoundPlaneAngleMeasure() {
		super();
	}

	/**
	 * Copy constructor
	 */
	public IfcCompoundPlaneAngleMeasure(IfcCompoundPlaneAngleMeasure value) {
		super(value);
	}

	public void setValue(Object value) {
		// The unchecked cast throws ClassCastException if the argument is not a LIST.
		super.setValue((LIST<INTEGER>) value);
	}

	@Override
	public Object clone() {
		IfcCompoundPlaneAngleMeasure copy = new IfcCompoundPlaneAngleMeasure();
		copy.setValue(super.clone());
		return copy;
	}

	public String getClassName() {
		return "IfcCompoundPlaneAngleMeasure";
	}

	@Override
	public String getStepParameter(boolean typedParameter) {
		if (typedParameter) {
			// The inner call passes false, so only the outer name marks the type.
			return "IFCCOMPOUNDPLANEANGLEMEASURE(" + super.getStepParameter(false) + ")";
		}
		return super.getStepParameter(false);
	}
}
