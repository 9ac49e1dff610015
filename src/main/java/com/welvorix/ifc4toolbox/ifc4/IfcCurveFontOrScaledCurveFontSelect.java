package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcCurveFontOrScaledCurveFontSelect.
 * One of IfcCurveStyleFontAndScaling or IfcCurveStyleFontSelect.
 */
public interface IfcCurveFontOrScaledCurveFontSelect extends RootInterface, CloneableObject {
}
