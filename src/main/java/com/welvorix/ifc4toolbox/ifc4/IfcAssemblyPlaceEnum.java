/*
 * Holds where an IFC assembly is made (SITE, FACTORY or NOTDEFINED) as a STEP enumeration value.
 * It is built from a constant or its exact name, and written out as a STEP parameter, bare or
 * type-wrapped.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcAssemblyPlaceEnum extends ENUM implements RootInterface , TypeInterface{
	
	public enum IfcAssemblyPlaceEnum_internal{
		SITE, FACTORY, NOTDEFINED};
	public IfcAssemblyPlaceEnum_internal value;
	
	public IfcAssemblyPlaceEnum(){
		
	}	
	public IfcAssemblyPlaceEnum(IfcAssemblyPlaceEnum_internal x){
		value = x;
	}	
	public IfcAssemblyPlaceEnum(String x){
		setValue(x);
	}

	public  IfcAssemblyPlaceEnum_internal getValue() {
		return value;
	}

	public void setValue(Object x) {
		value = (IfcAssemblyPlaceEnum_internal) x;
	}
	
	public void setValue(String x) {
		// Names must match exactly, case included, so "site" throws IllegalArgumentException.
		value = IfcAssemblyPlaceEnum_internal.valueOf(x);
	}
	public Object clone() {
		IfcAssemblyPlaceEnum my_clone = new IfcAssemblyPlaceEnum();
		my_clone.setValue(this.value);
		return my_clone;
	}
	
	public String getStepLine() {
		// Returns null rather than a STEP line; the text for this value comes from
		// getStepParameter.
		return null;
	}


	public String toString(){
		// An unset value prints as the text null instead of throwing, unlike getStepParameter.
		if (value == null){
			return "null";
		} else {
			return value.toString();
		}
	}
	
	public String getClassName(){
		return "IfcAssemblyPlaceEnum";
	}
	@Override
	public String getStepParameter(boolean typedParameter) {
		if(typedParameter){
			// With typedParameter true, SITE gives IFCASSEMBLYPLACEENUM(.SITE.); otherwise only .SITE. appears.
			// Throws NullPointerException while value is unset.
			return "IFCASSEMBLYPLACEENUM(." + value.toString()+".)";
		}
		else return "." + value.toString()+".";
	}	

}
