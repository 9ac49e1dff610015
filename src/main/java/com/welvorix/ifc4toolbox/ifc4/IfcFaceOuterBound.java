package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Outer-boundary form of IfcFaceBound with the same two attributes. getStepLine writes the
 * IFCFACEOUTERBOUND keyword instead. The setters and getters are inherited, and the final methods
 * here cannot be overridden further.
 */
public class IfcFaceOuterBound extends IfcFaceBound implements ClassInterface 
{
  /**
  * StepClassName: IFCFACEOUTERBOUND
  */
  static final private String[] ATTRIBUTE_NAMES = { "IfcLoop", "IfcBoolean" };
  private ArrayList<CloneableObject> attributeList = null;
  /**
   * Hides the listeners field of IfcFaceBound. The inherited setBound and setOrientation call the
   * fireChangeEvent override below, so they notify the listeners held here.
   */
  private HashSet<ObjectChangeListener> listeners = null;
  /**
   * Hides IfcFaceBound.stepLineNumber. setStepLineNumber, getStepLineNumber, getStepLine and
   * getStepParameter here all use this copy, so none of them writes the inherited field.
   */
  protected int stepLineNumber;
 
  public IfcFaceOuterBound() {
    super();
  }

  /**
  * The constructor for IfcFaceOuterBound
  * @param Bound
  *     An arbitary closed loop within the space of a face defining an inner or outer boundary of the face.  
  * @param Orientation
  *     Indication of whether or not the edge curve information of the topological loop has to be temporarily reversed when already applied in a definition of the basis surface of a face. Instead of the negation operator the use of this attribute ensures that the geometric information is not changed.  
  */
  public IfcFaceOuterBound(IfcLoop Bound, IfcBoolean Orientation) {
    super();
      // Assigns the inherited fields directly, so no change event is fired.
      this.Bound = Bound;
      this.Orientation = Orientation;
  }

  /**
  * This method sets the attribute values provided in the attributeList to its corresponding attributes.
  */
  final void initialize(ArrayList<CloneableObject> attributeList) {	
    // Same layout as IfcFaceBound: index 0 is the loop and index 1 the boolean. A shorter list or
    // an entry of the wrong type throws.
    this.Bound = (IfcLoop)attributeList.get(0);
    this.Orientation = (IfcBoolean)attributeList.get(1);
  }

  /**
  * This method is used to clear all locally cached data structures.
  */
  final void destruct() {
    super.destruct();
    // The superclass call clears the set held by IfcFaceBound, and this line clears the one held
    // here.
    this.listeners = null;
  
  }

  /**
  * This method returns a string array with all attribute names of this class in the right order.
  * @return
  *     An string array with all attribute names of type IfcLoop, IfcBoolean. 
  */
  final String[] getNonInverseAttributeTypes() {
    return IfcFaceOuterBound.ATTRIBUTE_NAMES;
  }

  /**
  * This method returns a class array of the attribute data types.
  * @return
  *     An Class<?> array with all data types that needs to match the class attribute list.
  */
  final Class<?>[] getNonInverseAttributeClasses() {
    return new Class<?>[]{IfcLoop.class, IfcBoolean.class};

  }

  /**
  * This method returns the redefined attribute names; this entity has none.
  * @return
  *     An empty HashSet<String> object. 
  */
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String>();
    // Always empty, so the "*" branches in getStepLine are never taken.
    return redefinedDerivedAttributeTypes;
  }

  /**
  * This method returns a String object that contains the single step line representation of this object. The step line contains the instance name in upper case letters and all attributes in the correct order. The instance name and number as well as all attributes are separated by comma as requested by the IFC file specifications. The string object that is returned can be directly used in a step file.
  * @return
  *     A String object that contains the step line of this object. 
  */
  public String getStepLine() {
    // With both attributes null and line number 5, the result is "#5= IFCFACEOUTERBOUND($,$);".
    String stepLine = "#" + this.stepLineNumber + "= ";
    stepLine = stepLine.concat("IFCFACEOUTERBOUND(");
    if (this.getRedefinedDerivedAttributeTypes().contains("Bound") == true)
      stepLine = stepLine.concat("*,");  
    else if (this.Bound != null)
      stepLine = stepLine.concat(((RootInterface)this.Bound).getStepParameter(IfcLoop.class.isInterface()) + ",");
    else 
      stepLine = stepLine.concat("$,");

    if (this.getRedefinedDerivedAttributeTypes().contains("Orientation") == true)
      stepLine = stepLine.concat("*);");  
    else if (this.Orientation != null)
      stepLine = stepLine.concat(((RootInterface)this.Orientation).getStepParameter(IfcBoolean.class.isInterface()) + ");");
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
    // typedParameter is ignored. Line number 5 gives "#5".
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
  final void setStepLineNumber(int stepLineNumber) {
    this.stepLineNumber = stepLineNumber; 
  }



  /**
  * This method checks the attributes of this class.
  * @return
  *     This parameter returns an AttributeCheckReport object that contains the attribute details including the status and the data type.
  */
  final AttributeCheckReport checkDemandedAttributes(){
    AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
      attributeCheckReport.addDemandedAttribute("Bound", (this.Bound==null)?false:true);
    attributeCheckReport.addDemandedAttribute("Orientation", (this.Orientation==null)?false:true);
    return attributeCheckReport;
  }

  /**
  * This method is used internally. It sets the attributeList.
  */
  final void setStepParameter(ArrayList<CloneableObject> attributeList) {
    this.attributeList = attributeList;
  }

  /**
  * This method is used internally. It returns the attributeList.
  */
  final ArrayList<CloneableObject> getStepParameter() {
    return this.attributeList;
  }

  /**
  * This method adds an ObjectChangeListener to this object.
  * @param listener
  *   An ObjectChangeListener object.
  */
  public void addObjectChangeListener(ObjectChangeListener listener) {
    if(this.listeners == null){	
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
    Iterator<ObjectChangeListener> iterator = this.listeners.iterator();
    while(iterator.hasNext()){
      ObjectChangeListener observer = iterator.next();
      // The set is iterated directly, so listeners must not change registrations on this object
      // from inside the callback.
      observer.ifcModelObjectChange(this);
    }
  }

  /**
  * This method returns a deep copy of the current object. All attributes are cloned as new copies that are saved within the new object.
  * @return
  *         A clone of the current IfcFaceOuterBound object.
  */
  public Object clone() {
    // Creates an IfcFaceOuterBound so the outer-bound type survives cloning. The new object has no
    // listeners, so the inherited setters notify nobody. The line number is not copied and stays
    // 0.
    IfcFaceOuterBound cloneObject = new IfcFaceOuterBound();
    if(this.Bound!=null){
      cloneObject.setBound((IfcLoop)this.Bound.clone());
    }
    if(this.Orientation!=null){
      cloneObject.setOrientation((IfcBoolean)this.Orientation.clone());
    }
    return cloneObject;
  }

  /**
  * This method returns a shallow copy of the current object. All attributes are directly saved within the new object.
  * @return
  *         A shallow copy of the current IfcFaceOuterBound object.
  */
  public Object shallowCopy() {
    IfcFaceOuterBound cloneObject = new IfcFaceOuterBound();
    if(this.Bound!=null){
      // Shares the loop and boolean instances with this object.
      cloneObject.setBound(this.Bound);
    }
    if(this.Orientation!=null){
      cloneObject.setOrientation(this.Orientation);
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
    return "IfcFaceOuterBound";
  }
}
