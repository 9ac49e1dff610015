/*
 * Holds one constant saying whether something is internal or external, with earth, water and fire
 * variants of external, and converts it to and from a dot-delimited STEP enumeration token.
 * Parsing by setValue(String) or the String constructor matches constant names exactly, and
 * getStepParameter writes the name back, wrapped in the type name when typed output is requested.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcInternalOrExternalEnum extends ENUM implements RootInterface, TypeInterface {
	
	public static enum IfcInternalOrExternalEnum_internal {
		INTERNAL,
		EXTERNAL,
		EXTERNAL_EARTH,
		EXTERNAL_WATER,
		EXTERNAL_FIRE,
		NOTDEFINED
	}
	
	public IfcInternalOrExternalEnum_internal value;
	
	public IfcInternalOrExternalEnum() {
	}
	
	public IfcInternalOrExternalEnum(IfcInternalOrExternalEnum_internal value) {
		this.value = value;
	}
	
	public IfcInternalOrExternalEnum(String stepParameter) {
		setValue(stepParameter);
	}
	
	public IfcInternalOrExternalEnum_internal getValue() {
		return value;
	}
	
	public void setValue(Object value) {
		// The cast throws ClassCastException for anything but this enum's constants; null passes
		// through and leaves the value unset.
		this.value = (IfcInternalOrExternalEnum_internal) value;
	}
	
	public void setValue(String stepParameter) {
		// For example "EXTERNAL_EARTH" maps to its constant, while lower-case or dotted input
		// throws IllegalArgumentException.
		this.value = IfcInternalOrExternalEnum_internal.valueOf(stepParameter);
	}
	
	public Object clone() {
		IfcInternalOrExternalEnum clone = new IfcInternalOrExternalEnum();
		clone.setValue(this.value);
		return clone;
	}
	
	public String getStepLine() {
		return null;
	}
	
	public String toString() {
		
		if(value == null) {
			return "null";
		}
		
		return value.toString();
	}
	
	public String getClassName() {
		return "IfcInternalOrExternalEnum";
	}
	
	public String getStepParameter(boolean typed) {
		
		if(typed) {
			// EXTERNAL gives "IFCINTERNALOREXTERNALENUM(.EXTERNAL.)" when typed and ".EXTERNAL."
			// otherwise; a null value throws NullPointerException.
			return new StringBuilder("IFCINTERNALOREXTERNALENUM(.").append(value.toString()).append(".)").toString();
		}
		else {
			return new StringBuilder(".").append(value.toString()).append(".").toString();
		}
	}
}
