/*
 * Wraps one constant of a nested surface-kind enum as a STEP value, set directly, by constant
 * name, or left empty. getStepParameter writes the constant between dots, optionally inside the
 * type keyword and parentheses, while toString prints "null" when unset.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcBSplineSurfaceForm extends ENUM implements RootInterface, TypeInterface {

	/**
	 * Must be set before getStepParameter, which calls value.toString() without a null check.
	 */
	public IfcBSplineSurfaceForm_internal value;

	public IfcBSplineSurfaceForm() {
				
	}
	
	public IfcBSplineSurfaceForm(IfcBSplineSurfaceForm_internal value) { 
		this.value = value;
	}

	public IfcBSplineSurfaceForm(String value) { 
		this.setValue(value);
	}

	@Override
	public IfcBSplineSurfaceForm_internal getValue() {
		return value;
	}

	public void setValue(Object value) {
		// A null passes through, and any other non-constant argument throws ClassCastException.
		this.value = (IfcBSplineSurfaceForm_internal)value;
	}

	public void setValue(String value) {
		// valueOf needs the exact, case-sensitive constant name such as "PLANE_SURF", and other
		// text throws IllegalArgumentException.
		this.value = IfcBSplineSurfaceForm_internal.valueOf(value);
	}

	@Override
	public Object clone() {
		IfcBSplineSurfaceForm newElement = new IfcBSplineSurfaceForm();
		// Enum constants are shared singletons, so the copy can hold the same reference.
		newElement.setValue(value);
		return newElement;
	}

	public String getStepLine() {
		return null;
	}

	@Override
	public String toString() {
		if (value == null) {
			return "null";
		}
		return value.toString();
	}

	public String getClassName() {
		return "IfcBSplineSurfaceForm";
	}

	@Override
	public String getStepParameter(boolean writeKeyword) {
		if (writeKeyword) {
			// For PLANE_SURF this yields IFCBSPLINESURFACEFORM(.PLANE_SURF.).
			return new StringBuilder("IFCBSPLINESURFACEFORM").append( "(" ).append( "." ).append( value.toString() ).append( "." ).append( ")" ).toString();
		} else {
			return new StringBuilder( "." ).append( value.toString() ).append( "." ).toString();
		}
	}

	public enum IfcBSplineSurfaceForm_internal {
		PLANE_SURF, CYLINDRICAL_SURF, CONICAL_SURF, SPHERICAL_SURF, TOROIDAL_SURF, SURF_OF_REVOLUTION, RULED_SURF, GENERALISED_CONE, QUADRIC_SURF, SURF_OF_LINEAR_EXTRUSION, UNSPECIFIED
	}
}
