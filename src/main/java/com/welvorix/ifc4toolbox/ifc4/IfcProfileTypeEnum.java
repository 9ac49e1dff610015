/*
 * Wraps one of two constants, CURVE or AREA, as a STEP enumeration value that can be set from the
 * constant, from an Object or from its name, and written out as a STEP parameter.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcProfileTypeEnum extends com.welvorix.step.core.ENUM implements com.welvorix.step.core.RootInterface, com.welvorix.step.core.TypeInterface
{
	public enum IfcProfileTypeEnum_internal {CURVE, AREA}

	public IfcProfileTypeEnum_internal value;

	public IfcProfileTypeEnum(){}

	public IfcProfileTypeEnum(IfcProfileTypeEnum_internal value){this.value = value;}

	public IfcProfileTypeEnum(String name){setValue(name);}

	@Override
	public IfcProfileTypeEnum_internal getValue(){return this.value;}

	public void setValue(Object value){this.value = (IfcProfileTypeEnum_internal) value;}

	/**
	 * valueOf matches names exactly by case; an unknown name throws IllegalArgumentException.
	 */
	public void setValue(String name){value = IfcProfileTypeEnum_internal.valueOf(name);}

	@Override
	public Object clone(){IfcProfileTypeEnum copy = new IfcProfileTypeEnum(); copy.setValue(this.value); return copy;}

	public String getStepLine(){
		return null;
	}
	
	@Override
	public String toString(){
		if(value == null) return "null";
		return value.toString();
	}
	
	public String getClassName() {
		return "IfcProfileTypeEnum";
	}
	
	@Override
	public String getStepParameter(boolean typedParameter) {
		// Example: AREA gives "IFCPROFILETYPEENUM(.AREA.)" when typed and ".AREA." otherwise.
		if(typedParameter)return "IFCPROFILETYPEENUM(."+value.toString()+".)";
		return "."+value.toString()+".";
	}
}
