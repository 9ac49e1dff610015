/*
 * Holds a double as a typed IFC measure. DOUBLE stores and copies the number, and this type adds
 * only its name and the IFCABSORBEDDOSEMEASURE(...) wrapper written when a typed parameter is
 * requested.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcAbsorbedDoseMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface {

	public IfcAbsorbedDoseMeasure() {
	}

	public IfcAbsorbedDoseMeasure(IfcAbsorbedDoseMeasure thevalue) {
		super(thevalue);
	}

	public IfcAbsorbedDoseMeasure(double thevalue) {
		super(thevalue);
	}

	public IfcAbsorbedDoseMeasure(Number thevalue) {
		super(thevalue);
	}

	public void setValue(Object thevalue) {
		super.setValue((DOUBLE) thevalue);
	}

	public Object clone() {
		IfcAbsorbedDoseMeasure newObject = new IfcAbsorbedDoseMeasure();
		// Passing the parent's clone back through setValue makes the copy this subclass, so it
		// keeps its own label.
		newObject.setValue(super.clone());
		return newObject;
	}

	public String getClassName() {
		return "IfcAbsorbedDoseMeasure";
	}

	public String getStepParameter(boolean typeAssignmentRequired) {
		if (typeAssignmentRequired) {
			return "IFCABSORBEDDOSEMEASURE(" + super.getStepParameter(false) + ")";
		} else {
			return super.getStepParameter(false);
		}
	}

}
