/*
 * Wraps one IfcCurveInterpolationEnum_internal constant as a STEP enumeration value chosen from
 * four constants. It can be set directly, by exact constant name, or from an Object cast to the
 * constant type. Output goes only through getStepParameter as inline text, so getStepLine yields
 * null.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;

public class IfcCurveInterpolationEnum extends ENUM implements com.welvorix.step.core.RootInterface,  com.welvorix.step.core.TypeInterface
       {
    public enum IfcCurveInterpolationEnum_internal
        {
        LINEAR,
	LOG_LINEAR,
	LOG_LOG,
	NOTDEFINED
        }   
    
    public IfcCurveInterpolationEnum_internal value;
    public IfcCurveInterpolationEnum ()
        {
        super();
        }
    public IfcCurveInterpolationEnum_internal getValue()
        {
        return value;
        }
    public IfcCurveInterpolationEnum ( IfcCurveInterpolationEnum_internal  value)
        {
        super();
        this.value = value;
        }
    public IfcCurveInterpolationEnum ( String value)
        {
        super();
        this. setValue( value );
        }
    public void setValue(Object value)
        {
         this.value = (IfcCurveInterpolationEnum_internal)value;
        }
    public void setValue(String value)
        {
         // valueOf needs the exact, case-sensitive name, such as LOG_LINEAR, and throws
         // IllegalArgumentException for any other text.
         this.value = IfcCurveInterpolationEnum_internal.valueOf(value);
        }
 
  @Override
 public Object clone()
    {
    IfcCurveInterpolationEnum result = new IfcCurveInterpolationEnum ();
    // This resolves to setValue(Object) because value is not a String, so the copy holds the same
    // constant.
    result.setValue (value );
    return result;
    }
 
  public String getStepLine () 
    {
    return null;
    }
    
  @Override   
  public String toString()
    {
    // Unlike getStepParameter, an unset value gives the text "null" here.
    if (value == null) return "null";
    return value.toString();
    }
    
  public String getClassName () {return "IfcCurveInterpolationEnum";}
    
  @Override
  public String getStepParameter(boolean typeObject ) 
    {
    if (typeObject)
      {
      // value must be set first. With LOG_LOG, true gives IFCCURVEINTERPOLATIONENUM(.LOG_LOG.) and
      // false gives .LOG_LOG.
      return "IFCCURVEINTERPOLATIONENUM" + "(" + "." + value.toString() + "." + ")";
      }
    else
      {
      return "." + value.toString() + ".";
      }
    }
    
}
