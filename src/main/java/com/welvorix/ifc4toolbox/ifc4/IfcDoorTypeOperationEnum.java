/*
 * Holds one of twenty door operation constants for a STEP attribute. getStepParameter writes it
 * bare, for example ".SLIDING_TO_LEFT.", or wrapped in IFCDOORTYPEOPERATIONENUM(...) when the
 * typed form is requested. Parsing from text goes through Enum.valueOf.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcDoorTypeOperationEnum extends ENUM implements RootInterface, TypeInterface {
    public IfcDoorTypeOperationEnum_internal value;

    public enum IfcDoorTypeOperationEnum_internal {
        /**
         * Text parsed by setValue(String) must match these names exactly, underscores included:
         * "SWING_FIXED_LEFT" parses, while "swing fixed left" throws IllegalArgumentException.
         */
        SINGLE_SWING_LEFT, SINGLE_SWING_RIGHT, DOUBLE_DOOR_SINGLE_SWING, DOUBLE_DOOR_SINGLE_SWING_OPPOSITE_LEFT, DOUBLE_DOOR_SINGLE_SWING_OPPOSITE_RIGHT, DOUBLE_SWING_LEFT, DOUBLE_SWING_RIGHT, DOUBLE_DOOR_DOUBLE_SWING, SLIDING_TO_LEFT, SLIDING_TO_RIGHT, DOUBLE_DOOR_SLIDING, 
        
        FOLDING_TO_LEFT, FOLDING_TO_RIGHT, DOUBLE_DOOR_FOLDING, REVOLVING, ROLLINGUP, SWING_FIXED_LEFT, SWING_FIXED_RIGHT, USERDEFINED, NOTDEFINED
    }

    public IfcDoorTypeOperationEnum() {
        super();
    }

    public IfcDoorTypeOperationEnum(IfcDoorTypeOperationEnum_internal value_p) {
        this();
        value = value_p;
    }

    public IfcDoorTypeOperationEnum(String value_p) {
        this();
        setValue(value_p);
    }

    public IfcDoorTypeOperationEnum_internal getValue() {
        return value;
    }

    public void setValue(Object value_p) {
        value = (IfcDoorTypeOperationEnum_internal)value_p;
    }

    public void setValue(String text_p) {
        value = Enum.valueOf(IfcDoorTypeOperationEnum_internal.class, text_p);
    }

    public Object clone() {
        IfcDoorTypeOperationEnum clone = new IfcDoorTypeOperationEnum();
        clone.setValue(value);
        return clone;
    }

    public String getStepLine() {
        // Returns null because an enum value is written only inline, inside its owner's line
        // through getStepParameter, and never as a numbered line of its own.
        return null;
    }

    public String toString() {
        return (value == null) ? "null" : value.toString();
    }

    public String getClassName() {
        return "IfcDoorTypeOperationEnum";
    }

    public String getStepParameter(boolean typedef_p) {
        // With typedef_p true and REVOLVING this gives "IFCDOORTYPEOPERATIONENUM(.REVOLVING.)"; a
        // null value throws NullPointerException at value.toString().
        if (typedef_p)
            return "IFCDOORTYPEOPERATIONENUM(." + value.toString() + ".)";
        else
            return "." + value.toString() + ".";
    }

}
