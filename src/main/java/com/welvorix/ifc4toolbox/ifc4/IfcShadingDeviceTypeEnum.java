/*
 * Wraps one constant of a five-value shading device type enumeration, set from a constant or its
 * name, and writes it in STEP form as the name between dots.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcShadingDeviceTypeEnum extends ENUM implements RootInterface, TypeInterface
{
  public static enum IfcShadingDeviceTypeEnum_internal
  {
    JALOUSIE, SHUTTER, AWNING, USERDEFINED, NOTDEFINED
  }

  public IfcShadingDeviceTypeEnum_internal value;

  public IfcShadingDeviceTypeEnum()
  {
  }

  public IfcShadingDeviceTypeEnum(IfcShadingDeviceTypeEnum_internal value)
  {
    this.value = value;
  }

  public IfcShadingDeviceTypeEnum(String value)
  {
    setValue(value);
  }

  public IfcShadingDeviceTypeEnum_internal getValue()
  {
    return this.value;
  }

  public void setValue(Object value)
  {
    // Only an IfcShadingDeviceTypeEnum_internal is accepted; any other object throws
    // ClassCastException.
    this.value = ((IfcShadingDeviceTypeEnum_internal)value);
  }

  public void setValue(String value)
  {
    // Enum.valueOf needs the exact constant name, such as "SHUTTER"; any other name throws
    // IllegalArgumentException, and null throws NullPointerException.
    this.value = IfcShadingDeviceTypeEnum_internal.valueOf(value);
  }

  public Object clone()
  {
    IfcShadingDeviceTypeEnum clonedObject = new IfcShadingDeviceTypeEnum();
    // The argument has the nested enum type, so this call resolves to setValue(Object), not the
    // String overload.
    clonedObject.setValue(this.value);

    return clonedObject;
  }

  public String getStepLine()
  {
    return null;
  }

  public String toString()
  {
    if (this.value == null) {
      return "null";
    }
    return this.value.toString();
  }

  public String getClassName()
  {
    return "IfcShadingDeviceTypeEnum";
  }

  public String getStepParameter(boolean typedParameter)
  {
    if (typedParameter) {
      // For SHUTTER, typed gives "IFCSHADINGDEVICETYPEENUM(.SHUTTER.)" and untyped gives
      // ".SHUTTER.".
      return "IFCSHADINGDEVICETYPEENUM(." + this.value.toString() + ".)";
    }
    return "." + this.value.toString() + ".";
  }
}
