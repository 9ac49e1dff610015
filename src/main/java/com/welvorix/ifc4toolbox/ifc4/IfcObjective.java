/*
 * Holds one STEP entity instance and writes it out as a single STEP data line. It carries the
 * seven attributes it inherits plus a benchmark list, a logical aggregator, an objective qualifier
 * and a user-defined qualifier. A reader fills it by passing a positional attribute list to
 * initialize, while code builds it through the constructor, setParameters or the per-attribute
 * setters. The setters and list mutators notify registered listeners through fireChangeEvent, but
 * the constructor, setParameters and initialize assign fields directly and notify no one. The
 * number given to setStepLineNumber labels this entity's own line in getStepLine and is also the
 * reference that other lines get from getStepParameter(boolean).
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * STEP entity with the seven attributes inherited from IfcConstraint plus four of its own.
 * Attribute order is shared by attributeTypeNames, getNonInverseAttributeClasses, initialize and
 * getStepLine, so all four must change together.
 */
public class IfcObjective
  extends IfcConstraint
  implements ClassInterface
{
  /**
   * Shared array returned as-is by getNonInverseAttributeTypes, so callers must not modify it.
   */
  private static final String[] attributeTypeNames = { "IfcLabel", "IfcText", "IfcConstraintEnum", "IfcLabel", "IfcActorSelect", "IfcDateTime", "IfcLabel", "LIST<IfcConstraint>", "IfcLogicalOperatorEnum", "IfcObjectiveEnum", "IfcLabel" };
  
  /**
   * Raw attribute list used only by setStepParameter and getStepParameter(); initialize takes its
   * list as an argument and does not read this field.
   */
  private ArrayList<CloneableObject> attributeList = null;
  /**
   * Created lazily on the first add and reset to null when the last listener is removed, so null
   * simply means nobody is listening and fireChangeEvent returns at once.
   */
  private HashSet<ObjectChangeListener> listeners = null;
  
  /**
   * Stays 0 until setStepLineNumber is called, so a fresh object writes a line labelled "#0= ".
   */
  protected int stepLineNumber;
  
  protected LIST<IfcConstraint> BenchmarkValues;
  protected IfcLogicalOperatorEnum LogicalAggregator;
  protected IfcObjectiveEnum ObjectiveQualifier;
  protected IfcLabel UserDefinedQualifier;
  
  public IfcObjective() {}
  
  /**
   * Assigns all eleven fields, including the inherited ones, and fires no change event; the
   * BenchmarkValues list is stored by reference.
   */
  public IfcObjective(IfcLabel Name, IfcText Description, IfcConstraintEnum ConstraintGrade, IfcLabel ConstraintSource, IfcActorSelect CreatingActor, IfcDateTime CreationTime, IfcLabel UserDefinedGrade, LIST<IfcConstraint> BenchmarkValues, IfcLogicalOperatorEnum LogicalAggregator, IfcObjectiveEnum ObjectiveQualifier, IfcLabel UserDefinedQualifier)
  {
    this.Name = Name;
    this.Description = Description;
    this.ConstraintGrade = ConstraintGrade;
    this.ConstraintSource = ConstraintSource;
    this.CreatingActor = CreatingActor;
    this.CreationTime = CreationTime;
    this.UserDefinedGrade = UserDefinedGrade;
    this.BenchmarkValues = BenchmarkValues;
    this.LogicalAggregator = LogicalAggregator;
    this.ObjectiveQualifier = ObjectiveQualifier;
    this.UserDefinedQualifier = UserDefinedQualifier;
  }
  
  /**
   * Same assignments as the full constructor and likewise fires no change event, so listeners are
   * not told about these updates.
   */
  public void setParameters(IfcLabel Name, IfcText Description, IfcConstraintEnum ConstraintGrade, IfcLabel ConstraintSource, IfcActorSelect CreatingActor, IfcDateTime CreationTime, IfcLabel UserDefinedGrade, LIST<IfcConstraint> BenchmarkValues, IfcLogicalOperatorEnum LogicalAggregator, IfcObjectiveEnum ObjectiveQualifier, IfcLabel UserDefinedQualifier)
  {
    this.Name = Name;
    this.Description = Description;
    this.ConstraintGrade = ConstraintGrade;
    this.ConstraintSource = ConstraintSource;
    this.CreatingActor = CreatingActor;
    this.CreationTime = CreationTime;
    this.UserDefinedGrade = UserDefinedGrade;
    this.BenchmarkValues = BenchmarkValues;
    this.LogicalAggregator = LogicalAggregator;
    this.ObjectiveQualifier = ObjectiveQualifier;
    this.UserDefinedQualifier = UserDefinedQualifier;
  }
  
  /**
   * Index i must hold the type named at attributeTypeNames[i]. A list shorter than eleven entries
   * throws IndexOutOfBoundsException, and a mistyped entry throws ClassCastException. The LIST
   * cast at index 7 is raw, so its element types are not checked here.
   */
  final void initialize(ArrayList<CloneableObject> attributeList)
  {
    this.Name = ((IfcLabel)attributeList.get(0));
    this.Description = ((IfcText)attributeList.get(1));
    this.ConstraintGrade = ((IfcConstraintEnum)attributeList.get(2));
    this.ConstraintSource = ((IfcLabel)attributeList.get(3));
    this.CreatingActor = ((IfcActorSelect)attributeList.get(4));
    this.CreationTime = ((IfcDateTime)attributeList.get(5));
    this.UserDefinedGrade = ((IfcLabel)attributeList.get(6));
    this.BenchmarkValues = ((LIST)attributeList.get(7));
    this.LogicalAggregator = ((IfcLogicalOperatorEnum)attributeList.get(8));
    this.ObjectiveQualifier = ((IfcObjectiveEnum)attributeList.get(9));
    this.UserDefinedQualifier = ((IfcLabel)attributeList.get(10));
  }
  
  /**
   * Dropping the listener set after the parent's cleanup means later setter calls notify no one.
   */
  final void destruct()
  {
    super.destruct();
    this.listeners = null;
  }
  
  final String[] getNonInverseAttributeTypes()
  {
    return attributeTypeNames;
  }
  
  /**
   * Builds a new array on each call, unlike getNonInverseAttributeTypes.
   */
  final Class<?>[] getNonInverseAttributeClasses()
  {
    return new Class[] { IfcLabel.class, IfcText.class, IfcConstraintEnum.class, IfcLabel.class, IfcActorSelect.class, IfcDateTime.class, IfcLabel.class, LIST.class, IfcLogicalOperatorEnum.class, IfcObjectiveEnum.class, IfcLabel.class };
  }
  
  /**
   * Returns a new empty set on every call, so getStepLine never takes its "*" branch for this
   * class; a subclass that overrides this with attribute names makes those attributes write "*".
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    HashSet<String> derivedAttributes = new HashSet();
    
    return derivedAttributes;
  }
  
  /**
   * Each attribute becomes "*" when listed as redefined-derived, "$" when null, and otherwise its
   * own getStepParameter text, with commas between attributes. For example, with stepLineNumber 12
   * and only ObjectiveQualifier set to DESIGNINTENT, the result is "#12=
   * IFCOBJECTIVE($,$,$,$,$,$,$,$,$,.DESIGNINTENT.,$);".
   */
  public String getStepLine()
  {
    String stepLine = "#" + this.stepLineNumber + "= ";
    stepLine = stepLine.concat("IFCOBJECTIVE(");
    String tmpStepLine;
    if (getRedefinedDerivedAttributeTypes().contains("Name")) {
      tmpStepLine = stepLine.concat("*,");
    } else if (this.Name != null) {
      // The typeIncluded flag is the declared attribute type's Class.isInterface(), so it is true
      // only when that type is a Java interface.
      tmpStepLine = stepLine.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else {
      tmpStepLine = stepLine.concat("$,");
    }
    stepLine = tmpStepLine;
    if (getRedefinedDerivedAttributeTypes().contains("Description")) {
      tmpStepLine = stepLine.concat("*,");
    } else if (this.Description != null) {
      tmpStepLine = stepLine.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
    } else {
      tmpStepLine = stepLine.concat("$,");
    }
    stepLine = tmpStepLine;
    if (getRedefinedDerivedAttributeTypes().contains("ConstraintGrade")) {
      tmpStepLine = stepLine.concat("*,");
    } else if (this.ConstraintGrade != null) {
      tmpStepLine = stepLine.concat(((RootInterface)this.ConstraintGrade).getStepParameter(IfcConstraintEnum.class.isInterface()) + ",");
    } else {
      tmpStepLine = stepLine.concat("$,");
    }
    stepLine = tmpStepLine;
    if (getRedefinedDerivedAttributeTypes().contains("ConstraintSource")) {
      tmpStepLine = stepLine.concat("*,");
    } else if (this.ConstraintSource != null) {
      tmpStepLine = stepLine.concat(((RootInterface)this.ConstraintSource).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else {
      tmpStepLine = stepLine.concat("$,");
    }
    stepLine = tmpStepLine;
    if (getRedefinedDerivedAttributeTypes().contains("CreatingActor")) {
      tmpStepLine = stepLine.concat("*,");
    } else if (this.CreatingActor != null) {
      tmpStepLine = stepLine.concat(((RootInterface)this.CreatingActor).getStepParameter(IfcActorSelect.class.isInterface()) + ",");
    } else {
      tmpStepLine = stepLine.concat("$,");
    }
    stepLine = tmpStepLine;
    if (getRedefinedDerivedAttributeTypes().contains("CreationTime")) {
      tmpStepLine = stepLine.concat("*,");
    } else if (this.CreationTime != null) {
      tmpStepLine = stepLine.concat(((RootInterface)this.CreationTime).getStepParameter(IfcDateTime.class.isInterface()) + ",");
    } else {
      tmpStepLine = stepLine.concat("$,");
    }
    stepLine = tmpStepLine;
    if (getRedefinedDerivedAttributeTypes().contains("UserDefinedGrade")) {
      tmpStepLine = stepLine.concat("*,");
    } else if (this.UserDefinedGrade != null) {
      tmpStepLine = stepLine.concat(((RootInterface)this.UserDefinedGrade).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else {
      tmpStepLine = stepLine.concat("$,");
    }
    stepLine = tmpStepLine;
    if (getRedefinedDerivedAttributeTypes().contains("BenchmarkValues")) {
      tmpStepLine = stepLine.concat("*,");
    } else if (this.BenchmarkValues != null) {
      // The flag comes from the element type IfcConstraint, not from LIST.
      tmpStepLine = stepLine.concat(((RootInterface)this.BenchmarkValues).getStepParameter(IfcConstraint.class.isInterface()) + ",");
    } else {
      tmpStepLine = stepLine.concat("$,");
    }
    stepLine = tmpStepLine;
    if (getRedefinedDerivedAttributeTypes().contains("LogicalAggregator")) {
      tmpStepLine = stepLine.concat("*,");
    } else if (this.LogicalAggregator != null) {
      tmpStepLine = stepLine.concat(((RootInterface)this.LogicalAggregator).getStepParameter(IfcLogicalOperatorEnum.class.isInterface()) + ",");
    } else {
      tmpStepLine = stepLine.concat("$,");
    }
    stepLine = tmpStepLine;
    if (getRedefinedDerivedAttributeTypes().contains("ObjectiveQualifier")) {
      tmpStepLine = stepLine.concat("*,");
    } else if (this.ObjectiveQualifier != null) {
      tmpStepLine = stepLine.concat(((RootInterface)this.ObjectiveQualifier).getStepParameter(IfcObjectiveEnum.class.isInterface()) + ",");
    } else {
      tmpStepLine = stepLine.concat("$,");
    }
    stepLine = tmpStepLine;
    // The last attribute closes the line with ");" instead of a trailing comma.
    if (getRedefinedDerivedAttributeTypes().contains("UserDefinedQualifier")) {
      stepLine = stepLine.concat("*);");
    } else if (this.UserDefinedQualifier != null) {
      stepLine = stepLine.concat(((RootInterface)this.UserDefinedQualifier).getStepParameter(IfcLabel.class.isInterface()) + ");");
    } else {
      stepLine = stepLine.concat("$);");
    }
    return stepLine;
  }
  
  /**
   * The flag is ignored: another entity that refers to this one always writes the "#n" reference
   * to this entity's line.
   */
  public String getStepParameter(boolean typeIncluded)
  {
    return "#" + this.stepLineNumber;
  }
  
  public int getStepLineNumber()
  {
    return this.stepLineNumber;
  }
  
  final void setStepLineNumber(int stepLineNumber)
  {
    this.stepLineNumber = stepLineNumber;
  }
  
  public void setBenchmarkValues(LIST<IfcConstraint> BenchmarkValues)
  {
    this.BenchmarkValues = BenchmarkValues;
    fireChangeEvent();
  }
  
  /**
   * Returns a newly constructed LIST rather than the field itself, so adding to or removing from
   * the result neither changes this object nor fires an event; returns null, not an empty list,
   * when unset.
   */
  public LIST<IfcConstraint> getBenchmarkValues()
  {
    if (this.BenchmarkValues != null) {
      return new LIST(this.BenchmarkValues);
    }
    return null;
  }
  
  /**
   * Creates the list on first use, so adding works even when the attribute was never set.
   */
  public void addBenchmarkValues(IfcConstraint obj)
  {
    if (this.BenchmarkValues == null) {
      this.BenchmarkValues = new LIST();
    }
    this.BenchmarkValues.add(obj);
    fireChangeEvent();
  }
  
  public void addAllBenchmarkValues(Collection<IfcConstraint> objects)
  {
    if (this.BenchmarkValues == null) {
      this.BenchmarkValues = new LIST();
    }
    this.BenchmarkValues.addAll(objects);
    fireChangeEvent();
  }
  
  /**
   * Does nothing and fires nothing when the list was never created.
   */
  public void clearBenchmarkValues()
  {
    if (this.BenchmarkValues != null)
    {
      this.BenchmarkValues.clear();
      fireChangeEvent();
    }
  }
  
  /**
   * Fires an event whenever the list exists, even if obj was not in it.
   */
  public void removeBenchmarkValues(IfcConstraint obj)
  {
    if (this.BenchmarkValues != null)
    {
      this.BenchmarkValues.remove(obj);
      fireChangeEvent();
    }
  }
  
  public void removeAllBenchmarkValues(Collection<IfcConstraint> objects)
  {
    if (this.BenchmarkValues != null)
    {
      this.BenchmarkValues.removeAll(objects);
      fireChangeEvent();
    }
  }
  
  public void setLogicalAggregator(IfcLogicalOperatorEnum LogicalAggregator)
  {
    this.LogicalAggregator = LogicalAggregator;
    fireChangeEvent();
  }
  
  public IfcLogicalOperatorEnum getLogicalAggregator()
  {
    return this.LogicalAggregator;
  }
  
  public void setObjectiveQualifier(IfcObjectiveEnum ObjectiveQualifier)
  {
    this.ObjectiveQualifier = ObjectiveQualifier;
    fireChangeEvent();
  }
  
  public IfcObjectiveEnum getObjectiveQualifier()
  {
    return this.ObjectiveQualifier;
  }
  
  public void setUserDefinedQualifier(IfcLabel UserDefinedQualifier)
  {
    this.UserDefinedQualifier = UserDefinedQualifier;
    fireChangeEvent();
  }
  
  public IfcLabel getUserDefinedQualifier()
  {
    return this.UserDefinedQualifier;
  }
  
  /**
   * Only Name, ConstraintGrade and ObjectiveQualifier are checked for presence; all other
   * attributes may be null.
   */
  final AttributeCheckReport checkDemandedAttributes()
  {
    AttributeCheckReport checkAttributes = new AttributeCheckReport();
    
    checkAttributes.addDemandedAttribute("Name", this.Name != null);
    checkAttributes.addDemandedAttribute("ConstraintGrade", this.ConstraintGrade != null);
    checkAttributes.addDemandedAttribute("ObjectiveQualifier", this.ObjectiveQualifier != null);
    
    return checkAttributes;
  }
  
  final void setStepParameter(ArrayList<CloneableObject> al)
  {
    this.attributeList = al;
  }
  
  final ArrayList<CloneableObject> getStepParameter()
  {
    return this.attributeList;
  }
  
  public void addObjectChangeListener(ObjectChangeListener listener)
  {
    if (this.listeners == null) {
      // Sized for a single listener, and because it is a set, adding the same listener twice keeps
      // one entry.
      this.listeners = new HashSet(1, 1.0F);
    }
    this.listeners.add(listener);
  }
  
  public void removeObjectChangeListener(ObjectChangeListener listener)
  {
    if (this.listeners == null) {
      return;
    }
    this.listeners.remove(listener);
    // An emptied set is dropped so that fireChangeEvent's null check covers the no-listener case.
    if (this.listeners.size() == 0) {
      this.listeners = null;
    }
  }
  
  public void removeAllObjectChangeListeners()
  {
    this.listeners = null;
  }
  
  /**
   * Calls every listener in HashSet order, which is unspecified. Listeners must not add or remove
   * listeners on this object from inside ifcModelObjectChange, because the set is iterated
   * directly and its iterator is fail-fast.
   */
  protected void fireChangeEvent()
  {
    if (this.listeners == null) {
      return;
    }
    Iterator<ObjectChangeListener> listenerIt = this.listeners.iterator();
    while (listenerIt.hasNext())
    {
      ObjectChangeListener listener = listenerIt.next();
      listener.ifcModelObjectChange(this);
    }
  }
  
  /**
   * Builds the copy through the setters of a new object that has no listeners yet, so no events
   * reach anyone. Listeners and stepLineNumber are not carried over, so the clone writes as "#0"
   * until it is renumbered.
   */
  public Object clone()
  {
    IfcObjective clone = new IfcObjective();
    if (this.Name != null) {
      clone.setName((IfcLabel)this.Name.clone());
    }
    if (this.Description != null) {
      clone.setDescription((IfcText)this.Description.clone());
    }
    if (this.ConstraintGrade != null) {
      clone.setConstraintGrade((IfcConstraintEnum)this.ConstraintGrade.clone());
    }
    if (this.ConstraintSource != null) {
      clone.setConstraintSource((IfcLabel)this.ConstraintSource.clone());
    }
    if (this.CreatingActor != null) {
      clone.setCreatingActor((IfcActorSelect)this.CreatingActor.clone());
    }
    if (this.CreationTime != null) {
      clone.setCreationTime((IfcDateTime)this.CreationTime.clone());
    }
    if (this.UserDefinedGrade != null) {
      clone.setUserDefinedGrade((IfcLabel)this.UserDefinedGrade.clone());
    }
    if (this.BenchmarkValues != null) {
      clone.setBenchmarkValues((LIST)this.BenchmarkValues.clone());
    }
    if (this.LogicalAggregator != null) {
      clone.setLogicalAggregator((IfcLogicalOperatorEnum)this.LogicalAggregator.clone());
    }
    if (this.ObjectiveQualifier != null) {
      clone.setObjectiveQualifier((IfcObjectiveEnum)this.ObjectiveQualifier.clone());
    }
    if (this.UserDefinedQualifier != null) {
      clone.setUserDefinedQualifier((IfcLabel)this.UserDefinedQualifier.clone());
    }
    return clone;
  }
  
  /**
   * The copy shares the same attribute objects, including the same BenchmarkValues list, so
   * addBenchmarkValues on either object changes the list both see, but only the caller's listeners
   * are notified.
   */
  public Object shallowCopy()
  {
    IfcObjective copy = new IfcObjective();
    if (this.Name != null) {
      copy.setName(this.Name);
    }
    if (this.Description != null) {
      copy.setDescription(this.Description);
    }
    if (this.ConstraintGrade != null) {
      copy.setConstraintGrade(this.ConstraintGrade);
    }
    if (this.ConstraintSource != null) {
      copy.setConstraintSource(this.ConstraintSource);
    }
    if (this.CreatingActor != null) {
      copy.setCreatingActor(this.CreatingActor);
    }
    if (this.CreationTime != null) {
      copy.setCreationTime(this.CreationTime);
    }
    if (this.UserDefinedGrade != null) {
      copy.setUserDefinedGrade(this.UserDefinedGrade);
    }
    if (this.BenchmarkValues != null) {
      copy.setBenchmarkValues(this.BenchmarkValues);
    }
    if (this.LogicalAggregator != null) {
      copy.setLogicalAggregator(this.LogicalAggregator);
    }
    if (this.ObjectiveQualifier != null) {
      copy.setObjectiveQualifier(this.ObjectiveQualifier);
    }
    if (this.UserDefinedQualifier != null) {
      copy.setUserDefinedQualifier(this.UserDefinedQualifier);
    }
    return copy;
  }
  
  /**
   * Yields text such as "#12 IfcObjective"; it uses the runtime class name, so a subclass shows
   * its own name, unlike getClassName.
   */
  public String toString()
  {
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }
  
  public String getClassName()
  {
    return "IfcObjective";
  }
}
