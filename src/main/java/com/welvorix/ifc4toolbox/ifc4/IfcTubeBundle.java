package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * ENTITY IfcTubeBundle
 * <p>
 */
@SuppressWarnings("all")
public class IfcTubeBundle extends IfcEnergyConversionDevice implements ClassInterface {
  protected int stepLineNumber;
  protected IfcTubeBundleTypeEnum PredefinedType;

  /**
   * Entries are STEP type names in attribute order, not attribute names. Each position must match
   * the index read in initialize(ArrayList), the class at the same index in getNonInverseAttributeClasses() and the field order written
   * by getStepLine. "IfcLabel" occurs twice, so entries cannot serve as keys.
   */
  private static final String[] attributeNames = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcTubeBundleTypeEnum"};
  private ArrayList<CloneableObject> attributeList = null;
  private HashSet<ObjectChangeListener> listeners = null;

  public IfcTubeBundle() {
    super();
  }

  public IfcTubeBundle(
      IfcGloballyUniqueId GlobalId,
      IfcOwnerHistory OwnerHistory,
      IfcLabel Name,
      IfcText Description,
      IfcLabel ObjectType,
      IfcObjectPlacement ObjectPlacement,
      IfcProductRepresentation Representation,
      IfcIdentifier Tag,
      IfcTubeBundleTypeEnum PredefinedType) {
    this.GlobalId = GlobalId;
    this.OwnerHistory = OwnerHistory;
    this.Name = Name;
    this.Description = Description;
    this.ObjectType = ObjectType;
    this.ObjectPlacement = ObjectPlacement;
    this.Representation = Representation;
    this.Tag = Tag;
    this.PredefinedType = PredefinedType;
    linkInverses();
  }

  public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType,
                            IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcTubeBundleTypeEnum PredefinedType) {
    this.GlobalId = GlobalId;
    this.OwnerHistory = OwnerHistory;
    this.Name = Name;
    this.Description = Description;
    this.ObjectType = ObjectType;
    this.ObjectPlacement = ObjectPlacement;
    this.Representation = Representation;
    this.Tag = Tag;
    this.PredefinedType = PredefinedType;
    linkInverses();
  }

  @SuppressWarnings("unchecked")
  final void initialize(ArrayList<CloneableObject> lst) {
    GlobalId = (IfcGloballyUniqueId) lst.get(0);
    OwnerHistory = (IfcOwnerHistory) lst.get(1);
    Name = (IfcLabel) lst.get(2);
    Description = (IfcText) lst.get(3);
    ObjectType = (IfcLabel) lst.get(4);
    ObjectPlacement = (IfcObjectPlacement) lst.get(5);
    Representation = (IfcProductRepresentation) lst.get(6);
    Tag = (IfcIdentifier) lst.get(7);
    PredefinedType = (IfcTubeBundleTypeEnum) lst.get(8);
    linkInverses();
  }

  final void destruct() {
    super.destruct();
    listeners = null;
  }

  /**
   * Registers this product in the inverse sets of the objects it references, so they can navigate
   * back to it. Each inverse set is created on first use. Nothing is removed from the inverse set
   * of an object referenced before a later setParameters call.
   */
  private void linkInverses() {
    {
      if (ObjectPlacement != null) {
        if (ObjectPlacement.PlacesObject_Inverse == null) {
          // It is the first time then that this object links to the objectPlacement object.
          // Therefore, the inverse attribute must be initialized.
          ObjectPlacement.PlacesObject_Inverse = new SET<>();
        }
        ObjectPlacement.PlacesObject_Inverse.add(this);
      }
    }

    {
      if (Representation != null) {
        // Only an IfcProductDefinitionShape carries ShapeOfProduct_Inverse. Any other
        // IfcProductRepresentation is stored but gets no back reference.
        if (Representation instanceof IfcProductDefinitionShape) {
          if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) {
            // It is the first time then that this object links to the Representation object.
            // Therefore, the inverse attribute must be initialized.
            ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<>();
          }
          ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
        }
      }
    }
  }

  final String[] getNonInverseAttributeTypes() {
    return attributeNames;
  }

  final Class<?>[] getNonInverseAttributeClasses() {
    return new Class<?>[]{IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcTubeBundleTypeEnum.class};
  }

  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    return new HashSet<String>();
  }

  /**
   * Writes the nine attributes in declaration order, separated by commas. Each is "*" when listed
   * as redefined derived, "$" when null, and otherwise that attribute's own step parameter. The
   * ninth is closed by ");". With stepLineNumber 12 and all attributes null the result is "#12=
   * IFCTUBEBUNDLE($,$,$,$,$,$,$,$,$);".
   */
  public String getStepLine() {
    String retVal = "#" + stepLineNumber + "= ";
    retVal = retVal + "IFCTUBEBUNDLE(";
    // This class returns an empty set, so "*" is written only when a subclass overrides
    // getRedefinedDerivedAttributeTypes.
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
      retVal = retVal + "*,";
    } else if (GlobalId != null) {
      retVal = retVal + String.valueOf(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())) + ",";
    } else {
      retVal = retVal + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
      retVal = retVal + "*,";
    } else if (OwnerHistory != null) {
      retVal = retVal + String.valueOf(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())) + ",";
    } else {
      retVal = retVal + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("Name")) {
      retVal = retVal + "*,";
    } else if (Name != null) {
      retVal = retVal + String.valueOf(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface())) + ",";
    } else {
      retVal = retVal + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("Description")) {
      retVal = retVal + "*,";
    } else if (Description != null) {
      retVal = retVal + String.valueOf(((RootInterface) Description).getStepParameter(IfcText.class.isInterface())) + ",";
    } else {
      retVal = retVal + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
      retVal = retVal + "*,";
    } else if (ObjectType != null) {
      retVal = retVal + String.valueOf(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface())) + ",";
    } else {
      retVal = retVal + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
      retVal = retVal + "*,";
    } else if (ObjectPlacement != null) {
      retVal = retVal + String.valueOf(((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())) + ",";
    } else {
      retVal = retVal + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
      retVal = retVal + "*,";
    } else if (Representation != null) {
      retVal = retVal + String.valueOf(((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface())) + ",";
    } else {
      retVal = retVal + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
      retVal = retVal + "*,";
    } else if (Tag != null) {
      retVal = retVal + String.valueOf(((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface())) + ",";
    } else {
      retVal = retVal + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
      retVal = retVal + "*);";
    } else if (PredefinedType != null) {
      retVal = retVal + String.valueOf(((RootInterface) PredefinedType).getStepParameter(IfcTubeBundleTypeEnum.class.isInterface())) + ");";
    } else {
      retVal = retVal + "$);";
    }
    return retVal;
  }

  public String getStepParameter(boolean embedded) {
    // Other entities refer to this one by line number only, and the embedded flag is ignored.
    // Before setStepLineNumber(int) assigns a number this yields "#0".
    return "#" + stepLineNumber;
  }

  public int getStepLineNumber() {
    return stepLineNumber;
  }

  final void setStepLineNumber(int stepLineNumber) {
    this.stepLineNumber = stepLineNumber;
  }

  public void setPredefinedType(IfcTubeBundleTypeEnum PredefinedType) {
    this.PredefinedType = PredefinedType;
    // Only this setter notifies listeners. The constructors, setParameters and initialize(ArrayList) assign
    // PredefinedType without firing a change event.
    fireChangeEvent();
  }

  public IfcTubeBundleTypeEnum getPredefinedType() {
    return PredefinedType;
  }

  final AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport checkReport = new AttributeCheckReport();
    // Attribute GlobalId is mandatory.
    checkReport.addDemandedAttribute("GlobalId", GlobalId != null);
    return checkReport;
  }

  final void setStepParameter(ArrayList<CloneableObject> lst) {
    this.attributeList = lst;
  }

  /**
   * Returns the stored list itself, so changes made through it affect the list held by this
   * instance.
   */
  final ArrayList<CloneableObject> getStepParameter() {
    return attributeList;
  }

  public void addObjectChangeListener(ObjectChangeListener listener) {
    // First, the listener list is generated.
    // Then, the specified listener is added to the list.
    if (listeners == null) {
      // Capacity 1 with load factor 1.0 holds a single listener without resizing. A listener added
      // twice is stored once.
      listeners = new HashSet<>(1, 1.0F);
    }
    listeners.add(listener);
  }

  public void removeObjectChangeListener(ObjectChangeListener listener) {
    if (listeners == null) {
      return;
    }
    // First, the specified listener is removed from the list.
    // Then, the list is deleted if it is empty.
    listeners.remove(listener);
    // An empty set is dropped so fireChangeEvent returns at its null check. The next add creates a
    // new set.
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
    // A listener that adds or removes listeners inside ifcModelObjectChange changes the set during
    // this loop and causes ConcurrentModificationException.
    for (ObjectChangeListener listener : listeners) {
      listener.ifcModelObjectChange(this);
    }
  }

  /**
   * Each non-null attribute is cloned before it is set on the new entity, and null attributes stay
   * null. stepLineNumber and listeners are not carried over.
   */
  public Object clone() {
    // A new instance of an IfcTubeBundle is generated

    IfcTubeBundle clonedEntity = new IfcTubeBundle();
    // The value of the GlobalId attribute (of type IfcGloballyUniqueId) is cloned

    if (GlobalId != null) clonedEntity.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
    // The value of the OwnerHistory attribute (of type IfcOwnerHistory) is cloned

    if (OwnerHistory != null) clonedEntity.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
    // The value of the Name attribute (of type IfcLabel) is cloned

    if (Name != null) clonedEntity.setName((IfcLabel) Name.clone());
    // The value of the Description attribute (of type IfcText) is cloned

    if (Description != null) clonedEntity.setDescription((IfcText) Description.clone());
    // The value of the ObjectType attribute (of type IfcLabel) is cloned

    if (ObjectType != null) clonedEntity.setObjectType((IfcLabel) ObjectType.clone());
    // The value of the ObjectPlacement attribute (of type IfcObjectPlacement) is cloned

    if (ObjectPlacement != null) clonedEntity.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
    // The value of the Representation attribute (of type IfcProductRepresentation) is cloned

    if (Representation != null) clonedEntity.setRepresentation((IfcProductRepresentation) Representation.clone());
    // The value of the Tag attribute (of type IfcIdentifier) is cloned

    if (Tag != null) clonedEntity.setTag((IfcIdentifier) Tag.clone());
    // The value of the PredefinedType attribute (of type IfcTubeBundleTypeEnum) is cloned

    if (PredefinedType != null) clonedEntity.setPredefinedType((IfcTubeBundleTypeEnum) PredefinedType.clone());
    return clonedEntity;
  }

  /**
   * The copy shares the same attribute objects with this instance, so a change made to one of them
   * is visible through both.
   */
  public Object shallowCopy() {
    // A new instance of an IfcTubeBundle is generated.
    // The attribute values of the original instance are transferred to the new instance.
    IfcTubeBundle copiedEntity = new IfcTubeBundle();
    // Transfer the value of the GlobalId attribute.
    if (GlobalId != null) copiedEntity.setGlobalId(GlobalId);
    // Transfer the value of the OwnerHistory attribute.
    if (OwnerHistory != null) copiedEntity.setOwnerHistory(OwnerHistory);
    // Transfer the value of the Name attribute.
    if (Name != null) copiedEntity.setName(Name);
    // Transfer the value of the Description attribute.
    if (Description != null) copiedEntity.setDescription(Description);
    // Transfer the value of the ObjectType attribute.
    if (ObjectType != null) copiedEntity.setObjectType(ObjectType);
    // Transfer the value of the ObjectPlacement attribute.
    if (ObjectPlacement != null) copiedEntity.setObjectPlacement(ObjectPlacement);
    // Transfer the value of the Representation attribute.
    if (Representation != null) copiedEntity.setRepresentation(Representation);
    // Transfer the value of the Tag attribute.
    if (Tag != null) copiedEntity.setTag(Tag);
    // Transfer the value of the PredefinedType attribute.
    if (PredefinedType != null) copiedEntity.setPredefinedType(PredefinedType);
    return copiedEntity;
  }

  public String toString() {
    // Uses the runtime class, so a subclass prints its own simple name here, while getClassName
    // returns a fixed string. Example: "#12 IfcTubeBundle".
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }

  @Override
  public String getClassName() {
    return "IfcTubeBundle";
  }

}
