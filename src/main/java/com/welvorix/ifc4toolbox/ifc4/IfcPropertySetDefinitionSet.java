/*
 * Wraps a SET of IfcPropertySetDefinition as an IfcPropertySetDefinitionSelect, so a group of
 * definitions can stand where that select is accepted.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.SET;
import com.welvorix.step.core.TypeInterface;

public class IfcPropertySetDefinitionSet extends SET<IfcPropertySetDefinition> implements IfcPropertySetDefinitionSelect, TypeInterface {
	private static final long serialVersionUID = (long)100;
	
	public IfcPropertySetDefinitionSet() {
		super();
	}
	
	public IfcPropertySetDefinitionSet(IfcPropertySetDefinitionSet o) {
		super(o);
	}
	
	public void setValue(Object value) {
		super.setValue((SET<IfcPropertySetDefinition>)value);
	}
	
	public Object clone() {
		IfcPropertySetDefinitionSet copy = new IfcPropertySetDefinitionSet();
		// The copy is made as this type rather than a plain SET.
		copy.setValue(super.clone());
		return copy;
	}
	
	public String getClassName() {
		return "IfcPropertySetDefinitionSet";
	}
	
	public String getStepParameter(boolean typedParameter) {
		// Typed form wraps the untyped set text in IFCPROPERTYSETDEFINITIONSET( and ).
		if (typedParameter)
			return "IFCPROPERTYSETDEFINITIONSET(" + super.getStepParameter(false) + ")";
		else
			return super.getStepParameter(false);
	}
	
}
