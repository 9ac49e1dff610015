/*
 * Wraps one value of the fire suppression terminal type enumeration in the ENUM base type, and
 * writes it in STEP form as ".NAME." or, when typed, inside
 * IFCFIRESUPPRESSIONTERMINALTYPEENUM(...).
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcFireSuppressionTerminalTypeEnum extends ENUM implements RootInterface, TypeInterface {
   public IfcFireSuppressionTerminalTypeEnum_internal value;
   public enum IfcFireSuppressionTerminalTypeEnum_internal   {BREECHINGINLET,FIREHYDRANT,HOSEREEL,SPRINKLER,SPRINKLERDEFLECTOR,USERDEFINED,NOTDEFINED};
   public  IfcFireSuppressionTerminalTypeEnum() {
      
   }
   public  IfcFireSuppressionTerminalTypeEnum(IfcFireSuppressionTerminalTypeEnum_internal value) {
      this.value = value;
   }
   public  IfcFireSuppressionTerminalTypeEnum(String val) {
      setValue(val);
   }

   public IfcFireSuppressionTerminalTypeEnum_internal getValue(){
      return this.value;
   }

   public void setValue(Object val){
      value = (IfcFireSuppressionTerminalTypeEnum_internal)val;
   }

   public void setValue(String val){
         // Uses the Java enum's valueOf, which matches names exactly and throws
         // IllegalArgumentException for an unknown name such as "sprinkler".
         value = IfcFireSuppressionTerminalTypeEnum_internal.valueOf(val);
   }

   public java.lang.Object clone() {
      IfcFireSuppressionTerminalTypeEnum copy = new IfcFireSuppressionTerminalTypeEnum();
      copy.setValue(this.value);
      return copy;
   }

   /**
    * An enum value has no line of its own; it is written only inside its owner's line through
    * getStepParameter.
    */
   public String getStepLine() {
      return null;
   }

   public String toString() {
   	if(this.value ==null)
   		return "null";
   	else
         return this.value.toString();
   }
   public String getClassName() {
         return "IfcFireSuppressionTerminalTypeEnum";
   }
   /**
    * For SPRINKLER: true gives "IFCFIRESUPPRESSIONTERMINALTYPEENUM(.SPRINKLER.)" and false gives
    * ".SPRINKLER.".
    */
   public String getStepParameter(boolean typeSpecified) {
      if (typeSpecified)
         return "IFCFIRESUPPRESSIONTERMINALTYPEENUM(."+value.toString()+".)";
      else
         return "."+value.toString()+".";
   }
}
