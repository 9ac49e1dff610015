/*
 * Holds one of five railing-type constants and writes it as a STEP enumeration parameter. The
 * String constructor and setValue(String) look the constant up by its exact name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcRailingTypeEnum
  extends ENUM
  implements RootInterface, TypeInterface
{
  public IfcRailingTypeEnum_internal value;
  
  public static enum IfcRailingTypeEnum_internal
  {
    HANDRAIL,  GUARDRAIL,  BALUSTRADE,  USERDEFINED,  NOTDEFINED;
    
    private IfcRailingTypeEnum_internal() {}
  }
  
  public IfcRailingTypeEnum() {}
  
  public IfcRailingTypeEnum(IfcRailingTypeEnum_internal paramIfcRailingTypeEnum_internal)
  {
    this.value = paramIfcRailingTypeEnum_internal;
  }
  
  public IfcRailingTypeEnum(String paramString)
  {
    setValue(paramString);
  }
  
  public IfcRailingTypeEnum_internal getValue()
  {
    return this.value;
  }
  
  public void setValue(Object paramObject)
  {
    this.value = ((IfcRailingTypeEnum_internal)paramObject);
  }
  
  public void setValue(String paramString)
  {
    // Enum.valueOf matches names exactly and is case-sensitive. An unknown name throws
    // IllegalArgumentException and a null one throws NullPointerException.
    this.value = IfcRailingTypeEnum_internal.valueOf(paramString);
  }
  
  public Object clone()
  {
    IfcRailingTypeEnum localIfcRailingTypeEnum = new IfcRailingTypeEnum();
    // The constant is passed as an Object, so setValue(Object) is chosen. The copy shares the same
    // singleton enum constant.
    localIfcRailingTypeEnum.setValue(this.value);
    return localIfcRailingTypeEnum;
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
    return "IfcRailingTypeEnum";
  }
  
  /**
   * For GUARDRAIL, passing true gives "IFCRAILINGTYPEENUM(.GUARDRAIL.)" and passing false gives
   * ".GUARDRAIL.".
   */
  public String getStepParameter(boolean paramBoolean)
  {
    if (paramBoolean) {
      return "IFCRAILINGTYPEENUM(." + this.value.toString() + ".)";
    }
    return "." + this.value.toString() + ".";
  }
}
