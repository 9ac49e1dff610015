/*
 * Wraps one IfcCurtainWallTypeEnum_internal constant as a STEP enumeration value. It can be set
 * from a constant, from the constant's exact name, or from an Object cast to the constant type.
 * The value is written only inline through getStepParameter, never as a line of its own, so
 * getStepLine yields null.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;

public class IfcCurtainWallTypeEnum extends ENUM implements com.welvorix.step.core.RootInterface,  com.welvorix.step.core.TypeInterface
       {
    public enum IfcCurtainWallTypeEnum_internal
        {
        USERDEFINED,
	NOTDEFINED
        }   
    
    public IfcCurtainWallTypeEnum_internal value;
    public IfcCurtainWallTypeEnum ()
        {
        super();
        }
    public IfcCurtainWallTypeEnum_internal getValue()
        {
        return value;
        }
    public IfcCurtainWallTypeEnum ( IfcCurtainWallTypeEnum_internal  value)
        {
        super();
        this.value = value;
        }
    public IfcCurtainWallTypeEnum ( String value)
        {
        super();
        // valueOf is case-sensitive and throws IllegalArgumentException for any name other than
        // USERDEFINED or NOTDEFINED.
        this. setValue( value );
        }
    public void setValue(Object value)
        {
         this.value = (IfcCurtainWallTypeEnum_internal)value;
        }
    public void setValue(String value)
        {
         this.value = IfcCurtainWallTypeEnum_internal.valueOf(value);
        }
 
  @Override
 public Object clone()
    {
    IfcCurtainWallTypeEnum result = new IfcCurtainWallTypeEnum ();
    // value has the enum type, not String, so this call resolves to setValue(Object), and the copy
    // holds the same enum constant.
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
    // Unlike getStepParameter, an unset value gives the text "null" here instead of failing.
    if (value == null) return "null";
    return value.toString();
    }
    
  public String getClassName () {return "IfcCurtainWallTypeEnum";}
    
  @Override
  public String getStepParameter(boolean typeObject ) 
    {
    // value must be set first. With NOTDEFINED, true gives IFCCURTAINWALLTYPEENUM(.NOTDEFINED.)
    // and false gives .NOTDEFINED.
    if (typeObject)
      {
      return "IFCCURTAINWALLTYPEENUM" + "(" + "." + value.toString() + "." + ")";
      }
    else
      {
      return "." + value.toString() + ".";
      }
    }
    
}
