package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * IfcCrewResourceTypeEnum
The predefined types of crew resources.
 */
public class IfcCrewResourceTypeEnum extends ENUM implements RootInterface, TypeInterface
{
	/*
	 * Contains the enum identifier of this object.
	 */
	public IfcCrewResourceTypeEnum_internal value;

	// ENUMERATION LITERALS
	/*
	 * The possible enum values.
	 */
	public enum IfcCrewResourceTypeEnum_internal
	{
		OFFICE,
		SITE,
		USERDEFINED,
		NOTDEFINED
	}

	/**
	 * Default constructor. Create an empty object of this class. Attribute has to be set later by {@link #setValue}.
	 */
	public IfcCrewResourceTypeEnum()
	{
		super();
	}

	/*
	 * Create an object with the provided enum value.
	 */
	public IfcCrewResourceTypeEnum(IfcCrewResourceTypeEnum_internal value)
	{
		// A null value is accepted here. toString then returns "null", and getStepParameter
		// throws.
		this.value = value;
	}

	/**
	 * Create an object with the provided enum value.
	 * 
	 * @param internal_id
	 */
	public IfcCrewResourceTypeEnum(String internal_id)
	{
		super();
		setValue(internal_id);
	}

	/**
	 * Get the value of the enumeration. This will return a java enumeration.
	 */
	public IfcCrewResourceTypeEnum_internal getValue()
	{
		return value;
	}

	/**
	 * Set the value of the enumeration. The parameter is converted to a java enumeration.
	 */
	public void setValue(Object value)
	{
		// Any object other than an IfcCrewResourceTypeEnum_internal constant throws
		// ClassCastException. clone reaches this overload because it passes the internal enum, not
		// a String.
		this.value = (IfcCrewResourceTypeEnum_internal) value;
	}

	/**
	 * Set the value of the enumeration. The supplied string must fit exactly to an existing enumeration value including case. Otherwise
	 * an exception will be thrown.
	 * 
	 * @param internal_id
	 */
	public void setValue(String internal_id)
	{
		// The match is case-sensitive and exact. "site" throws IllegalArgumentException, and null
		// throws NullPointerException.
		value = IfcCrewResourceTypeEnum_internal.valueOf(internal_id);
	}

	/**
	 * Return a copy of this object.
	 */
	public Object clone()
	{
		IfcCrewResourceTypeEnum clone = new IfcCrewResourceTypeEnum();
		// Both objects share the same constant, which cannot change.
		clone.setValue(value);
		return clone;
	}

	/**
	 * Get the STEP line corresponding to this ifc-class to be written to a
	 * STEP file.
	 */
	public String getStepLine()
	{
		// This method is not supported for this object.
		return null;
	}

	/**
	 * Get a short description of this object.
	 */
	public String toString()
	{
		if (value == null)
			return "null";
		return value.toString();
	}

	/**
	 * Get human readable name of this class (same as name of the corresponding IFC-express entity).
	 */
	public String getClassName()
	{
		return "IfcCrewResourceTypeEnum";
	}

	/**
	 * Get the STEP parameter corresponding to this ifc-class to be written to a
	 * STEP file. The parameter 'parseTyped' determines if the IFC - EXPRESS entity name should be added to the STEP parameter to
	 * get a type value.
	 */
	public String getStepParameter(boolean parseTyped)
	{
		// SITE gives "IFCCREWRESOURCETYPEENUM(.SITE.)" when typed and ".SITE." otherwise. A null
		// value throws NullPointerException.
		if (parseTyped)
			return "IFCCREWRESOURCETYPEENUM" + "(" + "." + value.toString() + ".)";
		else
			return "." + value.toString() + ".";
	}
}
