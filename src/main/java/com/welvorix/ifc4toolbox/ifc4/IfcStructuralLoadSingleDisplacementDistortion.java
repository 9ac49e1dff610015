/*
 * Models one STEP model entity: a single displacement load extended with a curvature distortion,
 * holding eight attribute values of which only Distortion is declared here. Values come in through
 * the constructors, setParameters or the positional initialize list, and getStepLine writes them
 * back out in that same order as one STEP instance line. The step line number is assigned
 * separately and serves as this object's "#n" reference. Change listeners are kept in a lazily
 * created set, and setDistortion notifies them through fireChangeEvent.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcStructuralLoadSingleDisplacementDistortion extends IfcStructuralLoadSingleDisplacement implements ClassInterface {

  /**
   * Entry order matches the attribute order used by getNonInverseAttributeClasses(), by initialize(ArrayList) and by getStepLine(),
   * from Name at 0 to Distortion at 7. Keep all four in step when changing any one of them.
   */
  private static final String[] ATTRIBUTE_TYPE_NAMES = new String[]{"IfcLabel","IfcLengthMeasure","IfcLengthMeasure","IfcLengthMeasure","IfcPlaneAngleMeasure","IfcPlaneAngleMeasure","IfcPlaneAngleMeasure","IfcCurvatureMeasure"};

  /**
   * Holds the raw parameter list exactly as passed to setStepParameter and hands it back from
   * getStepParameter(); no other method here reads it.
   */
  private ArrayList<CloneableObject> attributeValues = null;
  /**
   * Created on the first add and set back to null when the last listener is removed or on
   * destruct, so null means no listeners.
   */
  private HashSet<ObjectChangeListener> listeners = null;

  /**
   * Stays 0 until setStepLineNumber is called; getStepLine, getStepParameter and toString all
   * print it as "#n".
   */
  protected int stepLineNumber;

  /**
   * Index 7 in the attribute order, and the last value written by getStepLine.
   */
  protected IfcCurvatureMeasure Distortion;

  public IfcStructuralLoadSingleDisplacementDistortion() {	  
  }

  /**
   * Assigns the fields directly, so no change event is fired even if listeners are registered.
   */
  public IfcStructuralLoadSingleDisplacementDistortion(IfcLabel pName, IfcLengthMeasure pDisplacementX, IfcLengthMeasure pDisplacementY, IfcLengthMeasure pDisplacementZ, IfcPlaneAngleMeasure pRotationalDisplacementRX, IfcPlaneAngleMeasure pRotationalDisplacementRY, IfcPlaneAngleMeasure pRotationalDisplacementRZ, IfcCurvatureMeasure pDistortion) {
    this.Name=pName; 
    this.DisplacementX=pDisplacementX; 
    this.DisplacementY=pDisplacementY; 
    this.DisplacementZ=pDisplacementZ; 
    this.RotationalDisplacementRX=pRotationalDisplacementRX; 
    this.RotationalDisplacementRY=pRotationalDisplacementRY; 
    this.RotationalDisplacementRZ=pRotationalDisplacementRZ; 
    this.Distortion=pDistortion; 
  }

  /**
   * Like the constructor, this bypasses setDistortion and therefore notifies no listeners.
   */
  public void setParameters(IfcLabel pName, IfcLengthMeasure pDisplacementX, IfcLengthMeasure pDisplacementY, IfcLengthMeasure pDisplacementZ, IfcPlaneAngleMeasure pRotationalDisplacementRX, IfcPlaneAngleMeasure pRotationalDisplacementRY, IfcPlaneAngleMeasure pRotationalDisplacementRZ, IfcCurvatureMeasure pDistortion) {
    this.Name=pName; 
    this.DisplacementX=pDisplacementX; 
    this.DisplacementY=pDisplacementY; 
    this.DisplacementZ=pDisplacementZ; 
    this.RotationalDisplacementRX=pRotationalDisplacementRX; 
    this.RotationalDisplacementRY=pRotationalDisplacementRY; 
    this.RotationalDisplacementRZ=pRotationalDisplacementRZ; 
    this.Distortion=pDistortion; 
  }

  /**
   * Requires at least eight entries in ATTRIBUTE_TYPE_NAMES order: fewer entries throw
   * IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException. A null
   * entry leaves its field null, which is later written as "$".
   */
  final void initialize(ArrayList<CloneableObject> parameterValues) {
    this.Name = (IfcLabel)parameterValues.get(0); 
    this.DisplacementX = (IfcLengthMeasure)parameterValues.get(1); 
    this.DisplacementY = (IfcLengthMeasure)parameterValues.get(2); 
    this.DisplacementZ = (IfcLengthMeasure)parameterValues.get(3); 
    this.RotationalDisplacementRX = (IfcPlaneAngleMeasure)parameterValues.get(4); 
    this.RotationalDisplacementRY = (IfcPlaneAngleMeasure)parameterValues.get(5); 
    this.RotationalDisplacementRZ = (IfcPlaneAngleMeasure)parameterValues.get(6); 
    this.Distortion = (IfcCurvatureMeasure)parameterValues.get(7); 
  }

  /**
   * Runs the superclass teardown first, then drops the listeners; attributeValues and the
   * attribute fields are left as they are.
   */
  final void destruct() {
    super.destruct();
    listeners=null;
  }

  final String[] getNonInverseAttributeTypes() {
    return ATTRIBUTE_TYPE_NAMES;
  }

  /**
   * Builds a new array on each call, entry for entry parallel to ATTRIBUTE_TYPE_NAMES.
   */
  final Class<?>[] getNonInverseAttributeClasses() {
    return new Class<?>[]{IfcLabel.class,IfcLengthMeasure.class,IfcLengthMeasure.class,IfcLengthMeasure.class,IfcPlaneAngleMeasure.class,IfcPlaneAngleMeasure.class,IfcPlaneAngleMeasure.class,IfcCurvatureMeasure.class};
  }

  /**
   * Always empty, so the "*" branches in getStepLine are never taken. A new set is built on each
   * of the eight calls getStepLine makes.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    return new HashSet<String>();
  }

  /**
   * For each attribute in order, writes "*" if it is a redefined derived attribute, its own
   * parameter text if it is set, or "$" if it is null. With stepLineNumber 12 and only Distortion
   * set, the result is "#12=
   * IFCSTRUCTURALLOADSINGLEDISPLACEMENTDISTORTION($,$,$,$,$,$,$,<distortion text>);".
   */
  public String getStepLine() {
    String rep = "#"+stepLineNumber+"= ";
    rep+="IFCSTRUCTURALLOADSINGLEDISPLACEMENTDISTORTION"+"(";
    if (getRedefinedDerivedAttributeTypes().contains("Name")) {
      rep += "*,";
    }
    else if (Name!=null) {
      rep += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",";
    } 
    else {
      rep += "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("DisplacementX")) {
      rep += "*,";
    }
    else if (DisplacementX!=null) {
      rep += ((RootInterface)DisplacementX).getStepParameter(IfcLengthMeasure.class.isInterface())+",";
    } 
    else {
      rep += "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("DisplacementY")) {
      rep += "*,";
    }
    else if (DisplacementY!=null) {
      rep += ((RootInterface)DisplacementY).getStepParameter(IfcLengthMeasure.class.isInterface())+",";
    } 
    else {
      rep += "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("DisplacementZ")) {
      rep += "*,";
    }
    else if (DisplacementZ!=null) {
      rep += ((RootInterface)DisplacementZ).getStepParameter(IfcLengthMeasure.class.isInterface())+",";
    } 
    else {
      rep += "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("RotationalDisplacementRX")) {
      rep += "*,";
    }
    else if (RotationalDisplacementRX!=null) {
      rep += ((RootInterface)RotationalDisplacementRX).getStepParameter(IfcPlaneAngleMeasure.class.isInterface())+",";
    } 
    else {
      rep += "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("RotationalDisplacementRY")) {
      rep += "*,";
    }
    else if (RotationalDisplacementRY!=null) {
      rep += ((RootInterface)RotationalDisplacementRY).getStepParameter(IfcPlaneAngleMeasure.class.isInterface())+",";
    } 
    else {
      rep += "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("RotationalDisplacementRZ")) {
      rep += "*,";
    }
    else if (RotationalDisplacementRZ!=null) {
      rep += ((RootInterface)RotationalDisplacementRZ).getStepParameter(IfcPlaneAngleMeasure.class.isInterface())+",";
    } 
    else {
      rep += "$,";
    }
    // This is the last attribute, so no comma follows it before the closing ");".
    if (getRedefinedDerivedAttributeTypes().contains("Distortion")) {
      rep += "*";
    }
    else if (Distortion!=null) {
      rep += ((RootInterface)Distortion).getStepParameter(IfcCurvatureMeasure.class.isInterface());
    } 
    else {
      rep += "$";
    }
    rep+=");";
    return rep;
  }

  /**
   * Ignores embedded and always returns the reference form "#n", which is how other entities'
   * lines point at this one.
   */
  public String getStepParameter(boolean embedded) {
    String rep="#"+stepLineNumber;
    return rep;
  }

  public int getStepLineNumber() {
    return stepLineNumber;
  }

  final void setStepLineNumber(int lineNumber) {
    stepLineNumber=lineNumber;
  }  

  /**
   * The event fires after the assignment, so listeners already see the new value.
   */
  public void setDistortion(IfcCurvatureMeasure value) {
    this.Distortion=value; 
    fireChangeEvent();
  }

  public IfcCurvatureMeasure getDistortion() {
    return Distortion;
  }

  /**
   * Returns an empty report; no attribute is checked here.
   */
  final AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport result = new AttributeCheckReport();
    return result;
  }

  final void setStepParameter(ArrayList<CloneableObject> parameterList) {
    attributeValues=parameterList;
  }

  final ArrayList<CloneableObject> getStepParameter() {
    return attributeValues;
  }

  public void addObjectChangeListener(ObjectChangeListener value) {
    if (listeners==null) {
      // An initial capacity of 1 with load factor 1 keeps the set small for the usual case of one
      // listener.
      listeners=new HashSet<ObjectChangeListener>(1,1);
    }
    listeners.add(value);
  }

  public void removeObjectChangeListener(ObjectChangeListener value) {
    if (listeners==null) return;
    listeners.remove(value);
    // Resetting to null lets fireChangeEvent return at once and keeps the null-means-none rule.
    if (listeners.size()==0) listeners=null;
  }

  public void removeAllObjectChangeListeners() {
    listeners=null;
  }

  protected void fireChangeEvent() {
    if (listeners==null) return;
    // The set is iterated directly in unspecified order, so a listener must not add or remove
    // listeners on this object from inside the callback, or the iteration throws
    // ConcurrentModificationException.
    for (ObjectChangeListener l:listeners) {
      l.ifcModelObjectChange(this);
    }
  }

  /**
   * Deep-copies each non-null attribute by cloning it. stepLineNumber, listeners and
   * attributeValues are not carried over, so the copy starts at line number 0 with no listeners.
   */
  public Object clone() {
    IfcStructuralLoadSingleDisplacementDistortion c = new IfcStructuralLoadSingleDisplacementDistortion();
    if (Name!=null) c.setName((IfcLabel)Name.clone());
    if (DisplacementX!=null) c.setDisplacementX((IfcLengthMeasure)DisplacementX.clone());
    if (DisplacementY!=null) c.setDisplacementY((IfcLengthMeasure)DisplacementY.clone());
    if (DisplacementZ!=null) c.setDisplacementZ((IfcLengthMeasure)DisplacementZ.clone());
    if (RotationalDisplacementRX!=null) c.setRotationalDisplacementRX((IfcPlaneAngleMeasure)RotationalDisplacementRX.clone());
    if (RotationalDisplacementRY!=null) c.setRotationalDisplacementRY((IfcPlaneAngleMeasure)RotationalDisplacementRY.clone());
    if (RotationalDisplacementRZ!=null) c.setRotationalDisplacementRZ((IfcPlaneAngleMeasure)RotationalDisplacementRZ.clone());
    if (Distortion!=null) c.setDistortion((IfcCurvatureMeasure)Distortion.clone());
    return c;
  }

  /**
   * Same as clone except that the copy shares the very same attribute objects, so changing one of
   * them in place affects both instances.
   */
  public Object shallowCopy() {
    IfcStructuralLoadSingleDisplacementDistortion c = new IfcStructuralLoadSingleDisplacementDistortion();
    if (Name!=null) c.setName(Name);
    if (DisplacementX!=null) c.setDisplacementX(DisplacementX);
    if (DisplacementY!=null) c.setDisplacementY(DisplacementY);
    if (DisplacementZ!=null) c.setDisplacementZ(DisplacementZ);
    if (RotationalDisplacementRX!=null) c.setRotationalDisplacementRX(RotationalDisplacementRX);
    if (RotationalDisplacementRY!=null) c.setRotationalDisplacementRY(RotationalDisplacementRY);
    if (RotationalDisplacementRZ!=null) c.setRotationalDisplacementRZ(RotationalDisplacementRZ);
    if (Distortion!=null) c.setDistortion(Distortion);
    return c;
  }

  /**
   * Produces text such as "#12 IfcStructuralLoadSingleDisplacementDistortion" from the runtime
   * class, so a subclass shows its own simple name here.
   */
  public String toString() {
    return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
  }

  /**
   * Unlike toString, this is a fixed literal and does not change for subclasses.
   */
  public String getClassName() {return "IfcStructuralLoadSingleDisplacementDistortion";}

}
