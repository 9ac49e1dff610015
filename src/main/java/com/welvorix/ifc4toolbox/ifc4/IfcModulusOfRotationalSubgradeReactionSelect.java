package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcModulusOfRotationalSubgradeReactionSelect.
 * One of IfcBoolean or IfcModulusOfRotationalSubgradeReactionMeasure.
 */
public interface IfcModulusOfRotationalSubgradeReactionSelect extends RootInterface, CloneableObject {
}
