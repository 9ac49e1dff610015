package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcLibrarySelect.
 * One of IfcLibraryInformation or IfcLibraryReference.
 */
public interface IfcLibrarySelect extends RootInterface, CloneableObject {
}
