/*
 * Wraps a double as an IFC rotational stiffness measure, taking its storage and number formatting
 * from DOUBLE and adding only this type's class name and its STEP keyword wrapper.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcRotationalStiffnessMeasure extends DOUBLE implements IfcDerivedMeasureValue, IfcRotationalStiffnessSelect, TypeInterface 
{

    public IfcRotationalStiffnessMeasure() {
        super();
    }

    public IfcRotationalStiffnessMeasure(IfcRotationalStiffnessMeasure source) {
        super(source);
    }

    public IfcRotationalStiffnessMeasure(double value) {
        super(value);
    }

    public IfcRotationalStiffnessMeasure(Number value) {
        super(value);
    }

    /**
     * The cast throws ClassCastException unless the argument is a DOUBLE or a subclass of it, and
     * clone depends on this by passing super.clone() here.
     */
    public void setValue(Object object) {
        DOUBLE value = (DOUBLE) object;
        super.setValue(value);
    }

    public Object clone() {
        IfcRotationalStiffnessMeasure clone = new IfcRotationalStiffnessMeasure();
        clone.setValue(super.clone());
        return clone;
    }

    public String getClassName() {
        return "IfcRotationalStiffnessMeasure";
    }

    public String getStepParameter(boolean writeKeyword) {
        // With the flag set, the parent's bare number is wrapped as
        // IFCROTATIONALSTIFFNESSMEASURE(<number>); without it, only the bare number is written.
        if ( writeKeyword ) return "IFCROTATIONALSTIFFNESSMEASURE(" + super.getStepParameter(false) + ")";
        return super.getStepParameter(false);
    }
}
