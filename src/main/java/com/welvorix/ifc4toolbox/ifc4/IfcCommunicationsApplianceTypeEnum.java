/*
 * Holds one of fourteen communications appliance kinds as a STEP enumeration value, set from a
 * constant, from its exact constant name, or left null by the empty constructor. The value is
 * written out as a STEP parameter, either bare between dots or wrapped in the upper-case type
 * keyword.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcCommunicationsApplianceTypeEnum extends ENUM implements RootInterface, TypeInterface{

	public enum IfcCommunicationsApplianceTypeEnum_internal {
		ANTENNA, COMPUTER, FAX, GATEWAY, MODEM, NETWORKAPPLIANCE, NETWORKBRIDGE, NETWORKHUB, PRINTER, REPEATER, ROUTER, SCANNER, USERDEFINED, NOTDEFINED;
	}

	public IfcCommunicationsApplianceTypeEnum_internal value;
	
	public IfcCommunicationsApplianceTypeEnum(){}
	
	public IfcCommunicationsApplianceTypeEnum(IfcCommunicationsApplianceTypeEnum_internal value) {
		this.value = value;
	}
	
	/**
	 * The name must match a constant exactly, case included, or valueOf throws
	 * IllegalArgumentException.
	 */
	public IfcCommunicationsApplianceTypeEnum(String value){
		setValue(value);
	}

	@Override
	public IfcCommunicationsApplianceTypeEnum_internal getValue() {
		return value;
	}

	
	/**
	 * Any argument that is not one of the internal constants fails the cast with
	 * ClassCastException.
	 */
	public void setValue(Object value) {
		this.value = (IfcCommunicationsApplianceTypeEnum_internal) value;
	}
	
	public void setValue(String value) {
		this.value = IfcCommunicationsApplianceTypeEnum_internal.valueOf(value);
	}
	
	
	
	@Override
	public Object clone(){
		IfcCommunicationsApplianceTypeEnum theClone = new IfcCommunicationsApplianceTypeEnum();
		// The internal constant matches the Object overload, and both objects share the same enum
		// constant.
		theClone.setValue(this.value);
		return theClone;
	}
	
	public String getStepLine() {
		return null;
	}
		
	@Override
	public String toString(){
		if(value == null) return "null";
		return value.toString();
	}

	public String getClassName() {
		return "IfcCommunicationsApplianceTypeEnum";
	}

	@Override
	public String getStepParameter(boolean embedded) {
		// For ROUTER, embedded gives IFCCOMPLEXNUMBER-style wrapping,
		// IFCCOMMUNICATIONSAPPLIANCETYPEENUM(.ROUTER.), while non-embedded gives .ROUTER.
		if(embedded) return "IFCCOMMUNICATIONSAPPLIANCETYPEENUM(." + value.toString() + ".)";
		else		 return "."+value.toString()+".";
	}

	




}
