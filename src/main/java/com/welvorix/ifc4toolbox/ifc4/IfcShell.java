package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcShell.
 * One of IfcClosedShell or IfcOpenShell.
 */
public interface IfcShell extends RootInterface, CloneableObject {
}
