/*
 * Wraps one constant of the nested stair-shape enum so it can be set from a constant or its exact
 * name. It is written as a STEP enumeration value, either bare or wrapped in the type keyword when
 * used as a select value.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcStairTypeEnum
  extends ENUM
  implements RootInterface, TypeInterface
{
  public IfcStairTypeEnum_internal value;
  
  public static enum IfcStairTypeEnum_internal
  {
    STRAIGHT_RUN_STAIR,  TWO_STRAIGHT_RUN_STAIR,  QUARTER_WINDING_STAIR,  QUARTER_TURN_STAIR,  HALF_WINDING_STAIR,  HALF_TURN_STAIR,  TWO_QUARTER_WINDING_STAIR,  TWO_QUARTER_TURN_STAIR,  THREE_QUARTER_WINDING_STAIR,  THREE_QUARTER_TURN_STAIR,  SPIRAL_STAIR,  DOUBLE_RETURN_STAIR,  CURVED_RUN_STAIR,  TWO_CURVED_RUN_STAIR,  USERDEFINED,  NOTDEFINED;
    
    private IfcStairTypeEnum_internal() {}
  }
  
  public IfcStairTypeEnum() {}
  
  public IfcStairTypeEnum(IfcStairTypeEnum_internal value)
  {
    this.value = value;
  }
  
  public IfcStairTypeEnum(String value)
  {
    setValue(value);
  }
  
  public IfcStairTypeEnum_internal getValue()
  {
    return value;
  }
  
  public void setValue(Object value)
  {
    this.value = ((IfcStairTypeEnum_internal)value);
  }
  
  public void setValue(String value)
  {
    // valueOf needs the exact, case-sensitive constant name: an unknown name throws
    // IllegalArgumentException and null throws NullPointerException.
    this.value = IfcStairTypeEnum_internal.valueOf(value);
  }
  
  public Object clone()
  {
    IfcStairTypeEnum copy = new IfcStairTypeEnum();
    // The field's static type is the nested enum, so the setValue(Object) overload is chosen and
    // no name parsing happens; a null value copies as null.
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
    return "IfcStairTypeEnum";
  }
  
  public String getStepParameter(boolean isSelectType)
  {
    if (isSelectType) {
      // Example: SPIRAL_STAIR gives "IFCSTAIRTYPEENUM(.SPIRAL_STAIR.)" when wrapped and
      // ".SPIRAL_STAIR." otherwise. Unlike toString, this requires a non-null value.
      return "IFCSTAIRTYPEENUM(." + value.toString() + ".)";
    }
    return "." + value.toString() + ".";
  }
}
