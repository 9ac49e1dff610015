/*
 * Models an IFC relationship that links a set of definitions to one constraint, with an optional
 * intent label. Attributes arrive through the full constructor, setParameters or initialize, and
 * each of these then calls updateInverses so that each related object definition or property
 * definition lists this relationship in its HasAssociations_Inverse set. getStepLine writes the
 * whole object as one STEP line from stepLineNumber and the attributes, while getStepParameter
 * gives only its #number reference for use inside other lines. setIntent and setRelatingConstraint
 * notify listeners kept in a lazily created set, and clone copies attributes deeply while
 * shallowCopy shares them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public  class IfcRelAssociatesConstraint extends IfcRelAssociates implements ClassInterface
{
  /**
   * STEP instance number used by getStepLine, getStepParameter and toString; it stays 0 until
   * setStepLineNumber is called, so an unnumbered object prints as #0.
   */
  protected int stepLineNumber;

  /**
   * Each entry is an attribute's type name, at the same index as getNonInverseAttributeClasses and the
   * positions read in initialize. Reordering one of the three means reordering all of them.
   */
  final private static String[] ATTRIBUTE_NAMES = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText",
    "SET<IfcDefinitionSelect>", "IfcLabel", "IfcConstraint" };
  /**
   * Raw parameter list stored by setStepParameter(list) and handed back as the same reference by
   * getStepParameter(); it is null until set.
   */
  private  ArrayList<CloneableObject> attributeList = null;
  /**
   * Created on the first addObjectChangeListener and reset to null once emptied, so null means no
   * listeners and fireChangeEvent can return at once.
   */
  private  HashSet<ObjectChangeListener> changeListeners = null;
  protected IfcLabel Intent;
  protected IfcConstraint RelatingConstraint;

  /**
   * Runs the superclass teardown first, then drops every registered listener.
   */
  final  void destruct()
  {
    super.destruct();
    changeListeners = null;
    
    
  }

  public IfcRelAssociatesConstraint()
  {
    
  }

  /**
   * Assigns attributes in the order listed in ATTRIBUTE_NAMES, then registers this relationship
   * with its related objects; the no-argument constructor skips that registration.
   */
  public IfcRelAssociatesConstraint(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name,
                                    IfcText description, SET<IfcDefinitionSelect> relatedObjects, IfcLabel intent,
                                    IfcConstraint relatingConstraint)
  {
    super.GlobalId = globalId;
    super.OwnerHistory = ownerHistory;
    super.Name = name;
    super.Description = description;
    super.RelatedObjects = relatedObjects;
    this.Intent = intent;
    this.RelatingConstraint = relatingConstraint;
    this.updateInverses();
    
  }

  /**
   * Replaces all seven attributes at once, then adds this relationship to the inverse sets of the
   * objects now in RelatedObjects; no change event is fired here.
   */
  public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name,
                            IfcText description, SET<IfcDefinitionSelect> relatedObjects, IfcLabel intent,
                            IfcConstraint relatingConstraint)
  {
    super.GlobalId = globalId;
    super.OwnerHistory = ownerHistory;
    super.Name = name;
    super.Description = description;
    super.RelatedObjects = relatedObjects;
    this.Intent = intent;
    this.RelatingConstraint = relatingConstraint;
    this.updateInverses();
    
  }

  /**
   * Expects at least seven entries in ATTRIBUTE_NAMES order; a shorter list throws
   * IndexOutOfBoundsException and an entry of the wrong type throws ClassCastException.
   */
  final  void initialize(ArrayList<CloneableObject> attr)
  {
    super.GlobalId = (IfcGloballyUniqueId) attr.get(0);
    super.OwnerHistory = (IfcOwnerHistory) attr.get(1);
    super.Name = (IfcLabel) attr.get(2);
    super.Description = (IfcText) attr.get(3);
    // Unchecked cast: only the SET itself is checked here, not the types of its elements.
    super.RelatedObjects = (SET<IfcDefinitionSelect>) attr.get(4);
    this.Intent = (IfcLabel) attr.get(5);
    this.RelatingConstraint = (IfcConstraint) attr.get(6);
    this.updateInverses();
    
  }

  private void updateInverses()
  {
    // With no related objects there is nothing to link, so an unset or null RelatedObjects is
    // simply skipped.
    if (super.RelatedObjects == null)
      return;

    Iterator<IfcDefinitionSelect> ie_RelatedObjects = super.RelatedObjects.iterator();
    while (ie_RelatedObjects.hasNext())
    {
      IfcDefinitionSelect inverse_RelatedObjects = ie_RelatedObjects.next();
      // Only these two select members carry HasAssociations_Inverse; any other kind of element is
      // passed over.
      if (inverse_RelatedObjects instanceof IfcObjectDefinition)
      {
        // The inverse set is created on demand, so a definition that was never associated before
        // gets a fresh set holding only this relationship.
        if (((IfcObjectDefinition) inverse_RelatedObjects).HasAssociations_Inverse == null)
          ((IfcObjectDefinition) inverse_RelatedObjects).HasAssociations_Inverse = new SET<IfcRelAssociates>();
        ((IfcObjectDefinition) inverse_RelatedObjects).HasAssociations_Inverse.add(this);
        
      }
      else if (inverse_RelatedObjects instanceof IfcPropertyDefinition)
      {
        if (((IfcPropertyDefinition) inverse_RelatedObjects).HasAssociations_Inverse == null)
          ((IfcPropertyDefinition) inverse_RelatedObjects).HasAssociations_Inverse = new SET<IfcRelAssociates>();
        ((IfcPropertyDefinition) inverse_RelatedObjects).HasAssociations_Inverse.add(this);
        
      }
    }
    return;


  }

  /**
   * Returns the shared static array itself, so writing into it changes it for every instance.
   */
  final  String[] getNonInverseAttributeTypes()
  {
    return ATTRIBUTE_NAMES;
  }

  /**
   * Builds a new array on each call; SET.class stands for the set attribute because its element
   * type is erased at runtime.
   */
  final  Class<?>[] getNonInverseAttributeClasses()
  {
    return new Class<?>[] {
      IfcGloballyUniqueId.class,
      IfcOwnerHistory.class,
      IfcLabel.class,
      IfcText.class,
      SET.class,
      IfcLabel.class,
      IfcConstraint.class };
  }

  /**
   * Returns a new, empty set on each call, so no attribute here is ever written as the derived
   * marker *.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    HashSet<String> redefinedDerivedAttributes = new HashSet<String>();
    
    return redefinedDerivedAttributes;

  }

  /**
   * Concatenates every attribute in ATTRIBUTE_NAMES order, giving $ for each null one; with
   * stepLineNumber 12 and every attribute null the result is #12=
   * IFCRELASSOCIATESCONSTRAINT($,$,$,$,$,$,$);.
   */
  public String getStepLine()
  {
    String line = "";
    line += "#" + stepLineNumber + "= ";
    line += "IFCRELASSOCIATESCONSTRAINT" + "(";
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
      line += "*,";
    else line += super.GlobalId != null ?
      (super.GlobalId.getStepParameter(IfcGloballyUniqueId.class.isInterface())) + "," : "" + "$,";

    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
      line += "*,";
    else line += super.OwnerHistory != null ?
      (super.OwnerHistory.getStepParameter(IfcOwnerHistory.class.isInterface())) + "," : "" + "$,";

    if (getRedefinedDerivedAttributeTypes().contains("Name"))
      line += "*,";
    else line += super.Name != null ?
      (super.Name.getStepParameter(IfcLabel.class.isInterface())) + "," : "" + "$,";

    if (getRedefinedDerivedAttributeTypes().contains("Description"))
      line += "*,";
    else line += super.Description != null ?
      (super.Description.getStepParameter(IfcText.class.isInterface())) + "," : "" + "$,";

    if (getRedefinedDerivedAttributeTypes().contains("RelatedObjects"))
      line += "*,";
    else line += super.RelatedObjects != null ?
      (super.RelatedObjects.getStepParameter(IfcDefinitionSelect.class.isInterface())) + "," : "" + "$,";

    if (getRedefinedDerivedAttributeTypes().contains("Intent"))
      line += "*,";
    else line += Intent != null ?
      (Intent.getStepParameter(IfcLabel.class.isInterface())) + "," : "" + "$,";

    // The last attribute closes the line with ");" in place of the comma used by the others.
    if (getRedefinedDerivedAttributeTypes().contains("RelatingConstraint"))
      line += "*);";
    else line += RelatingConstraint != null ?
      (RelatingConstraint.getStepParameter(IfcConstraint.class.isInterface())) + ");" : "" + "$);";

    return line;
  }

  /**
   * Other lines refer to this entity only by its instance number, so typedParameter has no effect
   * and the result is #12 for instance number 12.
   */
  public String getStepParameter(boolean typedParameter)
  {
    return "#" + stepLineNumber;
  }

  public int getStepLineNumber()
  {
    return stepLineNumber;
  }

  final  void setStepLineNumber(int stepLineNumber)
  {
    this.stepLineNumber = stepLineNumber;
    
  }

  /**
   * Sets the value of the optional attribute Intent.
   */
  public void setIntent(IfcLabel intent)
  {
    this.Intent = intent;
    // Listeners hear of the change only after the new value is stored, so they read the updated
    // Intent.
    fireChangeEvent();
  }

  /**
   * Returns the value of the optional attribute Intent.
   */
  public IfcLabel getIntent()
  {
    return Intent;
  }

  /**
   * Sets the RelatingConstraint attribute, pointing to an IfcConstraint element.
   */
  public void setRelatingConstraint(IfcConstraint relatingConstraint)
  {
    this.RelatingConstraint = relatingConstraint;
    fireChangeEvent();
  }

  /**
   * Returns the value of the RelatingConstraint attribute, pointing to an IfcConstraint element.
   */
  public IfcConstraint getRelatingConstraint()
  {
    return RelatingConstraint;
  }

  /**
   * Only GlobalId, RelatedObjects and RelatingConstraint are recorded, each with whether it is
   * non-null; the optional attributes are not checked.
   */
  final  AttributeCheckReport checkDemandedAttributes()
  {
    AttributeCheckReport report = new AttributeCheckReport();
    report.addDemandedAttribute("GlobalId", GlobalId != null);
    report.addDemandedAttribute("RelatedObjects", RelatedObjects != null);
    report.addDemandedAttribute("RelatingConstraint", RelatingConstraint != null);
    
    return report;

  }

  final  void setStepParameter(ArrayList<CloneableObject> list)
  {
    attributeList = list;
    
  }

  final  ArrayList<CloneableObject> getStepParameter()
  {
    return attributeList;
  }

  public void addObjectChangeListener(ObjectChangeListener ocl)
  {
    // A load factor of 1 keeps a single listener in the smallest table; adding the same listener
    // twice leaves one entry, since it is a HashSet.
    if (changeListeners == null)
      changeListeners = new HashSet<ObjectChangeListener>(1, 1);
    changeListeners.add(ocl);
    
  }

  public void removeObjectChangeListener(ObjectChangeListener ocl)
  {
    if (changeListeners == null)
      return;
    changeListeners.remove(ocl);
    // Dropping the empty set restores the null state that fireChangeEvent and
    // addObjectChangeListener rely on.
    if (changeListeners.size() == 0)
      changeListeners = null;
    
  }

  public void removeAllObjectChangeListeners()
  {
    changeListeners = null;
    
  }

  protected void fireChangeEvent()
  {
    if (changeListeners == null)
      return;
    // Listeners are called in HashSet order, which is unspecified; changing the listener set from
    // inside a callback can make this iterator throw ConcurrentModificationException.
    Iterator<ObjectChangeListener> ie_changeListeners = changeListeners.iterator();
    while (ie_changeListeners.hasNext()) {
        ObjectChangeListener ocl = ie_changeListeners.next();
        ocl.ifcModelObjectChange(this);
    }
    
  }

  /**
   * Overrides clone() method in class Object and returns a deep copy of the object.
   *
   * @return cloned object
   */
  @Override
  public Object clone()
  {
    // Null attributes stay null in the copy; the copy's setIntent and setRelatingConstraint fire
    // events, but a new object has no listeners yet, so nothing is notified.
    IfcRelAssociatesConstraint theClone = new IfcRelAssociatesConstraint();
    if (super.GlobalId != null)
      theClone.setGlobalId(
                           (IfcGloballyUniqueId) super.GlobalId.clone());
    if (super.OwnerHistory != null)
      theClone.setOwnerHistory(
                               (IfcOwnerHistory) super.OwnerHistory.clone());
    if (super.Name != null)
      theClone.setName(
                       (IfcLabel) super.Name.clone());
    if (super.Description != null)
      theClone.setDescription(
                              (IfcText) super.Description.clone());
    if (super.RelatedObjects != null)
      theClone.setRelatedObjects(
                                 (SET<IfcDefinitionSelect>) super.RelatedObjects.clone());
    if (this.Intent != null)
      theClone.setIntent(
                         (IfcLabel) this.Intent.clone());
    if (this.RelatingConstraint != null)
      theClone.setRelatingConstraint(
                                     (IfcConstraint) this.RelatingConstraint.clone());
    
    return theClone;
  }

  /**
   * Returns a shallow copy of the object.
   *
   * @return cloned object
   */
  public Object shallowCopy()
  {
    // The copy shares every attribute object with this one, so changing a shared value through
    // either object shows up in both.
    IfcRelAssociatesConstraint theClone = new IfcRelAssociatesConstraint();
    if (super.GlobalId != null)
      theClone.setGlobalId(
                           super.GlobalId);
    if (super.OwnerHistory != null)
      theClone.setOwnerHistory(
                               super.OwnerHistory);
    if (super.Name != null)
      theClone.setName(
                       super.Name);
    if (super.Description != null)
      theClone.setDescription(
                              super.Description);
    if (super.RelatedObjects != null)
      theClone.setRelatedObjects(
                                 super.RelatedObjects);
    if (this.Intent != null)
      theClone.setIntent(
                         this.Intent);
    if (this.RelatingConstraint != null)
      theClone.setRelatingConstraint(
                                     this.RelatingConstraint);
    
    return theClone;
  }

  public String toString()
  {
    // Uses the runtime class name, so for instance number 12 the text is #12
    // IfcRelAssociatesConstraint, or the subclass name if called on a subclass.
    return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
  }

  public String getClassName()
  {
    return "IfcRelAssociatesConstraint";
  }
}
