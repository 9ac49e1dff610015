/*
 * Holds one window-panel position constant from the nested enum, set by constructor or by name
 * lookup, and renders it as a STEP literal with or without the type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcWindowPanelPositionEnum extends ENUM implements RootInterface, TypeInterface {
	
	public IfcWindowPanelPositionEnum() {
		
	}
	
	public IfcWindowPanelPositionEnum(IfcWindowPanelPositionEnum_internal v) {
		value=v;
	}
	
	public IfcWindowPanelPositionEnum(String s) {
		setValue(s);
	}
	public IfcWindowPanelPositionEnum_internal getValue() {
		return value;
	}
	
	public void setValue(Object o) {
		// An argument whose static type is String resolves to the overload below; any other object
		// that is not an IfcWindowPanelPositionEnum_internal fails this cast with
		// ClassCastException, and null leaves the value unset.
		value=(IfcWindowPanelPositionEnum_internal) o;
	}
	
	public void setValue(String s) {
		value=IfcWindowPanelPositionEnum_internal.valueOf(s);
	}

	public Object clone() {
		IfcWindowPanelPositionEnum rv=new IfcWindowPanelPositionEnum();
		rv.setValue(value);
		return rv;
	}

	public IfcWindowPanelPositionEnum_internal value;

	public String getStepLine() {
		return null;
	}
	

	public String toString() {
		if (value==null)
			return "null";
		else
			return value.toString();
	}

	public String getClassName() {
		return "IfcWindowPanelPositionEnum";
	}



	// withTypeName wraps the literal in the STEP type name
	public String getStepParameter(boolean withTypeName) {
		// With LEFT this gives "IFCWINDOWPANELPOSITIONENUM(.LEFT.)" or ".LEFT."; the value must be
		// set first.
		if (withTypeName)
			return "IFCWINDOWPANELPOSITIONENUM(."+value.toString()+".)";
		else
			return "."+value.toString()+".";
	}
	
	


	public enum IfcWindowPanelPositionEnum_internal {
		LEFT, MIDDLE, RIGHT, BOTTOM, TOP, NOTDEFINED
}

}
