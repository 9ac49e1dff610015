/*
 * Wraps one of thirteen damper kinds for STEP output: it is built from an internal constant or its
 * exact name, and getStepParameter writes .NAME., or IFCDAMPERTYPEENUM(.NAME.) when embedded.
 * getStepLine returns null, as the value appears only as a parameter inside an entity line.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcDamperTypeEnum
  extends ENUM
  implements RootInterface, TypeInterface
{
  public IfcDamperTypeEnum_internal value;
  
  public IfcDamperTypeEnum() {}
  
  public IfcDamperTypeEnum(IfcDamperTypeEnum_internal value)
  {
    this.value = value;
  }
  
  public IfcDamperTypeEnum(String value)
  {
    setValue(value);
  }
  
  public IfcDamperTypeEnum_internal getValue()
  {
    return value;
  }
  
  public void setValue(Object value)
  {
    this.value = ((IfcDamperTypeEnum_internal)value);
  }
  
  /**
   * valueOf needs the exact, case-sensitive constant name; an unknown name throws
   * IllegalArgumentException and null throws NullPointerException.
   */
  public void setValue(String value)
  {
    this.value = IfcDamperTypeEnum_internal.valueOf(value);
  }
  
  /**
   * The copy refers to the same constant, since each Java enum constant is a single shared
   * instance.
   */
  public Object clone()
  {
    IfcDamperTypeEnum e = new IfcDamperTypeEnum();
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
    return "IfcDamperTypeEnum";
  }
  
  /**
   * value must be set first; a null value makes value.toString() throw NullPointerException.
   */
  public String getStepParameter(boolean embedded)
  {
    if (embedded) {
      return "IFCDAMPERTYPEENUM(." + value.toString() + ".)";
    }
    return "." + value.toString() + ".";
  }
  
  public static enum IfcDamperTypeEnum_internal
  {
    BACKDRAFTDAMPER,  BALANCINGDAMPER,  BLASTDAMPER,  CONTROLDAMPER,  FIREDAMPER,  FIRESMOKEDAMPER,  FUMEHOODEXHAUST,  GRAVITYDAMPER,  GRAVITYRELIEFDAMPER,  RELIEFDAMPER,  SMOKEDAMPER,  USERDEFINED,  NOTDEFINED;
    
    private IfcDamperTypeEnum_internal() {}
  }
}
