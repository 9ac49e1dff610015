package com.welvorix.ifc4toolbox.ifc4;

/**
 * The select IfcColour.
 * One of IfcColourSpecification or IfcPreDefinedColour.
 */
public interface IfcColour extends IfcFillStyleSelect {
}
