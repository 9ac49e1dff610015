/*
 * Wraps a STRING value as the IFC globally unique identifier type. clone builds a new instance
 * from the STRING clone, and setValue accepts only STRING values through a cast. When embedded,
 * getStepParameter adds the type name around the plain string parameter.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.STRING;
import com.welvorix.step.core.TypeInterface;

/**
 * Globally unique identifier of an object instance, held as a string.
 */
public class IfcGloballyUniqueId extends STRING implements TypeInterface
{
  public IfcGloballyUniqueId()
  {
  }

  public IfcGloballyUniqueId(IfcGloballyUniqueId s)
  {
    super(s);
  }

  public IfcGloballyUniqueId(String value)
  {
    super(value);
  }

  public IfcGloballyUniqueId(String value, boolean forceString)
  {
    super(value, forceString);
  }

  public void setValue(Object _value)
  {
    // A value that is not a STRING makes this cast throw ClassCastException.
    super.setValue((STRING)_value);
  }

  public Object clone()
  {
    IfcGloballyUniqueId guid = new IfcGloballyUniqueId();
    guid.setValue(super.clone());
    return guid;
  }

  public String getClassName()
  {
    return "IfcGloballyUniqueId";
  }

  public String getStepParameter(boolean _embedded)
  {
    // In the embedded case the string is wrapped, for example IFCGLOBALLYUNIQUEID(s); otherwise
    // the plain STRING parameter s is returned.
    if (_embedded)
    {
      return "IFCGLOBALLYUNIQUEID(" + super.getStepParameter(false) + ")";
    }
    else
    {
      return super.getStepParameter(false);
    }
  }
}
