package com.welvorix.ifc4toolbox.ifc4;

/**
 * The select IfcMeasureValue.
 * One of IfcAmountOfSubstanceMeasure, IfcAreaMeasure, IfcComplexNumber,
 * IfcContextDependentMeasure, IfcCountMeasure, IfcDescriptiveMeasure, IfcElectricCurrentMeasure,
 * IfcLengthMeasure, IfcLuminousIntensityMeasure, IfcMassMeasure, IfcNonNegativeLengthMeasure,
 * IfcNormalisedRatioMeasure, IfcNumericMeasure, IfcParameterValue, IfcPlaneAngleMeasure,
 * IfcPositiveLengthMeasure, IfcPositivePlaneAngleMeasure, IfcPositiveRatioMeasure,
 * IfcRatioMeasure, IfcSolidAngleMeasure, IfcThermodynamicTemperatureMeasure, IfcTimeMeasure or
 * IfcVolumeMeasure.
 */
public interface IfcMeasureValue extends IfcValue {
}
