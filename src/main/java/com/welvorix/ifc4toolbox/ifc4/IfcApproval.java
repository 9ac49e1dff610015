package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Every attribute is optional. The five inverse sets are never filled here;
 * IfcApprovalRelationship and the other relationship types write them directly when they reference
 * this object.
 */
public class IfcApproval extends InternalAccessClass implements IfcResourceObjectSelect, ClassInterface {
  /**
   * The order must match the constructor, initialize and getNonInverseAttributeClasses, so that entry i
   * describes attributes.get(i).
   */
  private final static String[] attributeTypeNames = {
    "IfcIdentifier", "IfcLabel", "IfcText", "IfcDateTime", "IfcLabel", "IfcLabel", "IfcText", "IfcActorSelect", "IfcActorSelect"
  }; 

  /** Definition from IFC4:
    * 
    * The IfcApproval is an administrative item used to convey information defining who has approved, authorized, defined, made or done an object/resource using that controlling object/resource.
  */
  public IfcApproval(
    IfcIdentifier Identifier,
    IfcLabel Name,
    IfcText Description,
    IfcDateTime TimeOfApproval,
    IfcLabel Status,
    IfcLabel Level,
    IfcText Qualifier,
    IfcActorSelect RequestingApproval,
    IfcActorSelect GivingApproval )
  {
    this.Identifier = Identifier; // Identifier of the approval
    this.Name = Name; // Name of the approval
    this.Description = Description; // Description of approval
    this.TimeOfApproval = TimeOfApproval; // Time at which the approval was given.
    this.Status = Status; // Status of the approval.
    this.Level = Level; // Level of the approval being given.
    this.Qualifier = Qualifier; // Qualifier for the approval.
    this.RequestingApproval = RequestingApproval; // Actor requesting the approval.
    this.GivingApproval = GivingApproval; // Actor giving the approval.
  }

  /** Default constructor */
  public IfcApproval() {}

  protected IfcIdentifier Identifier; // IfcIdentifier [0:1]
  protected IfcLabel Name; // IfcLabel [0:1]
  protected IfcText Description; // IfcText [0:1]
  protected IfcDateTime TimeOfApproval; // IfcDateTime [0:1]
  protected IfcLabel Status; // IfcLabel [0:1]
  protected IfcLabel Level; // IfcLabel [0:1]
  protected IfcText Qualifier; // IfcText [0:1]
  protected IfcActorSelect RequestingApproval; // IfcActorSelect [0:1]
  protected IfcActorSelect GivingApproval; // IfcActorSelect [0:1]

  /** IfcExternalReferenceRelationship, IfcRelAssociatesApproval, IfcResourceApprovalRelationship, IfcApprovalRelationship, IfcApprovalRelationship */
  protected SET<IfcExternalReferenceRelationship> HasExternalReferences_Inverse;
  protected SET<IfcRelAssociatesApproval> ApprovedObjects_Inverse;
  protected SET<IfcResourceApprovalRelationship> ApprovedResources_Inverse;
  protected SET<IfcApprovalRelationship> IsRelatedWith_Inverse;
  protected SET<IfcApprovalRelationship> Relates_Inverse;

  /** Sets the parameters in this object. The given values are the values from the parameter list of
    * the corresponding entity in the IFC4 STEP file. See also the documentation of this class.
  */
    public void setParameters(
      IfcIdentifier Identifier,
      IfcLabel Name,
      IfcText Description,
      IfcDateTime TimeOfApproval,
      IfcLabel Status,
      IfcLabel Level,
      IfcText Qualifier,
      IfcActorSelect RequestingApproval,
      IfcActorSelect GivingApproval )
  {
    this.Identifier = Identifier; // Identifier of the approval
    this.Name = Name; // Name of the approval
    this.Description = Description; // Description of approval
    this.TimeOfApproval = TimeOfApproval; // Time at which the approval was given.
    this.Status = Status; // Status of the approval.
    this.Level = Level; // Level of the approval being given.
    this.Qualifier = Qualifier; // Qualifier for the approval.
    this.RequestingApproval = RequestingApproval; // Actor requesting the approval.
    this.GivingApproval = GivingApproval; // Actor giving the approval.
  }

  /**
   * Attributes are read by position and must arrive in STEP order: index 0 is Identifier, index 8
   * is GivingApproval. A list shorter than nine throws IndexOutOfBoundsException, and a value of
   * the wrong type throws ClassCastException. Unlike the setters, this fires no change event.
   */
  final void initialize(ArrayList<CloneableObject> attributes) {
    Identifier = (IfcIdentifier) attributes.get(0);
    Name = (IfcLabel) attributes.get(1);
    Description = (IfcText) attributes.get(2);
    TimeOfApproval = (IfcDateTime) attributes.get(3);
    Status = (IfcLabel) attributes.get(4);
    Level = (IfcLabel) attributes.get(5);
    Qualifier = (IfcText) attributes.get(6);
    RequestingApproval = (IfcActorSelect) attributes.get(7);
    GivingApproval = (IfcActorSelect) attributes.get(8);
  }

  /** Remove all cached data from the memory. This method does not affect the STEP data.
  */
  final void destruct() {
    // Only listeners and inverse sets are dropped; the nine attributes stay. The inverse getters
    // return null until relationships register this object again.
    listeners = null;
    HasExternalReferences_Inverse = null;
    ApprovedObjects_Inverse = null;
    ApprovedResources_Inverse = null;
    IsRelatedWith_Inverse = null;
    Relates_Inverse = null;
  }

  /**
   * The same static array goes to every caller, so callers must not modify it.
   */
  final String[] getNonInverseAttributeTypes() {
    return attributeTypeNames;
  }

  /**
   * A new array is built on each call, in the same order as attributeTypeNames.
   */
  final Class<?>[] getNonInverseAttributeClasses() {
    return new Class[] {
      IfcIdentifier.class,
      IfcLabel.class,
      IfcText.class,
      IfcDateTime.class,
      IfcLabel.class,
      IfcLabel.class,
      IfcText.class,
      IfcActorSelect.class,
      IfcActorSelect.class
    };
  }

  /**
    * The attribute types which have a redefinition of a direct or derived attribute in this class.
    *
    * @return The HashSet of type name Strings.
    */
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    // The set is empty, so getStepLine never writes "*" for this entity.
    return new HashSet<String>();
  }

  /** Returns the full STEP line of this object
    * 
    * @return The full STEP line.
  */
  public String getStepLine() {
    // Example: with stepLineNumber 12 and every attribute null, this returns "#12=
    // IFCAPPROVAL($,$,$,$,$,$,$,$,$);". Each attribute contributes "*" when redefined, its
    // parameter when set, and "$" when null.
    String stepLine = "#" + stepLineNumber + "= ";
    stepLine = stepLine.concat("IFCAPPROVAL(");

    if(getRedefinedDerivedAttributeTypes().contains("Identifier")) {
      stepLine = stepLine.concat("*,");
    } else if(Identifier != null) {
      // The flag passed is whether the declared attribute type is a Java interface, not anything
      // about the value.
      stepLine = stepLine.concat(((RootInterface)Identifier).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
    } else {
      stepLine = stepLine.concat("$,");
    }

    if(getRedefinedDerivedAttributeTypes().contains("Name")) {
      stepLine = stepLine.concat("*,");
    } else if(Name != null) {
      stepLine = stepLine.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else {
      stepLine = stepLine.concat("$,");
    }

    if(getRedefinedDerivedAttributeTypes().contains("Description")) {
      stepLine = stepLine.concat("*,");
    } else if(Description != null) {
      stepLine = stepLine.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
    } else {
      stepLine = stepLine.concat("$,");
    }

    if(getRedefinedDerivedAttributeTypes().contains("TimeOfApproval")) {
      stepLine = stepLine.concat("*,");
    } else if(TimeOfApproval != null) {
      stepLine = stepLine.concat(((RootInterface)TimeOfApproval).getStepParameter(IfcDateTime.class.isInterface()) + ",");
    } else {
      stepLine = stepLine.concat("$,");
    }

    if(getRedefinedDerivedAttributeTypes().contains("Status")) {
      stepLine = stepLine.concat("*,");
    } else if(Status != null) {
      stepLine = stepLine.concat(((RootInterface)Status).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else {
      stepLine = stepLine.concat("$,");
    }

    if(getRedefinedDerivedAttributeTypes().contains("Level")) {
      stepLine = stepLine.concat("*,");
    } else if(Level != null) {
      stepLine = stepLine.concat(((RootInterface)Level).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else {
      stepLine = stepLine.concat("$,");
    }

    if(getRedefinedDerivedAttributeTypes().contains("Qualifier")) {
      stepLine = stepLine.concat("*,");
    } else if(Qualifier != null) {
      stepLine = stepLine.concat(((RootInterface)Qualifier).getStepParameter(IfcText.class.isInterface()) + ",");
    } else {
      stepLine = stepLine.concat("$,");
    }

    if(getRedefinedDerivedAttributeTypes().contains("RequestingApproval")) {
      stepLine = stepLine.concat("*,");
    } else if(RequestingApproval != null) {
      stepLine = stepLine.concat(((RootInterface)RequestingApproval).getStepParameter(IfcActorSelect.class.isInterface()) + ",");
    } else {
      stepLine = stepLine.concat("$,");
    }

    if(getRedefinedDerivedAttributeTypes().contains("GivingApproval")) {
      // The last attribute closes the line with ");" instead of a comma.
      stepLine = stepLine.concat("*);");
    } else if(GivingApproval != null) {
      stepLine = stepLine.concat(((RootInterface)GivingApproval).getStepParameter(IfcActorSelect.class.isInterface()) + ");");
    } else {
      stepLine = stepLine.concat("$);");
    }
    return stepLine;
    }

    public String getStepParameter(boolean upperLevel) {
      // Other lines reference this entity only by "#n", whatever upperLevel is.
      return "#" + stepLineNumber;
    }

    final AttributeCheckReport checkDemandedAttributes() {
        // The report is empty because this class has no demanded attribute.
        AttributeCheckReport result = new AttributeCheckReport();

        return result;
    }

  /** STEP line number for restoring this object */
  protected int stepLineNumber;

  /** Gets the STEP line number of this object.
    *
    * @return The step line number of this object.
  */
  public int getStepLineNumber() {
    return stepLineNumber;
  }

  /** Sets the STEP line number.
    *
    * @param stepLineNumber The step line number.
  */
  final void setStepLineNumber(int stepLineNumber) {
    // Until this is set, the number is 0, so getStepLine and toString show "#0".
    this.stepLineNumber = stepLineNumber;
  }

  final void setStepParameter(ArrayList<CloneableObject> attributeList) {
    this.attributeList = attributeList;
  }

  final ArrayList<CloneableObject> getStepParameter() {
    return attributeList;
  }

  /** List of all attributes of the IFC entity. */
  private ArrayList<CloneableObject> attributeList = null;

  /**
   * Stays null while there are no listeners, which lets fireChangeEvent return at once.
   */
  private HashSet<ObjectChangeListener>	listeners = null;

  // *********************  Getter and Setter for entity attributes  ********************* \\
  // (Only for attributes which are declared within this class, not for inherited ones!) \\
  // **************************************************************************************** \\

  /** Gets all IfcExternalReferenceRelationship objects that reference this object.
  *
  * @return A SET of IfcExternalReferenceRelationship.
  */
  public SET<IfcExternalReferenceRelationship> getHasExternalReferences_Inverse() {
    if(HasExternalReferences_Inverse != null) return new SET<IfcExternalReferenceRelationship>(HasExternalReferences_Inverse);
    return null;
  }

  /** Gets all IfcRelAssociatesApproval objects that reference this object.
  *
  * @return A SET of IfcRelAssociatesApproval.
  */
  public SET<IfcRelAssociatesApproval> getApprovedObjects_Inverse() {
    if(ApprovedObjects_Inverse != null) return new SET<IfcRelAssociatesApproval>(ApprovedObjects_Inverse);
    return null;
  }

  /** Gets all IfcResourceApprovalRelationship objects that reference this object.
  *
  * @return A SET of IfcResourceApprovalRelationship.
  */
  public SET<IfcResourceApprovalRelationship> getApprovedResources_Inverse() {
    if(ApprovedResources_Inverse != null) return new SET<IfcResourceApprovalRelationship>(ApprovedResources_Inverse);
    return null;
  }

  /** Gets all IfcApprovalRelationship objects in which this object plays the role "RelatedApprovals".
  *
  * @return A SET of IfcApprovalRelationship.
  */
  public SET<IfcApprovalRelationship> getIsRelatedWith_Inverse() {
    if(IsRelatedWith_Inverse != null) return new SET<IfcApprovalRelationship>(IsRelatedWith_Inverse);
    return null;
  }

  /** Gets all IfcApprovalRelationship objects in which this object plays the role "RelatingApproval".
  *
  * @return A SET of IfcApprovalRelationship.
  */
  public SET<IfcApprovalRelationship> getRelates_Inverse() {
    if(Relates_Inverse != null) return new SET<IfcApprovalRelationship>(Relates_Inverse);
    return null;
  }

  /** Sets the value for "Identifier".
    * 
    * @param Identifier Identifier of the approval
  */
  public void setIdentifier(IfcIdentifier Identifier) {
    // The event fires after the assignment, so listeners see the new value. The constructor,
    // setParameters and initialize fire nothing.
    this.Identifier = Identifier;
    fireChangeEvent();
  }

  /** Gets the value of "Identifier".
    * 
    * @return Identifier of the approval
  */
  public IfcIdentifier getIdentifier() {
    return this.Identifier;
  }

  /** Sets the value for "Name".
    * 
    * @param Name Name of the approval
  */
  public void setName(IfcLabel Name) {
    this.Name = Name;
    fireChangeEvent();
  }

  /** Gets the value of "Name".
    * 
    * @return Name of the approval
  */
  public IfcLabel getName() {
    return this.Name;
  }

  /** Sets the value for "Description".
    * 
    * @param Description Description of approval
  */
  public void setDescription(IfcText Description) {
    this.Description = Description;
    fireChangeEvent();
  }

  /** Gets the value of "Description".
    * 
    * @return Description of approval
  */
  public IfcText getDescription() {
    return this.Description;
  }

  /** Sets the value for "TimeOfApproval".
    * 
    * @param TimeOfApproval Time at which the approval was given.
  */
  public void setTimeOfApproval(IfcDateTime TimeOfApproval) {
    this.TimeOfApproval = TimeOfApproval;
    fireChangeEvent();
  }

  /** Gets the value of "TimeOfApproval".
    * 
    * @return Time at which the approval was given.
  */
  public IfcDateTime getTimeOfApproval() {
    return this.TimeOfApproval;
  }

  /** Sets the value for "Status".
    * 
    * @param Status Status of the approval.
  */
  public void setStatus(IfcLabel Status) {
    this.Status = Status;
    fireChangeEvent();
  }

  /** Gets the value of "Status".
    * 
    * @return Status of the approval.
  */
  public IfcLabel getStatus() {
    return this.Status;
  }

  /** Sets the value for "Level".
    * 
    * @param Level Level of the approval being given.
  */
  public void setLevel(IfcLabel Level) {
    this.Level = Level;
    fireChangeEvent();
  }

  /** Gets the value of "Level".
    * 
    * @return Level of the approval being given.
  */
  public IfcLabel getLevel() {
    return this.Level;
  }

  /** Sets the value for "Qualifier".
    * 
    * @param Qualifier Qualifier for the approval.
  */
  public void setQualifier(IfcText Qualifier) {
    this.Qualifier = Qualifier;
    fireChangeEvent();
  }

  /** Gets the value of "Qualifier".
    * 
    * @return Qualifier for the approval.
  */
  public IfcText getQualifier() {
    return this.Qualifier;
  }

  /** Sets the value for "RequestingApproval".
    * 
    * @param RequestingApproval Actor requesting the approval.
  */
  public void setRequestingApproval(IfcActorSelect RequestingApproval) {
    this.RequestingApproval = RequestingApproval;
    fireChangeEvent();
  }

  /** Gets the value of "RequestingApproval".
    * 
    * @return Actor requesting the approval.
  */
  public IfcActorSelect getRequestingApproval() {
    return this.RequestingApproval;
  }

  /** Sets the value for "GivingApproval".
    * 
    * @param GivingApproval Actor giving the approval.
  */
  public void setGivingApproval(IfcActorSelect GivingApproval) {
    this.GivingApproval = GivingApproval;
    fireChangeEvent();
  }

  /** Gets the value of "GivingApproval".
    * 
    * @return Actor giving the approval.
  */
  public IfcActorSelect getGivingApproval() {
    return this.GivingApproval;
  }

  // ********************************  Event mechanism  ********************************* \\

  /** Adds an observer of the type ObjectChangeListener to this object. It will be notified when this object will be changed.
  **/
  public void addObjectChangeListener(ObjectChangeListener listener) {
    // Capacity 1 with load factor 1 fits a single listener without resizing. Adding the same
    // listener twice keeps one entry.
    if(listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1f);
    listeners.add(listener);
  }

  /** Removes the specified listener.
  */
  public void removeObjectChangeListener(ObjectChangeListener listener) {
    if(listeners == null) return;

    listeners.remove(listener);
    // An empty set is reset to null so fireChangeEvent takes its early return.
    if(listeners.size() == 0) listeners = null;
  }

  public void removeAllObjectChangeListeners() {
    listeners = null;
  }

  /** Fires to all observer a notification that this object has changed.
  **/
  protected void fireChangeEvent() {
    if(listeners == null) return;

    // The live set is iterated, so a listener must not add or remove listeners on this object from
    // inside ifcModelObjectChange, or HashSet throws ConcurrentModificationException.
    for(ObjectChangeListener listener : listeners) {
      listener.ifcModelObjectChange(this);
    }
  }

  /**
    * Creates and returns a deep copy of this object.
    *
    * @return A clone of this instance.
    *
    * @see java.lang.Cloneable
    */
  public Object clone() {
    // Attributes are copied through the setters. The new object has no listeners, so no event
    // reaches anyone. The step line number stays 0, and the inverse sets are not carried over.
    try {
      IfcApproval clone = new IfcApproval();
      if(Identifier != null) clone.setIdentifier((IfcIdentifier) Identifier.clone());
      if(Name != null) clone.setName((IfcLabel) Name.clone());
      if(Description != null) clone.setDescription((IfcText) Description.clone());
      if(TimeOfApproval != null) clone.setTimeOfApproval((IfcDateTime) TimeOfApproval.clone());
      if(Status != null) clone.setStatus((IfcLabel) Status.clone());
      if(Level != null) clone.setLevel((IfcLabel) Level.clone());
      if(Qualifier != null) clone.setQualifier((IfcText) Qualifier.clone());
      if(RequestingApproval != null) clone.setRequestingApproval((IfcActorSelect) RequestingApproval.clone());
      if(GivingApproval != null) clone.setGivingApproval((IfcActorSelect) GivingApproval.clone());
      return clone;
    } catch(Throwable thrown) {
      // Any checked exception from an attribute's clone is rethrown unchanged, without being
      // declared or wrapped.
      throw sneakyThrow(thrown);
    }
  }

  /**
    * Creates and returns a shallow copy of this object. All attribute values of this instance will be shared with the result instance, i.e. all referenced objects
    * are the same for both object! Only the own parameter is not copied - it is always a new one!
    *
    * @return A clone of this instance which shares all references.
    *
    * @see java.lang.Cloneable
    */
  public Object shallowCopy() {
    // Attribute objects are shared, not copied, so changing one through either instance shows in
    // both.
    IfcApproval clone = new IfcApproval();
    if(Identifier != null) clone.setIdentifier(Identifier);
    if(Name != null) clone.setName(Name);
    if(Description != null) clone.setDescription(Description);
    if(TimeOfApproval != null) clone.setTimeOfApproval(TimeOfApproval);
    if(Status != null) clone.setStatus(Status);
    if(Level != null) clone.setLevel(Level);
    if(Qualifier != null) clone.setQualifier(Qualifier);
    if(RequestingApproval != null) clone.setRequestingApproval(RequestingApproval);
    if(GivingApproval != null) clone.setGivingApproval(GivingApproval);
    return clone;
  }

  public String toString() {
    // Example: "#12 IfcApproval". getSimpleName reports the runtime class, so a subclass shows its
    // own name.
    return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
  }

  /**
    * Gets the name of this entity / class.
    *
    * @return The entity name.
    */
  public String getClassName() {
    // This is fixed for the entity, unlike toString, which follows the runtime class.
    return "IfcApproval";
  }

  /** Rethrows the given throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original throwable propagates as is. The
    // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
    throw (T) thrown;
  }
}
