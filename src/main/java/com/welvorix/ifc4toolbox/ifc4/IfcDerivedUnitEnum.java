/*
 * Wraps one constant of the nested enum as a STEP enumeration value. The constant is set from the
 * enum itself or from its exact name, copied by clone, and written by getStepParameter between
 * dots, with or without the IFCDERIVEDUNITENUM wrapper.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcDerivedUnitEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcDerivedUnitEnum_internal {
		ANGULARVELOCITYUNIT, AREADENSITYUNIT, COMPOUNDPLANEANGLEUNIT, DYNAMICVISCOSITYUNIT,
		HEATFLUXDENSITYUNIT, INTEGERCOUNTRATEUNIT, ISOTHERMALMOISTURECAPACITYUNIT,
		KINEMATICVISCOSITYUNIT, LINEARVELOCITYUNIT, MASSDENSITYUNIT, MASSFLOWRATEUNIT,
		MOISTUREDIFFUSIVITYUNIT, MOLECULARWEIGHTUNIT, SPECIFICHEATCAPACITYUNIT, THERMALADMITTANCEUNIT,
		THERMALCONDUCTANCEUNIT, THERMALRESISTANCEUNIT, THERMALTRANSMITTANCEUNIT, VAPORPERMEABILITYUNIT,
		VOLUMETRICFLOWRATEUNIT, ROTATIONALFREQUENCYUNIT, TORQUEUNIT, MOMENTOFINERTIAUNIT,
		LINEARMOMENTUNIT, LINEARFORCEUNIT, PLANARFORCEUNIT, MODULUSOFELASTICITYUNIT, SHEARMODULUSUNIT,
		LINEARSTIFFNESSUNIT, ROTATIONALSTIFFNESSUNIT, MODULUSOFSUBGRADEREACTIONUNIT, ACCELERATIONUNIT,
		CURVATUREUNIT, HEATINGVALUEUNIT, IONCONCENTRATIONUNIT, LUMINOUSINTENSITYDISTRIBUTIONUNIT,
		MASSPERLENGTHUNIT, MODULUSOFLINEARSUBGRADEREACTIONUNIT, MODULUSOFROTATIONALSUBGRADEREACTIONUNIT,
		PHUNIT, ROTATIONALMASSUNIT, SECTIONAREAINTEGRALUNIT, SECTIONMODULUSUNIT, SOUNDPOWERLEVELUNIT,
		SOUNDPOWERUNIT, SOUNDPRESSURELEVELUNIT, SOUNDPRESSUREUNIT, TEMPERATUREGRADIENTUNIT,
		TEMPERATURERATEOFCHANGEUNIT, THERMALEXPANSIONCOEFFICIENTUNIT, WARPINGCONSTANTUNIT,
		WARPINGMOMENTUNIT, USERDEFINED
	}

	/**
	 * Null until a constructor or setter assigns it; toString then returns "null", while
	 * getStepParameter cannot be used.
	 */
	public IfcDerivedUnitEnum_internal value;

	public IfcDerivedUnitEnum() {
	}

	public IfcDerivedUnitEnum(IfcDerivedUnitEnum_internal newValue) {
		value = newValue;
	}

	public IfcDerivedUnitEnum(String newValue) {
		setValue(newValue);
	}

	public IfcDerivedUnitEnum_internal getValue() {
		return value;
	}

	/**
	 * Any argument that is not an IfcDerivedUnitEnum_internal, including a String passed with
	 * static type Object, throws ClassCastException; null is stored as is.
	 */
	public void setValue(Object newValue) {
		value = (IfcDerivedUnitEnum_internal) newValue;
	}

	/**
	 * valueOf is case-sensitive. An unknown name throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public void setValue(String newValue) {
		value = IfcDerivedUnitEnum_internal.valueOf(newValue);
	}

	public Object clone() {
		IfcDerivedUnitEnum newObject = new IfcDerivedUnitEnum();
		// value has the enum's static type, so this call resolves to setValue(Object), and a null
		// value is copied without error.
		newObject.setValue(value);
		return newObject;
	}

	public String getStepLine() {
		// A type value has no line of its own; the entity that holds it writes it through
		// getStepParameter instead.
		return null;
	}

	public String toString() {
		if (value == null) {
			return "null";
		} else {
			return value.toString();
		}
	}

	public String getClassName() {
		return "IfcDerivedUnitEnum";
	}

	/**
	 * The constant is written between dots, e.g. .ANGULARVELOCITYUNIT. or
	 * IFCDERIVEDUNITENUM(.ANGULARVELOCITYUNIT.). A null value throws NullPointerException.
	 */
	public String getStepParameter(boolean typeAssignmentRequired) {
		if (typeAssignmentRequired) {
			return "IFCDERIVEDUNITENUM(." + value.toString() + ".)";
		} else {
			return "." + value.toString() + ".";
		}
	}

}
