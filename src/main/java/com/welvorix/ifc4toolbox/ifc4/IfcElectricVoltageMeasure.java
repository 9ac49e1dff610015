/*
 * Represents an electric voltage as a DOUBLE measure that can stand wherever an
 * IfcDerivedMeasureValue is expected. It writes itself to STEP either as the bare number or
 * wrapped in its type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcElectricVoltageMeasure
	extends DOUBLE 
	implements IfcDerivedMeasureValue, 
	TypeInterface {

    public IfcElectricVoltageMeasure() {
        super();
    }
    public IfcElectricVoltageMeasure( IfcElectricVoltageMeasure v ) {
        super( v );
    }
    public IfcElectricVoltageMeasure( double v ) {
        super( v );
    }
    public IfcElectricVoltageMeasure( Number v ) {
        super( v );
    }

    public void setValue( Object v ) {
        // Throws ClassCastException unless v is a DOUBLE.
        super.setValue( (DOUBLE)v );
    }
    
    public Object clone() {
        IfcElectricVoltageMeasure v = new IfcElectricVoltageMeasure();
        // The result of DOUBLE's clone is loaded into a new instance of this class, so the copy
        // keeps the IfcElectricVoltageMeasure type.
        v.setValue( super.clone() );
        return v;
    }

    public String getClassName() {
        return "IfcElectricVoltageMeasure";
    }

    @Override
    public String getStepParameter( boolean bTyped ) {
        if( bTyped ) {
            // The typed form wraps the untyped number text as IFCELECTRICVOLTAGEMEASURE(x), where
            // x is what getStepParameter(false) returns.
            return "IFCELECTRICVOLTAGEMEASURE(" + super.getStepParameter( false ) + ")";
        } else {
            return super.getStepParameter( false );
        }
    }
}
