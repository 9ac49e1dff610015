/*
 * Holds an electric resistance value as a double through the DOUBLE superclass and formats it for
 * STEP output, either bare or wrapped in the type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

public class IfcElectricResistanceMeasure extends com.welvorix.step.core.DOUBLE implements IfcDerivedMeasureValue, com.welvorix.step.core.TypeInterface {

    public IfcElectricResistanceMeasure() {}
    public IfcElectricResistanceMeasure(IfcElectricResistanceMeasure value) {
		super(value);
	}
    public IfcElectricResistanceMeasure(double value) {
		super(value);
	}
    public IfcElectricResistanceMeasure(Number value) {
		super(value);
	}
    
    // implementation of interface TypeInterface
    public void setValue(Object value) {
		// Arguments that are not DOUBLE instances throw ClassCastException.
		super.setValue((com.welvorix.step.core.DOUBLE)value);
	}
    public Object clone() {
    	IfcElectricResistanceMeasure implClone = new IfcElectricResistanceMeasure();
    	// This relies on super.clone() returning a DOUBLE, because setValue casts its argument to
    	// that type.
    	implClone.setValue(super.clone());
    	return implClone;
    }

    public String getClassName() {
		return "IfcElectricResistanceMeasure";
	}
    public String getStepParameter(boolean typeFlag) {
		// Only the wrapper is added here; the number's text comes from the superclass with its
		// flag false.
		if (typeFlag)
			return "IFCELECTRICRESISTANCEMEASURE(" + super.getStepParameter(false) + ")";
		else
			return super.getStepParameter(false);
	}
}
