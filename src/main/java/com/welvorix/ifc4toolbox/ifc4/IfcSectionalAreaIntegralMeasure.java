/*
 * Holds a numeric measure on top of DOUBLE. getStepParameter takes the parent's untyped text and,
 * when typed is true, wraps it in the type name. clone copies the value through the parent's clone
 * and this class's setValue.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcSectionalAreaIntegralMeasure extends DOUBLE
                                             implements IfcDerivedMeasureValue, TypeInterface {

  public IfcSectionalAreaIntegralMeasure()
  { }

  public IfcSectionalAreaIntegralMeasure(IfcSectionalAreaIntegralMeasure v)
  {
    super(v);
  }
  
  public IfcSectionalAreaIntegralMeasure(double v)
  {
    super(v);
  }
  
  public IfcSectionalAreaIntegralMeasure(Number v)
  {
    super(v);
  }

 public void setValue(Object v)
  {
    super.setValue((DOUBLE)v);
  }

  public Object clone()
  {
    IfcSectionalAreaIntegralMeasure ret = new IfcSectionalAreaIntegralMeasure();
    // The parent's clone result goes through setValue(Object), which casts it to DOUBLE before
    // passing it to the parent's setter.
    ret.setValue(super.clone());
    return (Object)ret;
  }

  public String getClassName()
  {
    return "IfcSectionalAreaIntegralMeasure";
  }

  public String getStepParameter(boolean typed)
  { 
    if (typed)
    {
      // If the parent writes "2.5", the typed result is IFCSECTIONALAREAINTEGRALMEASURE(2.5).
      return "IFCSECTIONALAREAINTEGRALMEASURE(".concat(super.getStepParameter(false)).concat(")");
    }
    else
    {
      return super.getStepParameter(false);
    }
  }

}
