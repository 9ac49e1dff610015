/*
 * Wraps a STEP string value as its own defined type. When written typed it appears as
 * IFCFONTVARIANT(...); untyped, it is written exactly as the plain string.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.STRING;
import com.welvorix.step.core.TypeInterface;

public 
class IfcFontVariant
	extends
		STRING
	implements
		TypeInterface
{
	
	public
	IfcFontVariant()
	{
		super();
	}
	
	public
	IfcFontVariant(
			String value )
	{
		super( value );
	}
	
	public
	IfcFontVariant(
			String value,
			boolean implied )
	{
		super( value , implied );
	}
	
	public
	IfcFontVariant(
			IfcFontVariant source )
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
		IfcFontVariant copy = new IfcFontVariant();
		// super.clone yields the copied string value, and setValue casts it to STRING, so a
		// non-STRING argument throws ClassCastException.
		copy.setValue( super.clone() );
		
		return copy;
	}
	
	public String
	getClassName()
	{
		return "IfcFontVariant";
	}
	
	/**
	 * For example, a value whose untyped form is X is written as IFCFONTVARIANT(X) when typed is
	 * true.
	 */
	public String
	getStepParameter(
			boolean typed )
	{
		if( typed )
		{
			return "IFCFONTVARIANT(" + super.getStepParameter( false ) + ")";
		}
		else
		{
			return super.getStepParameter( false );
		}
	}
	
}
