package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcProductRepresentationSelect.
 * One of IfcProductDefinitionShape or IfcRepresentationMap.
 */
public interface IfcProductRepresentationSelect extends RootInterface, CloneableObject {
}
