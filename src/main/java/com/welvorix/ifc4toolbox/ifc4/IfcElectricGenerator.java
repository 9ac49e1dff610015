/*
 * Represents an IFC electric generator that is filled in one of three ways: the full constructor,
 * setParameters, or initialize from a parsed list of attributes stored earlier by
 * setStepParameter. Each of these paths ends in registerInverses, which adds this object to
 * back-reference sets on its placement and product shape. getStepLine writes the nine attributes
 * in the same order as ATTRIBUTE_NAMES and getNonInverseAttributeClasses, and initialize reads
 * them in that order too, so all four must stay aligned. Listeners live in a set that is created
 * on first add and dropped when it empties. Only setPredefinedType notifies them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Holds the nine attribute type names in STEP order, one entry per parameter of the
 * IFCELECTRICGENERATOR record, parallel to getNonInverseAttributeClasses().
 */
@SuppressWarnings("serial")
public class IfcElectricGenerator extends IfcEnergyConversionDevice implements ClassInterface {

  /**
   * Index i matches index i in getNonInverseAttributeClasses and entry i read by initialize.
   * "IfcLabel" appears twice because Name (2) and ObjectType (4) share that type.
   */
  private static final String[] ATTRIBUTE_NAMES = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel",
      "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation",
      "IfcIdentifier", "IfcElectricGeneratorTypeEnum" };

  /**
   * Holds the raw parsed list given to setStepParameter, unchanged, until a caller passes it to
   * initialize. The same list is handed back by getStepParameter().
   */
  private ArrayList<CloneableObject> attributeList = null;

  /**
   * Stays null until the first listener is added, and is set back to null when the last one is
   * removed, by removeAllObjectChangeListeners, and by destruct. fireChangeEvent treats null as
   * meaning there are no listeners.
   */
  private HashSet<ObjectChangeListener> listeners = null;

  /**
   * Stays 0 until setStepLineNumber is called. getStepLine, getStepParameter(boolean) and toString
   * all print it after "#".
   */
  protected int stepLineNumber;

  //optional attributes
  protected IfcElectricGeneratorTypeEnum PredefinedType;

  /**
   * Leaves every attribute null and registers no inverses. clone and shallowCopy start from this
   * and then fill the copy through setters.
   */
  public IfcElectricGenerator() {
  }

  /**
   * Assigns the fields directly, so no change event fires. registerInverses must run after the
   * assignments because it reads ObjectPlacement and Representation.
   */
  public IfcElectricGenerator(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name,
       IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement,
       IfcProductRepresentation Representation, IfcIdentifier Tag, IfcElectricGeneratorTypeEnum PredefinedType) {
    this.GlobalId = GlobalId;
    this.OwnerHistory = OwnerHistory;
    this.Name = Name;
    this.Description = Description;
    this.ObjectType = ObjectType;
    this.ObjectPlacement = ObjectPlacement;
    this.Representation = Representation;
    this.Tag = Tag;
    this.PredefinedType = PredefinedType;
    registerInverses();
  }

  /**
   * Same assignments and inverse registration as the full constructor, again without notifying
   * listeners.
   */
  public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory,
      IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement,
      IfcProductRepresentation Representation, IfcIdentifier Tag, IfcElectricGeneratorTypeEnum PredefinedType) {
    this.GlobalId = GlobalId;
    this.OwnerHistory = OwnerHistory;
    this.Name = Name;
    this.Description = Description;
    this.ObjectType = ObjectType;
    this.ObjectPlacement = ObjectPlacement;
    this.Representation = Representation;
    this.Tag = Tag;
    this.PredefinedType = PredefinedType;
    registerInverses();
  }

  /**
   * Casts by position, so the list must hold at least nine entries in STEP order. A shorter list
   * throws IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException.
   * Null entries are accepted and leave that attribute unset.
   */
  final void initialize(ArrayList<CloneableObject> attributeList) {
    this.GlobalId = (IfcGloballyUniqueId) attributeList.get(0);
    this.OwnerHistory = (IfcOwnerHistory) attributeList.get(1);
    this.Name = (IfcLabel) attributeList.get(2);
    this.Description = (IfcText) attributeList.get(3);
    this.ObjectType = (IfcLabel) attributeList.get(4);
    this.ObjectPlacement = (IfcObjectPlacement) attributeList.get(5);
    this.Representation = (IfcProductRepresentation) attributeList.get(6);
    this.Tag = (IfcIdentifier) attributeList.get(7);
    this.PredefinedType = (IfcElectricGeneratorTypeEnum) attributeList.get(8);
    registerInverses();
  }

  /**
   * Runs the superclass cleanup first, then drops the listener set so later setter calls deliver
   * no events.
   */
  final void destruct() {
    super.destruct();
    this.listeners = null;
  }

  /**
   * Creates the inverse SET on the referenced object if it is missing, then adds this. A
   * Representation that is not an IfcProductDefinitionShape gets no back-reference.
   */
  private void registerInverses() {
    if (ObjectPlacement != null) {
      if (ObjectPlacement.PlacesObject_Inverse == null) {
	ObjectPlacement.PlacesObject_Inverse = new SET();
      }
      ((SET) ObjectPlacement.PlacesObject_Inverse).add(this);
    }

    if (Representation != null && (Representation instanceof IfcProductDefinitionShape)) {
      if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) {
	((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET();
      }
      ((SET) ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse).add(this);
    }
  }

  final String[] getNonInverseAttributeTypes() {
    return IfcElectricGenerator.ATTRIBUTE_NAMES;
  }

  /**
   * Builds a new array on every call. The order must match ATTRIBUTE_NAMES.
   */
  final Class<?>[] getNonInverseAttributeClasses() {
    return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class,
        IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class,
        IfcIdentifier.class, IfcElectricGeneratorTypeEnum.class };
  }

  /**
   * Returns an empty set, so every contains check in getStepLine is false and "*" is never written
   * here. Subclasses can override this to mark attributes as derived.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    return new HashSet<String>();
  }

  /**
   * Each attribute is written as "*" if redefined as derived, "$" if null, or its own STEP
   * parameter otherwise. For example, with stepLineNumber 42, only GlobalId set, and G as its
   * parameter, the result is "#42= IFCELECTRICGENERATOR(G,$,$,$,$,$,$,$,$);".
   */
  public String getStepLine() {
    String stepParameter = "#" + stepLineNumber + "= ";
    stepParameter = stepParameter.concat("IFCELECTRICGENERATOR");

    stepParameter = stepParameter.concat("(");

    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
      stepParameter = stepParameter.concat("" + "*" + ",");
    } else if (GlobalId != null) {
      // The boolean passed is whether the declared attribute type is an interface; each attribute
      // computes this from its own declared class.
      stepParameter = stepParameter.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())
          + ",");
    } else {
      stepParameter = stepParameter.concat("" + "$" + ",");
    }
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
      stepParameter = stepParameter.concat("" + "*" + ",");
    } else if (OwnerHistory != null) {
      stepParameter = stepParameter.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())
          + ",");
    } else {
      stepParameter = stepParameter.concat("" + "$" + ",");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Name")) {
      stepParameter = stepParameter.concat("" + "*" + ",");
    } else if (Name != null) {
      stepParameter = stepParameter.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface())
          + ",");
    } else {
      stepParameter = stepParameter.concat("" + "$" + ",");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Description")) {
      stepParameter = stepParameter.concat("" + "*" + ",");
    } else if (Description != null) {
      stepParameter = stepParameter.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface())
          + ",");
    } else {
      stepParameter = stepParameter.concat("" + "$" + ",");
    }
    if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
      stepParameter = stepParameter.concat("" + "*" + ",");
    } else if (ObjectType != null) {
      stepParameter = stepParameter.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface())
          + ",");
    } else {
      stepParameter = stepParameter.concat("" + "$" + ",");
    }
    if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
      stepParameter = stepParameter.concat("" + "*" + ",");
    } else if (ObjectPlacement != null) {
      stepParameter = stepParameter.concat(((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())
          + ",");
    } else {
      stepParameter = stepParameter.concat("" + "$" + ",");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
      stepParameter = stepParameter.concat("" + "*" + ",");
    } else if (Representation != null) {
      stepParameter = stepParameter.concat(((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface())
          + ",");
    } else {
      stepParameter = stepParameter.concat("" + "$" + ",");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
      stepParameter = stepParameter.concat("" + "*" + ",");
    } else if (Tag != null) {
      stepParameter = stepParameter.concat(((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface())
          + ",");
    } else {
      stepParameter = stepParameter.concat("" + "$" + ",");
    }
    // As the last of the nine parameters, PredefinedType gets no trailing comma; the closing ");"
    // is appended after it.
    if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
      stepParameter = stepParameter.concat("" + "*");
    } else if (PredefinedType != null) {
      // String.valueOf turns a null result from getStepParameter into the text "null" rather than
      // throwing.
      stepParameter = stepParameter.concat(String.valueOf(((RootInterface) PredefinedType).getStepParameter(IfcElectricGeneratorTypeEnum.class.isInterface())));
    } else {
      stepParameter = stepParameter.concat("" + "$");
    }
    stepParameter = stepParameter.concat(");");
    return stepParameter;
  }

  /**
   * Used when another entity refers to this one, so only the reference "#n" is written, not the
   * full record.
   */
  public String getStepParameter(boolean isInSET) {
    return "#" + stepLineNumber;
  }

  public int getStepLineNumber() {
    return stepLineNumber;
  }

  final void setStepLineNumber(int stepLineNumber) {
    this.stepLineNumber = stepLineNumber;
  }

  /**
   * Unlike setParameters and initialize, this setter notifies listeners.
   */
  public void setPredefinedType(IfcElectricGeneratorTypeEnum PredefinedType) {
    this.PredefinedType = PredefinedType;
    fireChangeEvent();
  }

  public IfcElectricGeneratorTypeEnum getPredefinedType() {
    return PredefinedType;
  }

  /**
   * Only GlobalId is reported as demanded; the other eight attributes may be null.
   */
  final AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport checkReport = new AttributeCheckReport();
    checkReport.addDemandedAttribute("GlobalId", GlobalId != null);
    return checkReport;
  }

  /**
   * Stores the raw list without applying it. initialize is the method that copies the values
   * into fields.
   */
  final void setStepParameter(ArrayList<CloneableObject> attributeList) {
    this.attributeList = attributeList;
  }

  final ArrayList<CloneableObject> getStepParameter() {
    return attributeList;
  }

  public void addObjectChangeListener(ObjectChangeListener listener) {
    if (listeners == null) {
      // Initial capacity 1 with load factor 1 keeps the set small for the usual case of a single
      // listener.
      listeners = new HashSet<ObjectChangeListener>(1, 1f);
    }
    listeners.add(listener);
  }

  public void removeObjectChangeListener(ObjectChangeListener listener) {
    if (listeners == null) {
      return;
    }
    listeners.remove(listener);
    // Dropping the emptied set back to null lets fireChangeEvent return early.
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
    // Listeners are held in a HashSet, so the order in which they are notified is not specified.
    for (ObjectChangeListener listener : listeners) {
      ObjectChangeListener l = listener;
      l.ifcModelObjectChange(this);
    }
  }

  /**
   * Gives the copy its own clone of each non-null attribute. The copy starts with no listeners, a
   * step line number of 0 and no stored attribute list, so the setPredefinedType call below
   * notifies nobody.
   */
  public Object clone() {
    final IfcElectricGenerator clone = new IfcElectricGenerator();
    if (this.GlobalId != null) {
      clone.setGlobalId((com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId) this.GlobalId.clone());
    }
    if (this.OwnerHistory != null) {
      clone.setOwnerHistory((com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory) this.OwnerHistory.clone());
    }
    if (this.Name != null) {
      clone.setName((com.welvorix.ifc4toolbox.ifc4.IfcLabel) this.Name.clone());
    }
    if (this.Description != null) {
      clone.setDescription((com.welvorix.ifc4toolbox.ifc4.IfcText) this.Description.clone());
    }
    if (this.ObjectType != null) {
      clone.setObjectType((com.welvorix.ifc4toolbox.ifc4.IfcLabel) this.ObjectType.clone());
    }
    if (this.ObjectPlacement != null) {
      clone.setObjectPlacement((com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement) this.ObjectPlacement.clone());
    }
    if (this.Representation != null) {
      clone.setRepresentation((com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation) this.Representation.clone());
    }
    if (this.Tag != null) {
      clone.setTag((com.welvorix.ifc4toolbox.ifc4.IfcIdentifier) this.Tag.clone());
    }
    if (this.PredefinedType != null) {
      clone.setPredefinedType((com.welvorix.ifc4toolbox.ifc4.IfcElectricGeneratorTypeEnum) this.PredefinedType.clone());
    }
    return clone;
  }

  /**
   * The copy shares the same attribute objects as this one. Listeners, the step line number and
   * the stored attribute list are not carried over.
   */
  public Object shallowCopy() {
    final IfcElectricGenerator copy = new IfcElectricGenerator();
    if (this.GlobalId != null) {
      copy.setGlobalId(this.GlobalId);
    }
    if (this.OwnerHistory != null) {
      copy.setOwnerHistory(this.OwnerHistory);
    }
    if (this.Name != null) {
      copy.setName(this.Name);
    }
    if (this.Description != null) {
      copy.setDescription(this.Description);
    }
    if (this.ObjectType != null) {
      copy.setObjectType(this.ObjectType);
    }
    if (this.ObjectPlacement != null) {
      copy.setObjectPlacement(this.ObjectPlacement);
    }
    if (this.Representation != null) {
      copy.setRepresentation(this.Representation);
    }
    if (this.Tag != null) {
      copy.setTag(this.Tag);
    }
    if (this.PredefinedType != null) {
      copy.setPredefinedType(this.PredefinedType);
    }
    return copy;
  }

  public String toString() {
    return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
  }

  public String getClassName() {
    return "IfcElectricGenerator";
  }

}
