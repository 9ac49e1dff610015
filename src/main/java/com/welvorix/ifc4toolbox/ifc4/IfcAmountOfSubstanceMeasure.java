package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * DOUBLE subtype whose step form is DOUBLE's plain form, optionally wrapped in its type name.
 */
public class IfcAmountOfSubstanceMeasure extends DOUBLE implements IfcMeasureValue, TypeInterface {

	/** Constructs a new IfcAmountOfSubstanceMeasure with a null value. */
	public IfcAmountOfSubstanceMeasure() {
		super();
	}

	/**
	* Constructs a new IfcAmountOfSubstanceMeasure as a copy of another IfcAmountOfSubstanceMeasure.
	 * 
	 * @param type The IfcAmountOfSubstanceMeasure which should be copied.
	 */
	public IfcAmountOfSubstanceMeasure(IfcAmountOfSubstanceMeasure type) {
		super(type);
	}

	/**
	 * Constructs a new IfcAmountOfSubstanceMeasure with a double value.
	 * 
	 * @param number the value of the new IfcAmountOfSubstanceMeasure. 
	 */
	public IfcAmountOfSubstanceMeasure(double number) {
		super(number);
	}

	/**
	 * Constructs a new IfcAmountOfSubstanceMeasure with a Number object value.
	 * 
	 * @param number the Number object of the new IfcAmountOfSubstanceMeasure. 
	 */
	public IfcAmountOfSubstanceMeasure(Number number) {
		super(number);
	}

	/**
	 * Sets the value of this IfcAmountOfSubstanceMeasure.
	 * 
	 * @param value The DOUBLE of which the copied attribute value of this IfcAmountOfSubstanceMeasure should be set.
	 */
	public void setValue(Object value) {
		// Only a DOUBLE is accepted. Any other object throws ClassCastException.
		super.setValue((DOUBLE)value);
	}

	/**
	 * Returns a copy of this IfcAmountOfSubstanceMeasure.
	 * 
	 * @return a copy of this IfcAmountOfSubstanceMeasure.
	 */
	@Override
	public Object clone() {
		IfcAmountOfSubstanceMeasure clone = new IfcAmountOfSubstanceMeasure();
		// The cast to Object sends the DOUBLE copy through setValue(Object) above.
		clone.setValue(super.clone());
		return clone;
	}

	public String getClassName() {
		return "IfcAmountOfSubstanceMeasure";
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
			// Always asks the superclass for the plain form and adds the wrapper only here. A
			// value of 2.5 would give "IFCAMOUNTOFSUBSTANCEMEASURE(" plus DOUBLE's text for 2.5
			// plus ")".
			return "IFCAMOUNTOFSUBSTANCEMEASURE(" + super.getStepParameter(false) + ")";
		} else {
			return super.getStepParameter(false);
		}
	}
}
