package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcAxis2Placement.
 * One of IfcAxis2Placement2D or IfcAxis2Placement3D.
 */
public interface IfcAxis2Placement extends RootInterface, CloneableObject {
}
