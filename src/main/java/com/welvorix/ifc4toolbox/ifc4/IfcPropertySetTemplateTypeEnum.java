package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * Wrapper class for ENUMERATION Data Type IfcPropertySetTemplateTypeEnum.
 */

public class IfcPropertySetTemplateTypeEnum extends ENUM implements RootInterface, TypeInterface  {


    /**
     * Constant names are written verbatim between dots in STEP output and parsed back with
     * valueOf, so renaming one changes the file format.
     */
    public static enum IfcPropertySetTemplateTypeEnum_internal {
        PSET_TYPEDRIVENONLY,
        PSET_TYPEDRIVENOVERRIDE,
        PSET_OCCURRENCEDRIVEN,
        PSET_PERFORMANCEDRIVEN,
        QTO_TYPEDRIVENONLY,
        QTO_TYPEDRIVENOVERRIDE,
        QTO_OCCURRENCEDRIVEN,
        NOTDEFINED,
    } ;

    /**
     *  Attribute value.
     */
    public IfcPropertySetTemplateTypeEnum_internal value ;

    /**
     *  Default constructor.
     */
    public IfcPropertySetTemplateTypeEnum() {}



    /** 
     * Constructor with initial parameter value (Java type).
     */
    public IfcPropertySetTemplateTypeEnum(IfcPropertySetTemplateTypeEnum_internal pValue) {
        this.value = pValue;
    }

    /** 
     * Constructor with initial parameter value (string representation).
     */
    public IfcPropertySetTemplateTypeEnum(String pValueStr) {
        setValue(pValueStr) ;
    }


    /**
     * Returns the value of the attribute as a Java type.
     * 
     * @return the attribute value (possibly null)
     */
    public IfcPropertySetTemplateTypeEnum_internal getValue() {
        return value ;
    }

    /**
     * Sets the value of the attribute (Java type).
     * 
     * @param pValue
     *        the new value for the attribute (possibly null)
     */
    public void setValue(Object pValue) {
        // Any non-null object that is not an inner constant throws ClassCastException; null is
        // accepted.
        this.value = (IfcPropertySetTemplateTypeEnum_internal)pValue ;
    }

    /**
     * Sets the value of the attribute via the name of an enumeration constant.
     * 
     * @param pValueStr
     *        the new value for the attribute
     */
    public void setValue(String pValueStr) {
        // valueOf is case-sensitive; an unknown name throws IllegalArgumentException and null
        // throws NullPointerException.
        this.value = IfcPropertySetTemplateTypeEnum_internal.valueOf(pValueStr) ;
    }


    /** 
     * Clones this object (see interface <code>java.lang.Cloneable</code>). This method
     * creates a new object and sets its value to the value of this object.
     */    
    public Object clone() {
        IfcPropertySetTemplateTypeEnum clone = new IfcPropertySetTemplateTypeEnum() ;
        // this.value is not a String, so this calls setValue(Object); enum constants are shared,
        // so copying the reference is enough.
        clone.setValue(this.value) ;

        return clone ;
    }

    /**
     * @return null 
     */
    public String getStepLine() {
        return null ;
    }

    /**
     * @return a string representation of this object.
     */
    @Override
    public String toString() {
        return (value == null?"null":value.toString()) ;
    }

    public String getClassName() {
        return "IfcPropertySetTemplateTypeEnum" ;
    }


 
    /**
     * Returns a string which represents the enumeration constant of this object.
     * 
     * @param  isTypedParameter
     *         if <code>true</code>, the constant is wrapped in the type name,
     *         e.g. <code>IFCPROPERTYSETTEMPLATETYPEENUM(.NOTDEFINED.)</code>;
     *         otherwise only <code>.NOTDEFINED.</code> is returned
     * @return the given string 
     */
    @Override
    public String getStepParameter(boolean isTypedParameter) {

        if (isTypedParameter) {
            // A null value throws NullPointerException here; PSET_OCCURRENCEDRIVEN gives
            // "IFCPROPERTYSETTEMPLATETYPEENUM(.PSET_OCCURRENCEDRIVEN.)" or
            // ".PSET_OCCURRENCEDRIVEN.".
            return ("IFCPROPERTYSETTEMPLATETYPEENUM(." + this.value.toString() + ".)") ;
        } else {
            return "." + this.value.toString() + "." ;
        }
    }
    
}
