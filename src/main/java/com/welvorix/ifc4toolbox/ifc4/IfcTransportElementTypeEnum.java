/*
 * Wraps one value from a fixed set of transport element kinds so it can be stored as an entity
 * attribute and written in STEP enumeration form.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcTransportElementTypeEnum
extends ENUM
implements RootInterface, TypeInterface{
	public IfcTransportElementTypeEnum_internal value; 

	public enum IfcTransportElementTypeEnum_internal{
		ELEVATOR,
		ESCALATOR,
		MOVINGWALKWAY,
		CRANEWAY,
		LIFTINGGEAR,
		USERDEFINED,
		NOTDEFINED
	}

	public IfcTransportElementTypeEnum(){
	}

	public IfcTransportElementTypeEnum(IfcTransportElementTypeEnum_internal value){
		this.value=value;
	}

	/**
	 * Calls the String overload of setValue, so the name must match a constant exactly, including
	 * case, or valueOf throws IllegalArgumentException.
	 */
	public IfcTransportElementTypeEnum(String value){
		this.setValue(value);
	}

	public IfcTransportElementTypeEnum_internal getValue(){
		return value;
	}

	public void setValue(Object value){
		this.value = (IfcTransportElementTypeEnum_internal)value;
	}

	public void setValue(String value){
		this.value = IfcTransportElementTypeEnum_internal.valueOf(value);
	}

	public Object clone(){
		IfcTransportElementTypeEnum clone = new IfcTransportElementTypeEnum();
		// this.value has the internal enum type, so this resolves to setValue(Object) and the copy
		// holds the same constant.
		clone.setValue(this.value);
		return clone;
	}

	public String getStepLine(){
		return null;
	}

	public String toString(){
		if(value == null){
			return "null";
		}
		return value.toString();	
	}

	public String getClassName(){
		return "IfcTransportElementTypeEnum";
	}

	/**
	 * With value ELEVATOR, isSelected true gives IFCTRANSPORTELEMENTTYPEENUM(.ELEVATOR.), and
	 * false gives the bare .ELEVATOR. form.
	 */
	public String getStepParameter(boolean isSelected){
		if(isSelected){
			return "IFCTRANSPORTELEMENTTYPEENUM(." + value.toString() + ".)";
		}
		return ("." + value.toString() + ".");
	}
}
