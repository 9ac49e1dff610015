package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcVectorOrDirection.
 * One of IfcDirection or IfcVector.
 */
public interface IfcVectorOrDirection extends RootInterface, CloneableObject {
}
