/*
 * A power value stored as a double: value handling comes from DOUBLE, and getStepParameter adds
 * the IFCPOWERMEASURE wrapper only when a typed parameter is requested.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcPowerMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface {
   public IfcPowerMeasure() {
   }

   public IfcPowerMeasure(IfcPowerMeasure pValue) {
      super(pValue);
   }

   public IfcPowerMeasure(double pValue) {
      super(pValue);
   }

   public IfcPowerMeasure(Number pValue) {
      super(pValue);
   }

   public void setValue(Object pValue) {
      // Any argument that is not a DOUBLE throws ClassCastException.
      super.setValue((DOUBLE)pValue);
   }

   public Object clone() {
      IfcPowerMeasure measure = new IfcPowerMeasure();
      measure.setValue(super.clone());
      return measure;
   }

   public String getClassName() {
      return "IfcPowerMeasure";
   }

   public String getStepParameter(boolean pTypedParameter) {
      // If DOUBLE renders the value as x, true gives "IFCPOWERMEASURE(x)" and false gives just x.
      return pTypedParameter?"IFCPOWERMEASURE(" + super.getStepParameter(false) + ")":super.getStepParameter(false);
   }
}
