/*
 * Models a sanitary terminal entity of a STEP model: it holds nine positional attributes, eight of
 * them in fields this class does not declare plus PredefinedType, and writes them out as one STEP
 * data line. Attributes arrive through the full constructor, setParameters or the positional
 * initialize(ArrayList), and each of these then calls linkInverses to register this object in the
 * back-link sets of its placement and product-definition shape. getStepLine writes the attributes
 * in the fixed order of attributeTypeNames. Listeners added to an instance are told of changes
 * made through setPredefinedType. clone deep-copies attributes through setters, while shallowCopy
 * shares them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcSanitaryTerminal extends IfcFlowTerminal implements com.welvorix.step.core.ClassInterface {
  /**
   * Ninth and last positional attribute; getStepLine writes a null value as "$".
   */
  protected IfcSanitaryTerminalTypeEnum PredefinedType;
  /**
   * Order must match the constructor, getStepLine, initialize(ArrayList) and getNonInverseAttributeClasses(). "IfcLabel" appears twice,
   * once for Name and once for ObjectType.
   */
  private static final String[] attributeTypeNames = new String[] { "IfcGloballyUniqueId",
                                                                    "IfcOwnerHistory",
                                                                    "IfcLabel",
                                                                    "IfcText",
                                                                    "IfcLabel",
                                                                    "IfcObjectPlacement",
                                                                    "IfcProductRepresentation",
                                                                    "IfcIdentifier",
                                                                    "IfcSanitaryTerminalTypeEnum" };
  /**
   * Holds whatever list setStepParameter received; getStepLine does not read it and writes from
   * the fields instead.
   */
  private ArrayList<com.welvorix.step.core.CloneableObject> attributeList = null;
  /**
   * Number of this entity's line in the STEP output, 0 until setStepLineNumber runs; both
   * getStepLine and getStepParameter(boolean) prefix it with "#", so references from other lines
   * match this line.
   */
  protected int stepLineNumber;
  /**
   * Created lazily on the first addObjectChangeListener; null means no listener is registered, and
   * removeObjectChangeListener sets it back to null when the last one goes.
   */
  private HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null;

  /**
   * Leaves every attribute null and makes no inverse links; clone and shallowCopy start from here
   * and fill the copy through setters.
   */
  public IfcSanitaryTerminal() {
    super();
  }
    
  public IfcSanitaryTerminal(final IfcGloballyUniqueId GlobalId, 
                      final IfcOwnerHistory OwnerHistory, 
                      final IfcLabel Name, 
                      final IfcText Description, 
                      final IfcLabel ObjectType, 
                      final IfcObjectPlacement ObjectPlacement, 
                      final IfcProductRepresentation Representation, 
                      final IfcIdentifier Tag, 
                      final IfcSanitaryTerminalTypeEnum PredefinedType) {
      this.GlobalId = GlobalId;
      this.OwnerHistory = OwnerHistory;
      this.Name = Name;
      this.Description = Description;
      this.ObjectType = ObjectType;
      this.ObjectPlacement = ObjectPlacement;
      this.Representation = Representation;
      this.Tag = Tag;
      this.PredefinedType = PredefinedType;
      // Back-links are made here, so a terminal built with the no-argument constructor has none
      // until setParameters or initialize(ArrayList) runs.
      linkInverses();
  }

  /**
   * Overwrites all nine attributes at once and then links inverses; unlike setPredefinedType it
   * fires no change event.
   */
  public void setParameters(final IfcGloballyUniqueId GlobalId, 
                      final IfcOwnerHistory OwnerHistory, 
                      final IfcLabel Name, 
                      final IfcText Description, 
                      final IfcLabel ObjectType, 
                      final IfcObjectPlacement ObjectPlacement, 
                      final IfcProductRepresentation Representation, 
                      final IfcIdentifier Tag, 
                      final IfcSanitaryTerminalTypeEnum PredefinedType) {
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

  /**
   * Values are read by position and must follow the order of attributeTypeNames and getNonInverseAttributeClasses(), with
   * PredefinedType at index 8. A list with fewer than 9 entries throws IndexOutOfBoundsException,
   * and a value of the wrong type throws ClassCastException.
   */
  final void initialize(final ArrayList<com.welvorix.step.core.CloneableObject> attributeValues) {
    GlobalId = (IfcGloballyUniqueId) attributeValues.get(0);
    OwnerHistory = (IfcOwnerHistory) attributeValues.get(1);
    Name = (IfcLabel) attributeValues.get(2);
    Description = (IfcText) attributeValues.get(3);
    ObjectType = (IfcLabel) attributeValues.get(4);
    ObjectPlacement = (IfcObjectPlacement) attributeValues.get(5);
    Representation = (IfcProductRepresentation) attributeValues.get(6);
    Tag = (IfcIdentifier) attributeValues.get(7);
    PredefinedType = (IfcSanitaryTerminalTypeEnum) attributeValues.get(8);
    // Runs only after every field is assigned, so it sees the final placement and representation.
    linkInverses();
  }

  /**
   * After the superclass clean-up, dropping the listener set means fireChangeEvent notifies nobody
   * from then on.
   */
  final void destruct() {
    super.destruct();
    listeners = null;
  }
  
  /**
   * Adds this object to the placement's PlacesObject_Inverse set, creating that set on first use.
   * The representation gets a back-link only when it is an IfcProductDefinitionShape; any other
   * representation type gets none.
   */
  private void linkInverses() {
    if (ObjectPlacement != null) {
      if(ObjectPlacement.PlacesObject_Inverse == null) {
        ObjectPlacement.PlacesObject_Inverse = new com.welvorix.step.core.SET();
      }
      ObjectPlacement.PlacesObject_Inverse.add(this);
    }
    if ((Representation != null) && (Representation instanceof IfcProductDefinitionShape)) {
      if(((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) {
        ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new com.welvorix.step.core.SET(); 
      }
      ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
    }
  }

  /**
   * Returns the same static array on every call, so every instance shares it.
   */
  final String[] getNonInverseAttributeTypes() {
    return attributeTypeNames;
  }

  /**
   * Builds a new array on each call; its order matches attributeTypeNames, including IfcLabel at
   * positions 2 and 4 for Name and ObjectType.
   */
  final Class<?>[] getNonInverseAttributeClasses() {
        return new Class<?>[] { IfcGloballyUniqueId.class,
                                IfcOwnerHistory.class,
                                IfcLabel.class,
                                IfcText.class,
                                IfcLabel.class,
                                IfcObjectPlacement.class,
                                IfcProductRepresentation.class,
                                IfcIdentifier.class,
                                IfcSanitaryTerminalTypeEnum.class };
    }

  /**
   * An empty set means no attribute of this class is written as "*". A subclass overriding this
   * can add an attribute name such as "Tag" to have getStepLine write "*" in that slot.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    return new HashSet<String>();
  }

  
  public String getStepLine() {
    String line = "#" + this.stepLineNumber + "= ";
    line = line.concat("IFCSANITARYTERMINAL(");
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
      line = line.concat("*,");
    } else if(GlobalId != null) {
      // The flag passed tells the called getStepParameter whether the declared attribute type is
      // an interface.
      line = line.concat(((com.welvorix.step.core.RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
    } else{
      line = line.concat("$,");
    }
    
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
      line = line.concat("*,");
    } else if(OwnerHistory != null) {
      line = line.concat(((com.welvorix.step.core.RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
    } else{
      line = line.concat("$,");
    }
    
    if (getRedefinedDerivedAttributeTypes().contains("Name")) {
      line = line.concat("*,");
    } else if(Name != null) {
      line = line.concat(((com.welvorix.step.core.RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else{
      line = line.concat("$,");
    }
    
    if (getRedefinedDerivedAttributeTypes().contains("Description")) {
      line = line.concat("*,");
    } else if(Description != null) {
      line = line.concat(((com.welvorix.step.core.RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
    } else{
      line = line.concat("$,");
    }
    
    if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
      line = line.concat("*,");
    } else if(ObjectType != null) {
      line = line.concat(((com.welvorix.step.core.RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else{
      line = line.concat("$,");
    }
    
    if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
      line = line.concat("*,");
    } else if(ObjectPlacement != null) {
      line = line.concat(((com.welvorix.step.core.RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
    } else{
      line = line.concat("$,");
    }
    
    if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
      line = line.concat("*,");
    } else if(Representation != null) {
      line = line.concat(((com.welvorix.step.core.RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
    } else{
      line = line.concat("$,");
    }
    
    if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
      line = line.concat("*,");
    } else if(Tag != null) {
      line = line.concat(((com.welvorix.step.core.RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
    } else{
      line = line.concat("$,");
    }
    
    // The last attribute closes the line with ");" instead of a trailing comma, in all three
    // cases.
    if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
      line = line.concat("*);");
    } else if(PredefinedType != null) {
      line = line.concat(((com.welvorix.step.core.RootInterface)PredefinedType).getStepParameter(IfcSanitaryTerminalTypeEnum.class.isInterface()) + ");");
    } else{
      line = line.concat("$);");
    }
    
    return line;
  }

  /**
   * Ignores the flag and always returns "#n", the reference other lines use to point at this
   * entity.
   */
  public String getStepParameter(final boolean referenced) {
    return "#" + this.stepLineNumber;
  }

  public int getStepLineNumber() {
    return this.stepLineNumber;
  }

  /**
   * Must be called before getStepLine or getStepParameter, or both write "#0".
   */
  final void setStepLineNumber(final int stepLineNumber) {
    this.stepLineNumber = stepLineNumber;
  }

  /**
   * The only setter in this class that fires a change event; each listener receives this instance.
   */
  public void setPredefinedType(final IfcSanitaryTerminalTypeEnum PredefinedType) {
    this.PredefinedType = PredefinedType;
    fireChangeEvent();
  }

  public IfcSanitaryTerminalTypeEnum getPredefinedType() {
    return this.PredefinedType;
  }

  /**
   * GlobalId is the only attribute reported as demanded, so the other eight may be null without
   * failing this check.
   */
  final AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport acr = new AttributeCheckReport();
    acr.addDemandedAttribute("GlobalId", (GlobalId != null));
    return acr;
  }

  /**
   * Stores the given list as it is, without copying, and getStepParameter() returns that same list.
   */
  final void setStepParameter(final ArrayList<com.welvorix.step.core.CloneableObject> attributeList) {
    this.attributeList = attributeList;
  }

  final ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
    return attributeList;
  }
  
  /**
   * A capacity of 1 and a load factor of 1.0 keep the set small for a single listener; adding the
   * same listener twice keeps one entry.
   */
  public void addObjectChangeListener(final com.welvorix.step.core.ObjectChangeListener listener) {
    if (listeners == null) {
      listeners = new HashSet<com.welvorix.step.core.ObjectChangeListener>(1, 1.0f);
    }
    listeners.add(listener);
  }
  
  /**
   * Removing an unknown listener, or removing one when none exist, has no effect.
   */
  public void removeObjectChangeListener(final com.welvorix.step.core.ObjectChangeListener listener) {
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
   * Iterates the live HashSet, so a listener that adds or removes listeners on this object during
   * its callback makes the loop throw ConcurrentModificationException.
   */
  protected void fireChangeEvent() {
    if (listeners == null) {
      return;
    }
    for (com.welvorix.step.core.ObjectChangeListener listener : listeners) {
      listener.ifcModelObjectChange(this);
    }
  }

  /**
   * Each non-null attribute is cloned and set on the copy, and null attributes stay null. Neither
   * listeners nor the step line number are copied, so the copy starts at 0. The setPredefinedType
   * call fires nothing because the new object has no listeners.
   */
  public Object clone() {
    IfcSanitaryTerminal c = new IfcSanitaryTerminal();
    if (GlobalId != null) {
      c.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
    }
    if (OwnerHistory != null) {
      c.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
    }
    if (Name != null) {
      c.setName((IfcLabel)Name.clone());
    }
    if (Description != null) {
      c.setDescription((IfcText)Description.clone());
    }
    if (ObjectType != null) {
      c.setObjectType((IfcLabel)ObjectType.clone());
    }
    if (ObjectPlacement != null) {
      c.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
    }
    if (Representation != null) {
      c.setRepresentation((IfcProductRepresentation)Representation.clone());
    }
    if (Tag != null) {
      c.setTag((IfcIdentifier)Tag.clone());
    }
    if (PredefinedType != null) {
      c.setPredefinedType((IfcSanitaryTerminalTypeEnum)PredefinedType.clone());
    }
    return c;
  }

  /**
   * Same flow as clone, but the copy holds the very same attribute objects, so a change made
   * inside one of them shows in both.
   */
  public Object shallowCopy() {
    IfcSanitaryTerminal c = new IfcSanitaryTerminal();
    if (GlobalId != null) {
      c.setGlobalId(GlobalId);
    }
    if (OwnerHistory != null) {
      c.setOwnerHistory(OwnerHistory);
    }
    if (Name != null) {
      c.setName(Name);
    }
    if (Description != null) {
      c.setDescription(Description);
    }
    if (ObjectType != null) {
      c.setObjectType(ObjectType);
    }
    if (ObjectPlacement != null) {
      c.setObjectPlacement(ObjectPlacement);
    }
    if (Representation != null) {
      c.setRepresentation(Representation);
    }
    if (Tag != null) {
      c.setTag(Tag);
    }
    if (PredefinedType != null) {
      c.setPredefinedType(PredefinedType);
    }
    return c;
  }

  /**
   * Gives, for example, "#12 IfcSanitaryTerminal"; getSimpleName reports the runtime class, so a
   * subclass shows its own name.
   */
  public String toString() {
    return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
  }
    
  /**
   * Returns this fixed name even on a subclass instance, unlike toString.
   */
  public String getClassName() {
    return "IfcSanitaryTerminal";
  }
}
