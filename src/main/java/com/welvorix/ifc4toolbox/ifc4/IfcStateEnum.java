/*
 * Wraps one of five access-state constants and writes it as a STEP enumeration value, bare or
 * wrapped in the type keyword.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcStateEnum
  extends ENUM
  implements RootInterface, TypeInterface
{
  public IfcStateEnum_internal value;
  
  public static enum IfcStateEnum_internal
  {
    READWRITE,  READONLY,  LOCKED,  READWRITELOCKED,  READONLYLOCKED;
    
    private IfcStateEnum_internal() {}
  }
  
  public IfcStateEnum() {}
  
  public IfcStateEnum(IfcStateEnum_internal value)
  {
    this.value = value;
  }
  
  public IfcStateEnum(String value)
  {
    setValue(value);
  }
  
  public IfcStateEnum_internal getValue()
  {
    return value;
  }
  
  public void setValue(Object value)
  {
    this.value = ((IfcStateEnum_internal)value);
  }
  
  public void setValue(String value)
  {
    // Matching is exact and case-sensitive: "readonly" throws IllegalArgumentException, while
    // "READONLY" succeeds.
    this.value = IfcStateEnum_internal.valueOf(value);
  }
  
  public Object clone()
  {
    IfcStateEnum copy = new IfcStateEnum();
    // This resolves to setValue(Object), so the constant is reused as is and null stays null.
    copy.setValue(value);
    return copy;
  }
  
  public String getStepLine()
  {
    return null;
  }
  
  public String toString()
  {
    if (value == null) {
      return "null";
    }
    return value.toString();
  }
  
  public String getClassName()
  {
    return "IfcStateEnum";
  }
  
  public String getStepParameter(boolean isSelectType)
  {
    if (isSelectType) {
      // Example: READONLY gives "IFCSTATEENUM(.READONLY.)" when wrapped and ".READONLY."
      // otherwise; value must be non-null here.
      return "IFCSTATEENUM(." + value.toString() + ".)";
    }
    return "." + value.toString() + ".";
  }
}
