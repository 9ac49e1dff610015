/*
 * Holds one of seven transformer kinds as a STEP enumeration value. The value can be set from the
 * constant, from a raw object or from its exact name. getStepParameter writes the value out as a
 * dotted token, wrapped in the type keyword when base is true.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcTransformerTypeEnum extends ENUM implements RootInterface, TypeInterface
{
	public enum IfcTransformerTypeEnum_internal {
		CURRENT,
		FREQUENCY,
		INVERTER,
		RECTIFIER,
		VOLTAGE,
		USERDEFINED,
		NOTDEFINED
	}
	public IfcTransformerTypeEnum_internal value;
	public IfcTransformerTypeEnum()
	{
	}
	public IfcTransformerTypeEnum(IfcTransformerTypeEnum_internal value)
	{
		this.value = value;
	}
	public  IfcTransformerTypeEnum(String value)
	{
		setValue(value);
	}
	@Override
	public IfcTransformerTypeEnum_internal getValue() {
		return this.value;
	}
	public void setValue(Object o) {
		// The cast throws ClassCastException for anything that is not the inner enum; null is
		// stored as is.
		this.value = (IfcTransformerTypeEnum_internal)o;
	}
	public void setValue(String value) {
		// valueOf needs the exact upper-case name, so "Voltage" throws IllegalArgumentException.
		this.value = IfcTransformerTypeEnum_internal.valueOf(value);
	}
	@Override
	public Object clone() {
		IfcTransformerTypeEnum c = new IfcTransformerTypeEnum();
		// Because the field's static type is the inner enum, this resolves to setValue(Object) and
		// copies the constant directly.
		c.setValue(this.value);
		return c;
	}
	public String getStepLine() {
		return null;
	}
	@Override
	public String toString() {
		if(this.value==null)
			return "null";
		return this.value.toString();
	}
	/**
	 * Returns the corresponding EXPRESS TYPE
	 */
	public String getClassName() {
		return "IfcTransformerTypeEnum";
	}
	/**
	 * Returns the corresponding EXPRESS TYPE with value
	 */
	@Override
	public String getStepParameter(boolean base)
	{
		if(base)
		{
			// For VOLTAGE this gives IFCTRANSFORMERTYPEENUM(.VOLTAGE.); both branches throw
			// NullPointerException if no value is set.
			String s = "IFCTRANSFORMERTYPEENUM(."+this.value.toString()+".)";
			return s;
		}
		else
		{
			String s = ".";
			s += this.value.toString();
			s += ".";
			return s;
		}
	}
}
