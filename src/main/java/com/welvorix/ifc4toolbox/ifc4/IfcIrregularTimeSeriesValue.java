/*
 * Holds one IFC irregular time-series entry, a date-time stamp plus a list of IfcValue items, and
 * writes it as a STEP entity line. Values arrive through the constructors and setParameters, which
 * change fields without notifying anyone, or through initialize, which reads them by position from
 * a parsed attribute list. The per-attribute setters and list mutators instead notify registered
 * ObjectChangeListeners through fireChangeEvent. getStepLine writes both attributes under the
 * number given by setStepLineNumber, while getStepParameter yields only the "#n" reference that
 * other entities embed.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.LIST;

import java.util.Collection;
import java.util.HashSet;

public class IfcIrregularTimeSeriesValue extends InternalAccessClass implements com.welvorix.step.core.ClassInterface
{
  /**
   * Type names in the same order as the attributes that initialize reads and
   * getNonInverseAttributeClasses reports.
   */
  private static final String[] attributeNames =
  {
    "IfcDateTime", 
    "LIST<IfcValue>"
  };
  private java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributeList = null;
  private HashSet<com.welvorix.step.core.ObjectChangeListener> changeListeners = null;
  protected int stepLineNumber;
  protected IfcDateTime TimeStamp;
  protected LIST<IfcValue> ListValues;

  public IfcIrregularTimeSeriesValue() {}

  public IfcIrregularTimeSeriesValue(IfcDateTime TimeStamp, LIST<IfcValue> ListValues)
  {
    this.TimeStamp = TimeStamp;
    this.ListValues = ListValues;
  }

  public void setParameters(IfcDateTime TimeStamp, LIST<IfcValue> ListValues)
  {
    this.TimeStamp = TimeStamp;
    this.ListValues = ListValues;
  }

  /**
   * Index 0 must hold an IfcDateTime and index 1 a LIST, or the casts throw ClassCastException.
   */
  final void initialize(java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributes)
  {
    this.TimeStamp = ((IfcDateTime)attributes.get(0));
    this.ListValues = ((LIST<IfcValue>)attributes.get(1));
  }

  final void destruct()
  {
    this.changeListeners = null;
  }

  final String[] getNonInverseAttributeTypes()
  {
    return attributeNames;
  }

  final Class<?>[] getNonInverseAttributeClasses()
  {
    Class<?>[] o_cl = new Class[2];
    o_cl[0] = IfcDateTime.class;
    o_cl[1] = LIST.class;

    return o_cl;
  }

  /**
   * Empty here, so the "*" branches in getStepLine are taken only if a subclass overrides this.
   */
  protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    return new HashSet<String>();
  }

  /**
   * With stepLineNumber 12 and both attributes null, this yields "#12=
   * IFCIRREGULARTIMESERIESVALUE($,$);", where "$" marks an unset value.
   */
  public String getStepLine()
  {
    String step_line = "#" + this.stepLineNumber + "= ";

    step_line = step_line.concat("IFCIRREGULARTIMESERIESVALUE(");

    if (getRedefinedDerivedAttributeTypes().contains("TimeStamp"))
    {
      step_line = step_line.concat("*,");
    }
    else if (this.TimeStamp != null)
    {
      step_line = step_line.concat(this.TimeStamp.getStepParameter(IfcDateTime.class.isInterface()) + ",");
    }
    else
    {
      step_line = step_line.concat("$,");
    }

    if (getRedefinedDerivedAttributeTypes().contains("ListValues"))
    {
      step_line = step_line.concat("*);");
    }
    else if (this.ListValues != null)
    {
      step_line = step_line.concat(this.ListValues.getStepParameter(IfcValue.class.isInterface()) + ");");
    }
    else
    {
      step_line = step_line.concat("$);");
    }

    return step_line;
  }

  /**
   * Ignores the flag and returns only the reference, such as "#12", because the entity itself is
   * written by getStepLine.
   */
  public String getStepParameter(boolean typedParameter)
  {
    return "#" + this.stepLineNumber;
  }

  public int getStepLineNumber()
  {
    return this.stepLineNumber;
  }

  final void setStepLineNumber(int stepLineNumber)
  {
    this.stepLineNumber = stepLineNumber;
  }

  public void setTimeStamp(IfcDateTime TimeStamp)
  {
    this.TimeStamp = TimeStamp;
    fireChangeEvent();
  }

  public IfcDateTime getTimeStamp()
  {
    return this.TimeStamp;
  }

  public void setListValues(LIST<IfcValue> ListValues)
  {
    this.ListValues = ListValues;
    fireChangeEvent();
  }

  /**
   * Returns a new LIST built from the stored list instead of the field; the add, remove and clear
   * methods below are the ones that change the stored list and fire events.
   */
  public LIST<IfcValue> getListValues()
  {
    if (this.ListValues != null)
    {
      return new LIST(this.ListValues);
    }
    return null;
  }

  public void addListValues(IfcValue ListValues)
  {
    if (this.ListValues == null)
    {
      this.ListValues = new LIST();
    }
    this.ListValues.add(ListValues);
    fireChangeEvent();
  }

  public void addAllListValues(Collection<IfcValue> c_ListValues)
  {
    if (this.ListValues == null)
    {
      this.ListValues = new LIST();
    }
    this.ListValues.addAll(c_ListValues);
    fireChangeEvent();
  }

  /**
   * Does nothing and fires no event while the list is null.
   */
  public void clearListValues()
  {
    if (this.ListValues != null)
    {
      this.ListValues.clear();
      fireChangeEvent();
    }
  }

  /**
   * Fires an event even when the value was not in the list.
   */
  public void removeListValues(IfcValue ListValues)
  {
    if (this.ListValues != null)
    {
      this.ListValues.remove(ListValues);
      fireChangeEvent();
    }
  }

  public void removeAllListValues(Collection<IfcValue> c_ListValues)
  {
    if (this.ListValues != null)
    {
      this.ListValues.removeAll(c_ListValues);
      fireChangeEvent();
    }
  }

  /**
   * An empty list still counts as present, since only null is checked.
   */
  final AttributeCheckReport checkDemandedAttributes()
  {
    AttributeCheckReport check_report = new AttributeCheckReport();

    check_report.addDemandedAttribute("TimeStamp", this.TimeStamp != null);
    check_report.addDemandedAttribute("ListValues", this.ListValues != null);

    return check_report;
  }

  final void setStepParameter(java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributeList)
  {
    this.attributeList = attributeList;
  }

  final java.util.ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter()
  {
    return this.attributeList;
  }

  public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener c_listener)
  {
    if (this.changeListeners == null)
    {
      // Capacity 1 and load factor 1.0 keep the set small for the usual single listener; adding
      // the same listener twice has no effect.
      this.changeListeners = new HashSet<com.welvorix.step.core.ObjectChangeListener>(1, 1.0F);
    }
    this.changeListeners.add(c_listener);
  }

  public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener c_listener)
  {
    if (this.changeListeners == null)
    {
      return;
    }
    this.changeListeners.remove(c_listener);
    // Setting the set back to null keeps the early return in fireChangeEvent working and matches
    // the state before any listener was added.
    if (this.changeListeners.size() == 0)
    {
      this.changeListeners = null;
    }
  }

  public void removeAllObjectChangeListeners()
  {
    this.changeListeners = null;
  }

  protected void fireChangeEvent()
  {
    if (this.changeListeners == null)
    {
      return;
    }
    for (com.welvorix.step.core.ObjectChangeListener listener : this.changeListeners)
    {
      listener.ifcModelObjectChange(this);
    }
  }

  /**
   * Clones each attribute; the setters fire nothing because the new object has no listeners, and
   * its step line number stays 0.
   */
  public Object clone()
  {
    IfcIrregularTimeSeriesValue clone = new IfcIrregularTimeSeriesValue();

    if (this.TimeStamp != null)
    {
      clone.setTimeStamp((IfcDateTime)this.TimeStamp.clone());
    }
    if (this.ListValues != null)
    {
      clone.setListValues((LIST)this.ListValues.clone());
    }
    return clone;
  }

  /**
   * Unlike clone, the copy shares the same TimeStamp and LIST objects, so changing the list
   * through either object affects both.
   */
  public Object shallowCopy()
  {
    IfcIrregularTimeSeriesValue clone = new IfcIrregularTimeSeriesValue();

    if (this.TimeStamp != null)
    {
      clone.setTimeStamp(this.TimeStamp);
    }
    if (this.ListValues != null)
    {
      clone.setListValues(this.ListValues);
    }
    return clone;
  }

  public String toString()
  {
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }

  public String getClassName()
  {
    return "IfcIrregularTimeSeriesValue";
  }
}
