package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
*<p><table border="0" cellspacing="0" cellpadding="2" >
*<tr align="left" valign="top"><td><em>EXPRESS&nbsp;specification:</em></td></tr>
*<tr align="left" valign="top"><td><pre>
*TYPE IfcWindowTypePartitioningEnum = ENUMERATION OF
*	(SINGLE_PANEL
*	,DOUBLE_PANEL_VERTICAL
*	,DOUBLE_PANEL_HORIZONTAL
*	,TRIPLE_PANEL_VERTICAL
*	,TRIPLE_PANEL_BOTTOM
*	,TRIPLE_PANEL_TOP
*	,TRIPLE_PANEL_LEFT
*	,TRIPLE_PANEL_RIGHT
*	,TRIPLE_PANEL_HORIZONTAL
*	,USERDEFINED
*	,NOTDEFINED);
*END_TYPE;
*</pre></td></tr>
*</table>
*
*<table><tr align="left" valign="top"><td><em>Description:</em></td><td> Specifies the construction type for the window partitioning.

   </td></tr>
* </table>
**/
@SuppressWarnings({"unused", "unchecked"})
public class IfcWindowTypePartitioningEnum extends ENUM implements RootInterface, TypeInterface {

	// The constant names are the STEP spellings written between dots, so renaming one changes the
	// file output.
	public enum IfcWindowTypePartitioningEnum_internal {SINGLE_PANEL, DOUBLE_PANEL_VERTICAL, DOUBLE_PANEL_HORIZONTAL, TRIPLE_PANEL_VERTICAL, TRIPLE_PANEL_BOTTOM, TRIPLE_PANEL_TOP, TRIPLE_PANEL_LEFT, TRIPLE_PANEL_RIGHT, TRIPLE_PANEL_HORIZONTAL, USERDEFINED, NOTDEFINED, ;}
	public IfcWindowTypePartitioningEnum_internal value;

	/**  Class constructor.  */
	public IfcWindowTypePartitioningEnum() {
	}

	public IfcWindowTypePartitioningEnum(IfcWindowTypePartitioningEnum_internal value) {
		this.value = value;
	}

	/** Creates an object of this class from the spelling of a STEP file. */
	public IfcWindowTypePartitioningEnum(String str) {
		this.setValue(str);
	}

	/** Returns the enum value. */
	public IfcWindowTypePartitioningEnum_internal getValue() {
		return value;
	}

	/** Sets the enum value. */
	public void setValue(Object value) {
		// Any object other than an IfcWindowTypePartitioningEnum_internal throws
		// ClassCastException; null is stored as is.
		this.value = (IfcWindowTypePartitioningEnum_internal) value;
	}

	/** Sets the enum value. */
	public void setValue(String str) {
		// valueOf is case-sensitive and takes the bare name, e.g. "TRIPLE_PANEL_TOP" without dots.
		// An unknown name throws IllegalArgumentException, and null throws NullPointerException.
		this.value = IfcWindowTypePartitioningEnum_internal.valueOf(str);
	}

	/** Returns a deep copy (clone) of this object. */
	public Object clone() {
		IfcWindowTypePartitioningEnum new_object = new IfcWindowTypePartitioningEnum();
		// Enum constants are singletons, so sharing the reference keeps the copy independent.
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
		return "IfcWindowTypePartitioningEnum";
	}
	
	/** Returns the step parameter representation of this object. */
	public String getStepParameter(boolean isTypestate) {
		// Example for DOUBLE_PANEL_VERTICAL:
		// "IFCWINDOWTYPEPARTITIONINGENUM(.DOUBLE_PANEL_VERTICAL.)" when typed, otherwise
		// ".DOUBLE_PANEL_VERTICAL.".
		if (isTypestate) return "IFCWINDOWTYPEPARTITIONINGENUM(."+value.toString()+".)";
		else return "."+value.toString()+".";
	}
}
