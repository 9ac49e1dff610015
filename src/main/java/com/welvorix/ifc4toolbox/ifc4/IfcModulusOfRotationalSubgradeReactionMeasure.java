/*
 * Holds a rotational subgrade reaction modulus as a DOUBLE, usable as a derived measure or through
 * its select interface, and printable as a bare or type-tagged STEP parameter.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcModulusOfRotationalSubgradeReactionMeasure extends DOUBLE implements IfcDerivedMeasureValue,IfcModulusOfRotationalSubgradeReactionSelect,TypeInterface
{   public IfcModulusOfRotationalSubgradeReactionMeasure()
    {
    }
    public IfcModulusOfRotationalSubgradeReactionMeasure(IfcModulusOfRotationalSubgradeReactionMeasure value)
    {	super(value);
    }
    public IfcModulusOfRotationalSubgradeReactionMeasure(double value)
    {  	super(value);
    }
    public IfcModulusOfRotationalSubgradeReactionMeasure(Number value)
    {  	super(value);
    }
    public void setValue(Object value)
    {
        // Only DOUBLE arguments are accepted; anything else fails the cast before the base class
        // sees it.
        super.setValue(((DOUBLE)value));
    }
    public Object clone()
    {
        IfcModulusOfRotationalSubgradeReactionMeasure copy=new IfcModulusOfRotationalSubgradeReactionMeasure();
        // The base clone result is passed through setValue, which casts it to DOUBLE, so the copy
        // comes back as this exact type with the same value.
        copy.setValue(super.clone());
        return copy;
    }
    public String getClassName()
    {
        return "IfcModulusOfRotationalSubgradeReactionMeasure";
    }
    public String getStepParameter(boolean embedded)
    {
        if(embedded)
        {
            // Only the embedded form carries the type keyword; the plain form is exactly the base
            // value text.
            return "IFCMODULUSOFROTATIONALSUBGRADEREACTIONMEASURE("+super.getStepParameter(false)+")";
        }
        return super.getStepParameter(false);
    }
}
