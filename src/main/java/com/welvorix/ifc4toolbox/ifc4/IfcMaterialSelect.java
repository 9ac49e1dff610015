package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcMaterialSelect.
 * One of IfcMaterialDefinition, IfcMaterialList or IfcMaterialUsageDefinition.
 */
public interface IfcMaterialSelect extends RootInterface, CloneableObject {
}
