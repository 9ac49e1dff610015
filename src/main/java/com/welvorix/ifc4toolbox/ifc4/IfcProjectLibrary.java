/*
 * Holds the nine STEP attributes of an IFCPROJECTLIBRARY entity and converts between them and
 * their STEP text. initialize fills the fields by position, guided by the parallel type-name and
 * class arrays. getStepLine writes the fields back in the same order, and getStepParameter gives
 * the "#n" reference that other lines use to point here. setStepLineNumber sets the number that
 * every STEP-writing method embeds. Change listeners live in a lazily created set that is null
 * whenever it is empty, and clone and shallowCopy build new instances without carrying over the
 * line number or the listeners.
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

/**
 * Project library context, written to STEP as <code>IFCPROJECTLIBRARY</code>.
 */
public class IfcProjectLibrary extends IfcContext implements ClassInterface {
  /**
   * Type names of the nine attributes in STEP order. Entry i must match attributes.get(i) in
   * initialize, entry i of getNonInverseAttributeClasses and the i-th slot of getStepLine. "IfcLabel"
   * appears four times because positions, not names, identify attributes.
   */
  private static final String[] ATTRIBUTE_NAMES = {
    "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcLabel", "IfcLabel", "SET<IfcRepresentationContext>", "IfcUnitAssignment"
  };
  /**
   * Set by setStepParameter and returned unchanged by getStepParameter(). The list object passed
   * in is kept as is, and initialize never reads this field because it works only on its own
   * argument.
   */
  private ArrayList<CloneableObject> attributeList = null;
  /**
   * Null means no listeners. The set is created on the first add and reset to null when the last
   * listener is removed, so every method that reads it checks for null first.
   */
  private HashSet<ObjectChangeListener> changeListeners = null;
  /**
   * Stays 0 until setStepLineNumber runs. getStepLine, getStepParameter and toString all embed it,
   * so a value of 12 appears as "#12".
   */
  protected int stepLineNumber;


  /**
   * Default constructor.
   */
  public IfcProjectLibrary() {
  }


  /**
   * Constructor setting all attributes.
   */
  public IfcProjectLibrary(IfcGloballyUniqueId globalId,
                           IfcOwnerHistory ownerHistory,
                           IfcLabel name,
                           IfcText description,
                           IfcLabel objectType,
                           IfcLabel longName,
                           IfcLabel phase,
                           SET<IfcRepresentationContext> representationContexts,
                           IfcUnitAssignment unitsInContext) {
    // Assigns the inherited fields directly, so no setter and no change event runs. Any argument
    // may be null, and getStepLine then writes it as $.
    this.GlobalId = globalId;
    this.OwnerHistory = ownerHistory;
    this.Name = name;
    this.Description = description;
    this.ObjectType = objectType;
    this.LongName = longName;
    this.Phase = phase;
    this.RepresentationContexts = representationContexts;
    this.UnitsInContext = unitsInContext;
  }


  /**
   * Casts each position to the type named at the same index of ATTRIBUTE_NAMES. A list with fewer
   * than nine entries throws IndexOutOfBoundsException, and an element of the wrong class throws
   * ClassCastException. Null entries are accepted and leave the field null. The SET cast checks
   * only the raw type, not the element type.
   */
  @Override
  final void initialize(ArrayList<CloneableObject> attributes) {
    this.GlobalId = (IfcGloballyUniqueId)attributes.get(0);
    this.OwnerHistory = (IfcOwnerHistory)attributes.get(1);
    this.Name = (IfcLabel)attributes.get(2);
    this.Description = (IfcText)attributes.get(3);
    this.ObjectType = (IfcLabel)attributes.get(4);
    this.LongName = (IfcLabel)attributes.get(5);
    this.Phase = (IfcLabel)attributes.get(6);
    this.RepresentationContexts = (SET<IfcRepresentationContext>)attributes.get(7);
    this.UnitsInContext = (IfcUnitAssignment)attributes.get(8);
  }


  /**
   * The superclass tears down first, then the listener set is dropped. The line number and the
   * stored attribute list keep their values.
   */
  @Override
  final void destruct() {
    super.destruct();
    changeListeners = null;
  }


  /**
   * Returns the shared static array itself, not a copy, so a caller that writes into it changes
   * the names seen by every instance.
   */
  @Override
  final String[] getNonInverseAttributeTypes() {
    return ATTRIBUTE_NAMES;
  }


  /**
   * Builds a fresh array on each call. Position 7 holds the raw SET class, so the element type
   * IfcRepresentationContext is recorded only in ATTRIBUTE_NAMES.
   */
  @Override
  final Class<?>[] getNonInverseAttributeClasses() {
    return new Class<?>[] {
      IfcGloballyUniqueId.class,
      IfcOwnerHistory.class,
      IfcLabel.class,
      IfcText.class,
      IfcLabel.class,
      IfcLabel.class,
      IfcLabel.class,
      SET.class,
      IfcUnitAssignment.class
    };
  }


  /**
   * Gets the names of the redefined derived attributes of this entity.
   *
   * @return A HashSet of the names of the redefined derived attributes of this entity.
   */
  @Override
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    // Newly allocated and empty on each call, so none of the "*" branches in getStepLine fire
    // unless a subclass overrides this method.
    return new HashSet<String>();
  }


  /**
   * Builds the line from left to right. Each attribute becomes "*" if its name is in the redefined
   * set, its own getStepParameter text if it is set, or "$" if it is null. A comma follows each
   * attribute except the last, which closes the list with ");". For example, with line number 12,
   * only GlobalId set and the other eight attributes null, the result is "#12=
   * IFCPROJECTLIBRARY(<GlobalId parameter>,$,$,$,$,$,$,$,$);".
   */
  @Override
  public String getStepLine() {
    String stepLine = "#" + this.stepLineNumber + "= ";
    stepLine = stepLine.concat("IFCPROJECTLIBRARY(");
    if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
      stepLine = stepLine.concat("*,");
    } else if(this.GlobalId != null) {
      // The argument is true only when the declared attribute type is an interface, and true asks
      // the attribute for its typed form.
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
    if(getRedefinedDerivedAttributeTypes().contains("LongName")) {
      stepLine = stepLine.concat("*,");
    } else if(this.LongName != null) {
      stepLine = stepLine.concat(((RootInterface)this.LongName).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else {
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("Phase")) {
      stepLine = stepLine.concat("*,");
    } else if(this.Phase != null) {
      stepLine = stepLine.concat(((RootInterface)this.Phase).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else {
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("RepresentationContexts")) {
      stepLine = stepLine.concat("*,");
    } else if(this.RepresentationContexts != null) {
      // The flag is taken from the element type IfcRepresentationContext, not from SET.
      stepLine = stepLine.concat(((RootInterface)this.RepresentationContexts).getStepParameter(IfcRepresentationContext.class.isInterface()) + ",");
    } else {
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("UnitsInContext")) {
      // This is the last attribute, so it ends the parameter list with ");" instead of a comma.
      stepLine = stepLine.concat("*);");
    } else if(this.UnitsInContext != null) {
      stepLine = stepLine.concat(((RootInterface)this.UnitsInContext).getStepParameter(IfcUnitAssignment.class.isInterface()) + ");");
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
   * Only GlobalId is reported as demanded. The other eight attributes may be null and are then
   * written as $.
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
   * An initial capacity of 1 and a load factor of 1 keep the set small for a single listener.
   * Adding the same listener twice keeps only one entry, because a set holds no duplicates.
   */
  @Override
  public void addObjectChangeListener(ObjectChangeListener listener) {
    if(changeListeners == null) {
      changeListeners = new HashSet<ObjectChangeListener>(1, 1f);
    }
    changeListeners.add(listener);
  }


  /**
   * Does nothing when the set is absent or the listener is not registered. Once the set is empty
   * it is discarded, so the null check in fireChangeEvent returns early.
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
   * Discards the set instead of clearing it, which restores the state where null means empty.
   */
  @Override
  public void removeAllObjectChangeListeners() {
    changeListeners = null;
  }


  /**
   * Calls ifcModelObjectChange on each listener in HashSet iteration order, which is not the order
   * in which they were added. The set is iterated live, so a listener that adds or removes a
   * listener on this object during the callback may make the iterator throw
   * ConcurrentModificationException.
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
   * Makes a deep copy: each non-null attribute is replaced by the result of its own clone() and
   * passed through its setter, and null attributes are skipped and stay null. The copy starts with
   * line number 0, no listeners and no stored attribute list, so it prints as "#0" until it is
   * given a new line number.
   */
  @Override
  public Object clone() {
    IfcProjectLibrary clone = new IfcProjectLibrary();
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
    if(this.LongName != null) {
      clone.setLongName((IfcLabel)this.LongName.clone());
    }
    if(this.Phase != null) {
      clone.setPhase((IfcLabel)this.Phase.clone());
    }
    if(this.RepresentationContexts != null) {
      clone.setRepresentationContexts((SET<IfcRepresentationContext>)this.RepresentationContexts.clone());
    }
    if(this.UnitsInContext != null) {
      clone.setUnitsInContext((IfcUnitAssignment)this.UnitsInContext.clone());
    }
    return clone;
  }


  /**
   * Builds a copy like clone does, but the copy refers to the very same attribute objects, so a
   * change made inside a shared attribute is visible through both. The line number and the
   * listeners are not carried over.
   */
  @Override
  public Object shallowCopy() {
    IfcProjectLibrary clone = new IfcProjectLibrary();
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
    if(this.LongName != null) {
      clone.setLongName(this.LongName);
    }
    if(this.Phase != null) {
      clone.setPhase(this.Phase);
    }
    if(this.RepresentationContexts != null) {
      clone.setRepresentationContexts(this.RepresentationContexts);
    }
    if(this.UnitsInContext != null) {
      clone.setUnitsInContext(this.UnitsInContext);
    }
    return clone;
  }


  @Override
  public String toString() {
    return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
  }


  /**
   * Returns a fixed literal, unlike toString, so a subclass that does not override this method
   * still reports IfcProjectLibrary.
   */
  @Override
  public String getClassName() {
    return "IfcProjectLibrary";
  }
}
