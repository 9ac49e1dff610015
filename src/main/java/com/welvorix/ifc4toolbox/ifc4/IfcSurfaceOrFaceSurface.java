package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcSurfaceOrFaceSurface.
 * One of IfcFaceBasedSurfaceModel, IfcFaceSurface or IfcSurface.
 */
public interface IfcSurfaceOrFaceSurface extends RootInterface, CloneableObject {
}
