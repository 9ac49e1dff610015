package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcActorSelect.
 * One of IfcOrganization, IfcPerson or IfcPersonAndOrganization.
 */
public interface IfcActorSelect extends RootInterface, CloneableObject {
}
