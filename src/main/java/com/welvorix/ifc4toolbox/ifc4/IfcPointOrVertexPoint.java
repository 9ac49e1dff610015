package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcPointOrVertexPoint.
 * One of IfcPoint or IfcVertexPoint.
 */
public interface IfcPointOrVertexPoint extends RootInterface, CloneableObject {
}
