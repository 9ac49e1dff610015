package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcResourceObjectSelect.
 * One of IfcActorRole, IfcAppliedValue, IfcApproval, IfcConstraint, IfcContextDependentUnit,
 * IfcConversionBasedUnit, IfcExternalInformation, IfcExternalReference, IfcMaterialDefinition,
 * IfcOrganization, IfcPerson, IfcPersonAndOrganization, IfcPhysicalQuantity, IfcProfileDef,
 * IfcPropertyAbstraction or IfcTimeSeries.
 */
public interface IfcResourceObjectSelect extends RootInterface, CloneableObject {
}
