/*
 * Holds one of five door type constants for a STEP attribute. getStepParameter writes it bare, for
 * example ".GATE.", or wrapped as "IFCDOORTYPEENUM(.GATE.)" when the typed form is requested.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcDoorTypeEnum extends ENUM implements RootInterface, TypeInterface {
    public IfcDoorTypeEnum_internal value;

    public enum IfcDoorTypeEnum_internal {
        DOOR, GATE, TRAPDOOR, USERDEFINED, NOTDEFINED
    }

    public IfcDoorTypeEnum() {
        super();
    }

    public IfcDoorTypeEnum(IfcDoorTypeEnum_internal value_p) {
        this();
        value = value_p;
    }

    public IfcDoorTypeEnum(String value_p) {
        this();
        setValue(value_p);
    }

    public IfcDoorTypeEnum_internal getValue() {
        return value;
    }

    public void setValue(Object value_p) {
        value = (IfcDoorTypeEnum_internal)value_p;
    }

    public void setValue(String text_p) {
        // Enum.valueOf needs the exact, case-sensitive constant name: "TRAPDOOR" parses, while
        // "trapdoor" throws IllegalArgumentException and null throws NullPointerException.
        value = Enum.valueOf(IfcDoorTypeEnum_internal.class, text_p);
    }

    public Object clone() {
        // Constants are singletons, so the copy shares the same constant.
        IfcDoorTypeEnum clone = new IfcDoorTypeEnum();
        clone.setValue(value);
        return clone;
    }

    public String getStepLine() {
        return null;
    }

    public String toString() {
        return (value == null) ? "null" : value.toString();
    }

    public String getClassName() {
        return "IfcDoorTypeEnum";
    }

    public String getStepParameter(boolean typedef_p) {
        // value must be set first, since value.toString() throws NullPointerException when it is
        // null.
        if (typedef_p)
            return "IFCDOORTYPEENUM(." + value.toString() + ".)";
        else
            return "." + value.toString() + ".";
    }

}
