package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Faceted solid whose single attribute Outer, a closed shell, is declared in IfcManifoldSolidBrep.
 * This class adds no attributes of its own.
 */
public class IfcFacetedBrep extends IfcManifoldSolidBrep implements ClassInterface 
{
  /**
  * StepClassName: IFCFACETEDBREP
  */
  private static final String[] ATTRIBUTE_NAMES = { "IfcClosedShell" };
  private ArrayList<CloneableObject> attributeList = null;
  /**
   * Null means no listeners. The set is created on the first add and set back to null when the
   * last listener is removed.
   */
  private HashSet<ObjectChangeListener> listeners = null;
  /**
   * Stays 0 until the model calls setStepLineNumber. Clones start again at 0.
   */
  protected int stepLineNumber;
 
  public IfcFacetedBrep() {
    super();
  }

  /**
  * The constructor for IfcFacetedBrep
  * @param Outer
  *     The outer boundary of a faceted Brep defined as a closed shell. 
  */
  public IfcFacetedBrep(IfcClosedShell Outer) {
    super();
      // Assigns the inherited field directly, so no change event is fired.
      this.Outer = Outer;
  }

  /**
  * This method sets the attribute values provided in the attributeList to its corresponding attributes.
  */
  void initialize(ArrayList<CloneableObject> attributeList) {	
    // Only index 0 is read. An empty list throws IndexOutOfBoundsException, and an entry that is
    // not an IfcClosedShell throws ClassCastException.
    this.Outer = (IfcClosedShell)attributeList.get(0);
  }

  /**
  * This method is used to clear all locally cached data structures.
  */
  void destruct() {
    super.destruct();
    // Drops every listener registered on this object.
    this.listeners = null;
  
  }

  /**
  * This method returns a string array with all attribute names of this class in the right order.
  * @return
  *     An string array with all attribute names of type IfcClosedShell. 
  */
  String[] getNonInverseAttributeTypes() {
    return IfcFacetedBrep.ATTRIBUTE_NAMES;
  }

  /**
  * This method returns a class array of the attribute data types.
  * @return
  *     An Class<?> array with all data types that needs to match the class attribute list.
  */
  Class<?>[] getNonInverseAttributeClasses() {
    return new Class<?>[]{IfcClosedShell.class};

  }

  /**
  * This method returns the redefined attribute names; this entity has none.
  * @return
  *     An empty HashSet<String> object. 
  */
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    // Always empty, so the "*" branch in getStepLine is never taken.
    return new HashSet<String>();
  }

  /**
  * This method returns a String object that contains the single step line representation of this object. The step line contains the instance name in upper case letters and all attributes in the correct order. The instance name and number as well as all attributes are separated by comma as requested by the IFC file specifications. The string object that is returned can be directly used in a step file.
  * @return
  *     A String object that contains the step line of this object. 
  */
  public String getStepLine() {
    // With a null Outer and line number 7, the result is "#7= IFCFACETEDBREP($);". The single
    // attribute closes the parenthesis, so no comma is written.
    String stepLine = "#" + this.stepLineNumber + "= ";
    stepLine = stepLine.concat("IFCFACETEDBREP(");
    if (this.getRedefinedDerivedAttributeTypes().contains("Outer") == true)
      stepLine = stepLine.concat("*);");  
    else if (this.Outer != null)
      stepLine = stepLine.concat(((RootInterface)this.Outer).getStepParameter(IfcClosedShell.class.isInterface()) + ");");
    else 
      stepLine = stepLine.concat("$);");

    return stepLine;
  }

  /**
  * This method returns the step reference of this instance. 
  * @param typedParameter
  *   Ignored; the instance is always represented as step reference.
  * @return
  *   A string object that contains the instance number in Part21 naming style. 
  */
  public String getStepParameter(boolean typedParameter) {
    // typedParameter is ignored. Line number 7 gives "#7".
    String stepParameter = "#" + this.stepLineNumber;
    return stepParameter;
  }

  /**
  * This method returns the line number of this instance. 
  * @return
  *   An int with the line number of this instance.
  */
  public int getStepLineNumber() {
    return this.stepLineNumber;
  }

  /**
  * This method is used by the IFC model to set the line number of this instance.
  */
  void setStepLineNumber(int stepLineNumber) {
    this.stepLineNumber = stepLineNumber; 
  }


 
  /**
  * This method checks the attributes of this class.
  * @return
  *     This parameter returns an AttributeCheckReport object that contains the attribute details including the status and the data type.
  */
  AttributeCheckReport checkDemandedAttributes(){
    AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
      // Outer counts as present when it is non-null.
      attributeCheckReport.addDemandedAttribute("Outer", (this.Outer==null)?false:true);
    return attributeCheckReport;
  }

  /**
  * This method is used internally. It sets the attributeList.
  */
  void setStepParameter(ArrayList<CloneableObject> attributeList) {
    this.attributeList = attributeList;
  }

  /**
  * This method is used internally. It returns the attributeList.
  */
  ArrayList<CloneableObject> getStepParameter() {
    return this.attributeList;
  }

  /**
  * This method adds an ObjectChangeListener to this object.
  * @param listener
  *   An ObjectChangeListener object.
  */
  public void addObjectChangeListener(ObjectChangeListener listener) {
    if(this.listeners == null){	
      // Capacity 1 with load factor 1 suits a single listener. A duplicate registration keeps only
      // one entry.
      this.listeners = new HashSet<ObjectChangeListener>(1,1);
    }
    this.listeners.add(listener);
  }

  /**
  * This method removes an ObjectChangeListener from this object.
  * @param listener
  *   An ObjectChangeListener object that has been registered within the current object.
  */
  public void removeObjectChangeListener(ObjectChangeListener listener) {
    if(this.listeners == null){
      return;
    }
    this.listeners.remove(listener);
    if(this.listeners.size() == 0){
      this.listeners = null;
    }
  }

  /**
  * This method removes all ObjectChangeListeners from this object.
  */
  public void removeAllObjectChangeListeners() {
    this.listeners = null;
  }

  /**
  * This method fires an ObjectChange event.
  */
  protected void fireChangeEvent(){
    if(this.listeners == null){
      return;
    }
    // The set is iterated directly and in no fixed order. Listeners must not add or remove
    // registrations on this object from inside the callback.
    Iterator<ObjectChangeListener> iterator = this.listeners.iterator();
    while(iterator.hasNext()){
      ObjectChangeListener observer = iterator.next();
      observer.ifcModelObjectChange(this);
    }
  }

  /**
  * This method returns a deep copy of the current object. All attributes are cloned as new copies that are saved within the new object.
  * @return
  *         A clone of the current IfcFacetedBrep object.
  */
  public Object clone() {
    // The shell is deep-cloned. The line number, listeners and attribute list are not copied.
    IfcFacetedBrep cloneObject = new IfcFacetedBrep();
    if(this.Outer!=null){
      cloneObject.setOuter((IfcClosedShell)this.Outer.clone());
    }
    return cloneObject;
  }

  /**
  * This method returns a shallow copy of the current object. All attributes are directly saved within the new object.
  * @return
  *         A shallow copy of the current IfcFacetedBrep object.
  */
  public Object shallowCopy() {
    IfcFacetedBrep cloneObject = new IfcFacetedBrep();
    if(this.Outer!=null){
      // The copy shares the same shell instance with this object.
      cloneObject.setOuter(this.Outer);
    }
    return cloneObject;
  }

  /**
  * This method returns a String that represents the object.
  * @return
  *         A human readable string that represents the unique identification of this object as well as the object type.
  */
  public String toString(){
    return "#"+this.getStepLineNumber() + " " + this.getClass().getSimpleName();
  }

  /**
  * This method returns the name of this entity.
  * @return
  *         A String object with the name of the current entity.
  */
  public String getClassName() {
    return "IfcFacetedBrep";
  }
}
