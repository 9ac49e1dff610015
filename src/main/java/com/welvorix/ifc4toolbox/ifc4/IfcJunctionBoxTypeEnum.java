/*
 * Wraps one of four junction box kinds in a STEP enumeration object that can be set directly, cast
 * from an Object, or parsed from the constant's name. getStepParameter writes the constant between
 * dots, optionally wrapped in the IFC type name, and toString gives the bare name or "null" when
 * no value is set.
 */
package com.welvorix.ifc4toolbox.ifc4;

public class IfcJunctionBoxTypeEnum extends com.welvorix.step.core.ENUM implements com.welvorix.step.core.RootInterface,com.welvorix.step.core.TypeInterface
{

	public IfcJunctionBoxTypeEnum() 
	{
		super();
	}
	
	public IfcJunctionBoxTypeEnum(IfcJunctionBoxTypeEnum_internal value) 
	{
		super();
		this.value = value;
	}

	public IfcJunctionBoxTypeEnum(String value) 
	{
		super();
		this.setValue(value);
	}

 
	public enum IfcJunctionBoxTypeEnum_internal {
		DATA, POWER, USERDEFINED, NOTDEFINED
	}

	public IfcJunctionBoxTypeEnum_internal value;

	/**
	 * Getter for enumerator value.
	 */
	@Override
	public IfcJunctionBoxTypeEnum_internal getValue() 
	{
		return value;
	}

	/**
	 * Setter for enumerator value.
	 */
	public void setValue(Object value) 
	{
		this.value = (IfcJunctionBoxTypeEnum_internal) value;
	}

	/**
	 * Setter for enumerator value as String.
	 */
	public void setValue(String value) 
	{
		// Parsing is exact and case-sensitive: "POWER" works, while "power" or an unknown name
		// makes valueOf throw IllegalArgumentException.
		this.value = IfcJunctionBoxTypeEnum_internal.valueOf(value);
	}

	@Override
	public Object clone() 
	{
		IfcJunctionBoxTypeEnum new_sim = new IfcJunctionBoxTypeEnum();

		// Overload resolution picks setValue(Object) here because the field is typed as the inner
		// enum, so the copy holds the same constant.
		new_sim.setValue(this.value);
		
		return new_sim;
	}
	
	
	public String getStepLine() 
	{
		return null;
	}

	/**
	 * Returns a string representation.
	 */
	@Override
	public String toString() 
	{
		String str = "";
		if( this.value==null ) 
		{
			str = "null";
		} else 
		{
			str = this.value.toString();
		}
		return str;
	}


	/**
	 * Getter for ClassName.
	 */
	public String getClassName() 
	{
		return "IfcJunctionBoxTypeEnum";
	}



	/**
	 * Getter for STEP Parameter.
	 */
	@Override
	public String getStepParameter(boolean typedParameter) 
	{
		if(typedParameter) 
		{
			// For POWER this yields IFCJUNCTIONBOXTYPEENUM(.POWER.); a value must be set before
			// this is called.
			return "IFCJUNCTIONBOXTYPEENUM(." + value.toString() + ".)";
		} else 
		{
			return "." + value.toString() + ".";
		}
	}

}
