/*
 * Wraps one IfcDuctFittingTypeEnum_internal constant as a STEP enumeration value. It can be set
 * from the constant, from its name, or through a generic Object setter. getStepParameter writes it
 * as '.NAME.' or wrapped in the type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * <pre> 
 * IfcDuctFittingTypeEnum
 *</pre>
 */
public class IfcDuctFittingTypeEnum extends ENUM implements RootInterface, TypeInterface{


	public IfcDuctFittingTypeEnum_internal value;
	
	public enum IfcDuctFittingTypeEnum_internal{
		BEND,
		CONNECTOR,
		ENTRY,
		EXIT,
		JUNCTION,
		OBSTRUCTION,
		TRANSITION,
		USERDEFINED,
		NOTDEFINED
	}

	/**
	 * Default constructor
	 */
	public IfcDuctFittingTypeEnum(){
	}

	public IfcDuctFittingTypeEnum(IfcDuctFittingTypeEnum_internal value){
		this.value=value;
	}

	public IfcDuctFittingTypeEnum(String value){
		this.setValue(value);
	}

	public IfcDuctFittingTypeEnum_internal getValue(){
		return this.value;
	}

	public void setValue(Object value){
		this.value=(IfcDuctFittingTypeEnum_internal)value;
	}

	public void setValue(String value){
		// valueOf needs the exact upper-case constant name such as 'BEND'; 'bend' or an unknown
		// name throws IllegalArgumentException.
		this.value=IfcDuctFittingTypeEnum_internal.valueOf(value);
	}
	/**
	 * Clones the enumeration object, keeping the same value.
	 */
	@SuppressWarnings("all")
	public Object clone(){
		IfcDuctFittingTypeEnum newInstance = new IfcDuctFittingTypeEnum();
		// The static type of this.value selects setValue(Object), a plain cast, so the copy holds
		// the same constant without parsing a name.
		newInstance.setValue(this.value);
		return (Object)newInstance;
	}

	public String getStepLine(){
		return null;
	}
	
	@Override
	public String toString(){
		if (this.value==null) return "null";
		return this.value.toString();
	}
	
	public String getClassName(){
		return "IfcDuctFittingTypeEnum";
	}

	@Override
	public String getStepParameter(boolean typeString){
		// Example: BEND gives 'IFCDUCTFITTINGTYPEENUM(.BEND.)' when typeString is true and
		// '.BEND.' otherwise.
		if (typeString) return "IFCDUCTFITTINGTYPEENUM(" + "."+this.value.toString()+".)";
		else return "."+this.value.toString()+".";
	}
}
