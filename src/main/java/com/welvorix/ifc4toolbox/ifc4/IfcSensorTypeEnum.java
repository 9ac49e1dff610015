package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * Implementation for the ENUMERATION IfcSensorTypeEnum
 *
 */
public class IfcSensorTypeEnum
 extends ENUM implements RootInterface, TypeInterface
{
	/**
	 * Default class constructor for IfcSensorTypeEnum
	 */
	public IfcSensorTypeEnum()
	{
	}

	/**
	 * Class constructor for IfcSensorTypeEnum
	 *
	 * @param value type of enumeration of IfcSensorTypeEnum_internal
	 */
	public IfcSensorTypeEnum(IfcSensorTypeEnum_internal value)
	{
		// No check is made, so null is accepted and is later printed as "null" by toString.
		this.value = value;
	}

	/**
	 * Class constructor for IfcSensorTypeEnum
	 * @param value name of the enumeration value
	 */
	public IfcSensorTypeEnum(String value)
	{
		// valueOf matches names exactly and is case-sensitive. An unknown name throws
		// IllegalArgumentException, and null throws NullPointerException.
		setValue(value);
	}

	/**
	 * ENUMERATION OF (
	 *  COSENSOR,
	 *  CO2SENSOR,
	 *  CONDUCTANCESENSOR,
	 *  CONTACTSENSOR,
	 *  FIRESENSOR,
	 *  FLOWSENSOR,
	 *  FROSTSENSOR,
	 *  GASSENSOR,
	 *  HEATSENSOR,
	 *  HUMIDITYSENSOR,
	 *  IDENTIFIERSENSOR,
	 *  IONCONCENTRATIONSENSOR,
	 *  LEVELSENSOR,
	 *  LIGHTSENSOR,
	 *  MOISTURESENSOR,
	 *  MOVEMENTSENSOR,
	 *  PHSENSOR,
	 *  PRESSURESENSOR,
	 *  RADIATIONSENSOR,
	 *  RADIOACTIVITYSENSOR,
	 *  SMOKESENSOR,
	 *  SOUNDSENSOR,
	 *  TEMPERATURESENSOR,
	 *  WINDSENSOR,
	 *  USERDEFINED,
	 *  NOTDEFINED);
	 * END_TYPE;
	 */
	public enum IfcSensorTypeEnum_internal
	{
		/**
		 * Constant names are written verbatim into STEP output. Renaming one changes the files
		 * produced and the names accepted by setValue(String).
		 */
		COSENSOR,
		CO2SENSOR,
		CONDUCTANCESENSOR,
		CONTACTSENSOR,
		FIRESENSOR,
		FLOWSENSOR,
		FROSTSENSOR,
		GASSENSOR,
		HEATSENSOR,
		HUMIDITYSENSOR,
		IDENTIFIERSENSOR,
		IONCONCENTRATIONSENSOR,
		LEVELSENSOR,
		LIGHTSENSOR,
		MOISTURESENSOR,
		MOVEMENTSENSOR,
		PHSENSOR,
		PRESSURESENSOR,
		RADIATIONSENSOR,
		RADIOACTIVITYSENSOR,
		SMOKESENSOR,
		SOUNDSENSOR,
		TEMPERATURESENSOR,
		WINDSENSOR,
		USERDEFINED,
		NOTDEFINED,
	}

	/**
	 * Enumeration-Value
	 */
	public IfcSensorTypeEnum_internal value;

	/**
	 * get the enumeration value of IfcSensorTypeEnum
	 */
	@Override
	public IfcSensorTypeEnum_internal getValue()
	{
		return this.value;
	}

	/**
	 * set the enumeration value of IfcSensorTypeEnum
	 * @param value value for the enumeration
	 */
	public void setValue(Object value)
	{
		// A non-null value of any other type throws ClassCastException. Null is stored as is.
		this.value = (IfcSensorTypeEnum_internal)value;
	}

	/**
	 * set the enumeration value of IfcSensorTypeEnum
	 * @param value name of the enumeration value
	 */
	public void setValue(String value)
	{
		this.value = IfcSensorTypeEnum_internal.valueOf(value);
	}

	/**
	 * Returns a deep copy of the object
	 */
	@Override
	public Object clone()
	{
		IfcSensorTypeEnum newIfcSensorTypeEnum = new IfcSensorTypeEnum();
		// this.value has the internal enum type, so this call resolves to setValue(Object). The
		// constant itself is shared, which is fine because enum constants are singletons.
		newIfcSensorTypeEnum.setValue(this.value);
		return newIfcSensorTypeEnum;
	}

	public String getStepLine() {

		// An enumeration has no line of its own. It is written inline through getStepParameter.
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

		return "IfcSensorTypeEnum";
	}

	@Override
	public String getStepParameter(boolean isSelectType)
	{
		// Gives ".TEMPERATURESENSOR." or, as a select value,
		// "IFCSENSORTYPEENUM(.TEMPERATURESENSOR.)". A null value throws NullPointerException.
		String tmp = "";
		if (isSelectType)
			tmp = "IFCSENSORTYPEENUM(.";
		else
			tmp = ".";
		tmp = tmp.concat(this.value.toString()).concat(".");
		if (isSelectType)
			tmp = tmp.concat(")");
		return tmp;
	}
}
