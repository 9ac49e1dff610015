/*
 * Wraps one IfcRoleEnum_internal constant, or null, as a STEP enumeration value that
 * getStepParameter writes inline.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcRoleEnum extends ENUM implements RootInterface, TypeInterface
{  
	public enum IfcRoleEnum_internal {SUPPLIER,MANUFACTURER,CONTRACTOR,SUBCONTRACTOR,ARCHITECT,STRUCTURALENGINEER,COSTENGINEER,CLIENT,BUILDINGOWNER,BUILDINGOPERATOR,MECHANICALENGINEER,ELECTRICALENGINEER,PROJECTMANAGER,FACILITIESMANAGER,CIVILENGINEER,COMMISSIONINGENGINEER,ENGINEER,OWNER,CONSULTANT,CONSTRUCTIONMANAGER,FIELDCONSTRUCTIONMANAGER,RESELLER,USERDEFINED}

	public IfcRoleEnum_internal value;

	public IfcRoleEnum()
	{ }

	public IfcRoleEnum(IfcRoleEnum_internal value) 
	{
		this.value = value;
	}

	public IfcRoleEnum(String value)
	{
		this.setValue(value);
	}

	public IfcRoleEnum_internal getValue()
	{  return this.value;  }

	public void setValue(Object value)
	{  this.value=(IfcRoleEnum_internal) value;  }

	public void setValue(String value)
	{
		// Needs the exact, case-sensitive constant name such as "ARCHITECT"; any other string
		// throws IllegalArgumentException.
		this.value=IfcRoleEnum_internal.valueOf(value);
	}

	public Object clone()
	{  
		IfcRoleEnum out = new IfcRoleEnum();

		// The argument is not a String, so this call resolves to setValue(Object) and copies the
		// constant, or null, without a name lookup.
		out.setValue(this.value);

		return out;
	}

	public String getStepLine()
	{
		return null;
	}

	public String toString()
	{
		if (this.value==null) return "null";
		return this.value.toString();
	}

	public String getClassName()
	{ 
		return "IfcRoleEnum";
	}

	public String getStepParameter(boolean typed)
	{
		// For ARCHITECT, typed output is "IFCROLEENUM(.ARCHITECT.)" and untyped output is
		// ".ARCHITECT.".
		if (typed) return "IFCROLEENUM(."+this.value.toString()+".)";
		else return "."+this.value.toString()+".";
	}
}
