/*
 * Wraps one of five data origin kinds for STEP output, built from an internal constant or its
 * exact name. getStepParameter writes it as .NAME., or as IFCDATAORIGINENUM(.NAME.) when embedded;
 * getStepLine returns null.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcDataOriginEnum
  extends ENUM
  implements RootInterface, TypeInterface
{
  public IfcDataOriginEnum_internal value;
  
  public IfcDataOriginEnum() {}
  
  public IfcDataOriginEnum(IfcDataOriginEnum_internal value)
  {
    this.value = value;
  }
  
  public IfcDataOriginEnum(String value)
  {
    setValue(value);
  }
  
  public IfcDataOriginEnum_internal getValue()
  {
    return value;
  }
  
  public void setValue(Object value)
  {
    this.value = ((IfcDataOriginEnum_internal)value);
  }
  
  /**
   * valueOf is case-sensitive: "MEASURED" works, "measured" throws IllegalArgumentException.
   */
  public void setValue(String value)
  {
    this.value = IfcDataOriginEnum_internal.valueOf(value);
  }
  
  public Object clone()
  {
    IfcDataOriginEnum e = new IfcDataOriginEnum();
    e.setValue(value);
    return e;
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
    return "IfcDataOriginEnum";
  }
  
  /**
   * Example: MEASURED gives .MEASURED., or IFCDATAORIGINENUM(.MEASURED.) when embedded; a null
   * value throws NullPointerException.
   */
  public String getStepParameter(boolean embedded)
  {
    if (embedded) {
      return "IFCDATAORIGINENUM(." + value.toString() + ".)";
    }
    return "." + value.toString() + ".";
  }
  
  public static enum IfcDataOriginEnum_internal
  {
    MEASURED,  PREDICTED,  SIMULATED,  USERDEFINED,  NOTDEFINED;
    
    private IfcDataOriginEnum_internal() {}
  }
}
