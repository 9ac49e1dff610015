/*
 * Wraps a list of positive integers as a segment-index select value. It adds cloning and a STEP
 * form that is the bare list or, when embedded in another entity, the list wrapped as
 * IFCARCINDEX(...).
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.LIST;
import com.welvorix.step.core.TypeInterface;

//===============LIST TYPE DEFINITIONS ===========================================
public class IfcArcIndex    extends LIST<IfcPositiveInteger> implements IfcSegmentIndexSelect, TypeInterface	 {
	/**
	 * Fixed serial version for the serializable list base.
	 */
	private static final long serialVersionUID = 100L;
	
	public IfcArcIndex() {
		super();
	}
	
	public IfcArcIndex(IfcArcIndex instance){
		// The cast selects the LIST copy constructor.
		super((LIST<IfcPositiveInteger>)instance);
	}
	
	//---------------------------------------
	public void setValue(Object pValue) {
		// Any value that is not a LIST fails here with ClassCastException.
		super.setValue((LIST<IfcPositiveInteger>) pValue);
	}

	//---------------------------------------
	public Object clone() {
		// The copy is built empty and then filled from the base class's clone of this list.
		IfcArcIndex pClone = new IfcArcIndex();
		pClone.setValue(super.clone());
		return pClone;
	}

	//---------------------------------------
	public String getClassName() {
		return "IfcArcIndex";
	}
	
	//---------------------------------------
	/**
	 * Returns StepParameter
	 * 
	 * @param embeddedParameter - define if this parameter is included into another entity
	 * 
	 * @return String - StepParameter of this object
	 */
	public String getStepParameter(boolean embeddedParameter) {
		// Example: a list whose base parameter text is "(1,2,3)" gives "IFCARCINDEX((1,2,3))" when
		// embedded and "(1,2,3)" otherwise.
		if (embeddedParameter) {
			return "IFCARCINDEX(" + super.getStepParameter(false) + ")";
		}
		else {
			return super.getStepParameter(false);
		}
	}

}
