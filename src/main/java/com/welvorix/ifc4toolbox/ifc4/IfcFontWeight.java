/*
 * Wraps a STEP string value as its own defined type. When written typed it appears as
 * IFCFONTWEIGHT(...); untyped, it is written exactly as the plain string.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.STRING;
import com.welvorix.step.core.TypeInterface;

public 
class IfcFontWeight
	extends
		STRING
	implements
		TypeInterface
{
	
	public
	IfcFontWeight()
	{
		super();
	}
	
	public
	IfcFontWeight(
			String value )
	{
		super( value );
	}
	
	public
	IfcFontWeight(
			String value,
			boolean implied )
	{
		super( value , implied );
	}
	
	public
	IfcFontWeight(
			IfcFontWeight source )
	{
		super( source );
	}
	
	public void
	setValue(
			Object value )
	{
		super.setValue( (STRING)value );
	}
	
	public Object
	clone()
	{
		IfcFontWeight copy = new IfcFontWeight();
		// super.clone yields the copied string value, and setValue casts it to STRING, so a
		// non-STRING argument throws ClassCastException.
		copy.setValue( super.clone() );
		
		return copy;
	}
	
	public String
	getClassName()
	{
		return "IfcFontWeight";
	}
	
	/**
	 * For example, a value whose untyped form is X is written as IFCFONTWEIGHT(X) when typed is
	 * true.
	 */
	public String
	getStepParameter(
			boolean typed )
	{
		if( typed )
		{
			return "IFCFONTWEIGHT(" + super.getStepParameter( false ) + ")";
		}
		else
		{
			return super.getStepParameter( false );
		}
	}
	
}
