/*
 * Represents one IFC4 audio-visual appliance type entity and writes it as a single STEP line.
 * Values arrive through the full constructor, setParameters or initialize, which reads a
 * positional attribute list in attributeTypes order. All three then register this object in the
 * DefinesType_Inverse set of each of its property sets. getStepLine writes the ten attributes in
 * that same order, writing $ for null and letting each set value write itself through its
 * getStepParameter. A lazily created listener set is notified by fireChangeEvent, which
 * setPredefinedType calls; clone and shallowCopy build a fresh instance and fill it through
 * setters.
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

/**
 * Information defining a class of audio-visual appliance.
 *
 * @see IfcAudioVisualApplianceTypeEnum
 */
public class IfcAudioVisualApplianceType extends IfcFlowTerminalType implements ClassInterface {
  /**
   * Order must match the indices in initialize and the entries in getNonInverseAttributeClasses, since
   * attributes are matched by position (0 = GlobalId … 9 = PredefinedType).
   */
  private static final String[] attributeTypes = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel",
      "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel",
      "IfcLabel", "IfcAudioVisualApplianceTypeEnum" };
  /**
   * Raw attribute list handed over by setStepParameter and returned unchanged by
   * getStepParameter(); nothing else in this class reads it.
   */
  private ArrayList<CloneableObject> attributeList = null;
  /**
   * Null whenever no listener is registered, so fireChangeEvent can return at once; adding a
   * listener creates the set and removing the last one nulls it again.
   */
  private HashSet<ObjectChangeListener> listeners = null;
  /**
   * Entity number written as "#n" by getStepLine, getStepParameter and toString; it stays 0 until
   * setStepLineNumber is called.
   */
  protected int stepLineNumber;
  protected IfcAudioVisualApplianceTypeEnum PredefinedType;

  /**
   * Leaves every attribute null and registers no inverse references; clone and shallowCopy start
   * from this and fill fields one by one.
   */
  public IfcAudioVisualApplianceType() {
  }

  /**
   * Arguments are stored as given, with no null checks, and inverse references are added only
   * after all ten fields are assigned, so HasPropertySets is already in place when they are
   * walked.
   */
  public IfcAudioVisualApplianceType(IfcGloballyUniqueId IfcRoot_GlobalId, IfcOwnerHistory IfcRoot_OwnerHistory,
      IfcLabel IfcRoot_Name, IfcText IfcRoot_Description, IfcIdentifier IfcObjectDefinition_ApplicableOccurrence,
      SET<IfcPropertySetDefinition> IfcObjectDefinition_HasPropertySets,
      LIST<IfcRepresentationMap> IfcTypeObject_RepresentationMaps, IfcLabel IfcTypeObject_Tag,
      IfcLabel IfcTypeProduct_ElementType, IfcAudioVisualApplianceTypeEnum PredefinedType) {
    this.GlobalId = IfcRoot_GlobalId;
    this.OwnerHistory = IfcRoot_OwnerHistory;
    this.Name = IfcRoot_Name;
    this.Description = IfcRoot_Description;
    this.ApplicableOccurrence = IfcObjectDefinition_ApplicableOccurrence;
    this.HasPropertySets = IfcObjectDefinition_HasPropertySets;
    this.RepresentationMaps = IfcTypeObject_RepresentationMaps;
    this.Tag = IfcTypeObject_Tag;
    this.ElementType = IfcTypeProduct_ElementType;
    this.PredefinedType = PredefinedType;
    updateInverseReferences();
  }

  /**
   * Same assignments as the full constructor but on an existing object; it does not call
   * fireChangeEvent, and each call adds this object again to the DefinesType_Inverse set of every
   * property set it now holds.
   */
  public void setParameters(IfcGloballyUniqueId IfcRoot_GlobalId, IfcOwnerHistory IfcRoot_OwnerHistory,
      IfcLabel IfcRoot_Name, IfcText IfcRoot_Description, IfcIdentifier IfcObjectDefinition_ApplicableOccurrence,
      SET<IfcPropertySetDefinition> IfcObjectDefinition_HasPropertySets,
      LIST<IfcRepresentationMap> IfcTypeObject_RepresentationMaps, IfcLabel IfcTypeObject_Tag,
      IfcLabel IfcTypeProduct_ElementType, IfcAudioVisualApplianceTypeEnum PredefinedType) {
    this.GlobalId = IfcRoot_GlobalId;
    this.OwnerHistory = IfcRoot_OwnerHistory;
    this.Name = IfcRoot_Name;
    this.Description = IfcRoot_Description;
    this.ApplicableOccurrence = IfcObjectDefinition_ApplicableOccurrence;
    this.HasPropertySets = IfcObjectDefinition_HasPropertySets;
    this.RepresentationMaps = IfcTypeObject_RepresentationMaps;
    this.Tag = IfcTypeObject_Tag;
    this.ElementType = IfcTypeProduct_ElementType;
    this.PredefinedType = PredefinedType;
    updateInverseReferences();
  }

  /**
   * Index i of attributes must hold the type named at attributeTypes[i]; a list shorter than ten
   * throws IndexOutOfBoundsException and a wrong type throws ClassCastException. The casts at
   * indices 5 and 6 are unchecked, so element types of the SET and LIST are not verified here.
   */
  final void initialize(ArrayList<CloneableObject> attributes) {
    GlobalId = (IfcGloballyUniqueId) attributes.get(0);
    OwnerHistory = (IfcOwnerHistory) attributes.get(1);
    Name = (IfcLabel) attributes.get(2);
    Description = (IfcText) attributes.get(3);
    ApplicableOccurrence = (IfcIdentifier) attributes.get(4);
    HasPropertySets = (SET<IfcPropertySetDefinition>) attributes.get(5);
    RepresentationMaps = (LIST<IfcRepresentationMap>) attributes.get(6);
    Tag = (IfcLabel) attributes.get(7);
    ElementType = (IfcLabel) attributes.get(8);
    PredefinedType = (IfcAudioVisualApplianceTypeEnum) attributes.get(9);
    updateInverseReferences();
  }

  /**
   * Lets the parent class release its own state first, then drops all listeners so none is
   * notified afterwards.
   */
  final void destruct() {
    super.destruct();
    listeners = null;
  }

  /**
   * For each property set, creates its DefinesType_Inverse set on first use and adds this object,
   * linking the set back to the type that holds it; nothing happens when HasPropertySets is null.
   */
  private void updateInverseReferences() {
    if (HasPropertySets != null) {
      for (IfcPropertySetDefinition obj : HasPropertySets) {
        if (obj.DefinesType_Inverse == null) {
          obj.DefinesType_Inverse = new SET<>();
        }
        obj.DefinesType_Inverse.add(this);
      }
    }
  }

  /**
   * Returns the shared static array itself, so a caller that changes an element changes it for
   * every instance.
   */
  final String[] getNonInverseAttributeTypes() {
    return attributeTypes;
  }

  /**
   * A new array on each call, in the same order as attributeTypes; the two collection attributes
   * are given only as the raw SET and LIST classes.
   */
  final Class<?>[] getNonInverseAttributeClasses() {
    return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class,
        IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class,
        IfcAudioVisualApplianceTypeEnum.class };
  }

  /**
   * Empty here, so every check in getStepLine falls through to the value or $; a subclass can
   * override this to have listed attributes written as * instead.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    return new HashSet<String>();
  }

  /**
   * For each attribute in declared order, appends * if its name is redefined, its STEP parameter
   * if set, or $ if null, each followed by a comma except the last, which closes with ");".
   * Example: number 12 with every field null gives "#12=
   * IFCAUDIOVISUALAPPLIANCETYPE($,$,$,$,$,$,$,$,$,$);".
   */
  public String getStepLine() {
    String stepLine = "#" + stepLineNumber + "= ";
    stepLine = stepLine.concat("IFCAUDIOVISUALAPPLIANCETYPE" + "(");
    // getRedefinedDerivedAttributeTypes builds a new set for each of the ten checks.
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
      stepLine = stepLine.concat("*,");
    } else {
      if (GlobalId != null) {
        // The embedded flag passed on is whether the declared attribute type is an interface.
        stepLine = stepLine.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())
            + ",");
      } else {
        stepLine = stepLine.concat("$,");
      }
    }
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
      stepLine = stepLine.concat("*,");
    } else {
      if (OwnerHistory != null) {
        stepLine = stepLine.concat(((RootInterface) OwnerHistory)
            .getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
      } else {
        stepLine = stepLine.concat("$,");
      }
    }
    if (getRedefinedDerivedAttributeTypes().contains("Name")) {
      stepLine = stepLine.concat("*,");
    } else {
      if (Name != null) {
        stepLine = stepLine.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
      } else {
        stepLine = stepLine.concat("$,");
      }
    }
    if (getRedefinedDerivedAttributeTypes().contains("Description")) {
      stepLine = stepLine.concat("*,");
    } else {
      if (Description != null) {
        stepLine = stepLine.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
      } else {
        stepLine = stepLine.concat("$,");
      }
    }
    if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
      stepLine = stepLine.concat("*,");
    } else {
      if (ApplicableOccurrence != null) {
        stepLine = stepLine.concat(((RootInterface) ApplicableOccurrence).getStepParameter(IfcIdentifier.class
            .isInterface()) + ",");
      } else {
        stepLine = stepLine.concat("$,");
      }
    }
    if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
      stepLine = stepLine.concat("*,");
    } else {
      if (HasPropertySets != null) {
        stepLine = stepLine.concat(((RootInterface) HasPropertySets)
            .getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
      } else {
        stepLine = stepLine.concat("$,");
      }
    }
    if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
      stepLine = stepLine.concat("*,");
    } else {
      if (RepresentationMaps != null) {
        stepLine = stepLine.concat(((RootInterface) RepresentationMaps).getStepParameter(IfcRepresentationMap.class
            .isInterface()) + ",");
      } else {
        stepLine = stepLine.concat("$,");
      }
    }
    if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
      stepLine = stepLine.concat("*,");
    } else {
      if (Tag != null) {
        stepLine = stepLine.concat(((RootInterface) Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
      } else {
        stepLine = stepLine.concat("$,");
      }
    }
    if (getRedefinedDerivedAttributeTypes().contains("ElementType")) {
      stepLine = stepLine.concat("*,");
    } else {
      if (ElementType != null) {
        stepLine = stepLine.concat(((RootInterface) ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
      } else {
        stepLine = stepLine.concat("$,");
      }
    }
    if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
      stepLine = stepLine.concat("*);");
    } else {
      // IfcAudioVisualApplianceTypeEnum is a class, so embedded is false and the value is written
      // bare, for example SPEAKER ends the line with ".SPEAKER.);".
      if (PredefinedType != null) {
        stepLine = stepLine.concat(((RootInterface) PredefinedType)
            .getStepParameter(IfcAudioVisualApplianceTypeEnum.class.isInterface()) + ");");
      } else {
        stepLine = stepLine.concat("$);");
      }
    }
    return stepLine;
  }

  /**
   * Other entities refer to this one only as "#n", so the embedded flag is ignored.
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
   * Listeners are notified only through this setter, not through the constructor, setParameters or
   * initialize.
   */
  public void setPredefinedType(IfcAudioVisualApplianceTypeEnum PredefinedType) {
    // Listeners are called after the new value is stored, so they see it.
    this.PredefinedType = PredefinedType;
    fireChangeEvent();
  }

  public IfcAudioVisualApplianceTypeEnum getPredefinedType() {
    return this.PredefinedType;
  }

  /**
   * Only GlobalId and PredefinedType are checked; every other attribute may be null without being
   * reported.
   */
  final AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport demandedAttributes = new AttributeCheckReport();
    demandedAttributes.addDemandedAttribute("GlobalId", GlobalId != null);
    demandedAttributes.addDemandedAttribute("PredefinedType", PredefinedType != null);
    return demandedAttributes;
  }

  final void setStepParameter(final ArrayList<CloneableObject> attributeList) {
    this.attributeList = attributeList;
  }

  final ArrayList<CloneableObject> getStepParameter() {
    return attributeList;
  }

  /**
   * Initial capacity 1 and load factor 1 keep the set small for a single listener; adding the same
   * listener twice keeps one entry.
   */
  public void addObjectChangeListener(ObjectChangeListener listener) {
    if (listeners == null) {
      listeners = new HashSet<ObjectChangeListener>(1, 1);
    }
    listeners.add(listener);
  }

  /**
   * Removing a listener that was never added changes nothing; once the last one is gone the set is
   * dropped back to null.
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
   * Each registered listener receives this object, in HashSet order, which is not defined. A
   * listener that adds or removes listeners on this object during the call makes the iteration
   * throw ConcurrentModificationException.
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
   * Copies each non-null attribute through its own clone, so null attributes stay null in the
   * copy; stepLineNumber, listeners and the raw attribute list are not carried over.
   */
  public Object clone() {
    IfcAudioVisualApplianceType clone = new IfcAudioVisualApplianceType();
    if (GlobalId != null) {
      clone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
    }
    if (OwnerHistory != null) {
      clone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
    }
    if (Name != null) {
      clone.setName((IfcLabel) Name.clone());
    }
    if (Description != null) {
      clone.setDescription((IfcText) Description.clone());
    }
    if (ApplicableOccurrence != null) {
      clone.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
    }
    if (HasPropertySets != null) {
      clone.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets.clone());
    }
    if (RepresentationMaps != null) {
      clone.setRepresentationMaps((LIST<IfcRepresentationMap>) RepresentationMaps.clone());
    }
    if (Tag != null) {
      clone.setTag((IfcLabel) Tag.clone());
    }
    if (ElementType != null) {
      clone.setElementType((IfcLabel) ElementType.clone());
    }
    if (PredefinedType != null) {
      // setPredefinedType fires a change event on the copy, but the new copy has no listeners yet,
      // so nothing is notified.
      clone.setPredefinedType((IfcAudioVisualApplianceTypeEnum) PredefinedType.clone());
    }
    return clone;
  }

  /**
   * Puts the same attribute objects into a new instance, so a change made inside one of them is
   * visible through both; stepLineNumber and listeners start fresh.
   */
  public Object shallowCopy() {
    IfcAudioVisualApplianceType clone = new IfcAudioVisualApplianceType();
    if (GlobalId != null) {
      clone.setGlobalId(GlobalId);
    }
    if (OwnerHistory != null) {
      clone.setOwnerHistory(OwnerHistory);
    }
    if (Name != null) {
      clone.setName(Name);
    }
    if (Description != null) {
      clone.setDescription(Description);
    }
    if (ApplicableOccurrence != null) {
      clone.setApplicableOccurrence(ApplicableOccurrence);
    }
    if (HasPropertySets != null) {
      clone.setHasPropertySets(HasPropertySets);
    }
    if (RepresentationMaps != null) {
      clone.setRepresentationMaps(RepresentationMaps);
    }
    if (Tag != null) {
      clone.setTag(Tag);
    }
    if (ElementType != null) {
      clone.setElementType(ElementType);
    }
    if (PredefinedType != null) {
      clone.setPredefinedType(PredefinedType);
    }
    return clone;
  }

  /**
   * getSimpleName reports the runtime class, giving for example "#12 IfcAudioVisualApplianceType",
   * while getClassName returns its fixed literal even in a subclass.
   */
  public String toString() {
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }

  @Override
  public String getClassName() {
    return "IfcAudioVisualApplianceType";
  }
}
