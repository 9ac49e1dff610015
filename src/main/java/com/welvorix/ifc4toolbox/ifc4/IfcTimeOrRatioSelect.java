package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcTimeOrRatioSelect.
 * One of IfcDuration or IfcRatioMeasure.
 */
public interface IfcTimeOrRatioSelect extends RootInterface, CloneableObject {
}
