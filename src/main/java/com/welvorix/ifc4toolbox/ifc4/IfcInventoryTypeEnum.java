/*
 * Holds one of five fixed inventory kinds as a STEP enumeration value and writes it as a dotted
 * token, optionally wrapped in its type keyword. The value can be set from the inner enum
 * directly, from any object cast to it, or from a constant name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcInventoryTypeEnum extends ENUM implements RootInterface, TypeInterface {
	public IfcInventoryTypeEnum() {
		super();
	}
	public IfcInventoryTypeEnum(IfcInventoryTypeEnum_internal value) {
		super();
		this.value = value;	
	}
	public IfcInventoryTypeEnum(String value) {
		super();
		this.setValue(value);	
	}
	public IfcInventoryTypeEnum_internal getValue() { return this.value; }
	public void setValue(Object value) { this.value = (IfcInventoryTypeEnum.IfcInventoryTypeEnum_internal)value; }
	/**
	 * Enum.valueOf matches the exact, case-sensitive constant name, so "ASSETINVENTORY" works
	 * while "AssetInventory" or an unknown name throws IllegalArgumentException.
	 */
	public void setValue(String value) { this.value = IfcInventoryTypeEnum_internal.valueOf(value); }
	
	public Object clone() {
		IfcInventoryTypeEnum newObj = new IfcInventoryTypeEnum();
		// The value is an enum constant, so the copy shares it without any deep copy; the Object
		// overload is chosen here.
		newObj.setValue( this.value );

		return newObj;
	}	
	public String getStepLine() {	
			return null;		
	}	
	public String toString() {
		if( this.value == null )
			return "null";
		return this.value.toString();
	}
	public String getClassName() { return "IfcInventoryTypeEnum"; }
	/**
	 * For SPACEINVENTORY this gives "IFCINVENTORYTYPEENUM(.SPACEINVENTORY.)" with the keyword, or
	 * ".SPACEINVENTORY." without it.
	 */
	public String getStepParameter(boolean writeKeyword) {
		// Enum:
		if( writeKeyword ) 
			return "IFCINVENTORYTYPEENUM(." + this.value.toString() + ".)";
		return "." + this.value.toString() + ".";
	}
	public IfcInventoryTypeEnum_internal value;
	public enum IfcInventoryTypeEnum_internal {
		ASSETINVENTORY,
		SPACEINVENTORY,
		FURNITUREINVENTORY,
		USERDEFINED,
		NOTDEFINED
	}
}
