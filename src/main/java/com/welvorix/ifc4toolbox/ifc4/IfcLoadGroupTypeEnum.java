/*
 * Holds one constant of a five-value Java enum and writes it as a dot-delimited STEP enumeration,
 * optionally wrapped in the type name. A value comes in either as the internal constant or as its
 * exact constant name, which setValue(String) resolves with Enum.valueOf. The value can be null.
 * toString handles null, but getStepParameter does not.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * IfcLoadGroupTypeEnum
 * <p>
 * TYPE IfcLoadGroupTypeEnum = ENUMERATION OF (LOAD_GROUP, LOAD_CASE, LOAD_COMBINATION, USERDEFINED, NOTDEFINED);<br/>
 */
public class IfcLoadGroupTypeEnum extends com.welvorix.step.core.ENUM implements RootInterface, TypeInterface 
{

	public enum IfcLoadGroupTypeEnum_internal
	{
		LOAD_GROUP, LOAD_CASE, LOAD_COMBINATION, USERDEFINED, NOTDEFINED
	}

	/**
	 * This field is public and unchecked, so callers may assign it directly. It stays null after
	 * the no-argument constructor until a setter runs.
	 */
	public IfcLoadGroupTypeEnum_internal value;

	public IfcLoadGroupTypeEnum()
	{
		super();
	}

	public IfcLoadGroupTypeEnum(IfcLoadGroupTypeEnum_internal input)
	{
		value = input;
	}

	public IfcLoadGroupTypeEnum(String input)
	{
		// Enum.valueOf needs the exact constant name, case included. "LOAD_CASE" works, but
		// "load_case" or ".LOAD_CASE." throws IllegalArgumentException, and null throws
		// NullPointerException.
		setValue(input);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.ENUM#getValue()
	 */
	public IfcLoadGroupTypeEnum_internal getValue()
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
		// A String passed with static type Object lands here and fails the cast. Names must go
		// through setValue(String).
		this.value = (IfcLoadGroupTypeEnum_internal) value;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.RootInterface#getStepLine()
	 */
	public String getStepLine()
	{
		// An enumeration value has no entity line of its own. It is only written inline through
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
		this.value = IfcLoadGroupTypeEnum_internal.valueOf(input);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.welvorix.step.core.CloneableObject#clone()
	 */
	public Object clone()
	{
		IfcLoadGroupTypeEnum clone = new IfcLoadGroupTypeEnum();
		// Enum constants are single shared instances, so copying the reference is a full copy.
		// With this argument type only the Object overload applies.
		clone.setValue(value);
		return clone;
	}

	public String toString()
	{
		// Printing an unset instance yields the text "null" instead of throwing.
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
		return "IfcLoadGroupTypeEnum";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.TypeInterface#getStepParameter(boolean)
	 */
	public String getStepParameter(boolean embedded)
	{
		// With LOAD_CASE, true gives IFCLOADGROUPTYPEENUM(.LOAD_CASE.) and false gives .LOAD_CASE.
		// If value is null, both branches throw NullPointerException.
		if (embedded)
		{
			return "IFCLOADGROUPTYPEENUM(." + value.toString() + ".)";
		}
		else
			return "." + value.toString() + ".";

	}

}
