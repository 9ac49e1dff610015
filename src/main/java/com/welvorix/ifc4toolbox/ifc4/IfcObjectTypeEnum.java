/*
 * Wraps one value of a fixed eight-constant enumeration and converts it to and from its constant
 * name and its STEP enumeration token.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * The IFC-type IfcObjectTypeEnum
 *
 */

public class IfcObjectTypeEnum extends ENUM implements RootInterface, TypeInterface
{
  public enum IfcObjectTypeEnum_internal { PRODUCT, PROCESS, CONTROL, RESOURCE, ACTOR, GROUP, PROJECT, NOTDEFINED };
  /**
   * Null after the no-argument constructor, so toString prints "null" and getStepParameter throws
   * NullPointerException.
   */
  public IfcObjectTypeEnum_internal value;
	
  public IfcObjectTypeEnum()
  {}

  public IfcObjectTypeEnum(IfcObjectTypeEnum_internal _value)
  {
    value = _value;
  }

  public IfcObjectTypeEnum(String _value)
  {
    setValue(_value);
  }

  public IfcObjectTypeEnum_internal getValue()
  {
    return this.value;
  }

  public void setValue(Object _value)
  {
    // A non-enum argument throws ClassCastException.
    value = (IfcObjectTypeEnum_internal)_value;
  }

  public void setValue(String _value)
  {
    // Needs the exact constant name, such as "PRODUCT": "product" or an unknown name throws
    // IllegalArgumentException.
    value = IfcObjectTypeEnum_internal.valueOf(_value);
  }

  public Object clone()
  {
    IfcObjectTypeEnum cl = new IfcObjectTypeEnum();
    // The argument's static type is the enum, so this resolves to setValue(Object), not
    // setValue(String).
    cl.setValue(this.value);
    return cl;
  }

  public String getStepLine()
  {
    // An enumeration value is written only inside another entity's parameters, never as its own
    // line.
    return null;
  }

  public String toString()
  {
    return (value == null) ? "null" : value.toString();
  }

  public String getClassName()
  {
    return "IfcObjectTypeEnum";
  }

  public String getStepParameter(boolean typeIsSpecified)
  {
    // Example: GROUP gives ".GROUP.", or "IFCOBJECTTYPEENUM(.GROUP.)" when the type is specified.
    return (typeIsSpecified) ? "IFCOBJECTTYPEENUM(." + value.toString() + ".)" : "." + value.toString() + ".";
  }
	
}
