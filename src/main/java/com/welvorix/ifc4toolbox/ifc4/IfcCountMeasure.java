package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.NUMBER;
import com.welvorix.step.core.TypeInterface;

/**
 * A NUMBER-based measure. It is written either bare or wrapped with its type name, depending on
 * how the referring attribute is declared.
 */
public class IfcCountMeasure extends NUMBER implements IfcMeasureValue, TypeInterface
{
    /**
     * Simple constructor.
     */
    public IfcCountMeasure()
    {
      super();
    }

    public IfcCountMeasure(IfcCountMeasure source)
    {
        super(source);
    }
    
    /**
     * Constructor for the int wrapper class.
     * 
     * @param value The int value.
     */
    public IfcCountMeasure(int value)
    {
        super(value);
    }
    
    /**
     * Constructor for the double wrapper class.
     * 
     * @param value The double value.
     */
    public IfcCountMeasure(double value)
    {
        super(value);
    }
    
    /**
     * Constructor for the generic number wrapper class.
     * 
     * @param value The number value.
     */
    public IfcCountMeasure(Number value)
    {
        super(value);
    }

    /**
     * Sets the defined type value for this instance.
     * 
     * @param value The number value.
     */
    public void setValue(Object value)
    {
        // Anything that is not a NUMBER, such as a plain Integer, throws ClassCastException here.
        super.setValue((NUMBER) value);
    }
    
    @Override
    public Object clone()
    {
        IfcCountMeasure newInstance = new IfcCountMeasure();
        // setValue casts to NUMBER, so this relies on super.clone() returning a NUMBER.
        newInstance.setValue(super.clone());
        return newInstance;
    }


    public String getClassName()
    {
        return "IfcCountMeasure";
    }
    
    @Override
    public String getStepParameter(boolean spfType)
    {
        // For a value written as 5: true gives "IFCCOUNTMEASURE(5)" and false gives "5".
        if (spfType)
            return "IFCCOUNTMEASURE(" + super.getStepParameter(false) + ")";
        else
            return super.getStepParameter(false);
    }
}
