package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * The Enum IfcWallTypeEnum.
 */
public class IfcWallTypeEnum extends ENUM implements RootInterface, TypeInterface {
	
	/**
	 * The Enum IfcWallTypeEnum_internal.
	 */
	public enum IfcWallTypeEnum_internal {

	/** The movable. */
	MOVABLE, 
	
	/** The parapet. */
	PARAPET, 
	
	/** The partitioning. */
	PARTITIONING, 
	
	/** The plumbingwall. */
	PLUMBINGWALL, 
	
	/** The shear. */
	SHEAR, 
	
	/** The solidwall. */
	SOLIDWALL, 
	
	/** The standard. */
	STANDARD, 
	
	/** The polygonal. */
	POLYGONAL, 
	
	/** The elementedwall. */
	ELEMENTEDWALL, 
	
	/** The userdefined. */
	USERDEFINED, 
	
	/** The notdefined. */
	NOTDEFINED
	}


	/** The value. */
	public IfcWallTypeEnum_internal value;


	/**
	 * Instantiates a new ifc wall type enum.
	 */
	public IfcWallTypeEnum() {
	}


	/**
	 * Instantiates a new ifc wall type enum.
	 *
	 * @param value the value
	 */
	public IfcWallTypeEnum(IfcWallTypeEnum_internal value) {
		// Stores the constant as given; null is accepted and shows as "null" in toString.
		this.value = value;
	}


	/**
	 * Instantiates a new ifc wall type enum.
	 *
	 * @param value the value
	 */
	public IfcWallTypeEnum(String value) {
		// Goes through setValue(String), so the name must match a constant exactly, or
		// construction throws.
		setValue(value);
	}


	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	public IfcWallTypeEnum_internal getValue() {
		return value;
	}

	
	/**
	 * Sets the value.
	 *
	 * @param value the new value
	 */
	public void setValue(Object value) {
		// Only an IfcWallTypeEnum_internal or null is accepted; any other object throws
		// ClassCastException.
		this.value = (IfcWallTypeEnum_internal) value;
	}

	
	/**
	 * Sets the value.
	 *
	 * @param value the new value
	 */
	public void setValue(String value) {
		// The name must match a constant exactly, case included, for example "SHEAR". Any other
		// string throws IllegalArgumentException, and null throws NullPointerException.
		this.value = IfcWallTypeEnum_internal.valueOf(value);
	}

	
	/**
	 * Clone.
	 *
	 * @return the object
	 */
	public Object clone() {
		  IfcWallTypeEnum variable = new IfcWallTypeEnum();
		  // This resolves to setValue(Object), not the String overload. Sharing the constant is
		  // enough because enum constants are singletons.
		  variable.setValue(value);
		  return variable;
	}

	/**
	 * Gets the step line. An enumeration has no step line of its own.
	 *
	 * @return always null
	 */
	public String getStepLine() {
		return null;
	}
	
	public String toString() {
		if (value == null) {
			return "null";
		}
		
		return value.toString();
	}

	/**
	 * Gets the class name.
	 *
	 * @return the class name
	 */
	public String getClassName() {
		return "IfcWallTypeEnum";
	}
	
	/**
	 * Gets the step parameter.
	 *
	 * @param embedded the embedded
	 * @return the step parameter
	 */
	public String getStepParameter(boolean embedded) {
		// The value must be set here, unlike in toString. For SHEAR this gives ".SHEAR." plain, or
		// "IFCWALLTYPEENUM(.SHEAR.)" when embedded.
		if (embedded) {
			return "IFCWALLTYPEENUM(" + "." + value.toString() + ".)";
		}
		return "." + value.toString() + ".";
	}

}
