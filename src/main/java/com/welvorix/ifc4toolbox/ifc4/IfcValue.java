package com.welvorix.ifc4toolbox.ifc4;

/**
 * The select IfcValue.
 * One of IfcDerivedMeasureValue, IfcMeasureValue or IfcSimpleValue.
 */
public interface IfcValue extends IfcAppliedValueSelect, IfcMetricValueSelect {
}
