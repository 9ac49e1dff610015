package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcGridPlacementDirectionSelect.
 * One of IfcDirection or IfcVirtualGridIntersection.
 */
public interface IfcGridPlacementDirectionSelect extends RootInterface, CloneableObject {
}
