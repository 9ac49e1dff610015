/*
 * Models a ramp building element with nine non-inverse attributes: eight sit in inherited fields
 * and PredefinedType is declared here. The attributes are filled by the constructor, by
 * setParameters, or by initialize from a parsed list in positional order. Each of these paths ends
 * in linkInverses, which adds this ramp to the inverse sets of its placement and product shape.
 * getStepLine writes the attributes as one STEP record in that same order, and other records refer
 * to the ramp by its "#n" number. Change listeners live in a set that is created lazily.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcRamp
  extends IfcBuildingElement
  implements ClassInterface
{
  /**
   * This order must match getNonInverseAttributeClasses(), the indices read in initialize(ArrayList) and the order getStepLine writes;
   * all of them change together.
   */
  private static final String[] ATTRIBUTE_NAMES = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcRampTypeEnum" };
  /**
   * This is the instance number behind the "#n" text of getStepLine, getStepParameter and
   * toString. It stays 0 until setStepLineNumber is called.
   */
  protected int stepLineNumber;
  protected IfcRampTypeEnum PredefinedType;
  /**
   * Set by setStepParameter(ArrayList) and returned unchanged by getStepParameter(). No other
   * method shown reads it.
   */
  private ArrayList<CloneableObject> attributes = null;
  /**
   * A null value means there are no listeners. The set is created on the first add and dropped
   * again when the last listener is removed.
   */
  private HashSet<ObjectChangeListener> listeners = null;
    
  public IfcRamp()
  {
    super();
  }
  
  /**
   * The fields are assigned directly rather than through setters, so no change event is fired
   * while the ramp is built.
   */
  public IfcRamp(IfcGloballyUniqueId paramGlobalId, IfcOwnerHistory paramOwnerHistory, IfcLabel paramName, IfcText paramDescription, IfcLabel paramObjectType, IfcObjectPlacement paramObjectPlacement, IfcProductRepresentation paramRepresentation, IfcIdentifier paramTag, IfcRampTypeEnum paramPredefinedType)
  {
    GlobalId = paramGlobalId;
    OwnerHistory = paramOwnerHistory;
    Name = paramName;
    Description = paramDescription;
    ObjectType = paramObjectType;
    ObjectPlacement = paramObjectPlacement;
    Representation = paramRepresentation;
    Tag = paramTag;
    PredefinedType = paramPredefinedType;
    linkInverses();
  }
  
  /**
   * Replaces all nine attributes at once without firing a change event, then registers the ramp
   * with the placement and shape now assigned.
   */
  public void setParameters(IfcGloballyUniqueId paramGlobalId, IfcOwnerHistory paramOwnerHistory, IfcLabel paramName, IfcText paramDescription, IfcLabel paramObjectType, IfcObjectPlacement paramObjectPlacement, IfcProductRepresentation paramRepresentation, IfcIdentifier paramTag, IfcRampTypeEnum paramPredefinedType)
  {
    GlobalId = paramGlobalId;
    OwnerHistory = paramOwnerHistory;
    Name = paramName;
    Description = paramDescription;
    ObjectType = paramObjectType;
    ObjectPlacement = paramObjectPlacement;
    Representation = paramRepresentation;
    Tag = paramTag;
    PredefinedType = paramPredefinedType;
    linkInverses();
  }
  
  /**
   * The list must hold at least nine entries, in ATTRIBUTE_NAMES order. A shorter list throws
   * IndexOutOfBoundsException and an entry of the wrong type throws ClassCastException. A null
   * entry leaves its field null.
   */
  final void initialize(ArrayList<CloneableObject> paramArrayList)
  {
    GlobalId = ((IfcGloballyUniqueId)paramArrayList.get(0));
    OwnerHistory = ((IfcOwnerHistory)paramArrayList.get(1));
    Name = ((IfcLabel)paramArrayList.get(2));
    Description = ((IfcText)paramArrayList.get(3));
    ObjectType = ((IfcLabel)paramArrayList.get(4));
    ObjectPlacement = ((IfcObjectPlacement)paramArrayList.get(5));
    Representation = ((IfcProductRepresentation)paramArrayList.get(6));
    Tag = ((IfcIdentifier)paramArrayList.get(7));
    PredefinedType = ((IfcRampTypeEnum)paramArrayList.get(8));
    linkInverses();
  }
  
  final void destruct()
  {
    super.destruct();
    // Dropping the set after the superclass cleanup means later setter calls on this object reach
    // no listener.
    this.listeners = null;
  }
  
  // Registers this ramp in the inverse attributes of its placement and product shape.
  private void linkInverses()
  {
    // Each inverse set is created the first time it is needed, so a null set and a missing link
    // are handled the same way.
    if (ObjectPlacement != null)
    {
      if (ObjectPlacement.PlacesObject_Inverse == null) {
        ObjectPlacement.PlacesObject_Inverse = new SET();
      }
      ObjectPlacement.PlacesObject_Inverse.add(this);
    }
    if (Representation != null) {
      // Only an IfcProductDefinitionShape carries the ShapeOfProduct inverse. Any other kind of
      // representation is left unlinked.
      if ((Representation instanceof IfcProductDefinitionShape))
      {
        if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) {
          ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET();
        }
        ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
      }
    }
  }
  
  final String[] getNonInverseAttributeTypes()
  {
    return ATTRIBUTE_NAMES;
  }
  
  final Class<?>[] getNonInverseAttributeClasses()
  {
    // A new array is built on each call, in ATTRIBUTE_NAMES order. IfcLabel appears twice, once
    // for Name and once for ObjectType.
    return new Class[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcRampTypeEnum.class };
  }
  
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    HashSet<String> localHashSet;
    // A fresh empty set is returned on each call, so the "*" branches in getStepLine are not taken
    // for this class.
    return localHashSet = new HashSet();
  }
  
  public String getStepLine()
  {
    // Example: with number 12, only GlobalId set, and its parameter rendered as G, the result is
    // "#12= IFCRAMP(G,$,$,$,$,$,$,$,$);". Each attribute adds its text and a comma, and the last
    // one closes with ");".
    String str = "#" + this.stepLineNumber + "= ";
    str = str.concat("IFCRAMP(");
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
      str = str.concat("*,");
    } else if (GlobalId != null) {
      // The flag is true only when the declared attribute type is an interface. That flag is what
      // lets a parameter choose its wrapped, typed form.
      str = str.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
    } else {
      str = str.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
      str = str.concat("*,");
    } else if (OwnerHistory != null) {
      str = str.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
    } else {
      str = str.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Name")) {
      str = str.concat("*,");
    } else if (Name != null) {
      str = str.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else {
      str = str.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Description")) {
      str = str.concat("*,");
    } else if (Description != null) {
      str = str.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
    } else {
      str = str.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
      str = str.concat("*,");
    } else if (ObjectType != null) {
      str = str.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else {
      str = str.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
      str = str.concat("*,");
    } else if (ObjectPlacement != null) {
      str = str.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
    } else {
      str = str.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
      str = str.concat("*,");
    } else if (Representation != null) {
      str = str.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
    } else {
      str = str.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
      str = str.concat("*,");
    } else if (Tag != null) {
      str = str.concat(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
    } else {
      str = str.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
      // PredefinedType is the ninth and last attribute, so each of its branches ends the record
      // with ");" instead of a comma.
      str = str.concat("*);");
    } else if (PredefinedType != null) {
      str = str.concat(((RootInterface)PredefinedType).getStepParameter(IfcRampTypeEnum.class.isInterface()) + ");");
    } else {
      str = str.concat("$);");
    }
    return str;
  }
  
  public String getStepParameter(boolean paramBoolean)
  {
    // Other records refer to this ramp only by its number, whatever the flag says; with number 12
    // this returns "#12".
    return "#" + this.stepLineNumber;
  }
  
  public int getStepLineNumber()
  {
    return this.stepLineNumber;
  }
  
  final void setStepLineNumber(int paramInt)
  {
    this.stepLineNumber = paramInt;
  }
  
  public void setPredefinedType(IfcRampTypeEnum paramPredefinedType)
  {
    this.PredefinedType = paramPredefinedType;
    // The event fires after the assignment, so listeners read the new value.
    fireChangeEvent();
  }
  
  public IfcRampTypeEnum getPredefinedType()
  {
    return this.PredefinedType;
  }
  
  final AttributeCheckReport checkDemandedAttributes()
  {
    AttributeCheckReport localAttributeCheckReport;
    (localAttributeCheckReport = new AttributeCheckReport()).addDemandedAttribute("GlobalId", GlobalId != null);
    return localAttributeCheckReport;
  }
  
  final void setStepParameter(ArrayList<CloneableObject> paramArrayList)
  {
    this.attributes = paramArrayList;
  }
  
  final ArrayList<CloneableObject> getStepParameter()
  {
    return this.attributes;
  }
  
  public void addObjectChangeListener(ObjectChangeListener paramObjectChangeListener)
  {
    if (this.listeners == null) {
      // A capacity of 1 with load factor 1.0 keeps the usual single-listener case small. Because
      // it is a HashSet, adding the same listener twice keeps only one entry.
      this.listeners = new HashSet(1, 1.0F);
    }
    this.listeners.add(paramObjectChangeListener);
  }
  
  public void removeObjectChangeListener(ObjectChangeListener paramObjectChangeListener)
  {
    if (this.listeners == null) {
      return;
    }
    this.listeners.remove(paramObjectChangeListener);
    // Setting the field back to null when the set empties keeps the rule that null means no
    // listeners.
    if (this.listeners.size() == 0) {
      this.listeners = null;
    }
  }
  
  public void removeAllObjectChangeListeners()
  {
    this.listeners = null;
  }
  
  protected void fireChangeEvent()
  {
    if (this.listeners == null) {
      return;
    }
    // The set is iterated directly, so a listener that adds or removes listeners during the
    // callback makes the fail-fast iterator throw ConcurrentModificationException. The
    // notification order follows HashSet order, which is not specified.
    Iterator localIterator = this.listeners.iterator();
    while (localIterator.hasNext())
    {
      ObjectChangeListener localObjectChangeListener;
      (localObjectChangeListener = (ObjectChangeListener)localIterator.next()).ifcModelObjectChange(this);
    }
  }
  
  public Object clone()
  {
    // Each non-null attribute is cloned and set through its setter. The new ramp starts with step
    // number 0, no listeners and no stored parameter list.
    IfcRamp localIfcRamp = new IfcRamp();
    if (GlobalId != null) {
      localIfcRamp.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
    }
    if (OwnerHistory != null) {
      localIfcRamp.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
    }
    if (Name != null) {
      localIfcRamp.setName((IfcLabel)Name.clone());
    }
    if (Description != null) {
      localIfcRamp.setDescription((IfcText)Description.clone());
    }
    if (ObjectType != null) {
      localIfcRamp.setObjectType((IfcLabel)ObjectType.clone());
    }
    if (ObjectPlacement != null) {
      localIfcRamp.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
    }
    if (Representation != null) {
      localIfcRamp.setRepresentation((IfcProductRepresentation)Representation.clone());
    }
    if (Tag != null) {
      localIfcRamp.setTag((IfcIdentifier)Tag.clone());
    }
    if (PredefinedType != null) {
      localIfcRamp.setPredefinedType((IfcRampTypeEnum)PredefinedType.clone());
    }
    return localIfcRamp;
  }
  
  public Object shallowCopy()
  {
    // The copy points at the very same attribute objects, so a change made through one ramp's
    // attribute is visible through the other.
    IfcRamp localIfcRamp = new IfcRamp();
    if (GlobalId != null) {
      localIfcRamp.setGlobalId(GlobalId);
    }
    if (OwnerHistory != null) {
      localIfcRamp.setOwnerHistory(OwnerHistory);
    }
    if (Name != null) {
      localIfcRamp.setName(Name);
    }
    if (Description != null) {
      localIfcRamp.setDescription(Description);
    }
    if (ObjectType != null) {
      localIfcRamp.setObjectType(ObjectType);
    }
    if (ObjectPlacement != null) {
      localIfcRamp.setObjectPlacement(ObjectPlacement);
    }
    if (Representation != null) {
      localIfcRamp.setRepresentation(Representation);
    }
    if (Tag != null) {
      localIfcRamp.setTag(Tag);
    }
    if (PredefinedType != null) {
      localIfcRamp.setPredefinedType(PredefinedType);
    }
    return localIfcRamp;
  }
  
  public String toString()
  {
    // getSimpleName uses the runtime class, so a ramp numbered 12 prints "#12 IfcRamp" while a
    // subclass prints its own name.
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }
  
  public String getClassName()
  {
    return "IfcRamp";
  }
}
