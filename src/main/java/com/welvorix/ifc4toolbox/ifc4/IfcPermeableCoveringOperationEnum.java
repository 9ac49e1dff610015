package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
ENUM <p><b>IfcPermeableCoveringOperationEnum</b></p>
<p><b>Documentation from IFC Standard (ISO 10303-21, IFC4 Final):</b></p><pre>
TYPE IfcPermeableCoveringOperationEnum = ENUMERATION OF
	(GRILL
	,LOUVER
	,SCREEN
	,USERDEFINED
	,NOTDEFINED);
END_TYPE;
</pre>
<p><i>Description:</i></p><p><i>The IfcPermeableCoveringOperationEnum defines how the permeable covering of an opening can be operated. Possible values are:<ul>
<li><b>GRILL</b> - Permeable covering with fixed grill.</li>
<li><b>LOUVER</b> - Louver to provide controlled blockage of openings.</li>
<li><b>SCREEN</b> - Window screen to protect against insects.</li>
<li><b>USERDEFINED</b> - User defined operation type.</li>
<li><b>NOTDEFINED</b> - Undefined operation type.</li>
</ul></p>
@see IfcPermeableCoveringProperties 
*/

public class IfcPermeableCoveringOperationEnum extends ENUM implements RootInterface, TypeInterface 
{
	/**
	 * Constant names must match the STEP enumeration tokens exactly. setValue(String) looks them
	 * up with valueOf, so the lookup is case-sensitive and an unknown name throws
	 * IllegalArgumentException.
	 */
	public enum IfcPermeableCoveringOperationEnum_internal
	{
		GRILL,
		LOUVER,
		SCREEN,
		USERDEFINED,
		NOTDEFINED,
	}

	public IfcPermeableCoveringOperationEnum_internal value;
	
	public IfcPermeableCoveringOperationEnum()
	{

	}
	
	public IfcPermeableCoveringOperationEnum(IfcPermeableCoveringOperationEnum_internal value)
	{
		this.value = value;
	}
	
	/**
	 * Constructor to construct enum from the name of one of its values.
	 */
	public IfcPermeableCoveringOperationEnum(String name)
	{
		setValue(name);
	}
	
	public IfcPermeableCoveringOperationEnum_internal getValue()
	{
		return value;
	}
	
	public void setValue(Object value)
	{
		// Accepts null, but any other object that is not the internal enum throws
		// ClassCastException.
		this.value = (IfcPermeableCoveringOperationEnum_internal) value;
	}
	
	public void setValue(String value)
	{
		this.value = IfcPermeableCoveringOperationEnum_internal.valueOf(value);
	}
	
	public Object clone()
	{	
		IfcPermeableCoveringOperationEnum object = new IfcPermeableCoveringOperationEnum();
		// The field's static type picks setValue(Object). The enum constant itself is shared,
		// which is safe because constants are singletons.
		object.setValue(value);
		return object;
	}
	
	public String getStepLine()
	{
		// Always null, because this value is written only as a parameter of an entity's line.
		return null;
	}
	
	/**
	Casting this enum to a string will return the value of the enum as a string. 
	 * */
	
	public String toString()
	{
		if(value==null) return "null";
		return value.toString();
	}
	
	/**
	Returns the enum as a step parameter string, wrapped in the type keyword if a typed parameter is requested.
	*/
	public String getStepParameter(boolean typedParameter)
	{
		// A null value throws NullPointerException here, unlike toString. Example: LOUVER gives
		// ".LOUVER.", or "IFCPERMEABLECOVERINGOPERATIONENUM(.LOUVER.)" when typed.
		if(typedParameter)
		{
			return "IFCPERMEABLECOVERINGOPERATIONENUM(." + value.toString() + ".)";
		}
		else
		{
			return "." + value.toString() + ".";
		}
	}

	public String getClassName()
	{
		return "IfcPermeableCoveringOperationEnum";
	}
}
