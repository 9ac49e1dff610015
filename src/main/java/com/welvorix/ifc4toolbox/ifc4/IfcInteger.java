package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.TypeInterface;

/**
 * <!-- begin-model-doc --> IfcInteger = INTEGER;
 * <!-- end-model-doc -->
 *
 *
 */
public class IfcInteger extends com.welvorix.step.core.INTEGER implements IfcSimpleValue, TypeInterface {

    /**
     * Creates a new instance.
     */
    public IfcInteger() {
        super();
    }

    /**
     * Creates a new instance by copying the value from another object.
     *
     * @param a_ifcInteger The object to be copied.
     */
    public IfcInteger(IfcInteger a_ifcInteger) {
        super(a_ifcInteger);
    }

    /**
     * Creates a new instance from a primitive integer value.
     *
     * @param primitiveValue The primitive integer value.
     */
    public IfcInteger(int primitiveValue) {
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
        IfcInteger a_clonedObject = new IfcInteger();
        // The value copied by super.clone() is moved into a new IfcInteger so that the clone keeps
        // this type.
        a_clonedObject.setValue(super.clone());
        return a_clonedObject;
    }

    /**
     * Returns the STEP class name.
     *
     */
    public String getClassName() {
        return "IfcInteger";
    }

    /**
     * Returns the STEP parameter.
     *
     */
    public String getStepParameter(boolean useType) {
        if (useType) {
            // A plain parameter X becomes IFCINTEGER(X) when the type must be named.
            return "IFCINTEGER" + "(" + super.getStepParameter(false) + ")";
        }
        return super.getStepParameter(false);
    }
}
