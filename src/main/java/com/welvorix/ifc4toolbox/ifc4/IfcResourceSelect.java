package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcResourceSelect.
 * One of IfcResource or IfcTypeResource.
 */
public interface IfcResourceSelect extends RootInterface, CloneableObject {
}
