/*
 * Models an air-to-air heat recovery device as a STEP/IFC entity with nine attributes: eight
 * inherited fields plus the local PredefinedType. It can be filled by the full constructor, by
 * setParameters, or by initialize from a list of parsed clones. Each of these paths then calls
 * linkInverses, which registers the instance on its placement and on its shape representation.
 * getStepLine writes the attributes in the order of attributeTypeNames. clone and shallowCopy
 * rebuild the instance through setters, and setPredefinedType notifies registered
 * ObjectChangeListeners.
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

public class IfcAirToAirHeatRecovery extends IfcEnergyConversionDevice implements ClassInterface  {
  
  // INTERNAL METADATA MEMBERS ----------------------- 
  private static final String[] attributeTypeNames = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcAirToAirHeatRecoveryTypeEnum"};

  /**
   * Holds whatever list setStepParameter stores and hands it back unchanged through
   * getStepParameter(); nothing else in this class reads it.
   */
  private ArrayList<CloneableObject>   attributeList = null;
  /**
   * Created lazily on the first addObjectChangeListener and reset to null when it empties, so null
   * means no listeners.
   */
  private HashSet<ObjectChangeListener> listeners   = null;
  /**
   * Feeds the "#n" reference in getStepLine, getStepParameter and toString; a fresh instance
   * starts at 0 until setStepLineNumber is called.
   */
  protected int                         stepLineNumber;

  // USER-ACCESSABLE ATTRIBUTES (LOCAL) -------------------------------------------------------------------------------
  protected IfcAirToAirHeatRecoveryTypeEnum PredefinedType;
  
  // CONSTRUCTORS -----------------------------------------------------------------------------------------------------
  public IfcAirToAirHeatRecovery() {}
  
  public IfcAirToAirHeatRecovery(IfcGloballyUniqueId    _GlobalId,
                                 IfcOwnerHistory        _OwnerHistory,
                                 IfcLabel               _Name,
                                 IfcText                _Description,
                                 IfcLabel               _ObjectType,
                                 IfcObjectPlacement     _ObjectPlacement,
                                 IfcProductRepresentation _Representation,
                                 IfcIdentifier          _Tag,
                                 IfcAirToAirHeatRecoveryTypeEnum _PredefinedType) {
    this.GlobalId              = _GlobalId;
    this.OwnerHistory          = _OwnerHistory;
    this.Name                  = _Name;
    this.Description           = _Description;
    this.ObjectType            = _ObjectType;
    this.ObjectPlacement       = _ObjectPlacement;
    this.Representation        = _Representation;
    this.Tag                   = _Tag;
    this.PredefinedType        = _PredefinedType;

    // Runs after all fields are assigned, because linkInverses reads ObjectPlacement and
    // Representation.
    linkInverses();
  }
  
  // SETTERS / GETTERS --------------------------------------------------------------------------------------------
  public void setParameters(IfcGloballyUniqueId    _GlobalId,
          IfcOwnerHistory        _OwnerHistory,
          IfcLabel               _Name,
          IfcText                _Description,
          IfcLabel               _ObjectType,
          IfcObjectPlacement     _ObjectPlacement,
          IfcProductRepresentation _Representation,
          IfcIdentifier          _Tag,
          IfcAirToAirHeatRecoveryTypeEnum _PredefinedType) {
      this.GlobalId              = _GlobalId;
      this.OwnerHistory          = _OwnerHistory;
      this.Name                  = _Name;
      this.Description           = _Description;
      this.ObjectType            = _ObjectType;
      this.ObjectPlacement       = _ObjectPlacement;
      this.Representation        = _Representation;
      this.Tag                   = _Tag;
      this.PredefinedType        = _PredefinedType;
  
      // Only adds back-links for the new placement and representation; the objects referenced
      // before this call keep any entry they already hold for this instance.
      linkInverses();
    }
    

  // INTERNAL METHODS ----------------------------------------------------------------------------------
  final void initialize(ArrayList<CloneableObject> clones) { // INTERNAL USE
    this .GlobalId              = (IfcGloballyUniqueId)            clones.get(0);
    this .OwnerHistory          = (IfcOwnerHistory)                clones.get(1);
    this .Name                  = (IfcLabel)                       clones.get(2);
    this .Description           = (IfcText)                        clones.get(3);
    this .ObjectType            = (IfcLabel)                       clones.get(4);
    this .ObjectPlacement       = (IfcObjectPlacement)             clones.get(5);
    this .Representation        = (IfcProductRepresentation)       clones.get(6);
    this .Tag                   = (IfcIdentifier)                  clones.get(7);
    this .PredefinedType        = (IfcAirToAirHeatRecoveryTypeEnum) clones.get(8);
    linkInverses();
  }

  final void destruct() { // INTERNAL USE
    // Lets the superclass release its own state first, then drops the listeners so no change
    // events reach them afterwards.
    super.destruct();
    this.listeners = null;
  }
  
  /**
   * Creates each inverse SET on first use, then adds this instance to it so the placement or shape
   * can find the products that use it.
   */
  private void linkInverses() {
    if (this.ObjectPlacement != null) {
      if (this.ObjectPlacement.PlacesObject_Inverse == null)
        this.ObjectPlacement.PlacesObject_Inverse = new SET();
      this.ObjectPlacement.PlacesObject_Inverse.add(this);          
    }
    // Only an IfcProductDefinitionShape carries ShapeOfProduct_Inverse, so other representation
    // types get no back-link.
    if ((this.Representation != null) && (this.Representation instanceof IfcProductDefinitionShape)) {
      if (((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse == null)
        ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new SET();
      ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);          
    }

  }
  
/**
 * Returns the type names of the attributes in STEP order
 */

final String[] getNonInverseAttributeTypes() {
  return attributeTypeNames;
}

/**
 * Creates a new array on each call, in the same order as attributeTypeNames.
 */
final Class[] getNonInverseAttributeClasses() {
  return new Class[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcAirToAirHeatRecoveryTypeEnum.class};
}

/**
 * Returns an empty set here, so none of the "*" branches in getStepLine fire for this class unless
 * a subclass overrides this method.
 */
protected HashSet<String> getRedefinedDerivedAttributeTypes() {
  HashSet<String> redefs = new HashSet<String>();

  return redefs;
}

public String getStepLine() {
  // Example: with stepLineNumber 12, a GlobalId whose parameter text is X, and all other fields
  // null, the result is "#12= IFCAIRTOAIRHEATRECOVERY(X,$,$,$,$,$,$,$,$);".
  String stepLine = "#" + stepLineNumber + "= ";
  stepLine += "IFCAIRTOAIRHEATRECOVERY(";

  // Each attribute writes "*" if redefined as derived, the attribute's own parameter text if set,
  // or "$" if null. The embedded flag passed on is whether the declared type is an interface.
  if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) stepLine+="*,";
  else if (this.GlobalId != null) stepLine += ((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) +",";
  else stepLine += "$,";

  if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) stepLine+="*,";
  else if (this.OwnerHistory != null) stepLine += ((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) +",";
  else stepLine += "$,";

  if(getRedefinedDerivedAttributeTypes().contains("Name")) stepLine+="*,";
  else if (this.Name != null) stepLine += ((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) +",";
  else stepLine += "$,";

  if(getRedefinedDerivedAttributeTypes().contains("Description")) stepLine+="*,";
  else if (this.Description != null) stepLine += ((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) +",";
  else stepLine += "$,";

  if(getRedefinedDerivedAttributeTypes().contains("ObjectType")) stepLine+="*,";
  else if (this.ObjectType != null) stepLine += ((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()) +",";
  else stepLine += "$,";

  if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) stepLine+="*,";
  else if (this.ObjectPlacement != null) stepLine += ((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) +",";
  else stepLine += "$,";

  if(getRedefinedDerivedAttributeTypes().contains("Representation")) stepLine+="*,";
  else if (this.Representation != null) stepLine += ((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) +",";
  else stepLine += "$,";

  if(getRedefinedDerivedAttributeTypes().contains("Tag")) stepLine+="*,";
  else if (this.Tag != null) stepLine += ((RootInterface)this.Tag).getStepParameter(IfcIdentifier.class.isInterface()) +",";
  else stepLine += "$,";

  // The last attribute closes the entity with ");" instead of a trailing comma.
  if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) stepLine+="*);";
  else if (this.PredefinedType != null) stepLine += ((RootInterface)this.PredefinedType).getStepParameter(IfcAirToAirHeatRecoveryTypeEnum.class.isInterface()) +");";
  else stepLine += "$);";
  return stepLine;
}

/**
 * Returns the reference to this instance for step file export
 * @return the Step file instance reference ("#" and line number)
 */

public String getStepParameter(boolean embedded) {
  return ("#" + stepLineNumber);
}

/**
 * Returns the Step file line number
 * @return the Step file line number
 */

public int getStepLineNumber() {
  return stepLineNumber;
}

/**
 * Sets the Step file line number (used on Step file exports)
 * @param ln the line number
 */

final void setStepLineNumber(int ln) {
  this.stepLineNumber = ln;
}

/**
 * Only this setter fires a change event in this class; setParameters and initialize assign fields
 * without notifying.
 */
public void setPredefinedType(IfcAirToAirHeatRecoveryTypeEnum _PredefinedType) {
    this.PredefinedType = _PredefinedType;
    fireChangeEvent();
}

public IfcAirToAirHeatRecoveryTypeEnum getPredefinedType() {
  return PredefinedType;
}

  /**
   * Only GlobalId is reported as demanded, passed as present or missing according to whether it is
   * null.
   */
  final AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport mandatoriesCheck = new AttributeCheckReport();

    mandatoriesCheck.addDemandedAttribute("GlobalId", (this.GlobalId != null));

   return mandatoriesCheck;
  }

  final void setStepParameter(ArrayList<CloneableObject> clones) {
    attributeList = clones;
  }

  final ArrayList<CloneableObject> getStepParameter() {
    return attributeList;
  }

  public void addObjectChangeListener(ObjectChangeListener listener) {
    // Initial capacity 1 with load factor 1 keeps the set small, since most instances have one
    // listener or none.
    if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1);
    listeners.add(listener);
  }

  public void removeObjectChangeListener(ObjectChangeListener listener) {
    if (listeners == null) return;
    listeners.remove(listener);
    // Dropping the emptied set lets fireChangeEvent return at once on its null check.
    if (listeners.size() == 0) listeners = null;
  }

  public void removeAllObjectChangeListeners() {
    listeners = null;
  }

  protected void fireChangeEvent() {
    if (listeners == null) {
      return;
    }
    // A listener must not add or remove listeners from inside its callback, because the HashSet
    // iterator would then throw ConcurrentModificationException.
    Iterator<ObjectChangeListener> itr = listeners.iterator();
    while(itr.hasNext()) {
      ObjectChangeListener mcl = itr.next();
      mcl.ifcModelObjectChange(this);
    }
  }

@Override
public Object clone() {
    // Each non-null attribute is copied through its own clone() and set through a setter.
    // Listeners are not carried over, and stepLineNumber stays 0 in the copy.
    IfcAirToAirHeatRecovery cloned = new IfcAirToAirHeatRecovery();

    if (this.GlobalId != null) cloned.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
    if (this.OwnerHistory != null) cloned.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
    if (this.Name != null) cloned.setName((IfcLabel) this.Name.clone());
    if (this.Description != null) cloned.setDescription((IfcText) this.Description.clone());
    if (this.ObjectType != null) cloned.setObjectType((IfcLabel) this.ObjectType.clone());
    if (this.ObjectPlacement != null) cloned.setObjectPlacement((IfcObjectPlacement) this.ObjectPlacement.clone());
    if (this.Representation != null) cloned.setRepresentation((IfcProductRepresentation) this.Representation.clone());
    if (this.Tag != null) cloned.setTag((IfcIdentifier) this.Tag.clone());
    if (this.PredefinedType != null) cloned.setPredefinedType((IfcAirToAirHeatRecoveryTypeEnum) this.PredefinedType.clone());
    return cloned;
  }
  
  @Override
  public Object shallowCopy() {
    // Unlike clone, the copy shares the same attribute objects, so changing one of them is seen
    // through both instances.
    IfcAirToAirHeatRecovery cloned = new IfcAirToAirHeatRecovery();

    if (this.GlobalId != null) cloned.setGlobalId(this.GlobalId);
    if (this.OwnerHistory != null) cloned.setOwnerHistory(this.OwnerHistory);
    if (this.Name != null) cloned.setName(this.Name);
    if (this.Description != null) cloned.setDescription(this.Description);
    if (this.ObjectType != null) cloned.setObjectType(this.ObjectType);
    if (this.ObjectPlacement != null) cloned.setObjectPlacement(this.ObjectPlacement);
    if (this.Representation != null) cloned.setRepresentation(this.Representation);
    if (this.Tag != null) cloned.setTag(this.Tag);
    if (this.PredefinedType != null) cloned.setPredefinedType(this.PredefinedType);
    return cloned;
  }
  
public String toString()
  {
    return ("#" + this.getStepLineNumber()+ " "+this.getClass().getSimpleName());
  }

   public String getClassName() {
    // Returns this fixed name even when called on a subclass, unlike toString.
    return "IfcAirToAirHeatRecovery";
  }
}
