package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * Thermal admittance measure. This is a derived measure, the values are expressed in units [W / (°K * sqm)].
 */
public class IfcThermalAdmittanceMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface{

  /**
   * Creates a measure with no value set; the value comes from the DOUBLE base.
   */
  public IfcThermalAdmittanceMeasure() {
    super();
  }

  public IfcThermalAdmittanceMeasure(IfcThermalAdmittanceMeasure source) {
    super(source);
  }

  public IfcThermalAdmittanceMeasure(double source) {
    super(source);
  }

  public IfcThermalAdmittanceMeasure(Number source) {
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
    IfcThermalAdmittanceMeasure ret = new IfcThermalAdmittanceMeasure();
    ret.setValue((DOUBLE)super.clone());
    return ret;
  }

  /**
   * Returns the class name, here "IfcThermalAdmittanceMeasure".
   * @return Class name as string
   */
  public String getClassName()
  {
    return "IfcThermalAdmittanceMeasure";
  }

  /**
   * Returns the step file parameter for this class.
   * @param typedParameter Specifies if the value is wrapped in the type name (true) or written as bare value (false).
   * @return Step file parameter
   */
  public String getStepParameter(boolean typedParameter) {
    // The base is always asked for the bare form, so only this keyword wraps the value.
    if (typedParameter) return "IFCTHERMALADMITTANCEMEASURE("+super.getStepParameter(false)+")";
    return super.getStepParameter(false);
  }
}
