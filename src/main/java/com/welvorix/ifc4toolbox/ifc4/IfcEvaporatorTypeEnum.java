/*
 * Wraps one constant from a fixed list of evaporator kinds so that it can be read from and written
 * to STEP text. The String constructor and setValue(String) parse a bare constant name, and
 * getStepParameter writes the constant back between dots, optionally wrapped in the type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcEvaporatorTypeEnum extends ENUM implements RootInterface,TypeInterface{

	public IfcEvaporatorTypeEnum_internal value;

	public enum IfcEvaporatorTypeEnum_internal{
		DIRECTEXPANSION ,
		DIRECTEXPANSIONSHELLANDTUBE ,
		DIRECTEXPANSIONTUBEINTUBE ,
		DIRECTEXPANSIONBRAZEDPLATE ,
		FLOODEDSHELLANDTUBE ,
		SHELLANDCOIL,
		USERDEFINED,
		NOTDEFINED;
	};

	public IfcEvaporatorTypeEnum(){
		super();
	};

	public IfcEvaporatorTypeEnum(IfcEvaporatorTypeEnum_internal value){
		super();
		this.value = value;
	};

	public IfcEvaporatorTypeEnum(String enumString){
		super();
		this.setValue(enumString);
	};

	public IfcEvaporatorTypeEnum_internal getValue(){
		return this.value;
	};

	/**
	 * The cast throws ClassCastException for any object that is not one of the inner constants; a
	 * null passes and leaves value null.
	 */
	public void setValue(Object enumValue){
		this.value = (IfcEvaporatorTypeEnum_internal)enumValue;
	};
	
	/**
	 * valueOf needs the exact upper-case name without dots, such as "FLOODEDSHELLANDTUBE"; any
	 * other text throws IllegalArgumentException.
	 */
	public void setValue(String stepParameter){
		this.value = IfcEvaporatorTypeEnum_internal.valueOf(stepParameter);
	};	

	public Object clone(){
		IfcEvaporatorTypeEnum instClone = new IfcEvaporatorTypeEnum();
		// this.value has the inner enum type, so this call resolves to setValue(Object), not to
		// the String parser, and the constant is shared rather than parsed again.
		instClone.setValue(this.value);
		return instClone;
	};

	public String getStepLine(){
		return null;
	};

	public String toString(){
		if (this.value == null) return "null";
		else return this.value.toString();
	};
	
	public String getClassName(){
		return "IfcEvaporatorTypeEnum";	
	};
	
	@Override
	public String getStepParameter(boolean typedParameter) {
		// Example: SHELLANDCOIL gives "IFCEVAPORATORTYPEENUM(.SHELLANDCOIL.)" when typed and
		// ".SHELLANDCOIL." otherwise.
		if (typedParameter) return "IFCEVAPORATORTYPEENUM" + "(." + this.value.toString() + ".)";
		else return "." + this.value.toString() + ".";
	};
};
