package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcProductSelect.
 * One of IfcProduct or IfcTypeProduct.
 */
public interface IfcProductSelect extends RootInterface, CloneableObject {
}
