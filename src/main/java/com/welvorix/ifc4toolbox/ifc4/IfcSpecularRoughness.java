/*
 * Gives a double value the STEP type name IfcSpecularRoughness, the second choice of
 * IfcSpecularHighlightSelect besides IfcSpecularExponent. DOUBLE stores and formats the number,
 * and this class supplies the cast setter, a clone of the same type and the embedded wrapper.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcSpecularRoughness extends DOUBLE implements IfcSpecularHighlightSelect, TypeInterface
{
    public IfcSpecularRoughness() {}
    
    public IfcSpecularRoughness(IfcSpecularRoughness value)
    {
        super(value);
    }
    
    public IfcSpecularRoughness(double value)
    {
        super(value);
    }

    public IfcSpecularRoughness(Number value)
    {
        super(value);
    }

    public void setValue(Object value)
    {
        // Throws ClassCastException unless the argument is a DOUBLE.
        super.setValue((DOUBLE)value);
    }

    public Object clone()
    {
        IfcSpecularRoughness clone= new IfcSpecularRoughness();
        clone.setValue(super.clone());
        return clone;
    }

    public String getClassName()
    {
        return "IfcSpecularRoughness";
    }

    public String getStepParameter(boolean embedded)
    {
        // When embedded, the plain DOUBLE text t is written as "IFCSPECULARROUGHNESS(t)", which
        // tells this choice apart from an exponent holding the same number.
        if(embedded)
            return "IFCSPECULARROUGHNESS(" + super.getStepParameter(false) + ")";
        return super.getStepParameter(false);
    }
}
