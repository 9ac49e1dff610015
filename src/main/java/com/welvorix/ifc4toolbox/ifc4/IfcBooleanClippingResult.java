/*
 * Models a Boolean clipping result entity with three attributes: an operator and two operands, all
 * held in fields set here but declared in IfcBooleanResult. Values arrive through the constructor
 * or through initialize, which takes a positional attribute list. getStepLine then writes them as
 * one STEP data line, and getStepParameter writes the "#n" reference that other lines use.
 * Listeners registered here are told of changes through fireChangeEvent. clone copies each
 * attribute, while shallowCopy shares the same attribute objects.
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
 * ENTITY : IfcBooleanClippingResult is a specialization of IfcBooleanResult.
 * IfcBooleanClippingResult
 * includes the attributes of
 * <ul>
 * <li>{@link com.welvorix.ifc4toolbox.ifc4.IfcBooleanResult}</li>
 * </ul>
 *
 */
public class IfcBooleanClippingResult extends IfcBooleanResult implements ClassInterface {

  /**
   * These are type names, not attribute names; their order matches getNonInverseAttributeClasses and the
   * indices 0 to 2 in initialize.
   */
  private static final String[] attributeNames = {
    "IfcBooleanOperator", "IfcBooleanOperand", "IfcBooleanOperand"
  };

  /**
   * Raw attribute list handed in through setStepParameter; it is stored as given, not copied.
   */
  private ArrayList<CloneableObject> attributeList = null;
  private HashSet<ObjectChangeListener> listeners = null;

  /**
   * Number of this entity's STEP line, 0 until setStepLineNumber is called; getStepLine,
   * getStepParameter and toString all print it.
   */
  protected int stepLineNumber;


  public IfcBooleanClippingResult() {

  }

  /**
   * Constructor to create a new IfcBooleanClippingResult
   *
   * @param Operator Assign a new IfcBooleanOperator.
   * @param FirstOperand Assign a new IfcBooleanOperand.
   * @param SecondOperand Assign a new IfcBooleanOperand.
   *
   */
  public IfcBooleanClippingResult(IfcBooleanOperator Operator, IfcBooleanOperand FirstOperand, IfcBooleanOperand SecondOperand) {
    this.Operator = Operator;
    this.FirstOperand = FirstOperand;
    this.SecondOperand = SecondOperand;
  }

  @Override
  final void initialize(ArrayList<CloneableObject> attributes) {
    // Positional: the list needs at least three entries, ordered as in attributeNames, or get
    // throws IndexOutOfBoundsException and a wrong type throws ClassCastException; no change event
    // is fired.
    this.Operator = (IfcBooleanOperator) attributes.get(0);
    this.FirstOperand = (IfcBooleanOperand) attributes.get(1);
    this.SecondOperand = (IfcBooleanOperand) attributes.get(2);
  }

  @Override
  final void destruct() {
    // The parent's cleanup runs first, then this class drops its own listener set.
    super.destruct();

    this.listeners = null;
  }

  @Override
  final String[] getNonInverseAttributeTypes() {
    return attributeNames;
  }

  @Override
  final Class<?>[] getNonInverseAttributeClasses() {
    return new Class[]{
      IfcBooleanOperator.class,
      IfcBooleanOperand.class,
      IfcBooleanOperand.class
    };
  }

  @Override
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    // In this class the set is always empty, so getStepLine never takes its "*" branches unless a
    // subclass overrides this method.
    HashSet<String> redefinedDerivedAttributes = new HashSet<String>();
    //In the case of a derived attribute, the name is stored in redefinedDerivedAttributes,
    //if this is redefined.

    return redefinedDerivedAttributes;
  }

  @Override
  public String getStepLine() {
    // For example, with line number 12, Operator DIFFERENCE and both operands null, the result is
    // "#12= IFCBOOLEANCLIPPINGRESULT(.DIFFERENCE.,$,$);"; IfcBooleanOperator is a class, so it is
    // written without its type wrapper.
    String lineBuffer = "#" + stepLineNumber + "= ";
    lineBuffer = lineBuffer.concat("IFCBOOLEANCLIPPINGRESULT(");

    //Operator
    if (getRedefinedDerivedAttributeTypes().contains("Operator")) {
      lineBuffer = lineBuffer.concat("*,");
    } else if (Operator != null) {
      lineBuffer = lineBuffer.concat(((RootInterface) Operator).getStepParameter(IfcBooleanOperator.class.isInterface()) + ",");
    } else {
      // A null attribute is written as "$", the STEP mark for an unset value.
      lineBuffer = lineBuffer.concat("$,");
    }

    //FirstOperand
    if (getRedefinedDerivedAttributeTypes().contains("FirstOperand")) {
      lineBuffer = lineBuffer.concat("*,");
    } else if (FirstOperand != null) {
      lineBuffer = lineBuffer.concat(((RootInterface) FirstOperand).getStepParameter(IfcBooleanOperand.class.isInterface()) + ",");
    } else {
      lineBuffer = lineBuffer.concat("$,");
    }

    //SecondOperand
    if (getRedefinedDerivedAttributeTypes().contains("SecondOperand")) {
      // The last attribute closes the parameter list with ");" instead of a comma.
      lineBuffer = lineBuffer.concat("*);");
    } else if (SecondOperand != null) {
      lineBuffer = lineBuffer.concat(((RootInterface) SecondOperand).getStepParameter(IfcBooleanOperand.class.isInterface()) + ");");
    } else {
      lineBuffer = lineBuffer.concat("$);");
    }

    return lineBuffer;
  }

  @Override
  public String getStepParameter(boolean complete) {
    // Entities are always referenced by line number, so the complete flag is ignored.
    return "#" + stepLineNumber;
  }

  @Override
  public int getStepLineNumber() {
    return stepLineNumber;
  }

  @Override
  final void setStepLineNumber(int stepLineNumber) {
    this.stepLineNumber = stepLineNumber;
  }

  @Override
  final AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport attrCheckReport = new AttributeCheckReport();

    // All three attributes are required; the report records each one with whether it is currently
    // non-null.
    attrCheckReport.addDemandedAttribute("Operator", (this.Operator != null));
    attrCheckReport.addDemandedAttribute("FirstOperand", (this.FirstOperand != null));
    attrCheckReport.addDemandedAttribute("SecondOperand", (this.SecondOperand != null));

    return attrCheckReport;
  }

  @Override
  final void setStepParameter(ArrayList<CloneableObject> attributeList) {
    this.attributeList = attributeList;
  }

  @Override
  final ArrayList<CloneableObject> getStepParameter() {
    return attributeList;
  }

  @Override
  public void addObjectChangeListener(ObjectChangeListener listener) {
    if (listeners == null) {
      // Created lazily with room for one entry; the set ignores a listener that is added twice.
      listeners = new HashSet<ObjectChangeListener>(1, 1);
    }
    listeners.add(listener);
  }

  @Override
  public void removeObjectChangeListener(ObjectChangeListener listener) {
    if (listeners == null) {
      return;
    }

    listeners.remove(listener);

    if (listeners.size() == 0) {
      // Dropping the empty set lets fireChangeEvent return at once.
      listeners = null;
    }
  }

  @Override
  public void removeAllObjectChangeListeners() {
    listeners = null;
  }

  @Override
  protected void fireChangeEvent() {
    if (listeners == null) {
      return;
    }

    Iterator<ObjectChangeListener> itr = listeners.iterator();

    // Listeners are called in HashSet order, which is not defined, and they must not add or remove
    // listeners during the callback, or the iterator throws ConcurrentModificationException.
    while (itr.hasNext()) {
      ObjectChangeListener listener = itr.next();
      listener.ifcModelObjectChange(this);
    }
  }

  @Override
  public Object clone() {
    // The copy starts with line number 0 and no listeners, and attributes that are null stay null.
    IfcBooleanClippingResult clone = new IfcBooleanClippingResult();

    if (Operator != null) {
      clone.setOperator((IfcBooleanOperator) Operator.clone());
    }

    if (FirstOperand != null) {
      clone.setFirstOperand((IfcBooleanOperand) FirstOperand.clone());
    }

    if (SecondOperand != null) {
      clone.setSecondOperand((IfcBooleanOperand) SecondOperand.clone());
    }

    return clone;
  }

  @Override
  public Object shallowCopy() {
    IfcBooleanClippingResult shallowCopyObj = new IfcBooleanClippingResult();

    if (Operator != null) {
      // The copy shares these attribute objects with the original, so a change to one is seen
      // through both.
      shallowCopyObj.setOperator(Operator);
    }

    if (FirstOperand != null) {
      shallowCopyObj.setFirstOperand(FirstOperand);
    }

    if (SecondOperand != null) {
      shallowCopyObj.setSecondOperand(SecondOperand);
    }

    return shallowCopyObj;
  }

  @Override
  public String toString() {
    // getSimpleName reflects the runtime class, so a subclass prints its own name, for example
    // "#12 IfcBooleanClippingResult".
    return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
  }

  @Override
  public String getClassName() {
    return "IfcBooleanClippingResult";
  }

}
