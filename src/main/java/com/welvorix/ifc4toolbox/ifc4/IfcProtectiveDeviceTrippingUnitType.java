/*
 * Models an IFC4 protective device tripping unit type entity with ten STEP attributes: nine
 * inherited fields plus PredefinedType, which is declared here. The constructor, setParameters and
 * initialize(ArrayList) all assign the attributes and then call linkPropertySets, which registers
 * this object in each property set's DefinesType_Inverse set. getStepLine writes the attributes
 * back as one STEP instance line, and getStepParameter lets other entities reference this one as
 * "#n"; both use the number stored by setStepLineNumber. Listeners are kept in a lazily created
 * set and notified through fireChangeEvent. clone deep-copies each non-null attribute, while
 * shallowCopy shares them.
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

/**
 * Needed for the raw SET created in linkPropertySets and the raw SET and LIST casts in clone.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class IfcProtectiveDeviceTrippingUnitType extends IfcDistributionControlElementType implements ClassInterface
{
  // Order is the STEP attribute order. Entry i here must match attr.get(i) in initialize(ArrayList), entry
  // i of getNonInverseAttributeClasses() and the i-th parameter written by getStepLine, so reorder all four together or none.
  private static final String[] attributeTypes = new String[]{
      "IfcGloballyUniqueId", // index 0: GlobalId
      "IfcOwnerHistory", // index 1: OwnerHistory
      "IfcLabel", // index 2: Name
      "IfcText", // index 3: Description
      "IfcIdentifier", // index 4: ApplicableOccurrence
      "SET<IfcPropertySetDefinition>", // index 5: HasPropertySets
      "LIST<IfcRepresentationMap>", // index 6: RepresentationMaps
      "IfcLabel", // index 7: Tag
      "IfcLabel", // index 8: ElementType
      "IfcProtectiveDeviceTrippingUnitTypeEnum" // index 9: PredefinedType
    };
  // Holds the parsed parameter list passed to setStepParameter(ArrayList); within this class it is
  // only handed back by getStepParameter().
  private ArrayList<CloneableObject> objectList = null;
  // Stays null until the first listener is added, and is set back to null once the last one is
  // removed, so fireChangeEvent can return early.
  private HashSet<ObjectChangeListener> changeListeners = null;
  // Number written as "#n" in STEP output; it is 0 until setStepLineNumber is called.
  protected int stepLineNumber;
  // Required attribute, since checkDemandedAttributes reports it when it is null.
  protected com.welvorix.ifc4toolbox.ifc4.IfcProtectiveDeviceTrippingUnitTypeEnum PredefinedType; //index: 9
  public IfcProtectiveDeviceTrippingUnitType()
  {
    super();
  }
  /**
   * This constructor creates a new object and sets all attributes at once
   * @param GlobalId
   * @param OwnerHistory
   * @param Name
   * @param Description
   * @param ApplicableOccurrence
   * @param HasPropertySets
   * @param RepresentationMaps
   * @param Tag
   * @param ElementType
   * @param PredefinedType
   */
  public IfcProtectiveDeviceTrippingUnitType(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcIdentifier ApplicableOccurrence,SET<IfcPropertySetDefinition> HasPropertySets,LIST<IfcRepresentationMap> RepresentationMaps,IfcLabel Tag,IfcLabel ElementType,IfcProtectiveDeviceTrippingUnitTypeEnum PredefinedType)
  {
    // set all attributes
    this.GlobalId=GlobalId;
    this.OwnerHistory=OwnerHistory;
    this.Name=Name;
    this.Description=Description;
    this.ApplicableOccurrence=ApplicableOccurrence;
    this.HasPropertySets=HasPropertySets;
    this.RepresentationMaps=RepresentationMaps;
    this.Tag=Tag;
    this.ElementType=ElementType;
    this.PredefinedType=PredefinedType;
    // Must run after HasPropertySets is assigned, because it reads that field to build the inverse
    // links.
    linkPropertySets();
  }
  /**
   * This method sets all attributes at once
   * @param GlobalId
   * @param OwnerHistory
   * @param Name
   * @param Description
   * @param ApplicableOccurrence
   * @param HasPropertySets
   * @param RepresentationMaps
   * @param Tag
   * @param ElementType
   * @param PredefinedType
   */
  public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcIdentifier ApplicableOccurrence,SET<IfcPropertySetDefinition> HasPropertySets,LIST<IfcRepresentationMap> RepresentationMaps,IfcLabel Tag,IfcLabel ElementType,IfcProtectiveDeviceTrippingUnitTypeEnum PredefinedType)
  {
    // set all attributes
    this.GlobalId=GlobalId;
    this.OwnerHistory=OwnerHistory;
    this.Name=Name;
    this.Description=Description;
    this.ApplicableOccurrence=ApplicableOccurrence;
    this.HasPropertySets=HasPropertySets;
    this.RepresentationMaps=RepresentationMaps;
    this.Tag=Tag;
    this.ElementType=ElementType;
    this.PredefinedType=PredefinedType;
    linkPropertySets();
  }
  // attr needs at least ten entries in STEP order. Null entries come through the casts as null,
  // and a value of the wrong type at an index throws ClassCastException.
  final void initialize(ArrayList<CloneableObject> attr)
  {
    GlobalId=(IfcGloballyUniqueId)attr.get(0);
    OwnerHistory=(IfcOwnerHistory)attr.get(1);
    Name=(IfcLabel)attr.get(2);
    Description=(IfcText)attr.get(3);
    ApplicableOccurrence=(IfcIdentifier)attr.get(4);
    HasPropertySets=(SET<IfcPropertySetDefinition>)attr.get(5);
    RepresentationMaps=(LIST<IfcRepresentationMap>)attr.get(6);
    Tag=(IfcLabel)attr.get(7);
    ElementType=(IfcLabel)attr.get(8);
    PredefinedType=(IfcProtectiveDeviceTrippingUnitTypeEnum)attr.get(9);
    linkPropertySets();
  }
  // Change listeners are dropped after super.destruct().
  final void destruct()
  {
    super.destruct();
    changeListeners=null;
  }
  /**
   * links the types and the property sets (manually)
   * the property sets do not belong to the types (a property set could belong to many types) so the property sets
   * do not know the types which reference them. This special function takes care of adding the inverse attributes  
   */
  private void linkPropertySets()
  {
    // A null set is skipped, and an empty set adds no links.
    if (HasPropertySets !=null)
      for(IfcPropertySetDefinition iOClass:HasPropertySets)
      {
        // The inverse set is created the first time a type references this property set.
        if (iOClass.DefinesType_Inverse==null)
          iOClass.DefinesType_Inverse=new SET();
        // A property set shared by several types collects each of them here.
        iOClass.DefinesType_Inverse.add(this);
      }
  }
  final String[] getNonInverseAttributeTypes()
  {
    // Returns the shared static array itself, not a copy.
    return attributeTypes;
  }
  final Class<?>[] getNonInverseAttributeClasses()
  {
    // Builds a new array on each call. SET and LIST appear only as raw classes, so the element
    // types are known only from attributeTypes.
    return new Class<?>[]
    {
      com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class,
      com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class,
      com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
      com.welvorix.ifc4toolbox.ifc4.IfcText.class,
      com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class,
      SET.class,
      LIST.class,
      com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
      com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
      com.welvorix.ifc4toolbox.ifc4.IfcProtectiveDeviceTrippingUnitTypeEnum.class
    };
  }
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    // An empty set means no attribute is written as "*". A subclass can override this to mark
    // attributes as redefined-derived.
    return new HashSet<String>();
  }
  public String getStepLine()
  {
    // Example: with stepLineNumber 42, every attribute null except PredefinedType ELECTRONIC, the
    // result is "#42= IFCPROTECTIVEDEVICETRIPPINGUNITTYPE($,$,$,$,$,$,$,$,$,.ELECTRONIC.);".
    String line = "#" + stepLineNumber + "=" + " ";
    line += "IFCPROTECTIVEDEVICETRIPPINGUNITTYPE" + "(";
    // Each attribute is written as "*" if it is redefined-derived, as its own parameter text if it
    // is set, or as "$" if it is null.
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
      line += "*" + ",";
    else
      if (GlobalId != null) line += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
      else line += "$" + ",";
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
      line += "*" + ",";
    else
      if (OwnerHistory != null) line += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
      else line += "$" + ",";
    if (getRedefinedDerivedAttributeTypes().contains("Name"))
      line += "*" + ",";
    else
      if (Name != null) line += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
      else line += "$" + ",";
    if (getRedefinedDerivedAttributeTypes().contains("Description"))
      line += "*" + ",";
    else
      if (Description != null) line += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
      else line += "$" + ",";
    if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
      line += "*" + ",";
    else
      if (ApplicableOccurrence != null) line += ((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
      else line += "$" + ",";
    if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
      line += "*" + ",";
    else
      if (HasPropertySets != null) line += ((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
      else line += "$" + ",";
    if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
      line += "*" + ",";
    else
      if (RepresentationMaps != null) line += ((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
      else line += "$" + ",";
    if (getRedefinedDerivedAttributeTypes().contains("Tag"))
      line += "*" + ",";
    else
      if (Tag != null) line += ((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
      else line += "$" + ",";
    if (getRedefinedDerivedAttributeTypes().contains("ElementType"))
      line += "*" + ",";
    else
      if (ElementType != null) line += ((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
      else line += "$" + ",";
    // The last attribute closes the line with ");" instead of ",".
    if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
      line += "*" + ");";
    else
      if (PredefinedType != null) line += ((RootInterface)PredefinedType).getStepParameter(IfcProtectiveDeviceTrippingUnitTypeEnum.class.isInterface()) + ");";
      else line += "$" + ");";
    return line;
  }
  public String getStepParameter(boolean typedParameter)
  {
    // References ignore typedParameter and always print only the instance number.
    return "#" + stepLineNumber;
  }
  public int getStepLineNumber()
  {
    return stepLineNumber;
  }
  final void setStepLineNumber(int n)
  {
    stepLineNumber=n;
  }
  // Begin Implementation of getters/setters
  public void setPredefinedType(IfcProtectiveDeviceTrippingUnitTypeEnum PredefinedType)
  {
    this.PredefinedType=PredefinedType;
    // Only this setter fires here. The constructor, setParameters and initialize(ArrayList) change
    // PredefinedType silently.
    fireChangeEvent();
  }
  public IfcProtectiveDeviceTrippingUnitTypeEnum getPredefinedType()
  {
    return PredefinedType;
  }
  /**
   * internal: generates an object which contains information, which demanded attributes are null
   */
  final AttributeCheckReport checkDemandedAttributes()
  {
    // Only GlobalId and PredefinedType are checked, so the other eight attributes may be null
    // without being reported.
    AttributeCheckReport acr = new AttributeCheckReport();
    acr.addDemandedAttribute("GlobalId",GlobalId!=null);
    acr.addDemandedAttribute("PredefinedType", PredefinedType != null);
    return acr;
  }
  final void setStepParameter(ArrayList<CloneableObject> objectList)
  {
    this.objectList=objectList;
  }
  final ArrayList<CloneableObject> getStepParameter()
  {
    return objectList;
  }
  public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
  {
    if (changeListeners==null)
      changeListeners=new HashSet<ObjectChangeListener>(1,1f);
    changeListeners.add(objectChangeListener);
  }
  public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
  {
    if (changeListeners==null)
      return;
    changeListeners.remove(objectChangeListener);
    if (changeListeners.size()==0)
      changeListeners=null;
  }
  public void removeAllObjectChangeListeners()
  {
    changeListeners=null;
  }
  protected void fireChangeEvent()
  {
    if (changeListeners==null)
      return;
    // HashSet iteration order is unspecified. A listener that adds or removes listeners during the
    // callback would make this loop throw ConcurrentModificationException.
    for(ObjectChangeListener objectChangeListener:changeListeners)
      objectChangeListener.ifcModelObjectChange(this);
  }
  public Object clone()
  {
    // Goes through the setters, so setPredefinedType fires on the new copy, which has no listeners
    // yet. The step line number, objectList and listeners are not copied.
    IfcProtectiveDeviceTrippingUnitType myClone=new IfcProtectiveDeviceTrippingUnitType();
    if (GlobalId!=null)myClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
    if (OwnerHistory!=null)myClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
    if (Name!=null)myClone.setName((IfcLabel)this.Name.clone());
    if (Description!=null)myClone.setDescription((IfcText)this.Description.clone());
    if (ApplicableOccurrence!=null)myClone.setApplicableOccurrence((IfcIdentifier)this.ApplicableOccurrence.clone());
    if (HasPropertySets!=null)myClone.setHasPropertySets((SET)this.HasPropertySets.clone());
    if (RepresentationMaps!=null)myClone.setRepresentationMaps((LIST)this.RepresentationMaps.clone());
    if (Tag!=null)myClone.setTag((IfcLabel)this.Tag.clone());
    if (ElementType!=null)myClone.setElementType((IfcLabel)this.ElementType.clone());
    if (PredefinedType!=null)myClone.setPredefinedType((IfcProtectiveDeviceTrippingUnitTypeEnum)PredefinedType.clone());
    return myClone;
  }
  public Object shallowCopy()
  {
    // The copy refers to the same attribute objects, so a change made inside one of them shows
    // through both.
    IfcProtectiveDeviceTrippingUnitType myClone=new IfcProtectiveDeviceTrippingUnitType();
    if (GlobalId!=null)myClone.setGlobalId(this.GlobalId);
    if (OwnerHistory!=null)myClone.setOwnerHistory(this.OwnerHistory);
    if (Name!=null)myClone.setName(this.Name);
    if (Description!=null)myClone.setDescription(this.Description);
    if (ApplicableOccurrence!=null)myClone.setApplicableOccurrence(this.ApplicableOccurrence);
    if (HasPropertySets!=null)myClone.setHasPropertySets(this.HasPropertySets);
    if (RepresentationMaps!=null)myClone.setRepresentationMaps(this.RepresentationMaps);
    if (Tag!=null)myClone.setTag(this.Tag);
    if (ElementType!=null)myClone.setElementType(this.ElementType);
    if (PredefinedType!=null)myClone.setPredefinedType(this.PredefinedType);
    return myClone;
  }
  /**
   * returns a string with the step line number and the class name
   */
  public String toString()
  {
    // Example: "#42 IfcProtectiveDeviceTrippingUnitType". getSimpleName reports the runtime class,
    // so a subclass prints its own name here, unlike getClassName.
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }
  public String getClassName()
  {
    return "IfcProtectiveDeviceTrippingUnitType";
  }
}
