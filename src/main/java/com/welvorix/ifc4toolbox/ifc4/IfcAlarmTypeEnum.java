package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * Wraps one IfcAlarmTypeEnum_internal constant. The no-argument constructor leaves the value null
 * until setValue is called.
 */
public class IfcAlarmTypeEnum extends ENUM implements RootInterface, TypeInterface {

	/** The value of this ENUM. */
	public IfcAlarmTypeEnum_internal value;

	/** ENUM-Items of the type IfcAlarmTypeEnum. */
	public enum IfcAlarmTypeEnum_internal {
		BELL, BREAKGLASSBUTTON, LIGHT, MANUALPULLBOX, SIREN, WHISTLE, USERDEFINED, NOTDEFINED
	}

	/** Constructs a new IfcAlarmTypeEnum without a value. */
	public IfcAlarmTypeEnum() {
		
	}

	/**
	 * Constructs a new IfcAlarmTypeEnum with value.
	 * 
	 * @param value the value of the new IfcAlarmTypeEnum. 
	 */
	public IfcAlarmTypeEnum(IfcAlarmTypeEnum_internal value) {
		this.value = value;
	}

	/**
	* Constructs a new IfcAlarmTypeEnum with value.
	*
	* @param value the value of the new IfcAlarmTypeEnum as String. 
	 */
	public IfcAlarmTypeEnum(String value) {
		this.setValue(value);
	}

	/**
	 * Returns the value of this IfcAlarmTypeEnum.
	 * 
	 * @return the value of this IfcAlarmTypeEnum. 
	 */
	@Override
	public IfcAlarmTypeEnum_internal getValue() {
		return value;
	}

	/**
	 * Sets the value of this IfcAlarmTypeEnum.
	 * 
	 * @param value the value of this IfcAlarmTypeEnum. 
	 */
	public void setValue(Object value) {
		// Accepts null. Any object that is not an IfcAlarmTypeEnum_internal throws
		// ClassCastException.
		this.value = (IfcAlarmTypeEnum_internal) value;
	}

	/**
	 * Sets the value of this IfcAlarmTypeEnum as String.
	 *
	 * @param value the value of this IfcAlarmTypeEnum as String. 
	 */
	public void setValue(String value) {
		// The name must match a constant exactly, including case. An unknown name throws
		// IllegalArgumentException and null throws NullPointerException.
		this.value = IfcAlarmTypeEnum_internal.valueOf(value);
	}

	/**
	 * Returns a copy of this IfcAlarmTypeEnum.
	 * 
	 * @return a copy of this IfcAlarmTypeEnum.
	 */
	@Override
	public Object clone() {
		IfcAlarmTypeEnum clone = new IfcAlarmTypeEnum();
		// Enum constants are singletons, so sharing the reference still gives an independent copy.
		clone.setValue(this.value);
		return clone;
	}

	/** An ENUM has no step-file-line of its own, so this returns null. */
	public String getStepLine() {
		return null;
	}

	/**
	 * Returns a String representation of this IfcAlarmTypeEnum.
	 * 
	 * @return the value of this IfcAlarmTypeEnum as String.
	 */
	@Override
	public String toString() {
		if(this.value == null) {
			return "null";
		} else {
			return this.value.toString();
		}
	}

	public String getClassName() {
		return "IfcAlarmTypeEnum";
	}

	/**
	 * Returns the current value of this attribute, as a step-file-parameter.
	 * 
	 * @ifcDoc Returns the current value of this attribute, as a step-file-parameter, as defined in the step-specification. Depending, whether the parameter is included in a single part-21-parameter or in a LIST or SET, the additional tags for each TypeInterface have to be added.
	 * 
	 * @return the current value of this attribute.
	 */
	@Override
	public String getStepParameter(boolean embedded) {
		// Needs a non-null value here, unlike toString. SIREN gives ".SIREN." or, embedded,
		// "IFCALARMTYPEENUM(.SIREN.)".
		if(embedded) {
			return "IFCALARMTYPEENUM(." + this.value.toString() + ".)";
		} else {
			return "." + this.value.toString() + ".";
		}
	}
}
