/*
 * Electric charge as a double-valued derived measure, written to STEP through the DOUBLE parent,
 * with its type name around it when embedded.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcElectricChargeMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface{

    public IfcElectricChargeMeasure(){
    }

    public IfcElectricChargeMeasure(IfcElectricChargeMeasure value){
        super(value);
    }

    public IfcElectricChargeMeasure(double value){
        super(value);
    }

    public IfcElectricChargeMeasure(Number value){
        super(value);
    }

    public void setValue(Object value){
        // Only a DOUBLE, or a subclass, is accepted; anything else throws ClassCastException.
        super.setValue((DOUBLE) value);
    }

    public Object clone(){
        IfcElectricChargeMeasure result;
        result = new IfcElectricChargeMeasure();
        // The parent's copy passes through the DOUBLE cast in setValue, so it must be a DOUBLE.
        result.setValue(super.clone());
        return result;
    }

    public String getClassName(){
        return "IfcElectricChargeMeasure";
    }

    public String getStepParameter(boolean embedded){
        // If the parent writes "2.5", the embedded form is "IFCELECTRICCHARGEMEASURE(2.5)".
        if(embedded){
            return "IFCELECTRICCHARGEMEASURE("+super.getStepParameter(false)+")";
        }else{
            return super.getStepParameter(false);
        }
    }
}
