package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcStructuralActivityAssignmentSelect.
 * One of IfcElement or IfcStructuralItem.
 */
public interface IfcStructuralActivityAssignmentSelect extends RootInterface, CloneableObject {
}
