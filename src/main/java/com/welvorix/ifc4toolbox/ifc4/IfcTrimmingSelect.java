package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcTrimmingSelect.
 * One of IfcCartesianPoint or IfcParameterValue.
 */
public interface IfcTrimmingSelect extends RootInterface, CloneableObject {
}
