package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * Predefined type of a project order.
 * <p>
 * The predefined types are:
 * <ul>
 * <li> CHANGEORDER
 * <li> MAINTENANCEWORKORDER
 * <li> MOVEORDER
 * <li> PURCHASEORDER
 * <li> WORKORDER
 * <li> USERDEFINED
 * <li> NOTDEFINED
 * </ul>
 */
public class IfcProjectOrderTypeEnum extends ENUM implements RootInterface, TypeInterface {
  public IfcProjectOrderTypeEnum_internal value;


  public enum IfcProjectOrderTypeEnum_internal {
    CHANGEORDER,
    MAINTENANCEWORKORDER,
    MOVEORDER,
    PURCHASEORDER,
    WORKORDER,
    USERDEFINED,
    NOTDEFINED
  }


  /**
   * Default constructor.
   */
  public IfcProjectOrderTypeEnum() {
  }


  /**
   * Constructor setting initial value.
   *
   * @param value The initial value of this TypeInterface object.
   */
  public IfcProjectOrderTypeEnum(IfcProjectOrderTypeEnum_internal value) {
    this.value = value;
  }


  /**
   * Constructor setting initial value from the name of an enumeration constant.
   *
   * @param value The string is case-sensitive.
   */
  public IfcProjectOrderTypeEnum(String value) {
    // Resolves to setValue(String) because the argument is declared String.
    setValue(value);
  }


  @Override
  public IfcProjectOrderTypeEnum_internal getValue() {
    return this.value;
  }


  /**
   * Sets the value of this TypeInterface object.
   *
   * @param value The value must be an <code>IfcProjectOrderTypeEnum_internal</code>.
   */
  public void setValue(Object value) {
    // Null clears the value; any other type throws ClassCastException.
    this.value = (IfcProjectOrderTypeEnum_internal)value;
  }


  /**
   * Sets the value of this TypeInterface object represented by a string.
   *
   * @param value The name of the enumeration constant. The string is case-sensitive.
   */
  public void setValue(String value) {
    // The name must match a constant exactly. "workorder" throws IllegalArgumentException and null
    // throws NullPointerException.
    this.value = IfcProjectOrderTypeEnum_internal.valueOf(value);
  }


  @Override
  public Object clone() {
    IfcProjectOrderTypeEnum clone = new IfcProjectOrderTypeEnum();
    // The value has the internal enum type, so this resolves to setValue(Object). The constant is
    // shared, not copied.
    clone.setValue(this.value);
    return clone;
  }


  public String getStepLine() {
    // An enum has no STEP line of its own; it appears only inline through getStepParameter.
    return null;
  }


  @Override
  public String toString() {
    if(this.value == null) return "null";
    return this.value.toString();
  }


  public String getClassName() {
    return "IfcProjectOrderTypeEnum";
  }


  @Override
  public String getStepParameter(boolean typedParameter) {
    // WORKORDER gives "IFCPROJECTORDERTYPEENUM(.WORKORDER.)" when typed and ".WORKORDER."
    // otherwise. The value must be set, since toString() is called on it directly.
    if(typedParameter) {
      return "IFCPROJECTORDERTYPEENUM(." + this.value.toString() + ".)";
    } else {
      return "." + this.value.toString() + ".";
    }
  }
}
