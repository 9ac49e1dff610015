package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.RootInterface;

/**
 * The select IfcLightDistributionDataSourceSelect.
 * One of IfcExternalReference or IfcLightIntensityDistribution.
 */
public interface IfcLightDistributionDataSourceSelect extends RootInterface, CloneableObject {
}
