/*
 * Holds one section kind, UNIFORM or TAPERED, as a STEP enumeration value. A constructor or setter
 * stores the constant, and getValue, clone and the text methods read it back. getStepParameter
 * writes the name between dots, wrapped in the type name when typed is true.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcSectionTypeEnum extends ENUM
                                implements RootInterface,
                                           TypeInterface
{

  public enum IfcSectionTypeEnum_internal
  {
    UNIFORM,
    TAPERED,
  }
  public IfcSectionTypeEnum_internal value;

  public IfcSectionTypeEnum()
  { }

  public IfcSectionTypeEnum(IfcSectionTypeEnum_internal e)
  {
    this.value = e;
  }

  public IfcSectionTypeEnum(String e)
  {
    this.setValue(e);
  }

  @Override
  public IfcSectionTypeEnum_internal getValue()
  {
    return this.value;
  }

  public void setValue(Object e)
  {
    // The cast throws ClassCastException for anything that is not an IfcSectionTypeEnum_internal
    // constant.
    this.value = (IfcSectionTypeEnum_internal)e;
  }

  public void setValue(String e)
  {
    // valueOf needs the exact constant name, such as "TAPERED"; any other text throws
    // IllegalArgumentException.
    this.value = IfcSectionTypeEnum_internal.valueOf(e);
  }

  @Override
  public Object clone()
  {
    IfcSectionTypeEnum ret = new IfcSectionTypeEnum();
    ret.setValue(this.value);
    return (Object)ret;
  }

  public String getStepLine()
  {
    return null;
  }

  public String toString()
  {
    if(this.value == null)
    {
      return "null";
    }
    return this.value.toString();
  }

  public String getClassName()
  {
    return "IfcSectionTypeEnum";
  }

  public String getStepParameter(boolean typed)
  {
    if(typed)
    {
      // For TAPERED this gives IFCSECTIONTYPEENUM(.TAPERED.).
      return "IFCSECTIONTYPEENUM(.".concat(this.value.toString()).concat(".)");
    }
    else
    {
      return ".".concat(this.value.toString()).concat(".");
    }
  }

}
