/*
 * Wraps one of six event trigger kinds and writes it as a STEP enumeration value, bare as
 * .EVENTRULE. or, when embedded, inside IFCEVENTTRIGGERTYPEENUM(...).
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcEventTriggerTypeEnum extends ENUM implements RootInterface, TypeInterface
{

  public static enum IfcEventTriggerTypeEnum_internal
  {EVENTRULE, EVENTMESSAGE, EVENTTIME, EVENTCOMPLEX, USERDEFINED, NOTDEFINED
  }
  public IfcEventTriggerTypeEnum_internal value;
  public IfcEventTriggerTypeEnum() {}
  public IfcEventTriggerTypeEnum( IfcEventTriggerTypeEnum_internal value )
  {
    this.value = value;
  }
  public IfcEventTriggerTypeEnum( String stringValue )
  {
    setValue( stringValue );
  }
  public IfcEventTriggerTypeEnum_internal getValue()
  {
    return value;
  }
  public void setValue( Object value )
  {
    // The cast throws ClassCastException unless the argument is an
    // IfcEventTriggerTypeEnum_internal or null.
    this.value = (IfcEventTriggerTypeEnum_internal) value;
  }
  public void setValue( String stringValue )
  {
    // valueOf is case-sensitive; it throws IllegalArgumentException for an unknown name and
    // NullPointerException for null.
    value = IfcEventTriggerTypeEnum_internal.valueOf( stringValue );
  }
  // create new object
  @Override
  public Object clone()
  {
    IfcEventTriggerTypeEnum object;
    object = new IfcEventTriggerTypeEnum();
    // The constant is shared rather than copied, which is enough because enum constants are
    // immutable.
    object.setValue( value );
    return object;
  }
  // get step line
  public String getStepLine() {return null;}
  // to string
  @Override
  public String toString()
  {
    if( value==null ) {return "null";}
    return value.toString();
  }
  public String getClassName() {return "IfcEventTriggerTypeEnum";}
  // get step parameter
  @Override
  public String getStepParameter( boolean embedded )
  {
    String stepParameter;
    // A value must be set here: a null one throws NullPointerException, whereas toString returns
    // "null".
    if( embedded ) {stepParameter = "IFCEVENTTRIGGERTYPEENUM(."+value.toString()+".)";}
    else {stepParameter = "."+value.toString()+".";}
    return stepParameter;
  }
}
