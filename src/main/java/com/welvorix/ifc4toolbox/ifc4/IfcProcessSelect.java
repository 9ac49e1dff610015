package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcProcessSelect.
 * One of IfcProcess or IfcTypeProcess.
 */
public interface IfcProcessSelect extends RootInterface, CloneableObject {
}
