package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcCurveOnSurface.
 * One of IfcCompositeCurveOnSurface, IfcPcurve or IfcSurfaceCurve.
 */
public interface IfcCurveOnSurface extends RootInterface, CloneableObject {
}
