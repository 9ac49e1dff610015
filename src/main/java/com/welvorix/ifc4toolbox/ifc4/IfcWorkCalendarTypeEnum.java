package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * <h3>
 * 
 * Description</h3> 
 * <p>
 * This enumerator provides basic shifts that may be predefined without defining the work times by themselves.
 * </p> 
 * <p><table border="1">
 * <tr><th>Value</th><th>Description</th></tr>
 * <tr><td>FIRSTSHIFT</td><td>First shift working times.</td></tr>
 * <tr><td>SECONDSHIFT</td><td>Second shift working times.</td></tr>
 * <tr><td>THIRDSHIFT</td><td>Third shift working times.</td></tr>
 * <tr><td>USERDEFINED</td><td>User defined type.</td></tr>
 * <tr><td>NOTDEFINED</td><td>Undefined type.</td></tr>
 * </table></p>
 *
 * <h3>
 * 
 * Reference</h3> 
 * <p>See IfcWorkCalendar.PredefinedType (defined value for this attribute)</p>
 */
@SuppressWarnings("serial")
public class IfcWorkCalendarTypeEnum extends ENUM implements RootInterface, TypeInterface {
	/**
	 * The inner class holding the enum values of the class.
	 */
	public enum IfcWorkCalendarTypeEnum_internal {
		/**
		 * The constant names are read and written exactly as they appear in STEP text through
		 * valueOf and toString. Renaming one changes file input and output.
		 */
		@SuppressWarnings("javadoc") FIRSTSHIFT,
		@SuppressWarnings("javadoc") SECONDSHIFT,
		@SuppressWarnings("javadoc") THIRDSHIFT,
		@SuppressWarnings("javadoc") USERDEFINED,
		@SuppressWarnings("javadoc") NOTDEFINED;
	}

	/**
	 * The value of the class holding one enum value of IfcWorkCalendarTypeEnum_internal.
	 */
	@SuppressWarnings("hiding")
	public IfcWorkCalendarTypeEnum_internal value;

	/**
	 * Default constructor
	 */
	public IfcWorkCalendarTypeEnum() {
	}

	/**
	 * Constructor of the class with an enum value of the type IfcWorkCalendarTypeEnum_internal.
	 * @param value an enum value of the type IfcWorkCalendarTypeEnum_internal.
	 */
	public IfcWorkCalendarTypeEnum(IfcWorkCalendarTypeEnum_internal value) {
		this.value = value;
	}

	/**
	 * Constructor of the class with an enum string value which will be converted to the type IfcWorkCalendarTypeEnum_internal.
	 * @param value the enum string value which will be converted to the type IfcWorkCalendarTypeEnum_internal.
	 */
	public IfcWorkCalendarTypeEnum(String value) {
		// The match is case-sensitive. "firstshift" throws IllegalArgumentException, and null
		// throws NullPointerException.
		setValue(value);
	}

	/**
	 * Returns the enum value of the instance.
	 * @return the enum value of the instance.
	 */
	@Override
	public IfcWorkCalendarTypeEnum_internal getValue() {
		return this.value;
	}

	/**
	 * Sets the enum value.
	 * @param value the enum value.
	 */
	public void setValue(Object value) {
		// Accepts null. Any object that is not an IfcWorkCalendarTypeEnum_internal throws
		// ClassCastException.
		this.value = (IfcWorkCalendarTypeEnum_internal)value;
	}

	/**
	 * Sets the enum string value which will be converted to the type IfcWorkCalendarTypeEnum_internal.
	 * @param value the enum string value which will be converted to the type IfcWorkCalendarTypeEnum_internal.
	 */
	public void setValue(String value) {
		this.value=IfcWorkCalendarTypeEnum_internal.valueOf(value);
	}

	/**
	 * Returns a copy holding the same enum value.
	 */
	@Override
	public Object clone() {
		IfcWorkCalendarTypeEnum clone = new IfcWorkCalendarTypeEnum();
		// Enum constants are single shared instances, so passing the same constant is enough for a
		// copy.
		clone.setValue(this.value);
		return clone;
	}

	/**
	 * Returns null, as a type has no STEP file line of its own.
	 */
	public String getStepLine() {
		return null;
	}

	/**
	 * Returns the enum value as text, or "null" if no value is set.
	 */
	@Override
	public String toString() {
		if(value==null) return "null";
		else return value.toString();
	}

	/**
	 * Returns the type name.
	 */
	public String getClassName() {
		return "IfcWorkCalendarTypeEnum";
	}

	/**
	 * Returns the value in STEP notation, wrapped in the type name if the flag is set.
	 */
	@Override
	public String getStepParameter(boolean typedParameter) {
		// For example, FIRSTSHIFT gives "IFCWORKCALENDARTYPEENUM(.FIRSTSHIFT.)" when the flag is
		// true and ".FIRSTSHIFT." when it is false.
		if(typedParameter) return "IFCWORKCALENDARTYPEENUM(."+value.toString()+".)";
		else return "."+value.toString()+".";
	}
}
