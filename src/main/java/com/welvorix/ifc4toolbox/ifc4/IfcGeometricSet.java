package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * A set of geometric items.
 */
public class IfcGeometricSet extends IfcGeometricRepresentationItem implements ClassInterface
{
  /**
   * One entry, matching index 0 in initialize(ArrayList) and the single class in getNonInverseAttributeClasses().
   */
  private static final String[] typeNames = { "SET<IfcGeometricSetSelect>" };

  private ArrayList<CloneableObject> attributes = null;
  private HashSet<ObjectChangeListener> listeners = null;

  protected int stepLineNumber;

  /**
   * Geometric items from which the set is built.
   */
  protected SET<IfcGeometricSetSelect> Elements;

  /**
   * Default public constructor.
   */
  public IfcGeometricSet()
  {
  }

  /**
   * Creates the set from its elements.
   * 
   * @param _Elements Geometric items from which the set is built.
   */
  public IfcGeometricSet(SET<IfcGeometricSetSelect> _Elements)
  {
    // The given SET object itself is stored, so later changes to it by the caller show up here.
    this.Elements = _Elements;
  }

  /**
   * Sets the attributes of the IfcGeometricSet.
   * 
   * @param _Elements Geometric items from which the set is built.
   */
  public void setParameters(SET<IfcGeometricSetSelect> _Elements)
  {
    this.Elements = _Elements;
  }

  void initialize(ArrayList<CloneableObject> _attributes)
  {
    // Unchecked cast. Only a ClassCastException on a later access of an element would reveal a
    // wrong element type.
    this.Elements = (SET<IfcGeometricSetSelect>)_attributes.get(0);
  }

  void destruct()
  {
    super.destruct();
    listeners = null;
  }

  String[] getNonInverseAttributeTypes()
  {
    return typeNames;
  }

  Class<?>[] getNonInverseAttributeClasses()
  {
    return new Class[] { SET.class };
  }

  /**
   * Always empty, so Elements is never written as "*".
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    HashSet<String> hs = null;

    hs = new HashSet<String>();

    return hs;
  }

  public String getStepLine()
  {
    String sl = null;

    // Example: with Elements null and stepLineNumber 7, the result is "#7= IFCGEOMETRICSET($);".
    sl = "#" + stepLineNumber + "= ";
    sl = sl.concat("IFCGEOMETRICSET(");

    if (getRedefinedDerivedAttributeTypes().contains("Elements"))
    {
      sl = sl.concat("*);");
    }
    else if (Elements != null)
    {
      sl = sl.concat(((RootInterface)Elements).getStepParameter(IfcGeometricSetSelect.class.isInterface()) + ");");

    }
    else
    {
      sl = sl.concat("$);");
    }
    return sl;
  }

  public String getStepParameter(boolean _embedded)
  {
    return "#" + stepLineNumber;
  }

  public int getStepLineNumber()
  {
    return stepLineNumber;
  }

  void setStepLineNumber(int stepLineNumber)
  {
    this.stepLineNumber = stepLineNumber;
  }

  /**
   * Geometric items from which the set is built.
   */
  public void setElements(SET<IfcGeometricSetSelect> _Elements)
  {
    this.Elements = _Elements;
    fireChangeEvent();
  }

  /**
   * Geometric items from which the set is built.
   */
  public SET<IfcGeometricSetSelect> getElements()
  {
    if (Elements != null)
    {
      // Returns a new SET built from Elements, never the field itself.
      return new SET<IfcGeometricSetSelect>(Elements);
    }
    return null;
  }

  /**
   * Geometric items from which the set is built.
   */
  public void addElements(IfcGeometricSetSelect _Elements)
  {
    if (Elements == null)
    {
      // Created on first add.
      Elements = new SET<IfcGeometricSetSelect>();
    }
    Elements.add(_Elements);
    fireChangeEvent();
  }

  /**
   * Geometric items from which the set is built.
   */
  public void addAllElements(Collection<IfcGeometricSetSelect> _l)
  {
    if (Elements == null)
    {
      Elements = new SET<IfcGeometricSetSelect>();
    }
    Elements.addAll(_l);
    // Fires even when _l is empty.
    fireChangeEvent();
  }

  /**
   * Geometric items from which the set is built.
   */
  public void clearElements()
  {
    // With Elements null there is nothing to clear and no event is fired. The same holds for both
    // remove methods.
    if (Elements != null)
    {
      Elements.clear();
      fireChangeEvent();
    }
  }

  /**
   * Geometric items from which the set is built.
   */
  public void removeElements(IfcGeometricSetSelect _Elements)
  {
    if (Elements != null)
    {
      Elements.remove(_Elements);
      fireChangeEvent();
    }
  }

  /**
   * Geometric items from which the set is built.
   */
  public void removeAllElements(Collection<IfcGeometricSetSelect> _l)
  {
    if (Elements != null)
    {
      Elements.removeAll(_l);
      fireChangeEvent();
    }
  }

  AttributeCheckReport checkDemandedAttributes()
  {
    AttributeCheckReport att = null;

    att = new AttributeCheckReport();
    // Only null fails the check. An empty set passes.
    att.addDemandedAttribute("Elements", Elements != null);
    return att;
  }

  void setStepParameter(ArrayList<CloneableObject> _attributes)
  {
    this.attributes = _attributes;
  }

  ArrayList<CloneableObject> getStepParameter()
  {
    return attributes;
  }

  public void addObjectChangeListener(ObjectChangeListener l)
  {
    if (listeners == null)
    {
      listeners = new HashSet<ObjectChangeListener>(1, 1);
    }
    listeners.add(l);
  }

  public void removeObjectChangeListener(ObjectChangeListener l)
  {
    if (listeners == null)
    {
      return;
    }
    listeners.remove(l);

    if (listeners.size() == 0)
    {
      listeners = null;
    }
  }

  public void removeAllObjectChangeListeners()
  {
    listeners = null;
  }

  protected void fireChangeEvent()
  {
    if (listeners == null)
    {
      return;
    }
    Iterator<ObjectChangeListener> iter = listeners.iterator();
    while (iter.hasNext())
    {
      ObjectChangeListener l = null;

      l = iter.next();
      l.ifcModelObjectChange(this);
    }
  }

  public Object clone()
  {
    IfcGeometricSet s = new IfcGeometricSet();
    if (Elements != null)
    {
      s.setElements((SET<IfcGeometricSetSelect>)Elements.clone());
    }
    return s;
  }

  public Object shallowCopy()
  {
    IfcGeometricSet s = new IfcGeometricSet();
    if (Elements != null)
    {
      // The SET instance is shared, so adding to or removing from one object's Elements changes
      // the other.
      s.setElements(Elements);
    }
    return s;
  }

  public String toString()
  {
    return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
  }

  public String getClassName()
  {
    return "IfcGeometricSet";
  }
}
