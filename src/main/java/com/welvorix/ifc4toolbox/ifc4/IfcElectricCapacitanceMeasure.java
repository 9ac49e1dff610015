/*
 * Electric capacitance as a double-valued derived measure, written to STEP through the DOUBLE
 * parent, with its type name around it when embedded.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcElectricCapacitanceMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface{

    public IfcElectricCapacitanceMeasure(){
    }

    public IfcElectricCapacitanceMeasure(IfcElectricCapacitanceMeasure value){
        super(value);
    }

    public IfcElectricCapacitanceMeasure(double value){
        super(value);
    }

    public IfcElectricCapacitanceMeasure(Number value){
        super(value);
    }

    public void setValue(Object value){
        // Only a DOUBLE, or a subclass, is accepted; anything else throws ClassCastException.
        super.setValue((DOUBLE) value);
    }

    public Object clone(){
        IfcElectricCapacitanceMeasure result;
        result = new IfcElectricCapacitanceMeasure();
        // The parent's copy passes through the DOUBLE cast in setValue, so it must be a DOUBLE.
        result.setValue(super.clone());
        return result;
    }

    public String getClassName(){
        return "IfcElectricCapacitanceMeasure";
    }

    public String getStepParameter(boolean embedded){
        // If the parent writes "2.5", the embedded form is "IFCELECTRICCAPACITANCEMEASURE(2.5)".
        if(embedded){
            return "IFCELECTRICCAPACITANCEMEASURE("+super.getStepParameter(false)+")";
        }else{
            return super.getStepParameter(false);
        }
    }
}
