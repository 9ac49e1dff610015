/*
 * Wraps one of the two IfcCostItemTypeEnum_internal constants and writes it as a STEP enumeration
 * value, either bare as ".NOTDEFINED." or wrapped as "IFCCOSTITEMTYPEENUM(.NOTDEFINED.)".
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcCostItemTypeEnum extends ENUM implements RootInterface, TypeInterface {

  public enum IfcCostItemTypeEnum_internal {
    USERDEFINED,
    NOTDEFINED
  }

  public IfcCostItemTypeEnum_internal value;

  public IfcCostItemTypeEnum() {
  } 

  public IfcCostItemTypeEnum(IfcCostItemTypeEnum_internal value) {
    this.value = value;
  }

  public IfcCostItemTypeEnum(String name) {
    setValue(name);
  }

  public IfcCostItemTypeEnum_internal getValue() {
    return value;
  }

  public void setValue(Object value) {
    this.value = (IfcCostItemTypeEnum_internal) value;
  }

  /**
   * valueOf is case-sensitive and throws IllegalArgumentException for any name but USERDEFINED or
   * NOTDEFINED.
   */
  public void setValue(String name) {
    this.value = IfcCostItemTypeEnum_internal.valueOf(name);
  }

  /**
   * value has the internal enum type, so this calls setValue(Object), not setValue(String); a null
   * value is copied as null.
   */
  public Object clone() {
    IfcCostItemTypeEnum clone = new IfcCostItemTypeEnum();
    clone.setValue(value);
    return clone;
  }

  public String getStepLine() {
    // since it's enum it does not have a step line
    return null;
  }

  public String toString() {
    if(value==null) return "null";
    return value.toString();
  }

  public String getClassName() {
    return "IfcCostItemTypeEnum";
  }

  /**
   * A null value throws NullPointerException here, so an instance built with no value must get one
   * before it is written.
   */
  public String getStepParameter(boolean typedParameter) {
    if(typedParameter) return "IFCCOSTITEMTYPEENUM(." + value.toString() +".)"; else return "." + value.toString() +".";
  }
} // end IfcCostItemTypeEnum
