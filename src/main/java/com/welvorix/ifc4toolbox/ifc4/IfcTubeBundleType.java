package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * ENTITY IfcTubeBundleType
 * <p>
 */
@SuppressWarnings("all")
public class IfcTubeBundleType extends IfcEnergyConversionDeviceType implements ClassInterface {
  protected int stepLineNumber;
  protected IfcTubeBundleTypeEnum PredefinedType;

  /**
   * Ten entries in attribute order. The collection entries carry their element type only in this
   * string, because getNonInverseAttributeClasses() returns the raw SET and LIST classes at positions 5 and 6.
   */
  private static final String[] attributeNames = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcTubeBundleTypeEnum"};
  private ArrayList<CloneableObject> attributeList = null;
  private HashSet<ObjectChangeListener> listeners = null;

  public IfcTubeBundleType() {
    super();
  }

  public IfcTubeBundleType(
      IfcGloballyUniqueId GlobalId,
      IfcOwnerHistory OwnerHistory,
      IfcLabel Name,
      IfcText Description,
      IfcIdentifier ApplicableOccurrence,
      SET<IfcPropertySetDefinition> HasPropertySets,
      LIST<IfcRepresentationMap> RepresentationMaps,
      IfcLabel Tag,
      IfcLabel ElementType,
      IfcTubeBundleTypeEnum PredefinedType) {
    this.GlobalId = GlobalId;
    this.OwnerHistory = OwnerHistory;
    this.Name = Name;
    this.Description = Description;
    this.ApplicableOccurrence = ApplicableOccurrence;
    this.HasPropertySets = HasPropertySets;
    this.RepresentationMaps = RepresentationMaps;
    this.Tag = Tag;
    this.ElementType = ElementType;
    this.PredefinedType = PredefinedType;
    linkInverses();
  }

  public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence,
                            SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcTubeBundleTypeEnum PredefinedType) {
    this.GlobalId = GlobalId;
    this.OwnerHistory = OwnerHistory;
    this.Name = Name;
    this.Description = Description;
    this.ApplicableOccurrence = ApplicableOccurrence;
    this.HasPropertySets = HasPropertySets;
    this.RepresentationMaps = RepresentationMaps;
    this.Tag = Tag;
    this.ElementType = ElementType;
    this.PredefinedType = PredefinedType;
    linkInverses();
  }

  @SuppressWarnings("unchecked")
  final void initialize(ArrayList<CloneableObject> lst) {
    GlobalId = (IfcGloballyUniqueId) lst.get(0);
    OwnerHistory = (IfcOwnerHistory) lst.get(1);
    Name = (IfcLabel) lst.get(2);
    Description = (IfcText) lst.get(3);
    ApplicableOccurrence = (IfcIdentifier) lst.get(4);
    HasPropertySets = (SET<IfcPropertySetDefinition>) lst.get(5);
    RepresentationMaps = (LIST<IfcRepresentationMap>) lst.get(6);
    Tag = (IfcLabel) lst.get(7);
    ElementType = (IfcLabel) lst.get(8);
    PredefinedType = (IfcTubeBundleTypeEnum) lst.get(9);
    linkInverses();
  }

  final void destruct() {
    // After the inherited step, listeners are dropped, so earlier listeners receive no further
    // change events unless added again.
    super.destruct();
    listeners = null;
  }

  /**
   * Only HasPropertySets is linked back here. RepresentationMaps gets no inverse reference from
   * this method.
   */
  private void linkInverses() {
    // BEGIN inverse relationships
    // HasPropertySets (IfcPropertySetDefinition) -> DefinesType
    if (HasPropertySets != null) {
      // Every property set definition in the set receives this type in DefinesType_Inverse, which
      // is created on first use. A null element throws NullPointerException. An empty set links
      // nothing.
      Iterator<IfcPropertySetDefinition> it = HasPropertySets.iterator();
      while (it.hasNext()) {
        IfcPropertySetDefinition instance = it.next();
        if (instance.DefinesType_Inverse == null) {
          // The inverse attribute must be initialized
          instance.DefinesType_Inverse = new SET<>();
        }
        instance.DefinesType_Inverse.add(this);
      }
    }
    // END inverse relationships
  }

  final String[] getNonInverseAttributeTypes() {
    return attributeNames;
  }

  final Class<?>[] getNonInverseAttributeClasses() {
    return new Class<?>[]{IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, IfcTubeBundleTypeEnum.class};
  }

  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    return new HashSet<String>();
  }

  /**
   * Same layout as for an occurrence, but with ten attributes. With stepLineNumber 7 and all
   * attributes null the result is "#7= IFCTUBEBUNDLETYPE($,$,$,$,$,$,$,$,$,$);".
   */
  public String getStepLine() {
    String retVal = "#" + stepLineNumber + "= ";
    retVal = retVal + "IFCTUBEBUNDLETYPE(";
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
    if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
      retVal = retVal + "*,";
    } else if (ApplicableOccurrence != null) {
      retVal = retVal + String.valueOf(((RootInterface) ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())) + ",";
    } else {
      retVal = retVal + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
      retVal = retVal + "*,";
    } else if (HasPropertySets != null) {
      // A collection is written through its own getStepParameter. The flag passed is whether the
      // element class is an interface, not the collection class.
      retVal = retVal + String.valueOf(((RootInterface) HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())) + ",";
    } else {
      retVal = retVal + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
      retVal = retVal + "*,";
    } else if (RepresentationMaps != null) {
      retVal = retVal + String.valueOf(((RootInterface) RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())) + ",";
    } else {
      retVal = retVal + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
      retVal = retVal + "*,";
    } else if (Tag != null) {
      retVal = retVal + String.valueOf(((RootInterface) Tag).getStepParameter(IfcLabel.class.isInterface())) + ",";
    } else {
      retVal = retVal + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("ElementType")) {
      retVal = retVal + "*,";
    } else if (ElementType != null) {
      retVal = retVal + String.valueOf(((RootInterface) ElementType).getStepParameter(IfcLabel.class.isInterface())) + ",";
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
    // Other entities refer to this type by line number only, and the embedded flag is ignored.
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
    // Attribute PredefinedType is mandatory.
    checkReport.addDemandedAttribute("PredefinedType", PredefinedType != null);
    return checkReport;
  }

  final void setStepParameter(ArrayList<CloneableObject> lst) {
    this.attributeList = lst;
  }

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
    // iteration and causes ConcurrentModificationException.
    Iterator<ObjectChangeListener> it = listeners.iterator();
    while (it.hasNext()) {
      ObjectChangeListener listener = it.next();
      listener.ifcModelObjectChange(this);
    }
  }

  /**
   * Each non-null attribute, including both collections, is cloned before it is set on the new
   * type. Null attributes stay null. stepLineNumber and listeners are not carried over.
   */
  public Object clone() {
    // A new instance of an IfcTubeBundleType is generated

    IfcTubeBundleType clonedEntity = new IfcTubeBundleType();
    // The value of the GlobalId attribute (of type IfcGloballyUniqueId) is cloned

    if (GlobalId != null) clonedEntity.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
    // The value of the OwnerHistory attribute (of type IfcOwnerHistory) is cloned

    if (OwnerHistory != null) clonedEntity.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
    // The value of the Name attribute (of type IfcLabel) is cloned

    if (Name != null) clonedEntity.setName((IfcLabel) Name.clone());
    // The value of the Description attribute (of type IfcText) is cloned

    if (Description != null) clonedEntity.setDescription((IfcText) Description.clone());
    // The value of the ApplicableOccurrence attribute (of type IfcIdentifier) is cloned

    if (ApplicableOccurrence != null) clonedEntity.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
    // The value of the HasPropertySets attribute (of form SET<IfcPropertySetDefinition>) is cloned

    if (HasPropertySets != null) clonedEntity.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets.clone());
    // The value of the RepresentationMaps attribute (of form LIST<IfcRepresentationMap>) is cloned

    if (RepresentationMaps != null) clonedEntity.setRepresentationMaps((LIST<IfcRepresentationMap>) RepresentationMaps.clone());
    // The value of the Tag attribute (of type IfcLabel) is cloned

    if (Tag != null) clonedEntity.setTag((IfcLabel) Tag.clone());
    // The value of the ElementType attribute (of type IfcLabel) is cloned

    if (ElementType != null) clonedEntity.setElementType((IfcLabel) ElementType.clone());
    // The value of the PredefinedType attribute (of type IfcTubeBundleTypeEnum) is cloned

    if (PredefinedType != null) clonedEntity.setPredefinedType((IfcTubeBundleTypeEnum) PredefinedType.clone());
    return clonedEntity;
  }

  /**
   * The copy shares the same HasPropertySets and RepresentationMaps collections. Adding or
   * removing an element through either instance changes both.
   */
  public Object shallowCopy() {
    // A new instance of an IfcTubeBundleType is generated.
    // The attribute values of the original instance are transferred to the new instance.
    IfcTubeBundleType copiedEntity = new IfcTubeBundleType();
    // Transfer the value of the GlobalId attribute.
    if (GlobalId != null) copiedEntity.setGlobalId(GlobalId);
    // Transfer the value of the OwnerHistory attribute.
    if (OwnerHistory != null) copiedEntity.setOwnerHistory(OwnerHistory);
    // Transfer the value of the Name attribute.
    if (Name != null) copiedEntity.setName(Name);
    // Transfer the value of the Description attribute.
    if (Description != null) copiedEntity.setDescription(Description);
    // Transfer the value of the ApplicableOccurrence attribute.
    if (ApplicableOccurrence != null) copiedEntity.setApplicableOccurrence(ApplicableOccurrence);
    // Transfer the value of the HasPropertySets attribute.
    if (HasPropertySets != null) copiedEntity.setHasPropertySets(HasPropertySets);
    // Transfer the value of the RepresentationMaps attribute.
    if (RepresentationMaps != null) copiedEntity.setRepresentationMaps(RepresentationMaps);
    // Transfer the value of the Tag attribute.
    if (Tag != null) copiedEntity.setTag(Tag);
    // Transfer the value of the ElementType attribute.
    if (ElementType != null) copiedEntity.setElementType(ElementType);
    // Transfer the value of the PredefinedType attribute.
    if (PredefinedType != null) copiedEntity.setPredefinedType(PredefinedType);
    return copiedEntity;
  }

  public String toString() {
    // Uses the runtime class, so a subclass prints its own simple name here, while getClassName
    // returns a fixed string. Example: "#7 IfcTubeBundleType".
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }

  @Override
  public String getClassName() {
    return "IfcTubeBundleType";
  }

}
