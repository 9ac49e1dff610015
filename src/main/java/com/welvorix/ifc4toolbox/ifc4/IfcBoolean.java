package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.BOOLEAN;
import com.welvorix.step.core.TypeInterface;

/**
 * SIMPLE : IfcBoolean is of type boolean. The EXPRESS type &quot;boolean&quot; is a specialization of the EXPRESS type &quot;logical&quot;, with the domain &quot;unknown&quot; excluded.
 *
 */
public class IfcBoolean extends BOOLEAN implements IfcModulusOfRotationalSubgradeReactionSelect, IfcModulusOfSubgradeReactionSelect, IfcModulusOfTranslationalSubgradeReactionSelect, IfcRotationalStiffnessSelect, IfcSimpleValue, IfcTranslationalStiffnessSelect, IfcWarpingStiffnessSelect, TypeInterface {

  /**
   * Constructor to create a new IfcBoolean
   *
   */
  public IfcBoolean() {
  }

  /**
   * Constructor to create a new IfcBoolean and set the value
   *
   * @param value Set the value of the IfcBoolean to true or false
   */
  public IfcBoolean(boolean value) {
    super(value);
  }

  /**
   * Constructor to create a new IfcBoolean by copying another
   *
   * @param toCopy the IfcBoolean to copy
   */
  public IfcBoolean(IfcBoolean toCopy) {
    super(toCopy);
  }

  /**
   * Method to set an IfcBoolean with a value
   *
   */
  public void setValue(Object value) {
    // The argument must be a BOOLEAN or subclass, or the cast throws ClassCastException.
    super.setValue((BOOLEAN) value);
  }

  /**
   * Method to create a deep copy of the IfcBoolean
   *
   * @return clone the copied IfcBoolean
   */
  @Override
  public Object clone() {
    IfcBoolean clone = new IfcBoolean();

    // The (Object) cast routes this through setValue(Object) above, so super.clone() must return a
    // BOOLEAN.
    clone.setValue(super.clone());

    return clone;
  }

  /**
   * Method for simplification to get the class name of an IfcBoolean
   *
   * @return the class name of an IfcBoolean as String
   */
  public String getClassName() {
    return "IfcBoolean";
  }

  /**
   * Method to get the parameter String of the IfcBoolean
   *
   * @param complete ifc type should be set
   * @return String
   */
  @Override
  public String getStepParameter(boolean complete) {
    if (complete) {
      // Both branches ask the base for the bare value, so only this type name is ever added, as
      // "IFCBOOLEAN(" + bare value + ")".
      return "IFCBOOLEAN(" + super.getStepParameter(false) + ")";
    } else {
      return super.getStepParameter(false);
    }
  }

}
