package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Time period defined by a start time and an end time.
 */
public class IfcTimePeriod extends InternalAccessClass implements ClassInterface{

  /**
   * The order must match initialize and getNonInverseAttributeClasses: index 0 is StartTime and index 1
   * is EndTime.
   */
  private static final String[] attributeTypes = {"IfcTime","IfcTime"};
  protected int stepLineNumber;
  private ArrayList<CloneableObject> attributeList = null;

  private HashSet<ObjectChangeListener> listeners = null;
  protected IfcTime StartTime;
  protected IfcTime EndTime;

  public IfcTimePeriod() {}

  public IfcTimePeriod(IfcTime iStartTime, IfcTime iEndTime) {
    StartTime = iStartTime;
    EndTime = iEndTime;
  }

  /**
   * Sets all attribute values for this instance. If some attributes can be omitted the corresponding parameters can be set to null.
   * @param iStartTime Start point of this time period
   * @param iEndTime End point of this time period
   */
  public void setParameters(IfcTime iStartTime, IfcTime iEndTime) {
    // Unlike the single setters, this assigns directly and fires no change event.
    StartTime = iStartTime;
    EndTime = iEndTime;
  }

  /**
   * The list needs at least two entries, each an IfcTime or null; otherwise get or the cast
   * throws.
   */
  final void initialize(ArrayList<CloneableObject> attribs) { 
    StartTime = (IfcTime)attribs.get(0);
    EndTime = (IfcTime)attribs.get(1);
  }

  final void destruct() {
    listeners = null;
  }

  final String[] getNonInverseAttributeTypes() {
    return attributeTypes;
  }

  final Class<?>[] getNonInverseAttributeClasses() {
    Class<?>[] classes = {IfcTime.class,IfcTime.class};
    return classes;
  }

  /**
   * A new empty set is returned on each call, so getStepLine never writes "*".
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    return new HashSet<String>();
  }

  /**
   * Returns the step line for this instance.
   * @return Step line like "#i= CLASSNAME(...);"
   */
  public String getStepLine() {
    // IfcTime is a class, so isInterface() is false and times are written bare; e.g. line 5 with
    // no start gives "#5= IFCTIMEPERIOD($,X);".
    String out = "#" + stepLineNumber + "= ";
    out = out.concat("IFCTIMEPERIOD(");
    if (getRedefinedDerivedAttributeTypes().contains("StartTime")) out = out.concat("*,");
    else if (StartTime != null)  out = out.concat(((RootInterface)StartTime).getStepParameter(IfcTime.class.isInterface()) + ",");
    else out = out.concat("$,");
    if (getRedefinedDerivedAttributeTypes().contains("EndTime")) out = out.concat("*);");
    else if (EndTime != null)  out = out.concat(((RootInterface)EndTime).getStepParameter(IfcTime.class.isInterface()) + ");");
    else out = out.concat("$);");
    return out;
  }

  /**
   * Returns the step line number prefixed with "#".
   * @return String representation of this instance
   */
  public String getStepParameter(boolean typedParameter) {
    // typedParameter is ignored; an entity is always referenced by its line number.
    return "#" + stepLineNumber;
  }

  /**
   * Returns the step line number.
   * @return Step line number
   */
  public int getStepLineNumber() {
    return stepLineNumber;
  }

  final void setStepLineNumber(int num) {
    stepLineNumber = num;
  }

  /**
   * Sets the STARTTIME attribute for this instance which is of type IfcTime.
   * @param iStartTime New attribute value
   */
  public void setStartTime(IfcTime iStartTime) {
    StartTime = iStartTime;
    fireChangeEvent();
  }

  /**
   * Gets the STARTTIME attribute payload of type IfcTime for this instance.
   * @return Attribute value payload
   */
  public IfcTime getStartTime() {
    return StartTime;
  }

  /**
   * Sets the ENDTIME attribute for this instance which is of type IfcTime.
   * @param iEndTime New attribute value
   */
  public void setEndTime(IfcTime iEndTime) {
    EndTime = iEndTime;
    fireChangeEvent();
  }

  /**
   * Gets the ENDTIME attribute payload of type IfcTime for this instance.
   * @return Attribute value payload
   */
  public IfcTime getEndTime() {
    return EndTime;
  }
  final AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport ret = new AttributeCheckReport();
    // Both attributes are required, so a null in either one is reported.
    ret.addDemandedAttribute("StartTime",StartTime != null);
    ret.addDemandedAttribute("EndTime",EndTime != null);
    return ret;
  }

  final void setStepParameter(ArrayList<CloneableObject> attributeList) {
    this.attributeList = attributeList;
  }

  final ArrayList<CloneableObject> getStepParameter() {
    return attributeList;
  }

  public void addObjectChangeListener(ObjectChangeListener s) {
    // The set is created only when the first listener is added, sized for a single listener.
    if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1,1F);
    listeners.add(s);
  }

  public void removeObjectChangeListener(ObjectChangeListener s) {
    if (listeners == null) return;
    listeners.remove(s);
    // An empty set is dropped so that fireChangeEvent returns early.
    if (listeners.size() == 0) listeners = null;
  }
  
  public void removeAllObjectChangeListeners() {
    listeners = null;
  }
  
  /**
   * Listeners must not add or remove listeners during the callback, because the set is being
   * iterated.
   */
  protected void fireChangeEvent() {
    if (listeners == null) return;
    for (ObjectChangeListener r : listeners) {
        r.ifcModelObjectChange(this);
    }
  }

  /**
   * Deep copy: the times are cloned. The new object has no listeners, so the setters notify no
   * one. The line number, attribute list and listeners are not copied.
   */
  public Object clone() {
    IfcTimePeriod ret = new IfcTimePeriod();
    if (StartTime != null) ret.setStartTime((IfcTime)StartTime.clone());
    if (EndTime != null) ret.setEndTime((IfcTime)EndTime.clone());
    return ret;
  }

  /**
   * The copy shares the same IfcTime instances, so a change to one time shows in both objects.
   */
  public Object shallowCopy() {
    IfcTimePeriod ret = new IfcTimePeriod();
    if (StartTime != null) ret.setStartTime(StartTime);
    if (EndTime != null) ret.setEndTime(EndTime);
    return ret;
  }

  /**
   * For example, line 12 gives "#12 IfcTimePeriod".
   */
  public String toString() {
    return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
  }

  /**
   * Returns the class name, here "IfcTimePeriod".
   * @return Class name as string
   */
  public String getClassName()
  {
    return "IfcTimePeriod";
  }
}
