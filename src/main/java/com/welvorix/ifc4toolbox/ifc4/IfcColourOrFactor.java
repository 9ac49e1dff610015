package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcColourOrFactor.
 * One of IfcColourRgb or IfcNormalisedRatioMeasure.
 */
public interface IfcColourOrFactor extends RootInterface, CloneableObject {
}
