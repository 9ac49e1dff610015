package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcClassificationSelect.
 * One of IfcClassification or IfcClassificationReference.
 */
public interface IfcClassificationSelect extends RootInterface, CloneableObject {
}
