package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * DOUBLE subtype whose step form is DOUBLE's plain form, optionally wrapped in its type name.
 */
public class IfcAngularVelocityMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface {

	/** Constructs a new IfcAngularVelocityMeasure with a null value. */
	public IfcAngularVelocityMeasure() {
		super();
	}

	/**
	* Constructs a new IfcAngularVelocityMeasure as a copy of another IfcAngularVelocityMeasure.
	 * 
	 * @param type The IfcAngularVelocityMeasure which should be copied.
	 */
	public IfcAngularVelocityMeasure(IfcAngularVelocityMeasure type) {
		super(type);
	}

	/**
	 * Constructs a new IfcAngularVelocityMeasure with a double value.
	 * 
	 * @param number the value of the new IfcAngularVelocityMeasure. 
	 */
	public IfcAngularVelocityMeasure(double number) {
		super(number);
	}

	/**
	 * Constructs a new IfcAngularVelocityMeasure with a Number object value.
	 * 
	 * @param number the Number object of the new IfcAngularVelocityMeasure. 
	 */
	public IfcAngularVelocityMeasure(Number number) {
		super(number);
	}

	/**
	 * Sets the value of this IfcAngularVelocityMeasure.
	 * 
	 * @param value The DOUBLE of which the copied attribute value of this IfcAngularVelocityMeasure should be set.
	 */
	public void setValue(Object value) {
		// Only a DOUBLE is accepted. Any other object throws ClassCastException.
		super.setValue((DOUBLE)value);
	}

	/**
	 * Returns a copy of this IfcAngularVelocityMeasure.
	 * 
	 * @return a copy of this IfcAngularVelocityMeasure.
	 */
	@Override
	public Object clone() {
		IfcAngularVelocityMeasure clone = new IfcAngularVelocityMeasure();
		// The cast to Object sends the DOUBLE copy through setValue(Object) above.
		clone.setValue(super.clone());
		return clone;
	}

	public String getClassName() {
		return "IfcAngularVelocityMeasure";
	}

	/**
	 * Returns the current value of this attribute, as a step-file-parameter.
	 * 
	 * @ifcDoc Returns the current value of this attribute, as a step-file-parameter, as defined in the step-specification. Depending, whether the parameter is included in a single part-21-parameter or in a LIST or SET, the additional tags for each TypeInterface have to be added.
	 * 
	 * @return the current value of this attribute.
	 */
	@Override
	public String getStepParameter(boolean embedded) {
		if(embedded) {
			// Passes false so the superclass adds no wrapper of its own. Only this level adds
			// "IFCANGULARVELOCITYMEASURE(" and ")".
			return "IFCANGULARVELOCITYMEASURE(" + super.getStepParameter(false) + ")";
		} else {
			return super.getStepParameter(false);
		}
	}
}
