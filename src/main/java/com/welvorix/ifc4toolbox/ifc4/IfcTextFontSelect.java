package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcTextFontSelect.
 * One of IfcExternallyDefinedTextFont or IfcPreDefinedTextFont.
 */
public interface IfcTextFontSelect extends RootInterface, CloneableObject {
}
