/*
 * Models an abstract IFC element-component type with nine attributes, most of them inherited from
 * IfcElementType. The attributes are filled by the full constructor or by position through
 * initialize. Both paths end by calling linkInverses, so each assigned property set records this
 * type in its DefinesType inverse. getStepLine writes the attributes out as one STEP data line,
 * and getStepParameter gives the "#n" reference that other entities use to point here. Change
 * listeners live in a lazily created set that is null whenever none are registered, and concrete
 * subclasses supply cloning and shallow copying.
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

public abstract class IfcElementComponentType
  extends IfcElementType
  implements ClassInterface
{
  /**
   * Holds attribute type names, not attribute names. Index i matches parameters.get(i) in
   * initialize and entry i of getNonInverseAttributeClasses, so all three must change together.
   */
  private static final String[] ATTRIBUTE_NAMES =
    { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel" };
  /**
   * Written after "#" in both getStepLine and getStepParameter; it stays 0 until setStepLineNumber
   * is called, so an unnumbered object renders as "#0".
   */
  protected int stepLineNumber;
  /**
   * Raw parameter list stored by setStepParameter and returned unchanged by getStepParameter();
   * nothing else in this class reads it.
   */
  private ArrayList<CloneableObject> attributeList = null;
  /**
   * Null means no listeners; removeObjectChangeListener restores null when the last one goes, so
   * every listener method checks for null first.
   */
  private HashSet<ObjectChangeListener> listeners = null;
  
  public IfcElementComponentType() {}
  
  /**
   * Assigns fields directly, so no change event fires during construction.
   */
  public IfcElementComponentType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType)
  {
    this.GlobalId = GlobalId;
    this.OwnerHistory = OwnerHistory;
    this.Name = Name;
    this.Description = Description;
    this.ApplicableOccurrence = ApplicableOccurrence;
    this.HasPropertySets = HasPropertySets;
    this.RepresentationMaps = RepresentationMaps;
    this.Tag = Tag;
    this.ElementType = ElementType;
    linkInverses();
  }
  
  /**
   * Needs at least nine entries in ATTRIBUTE_NAMES order. A shorter list throws
   * IndexOutOfBoundsException and a wrongly typed entry throws ClassCastException, though the SET
   * and LIST casts check only the raw class. A null entry simply leaves that attribute unset.
   */
  void initialize(ArrayList<CloneableObject> parameters)
  {
    this.GlobalId = ((IfcGloballyUniqueId)parameters.get(0));
    this.OwnerHistory = ((IfcOwnerHistory)parameters.get(1));
    this.Name = ((IfcLabel)parameters.get(2));
    this.Description = ((IfcText)parameters.get(3));
    this.ApplicableOccurrence = ((IfcIdentifier)parameters.get(4));
    this.HasPropertySets = ((SET<IfcPropertySetDefinition>)parameters.get(5));
    this.RepresentationMaps = ((LIST<IfcRepresentationMap>)parameters.get(6));
    this.Tag = ((IfcLabel)parameters.get(7));
    this.ElementType = ((IfcLabel)parameters.get(8));
    linkInverses();
  }
  
  /**
   * Drops all listeners after the superclass teardown, so later changes notify nobody.
   */
  void destruct()
  {
    super.destruct();
    this.listeners = null;
  }
  
  // registers this type in the DefinesType inverse of each assigned property set
  private void linkInverses()
  {
    if (this.HasPropertySets != null) {
      for (IfcPropertySetDefinition parameter : this.HasPropertySets)
      {
        if (parameter.DefinesType_Inverse == null) parameter.DefinesType_Inverse = new SET<>();
        parameter.DefinesType_Inverse.add(this);
      }
    }
  }
  
  String[] getNonInverseAttributeTypes()
  {
    return ATTRIBUTE_NAMES;
  }
  
  /**
   * Builds a fresh array on each call; SET and LIST appear as raw classes, so the element types
   * are recorded only in ATTRIBUTE_NAMES.
   */
  Class<?>[] getNonInverseAttributeClasses()
  {
    return new Class[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class };
  }
  
  /**
   * Returns a new empty set here, so every "*" branch in getStepLine is skipped unless a subclass
   * overrides this with attribute names.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    HashSet<String> hashSet;
    return hashSet = new HashSet<>();
  }
  
  /**
   * Each attribute becomes "*" when listed as redefined-derived, its own step parameter when set,
   * or "$" when null; commas separate them and ");" closes the line. With stepLineNumber 12 and
   * all nine attributes null, the result is "#12= IFCELEMENTCOMPONENTTYPE($,$,$,$,$,$,$,$,$);".
   */
  public String getStepLine()
  {
    String text1 = new StringBuilder("#").append(this.stepLineNumber).append("= ").toString();
    text1 = text1.concat("IFCELEMENTCOMPONENTTYPE(");
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
      text1 = text1.concat("*,");
    } else if (this.GlobalId != null) {
	      // The boolean passed is whether the declared attribute class is an interface.
	      text1 = text1.concat(String.valueOf(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())) + ",");
    } else {
      text1 = text1.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
      text1 = text1.concat("*,");
    } else if (this.OwnerHistory != null) {
	      text1 = text1.concat(String.valueOf(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())) + ",");
    } else {
      text1 = text1.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Name")) {
      text1 = text1.concat("*,");
    } else if (this.Name != null) {
	      text1 = text1.concat(String.valueOf(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface())) + ",");
    } else {
      text1 = text1.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Description")) {
      text1 = text1.concat("*,");
    } else if (this.Description != null) {
	      text1 = text1.concat(String.valueOf(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface())) + ",");
    } else {
      text1 = text1.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
      text1 = text1.concat("*,");
    } else if (this.ApplicableOccurrence != null) {
	      text1 = text1.concat(String.valueOf(((RootInterface)this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())) + ",");
    } else {
      text1 = text1.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
      text1 = text1.concat("*,");
    } else if (this.HasPropertySets != null) {
	      // For this collection the flag comes from the element class IfcPropertySetDefinition,
	      // not from SET.
	      text1 = text1.concat(String.valueOf(((RootInterface)this.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())) + ",");
    } else {
      text1 = text1.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
      text1 = text1.concat("*,");
    } else if (this.RepresentationMaps != null) {
	      text1 = text1.concat(String.valueOf(((RootInterface)this.RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())) + ",");
    } else {
      text1 = text1.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
      text1 = text1.concat("*,");
    } else if (this.Tag != null) {
	      text1 = text1.concat(String.valueOf(((RootInterface)this.Tag).getStepParameter(IfcLabel.class.isInterface())) + ",");
    } else {
      text1 = text1.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("ElementType")) {
      text1 = text1.concat("*);");
    } else if (this.ElementType != null) {
	      text1 = text1.concat(String.valueOf(((RootInterface)this.ElementType).getStepParameter(IfcLabel.class.isInterface())) + ");");
    } else {
      text1 = text1.concat("$);");
    }
    return text1;
  }
  
  /**
   * Ignores the flag and always yields "#n", the reference form used when another entity's line
   * points at this one.
   */
  public String getStepParameter(boolean paramBoolean)
  {
    return new StringBuilder("#").append(this.stepLineNumber).toString();
  }
  
  public int getStepLineNumber()
  {
    return this.stepLineNumber;
  }
  
  void setStepLineNumber(int stepLineNumber)
  {
    this.stepLineNumber = stepLineNumber;
  }
  
  /**
   * Checks only GlobalId; every other attribute may be null and still pass.
   */
  AttributeCheckReport checkDemandedAttributes()
  {
    AttributeCheckReport attributeCheckReport;
    (attributeCheckReport = new AttributeCheckReport()).addDemandedAttribute("GlobalId", this.GlobalId != null);
    return attributeCheckReport;
  }
  
  void setStepParameter(ArrayList<CloneableObject> parameters)
  {
    this.attributeList = parameters;
  }
  
  ArrayList<CloneableObject> getStepParameter()
  {
    return this.attributeList;
  }
  
  public void addObjectChangeListener(ObjectChangeListener changeListener)
  {
    // Initial capacity 1 with load factor 1.0; a listener added twice is stored once.
    if (this.listeners == null) this.listeners = new HashSet<>(1, 1.0F);
    this.listeners.add(changeListener);
  }
  
  public void removeObjectChangeListener(ObjectChangeListener changeListener)
  {
    if (this.listeners == null) return;
    this.listeners.remove(changeListener);
    if (this.listeners.size() == 0) this.listeners = null;
  }
  
  public void removeAllObjectChangeListeners()
  {
    this.listeners = null;
  }
  
  /**
   * Passes this object to each listener, in no defined order.
   */
  protected void fireChangeEvent()
  {
    if (this.listeners == null) { return;
    }
    for (ObjectChangeListener parameter : this.listeners) {
      ObjectChangeListener objectChangeListener;
      (objectChangeListener = parameter).ifcModelObjectChange(this);
    }
  }
  
  public abstract Object clone();
  
  public abstract Object shallowCopy();
  
  public String toString()
  {
    // Uses the runtime class name, so a subclass instance numbered 12 prints "#12 " followed by
    // the subclass name. getClassName, by contrast, returns this class's fixed name unless
    // overridden.
    return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(getClass().getSimpleName()).toString();
  }
  
  public String getClassName()
  {
    return "IfcElementComponentType";
  }
}
