package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcAppliedValueSelect.
 * One of IfcMeasureWithUnit, IfcReference or IfcValue.
 */
public interface IfcAppliedValueSelect extends RootInterface, CloneableObject {
}
