/*
 * Wraps one of five stack terminal kinds as a STEP enumeration value. The value can be set from
 * the internal enum or from its exact constant name, and it is written as ".NAME.", or wrapped in
 * IFCSTACKTERMINALTYPEENUM(...) when embedded.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcStackTerminalTypeEnum extends ENUM implements RootInterface, TypeInterface
{
	public IfcStackTerminalTypeEnum_internal value;

	public enum IfcStackTerminalTypeEnum_internal
	{
		BIRDCAGE, 
		COWL, 
		RAINWATERHOPPER, 
		USERDEFINED, 
		NOTDEFINED		, 
	}

	public IfcStackTerminalTypeEnum(){}

	public IfcStackTerminalTypeEnum(IfcStackTerminalTypeEnum_internal v){value = v;}

	public IfcStackTerminalTypeEnum(String v){setValue(v);}

	public IfcStackTerminalTypeEnum_internal getValue() 
	{ 
		return value;
	}

	/**
	 * clone passes the internal enum here. Any other non-null object throws ClassCastException.
	 */
	public void setValue(Object v)
	{
		value = (IfcStackTerminalTypeEnum_internal) v;
	}

	public void setValue(String value)
	{
		// valueOf is case-sensitive: "COWL" works, but "cowl" throws IllegalArgumentException, and
		// null throws NullPointerException.
		this.value = IfcStackTerminalTypeEnum_internal.valueOf(value);
	}

	public Object clone()
	{
		IfcStackTerminalTypeEnum re = new IfcStackTerminalTypeEnum();
		re.setValue(value);
		return re;
	}

	public String getStepLine(){return null;}

	public String toString()
	{
		if(value == null) {return "null";}
		return value.toString();
	}

	public String getClassName()
	{
		return "IfcStackTerminalTypeEnum";
	}

	/**
	 * COWL gives ".COWL." or "IFCSTACKTERMINALTYPEENUM(.COWL.)" when embedded; a null value throws
	 * NullPointerException.
	 */
	public String getStepParameter(boolean embedded)
	{
		if (embedded)
		{
			return ("IFCSTACKTERMINALTYPEENUM(." + value.toString() + ".)");
		}
		else
			return ("." + value.toString() + ".");
	}

}
