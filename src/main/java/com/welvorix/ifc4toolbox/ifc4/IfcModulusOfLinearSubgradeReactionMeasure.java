/*
 * Wraps a DOUBLE so the number carries its own IFC type name, fits wherever the derived-measure or
 * translational subgrade reaction select interfaces are expected, and can write itself as a STEP
 * parameter.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcModulusOfLinearSubgradeReactionMeasure extends DOUBLE implements IfcDerivedMeasureValue,IfcModulusOfTranslationalSubgradeReactionSelect,TypeInterface
{   public IfcModulusOfLinearSubgradeReactionMeasure()
    {
    }
    public IfcModulusOfLinearSubgradeReactionMeasure(IfcModulusOfLinearSubgradeReactionMeasure value)
    {
    	super(value);
    }
    public IfcModulusOfLinearSubgradeReactionMeasure(double value)
    {
    	super(value);
    }
    public IfcModulusOfLinearSubgradeReactionMeasure(Number value)
    {
        super(value);
    }
    public void setValue(Object value)
    {
        // The cast rejects any argument that is not a DOUBLE with a ClassCastException; a null
        // passes the cast and goes on to the base setter.
        super.setValue(((DOUBLE)value));
    }
    public Object clone()
    {
        IfcModulusOfLinearSubgradeReactionMeasure copy=new IfcModulusOfLinearSubgradeReactionMeasure();
        copy.setValue(super.clone());
        return copy;
    }
    public String getClassName()
    {
        return "IfcModulusOfLinearSubgradeReactionMeasure";
    }
    public String getStepParameter(boolean embedded)
    {
        if(embedded)
        {
            // Embedded form wraps the bare value: if the base renders V, this returns
            // IFCMODULUSOFLINEARSUBGRADEREACTIONMEASURE(V).
            return "IFCMODULUSOFLINEARSUBGRADEREACTIONMEASURE("+super.getStepParameter(false)+")";
        }
        return super.getStepParameter(false);
    }
}
