/*
 * Wraps one constant of the nested enum and writes it as a STEP enumeration value, either bare or
 * wrapped in the type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcDistributionChamberElementTypeEnum extends ENUM implements RootInterface, TypeInterface {
  
	
	public static enum IfcDistributionChamberElementTypeEnum_internal {
			FORMEDDUCT,
  		INSPECTIONCHAMBER,
  		INSPECTIONPIT,
  		MANHOLE,
  		METERCHAMBER,
  		SUMP,
  		TRENCH,
  		VALVECHAMBER,
  		USERDEFINED,
  		NOTDEFINED ,
    }
	
	public IfcDistributionChamberElementTypeEnum_internal value;
	
	public IfcDistributionChamberElementTypeEnum( IfcDistributionChamberElementTypeEnum_internal attrValue){
		value = attrValue;
	}
	
	/**
	 * Parses the exact, case-sensitive constant name through valueOf; an unknown name throws
	 * IllegalArgumentException and null throws NullPointerException.
	 */
	public IfcDistributionChamberElementTypeEnum(String attrValue){
		setValue(attrValue);
	}
	
	public IfcDistributionChamberElementTypeEnum(){/*Empty constructor*/}
	
	@Override
	public IfcDistributionChamberElementTypeEnum_internal getValue(){ 
		return value;
	}
	
	public void setValue(Object attrValue){
		value = (IfcDistributionChamberElementTypeEnum_internal) attrValue;
	}
	
	public void setValue(String attrValue){
		value = IfcDistributionChamberElementTypeEnum_internal.valueOf(attrValue);
	}
	
	@Override
	public Object clone(){
		// this.value has the nested enum type rather than String, so setValue(Object) is chosen,
		// and the clone holds the same constant.
		IfcDistributionChamberElementTypeEnum clone = new IfcDistributionChamberElementTypeEnum();
		clone.setValue(this.value);
		return clone;
	}
		
	/**
	 * Returns null; this value is written only inside other lines, through getStepParameter.
	 */
	public String getStepLine(){
		return null;
	}
	
	@Override
	public String toString(){
		if(value == null)
			return "null";
		return value.toString();
	}

	public String getClassName() {
		return "IfcDistributionChamberElementTypeEnum";
	}
	
	@Override
	public String getStepParameter(boolean forward){	
		// With forward true, SUMP becomes "IFCDISTRIBUTIONCHAMBERELEMENTTYPEENUM(.SUMP.)", and
		// otherwise ".SUMP."; value must be set, or toString throws NullPointerException.
		if(forward){
			String text = "IFCDISTRIBUTIONCHAMBERELEMENTTYPEENUM(.";
			text = text.concat(value.toString() + ".)");
			return text;
		}
		else{
			String text = ".";
			text = text.concat(value.toString() + ".");
			return text;
		}
	}
}
