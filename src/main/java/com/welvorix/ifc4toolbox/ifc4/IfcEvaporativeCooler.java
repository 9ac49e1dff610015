/*
 * Models an evaporative cooler product entity that can be built from a constructor, from
 * setParameters, or from a positional attribute list in initialize, and that writes itself back as
 * one STEP data line. Each of these entry paths ends in linkInverses, so the placement and product
 * shape referenced by the cooler list it in their inverse sets. getStepLine serialises the nine
 * attributes in the same order as ATTRIBUTE_NAMES and getNonInverseAttributeClasses. Other
 * entities refer to the cooler only by its step line number. Change listeners are created lazily
 * and are notified only through setPredefinedType.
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

public class IfcEvaporativeCooler
  extends IfcEnergyConversionDevice
  implements ClassInterface
{
  /**
   * Stays 0 until setStepLineNumber is called; getStepLine, getStepParameter(boolean) and toString
   * all print it after a '#'.
   */
  protected int stepLineNumber;
  /**
   * May be null, in which case getStepLine writes '$' for it.
   */
  protected IfcEvaporativeCoolerTypeEnum PredefinedType;
  /**
   * These entries are type names, not attribute names. Position i matches getNonInverseAttributeClasses()[i],
   * attributes.get(i) in initialize and the i-th value in getStepLine, so all four must keep
   * the same order. The array is shared, so callers must not modify it.
   */
  private static final String[] ATTRIBUTE_NAMES = {
    "IfcGloballyUniqueId", 
    "IfcOwnerHistory", 
    "IfcLabel", 
    "IfcText", 
    "IfcLabel", 
    "IfcObjectPlacement", 
    "IfcProductRepresentation", 
    "IfcIdentifier", 
    "IfcEvaporativeCoolerTypeEnum"
   };
  /**
   * Raw attribute list held by setStepParameter and returned as the same list by
   * getStepParameter(); initialize takes its own list argument and does not read this field.
   */
  private ArrayList<CloneableObject> attributes = null;
  /**
   * Null whenever no listener is registered, so objects without listeners allocate no set;
   * fireChangeEvent depends on this null check.
   */
  private HashSet<ObjectChangeListener> changeListeners = null;
  
  public IfcEvaporativeCooler() {}
  
  /**
   * Assigns the fields directly, so no change event fires even if listeners exist later; only the
   * inverse links are set up.
   */
  public IfcEvaporativeCooler(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcEvaporativeCoolerTypeEnum PredefinedType)
  {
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
   * Like the constructor, it overwrites every attribute, including with nulls, and relinks
   * inverses without firing a change event.
   */
  public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcEvaporativeCoolerTypeEnum PredefinedType)
  {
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
   * Expects at least nine entries in ATTRIBUTE_NAMES order; a shorter list throws
   * IndexOutOfBoundsException and an entry of the wrong type throws ClassCastException. Null
   * entries pass through the casts and leave that attribute unset.
   */
  final void initialize(ArrayList<CloneableObject> attributes)
  {
    this.GlobalId = ((IfcGloballyUniqueId)attributes.get(0));
    this.OwnerHistory = ((IfcOwnerHistory)attributes.get(1));
    this.Name = ((IfcLabel)attributes.get(2));
    this.Description = ((IfcText)attributes.get(3));
    this.ObjectType = ((IfcLabel)attributes.get(4));
    this.ObjectPlacement = ((IfcObjectPlacement)attributes.get(5));
    this.Representation = ((IfcProductRepresentation)attributes.get(6));
    this.Tag = ((IfcIdentifier)attributes.get(7));
    
    this.PredefinedType = ((IfcEvaporativeCoolerTypeEnum)attributes.get(8));
    
    linkInverses();
  }
  
  final void destruct()
  {
    // The superclass is torn down first, then the listener set is dropped so later
    // setPredefinedType calls notify no one.
    super.destruct();
    
    this.changeListeners = null;
  }
  
  // Registers this object in the inverse sets of its placement and shape representation
  private void linkInverses()
  {
    if (this.ObjectPlacement != null)
    {
      if (this.ObjectPlacement.PlacesObject_Inverse == null) {
        this.ObjectPlacement.PlacesObject_Inverse = new SET();
      }
      this.ObjectPlacement.PlacesObject_Inverse.add(this);
    }
    // Only an IfcProductDefinitionShape carries ShapeOfProduct_Inverse, so any other
    // IfcProductRepresentation is referenced without an inverse link.
    if ((this.Representation != null) && 
      ((this.Representation instanceof IfcProductDefinitionShape)))
    {
      if (((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse == null) {
        ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new SET();
      }
      ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
    }
  }
  
  final String[] getNonInverseAttributeTypes()
  {
    return ATTRIBUTE_NAMES;
  }
  
  final Class<?>[] getNonInverseAttributeClasses()
  {
    // A new array is built on each call, so callers may change it without affecting the shared
    // ATTRIBUTE_NAMES.
    return new Class[] {
      IfcGloballyUniqueId.class, 
      IfcOwnerHistory.class, 
      IfcLabel.class, 
      IfcText.class, 
      IfcLabel.class, 
      IfcObjectPlacement.class, 
      IfcProductRepresentation.class, 
      IfcIdentifier.class, 
      IfcEvaporativeCoolerTypeEnum.class
     };
  }
  
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    // In this class the set is always empty, so getStepLine never takes its '*' branches unless a
    // subclass overrides this method.
    HashSet<String> types = null;
    types = new HashSet();
    return types;
  }
  
  public String getStepLine()
  {
    String ln = "#" + this.stepLineNumber + "= " + "IFCEVAPORATIVECOOLER" + "(";
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
      ln = ln + "*,";
    } else if (this.GlobalId != null) {
      // The flag passed on tells the value whether its declared attribute type is an interface,
      // and the value uses it to choose how it renders itself.
      ln = ln + ((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
    } else {
      ln = ln + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
      ln = ln + "*,";
    } else if (this.OwnerHistory != null) {
      ln = ln + ((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
    } else {
      ln = ln + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("Name")) {
      ln = ln + "*,";
    } else if (this.Name != null) {
      ln = ln + ((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
    } else {
      ln = ln + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("Description")) {
      ln = ln + "*,";
    } else if (this.Description != null) {
      ln = ln + ((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",";
    } else {
      ln = ln + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
      ln = ln + "*,";
    } else if (this.ObjectType != null) {
      ln = ln + ((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
    } else {
      ln = ln + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
      ln = ln + "*,";
    } else if (this.ObjectPlacement != null) {
      ln = ln + ((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
    } else {
      ln = ln + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
      ln = ln + "*,";
    } else if (this.Representation != null) {
      ln = ln + ((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
    } else {
      ln = ln + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
      ln = ln + "*,";
    } else if (this.Tag != null) {
      ln = ln + ((RootInterface)this.Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
    } else {
      ln = ln + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
      ln = ln + "*);";
    } else if (this.PredefinedType != null) {
      ln = ln + ((RootInterface)this.PredefinedType).getStepParameter(IfcEvaporativeCoolerTypeEnum.class.isInterface()) + ");";
    } else {
      ln = ln + "$);";
    }
    return ln;
  }
  
  /**
   * The embedded flag is ignored, because an entity is always referenced by its line number, such
   * as '#12', and is never written inline.
   */
  public String getStepParameter(boolean embedded)
  {
    return "#" + this.stepLineNumber;
  }
  
  public int getStepLineNumber()
  {
    return this.stepLineNumber;
  }
  
  final void setStepLineNumber(int stepLineNumber)
  {
    this.stepLineNumber = stepLineNumber;
  }
  
  public void setPredefinedType(IfcEvaporativeCoolerTypeEnum PredefinedType)
  {
    this.PredefinedType = PredefinedType;
    
    // This is the only setter in this class that notifies listeners; the inherited attributes are
    // assigned here without any event.
    fireChangeEvent();
  }
  
  public IfcEvaporativeCoolerTypeEnum getPredefinedType()
  {
    return this.PredefinedType;
  }
  
  final AttributeCheckReport checkDemandedAttributes()
  {
    AttributeCheckReport report = new AttributeCheckReport();
    
    // GlobalId is the only attribute this class checks as required, so a report for a cooler with
    // only GlobalId set passes.
    report.addDemandedAttribute("GlobalId", this.GlobalId != null);
    
    return report;
  }
  
  final void setStepParameter(ArrayList<CloneableObject> attributes)
  {
    this.attributes = attributes;
  }
  
  final ArrayList<CloneableObject> getStepParameter()
  {
    return this.attributes;
  }
  
  public void addObjectChangeListener(ObjectChangeListener listener)
  {
    if (this.changeListeners == null) {
      // Initial capacity 1 with load factor 1.0 keeps the set small for the common case of one
      // listener. Because a HashSet is used, registering the same listener twice keeps one entry.
      this.changeListeners = new HashSet(1, 1.0F);
    }
    this.changeListeners.add(listener);
  }
  
  public void removeObjectChangeListener(ObjectChangeListener listener)
  {
    if (this.changeListeners == null) {
      return;
    }
    this.changeListeners.remove(listener);
    // Resetting the set to null once it is empty returns the object to the no-listener state that
    // fireChangeEvent checks for.
    if (this.changeListeners.size() == 0) {
      this.changeListeners = null;
    }
  }
  
  public void removeAllObjectChangeListeners()
  {
    this.changeListeners = null;
  }
  
  protected void fireChangeEvent()
  {
    if (this.changeListeners == null) {
      return;
    }
    // Notification order follows HashSet iteration and is unspecified. A listener that adds or
    // removes listeners during the callback would make the iterator throw
    // ConcurrentModificationException.
    Iterator<ObjectChangeListener> it = this.changeListeners.iterator();
    while (it.hasNext())
    {
      ObjectChangeListener listener = it.next();
      listener.ifcModelObjectChange(this);
    }
  }
  
  public Object clone()
  {
    // Each non-null attribute is cloned and set through a setter. The copy keeps step line number
    // 0 and gets no listeners, so the setPredefinedType call on it notifies no one.
    IfcEvaporativeCooler theClone = new IfcEvaporativeCooler();
    if (this.GlobalId != null) {
      theClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
    }
    if (this.OwnerHistory != null) {
      theClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
    }
    if (this.Name != null) {
      theClone.setName((IfcLabel)this.Name.clone());
    }
    if (this.Description != null) {
      theClone.setDescription((IfcText)this.Description.clone());
    }
    if (this.ObjectType != null) {
      theClone.setObjectType((IfcLabel)this.ObjectType.clone());
    }
    if (this.ObjectPlacement != null) {
      theClone.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
    }
    if (this.Representation != null) {
      theClone.setRepresentation((IfcProductRepresentation)this.Representation.clone());
    }
    if (this.Tag != null) {
      theClone.setTag((IfcIdentifier)this.Tag.clone());
    }
    if (this.PredefinedType != null) {
      theClone.setPredefinedType((IfcEvaporativeCoolerTypeEnum)this.PredefinedType.clone());
    }
    return theClone;
  }
  
  public Object shallowCopy()
  {
    IfcEvaporativeCooler theClone = new IfcEvaporativeCooler();
    if (this.GlobalId != null) {
      theClone.setGlobalId(this.GlobalId);
    }
    if (this.OwnerHistory != null) {
      theClone.setOwnerHistory(this.OwnerHistory);
    }
    if (this.Name != null) {
      theClone.setName(this.Name);
    }
    if (this.Description != null) {
      theClone.setDescription(this.Description);
    }
    if (this.ObjectType != null) {
      theClone.setObjectType(this.ObjectType);
    }
    if (this.ObjectPlacement != null) {
      theClone.setObjectPlacement(this.ObjectPlacement);
    }
    if (this.Representation != null) {
      theClone.setRepresentation(this.Representation);
    }
    if (this.Tag != null) {
      theClone.setTag(this.Tag);
    }
    if (this.PredefinedType != null) {
      theClone.setPredefinedType(this.PredefinedType);
    }
    return theClone;
  }
  
  public String toString()
  {
    // getSimpleName reports the runtime class, so a subclass prints its own name, for example '#12
    // IfcEvaporativeCooler'. getClassName below always returns the fixed name.
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }
  
  public String getClassName()
  {
    return "IfcEvaporativeCooler";
  }
}
