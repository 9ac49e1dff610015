package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * The Class IfcWarpingMomentMeasure.
 */
public class IfcWarpingMomentMeasure extends DOUBLE implements IfcDerivedMeasureValue, IfcWarpingStiffnessSelect, TypeInterface {
	
	/**
	 * Instantiates a new ifc warping moment measure.
	 */
	public IfcWarpingMomentMeasure() {
	}


	/**
	 * Instantiates a new ifc warping moment measure.
	 *
	 * @param value the value
	 */
	public IfcWarpingMomentMeasure(IfcWarpingMomentMeasure value) {
		super(value);
	}


	/**
	 * Instantiates a new ifc warping moment measure.
	 *
	 * @param value the value
	 */
	public IfcWarpingMomentMeasure(double value) {
		super(value);
	}


	/**
	 * Instantiates a new ifc warping moment measure.
	 *
	 * @param value the value
	 */
	public IfcWarpingMomentMeasure(Number value) {
		super(value);
	}

	
	/**
	 * Sets the value.
	 *
	 * @param value the new value
	 */
	public void setValue(Object value) {
		// The value must be a DOUBLE, any subclass, or null; anything else throws
		// ClassCastException.
		super.setValue((DOUBLE)value);
	}
	
	
	/**
	 * Clone.
	 *
	 * @return the object
	 */
	public Object clone() {
		  IfcWarpingMomentMeasure variable = new IfcWarpingMomentMeasure();
		  // The copy takes its value from the DOUBLE clone, so that result must pass the DOUBLE
		  // cast in setValue.
		  Object value = super.clone();
		  variable.setValue(value);
		  return variable;
	}


	/**
	 * Gets the class name.
	 *
	 * @return the class name
	 */
	public String getClassName() {
		return "IfcWarpingMomentMeasure";
	}
	
	/**
	 * Gets the step parameter.
	 *
	 * @param embedded the embedded
	 * @return the step parameter
	 */
	public String getStepParameter(boolean embedded) {
		if (embedded) {
			// The embedded form, IFCWARPINGMOMENTMEASURE(x), keeps the type name where this value
			// stands in for IfcWarpingStiffnessSelect.
			return "IFCWARPINGMOMENTMEASURE(" + super.getStepParameter(false) + ")";
		}
		return super.getStepParameter(false);
	}

}
