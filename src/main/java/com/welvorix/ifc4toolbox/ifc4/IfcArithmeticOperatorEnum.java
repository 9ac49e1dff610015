/*
 * Wraps one IFC arithmetic operator (ADD, DIVIDE, MULTIPLY or SUBTRACT) as a STEP enumeration
 * value. The value is set from a constant or from its exact name, and written as a STEP parameter
 * either bare or wrapped in its type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcArithmeticOperatorEnum extends ENUM implements RootInterface , TypeInterface{
	
	public enum IfcArithmeticOperatorEnum_internal{
		ADD, DIVIDE, MULTIPLY, SUBTRACT};
	public IfcArithmeticOperatorEnum_internal value;
	
	public IfcArithmeticOperatorEnum(){
		
	}	
	public IfcArithmeticOperatorEnum(IfcArithmeticOperatorEnum_internal x){
		value = x;
	}	
	public IfcArithmeticOperatorEnum(String x){
		setValue(x);
	}

	public  IfcArithmeticOperatorEnum_internal getValue() {
		return value;
	}

	public void setValue(Object x) {
		// An argument not of the internal enum type throws ClassCastException; null leaves the
		// value unset.
		value = (IfcArithmeticOperatorEnum_internal) x;
	}
	
	public void setValue(String x) {
		// valueOf is case-sensitive, so "add" throws IllegalArgumentException and null throws
		// NullPointerException.
		value = IfcArithmeticOperatorEnum_internal.valueOf(x);
	}
	public Object clone() {
		IfcArithmeticOperatorEnum my_clone = new IfcArithmeticOperatorEnum();
		// Enum constants are shared, so the copy holds the same constant; setValue(Object) is the
		// overload chosen here.
		my_clone.setValue(this.value);
		return my_clone;
	}
	
	public String getStepLine() {
		return null;
	}


	public String toString(){
		if (value == null){
			return "null";
		} else {
			return value.toString();
		}
	}
	
	public String getClassName(){
		return "IfcArithmeticOperatorEnum";
	}
	@Override
	public String getStepParameter(boolean typedParameter) {
		if(typedParameter){
			// With typedParameter true, ADD gives IFCARITHMETICOPERATORENUM(.ADD.); otherwise only .ADD.
			// appears. Throws NullPointerException while value is unset.
			return "IFCARITHMETICOPERATORENUM(." + value.toString()+".)";
		}
		else return "." + value.toString()+".";
	}	

}
