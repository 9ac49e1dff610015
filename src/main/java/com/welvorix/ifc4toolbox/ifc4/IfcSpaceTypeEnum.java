package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/** TypeClass. */
@SuppressWarnings({"unchecked"})
public class IfcSpaceTypeEnum extends ENUM implements RootInterface, TypeInterface
{
	
	/** The enumeration as a Java enum. */
	public static enum IfcSpaceTypeEnum_internal {
		SPACE,
		PARKING,
		GFA,
		INTERNAL,
		EXTERNAL,
		USERDEFINED,
		NOTDEFINED
	}
	
	/** The internal representation of the enumeration. */
	public IfcSpaceTypeEnum_internal value;
	
	/** Constructor. */
	public IfcSpaceTypeEnum()
	{
		super();
	}
	
	/** Constructor. */
	public IfcSpaceTypeEnum(IfcSpaceTypeEnum_internal value)
	{
		super();
		this.value = value;
	}
	
	/** Constructor. */
	public IfcSpaceTypeEnum(String value)
	{
		super();
		this.setValue(value);
	}
	
	/** Gets the internal representation of the enumeration. */
	@Override
	public IfcSpaceTypeEnum_internal getValue()
	{
		return this.value;
	}
	
	/** Sets the internal representation of the enumeration. */
	public void setValue(Object value)
	{
		this.value = (IfcSpaceTypeEnum_internal) value;
	}
	
	/** Sets the internal representation of the enumeration. */
	public void setValue(String value)
	{
		// valueOf needs the exact constant name, case included. An unknown name throws
		// IllegalArgumentException, and null throws NullPointerException.
		this.value = IfcSpaceTypeEnum_internal.valueOf(value);
	}
	
	/** Clones this object. */
	@Override
	public Object clone()
	{
		IfcSpaceTypeEnum clone = new IfcSpaceTypeEnum();
		// this.value has type IfcSpaceTypeEnum_internal, so the Object overload is chosen and a
		// null value stays null.
		clone.setValue(this.value);
		return clone;
	}
	
	/** Gets STEP line. */
	public String getStepLine()
	{
		// Always null, since an enumeration value has no STEP line of its own.
		return null;
	}
	
	/** Returns a string representation of this object. */
	@Override
	public String toString()
	{
		if (this.value==null)
			return "null";
		else
			return this.value.toString();
	}
	
	/** Gets classname of this object. */
	public String getClassName()
	{
		return("IfcSpaceTypeEnum");
	}
	
	/** Returns the STEP parameter, wrapped in the type name if requested. */
	@Override
	public String getStepParameter(boolean typedParameter)
	{
		String step_parameter;
		if (typedParameter)
			step_parameter = String.valueOf("IFCSPACETYPEENUM(."+this.value.toString()+".)");
		else
			step_parameter = String.valueOf("."+this.value.toString()+".");
		return(step_parameter);
	}
	
}
