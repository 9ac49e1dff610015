/*
 * Wraps one value of the valve-type enumeration for STEP exchange. A value is either given as a
 * constant or parsed from its exact constant name, and getStepParameter writes it between dots,
 * optionally inside an IFCVALVETYPEENUM(...) wrapper.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcValveTypeEnum extends ENUM implements RootInterface, TypeInterface {
	
	public enum IfcValveTypeEnum_internal {
		AIRRELEASE, ANTIVACUUM, CHANGEOVER, CHECK, COMMISSIONING, DIVERTING, DRAWOFFCOCK, DOUBLECHECK, DOUBLEREGULATING, FAUCET, FLUSHING, GASCOCK, GASTAP, ISOLATING, MIXING, PRESSUREREDUCING, PRESSURERELIEF, REGULATING, SAFETYCUTOFF, STEAMTRAP, STOPCOCK, USERDEFINED, NOTDEFINED
	};
	
	public IfcValveTypeEnum() {
	}
	
	public IfcValveTypeEnum_internal value;
	
	public IfcValveTypeEnum(IfcValveTypeEnum_internal value) {
		this.value = value;
	}
	
	/**
	 * Overload resolution picks setValue(String) here, so the name must match a constant exactly,
	 * case included; an unknown name makes valueOf throw IllegalArgumentException.
	 */
	public IfcValveTypeEnum(String value) {
		setValue(value);
	}
	
	public IfcValveTypeEnum_internal getValue() {
		return value;
	}
	
	public void setValue(Object value) {
		this.value = (IfcValveTypeEnum_internal) value;
	}
	
	public void setValue(String value) {
		this.value = IfcValveTypeEnum_internal.valueOf(value);
	}
	
	/**
	 * value is typed as the inner enum, not String, so this call binds to setValue(Object) and the
	 * copy holds the same constant.
	 */
	public Object clone() {
		IfcValveTypeEnum cl = new IfcValveTypeEnum();
		cl.setValue(value);
		return cl;
	}
	
	public String getStepLine() {
		return null;
	}
	
	public String toString() {
		if (value == null) {
			return "null";
		} else {
			return value.toString();
		}
	}
	
	public String getClassName() {
		return "IfcValveTypeEnum";
	}
	
	public String getStepParameter(boolean typeNameForEmbedded) {
		String param;
		if (typeNameForEmbedded) {
			// For CHECK this gives "IFCVALVETYPEENUM(.CHECK.)", while the else branch gives
			// ".CHECK.".
			param = "IFCVALVETYPEENUM(." + value.toString() + ".)";
		} else {
			param = "." + value.toString() + ".";
		}
		return param;
	}
	
}
