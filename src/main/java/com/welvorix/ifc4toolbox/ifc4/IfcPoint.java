/*
 * Base for every point entity in the STEP model; it has no explicit attributes, so initialize
 * ignores its input, the attribute name and class arrays are empty and the demanded-attribute
 * check reports nothing. Its identity in a file is stepLineNumber, which the STEP line, the
 * parameter reference and toString all read. Change listeners sit in a private set that is created
 * on first add and dropped once empty, and fireChangeEvent notifies each of them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * A point is a geometric primitive. This is an abstract entity.
 */
abstract public class IfcPoint extends IfcGeometricRepresentationItem
                               implements IfcGeometricSetSelect,
                                          IfcPointOrVertexPoint,
                                          com.welvorix.step.core.ClassInterface
{
  // ----- CLASS ATTRIBUTES ---------------------------------------------------

  private final static String[] attributeNames = new String[] {};


  // ----- INSTANCE ATTRIBUTES ------------------------------------------------

  private ArrayList<com.welvorix.step.core.CloneableObject> attributes = null;
  /**
   * Null whenever no listener is registered; add creates the set, remove and removeAll return it
   * to null, so every reader checks for null first.
   */
  private HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null;


  // ----- IMPLEMENTATION -----------------------------------------------------

  @Override
  void initialize(ArrayList <com.welvorix.step.core.CloneableObject> attributes) {
    // du nichts
  }

  @Override
  void destruct() {
    // super.destruct() clears the parent's state, and the next line clears this class's own private
    // listener set.
    super.destruct();
    listeners = null;
  }

  @Override
  String[] getNonInverseAttributeTypes() {
    // Zero names, matching the zero-length class array below.
    return IfcPoint.attributeNames;
  }

  @Override
  Class <?> [] getNonInverseAttributeClasses() {
    // A new empty array on each call, parallel to attributeNames.
    Class <?> [] attributeClasses = new Class <?> [0];
    return attributeClasses;
  }

  @Override
  protected HashSet <String> getRedefinedDerivedAttributeTypes() {
    // Keine derived-Attribute :-)
    HashSet <String> namesRedefined = new HashSet <String>();
    return namesRedefined;
  }

  @Override
  public String getStepLine() {
    // For example, stepLineNumber 12 gives "#12= IFCPOINT(".
    String ret = "#" + stepLineNumber + "= ";
    ret = ret.concat("IFCPOINT(");
    return ret;
  }

  @Override
  public String getStepParameter(boolean embedded) {
    // Other entities refer to this point only by its line number, for example "#12", whatever
    // embedded is.
    return "#" + stepLineNumber;
  }

  @Override
  public int getStepLineNumber() {
    return stepLineNumber;
  }

  /**
   * Zero until setStepLineNumber is called.
   */
  protected int stepLineNumber; // Zeilennummer in der P21-Datei.

  @Override
  void setStepLineNumber(int i) {
    stepLineNumber = i;
  }

  @Override
  AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport result = new AttributeCheckReport();

    // Empty, because there are no demanded attributes to check.
    return result;
  }

  @Override
  void setStepParameter(ArrayList<com.welvorix.step.core.CloneableObject> as) {
    // Keeps the given list itself for getStepParameter(); initialize does not read it here.
    attributes = as;
  }

  @Override
  ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
    return attributes;
  }

  @Override
  public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener ocl) {
    if (listeners == null) 
      listeners = new HashSet<com.welvorix.step.core.ObjectChangeListener>(1, 1);
    // HashSet ignores duplicates, so adding the same listener twice registers it once.
    listeners.add(ocl);      
  }

  @Override
  public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener ocl) {
    if (listeners == null) return;
    listeners.remove(ocl);
    // Dropping the empty set keeps null meaning no listeners.
    if (listeners.size() == 0) listeners = null;
  }
  
  @Override
  public void removeAllObjectChangeListeners() {
    listeners = null;
  }

  @Override
  protected void fireChangeEvent() {
    if (listeners == null) return;
    for (com.welvorix.step.core.ObjectChangeListener ocl : listeners)
      ocl.ifcModelObjectChange(this);    
  }

// ----- VIA ABLEITUNG WEITERE, ZUSÄTZLICHE METHODEN DER BELIEBIGEN KLASSE --

  @Override
  public abstract Object clone();
  @Override
  public abstract Object shallowCopy();

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("#");
    sb.append(getStepLineNumber());
    sb.append(" ");
    // Uses the runtime class, so a subclass instance prints, for example, "#12 IfcPointOnCurve".
    sb.append(this.getClass().getSimpleName());
    return sb.toString();
  }

  @Override
  public String getClassName() {
    // A fixed name, unlike toString; subclasses return their own.
    return "IfcPoint";
  }


}
