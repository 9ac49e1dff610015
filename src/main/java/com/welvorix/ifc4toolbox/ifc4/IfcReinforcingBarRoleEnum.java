/*
 * Holds one IFC reinforcing-bar role as a Java enum constant inside the STEP ENUM base type. It
 * can be built from a constant or from its name, copied, and written as a STEP parameter. The
 * constructors and the setters fill the public value field, and toString and getStepParameter read
 * it.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcReinforcingBarRoleEnum extends ENUM implements RootInterface, TypeInterface {
    public static enum IfcReinforcingBarRoleEnum_internal {
        MAIN,
        SHEAR,
        LIGATURE,
        STUD,
        PUNCHING,
        EDGE,
        RING,
        ANCHORING,
        USERDEFINED,
        NOTDEFINED;
    }
    public IfcReinforcingBarRoleEnum_internal value;
    public IfcReinforcingBarRoleEnum() {
        super();
    }
    public IfcReinforcingBarRoleEnum( IfcReinforcingBarRoleEnum_internal v) {
        super();
        this.value = v;
    }
    public IfcReinforcingBarRoleEnum( String s) {
        this.setValue(s);
    }
    public IfcReinforcingBarRoleEnum_internal getValue() {
        return this.value;
    }
    public void setValue( Object v) {
        // The cast throws ClassCastException when v is not a role constant, and a null v leaves
        // value null.
        this.value = ((IfcReinforcingBarRoleEnum_internal)v);
    }
    public void setValue( String s) {
        // valueOf needs the exact upper-case name, such as "SHEAR". Other text, such as "shear",
        // throws IllegalArgumentException.
        this.value = IfcReinforcingBarRoleEnum_internal.valueOf( s);
    }
    public Object clone() {
        IfcReinforcingBarRoleEnum ret = new IfcReinforcingBarRoleEnum();
        // Because value has the internal enum type, this call picks the Object overload and reuses
        // the constant without parsing its name.
        ret.setValue(value);
        return ret;
    }
    public String getStepLine() {
        return null;
    }
    public String toString() {
        if (this.value == null) {
            return "null";
        }
        return this.value.toString();
    }
    public String getClassName() {
        return "IfcReinforcingBarRoleEnum";
    }
    public String getStepParameter( boolean withType) {
        if (withType) {
            // SHEAR gives IFCREINFORCINGBARROLEENUM(.SHEAR.) with the type and .SHEAR. without it.
            // Unlike toString, this throws NullPointerException when value is null.
            return "IFCREINFORCINGBARROLEENUM(." + this.value.toString() + ".)";
        }
        return "." + this.value.toString() + ".";
    }
}
