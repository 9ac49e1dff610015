/*
 * Wraps one of six flow meter kinds so it can be set from a constant or a name, copied, and
 * written as a STEP enumeration parameter. The no-argument constructor leaves the value null;
 * toString handles that, but getStepParameter does not.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcFlowMeterTypeEnum extends ENUM implements RootInterface, TypeInterface {

	public enum IfcFlowMeterTypeEnum_internal {
		ENERGYMETER,
		GASMETER,
		OILMETER,
		WATERMETER,
		USERDEFINED,
		NOTDEFINED;
	}
	
	public IfcFlowMeterTypeEnum_internal value;

	public IfcFlowMeterTypeEnum() {
	}
	
	public IfcFlowMeterTypeEnum(IfcFlowMeterTypeEnum_internal value) {
		this.value = value;
	}
	
	public IfcFlowMeterTypeEnum(String value) {
		// Goes through setValue(String), so the name must match a constant exactly, case included;
		// for example "watermeter" makes Enum.valueOf throw IllegalArgumentException.
		setValue(value);
	}
	
	@Override
	public IfcFlowMeterTypeEnum_internal getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = (IfcFlowMeterTypeEnum_internal) value;
	}

	public void setValue(String str) {
		this.value = IfcFlowMeterTypeEnum_internal.valueOf(str);
	}
	
	@Override
	public Object clone() {
		IfcFlowMeterTypeEnum clone = new IfcFlowMeterTypeEnum();
		// this.value has the nested enum type, not String, so this call binds to setValue(Object)
		// and only casts; the clone holds the same constant.
		clone.setValue(this.value);
		return clone;
	}

	public String getStepLine() {
		return null;
	}

	@Override
	public String toString() {
		if(value==null) {
			return "null";
		} else {
			return value.toString();
		}
	}

	public String getClassName() {
		return "IfcFlowMeterTypeEnum";
	}
	
	@Override
	public String getStepParameter(boolean typed) {
		if(typed) {
			// For WATERMETER this gives IFCFLOWMETERTYPEENUM(.WATERMETER.) and the untyped branch
			// gives .WATERMETER.; a null value makes value.toString() throw NullPointerException.
			return new StringBuilder("IFCFLOWMETERTYPEENUM(.").append(value.toString()).append(".)").toString();
		} else {
			return new StringBuilder(".").append(value.toString()).append(".").toString();
		}
	}
}
