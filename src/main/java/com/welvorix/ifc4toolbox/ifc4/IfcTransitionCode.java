/*
 * Holds one of four transition codes as a STEP enumeration value. It can be built from the
 * constant or from its exact name. getStepParameter emits it either wrapped in the
 * IFCTRANSITIONCODE keyword or as a bare dotted token, as in a STEP attribute list.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcTransitionCode extends ENUM implements RootInterface, TypeInterface
{
	public enum IfcTransitionCode_internal {
		DISCONTINUOUS,
		CONTINUOUS,
		CONTSAMEGRADIENT,
		CONTSAMEGRADIENTSAMECURVATURE
	}
	public IfcTransitionCode_internal value;
	public IfcTransitionCode()
	{
	}
	public IfcTransitionCode(IfcTransitionCode_internal value)
	{
		this.value = value;
	}
	public  IfcTransitionCode(String value)
	{
		setValue(value);
	}
	@Override
	public IfcTransitionCode_internal getValue() {
		return this.value;
	}
	public void setValue(Object o) {
		// Non-enum objects fail the cast with ClassCastException.
		this.value = (IfcTransitionCode_internal)o;
	}
	public void setValue(String value) {
		// Names are case-sensitive; unknown text throws IllegalArgumentException.
		this.value = IfcTransitionCode_internal.valueOf(value);
	}
	@Override
	public Object clone() {
		IfcTransitionCode c = new IfcTransitionCode();
		// The field is the enum type, so setValue(Object) is chosen here rather than the String
		// overload.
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
		return "IfcTransitionCode";
	}
	/**
	 * Returns the corresponding EXPRESS TYPE with value
	 */
	@Override
	public String getStepParameter(boolean base)
	{
		if(base)
		{
			// CONTINUOUS yields IFCTRANSITIONCODE(.CONTINUOUS.).
			String s = "IFCTRANSITIONCODE(."+this.value.toString()+".)";
			return s;
		}
		else
		{
			// The non-base form for CONTINUOUS is .CONTINUOUS., with no type keyword.
			String s = ".";
			s += this.value.toString();
			s += ".";
			return s;
		}
	}
}
