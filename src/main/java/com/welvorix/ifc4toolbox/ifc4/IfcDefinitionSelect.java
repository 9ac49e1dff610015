package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcDefinitionSelect.
 * One of IfcObjectDefinition or IfcPropertyDefinition.
 */
public interface IfcDefinitionSelect extends RootInterface, CloneableObject {
}
