package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcModulusOfSubgradeReactionSelect.
 * One of IfcBoolean or IfcModulusOfSubgradeReactionMeasure.
 */
public interface IfcModulusOfSubgradeReactionSelect extends RootInterface, CloneableObject {
}
