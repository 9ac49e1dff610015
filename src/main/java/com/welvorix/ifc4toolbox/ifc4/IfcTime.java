package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.STRING;
import com.welvorix.step.core.TypeInterface;

/**
 * Time element of a day or several days (combine with date, optional also with time zone).
 */
public class IfcTime extends STRING implements IfcSimpleValue, TypeInterface{

  public IfcTime() {
    super();
  }
   
  public IfcTime(String value) {
    super(value);
  }

  /**
   * The flag is passed unchanged to the STRING base.
   */
  public IfcTime(String value, boolean flag) {
    super(value, flag);
  }

  public IfcTime(IfcTime source) {
    super(source);
  }

  /**
   * Only STRING values are accepted; any other object throws ClassCastException here.
   */
  public void setValue(Object source) {
    super.setValue((STRING) source);
  }

  /**
   * The copy is always created as IfcTime, and the text is taken from the base clone through
   * setValue.
   */
  public Object clone() {
    IfcTime ret = new IfcTime();
    ret.setValue((STRING)super.clone());
    return ret;
  }

  /**
   * Returns the class name, here "IfcTime".
   * @return Class name as string
   */
  public String getClassName()
  {
    return "IfcTime";
  }

  /**
   * Returns the step file parameter for this class.
   * @param typedParameter Specifies if the value is wrapped in the type name (true) or written as bare value (false).
   * @return Step file parameter
   */
  public String getStepParameter(boolean typedParameter) {
    // Only this keyword wraps the value, e.g. bare X becomes IFCTIME(X).
    if (typedParameter) return "IFCTIME("+super.getStepParameter(false)+")";
    return super.getStepParameter(false);
  }
}
