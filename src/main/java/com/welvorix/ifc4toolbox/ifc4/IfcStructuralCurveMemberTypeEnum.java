/*
 * Wraps one of seven structural curve member kinds as a STEP enumeration value. The single value
 * field is set from a constant, from its exact text name, or left null by the empty constructor.
 * getStepParameter writes it as a dotted literal, with or without the type keyword.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * ENUMERATION
 */
public class IfcStructuralCurveMemberTypeEnum extends ENUM implements RootInterface, TypeInterface {

	// VALUES

	public enum IfcStructuralCurveMemberTypeEnum_internal {
		RIGID_JOINED_MEMBER, PIN_JOINED_MEMBER, CABLE, TENSION_MEMBER, COMPRESSION_MEMBER, USERDEFINED, NOTDEFINED;
	};

	public IfcStructuralCurveMemberTypeEnum_internal value;

	// CONSTRUCTORS

	public IfcStructuralCurveMemberTypeEnum() {
	}

	public IfcStructuralCurveMemberTypeEnum(IfcStructuralCurveMemberTypeEnum_internal value) {
		this.value = value;
	}

	public IfcStructuralCurveMemberTypeEnum(String stepValue) {
		setValue(stepValue);
	}

	// METHODS

	@Override
	public IfcStructuralCurveMemberTypeEnum_internal getValue() {
		return value;
	}

	public void setValue(Object object) {
		// The cast accepts only the inner enum constants, so any other type throws
		// ClassCastException; a null argument clears the value.
		value = (IfcStructuralCurveMemberTypeEnum_internal) object;
	}

	public void setValue(String string) {
		// valueOf needs the exact upper-case constant name: "CABLE" works, while "cable" or an
		// unknown name throws IllegalArgumentException.
		value = IfcStructuralCurveMemberTypeEnum_internal.valueOf(string);
	}

	@Override
	public Object clone() {
		IfcStructuralCurveMemberTypeEnum enum1 = new IfcStructuralCurveMemberTypeEnum();
		// The argument's static type is the inner enum, so this resolves to setValue(Object), and
		// a null value is copied as null rather than passed to valueOf.
		enum1.setValue(value);
		return enum1;
	}

	public String getStepLine() {
		// An enumeration value has no instance line of its own; it is only written inline through
		// getStepParameter.
		return null;
	}

	@Override
	public String toString() {
		if (value == null) {
			return "null";
		} else {
			return value.toString();
		}
	}

	public String getClassName() {
		return "IfcStructuralCurveMemberTypeEnum";
	}

	@Override
	public String getStepParameter(boolean writeKeyword) {
		// <attribute value>::=<text literal> | <real literal> | <integer
		// literal> | <binary literal> | <enumeration literal> | <entity instance
		// name> | (<entity instance name {1:M}>) | <typed parameter> |
		// <null>
		if (writeKeyword) {
			// For CABLE this gives IFCSTRUCTURALCURVEMEMBERTYPEENUM(.CABLE.) with the keyword and
			// .CABLE. without it; unlike toString, a null value throws here.
			return "IFCSTRUCTURALCURVEMEMBERTYPEENUM" + "(." + value.toString() + ".)";
		} else {
			return "." + value.toString() + ".";
		}
	}
}
