/*
 * Holds a modulus-of-elasticity measure as a double, leaving storage and number formatting to
 * DOUBLE. It adds only the type name when a typed STEP parameter is asked for.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcModulusOfElasticityMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface {

	public IfcModulusOfElasticityMeasure() {
		super();
	}

	public IfcModulusOfElasticityMeasure(IfcModulusOfElasticityMeasure d) {
		super(d);
	}

	public IfcModulusOfElasticityMeasure(double d) {
		super(d);
	}

	public IfcModulusOfElasticityMeasure(Number d) {
		super(d);
	}

	public void setValue(Object o) {
		// A non-DOUBLE argument throws ClassCastException.
		super.setValue((DOUBLE) o);
	}

	@Override
	public Object clone() {
		IfcModulusOfElasticityMeasure clone = new IfcModulusOfElasticityMeasure();
		// The copy from super.clone() passes through setValue, so it must be a DOUBLE.
		clone.setValue(super.clone());
		return clone;
	}

	public String getClassName() {
		return "IfcModulusOfElasticityMeasure";
	}

	@Override
	public String getStepParameter(boolean typedef) {
		if (typedef) {
			// The typed form wraps the untyped text in the type name.
			return "IFCMODULUSOFELASTICITYMEASURE(" + super.getStepParameter(false) + ")";
		} else {
			return super.getStepParameter(false);
		}
	}

}
