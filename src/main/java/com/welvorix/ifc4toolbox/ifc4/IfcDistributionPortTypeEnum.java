package com.welvorix.ifc4toolbox.ifc4;

/**
IFC Enumeration Class
 */
public class IfcDistributionPortTypeEnum extends com.welvorix.step.core.ENUM implements com.welvorix.step.core.RootInterface, com.welvorix.step.core.TypeInterface {
	/**
	 * Constant names are written verbatim between dots in STEP output, so renaming one changes the
	 * file format.
	 */
	public enum IfcDistributionPortTypeEnum_internal {
		CABLE,
		CABLECARRIER,
		DUCT,
		PIPE,
		USERDEFINED,
		NOTDEFINED
	};
	
	/**
	 * Public and null after the no-argument constructor. It must be set before getStepParameter,
	 * which calls value.toString().
	 */
	public IfcDistributionPortTypeEnum_internal value;
	
	/**
	* Constructor.
	 */
	public IfcDistributionPortTypeEnum() {}
	
	/**
	 * Constructor.
	 * @param input an enumeration
	 */
	public IfcDistributionPortTypeEnum(final IfcDistributionPortTypeEnum_internal input) {
		this.value = input;
	}
	
	/**
	 * Constructor.
	 * @param input
	 */
	public IfcDistributionPortTypeEnum(final String input) {
		setValue(input);
	}
	
	/**
	 * Returns the enum, which is of the representented IFC type.
	 * @return enum value which <tt>this/</tt> represents
	 */
	@Override
	public IfcDistributionPortTypeEnum_internal getValue() {
		return value;
	}
	
	/**
	 * Sets the value of the object with a given enum of representing IFC type.
	 * @param input
	 */
	public void setValue(final Object input) {
		// Chosen when the argument's static type is not String, for example by clone. A
		// non-constant argument throws ClassCastException.
		this.value = (IfcDistributionPortTypeEnum_internal) input;
	}

	/**
	 * @param input string matching to an enum
	* Sets the value of the object with a given string matching the constant 
	* of the reperesented enum.
	 */
	public void setValue(final String input) {
		// The match is exact and case-sensitive. An unknown name throws IllegalArgumentException
		// and null throws NullPointerException.
		this.value = IfcDistributionPortTypeEnum_internal.valueOf(input);
	}

	@Override
	public Object clone() {
		final IfcDistributionPortTypeEnum object = 
				new IfcDistributionPortTypeEnum();
		// The enum constant itself is shared with the copy.
		object.setValue(this.value);
		return object;
	}

	/**
	Returns a STEP line of the input.
	@return null
	*/
	public String getStepLine() {
		// This type produces no STEP line of its own; getStepParameter gives its inline form.
		return null;
	}

	/**
	Returns the String which represents this enum
	@return String representation of enum as string
	*/
	@Override
	public String toString() {
		// Returns "null" rather than throwing when no value is set.
		if (value==null) return "null";
		return value.toString();
	}

	public String getClassName() { return "IfcDistributionPortTypeEnum"; }	
	/**
	Returns the enum as a STEP parameter. If the parameter is
	typed, the name of the type is located in the return value
	@return enum as a STEP parameter
	*/
	@Override
	public String getStepParameter(final boolean typedParameter) {
		// For PIPE, typed gives "IFCDISTRIBUTIONPORTTYPEENUM(.PIPE.)" and untyped gives ".PIPE.".
		if (typedParameter) {
			return "IFCDISTRIBUTIONPORTTYPEENUM(." + value.toString() + ".)";
		} else {
			return "."+value.toString()+".";
		}
	}
} // END ENUM IfcDistributionPortTypeEnum
