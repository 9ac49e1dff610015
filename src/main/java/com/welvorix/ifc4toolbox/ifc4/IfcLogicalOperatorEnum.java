/*
 * Holds one constant of a five-value Java enum naming IFC logical operators and writes it as a
 * dot-delimited STEP enumeration, optionally wrapped in the type name. Input is either the
 * internal constant or its exact name, resolved by Enum.valueOf. The public value field may be
 * null. toString copes with that, while getStepParameter throws.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * IfcLogicalOperatorEnum
 * <p>
 * TYPE IfcLogicalOperatorEnum = ENUMERATION OF (LOGICALAND, LOGICALOR, LOGICALXOR, LOGICALNOTAND, LOGICALNOTOR);<br/>
 */
public class IfcLogicalOperatorEnum extends com.welvorix.step.core.ENUM implements RootInterface, TypeInterface 
{

	public enum IfcLogicalOperatorEnum_internal
	{
		LOGICALAND, LOGICALOR, LOGICALXOR, LOGICALNOTAND, LOGICALNOTOR
	}

	/**
	 * This field is public and unchecked. It stays null after the no-argument constructor until a
	 * setter or direct assignment sets it.
	 */
	public IfcLogicalOperatorEnum_internal value;

	public IfcLogicalOperatorEnum()
	{
		super();
	}

	public IfcLogicalOperatorEnum(IfcLogicalOperatorEnum_internal input)
	{
		value = input;
	}

	public IfcLogicalOperatorEnum(String input)
	{
		// Enum.valueOf needs an exact, case-sensitive match. "LOGICALOR" works, but "logicalor" or
		// ".LOGICALOR." throws IllegalArgumentException, and null throws NullPointerException.
		setValue(input);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.ENUM#getValue()
	 */
	public IfcLogicalOperatorEnum_internal getValue()
	{
		return value;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.TypeInterface#setValue(java.lang.Object)
	 */
	public void setValue(Object value)
	{
		// A String passed with static type Object reaches this overload and fails the cast with
		// ClassCastException.
		this.value = (IfcLogicalOperatorEnum_internal) value;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.RootInterface#getStepLine()
	 */
	public String getStepLine()
	{
		// An enumeration value has no entity line of its own. It is written only inline, through
		// getStepParameter.
		return null;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.welvorix.step.core.ENUM#setValue()
	 */
	public void setValue(String input)
	{
		this.value = IfcLogicalOperatorEnum_internal.valueOf(input);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.welvorix.step.core.CloneableObject#clone()
	 */
	public Object clone()
	{
		IfcLogicalOperatorEnum clone = new IfcLogicalOperatorEnum();
		// Sharing the same enum constant is a complete copy. The Object overload is the one chosen
		// here.
		clone.setValue(value);
		return clone;
	}

	public String toString()
	{
		// An unset instance prints as the text "null" instead of throwing.
		if (value == null)
			return "null";
		return value.toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.ClassInterface#getClassName()
	 */
	public String getClassName()
	{
		return "IfcLogicalOperatorEnum";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.TypeInterface#getStepParameter(boolean)
	 */
	public String getStepParameter(boolean embedded)
	{
		// With LOGICALXOR, true gives IFCLOGICALOPERATORENUM(.LOGICALXOR.) and false gives
		// .LOGICALXOR. If value is null, both branches throw NullPointerException.
		if (embedded)
		{
			return "IFCLOGICALOPERATORENUM(." + value.toString() + ".)";
		}
		else
			return "." + value.toString() + ".";

	}

}
