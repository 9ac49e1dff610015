package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcFillStyleSelect.
 * One of IfcColour, IfcExternallyDefinedHatchStyle, IfcFillAreaStyleHatching or
 * IfcFillAreaStyleTiles.
 */
public interface IfcFillStyleSelect extends RootInterface, CloneableObject {
}
