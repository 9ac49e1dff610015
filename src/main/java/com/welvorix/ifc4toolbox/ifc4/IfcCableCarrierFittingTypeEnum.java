/*
 * Holds one value of the nested Java enum, which is set from an enum constant or from its exact
 * constant name. The value is written to STEP between dots, optionally wrapped in the type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

////////////
// Enums  //
////////////

/**
 * Predefined types of cable carrier fittings:
 * BEND, CROSS, REDUCER, TEE, USERDEFINED and NOTDEFINED.
 */
public class IfcCableCarrierFittingTypeEnum extends ENUM implements RootInterface, TypeInterface {

    public IfcCableCarrierFittingTypeEnum() {}

    public enum IfcCableCarrierFittingTypeEnum_internal {BEND, CROSS, REDUCER, TEE, USERDEFINED, NOTDEFINED}

    ////////////
    // Fields //
    ////////////

    public IfcCableCarrierFittingTypeEnum_internal value;

    ////////////////////
    // Constructors   //
    ////////////////////

    public IfcCableCarrierFittingTypeEnum(IfcCableCarrierFittingTypeEnum_internal value) {
        this.value = value;
    }

    public IfcCableCarrierFittingTypeEnum(String value) {
        setValue(value);
    }

    //////////////////
    // Value Handling   //
    //////////////////

    @Override
    public IfcCableCarrierFittingTypeEnum_internal getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        // Throws ClassCastException for anything other than an internal enum constant, while null
        // passes through.
        this.value = (IfcCableCarrierFittingTypeEnum_internal)value;
    }

    public void setValue(String stringValue) {
        // valueOf needs the exact constant name: "BEND" works, but "bend" throws
        // IllegalArgumentException, and null throws NullPointerException.
        this.value = IfcCableCarrierFittingTypeEnum_internal.valueOf(stringValue);
    }

    ////////////////////
    // Cloning and So On  //
    ////////////////////

    @Override
    public Object clone() {
        IfcCableCarrierFittingTypeEnum s = new IfcCableCarrierFittingTypeEnum();
        // The argument's static type is the enum, so this calls the Object overload, and the
        // constant is shared safely.
        s.setValue(this.value);
        return s;
    }

    public String getStepLine() {
        return null;
    }

    @Override
    public String toString() {
        return value == null ? "null" : value.toString();
    }

    public String getClassName() {
        return "IfcCableCarrierFittingTypeEnum";
    }

    @Override
    public String getStepParameter(boolean typeName) {
        if (typeName) {
            // For BEND, typeName true gives "IFCCABLECARRIERFITTINGTYPEENUM(.BEND.)" and false
            // gives ".BEND.". A null value throws NullPointerException here.
            return "IFCCABLECARRIERFITTINGTYPEENUM(." + value.toString() + ".)";
        } else {
            return "." + value.toString() + ".";
        }
    }

}
