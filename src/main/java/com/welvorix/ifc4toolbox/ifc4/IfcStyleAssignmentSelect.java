package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcStyleAssignmentSelect.
 * One of IfcPresentationStyle or IfcPresentationStyleAssignment.
 */
public interface IfcStyleAssignmentSelect extends RootInterface, CloneableObject {
}
