/*
 * Wraps one of four cooled-beam type values in a STEP enumeration object; value stays null after
 * the no-argument constructor, and getStepParameter writes it as .NAME., optionally wrapped in the
 * type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

public class IfcCooledBeamTypeEnum extends com.welvorix.step.core.ENUM
	implements com.welvorix.step.core.RootInterface, com.welvorix.step.core.TypeInterface
{
	public enum IfcCooledBeamTypeEnum_internal 
	{
	ACTIVE, PASSIVE, USERDEFINED, NOTDEFINED;
	}

	public IfcCooledBeamTypeEnum_internal value;

	public IfcCooledBeamTypeEnum()
	{
	}

	public IfcCooledBeamTypeEnum(IfcCooledBeamTypeEnum_internal value)
	{
		this.value = value;
	}

	public IfcCooledBeamTypeEnum(String value)
	{
		this.setValue(value);
	}

	public IfcCooledBeamTypeEnum_internal getValue 
	()
	{
		return value;
	}

	public void setValue(Object value)
	{
		this.value = (IfcCooledBeamTypeEnum_internal) value;
	}

	public void setValue(String value)
	{
		// valueOf needs the exact constant name, so 'ACTIVE' works while 'active' throws
		// IllegalArgumentException.
		this.value = IfcCooledBeamTypeEnum_internal.valueOf(value);
	}

	public Object clone()
	{
		IfcCooledBeamTypeEnum newobject = new IfcCooledBeamTypeEnum();
		// this.value has the internal enum type, so the setValue(Object) overload is chosen and a
		// null value is copied as null.
		newobject.setValue(this.value);
		return newobject;
	}

	public String getStepLine()
	{
		// Always null, so this value reaches a STEP file only through getStepParameter inside an
		// entity line.
		return null;
	}

	public String toString()
	{
		if (value == null) 
		{
			return "null";
		}
		else 
		{
			return value.toString();
		}
	}
	
	public String getClassName() 
	{
		return "IfcCooledBeamTypeEnum";
	}

	public String getStepParameter(boolean typedParameter)
	{
		if (typedParameter) 
		{
			// typedParameter true gives "IFCCOOLEDBEAMTYPEENUM(.PASSIVE.)" and false gives
			// ".PASSIVE.". A null value throws NullPointerException.
			return "IFCCOOLEDBEAMTYPEENUM(" + "."+value.toString()+"." + ")" ;
		}
		else
		{
			return "." + value.toString() +".";
        	}
	}
}
