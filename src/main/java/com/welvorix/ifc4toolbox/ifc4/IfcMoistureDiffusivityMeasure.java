/*
 * Stores a moisture diffusivity as a DOUBLE that counts as a derived measure and writes itself to
 * STEP, tagged with its type keyword only when embedded.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcMoistureDiffusivityMeasure extends DOUBLE implements IfcDerivedMeasureValue,TypeInterface
{   public IfcMoistureDiffusivityMeasure()
    {
    }
    public IfcMoistureDiffusivityMeasure(IfcMoistureDiffusivityMeasure value)
    {	    super(value);
    }
    public IfcMoistureDiffusivityMeasure(double value)
    {    super(value);
    }
    public IfcMoistureDiffusivityMeasure(Number value)
    {	    super(value);
    }
    public void setValue(Object value)
    {
        // The DOUBLE cast is the only check made here; other objects fail with ClassCastException.
        super.setValue(((DOUBLE)value));
    }
    public Object clone()
    {
        IfcMoistureDiffusivityMeasure copy=new IfcMoistureDiffusivityMeasure();
        copy.setValue(super.clone());
        return copy;
    }
    public String getClassName()
    {
        return "IfcMoistureDiffusivityMeasure";
    }
    public String getStepParameter(boolean embedded)
    {
        if(embedded)
        {
            // The bare value comes from the base with embedded forced to false, so the keyword is
            // never written twice.
            return "IFCMOISTUREDIFFUSIVITYMEASURE("+super.getStepParameter(false)+")";
        }
        return super.getStepParameter(false);
    }
}
