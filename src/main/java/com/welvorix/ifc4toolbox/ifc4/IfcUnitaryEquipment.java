/*
 * Represents one IFC unitary-equipment entity for reading, editing and writing STEP files. Its
 * nine attributes are filled in one of three ways: the full constructor, setParameters, or
 * initialize from a positional parsed list. Each of these then calls addInverses, which adds this
 * object to the back-reference sets of its placement and shape. getStepLine writes the attributes
 * back in that same positional order. Listeners registered on the object are told when
 * PredefinedType changes through its setter.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;

public class IfcUnitaryEquipment extends IfcEnergyConversionDevice implements ClassInterface 
{
  /**
   * Type names in the positional order shared by initialize, getNonInverseAttributeClasses and
   * getStepLine. The same static array is returned to every caller, so changing it would affect
   * all instances.
   */
  private static final java.lang.String[] ATTRIBUTE_NAMES = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier","IfcUnitaryEquipmentTypeEnum"};
  
  /**
   * Parsed attribute list kept by setStepParameter; it is stored as given, not copied.
   */
  private java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributeList = null;
  /**
   * Stays null until the first listener is added, and goes back to null when the last one is
   * removed, so fireChangeEvent can return early.
   */
  private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null;
  /**
   * The number written after "#" both for this entity's own line and for references to it; it is 0
   * until setStepLineNumber is called.
   */
  protected int stepLineNumber;
  protected IfcUnitaryEquipmentTypeEnum PredefinedType;
  
  /**
   * Leaves every attribute null and registers no inverses; clone and shallowCopy start from this
   * constructor.
   */
  public IfcUnitaryEquipment()
  {
    
  }




  /**
   * Creates an IfcUnitaryEquipment with the specified attributes.
   */
   
  public IfcUnitaryEquipment(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcUnitaryEquipmentTypeEnum PredefinedType)
  {
    // Assigns the attributes directly, so no change event is fired; addInverses must run last
    // because it reads ObjectPlacement and Representation.
    this.GlobalId = GlobalId;
    this.OwnerHistory = OwnerHistory;
    this.Name = Name;
    this.Description = Description;
    this.ObjectType = ObjectType;
    this.ObjectPlacement = ObjectPlacement;
    this.Representation = Representation;
    this.Tag = Tag;
    this.PredefinedType = PredefinedType;
    addInverses();
  }
  
  /**
   * Same assignments as the full constructor, for reuse of an existing instance.
   */
  public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcUnitaryEquipmentTypeEnum PredefinedType)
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
    addInverses();
  }
  
  /**
   * Sets all attributes from the parsed attribute list.
   */
  final void initialize(java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributeList) 
  {
    // Indices 0 to 8 must match ATTRIBUTE_NAMES. A list with fewer than nine entries throws
    // IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException.
    this.GlobalId = (IfcGloballyUniqueId) attributeList.get(0);
    this.OwnerHistory = (IfcOwnerHistory) attributeList.get(1);
    this.Name = (IfcLabel) attributeList.get(2);
    this.Description = (IfcText) attributeList.get(3);
    this.ObjectType = (IfcLabel) attributeList.get(4);
    this.ObjectPlacement = (IfcObjectPlacement) attributeList.get(5);
    this.Representation = (IfcProductRepresentation) attributeList.get(6);
    this.Tag = (IfcIdentifier) attributeList.get(7);
    this.PredefinedType = (IfcUnitaryEquipmentTypeEnum) attributeList.get(8);
    addInverses();
  }  
  
  /**
   * Clears the references held by this object, including the listeners.
   */
  final void destruct() {
    // The parent clears its references first; the listeners are then dropped so that no further
    // change events reach them.
    super.destruct();
    listeners=null;
  }  
  
  private void addInverses()
  {
    // When a placement is set, its PlacesObject_Inverse set is created if it is missing, and this
    // product is then added to it.
    if(ObjectPlacement != null){
      if(ObjectPlacement.PlacesObject_Inverse == null)
        ObjectPlacement.PlacesObject_Inverse  = new com.welvorix.step.core.SET<IfcProduct>();
        ObjectPlacement.PlacesObject_Inverse.add(this);
    }
    // The shape back-reference is recorded only when the representation is an
    // IfcProductDefinitionShape; any other representation gets no inverse.
    if(Representation != null && Representation instanceof IfcProductDefinitionShape){
      if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)
        ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse  = new com.welvorix.step.core.SET<IfcProduct>();
      ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
    }
  }

  /**
   * Returns the type names of the attributes.
   */
  @Override
  final java.lang.String[] getNonInverseAttributeTypes() 
  {
    return ATTRIBUTE_NAMES;
  }

  /**
   * Return an array representing the type of value expected by the constructor.
   */
  @Override
  final Class<?>[] getNonInverseAttributeClasses()
  {
    // A new array is built on each call, in the same order as ATTRIBUTE_NAMES.
    return new Class<?>[] {IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class,IfcUnitaryEquipmentTypeEnum.class};
  }
    
  /**
   * Returns the names of the attributes of parent types that are redefined in this type.
   */
  protected java.util.HashSet<java.lang.String> getRedefinedDerivedAttributeTypes()
  {
    // Empty in this class, so getStepLine never writes "*" unless a subclass overrides this method
    // to list attributes.
    final java.util.HashSet<java.lang.String> returnValue;
    returnValue = new java.util.HashSet<java.lang.String>();
    return returnValue;
  }  
  
  /**
   * Returns a String that represents this object in a STEP file.
   */
  public java.lang.String getStepLine()
  {
    // If every attribute is null and stepLineNumber is 12, the result is "#12=
    // IFCUNITARYEQUIPMENT($,$,$,$,$,$,$,$,$);", with eight "$," followed by "$);".
    java.lang.String str = "#"+stepLineNumber+"= ";
    str=str.concat("IFCUNITARYEQUIPMENT(");
    
    // Each attribute is written as "*" when redefined, otherwise as its own parameter form,
    // otherwise as "$" when unset. Every branch but the last ends with a comma.
    if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
      str = str.concat("*,");
    else if(GlobalId != null)
      str = str.concat(((com.welvorix.step.core.RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
    else
      str = str.concat("$,");
    
    if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
      str = str.concat("*,");
    else if(OwnerHistory != null)
      str = str.concat(((com.welvorix.step.core.RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
    else
      str = str.concat("$,");
    
    if(getRedefinedDerivedAttributeTypes().contains("Name"))
      str = str.concat("*,");
    else if(Name != null)
      str = str.concat(((com.welvorix.step.core.RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
    else
      str = str.concat("$,");
    
    if(getRedefinedDerivedAttributeTypes().contains("Description"))
      str = str.concat("*,");
    else if(Description != null)
      str = str.concat(((com.welvorix.step.core.RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
    else
      str = str.concat("$,");
    
    if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
      str = str.concat("*,");
    else if(ObjectType != null)
      str = str.concat(((com.welvorix.step.core.RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())+",");
    else
      str = str.concat("$,");
    
    if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
      str = str.concat("*,");
    else if(ObjectPlacement != null)
      str = str.concat(((com.welvorix.step.core.RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",");
    else
      str = str.concat("$,");
    
    if(getRedefinedDerivedAttributeTypes().contains("Representation"))
      str = str.concat("*,");
    else if(Representation != null)
      str = str.concat(((com.welvorix.step.core.RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",");
    else
      str = str.concat("$,");
    
    if(getRedefinedDerivedAttributeTypes().contains("Tag"))
      str = str.concat("*,");
    else if(Tag != null)
      str = str.concat(((com.welvorix.step.core.RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface())+",");
    else
      str = str.concat("$,");
    
    // This is the last attribute, so each branch closes the list with ");" rather than a comma.
    if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
      str = str.concat("*);");
    else if(PredefinedType != null)
      str = str.concat(((com.welvorix.step.core.RootInterface)PredefinedType).getStepParameter(IfcUnitaryEquipmentTypeEnum.class.isInterface())+");");
    else
      str = str.concat("$);");
    
    return str;
  }  
  
  public java.lang.String getStepParameter(boolean localScope)
  {
    // This is the reference form used when another entity's line points at this one, for example
    // "#12". localScope does not change the result.
    return "#"+stepLineNumber;
  }
  
  public int getStepLineNumber()
  {
    return this.stepLineNumber;
  }

  /**
   * Sets the step line number.
   */
  final void setStepLineNumber(int index)
  {
    this.stepLineNumber=index;
  }
          
  /**
   * Unlike direct assignment in the constructors, this setter notifies any registered listeners.
   */
  public void setPredefinedType(IfcUnitaryEquipmentTypeEnum PredefinedType)
  {
    this.PredefinedType = PredefinedType;
    fireChangeEvent();
  }
  public IfcUnitaryEquipmentTypeEnum getPredefinedType()
  {
    return PredefinedType;
  }  
  

          

    
  /**
   * Checks that the demanded attributes have values.
   */
  final AttributeCheckReport checkDemandedAttributes() 
  {
    final AttributeCheckReport report = new AttributeCheckReport();
    
    
    // GlobalId is the only attribute reported as demanded; the other eight may be null.
    report.addDemandedAttribute("GlobalId", GlobalId != null);
    return report;
  }

   

  
  /**
   * Stores the parsed attribute list.
   */
  final void setStepParameter(java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributeList)
  {
    this.attributeList = attributeList;
  }
   
  /**
   * Returns the stored attribute list.
   */
  final java.util.ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter()
  {
    return attributeList;
  }
  

  
  /**
   * HashSet with capacity 1 and load factor 1, sized for the usual single listener; adding the
   * same listener twice keeps one entry.
   */
  public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener)
  {
    if(listeners == null)
        listeners = new java.util.HashSet<com.welvorix.step.core.ObjectChangeListener>(1,1);
    listeners.add(listener);
  }
  
  public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener)
  {
    // Removing when no listener was ever added does nothing.
    if(listeners==null)return;
    listeners.remove(listener);
    if(listeners.size()==0)
        listeners=null;
  }
  
  public void removeAllObjectChangeListeners()
  {
    listeners = null;
  }

  protected void fireChangeEvent() 
  {
        // Each listener receives this object itself, not a copy of the changed value.
        if(listeners == null) return;
        for(final com.welvorix.step.core.ObjectChangeListener listener : listeners) {
            listener.ifcModelObjectChange(this);
        }
  } 
  
  public Object clone()
  {
    // Each non-null attribute is cloned and passed to its setter. The copy gets no listeners, no
    // parsed list and a stepLineNumber of 0.
    final IfcUnitaryEquipment newObject = new IfcUnitaryEquipment();
    if(GlobalId != null)     
      newObject.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());

    if(OwnerHistory != null)     
      newObject.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());

    if(Name != null)     
      newObject.setName((IfcLabel)this.Name.clone());

    if(Description != null)     
      newObject.setDescription((IfcText)this.Description.clone());

    if(ObjectType != null)     
      newObject.setObjectType((IfcLabel)this.ObjectType.clone());

    if(ObjectPlacement != null)     
      newObject.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());

    if(Representation != null)     
      newObject.setRepresentation((IfcProductRepresentation)this.Representation.clone());

    if(Tag != null)     
      newObject.setTag((IfcIdentifier)this.Tag.clone());

    if(PredefinedType != null)     
      newObject.setPredefinedType((IfcUnitaryEquipmentTypeEnum)this.PredefinedType.clone());
    return newObject;
  }
  
  /**
   * Creates and returns a copy of this IfcUnitaryEquipment that shares the attribute values.
   */
  public Object shallowCopy()
  {
    // Same as clone, except the copy refers to the same attribute objects rather than clones of
    // them.
    final IfcUnitaryEquipment newObject = new IfcUnitaryEquipment();
    if(GlobalId != null)    
      newObject.setGlobalId(this.GlobalId);

    if(OwnerHistory != null)    
      newObject.setOwnerHistory(this.OwnerHistory);

    if(Name != null)    
      newObject.setName(this.Name);

    if(Description != null)    
      newObject.setDescription(this.Description);

    if(ObjectType != null)    
      newObject.setObjectType(this.ObjectType);

    if(ObjectPlacement != null)    
      newObject.setObjectPlacement(this.ObjectPlacement);

    if(Representation != null)    
      newObject.setRepresentation(this.Representation);

    if(Tag != null)    
      newObject.setTag(this.Tag);

    if(PredefinedType != null)    
      newObject.setPredefinedType(this.PredefinedType);
    return newObject;
  }
  
   
  public java.lang.String toString()
  {
    return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
  }
  
  public java.lang.String getClassName()
  {
    // Fixed string, so it stays "IfcUnitaryEquipment" even for a subclass, unlike toString.
    return "IfcUnitaryEquipment";
  }
}
