package com.welvorix.ifc4toolbox.ifc4;

/**
 * The select IfcCurveStyleFontSelect.
 * One of IfcCurveStyleFont or IfcPreDefinedCurveFont.
 */
public interface IfcCurveStyleFontSelect extends IfcCurveFontOrScaledCurveFontSelect {
}
