package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * Class IfcControllerTypeEnum
 */
public class IfcControllerTypeEnum extends ENUM
		implements RootInterface, TypeInterface
{

	/**
	 * Enum constants
	 */
	public static enum IfcControllerTypeEnum_internal {
		FLOATING,
		PROGRAMMABLE,
		PROPORTIONAL,
		MULTIPOSITION,
		TWOPOSITION,
		USERDEFINED,
		NOTDEFINED
	}

	public IfcControllerTypeEnum_internal value; 

	
	/**
	 * Default constructor
	 */
	public IfcControllerTypeEnum() { }

	/**
	 * Constructor with parameters
	 * @param value
	 */
	public IfcControllerTypeEnum( IfcControllerTypeEnum_internal value )
	{
		this.value = value;
	}

	/**
	 * Constructor with parameters
	 * @param str The enum as a string
	 */
	public IfcControllerTypeEnum( String str )
	{
		setValue(str);
	}

	
	/**
	 * Get enum value
	 * @return Enum object
	 */
	public IfcControllerTypeEnum_internal getValue()
	{
		return value;
	}

	/**
	 * Set enum value 
	 * @param obj The value to set (Object)
	 */
	public void setValue( Object obj )
	{
		// Any argument that is not an IfcControllerTypeEnum_internal throws ClassCastException.
		this.value = (IfcControllerTypeEnum_internal) obj;
	}

	/**
	 * Set enum value
	 * @param str The value to set as a String
	 */
	public void setValue( String str )
	{
		// The name must match a constant exactly and is case-sensitive. An unknown name throws
		// IllegalArgumentException and null throws NullPointerException.
		this.value = IfcControllerTypeEnum_internal.valueOf(str);
	}
	
	/**
	 * Clone object
	 */
	public Object clone()
	{
		IfcControllerTypeEnum obj = new IfcControllerTypeEnum();
		obj.setValue(this.value);
		return obj;
	}
	
	public String getStepLine()
	{
		// An enum has no record of its own; it is always written inline through getStepParameter.
		return null;
	}
	
	/**
	 * Get object as a string
	 * @return String
	 */
	public String toString()
	{
		if ( value == null ) return "null";
		return value.toString();
	}
	
	/**
	 * Get object class name
	 * @return String
	 */
	public String getClassName()
	{
		return "IfcControllerTypeEnum";
	}
	
	public String getStepParameter( boolean embedded )
	{
		// PROGRAMMABLE becomes ".PROGRAMMABLE." or, when embedded,
		// "IFCCONTROLLERTYPEENUM(.PROGRAMMABLE.)". A null value throws NullPointerException here.
		if ( embedded ) return "IFCCONTROLLERTYPEENUM(" + "." + value.toString() + ".)";
		else return "." + value.toString() + ".";
	}
	

}
