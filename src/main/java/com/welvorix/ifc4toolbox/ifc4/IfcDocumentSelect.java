package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcDocumentSelect.
 * One of IfcDocumentInformation or IfcDocumentReference.
 */
public interface IfcDocumentSelect extends RootInterface, CloneableObject {
}
