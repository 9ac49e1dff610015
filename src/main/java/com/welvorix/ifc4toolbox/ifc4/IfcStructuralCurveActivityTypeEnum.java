/*
 * Wraps one constant of a nested Java enum as an IFC enumeration value. The constant is set
 * through a constructor, `setValue(Object)` or `setValue(String)`, and written as a STEP parameter
 * by `getStepParameter`. `clone` gives a new wrapper holding the same constant.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcStructuralCurveActivityTypeEnum extends ENUM implements RootInterface, TypeInterface {


    /*******************************************************************************
     *******************************************************************************
     ******************************  Common Methods ********************************
     *******************************************************************************
     *******************************************************************************/

    public IfcStructuralCurveActivityTypeEnum_internal value;


    /**
     * Constant names must match the STEP literals exactly, because `setValue(String)` parses them
     * by name and `getStepParameter` writes them back with `toString()`.
     */
    public enum IfcStructuralCurveActivityTypeEnum_internal  {

        CONST,
        LINEAR,
        POLYGONAL,
        EQUIDISTANT,
        SINUS,
        PARABOLA,
        DISCRETE,
        USERDEFINED,
        NOTDEFINED
    }


    public IfcStructuralCurveActivityTypeEnum () { }

    public IfcStructuralCurveActivityTypeEnum (IfcStructuralCurveActivityTypeEnum_internal initialValue) {
        value = initialValue;
    }

    public IfcStructuralCurveActivityTypeEnum (String literal) {
        setValue(literal);
    }


    public IfcStructuralCurveActivityTypeEnum_internal getValue() { return value; }

    /**
     * The cast throws `ClassCastException` for anything but a constant of this enum, while null is
     * accepted and leaves the value unset.
     */
    public void setValue(Object newValue) { value = (IfcStructuralCurveActivityTypeEnum_internal)newValue; }

    /**
     * `valueOf` is case-sensitive, so "LINEAR" sets `LINEAR` but "linear" or an unknown name
     * throws `IllegalArgumentException`, and null throws `NullPointerException`.
     */
    public void setValue(String literal) { value = IfcStructuralCurveActivityTypeEnum_internal.valueOf(literal); }


    public Object clone () {
        IfcStructuralCurveActivityTypeEnum copy = new IfcStructuralCurveActivityTypeEnum ();
        // `value` is not a String, so this resolves to `setValue(Object)`.
        copy.setValue(value);
        return copy;
    }


    public String getStepLine() {
        return null;
    }



    /*
     *  returns the value of the type (or "null" if not set)
     */
    public String toString () {
        if (value == null) return "null";
        return value.toString();
    }



    /*
     * the IFC type name of this class
     */
    public String getClassName() {
        return "IfcStructuralCurveActivityTypeEnum";
    }



    /**
     * @param forceType_asSimpleType  if true: returns IFC...(<<simple type>>) - if false: returns <<simple type>>
     * @return  the step parameter string (e.g. "IFCSTRUCTURALCURVEACTIVITYTYPEENUM(.LINEAR.)")
     */
    public String getStepParameter (boolean forceType_asSimpleType) {
        // A null value throws `NullPointerException` here. `IfcStructuralCurveAction` passes
        // `IfcStructuralCurveActivityTypeEnum.class.isInterface()`, which is false, so `LINEAR` is
        // written as ".LINEAR.".
        if (forceType_asSimpleType) return "IFCSTRUCTURALCURVEACTIVITYTYPEENUM(." + value.toString() + ".)";
        else return "." + value.toString() + ".";
    }


}
