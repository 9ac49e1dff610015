package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcTranslationalStiffnessSelect.
 * One of IfcBoolean or IfcLinearStiffnessMeasure.
 */
public interface IfcTranslationalStiffnessSelect extends RootInterface, CloneableObject {
}
