/*
 * Wraps a DOUBLE as an IFC isothermal moisture capacity measure. It adds a typed STEP form, in
 * which the number is wrapped in the type keyword, and a clone that keeps the subclass type.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;

public class IfcIsothermalMoistureCapacityMeasure extends com.welvorix.step.core.DOUBLE implements IfcDerivedMeasureValue, com.welvorix.step.core.TypeInterface
{
  public IfcIsothermalMoistureCapacityMeasure() {}

  public IfcIsothermalMoistureCapacityMeasure(IfcIsothermalMoistureCapacityMeasure o_ilsothermalmoisturecapacitymeasure)
  {
    super(o_ilsothermalmoisturecapacitymeasure);
  }

  public IfcIsothermalMoistureCapacityMeasure(double d_value)
  {
    super(d_value);
  }

  public IfcIsothermalMoistureCapacityMeasure(Number n_value)
  {
    super(n_value);
  }

  /**
   * Any argument that is not a DOUBLE throws ClassCastException.
   */
  public void setValue(Object o_ilsothermalmoisturecapacitymeasure)
  {
    super.setValue((DOUBLE)o_ilsothermalmoisturecapacitymeasure);
  }

  public Object clone()
  {
    IfcIsothermalMoistureCapacityMeasure o_clone = new IfcIsothermalMoistureCapacityMeasure();

    // The base clone's result is passed through setValue, so it must be a DOUBLE.
    o_clone.setValue(super.clone());
    return o_clone;
  }

  public String getClassName()
  {
    return "IfcIsothermalMoistureCapacityMeasure";
  }

  /**
   * When typed, the plain number is wrapped as "IFCISOTHERMALMOISTURECAPACITYMEASURE(" + value +
   * ")"; otherwise it is returned bare.
   */
  public String getStepParameter(boolean typedParameter)
  {
    if (typedParameter)
    {
      return "IFCISOTHERMALMOISTURECAPACITYMEASURE(" + super.getStepParameter(false) + ")";
    }
    return super.getStepParameter(false);
  }
}
