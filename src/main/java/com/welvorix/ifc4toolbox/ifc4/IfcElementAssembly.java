package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcElementAssembly extends IfcElement implements ClassInterface
  {

  /**
   * Entries are attribute type names, not attribute names, so "IfcLabel" appears at both index 2
   * (Name) and index 4 (ObjectType). The order must match initialize indices 0 to 9,
   * getNonInverseAttributeClasses and the parameter order in getStepLine.
   */
  private static final String[] attributeNames = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcAssemblyPlaceEnum", "IfcElementAssemblyTypeEnum"};
  /**
   * Stays null until setStepParameter is called.
   */
  private ArrayList<CloneableObject> attributeList = null;
  /**
   * Created on the first listener and set back to null when the last one is removed, so null means
   * no listeners.
   */
  private HashSet<ObjectChangeListener> listeners = null;

  /** Line of this step object in source step file */
  protected int stepLineNumber;
  protected IfcAssemblyPlaceEnum AssemblyPlace;
  protected IfcElementAssemblyTypeEnum PredefinedType;

  /** Constructor without mandatory attributes */
  public IfcElementAssembly()
    {
    }

  /** Constructor with all parameters (mandatory, optional and inherited) */
  public IfcElementAssembly(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcAssemblyPlaceEnum AssemblyPlace, IfcElementAssemblyTypeEnum PredefinedType)
    {
    this.GlobalId = GlobalId;
    this.OwnerHistory = OwnerHistory;
    this.Name = Name;
    this.Description = Description;
    this.ObjectType = ObjectType;
    this.ObjectPlacement = ObjectPlacement;
    this.Representation = Representation;
    this.Tag = Tag;
    this.AssemblyPlace = AssemblyPlace;
    this.PredefinedType = PredefinedType;
    // Runs after every field is assigned, because it reads ObjectPlacement and Representation.
    attachInverses();
    }

  /** Set all parameters (mandatory, optional and inherited) */
  public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcAssemblyPlaceEnum AssemblyPlace, IfcElementAssemblyTypeEnum PredefinedType)
    {
    this.GlobalId = GlobalId;
    this.OwnerHistory = OwnerHistory;
    this.Name = Name;
    this.Description = Description;
    this.ObjectType = ObjectType;
    this.ObjectPlacement = ObjectPlacement;
    this.Representation = Representation;
    this.Tag = Tag;
    this.AssemblyPlace = AssemblyPlace;
    this.PredefinedType = PredefinedType;
    // Unlike the single-attribute setters, this assigns the fields without calling
    // fireChangeEvent.
    attachInverses();
    }

  /** Set all attributes (mandatory and optional) */
  @Override
  final void initialize(ArrayList<CloneableObject> attributeList)
    {
    // The list must hold at least 10 entries in attributeNames order. A shorter list throws
    // IndexOutOfBoundsException, and a wrong element type throws ClassCastException.
    this.GlobalId = (IfcGloballyUniqueId)attributeList.get(0);
    this.OwnerHistory = (IfcOwnerHistory)attributeList.get(1);
    this.Name = (IfcLabel)attributeList.get(2);
    this.Description = (IfcText)attributeList.get(3);
    this.ObjectType = (IfcLabel)attributeList.get(4);
    this.ObjectPlacement = (IfcObjectPlacement)attributeList.get(5);
    this.Representation = (IfcProductRepresentation)attributeList.get(6);
    this.Tag = (IfcIdentifier)attributeList.get(7);
    this.AssemblyPlace = (IfcAssemblyPlaceEnum)attributeList.get(8);
    this.PredefinedType = (IfcElementAssemblyTypeEnum)attributeList.get(9);
    attachInverses();
    }

  /** Unset this object */
  @Override
  final void destruct()
    {
    super.destruct();
    // Listeners are cleared after the parent state, so a reset object notifies no one.
    listeners = null;
    }

  /** Attach object to inverse parameters of other STEP objects */
  private void attachInverses()
    {
    // A null placement or representation registers no back-reference.
    if(ObjectPlacement != null)
      {
      if(ObjectPlacement.PlacesObject_Inverse == null)
        {
        // The inverse SET is created lazily on the first referencing object.
        ObjectPlacement.PlacesObject_Inverse = new SET();
        }
      ObjectPlacement.PlacesObject_Inverse.add(this);
      }
    // Only an IfcProductDefinitionShape gets a back-reference. Other IfcProductRepresentation
    // subtypes are left untouched.
    if(Representation != null && Representation instanceof IfcProductDefinitionShape)
      {
      if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)
        {
        ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET();
        }
      ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
      }
    }

  /** Get all attribute names of all implemented STEP interfaces with inheritance but derived */
  @Override
  final String[] getNonInverseAttributeTypes()
    {
    return attributeNames;
    }

  /** Get all attribute classes of all implemented STEP interfaces with inheritance but derived (order like getNonInverseAttributeTypes) */
  @Override
  final Class<?>[] getNonInverseAttributeClasses()
    {
    return new Class[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcAssemblyPlaceEnum.class, IfcElementAssemblyTypeEnum.class};
    }

  /** Get all names of redefined derived attributes of parent objects */
  @Override
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
    // This class's set is empty, so the "*" branches in getStepLine are never taken unless a
    // subclass overrides this.
    return new HashSet<String>();
    }

  /** Get the STEP line of this object */
  @Override
  public String getStepLine()
    {
    String result = "#";
    // With stepLineNumber 42 and all attributes null, the line reads "#42=
    // IFCELEMENTASSEMBLY($,$,$,$,$,$,$,$,$,$);".
    result = result + stepLineNumber + "= ";
    result = result + "IFCELEMENTASSEMBLY(";
    if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
      {
      result = result + "*,";
      }
    else
      if(GlobalId != null)
        {
        // The flag passed is true only when the declared attribute type is an interface.
        result = result + ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
        }
      else
        {
        result = result + "$,";
        }
    if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
      {
      result = result + "*,";
      }
    else
      if(OwnerHistory != null)
        {
        result = result + ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
        }
      else
        {
        result = result + "$,";
        }
    if(getRedefinedDerivedAttributeTypes().contains("Name"))
      {
      result = result + "*,";
      }
    else
      if(Name != null)
        {
        result = result + ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
        }
      else
        {
        result = result + "$,";
        }
    if(getRedefinedDerivedAttributeTypes().contains("Description"))
      {
      result = result + "*,";
      }
    else
      if(Description != null)
        {
        result = result + ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
        }
      else
        {
        result = result + "$,";
        }
    if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
      {
      result = result + "*,";
      }
    else
      if(ObjectType != null)
        {
        result = result + ((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
        }
      else
        {
        result = result + "$,";
        }
    if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
      {
      result = result + "*,";
      }
    else
      if(ObjectPlacement != null)
        {
        result = result + ((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
        }
      else
        {
        result = result + "$,";
        }
    if(getRedefinedDerivedAttributeTypes().contains("Representation"))
      {
      result = result + "*,";
      }
    else
      if(Representation != null)
        {
        result = result + ((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
        }
      else
        {
        result = result + "$,";
        }
    if(getRedefinedDerivedAttributeTypes().contains("Tag"))
      {
      result = result + "*,";
      }
    else
      if(Tag != null)
        {
        result = result + ((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
        }
      else
        {
        result = result + "$,";
        }
    if(getRedefinedDerivedAttributeTypes().contains("AssemblyPlace"))
      {
      result = result + "*,";
      }
    else
      if(AssemblyPlace != null)
        {
        result = result + ((RootInterface)AssemblyPlace).getStepParameter(IfcAssemblyPlaceEnum.class.isInterface()) + ",";
        }
      else
        {
        result = result + "$,";
        }
    // As the last parameter, it closes the list with ");" instead of a trailing comma.
    if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
      {
      result = result + "*);";
      }
    else
      if(PredefinedType != null)
        {
        result = result + ((RootInterface)PredefinedType).getStepParameter(IfcElementAssemblyTypeEnum.class.isInterface()) + ");";
        }
      else
        {
        result = result + "$);";
        }
    return result;
    }

  /** Get the STEP parameter value of this object */
  @Override
  public String getStepParameter(boolean embedded)
    {
    // Always a "#n" reference, whatever the embedded flag, for example "#42".
    String result = "#";
    result = result + stepLineNumber;
    return result;
    }

  /** Get the number of this object in the corresponding STEP file */
  @Override
  public int getStepLineNumber()
    {
    return stepLineNumber;
    }

  /** Set the number of this object in the corresponding STEP file */
  @Override
  final void setStepLineNumber(int stepLineNumber)
    {
    this.stepLineNumber = stepLineNumber;
    }

  /** Set the value of AssemblyPlace */
  public void setAssemblyPlace(IfcAssemblyPlaceEnum AssemblyPlace)
    {
    this.AssemblyPlace = AssemblyPlace;
    // Listeners are notified only after the new value is stored.
    fireChangeEvent();
    }

  /** Get the value of AssemblyPlace */
  public IfcAssemblyPlaceEnum getAssemblyPlace()
    {
    return AssemblyPlace;
    }

  /** Set the value of PredefinedType */
  public void setPredefinedType(IfcElementAssemblyTypeEnum PredefinedType)
    {
    this.PredefinedType = PredefinedType;
    fireChangeEvent();
    }

  /** Get the value of PredefinedType */
  public IfcElementAssemblyTypeEnum getPredefinedType()
    {
    return PredefinedType;
    }

  /** Validate (only the mandatory parameters and not the parameters of parent objects).
   * Returns a report of the demanded attributes.
   */
  @Override
  final AttributeCheckReport checkDemandedAttributes()
    {
    AttributeCheckReport result = new AttributeCheckReport();
    // Only GlobalId is demanded here. A null OwnerHistory or other attribute does not fail this
    // report.
    result.addDemandedAttribute("GlobalId", GlobalId != null);
    return result;
    }

  /** Set the list with all attributes of this object (internally used) */
  @Override
  final void setStepParameter(ArrayList<CloneableObject> attributeList)
    {
    this.attributeList = attributeList;
    }

  /** Get the object list with all attributes of this object (internally used) */
  @Override
  final ArrayList<CloneableObject> getStepParameter()
    {
    return attributeList;
    }

  /** Add an object change listener to this object */
  @Override
  public void addObjectChangeListener(ObjectChangeListener listener)
    {
    if(listeners == null)
      {
      // Capacity 1 with load factor 1 keeps the set small, since one listener is the usual case.
      // Adding the same listener twice has no effect.
      listeners = new HashSet<ObjectChangeListener>(1,1);
      }
    listeners.add(listener);
    }

  /** Remove an object change listener to this object */
  @Override
  public void removeObjectChangeListener(ObjectChangeListener listener)
    {
    if(listeners == null)
      {
      return;
      }
    listeners.remove(listener);
    // Dropping the empty set restores the null state that fireChangeEvent tests for.
    if(listeners.size() == 0)
      {
      listeners = null;
      }
    }

  /** Remove all object change listener */
  @Override
  public void removeAllObjectChangeListeners()
    {
    listeners = null;
    }

  /** Fire an object change event. Has to be called after a successfull attribute modification */
  @Override
  protected void fireChangeEvent()
    {
    if(listeners == null)
      {
      return;
      }
    // A listener must not add or remove listeners during this callback, because the HashSet is
    // iterated directly and would throw ConcurrentModificationException.
    for(ObjectChangeListener actListener : listeners)
      {
      actListener.ifcModelObjectChange(this);
      }
    }

  /** Create a clone of this object */
  @Override
  public Object clone()
    {
    // Deep copy: each non-null attribute is cloned. Listeners and stepLineNumber are not copied,
    // so the copy starts at line number 0.
    IfcElementAssembly result = new IfcElementAssembly();
    if(GlobalId != null)
      {
      result.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
      }
    if(OwnerHistory != null)
      {
      result.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
      }
    if(Name != null)
      {
      result.setName((IfcLabel)Name.clone());
      }
    if(Description != null)
      {
      result.setDescription((IfcText)Description.clone());
      }
    if(ObjectType != null)
      {
      result.setObjectType((IfcLabel)ObjectType.clone());
      }
    if(ObjectPlacement != null)
      {
      result.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
      }
    if(Representation != null)
      {
      result.setRepresentation((IfcProductRepresentation)Representation.clone());
      }
    if(Tag != null)
      {
      result.setTag((IfcIdentifier)Tag.clone());
      }
    if(AssemblyPlace != null)
      {
      result.setAssemblyPlace((IfcAssemblyPlaceEnum)AssemblyPlace.clone());
      }
    if(PredefinedType != null)
      {
      result.setPredefinedType((IfcElementAssemblyTypeEnum)PredefinedType.clone());
      }
    return result;
    }

  /** Create a shallow copy of this object. References to all parameters are copied but this object itself is new. */
  @Override
  public Object shallowCopy()
    {
    // Same attributes as clone, but the copy shares the attribute objects themselves, so changing
    // a shared attribute object affects both.
    IfcElementAssembly result = new IfcElementAssembly();
    if(GlobalId != null)
      {
      result.setGlobalId(GlobalId);
      }
    if(OwnerHistory != null)
      {
      result.setOwnerHistory(OwnerHistory);
      }
    if(Name != null)
      {
      result.setName(Name);
      }
    if(Description != null)
      {
      result.setDescription(Description);
      }
    if(ObjectType != null)
      {
      result.setObjectType(ObjectType);
      }
    if(ObjectPlacement != null)
      {
      result.setObjectPlacement(ObjectPlacement);
      }
    if(Representation != null)
      {
      result.setRepresentation(Representation);
      }
    if(Tag != null)
      {
      result.setTag(Tag);
      }
    if(AssemblyPlace != null)
      {
      result.setAssemblyPlace(AssemblyPlace);
      }
    if(PredefinedType != null)
      {
      result.setPredefinedType(PredefinedType);
      }
    return result;
    }

  /** Returns a simple description of this object */
  @Override
  public String toString()
    {
    String result = "#";
    // getSimpleName reports a subclass's own name, while getClassName and getStepLine always use
    // IfcElementAssembly. Example output: "#42 IfcElementAssembly".
    result = result + getStepLineNumber() + " " + this.getClass().getSimpleName();
    return result;
    }

  /** Return the class name of this STEP class */
  @Override
  public String getClassName()
    {
    return "IfcElementAssembly";
    }

  }
