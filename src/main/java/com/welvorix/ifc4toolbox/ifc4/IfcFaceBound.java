package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Topological item pairing one loop with an orientation flag. checkDemandedAttributes reports both
 * attributes as demanded, yet every constructor and setter here accepts null, and getStepLine
 * writes a null attribute as "$".
 */
public class IfcFaceBound extends IfcTopologicalRepresentationItem implements ClassInterface 
{
  /**
  * StepClassName: IFCFACEBOUND
  */
  private static final String[] ATTRIBUTE_NAMES = { "IfcLoop", "IfcBoolean" };
  /**
   * Only setStepParameter and getStepParameter use this list. clone and shallowCopy do not carry
   * it over.
   */
  private ArrayList<CloneableObject> attributeList = null;
  /**
   * Null means no listeners are registered. addObjectChangeListener creates the set lazily, and
   * removeObjectChangeListener sets it back to null once it empties.
   */
  private HashSet<ObjectChangeListener> listeners = null;
  /**
   * Stays 0 until the model calls setStepLineNumber. Clones start again at 0.
   */
  protected int stepLineNumber;
  protected IfcLoop Bound;
  protected IfcBoolean Orientation;
 
  public IfcFaceBound() {
    super();
  }

  /**
  * The constructor for IfcFaceBound
  * @param Bound
  *     An arbitary closed loop within the space of a face defining an inner or outer boundary of the face.  
  * @param Orientation
  *     Indication of whether or not the edge curve information of the topological loop has to be temporarily reversed when already applied in a definition of the basis surface of a face. Instead of the negation operator the use of this attribute ensures that the geometric information is not changed.  
  */
  public IfcFaceBound(IfcLoop Bound, IfcBoolean Orientation) {
    super();
      // The fields are assigned directly, so no change event is fired. The same holds for
      // setParameters.
      this.Bound = Bound;
      this.Orientation = Orientation;
  }

  /**
  * This method sets the parameters for IfcFaceBound
  * @param Bound
  *     An arbitary closed loop within the space of a face defining an inner or outer boundary of the face.  
  * @param Orientation
  *     Indication of whether or not the edge curve information of the topological loop has to be temporarily reversed when already applied in a definition of the basis surface of a face. Instead of the negation operator the use of this attribute ensures that the geometric information is not changed.  
  */
  public void setParameters(IfcLoop Bound, IfcBoolean Orientation) {
    this.Bound = Bound;
    this.Orientation = Orientation;
  }

  /**
  * This method sets the attribute values provided in the attributeList to its corresponding attributes.
  */
  void initialize(ArrayList<CloneableObject> attributeList) {	
    // The index order must match ATTRIBUTE_NAMES and getNonInverseAttributeClasses: position 0 is the loop and
    // position 1 the boolean. A list with fewer than two entries throws IndexOutOfBoundsException,
    // and an entry of another type throws ClassCastException. No change event is fired.
    this.Bound = (IfcLoop)attributeList.get(0);
    this.Orientation = (IfcBoolean)attributeList.get(1);
  }

  /**
  * This method is used to clear all locally cached data structures.
  */
  void destruct() {
    super.destruct();
    // Dropping the set unregisters every listener, so later setter calls notify nobody.
    this.listeners = null;
  
  }

  /**
  * This method returns a string array with all attribute names of this class in the right order.
  * @return
  *     An string array with all attribute names of type IfcLoop, IfcBoolean. 
  */
  String[] getNonInverseAttributeTypes() {
    // Returns the shared static array itself, so a caller writing into it changes the names for
    // every instance.
    return IfcFaceBound.ATTRIBUTE_NAMES;
  }

  /**
  * This method returns a class array of the attribute data types.
  * @return
  *     An Class<?> array with all data types that needs to match the class attribute list.
  */
  Class<?>[] getNonInverseAttributeClasses() {
    // A new array is built on each call, in the same order as ATTRIBUTE_NAMES.
    return new Class<?>[]{IfcLoop.class, IfcBoolean.class};

  }

  /**
  * This method returns the redefined attribute names; this entity has none.
  * @return
  *     An empty HashSet<String> object. 
  */
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    // Returns a fresh empty set on every call, so the "*" branches in getStepLine are never taken
    // unless a subclass overrides this method.
    return new HashSet<String>();
  }

  /**
  * This method returns a String object that contains the single step line representation of this object. The step line contains the instance name in upper case letters and all attributes in the correct order. The instance name and number as well as all attributes are separated by comma as requested by the IFC file specifications. The string object that is returned can be directly used in a step file.
  * @return
  *     A String object that contains the step line of this object. 
  */
  public String getStepLine() {
    // With both attributes null and line number 12, the result is "#12= IFCFACEBOUND($,$);". The
    // flag passed to each attribute's getStepParameter is whether its declared type is an
    // interface, so it is fixed per type.
    String stepLine = "#" + this.stepLineNumber + "= ";
    stepLine = stepLine.concat("IFCFACEBOUND(");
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
    // The typedParameter flag does not change the result. Line number 42 always gives "#42".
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
  * This method sets the attribute Bound of this class. The attribute has the data type IfcLoop. This class does not set the reverse relation.
  * @param Bound
  *     An arbitary closed loop within the space of a face defining an inner or outer boundary of the face.  
  */
  public void setBound(IfcLoop Bound) { 
    this.Bound = Bound;
    this.fireChangeEvent();
  
  }

  /**
  * This method returns the attribute Bound of this class. The attribute has the data type IfcLoop. 
  * @return
  *     An arbitary closed loop within the space of a face defining an inner or outer boundary of the face as object of the type IfcLoop .
  * @category
  *     Mandatory attribute
  */
  public IfcLoop getBound() { 
    return this.Bound;
  }

  /**
  * This method sets the attribute Orientation of this class. The attribute has the data type IfcBoolean.
  * @param Orientation
  *     Indication of whether or not the edge curve information of the topological loop has to be temporarily reversed when already applied in a definition of the basis surface of a face. Instead of the negation operator the use of this attribute ensures that the geometric information is not changed.  
  */
  public void setOrientation(IfcBoolean Orientation) { 
    this.Orientation = Orientation;
    this.fireChangeEvent();
  
  }

  /**
  * This method returns the attribute Orientation of this class. The attribute has the data type IfcBoolean. 
  * @return
  *     Indication of whether or not the edge curve information of the topological loop has to be temporarily reversed when already applied in a definition of the basis surface of a face. Instead of the negation operator the use of this attribute ensures that the geometric information is not changed.  as object of the type IfcBoolean .
  * @category
  *     Mandatory attribute
  */
  public IfcBoolean getOrientation() { 
    return this.Orientation;
  }


  /**
  * This method checks the attributes of this class.
  * @return
  *     This parameter returns an AttributeCheckReport object that contains the attribute details including the status and the data type.
  */
  AttributeCheckReport checkDemandedAttributes(){
    AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
      // An attribute counts as present when it is non-null. No further check of the value is made
      // here.
      attributeCheckReport.addDemandedAttribute("Bound", (this.Bound==null)?false:true);
    attributeCheckReport.addDemandedAttribute("Orientation", (this.Orientation==null)?false:true);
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
      // Initial capacity 1 with load factor 1 keeps the single-listener case small. Because this
      // is a set, registering the same listener twice keeps only one entry.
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
    // Restores the null state that fireChangeEvent and addObjectChangeListener test for.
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
    // The set is iterated directly and in no fixed order. A listener must not add or remove
    // listeners on this object from inside its callback, or the fail-fast iterator throws
    // ConcurrentModificationException.
    Iterator<ObjectChangeListener> iterator = this.listeners.iterator();
    while(iterator.hasNext()){
      ObjectChangeListener observer = iterator.next();
      observer.ifcModelObjectChange(this);
    }
  }

  /**
  * This method returns a deep copy of the current object. All attributes are cloned as new copies that are saved within the new object.
  * @return
  *         A clone of the current IfcFaceBound object.
  */
  public Object clone() {
    // The new object has no listeners yet, so the events fired by setBound and setOrientation
    // reach nobody. Null attributes stay null, and the line number and listeners are not copied.
    IfcFaceBound cloneObject = new IfcFaceBound();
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
  *         A shallow copy of the current IfcFaceBound object.
  */
  public Object shallowCopy() {
    IfcFaceBound cloneObject = new IfcFaceBound();
    if(this.Bound!=null){
      // The copy shares the same loop and boolean instances with this object, so a change made
      // through either is seen by both.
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
    // Uses the runtime class, so a subclass instance prints its own name, for example "#12
    // IfcFaceOuterBound".
    return "#"+this.getStepLineNumber() + " " + this.getClass().getSimpleName();
  }

  /**
  * This method returns the name of this entity.
  * @return
  *         A String object with the name of the current entity.
  */
  public String getClassName() {
    return "IfcFaceBound";
  }
}
