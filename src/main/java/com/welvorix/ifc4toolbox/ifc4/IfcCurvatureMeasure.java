/*
 * Holds a curvature measure as a DOUBLE subtype. Value storage and formatting come from DOUBLE,
 * and this class adds only the typed constructors, the cast in setValue and the type-named output.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;

public class IfcCurvatureMeasure extends com.welvorix.step.core.DOUBLE  implements IfcDerivedMeasureValue , com.welvorix.step.core.TypeInterface
        {
    public IfcCurvatureMeasure()
        {
        super();
        }
    public IfcCurvatureMeasure(IfcCurvatureMeasure parameter)
        {
        super (parameter);
        }
    public IfcCurvatureMeasure(double parameter)
        {
        super (parameter);
        }
    public IfcCurvatureMeasure(Number parameter)
        {
        super (parameter);
        }
    public void setValue(Object value)
        {
        // A value that is not a DOUBLE fails this cast with ClassCastException.
        super.setValue((DOUBLE) value);
        }
    @Override
    public Object clone()
        {
        IfcCurvatureMeasure result = new IfcCurvatureMeasure();
        // The result of super.clone() is passed to setValue(Object), which casts it to DOUBLE.
        result.setValue (super.clone());
        return result;
        }
    public String getClassName () {return "IfcCurvatureMeasure";}
    @Override
    public String getStepParameter(boolean typeObject ) 
        {
        // true wraps the plain DOUBLE text as IFCCURVATUREMEASURE(...), and false returns the
        // plain text unchanged.
        if (typeObject)
            {
            return "IFCCURVATUREMEASURE" + "(" + super.getStepParameter(false) + ")";
            }
        else
            {
            return super.getStepParameter(false);
            }
        }
        }
