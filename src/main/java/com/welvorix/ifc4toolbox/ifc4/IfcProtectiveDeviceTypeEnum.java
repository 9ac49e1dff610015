/*
 * Wraps one IfcProtectiveDeviceTypeEnum_internal constant so it can be written as a STEP
 * parameter, ".NAME." plain or "IFCPROTECTIVEDEVICETYPEENUM(.NAME.)" typed. The value is set from
 * a constant, from its exact name, or from an Object cast to the constant type. getStepLine
 * returns null.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcProtectiveDeviceTypeEnum extends ENUM implements RootInterface, TypeInterface
{
	/**
	 * Null after the no-arg constructor; toString then prints "null", while getStepParameter
	 * throws NullPointerException.
	 */
	public IfcProtectiveDeviceTypeEnum_internal value;
	
	public enum IfcProtectiveDeviceTypeEnum_internal {
		CIRCUITBREAKER,
		EARTHLEAKAGECIRCUITBREAKER,
		EARTHINGSWITCH,
		FUSEDISCONNECTOR,
		RESIDUALCURRENTCIRCUITBREAKER,
		RESIDUALCURRENTSWITCH,
		VARISTOR,
		USERDEFINED,
		NOTDEFINED,
	}
		
	public IfcProtectiveDeviceTypeEnum()
	{
	}
	
	public IfcProtectiveDeviceTypeEnum(IfcProtectiveDeviceTypeEnum_internal value)
	{
		this.value = value;
	}
	
	public IfcProtectiveDeviceTypeEnum(String value)
	{
		this.setValue(value);
	}
	
	public IfcProtectiveDeviceTypeEnum_internal getValue()
	{
		return this.value;
	}
	
	public void setValue(Object newValue)
	{
		// Any argument that is not a constant of the internal enum throws ClassCastException, and
		// null clears the value.
		this.value = (IfcProtectiveDeviceTypeEnum_internal)newValue;
	}
	
	public void setValue(String stringvalue)
	{
		// valueOf needs the exact, case-sensitive constant name: "VARISTOR" works, but "varistor"
		// throws IllegalArgumentException and null throws NullPointerException.
		this.value = IfcProtectiveDeviceTypeEnum_internal.valueOf(stringvalue);
	}
	
	public Object clone()
	{
		IfcProtectiveDeviceTypeEnum ret = new IfcProtectiveDeviceTypeEnum();
		// Because the field has the internal enum type, this call resolves to setValue(Object), so
		// a null value is copied without calling valueOf.
		ret.setValue(this.value);
		return ret;
	}
	
	public String getStepLine()
	{
		return null;
	}
	
	public String toString()
	{
		if(this.value == null) {
			return "null";
		}
		return this.value.toString();
	}
	
	public String getClassName()
	{
		return "IfcProtectiveDeviceTypeEnum";
	}
		
	public String getStepParameter(boolean typedParameter)
	{
		// The value must be set. VARISTOR gives "IFCPROTECTIVEDEVICETYPEENUM(.VARISTOR.)" when
		// typedParameter is true and ".VARISTOR." otherwise.
		if(typedParameter) {
			return "IFCPROTECTIVEDEVICETYPEENUM(.".concat(this.value.toString()).concat(".)");
		}
		return new StringBuilder(".").append(this.value.toString()).append(".").toString();
	}

}
