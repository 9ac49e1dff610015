/*
 * Holds one of four opening-element type constants and writes it as a STEP parameter. It can be
 * set from a constant, from a constant's exact name, or from an Object cast to the constant type.
 * It renders either as the bare dotted form or wrapped in the type keyword.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcOpeningElementTypeEnum extends ENUM implements RootInterface,
   TypeInterface {

   public IfcOpeningElementTypeEnum_internal value;

   public enum IfcOpeningElementTypeEnum_internal {
      OPENING, RECESS, USERDEFINED, NOTDEFINED;
   }

   public IfcOpeningElementTypeEnum() {
      super();
   }

   public IfcOpeningElementTypeEnum(IfcOpeningElementTypeEnum_internal value) {
      super();
      this.value = value;
   }

   public IfcOpeningElementTypeEnum(String st) {
      super();
      setValue(st);
   }

   public IfcOpeningElementTypeEnum_internal getValue() {
      return this.value;
   }

   public void setValue(Object value) {
      // Accepts null, but any other object that is not an IfcOpeningElementTypeEnum_internal
      // throws ClassCastException.
      this.value = (IfcOpeningElementTypeEnum_internal) value;
   }

   public void setValue(String value) {
      // valueOf is case-sensitive and needs an exact constant name, so "recess" throws
      // IllegalArgumentException and null throws NullPointerException.
      this.value = IfcOpeningElementTypeEnum_internal.valueOf(value);
   }

   public Object clone() {
      IfcOpeningElementTypeEnum copy = new IfcOpeningElementTypeEnum();
      // this.value has the constant's own type, so overload resolution picks setValue(Object) and
      // the copy shares the same enum constant.
      copy.setValue(this.value);
      return copy;
   }

   public String getStepLine() {
      return null;
   }

   @Override
   public String toString() {
      return this.value == null ? "null" : this.value.toString();
   }

   public String getClassName() {
      return "IfcOpeningElementTypeEnum";
   }

   /**
    * value must be non-null here. For RECESS, true gives "IFCOPENINGELEMENTTYPEENUM(.RECESS.)" and
    * false gives ".RECESS.".
    */
   public String getStepParameter(boolean createEntityInstance) {
      if (createEntityInstance) {
         String ret = "IFCOPENINGELEMENTTYPEENUM" + "(." + this.value.toString() + ".)";
         return ret;
      } else {
         String ret = "." + this.value.toString() + ".";
         return ret;
      }
   }
}
