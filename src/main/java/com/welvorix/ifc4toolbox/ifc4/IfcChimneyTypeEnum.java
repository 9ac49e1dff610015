/*
 * Holds one constant of a two-value enumeration and writes it as a STEP enumeration token, either
 * bare or wrapped in the class name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcChimneyTypeEnum extends ENUM implements RootInterface , TypeInterface {

	
	
	public static enum IfcChimneyTypeEnum_internal{USERDEFINED , NOTDEFINED , }
	public  IfcChimneyTypeEnum_internal value;
	
	public IfcChimneyTypeEnum(){
	 
	}	
	
    public IfcChimneyTypeEnum(IfcChimneyTypeEnum_internal value){
    	this.value = value;
    }
    
    public IfcChimneyTypeEnum(String value){
    	// A String argument selects the String overload of setValue, so the text is looked up by
    	// constant name.
    	setValue(value);
    }
   
    public IfcChimneyTypeEnum_internal getValue(){
    	return this.value;
    }
    
    public void setValue(Object v){
    	 // Any argument that is not one of the constants throws ClassCastException.
    	 value = (IfcChimneyTypeEnum_internal) v;
    }
       
    public void setValue(String v){
			// Needs the exact constant name, such as "NOTDEFINED".
			value  = IfcChimneyTypeEnum_internal.valueOf(v);
    }
    
	public Object clone(){
	      Object obj = new IfcChimneyTypeEnum();
	      ((IfcChimneyTypeEnum)obj).setValue(value);
	      return obj;      
    }
  public String getStepLine(){
		return null ;
    }  
      
  public String toString(){
      if(value == null){
          return "null";
      } 
	  return value.toString();
  } 

  public String getClassName(){
	  return "IfcChimneyTypeEnum";
  }
     
      
 /**
  * For NOTDEFINED, true gives "IFCCHIMNEYTYPEENUM(.NOTDEFINED.)" and false gives ".NOTDEFINED.". A
  * null value throws NullPointerException here, while toString returns "null".
  */
 public String getStepParameter(boolean writeClassName){
	  if(writeClassName){ 
		  return "IFCCHIMNEYTYPEENUM(."+value.toString()+".)";
	  }   
	  else{
		return "."+value.toString()+".";     	  
	  }
	  
 }
    
}
