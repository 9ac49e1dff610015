/*
 * Wraps a double as a torque measure and writes it as a STEP parameter, either bare or, when a
 * typed parameter is asked for, wrapped in its type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcTorqueMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface {

    public IfcTorqueMeasure() {
    }

    public IfcTorqueMeasure(IfcTorqueMeasure t) {
        super(t);
    }

    public IfcTorqueMeasure(double value) {
        super(value);
    }

    public IfcTorqueMeasure(Number value) {
        super(value);
    }

    public void setValue(Object value) {
        super.setValue((DOUBLE) value);
    }

    @Override
    public Object clone() {
        IfcTorqueMeasure dup = new IfcTorqueMeasure();
        // setValue casts its argument to DOUBLE, so the superclass copy must be one.
        dup.setValue(super.clone());
        return dup;
    }

    public String getClassName() {
        return "IfcTorqueMeasure";
    }

    @Override
    public String getStepParameter(boolean typedParameter) {
        if (typedParameter) {
            // The typed form wraps the bare form, for example IFCTORQUEMEASURE(bare value).
            return "IFCTORQUEMEASURE(" + super.getStepParameter(
                    false) + ")";
        }
        return super.getStepParameter(false);
    }
}
