package com.welvorix.ifc4toolbox.ifc4;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * A point on a curve is a point that lies on a curve.
 */
public class IfcPointOnCurve extends IfcPoint
                             implements com.welvorix.step.core.ClassInterface
{
  // ----- CLASS ATTRIBUTES ---------------------------------------------------

  private final static String[] attributeNames = {
    "IfcCurve", // BasisCurve
    "IfcParameterValue" // PointParameter
   };


  // ----- INSTANCE ATTRIBUTES ------------------------------------------------

  private ArrayList<com.welvorix.step.core.CloneableObject> attributes = null;
  /**
   * Private to this class and separate from the field of the same name in IfcPoint. All listener
   * methods are overridden here, so only this set is used.
   */
  private HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null;


  // ----- CONSTRUCTOR --------------------------------------------------------

  public IfcPointOnCurve() {
  }
  
  /**
   * Allowes to set all mandatory attributes.
   * 
   * @param basiscurve see BasisCurve
   * @param pointParameter see PointParameter
   */
  public IfcPointOnCurve(IfcCurve basiscurve, IfcParameterValue pointParameter) {
    // Fields are assigned directly rather than through the setters, so no change event is fired.
    this.BasisCurve = basiscurve;
    this.PointParameter = pointParameter;
  }
  
  /**
   * Allowes to set all mandatory attributes.
   * @param basiscurve see BasisCurve
   * @param pointParameter see PointParameter
   */
  public void setParameters(IfcCurve basiscurve, IfcParameterValue pointParameter) {
    // Bypasses setBasisCurve and setPointParameter, so registered listeners are not told of this
    // change.
    this.BasisCurve = basiscurve;
    this.PointParameter = pointParameter;
  }
  
  // ----- IMPLEMENTATION -----------------------------------------------------

  @Override
  final void initialize(ArrayList <com.welvorix.step.core.CloneableObject> attributes) {
    // Index order must match attributeNames and getNonInverseAttributeClasses: 0 is BasisCurve, 1 is
    // PointParameter. A list shorter than two entries throws IndexOutOfBoundsException, and a
    // wrong type throws ClassCastException.
    BasisCurve = (IfcCurve)attributes.get(0);
    PointParameter = (IfcParameterValue)attributes.get(1);
  }

  @Override
  final void destruct() {
    super.destruct();
    // Clears this class's own listener set; super.destruct() cannot reach it because the field is
    // private here.
    listeners = null;
  }

  @Override
  final String[] getNonInverseAttributeTypes() {
    return IfcPointOnCurve.attributeNames;
  }

  @Override
  final Class <?> [] getNonInverseAttributeClasses() {
    // Parallel to attributeNames: same length and same order as initialize.
    Class <?> [] attributeClasses = new Class <?> [2];
    attributeClasses[0] = IfcCurve.class;
    attributeClasses[1] = IfcParameterValue.class;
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
    String ret = "#" + stepLineNumber + "= ";
    // Output has the form "#n= IFCPOINTONCURVE(a,b);". Each of a and b is "*" when redefined as
    // derived, "$" when null, or else the value's own step parameter. The derived set is empty
    // here, so "*" is never written.
    ret = ret.concat("IFCPOINTONCURVE(");
    // Attribut: BasisCurve
    if (getRedefinedDerivedAttributeTypes().contains("BasisCurve"))
      ret = ret.concat("*,");
    else if (BasisCurve != null)
      ret = ret.concat(((com.welvorix.step.core.RootInterface)BasisCurve).getStepParameter(IfcCurve.class.isInterface()) + ",");
    else
      ret = ret.concat("$,");
    // Attribut: PointParameter
    if (getRedefinedDerivedAttributeTypes().contains("PointParameter"))
      ret = ret.concat("*);");
    else if (PointParameter != null)
      ret = ret.concat(((com.welvorix.step.core.RootInterface)PointParameter).getStepParameter(IfcParameterValue.class.isInterface()) + ");");
    else
      ret = ret.concat("$);");
    return ret;
  }

  @Override
  public String getStepParameter(boolean embedded) {
    // Always the "#n" reference form, whatever embedded is.
    return "#" + stepLineNumber;
  }

  @Override
  public int getStepLineNumber() {
    return stepLineNumber;
  }

  protected int stepLineNumber; // Zeilennummer in der P21-Datei.

  @Override
  final void setStepLineNumber(int i) {
    stepLineNumber = i;
  }


// ///// EXPLICIT-ATTRIBUTES ////////////////////////////////////////////////////

  protected IfcCurve BasisCurve;

  /**
   * Sets the curve on which the point is located.
   * @param val explicit attribute value.
   */
  public void setBasisCurve(IfcCurve val) {
    BasisCurve = val;
    fireChangeEvent();
  }

  /** 
   * Returns the curve on which the point is located.
   * @return attribute value.
   */
  public IfcCurve getBasisCurve() {
    return BasisCurve;
  }

  protected IfcParameterValue PointParameter;

  /**
   * Sets the parameter value locating the point on the basis curve.
   * @param val explicit attribute value.
   */
  public void setPointParameter(IfcParameterValue val) {
    PointParameter = val;
    fireChangeEvent();
  }

  /** 
   * Returns the parameter value locating the point on the basis curve.
   * @return attribute value.
   */
  public IfcParameterValue getPointParameter() {
    return PointParameter;
  }

  @Override
  final AttributeCheckReport checkDemandedAttributes() {
    // Both attributes are mandatory, so a null in either is reported as missing.
    AttributeCheckReport result = new AttributeCheckReport();
    // Attribut BasisCurve
    result.addDemandedAttribute("BasisCurve", BasisCurve != null);
    // Attribut PointParameter
    result.addDemandedAttribute("PointParameter", PointParameter != null);

    return result;
  }

  @Override
  final void setStepParameter(ArrayList<com.welvorix.step.core.CloneableObject> as) {
    attributes = as;
  }

  @Override
  final ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
    return attributes;
  }

  @Override
  public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener ocl) {
    if (listeners == null) 
      listeners = new HashSet<com.welvorix.step.core.ObjectChangeListener>(1, 1);
    listeners.add(ocl);      
  }

  @Override
  public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener ocl) {
    if (listeners == null) return;
    listeners.remove(ocl);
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

  @Override
  public Object clone() {
    // Deep copy: the attributes are cloned. The setters fire events only on the new copy, which
    // has no listeners yet. stepLineNumber and listeners are not carried over, so the copy's
    // number stays 0.
    IfcPointOnCurve myCopy = new IfcPointOnCurve();
    if (this.BasisCurve != null)
      myCopy.setBasisCurve((IfcCurve)this.BasisCurve.clone());
    if (this.PointParameter != null)
      myCopy.setPointParameter((IfcParameterValue)this.PointParameter.clone());
    return myCopy;
  }

  @Override
  public Object shallowCopy() {
    // Shares the same BasisCurve and PointParameter instances with the original, so a change to
    // either is seen by both.
    IfcPointOnCurve myCopy = new IfcPointOnCurve();
    if (this.BasisCurve != null)
      myCopy.setBasisCurve(this.BasisCurve);
    if (this.PointParameter != null)
      myCopy.setPointParameter(this.PointParameter);
    return myCopy;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("#");
    sb.append(getStepLineNumber());
    sb.append(" ");
    sb.append(this.getClass().getSimpleName());
    return sb.toString();
  }

  @Override
  public String getClassName() {
    return "IfcPointOnCurve";
  }


}
