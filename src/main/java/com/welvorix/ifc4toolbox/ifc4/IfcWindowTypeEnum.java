package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
*<p><table border="0" cellspacing="0" cellpadding="2" >
*<tr align="left" valign="top"><td><em>EXPRESS&nbsp;specification:</em></td></tr>
*<tr align="left" valign="top"><td><pre>
*TYPE IfcWindowTypeEnum = ENUMERATION OF
*	(WINDOW
*	,SKYLIGHT
*	,LIGHTDOME
*	,USERDEFINED
*	,NOTDEFINED);
*END_TYPE;
*</pre></td></tr>
*</table>
*
*<table><tr align="left" valign="top"><td><em>Description:</em></td><td> Predefined window styles are listed in the enumeration.

These types shall be used as standard types applicable within the window element occurrences.

  </td></tr>
* </table>
**/
@SuppressWarnings({"unused", "unchecked"})
public class IfcWindowTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcWindowTypeEnum_internal {WINDOW, SKYLIGHT, LIGHTDOME, USERDEFINED, NOTDEFINED, ;}
	public IfcWindowTypeEnum_internal value;

	/**  Class constructor.  */
	public IfcWindowTypeEnum() {
	}

	public IfcWindowTypeEnum(IfcWindowTypeEnum_internal value) {
		this.value = value;
	}

	/** Creates an object of this class from the spelling of a STEP file. */
	public IfcWindowTypeEnum(String str) {
		this.setValue(str);
	}

	/** Returns the enum value. */
	public IfcWindowTypeEnum_internal getValue() {
		return value;
	}

	/** Sets the enum value. */
	public void setValue(Object value) {
		// Any object other than an IfcWindowTypeEnum_internal throws ClassCastException; null is
		// stored as is.
		this.value = (IfcWindowTypeEnum_internal) value;
	}

	/** Sets the enum value. */
	public void setValue(String str) {
		// valueOf is exact and case-sensitive and expects the bare name, e.g. "SKYLIGHT", not
		// ".SKYLIGHT.". An unknown name throws IllegalArgumentException, and null throws
		// NullPointerException.
		this.value = IfcWindowTypeEnum_internal.valueOf(str);
	}

	/** Returns a deep copy (clone) of this object. */
	public Object clone() {
		IfcWindowTypeEnum new_object = new IfcWindowTypeEnum();
		// Enum constants are singletons, so copying the reference is enough.
		new_object.setValue(this.value);
		return new_object;
	}

	/** Returns null; an enum value has no STEP line of its own. */
	public String getStepLine() {
		return null;
	}
	
	/** Returns a string that displays the enum values. */
	public String toString() {
		return value == null ? "null" : value.toString();
	}
	
	/** Returns the name of the class. */
	public String getClassName() {
		return "IfcWindowTypeEnum";
	}
	
	/** Returns the step parameter representation of this object. */
	public String getStepParameter(boolean isTypestate) {
		// Example for SKYLIGHT: "IFCWINDOWTYPEENUM(.SKYLIGHT.)" when typed, otherwise
		// ".SKYLIGHT.".
		if (isTypestate) return "IFCWINDOWTYPEENUM(."+value.toString()+".)";
		else return "."+value.toString()+".";
	}
}
