/*
 * Carries an IFC date-time as a STRING, inheriting storage and encoding and adding only its type
 * name. getStepParameter writes the STRING encoding, wrapped in IFCDATETIME(...) when embedded.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.STRING;
import com.welvorix.step.core.TypeInterface;

public class IfcDateTime
  extends STRING
  implements IfcSimpleValue, TypeInterface
{
  public IfcDateTime() {}
  
  public IfcDateTime(IfcDateTime value)
  {
    super(value);
  }
  
  public IfcDateTime(String value)
  {
    super(value);
  }
  
  public IfcDateTime(String value, boolean incomplete)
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
    IfcDateTime e = new IfcDateTime();
    e.setValue(super.clone());
    return e;
  }
  
  public String getClassName()
  {
    return "IfcDateTime";
  }
  
  public String getStepParameter(boolean embedded)
  {
    if (embedded) {
      return "IFCDATETIME(" + super.getStepParameter(false) + ")";
    }
    return super.getStepParameter(false);
  }
}
