package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcElectricGeneratorTypeEnum extends ENUM implements RootInterface,TypeInterface{

		public enum IfcElectricGeneratorTypeEnum_internal {

		CHP ,
		ENGINEGENERATOR ,
		STANDALONE ,
		USERDEFINED ,
		NOTDEFINED 
		} // enum_internal
		
	
		public IfcElectricGeneratorTypeEnum_internal value;
		
		public IfcElectricGeneratorTypeEnum()
		{
		}
		
		public IfcElectricGeneratorTypeEnum(IfcElectricGeneratorTypeEnum_internal aValue)
		{
			value=aValue;
		}
		
		public IfcElectricGeneratorTypeEnum(String aValue)
		{
			setValue(aValue);
		}	

		public IfcElectricGeneratorTypeEnum_internal getValue()
		{
			return value;
		}
		
		public void setValue(Object aValue)
		{
			// Anything but an IfcElectricGeneratorTypeEnum_internal, including a String typed as
			// Object, throws ClassCastException.
			value=(IfcElectricGeneratorTypeEnum_internal) aValue;
		}
		
		public void setValue(String aValue)
		{
			// valueOf needs the exact upper-case constant name, e.g. "CHP"; any other string
			// throws IllegalArgumentException.
			value= IfcElectricGeneratorTypeEnum_internal.valueOf(aValue);
		}
		
		/**
		 * Creates a copy of this enumeration holding the same value.
		 */	
		public Object clone()
		{
		IfcElectricGeneratorTypeEnum cloned=new IfcElectricGeneratorTypeEnum();
		cloned.setValue(value);
		return cloned;
		}	
		
		public String getStepLine()
		{
		return null;
		}
		public String toString()
		{
			if (value==null) return "null";
			return value.toString();
		}
		
		/**
		 * Returns the class name of objects. This is an interface method and must exist within all ClassInterface Objects.
		 * @return the class name as a string
		 */
		 public String getClassName() 
		 {
			return "IfcElectricGeneratorTypeEnum";
		 }
		 
		 public String getStepParameter(boolean typeNeeded)
		 {
			 // A null value throws NullPointerException. CHP gives
			 // "IFCELECTRICGENERATORTYPEENUM(.CHP.)" when typed, otherwise ".CHP.".
			 if (typeNeeded) return "IFCELECTRICGENERATORTYPEENUM(."+value.toString()+".)";
			 else return  "."+value.toString()+".";
		 }

	
}
