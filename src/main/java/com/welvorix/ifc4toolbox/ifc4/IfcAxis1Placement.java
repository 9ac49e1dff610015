/*
 * Represents an IFC4 placement made of a location point and an optional z-axis direction, and
 * writes it as one STEP line. Values come through the constructor, setParameters or initialize,
 * which reads them by position, Location first and Axis second. No inverse references are updated
 * here. getStepLine writes the two attributes in that order, and registered listeners are notified
 * by fireChangeEvent, which setAxis calls.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Simplified version of the placement definition, which performs a location transformation on the given coordinate system, with an explicitly declared direction of the primary (z) axis.
 */
public class IfcAxis1Placement extends IfcPlacement implements ClassInterface {
  /**
   * Order must match the indices in initialize and getNonInverseAttributeClasses: 0 = Location, 1 = Axis.
   */
  private static final String[] attributeTypes = { "IfcCartesianPoint", "IfcDirection" };
  /**
   * Raw attribute list kept by setStepParameter and returned by getStepParameter(); nothing else
   * here reads it.
   */
  private ArrayList<CloneableObject> attributeList = null;
  /**
   * Null while no listener is registered, which lets fireChangeEvent return at once.
   */
  private HashSet<ObjectChangeListener> listeners = null;
  /**
   * Entity number written as "#n"; stays 0 until setStepLineNumber is called.
   */
  protected int stepLineNumber;
  protected IfcDirection Axis;

  public IfcAxis1Placement() {
  }

  /**
   * Stores both arguments without checks or change events; Location is a field of the parent
   * class.
   */
  public IfcAxis1Placement(IfcCartesianPoint IfcPlacement_Location, IfcDirection Axis) {
    this.Location = IfcPlacement_Location;
    this.Axis = Axis;
  }

  /**
   * Overwrites both fields without notifying listeners, unlike setAxis.
   */
  public void setParameters(IfcCartesianPoint IfcPlacement_Location, IfcDirection Axis) {
    this.Location = IfcPlacement_Location;
    this.Axis = Axis;
  }

  /**
   * attributes needs at least two entries; index 0 is cast to IfcCartesianPoint and index 1 to
   * IfcDirection, so a swapped or short list throws ClassCastException or
   * IndexOutOfBoundsException.
   */
  final void initialize(ArrayList<CloneableObject> attributes) {
    Location = (IfcCartesianPoint) attributes.get(0);
    Axis = (IfcDirection) attributes.get(1);
  }

  final void destruct() {
    super.destruct();
    listeners = null;
  }

  final String[] getNonInverseAttributeTypes() {
    return attributeTypes;
  }

  final Class<?>[] getNonInverseAttributeClasses() {
    return new Class<?>[] { IfcCartesianPoint.class, IfcDirection.class };
  }

  /**
   * Empty here, so getStepLine never writes * for either attribute unless a subclass overrides
   * this.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    return new HashSet<String>();
  }

  /**
   * Each set attribute writes itself through its getStepParameter, the last closing with ");".
   * Example: number 5 with both fields null gives "#5= IFCAXIS1PLACEMENT($,$);".
   */
  public String getStepLine() {
    String stepLine = "#" + stepLineNumber + "= ";
    stepLine = stepLine.concat("IFCAXIS1PLACEMENT" + "(");
    if (getRedefinedDerivedAttributeTypes().contains("Location")) {
      stepLine = stepLine.concat("*,");
    } else {
      if (Location != null) {
        stepLine = stepLine.concat(((RootInterface) Location).getStepParameter(IfcCartesianPoint.class.isInterface())
            + ",");
      } else {
        stepLine = stepLine.concat("$,");
      }
    }
    if (getRedefinedDerivedAttributeTypes().contains("Axis")) {
      stepLine = stepLine.concat("*);");
    } else {
      if (Axis != null) {
        stepLine = stepLine.concat(((RootInterface) Axis).getStepParameter(IfcDirection.class.isInterface()) + ");");
      } else {
        stepLine = stepLine.concat("$);");
      }
    }
    return stepLine;
  }

  /**
   * Entities that use this placement write it as "#n"; the flag is ignored.
   */
  public String getStepParameter(boolean embedded) {
    return "#" + stepLineNumber;
  }

  public int getStepLineNumber() {
    return this.stepLineNumber;
  }

  final void setStepLineNumber(int lineNumber) {
    this.stepLineNumber = lineNumber;
  }

  /**
   * optional
   * 
   * Direction in which the z axis of the local coordinate system is pointing.
   */
  public void setAxis(IfcDirection Axis) {
    this.Axis = Axis;
    fireChangeEvent();
  }

  /**
   * optional
   * 
   * Direction in which the z axis of the local coordinate system is pointing.
   */
  public IfcDirection getAxis() {
    return this.Axis;
  }

  /**
   * Only Location is required; a missing Axis is not reported.
   */
  final AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport demandedAttributes = new AttributeCheckReport();
    demandedAttributes.addDemandedAttribute("Location", Location != null);
    return demandedAttributes;
  }

  final void setStepParameter(final ArrayList<CloneableObject> attributeList) {
    this.attributeList = attributeList;
  }

  final ArrayList<CloneableObject> getStepParameter() {
    return attributeList;
  }

  public void addObjectChangeListener(ObjectChangeListener listener) {
    if (listeners == null) {
      listeners = new HashSet<ObjectChangeListener>(1, 1);
    }
    listeners.add(listener);
  }

  /**
   * Removing an unregistered listener changes nothing, and removing the last one drops the set to
   * null.
   */
  public void removeObjectChangeListener(ObjectChangeListener listener) {
    if (listeners == null) {
      return;
    }
    listeners.remove(listener);
    if (listeners.size() == 0) {
      listeners = null;
    }
  }

  public void removeAllObjectChangeListeners() {
    listeners = null;
  }

  /**
   * Listeners are called in undefined HashSet order; adding or removing listeners on this object
   * during a call makes the iteration throw ConcurrentModificationException.
   */
  protected void fireChangeEvent() {
    if (listeners == null) {
      return;
    }
    for (ObjectChangeListener listener : listeners) {
      listener.ifcModelObjectChange(this);
    }
  }

  /**
   * Copies each non-null attribute through its own clone; setAxis fires on the copy, which has no
   * listeners yet, and stepLineNumber is not carried over.
   */
  public Object clone() {
    IfcAxis1Placement clone = new IfcAxis1Placement();
    if (Location != null) {
      clone.setLocation((IfcCartesianPoint) Location.clone());
    }
    if (Axis != null) {
      clone.setAxis((IfcDirection) Axis.clone());
    }
    return clone;
  }

  /**
   * The copy shares the same Location and Axis objects as the original, so a change inside either
   * is seen by both.
   */
  public Object shallowCopy() {
    IfcAxis1Placement clone = new IfcAxis1Placement();
    if (Location != null) {
      clone.setLocation(Location);
    }
    if (Axis != null) {
      clone.setAxis(Axis);
    }
    return clone;
  }

  /**
   * Uses the runtime class name, giving for example "#5 IfcAxis1Placement".
   */
  public String toString() {
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }

  @Override
  public String getClassName() {
    return "IfcAxis1Placement";
  }
}
