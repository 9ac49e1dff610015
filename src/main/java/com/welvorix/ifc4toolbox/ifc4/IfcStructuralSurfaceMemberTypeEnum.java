/*
 * Wraps one constant of the nested structural surface member type enumeration so it can be written
 * as a STEP parameter. The constant is set through a constructor or setValue, read back by
 * getValue and toString, and serialized by getStepParameter.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcStructuralSurfaceMemberTypeEnum extends ENUM implements RootInterface, TypeInterface
{		
	public IfcStructuralSurfaceMemberTypeEnum_internal value;

	public IfcStructuralSurfaceMemberTypeEnum() {
		
	}
	
	public enum IfcStructuralSurfaceMemberTypeEnum_internal {
		BENDING_ELEMENT,
		MEMBRANE_ELEMENT,
		SHELL,
		USERDEFINED,
		NOTDEFINED		
	}
	
	public IfcStructuralSurfaceMemberTypeEnum(IfcStructuralSurfaceMemberTypeEnum_internal enumVal) {
		value = enumVal;
	}
	
	public IfcStructuralSurfaceMemberTypeEnum(String enumVal) {
		setValue(enumVal);
	}
	
	public String getClassName() {		
		return "IfcStructuralSurfaceMemberTypeEnum";
	}	
	
	public String getStepLine() {return null;} 

	public IfcStructuralSurfaceMemberTypeEnum_internal getValue() {
		return value;
	}
	
	public void setValue(Object enumVal) {
		// Throws ClassCastException unless the argument is null or a constant of the nested enum.
		value = (IfcStructuralSurfaceMemberTypeEnum_internal)enumVal;
	}
	
	public void setValue(String enumVal) {
		// Enum.valueOf needs the exact constant name, such as "SHELL", and throws
		// IllegalArgumentException for any other text.
		value = IfcStructuralSurfaceMemberTypeEnum_internal.valueOf(enumVal);
	}
	
	public String toString() {
		if(value==null)return "null";
		return value.toString();
	}
	
	public Object clone() {		
		IfcStructuralSurfaceMemberTypeEnum clone = new IfcStructuralSurfaceMemberTypeEnum();
		// value has the nested enum type, not String, so this picks setValue(Object), and the copy
		// holds the same constant.
		clone.setValue(value);
		
		return clone;
	}
	
	public String getStepParameter(boolean typedParameter) {
		
		if(typedParameter) {
			// For SHELL the typed form is IFCSTRUCTURALSURFACEMEMBERTYPEENUM(.SHELL.) and the
			// untyped form is .SHELL.
			return "IFCSTRUCTURALSURFACEMEMBERTYPEENUM"+"(."+value.toString()+".)";
		} else {			
			return "."+value.toString()+".";	
		}
	}
}
