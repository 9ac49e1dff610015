/*
 * Wraps one IfcElementCompositionEnum_internal constant as a STEP value, which can be parsed from
 * the constant's name and written back in dotted enumeration form.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcElementCompositionEnum
  extends ENUM
  implements RootInterface, TypeInterface
{
  public IfcElementCompositionEnum_internal value;
  
  public IfcElementCompositionEnum() {}
  
  public IfcElementCompositionEnum(IfcElementCompositionEnum_internal parameter)
  {
    this.value = parameter;
  }
  
  public IfcElementCompositionEnum(String text)
  {
    setValue(text);
  }
  
  public IfcElementCompositionEnum_internal getValue()
  {
    return this.value;
  }
  
  public void setValue(Object parameter)
  {
    this.value = ((IfcElementCompositionEnum_internal)parameter);
  }
  
  public void setValue(String text)
  {
    // Enum.valueOf needs an exact, case-sensitive constant name; any other string throws
    // IllegalArgumentException and null throws NullPointerException.
    this.value = IfcElementCompositionEnum_internal.valueOf(text);
  }
  
  /**
   * Copies the constant reference; enum constants are singletons, so there is nothing deeper to
   * copy.
   */
  public Object clone()
  {
    IfcElementCompositionEnum copy;
    (copy = new IfcElementCompositionEnum()).setValue(this.value);
    return copy;
  }
  
  public String getStepLine()
  {
    // Returns null because this value has no numbered line of its own.
    return null;
  }
  
  public String toString()
  {
    if (this.value == null) return "null";
    return this.value.toString();
  }
  
  public String getClassName()
  {
    return "IfcElementCompositionEnum";
  }
  
  /**
   * With the flag true, ELEMENT becomes "IFCELEMENTCOMPOSITIONENUM(.ELEMENT.)"; with false it
   * becomes ".ELEMENT.". An unset value throws NullPointerException here, whereas toString returns
   * "null".
   */
  public String getStepParameter(boolean paramBoolean)
  {
    if (paramBoolean) return new StringBuilder("IFCELEMENTCOMPOSITIONENUM(.").append(this.value.toString()).append(".)").toString();
    return new StringBuilder(".").append(this.value.toString()).append(".").toString();
  }
  
  public static enum IfcElementCompositionEnum_internal
  {
    COMPLEX,  ELEMENT,  PARTIAL;
  }
}
