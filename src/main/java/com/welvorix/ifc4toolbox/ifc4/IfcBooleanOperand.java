package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcBooleanOperand.
 * One of IfcBooleanResult, IfcCsgPrimitive3D, IfcHalfSpaceSolid, IfcSolidModel or
 * IfcTessellatedFaceSet.
 */
public interface IfcBooleanOperand extends RootInterface, CloneableObject {
}
