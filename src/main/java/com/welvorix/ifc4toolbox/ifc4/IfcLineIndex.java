/*
 * A list of IfcPositiveInteger values that can be used wherever an IfcSegmentIndexSelect is
 * accepted, and that writes its elements with or without an IFCLINEINDEX wrapper.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.LIST;
import com.welvorix.step.core.TypeInterface;

public class IfcLineIndex extends LIST<IfcPositiveInteger> implements IfcSegmentIndexSelect, TypeInterface {

	private static final long serialVersionUID = 100;
	
	public IfcLineIndex() {
		super();
	}
	
	public IfcLineIndex(IfcLineIndex list) {
		super(list);
	}
	
	public void setValue(Object v) {
		super.setValue((LIST) v);
	}
	
	/**
	 * The superclass copy is passed through setValue, which casts it to LIST.
	 */
	public Object clone() {
		final IfcLineIndex clone = new IfcLineIndex();
		clone.setValue(super.clone());
		return clone;
	}
	
	public String getClassName() {
		return "IfcLineIndex";
	}
	
	public String getStepParameter(boolean typedParameter) {
		if (typedParameter)
			return "IFCLINEINDEX("+super.getStepParameter(false)+")";
		else
			return super.getStepParameter(false);
	}
}
