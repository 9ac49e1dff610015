package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * Time measure with respect to the calendar. Date time measure is measured in "second".
 */
public class IfcTimeMeasure extends DOUBLE implements IfcMeasureValue, TypeInterface{

  public IfcTimeMeasure() {
    super();
  }

  public IfcTimeMeasure(IfcTimeMeasure source) {
    super(source);
  }

  public IfcTimeMeasure(double source) {
    super(source);
  }

  public IfcTimeMeasure(Number source) {
    super(source);
  }

  /**
   * Only DOUBLE values are accepted; any other object throws ClassCastException here.
   */
  public void setValue(Object source) {
    super.setValue((DOUBLE) source);
  }

  /**
   * The copy is always created as IfcTimeMeasure, and the value is taken from the base clone
   * through setValue.
   */
  public Object clone() {
    IfcTimeMeasure ret = new IfcTimeMeasure();
    ret.setValue((DOUBLE)super.clone());
    return ret;
  }

  /**
   * Returns the class name, here "IfcTimeMeasure".
   * @return Class name as string
   */
  public String getClassName()
  {
    return "IfcTimeMeasure";
  }

  /**
   * Returns the step file parameter for this class.
   * @param typedParameter Specifies if the value is wrapped in the type name (true) or written as bare value (false).
   * @return Step file parameter
   */
  public String getStepParameter(boolean typedParameter) {
    // The base is always asked for the bare form, so only this keyword wraps the value.
    if (typedParameter) return "IFCTIMEMEASURE("+super.getStepParameter(false)+")";
    return super.getStepParameter(false);
  }
}
