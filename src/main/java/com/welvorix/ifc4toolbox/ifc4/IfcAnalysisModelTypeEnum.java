package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * Wraps one IfcAnalysisModelTypeEnum_internal constant. The no-argument constructor leaves the
 * value null until setValue is called.
 */
public class IfcAnalysisModelTypeEnum extends ENUM implements RootInterface, TypeInterface {

	/** The value of this ENUM. */
	public IfcAnalysisModelTypeEnum_internal value;

	/** ENUM-Items of the type IfcAnalysisModelTypeEnum. */
	public enum IfcAnalysisModelTypeEnum_internal {
		IN_PLANE_LOADING_2D, OUT_PLANE_LOADING_2D, LOADING_3D, USERDEFINED, NOTDEFINED
	}

	/** Constructs a new IfcAnalysisModelTypeEnum without a value. */
	public IfcAnalysisModelTypeEnum() {
		
	}

	/**
	 * Constructs a new IfcAnalysisModelTypeEnum with value.
	 * 
	 * @param value the value of the new IfcAnalysisModelTypeEnum. 
	 */
	public IfcAnalysisModelTypeEnum(IfcAnalysisModelTypeEnum_internal value) {
		this.value = value;
	}

	/**
	* Constructs a new IfcAnalysisModelTypeEnum with value.
	*
	* @param value the value of the new IfcAnalysisModelTypeEnum as String. 
	 */
	public IfcAnalysisModelTypeEnum(String value) {
		// A String argument selects setValue(String), so the name must be a valid constant or
		// construction throws.
		this.setValue(value);
	}

	/**
	 * Returns the value of this IfcAnalysisModelTypeEnum.
	 * 
	 * @return the value of this IfcAnalysisModelTypeEnum. 
	 */
	@Override
	public IfcAnalysisModelTypeEnum_internal getValue() {
		return value;
	}

	/**
	 * Sets the value of this IfcAnalysisModelTypeEnum.
	 * 
	 * @param value the value of this IfcAnalysisModelTypeEnum. 
	 */
	public void setValue(Object value) {
		// Accepts null. Any object that is not an IfcAnalysisModelTypeEnum_internal throws
		// ClassCastException.
		this.value = (IfcAnalysisModelTypeEnum_internal) value;
	}

	/**
	 * Sets the value of this IfcAnalysisModelTypeEnum as String.
	 *
	 * @param value the value of this IfcAnalysisModelTypeEnum as String. 
	 */
	public void setValue(String value) {
		// Case-sensitive exact name lookup. An unknown name throws IllegalArgumentException and
		// null throws NullPointerException.
		this.value = IfcAnalysisModelTypeEnum_internal.valueOf(value);
	}

	/**
	 * Returns a copy of this IfcAnalysisModelTypeEnum.
	 * 
	 * @return a copy of this IfcAnalysisModelTypeEnum.
	 */
	@Override
	public Object clone() {
		IfcAnalysisModelTypeEnum clone = new IfcAnalysisModelTypeEnum();
		// this.value is typed as the internal enum, so this resolves to setValue(Object) and a
		// null value is copied without error.
		clone.setValue(this.value);
		return clone;
	}

	/** An ENUM has no step-file-line of its own, so this returns null. */
	public String getStepLine() {
		return null;
	}

	/**
	 * Returns a String representation of this IfcAnalysisModelTypeEnum.
	 * 
	 * @return the value of this IfcAnalysisModelTypeEnum as String.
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
		return "IfcAnalysisModelTypeEnum";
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
		// Needs a non-null value here, unlike toString. LOADING_3D gives ".LOADING_3D." or,
		// embedded, "IFCANALYSISMODELTYPEENUM(.LOADING_3D.)".
		if(embedded) {
			return "IFCANALYSISMODELTYPEENUM(." + this.value.toString() + ".)";
		} else {
			return "." + this.value.toString() + ".";
		}
	}
}
