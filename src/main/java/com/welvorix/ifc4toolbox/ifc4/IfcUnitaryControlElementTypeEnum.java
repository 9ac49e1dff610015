/*
 * Wraps one unitary control element predefined type constant for STEP output, held by
 * IfcUnitaryControlElementType as PredefinedType.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcUnitaryControlElementTypeEnum 
extends ENUM
implements RootInterface,TypeInterface
{

  // Class specific enumeration type holder
  public static enum IfcUnitaryControlElementTypeEnum_internal { ALARMPANEL, CONTROLPANEL, GASDETECTIONPANEL, INDICATORPANEL, MIMICPANEL, HUMIDISTAT, THERMOSTAT, WEATHERSTATION, USERDEFINED, NOTDEFINED }

  /**
   * Null after the no-argument constructor until setValue runs.
   */
  public IfcUnitaryControlElementTypeEnum_internal value;

  // Constructors
  public IfcUnitaryControlElementTypeEnum() 
  {
  }

  public IfcUnitaryControlElementTypeEnum(IfcUnitaryControlElementTypeEnum_internal value)
  {
    super();
    this.value=value;
  }

  public IfcUnitaryControlElementTypeEnum(String str) 
  {
    super();
    setValue(str);
  }

  // Getters and setters
  public IfcUnitaryControlElementTypeEnum_internal getValue()
  {
    return value;
  }

  public void setValue(Object obj)
  {
    this.value=(IfcUnitaryControlElementTypeEnum_internal)obj;
  }


  /**
   * The name must match a constant exactly, e.g. THERMOSTAT; otherwise valueOf throws
   * IllegalArgumentException.
   */
  public void setValue(String str)
  {
    this.value=IfcUnitaryControlElementTypeEnum_internal.valueOf(str);
  }


  // Cloning
  public Object clone()
  {
    // Enum constants are singletons, so the copy shares the same value.
    IfcUnitaryControlElementTypeEnum rtn = new IfcUnitaryControlElementTypeEnum();
    rtn.setValue(value);
    return rtn;
  }

  // Override of Object function toString()
  public String toString() 
  {
    if (this.value==null)
      return "null";    	
    return value.toString();
  }

  public String getStepLine()
  {
    return null;
  }


  public String getClassName() 
  {
    return "IfcUnitaryControlElementTypeEnum";
  }

  public String getStepParameter(boolean close_select)
  {
    // THERMOSTAT gives IFCUNITARYCONTROLELEMENTTYPEENUM(.THERMOSTAT.) for true and .THERMOSTAT.
    // for false; value must be non-null.
    if (close_select==true)
      return "IFCUNITARYCONTROLELEMENTTYPEENUM(." + value.toString() + ".)";
    else
      return "." + value.toString()+ ".";
  }

}
