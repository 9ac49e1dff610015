/*
 * Wraps one covering category constant and writes it as a STEP enumeration value. The constant can
 * be given directly, as an Object, or by its exact name. getStepParameter writes it either bare or
 * wrapped in the type name for select contexts.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcCoveringTypeEnum extends ENUM implements RootInterface, TypeInterface {
   public IfcCoveringTypeEnum_internal value;

   public IfcCoveringTypeEnum() {
   }

   public IfcCoveringTypeEnum(IfcCoveringTypeEnum_internal value) {
      this.value = value;
   }

   public IfcCoveringTypeEnum(String value) {
      this.setValue(value);
   }

   public enum IfcCoveringTypeEnum_internal {
      CEILING,
      FLOORING,
      CLADDING,
      ROOFING,
      MOLDING,
      SKIRTINGBOARD,
      INSULATION,
      MEMBRANE,
      SLEEVING,
      WRAPPING,
      USERDEFINED,
      NOTDEFINED,
   }

   public IfcCoveringTypeEnum_internal getValue() {
      return this.value;
   }

   public void setValue(Object value) {
      this.value = (IfcCoveringTypeEnum_internal)value;
   }

   public void setValue(String value) {
      // valueOf matches case-sensitively. An unknown name throws IllegalArgumentException, so
      // "ceiling" fails where "CEILING" works.
      this.value = IfcCoveringTypeEnum_internal.valueOf(value);
   }

   /**
    * Enum constants are singletons, so the copy shares the same constant.
    */
   public Object clone() {
      IfcCoveringTypeEnum copy;
      (copy = new IfcCoveringTypeEnum()).setValue(this.value);
      return copy;
   }

   public String getStepLine() {
      // Has no entity line of its own and appears only through getStepParameter.
      return null;
   }

   public String toString() {
      return this.value == null?"null":this.value.toString();
   }

   public String getClassName() {
      return "IfcCoveringTypeEnum";
   }

   public String getStepParameter(boolean isSelectType) {
      // For ROOFING this gives "IFCCOVERINGTYPEENUM(.ROOFING.)" when isSelectType is true, and
      // ".ROOFING." otherwise.
      return isSelectType?"IFCCOVERINGTYPEENUM(." + this.value.toString() + ".)":"." + this.value.toString() + ".";
   }
}
