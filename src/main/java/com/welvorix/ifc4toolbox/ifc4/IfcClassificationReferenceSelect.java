package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcClassificationReferenceSelect.
 * One of IfcClassification or IfcClassificationReference.
 */
public interface IfcClassificationReferenceSelect extends RootInterface, CloneableObject {
}
