package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Abstract STEP entity IFCSTRUCTURALLOADSTATIC with the single attribute Name.
 */
public abstract class IfcStructuralLoadStatic extends com.welvorix.ifc4toolbox.ifc4.IfcStructuralLoadOrResult implements com.welvorix.step.core.ClassInterface {
  /**
   * Order must match the indices in initialize and the entries in getNonInverseAttributeClasses, since
   * all three describe attribute 0 as Name.
   */
  private static final String[] ATTRIBUTE_TYPES = {
    "IfcLabel", // attribute 0: Name
  };
  
  private ArrayList<com.welvorix.step.core.CloneableObject> objectList = null;
  
  private HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null;
  
  protected int stepLineNumber;
  
  public IfcStructuralLoadStatic() {
  }
  
  /**
   * Constructs a new IfcStructuralLoadStatic instance.
   * 
   * @parameter Name
   */
  public IfcStructuralLoadStatic(
    final IfcLabel Name) {
    this.Name = Name;
  }
  
  @Override
  void initialize(final ArrayList<CloneableObject> attributeList) {
    // Index 0 is the only STEP parameter; an entry that is not an IfcLabel or null throws
    // ClassCastException, and an empty list throws IndexOutOfBoundsException.
    Name = (com.welvorix.ifc4toolbox.ifc4.IfcLabel) attributeList.get(0);
  }
  
  @Override
  void destruct() {
    super.destruct();
    // Dropping listeners after super.destruct means a cleared object fires no further change events.
    listeners = null;
  }
  
  @Override
  String[] getNonInverseAttributeTypes() {
    return ATTRIBUTE_TYPES;
  }
  
  @Override
  Class<?>[] getNonInverseAttributeClasses() {
    // A new array is built on each call, so a caller changing it does not affect later calls.
    Class<?>[] attributeClasses = new Class[]{
      com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, // attribute 0: Name
    };
    return attributeClasses;
  }
  
  /**
   * Returns the names of attributes redefined or derived from supertypes.
   * These attributes are written as "*" in the STEP line.
   * 
   * @return names of redefined or derived attributes
   */
  @Override
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    
    // The set is empty here, so Name is always written as its value or "$"; a subtype overriding
    // this can mark names to be written as "*".
    final HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String>();
    
    return redefinedDerivedAttributeTypes;
  }
  
  /**
   * Returns the string representation of the object for writing to a STEP file.
   *
   * @return String representation of the object
   */
  @Override
  public String getStepLine() {
    
    String line = "";
    line += "#" + stepLineNumber + "= ";
    line += "IFCSTRUCTURALLOADSTATIC(";
    
    // attribute Name
    if (getRedefinedDerivedAttributeTypes().contains("Name")) line += "*"; else
    if (Name != null) line += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface());
    else line += "$";
    
    // Name is the only and last parameter, so no comma precedes the closing bracket, e.g. "#12=
    // IFCSTRUCTURALLOADSTATIC($);".
    line += ");";
    return line;
  }
  
  /**
   * Returns the string representation of the object stored in STEP parameters.
   * The returned string can be used in other complex typed objects.
   * 
   * @param typedParameter ignored
   * @return  the string representation of the object stored in STEP parameters
   */
  @Override
  public String getStepParameter(final boolean typedParameter) {
    
    // Other lines refer to this entity by its number only, e.g. "#12".
    return "#" + stepLineNumber;
  }
  
  /**
   * Returns the line number in the STEP file.
   * 
   * @return line number
   */
  @Override
  public int getStepLineNumber() {
    return stepLineNumber;
  }
  
  /**
   * Sets the line number in the STEP file.
   * 
   * @param stepLineNumber the stepLineNumber to set
   */
  @Override
  void setStepLineNumber(final int stepLineNumber) {
    this.stepLineNumber = stepLineNumber;
  }
  
  /**
   * Checks the attributes; this entity has no demanded attributes.
   * 
   * @return an attribute check report with a list of violations
   */
  @Override
  AttributeCheckReport checkDemandedAttributes() {
    
    final AttributeCheckReport report = new AttributeCheckReport();
    
    return report;
  }
  
  /**
   * Sets the object list of this object instance.
   * 
   * @param objectList aggregation set or list of this object instance
   */
  @Override
  void setStepParameter(final ArrayList<CloneableObject> objectList) {
    this.objectList = objectList;
  }
  
  /**
   * Returns the object list of this object instance.
   * 
   * @return the objectList
   */
  @Override
  ArrayList<CloneableObject> getStepParameter() {
    return objectList;
  }
  
  /**
   * Adds an object change listener.
   * 
   * @param listener the object change listener
   */
  @Override
  public void addObjectChangeListener(final ObjectChangeListener listener) {
    
    // Capacity 1 with load factor 1.0 keeps the set minimal for the usual single listener.
    if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1.0F);
      
    listeners.add(listener);
  }
  
  /**
   * Removes an object change listener. Removal of last listener sets listeners null.
   * 
   * @param listener the object change listener
   */
  @Override
  public void removeObjectChangeListener(final ObjectChangeListener listener) {
    
    if (listeners == null) return;
    
    listeners.remove(listener);
    
    // Returning to null restores the no-listener state that fireChangeEvent checks first.
    if (listeners.size() == 0) listeners = null;
  }
  
  /**
   * Removes all object change listeners.
   */
  @Override
  public void removeAllObjectChangeListeners() {
    
    listeners = null;
  }
  
  /**
   * Fires an object change event to all registered listeners.
   */
  @Override
  protected void fireChangeEvent() {
    
    if (listeners == null) return;
    
    for (ObjectChangeListener listener: listeners)
      listener.ifcModelObjectChange((ClassInterface) this);
    
    return;
  }
  
  /**
   * Creates a clone of this object; implemented by the concrete subtypes.
   */
  @Override
  public abstract Object clone();
  
  /**
   * Creates a shallow copy of this object; implemented by the concrete subtypes.
   */
  @Override
  public abstract Object shallowCopy();
  
  /**
   * Returns step line number and instance type as readable text, e.g. #34 IfcColumn.
   * 
   * @return step line number with name
   */
  @Override
  public String toString() {
    
    // getClass gives the concrete subtype, so the text names the subtype, not this abstract class.
    return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Class<?>) this.getClass()).getSimpleName()).toString();
  }
  
  /**
   * Returns the name of the class of this object.
   * 
   * @return name of the class of this object
   */
  @Override
  public String getClassName() {
    return "IfcStructuralLoadStatic";
  }
}
