package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcCsgSelect.
 * One of IfcBooleanResult or IfcCsgPrimitive3D.
 */
public interface IfcCsgSelect extends RootInterface, CloneableObject {
}
