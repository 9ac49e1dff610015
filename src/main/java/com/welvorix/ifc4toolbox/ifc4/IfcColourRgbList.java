/*
 * Holds a list of colours, each an inner list of IfcNormalisedRatioMeasure values, and writes it
 * as one IFCCOLOURRGBLIST STEP line. The single ColourList attribute can be set in four ways: the
 * constructor, setParameters, initialize from positional parameter 0, or the mutators. Only the
 * mutators notify listeners, and they do so after each change. getStepLine writes the list's own
 * parameter text, or $ while it is unset. The listener set is created on first registration and
 * reset to null once it is emptied.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class IfcColourRgbList extends IfcPresentationItem
  implements ClassInterface
{
  /**
   * A single type name that must stay aligned with LIST.class in getNonInverseAttributeClasses()
   * and with index 0 in initialize().
   */
  private static final String[] attributeNames = {
    "LIST<LIST<IfcNormalisedRatioMeasure>>" };
  private ArrayList<CloneableObject> attributes = null;
  private HashSet<ObjectChangeListener> listeners = null;
  protected int stepLineNumber;
  protected LIST<LIST<IfcNormalisedRatioMeasure>> ColourList;

  public IfcColourRgbList()
  {
  }

  public IfcColourRgbList(LIST<LIST<IfcNormalisedRatioMeasure>> colourList)
  {
    this.ColourList = colourList;
  }

  /**
   * Like the constructor, this assigns without firing a change event, unlike setColourList().
   */
  public void setParameters(LIST<LIST<IfcNormalisedRatioMeasure>> colourList)
  {
    this.ColourList = colourList;
  }

  final void initialize(ArrayList<CloneableObject> parameters) {
    // A raw cast, so the inner element types are not checked here; an empty parameter list throws
    // IndexOutOfBoundsException.
    this.ColourList = ((LIST)parameters.get(0));
  }

  final void destruct()
  {
    // After listeners are dropped, later mutations notify no one.
    super.destruct();

    this.listeners = null;
  }

  final String[] getNonInverseAttributeTypes() {
    return attributeNames;
  }

  final Class<?>[] getNonInverseAttributeClasses() {
    return new Class[] { LIST.class };
  }

  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    // The set is empty, so the "*" branch in getStepLine() is not taken unless a subclass
    // overrides this.
    HashSet redefinedTypes = new HashSet();
    return redefinedTypes;
  }

  public String getStepLine() {
    String stepLine = "#" + this.stepLineNumber + "= ";
    stepLine = stepLine.concat("IFCCOLOURRGBLIST(");
    if (getRedefinedDerivedAttributeTypes().contains("ColourList"))
      stepLine = stepLine.concat("*);");
    else if (this.ColourList != null)
      stepLine = stepLine.concat(((RootInterface)this.ColourList).getStepParameter(LIST.class.isInterface()) + ");");
    else {
      stepLine = stepLine.concat("$);");
    }
    return stepLine;
  }

  public String getStepParameter(boolean isSelectType)
  {
    // Other entities refer to this one as "#" plus its line number; isSelectType is ignored.
    return "#" + this.stepLineNumber;
  }

  public int getStepLineNumber() {
    return this.stepLineNumber;
  }

  final void setStepLineNumber(int stepLineNumber) {
    this.stepLineNumber = stepLineNumber;
  }

  public void setColourList(LIST<LIST<IfcNormalisedRatioMeasure>> colourList)
  {
    this.ColourList = colourList;
    fireChangeEvent();
  }

  public LIST<LIST<IfcNormalisedRatioMeasure>> getColourList()
  {
    if (this.ColourList != null) {
      // Returns a new LIST built from the field rather than the field itself; an unset list stays
      // null.
      return new LIST(this.ColourList);
    }

    return null;
  }

  public void addColourList(LIST<IfcNormalisedRatioMeasure> colour)
  {
    // The list is created on first add. After any add the attribute counts as present in checkDemandedAttributes() and
    // is no longer written as $.
    if (this.ColourList == null) this.ColourList = new LIST();
    this.ColourList.add(colour);
    fireChangeEvent();
  }

  public void addAllColourList(Collection<LIST<IfcNormalisedRatioMeasure>> colours) {
    // Fires even when colours is empty, and the list then exists as an empty one.
    if (this.ColourList == null) this.ColourList = new LIST();
    this.ColourList.addAll(colours);
    fireChangeEvent();
  }

  public void clearColourList() {
    // Clearing leaves an empty, non-null list, which still passes the demanded check in checkDemandedAttributes().
    // Nothing fires if the list was never set.
    if (this.ColourList != null) {
      this.ColourList.clear();
      fireChangeEvent();
    }
  }

  public void removeColourList(LIST<IfcNormalisedRatioMeasure> colour) {
    if (this.ColourList != null) {
      // Fires whenever the list exists, even if colour was not in it.
      this.ColourList.remove(colour);
      fireChangeEvent();
    }
  }

  public void removeAllColourList(Collection<LIST<IfcNormalisedRatioMeasure>> colours) {
    if (this.ColourList != null) {
      this.ColourList.removeAll(colours);
      fireChangeEvent();
    }
  }

  final AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport report = new AttributeCheckReport();
    // Only presence is checked, so an empty list passes.
    report.addDemandedAttribute("ColourList", this.ColourList != null);
    return report;
  }

  final void setStepParameter(ArrayList<CloneableObject> attributes) {
    // Stores the raw parsed parameters; this is separate from the reference text returned by
    // getStepParameter(boolean).
    this.attributes = attributes;
  }

  final ArrayList<CloneableObject> getStepParameter() {
    return this.attributes;
  }

  public void addObjectChangeListener(ObjectChangeListener listener)
  {
    if (this.listeners == null){ this.listeners = new HashSet(1, 1.0F);
    }
    this.listeners.add(listener);
  }

  public void removeObjectChangeListener(ObjectChangeListener listener) {
    if (this.listeners == null) return;
    this.listeners.remove(listener);
    if (this.listeners.size() == 0) this.listeners = null;
  }

  public void removeAllObjectChangeListeners() {
    this.listeners = null;
  }

  protected void fireChangeEvent()
  {
    if (this.listeners == null) {
      return;
    }

    for (ObjectChangeListener listener : this.listeners)
      listener.ifcModelObjectChange(this);
  }

  public Object clone()
  {
    // The copy gets a cloned list, but not the step line number (it stays 0) or the listeners.
    // Because the copy has no listeners yet, setColourList fires nothing.
    IfcColourRgbList copy = new IfcColourRgbList();
    if (this.ColourList != null) {
      copy.setColourList((LIST)this.ColourList.clone());
    }

    return copy;
  }

  public Object shallowCopy() {
    IfcColourRgbList copy = new IfcColourRgbList();
    if (this.ColourList != null) {
      // The copy shares the same LIST instance, so adding or removing through either object
      // changes both.
      copy.setColourList(this.ColourList);
    }

    return copy;
  }

  public String toString() {
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }

  public String getClassName() {
    return "IfcColourRgbList";
  }
}
