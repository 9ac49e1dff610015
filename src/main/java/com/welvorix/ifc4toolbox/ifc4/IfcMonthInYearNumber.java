/*
 * Wraps an INTEGER as a typed month number and writes it as a STEP parameter, adding the type
 * keyword only when embedded. No range check is made here.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.INTEGER;
import com.welvorix.step.core.TypeInterface;

public class IfcMonthInYearNumber extends INTEGER implements TypeInterface
{   public IfcMonthInYearNumber()
    {
    }
    public IfcMonthInYearNumber(IfcMonthInYearNumber value)
    {	    super(value);
    }
    public IfcMonthInYearNumber(int value)
    {  	    super(value);
    }
    public void setValue(Object value)
    {
        // The argument must be an INTEGER; anything else throws ClassCastException.
        super.setValue(((INTEGER)value));
    }
    public Object clone()
    {
        IfcMonthInYearNumber copy=new IfcMonthInYearNumber();
        copy.setValue(super.clone());
        return copy;
    }
    public String getClassName()
    {
        return "IfcMonthInYearNumber";
    }
    public String getStepParameter(boolean embedded)
    {
        if(embedded)
        {
            // If the base renders N, the embedded text is IFCMONTHINYEARNUMBER(N).
            return "IFCMONTHINYEARNUMBER("+super.getStepParameter(false)+")";
        }
        return super.getStepParameter(false);
    }
}
