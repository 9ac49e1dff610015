package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcBendingParameterSelect.
 * One of IfcLengthMeasure or IfcPlaneAngleMeasure.
 */
public interface IfcBendingParameterSelect extends RootInterface, CloneableObject {
}
