/*
 * Wraps one of six tendon kinds for STEP attribute values and writes it in dotted form, optionally
 * wrapped in its type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcTendonTypeEnum extends ENUM implements RootInterface, TypeInterface {
    
    public enum IfcTendonTypeEnum_internal {
        BAR,
        COATED,
        STRAND,
        WIRE,
        USERDEFINED,
        NOTDEFINED
    }
    
    /**
     * Null after the no-argument constructor until a value is set.
     */
    public IfcTendonTypeEnum_internal value;
    
    public IfcTendonTypeEnum() {
    }
    
    public IfcTendonTypeEnum(IfcTendonTypeEnum_internal pValue) {
        this.value = pValue;
    }
    
    public IfcTendonTypeEnum(String pName) {
        setValue(pName);
    }
    
    @Override
    public IfcTendonTypeEnum_internal getValue() {
        return this.value;
    }
    
    public void setValue(Object pValue) {
        // Throws ClassCastException unless the argument is an IfcTendonTypeEnum_internal constant.
        this.value = (IfcTendonTypeEnum_internal) pValue;
    }
    
    public void setValue(String pName) {
        // Needs the exact constant name, e.g. "STRAND"; any other string makes valueOf throw
        // IllegalArgumentException.
        this.value = IfcTendonTypeEnum_internal.valueOf(pName);
    }
    
    @Override
    public Object clone() {
        final IfcTendonTypeEnum cpy = new IfcTendonTypeEnum();
        cpy.setValue(this.value);
        return cpy;
    }
    
    @Override
    public String toString() {
        if (this.value == null) {
            return "null";
        } else {
            return this.value.toString();
        }
    }
    
    @Override
    public String getStepParameter(boolean typedParameter) {
        if (typedParameter) {
            // With value STRAND the typed form is IFCTENDONTYPEENUM(.STRAND.) and the untyped form
            // is .STRAND.
            return "IFCTENDONTYPEENUM(." + this.value.toString() + ".)";
        } else {
            return "." + this.value.toString() + ".";
        }
    }
    
    public String getClassName() {
        return "IfcTendonTypeEnum";
    }
    
    public String getStepLine() {
        // Returns null because the value is written only as a parameter inside its owner's record.
        return null;
    }
}
