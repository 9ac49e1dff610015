/*
 * Holds one of three surface-side constants as a STEP enumeration, built from a constant, a name
 * or a raw object, and writes it as a dotted STEP literal that is wrapped in the type name when a
 * surrogate is requested.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcSurfaceSide extends ENUM implements RootInterface, TypeInterface {

    public static enum IfcSurfaceSide_internal {
        POSITIVE, NEGATIVE, BOTH};

    public IfcSurfaceSide_internal value;

    public IfcSurfaceSide() {
    }

    public IfcSurfaceSide(IfcSurfaceSide_internal value) {
        this.value = value;
    }

    public IfcSurfaceSide(String value) {
        this.setValue(value);
    }

    public IfcSurfaceSide_internal getValue() {
        return value;
    }

    public void setValue(Object value) {
        // The cast means only an IfcSurfaceSide_internal constant or null is accepted; any other
        // object throws ClassCastException.
        this.value = (IfcSurfaceSide_internal) value;
    }

    public void setValue(String value) {
        // valueOf needs the exact constant name, such as "BOTH"; other text throws
        // IllegalArgumentException.
        this.value = IfcSurfaceSide_internal.valueOf(value);
    }

    public Object clone() {
        IfcSurfaceSide clonedObject = new IfcSurfaceSide();
        clonedObject.setValue(this.value);
        return clonedObject;
    }

    public String getStepLine() {
        return null;
    }

    public String toString() {
        if (value == null) {
            return "null";
        }
        return value.toString();
    }

    public String getClassName() {
        return "IfcSurfaceSide";
    }

    public String getStepParameter(boolean surrogate) {
        // For NEGATIVE this gives "IFCSURFACESIDE(.NEGATIVE.)" with a surrogate and ".NEGATIVE."
        // without one.
        if (surrogate) {
            return "IFCSURFACESIDE(." + value.toString() + ".)";
        }
        return "." + value.toString() + ".";
    }
}
