/*
 * Holds a double as the IFC section modulus measure type. It relies on the DOUBLE base class for
 * storage and plain STEP text, and adds the type name only when typed output is requested.
 */
package com.welvorix.ifc4toolbox.ifc4;

public class IfcSectionModulusMeasure extends com.welvorix.step.core.DOUBLE
        implements com.welvorix.ifc4toolbox.ifc4.IfcDerivedMeasureValue, com.welvorix.step.core.TypeInterface {
    /**
     * Constructor.
     */
    public IfcSectionModulusMeasure() {
        super();
    }

    public IfcSectionModulusMeasure(IfcSectionModulusMeasure toBeCopied) {
        super(toBeCopied);
    }

    /**
     * Constructor. The given value is used as the type's value.
     */
    public IfcSectionModulusMeasure(double value) {
        super(value);
    }

    /**
     * Constructor. The given value is used as the type's value.
     */
    public IfcSectionModulusMeasure(Number value) {
        super(value);
    }

    /**
     * Accepts any object but casts it to DOUBLE, so a value of another type fails with
     * ClassCastException.
     */
    public void setValue(Object value) {
        super.setValue((com.welvorix.step.core.DOUBLE) value);
    }

    /**
     * Passes the base-class clone through setValue, which needs that clone to be a DOUBLE.
     */
    @Override
    public Object clone() {
        final IfcSectionModulusMeasure newInstance = new IfcSectionModulusMeasure();
        newInstance.setValue(super.clone());
        return newInstance;
    }

    public String getClassName() {
        return "IfcSectionModulusMeasure";
    }

    /**
     * With typedParameter true, the base text x is wrapped as IFCSECTIONMODULUSMEASURE(x).
     * Entities in this package pass true when the attribute's declared type is an interface.
     */
    @Override
    public String getStepParameter(boolean typedParameter) {
        if (typedParameter) {
            return "IFCSECTIONMODULUSMEASURE(" + super.getStepParameter(false) + ")";
        } else {
            return super.getStepParameter(false);
        }
    }
}
