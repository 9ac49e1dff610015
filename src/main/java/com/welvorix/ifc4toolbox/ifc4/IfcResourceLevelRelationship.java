/*
 * Defines the shared base for a relationship entity with two optional attributes, Name and
 * Description, and renders it as a STEP line keyed by its step line number. Attributes arrive
 * through the constructor, setParameters, or initialize from a parsed value list; only setName and
 * setDescription notify registered change listeners. Listeners live in a lazily created set that
 * is dropped again when it empties or on destruct.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class IfcResourceLevelRelationship extends InternalAccessClass implements ClassInterface {

  private static final String[] attributeNames = { "IfcLabel", "IfcText" };
  /**
   * Raw parameter list stored by setStepParameter and returned unchanged by getStepParameter();
   * null until set.
   */
  private ArrayList<CloneableObject> objects = null;
  private HashSet<ObjectChangeListener> listeners = null;

  protected int stepLineNumber;
  protected IfcLabel Name;
  protected IfcText Description;

  public IfcResourceLevelRelationship() {
    super();
  }

  public IfcResourceLevelRelationship(final IfcLabel Name, final IfcText Description) {
    super();
    this.Name = Name;
    this.Description = Description;
  }

  /**
   * Unlike the single setters, this assigns both fields without firing a change event.
   */
  public void setParameters(final IfcLabel Name, final IfcText Description) {
    this.Name = Name;
    this.Description = Description;
  }

  @Override
  void initialize(final ArrayList<CloneableObject> attributeValues) {
    // Index 0 is Name and index 1 is Description, matching getNonInverseAttributeClasses. The list needs at
    // least two entries, and a wrong element type fails the cast.
    int i = 0;
    this.Name = (IfcLabel) attributeValues.get(i);
    this.Description = (IfcText) attributeValues.get(i + 1);
  }

  @Override
  void destruct() {
    listeners = null;
  }

  @Override
  String[] getNonInverseAttributeTypes() {
    return attributeNames;
  }

  @Override
  Class<?>[] getNonInverseAttributeClasses() {
    return new Class[] { IfcLabel.class, IfcText.class };
  }

  /**
   * Returns an empty set here, so getStepLine writes each attribute's value or "$" rather than
   * "*".
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    return new HashSet<String>();
  }

  @Override
  public String getStepLine() {
    // Example: with stepLineNumber 12 and both attributes null, the result is "#12=
    // IFCRESOURCELEVELRELATIONSHIP($,$);".
    String stepLine = "#" + stepLineNumber + "= ";
    stepLine = stepLine.concat("IFCRESOURCELEVELRELATIONSHIP(");
    if (getRedefinedDerivedAttributeTypes().contains("Name")) {
      stepLine = stepLine.concat("*,");
    } else if (this.Name != null) {
      // A present value is written through its own getStepParameter, followed by the separator
      // before the next attribute.
      stepLine = stepLine.concat(((RootInterface) this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else {
      stepLine = stepLine.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Description")) {
      stepLine = stepLine.concat("*);");
    } else if (this.Description != null) {
      stepLine = stepLine
          .concat(((RootInterface) this.Description).getStepParameter(IfcText.class.isInterface()) + ");");
    } else {
      stepLine = stepLine.concat("$);");
    }
    return stepLine;
  }

  @Override
  public String getStepParameter(final boolean isLastUnconsumedParameter) {
    return "#" + stepLineNumber;
  }

  @Override
  public int getStepLineNumber() {
    return stepLineNumber;
  }

  @Override
  void setStepLineNumber(final int stepLineNumber) {
    this.stepLineNumber = stepLineNumber;
  }

  public void setName(final IfcLabel _value) {
    this.Name = _value;
    fireChangeEvent();
  }

  public IfcLabel getName() {
    return this.Name;
  }

  public void setDescription(final IfcText _value) {
    this.Description = _value;
    fireChangeEvent();
  }

  public IfcText getDescription() {
    return this.Description;
  }

  @Override
  AttributeCheckReport checkDemandedAttributes() {
    final AttributeCheckReport report = new AttributeCheckReport();

    return report;
  }

  @Override
  void setStepParameter(final ArrayList<CloneableObject> objects) {
    this.objects = objects;
  }

  @Override
  ArrayList<CloneableObject> getStepParameter() {
    return objects;
  }

  public void addObjectChangeListener(final ObjectChangeListener changeListener) {
    // Capacity 1 with load factor 1 keeps the set small while it usually holds one listener.
    if (listeners == null)
      listeners = new HashSet<ObjectChangeListener>(1, 1f);
    listeners.add(changeListener);
  }

  public void removeObjectChangeListener(final ObjectChangeListener changeListener) {
    if (listeners == null)
      return;
    listeners.remove(changeListener);
    // Nulling the emptied set lets fireChangeEvent return at its first check.
    if (listeners.size() == 0)
      listeners = null;
  }

  public void removeAllObjectChangeListeners() {
    listeners = null;
  }

  protected void fireChangeEvent() {
    if (listeners == null)
      return;
    for (final ObjectChangeListener changeListener : listeners) {
      // Each listener receives this object itself, not the changed value.
      changeListener.ifcModelObjectChange(this);
    }
  }

  @Override
  public abstract Object clone();

  public abstract Object shallowCopy();

  @Override
  public String toString() {
    // Uses the runtime class name, so a subclass instance prints as, for example, "#12 " followed
    // by that subclass's simple name.
    return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
  }

  public String getClassName() {
    // Returns this fixed name even when called on a subclass instance.
    return "IfcResourceLevelRelationship";
  }

}
