/*
 * Represents one space-heater entity of an IFC4 model and moves it between parsed STEP parameters,
 * Java fields and a serialized STEP line. Objects are filled by the constructor, setParameters or
 * initialize, and each of these then calls linkInverses to add the heater to the inverse sets of
 * its placement and shape. getStepLine writes the nine attributes in the order kept by the
 * attribute name and class arrays, while getStepParameter writes only a "#n" reference, so
 * setStepLineNumber must run before either gives a meaningful number. Listeners registered here
 * are notified by setPredefinedType through fireChangeEvent.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcSpaceHeater
  extends IfcFlowTerminal
  implements ClassInterface
{
  /**
   * Holds the type names, not the attribute names, in attribute order. This order must match getNonInverseAttributeClasses(),
   * the list indices in initialize(ArrayList) and the field order in getStepLine. Callers get this shared
   * array back from getNonInverseAttributeTypes(), so writing into it changes it for every instance.
   */
  private static final String[] ATTRIBUTE_NAMES = { "IfcGloballyUniqueId", 
    "IfcOwnerHistory", "IfcLabel", 
    "IfcText", "IfcLabel", 
    "IfcObjectPlacement", "IfcProductRepresentation", 
    "IfcIdentifier", "IfcSpaceHeaterTypeEnum" };
  /**
   * Parsed parameter list handed in by setStepParameter and returned unchanged by
   * getStepParameter(); the same list reference is kept, and it is null until set.
   */
  private ArrayList<CloneableObject> cloneables = null;
  /**
   * Null while no listener is registered; addObjectChangeListener creates it lazily and
   * removeObjectChangeListener resets it to null once empty, so fireChangeEvent can stop at its
   * null check.
   */
  private HashSet<ObjectChangeListener> listeners = null;
  
  /**
   * Number written after "#" in getStepLine, getStepParameter and toString; it is 0 for a new
   * object until setStepLineNumber assigns it, and clone and shallowCopy do not copy it.
   */
  protected int stepLineNumber;
  
  /**
   * Ninth and last attribute, written just before the closing ");" of the STEP line; null
   * serializes as "$".
   */
  protected IfcSpaceHeaterTypeEnum PredefinedType;
  
  /**
   * Leaves every attribute null and links no inverses; clone and shallowCopy start from this and
   * then set attributes one by one.
   */
  public IfcSpaceHeater() {}
  
  /**
   * Assigns all nine attributes directly, without firing change events, and then links inverses;
   * passing null for placement or representation just skips that link.
   */
  public IfcSpaceHeater(IfcGloballyUniqueId paramGlobalId, IfcOwnerHistory paramOwnerHistory, IfcLabel paramName, IfcText paramDescription, IfcLabel paramObjectType, IfcObjectPlacement paramObjectPlacement, IfcProductRepresentation paramRepresentation, IfcIdentifier paramTag, IfcSpaceHeaterTypeEnum paramPredefinedType)
  {
    this.GlobalId = paramGlobalId;
    this.OwnerHistory = paramOwnerHistory;
    this.Name = paramName;
    this.Description = paramDescription;
    this.ObjectType = paramObjectType;
    this.ObjectPlacement = paramObjectPlacement;
    this.Representation = paramRepresentation;
    this.Tag = paramTag;
    this.PredefinedType = paramPredefinedType;
    linkInverses();
  }
  
  /**
   * Same assignment as the constructor, applied to an existing object; it fires no change event,
   * and each call adds this object to the inverse sets again through linkInverses.
   */
  public void setParameters(IfcGloballyUniqueId paramGlobalId, IfcOwnerHistory paramOwnerHistory, IfcLabel paramName, IfcText paramDescription, IfcLabel paramObjectType, IfcObjectPlacement paramObjectPlacement, IfcProductRepresentation paramRepresentation, IfcIdentifier paramTag, IfcSpaceHeaterTypeEnum paramPredefinedType)
  {
    this.GlobalId = paramGlobalId;
    this.OwnerHistory = paramOwnerHistory;
    this.Name = paramName;
    this.Description = paramDescription;
    this.ObjectType = paramObjectType;
    this.ObjectPlacement = paramObjectPlacement;
    this.Representation = paramRepresentation;
    this.Tag = paramTag;
    this.PredefinedType = paramPredefinedType;
    linkInverses();
  }
  
  // Loads the attributes from a parsed parameter list (overrides the superclass hook)
  @Override
  final void initialize(ArrayList<CloneableObject> paramArrayList)
  {
    // The list must hold at least nine entries in ATTRIBUTE_NAMES order. Fields are assigned one
    // by one from index 0, so a short list throws IndexOutOfBoundsException and a wrong-typed
    // entry throws ClassCastException after the earlier fields are already set.
    this.GlobalId = ((IfcGloballyUniqueId)paramArrayList.get(0));
    this.OwnerHistory = ((IfcOwnerHistory)paramArrayList.get(1));
    this.Name = ((IfcLabel)paramArrayList.get(2));
    this.Description = ((IfcText)paramArrayList.get(3));
    this.ObjectType = ((IfcLabel)paramArrayList.get(4));
    this.ObjectPlacement = ((IfcObjectPlacement)paramArrayList.get(5));
    this.Representation = ((IfcProductRepresentation)paramArrayList.get(6));
    this.Tag = ((IfcIdentifier)paramArrayList.get(7));
    this.PredefinedType = ((IfcSpaceHeaterTypeEnum)paramArrayList.get(8));
    // Linking runs only after all fields are loaded, because it reads ObjectPlacement and
    // Representation.
    linkInverses();
  }
  
  // Resets the state, including the registered listeners
  @Override
  final void destruct()
  {
    super.destruct();
    // Clearing listeners after the superclass reset makes any later fireChangeEvent on this object
    // return at once.
    this.listeners = null;
  }
  
  // Registers this object in the inverse sets of its placement and shape
  private void linkInverses()
  {
    if (this.ObjectPlacement != null)
    {
      // The inverse SET is created on first use, so the first object placed here starts it and
      // later objects add to the same set.
      if (this.ObjectPlacement.PlacesObject_Inverse == null) {
        this.ObjectPlacement.PlacesObject_Inverse = new SET();
      }
      this.ObjectPlacement.PlacesObject_Inverse.add(this);
    }
    // Only a representation that is an IfcProductDefinitionShape has ShapeOfProduct_Inverse; any
    // other IfcProductRepresentation is left unlinked.
    if ((this.Representation != null) && ((this.Representation instanceof IfcProductDefinitionShape)))
    {
      if (((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse == null) {
        ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new SET();
      }
      ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
    }
  }
  
  // Attribute type names
  @Override
  final String[] getNonInverseAttributeTypes()
  {
    // Returns the shared static array itself, not a copy.
    return ATTRIBUTE_NAMES;
  }
  
  // Attribute types
  @Override
  final Class<?>[] getNonInverseAttributeClasses()
  {
    // A new array is built on each call, so callers may change it. Index i is the class of the
    // attribute named at index i of ATTRIBUTE_NAMES; for example, index 5 is IfcObjectPlacement in
    // both.
    return new Class[] { 
      IfcGloballyUniqueId.class, 
      IfcOwnerHistory.class, 
      IfcLabel.class, 
      IfcText.class, 
      IfcLabel.class, 
      IfcObjectPlacement.class, 
      IfcProductRepresentation.class, 
      IfcIdentifier.class, 
      IfcSpaceHeaterTypeEnum.class };
  }
  
  /**
   * No attribute is redefined as derived here, so the set is empty and newly built on every call;
   * getStepLine calls this nine times per line.
   */
  @Override
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    HashSet<String> localHashSet;
    return localHashSet = new HashSet<String>();
  }
  
  @Override
  public String getStepLine()
  {
    String str;
    // With stepLineNumber 12, only GlobalId and PredefinedType set, and the empty derived set, the
    // result is "#12= IFCSPACEHEATER(" + the GlobalId parameter + ",$,$,$,$,$,$,$," + the
    // PredefinedType parameter + ");", with seven "$" for the null attributes in between.
    str = new StringBuilder().append("#").append(this.stepLineNumber).append("= ").toString();
    str = str.concat("IFCSPACEHEATER(");
    // Each attribute takes one of three forms: "*" when its name is in the redefined-derived set,
    // its own getStepParameter text when set, or "$" when null; all but the last end with a comma.
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
    {
      str = str.concat("*,");
    }
    else if (this.GlobalId != null)
    {
      // The attribute is cast to RootInterface to get its parameter text, and the flag passed says
      // whether the declared attribute type is an interface, not what the runtime object is.
      str = str.concat(new StringBuilder(String.valueOf(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()))).append(",").toString());
    }
    else
    {
      str = str.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
    {
      str = str.concat("*,");
    }
    else if (this.OwnerHistory != null)
    {
      str = str.concat(new StringBuilder(String.valueOf(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()))).append(",").toString());
    }
    else
    {
      str = str.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Name"))
    {
      str = str.concat("*,");
    }
    else if (this.Name != null)
    {
      str = str.concat(new StringBuilder(String.valueOf(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()))).append(",").toString());
    }
    else
    {
      str = str.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Description"))
    {
      str = str.concat("*,");
    }
    else if (this.Description != null)
    {
      str = str.concat(new StringBuilder(String.valueOf(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()))).append(",").toString());
    }
    else
    {
      str = str.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("ObjectType"))
    {
      str = str.concat("*,");
    }
    else if (this.ObjectType != null)
    {
      str = str.concat(new StringBuilder(String.valueOf(((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()))).append(",").toString());
    }
    else
    {
      str = str.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
    {
      str = str.concat("*,");
    }
    else if (this.ObjectPlacement != null)
    {
      str = str.concat(new StringBuilder(String.valueOf(((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()))).append(",").toString());
    }
    else
    {
      str = str.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Representation"))
    {
      str = str.concat("*,");
    }
    else if (this.Representation != null)
    {
      str = str.concat(new StringBuilder(String.valueOf(((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface()))).append(",").toString());
    }
    else
    {
      str = str.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Tag"))
    {
      str = str.concat("*,");
    }
    else if (this.Tag != null)
    {
      str = str.concat(new StringBuilder(String.valueOf(((RootInterface)this.Tag).getStepParameter(IfcIdentifier.class.isInterface()))).append(",").toString());
    }
    else
    {
      str = str.concat("$,");
    }
    // The last attribute closes the entity with ");" instead of a comma, in all three branches.
    if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
    {
      str = str.concat("*);");
    }
    else if (this.PredefinedType != null)
    {
      str = str.concat(new StringBuilder(String.valueOf(((RootInterface)this.PredefinedType).getStepParameter(IfcSpaceHeaterTypeEnum.class.isInterface()))).append(");").toString());
    }
    else
    {
      str = str.concat("$);");
    }
    return str;
  }
  
  @Override
  public String getStepParameter(boolean paramBoolean)
  {
    // Always the reference form "#<line>", whatever the flag; stepLineNumber stays 0 until setStepLineNumber(int)
    // sets it.
    return new StringBuilder("#").append(this.stepLineNumber).toString();
  }
  
  @Override
  public int getStepLineNumber()
  {
    return this.stepLineNumber;
  }
  
  // Sets the step line number
  @Override
  final void setStepLineNumber(int paramInt)
  {
    // No range check is made, so zero or negative numbers are stored and later printed as given.
    this.stepLineNumber = paramInt;
  }
  
  public void setPredefinedType(IfcSpaceHeaterTypeEnum paramPredefinedType)
  {
    // The field is set before the event fires, so listeners calling getPredefinedType see the new
    // value; null is accepted and later serialized as "$".
    this.PredefinedType = paramPredefinedType;
    
    fireChangeEvent();
  }
  
  public IfcSpaceHeaterTypeEnum getPredefinedType()
  {
    return this.PredefinedType;
  }
  
  // Checks the demanded attributes
  @Override
  final AttributeCheckReport checkDemandedAttributes()
  {
    // Only GlobalId is reported as demanded, recorded as present when it is non-null; the other
    // eight attributes are not checked here.
    AttributeCheckReport localAttributeCheckReport;
    (localAttributeCheckReport = new AttributeCheckReport()).addDemandedAttribute("GlobalId", 
      this.GlobalId != null);
    return localAttributeCheckReport;
  }
  
  @Override
  final void setStepParameter(ArrayList<CloneableObject> paramArrayList)
  {
    // Stores the caller's list reference, so later changes to that list show through
    // getStepParameter().
    this.cloneables = paramArrayList;
  }
  
  @Override
  final ArrayList<CloneableObject> getStepParameter()
  {
    return this.cloneables;
  }
  
  @Override
  public void addObjectChangeListener(ObjectChangeListener paramObjectChangeListener)
  {
    if (this.listeners == null) {
      // Initial capacity 1 with load factor 1.0 keeps the table minimal, and it grows when a
      // second listener is added; adding the same listener twice keeps one entry.
      this.listeners = new HashSet<ObjectChangeListener>(1, 1.0F);
    }
    this.listeners.add(paramObjectChangeListener);
  }
  
  @Override
  public void removeObjectChangeListener(ObjectChangeListener paramObjectChangeListener)
  {
    if (this.listeners == null) {
      return;
    }
    this.listeners.remove(paramObjectChangeListener);
    // Dropping the empty set returns to the null state that addObjectChangeListener and
    // fireChangeEvent test for.
    if (this.listeners.size() == 0) {
      this.listeners = null;
    }
  }
  
  @Override
  public void removeAllObjectChangeListeners()
  {
    this.listeners = null;
  }
  
  @Override
  protected void fireChangeEvent()
  {
    if (this.listeners == null) {
      return;
    }
    // Listeners are called in HashSet order, not registration order; a listener that adds or
    // removes listeners on this object during the callback makes the iterator throw
    // ConcurrentModificationException.
    for (ObjectChangeListener localObjectChangeListener : this.listeners) {
      localObjectChangeListener.ifcModelObjectChange(this);
    }
  }
  
  @Override
  public Object clone()
  {
    // Each non-null attribute is copied with its own clone() and set through the setters.
    // Listeners and stepLineNumber are not carried over, and the event from setPredefinedType
    // reaches no one on the fresh object.
    IfcSpaceHeater localIfcSpaceHeater = new IfcSpaceHeater();
    if (this.GlobalId != null) {
      localIfcSpaceHeater.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
    }
    if (this.OwnerHistory != null) {
      localIfcSpaceHeater.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
    }
    if (this.Name != null) {
      localIfcSpaceHeater.setName((IfcLabel)this.Name.clone());
    }
    if (this.Description != null) {
      localIfcSpaceHeater.setDescription((IfcText)this.Description.clone());
    }
    if (this.ObjectType != null) {
      localIfcSpaceHeater.setObjectType((IfcLabel)this.ObjectType.clone());
    }
    if (this.ObjectPlacement != null) {
      localIfcSpaceHeater.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
    }
    if (this.Representation != null) {
      localIfcSpaceHeater.setRepresentation((IfcProductRepresentation)this.Representation.clone());
    }
    if (this.Tag != null) {
      localIfcSpaceHeater.setTag((IfcIdentifier)this.Tag.clone());
    }
    if (this.PredefinedType != null) {
      localIfcSpaceHeater.setPredefinedType((IfcSpaceHeaterTypeEnum)this.PredefinedType.clone());
    }
    return localIfcSpaceHeater;
  }
  
  @Override
  public Object shallowCopy()
  {
    // Unlike clone, the copy refers to the same attribute objects, so a change made inside a
    // shared placement or label shows in both heaters.
    IfcSpaceHeater localIfcSpaceHeater = new IfcSpaceHeater();
    if (this.GlobalId != null) {
      localIfcSpaceHeater.setGlobalId(this.GlobalId);
    }
    if (this.OwnerHistory != null) {
      localIfcSpaceHeater.setOwnerHistory(this.OwnerHistory);
    }
    if (this.Name != null) {
      localIfcSpaceHeater.setName(this.Name);
    }
    if (this.Description != null) {
      localIfcSpaceHeater.setDescription(this.Description);
    }
    if (this.ObjectType != null) {
      localIfcSpaceHeater.setObjectType(this.ObjectType);
    }
    if (this.ObjectPlacement != null) {
      localIfcSpaceHeater.setObjectPlacement(this.ObjectPlacement);
    }
    if (this.Representation != null) {
      localIfcSpaceHeater.setRepresentation(this.Representation);
    }
    if (this.Tag != null) {
      localIfcSpaceHeater.setTag(this.Tag);
    }
    if (this.PredefinedType != null) {
      localIfcSpaceHeater.setPredefinedType(this.PredefinedType);
    }
    return localIfcSpaceHeater;
  }
  
  @Override
  public String toString()
  {
    // Prints "#", the number, a space and the runtime class's simple name, e.g. "#12
    // IfcSpaceHeater", so a subclass shows its own name here.
    return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(getClass().getSimpleName()).toString();
  }
  
  @Override
  public String getClassName()
  {
    // A fixed literal rather than getClass(), so a subclass instance still returns this name,
    // unlike toString.
    return "IfcSpaceHeater";
  }
}
