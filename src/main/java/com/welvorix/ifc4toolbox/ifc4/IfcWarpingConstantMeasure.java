package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * The Class IfcWarpingConstantMeasure.
 */
public class IfcWarpingConstantMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface {
	
	/**
	 * Instantiates a new ifc warping constant measure.
	 */
	public IfcWarpingConstantMeasure() {
	}


	/**
	 * Instantiates a new ifc warping constant measure.
	 *
	 * @param value the value
	 */
	public IfcWarpingConstantMeasure(IfcWarpingConstantMeasure value) {
		super(value);
	}


	/**
	 * Instantiates a new ifc warping constant measure.
	 *
	 * @param value the value
	 */
	public IfcWarpingConstantMeasure(double value) {
		super(value);
	}


	/**
	 * Instantiates a new ifc warping constant measure.
	 *
	 * @param value the value
	 */
	public IfcWarpingConstantMeasure(Number value) {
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
		  IfcWarpingConstantMeasure variable = new IfcWarpingConstantMeasure();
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
		return "IfcWarpingConstantMeasure";
	}
	
	/**
	 * Gets the step parameter.
	 *
	 * @param embedded the embedded
	 * @return the step parameter
	 */
	public String getStepParameter(boolean embedded) {
		if (embedded) {
			// The embedded form wraps the plain parameter in the type name,
			// IFCWARPINGCONSTANTMEASURE(x), where x is the plain output.
			return "IFCWARPINGCONSTANTMEASURE(" + super.getStepParameter(false) + ")";
		}
		return super.getStepParameter(false);
	}

}
