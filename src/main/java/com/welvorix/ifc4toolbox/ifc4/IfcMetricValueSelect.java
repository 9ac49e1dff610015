package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcMetricValueSelect.
 * One of IfcAppliedValue, IfcMeasureWithUnit, IfcReference, IfcTable, IfcTimeSeries or IfcValue.
 */
public interface IfcMetricValueSelect extends RootInterface, CloneableObject {
}
