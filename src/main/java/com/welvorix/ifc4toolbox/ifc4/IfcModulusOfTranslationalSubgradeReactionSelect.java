package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcModulusOfTranslationalSubgradeReactionSelect.
 * One of IfcBoolean or IfcModulusOfLinearSubgradeReactionMeasure.
 */
public interface IfcModulusOfTranslationalSubgradeReactionSelect extends RootInterface, CloneableObject {
}
