package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * Thermal conductivity measure. This is a derived measure, the values are expressed in units [W / (°K * m)].
 */
public class IfcThermalConductivityMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface{

  /**
   * Creates a measure with no value set; the value comes from the DOUBLE base.
   */
  public IfcThermalConductivityMeasure() {
    super();
  }

  public IfcThermalConductivityMeasure(IfcThermalConductivityMeasure source) {
    super(source);
  }

  public IfcThermalConductivityMeasure(double source) {
    super(source);
  }

  public IfcThermalConductivityMeasure(Number source) {
    super(source);
  }

  /**
   * Only DOUBLE values are accepted; any other object throws ClassCastException here.
   */
  public void setValue(Object source) {
    super.setValue((DOUBLE) source);
  }

  /**
   * The copy is always created as this class, and the value is taken from the base clone through
   * setValue.
   */
  public Object clone() {
    IfcThermalConductivityMeasure ret = new IfcThermalConductivityMeasure();
    ret.setValue((DOUBLE)super.clone());
    return ret;
  }

  /**
   * Returns the class name, here "IfcThermalConductivityMeasure".
   * @return Class name as string
   */
  public String getClassName()
  {
    return "IfcThermalConductivityMeasure";
  }

  /**
   * Returns the step file parameter for this class.
   * @param typedParameter Specifies if the value is wrapped in the type name (true) or written as bare value (false).
   * @return Step file parameter
   */
  public String getStepParameter(boolean typedParameter) {
    // The base is always asked for the bare form, so only this keyword wraps the value.
    if (typedParameter) return "IFCTHERMALCONDUCTIVITYMEASURE("+super.getStepParameter(false)+")";
    return super.getStepParameter(false);
  }
}
