/*
 * Wraps one of two IFC projection element type literals and writes it in STEP enumeration form.
 * The literal is written bare between dots, or inside the type name when type information is
 * requested.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
* IFC Enumeration Type IfcProjectionElementTypeEnum
*/
public class IfcProjectionElementTypeEnum extends ENUM implements RootInterface,TypeInterface
{

	public enum IfcProjectionElementTypeEnum_internal{USERDEFINED,NOTDEFINED}

	public IfcProjectionElementTypeEnum_internal value;

	public IfcProjectionElementTypeEnum_internal getValue()
	{
		return value;
	}

	public void setValue(Object value)
	{
		this.value=(IfcProjectionElementTypeEnum_internal)value;
	}

    public void setValue(String value)
    {
        // valueOf needs the exact upper-case constant name, such as "NOTDEFINED". Any other text
        // throws IllegalArgumentException.
        this.value=IfcProjectionElementTypeEnum_internal.valueOf(value);
    }


	public IfcProjectionElementTypeEnum(IfcProjectionElementTypeEnum_internal value)
	{
		 super();
		 this.value=value;
	}
	 public IfcProjectionElementTypeEnum()
	 {
		  super();
	 }

	 public IfcProjectionElementTypeEnum(String s)
	 {
		  this.setValue(s);
	 }

	@Override
	public Object clone()
	{
		 IfcProjectionElementTypeEnum copy = new IfcProjectionElementTypeEnum();
		 // value has the internal enum type, so this call resolves to setValue(Object), which
		 // casts it back. Enum constants are singletons, so the copy holds the very same constant.
		 copy.setValue(value);
		 return copy;
	}

	public String getStepLine()
	{
		 return null;
	}

	@Override
	public String toString()
	{
		if (value==null) return "null";
	     return value.toString();
	}

	public String getClassName()
	{
		return "IfcProjectionElementTypeEnum";
	}

	public String getStepParameter(boolean typeInformation)
	{
		// With type information, NOTDEFINED gives IFCPROJECTIONELEMENTTYPEENUM(.NOTDEFINED.);
		// without it, the result is just .NOTDEFINED.
		if (typeInformation)
		{
			String s="IFCPROJECTIONELEMENTTYPEENUM(.";
	   		s=s.concat(value.toString());
   			s=s.concat(".)");
   			return s;
		}
		else
		{
   			String s="";
   			s=s.concat(".");
   			s=s.concat(value.toString());
   			s=s.concat(".");
   			return s;
		}
	}
}
