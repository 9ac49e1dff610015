package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcSolidOrShell.
 * One of IfcClosedShell or IfcSolidModel.
 */
public interface IfcSolidOrShell extends RootInterface, CloneableObject {
}
