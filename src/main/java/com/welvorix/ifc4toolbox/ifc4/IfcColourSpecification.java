/*
 * Abstract base for colour specifications that carry one optional Name label. Concrete subclasses
 * must supply clone() and shallowCopy(). Name is set through the constructor, setParameters, or
 * initialize from parameter 0, none of which notify listeners; setName does notify them.
 * getStepLine writes IFCCOLOURSPECIFICATION with the label's parameter text, or $ when Name is
 * null.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class IfcColourSpecification extends IfcPresentationItem
  implements IfcColour, ClassInterface
{
  /**
   * Must stay aligned with IfcLabel.class in getNonInverseAttributeClasses() and with index 0 in
   * initialize().
   */
  private static final String[] attributeNames = { "IfcLabel" };
  private ArrayList<CloneableObject> attributes = null;
  private HashSet<ObjectChangeListener> listeners = null;
  protected int stepLineNumber;
  protected IfcLabel Name;

  public IfcColourSpecification()
  {
  }

  public IfcColourSpecification(IfcLabel name)
  {
    this.Name = name;
  }

  public void setParameters(IfcLabel name)
  {
    this.Name = name;
  }

  /**
   * Unlike setName(), this assigns silently; an empty parameter list throws
   * IndexOutOfBoundsException.
   */
  void initialize(ArrayList<CloneableObject> parameters) {
    this.Name = ((IfcLabel)parameters.get(0));
  }

  void destruct()
  {
    super.destruct();

    this.listeners = null;
  }

  String[] getNonInverseAttributeTypes() {
    return attributeNames;
  }

  Class<?>[] getNonInverseAttributeClasses() {
    return new Class[] { IfcLabel.class };
  }

  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    // Empty, so Name is written as "*" only if a subclass overrides this.
    HashSet redefinedTypes = new HashSet();
    return redefinedTypes;
  }

  public String getStepLine() {
    String stepLine = "#" + this.stepLineNumber + "= ";
    stepLine = stepLine.concat("IFCCOLOURSPECIFICATION(");
    if (getRedefinedDerivedAttributeTypes().contains("Name"))
      stepLine = stepLine.concat("*);");
    else if (this.Name != null)
      stepLine = stepLine.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ");");
    else {
      stepLine = stepLine.concat("$);");
    }
    return stepLine;
  }

  public String getStepParameter(boolean isSelectType)
  {
    return "#" + this.stepLineNumber;
  }

  public int getStepLineNumber() {
    return this.stepLineNumber;
  }

  void setStepLineNumber(int stepLineNumber) {
    this.stepLineNumber = stepLineNumber;
  }

  public void setName(IfcLabel name)
  {
    this.Name = name;
    fireChangeEvent();
  }

  public IfcLabel getName()
  {
    // Returns the field itself, so callers share the label object.
    return this.Name;
  }

  /**
   * Nothing is demanded, so Name may stay null and still pass.
   */
  AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport report = new AttributeCheckReport();

    return report;
  }

  void setStepParameter(ArrayList<CloneableObject> attributes) {
    this.attributes = attributes;
  }

  ArrayList<CloneableObject> getStepParameter() {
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
    // Resetting to null lets fireChangeEvent() return early.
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

  /**
   * Each concrete subclass builds its own copy, since this type cannot be instantiated.
   */
  public abstract Object clone();

  public abstract Object shallowCopy();

  public String toString() {
    // getSimpleName() reflects the runtime subclass, while getClassName() returns this fixed name
    // unless a subclass overrides it.
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }

  public String getClassName() {
    return "IfcColourSpecification";
  }
}
