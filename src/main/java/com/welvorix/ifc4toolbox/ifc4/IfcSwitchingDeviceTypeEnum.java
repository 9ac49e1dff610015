/*
 * Wraps one value of the switching device type enumeration so it can be stored as an attribute and
 * written to STEP, either as .NAME. or, when typed, as IFCSWITCHINGDEVICETYPEENUM(.NAME.).
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * Enumeration of switching device types.<br>
 * EXPRESS definition: <code>
 *TYPE IfcSwitchingDeviceTypeEnum = ENUMERATION OF
 *	(CONTACTOR
 *	,DIMMERSWITCH
 *	,EMERGENCYSTOP
 *	,KEYPAD
 *	,MOMENTARYSWITCH
 *	,SELECTORSWITCH
 *	,STARTER
 *	,SWITCHDISCONNECTOR
 *	,TOGGLESWITCH
 *	,USERDEFINED
 *	,NOTDEFINED);
 *END_TYPE;
 * </code>
 *
 */
public class IfcSwitchingDeviceTypeEnum extends ENUM implements RootInterface, TypeInterface
{

  public static
  enum IfcSwitchingDeviceTypeEnum_internal
{
    CONTACTOR,DIMMERSWITCH,EMERGENCYSTOP,KEYPAD,MOMENTARYSWITCH,SELECTORSWITCH,STARTER,SWITCHDISCONNECTOR,TOGGLESWITCH,USERDEFINED,NOTDEFINED
  }

  public IfcSwitchingDeviceTypeEnum_internal value;

  public IfcSwitchingDeviceTypeEnum()
  {
  }

  public IfcSwitchingDeviceTypeEnum(IfcSwitchingDeviceTypeEnum_internal value)
  {
    this.value = value;
  }

  /**
   * Resolves to setValue(String), so the name must match a constant exactly, including case; an
   * unknown name throws IllegalArgumentException.
   */
  public IfcSwitchingDeviceTypeEnum(String value)
  {
    setValue(value);
  }

  @Override
  public IfcSwitchingDeviceTypeEnum_internal getValue()
  {
    return this.value;
  }

  public void setValue(Object value)
  {
    // Any argument other than null or an IfcSwitchingDeviceTypeEnum_internal throws
    // ClassCastException.
    this.value = (IfcSwitchingDeviceTypeEnum_internal) value;
  }

  public void setValue(String value)
  {
    this.value = IfcSwitchingDeviceTypeEnum_internal.valueOf(value);
  }

  @Override
  public Object clone()
  {
    IfcSwitchingDeviceTypeEnum object = new IfcSwitchingDeviceTypeEnum();
    object.setValue(this.value);
    return object;
  }

  public String getStepLine()
  {
    // Returns null because an enumeration value has no line of its own and appears only inside an
    // entity line.
    return null;
  }

  @Override
  public String toString()
  {
    if (value == null)
      return "null";
    return value.toString();
  }

  public String getClassName()
  {
    return "IfcSwitchingDeviceTypeEnum";
  }

  @Override
  public String getStepParameter(boolean typedParameter)
  {
    // value must be set, or value.toString throws NullPointerException. For KEYPAD, the typed form
    // is IFCSWITCHINGDEVICETYPEENUM(.KEYPAD.).
    if (typedParameter)
      return "IFCSWITCHINGDEVICETYPEENUM(" + "." + value.toString() + ".)";
    else
      return "." + value.toString() + ".";
  }
}
