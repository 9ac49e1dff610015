package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcObjectReferenceSelect.
 * One of IfcAddress, IfcAppliedValue, IfcExternalReference, IfcMaterialDefinition,
 * IfcOrganization, IfcPerson, IfcPersonAndOrganization, IfcTable or IfcTimeSeries.
 */
public interface IfcObjectReferenceSelect extends RootInterface, CloneableObject {
}
