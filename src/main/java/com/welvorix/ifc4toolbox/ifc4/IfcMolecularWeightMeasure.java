/*
 * Keeps a molecular weight as a DOUBLE usable as a derived measure, with STEP output that adds the
 * type keyword only for embedded use.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcMolecularWeightMeasure extends DOUBLE implements IfcDerivedMeasureValue,TypeInterface
{   public IfcMolecularWeightMeasure()
    {
    }
    public IfcMolecularWeightMeasure(IfcMolecularWeightMeasure value)
    {	    super(value);
    }
    public IfcMolecularWeightMeasure(double value)
    {    super(value);
    }
    public IfcMolecularWeightMeasure(Number value)
    {	    super(value);
    }
    public void setValue(Object value)
    {
        // A non-DOUBLE argument fails the cast here rather than in the base setter.
        super.setValue(((DOUBLE)value));
    }
    public Object clone()
    {
        IfcMolecularWeightMeasure copy=new IfcMolecularWeightMeasure();
        // The value copied by the base clone is cast to DOUBLE inside setValue, giving a new
        // instance of this class.
        copy.setValue(super.clone());
        return copy;
    }
    public String getClassName()
    {
        return "IfcMolecularWeightMeasure";
    }
    public String getStepParameter(boolean embedded)
    {
        if(embedded)
        {
            // Embedded output wraps the base text: V becomes IFCMOLECULARWEIGHTMEASURE(V).
            return "IFCMOLECULARWEIGHTMEASURE("+super.getStepParameter(false)+")";
        }
        return super.getStepParameter(false);
    }
}
