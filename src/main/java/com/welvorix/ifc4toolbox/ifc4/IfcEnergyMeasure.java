package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * IFC energy measure type, holding a double value.
 */
@SuppressWarnings("serial")
public class IfcEnergyMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface
{
	/**
	 * Constructor.
	 */
	public IfcEnergyMeasure() {
		super();
	}
	
	/**
	 * Sets the value from a given IfcEnergyMeasure instance.
	 * @param measure
	 */
	public IfcEnergyMeasure(IfcEnergyMeasure measure) {
		super(measure);
	}

	/**
	 * Sets the value from a given double value.
	 * @param value
	 */
	public IfcEnergyMeasure(double value) {
		super(value);
	}

	/**
	 * Sets the value from a given Number instance.
	 * @param value
	 */
	public IfcEnergyMeasure(Number value) {
		super(value);
	}
	
	/**
	 * Sets the value from an object, which is cast to DOUBLE.
	 * @param value
	 */
	public void setValue(Object value) {
		// A value that is not a DOUBLE throws ClassCastException.
		super.setValue((DOUBLE)value);
	}
	
	/**
	 * Returns a clone (deep copy) of the object itself.
	 */
	public Object clone() {
		IfcEnergyMeasure measure = new IfcEnergyMeasure();
		// The value is carried over through the DOUBLE clone into a new IfcEnergyMeasure.
		measure.setValue(super.clone());
		return measure;
	}
	
	/**
	 Returns the name of this class.
	 */
	public String getClassName() { return "IfcEnergyMeasure"; }
	
	/**
	 Returns the step data parameter.
	 */
	public String getStepParameter(boolean writeKeyword)
	{
		// With writeKeyword true the value is wrapped as IFCENERGYMEASURE(...), so the measure
		// type can be read back. With false only the bare value is written.
		if (writeKeyword) {
			return "IFCENERGYMEASURE(" + super.getStepParameter(false) + ")";
		} else return super.getStepParameter(false);
	}
	}
