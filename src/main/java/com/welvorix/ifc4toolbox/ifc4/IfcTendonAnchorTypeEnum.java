package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcTendonAnchorTypeEnum
    extends ENUM
    implements RootInterface, TypeInterface {

	public enum IfcTendonAnchorTypeEnum_internal {
		COUPLER,
		FIXED_END,
		TENSIONING_END,
		USERDEFINED,
		NOTDEFINED,
	}

	public IfcTendonAnchorTypeEnum() {}
	public IfcTendonAnchorTypeEnum(IfcTendonAnchorTypeEnum_internal value) {
		this.value = value;
	}
	public IfcTendonAnchorTypeEnum(String value) {
		setValue(value);
	}

	public IfcTendonAnchorTypeEnum_internal value;

	public IfcTendonAnchorTypeEnum_internal getValue() {
		return value;
	}
	/**
	 * Throws ClassCastException unless given an IfcTendonAnchorTypeEnum_internal constant; clone()
	 * uses this overload.
	 */
	public void setValue(Object value) {
		this.value = (IfcTendonAnchorTypeEnum_internal) value;
	}
	public void setValue(String value) {
		// Name lookup is case-sensitive. An unknown name throws IllegalArgumentException and null
		// throws NullPointerException.
		this.value = IfcTendonAnchorTypeEnum_internal.valueOf(value);
	}

  public Object clone() {
		IfcTendonAnchorTypeEnum cpy = new IfcTendonAnchorTypeEnum();
		cpy.setValue(value);
	 	return cpy;
  }

  /**
   * Enum values are written inline in their owner's record and never as a record of their own.
   */
  public String getStepLine() { return null; }

  public String toString() {
		if (value == null) { return "null"; }
		return value.toString();
  }

	public String getClassName() {
		return "IfcTendonAnchorTypeEnum";
	}
	
	/**
	 * With 'typedParameter' = true the value is wrapped in the type name,
	 * otherwise only the plain enumeration value is returned.
	 */
	public String getStepParameter(boolean typedParameter) {
		// value must be set, or this throws NullPointerException. For COUPLER with typedParameter true:
		// "IFCTENDONANCHORTYPEENUM(.COUPLER.)".
		if (typedParameter) { return "IFCTENDONANCHORTYPEENUM" + "(." + value.toString() + ".)"; }
		else { return "." + value.toString() + "."; }
	}

}
