/*
 * Wraps one IFC connection-type constant as a STEP enumeration value. A constructor or setValue
 * fills the public value field, and getStepParameter writes it as a dotted token, with the type
 * name around it when asked.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcConnectionTypeEnum extends ENUM implements RootInterface, TypeInterface {

    /**
     * Stays null after the no-argument constructor until a setter runs.
     */
    public IfcConnectionTypeEnum.IfcConnectionTypeEnum_internal value;

    public IfcConnectionTypeEnum(){
    }

    public enum IfcConnectionTypeEnum_internal {
        ATPATH,
        ATSTART,
        ATEND,
        NOTDEFINED
    }

    public IfcConnectionTypeEnum(IfcConnectionTypeEnum_internal value){
        this.value = value;
    }

    public IfcConnectionTypeEnum(String value) {
        setValue(value);
    }

    public IfcConnectionTypeEnum_internal getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        this.value = (IfcConnectionTypeEnum_internal) value;
    }

    public void setValue(String value) {
        // valueOf matches the exact constant name, so "ATEND" works but "atend" throws
        // IllegalArgumentException.
        this.value = IfcConnectionTypeEnum_internal.valueOf(value);
    }

    @Override
    /**
     * This returns a copy holding the same enum value.
     *
     */
    public Object clone() {
        IfcConnectionTypeEnum create = new IfcConnectionTypeEnum();
        // value has the nested enum type, so this call resolves to the Object overload, and a null
        // value is copied as null.
        create.setValue(value);
        return create;
    }

    public String getStepLine() {
        return null;
    }

    public String toString() {
        if (value != null) {
            return value.toString();
        } else {
            return "null";
        }
    }

    public String getClassName() {
        return "IfcConnectionTypeEnum";
    }

    public String getStepParameter(boolean isEnum) {
        if(isEnum) {
            // Needs a non-null value. For example, ATEND gives IFCCONNECTIONTYPEENUM(.ATEND.) when
            // isEnum is true, else .ATEND.
            return ("IFCCONNECTIONTYPEENUM(." + this.value.toString() + ".)");
        } else{
            return ("." + this.value.toString() + ".");
        }
    }


}
