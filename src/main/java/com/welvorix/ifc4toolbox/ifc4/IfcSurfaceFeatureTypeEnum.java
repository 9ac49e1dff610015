package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * <p>
 * Predefined types of an IfcSurfaceFeature.
 * </p>
 * <p>
 * This enum contains the following options:
 * </p>
 * <p>
 * MARK
 * <br>TAG
 * <br>TREATMENT
 * <br>USERDEFINED
 * <br>NOTDEFINED
 * </p> 
 *
 * @see IfcSurfaceFeature
 */
public class IfcSurfaceFeatureTypeEnum
      extends ENUM
      implements RootInterface, TypeInterface
{
   /** ENUM declaration for enum: IfcSurfaceFeatureTypeEnum*/
   public static enum IfcSurfaceFeatureTypeEnum_internal { MARK,TAG,TREATMENT,USERDEFINED,NOTDEFINED}

   /** ENUM value for enum IfcSurfaceFeatureTypeEnum_internal*/
   public IfcSurfaceFeatureTypeEnum_internal value;

   /**
    * Creates ENUM.
    */
   public IfcSurfaceFeatureTypeEnum()
   {
      super();
   }
   
   /**
    * Creates and initializes ENUM.
    */
   public IfcSurfaceFeatureTypeEnum(IfcSurfaceFeatureTypeEnum_internal _value)
   {
      super();
      value = _value;
   }
   
   /**
    * Creates and initializes ENUM.
    */
   public IfcSurfaceFeatureTypeEnum(String _value)
   {
      // valueOf needs the exact constant name, such as "MARK". An unknown name throws
      // IllegalArgumentException, and null throws NullPointerException.
      setValue(_value);
   }
   
   /**
    * Returns the current value of ENUM.
    */
   public IfcSurfaceFeatureTypeEnum_internal getValue()
   {
      return value;
   }
   
   /**
    * Sets the value for this ENUM.
    */
   public void setValue(Object _value)
   {
      // Accepts null. Anything that is not an IfcSurfaceFeatureTypeEnum_internal throws
      // ClassCastException.
      value = (IfcSurfaceFeatureTypeEnum_internal)_value;
   }
   
   /**
    * Sets the value for this ENUM.
    */
   public void setValue(String _value)
   {
      value = IfcSurfaceFeatureTypeEnum_internal.valueOf(_value);
   }
   
   /**
    * Creates a clone of this object.
    */
   public Object clone()
   {
       IfcSurfaceFeatureTypeEnum result = new IfcSurfaceFeatureTypeEnum();
       // Enum constants are immutable, so the clone shares the same constant.
       result.setValue(value);
      return result;
   }
   
   /**
    * Returns STEP-Line as String representation.
    */
   public String getStepLine()
   {
      // An enum has no STEP line of its own; it is written only inline through getStepParameter.
      String stepLine = null;
   return stepLine;
   }
   
   /**
    * Returns a string representation of this entity.
    */
   public String toString()
   {
      if(value == null)
      {
         return "null";
      }
      return value.toString();
   }
   
   /**
    * Returns the class name of this entity.
    */
   public String getClassName()
   {
      return "IfcSurfaceFeatureTypeEnum";
   }
   
   /**
    * Returns STEP-Format Representation of this instance.
    * Differs from getStepLine() for SimpleTypes only.
    */
   public String getStepParameter(boolean embedded)
   {
      // value must be non-null here, or toString() throws NullPointerException.
      if(embedded)
      {
         return "IFCSURFACEFEATURETYPEENUM(." + value.toString() + ".)";
      }
      // Example: TAG is written as ".TAG." and, when embedded, as
      // "IFCSURFACEFEATURETYPEENUM(.TAG.)".
      return "." + value.toString() + ".";
   }

}
