/*
 * Holds one of four vibration isolator type values, which can be built from an internal constant
 * or parsed from its exact name. getStepParameter writes it as a STEP enumeration, either
 * dot-delimited or wrapped in the type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcVibrationIsolatorTypeEnum
	extends ENUM
	implements RootInterface, TypeInterface
{

	//Enumuration values
	public static enum IfcVibrationIsolatorTypeEnum_internal
	{
		COMPRESSION,
		SPRING,
		USERDEFINED,
		NOTDEFINED
	}


	//constructors
	public IfcVibrationIsolatorTypeEnum(){}
	public IfcVibrationIsolatorTypeEnum( IfcVibrationIsolatorTypeEnum_internal value )
	{
		this.value = value;
	}
	public IfcVibrationIsolatorTypeEnum( String value )
	{
    	// Resolves to setValue(String), whose valueOf is case-sensitive: an unknown name throws
    	// IllegalArgumentException and a null throws NullPointerException.
    	setValue( value );
	}

	
	public IfcVibrationIsolatorTypeEnum_internal value;


	@Override
	public IfcVibrationIsolatorTypeEnum_internal getValue()
	{
		return value;
	}
	
	
	public void setValue( Object value )
	{
		// Any object other than the internal enum or null throws ClassCastException.
		this.value = ( IfcVibrationIsolatorTypeEnum_internal )value;
	}


	public void setValue( String value )
	{
		this.value = IfcVibrationIsolatorTypeEnum_internal.valueOf( value );
	}

	
	@Override
	public Object clone()
	{
		final IfcVibrationIsolatorTypeEnum o = new IfcVibrationIsolatorTypeEnum();
		// The argument is the internal enum, so setValue(Object) is chosen and a null value is
		// copied as null.
		o.setValue( value );
		return o;
	}
	
	
	public String getStepLine()
	{
		// Returns null; the value is written only inline, inside the owning entity's line, through
		// getStepParameter.
		return null;
	}
	
	
	@Override
	public String toString()
	{
		if( value == null )
		{
			return "null";
		}
		return value.toString();
	}

	
	public String getClassName()
	{
		return "IfcVibrationIsolatorTypeEnum";
	}


	/**
	 * value must be set, or toString throws. SPRING gives "IFCVIBRATIONISOLATORTYPEENUM(.SPRING.)"
	 * when typedParameter is true and ".SPRING." otherwise.
	 */
	@Override
	public String getStepParameter( boolean typedParameter )
	{
		if( typedParameter )
		{
			return "IFCVIBRATIONISOLATORTYPEENUM(." + value.toString() + ".)";
		}
		return "." + value.toString() + ".";
	}
}
