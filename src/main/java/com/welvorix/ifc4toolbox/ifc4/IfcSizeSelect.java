package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcSizeSelect.
 * One of IfcDescriptiveMeasure, IfcLengthMeasure, IfcNormalisedRatioMeasure,
 * IfcPositiveLengthMeasure, IfcPositiveRatioMeasure or IfcRatioMeasure.
 */
public interface IfcSizeSelect extends RootInterface, CloneableObject {
}
