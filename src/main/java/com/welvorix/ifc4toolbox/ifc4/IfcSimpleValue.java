package com.welvorix.ifc4toolbox.ifc4;

/**
 * The select IfcSimpleValue.
 * One of IfcBinary, IfcBoolean, IfcDate, IfcDateTime, IfcDuration, IfcIdentifier, IfcInteger,
 * IfcLabel, IfcLogical, IfcPositiveInteger, IfcReal, IfcText, IfcTime or IfcTimeStamp.
 */
public interface IfcSimpleValue extends IfcValue {
}
