package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcWarpingStiffnessSelect.
 * One of IfcBoolean or IfcWarpingMomentMeasure.
 */
public interface IfcWarpingStiffnessSelect extends RootInterface, CloneableObject {
}
