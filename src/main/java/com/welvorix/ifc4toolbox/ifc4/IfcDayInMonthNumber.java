/*
 * Carries a day-of-month number as an INTEGER, inheriting storage and encoding and adding only its
 * type name. getStepParameter writes the INTEGER encoding, wrapped in IFCDAYINMONTHNUMBER(...)
 * when embedded.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.INTEGER;
import com.welvorix.step.core.TypeInterface;

public class IfcDayInMonthNumber
  extends INTEGER
  implements TypeInterface
{
  public IfcDayInMonthNumber() {}
  
  public IfcDayInMonthNumber(IfcDayInMonthNumber value)
  {
    super(value);
  }
  
  public IfcDayInMonthNumber(int value)
  {
    super(value);
  }
  
  /**
   * Only INTEGER values are accepted; any other type throws ClassCastException.
   */
  public void setValue(Object value)
  {
    super.setValue((INTEGER)value);
  }
  
  /**
   * The inherited value is copied by super.clone() and cast back to INTEGER by setValue.
   */
  public Object clone()
  {
    IfcDayInMonthNumber e = new IfcDayInMonthNumber();
    e.setValue(super.clone());
    return e;
  }
  
  public String getClassName()
  {
    return "IfcDayInMonthNumber";
  }
  
  public String getStepParameter(boolean embedded)
  {
    if (embedded) {
      return "IFCDAYINMONTHNUMBER(" + super.getStepParameter(false) + ")";
    }
    return super.getStepParameter(false);
  }
}
