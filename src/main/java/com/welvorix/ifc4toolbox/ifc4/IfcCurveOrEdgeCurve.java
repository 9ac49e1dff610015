package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcCurveOrEdgeCurve.
 * One of IfcBoundedCurve or IfcEdgeCurve.
 */
public interface IfcCurveOrEdgeCurve extends RootInterface, CloneableObject {
}
