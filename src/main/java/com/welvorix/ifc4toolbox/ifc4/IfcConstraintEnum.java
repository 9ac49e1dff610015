/*
 * Holds one IFC constraint-kind constant for STEP output. The value comes from a constructor,
 * setValue or clone, and getStepParameter renders it as a dotted token, wrapped in the type name
 * when isEnum is true.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcConstraintEnum extends ENUM implements RootInterface, TypeInterface {

    public IfcConstraintEnum.IfcConstraintEnum_internal value;

    public IfcConstraintEnum(){
    }

    public enum IfcConstraintEnum_internal {
        HARD,
        SOFT,
        ADVISORY,
        USERDEFINED,
        NOTDEFINED
    }

    public IfcConstraintEnum(IfcConstraintEnum_internal value){
        this.value = value;
    }

    public IfcConstraintEnum(String value) {
        setValue(value);
    }

    public IfcConstraintEnum_internal getValue() {
        return this.value;
    }

    /**
     * The cast means an argument that is neither an IfcConstraintEnum_internal nor null throws
     * ClassCastException.
     */
    public void setValue(Object value) {
        this.value = (IfcConstraintEnum_internal) value;
    }

    public void setValue(String value) {
        // Names are case-sensitive, and unknown text such as "MEDIUM" throws
        // IllegalArgumentException.
        this.value = IfcConstraintEnum_internal.valueOf(value);
    }

    @Override
    /**
     * This returns a copy holding the same enum value.
     *
     */
    public Object clone() {
        IfcConstraintEnum create = new IfcConstraintEnum();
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
            // An unset instance prints the word null instead of returning a null reference.
            return "null";
        }
    }

    public String getClassName() {
        return "IfcConstraintEnum";
    }

    public String getStepParameter(boolean isEnum) {
        if(isEnum) {
            // This dereferences value, so an unset instance throws NullPointerException. SOFT
            // gives IFCCONSTRAINTENUM(.SOFT.) here, or .SOFT. otherwise.
            return ("IFCCONSTRAINTENUM(." + this.value.toString() + ".)");
        } else{
            return ("." + this.value.toString() + ".");
        }
    }
}
// IfcConstraintEnum
