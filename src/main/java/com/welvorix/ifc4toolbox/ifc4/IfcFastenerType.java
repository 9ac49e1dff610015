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
 * Type object for fasteners. It holds ten declared attributes in the order of attributeNames, and
 * both the STEP line and the value list read by initialize(ArrayList) follow that same order.
 */
public class IfcFastenerType extends IfcElementComponentType implements ClassInterface {
  public IfcFastenerType() {
  }
  
  public IfcFastenerType(IfcGloballyUniqueId a_globalid, IfcOwnerHistory a_ownerhistory, IfcLabel a_name, IfcText a_description, IfcIdentifier a_applicableoccurrence, SET<IfcPropertySetDefinition> a_haspropertysets, LIST<IfcRepresentationMap> a_representationmaps, IfcLabel a_tag, IfcLabel a_elementtype, IfcFastenerTypeEnum a_predefinedtype) {
    super();
    GlobalId = a_globalid;
    OwnerHistory = a_ownerhistory;
    Name = a_name;
    Description = a_description;
    ApplicableOccurrence = a_applicableoccurrence;
    HasPropertySets = a_haspropertysets;
    RepresentationMaps = a_representationmaps;
    Tag = a_tag;
    ElementType = a_elementtype;
    PredefinedType = a_predefinedtype;
  
    // Back references are added only after all fields are assigned, because linkInverses reads
    // HasPropertySets.
    linkInverses();
  }
  
  
  public void setParameters(IfcGloballyUniqueId a_globalid, IfcOwnerHistory a_ownerhistory, IfcLabel a_name, IfcText a_description, IfcIdentifier a_applicableoccurrence, SET<IfcPropertySetDefinition> a_haspropertysets, LIST<IfcRepresentationMap> a_representationmaps, IfcLabel a_tag, IfcLabel a_elementtype, IfcFastenerTypeEnum a_predefinedtype) {
    GlobalId = a_globalid;
    OwnerHistory = a_ownerhistory;
    Name = a_name;
    Description = a_description;
    ApplicableOccurrence = a_applicableoccurrence;
    HasPropertySets = a_haspropertysets;
    RepresentationMaps = a_representationmaps;
    Tag = a_tag;
    ElementType = a_elementtype;
    PredefinedType = a_predefinedtype;
  
	linkInverses();
  }
  
  
  /**
   * Assigns a list of attribute values to the corresponding declared and derived attributes of the entity.
   * @ordered
   */
  final void initialize(ArrayList<CloneableObject> a_attributeValues) {
    // Indexes 0 to 9 must follow the order of attributeNames and getNonInverseAttributeClasses(). A shorter list throws
    // IndexOutOfBoundsException, and a value of the wrong class throws ClassCastException here.
    GlobalId = (IfcGloballyUniqueId)a_attributeValues.get(0);
    OwnerHistory = (IfcOwnerHistory)a_attributeValues.get(1);
    Name = (IfcLabel)a_attributeValues.get(2);
    Description = (IfcText)a_attributeValues.get(3);
    ApplicableOccurrence = (IfcIdentifier)a_attributeValues.get(4);
    HasPropertySets = (SET<IfcPropertySetDefinition>)a_attributeValues.get(5);
    RepresentationMaps = (LIST<IfcRepresentationMap>)a_attributeValues.get(6);
    Tag = (IfcLabel)a_attributeValues.get(7);
    ElementType = (IfcLabel)a_attributeValues.get(8);
    PredefinedType = (IfcFastenerTypeEnum)a_attributeValues.get(9);
  
    linkInverses();
  }
  
  /**
   * Runs the superclass handling and drops all change listeners.
   */
  final void destruct() {
    super.destruct();
  
    // After this, no change events reach earlier listeners.
    listeners = null;
  }
  
  /**
   * Invokes add of reference of this object in all inverse attributes to which any references exist.
   */
  private void linkInverses() {
    if (HasPropertySets != null) {
      // Each property set gets this type added to its DefinesType_Inverse, and that set is created
      // on first use. A null HasPropertySets links nothing. Only HasPropertySets is linked here,
      // so the other attributes keep no back reference to this object.
      for (IfcPropertySetDefinition a_propertysetdefinition: HasPropertySets) {
      	if (a_propertysetdefinition.DefinesType_Inverse == null) a_propertysetdefinition.DefinesType_Inverse = new SET<IfcTypeObject>();
      	a_propertysetdefinition.DefinesType_Inverse.add(this);
      }
    }
    
  }
  
  /**
   * Provides the type names of the declared attributes of the entity.
   */
  private static final String []attributeNames = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcIdentifier","SET<IfcPropertySetDefinition>","LIST<IfcRepresentationMap>","IfcLabel","IfcLabel","IfcFastenerTypeEnum"};
  
  /**
   * Returns the type names of the declared attributes.
   */
  final String [] getNonInverseAttributeTypes() {
    return attributeNames;
  }
  
  /**
   * Returns the classes of the declared attributes.
   */
  final Class<?>[] getNonInverseAttributeClasses() {
    return new Class<?>[] {IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcIdentifier.class,SET.class,LIST.class,IfcLabel.class,IfcLabel.class,IfcFastenerTypeEnum.class};
  }
  /**
   * Attribute values of the entity instance, accessed through setStepParameter(ArrayList) and getStepParameter().
   */
  private ArrayList<CloneableObject> attributeValues = null;
  
  @Override
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    return new HashSet<String>();
  }
  
  /**
   * Returns the string representation of the entity line for use with a STEP file.
   */
  @Override
  public String getStepLine() {
    // Example: with stepLineNumber 5 and every attribute null, this yields "#5=
    // IFCFASTENERTYPE($,$,$,$,$,$,$,$,$,$);". A name in the redefined set is written as "*"
    // instead of its value, and the set returned by this class is empty.
    String s = "#" + stepLineNumber + "= ";
    s = s.concat("IFCFASTENERTYPE" + "(");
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
  
  	if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
      s = s.concat("*,");
  	} else {
    if (ApplicableOccurrence != null) {
      s = s.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
    } else {
      s = s.concat("$,");
    }
  	}
  
  	if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
      s = s.concat("*,");
  	} else {
    if (HasPropertySets != null) {
      s = s.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
    } else {
      s = s.concat("$,");
    }
  	}
  
  	if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
      s = s.concat("*,");
  	} else {
    if (RepresentationMaps != null) {
      s = s.concat(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
    } else {
      s = s.concat("$,");
    }
  	}
  
  	if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
      s = s.concat("*,");
  	} else {
    if (Tag != null) {
      s = s.concat(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else {
      s = s.concat("$,");
    }
  	}
  
  	if (getRedefinedDerivedAttributeTypes().contains("ElementType")) {
      s = s.concat("*,");
  	} else {
    if (ElementType != null) {
      s = s.concat(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else {
      s = s.concat("$,");
    }
  	}
  
  	if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
      // The last attribute closes the entity with ");" instead of a trailing comma. A new
      // attribute must go before this block, or take over the closing.
      s = s.concat("*);");
  	} else {
    if (PredefinedType != null) {
      // IfcFastenerTypeEnum is a class, so isInterface() is false and the value is written bare,
      // for example ".WELD.".
      s = s.concat(((RootInterface)PredefinedType).getStepParameter(IfcFastenerTypeEnum.class.isInterface()) + ");");
    } else {
      s = s.concat("$);");
    }
  	}
  
    return s;
  }
  /**
   * Returns the reference of the entity as used in STEP parameters.
   */
  @Override
  public String getStepParameter(boolean isTarget) {
    // Inside another entity's line this object appears only as its reference, for example "#5",
    // whatever isTarget is.
    return "#" + stepLineNumber;
  }
  
  /**
   * Returns the step line number of the entity.
   */
  @Override
  public int getStepLineNumber() {
    return stepLineNumber;
  }
  
  /**
   * Sets the step line number of the entity.
   */
  @Override
  final void setStepLineNumber(int a_stepLineNumber) {
    stepLineNumber = a_stepLineNumber;
  }
  
  protected int stepLineNumber;
  
  protected IfcFastenerTypeEnum PredefinedType;
  
  public void setPredefinedType(IfcFastenerTypeEnum v) {
    // Listeners are notified after the field changes, so they read the new value.
    PredefinedType = v; fireChangeEvent();
  }
  
  public IfcFastenerTypeEnum getPredefinedType() {
    return PredefinedType;
  }
  
  /**
   * Reports whether the demanded attributes of the entity are set.
   */
  final AttributeCheckReport checkDemandedAttributes() {
    // Only GlobalId and PredefinedType are demanded, and all other attributes may stay null.
    AttributeCheckReport demandReport = new AttributeCheckReport();
  
    demandReport.addDemandedAttribute("GlobalId",GlobalId != null);
    demandReport.addDemandedAttribute("PredefinedType",PredefinedType != null);
    return demandReport;
  }
  
  
  final void setStepParameter(ArrayList<CloneableObject> attributeValues) {
    this.attributeValues = attributeValues;
  }
  
  final ArrayList<CloneableObject> getStepParameter() {
    return this.attributeValues;
  }
  
  /**
   * Change listeners of this object.
   */
  private HashSet<ObjectChangeListener> listeners = null;
  
  /**
   * Adds a listener to this object.
   */
  @Override
  public void addObjectChangeListener(ObjectChangeListener a_changeListener) {
    // Sized for one listener. A listener added twice is kept once.
    if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1,1.0f);
    listeners.add(a_changeListener);
  }
  
  /**
   * Removes a listener from this object.
   */
  @Override
  public void removeObjectChangeListener(ObjectChangeListener a_changeListener) {
    if (listeners == null) return;
    listeners.remove(a_changeListener);
    // Dropping the empty set lets fireChangeEvent return at once.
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
    // Listeners must not add or remove listeners of this object inside ifcModelObjectChange. The
    // set is being iterated, and HashSet would throw ConcurrentModificationException.
    for (ObjectChangeListener listener: listeners) listener.ifcModelObjectChange(this);
  }
  
  @Override
  public Object clone() {
      IfcFastenerType clone = new IfcFastenerType();
      // Each attribute is copied through its own clone(), and null attributes stay null in the
      // copy.
      if (GlobalId != null) clone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
      if (OwnerHistory != null) clone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
      if (Name != null) clone.setName((IfcLabel)Name.clone());
      if (Description != null) clone.setDescription((IfcText)Description.clone());
      if (ApplicableOccurrence != null) clone.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
      if (HasPropertySets != null) clone.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
      if (RepresentationMaps != null) clone.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
      if (Tag != null) clone.setTag((IfcLabel)Tag.clone());
      if (ElementType != null) clone.setElementType((IfcLabel)ElementType.clone());
      if (PredefinedType != null) clone.setPredefinedType((IfcFastenerTypeEnum)PredefinedType.clone());
  
    return clone;
  }
  
  /**
   * Provides a shallow copy of the entity instance.
   */
  @Override
  public Object shallowCopy() {
    IfcFastenerType clone = new IfcFastenerType();
      // The copy shares every attribute object with this one, so changing one in place shows in
      // both.
      if (GlobalId != null) clone.setGlobalId(GlobalId);
      if (OwnerHistory != null) clone.setOwnerHistory(OwnerHistory);
      if (Name != null) clone.setName(Name);
      if (Description != null) clone.setDescription(Description);
      if (ApplicableOccurrence != null) clone.setApplicableOccurrence(ApplicableOccurrence);
      if (HasPropertySets != null) clone.setHasPropertySets(HasPropertySets);
      if (RepresentationMaps != null) clone.setRepresentationMaps(RepresentationMaps);
      if (Tag != null) clone.setTag(Tag);
      if (ElementType != null) clone.setElementType(ElementType);
      if (PredefinedType != null) clone.setPredefinedType(PredefinedType);
  
    return clone;
  }
  
  /**
   * Returns the string representation of the objects content.
   */
  @Override
  public String toString() {
    // Example: "#5 IfcFastenerType". getSimpleName gives the runtime class, while getClassName
    // always returns the fixed IFC name.
    String s = "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
    return s;
  }
  
  /**
   * Returns the class name in the IFC model.
   */
  @Override
  public String getClassName() {
    return "IfcFastenerType";
  }
  
} // end ifcFastenerType definition
