/*
 * Holds one flow-instrument kind as an enumeration value for STEP output. The value is set by
 * constant or by constant name, and getStepParameter writes it between dots, wrapped in the type
 * name when typed.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcFlowInstrumentTypeEnum 
	extends	ENUM
	implements RootInterface, TypeInterface
{

	public IfcFlowInstrumentTypeEnum_internal value;
	
	/**
	 * Defined Values.
	 */
	public enum IfcFlowInstrumentTypeEnum_internal {
		PRESSUREGAUGE,
		THERMOMETER,
		AMMETER,
		FREQUENCYMETER,
		POWERFACTORMETER,
		PHASEANGLEMETER,
		VOLTMETER_PEAK,
		VOLTMETER_RMS,
		USERDEFINED,
		NOTDEFINED
	}

	public IfcFlowInstrumentTypeEnum() {
	}

	public IfcFlowInstrumentTypeEnum(IfcFlowInstrumentTypeEnum_internal value) {
		this.value = value;
	}

	public IfcFlowInstrumentTypeEnum(String name)
	{
		setValue(name);
	}

	public IfcFlowInstrumentTypeEnum_internal getValue() {
		return this.value;
	}

	@SuppressWarnings("unchecked")
	public void setValue(Object value) {
		this.value = (IfcFlowInstrumentTypeEnum_internal) value;
	}

	public void setValue(String name)
	{
		// valueOf needs the exact constant name, e.g. "THERMOMETER"; any other name throws
		// IllegalArgumentException.
		value = IfcFlowInstrumentTypeEnum_internal.valueOf(name);
	}

	@SuppressWarnings("unchecked")
	public Object clone() {
		IfcFlowInstrumentTypeEnum clone = new IfcFlowInstrumentTypeEnum();
		clone.setValue((Object) this.value);
		return clone;
	}

	public String getStepLine() {
		return null;
	}

	public String toString() {
		if (value == null) return "null";
		return value.toString();
	}

	public String getClassName()
	{
		return "IfcFlowInstrumentTypeEnum";
	}

	public String getStepParameter(boolean typedParameter) {
		// For THERMOMETER, typed output is "IFCFLOWINSTRUMENTTYPEENUM(.THERMOMETER.)" and untyped
		// is ".THERMOMETER.". A null value throws here, unlike toString.
		if (typedParameter)	return "IFCFLOWINSTRUMENTTYPEENUM(." + value.toString() + ".)";
		return "." + value.toString() + ".";
	}
}
