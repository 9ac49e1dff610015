/*
 * Abstract IFC placement base with no explicit attributes of its own: initialize ignores its list,
 * both attribute arrays are empty, and checkDemandedAttributes reports nothing. It keeps the
 * inverse sets of products and local placements that refer to it. It also has the same lazily
 * created listener set and STEP line numbering as the other entity classes. getStepLine returns
 * only the opening "#n= IFCOBJECTPLACEMENT(" text.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The IFC-class IfcObjectPlacement
 *
 */

public abstract class IfcObjectPlacement extends InternalAccessClass implements ClassInterface 
{	
  /**
   * Empty because this level declares no explicit attributes, so there is no position to map.
   */
  private static final String[] ATTRIBUTE_TYPE_NAMES = {  };

  private ArrayList<CloneableObject> attributes = null;
  private HashSet<ObjectChangeListener> changeListeners = null;
  protected int stepLineNumber;
  /**
   * Null until set; getPlacesObject_Inverse then returns null instead of an empty set.
   */
  protected SET<IfcProduct> PlacesObject_Inverse;
  protected SET<IfcLocalPlacement> ReferencedByPlacements_Inverse;   

  /**
   * Accepts any list, including an empty one, because there are no attributes to read.
   */
  void initialize(ArrayList<CloneableObject> attr)
  {
  }

  /**
   * Drops the listeners and both inverse sets; the stored attributes list is left as it is.
   */
  @Override void destruct()
  {
    this.changeListeners = null;
    this.PlacesObject_Inverse = null;
    this.ReferencedByPlacements_Inverse = null;
  }
	
  String[] getNonInverseAttributeTypes()
  {
    return ATTRIBUTE_TYPE_NAMES;
  }

  Class<?>[] getNonInverseAttributeClasses()
  {
    Class<?>[] res = { };
    return res;
  }

  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    return new HashSet<String>();
  }

  /**
   * Example: with line number 7, the result is "#7= IFCOBJECTPLACEMENT(".
   */
  public String getStepLine()
  {
    String r = "#" + stepLineNumber + "= " + "IFCOBJECTPLACEMENT(";
    return r;
  }

  /**
   * Another entity refers to this placement as "#" plus its line number; the flag is ignored.
   */
  public String getStepParameter(boolean typeIsSpecified)
  {
    return "#" + stepLineNumber;
  }

  public int getStepLineNumber()
  {
    return stepLineNumber;
  }

  void setStepLineNumber(int lineNumber)
  {
    stepLineNumber = lineNumber;
  }

  public SET<IfcProduct> getPlacesObject_Inverse()
  {
    return (PlacesObject_Inverse != null) ? new SET<IfcProduct>(PlacesObject_Inverse) : null;
  }

  public SET<IfcLocalPlacement> getReferencedByPlacements_Inverse()
  {
    return (ReferencedByPlacements_Inverse != null) ? new SET<IfcLocalPlacement>(ReferencedByPlacements_Inverse) : null;
  }

  /**
   * Returns an empty report, since no attribute is demanded here.
   */
  AttributeCheckReport checkDemandedAttributes()
  {
    AttributeCheckReport checkReport = new AttributeCheckReport();
    return checkReport;
  }

  void setStepParameter(ArrayList<CloneableObject> attr)
  {
    this.attributes = attr;
  }

  ArrayList<CloneableObject> getStepParameter()
  {
    return this.attributes;
  }

  public void addObjectChangeListener(ObjectChangeListener listener)
  {
    // Created with room for one listener; the set is null again once the last listener is removed.
    if (this.changeListeners == null)
      this.changeListeners = new HashSet<ObjectChangeListener>(1, (float)1.0);
    this.changeListeners.add(listener);
  }

  public void removeObjectChangeListener(ObjectChangeListener listener)
  {
    // remove listener from listeners collection
    if (this.changeListeners == null)
      return;
    this.changeListeners.remove(listener);
    // Resetting to null keeps the null check in fireChangeEvent as the only test for "no
    // listeners".
    if (this.changeListeners.size() == 0)
    this.changeListeners = null;
  }

  public void removeAllObjectChangeListeners()
  {
    this.changeListeners = null;
  }

  protected void fireChangeEvent()
  {
    if (this.changeListeners == null)
      return;

    // Iteration follows HashSet order, and a callback that adds or removes a listener can cause
    // ConcurrentModificationException.
    for (ObjectChangeListener l: this.changeListeners)
      l.ifcModelObjectChange(this);
  }

  public abstract Object clone();

  public abstract Object shallowCopy();

  /**
   * For example "#7 " followed by the runtime class's simple name.
   */
  public String toString()
  {
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }

  public String getClassName()
  {
    return "IfcObjectPlacement";
  }
	
}
