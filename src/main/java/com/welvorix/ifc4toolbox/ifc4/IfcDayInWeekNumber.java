/*
 * Carries a day-of-week number as an INTEGER, inheriting storage and encoding and adding only its
 * type name. getStepParameter writes the INTEGER encoding, wrapped in IFCDAYINWEEKNUMBER(...) when
 * embedded.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.INTEGER;
import com.welvorix.step.core.TypeInterface;

public class IfcDayInWeekNumber
  extends INTEGER
  implements TypeInterface
{
  public IfcDayInWeekNumber() {}
  
  public IfcDayInWeekNumber(IfcDayInWeekNumber value)
  {
    super(value);
  }
  
  public IfcDayInWeekNumber(int value)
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
    IfcDayInWeekNumber e = new IfcDayInWeekNumber();
    e.setValue(super.clone());
    return e;
  }
  
  public String getClassName()
  {
    return "IfcDayInWeekNumber";
  }
  
  public String getStepParameter(boolean embedded)
  {
    if (embedded) {
      return "IFCDAYINWEEKNUMBER(" + super.getStepParameter(false) + ")";
    }
    return super.getStepParameter(false);
  }
}
