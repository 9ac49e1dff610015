/*
 * Wraps one proxy type enumeration constant so it can be stored as an attribute and written as a
 * STEP parameter; the value can come from a constant, an Object or the constant's exact name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcBuildingElementProxyTypeEnum extends ENUM implements RootInterface, TypeInterface
{
  public IfcBuildingElementProxyTypeEnum_internal value;
  
  public static enum IfcBuildingElementProxyTypeEnum_internal {
    COMPLEX,  ELEMENT,  PARTIAL,  PROVISIONFORVOID,  PROVISIONFORSPACE,  USERDEFINED,  NOTDEFINED;
    
    private IfcBuildingElementProxyTypeEnum_internal() {}
  }
  
  public IfcBuildingElementProxyTypeEnum() {}
  
  public IfcBuildingElementProxyTypeEnum(IfcBuildingElementProxyTypeEnum_internal value)
  {
    this.value = value;
  }
  
  public IfcBuildingElementProxyTypeEnum(String valueString) {
    setValue(valueString);
  }
  
  public IfcBuildingElementProxyTypeEnum_internal getValue() {
    return value;
  }
  
  public void setValue(Object newValue) {
    value = ((IfcBuildingElementProxyTypeEnum_internal)newValue);
  }
  
  public void setValue(String valueString) {
    // valueOf needs the exact constant name such as 'ELEMENT'; other text throws
    // IllegalArgumentException.
    value = IfcBuildingElementProxyTypeEnum_internal.valueOf(valueString);
  }
  
  public Object clone() {
    IfcBuildingElementProxyTypeEnum newRoot = new IfcBuildingElementProxyTypeEnum();
    // value has the internal enum type, so this resolves to setValue(Object).
    newRoot.setValue(value);
    return newRoot;
  }
  
  public String getStepLine() {
    return null;
  }
  
  public String toString() {
    if (value == null) return "null";
    return value.toString();
  }
  





  public String getClassName()
  {
    return "IfcBuildingElementProxyTypeEnum";
  }
  
  /**
   * With embedded true this gives 'IFCBUILDINGELEMENTPROXYTYPEENUM(.ELEMENT.)', otherwise
   * '.ELEMENT.'; value must be set.
   */
  public String getStepParameter(boolean embedded) {
    if (embedded) {
      return "IFCBUILDINGELEMENTPROXYTYPEENUM(." + value.toString() + ".)";
    }
    return "." + value.toString() + ".";
  }
}
