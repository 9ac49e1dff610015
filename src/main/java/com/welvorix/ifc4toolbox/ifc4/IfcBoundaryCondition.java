/*
 * Abstract base for boundary conditions that holds one optional Name label. It supplies the STEP
 * line and reference output, listener bookkeeping and loading from a parsed attribute list.
 * Subclasses must supply clone and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * ABSTRACT ENTITY :
 * IfcBoundaryCondition defines displacements at single DOF.
 *
 */
public abstract class IfcBoundaryCondition extends InternalAccessClass implements ClassInterface {

  /**
   * One attribute; its type name matches getNonInverseAttributeClasses and index 0 in initialize.
   */
  private static final String[] attributeNames = {
    "IfcLabel"
  };

  private ArrayList<CloneableObject> attributeList = null;
  private HashSet<ObjectChangeListener> listeners = null;

  protected int stepLineNumber;
  /**
   * Optional: checkDemandedAttributes does not require it, and getStepLine writes "$" when it is
   * null.
   */
  protected IfcLabel Name;

  /**
   * Constructor to create a new IfcBoundaryCondition
   *
   */
  public IfcBoundaryCondition() {

  }

  /**
   * Constructor to create a new IfcBoundaryCondition
   *
   * @param Name Assign a new IfcLabel.
   *
   */
  public IfcBoundaryCondition(IfcLabel Name) {
    // Constructor, setParameters and initialize assign Name without firing a change event; only
    // setName notifies listeners.
    this.Name = Name;
  }

  public void setParameters(IfcLabel Name) {
    this.Name = Name;
  }

  @Override
  void initialize(ArrayList<CloneableObject> attributes) {
    // Reads index 0 only; the list must not be empty, and a non-IfcLabel entry throws
    // ClassCastException.
    this.Name = (IfcLabel) attributes.get(0);
  }

  @Override
  void destruct() {
    // Only the listener set is released; Name and the stored attribute list are kept.
    this.listeners = null;
  }

  @Override
  String[] getNonInverseAttributeTypes() {
    return attributeNames;
  }

  @Override
  Class<?>[] getNonInverseAttributeClasses() {
    return new Class[]{
      IfcLabel.class
    };
  }

  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    HashSet<String> redefinedDerivedAttributes = new HashSet<String>();
    //In the case of a derived attribute, the name is stored in redefinedDerivedAttributes,
    //if this is redefined.

    return redefinedDerivedAttributes;
  }

  @Override
  public String getStepLine() {
    String lineBuffer = "#" + stepLineNumber + "= ";
    // For example, with line number 5 and Name null, the result is "#5= IFCBOUNDARYCONDITION($);".
    lineBuffer = lineBuffer.concat("IFCBOUNDARYCONDITION(");

    //Name
    if (getRedefinedDerivedAttributeTypes().contains("Name")) {
      lineBuffer = lineBuffer.concat("*);");
    } else if (Name != null) {
      lineBuffer = lineBuffer.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ");");
    } else {
      lineBuffer = lineBuffer.concat("$);");
    }

    return lineBuffer;
  }

  @Override
  public String getStepParameter(boolean complete) {
    return "#" + stepLineNumber;
  }

  @Override
  public int getStepLineNumber() {
    return stepLineNumber;
  }

  @Override
  void setStepLineNumber(int stepLineNumber) {
    this.stepLineNumber = stepLineNumber;
  }

  public void setName(IfcLabel Name) {
    this.Name = Name;

    // The event fires after the assignment, so listeners already see the new Name.
    fireChangeEvent();
  }

  public IfcLabel getName() {
    return this.Name;
  }

  @Override
  AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport attrCheckReport = new AttributeCheckReport();

    // Returns an empty report because no attribute of this class is required.
    return attrCheckReport;
  }

  @Override
  void setStepParameter(ArrayList<CloneableObject> attributeList) {
    this.attributeList = attributeList;
  }

  @Override
  ArrayList<CloneableObject> getStepParameter() {
    return attributeList;
  }

  public void addObjectChangeListener(ObjectChangeListener listener) {
    if (listeners == null) {
      // Created lazily so that objects without listeners carry no set.
      listeners = new HashSet<ObjectChangeListener>(1, 1);
    }
    listeners.add(listener);
  }

  public void removeObjectChangeListener(ObjectChangeListener listener) {
    if (listeners == null) {
      return;
    }

    listeners.remove(listener);

    if (listeners.size() == 0) {
      // An emptied set is discarded, so fireChangeEvent can skip work on a null check.
      listeners = null;
    }
  }

  public void removeAllObjectChangeListeners() {
    listeners = null;
  }

  protected void fireChangeEvent() {
    if (listeners == null) {
      return;
    }

    Iterator<ObjectChangeListener> itr = listeners.iterator();

    // Every registered listener is told once per change, in an undefined order, and must not
    // change the listener set while being called.
    while (itr.hasNext()) {
      ObjectChangeListener listener = itr.next();
      listener.ifcModelObjectChange(this);
    }
  }

  @Override
  public abstract Object clone();

  public abstract Object shallowCopy();

  @Override
  public String toString() {
    // Uses the runtime subclass name together with the line number, for example "#5 " followed by
    // that name.
    return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
  }

  public String getClassName() {
    return "IfcBoundaryCondition";
  }

}
