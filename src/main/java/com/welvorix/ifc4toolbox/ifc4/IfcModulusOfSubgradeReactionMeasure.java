/*
 * Holds a general subgrade reaction modulus as a DOUBLE, exposed as a derived measure and through
 * its own select interface, with STEP output either bare or wrapped in the type keyword.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcModulusOfSubgradeReactionMeasure extends DOUBLE implements IfcDerivedMeasureValue,IfcModulusOfSubgradeReactionSelect,TypeInterface
{   public IfcModulusOfSubgradeReactionMeasure()
    {
    }
    public IfcModulusOfSubgradeReactionMeasure(IfcModulusOfSubgradeReactionMeasure value)
    {	super(value);
    }
    public IfcModulusOfSubgradeReactionMeasure(double value)
    {    super(value);
    }
    public IfcModulusOfSubgradeReactionMeasure(Number value)
    {	    super(value);
    }
    public void setValue(Object value)
    {
        // Throws ClassCastException for a non-DOUBLE argument, so callers must unwrap other number
        // types first.
        super.setValue(((DOUBLE)value));
    }
    public Object clone()
    {
        // Built empty and then filled through setValue, so getClassName on the copy still reports
        // this type.
        IfcModulusOfSubgradeReactionMeasure copy=new IfcModulusOfSubgradeReactionMeasure();
        copy.setValue(super.clone());
        return copy;
    }
    public String getClassName()
    {
        return "IfcModulusOfSubgradeReactionMeasure";
    }
    public String getStepParameter(boolean embedded)
    {
        if(embedded)
        {
            // If the base renders V, the embedded result is
            // IFCMODULUSOFSUBGRADEREACTIONMEASURE(V); otherwise just V.
            return "IFCMODULUSOFSUBGRADEREACTIONMEASURE("+super.getStepParameter(false)+")";
        }
        return super.getStepParameter(false);
    }
}
