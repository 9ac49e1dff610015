/*
 * Holds one value of an eleven-constant Java enum for the STEP ENUM base; it is set by constant,
 * by an Object cast or by name, and getStepParameter writes it as .NAME., wrapped as
 * IFCELEMENTASSEMBLYTYPEENUM(.NAME.) when embedded.
 */
package com.welvorix.ifc4toolbox.ifc4;

public class IfcElementAssemblyTypeEnum extends com.welvorix.step.core.ENUM implements com.welvorix.step.core.RootInterface, com.welvorix.step.core.TypeInterface {
    static public enum IfcElementAssemblyTypeEnum_internal {
        ACCESSORY_ASSEMBLY, ARCH, BEAM_GRID, BRACED_FRAME, GIRDER, REINFORCEMENT_UNIT, RIGID_FRAME, SLAB_FIELD, TRUSS, USERDEFINED, NOTDEFINED
    }

    public IfcElementAssemblyTypeEnum_internal value;

    public IfcElementAssemblyTypeEnum() {
    }

    public IfcElementAssemblyTypeEnum(IfcElementAssemblyTypeEnum_internal value) {
        this.value = value;
    }

    public IfcElementAssemblyTypeEnum(String s) {
        setValue(s);
    }

    @Override
    public IfcElementAssemblyTypeEnum_internal getValue() {
        return value;
    }

    public void setValue(Object object) {
        // Any argument that is not one of these constants throws ClassCastException.
        this.value = (IfcElementAssemblyTypeEnum_internal) object;

    }

    public void setValue(String s) {
        // valueOf matches names exactly, so "TRUSS" works but "truss" throws
        // IllegalArgumentException.
        this.value = IfcElementAssemblyTypeEnum_internal.valueOf(s);
    }

    @Override
    public Object clone() {
        IfcElementAssemblyTypeEnum clone = new IfcElementAssemblyTypeEnum();
        // Enum constants are singletons, so sharing the reference gives a full copy.
        clone.setValue(value);
        return clone;
    }

    public String getStepLine() {
        return null;
    }

    @Override
    public String toString() {
        if (value == null) {
            return "null";
        }
        return value.toString();
    }

    public String getClassName() {
        return "IfcElementAssemblyTypeEnum";
    }

    @Override
    public String getStepParameter(boolean embedded) {
        // For example, TRUSS gives .TRUSS. when not embedded; value must be set first, since a
        // null value throws NullPointerException.
        if (embedded) {
            return "IFCELEMENTASSEMBLYTYPEENUM(." + value.toString() + ".)";
        }
        return "." + value.toString() + ".";
    }
}
