package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcHatchLineDistanceSelect.
 * One of IfcPositiveLengthMeasure or IfcVector.
 */
public interface IfcHatchLineDistanceSelect extends RootInterface, CloneableObject {
}
