/*
 * Holds a double as a typed IFC measure. DOUBLE keeps and copies the number, and this type adds
 * its name plus the IFCACCELERATIONMEASURE(...) wrapper written when the caller asks for a typed
 * parameter.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcAccelerationMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface {

	public IfcAccelerationMeasure() {
	}

	public IfcAccelerationMeasure(IfcAccelerationMeasure thevalue) {
		super(thevalue);
	}

	public IfcAccelerationMeasure(double thevalue) {
		super(thevalue);
	}

	public IfcAccelerationMeasure(Number thevalue) {
		super(thevalue);
	}

	public void setValue(Object thevalue) {
		super.setValue((DOUBLE) thevalue);
	}

	public Object clone() {
		IfcAccelerationMeasure newObject = new IfcAccelerationMeasure();
		newObject.setValue(super.clone());
		return newObject;
	}

	public String getClassName() {
		return "IfcAccelerationMeasure";
	}

	public String getStepParameter(boolean typeAssignmentRequired) {
		if (typeAssignmentRequired) {
			// The parent is always asked with false, so the label appears once: a number the
			// parent writes as 9.81 becomes IFCACCELERATIONMEASURE(9.81).
			return "IFCACCELERATIONMEASURE(" + super.getStepParameter(false) + ")";
		} else {
			return super.getStepParameter(false);
		}
	}

}
