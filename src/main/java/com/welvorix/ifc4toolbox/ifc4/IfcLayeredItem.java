package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcLayeredItem.
 * One of IfcRepresentation or IfcRepresentationItem.
 */
public interface IfcLayeredItem extends RootInterface, CloneableObject {
}
