/*
 * Wraps one constant of a fixed qualifier set so that it can be stored as an entity attribute and
 * written as a STEP enumeration token.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcObjectiveEnum
  extends ENUM
  implements RootInterface, TypeInterface
{
  public IfcObjectiveEnum_internal value;
  
  public static enum IfcObjectiveEnum_internal
  {
    CODECOMPLIANCE,  CODEWAIVER,  DESIGNINTENT,  EXTERNAL,  HEALTHANDSAFETY,  MERGECONFLICT,  MODELVIEW,  PARAMETER,  REQUIREMENT,  SPECIFICATION,  TRIGGERCONDITION,  USERDEFINED,  NOTDEFINED;
    
    private IfcObjectiveEnum_internal() {}
  }
  
  public IfcObjectiveEnum() {}
  
  public IfcObjectiveEnum(IfcObjectiveEnum_internal value)
  {
    this.value = value;
  }
  
  public IfcObjectiveEnum(String value)
  {
    setValue(value);
  }
  
  public IfcObjectiveEnum_internal getValue()
  {
    return this.value;
  }
  
  /**
   * clone reaches this overload because its argument's static type is the nested enum, not String;
   * any other object type throws ClassCastException.
   */
  public void setValue(Object obj)
  {
    this.value = ((IfcObjectiveEnum_internal)obj);
  }
  
  public void setValue(String value)
  {
    // Needs the exact upper-case constant name such as "DESIGNINTENT"; any other text throws
    // IllegalArgumentException.
    this.value = IfcObjectiveEnum_internal.valueOf(value);
  }
  
  public Object clone()
  {
    IfcObjectiveEnum enum2 = new IfcObjectiveEnum();
    enum2.setValue(this.value);
    return enum2;
  }
  
  public String getStepLine()
  {
    return null;
  }
  
  public String toString()
  {
    String tmp;
    if (this.value == null)
    {
      tmp = "null";
    }
    else
    {
      tmp = this.value.toString();
    }
    return tmp;
  }
  
  public String getClassName()
  {
    return "IfcObjectiveEnum";
  }
  
  /**
   * Writes ".DESIGNINTENT." or, with typeIncluded, "IFCOBJECTIVEENUM(.DESIGNINTENT.)"; value must
   * be set first, or toString on null throws NullPointerException.
   */
  public String getStepParameter(boolean typeIncluded)
  {
    if (typeIncluded) {
      return "IFCOBJECTIVEENUM(." + this.value.toString() + ".)";
    }
    return "." + this.value.toString() + ".";
  }
}
