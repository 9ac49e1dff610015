package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.TypeInterface;

/**
 * <!-- begin-model-doc --> IfcInductanceMeasure = REAL;
 * <!-- end-model-doc -->
 *
 *
 */
public class IfcInductanceMeasure extends com.welvorix.step.core.DOUBLE implements IfcDerivedMeasureValue, TypeInterface {

    /**
     * Creates a new instance.
     */
    public IfcInductanceMeasure() {
        super();
    }

    /**
     * Creates a new instance by copying the value from another object.
     *
     * @param a_ifcInductanceMeasure The object to be copied.
     */
    public IfcInductanceMeasure(IfcInductanceMeasure a_ifcInductanceMeasure) {
        super(a_ifcInductanceMeasure);
    }

    /**
     * Creates a new instance from a primitive double value.
     *
     * @param primitiveValue The primitive double value.
     */
    public IfcInductanceMeasure(double primitiveValue) {
        super(primitiveValue);
    }

    /**
     * Creates a new instance from a Number value.
     *
     * @param v The Number object.
     */
    public IfcInductanceMeasure(Number v) {
        super(v);
    }

    /**
     * Sets the value.
     *
     * @param a_dOUBLE The new value.
     */
    public void setValue(Object a_dOUBLE) {
        // Any argument that is not a DOUBLE fails the cast with a ClassCastException.
        super.setValue((com.welvorix.step.core.DOUBLE) a_dOUBLE);
    }

    /**
     * Produces a copy of this object.
     *
     * @return The copied object.
     */
    public Object clone() {
        IfcInductanceMeasure a_clonedObject = new IfcInductanceMeasure();
        // super.clone() must yield a DOUBLE, because setValue casts it. The value is then placed
        // into a fresh IfcInductanceMeasure.
        a_clonedObject.setValue(super.clone());
        return a_clonedObject;
    }

    /**
     * Returns the STEP class name.
     *
     */
    public String getClassName() {
        return "IfcInductanceMeasure";
    }

    /**
     * Returns the STEP parameter.
     *
     */
    public String getStepParameter(boolean useType) {
        if (useType) {
            // If the plain parameter is X, the typed form is IFCINDUCTANCEMEASURE(X), as needed
            // where a select expects a named type.
            return "IFCINDUCTANCEMEASURE" + "(" + super.getStepParameter(false) + ")";
        }
        return super.getStepParameter(false);
    }
}
