/*
 * Wraps one constant of the nested IfcLaborResourceTypeEnum_internal enum as a STEP enumeration
 * value. It can be set from the constant itself or from its exact name, and getStepParameter
 * writes it as a dotted literal such as ".HVAC.".
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * Predefined types of labor resources.
 */
public class IfcLaborResourceTypeEnum extends ENUM implements RootInterface, TypeInterface {
	public IfcLaborResourceTypeEnum_internal value;
	
	public enum IfcLaborResourceTypeEnum_internal{
		ADMINISTRATION,
		CARPENTRY,
		CLEANING,
		CONCRETE,
		DRYWALL,
		ELECTRIC,
		FINISHING,
		FLOORING,
		GENERAL,
		HVAC,
		LANDSCAPING,
		MASONRY,
		PAINTING,
		PAVING,
		PLUMBING,
		ROOFING,
		SITEGRADING,
		STEELWORK,
		SURVEYING,
		USERDEFINED,
		NOTDEFINED		
	}
	
	public IfcLaborResourceTypeEnum(){
		super();
	}
	
	public IfcLaborResourceTypeEnum(IfcLaborResourceTypeEnum_internal value){
		super();
		this.value = value;
		
	}

	public IfcLaborResourceTypeEnum(String value){
		super();
		this.setValue(value);
	}

	public IfcLaborResourceTypeEnum_internal getValue() {
		return value;
	}
	
	public void setValue(Object _value) {
		this.value = (IfcLaborResourceTypeEnum_internal)_value;
	}
	
	public void setValue(String _value) {
		// Enum.valueOf needs the exact constant name, so "hvac" throws IllegalArgumentException
		// and null throws NullPointerException.
		this.value = IfcLaborResourceTypeEnum_internal.valueOf(_value);
	}
	
	public Object clone() {
		IfcLaborResourceTypeEnum clone = new IfcLaborResourceTypeEnum();
		// this.value has the internal enum type, so the Object overload is chosen; the copy refers
		// to the same constant, since enum constants are singletons.
		clone.setValue(this.value);
		return clone;
	}
	
	/**
	 * Returns null because the value never forms a line of its own and appears only inline through
	 * getStepParameter.
	 */
	public String getStepLine() {
		return null;
	}
	
	public String toString() {
		if(value == null)
			return "null";
		return value.toString();
	}
	
	public String getClassName() {
		return "IfcLaborResourceTypeEnum";
	}	
	
	/**
	 * With typedParameter true, CARPENTRY gives "IFCLABORRESOURCETYPEENUM(.CARPENTRY.)", otherwise
	 * ".CARPENTRY."; value must be set first.
	 */
	public String getStepParameter(boolean typedParameter){
		if(typedParameter) {
			return "IFCLABORRESOURCETYPEENUM(" + "." + value.toString() + ".)";
		}
		else {
			return "." + value.toString() + ".";
		}		
	}
}
