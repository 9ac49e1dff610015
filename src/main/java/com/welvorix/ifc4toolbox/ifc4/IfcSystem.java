/*
 * Represents a system entity of the IFC4 schema: a group with five inherited attributes and an
 * inverse set of building service relations. initialize fills those five fields from a positional
 * list in the order of attributeTypeNames. getStepLine writes them back in that order as one STEP
 * line, and getStepParameter gives the #n reference that other lines use. clone and shallowCopy
 * rebuild only the five attributes, while the inverse set, listeners and line number stay with the
 * original. Unlike in the switching device type, these package-level methods are not final, so
 * subclasses may override them.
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
 * A group of elements forming a system.<br>
 * EXPRESS definition: <code>
 *ENTITY IfcSystem
 *	SUBTYPE OF (IfcGroup);
 *	INVERSE
 *		ServicesBuildings : SET OF IfcRelServicesBuildings;
 *END_ENTITY;
 * </code>
 */
public class IfcSystem extends IfcGroup implements ClassInterface
{
  /**
   * Five inherited attributes in STEP order, matching initialize and getNonInverseAttributeClasses. The
   * inverse is never written, so it has no entry.
   */
  private static final String[] attributeTypeNames = new String[] { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel",
      "IfcText", "IfcLabel" };

  /**
   * Raw attribute list kept as given by setStepParameter and returned unchanged by
   * getStepParameter().
   */
  private ArrayList<CloneableObject> attributes        = null;

  /**
   * Null when no listener is registered, so fireChangeEvent returns early; the add and remove
   * methods create and drop it.
   */
  private HashSet<ObjectChangeListener> changeListeners = null;

  protected int stepLineNumber;

  /**
   * Not assigned anywhere in this class and not written by getStepLine; destruct clears it, and
   * the getter never returns this field itself.
   */
  protected SET<IfcRelServicesBuildings> ServicesBuildings_Inverse;

  public IfcSystem()
  {
  }

  /**
   * Assigns the five attributes and fires no change event.
   */
  public IfcSystem(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description,
      IfcLabel ObjectType)
  {
    this.GlobalId = GlobalId;
    this.OwnerHistory = OwnerHistory;
    this.Name = Name;
    this.Description = Description;
    this.ObjectType = ObjectType;
  }

  /**
   * The list must hold at least five entries. A shorter list throws IndexOutOfBoundsException and
   * an entry of the wrong type throws ClassCastException.
   */
  @Override
  void initialize(ArrayList<CloneableObject> attributeList)
  {
    GlobalId = (IfcGloballyUniqueId) attributeList.get(0);
    OwnerHistory = (IfcOwnerHistory) attributeList.get(1);
    Name = (IfcLabel) attributeList.get(2);
    Description = (IfcText) attributeList.get(3);
    ObjectType = (IfcLabel) attributeList.get(4);
  }

  /**
   * After the parent teardown, clears the listeners and the inverse set so the object no longer
   * holds its relations.
   */
  @Override
  void destruct()
  {
    super.destruct();
    changeListeners = null;
    ServicesBuildings_Inverse = null;

  }
  @Override
  String[] getNonInverseAttributeTypes()
  {
    return attributeTypeNames;
  }

  @Override
  Class<?>[] getNonInverseAttributeClasses()
  {
    return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class,
        IfcLabel.class };
  }

  /**
   * Empty, so getStepLine writes no * unless a subclass overrides this method.
   */
  @Override
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    return new HashSet<String>();
  }

  @Override
  public String getStepLine()
  {
    // For example, with stepLineNumber 7, only Name set and every other field null, the result is
    // #7= IFCSYSTEM($,$, then the label's own parameter text, then ,$,$);
    String s = "#" + stepLineNumber + "= ";
    s = s.concat("IFCSYSTEM(");
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
    {
      s = s.concat("*,");
    }
    else
    {
      if (GlobalId != null)
        s = s.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
      else
        s = s.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
    {
      s = s.concat("*,");
    }
    else
    {
      if (OwnerHistory != null)
        s = s.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
      else
        s = s.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Name"))
    {
      s = s.concat("*,");
    }
    else
    {
      if (Name != null)
        s = s.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
      else
        s = s.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Description"))
    {
      s = s.concat("*,");
    }
    else
    {
      if (Description != null)
        s = s.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
      else
        s = s.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("ObjectType"))
    {
      s = s.concat("*);");
    }
    else
    {
      if (ObjectType != null)
        s = s.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ");");
      else
        s = s.concat("$);");
    }
    return s;
  }

  @Override
  public String getStepParameter(boolean typedParameter)
  {
    // Ignores the typed flag and returns only the reference, for example #7.
    return "#" + stepLineNumber;
  }

  @Override
  public int getStepLineNumber()
  {
    return stepLineNumber;
  }

  @Override
  void setStepLineNumber(int lineNumber)
  {
    stepLineNumber = lineNumber;
  }

  public SET<IfcRelServicesBuildings> getServicesBuildings_Inverse()
  {
    if (this.ServicesBuildings_Inverse != null)
    {
      // Hands out a newly constructed SET built from the stored one instead of the stored set
      // itself, and returns null when no relation was recorded.
      return new SET<IfcRelServicesBuildings>(this.ServicesBuildings_Inverse);
    }
    else
    {
      return null;
    }
  }

  @Override
  AttributeCheckReport checkDemandedAttributes()
  {
    // Only GlobalId is demanded, so the other four attributes may be null.
    AttributeCheckReport acr = new AttributeCheckReport();
    acr.addDemandedAttribute("GlobalId", GlobalId != null);

    return acr;
  }

  @Override
  void setStepParameter(ArrayList<CloneableObject> objectAttributes)
  {
    this.attributes = objectAttributes;
  }

  @Override
  ArrayList<CloneableObject> getStepParameter()
  {
    return this.attributes;
  }

  @Override
  public void addObjectChangeListener(ObjectChangeListener listener)
  {
    if (changeListeners == null)
    {
      // Capacity 1 with load factor 1 lets one listener fit without resizing.
      changeListeners = new HashSet<ObjectChangeListener>(1, 1);
    }
    changeListeners.add(listener);
  }

  @Override
  public void removeObjectChangeListener(ObjectChangeListener listener)
  {
    if (changeListeners == null)
    {
      return;
    }
    changeListeners.remove(listener);
    // Resets the emptied set to null so the other listener methods see no listeners.
    if (changeListeners.size() == 0)
    {
      changeListeners = null;
    }
  }

  @Override
  public void removeAllObjectChangeListeners()
  {
    changeListeners = null;
  }

  @Override
  protected void fireChangeEvent()
  {
    if (changeListeners == null)
    {
      return;
    }
    // A listener that changes this object's listener set during the callback can make this loop
    // throw ConcurrentModificationException.
    for (ObjectChangeListener listener : changeListeners)
    {
      listener.ifcModelObjectChange(this);
    }
  }

  @Override
  public Object clone()
  {
    // Each non-null attribute is copied through its own clone; the copy has no listeners, no
    // inverse set and line number 0.
    IfcSystem object = new IfcSystem();
    if (GlobalId != null)
    {
      object.setGlobalId((IfcGloballyUniqueId) (((CloneableObject) GlobalId).clone()));
    }
    if (OwnerHistory != null)
    {
      object.setOwnerHistory((IfcOwnerHistory) (((CloneableObject) OwnerHistory).clone()));
    }
    if (Name != null)
    {
      object.setName((IfcLabel) (((CloneableObject) Name).clone()));
    }
    if (Description != null)
    {
      object.setDescription((IfcText) (((CloneableObject) Description).clone()));
    }
    if (ObjectType != null)
    {
      object.setObjectType((IfcLabel) (((CloneableObject) ObjectType).clone()));
    }
    return object;
  }

  @Override
  public Object shallowCopy()
  {
    // The copy shares all five attribute references with this object.
    IfcSystem object = new IfcSystem();
    if (GlobalId != null)
    {
      object.setGlobalId(GlobalId);
    }
    if (OwnerHistory != null)
    {
      object.setOwnerHistory(OwnerHistory);
    }
    if (Name != null)
    {
      object.setName(Name);
    }
    if (Description != null)
    {
      object.setDescription(Description);
    }
    if (ObjectType != null)
    {
      object.setObjectType(ObjectType);
    }
    return object;
  }

  @Override
  public String toString()
  {
    // Gives #n followed by the runtime class's simple name, for example #7 IfcSystem.
    String s = this.getClass().getSimpleName();
    return "#" + getStepLineNumber() + " " + s;
  }

  @Override
  public String getClassName()
  {
    return "IfcSystem";
  }
}
