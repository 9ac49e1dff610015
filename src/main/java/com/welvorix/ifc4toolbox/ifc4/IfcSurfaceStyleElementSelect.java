package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcSurfaceStyleElementSelect.
 * One of IfcExternallyDefinedSurfaceStyle, IfcSurfaceStyleLighting, IfcSurfaceStyleRefraction,
 * IfcSurfaceStyleShading or IfcSurfaceStyleWithTextures.
 */
public interface IfcSurfaceStyleElementSelect extends RootInterface, CloneableObject {
}
