/*
 * Gives a double value the STEP type name IfcSpecificHeatCapacityMeasure. The stored value and its
 * text form come from DOUBLE, and this class adds only the cast setter, a clone of the same type
 * and the type-name wrapper used when the value is embedded.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcSpecificHeatCapacityMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface
{
    public IfcSpecificHeatCapacityMeasure() {}
    
    public IfcSpecificHeatCapacityMeasure(IfcSpecificHeatCapacityMeasure value)
    {
        super(value);
    }
    
    public IfcSpecificHeatCapacityMeasure(double value)
    {
        super(value);
    }

    public IfcSpecificHeatCapacityMeasure(Number value)
    {
        super(value);
    }

    public void setValue(Object value)
    {
        // Only a DOUBLE is accepted; anything else, such as a plain Double, throws
        // ClassCastException.
        super.setValue((DOUBLE)value);
    }

    public Object clone()
    {
        IfcSpecificHeatCapacityMeasure clone= new IfcSpecificHeatCapacityMeasure();
        // Builds the new value from DOUBLE's own clone, which setValue must then accept as a
        // DOUBLE.
        clone.setValue(super.clone());
        return clone;
    }

    public String getClassName()
    {
        return "IfcSpecificHeatCapacityMeasure";
    }

    public String getStepParameter(boolean embedded)
    {
        // DOUBLE's plain text t becomes "IFCSPECIFICHEATCAPACITYMEASURE(t)" when embedded, and
        // stays just t otherwise.
        if(embedded)
            return "IFCSPECIFICHEATCAPACITYMEASURE(" + super.getStepParameter(false) + ")";
        return super.getStepParameter(false);
    }
}
