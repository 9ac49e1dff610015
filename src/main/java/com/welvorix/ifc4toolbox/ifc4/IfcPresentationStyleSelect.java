package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcPresentationStyleSelect.
 * One of IfcCurveStyle, IfcFillAreaStyle, IfcNullStyle, IfcSurfaceStyle or IfcTextStyle.
 */
public interface IfcPresentationStyleSelect extends RootInterface, CloneableObject {
}
