/*
 * Represents an IFC element quantity set: the four root attributes, a measurement-method label and
 * a set of physical quantities. These are filled by the constructor, setParameters or the
 * positional initialize, and getStepLine writes them out as one STEP data line. The
 * MethodOfMeasurement and Quantities mutators notify registered listeners through fireChangeEvent,
 * while constructors, setParameters and initialize assign silently. clone copies each attribute
 * through its own clone, whereas shallowCopy shares the same attribute objects.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class IfcElementQuantity
  extends IfcQuantitySet
  implements ClassInterface
{
  /**
   * Holds type names in the index order used by initialize and getNonInverseAttributeClasses. Keep all
   * three aligned.
   */
  private static final String[] ATTRIBUTE_NAMES =
    { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "SET<IfcPhysicalQuantity>" };
  /**
   * Written after "#" by getStepLine and getStepParameter; it stays 0 until setStepLineNumber
   * runs, and copies made by clone or shallowCopy start again at 0.
   */
  protected int stepLineNumber;
  protected IfcLabel MethodOfMeasurement;
  protected SET<IfcPhysicalQuantity> Quantities;
  /**
   * Holds the list stored by setStepParameter and returned as is by getStepParameter(); clone and
   * shallowCopy do not carry it over.
   */
  private ArrayList<CloneableObject> attributeList = null;
  /**
   * Null when no listener is registered; removeObjectChangeListener sets it back to null once the
   * last listener is removed.
   */
  private HashSet<ObjectChangeListener> listeners = null;
  
  public IfcElementQuantity() {}
  
  public IfcElementQuantity(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel MethodOfMeasurement, SET<IfcPhysicalQuantity> Quantities)
  {
    this.GlobalId = GlobalId;
    this.OwnerHistory = OwnerHistory;
    this.Name = Name;
    this.Description = Description;
    this.MethodOfMeasurement = MethodOfMeasurement;
    this.Quantities = Quantities;
  }
  
  /**
   * Replaces all six attributes at once without firing a change event, unlike
   * setMethodOfMeasurement and setQuantities.
   */
  public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel MethodOfMeasurement, SET<IfcPhysicalQuantity> Quantities)
  {
    this.GlobalId = GlobalId;
    this.OwnerHistory = OwnerHistory;
    this.Name = Name;
    this.Description = Description;
    this.MethodOfMeasurement = MethodOfMeasurement;
    this.Quantities = Quantities;
  }
  
  /**
   * Needs at least six entries in ATTRIBUTE_NAMES order. Missing entries throw
   * IndexOutOfBoundsException and wrongly typed ones throw ClassCastException, though the SET cast
   * checks only the raw class. Unlike IfcElementComponentType.initialize, it links no inverses.
   */
  final void initialize(ArrayList<CloneableObject> parameters)
  {
    this.GlobalId = ((IfcGloballyUniqueId)parameters.get(0));
    this.OwnerHistory = ((IfcOwnerHistory)parameters.get(1));
    this.Name = ((IfcLabel)parameters.get(2));
    this.Description = ((IfcText)parameters.get(3));
    this.MethodOfMeasurement = ((IfcLabel)parameters.get(4));
    this.Quantities = ((SET<IfcPhysicalQuantity>)parameters.get(5));
  }
  
  final void destruct()
  {
    super.destruct();
    this.listeners = null;
  }
  
  final String[] getNonInverseAttributeTypes()
  {
    return ATTRIBUTE_NAMES;
  }
  
  final Class<?>[] getNonInverseAttributeClasses()
  {
    // Mirrors ATTRIBUTE_NAMES by position; the last entry is the raw SET class, so the element
    // type is named only in the string array.
    return new Class[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, SET.class };
  }
  
  /**
   * Empty in this class, so getStepLine writes no "*" unless a subclass overrides this method.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    HashSet<String> hashSet;
    return hashSet = new HashSet<>();
  }
  
  /**
   * With stepLineNumber 7 and every attribute null, this returns "#7=
   * IFCELEMENTQUANTITY($,$,$,$,$,$);". A set attribute is written as its own step parameter, and
   * the last attribute closes the line with ");" instead of ",".
   */
  public String getStepLine()
  {
    String text1 = new StringBuilder("#").append(this.stepLineNumber).append("= ").toString();
    text1 = text1.concat("IFCELEMENTQUANTITY(");
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
      text1 = text1.concat("*,");
    } else if (this.GlobalId != null) {
	      text1 = text1.concat(String.valueOf(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())) + ",");
    } else {
      text1 = text1.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
      text1 = text1.concat("*,");
    } else if (this.OwnerHistory != null) {
	      text1 = text1.concat(String.valueOf(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())) + ",");
    } else {
      text1 = text1.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Name")) {
      text1 = text1.concat("*,");
    } else if (this.Name != null) {
	      text1 = text1.concat(String.valueOf(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface())) + ",");
    } else {
      text1 = text1.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Description")) {
      text1 = text1.concat("*,");
    } else if (this.Description != null) {
	      text1 = text1.concat(String.valueOf(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface())) + ",");
    } else {
      text1 = text1.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("MethodOfMeasurement")) {
      text1 = text1.concat("*,");
    } else if (this.MethodOfMeasurement != null) {
	      text1 = text1.concat(String.valueOf(((RootInterface)this.MethodOfMeasurement).getStepParameter(IfcLabel.class.isInterface())) + ",");
    } else {
      text1 = text1.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Quantities")) {
      text1 = text1.concat("*);");
    } else if (this.Quantities != null) {
	      // The interface flag comes from the element class IfcPhysicalQuantity rather than from
	      // SET.
	      text1 = text1.concat(String.valueOf(((RootInterface)this.Quantities).getStepParameter(IfcPhysicalQuantity.class.isInterface())) + ");");
    } else {
      text1 = text1.concat("$);");
    }
    return text1;
  }
  
  /**
   * Ignores the flag; other entities' lines use this "#n" form to refer to this quantity set.
   */
  public String getStepParameter(boolean paramBoolean)
  {
    return new StringBuilder("#").append(this.stepLineNumber).toString();
  }
  
  public int getStepLineNumber()
  {
    return this.stepLineNumber;
  }
  
  final void setStepLineNumber(int stepLineNumber)
  {
    this.stepLineNumber = stepLineNumber;
  }
  
  public void setMethodOfMeasurement(IfcLabel parameter)
  {
    this.MethodOfMeasurement = parameter;
    fireChangeEvent();
  }
  
  public IfcLabel getMethodOfMeasurement()
  {
    return this.MethodOfMeasurement;
  }
  
  public void setQuantities(SET<IfcPhysicalQuantity> parameter)
  {
    this.Quantities = parameter;
    fireChangeEvent();
  }
  
  /**
   * Returns a new SET object built from the stored one rather than the field itself, and null when
   * unset. Changes meant to reach the stored set go through addQuantities and the remove methods,
   * which also fire change events.
   */
  public SET<IfcPhysicalQuantity> getQuantities()
  {
    if (this.Quantities != null) return new SET<>(this.Quantities);
    return null;
  }
  
  /**
   * Creates the set on first use, so adding to an unset Quantities works; the event fires on every
   * call, whether or not the set changed.
   */
  public void addQuantities(IfcPhysicalQuantity parameter)
  {
    if (this.Quantities == null) this.Quantities = new SET<>();
    this.Quantities.add(parameter);
    fireChangeEvent();
  }
  
  public void addAllQuantities(Collection<IfcPhysicalQuantity> parameter)
  {
    if (this.Quantities == null) this.Quantities = new SET<>();
    this.Quantities.addAll(parameter);
    fireChangeEvent();
  }
  
  public void clearQuantities()
  {
    // Does nothing and fires nothing when Quantities is null. Clearing leaves an empty non-null
    // set, which still counts as present in checkDemandedAttributes.
    if (this.Quantities != null)
    {
      this.Quantities.clear();
      fireChangeEvent();
    }
  }
  
  /**
   * Fires an event whenever Quantities exists, even if the given quantity was not in it; a null
   * Quantities is left untouched and fires nothing.
   */
  public void removeQuantities(IfcPhysicalQuantity parameter)
  {
    if (this.Quantities != null)
    {
      this.Quantities.remove(parameter);
      fireChangeEvent();
    }
  }
  
  public void removeAllQuantities(Collection<IfcPhysicalQuantity> parameter)
  {
    if (this.Quantities != null)
    {
      this.Quantities.removeAll(parameter);
      fireChangeEvent();
    }
  }
  
  /**
   * Only null counts as missing. For example, addAllQuantities with an empty collection on an
   * unset object creates an empty set that passes the Quantities check.
   */
  final AttributeCheckReport checkDemandedAttributes()
  {
    AttributeCheckReport attributeCheckReport;
    (attributeCheckReport = new AttributeCheckReport()).addDemandedAttribute("GlobalId", this.GlobalId != null);
    attributeCheckReport.addDemandedAttribute("Quantities", this.Quantities != null);
    return attributeCheckReport;
  }
  
  final void setStepParameter(ArrayList<CloneableObject> parameters)
  {
    this.attributeList = parameters;
  }
  
  final ArrayList<CloneableObject> getStepParameter()
  {
    return this.attributeList;
  }
  
  /**
   * Initial capacity 1 with load factor 1.0; a listener added twice is stored once.
   */
  public void addObjectChangeListener(ObjectChangeListener changeListener)
  {
    if (this.listeners == null) this.listeners = new HashSet<>(1, 1.0F);
    this.listeners.add(changeListener);
  }
  
  public void removeObjectChangeListener(ObjectChangeListener changeListener)
  {
    if (this.listeners == null) return;
    this.listeners.remove(changeListener);
    if (this.listeners.size() == 0) this.listeners = null;
  }
  
  public void removeAllObjectChangeListeners()
  {
    this.listeners = null;
  }
  
  /**
   * Each listener receives this object; the set has no defined order, so notification order is not
   * fixed.
   */
  protected void fireChangeEvent()
  {
    if (this.listeners == null) { return;
    }
    for (ObjectChangeListener parameter : this.listeners) {
      ObjectChangeListener objectChangeListener;
      (objectChangeListener = parameter).ifcModelObjectChange(this);
    }
  }
  
  /**
   * Clones each non-null attribute and installs it through setters. setMethodOfMeasurement and
   * setQuantities fire on the new object, but it has no listeners yet, so nobody is notified.
   * Listeners, stepLineNumber and the stored parameter list are not copied.
   */
  public Object clone()
  {
    IfcElementQuantity ifcElementQuantity = new IfcElementQuantity();
    if (this.GlobalId != null) ifcElementQuantity.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
    if (this.OwnerHistory != null) ifcElementQuantity.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
    if (this.Name != null) ifcElementQuantity.setName((IfcLabel)this.Name.clone());
    if (this.Description != null) ifcElementQuantity.setDescription((IfcText)this.Description.clone());
    if (this.MethodOfMeasurement != null) ifcElementQuantity.setMethodOfMeasurement((IfcLabel)this.MethodOfMeasurement.clone());
    if (this.Quantities != null) ifcElementQuantity.setQuantities((SET<IfcPhysicalQuantity>)this.Quantities.clone());
    return ifcElementQuantity;
  }
  
  /**
   * The copy holds the very same attribute objects, including the Quantities set, so addQuantities
   * on the copy also changes the set seen by the original.
   */
  public Object shallowCopy()
  {
    IfcElementQuantity ifcElementQuantity = new IfcElementQuantity();
    if (this.GlobalId != null) ifcElementQuantity.setGlobalId(this.GlobalId);
    if (this.OwnerHistory != null) ifcElementQuantity.setOwnerHistory(this.OwnerHistory);
    if (this.Name != null) ifcElementQuantity.setName(this.Name);
    if (this.Description != null) ifcElementQuantity.setDescription(this.Description);
    if (this.MethodOfMeasurement != null) ifcElementQuantity.setMethodOfMeasurement(this.MethodOfMeasurement);
    if (this.Quantities != null) ifcElementQuantity.setQuantities(this.Quantities);
    return ifcElementQuantity;
  }
  
  /**
   * Prints the runtime class name, e.g. "#7 IfcElementQuantity" for stepLineNumber 7.
   */
  public String toString()
  {
    return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(getClass().getSimpleName()).toString();
  }
  
  public String getClassName()
  {
    return "IfcElementQuantity";
  }
}
