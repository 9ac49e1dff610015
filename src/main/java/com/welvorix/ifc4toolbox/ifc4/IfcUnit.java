package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcUnit.
 * One of IfcDerivedUnit, IfcMonetaryUnit or IfcNamedUnit.
 */
public interface IfcUnit extends RootInterface, CloneableObject {
}
