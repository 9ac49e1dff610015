/*
 * Holds one of five chiller type constants and writes it as a STEP enumeration parameter. The
 * parameter is the bare name between dots, or is wrapped in the type name when used inside a
 * select.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcChillerTypeEnum extends ENUM implements RootInterface, TypeInterface {
      public  enum  IfcChillerTypeEnum_internal { 
    AIRCOOLED, WATERCOOLED, HEATRECOVERY, USERDEFINED, NOTDEFINED   
    }   
    public  IfcChillerTypeEnum_internal value;
    public IfcChillerTypeEnum() {
    }
    public IfcChillerTypeEnum(  IfcChillerTypeEnum_internal value) {
      this.value=value;  
    }
    /**
     * The argument's static type is String, so this resolves to setValue(String). The text must
     * match a constant name exactly, or valueOf throws IllegalArgumentException.
     */
    public IfcChillerTypeEnum(String value) {
        setValue(value);
    }
    public  IfcChillerTypeEnum_internal getValue() {
        return value;
    }
    public void setValue(Object value) {
        this.value=(IfcChillerTypeEnum_internal)value;  
    }
    public void setValue(String value0) {
        this.value = IfcChillerTypeEnum_internal.valueOf(value0);
    }
    public Object clone(){
        IfcChillerTypeEnum cloned = new IfcChillerTypeEnum();
        // value has the nested enum type, so this call resolves to setValue(Object) and its cast;
        // the copy holds the same constant instance.
        cloned.setValue(value);
        return cloned;
    }
    public String getStepLine() {
        return null;
    }
    public String toString() {
        if(value==null) return "null";
        return value.toString();
    }
    public String getClassName() {
        return "IfcChillerTypeEnum";
    }
    /**
     * For example, WATERCOOLED gives ".WATERCOOLED.", or "IFCCHILLERTYPEENUM(.WATERCOOLED.)" when
     * the flag is true. A null value throws NullPointerException here.
     */
    public String getStepParameter(boolean usedInSelectType){
        if(usedInSelectType){
            return "IFCCHILLERTYPEENUM(."+value.toString()+".)";
        }
        else{
            return new StringBuilder(".").append(value.toString()).append(".").toString();
        }
    }
}
