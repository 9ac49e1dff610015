package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * ENUM
 *
 */
public class IfcBooleanOperator extends ENUM implements RootInterface, TypeInterface {

  /**
   * Constant names double as STEP tokens, both parsed by valueOf and written verbatim.
   */
  public enum IfcBooleanOperator_internal {
    UNION,
    INTERSECTION,
    DIFFERENCE
  };

  /**
   * Null after the no-argument constructor; getStepParameter then throws NullPointerException.
   */
  public IfcBooleanOperator_internal value;

  /**
   * constructor to create a new IfcBooleanOperator without a value
   *
   */
  public IfcBooleanOperator() {
  }

  /**
   * constructor to create a new IfcBooleanOperator with a value
   *
   * @param value IfcBooleanOperator_internal ("UNION", "INTERSECTION", "DIFFERENCE")
   */
  public IfcBooleanOperator(IfcBooleanOperator_internal value) {
    this.value = value;
  }

  /**
   * constructor to create a new IfcBooleanOperator with a String value
   *
   * @param value String value ("UNION", "INTERSECTION", "DIFFERENCE")
   */
  public IfcBooleanOperator(String value) {
    setValue(value);
  }

  /**
   * Method to get an IfcBooleanOperator_internal value
   *
   * @return the IfcBooleanOperator_internal value
   */
  public IfcBooleanOperator_internal getValue() {
    return value;
  }

  /**
   * Method to set an IfcBooleanOperator_internal value
   *
   * @param value The IfcBooleanOperator_internal value
   */
  public void setValue(Object value) {
    // A non-enum argument throws ClassCastException; null clears the value.
    this.value = (IfcBooleanOperator_internal) value;
  }

  /**
   * Method to set an IfcBooleanOperator with a String value
   *
   * @param value the IfcBooleanOperator String value
   */
  public void setValue(String value) {
    // Needs the exact upper-case name, so "union" throws IllegalArgumentException.
    this.value = IfcBooleanOperator_internal.valueOf(value);
  }

  /**
   * Method to create a deep copy of the IfcBooleanOperator
   *
   * @return clone the copied IfcBooleanOperator
   */
  @Override
  public Object clone() {
    IfcBooleanOperator clone = new IfcBooleanOperator();

    // Binds to setValue(Object); sharing the singleton enum constant is a full copy.
    clone.setValue(value);

    return clone;
  }

  /**
   * Method to get the STEP line; an enumeration value has none
   *
   * @return null
   */
  public String getStepLine() {
    return null;
  }

  /**
   * Method to get a String with the IfcBooleanOperator value
   *
   * @return the IfcBooleanOperator as String
   */
  @Override
  public String toString() {
    if (value == null) {
      return "null";
    } else {
      return value.toString();
    }
  }

  /**
   * Method for simplification to get the class name of object
   *
   * @return the class name of the object as String
   */
  public String getClassName() {
    return "IfcBooleanOperator";
  }

  /**
   * Method to get the parameter String of the IfcBooleanOperator
   *
   * @param complete ifc type should be set
   * @return String
   */
  @Override
  public String getStepParameter(boolean complete) {
    if (complete) {
      // UNION gives "IFCBOOLEANOPERATOR(.UNION.)" when complete and ".UNION." otherwise.
      return "IFCBOOLEANOPERATOR(." + value.toString() + ".)";
    } else {
      return "." + value.toString() + ".";
    }
  }

}
