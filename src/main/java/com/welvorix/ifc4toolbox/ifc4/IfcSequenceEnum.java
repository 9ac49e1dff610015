package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * Implementation for the ENUMERATION IfcSequenceEnum
 *
 */
public class IfcSequenceEnum
 extends ENUM implements RootInterface, TypeInterface
{
	/**
	 * Default class constructor for IfcSequenceEnum
	 */
	public IfcSequenceEnum()
	{
	}

	/**
	 * Class constructor for IfcSequenceEnum
	 *
	 * @param value type of enumeration of IfcSequenceEnum_internal
	 */
	public IfcSequenceEnum(IfcSequenceEnum_internal value)
	{
		// No check is made, so null is accepted and is later printed as "null" by toString.
		this.value = value;
	}

	/**
	 * Class constructor for IfcSequenceEnum
	 * @param value name of the enumeration value
	 */
	public IfcSequenceEnum(String value)
	{
		setValue(value);
	}

	/**
	 * ENUMERATION OF (
	 *  START_START,
	 *  START_FINISH,
	 *  FINISH_START,
	 *  FINISH_FINISH,
	 *  USERDEFINED,
	 *  NOTDEFINED);
	 * END_TYPE;
	 */
	public enum IfcSequenceEnum_internal
	{
		/**
		 * Constant names are written verbatim into STEP output and are matched exactly by
		 * setValue(String).
		 */
		START_START,
		START_FINISH,
		FINISH_START,
		FINISH_FINISH,
		USERDEFINED,
		NOTDEFINED,
	}

	/**
	 * Enumeration-Value
	 */
	public IfcSequenceEnum_internal value;

	/**
	 * get the enumeration value of IfcSequenceEnum
	 */
	@Override
	public IfcSequenceEnum_internal getValue()
	{
		return this.value;
	}

	/**
	 * set the enumeration value of IfcSequenceEnum
	 * @param value value for the enumeration
	 */
	public void setValue(Object value)
	{
		this.value = (IfcSequenceEnum_internal)value;
	}

	/**
	 * set the enumeration value of IfcSequenceEnum
	 * @param value name of the enumeration value
	 */
	public void setValue(String value)
	{
		// An unknown or wrongly cased name throws IllegalArgumentException, and null throws
		// NullPointerException.
		this.value = IfcSequenceEnum_internal.valueOf(value);
	}

	/**
	 * Returns a deep copy of the object
	 */
	@Override
	public Object clone()
	{
		IfcSequenceEnum newIfcSequenceEnum = new IfcSequenceEnum();
		newIfcSequenceEnum.setValue(this.value);
		return newIfcSequenceEnum;
	}

	public String getStepLine() {

		return null;
	}

	/**
	 * return the name of the ENUM as string
	 */
	@Override
	public String toString()
	{
		if (this.value==null)
			return "null";
		else
			return this.value.toString();
	}

	public String getClassName() {

		return "IfcSequenceEnum";
	}

	@Override
	public String getStepParameter(boolean isSelectType)
	{
		// Gives ".FINISH_START." or, as a select value, "IFCSEQUENCEENUM(.FINISH_START.)". A null
		// value throws NullPointerException.
		String tmp = "";
		if (isSelectType)
			tmp = "IFCSEQUENCEENUM(.";
		else
			tmp = ".";
		tmp = tmp.concat(this.value.toString()).concat(".");
		if (isSelectType)
			tmp = tmp.concat(")");
		return tmp;
	}
}
