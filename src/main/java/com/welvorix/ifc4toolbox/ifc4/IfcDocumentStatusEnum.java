/*
 * Wraps one of five IFC4 document status constants and writes it as a STEP enumeration parameter.
 * The value can be set from the inner Java enum, from an object cast to it, or from the exact
 * constant name; it has no entity line of its own.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

@SuppressWarnings("all")
public class IfcDocumentStatusEnum extends ENUM implements RootInterface, TypeInterface {
	/**
	 * Constant names are exactly the tokens written between dots in STEP output.
	 */
	public enum IfcDocumentStatusEnum_internal {
		
		DRAFT,
		FINALDRAFT,
		FINAL,
		REVISION,
		NOTDEFINED,
	}
	
	public IfcDocumentStatusEnum_internal value;
	
	public IfcDocumentStatusEnum() { }
	public IfcDocumentStatusEnum(IfcDocumentStatusEnum_internal value) {
		this.value = value;
	}
	
	
	public IfcDocumentStatusEnum(String value) {
		setValue(value);
	}
	
	public IfcDocumentStatusEnum_internal getValue() { return this.value; }
	
	public void setValue(Object value) { this.value = (IfcDocumentStatusEnum.IfcDocumentStatusEnum_internal) value; }
	
	/**
	 * valueOf needs an exact, case-sensitive name such as "FINAL"; any other string throws
	 * IllegalArgumentException.
	 */
	public void setValue(String value) { this.value = IfcDocumentStatusEnum.IfcDocumentStatusEnum_internal.valueOf(value); }
		
	@Override
	public Object clone() {
		IfcDocumentStatusEnum copy = new IfcDocumentStatusEnum();
		// Sharing the constant is enough, since each enum constant is a single instance.
		copy.setValue(this.value);
		return copy;
	}
	
	/**
	 * Yields no entity line; the value is written through getStepParameter instead.
	 */
	public String getStepLine() {
		return null;
	}
	
	public String toString() {
		if (this.value == null) return "null";
		else return this.value.toString();
	}    
	
	public String getClassName() {
		return "IfcDocumentStatusEnum";
	}
	
	@Override
	public String getStepParameter(boolean par_isSelectType) {
		if (par_isSelectType) return ("IFCDOCUMENTSTATUSENUM(."+ this.value.toString() + ".)");
		else return ("." + this.value.toString() + ".");
	}
}
