package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

@SuppressWarnings("serial")
public class IfcStairFlightTypeEnum extends ENUM implements RootInterface, TypeInterface {
	public enum IfcStairFlightTypeEnum_internal {
		 STRAIGHT,
		 WINDER,
		 SPIRAL,
		 CURVED,
		 FREEFORM,
		 USERDEFINED,
		 NOTDEFINED,
	}
	
	/** The actual enum value carried by this ENUM (INTERNAL USE) */
	public IfcStairFlightTypeEnum_internal value;
	
	/**
	 * Creates an empty ENUM without a value.
	 */
	public IfcStairFlightTypeEnum() { }
	
	/**
	 * Create an IfcStairFlightTypeEnum with the given value.
	 */
	public IfcStairFlightTypeEnum(IfcStairFlightTypeEnum_internal value) { this.value = value; }
	
	public IfcStairFlightTypeEnum(String value) { setValue(value); }
	
	/**
	 * Return the internal type value
	 */
	public IfcStairFlightTypeEnum_internal getValue() { return value; }
	
	/**
	 * Sets the internal type value (INTERNAL USE)
	 */
	public void setValue(Object value) { this.value = (IfcStairFlightTypeEnum_internal)value; }
	
	/**
	 * Needs an exact, case-sensitive constant name. "straight" throws IllegalArgumentException,
	 * and null throws NullPointerException.
	 */
	public void setValue(String value) { this.value = IfcStairFlightTypeEnum_internal.valueOf(value); }
	
	/**
	 * Clones the object
	 */
	public Object clone() {
		IfcStairFlightTypeEnum copy = new IfcStairFlightTypeEnum();
		// Because value is statically the internal enum, this resolves to setValue(Object), not
		// the String overload. The copy shares the same constant.
		copy.setValue(value);
		return copy;
	}
	
	/**
	 * An ENUM has no StepLine of its own. (INTERNAL USE)
	 */
	public String getStepLine() {
		return null;
	}
	
	/**
	 * Get String representation.
	 * @return string
	 */
	public String toString() {
		if (value == null) return("null");
		return value.toString();
	}
	
	/**
	 * Returns the simple class name
	 * @return simple class name
	 */
	public String getClassName() { return("IfcStairFlightTypeEnum"); }
	
	/**
	 * Gets the STEP parameter of this ENUM
	 * @param usesCapitalTypes{Boolean} use defined types capitalized.
	 * @return StepParameter
	 */
	public String getStepParameter(boolean usesCapitalTypes) {
		// SPIRAL gives "IFCSTAIRFLIGHTTYPEENUM(.SPIRAL.)" when true and ".SPIRAL." when false. A
		// null value throws NullPointerException, unlike toString.
		if (usesCapitalTypes) return "IFCSTAIRFLIGHTTYPEENUM(." + value.toString() + ".)";
		else return "." + value.toString() + ".";
	}
}
