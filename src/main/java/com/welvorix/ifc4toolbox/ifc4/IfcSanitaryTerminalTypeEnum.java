/*
 * Wraps one sanitary terminal kind from the nested Java enum, so it can be stored as an IFC
 * attribute, set from its constant name and written in STEP enumeration form.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcSanitaryTerminalTypeEnum extends ENUM implements RootInterface, TypeInterface {
	
	public enum IfcSanitaryTerminalTypeEnum_internal{
		BATH, BIDET, CISTERN, SHOWER, SINK, SANITARYFOUNTAIN, TOILETPAN, URINAL, WASHHANDBASIN, WCSEAT, USERDEFINED, NOTDEFINED
	}
	
	public IfcSanitaryTerminalTypeEnum_internal value;

	public IfcSanitaryTerminalTypeEnum(){
	}
	
	public IfcSanitaryTerminalTypeEnum( IfcSanitaryTerminalTypeEnum_internal value){
		this.value=value;
	}
	
	/**
	 * valueOf is case-sensitive; it throws IllegalArgumentException for an unknown name and
	 * NullPointerException for null.
	 */
	public IfcSanitaryTerminalTypeEnum(String value){
		setValue(value);
	}
	
	public IfcSanitaryTerminalTypeEnum_internal getValue() {
		return this.value;
	}

	public void setValue(Object value) {
		// Throws ClassCastException for anything other than an
		// IfcSanitaryTerminalTypeEnum_internal; null is stored as null.
		this.value = (IfcSanitaryTerminalTypeEnum_internal)value;
	}
	
	public void setValue(String value) {
		this.value = IfcSanitaryTerminalTypeEnum_internal.valueOf(value);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
		 IfcSanitaryTerminalTypeEnum newInstance = new IfcSanitaryTerminalTypeEnum();		 
		 // this.value has the nested enum type, so the Object overload of setValue is chosen, and
		 // the copy shares the same enum constant.
		 newInstance.setValue(this.value);
		return newInstance;
	}
	
	public String getStepLine(){
		// An enumeration value never forms a line of its own; it appears inside an entity's line
		// through getStepParameter.
		return null;
	}
	
	public String toString(){
		if(value==null){
			return "null";
		}else{
			return value.toString();
		}
	}
	
	public String getClassName(){
		return "IfcSanitaryTerminalTypeEnum";
	}
	
	public String getStepParameter(boolean isLocalParameter){
		// value must be set, since null throws NullPointerException here, unlike in toString. For
		// SHOWER the result is "IFCSANITARYTERMINALTYPEENUM(.SHOWER.)" when the flag is true and
		// ".SHOWER." when it is false.
		if(isLocalParameter){
			return ("IFCSANITARYTERMINALTYPEENUM(."+value.toString()+".)");
		}else{	
			return (new StringBuilder().append(".").append(value.toString()).append(".").toString());
		}
	}
	
}
