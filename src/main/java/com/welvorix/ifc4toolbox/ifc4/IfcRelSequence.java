/*
 * Represents a sequence relationship in which one process precedes another, with an optional time
 * lag and sequence type, and keeps the inverse sets on both linked processes in step with its two
 * process fields. The full constructor, setParameters and initialize each assign all nine
 * attributes and then call linkInverses, which adds this object to the processes' inverse sets.
 * The two process setters unlink from the old process before linking to the new one, and destruct
 * unlinks from both. getStepLine writes the attributes in a fixed order as one STEP instance line,
 * and each setter notifies registered listeners through fireChangeEvent.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcRelSequence extends IfcRelConnects
    implements
    ClassInterface {
  /**
   * The order must match getNonInverseAttributeClasses, initialize and the field order in getStepLine,
   * since all four index attributes 0 to 8.
   */
  private static final String[] ATTRIBUTE_NAMES = {
      "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel",
      "IfcText", "IfcProcess", "IfcProcess", "IfcLagTime",
      "IfcSequenceEnum", "IfcLabel" };
  // Inverse attributes kept on IfcProcess: IsPredecessorTo, IsSuccessorFrom
  private ArrayList<CloneableObject> attributeList = null;
  /**
   * Created on the first addObjectChangeListener and reset to null when the last listener is
   * removed, so null means nobody is listening.
   */
  private HashSet<ObjectChangeListener> listeners = null;

  // IfcRelSequence
  protected int                   stepLineNumber;
  /**
   * Predecessor side of the relationship: this object is registered in that process's
   * IsPredecessorTo_Inverse set.
   */
  protected IfcProcess            RelatingProcess;
  /**
   * Successor side of the relationship: this object is registered in that process's
   * IsSuccessorFrom_Inverse set.
   */
  protected IfcProcess            RelatedProcess;
  protected IfcLagTime            TimeLag;
  protected IfcSequenceEnum       SequenceType;
  protected IfcLabel              UserDefinedSequenceType;

  /**
   * Leaves every attribute null and links no inverses; clone and shallowCopy start from this and
   * then fill fields through the setters so that the links are made.
   */
  public IfcRelSequence() {
    super();
  }

  public IfcRelSequence(
      IfcGloballyUniqueId newGlobalId,
      IfcOwnerHistory newOwnerHistory,
      IfcLabel newName,
      IfcText newDescription,
      IfcProcess newRelatingProcess,
      IfcProcess newRelatedProcess,
      IfcLagTime newTimeLag,
      IfcSequenceEnum newSequenceType,
      IfcLabel newUserDefinedSequenceType) {
    super();
    GlobalId = newGlobalId;
    OwnerHistory = newOwnerHistory;
    Name = newName;
    Description = newDescription;
    RelatingProcess = newRelatingProcess;
    RelatedProcess = newRelatedProcess;
    TimeLag = newTimeLag;
    SequenceType = newSequenceType;
    UserDefinedSequenceType = newUserDefinedSequenceType;
    // Must run after the fields are assigned, because linkInverses reads RelatingProcess and
    // RelatedProcess to find the sets to join.
    linkInverses();
  }

  public void setParameters(
      IfcGloballyUniqueId newGlobalId,
      IfcOwnerHistory newOwnerHistory,
      IfcLabel newName,
      IfcText newDescription,
      IfcProcess newRelatingProcess,
      IfcProcess newRelatedProcess,
      IfcLagTime newTimeLag,
      IfcSequenceEnum newSequenceType,
      IfcLabel newUserDefinedSequenceType) {
    this.GlobalId = newGlobalId;
    OwnerHistory = newOwnerHistory;
    Name = newName;
    Description = newDescription;
    RelatingProcess = newRelatingProcess;
    RelatedProcess = newRelatedProcess;
    TimeLag = newTimeLag;
    SequenceType = newSequenceType;
    UserDefinedSequenceType = newUserDefinedSequenceType;

    linkInverses();
  }

  /**
   * Reads positions 0 to 8 in ATTRIBUTE_NAMES order; a list with fewer than nine entries throws
   * IndexOutOfBoundsException, and an entry of the wrong type at a position throws
   * ClassCastException.
   */
  void initialize(ArrayList<CloneableObject> attList) {
    GlobalId = (IfcGloballyUniqueId) attList.get(0);
    OwnerHistory = (IfcOwnerHistory) attList.get(1);
    Name = (IfcLabel) attList.get(2);
    Description = (IfcText) attList.get(3);
    RelatingProcess = (IfcProcess) attList.get(4);
    RelatedProcess = (IfcProcess) attList.get(5);
    TimeLag = (IfcLagTime) attList.get(6);
    SequenceType = (IfcSequenceEnum) attList.get(7);
    UserDefinedSequenceType = (IfcLabel) attList.get(8);
    linkInverses();
  }

  void destruct() {
    super.destruct();
    // Each process and its inverse set may be null, so both are checked before this object is
    // removed.
    if (RelatingProcess != null && RelatingProcess.IsPredecessorTo_Inverse != null)
      RelatingProcess.IsPredecessorTo_Inverse.remove(this);
    if (RelatedProcess != null && RelatedProcess.IsSuccessorFrom_Inverse != null)
      RelatedProcess.IsSuccessorFrom_Inverse.remove(this);
    // Dropping the listeners means later setter calls on a destructed object notify no one.
    listeners = null;
  }

  // Registers this relationship in the inverse sets of both processes
  private void linkInverses() {
    if (RelatingProcess != null) {
      // The inverse set is created on the first link, so a process with no sequence relationships
      // can keep a null set.
      if (RelatingProcess.IsPredecessorTo_Inverse == null)
        RelatingProcess.IsPredecessorTo_Inverse =
            new SET<IfcRelSequence>();
      RelatingProcess.IsPredecessorTo_Inverse.add(this);
    }
    if (RelatedProcess != null) {
      if (RelatedProcess.IsSuccessorFrom_Inverse == null)
        RelatedProcess.IsSuccessorFrom_Inverse =
            new SET<IfcRelSequence>();
      RelatedProcess.IsSuccessorFrom_Inverse.add(this);
    }
  }

  /**
   * Returns the shared static array itself, so a caller that writes into it changes the names for
   * every instance.
   */
  String[] getNonInverseAttributeTypes() {
    return ATTRIBUTE_NAMES;
  }

  /**
   * Builds a new array on each call, in the same order as ATTRIBUTE_NAMES and initialize.
   */
  Class<?>[] getNonInverseAttributeClasses() {
    return new Class<?>[] { IfcGloballyUniqueId.class,
        IfcOwnerHistory.class, IfcLabel.class,
        IfcText.class, IfcProcess.class, IfcProcess.class,
        IfcLagTime.class, IfcSequenceEnum.class, IfcLabel.class };
  }

  /**
   * The set is always empty here, so none of the branches in getStepLine that write "*" are taken
   * for this class.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    return new HashSet<String>();
  }

  /**
   * Each attribute becomes "*" if listed as redefined-derived, "$" if null, otherwise its own
   * getStepParameter text; with stepLineNumber 12 and every field null the result is "#12=
   * IFCRELSEQUENCE($,$,$,$,$,$,$,$,$);".
   */
  public String getStepLine() {
    String line = "#";
    line += (stepLineNumber + "= ");
    line += "IFCRELSEQUENCE(";

    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
      line += "*,";
    } else if (GlobalId != null) {
      line += GlobalId
          .getStepParameter(IfcGloballyUniqueId.class.isInterface())
          + ",";
    } else {
      line += "$,";
    }
    if (getRedefinedDerivedAttributeTypes()
        .contains("OwnerHistory")) {
      line += "*,";
    } else if (OwnerHistory != null) {
      line += OwnerHistory
          .getStepParameter(
              IfcOwnerHistory.class.isInterface())
          + ",";
    } else {
      line += "$,";
    }

    if (getRedefinedDerivedAttributeTypes().contains("Name")) {
      line += "*,";
    } else if (Name != null) {
      line += Name.getStepParameter(
          IfcLabel.class.isInterface())
          + ",";
    } else {
      line += "$,";
    }

    if (getRedefinedDerivedAttributeTypes()
        .contains("Description")) {
      line += "*,";
    } else if (Description != null) {
      line += Description
          .getStepParameter(IfcText.class.isInterface())
          + ",";
    } else {
      line += "$,";
    }

    if (getRedefinedDerivedAttributeTypes()
        .contains("RelatingProcess")) {
      line += "*,";
    } else if (RelatingProcess != null) {
      line += RelatingProcess.getStepParameter(
          IfcProcess.class.isInterface())
          + ",";
    } else {
      line += "$,";
    }

    if (getRedefinedDerivedAttributeTypes()
        .contains("RelatedProcess")) {
      line += "*,";
    } else if (RelatedProcess != null) {
      line += RelatedProcess
          .getStepParameter(
              IfcProcess.class.isInterface())
          + ",";
    } else {
      line += "$,";
    }

    if (getRedefinedDerivedAttributeTypes()
        .contains("TimeLag")) {
      line += "*,";
    } else if (TimeLag != null) {
      line += TimeLag
          .getStepParameter(IfcLagTime.class.isInterface())
          + ",";
    } else {
      line += "$,";
    }

    if (getRedefinedDerivedAttributeTypes()
        .contains("SequenceType")) {
      line += "*,";
    } else if (SequenceType != null) {
      line += SequenceType
          .getStepParameter(
              IfcSequenceEnum.class.isInterface())
          + ",";
    } else {
      line += "$,";
    }

    // As the last attribute, this one closes the parameter list with ");" instead of adding a
    // comma.
    if (getRedefinedDerivedAttributeTypes()
        .contains("UserDefinedSequenceType")) {
      line += "*);";
    } else if (UserDefinedSequenceType != null) {
      line += UserDefinedSequenceType
          .getStepParameter(
              IfcLabel.class.isInterface())
          + ");";
    } else {
      line += "$);";
    }
    return line;
  }

  /**
   * Other entities refer to this one by its line number, so typedParameter has no effect; line
   * number 12 gives "#12".
   */
  public String getStepParameter(boolean typedParameter) {
    return "#" + stepLineNumber;
  }

  public int getStepLineNumber() {
    return stepLineNumber;
  }

  /**
   * Needs to be assigned before writing, since the default of 0 would produce "#0" in getStepLine
   * and in references to this object.
   */
  void setStepLineNumber(int ln) {
    stepLineNumber = ln;
  }

  /**
   * The old process is unlinked before the field changes, because afterwards there would be no
   * reference left to reach its inverse set; passing null only unlinks.
   */
  public void setRelatingProcess(IfcProcess x) {
    if (RelatingProcess != null) {
      if (RelatingProcess.IsPredecessorTo_Inverse != null)
        RelatingProcess.IsPredecessorTo_Inverse.remove(this);
    }
    RelatingProcess = x;
    if (RelatingProcess != null) {
      if (RelatingProcess.IsPredecessorTo_Inverse == null)
        RelatingProcess.IsPredecessorTo_Inverse =
            new SET<IfcRelSequence>();
      RelatingProcess.IsPredecessorTo_Inverse.add(this);
    }
    // Listeners are called only after the field and both inverse sets agree.
    fireChangeEvent();
  }

  public IfcProcess getRelatingProcess() {
    return RelatingProcess;
  }

  public void setRelatedProcess(IfcProcess x) {
    if (RelatedProcess != null) {
      if (RelatedProcess.IsSuccessorFrom_Inverse != null)
        RelatedProcess.IsSuccessorFrom_Inverse.remove(this);
    }
    RelatedProcess = x;
    if (RelatedProcess != null) {
      if (RelatedProcess.IsSuccessorFrom_Inverse == null)
        RelatedProcess.IsSuccessorFrom_Inverse =
            new SET<IfcRelSequence>();
      RelatedProcess.IsSuccessorFrom_Inverse.add(this);
    }
    fireChangeEvent();
  }

  public IfcProcess getRelatedProcess() {
    return RelatedProcess;
  }

  /**
   * TimeLag, SequenceType and UserDefinedSequenceType have no inverse sets, so their setters only
   * assign and notify.
   */
  public void setTimeLag(IfcLagTime x) {
    TimeLag = x;
    fireChangeEvent();
  }

  public IfcLagTime getTimeLag() {
    return TimeLag;
  }

  public void setSequenceType(IfcSequenceEnum x) {
    SequenceType = x;
    fireChangeEvent();
  }

  public IfcSequenceEnum getSequenceType() {
    return SequenceType;
  }

  public void setUserDefinedSequenceType(IfcLabel x) {
    UserDefinedSequenceType = x;
    fireChangeEvent();
  }

  public IfcLabel getUserDefinedSequenceType() {
    return UserDefinedSequenceType;
  }

  /**
   * Checks demanded attributes and creates report
   */
  AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport report = new AttributeCheckReport();

    // Only GlobalId, RelatingProcess and RelatedProcess are reported as required; each is marked
    // present when it is not null, and the other six attributes are not checked.
    report.addDemandedAttribute("GlobalId", (GlobalId != null));
    report.addDemandedAttribute("RelatingProcess", (RelatingProcess != null));
    report.addDemandedAttribute("RelatedProcess", (RelatedProcess != null));

    return report;
  }

  /**
   * Sets attribute list
   */
  void setStepParameter(ArrayList<CloneableObject> list) {
    // Keeps the caller's list reference as it is; initialize takes its list as an argument and
    // does not read this field.
    attributeList = list;
  }

  /**
   * Get attribute list
   */
  ArrayList<CloneableObject> getStepParameter() {
    return attributeList;
  }

  public void addObjectChangeListener(ObjectChangeListener l) {
    // The set is created with capacity 1 and load factor 1.0.
    if (listeners == null)
      listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
    listeners.add(l);
  }

  public void removeObjectChangeListener(ObjectChangeListener l) {
    if (listeners == null)
      return;
    listeners.remove(l);
    // Going back to null when the set empties lets fireChangeEvent return at once.
    if (listeners.size() == 0)
      listeners = null;
  }

  public void removeAllObjectChangeListeners() {
    listeners = null;
  }

  protected void fireChangeEvent() {
    if (listeners == null)
      return;
    for (ObjectChangeListener l : listeners)
      l.ifcModelObjectChange(this);
  }

  /**
   * Deep copy: every non-null attribute is cloned, including both processes, so the copy is linked
   * into the cloned processes' inverse sets and not the originals'. The step line number and the
   * listeners are not carried over.
   */
  public Object clone() {
    IfcRelSequence cl = new IfcRelSequence();

    if (GlobalId != null)
      cl.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
    if (OwnerHistory != null)
      cl.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
    if (Name != null)
      cl.setName((IfcLabel) Name.clone());

    if (Description != null)
      cl.setDescription((IfcText) Description.clone());
    if (RelatingProcess != null)
      cl.setRelatingProcess((IfcProcess) RelatingProcess.clone());

    if (RelatedProcess != null)
      cl.setRelatedProcess((IfcProcess) RelatedProcess.clone());
    if (TimeLag != null)
      cl.setTimeLag((IfcLagTime) TimeLag.clone());
    if (SequenceType != null)
      cl.setSequenceType(
          (IfcSequenceEnum) SequenceType.clone());
    if (UserDefinedSequenceType != null)
      cl.setUserDefinedSequenceType(
          (IfcLabel) UserDefinedSequenceType.clone());

    return cl;
  }

  /**
   * Shares the attribute objects, so setRelatingProcess and setRelatedProcess add the copy to the
   * same processes' inverse sets, and after this call each process lists both the original and the
   * copy.
   */
  public Object shallowCopy() {
    IfcRelSequence cl = new IfcRelSequence();
    if (GlobalId != null)
      cl.setGlobalId(GlobalId);
    if (OwnerHistory != null)
      cl.setOwnerHistory(OwnerHistory);
    if (Name != null)
      cl.setName(Name);
    if (Description != null)
      cl.setDescription(Description);
    if (RelatingProcess != null)
      cl.setRelatingProcess(RelatingProcess);
    if (RelatedProcess != null)
      cl.setRelatedProcess(RelatedProcess);
    if (TimeLag != null)
      cl.setTimeLag(TimeLag);
    if (SequenceType != null)
      cl.setSequenceType(SequenceType);
    if (UserDefinedSequenceType != null)
      cl.setUserDefinedSequenceType(UserDefinedSequenceType);

    return cl;
  }

  public String toString() {
    return "#" + getStepLineNumber() + " "
        + this.getClass()
            .getSimpleName();
  }

  public String getClassName() {
    // Returns this fixed name even for subclasses, unlike toString.
    return "IfcRelSequence";
  }
}
