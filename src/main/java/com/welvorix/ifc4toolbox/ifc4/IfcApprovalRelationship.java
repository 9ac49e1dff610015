package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Every instance keeps the inverse sets on IfcApproval in step: RelatingApproval.Relates_Inverse
 * and each related approval's IsRelatedWith_Inverse contain this object while it references them.
 */
public class IfcApprovalRelationship extends IfcResourceLevelRelationship implements ClassInterface {
  private final static String[] attributeTypeNames = {
    "IfcLabel", "IfcText", "IfcApproval", "SET<IfcApproval>"
  }; 

  /** Definition from IFC4:
    * 
    * The IfcApprovalRelationship assigns a number of approvals - given in RelatedApprovals , to an object of type IfcApproval - given in RelatingApproval . This relationship allows an approval to be the parent of several child approvals.
  */
  public IfcApprovalRelationship(
    IfcLabel Name,
    IfcText Description,
    IfcApproval RelatingApproval,
    SET<IfcApproval> RelatedApprovals )
  {
    this.Name = Name; // Name of the relationship.
    this.Description = Description; // Description of the relationship.
    this.RelatingApproval = RelatingApproval; // RelatingApproval reference to the parent approval.
    this.RelatedApprovals = RelatedApprovals; // RelatedApprovals reference to one or more related approvals.
    // Inverses are registered at construction time; the default constructor leaves both references
    // null and registers nothing.
    updateInverses();
  }

  /** Default constructor */
  public IfcApprovalRelationship() {}

  protected IfcApproval RelatingApproval; // IfcApproval
  protected SET<IfcApproval> RelatedApprovals; // SET [1:?] OF IfcApproval

  /** Sets the parameters in this object. The given values are the values from the parameter list of
    * the corresponding entity in the IFC4 STEP file. See also the documentation of this class.
  */
    public void setParameters(
      IfcLabel Name,
      IfcText Description,
      IfcApproval RelatingApproval,
      SET<IfcApproval> RelatedApprovals )
  {
    this.Name = Name; // Name of the relationship.
    this.Description = Description; // Description of the relationship.
    this.RelatingApproval = RelatingApproval; // RelatingApproval reference to the parent approval.
    this.RelatedApprovals = RelatedApprovals; // RelatedApprovals reference to one or more related approvals.
    // This only adds this object to the inverse sets of the new values. Approvals held before the
    // call keep pointing here; use the setters when replacing existing values, since they unlink
    // the old ones.
    updateInverses();
  }

  final void initialize(ArrayList<CloneableObject> attributes) {
    Name = (IfcLabel) attributes.get(0);
    Description = (IfcText) attributes.get(1);
    RelatingApproval = (IfcApproval) attributes.get(2);
    // The raw cast is unchecked. A wrong element type or a null element surfaces in updateInverses
    // below, as a ClassCastException or a NullPointerException.
    RelatedApprovals = (SET) attributes.get(3);
    updateInverses();
  }

  /** Remove all cached data from the memory. This method does not affect the STEP data.
  */
  final void destruct() {
    // The inherited caches are cleared first, then this class's own listeners.
    super.destruct();
    listeners = null;
  }

  /** Update the externally stored inverse relations according to the own set attributes.
  */
  private void updateInverses() {
    if(RelatingApproval != null) {
      // The inverse set is created lazily on first use, so an approval that no relationship has
      // referenced keeps a null set.
      if(RelatingApproval.Relates_Inverse == null) RelatingApproval.Relates_Inverse = new SET<IfcApprovalRelationship>(); 
      RelatingApproval.Relates_Inverse.add(this);
    }
    if(RelatedApprovals != null) {
      for(IfcApproval item : RelatedApprovals) {
        if(item.IsRelatedWith_Inverse == null) item.IsRelatedWith_Inverse = new SET<IfcApprovalRelationship>(); 
        item.IsRelatedWith_Inverse.add(this);
      }
    }
  }

  final String[] getNonInverseAttributeTypes() {
    return attributeTypeNames;
  }

  final Class<?>[] getNonInverseAttributeClasses() {
    return new Class[] {
      IfcLabel.class,
      IfcText.class,
      IfcApproval.class,
      SET.class
    };
  }

  /**
    * The attribute types which have a redefinition of a direct or derived attribute in this class.
    *
    * @return The HashSet of type name Strings.
    */
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    return new HashSet<String>();
  }

  /** Returns the full STEP line of this object
    * 
    * @return The full STEP line.
  */
  public String getStepLine() {
    String stepLine = "#" + stepLineNumber + "= ";
    stepLine = stepLine.concat("IFCAPPROVALRELATIONSHIP(");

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

    if(getRedefinedDerivedAttributeTypes().contains("RelatingApproval")) {
      stepLine = stepLine.concat("*,");
    } else if(RelatingApproval != null) {
      stepLine = stepLine.concat(((RootInterface)RelatingApproval).getStepParameter(IfcApproval.class.isInterface()) + ",");
    } else {
      stepLine = stepLine.concat("$,");
    }

    if(getRedefinedDerivedAttributeTypes().contains("RelatedApprovals")) {
      stepLine = stepLine.concat("*);");
    } else if(RelatedApprovals != null) {
      stepLine = stepLine.concat(((RootInterface)RelatedApprovals).getStepParameter(IfcApproval.class.isInterface()) + ");");
    } else {
      stepLine = stepLine.concat("$);");
    }
    return stepLine;
    }

    public String getStepParameter(boolean upperLevel) {
      return "#" + stepLineNumber;
    }

    final AttributeCheckReport checkDemandedAttributes() {
        AttributeCheckReport result = new AttributeCheckReport();

        // Only null counts as missing here; an empty but non-null set passes this check.
        result.addDemandedAttribute("RelatingApproval", RelatingApproval != null);

        result.addDemandedAttribute("RelatedApprovals", RelatedApprovals != null);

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

  private HashSet<ObjectChangeListener>	listeners = null;

  // *********************  Getter and Setter for entity attributes  ********************* \\
  // (Only for attributes which are declared within this class, not for inherited ones!) \\
  // **************************************************************************************** \\

  /** Sets the value for "RelatingApproval".
    * 
    * @param RelatingApproval reference to the parent approval.
  */
  public void setRelatingApproval(IfcApproval RelatingApproval) {
    // Order matters: this relationship is taken out of the old approval's Relates_Inverse before
    // the field changes, then added to the new one. Passing the current approval again removes and
    // re-adds it, so it stays registered. Passing null only unlinks.
    final IfcApproval old = this.RelatingApproval;
    final IfcApprovalRelationship corresponding = this;
    if(old != null && old.Relates_Inverse != null) old.Relates_Inverse.remove(corresponding);
    this.RelatingApproval = RelatingApproval;
    if(this.RelatingApproval != null) {
      if(this.RelatingApproval.Relates_Inverse == null) this.RelatingApproval.Relates_Inverse = new SET<IfcApprovalRelationship>();
      this.RelatingApproval.Relates_Inverse.add(corresponding);
    }
    fireChangeEvent();
  }

  /** Gets the value of "RelatingApproval".
    * 
    * @return reference to the parent approval.
  */
  public IfcApproval getRelatingApproval() {
    return this.RelatingApproval;
  }

  /** Sets the SET referenced by "RelatedApprovals".
    * 
    * @param RelatedApprovals SET of the related approvals.
  */
  public void setRelatedApprovals(SET<IfcApproval> RelatedApprovals) {
    // The old set's inverses go first, while this.RelatedApprovals still points at it. The given
    // set is stored as is, not copied, so later changes made directly through the caller's
    // reference skip the inverse bookkeeping.
    removeInverses(this.RelatedApprovals);
    this.RelatedApprovals = RelatedApprovals;
    addInverses(this.RelatedApprovals);
    fireChangeEvent();
  }

  /** Gets the SET referenced by "RelatedApprovals".
    * 
    * @return SET of the related approvals (<i>copy of the reference</i>).
  */
  public SET<IfcApproval> getRelatedApprovals() {
    // A copy is returned, so changes to it affect neither this relationship nor any inverse set;
    // use the add and remove methods instead.
    if(RelatedApprovals != null) return new SET<IfcApproval>(RelatedApprovals);
    return null;
  }

  /** Adds an element to the SET referenced by "RelatedApprovals". It will
    * be created if it is currently null.
    * 
    * @param element Element of type IfcApproval which is to be added to the SET of this object.
  */
  public void addRelatedApprovals(IfcApproval element) {
    if(RelatedApprovals == null) RelatedApprovals = new SET<IfcApproval>();
    RelatedApprovals.add(element);
    addInverse(element);
    fireChangeEvent();
  }

  /** Adds all elements to the SET referenced by "RelatedApprovals". It will
    * be created if it is currently null.
    * 
    * @param elements Collection of IfcApproval which is to be added to the SET of this object.
  */
  public void addAllRelatedApprovals(Collection<IfcApproval> elements) {
    if(RelatedApprovals == null) RelatedApprovals = new SET<IfcApproval>();
    RelatedApprovals.addAll(elements);
    addInverses(elements);
    fireChangeEvent();
  }

  /** Removes all elements from the SET referenced by "RelatedApprovals".
  */
  public void clearRelatedApprovals() {
    if(RelatedApprovals == null) return;
    // Inverses are removed before the set is cleared because removeInverses walks this same set;
    // clearing first would leave every approval still listing this relationship in
    // IsRelatedWith_Inverse. Afterwards the set is empty but not null, so getStepLine writes the
    // empty set rather than "$".
    removeInverses(RelatedApprovals);
    RelatedApprovals.clear();
    fireChangeEvent();
  }

  /** Removes an element from the SET referenced by "RelatedApprovals".
    * 
    * @param element Element of type IfcApproval which is to be removed from the SET of this object.
    * @see java.util.Set#remove(Object)
  */
  public void removeRelatedApprovals(IfcApproval element) {
    if(RelatedApprovals == null) return;
    RelatedApprovals.remove(element);
    // The inverse is removed even when the element was not in the set.
    removeInverse(element);
    fireChangeEvent();
  }

  /** Removes all elements from the referenced SET which are also in the
    * given Collection.
    * 
    * @param elements Collection of IfcApproval which are to be removed from the SET of this object.
    * @see java.util.Set#removeAll(Collection)
  */
  public void removeAllRelatedApprovals(Collection<IfcApproval> elements) {
    if(RelatedApprovals == null) return;
    RelatedApprovals.removeAll(elements);
    removeInverses(elements);
    fireChangeEvent();
  }

  /** Adds the inverse of another object, if the other object is not null.
  */
    private void addInverse(IfcApproval element) {
      // Null elements are skipped, so a null in a collection passed to the add methods is stored
      // without an inverse.
      if(element == null) return;
      if(element.IsRelatedWith_Inverse == null) element.IsRelatedWith_Inverse = new SET<IfcApprovalRelationship>();
      element.IsRelatedWith_Inverse.add(this);
    }

  /** Adds the inverse of the other objects of the given Collection, if the other objects are not null.
  */
    private void addInverses(Collection<IfcApproval> elements) {
      if(elements == null) return;
      for(IfcApproval element : elements) {
        addInverse(element);
      }
    }

  /** Removes the inverse of another object, if the other object is not null.
  */
    private void removeInverse(IfcApproval element) {
      if(element == null) return;
      if(element.IsRelatedWith_Inverse == null) return;
      element.IsRelatedWith_Inverse.remove(this);
    }

  /** Removes the inverse of the other objects of the given Collection, if the other objects are not null.
  */
    private void removeInverses(Collection<IfcApproval> elements) {
      if(elements == null) return;
      for(IfcApproval element : elements) {
        removeInverse(element);
      }
    }

  // ********************************  Event mechanism  ********************************* \\

  /** Adds an observer of the type ObjectChangeListener to this object. It will be notified when this object will be changed.
  **/
  public void addObjectChangeListener(ObjectChangeListener listener) {
    if(listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1f);
    listeners.add(listener);
  }

  /** Removes the specified listener.
  */
  public void removeObjectChangeListener(ObjectChangeListener listener) {
    if(listeners == null) return;

    listeners.remove(listener);
    if(listeners.size() == 0) listeners = null;
  }

  public void removeAllObjectChangeListeners() {
    listeners = null;
  }

  /** Fires to all observer a notification that this object has changed.
  **/
  protected void fireChangeEvent() {
    if(listeners == null) return;

    for(ObjectChangeListener listener : listeners) {
      listener.ifcModelObjectChange(this);
    }
  }

  /**
    * Creates and returns a deep copy of this object.
    *
    * @return A deep copy of this instance.
    *
    * @see java.lang.Cloneable
    */
  public Object clone() {
    IfcApprovalRelationship clone = new IfcApprovalRelationship();
    if(Name != null) clone.setName((IfcLabel) Name.clone());
    if(Description != null) clone.setDescription((IfcText) Description.clone());
    if(RelatingApproval != null) clone.setRelatingApproval((IfcApproval) RelatingApproval.clone());
    // The new relationship starts without listeners, so the setters' change events go nowhere.
    // They do register the clone in the inverse sets of whatever approvals the cloned values hold.
    if(RelatedApprovals != null) clone.setRelatedApprovals((SET<IfcApproval>) RelatedApprovals.clone());
    return clone;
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
    IfcApprovalRelationship clone = new IfcApprovalRelationship();
    if(Name != null) clone.setName(Name);
    if(Description != null) clone.setDescription(Description);
    // The copy registers itself in the inverse sets of the shared approvals, so afterwards each
    // approval lists both relationships. The RelatedApprovals SET object is shared too, so adding
    // through one relationship's add methods changes the other's set without registering the other
    // as an inverse.
    if(RelatingApproval != null) clone.setRelatingApproval(RelatingApproval);
    if(RelatedApprovals != null) clone.setRelatedApprovals(RelatedApprovals);
    return clone;
  }

  public String toString() {
    return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
  }

  /**
    * Gets the name of this entity / class.
    *
    * @return The entity name.
    */
  public String getClassName() {
    return "IfcApprovalRelationship";
  }
}
