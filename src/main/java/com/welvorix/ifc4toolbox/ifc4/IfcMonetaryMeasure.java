/*
 * Keeps a monetary amount as a DOUBLE usable as a derived measure, and writes it to STEP either
 * bare or tagged with its type keyword.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcMonetaryMeasure extends DOUBLE implements IfcDerivedMeasureValue,TypeInterface
{   public IfcMonetaryMeasure()
    {
    }
    public IfcMonetaryMeasure(IfcMonetaryMeasure value)
    {	    super(value);
    }
    public IfcMonetaryMeasure(double value)
    {    super(value);
    }
    public IfcMonetaryMeasure(Number value)
    {	    super(value);
    }
    public void setValue(Object value)
    {
        // Accepts only DOUBLE values; other objects fail with ClassCastException.
        super.setValue(((DOUBLE)value));
    }
    public Object clone()
    {
        IfcMonetaryMeasure copy=new IfcMonetaryMeasure();
        // The clone is an empty instance given the base copy's value, so it stays this type.
        copy.setValue(super.clone());
        return copy;
    }
    public String getClassName()
    {
        return "IfcMonetaryMeasure";
    }
    public String getStepParameter(boolean embedded)
    {
        if(embedded)
        {
            // With a base rendering of V, the embedded text is IFCMONETARYMEASURE(V).
            return "IFCMONETARYMEASURE("+super.getStepParameter(false)+")";
        }
        return super.getStepParameter(false);
    }
}
