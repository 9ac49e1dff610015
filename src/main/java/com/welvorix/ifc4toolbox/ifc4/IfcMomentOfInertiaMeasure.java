/*
 * Stores a moment of inertia as a DOUBLE that acts as a derived measure and prints as a STEP
 * parameter, bare or wrapped in its type keyword.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcMomentOfInertiaMeasure extends DOUBLE implements IfcDerivedMeasureValue,TypeInterface
{   public IfcMomentOfInertiaMeasure()
    {
    }
    public IfcMomentOfInertiaMeasure(IfcMomentOfInertiaMeasure value)
    {	    super(value);
    }
    public IfcMomentOfInertiaMeasure(double value)
    {    super(value);
    }
    public IfcMomentOfInertiaMeasure(Number value)
    {	    super(value);
    }
    public void setValue(Object value)
    {
        // Callers must pass a DOUBLE; any other type throws ClassCastException at this cast.
        super.setValue(((DOUBLE)value));
    }
    public Object clone()
    {
        IfcMomentOfInertiaMeasure copy=new IfcMomentOfInertiaMeasure();
        // Copying through setValue keeps the clone's runtime type and class name equal to this
        // one.
        copy.setValue(super.clone());
        return copy;
    }
    public String getClassName()
    {
        return "IfcMomentOfInertiaMeasure";
    }
    public String getStepParameter(boolean embedded)
    {
        if(embedded)
        {
            // The inner call passes false so the base adds no wrapper of its own, leaving one
            // keyword around the bare value.
            return "IFCMOMENTOFINERTIAMEASURE("+super.getStepParameter(false)+")";
        }
        return super.getStepParameter(false);
    }
}
