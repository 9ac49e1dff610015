/*
 * Wraps one window-panel operation constant so it can be set by constant or by name and written as
 * a STEP enumeration literal. The String constructor and setValue(String) go through valueOf,
 * while toString and getStepParameter read the public value field.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcWindowPanelOperationEnum extends ENUM implements RootInterface, TypeInterface {
	
	public IfcWindowPanelOperationEnum() {
		
	}
	
	public IfcWindowPanelOperationEnum(IfcWindowPanelOperationEnum_internal v) {
		value=v;
	}
	
	public IfcWindowPanelOperationEnum(String s) {
		setValue(s);
	}
	public IfcWindowPanelOperationEnum_internal getValue() {
		return value;
	}
	
	public void setValue(Object o) {
		value=(IfcWindowPanelOperationEnum_internal) o;
	}
	
	public void setValue(String s) {
		// The name must match a constant exactly, such as "TOPHUNG"; an unknown name throws
		// IllegalArgumentException and null throws NullPointerException.
		value=IfcWindowPanelOperationEnum_internal.valueOf(s);
	}

	public Object clone() {
		IfcWindowPanelOperationEnum rv=new IfcWindowPanelOperationEnum();
		// The argument has the enum type, so this calls setValue(Object), and the copy holds the
		// same constant.
		rv.setValue(value);
		return rv;
	}

	public IfcWindowPanelOperationEnum_internal value;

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
		return "IfcWindowPanelOperationEnum";
	}



	// withTypeName wraps the literal in the STEP type name
	public String getStepParameter(boolean withTypeName) {
		// With TOPHUNG this gives "IFCWINDOWPANELOPERATIONENUM(.TOPHUNG.)" or ".TOPHUNG."; an
		// unset value throws NullPointerException here, while toString prints "null".
		if (withTypeName)
			return "IFCWINDOWPANELOPERATIONENUM(."+value.toString()+".)";
		else
			return "."+value.toString()+".";
	}
	
	


	public enum IfcWindowPanelOperationEnum_internal {
		SIDEHUNGRIGHTHAND, SIDEHUNGLEFTHAND, TILTANDTURNRIGHTHAND, TILTANDTURNLEFTHAND, TOPHUNG, BOTTOMHUNG, PIVOTHORIZONTAL, PIVOTVERTICAL, SLIDINGHORIZONTAL, SLIDINGVERTICAL, REMOVABLECASEMENT, FIXEDCASEMENT, OTHEROPERATION, NOTDEFINED
}

}
