/*
 * Electric current as a double-valued measure, typed as IfcMeasureValue rather than a derived
 * measure, written to STEP through the DOUBLE parent, with its type name around it when embedded.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcElectricCurrentMeasure extends DOUBLE implements IfcMeasureValue, TypeInterface{

    public IfcElectricCurrentMeasure(){
    }

    public IfcElectricCurrentMeasure(IfcElectricCurrentMeasure value){
        super(value);
    }

    public IfcElectricCurrentMeasure(double value){
        super(value);
    }

    public IfcElectricCurrentMeasure(Number value){
        super(value);
    }

    public void setValue(Object value){
        // Only a DOUBLE, or a subclass, is accepted; anything else throws ClassCastException.
        super.setValue((DOUBLE) value);
    }

    public Object clone(){
        IfcElectricCurrentMeasure result;
        result = new IfcElectricCurrentMeasure();
        // The parent's copy passes through the DOUBLE cast in setValue, so it must be a DOUBLE.
        result.setValue(super.clone());
        return result;
    }

    public String getClassName(){
        return "IfcElectricCurrentMeasure";
    }

    public String getStepParameter(boolean embedded){
        // If the parent writes "2.5", the embedded form is "IFCELECTRICCURRENTMEASURE(2.5)".
        if(embedded){
            return "IFCELECTRICCURRENTMEASURE("+super.getStepParameter(false)+")";
        }else{
            return super.getStepParameter(false);
        }
    }
}
