package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcSpaceBoundarySelect.
 * One of IfcExternalSpatialElement or IfcSpace.
 */
public interface IfcSpaceBoundarySelect extends RootInterface, CloneableObject {
}
