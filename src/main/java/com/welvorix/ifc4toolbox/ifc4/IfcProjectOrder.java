/*
 * Holds the nine STEP attributes of an IFCPROJECTORDER entity, six inherited and three declared
 * here, and converts them to and from STEP text. initialize fills the fields by position, guided
 * by the parallel name and class arrays. getStepLine writes the fields back in the same order, and
 * getStepParameter gives the "#n" reference that other lines use to point here. The three setters
 * for this class's own fields update the field and then notify the registered change listeners,
 * while the constructor and setParameters assign fields without sending any event. The listener
 * set is created lazily and kept null while empty, and clone and shallowCopy build fresh instances
 * without the line number or the listeners.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Order for a project, written to STEP as <code>IFCPROJECTORDER</code>.
 */
public class IfcProjectOrder extends IfcControl implements ClassInterface {
  /**
   * Type names of the nine attributes in STEP order. Entry i must match attributes.get(i) in
   * initialize, entry i of getNonInverseAttributeClasses and the i-th slot of getStepLine. Indices 6 to 8
   * are the three fields declared in this class.
   */
  private static final String[] ATTRIBUTE_NAMES = {
    "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcIdentifier", "IfcProjectOrderTypeEnum", "IfcLabel", "IfcText"
  };
  /**
   * setStepParameter stores the list object here as passed, and getStepParameter() returns it.
   * initialize does not consult this field.
   */
  private ArrayList<CloneableObject> attributeList = null;
  /**
   * Null means no listener is registered. The set is created on the first add and dropped again
   * when the last listener is removed.
   */
  private HashSet<ObjectChangeListener> changeListeners = null;
  /**
   * Stays 0 until setStepLineNumber runs. Every STEP-writing method and toString reads it, so 40
   * appears as "#40".
   */
  protected int stepLineNumber;
  /**
   * getStepLine writes this value in its untyped dotted form, so WORKORDER becomes ".WORKORDER.",
   * because IfcProjectOrderTypeEnum is a class, not an interface.
   */
  protected IfcProjectOrderTypeEnum PredefinedType;
  protected IfcLabel Status;
  protected IfcText LongDescription;


  /**
   * Default constructor.
   */
  public IfcProjectOrder() {
  }


  /**
   * Constructor setting all attributes.
   */
  public IfcProjectOrder(IfcGloballyUniqueId globalId,
                         IfcOwnerHistory ownerHistory,
                         IfcLabel name,
                         IfcText description,
                         IfcLabel objectType,
                         IfcIdentifier identification,
                         IfcProjectOrderTypeEnum predefinedType,
                         IfcLabel status,
                         IfcText longDescription) {
    // Assigns every field directly, so no setter and no change event runs. Null arguments are
    // allowed and are later written as $.
    this.GlobalId = globalId;
    this.OwnerHistory = ownerHistory;
    this.Name = name;
    this.Description = description;
    this.ObjectType = objectType;
    this.Identification = identification;
    this.PredefinedType = predefinedType;
    this.Status = status;
    this.LongDescription = longDescription;
  }


  /**
   * Set all attributes.
   */
  public void setParameters(IfcGloballyUniqueId globalId,
                            IfcOwnerHistory ownerHistory,
                            IfcLabel name,
                            IfcText description,
                            IfcLabel objectType,
                            IfcIdentifier identification,
                            IfcProjectOrderTypeEnum predefinedType,
                            IfcLabel status,
                            IfcText longDescription) {
    // Overwrites all nine fields, nulls included, with plain assignments. Unlike
    // setPredefinedType, setStatus and setLongDescription, it sends no change event, so listeners
    // are not told about this bulk update.
    this.GlobalId = globalId;
    this.OwnerHistory = ownerHistory;
    this.Name = name;
    this.Description = description;
    this.ObjectType = objectType;
    this.Identification = identification;
    this.PredefinedType = predefinedType;
    this.Status = status;
    this.LongDescription = longDescription;
  }


  /**
   * Reads positions 0 to 8 in ATTRIBUTE_NAMES order. Position 5 must be an IfcIdentifier and
   * position 6 the enum wrapper, or the cast throws ClassCastException. A list shorter than nine
   * entries throws IndexOutOfBoundsException, and null entries simply leave the field null.
   */
  @Override
  final void initialize(ArrayList<CloneableObject> attributes) {
    this.GlobalId = (IfcGloballyUniqueId)attributes.get(0);
    this.OwnerHistory = (IfcOwnerHistory)attributes.get(1);
    this.Name = (IfcLabel)attributes.get(2);
    this.Description = (IfcText)attributes.get(3);
    this.ObjectType = (IfcLabel)attributes.get(4);
    this.Identification = (IfcIdentifier)attributes.get(5);
    this.PredefinedType = (IfcProjectOrderTypeEnum)attributes.get(6);
    this.Status = (IfcLabel)attributes.get(7);
    this.LongDescription = (IfcText)attributes.get(8);
  }


  /**
   * The superclass tears down first, then the listeners are forgotten. The line number and the
   * stored attribute list are left unchanged.
   */
  @Override
  final void destruct() {
    super.destruct();
    changeListeners = null;
  }


  /**
   * Returns the shared static array itself, so callers must only read it, since all instances see
   * the same array.
   */
  @Override
  final String[] getNonInverseAttributeTypes() {
    return ATTRIBUTE_NAMES;
  }


  /**
   * Builds a new array on each call. Here every position is a concrete class, and position 6 is
   * the enum wrapper class.
   */
  @Override
  final Class<?>[] getNonInverseAttributeClasses() {
    return new Class<?>[] {
      IfcGloballyUniqueId.class,
      IfcOwnerHistory.class,
      IfcLabel.class,
      IfcText.class,
      IfcLabel.class,
      IfcIdentifier.class,
      IfcProjectOrderTypeEnum.class,
      IfcLabel.class,
      IfcText.class
    };
  }


  /**
   * Gets the names of the redefined derived attributes of this entity.
   *
   * @return A HashSet of the names of the redefined derived attributes of this entity.
   */
  @Override
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    // Empty on every call, so the "*" branches in getStepLine do not fire unless a subclass
    // overrides this method.
    return new HashSet<String>();
  }


  /**
   * Emits "*", the attribute's own parameter text, or "$" for each of the nine positions in order,
   * with commas between them and ");" at the end. For example, with line number 40, GlobalId set,
   * PredefinedType WORKORDER and the rest null, the result is "#40= IFCPROJECTORDER(<GlobalId
   * parameter>,$,$,$,$,$,.WORKORDER.,$,$);".
   */
  @Override
  public String getStepLine() {
    String stepLine = "#" + this.stepLineNumber + "= ";
    stepLine = stepLine.concat("IFCPROJECTORDER(");
    if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
      stepLine = stepLine.concat("*,");
    } else if(this.GlobalId != null) {
      stepLine = stepLine.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
    } else {
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
      stepLine = stepLine.concat("*,");
    } else if(this.OwnerHistory != null) {
      stepLine = stepLine.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
    } else {
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("Name")) {
      stepLine = stepLine.concat("*,");
    } else if(this.Name != null) {
      stepLine = stepLine.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else {
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("Description")) {
      stepLine = stepLine.concat("*,");
    } else if(this.Description != null) {
      stepLine = stepLine.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
    } else {
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
      stepLine = stepLine.concat("*,");
    } else if(this.ObjectType != null) {
      stepLine = stepLine.concat(((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else {
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("Identification")) {
      stepLine = stepLine.concat("*,");
    } else if(this.Identification != null) {
      stepLine = stepLine.concat(((RootInterface)this.Identification).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
    } else {
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
      stepLine = stepLine.concat("*,");
    } else if(this.PredefinedType != null) {
      // IfcProjectOrderTypeEnum is a class, so false is passed and the dotted value is written
      // without the IFCPROJECTORDERTYPEENUM(...) wrapper.
      stepLine = stepLine.concat(((RootInterface)this.PredefinedType).getStepParameter(IfcProjectOrderTypeEnum.class.isInterface()) + ",");
    } else {
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("Status")) {
      stepLine = stepLine.concat("*,");
    } else if(this.Status != null) {
      stepLine = stepLine.concat(((RootInterface)this.Status).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else {
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("LongDescription")) {
      // This is the final attribute, so it closes the list with ");" instead of a comma.
      stepLine = stepLine.concat("*);");
    } else if(this.LongDescription != null) {
      stepLine = stepLine.concat(((RootInterface)this.LongDescription).getStepParameter(IfcText.class.isInterface()) + ");");
    } else {
      stepLine = stepLine.concat("$);");
    }
    return stepLine;
  }


  @Override
  public String getStepParameter(boolean typedParameter) {
    return "#" + this.stepLineNumber;
  }


  @Override
  public int getStepLineNumber() {
    return this.stepLineNumber;
  }


  @Override
  final void setStepLineNumber(int stepLineNumber) {
    this.stepLineNumber = stepLineNumber;
  }


  /**
   * Stores the value first and then fires, so listeners already see the new value when notified.
   * Null is accepted, and getStepLine then writes it as $.
   */
  public void setPredefinedType(IfcProjectOrderTypeEnum PredefinedType) {
    this.PredefinedType = PredefinedType;
    fireChangeEvent();
  }


  /**
   * Gets the predefined type of this project order.
   *
   * @return The predefined type of this project order.
   */
  public IfcProjectOrderTypeEnum getPredefinedType() {
    return PredefinedType;
  }


  /**
   * Uses the same store-then-notify order as setPredefinedType.
   */
  public void setStatus(IfcLabel Status) {
    this.Status = Status;
    fireChangeEvent();
  }


  /**
   * Gets the status of this project order.
   *
   * @return The status of this project order.
   */
  public IfcLabel getStatus() {
    return Status;
  }


  /**
   * Also fires after the assignment, and a null value ends the STEP line with "$);".
   */
  public void setLongDescription(IfcText LongDescription) {
    this.LongDescription = LongDescription;
    fireChangeEvent();
  }


  /**
   * Gets the longer description of this project order.
   *
   * @return The longer description of this project order.
   */
  public IfcText getLongDescription() {
    return LongDescription;
  }


  /**
   * Only GlobalId is required. The three fields declared here are optional and do not appear in
   * the report.
   */
  @Override
  final AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport report = new AttributeCheckReport();
    report.addDemandedAttribute("GlobalId", GlobalId != null);
    return report;
  }


  @Override
  final void setStepParameter(ArrayList<CloneableObject> attributeList) {
    this.attributeList = attributeList;
  }


  @Override
  final ArrayList<CloneableObject> getStepParameter() {
    return this.attributeList;
  }


  /**
   * The set starts with capacity 1 and load factor 1, and registering the same listener twice
   * leaves one entry.
   */
  @Override
  public void addObjectChangeListener(ObjectChangeListener listener) {
    if(changeListeners == null) {
      changeListeners = new HashSet<ObjectChangeListener>(1, 1f);
    }
    changeListeners.add(listener);
  }


  /**
   * Does nothing when no set exists or the listener is absent. An emptied set is discarded so that
   * null alone means no listeners.
   */
  @Override
  public void removeObjectChangeListener(ObjectChangeListener listener) {
    if(changeListeners == null) {
      return;
    }
    changeListeners.remove(listener);
    if(changeListeners.size() == 0) {
      changeListeners = null;
    }
  }


  /**
   * Discards the whole set instead of clearing it, which keeps null as the only empty state.
   */
  @Override
  public void removeAllObjectChangeListeners() {
    changeListeners = null;
  }


  /**
   * Notifies listeners in HashSet order, which is not the order in which they were added. The set
   * is iterated live, so a listener that adds or removes a listener on this object during the
   * callback may cause a ConcurrentModificationException.
   */
  @Override
  protected void fireChangeEvent() {
    if(changeListeners == null) {
      return;
    }
    Iterator<ObjectChangeListener> it = changeListeners.iterator();
    while(it.hasNext()) {
      ObjectChangeListener listener = it.next();
      listener.ifcModelObjectChange(this);
    }
  }


  /**
   * Copies each non-null attribute through its own clone() and the matching setter. Null
   * attributes are skipped. PredefinedType is copied by the enum's clone, which wraps the same
   * constant in a new wrapper object. The own-field setters fire on the copy, whose listener set
   * is still null, so they return without notifying anyone. The copy has line number 0 and no
   * listeners or stored attribute list.
   */
  @Override
  public Object clone() {
    IfcProjectOrder clone = new IfcProjectOrder();
    if(this.GlobalId != null) {
      clone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
    }
    if(this.OwnerHistory != null) {
      clone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
    }
    if(this.Name != null) {
      clone.setName((IfcLabel)this.Name.clone());
    }
    if(this.Description != null) {
      clone.setDescription((IfcText)this.Description.clone());
    }
    if(this.ObjectType != null) {
      clone.setObjectType((IfcLabel)this.ObjectType.clone());
    }
    if(this.Identification != null) {
      clone.setIdentification((IfcIdentifier)this.Identification.clone());
    }
    if(this.PredefinedType != null) {
      clone.setPredefinedType((IfcProjectOrderTypeEnum)this.PredefinedType.clone());
    }
    if(this.Status != null) {
      clone.setStatus((IfcLabel)this.Status.clone());
    }
    if(this.LongDescription != null) {
      clone.setLongDescription((IfcText)this.LongDescription.clone());
    }
    return clone;
  }


  /**
   * Hands the same attribute objects to the copy, so an edit made inside one of them shows through
   * both instances. The line number and the listeners are not copied.
   */
  @Override
  public Object shallowCopy() {
    IfcProjectOrder clone = new IfcProjectOrder();
    if(this.GlobalId != null) {
      clone.setGlobalId(this.GlobalId);
    }
    if(this.OwnerHistory != null) {
      clone.setOwnerHistory(this.OwnerHistory);
    }
    if(this.Name != null) {
      clone.setName(this.Name);
    }
    if(this.Description != null) {
      clone.setDescription(this.Description);
    }
    if(this.ObjectType != null) {
      clone.setObjectType(this.ObjectType);
    }
    if(this.Identification != null) {
      clone.setIdentification(this.Identification);
    }
    if(this.PredefinedType != null) {
      clone.setPredefinedType(this.PredefinedType);
    }
    if(this.Status != null) {
      clone.setStatus(this.Status);
    }
    if(this.LongDescription != null) {
      clone.setLongDescription(this.LongDescription);
    }
    return clone;
  }


  @Override
  public String toString() {
    return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
  }


  /**
   * Returns a fixed literal, so a subclass that does not override this method still reports
   * IfcProjectOrder.
   */
  @Override
  public String getClassName() {
    return "IfcProjectOrder";
  }
}
