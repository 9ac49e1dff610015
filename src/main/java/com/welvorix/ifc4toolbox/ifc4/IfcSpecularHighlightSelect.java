package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcSpecularHighlightSelect.
 * One of IfcSpecularExponent or IfcSpecularRoughness.
 */
public interface IfcSpecularHighlightSelect extends RootInterface, CloneableObject {
}
