/*
 * Carries an IFC date as a STRING, inheriting storage and encoding and adding only its type name.
 * getStepParameter writes the STRING encoding, wrapped in IFCDATE(...) when embedded.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.STRING;
import com.welvorix.step.core.TypeInterface;

public class IfcDate
  extends STRING
  implements IfcSimpleValue, TypeInterface
{
  public IfcDate() {}
  
  public IfcDate(IfcDate value)
  {
    super(value);
  }
  
  public IfcDate(String value)
  {
    super(value);
  }
  
  public IfcDate(String value, boolean incomplete)
  {
    super(value, incomplete);
  }
  
  /**
   * Only STRING values are accepted; any other type throws ClassCastException.
   */
  public void setValue(Object value)
  {
    super.setValue((STRING)value);
  }
  
  /**
   * The inherited value is copied by super.clone() and cast back to STRING by setValue.
   */
  public Object clone()
  {
    IfcDate e = new IfcDate();
    e.setValue(super.clone());
    return e;
  }
  
  public String getClassName()
  {
    return "IfcDate";
  }
  
  public String getStepParameter(boolean embedded)
  {
    if (embedded) {
      return "IFCDATE(" + super.getStepParameter(false) + ")";
    }
    return super.getStepParameter(false);
  }
}
