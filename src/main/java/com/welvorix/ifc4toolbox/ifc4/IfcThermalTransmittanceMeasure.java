package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * Thermal transmittance measure. This is a derived measure, the values are expressed in units [W / (°K * sqm)].
 */
public class IfcThermalTransmittanceMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface{

  /**
   * Creates a measure with no value set; the value comes from the DOUBLE base.
   */
  public IfcThermalTransmittanceMeasure() {
    super();
  }

  public IfcThermalTransmittanceMeasure(IfcThermalTransmittanceMeasure source) {
    super(source);
  }

  public IfcThermalTransmittanceMeasure(double source) {
    super(source);
  }

  public IfcThermalTransmittanceMeasure(Number source) {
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
    IfcThermalTransmittanceMeasure ret = new IfcThermalTransmittanceMeasure();
    ret.setValue((DOUBLE)super.clone());
    return ret;
  }

  /**
   * Returns the class name, here "IfcThermalTransmittanceMeasure".
   * @return Class name as string
   */
  public String getClassName()
  {
    return "IfcThermalTransmittanceMeasure";
  }

  /**
   * Returns the step file parameter for this class.
   * @param typedParameter Specifies if the value is wrapped in the type name (true) or written as bare value (false).
   * @return Step file parameter
   */
  public String getStepParameter(boolean typedParameter) {
    // The base is always asked for the bare form, so only this keyword wraps the value, e.g. bare
    // X becomes IFCTHERMALTRANSMITTANCEMEASURE(X).
    if (typedParameter) return "IFCTHERMALTRANSMITTANCEMEASURE("+super.getStepParameter(false)+")";
    return super.getStepParameter(false);
  }
}
