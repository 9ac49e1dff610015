package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.TypeInterface;

/**
 * <!-- begin-model-doc --> IfcIntegerCountRateMeasure = INTEGER;
 * <!-- end-model-doc -->
 *
 *
 */
public class IfcIntegerCountRateMeasure extends com.welvorix.step.core.INTEGER implements IfcDerivedMeasureValue, TypeInterface {

    /**
     * Creates a new instance.
     */
    public IfcIntegerCountRateMeasure() {
        super();
    }

    /**
     * Creates a new instance by copying the value from another object.
     *
     * @param a_ifcIntegerCountRateMeasure The object to be copied.
     */
    public IfcIntegerCountRateMeasure(IfcIntegerCountRateMeasure a_ifcIntegerCountRateMeasure) {
        super(a_ifcIntegerCountRateMeasure);
    }

    /**
     * Creates a new instance from a primitive integer value.
     *
     * @param primitiveValue The primitive integer value.
     */
    public IfcIntegerCountRateMeasure(int primitiveValue) {
        super(primitiveValue);
    }

    /**
     * Sets the value.
     *
     * @param a_iNTEGER The new value.
     */
    public void setValue(Object a_iNTEGER) {
        // Any argument that is not an INTEGER fails the cast with a ClassCastException.
        super.setValue((com.welvorix.step.core.INTEGER) a_iNTEGER);
    }

    /**
     * Produces a copy of this object.
     *
     * @return The copied object.
     */
    public Object clone() {
        IfcIntegerCountRateMeasure a_clonedObject = new IfcIntegerCountRateMeasure();
        // super.clone() must yield an INTEGER for the cast in setValue. The copy is wrapped in a
        // new IfcIntegerCountRateMeasure.
        a_clonedObject.setValue(super.clone());
        return a_clonedObject;
    }

    /**
     * Returns the STEP class name.
     *
     */
    public String getClassName() {
        return "IfcIntegerCountRateMeasure";
    }

    /**
     * Returns the STEP parameter.
     *
     */
    public String getStepParameter(boolean useType) {
        if (useType) {
            // A plain parameter X becomes IFCINTEGERCOUNTRATEMEASURE(X) when the type must be
            // named, for example inside a select value.
            return "IFCINTEGERCOUNTRATEMEASURE" + "(" + super.getStepParameter(false) + ")";
        }
        return super.getStepParameter(false);
    }
}
