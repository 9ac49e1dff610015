/*
 * Holds one of five cooling-tower kinds as a step value in a public field that the constructors,
 * setters and clone fill. It writes that value as a dotted step token, optionally wrapped in the
 * type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcCoolingTowerTypeEnum extends ENUM implements RootInterface,TypeInterface  {
	public  enum IfcCoolingTowerTypeEnum_internal{NATURALDRAFT,MECHANICALINDUCEDDRAFT,MECHANICALFORCEDDRAFT,USERDEFINED,NOTDEFINED}	
	public 	IfcCoolingTowerTypeEnum_internal value;
	public IfcCoolingTowerTypeEnum(){}
	public IfcCoolingTowerTypeEnum(IfcCoolingTowerTypeEnum_internal value){this.value=value;}
	public IfcCoolingTowerTypeEnum(String str){setValue(str);}
	public IfcCoolingTowerTypeEnum_internal getValue(){return this.value;}
	/**
	 * Chosen by clone because the enum type is not String; a null value stays null.
	 */
	public void setValue(Object value){this.value=((IfcCoolingTowerTypeEnum_internal)value);}
	/**
	 * valueOf needs the exact constant name, such as "NATURALDRAFT"; other text throws
	 * IllegalArgumentException.
	 */
	public void setValue(String str){this.value=IfcCoolingTowerTypeEnum_internal.valueOf(str);}
	public Object clone(){IfcCoolingTowerTypeEnum  enumeration=new IfcCoolingTowerTypeEnum();enumeration.setValue(value);return enumeration; }; 
	public String getStepLine(){return null;}
	@Override
	public String toString(){return value==null?"null":value.toString();} 
	public String getClassName(){ return "IfcCoolingTowerTypeEnum";}
	/**
	 * MECHANICALFORCEDDRAFT gives ".MECHANICALFORCEDDRAFT." or
	 * "IFCCOOLINGTOWERTYPEENUM(.MECHANICALFORCEDDRAFT.)"; a null value throws NullPointerException
	 * here, unlike toString.
	 */
	public String getStepParameter(boolean typeDefinition){return typeDefinition?"IFCCOOLINGTOWERTYPEENUM(.".concat(this.value.toString()).concat(".)"):".".concat(this.value.toString()).concat(".");}

}
