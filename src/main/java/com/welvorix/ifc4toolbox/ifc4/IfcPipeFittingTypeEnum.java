/*
 * Holds one pipe-fitting kind, chosen from a fixed list of nine names, as a STEP enumeration
 * value. The value can be set from a constant or from its exact name, and is written out in the
 * dotted STEP form.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcPipeFittingTypeEnum extends ENUM implements RootInterface, TypeInterface
{
	/**
	 * Stays null after the no-argument constructor until a setter runs, and toString then returns
	 * the text "null".
	 */
	public IfcPipeFittingTypeEnum_internal value;

	public enum IfcPipeFittingTypeEnum_internal
	{
		BEND,CONNECTOR,ENTRY,EXIT,JUNCTION,OBSTRUCTION,TRANSITION,USERDEFINED,NOTDEFINED
	}
	
	public IfcPipeFittingTypeEnum()
	{
		
	}
	public IfcPipeFittingTypeEnum(IfcPipeFittingTypeEnum_internal v)
	{
		value=v;
	}
	public IfcPipeFittingTypeEnum(String parameter)
	{
		setValue(parameter);
	}
	
	public IfcPipeFittingTypeEnum_internal getValue()
	{
		return this.value;
	}
	
	public void setValue(Object ob)
	{
		// The cast throws ClassCastException for anything but an internal constant, while null
		// passes through.
		this.value=(IfcPipeFittingTypeEnum_internal) ob;
	}
	
	public void setValue(String parameter)
	{
		// valueOf matches names exactly: "BEND" works, but "bend" throws IllegalArgumentException.
		this.value=IfcPipeFittingTypeEnum_internal.valueOf(parameter);
	}
	
	public Object clone()
	{
		IfcPipeFittingTypeEnum ob = new IfcPipeFittingTypeEnum();
		// Enum constants are single shared instances, so the copy holds the same constant as the
		// original.
		ob.setValue(this.getValue());
		return ob;
	}
	
	public String getStepLine(){
		
		return null;
	}
	
	public String toString(){
		if (this.value==null){
			return "null";
		} else {
			return value.toString();
		}
	}
	
	public String getClassName()
	{
		return("IfcPipeFittingTypeEnum");
	}
	
	/**
	 * Generates the parameter of the enum
	 * @param parameter_name boolean, if true parameter name of type is included
	 * @return enum as parameter
	 */
	public String getStepParameter(boolean parameter_name)
	{
		if (parameter_name){
			// With BEND, true gives "IFCPIPEFITTINGTYPEENUM(.BEND.)" and false gives ".BEND.".
			return "IFCPIPEFITTINGTYPEENUM(." + value.toString() + ".)";
		} else {
			String s="." + value.toString() + ".";
			return s;
		}
	}
}
