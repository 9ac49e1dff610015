package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcPropertySetDefinitionSelect.
 * One of IfcPropertySetDefinition or IfcPropertySetDefinitionSet.
 */
public interface IfcPropertySetDefinitionSelect extends RootInterface, CloneableObject {
}
