/*
 * Holds one of three enumeration literals for a STEP model value and converts between Java enum
 * constants, constant names and STEP parameter text; toString prints a null value as "null".
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcPhysicalOrVirtualEnum extends ENUM implements RootInterface, TypeInterface {

    public enum IfcPhysicalOrVirtualEnum_internal {
        PHYSICAL, VIRTUAL, NOTDEFINED
    }

    public IfcPhysicalOrVirtualEnum_internal value;

    public IfcPhysicalOrVirtualEnum() {
    }

    public IfcPhysicalOrVirtualEnum(IfcPhysicalOrVirtualEnum_internal v) {
        value = v;
    }

    public IfcPhysicalOrVirtualEnum(String v) {
        setValue(v);
    }

    @Override
    public IfcPhysicalOrVirtualEnum_internal getValue() {
        return value;
    }

    public void setValue(Object x) {
        value = (IfcPhysicalOrVirtualEnum_internal) x;
    }

    public void setValue(String s) {
        // valueOf needs the exact constant name, such as "VIRTUAL"; other text, including
        // lowercase, throws IllegalArgumentException.
        value = IfcPhysicalOrVirtualEnum_internal.valueOf(s);
    }

    @Override
    public Object clone() {
        IfcPhysicalOrVirtualEnum x = new IfcPhysicalOrVirtualEnum();
        // The enum-typed argument resolves to setValue(Object), so the copy holds the same
        // constant without parsing its name.
        x.setValue(value);
        return x;
    }

    public String getStepLine() {
        return null;
    }

    @Override
    public String toString() {
        if (value == null) {
            return "null";
        } else {
            return value.toString();
        }
    }

    public String getClassName() {
        return "IfcPhysicalOrVirtualEnum";
    }

    @Override
    public String getStepParameter(boolean writeKeyword) {
        if (writeKeyword) {
            // With PHYSICAL and writeKeyword true this yields
            // IFCPHYSICALORVIRTUALENUM(.PHYSICAL.); false gives just .PHYSICAL., the dotted STEP
            // enumeration form.
            return "IFCPHYSICALORVIRTUALENUM(." + value.toString() + ".)";
        } else {
            return "." + value.toString() + ".";
        }
    }
}
