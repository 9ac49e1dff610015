/*
 * Abstract base holding the nine attributes shared by IFC4 building element types, set from a
 * constructor or a parsed value list and written as an IFCBUILDINGELEMENTTYPE STEP line. Both ways
 * of setting the fields end in linkInverses, which records this object in each property set
 * definition's DefinesType_Inverse set. Line numbering, the raw parsed attribute list and change
 * listeners live in this class's own fields, and clone and shallowCopy are left to subclasses.
 * IfcBuildingElementProxyType extends the attribute list by overriding initialize, the type tables
 * and getStepLine to add PredefinedType.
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

public abstract class IfcBuildingElementType
  extends IfcElementType
  implements ClassInterface
{
  /**
   * Order must match the indexes in initialize and the entries of getNonInverseAttributeClasses.
   */
  private static final String[] ATTRIBUTE_TYPE_NAMES = {
    "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", 
    "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel" };
  /**
   * Raw attribute list kept by setStepParameter and returned as-is; the typed fields do not depend
   * on it.
   */
  private ArrayList<CloneableObject> attributes = null;
  /**
   * Null until the first listener is added and reset to null when the last one is removed.
   */
  private HashSet<ObjectChangeListener> listeners = null;
  protected int stepLineNumber;
  
  public IfcBuildingElementType() {}
  
  /**
   * Assigns the fields without notifying listeners, then links the property set inverses.
   */
  public IfcBuildingElementType(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, LIST<IfcRepresentationMap> representationMaps, IfcLabel tag, IfcLabel elementType)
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
    linkInverses();
  }
  
  /**
   * Reads indexes 0 to 8 in STEP order; a shorter list throws IndexOutOfBoundsException and a
   * value of the wrong class throws ClassCastException. IfcBuildingElementProxyType overrides it
   * to read index 9 as well.
   */
  void initialize(ArrayList<CloneableObject> values) {
    GlobalId = ((IfcGloballyUniqueId)values.get(0));
    OwnerHistory = ((IfcOwnerHistory)values.get(1));
    Name = ((IfcLabel)values.get(2));
    Description = ((IfcText)values.get(3));
    ApplicableOccurrence = ((IfcIdentifier)values.get(4));
    HasPropertySets = ((SET<IfcPropertySetDefinition>)values.get(5));
    RepresentationMaps = ((LIST<IfcRepresentationMap>)values.get(6));
    Tag = ((IfcLabel)values.get(7));
    ElementType = ((IfcLabel)values.get(8));
    linkInverses();
  }
  
  /**
   * Calls the superclass first, then clears only this class's listener set.
   */
  void destruct()
  {
    super.destruct();
    listeners = null;
  }
  
  /**
   * Registers this object in each held property set definition's inverse set, creating that set
   * when it is null; it never removes entries.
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
  

  String[] getNonInverseAttributeTypes()
  {
    return ATTRIBUTE_TYPE_NAMES;
  }
  
  /**
   * Returns a new array on each call, in the same order as ATTRIBUTE_TYPE_NAMES.
   */
  Class<?>[] getNonInverseAttributeClasses() {
    return new Class[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class };
  }
  
  /**
   * An empty set on every call, so getStepLine writes no '*' unless this is overridden.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    HashSet<String> types = new HashSet();
    return types;
  }
  
  /**
   * Each attribute prints as '*' when marked derived, '$' when null, or its own parameter text;
   * with stepLineNumber 7 and every field null the result is '#7=
   * IFCBUILDINGELEMENTTYPE($,$,$,$,$,$,$,$,$);'.
   */
  public String getStepLine() {
    String buffer = "#" + stepLineNumber + "= ";
    String buffer1 = buffer.concat("IFCBUILDINGELEMENTTYPE(");
    String buffer2;
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
      buffer2 = buffer1.concat("*,");
    } else if (GlobalId != null) {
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
      // The ninth attribute closes the list with ');' instead of a comma.
      buffer10 = buffer9.concat("*);");
    } else if (ElementType != null) {
      buffer10 = buffer9.concat(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ");");
    } else {
      buffer10 = buffer9.concat("$);");
    }
    return buffer10;
  }
  
  /**
   * References elsewhere use just '#' and the line number; the embedded flag is ignored.
   */
  public String getStepParameter(boolean embedded) { return "#" + stepLineNumber; }
  
  public int getStepLineNumber() {
    return stepLineNumber;
  }
  
  void setStepLineNumber(int stepLineNumber) {
    this.stepLineNumber = stepLineNumber;
  }
  
  /**
   * GlobalId is the one required attribute checked at this level.
   */
  AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport ar = new AttributeCheckReport();
    ar.addDemandedAttribute("GlobalId", GlobalId != null);
    return ar;
  }
  
  void setStepParameter(ArrayList<CloneableObject> attributes) { this.attributes = attributes; }
  

  ArrayList<CloneableObject> getStepParameter() { return attributes; }
  

  public void addObjectChangeListener(ObjectChangeListener listener)
  {
    if (listeners == null) {
      // Capacity 1 with load factor 1.0 holds one listener before the set grows.
      listeners = new HashSet(1, 1.0F);
    }
    listeners.add(listener);
  }
  

  public void removeObjectChangeListener(ObjectChangeListener listener)
  {
    if (listeners == null) return;
    listeners.remove(listener);
    // Restoring null lets fireChangeEvent return without iterating.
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
    // HashSet order is unspecified, so listeners are called in no fixed order.
    for (ObjectChangeListener listener : listeners) {
      listener.ifcModelObjectChange(this);
    }
  }
  
  /**
   * Left to each concrete subclass, which creates an instance of its own class with its extra
   * attributes.
   */
  public abstract Object clone();
  
  public abstract Object shallowCopy();
  
  /**
   * Built from the runtime class name, so subclasses print their own name with their line number.
   */
  public String toString()
  {
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }
  






  /**
   * Fixed name of this class, independent of the runtime subclass.
   */
  public String getClassName()
  {
    return "IfcBuildingElementType";
  }
}
