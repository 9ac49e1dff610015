/*
 * Holds one IFC reinforcing-bar surface kind, PLAIN or TEXTURED, as a Java enum constant inside
 * the STEP ENUM base type. The constructors and the setters fill the public value field, and
 * toString and getStepParameter read it to print the name or its STEP form.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcReinforcingBarSurfaceEnum extends ENUM implements RootInterface, TypeInterface {
    public static enum IfcReinforcingBarSurfaceEnum_internal {
        PLAIN,
        TEXTURED;
    }
    public IfcReinforcingBarSurfaceEnum_internal value;
    public IfcReinforcingBarSurfaceEnum() {
        super();
    }
    public IfcReinforcingBarSurfaceEnum( IfcReinforcingBarSurfaceEnum_internal v) {
        super();
        this.value = v;
    }
    public IfcReinforcingBarSurfaceEnum( String s) {
        this.setValue(s);
    }
    public IfcReinforcingBarSurfaceEnum_internal getValue() {
        return this.value;
    }
    public void setValue( Object v) {
        this.value = ((IfcReinforcingBarSurfaceEnum_internal)v);
    }
    public void setValue( String s) {
        // valueOf accepts only "PLAIN" or "TEXTURED" exactly, and any other string throws
        // IllegalArgumentException.
        this.value = IfcReinforcingBarSurfaceEnum_internal.valueOf( s);
    }
    public Object clone() {
        IfcReinforcingBarSurfaceEnum ret = new IfcReinforcingBarSurfaceEnum();
        // This call picks the Object overload, so the copy holds the same constant, including
        // null.
        ret.setValue(value);
        return ret;
    }
    public String getStepLine() {
        return null;
    }
    public String toString() {
        if (this.value == null) {
            // A null value prints as the text null instead of throwing.
            return "null";
        }
        return this.value.toString();
    }
    public String getClassName() {
        return "IfcReinforcingBarSurfaceEnum";
    }
    public String getStepParameter( boolean withType) {
        if (withType) {
            // TEXTURED gives IFCREINFORCINGBARSURFACEENUM(.TEXTURED.), and a null value throws
            // NullPointerException.
            return "IFCREINFORCINGBARSURFACEENUM(." + this.value.toString() + ".)";
        }
        return "." + this.value.toString() + ".";
    }
}
