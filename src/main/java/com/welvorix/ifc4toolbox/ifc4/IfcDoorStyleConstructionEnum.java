package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * Class which represents an ENUM list having the following entries:
 * .ALUMINIUM.
 * .HIGH_GRADE_STEEL.
 * .STEEL.
 * .WOOD.
 * .ALUMINIUM_WOOD.
 * .ALUMINIUM_PLASTIC.
 * .PLASTIC.
 * .USERDEFINED.
 * .NOTDEFINED.
 */
@SuppressWarnings("serial")
public class IfcDoorStyleConstructionEnum extends ENUM implements RootInterface, TypeInterface {

	/**
	 * Internal enum list of the ENUM entry.
	 * The entry can have the following values:
	 * .ALUMINIUM
	 * .HIGH_GRADE_STEEL
	 * .STEEL
	 * .WOOD
	 * .ALUMINIUM_WOOD
	 * .ALUMINIUM_PLASTIC
	 * .PLASTIC
	 * .USERDEFINED
	 * .NOTDEFINED
	 */

	public enum IfcDoorStyleConstructionEnum_internal {
	 	ALUMINIUM,
	 	HIGH_GRADE_STEEL,
	 	STEEL,
	 	WOOD,
	 	ALUMINIUM_WOOD,
	 	ALUMINIUM_PLASTIC,
	 	PLASTIC,
	 	USERDEFINED,
	 	NOTDEFINED
	};

	/**
	 * The enum value.
	 */
	public IfcDoorStyleConstructionEnum_internal value;

	/**
	 * Constructor to construct an empty object (sub-elements may not be instantiated).
	 */
	public IfcDoorStyleConstructionEnum() {
	}

	/**
	 * Constructor to construct a filled objects of this class.
	 */
	public IfcDoorStyleConstructionEnum(IfcDoorStyleConstructionEnum_internal value) {
		this.value = value;
	}

	/**
	 * Constructor to construct a filled objects of this class.
	 */
	public IfcDoorStyleConstructionEnum(String value) {
		setValue(value);
	}

	/**
	 * Getter for the internal enum value.
	 *
	 * @return The enum value.
	 */
    @Override
    public IfcDoorStyleConstructionEnum_internal getValue() {
        return value;
    }

    /**
     * Setter to set the value of the enum object.
     *
     * @param object The value to be set.
     */
    public void setValue(Object object) {
        // A non-null argument of any other type throws ClassCastException; null clears the value.
        this.value = (IfcDoorStyleConstructionEnum_internal)object;
    }

    /**
     * Setter to set the value of the enum object.
     *
     * @param value The value to be set as string.
     */
    public void setValue(String value) {
        // valueOf expects the bare, case-exact constant name, for example "WOOD" rather than
        // ".WOOD.". An unknown name throws IllegalArgumentException and null throws
        // NullPointerException.
        this.value = IfcDoorStyleConstructionEnum_internal.valueOf(value);
    }

	public String getStepLine() {
		// Enum values have no STEP line of their own; they are written inline through
		// getStepParameter.
		return null;
	}

	/**
	 * Returns the IfcDoorStyleConstructionEnum object as string.
	 * @return The IfcDoorStyleConstructionEnum object as string.
	 */
	@Override
	public String toString() {
		// A missing value prints as the text "null" rather than throwing.
		if (value == null) {
			return "null";
		} else {
			return value.toString();
		}
	}

	/**
	 * Clones this IfcDoorStyleConstructionEnum object.
	 *
	 * @return The cloned object.
	 */
	@Override
	public Object clone() {
		final IfcDoorStyleConstructionEnum clonedObject = new IfcDoorStyleConstructionEnum();
		// The field's static type is not String, so this resolves to setValue(Object) and shares
		// the enum constant.
		clonedObject.setValue(value);
		return clonedObject;
	}

	/**
	 * Class name will be used by parser for error handling.
	 *
	 * @return The class name.
	 */
	public String getClassName() {
		return "IfcDoorStyleConstructionEnum";
	}

    @Override
	public String getStepParameter(boolean check) {
    	if (check) {
    		// With check set, the value is wrapped in its type name, for example
    		// "IFCDOORSTYLECONSTRUCTIONENUM(.WOOD.)"; otherwise it is ".WOOD.". A null value
    		// throws NullPointerException.
    		return "IFCDOORSTYLECONSTRUCTIONENUM(." + value.toString() + ".)";
    	} else {
    		return "." + value.toString() + ".";
    	}
    }

}
