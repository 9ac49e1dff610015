package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcRotationalStiffnessSelect.
 * One of IfcBoolean or IfcRotationalStiffnessMeasure.
 */
public interface IfcRotationalStiffnessSelect extends RootInterface, CloneableObject {
}
