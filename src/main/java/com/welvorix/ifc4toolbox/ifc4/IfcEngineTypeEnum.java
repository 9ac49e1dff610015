/*
 * Wraps one of the four engine type constants in the STEP ENUM base type and writes it as
 * ".NAME.", or as "IFCENGINETYPEENUM(.NAME.)" when a typed parameter is requested.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcEngineTypeEnum extends ENUM implements RootInterface, TypeInterface {
    public enum IfcEngineTypeEnum_internal {
        EXTERNALCOMBUSTION, 
        INTERNALCOMBUSTION, 
        USERDEFINED, 
        NOTDEFINED
    };

    public IfcEngineTypeEnum_internal value;

    public IfcEngineTypeEnum() {
        
    }

    public IfcEngineTypeEnum(IfcEngineTypeEnum_internal value) {
        this.value = value;
    }

    /**
     * The name must match a constant exactly, such as "INTERNALCOMBUSTION"; any other string makes
     * valueOf throw IllegalArgumentException.
     */
    public IfcEngineTypeEnum(String value) {
        setValue(value);
    }

    public IfcEngineTypeEnum_internal getValue() {
        return value;
    }

    /**
     * Throws ClassCastException if value is not an IfcEngineTypeEnum_internal constant.
     */
    public void setValue(Object value) {
        this.value = (IfcEngineTypeEnum_internal) value;
    }

    public void setValue(String value) {
        this.value = IfcEngineTypeEnum_internal.valueOf(value);
    }

    public Object clone() {
        IfcEngineTypeEnum clone = new IfcEngineTypeEnum();
        // The argument's static type is IfcEngineTypeEnum_internal, so this resolves to
        // setValue(Object), and the constant is shared rather than looked up by name.
        clone.setValue(this.value);
        return clone;
    }

    public String getStepLine() {
        return null;
    }

    public String toString() {
        if(value == null) return "null";
        return value.toString();
    }

    public String getClassName() {
        return "IfcEngineTypeEnum";
    }

    public String getStepParameter(boolean typedParameter) {
        if(typedParameter) return "IFCENGINETYPEENUM(." + value.toString() + ".)";
        return "." + value.toString() + ".";
    }
}
