package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
* Class representing the IFC4 enumeration type <code>IfcProcedureTypeEnum</code>.
*
*/

public class IfcProcedureTypeEnum extends ENUM implements RootInterface, TypeInterface {

	/**
	 * Constant names are written verbatim into STEP output as ".NAME." and are looked up by
	 * setValue(String). Renaming a constant changes both writing and reading.
	 */
	public static enum IfcProcedureTypeEnum_internal {
		ADVICE_CAUTION,
		ADVICE_NOTE,
		ADVICE_WARNING,
		CALIBRATION,
		DIAGNOSTIC,
		SHUTDOWN,
		STARTUP,
		USERDEFINED,
		NOTDEFINED
	}

	/**
	* Referencing the ENUM value as IfcProcedureTypeEnum_internal type
	*/
	
	public IfcProcedureTypeEnum_internal value; 

	/**
	* Constructor with no initialization of values as required by parser.
	**/

	public IfcProcedureTypeEnum() {
	}

	/**
	* Constructor with initialization ENUM value.
	**/

	public IfcProcedureTypeEnum(IfcProcedureTypeEnum_internal value) {
		this.value = value;
	}

	/**
	* Constructor with initialization using String. Allowed values (one of which must match)
	* <ul>
	* <li>ADVICE_CAUTION</li>
	* <li>ADVICE_NOTE</li>
	* <li>ADVICE_WARNING</li>
	* <li>CALIBRATION</li>
	* <li>DIAGNOSTIC</li>
	* <li>SHUTDOWN</li>
	* <li>STARTUP</li>
	* <li>USERDEFINED</li>
	* <li>NOTDEFINED</li>
	* </ul>
	*/

	public IfcProcedureTypeEnum(String value) {
		setValue(value);
	}

	/**
	* Method to return value set in instance.
	**/

	@Override
	public IfcProcedureTypeEnum_internal getValue() {
		return this.value;
	}

	/**
	* Method set enum from object of type <code>IfcProcedureTypeEnum.IfcProcedureTypeEnum_internal</code>. Must match one of the allowed values. 
	**/

	public void setValue(Object value) {
		// Any object other than an IfcProcedureTypeEnum_internal throws ClassCastException. Null
		// is accepted and leaves the value unset.
		this.value = (IfcProcedureTypeEnum_internal)value;
	}

	/**
	* Method set enum from object of type <code>String</code>. Must match one of the allowed values:
	* <ul>
	* <li>ADVICE_CAUTION</li>
	* <li>ADVICE_NOTE</li>
	* <li>ADVICE_WARNING</li>
	* <li>CALIBRATION</li>
	* <li>DIAGNOSTIC</li>
	* <li>SHUTDOWN</li>
	* <li>STARTUP</li>
	* <li>USERDEFINED</li>
	* <li>NOTDEFINED</li>
	* </ul>
	**/

	public void setValue(String value) {
		// The match is exact and case-sensitive. An unknown name throws IllegalArgumentException,
		// and null throws NullPointerException.
		this.value = IfcProcedureTypeEnum_internal.valueOf(value);
	}

	/**
	* Method to clone the object.
	**/

	@Override
	public Object clone() {
		IfcProcedureTypeEnum enumCopy = new IfcProcedureTypeEnum(); // Create new instance
		// Enum constants are singletons, so the copy holds the same constant.
		enumCopy.setValue(this.value);
		return enumCopy;
	}

	/**
	* Returns no STEP line, always <code>null</code>.
	**/

	public String getStepLine() {
		return null; // There is no separate step line for enumerator values
	}
	
	/**
	* The toString method overwrites the default method and returns the enumerator value (if set)
	* or the string "null" otherwise.
	*/
	
	@Override
	public String toString() {
		// This returns "null" instead of failing when no value is set.
		return value == null ? "null" : value.toString();
	}

	/**
	* Get class name of the object (used to "rebuild" the STEP file)
	**/
	
	public String getClassName() {
		return "IfcProcedureTypeEnum";
	}

	/**
	 * For SHUTDOWN this gives "IFCPROCEDURETYPEENUM(.SHUTDOWN.)" when the flag is true, and
	 * ".SHUTDOWN." otherwise. An unset value throws NullPointerException.
	 */
	@Override
	public String getStepParameter(boolean ListOfAttributeReference) {
		if (ListOfAttributeReference) {
			return "IFCPROCEDURETYPEENUM(." + (value.toString() + ".)");
		}
		else {
			return "." + value.toString() + ".";
		}
	}
	
}
