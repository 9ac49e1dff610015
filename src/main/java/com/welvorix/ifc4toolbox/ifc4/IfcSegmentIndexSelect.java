package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcSegmentIndexSelect.
 * One of IfcArcIndex or IfcLineIndex.
 */
public interface IfcSegmentIndexSelect extends RootInterface, CloneableObject {
}
