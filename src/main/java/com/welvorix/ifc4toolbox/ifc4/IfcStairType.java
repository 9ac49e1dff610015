/*
 * Models a stair type entity with ten attributes (nine of them fields declared higher in the
 * hierarchy, plus PredefinedType) and writes it as one STEP line. Values arrive through the
 * constructor, setParameters or the positional list given to initialize. Each of these ends by
 * registering this object in the DefinesType_Inverse set of every assigned property set.
 * getStepLine writes the attributes in the fixed ATTRIBUTE_NAMES order, and other entities refer
 * to this one by number through getStepParameter. Change listeners live in a lazily created set;
 * setPredefinedType notifies them, but the bulk setters shown here do not.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcStairType
  extends IfcBuildingElementType
  implements ClassInterface
{
  /**
   * Type names for each attribute slot. The order matches initialize indices 0-9,
   * getNonInverseAttributeClasses and the STEP output order, so all four must change together.
   */
  private static final String[] ATTRIBUTE_NAMES = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcStairTypeEnum" };
  
  /**
   * Holds whatever list was last passed to setStepParameter, unchanged; initialize does not read
   * it, so it can differ from the live attribute fields.
   */
  private ArrayList<CloneableObject> attributeList = null;
  /**
   * Stays null while no listener is registered: it is created on the first add and set back to
   * null when the last one is removed.
   */
  private HashSet<ObjectChangeListener> listeners = null;
  /**
   * The entity number used both as this line's "#n" label and as the reference other lines write;
   * it stays 0 until setStepLineNumber is called.
   */
  protected int stepLineNumber;
  
  public IfcStairType() {}
  
  /**
   * Assigns directly rather than through setters, so no change event fires; arguments follow the
   * ATTRIBUTE_NAMES order.
   */
  public IfcStairType(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, LIST<IfcRepresentationMap> representationMaps, IfcLabel tag, IfcLabel elementType, IfcStairTypeEnum predefinedType)
  {
    GlobalId = globalId;
    OwnerHistory = ownerHistory;
    Name = name;
    Description = description;
    ApplicableOccurrence = applicableOccurrence;
    HasPropertySets = hasPropertySets;
    RepresentationMaps = representationMaps;
    Tag = tag;
    ElementType = elementType;
    PredefinedType = predefinedType;
    linkPropertySets();
  }
  
  /**
   * Repeated calls add this object again to the inverse sets of whatever property sets are
   * assigned now. Sets assigned earlier but dropped here keep their back-reference, because
   * linkPropertySets never removes entries.
   */
  public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, LIST<IfcRepresentationMap> representationMaps, IfcLabel tag, IfcLabel elementType, IfcStairTypeEnum predefinedType)
  {
    GlobalId = globalId;
    OwnerHistory = ownerHistory;
    Name = name;
    Description = description;
    ApplicableOccurrence = applicableOccurrence;
    HasPropertySets = hasPropertySets;
    RepresentationMaps = representationMaps;
    Tag = tag;
    ElementType = elementType;
    PredefinedType = predefinedType;
    linkPropertySets();
  }
  
  /**
   * Index i must hold the type named in ATTRIBUTE_NAMES[i], or null. A list with fewer than ten
   * entries throws IndexOutOfBoundsException, and a wrong type throws ClassCastException. The SET
   * and LIST casts are raw, so their element types are not checked here.
   */
  final void initialize(ArrayList<CloneableObject> attributes)
  {
    GlobalId = ((IfcGloballyUniqueId)attributes.get(0));
    OwnerHistory = ((IfcOwnerHistory)attributes.get(1));
    Name = ((IfcLabel)attributes.get(2));
    Description = ((IfcText)attributes.get(3));
    ApplicableOccurrence = ((IfcIdentifier)attributes.get(4));
    HasPropertySets = ((SET)attributes.get(5));
    RepresentationMaps = ((LIST)attributes.get(6));
    Tag = ((IfcLabel)attributes.get(7));
    ElementType = ((IfcLabel)attributes.get(8));
    PredefinedType = ((IfcStairTypeEnum)attributes.get(9));
    linkPropertySets();
  }
  
  /**
   * The superclass teardown runs first; dropping the listeners afterwards means later changes
   * reach no one.
   */
  final void destruct()
  {
    super.destruct();
    listeners = null;
  }
  
  // Registers this type in the DefinesType inverse of every assigned property set.
  private void linkPropertySets()
  {
    // A null HasPropertySets is skipped, and an empty one links nothing.
    if (HasPropertySets != null) {
      for (IfcPropertySetDefinition definition : HasPropertySets)
      {
        // Each property set's inverse collection is created on first use, so a set that is shared
        // by several types accumulates all of them.
        if (definition.DefinesType_Inverse == null) {
          definition.DefinesType_Inverse = new SET();
        }
        definition.DefinesType_Inverse.add(this);
      }
    }
  }
  
  final String[] getNonInverseAttributeTypes()
  {
    return ATTRIBUTE_NAMES;
  }
  
  final Class<?>[] getNonInverseAttributeClasses()
  {
    return new Class[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, IfcStairTypeEnum.class };
  }
  
  /**
   * Returns a new empty set on every call, so each test in getStepLine fails and the value or "$"
   * is written. A subclass that returns attribute names here makes those slots print "*".
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    return new HashSet<String>();
  }
  
  public String getStepLine()
  {
    // Example: with number 12, every attribute null except PredefinedType SPIRAL_STAIR, the result
    // is "#12= IFCSTAIRTYPE($,$,$,$,$,$,$,$,$,.SPIRAL_STAIR.);".
    String stepLine = "#" + stepLineNumber + "= ";
    stepLine = stepLine + "IFCSTAIRTYPE(";
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
      stepLine = stepLine + "*,";
    } else if (GlobalId != null) {
      // The flag tells the value whether its declared attribute type is an interface;
      // IfcStairTypeEnum uses it to choose between the bare and the type-wrapped form.
      stepLine = stepLine + ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
    } else {
      stepLine = stepLine + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
      stepLine = stepLine + "*,";
    } else if (OwnerHistory != null) {
      stepLine = stepLine + ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
    } else {
      stepLine = stepLine + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("Name")) {
      stepLine = stepLine + "*,";
    } else if (Name != null) {
      stepLine = stepLine + ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
    } else {
      stepLine = stepLine + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("Description")) {
      stepLine = stepLine + "*,";
    } else if (Description != null) {
      stepLine = stepLine + ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
    } else {
      stepLine = stepLine + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
      stepLine = stepLine + "*,";
    } else if (ApplicableOccurrence != null) {
      stepLine = stepLine + ((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
    } else {
      stepLine = stepLine + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
      stepLine = stepLine + "*,";
    } else if (HasPropertySets != null) {
      stepLine = stepLine + ((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
    } else {
      stepLine = stepLine + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
      stepLine = stepLine + "*,";
    } else if (RepresentationMaps != null) {
      stepLine = stepLine + ((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
    } else {
      stepLine = stepLine + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
      stepLine = stepLine + "*,";
    } else if (Tag != null) {
      stepLine = stepLine + ((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
    } else {
      stepLine = stepLine + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("ElementType")) {
      stepLine = stepLine + "*,";
    } else if (ElementType != null) {
      stepLine = stepLine + ((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
    } else {
      stepLine = stepLine + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
      // The last attribute closes the parameter list with ");" instead of a comma.
      stepLine = stepLine + "*);";
    } else if (PredefinedType != null) {
      stepLine = stepLine + ((RootInterface)PredefinedType).getStepParameter(IfcStairTypeEnum.class.isInterface()) + ");";
    } else {
      stepLine = stepLine + "$);";
    }
    return stepLine;
  }
  
  /**
   * The flag is ignored: an entity is always referenced by its number alone, for example "#12".
   */
  public String getStepParameter(boolean isSelectType)
  {
    return "#" + stepLineNumber;
  }
  
  public int getStepLineNumber()
  {
    return stepLineNumber;
  }
  
  final void setStepLineNumber(int stepLineNumber)
  {
    this.stepLineNumber = stepLineNumber;
  }
  
  public void setPredefinedType(IfcStairTypeEnum predefinedType)
  {
    // Assignment comes before the event, so listeners that read getPredefinedType see the new
    // value.
    PredefinedType = predefinedType;
    fireChangeEvent();
  }
  
  protected IfcStairTypeEnum PredefinedType;
  
  public IfcStairTypeEnum getPredefinedType()
  {
    return PredefinedType;
  }
  
  /**
   * Only GlobalId and PredefinedType are reported, each with a flag for whether it is set; every
   * other attribute may be null.
   */
  final AttributeCheckReport checkDemandedAttributes()
  {
    AttributeCheckReport report = new AttributeCheckReport();
    report.addDemandedAttribute("GlobalId", GlobalId != null);
    report.addDemandedAttribute("PredefinedType", PredefinedType != null);
    return report;
  }
  
  /**
   * Stores the caller's list reference rather than a copy.
   */
  final void setStepParameter(ArrayList<CloneableObject> attributeList)
  {
    this.attributeList = attributeList;
  }
  
  final ArrayList<CloneableObject> getStepParameter()
  {
    return attributeList;
  }
  
  public void addObjectChangeListener(ObjectChangeListener listener)
  {
    if (listeners == null) {
      // Sized for a single listener, the common case; a second add makes the set grow.
      listeners = new HashSet<ObjectChangeListener>(1, 1.0F);
    }
    listeners.add(listener);
  }
  
  public void removeObjectChangeListener(ObjectChangeListener listener)
  {
    if (listeners == null) {
      return;
    }
    listeners.remove(listener);
    // Going back to null lets fireChangeEvent and later removals return at once.
    if (listeners.size() == 0) {
      listeners = null;
    }
  }
  
  public void removeAllObjectChangeListeners()
  {
    listeners = null;
  }
  
  protected void fireChangeEvent()
  {
    if (listeners == null) {
      return;
    }
    // HashSet order is unspecified, so listeners must not depend on being called in any order;
    // each receives this object.
    for (ObjectChangeListener listener : listeners) {
      listener.ifcModelObjectChange(this);
    }
  }
  
  public Object clone()
  {
    // Each non-null attribute is cloned through its own clone and passed to the matching setter,
    // and null attributes stay unset. The copy starts with number 0, no listeners and a null
    // attributeList. Its setPredefinedType call therefore notifies no one.
    IfcStairType copy = new IfcStairType();
    if (GlobalId != null) {
      copy.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
    }
    if (OwnerHistory != null) {
      copy.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
    }
    if (Name != null) {
      copy.setName((IfcLabel)Name.clone());
    }
    if (Description != null) {
      copy.setDescription((IfcText)Description.clone());
    }
    if (ApplicableOccurrence != null) {
      copy.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
    }
    if (HasPropertySets != null) {
      copy.setHasPropertySets((SET)HasPropertySets.clone());
    }
    if (RepresentationMaps != null) {
      copy.setRepresentationMaps((LIST)RepresentationMaps.clone());
    }
    if (Tag != null) {
      copy.setTag((IfcLabel)Tag.clone());
    }
    if (ElementType != null) {
      copy.setElementType((IfcLabel)ElementType.clone());
    }
    if (PredefinedType != null) {
      copy.setPredefinedType((IfcStairTypeEnum)PredefinedType.clone());
    }
    return copy;
  }
  
  public Object shallowCopy()
  {
    // References are shared, not cloned. For example, adding to the HasPropertySets set of either
    // object changes both.
    IfcStairType copy = new IfcStairType();
    if (GlobalId != null) {
      copy.setGlobalId(GlobalId);
    }
    if (OwnerHistory != null) {
      copy.setOwnerHistory(OwnerHistory);
    }
    if (Name != null) {
      copy.setName(Name);
    }
    if (Description != null) {
      copy.setDescription(Description);
    }
    if (ApplicableOccurrence != null) {
      copy.setApplicableOccurrence(ApplicableOccurrence);
    }
    if (HasPropertySets != null) {
      copy.setHasPropertySets(HasPropertySets);
    }
    if (RepresentationMaps != null) {
      copy.setRepresentationMaps(RepresentationMaps);
    }
    if (Tag != null) {
      copy.setTag(Tag);
    }
    if (ElementType != null) {
      copy.setElementType(ElementType);
    }
    if (PredefinedType != null) {
      copy.setPredefinedType(PredefinedType);
    }
    return copy;
  }
  
  public String toString()
  {
    // Example: number 12 gives "#12 IfcStairType". The runtime class name is used, so a subclass
    // shows its own name.
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }
  
  public String getClassName()
  {
    // A fixed string, so subclasses that do not override this still report "IfcStairType", unlike
    // toString.
    return "IfcStairType";
  }
}
