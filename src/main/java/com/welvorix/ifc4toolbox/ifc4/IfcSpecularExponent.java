/*
 * Gives a double value the STEP type name IfcSpecularExponent, one of the choices of
 * IfcSpecularHighlightSelect. Storage and number formatting come from DOUBLE, and this class adds
 * the cast setter, a clone of the same type and the embedded wrapper.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcSpecularExponent extends DOUBLE implements IfcSpecularHighlightSelect, TypeInterface
{
    public IfcSpecularExponent() {}
    
    public IfcSpecularExponent(IfcSpecularExponent value)
    {
        super(value);
    }
    
    public IfcSpecularExponent(double value)
    {
        super(value);
    }

    public IfcSpecularExponent(Number value)
    {
        super(value);
    }

    public void setValue(Object value)
    {
        // The cast accepts only a DOUBLE; any other object throws ClassCastException.
        super.setValue((DOUBLE)value);
    }

    public Object clone()
    {
        IfcSpecularExponent clone= new IfcSpecularExponent();
        clone.setValue(super.clone());
        return clone;
    }

    public String getClassName()
    {
        return "IfcSpecularExponent";
    }

    public String getStepParameter(boolean embedded)
    {
        // When embedded, the plain DOUBLE text t is written as "IFCSPECULAREXPONENT(t)", which
        // names the chosen type.
        if(embedded)
            return "IFCSPECULAREXPONENT(" + super.getStepParameter(false) + ")";
        return super.getStepParameter(false);
    }
}
