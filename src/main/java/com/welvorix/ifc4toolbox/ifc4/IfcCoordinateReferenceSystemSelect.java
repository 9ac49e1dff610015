package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcCoordinateReferenceSystemSelect.
 * One of IfcCoordinateReferenceSystem or IfcGeometricRepresentationContext.
 */
public interface IfcCoordinateReferenceSystemSelect extends RootInterface, CloneableObject {
}
