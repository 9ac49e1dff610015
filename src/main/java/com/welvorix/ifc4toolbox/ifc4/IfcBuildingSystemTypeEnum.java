package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

// Schema Version: IFC4

/**
 * Class: This type defines the enumeration of the predefined building system types.
 */
public class IfcBuildingSystemTypeEnum extends ENUM implements RootInterface, TypeInterface {
	
	/**
	 * 1. internal Value - is always defined by an Enumeration of possible strings FENESTRATION, FOUNDATION, LOADBEARING, OUTERSHELL, SHADING, TRANSPORT, USERDEFINED, NOTDEFINED
	 */
	public static enum IfcBuildingSystemTypeEnum_internal {
        /**
         * The constant names are exactly the text written between dots in STEP output and matched
         * by setValue(String), so renaming one changes both.
         */
        FENESTRATION,FOUNDATION,LOADBEARING,OUTERSHELL,SHADING,TRANSPORT,USERDEFINED,NOTDEFINED,
	}

    /**
     * Internal Variable that stores the single value of this object.
     */
	public IfcBuildingSystemTypeEnum_internal value;
	
	/**
	 * Empty constructor. Leaves the value unset.
	 */
	public IfcBuildingSystemTypeEnum() {
		// The value stays null; toString then returns "null", and getStepParameter throws
		// NullPointerException.
		super();
	}

    /**
     * This constructor sets the attributes of this entity.
     *
     * @param value
     *            1. value - is always defined by an Enumeration of possible strings FENESTRATION, FOUNDATION, LOADBEARING, OUTERSHELL, SHADING, TRANSPORT, USERDEFINED, NOTDEFINED
     */
    public IfcBuildingSystemTypeEnum(IfcBuildingSystemTypeEnum_internal value) {
        this.value = value;
    }

    /**
     * This constructor sets the attributes of this entity using a String value.
     *
     * @param value
     *            1. value - is always defined by an Enumeration of possible strings FENESTRATION, FOUNDATION, LOADBEARING, OUTERSHELL, SHADING, TRANSPORT, USERDEFINED, NOTDEFINED
     */
    public IfcBuildingSystemTypeEnum(String value) {
    	// Unknown or differently cased names throw IllegalArgumentException, and null throws
    	// NullPointerException.
    	setValue(value);
    }
	
	/**
	 * Returns the value attribute.
	 *<ul>
	 * <li> 1. internal Value - is always defined by an Enumeration of possible strings FENESTRATION, FOUNDATION, LOADBEARING, OUTERSHELL, SHADING, TRANSPORT, USERDEFINED, NOTDEFINED </li>
	 *</ul>
	 * @return the value
	 */
	@Override
	public IfcBuildingSystemTypeEnum_internal getValue() {
		return value;
	}
	
	/**
	 * Sets the value attribute to the given value.
	 * <ul>
	 * <li> 1. internal Value - is always defined by an Enumeration of possible strings FENESTRATION, FOUNDATION, LOADBEARING, OUTERSHELL, SHADING, TRANSPORT, USERDEFINED, NOTDEFINED </li>
	 *</ul>
	 * @param value
	 */
	public void setValue(Object value) {
		// A value that is not an IfcBuildingSystemTypeEnum_internal constant throws
		// ClassCastException; null is accepted.
		this.value = (IfcBuildingSystemTypeEnum_internal) value;
	}
	public void setValue(String value) {
		this.value = IfcBuildingSystemTypeEnum_internal.valueOf(value);
	}
	
    @Override
    public Object clone() {
    	IfcBuildingSystemTypeEnum clone = new IfcBuildingSystemTypeEnum();
    	// This resolves to setValue(Object). Enum constants are single instances, so sharing the
    	// value is a full copy.
    	clone.setValue(this.value);
		return clone;
	}

    /**
     * Returns the STEP file line representation of this entity.
     *
     * @return always null, since this type has no STEP line of its own.
     */
    public String getStepLine() {
    	return null;
    }

    /**
     * Returns the name of the enumeration value, or "null" if no value is set.
     *
     * @return the value name.
     */
    @Override
    public String toString() {
    	if (this.value == null) {
    		return "null";
    	}
    	else {
    		return this.value.toString();
    	}
    }
    
	/**
	 * Returns the (IFC)class name of this entity.<br>
	 *
	 * @return class name.
	 */
	public String getClassName() {
		return "IfcBuildingSystemTypeEnum";
	}

	/**
	 * Returns the STEP file parameter representation of this entity.
	 *
	 * @return A String representing a parameter as in the STEP file.
	 */
	@Override
	public String getStepParameter(boolean typed) {
		if (typed) {
			// With a value of SHADING, typed output is "IFCBUILDINGSYSTEMTYPEENUM(.SHADING.)" and
			// untyped output is ".SHADING.".
			return "IFCBUILDINGSYSTEMTYPEENUM" + "(." + this.value.toString() + ".)";
		}
		else {
	        return "." + this.value.toString() + ".";
		}
	}
}
