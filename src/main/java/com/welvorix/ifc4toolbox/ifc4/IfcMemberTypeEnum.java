/*
 * Holds one member-type choice from a fixed set of fourteen constants and writes it as a STEP
 * enumeration parameter, either bare between dots or wrapped in the type name. The constant can be
 * given directly, looked up by its exact name, or passed as an Object and cast.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcMemberTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcMemberTypeEnum_internal {
		BRACE,
		CHORD,
		COLLAR,
		MEMBER,
		MULLION,
		PLATE,
		POST,
		PURLIN,
		RAFTER,
		STRINGER,
		STRUT,
		STUD,
		USERDEFINED,
		NOTDEFINED
	};

	public IfcMemberTypeEnum_internal value;

	public IfcMemberTypeEnum() { }

	public IfcMemberTypeEnum(IfcMemberTypeEnum_internal val) {
		value = val;
	}

	public IfcMemberTypeEnum(String s) {
		setValue(s);
	}

	@Override
	public IfcMemberTypeEnum_internal getValue() {
		return value;
	}

	public void setValue(Object o) {
		// The cast throws ClassCastException for any other type, while null passes and leaves the
		// value unset.
		this.value = (IfcMemberTypeEnum_internal) o;
	}
	
	public void setValue(String s) {
		// valueOf needs the exact, case-sensitive constant name; an unknown name throws
		// IllegalArgumentException.
		this.value = IfcMemberTypeEnum_internal.valueOf(s);
	}

	@Override
	public Object clone() {
		IfcMemberTypeEnum clone = new IfcMemberTypeEnum();
		// Enum constants are singletons, so sharing the reference gives an independent copy.
		clone.setValue(this.value);
		return clone;
	}

	public String getStepLine() {
		return null;
	}

	@Override
	public String toString() {
		if (this.value == null) {
			return "null";
		} else {
			return this.value.toString();
		}
	}

	public String getClassName() {
		return "IfcMemberTypeEnum";
	}

	@Override
	public String getStepParameter(boolean typedef) {
		if (typedef) {
			// STUD gives "IFCMEMBERTYPEENUM(.STUD.)" here and ".STUD." below; a null value throws
			// NullPointerException, unlike toString.
			return "IFCMEMBERTYPEENUM(." + this.value.toString() + ".)";
		} else {
			return "." + this.value.toString() + ".";
		}
	}

}
