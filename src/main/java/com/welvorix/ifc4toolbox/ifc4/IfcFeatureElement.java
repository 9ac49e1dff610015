package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Abstract base for feature elements, declaring eight attributes in the order of attributeNames,
 * which the STEP line and initialize(ArrayList) follow. Concrete subclasses supply clone and shallowCopy.
 */
public abstract class IfcFeatureElement extends IfcElement implements ClassInterface {
  /**
   * Constructor for an empty class definition. Only attribute default values are used.
   */
  public IfcFeatureElement() {
  }
  
  /**
   * Constructor setting all declared attributes.
   */
  public IfcFeatureElement(IfcGloballyUniqueId a_globalid, IfcOwnerHistory a_ownerhistory, IfcLabel a_name, IfcText a_description, IfcLabel a_objecttype, IfcObjectPlacement a_objectplacement, IfcProductRepresentation a_representation, IfcIdentifier a_tag) {
    super();
    GlobalId = a_globalid;
    OwnerHistory = a_ownerhistory;
    Name = a_name;
    Description = a_description;
    ObjectType = a_objecttype;
    ObjectPlacement = a_objectplacement;
    Representation = a_representation;
    Tag = a_tag;
  
    // This runs after the fields are set, because linkInverses reads ObjectPlacement and
    // Representation.
    linkInverses();
  }
  
  
  /**
   * Assigns a list of attribute values to the corresponding declared and derived attributes of the entity.
   * @ordered
   */
  void initialize(ArrayList<CloneableObject> a_attributeValues) {
    // Indexes 0 to 7 must match attributeNames and getNonInverseAttributeClasses(), and Tag here is an IfcIdentifier. A
    // shorter list throws IndexOutOfBoundsException.
    GlobalId = (IfcGloballyUniqueId)a_attributeValues.get(0);
    OwnerHistory = (IfcOwnerHistory)a_attributeValues.get(1);
    Name = (IfcLabel)a_attributeValues.get(2);
    Description = (IfcText)a_attributeValues.get(3);
    ObjectType = (IfcLabel)a_attributeValues.get(4);
    ObjectPlacement = (IfcObjectPlacement)a_attributeValues.get(5);
    Representation = (IfcProductRepresentation)a_attributeValues.get(6);
    Tag = (IfcIdentifier)a_attributeValues.get(7);
  
    linkInverses();
  }
  
  /**
   * Runs the superclass handling and drops all change listeners.
   */
  void destruct() {
    super.destruct();
  
    // After this call, earlier listeners receive no further change events.
    listeners = null;
  }
  
  /**
   * Invokes add of reference of this object in all inverse attributes to which any references exist.
   */
  private void linkInverses() {
    // Registers this element as placed by its ObjectPlacement, creating the inverse set on first
    // use.
    if (ObjectPlacement != null) {
      if (ObjectPlacement.PlacesObject_Inverse == null) ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
      ObjectPlacement.PlacesObject_Inverse.add(this);
    }
    // This returns early when Representation is null, so any inverse link added after this point
    // would be skipped for such elements.
    if (Representation == null) return;
    // Only an IfcProductDefinitionShape keeps a back reference, and other representation kinds get
    // none.
    if (Representation instanceof IfcProductDefinitionShape) {
    if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
    ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
    }
    
  }
  
  /**
   * Provides the type names of the declared attributes of the entity.
   */
  private static final String []attributeNames = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier"};
  
  /**
   * Returns the type names of the declared attributes.
   */
  String [] getNonInverseAttributeTypes() { return attributeNames; }
  
  /**
   * Returns the classes of the declared attributes.
   */
  Class<?>[] getNonInverseAttributeClasses() {
    return new Class<?>[] {IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class};
  }
  /**
   * Attribute values of the entity instance, accessed through setStepParameter(ArrayList) and getStepParameter().
   */
  private ArrayList<CloneableObject> attributeValues = null;
  
  /**
   * Returns the names of redefined attributes in the parent entity type for this entity type.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    return new HashSet<String>();
  }
  
  /**
   * Returns the string representation of the entity line for use with a STEP file.
   */
  @Override
  public String getStepLine() {
    // Example: stepLineNumber 7 with every attribute null gives "#7=
    // IFCFEATUREELEMENT($,$,$,$,$,$,$,$);". Names in getRedefinedDerivedAttributeTypes are written
    // as "*". The set returned here is empty, but a subclass may override it.
    String s = "#" + stepLineNumber + "= ";
    s = s.concat("IFCFEATUREELEMENT" + "(");
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
    s = s.concat("*,");
    } else {
    if (GlobalId != null) {
      s = s.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
    } else {
      s = s.concat("$,");
    }
    }
  
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
    s = s.concat("*,");
    } else {
    if (OwnerHistory != null) {
      s = s.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
    } else {
      s = s.concat("$,");
    }
    }
  
    if (getRedefinedDerivedAttributeTypes().contains("Name")) {
    s = s.concat("*,");
    } else {
    if (Name != null) {
      s = s.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else {
      s = s.concat("$,");
    }
    }
  
    if (getRedefinedDerivedAttributeTypes().contains("Description")) {
    s = s.concat("*,");
    } else {
    if (Description != null) {
      s = s.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
    } else {
      s = s.concat("$,");
    }
    }
  
    if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
    s = s.concat("*,");
    } else {
    if (ObjectType != null) {
      s = s.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else {
      s = s.concat("$,");
    }
    }
  
    if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
    s = s.concat("*,");
    } else {
    if (ObjectPlacement != null) {
      s = s.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
    } else {
      s = s.concat("$,");
    }
    }
  
    if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
    s = s.concat("*,");
    } else {
    if (Representation != null) {
      s = s.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
    } else {
      s = s.concat("$,");
    }
    }
  
    if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
    // Tag is the last attribute and closes the entity with ");".
    s = s.concat("*);");
    } else {
    if (Tag != null) {
      s = s.concat(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ");");
    } else {
      s = s.concat("$);");
    }
    }
  
    return s;
  }
  /**
   * Returns the reference of the entity as used in STEP parameters.
   */
  public String getStepParameter(boolean isTarget) {
    // Other entities refer to this one only by "#" and the line number, and isTarget is ignored.
    return "#" + stepLineNumber;
  }
  
  /**
   * Returns the step line number of the entity.
   */
  public int getStepLineNumber() {
    return stepLineNumber;
  }
  
  /**
   * Sets the step line number of the entity.
   */
  void setStepLineNumber(int a_stepLineNumber) {
    stepLineNumber = a_stepLineNumber;
  }
  
  protected int stepLineNumber;
  
  /**
   * Reports whether the demanded attributes of the entity are set.
   */
  AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport demandReport = new AttributeCheckReport();
  
    // GlobalId is the only demanded attribute at this level.
    demandReport.addDemandedAttribute("GlobalId",GlobalId != null);
    return demandReport;
  }
  
  
  void setStepParameter(ArrayList<CloneableObject> attributeValues) {
    this.attributeValues = attributeValues;
  }
  
  ArrayList<CloneableObject> getStepParameter() {
    return this.attributeValues;
  }
  
  /**
   * Change listeners of this object.
   */
  private HashSet<ObjectChangeListener> listeners = null;
  
  /**
   * Adds a listener to this object.
   */
  public void addObjectChangeListener(ObjectChangeListener a_changeListener) {
    // Sized for one listener, and duplicates are stored once.
    if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1,1.0f);
    listeners.add(a_changeListener);
  }
  
  /**
   * Removes a listener from this object.
   */
  public void removeObjectChangeListener(ObjectChangeListener a_changeListener) {
    if (listeners == null) return;
    listeners.remove(a_changeListener);
    // An empty set is replaced by null so fireChangeEvent can return at once.
    if (listeners.size() == 0) listeners = null;
  }
  
  /**
   * Removes all listener from this object.
   */
  public void removeAllObjectChangeListeners() {
    listeners = null;
  }
  
  /**
   * Creates a new change event for listeners.
   */
  protected void fireChangeEvent() {
    if (listeners == null) return;
    // A listener must not change this object's listeners during the callback, or the HashSet
    // iteration throws ConcurrentModificationException.
    for (ObjectChangeListener listener: listeners) listener.ifcModelObjectChange(this);
  }
  
  /**
   * Generates a deep copy of the object.
   */
  public abstract Object clone();
  
  /**
   * Provides a shallow copy of the entity instance.
   */
  public abstract Object shallowCopy() ;
  
  /**
   * Returns the string representation of the objects content.
   */
  @Override
  public String toString() {
    // Uses the runtime class, so a subclass prints its own name, while getClassName stays
    // "IfcFeatureElement" unless overridden.
    String s = "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
    return s;
  }
  
  /**
   * Returns the class name in the IFC model.
   */
  @Override
  public String getClassName() {
    return "IfcFeatureElement";
  }
  
} // end ifcFeatureElement definition
