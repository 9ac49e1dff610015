package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcGeometricSetSelect.
 * One of IfcCurve, IfcPoint or IfcSurface.
 */
public interface IfcGeometricSetSelect extends RootInterface, CloneableObject {
}
