/*
 * Wraps one of six tripping-unit kinds as a STEP enumeration value, which can be built empty, from
 * the inner constant, or from the exact constant name. getStepParameter writes the value between
 * dots, optionally wrapped in the upper-case type name. getStepLine returns null because the value
 * is written inline as a parameter.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

@SuppressWarnings({"unchecked","rawtypes"})
public class IfcProtectiveDeviceTrippingUnitTypeEnum extends ENUM implements RootInterface,TypeInterface
{
  // Constant names must match the STEP text exactly, because setValue(String) uses valueOf:
  // "THERMAL" parses, while "thermal" throws IllegalArgumentException.
  public enum IfcProtectiveDeviceTrippingUnitTypeEnum_internal
  {
    ELECTRONIC,
    ELECTROMAGNETIC,
    RESIDUALCURRENT,
    THERMAL,
    USERDEFINED,
    NOTDEFINED
  };
  public IfcProtectiveDeviceTrippingUnitTypeEnum_internal value;
  public IfcProtectiveDeviceTrippingUnitTypeEnum()
  {
    super();
  }
  public IfcProtectiveDeviceTrippingUnitTypeEnum(IfcProtectiveDeviceTrippingUnitTypeEnum_internal e)
  {
    value=e;
  }
  public IfcProtectiveDeviceTrippingUnitTypeEnum(String s)
  {
    setValue(s);
  }
  public IfcProtectiveDeviceTrippingUnitTypeEnum_internal getValue()
  {
    return value;
  }
  public void setValue(Object o)
  {
    // An object that is not one of these constants throws ClassCastException.
    value=(IfcProtectiveDeviceTrippingUnitTypeEnum_internal)o;
  }
  public void setValue(String s)
  {
    value=IfcProtectiveDeviceTrippingUnitTypeEnum_internal.valueOf(s);
  }
  public Object clone()
  {
    IfcProtectiveDeviceTrippingUnitTypeEnum dc = new IfcProtectiveDeviceTrippingUnitTypeEnum();
    // The copy holds the same constant, and enum constants are shared singletons.
    dc.setValue(value);
    return dc;
  }
  public String getStepLine()
  {
    return null;
  }
  public String toString()
  {
    if (value==null) return "null";
    return value.toString();
  }
  public String getClassName()
  {
    return "IfcProtectiveDeviceTrippingUnitTypeEnum";
  }
  @Override
  public String getStepParameter(boolean typedParameter)
  {
    // value must be set before this call. For THERMAL, the typed form is
    // "IFCPROTECTIVEDEVICETRIPPINGUNITTYPEENUM(.THERMAL.)" and the untyped form is ".THERMAL.".
    if (typedParameter)
      return "IFCPROTECTIVEDEVICETRIPPINGUNITTYPEENUM" + "(." + value.toString() + ".)";
    else
      return "." + value.toString() + ".";
  }
}
