/*
 * Wraps a double value as a radioactivity measure, written plain or wrapped in its type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcRadioActivityMeasure
   extends DOUBLE

   implements IfcDerivedMeasureValue,
              TypeInterface
  {public IfcRadioActivityMeasure(){}
    public IfcRadioActivityMeasure(IfcRadioActivityMeasure value){super(value);}
    public IfcRadioActivityMeasure(double value){super(value);}
    public IfcRadioActivityMeasure(Number value){super(value);}
    /**
     * The argument must be a DOUBLE, or the cast throws ClassCastException.
     */
    public void setValue(Object value){super.setValue((DOUBLE)value);}
    public Object clone(){IfcRadioActivityMeasure object=new IfcRadioActivityMeasure();object.setValue(super.clone());return object;}
  public String getClassName(){return ("IfcRadioActivityMeasure");}
  /**
   * Embedded example: the plain parameter p becomes "IFCRADIOACTIVITYMEASURE(" + p + ")";
   * otherwise p is written as is.
   */
  public String getStepParameter(boolean embedded){if(embedded)return("IFCRADIOACTIVITYMEASURE("+super.getStepParameter(false)+")");else return(super.getStepParameter(false));}}
