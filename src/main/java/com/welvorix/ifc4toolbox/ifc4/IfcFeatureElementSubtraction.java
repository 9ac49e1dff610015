/*
 * Abstract STEP entity class that stores eight inherited attribute fields and serialises them as a
 * single STEP line tagged IFCFEATUREELEMENTSUBTRACTION. The full constructor and initialize both
 * assign the fields and then call linkInverses, which adds this element to the inverse sets of its
 * placement and of a product definition shape. getStepLine walks the attributes in the order
 * shared with attributeTypeNames and getNonInverseAttributeClasses, and prefixes the line with the
 * number that setStepLineNumber assigns. A set of change listeners, created on first use, is
 * notified by fireChangeEvent.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class IfcFeatureElementSubtraction extends IfcFeatureElement implements ClassInterface /* entity */ {

  /**
   * Same order as getNonInverseAttributeClasses and the output of getStepLine. The array is shared by all
   * instances, so callers must not change it.
   */
  private static final String[] attributeTypeNames = {
    "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier" };

  /**
   * Set by setStepParameter and returned by getStepParameter without copying; initialize does not
   * read or fill it.
   */
  private ArrayList<CloneableObject> attributes = null;
  /**
   * Null until the first listener is registered, and reset to null once the last one is removed.
   */
  private HashSet<ObjectChangeListener> listeners = null;

  /**
   * Stays 0 until setStepLineNumber is called, which makes every "#n" this class produces read
   * "#0" before numbering.
   */
  protected int stepLineNumber;
  /**
   * This class never assigns this field; it only exposes it through the getter and nulls it in
   * destruct.
   */
  protected IfcRelVoidsElement VoidsElements_Inverse;

  public IfcFeatureElementSubtraction() { }

  public IfcFeatureElementSubtraction(IfcGloballyUniqueId GlobalId_,
      IfcOwnerHistory OwnerHistory_,
      IfcLabel Name_,
      IfcText Description_,
      IfcLabel ObjectType_,
      IfcObjectPlacement ObjectPlacement_,
      IfcProductRepresentation Representation_,
      IfcIdentifier Tag_) {
    GlobalId = GlobalId_;
    OwnerHistory = OwnerHistory_;
    Name = Name_;
    Description = Description_;
    ObjectType = ObjectType_;
    ObjectPlacement = ObjectPlacement_;
    Representation = Representation_;
    Tag = Tag_;

    // Must follow the assignments, because linkInverses reads ObjectPlacement and Representation.
    linkInverses();
  }

  /**
   * Indexes 0 to 7 follow attributeTypeNames; fewer than eight entries raise
   * IndexOutOfBoundsException and a mismatched type raises ClassCastException, while nulls are
   * accepted.
   */
  void initialize(ArrayList<CloneableObject> attributeList) {
    GlobalId = (IfcGloballyUniqueId) attributeList.get(0);
    OwnerHistory = (IfcOwnerHistory) attributeList.get(1);
    Name = (IfcLabel) attributeList.get(2);
    Description = (IfcText) attributeList.get(3);
    ObjectType = (IfcLabel) attributeList.get(4);
    ObjectPlacement = (IfcObjectPlacement) attributeList.get(5);
    Representation = (IfcProductRepresentation) attributeList.get(6);
    Tag = (IfcIdentifier) attributeList.get(7);

    linkInverses();
  }

  /**
   * Calls the superclass first; this element stays in the inverse sets that linkInverses filled.
   */
  void destruct() {
    super.destruct();

    listeners = null;

    VoidsElements_Inverse = null;
  }

  private void linkInverses() {
    // register this element in the inverse sets of its placement
    if (ObjectPlacement != null) {
      // The placement's inverse set is created on demand the first time any element registers with
      // it.
      if (ObjectPlacement.PlacesObject_Inverse == null) {
        ObjectPlacement.PlacesObject_Inverse = new SET<>();
      }
      ObjectPlacement.PlacesObject_Inverse.add(this);
    }

    // and of its shape representation, if it is a product definition shape
    if (Representation != null) {
      // Only IfcProductDefinitionShape has a ShapeOfProduct_Inverse set here, so other
      // representation types are skipped.
      if (Representation instanceof IfcProductDefinitionShape) {
        if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) {
          ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
        }
        ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
      }
    }
  }

  String[] getNonInverseAttributeTypes() {
    return attributeTypeNames;
  }

  Class<?>[] getNonInverseAttributeClasses() {
    // A fresh array per call, whose positions must match attributeTypeNames and the get indexes in
    // initialize.
    return new Class[] {
      IfcGloballyUniqueId.class,
      IfcOwnerHistory.class,
      IfcLabel.class,
      IfcText.class,
      IfcLabel.class,
      IfcObjectPlacement.class,
      IfcProductRepresentation.class,
      IfcIdentifier.class
    };
  }

  /**
   * With this empty set nothing is written as "*"; subclasses override it to mark redefined
   * attributes.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    return new HashSet<String>();
  }

  /**
   * For example, stepLineNumber 7 with no attributes set gives "#7=
   * IFCFEATUREELEMENTSUBTRACTION($,$,$,$,$,$,$,$);".
   */
  public String getStepLine() {
    String stepline = "#" + stepLineNumber + "= ";

    stepline += "IFCFEATUREELEMENTSUBTRACTION(";
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
      stepline += "*,";
      } else {
      if (GlobalId != null) {
        // The embedded flag passed on is the result of Class.isInterface for the declared
        // attribute type.
        stepline += ((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
      } else {
        stepline += "$,";
      }
    }
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
      stepline += "*,";
      } else {
      if (OwnerHistory != null) {
        stepline += ((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
      } else {
        stepline += "$,";
      }
    }
    if (getRedefinedDerivedAttributeTypes().contains("Name")) {
      stepline += "*,";
      } else {
      if (Name != null) {
        stepline += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
      } else {
        stepline += "$,";
      }
    }
    if (getRedefinedDerivedAttributeTypes().contains("Description")) {
      stepline += "*,";
      } else {
      if (Description != null) {
        stepline += ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",";
      } else {
        stepline += "$,";
      }
    }
    if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
      stepline += "*,";
      } else {
      if (ObjectType != null) {
        stepline += ((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
      } else {
        stepline += "$,";
      }
    }
    if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
      stepline += "*,";
      } else {
      if (ObjectPlacement != null) {
        stepline += ((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
      } else {
        stepline += "$,";
      }
    }
    if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
      stepline += "*,";
      } else {
      if (Representation != null) {
        stepline += ((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
      } else {
        stepline += "$,";
      }
    }
    // The last slot ends the line with ");" in each of its three cases, where earlier slots end
    // with a comma.
    if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
      stepline += "*);";
      } else {
      if (Tag != null) {
        stepline += ((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ");";
      } else {
        stepline += "$);";
      }
    }

    return stepline;
  }

  public String getStepParameter(boolean embedded) {
    // Other lines refer to this entity only by its "#n" number, and the embedded flag is ignored.
    return "#" + stepLineNumber;
  }

  public int getStepLineNumber() {
    return stepLineNumber;
  }

  void setStepLineNumber(int n) {
    stepLineNumber = n;
  }

  public IfcRelVoidsElement getVoidsElements_Inverse() { return VoidsElements_Inverse; }

  AttributeCheckReport checkDemandedAttributes() {
    // GlobalId is the only attribute whose absence this check flags.
    AttributeCheckReport checkReport = new AttributeCheckReport();
    checkReport.addDemandedAttribute("GlobalId", (GlobalId != null));
    return checkReport;
  }

  /**
   * Keeps a reference to the caller's list, not a copy.
   */
  void setStepParameter(ArrayList<CloneableObject> theAttributes) { attributes = theAttributes; }
  ArrayList<CloneableObject> getStepParameter() { return attributes; }

  public void addObjectChangeListener(ObjectChangeListener listener) {
    if (listeners == null) {
      // A capacity of one with load factor 1.0 keeps the set minimal for the usual single
      // listener.
      listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
    }
    listeners.add(listener);
  }

  public void removeObjectChangeListener(ObjectChangeListener listener) {
    if (listeners == null) {
      return;
    }
    listeners.remove(listener);
    // Resetting to null keeps the empty state identical to never having had listeners.
    if (listeners.size() == 0) {
      listeners = null;
    }
  }

  public void removeAllObjectChangeListeners() {
    listeners = null;
  }

  protected void fireChangeEvent() {
    if (listeners == null) {
      return;
    }
    // Notification order is unspecified, and changing the listener set from inside a callback
    // throws ConcurrentModificationException.
    for (ObjectChangeListener listener : listeners) {
      listener.ifcModelObjectChange(this);
    }
  }

  public abstract Object clone();

  public abstract Object shallowCopy();

  public String toString() {
    // The runtime class name is used, so subclasses show their own name after "#n ".
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }

  public String getClassName() { return "IfcFeatureElementSubtraction"; }
}
