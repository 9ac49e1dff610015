/*
 * Models one IFC4 building element proxy type: the nine inherited type attributes plus
 * PredefinedType, which can be filled by a constructor, by setParameters or from a parsed value
 * list and are written back as one STEP data line. Each of these ways of filling the fields ends
 * in linkInverses, which records this object in the DefinesType_Inverse set of every property set
 * definition it holds. Line numbering, the raw parsed attribute list and change listeners are kept
 * in fields declared again here, separate from those of the same names in IfcBuildingElementType,
 * so this class supplies its own accessors for them. Within this file, setPredefinedType is the
 * one setter that calls fireChangeEvent.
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

public class IfcBuildingElementProxyType
  extends IfcBuildingElementType
  implements ClassInterface
{
  /**
   * These are listed in STEP attribute order. Index i here matches values.get(i) in
   * initialize and entry i of getNonInverseAttributeClasses, so all three must change together.
   */
  private static final String[] ATTRIBUTE_TYPE_NAMES = {
    "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", 
    "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcBuildingElementProxyTypeEnum" };
  /**
   * Raw attribute values handed over by setStepParameter and returned unchanged by
   * getStepParameter(); the typed fields are neither read from nor written to it.
   */
  private ArrayList<CloneableObject> attributes = null;
  /**
   * Created on the first addObjectChangeListener and set back to null when the last listener is
   * removed, so null means no listeners and fireChangeEvent returns at once.
   */
  private HashSet<ObjectChangeListener> listeners = null;
  /**
   * Number written after '#' by getStepLine, getStepParameter and toString; it stays 0 until set,
   * so fresh objects and copies print as #0.
   */
  protected int stepLineNumber;
  /**
   * Required attribute: checkDemandedAttributes reports it missing when null, and getStepLine
   * writes it as '$' in that case.
   */
  protected IfcBuildingElementProxyTypeEnum PredefinedType;
  
  public IfcBuildingElementProxyType() {}
  
  /**
   * Assigns all ten attributes directly, without notifying listeners, then links the property set
   * inverses; any argument may be null.
   */
  public IfcBuildingElementProxyType(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, LIST<IfcRepresentationMap> representationMaps, IfcLabel tag, IfcLabel elementType, IfcBuildingElementProxyTypeEnum predefinedType)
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
    linkInverses();
  }
  
  /**
   * Same assignments as the full constructor, for an object made with the no-argument one;
   * linkInverses only adds, so property sets held before this call keep this object in their
   * inverse sets.
   */
  public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, LIST<IfcRepresentationMap> representationMaps, IfcLabel tag, IfcLabel elementType, IfcBuildingElementProxyTypeEnum predefinedType)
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
    linkInverses();
  }
  
  /**
   * Fills the fields from a parsed list in STEP order, so values needs at least ten entries or
   * ArrayList.get throws IndexOutOfBoundsException; a wrong class at an index throws
   * ClassCastException, while the SET and LIST casts check only the container class, not its
   * elements.
   */
  final void initialize(ArrayList<CloneableObject> values) {
    GlobalId = ((IfcGloballyUniqueId)values.get(0));
    OwnerHistory = ((IfcOwnerHistory)values.get(1));
    Name = ((IfcLabel)values.get(2));
    Description = ((IfcText)values.get(3));
    ApplicableOccurrence = ((IfcIdentifier)values.get(4));
    HasPropertySets = ((SET<IfcPropertySetDefinition>)values.get(5));
    RepresentationMaps = ((LIST<IfcRepresentationMap>)values.get(6));
    Tag = ((IfcLabel)values.get(7));
    ElementType = ((IfcLabel)values.get(8));
    PredefinedType = ((IfcBuildingElementProxyTypeEnum)values.get(9));
    linkInverses();
  }
  
  /**
   * Lets the superclass release its state first, then drops this class's own listener set.
   */
  final void destruct()
  {
    super.destruct();
    listeners = null;
  }
  
  /**
   * Adds this object to the DefinesType_Inverse set of each property set definition, creating that
   * set when it is still null; with HasPropertySets null nothing changes.
   */
  private void linkInverses()
  {
    if (HasPropertySets != null) {
      for (IfcPropertySetDefinition definition : HasPropertySets) {
        if (definition.DefinesType_Inverse == null) {
          definition.DefinesType_Inverse = new SET();
        }
        definition.DefinesType_Inverse.add(this);
      }
      return;
    }
  }
  

  final String[] getNonInverseAttributeTypes()
  {
    return ATTRIBUTE_TYPE_NAMES;
  }
  
  /**
   * Builds a new array on each call; entries follow ATTRIBUTE_TYPE_NAMES, with SET and LIST
   * standing for the generic collection types.
   */
  final Class<?>[] getNonInverseAttributeClasses() {
    return new Class[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, IfcBuildingElementProxyTypeEnum.class };
  }
  
  /**
   * Returns a new empty set on each call, so no attribute here is written as '*' unless a subclass
   * overrides this to mark attributes as derived.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    HashSet<String> types = new HashSet();
    return types;
  }
  
  /**
   * Each attribute becomes '*' if marked derived, '$' if null, or its own parameter text
   * otherwise, followed by a comma. For stepLineNumber 5 with only GlobalId set this gives '#5=
   * IFCBUILDINGELEMENTPROXYTYPE(<GlobalId text>,$,$,$,$,$,$,$,$,$);'.
   */
  public String getStepLine() {
    String buffer = "#" + stepLineNumber + "= ";
    String buffer1 = buffer.concat("IFCBUILDINGELEMENTPROXYTYPE(");
    String buffer2;
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
      buffer2 = buffer1.concat("*,");
    } else if (GlobalId != null) {
      // The flag passed is whether the declared attribute type is an interface.
      buffer2 = buffer1.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
    } else {
      buffer2 = buffer1.concat("$,");
    }
    String buffer3;
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
      buffer3 = buffer2.concat("*,");
    } else if (OwnerHistory != null) {
      buffer3 = buffer2.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
    } else {
      buffer3 = buffer2.concat("$,");
    }
    String buffer4;
    if (getRedefinedDerivedAttributeTypes().contains("Name")) {
      buffer4 = buffer3.concat("*,");
    } else if (Name != null) {
      buffer4 = buffer3.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else {
      buffer4 = buffer3.concat("$,");
    }
    String buffer5;
    if (getRedefinedDerivedAttributeTypes().contains("Description")) {
      buffer5 = buffer4.concat("*,");
    } else if (Description != null) {
      buffer5 = buffer4.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
    } else {
      buffer5 = buffer4.concat("$,");
    }
    String buffer6;
    if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
      buffer6 = buffer5.concat("*,");
    } else if (ApplicableOccurrence != null) {
      buffer6 = buffer5.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
    } else {
      buffer6 = buffer5.concat("$,");
    }
    String buffer7;
    if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
      buffer7 = buffer6.concat("*,");
    } else if (HasPropertySets != null) {
      buffer7 = buffer6.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
    } else {
      buffer7 = buffer6.concat("$,");
    }
    String buffer8;
    if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
      buffer8 = buffer7.concat("*,");
    } else if (RepresentationMaps != null) {
      buffer8 = buffer7.concat(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
    } else {
      buffer8 = buffer7.concat("$,");
    }
    String buffer9;
    if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
      buffer9 = buffer8.concat("*,");
    } else if (Tag != null) {
      buffer9 = buffer8.concat(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else {
      buffer9 = buffer8.concat("$,");
    }
    String buffer10;
    if (getRedefinedDerivedAttributeTypes().contains("ElementType")) {
      buffer10 = buffer9.concat("*,");
    } else if (ElementType != null) {
      buffer10 = buffer9.concat(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else {
      buffer10 = buffer9.concat("$,");
    }
    String buffer11;
    if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
      // The last attribute closes the parameter list with ');' instead of a trailing comma.
      buffer11 = buffer10.concat("*);");
    } else if (PredefinedType != null) {
      // IfcBuildingElementProxyTypeEnum is a class, so false is passed and the value prints in the
      // short form, e.g. '.ELEMENT.'.
      buffer11 = buffer10.concat(((RootInterface)PredefinedType).getStepParameter(IfcBuildingElementProxyTypeEnum.class.isInterface()) + ");");
    } else {
      buffer11 = buffer10.concat("$);");
    }
    return buffer11;
  }
  
  /**
   * Other lines refer to this object by its line number alone, whatever the embedded flag.
   */
  public String getStepParameter(boolean embedded) {
    return "#" + stepLineNumber;
  }
  
  public int getStepLineNumber() {
    return stepLineNumber;
  }
  
  final void setStepLineNumber(int stepLineNumber) {
    this.stepLineNumber = stepLineNumber;
  }
  
  /**
   * Unlike the constructor and setParameters, this setter notifies every registered listener after
   * the change.
   */
  public void setPredefinedType(IfcBuildingElementProxyTypeEnum PredefinedType) {
    this.PredefinedType = PredefinedType;
    fireChangeEvent();
  }
  
  public IfcBuildingElementProxyTypeEnum getPredefinedType() {
    return PredefinedType;
  }
  
  /**
   * Only GlobalId and PredefinedType are checked; each is reported present when its field is
   * non-null.
   */
  final AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport ar = new AttributeCheckReport();
    ar.addDemandedAttribute("GlobalId", GlobalId != null);
    ar.addDemandedAttribute("PredefinedType", PredefinedType != null);
    return ar;
  }
  
  /**
   * Stores the list reference itself, not a copy.
   */
  final void setStepParameter(ArrayList<CloneableObject> attributes) { this.attributes = attributes; }
  

  final ArrayList<CloneableObject> getStepParameter() { return attributes; }
  

  public void addObjectChangeListener(ObjectChangeListener listener)
  {
    if (listeners == null) {
      // Initial capacity 1 with load factor 1.0 lets the set hold one listener before it grows.
      listeners = new HashSet(1, 1.0F);
    }
    listeners.add(listener);
  }
  

  public void removeObjectChangeListener(ObjectChangeListener listener)
  {
    if (listeners == null) return;
    listeners.remove(listener);
    // Dropping the empty set restores the null state that addObjectChangeListener and
    // fireChangeEvent test for.
    if (listeners.size() == 0) { listeners = null;
    }
  }
  

  public void removeAllObjectChangeListeners()
  {
    listeners = null;
  }
  

  protected void fireChangeEvent()
  {
    if (listeners == null) { return;
    }
    // Listeners are called in HashSet iteration order, which is unspecified, each receiving this
    // object.
    for (ObjectChangeListener listener : listeners) {
      listener.ifcModelObjectChange(this);
    }
  }
  
  /**
   * Deep copy: each non-null attribute is cloned and passed through its setter; the new object
   * gets no listeners, no raw attribute list and stepLineNumber 0.
   */
  public Object clone()
  {
    IfcBuildingElementProxyType e = new IfcBuildingElementProxyType();
    if (GlobalId != null) {
      e.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
    }
    if (OwnerHistory != null) {
      e.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
    }
    if (Name != null) {
      e.setName((IfcLabel)Name.clone());
    }
    if (Description != null) {
      e.setDescription((IfcText)Description.clone());
    }
    if (ApplicableOccurrence != null) {
      e.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
    }
    if (HasPropertySets != null) {
      e.setHasPropertySets((SET)HasPropertySets.clone());
    }
    if (RepresentationMaps != null) {
      e.setRepresentationMaps((LIST)RepresentationMaps.clone());
    }
    if (Tag != null) {
      e.setTag((IfcLabel)Tag.clone());
    }
    if (ElementType != null) {
      e.setElementType((IfcLabel)ElementType.clone());
    }
    if (PredefinedType != null) {
      e.setPredefinedType((IfcBuildingElementProxyTypeEnum)PredefinedType.clone());
    }
    return e;
  }
  
  /**
   * Copies attribute references, so both objects share the same attribute instances; like clone it
   * leaves listeners, the raw list and the line number unset.
   */
  public Object shallowCopy()
  {
    IfcBuildingElementProxyType e = new IfcBuildingElementProxyType();
    if (GlobalId != null) {
      e.setGlobalId(GlobalId);
    }
    if (OwnerHistory != null) {
      e.setOwnerHistory(OwnerHistory);
    }
    if (Name != null) {
      e.setName(Name);
    }
    if (Description != null) {
      e.setDescription(Description);
    }
    if (ApplicableOccurrence != null) {
      e.setApplicableOccurrence(ApplicableOccurrence);
    }
    if (HasPropertySets != null) {
      e.setHasPropertySets(HasPropertySets);
    }
    if (RepresentationMaps != null) {
      e.setRepresentationMaps(RepresentationMaps);
    }
    if (Tag != null) {
      e.setTag(Tag);
    }
    if (ElementType != null) {
      e.setElementType(ElementType);
    }
    if (PredefinedType != null) {
      e.setPredefinedType(PredefinedType);
    }
    return e;
  }
  
  /**
   * Uses the runtime class name, so a subclass prints its own name, e.g. '#12
   * IfcBuildingElementProxyType'.
   */
  public String toString() {
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }
  






  /**
   * Returns a fixed name, unlike toString, which follows the runtime class.
   */
  public String getClassName()
  {
    return "IfcBuildingElementProxyType";
  }
}
