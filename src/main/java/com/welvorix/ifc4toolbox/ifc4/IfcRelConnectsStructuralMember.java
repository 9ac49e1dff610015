package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * This class represents the IfcRelConnectsStructuralMember class!<br><br>
 * Definition taken from the IFC4 standard:<br><br>IfcRelConnectsStructuralMember assigns a structural connection, and optionally boundary conditions, to a structural member.<br><br>
 * Notifications are sent to all registered change listeners through their ifcModelObjectChange method.<br><br>
 * @see IfcRelConnects
 */
public class IfcRelConnectsStructuralMember extends IfcRelConnects implements ClassInterface {

  /**
   * These are type names in STEP parameter order, not attribute names. The order must match
   * getNonInverseAttributeClasses, initialize and getStepLine.
   */
  private static final String[] attributeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcStructuralMember", "IfcStructuralConnection", "IfcBoundaryCondition", "IfcStructuralConnectionCondition", "IfcLengthMeasure", "IfcAxis2Placement3D" };
  private ArrayList<CloneableObject> attributeValues = null;
  private HashSet<ObjectChangeListener> listeners = null;
  /**
   * Stays 0 until setStepLineNumber is called, so references written before that read "#0".
   */
  protected int stepLineNumber;

  /**
   * This field represents the RelatingStructuralMember parameter<br><br>Definition taken from the IFC4 standard:<br><table summary="Optionality of IfcRelConnectsStructuralMember"><tr><td>Optionality</td><td align="center" width="20">:</td><td>MANDATORY</td></tr><tr><td>Cardinality</td><td align="center">:</td><td>SINGLE</td></tr><tr><td>Data Type</td><td align="center">:</td><td>IfcStructuralMember<br>The reference to the structural member which is connected.</td></tr></table><br>
   * Setting this field also maintains the member's ConnectedBy_Inverse set.
   */
  protected IfcStructuralMember RelatingStructuralMember;

  /**
   * This field represents the RelatedStructuralConnection parameter<br><br>Definition taken from the IFC4 standard:<br><table summary="Optionality of IfcRelConnectsStructuralMember"><tr><td>Optionality</td><td align="center" width="20">:</td><td>MANDATORY</td></tr><tr><td>Cardinality</td><td align="center">:</td><td>SINGLE</td></tr><tr><td>Data Type</td><td align="center">:</td><td>IfcStructuralConnection<br>The reference to the point where the structural member is connected.</td></tr></table><br>
   * Setting this field also maintains the connection's ConnectsStructuralMembers_Inverse set.
   */
  protected IfcStructuralConnection RelatedStructuralConnection;

  /**
   * This field represents the AppliedCondition parameter<br><br>Definition taken from the IFC4 standard:<br><table summary="Optionality of IfcRelConnectsStructuralMember"><tr><td>Optionality</td><td align="center" width="20">:</td><td>OPTIONAL</td></tr><tr><td>Cardinality</td><td align="center">:</td><td>SINGLE</td></tr><tr><td>Data Type</td><td align="center">:</td><td>IfcBoundaryCondition<br>An optional reference to the boundary condition applied at the connection.</td></tr></table><br>
   */
  protected IfcBoundaryCondition AppliedCondition;

  /**
   * This field represents the AdditionalConditions parameter<br><br>Definition taken from the IFC4 standard:<br><table summary="Optionality of IfcRelConnectsStructuralMember"><tr><td>Optionality</td><td align="center" width="20">:</td><td>OPTIONAL</td></tr><tr><td>Cardinality</td><td align="center">:</td><td>SINGLE</td></tr><tr><td>Data Type</td><td align="center">:</td><td>IfcStructuralConnectionCondition<br>An optional reference to an additional boundary condition applied at the connection.</td></tr></table><br>
   */
  protected IfcStructuralConnectionCondition AdditionalConditions;

  /**
   * This field represents the SupportedLength parameter<br><br>Definition taken from the IFC4 standard:<br><table summary="Optionality of IfcRelConnectsStructuralMember"><tr><td>Optionality</td><td align="center" width="20">:</td><td>OPTIONAL</td></tr><tr><td>Cardinality</td><td align="center">:</td><td>SINGLE</td></tr><tr><td>Data Type</td><td align="center">:</td><td>IfcLengthMeasure<br>An optional reference to the length in which the boundary values are applied. The length is given in the length units of the surrounding spatial structure. Example use: The vertical reaction force is given in N/m, measured along the supported length, which itself is measured along the global y axis. </td></tr></table><br>
   */
  protected IfcLengthMeasure SupportedLength;

  /**
   * This field represents the ConditionCoordinateSystem parameter<br><br>Definition taken from the IFC4 standard:<br><table summary="Optionality of IfcRelConnectsStructuralMember"><tr><td>Optionality</td><td align="center" width="20">:</td><td>OPTIONAL</td></tr><tr><td>Cardinality</td><td align="center">:</td><td>SINGLE</td></tr><tr><td>Data Type</td><td align="center">:</td><td>IfcAxis2Placement3D<br>An optional reference to the placement of the local coordinate system, in which the boundary values are given. If no coordinate system is given, the boundary values are given in the local coordinate system of the element.</td></tr></table><br>
   */
  protected IfcAxis2Placement3D ConditionCoordinateSystem;

  //======================================================================================================================================================================
  //                                                                                                                                                                     METHODS
  //======================================================================================================================================================================

  /** Creates a new IfcRelConnectsStructuralMember object. */
  public IfcRelConnectsStructuralMember() {}

  /**
   * Creates a new IfcRelConnectsStructuralMember object with the given parameters.
   * @param globalId the inherited GlobalId attribute.
   * @param ownerHistory the inherited OwnerHistory attribute.
   * @param name the inherited Name attribute.
   * @param description the inherited Description attribute.
   * @param relatingStructuralMember See comments for class-level field RelatingStructuralMember for further info.
   * @param relatedStructuralConnection See comments for class-level field RelatedStructuralConnection for further info.
   * @param appliedCondition See comments for class-level field AppliedCondition for further info.
   * @param additionalConditions See comments for class-level field AdditionalConditions for further info.
   * @param supportedLength See comments for class-level field SupportedLength for further info.
   * @param conditionCoordinateSystem See comments for class-level field ConditionCoordinateSystem for further info.
   */
  public IfcRelConnectsStructuralMember(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcStructuralMember relatingStructuralMember, IfcStructuralConnection relatedStructuralConnection, IfcBoundaryCondition appliedCondition, IfcStructuralConnectionCondition additionalConditions, IfcLengthMeasure supportedLength, IfcAxis2Placement3D conditionCoordinateSystem) {
    GlobalId = globalId;
    OwnerHistory = ownerHistory;
    Name = name;
    Description = description;
    RelatingStructuralMember = relatingStructuralMember;
    RelatedStructuralConnection = relatedStructuralConnection;
    AppliedCondition = appliedCondition;
    AdditionalConditions = additionalConditions;
    SupportedLength = supportedLength;
    ConditionCoordinateSystem = conditionCoordinateSystem;
    // Fields are assigned first so that addInverseReferences sees the final member and connection.
    addInverseReferences();
  }

  /**
   * Sets multiple direct attribute references in one rush.
   * @param globalId the inherited GlobalId attribute.
   * @param ownerHistory the inherited OwnerHistory attribute.
   * @param name the inherited Name attribute.
   * @param description the inherited Description attribute.
   * @param relatingStructuralMember See comments for class-level field RelatingStructuralMember for further info.
   * @param relatedStructuralConnection See comments for class-level field RelatedStructuralConnection for further info.
   * @param appliedCondition See comments for class-level field AppliedCondition for further info.
   * @param additionalConditions See comments for class-level field AdditionalConditions for further info.
   * @param supportedLength See comments for class-level field SupportedLength for further info.
   * @param conditionCoordinateSystem See comments for class-level field ConditionCoordinateSystem for further info.
   */
  public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcStructuralMember relatingStructuralMember, IfcStructuralConnection relatedStructuralConnection, IfcBoundaryCondition appliedCondition, IfcStructuralConnectionCondition additionalConditions, IfcLengthMeasure supportedLength, IfcAxis2Placement3D conditionCoordinateSystem) {
    // Unlike the single-attribute setters, this method fires no change event.
    GlobalId = globalId;
    OwnerHistory = ownerHistory;
    Name = name;
    Description = description;
    RelatingStructuralMember = relatingStructuralMember;
    RelatedStructuralConnection = relatedStructuralConnection;
    AppliedCondition = appliedCondition;
    AdditionalConditions = additionalConditions;
    SupportedLength = supportedLength;
    ConditionCoordinateSystem = conditionCoordinateSystem;
    addInverseReferences();
  }

  /**
   * Sets the parameters.
   * @param p the parameter list
   */
  @Override
  void initialize(ArrayList<CloneableObject> p) {
    // Indices 0 to 9 follow the STEP parameter order of attributeNames and getNonInverseAttributeClasses. The
    // list needs at least ten entries, or get throws IndexOutOfBoundsException. An entry of the
    // wrong type throws ClassCastException, and a null entry leaves that attribute unset.
    GlobalId = (IfcGloballyUniqueId) p.get(0);
    OwnerHistory = (IfcOwnerHistory) p.get(1);
    Name = (IfcLabel) p.get(2);
    Description = (IfcText) p.get(3);
    RelatingStructuralMember = (IfcStructuralMember) p.get(4);
    RelatedStructuralConnection = (IfcStructuralConnection) p.get(5);
    AppliedCondition = (IfcBoundaryCondition) p.get(6);
    AdditionalConditions = (IfcStructuralConnectionCondition) p.get(7);
    SupportedLength = (IfcLengthMeasure) p.get(8);
    ConditionCoordinateSystem = (IfcAxis2Placement3D) p.get(9);
    // Runs after all ten fields are assigned, because it reads RelatingStructuralMember and
    // RelatedStructuralConnection.
    addInverseReferences();
  }

  /** Resets the object and removes all change listeners. */
  @Override void destruct() {
    // Listeners are cleared after the inherited reset so the object starts over with none
    // registered.
    if(RelatingStructuralMember != null && RelatingStructuralMember.ConnectedBy_Inverse != null) RelatingStructuralMember.ConnectedBy_Inverse.remove(this);
    if(RelatedStructuralConnection != null && RelatedStructuralConnection.ConnectsStructuralMembers_Inverse != null) RelatedStructuralConnection.ConnectsStructuralMembers_Inverse.remove(this);
    super.destruct();
    listeners = null;
  }

  /** Creates all available inverse attribute references for this object. */
  private void addInverseReferences() {
    // Only the two mandatory references keep an inverse set. AppliedCondition,
    // AdditionalConditions, SupportedLength and ConditionCoordinateSystem are not back-linked.
    // Each set is created on first use.
    if(RelatingStructuralMember != null) {
      if(RelatingStructuralMember.ConnectedBy_Inverse == null) RelatingStructuralMember.ConnectedBy_Inverse = new SET();
      RelatingStructuralMember.ConnectedBy_Inverse.add(this);
    }
    if(RelatedStructuralConnection != null) {
      if(RelatedStructuralConnection.ConnectsStructuralMembers_Inverse == null) RelatedStructuralConnection.ConnectsStructuralMembers_Inverse = new SET();
      RelatedStructuralConnection.ConnectsStructuralMembers_Inverse.add(this);
    }
  }

  /**
   * Returns the type names of the direct object attributes.
   * @return the string array with the type names of the direct attributes.
   */
  @Override
  String[] getNonInverseAttributeTypes() {
    return attributeNames;
  }

  /**
   * Returns the types of the direct object attributes, so that the correct parameter types are ensured.
   * @return the array with the types of the direct attributes.
   */
  @Override
  Class[] getNonInverseAttributeClasses() {
    // A new array is built on each call, so callers may modify it. Its order must match
    // attributeNames.
    return new Class[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcStructuralMember.class, IfcStructuralConnection.class, IfcBoundaryCondition.class, IfcStructuralConnectionCondition.class, IfcLengthMeasure.class, IfcAxis2Placement3D.class };
  }

  /**
   * Returns a list with the names of redefined derived attributes.
   * @return an empty HashSet, as this class redefines no derived attributes (never null).
   */
  @Override
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    // A fresh empty set is returned on each call, so callers may add to it without affecting later
    // calls.
    HashSet<String> attList = null;
    return (attList = new HashSet());
  }

  /**
   * Returns this object as a step line string for the STEP file.
   * @return the line to be written into the STEP file
   */
  @Override
  public String getStepLine() {
    String readLine;
    // For line number 42 the result has the form "#42=
    // IFCRELCONNECTSSTRUCTURALMEMBER(a,b,...,j);", with ten comma-separated slots.
    readLine = ("#" + stepLineNumber + "= ");
    readLine += "IFCRELCONNECTSSTRUCTURALMEMBER(";
    // The set is rebuilt on each check. Because this class returns it empty, the "*" branch is not
    // taken and each slot holds either the value or "$".
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) readLine += "*,";
    else if (GlobalId != null) readLine += ((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
    else readLine += "$,";
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) readLine += "*,";
    else if (OwnerHistory != null) readLine += ((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
    else readLine += "$,";
    if (getRedefinedDerivedAttributeTypes().contains("Name")) readLine += "*,";
    else if (Name != null) readLine += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
    else readLine += "$,";
    if (getRedefinedDerivedAttributeTypes().contains("Description")) readLine += "*,";
    else if (Description != null) readLine += ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",";
    else readLine += "$,";
    if (getRedefinedDerivedAttributeTypes().contains("RelatingStructuralMember")) readLine += "*,";
    else if (RelatingStructuralMember != null) readLine += ((RootInterface) RelatingStructuralMember).getStepParameter(IfcStructuralMember.class.isInterface()) + ",";
    else readLine += "$,";
    if (getRedefinedDerivedAttributeTypes().contains("RelatedStructuralConnection")) readLine += "*,";
    else if (RelatedStructuralConnection != null) readLine += ((RootInterface) RelatedStructuralConnection).getStepParameter(IfcStructuralConnection.class.isInterface()) + ",";
    else readLine += "$,";
    if (getRedefinedDerivedAttributeTypes().contains("AppliedCondition")) readLine += "*,";
    else if (AppliedCondition != null) readLine += ((RootInterface) AppliedCondition).getStepParameter(IfcBoundaryCondition.class.isInterface()) + ",";
    else readLine += "$,";
    if (getRedefinedDerivedAttributeTypes().contains("AdditionalConditions")) readLine += "*,";
    else if (AdditionalConditions != null) readLine += ((RootInterface) AdditionalConditions).getStepParameter(IfcStructuralConnectionCondition.class.isInterface()) + ",";
    else readLine += "$,";
    if (getRedefinedDerivedAttributeTypes().contains("SupportedLength")) readLine += "*,";
    else if (SupportedLength != null) readLine += ((RootInterface) SupportedLength).getStepParameter(IfcLengthMeasure.class.isInterface()) + ",";
    else readLine += "$,";
    // The last slot closes the parameter list with ");" instead of a trailing comma.
    if (getRedefinedDerivedAttributeTypes().contains("ConditionCoordinateSystem")) readLine += "*);";
    else if (ConditionCoordinateSystem != null) readLine += ((RootInterface) ConditionCoordinateSystem).getStepParameter(IfcAxis2Placement3D.class.isInterface()) + ");";
    else readLine += "$);";
    return readLine;
  }

  /**
   * Returns the step parameter string which refers to this object.
   * @param isInterface not used by this class.
   * @return the step parameter string, e.g. "#100".
   */
  public String getStepParameter(boolean isInterface) {
    // A reference to this object is just its line number, e.g. line 100 gives "#100".
    return ("#" + stepLineNumber);
  }

  /** Returns the STEP line number of this object. */
  public int getStepLineNumber() {
    return stepLineNumber;
  }

  /** Sets the STEP line number of this object. */
  void setStepLineNumber(int lineNumber) {
    stepLineNumber = lineNumber;
  }

  /**
   * Sets the attribute value for the <b>RelatingStructuralMember</b> field.<br><br><br><br>
   * For further details take a look into the comment at the class-level field <code>RelatingStructuralMember</code>.
   */
  public void setRelatingStructuralMember(IfcStructuralMember value) {
    // Unlink this relation from the previous member's ConnectedBy_Inverse before replacing it, so
    // the old member no longer lists a relation that points elsewhere. A null value therefore
    // clears the link on both sides.
    if(RelatingStructuralMember != null && RelatingStructuralMember.ConnectedBy_Inverse != null) RelatingStructuralMember.ConnectedBy_Inverse.remove(this);
    RelatingStructuralMember = value;
    if(RelatingStructuralMember != null) {
      // Inverse sets are created lazily, so a member that has never been connected may still hold
      // null here.
      if(RelatingStructuralMember.ConnectedBy_Inverse == null) RelatingStructuralMember.ConnectedBy_Inverse = new SET();
      RelatingStructuralMember.ConnectedBy_Inverse.add(this);
    }
    // The event fires only after both sides of the link are updated, so listeners see a consistent
    // pair.
    fireChangeEvent();
  }

  /**
   * Returns the attribute value for the <b>RelatingStructuralMember</b> field.<br><br><br><br>
   * For further details take a look into the comment at the class-level field <code>RelatingStructuralMember</code>.
   */
  public IfcStructuralMember getRelatingStructuralMember() { return RelatingStructuralMember; }

  /**
   * Sets the attribute value for the <b>RelatedStructuralConnection</b> field.<br><br><br><br>
   * For further details take a look into the comment at the class-level field <code>RelatedStructuralConnection</code>.
   */
  public void setRelatedStructuralConnection(IfcStructuralConnection value) {
    // Same unlink, replace, relink order as setRelatingStructuralMember, applied to the
    // connection's ConnectsStructuralMembers_Inverse set.
    if(RelatedStructuralConnection != null && RelatedStructuralConnection.ConnectsStructuralMembers_Inverse != null) RelatedStructuralConnection.ConnectsStructuralMembers_Inverse.remove(this);
    RelatedStructuralConnection = value;
    if(RelatedStructuralConnection != null) {
      if(RelatedStructuralConnection.ConnectsStructuralMembers_Inverse == null) RelatedStructuralConnection.ConnectsStructuralMembers_Inverse = new SET();
      RelatedStructuralConnection.ConnectsStructuralMembers_Inverse.add(this);
    }
    fireChangeEvent();
  }

  /**
   * Returns the attribute value for the <b>RelatedStructuralConnection</b> field.<br><br><br><br>
   * For further details take a look into the comment at the class-level field <code>RelatedStructuralConnection</code>.
   */
  public IfcStructuralConnection getRelatedStructuralConnection() { return RelatedStructuralConnection; }

  /**
   * Sets the attribute value for the <b>AppliedCondition</b> field.<br><br><br><br>
   * For further details take a look into the comment at the class-level field <code>AppliedCondition</code>.
   */
  public void setAppliedCondition(IfcBoundaryCondition value) {
    // Optional attributes carry no inverse bookkeeping, so only the field and the event are
    // involved.
    AppliedCondition = value;
    fireChangeEvent();
  }

  /**
   * Returns the attribute value for the <b>AppliedCondition</b> field.<br><br><br><br>
   * For further details take a look into the comment at the class-level field <code>AppliedCondition</code>.
   */
  public IfcBoundaryCondition getAppliedCondition() { return AppliedCondition; }

  /**
   * Sets the attribute value for the <b>AdditionalConditions</b> field.<br><br><br><br>
   * For further details take a look into the comment at the class-level field <code>AdditionalConditions</code>.
   */
  public void setAdditionalConditions(IfcStructuralConnectionCondition value) {
    AdditionalConditions = value;
    fireChangeEvent();
  }

  /**
   * Returns the attribute value for the <b>AdditionalConditions</b> field.<br><br><br><br>
   * For further details take a look into the comment at the class-level field <code>AdditionalConditions</code>.
   */
  public IfcStructuralConnectionCondition getAdditionalConditions() { return AdditionalConditions; }

  /**
   * Sets the attribute value for the <b>SupportedLength</b> field.<br><br><br><br>
   * For further details take a look into the comment at the class-level field <code>SupportedLength</code>.
   */
  public void setSupportedLength(IfcLengthMeasure value) {
    SupportedLength = value;
    fireChangeEvent();
  }

  /**
   * Returns the attribute value for the <b>SupportedLength</b> field.<br><br><br><br>
   * For further details take a look into the comment at the class-level field <code>SupportedLength</code>.
   */
  public IfcLengthMeasure getSupportedLength() { return SupportedLength; }

  /**
   * Sets the attribute value for the <b>ConditionCoordinateSystem</b> field.<br><br><br><br>
   * For further details take a look into the comment at the class-level field <code>ConditionCoordinateSystem</code>.
   */
  public void setConditionCoordinateSystem(IfcAxis2Placement3D value) {
    ConditionCoordinateSystem = value;
    fireChangeEvent();
  }

  /**
   * Returns the attribute value for the <b>ConditionCoordinateSystem</b> field.<br><br><br><br>
   * For further details take a look into the comment at the class-level field <code>ConditionCoordinateSystem</code>.
   */
  public IfcAxis2Placement3D getConditionCoordinateSystem() { return ConditionCoordinateSystem; }

  /** Returns the attribute report object for this object. */
  @Override
  AttributeCheckReport checkDemandedAttributes()  {
    // Only GlobalId and the two mandatory references are reported as demanded. The optional
    // attributes and OwnerHistory are not checked here.
    AttributeCheckReport report = new AttributeCheckReport();
    report.addDemandedAttribute("GlobalId",GlobalId != null);
    report.addDemandedAttribute("RelatingStructuralMember",RelatingStructuralMember != null);
    report.addDemandedAttribute("RelatedStructuralConnection",RelatedStructuralConnection != null);
    return report;
  }

  //======================================================================================================================================================================
  //                                                                    IMPLEMENTED INTERFACE METHODS
  //======================================================================================================================================================================

  /** Sets the attribute values of the collection class. */
  @Override
  void setStepParameter(ArrayList<CloneableObject> values) {
    // Stores the given list itself; later changes made by the caller to that list are visible
    // through getStepParameter.
    attributeValues = values;
  }

  /** Returns the attribute values of this object. */
  @Override
  ArrayList<CloneableObject> getStepParameter() {
    return attributeValues;
  }
  
  /** Adds a change listener to this object. */
  @Override
  public void addObjectChangeListener(ObjectChangeListener listener) {
    // The set is created only when the first listener arrives, with capacity 1 and load factor 1,
    // so objects without listeners carry no set.
    if(listeners == null) listeners = new HashSet(1, 1f);
    listeners.add(listener);
  }

  /** Removes a change listener from this object. */
  @Override
  public void removeObjectChangeListener(ObjectChangeListener listener) {
    // Dropping the set once it is empty lets fireChangeEvent return at its first check.
    if(listeners == null) return; else listeners.remove(listener);
    if(listeners.size() == 0) listeners = null;
  }

  /** Removes all object change listeners from this object. */
  @Override
  public void removeAllObjectChangeListeners() {
    listeners = null;
  }

  /** Notifies all registered change listeners that this object has changed. */
  @Override
  protected void fireChangeEvent() {
    // Listeners must not add or remove listeners on this object while being notified, since that
    // would change the HashSet during iteration and raise ConcurrentModificationException.
    if(listeners == null) return;
    Iterator<ObjectChangeListener> it = listeners.iterator();
    while(it.hasNext()) it.next().ifcModelObjectChange(this);
  }

  //======================================================================================================================================================================
  //                                                                          IMPLEMENTED INTERFACES
  //======================================================================================================================================================================

  /** Creates a deep data-cloned copy of the object. */
  @Override
  public Object clone() {
    // Setters are used so the cloned member and connection get their inverse sets filled. The
    // original member and connection are not linked to the copy. The copy starts with step line
    // number 0, no listeners and no attribute values, so these setters fire no events.
    IfcRelConnectsStructuralMember obj = new IfcRelConnectsStructuralMember();
    if(GlobalId != null) obj.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
    if(OwnerHistory != null) obj.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
    if(Name != null) obj.setName((IfcLabel) Name.clone());
    if(Description != null) obj.setDescription((IfcText) Description.clone());
    // The copy refers to a cloned member, not the original one.
    if(RelatingStructuralMember != null) obj.setRelatingStructuralMember((IfcStructuralMember) RelatingStructuralMember.clone());
    if(RelatedStructuralConnection != null) obj.setRelatedStructuralConnection((IfcStructuralConnection) RelatedStructuralConnection.clone());
    if(AppliedCondition != null) obj.setAppliedCondition((IfcBoundaryCondition) AppliedCondition.clone());
    if(AdditionalConditions != null) obj.setAdditionalConditions((IfcStructuralConnectionCondition) AdditionalConditions.clone());
    if(SupportedLength != null) obj.setSupportedLength((IfcLengthMeasure) SupportedLength.clone());
    if(ConditionCoordinateSystem != null) obj.setConditionCoordinateSystem((IfcAxis2Placement3D) ConditionCoordinateSystem.clone());
    return obj;
  }

  /** Creates a shallow copy of the object that shares the attribute values. */
  @Override
  public Object shallowCopy() {
    // Because setters are used, the shared member and connection end up listing both this relation
    // and the copy in their inverse sets.
    IfcRelConnectsStructuralMember obj = new IfcRelConnectsStructuralMember();
    if(GlobalId != null) obj.setGlobalId(GlobalId);
    if(OwnerHistory != null) obj.setOwnerHistory(OwnerHistory);
    if(Name != null) obj.setName(Name);
    if(Description != null) obj.setDescription(Description);
    if(RelatingStructuralMember != null) obj.setRelatingStructuralMember(RelatingStructuralMember);
    if(RelatedStructuralConnection != null) obj.setRelatedStructuralConnection(RelatedStructuralConnection);
    if(AppliedCondition != null) obj.setAppliedCondition(AppliedCondition);
    if(AdditionalConditions != null) obj.setAdditionalConditions(AdditionalConditions);
    if(SupportedLength != null) obj.setSupportedLength(SupportedLength);
    if(ConditionCoordinateSystem != null) obj.setConditionCoordinateSystem(ConditionCoordinateSystem);
    return obj;
  }

  /** Overrides the toString method in order to provide a convenient string representation. */
  @Override
  public String toString() {
    // Uses the runtime class, so for line 42 it gives "#42 IfcRelConnectsStructuralMember", and a
    // subclass shows its own simple name.
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }

  /** Returns the class name of this object in IFC notation. */
  public String getClassName() {
    // This is a fixed string, unlike toString, which follows the runtime class.
    return("IfcRelConnectsStructuralMember");
  }
}
