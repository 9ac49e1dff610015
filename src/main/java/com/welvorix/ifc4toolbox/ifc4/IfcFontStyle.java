/*
 * Wraps a STEP string value as its own defined type. When written as a typed parameter it appears
 * as IFCFONTSTYLE(...); untyped, it is written exactly as the plain string.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.STRING;
import com.welvorix.step.core.TypeInterface;

public 
class IfcFontStyle
	extends
		STRING
	implements
		TypeInterface
{
	
	public
	IfcFontStyle()
	{
		super();
	}
	
	public
	IfcFontStyle(
			String value )
	{
		super( value );
	}
	
	public
	IfcFontStyle(
			String value,
			boolean implied )
	{
		super( value , implied );
	}
	
	public
	IfcFontStyle(
			IfcFontStyle source )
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
		IfcFontStyle copy = new IfcFontStyle();
		// super.clone yields the copied string value, and setValue casts it to STRING, so any
		// other argument type throws ClassCastException.
		copy.setValue( super.clone() );
		
		return copy;
	}
	
	public String
	getClassName()
	{
		return "IfcFontStyle";
	}
	
	/**
	 * For example, a value whose untyped form is X is written as IFCFONTSTYLE(X) when typed is
	 * true.
	 */
	public String
	getStepParameter(
			boolean typed )
	{
		if( typed )
		{
			return "IFCFONTSTYLE(" + super.getStepParameter( false ) + ")";
		}
		else
		{
			return super.getStepParameter( false );
		}
	}
	
}
