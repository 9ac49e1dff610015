package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Abstraction of a business process being undertaken within a specific
 * context. It might be used to describe an intended process (a plan), ongoing
 * process, or a process that has been accomplished.
 * 
 * NOTE   IfcProcess is associated to a sequence of predecessor and successor, 
 * and may operate on a set of products
 */
public abstract class IfcProcess extends IfcObject
    implements IfcProcessSelect, ClassInterface
{
  /**
   * Type names in attribute order. This order must match getNonInverseAttributeClasses(), the indexes read in initialize(ArrayList) and
   * the order getStepLine writes, since all of them are matched by position.
   */
  private static final String[] ATTRIBUTE_TYPES = new String[] { 
    "IfcGloballyUniqueId", // GlobalId
    "IfcOwnerHistory", // OwnerHistory
    "IfcLabel", // Name
    "IfcText", // Description
    "IfcLabel", // ObjectType
    "IfcIdentifier", // Identification
    "IfcText" }; // LongDescription

  // objects used while cloning
  private ArrayList<CloneableObject> cloneables = null;
  private HashSet<ObjectChangeListener> listeners = null;

  // step line
  protected int stepLineNumber;

  /**
   * Optional identifying attribute for the process used to identify this
   * process within the project context with a designator, e.g. P01. 
   * This might be a user defined name.
   */
  protected IfcIdentifier Identification;
  /**
   * Optional long word description or comment for how this process relates to
   * other processes. This would include information of relevance to the
   * process description and acts as a basic description of the process sequence
   * or execution.
   */
  protected IfcText LongDescription;
  /**
   * Inverse relationship to IfcRelSequence defining the process or product
   * predecessors of the process as related by a control event driven by
   * RelatingProcess.
   */
  protected SET<IfcRelSequence> IsPredecessorTo_Inverse;
  /**
   * Inverse relationship to IfcRelSequence defining the process or product
   * successors of the process as related by a control event driven by
   * RelatedProcess.
   */
  protected SET<IfcRelSequence> IsSuccessorFrom_Inverse;
  /**
   * Inverse relationship to IfcRelAssignsToProcess where the IfcProcess is
   * involved in the performance of the task. May be attributed to the
   * performer, their products or results.
   */
  protected SET<IfcRelAssignsToProcess> OperatesOn_Inverse;

  // default constructor
  public IfcProcess()
  {
  }

  // constructor with all parameters
  public IfcProcess(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory,
                    IfcLabel name, IfcText description, IfcLabel objectType,
                    IfcIdentifier identification, IfcText longDescription)
  {
    this.GlobalId = globalId;
    this.OwnerHistory = ownerHistory;
    this.Name = name;
    this.Description = description;
    this.ObjectType = objectType;
    this.Identification = identification;
    this.LongDescription = longDescription;
  }
  
  // setting of all parameters
  public void setParameters(IfcGloballyUniqueId globalId,
                            IfcOwnerHistory ownerHistory,
                            IfcLabel name,
                            IfcText description,
                            IfcLabel objectType,
                            IfcIdentifier identification,
                            IfcText longDescription)
  {
    // Unlike the single setters, this fires no change event, so registered listeners are not told
    // of these changes.
    this.GlobalId = globalId;
    this.OwnerHistory = ownerHistory;
    this.Name = name;
    this.Description = description;
    this.ObjectType = objectType;
    this.Identification = identification;
    this.LongDescription = longDescription;
  }

  @Override
  void initialize(ArrayList<CloneableObject> values)
  {
    // Reads by fixed position 0 to 6, so the list needs at least seven entries in ATTRIBUTE_TYPES
    // order. A shorter list throws IndexOutOfBoundsException and an entry of the wrong type throws
    // ClassCastException. No change event is fired.
    this.GlobalId = (IfcGloballyUniqueId) values.get(0);
    this.OwnerHistory = (IfcOwnerHistory) values.get(1);
    this.Name = (IfcLabel) values.get(2);
    this.Description = (IfcText) values.get(3);
    this.ObjectType = (IfcLabel) values.get(4);
    this.Identification = (IfcIdentifier) values.get(5);
    this.LongDescription = (IfcText) values.get(6);
  }
  
  @Override
  void destruct()
  {
    super.destruct();
    // After this, all three inverse getters return null and no listener is notified until one is
    // added again.
    this.listeners = null;
    this.IsPredecessorTo_Inverse = null;
    this.IsSuccessorFrom_Inverse = null;
    this.OperatesOn_Inverse = null;
  }
  
  @Override
  String[] getNonInverseAttributeTypes()
  {
    return ATTRIBUTE_TYPES;
  }
  
  @Override
  Class<?>[] getNonInverseAttributeClasses()
  {
    return new Class<?>[]
           { IfcGloballyUniqueId.class,   // GlobalId 
             IfcOwnerHistory.class,       // OwnerHistory
             IfcLabel.class,              // Name
             IfcText.class,               // Description
             IfcLabel.class,              // ObjectType
             IfcIdentifier.class,         // Identification
             IfcText.class         };     // LongDescription
  };
  
  
  @Override
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    // A new empty set on every call, so getStepLine in this class writes no '*' unless a subclass
    // overrides this. getStepLine asks for it once per attribute.
    return new HashSet<String>();   // empty set
  }

  
  @Override
  public String getStepLine()
  {
    // Each attribute is written as '*' if redefined as derived, as its own parameter if set, or as
    // '$' if null, and the last one closes with ');'. With stepLineNumber 12 and only GlobalId set
    // the result is '#12= IFCPROCESS(<GlobalId parameter>,$,$,$,$,$,$);'. The keyword stays
    // IFCPROCESS for every subclass.
    String retVal = "#"+stepLineNumber+"= ";
    retVal = retVal.concat("IFCPROCESS(");
    // attribute GlobalId
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
      retVal = retVal.concat("*,");
    else if (this.GlobalId != null)
      retVal = retVal.concat(((RootInterface)GlobalId).getStepParameter(
        IfcGloballyUniqueId.class.isInterface())+",");
    else
      retVal = retVal.concat("$,");
    // attribute OwnerHistory
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
      retVal = retVal.concat("*,");
    else if (this.OwnerHistory != null)
      retVal = retVal.concat(((RootInterface)OwnerHistory).getStepParameter(
        IfcOwnerHistory.class.isInterface())+",");
    else
      retVal = retVal.concat("$,");
    // attribute Name
    if (getRedefinedDerivedAttributeTypes().contains("Name"))
      retVal = retVal.concat("*,");
    else if (this.Name != null)
      retVal = retVal.concat(((RootInterface)Name).getStepParameter(
        IfcLabel.class.isInterface())+",");
    else
      retVal = retVal.concat("$,");
    // attribute Description
    if (getRedefinedDerivedAttributeTypes().contains("Description"))
      retVal = retVal.concat("*,");
    else if (this.Description != null)
      retVal = retVal.concat(((RootInterface)Description).getStepParameter(
        IfcText.class.isInterface())+",");
    else
      retVal = retVal.concat("$,");
    // attribute ObjectType
    if (getRedefinedDerivedAttributeTypes().contains("ObjectType"))
      retVal = retVal.concat("*,");
    else if (this.ObjectType != null)
      retVal = retVal.concat(((RootInterface)ObjectType).getStepParameter(
        IfcLabel.class.isInterface())+",");
    else
      retVal = retVal.concat("$,");
    // attribute Identification
    if (getRedefinedDerivedAttributeTypes().contains("Identification"))
      retVal = retVal.concat("*,");
    else if (this.Identification != null)
      retVal = retVal.concat(((RootInterface)Identification).getStepParameter(
        IfcIdentifier.class.isInterface())+",");
    else
      retVal = retVal.concat("$,");
    // attribute LongDescription
    if (getRedefinedDerivedAttributeTypes().contains("LongDescription"))
      retVal = retVal.concat("*);");
    else if (this.LongDescription != null)
      retVal = retVal.concat(((RootInterface)LongDescription).getStepParameter(
        IfcText.class.isInterface())+");");
    else
      retVal = retVal.concat("$);");
    return retVal;
  }

  @Override
  public String getStepParameter(boolean embedded)
  {
    // The reference form is the same whether or not embedded is set; with stepLineNumber 12 it is
    // '#12'.
    return "#"+stepLineNumber;
  }
  
  @Override
  public int getStepLineNumber()
  {
    return stepLineNumber;
  }

  @Override
  void setStepLineNumber(int stepLineNumber)
  {
    this.stepLineNumber = stepLineNumber;
  }

  /**
   * Inverse relationship to IfcRelSequence defining the process or product
   * predecessors of the process as related by a control event driven by
   * RelatingProcess.
   */
  public SET<IfcRelSequence> getIsPredecessorTo_Inverse()
  {
    // Returns a new SET built from the stored one, not the field itself. Returns null, not an
    // empty set, when nothing has been registered.
    if (this.IsPredecessorTo_Inverse != null)
      return new SET(this.IsPredecessorTo_Inverse);
    else
      return null;
  }

  /**
   * Inverse relationship to IfcRelSequence defining the process or product
   * successors of the process as related by a control event driven by
   * RelatedProcess.
   */
  public SET<IfcRelSequence> getIsSuccessorFrom_Inverse()
  {
    if (this.IsSuccessorFrom_Inverse != null)
      return new SET(this.IsSuccessorFrom_Inverse);
    else
      return null;
  }

  /**
   * Inverse relationship to IfcRelAssignsToProcess where the IfcProcess is
   * involved in the performance of the task. May be attributed to the
   * performer, their products or results.
   */
  public SET<IfcRelAssignsToProcess> getOperatesOn_Inverse()
  {
    if (this.OperatesOn_Inverse != null)
      return new SET(this.OperatesOn_Inverse);
    else
      return null;
  }

  /**
   * Optional identifying attribute for the process used to identify this
   * process within the project context with a designator, e.g. P01. 
   * This might be a user defined name.
   */
  public void setIdentification(IfcIdentifier attrValue)
  {
    this.Identification = attrValue;
    // Fired after the assignment so listeners already see the new value.
    fireChangeEvent();
  }

  /**
   * Optional identifying attribute for the process used to identify this
   * process within the project context with a designator, e.g. P01. 
   * This might be a user defined name.
   */
  public IfcIdentifier getIdentification()
  {
    return this.Identification;
  }

  /**
   * Optional long word description or comment for how this process relates to
   * other processes. This would include information of relevance to the
   * process description and acts as a basic description of the process sequence
   * or execution.
   */
  public void setLongDescription(IfcText attrValue)
  {
    this.LongDescription = attrValue;
    fireChangeEvent();
  }

  /**
   * Optional long word description or comment for how this process relates to
   * other processes. This would include information of relevance to the
   * process description and acts as a basic description of the process sequence
   * or execution.
   */
  public IfcText getLongDescription()
  {
    return this.LongDescription;
  }

  /*
   * Checks the attribute validity.
   */
  @Override
  AttributeCheckReport checkDemandedAttributes()
  {
    // checks whether all demanded attributes are instantiated
    AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
    // Only GlobalId is demanded. The other six attributes may be null and are then written as '$'.
    attributeCheckReport.addDemandedAttribute(
      "GlobalId", this.GlobalId != null);
    return attributeCheckReport;
  }

  // objects used while cloning
  @Override
  void setStepParameter(ArrayList<CloneableObject> objectList)
  {
    // Keeps the caller's list reference as given, and getStepParameter() hands back that same reference.
    this.cloneables = objectList;
  }

  @Override
  ArrayList<CloneableObject> getStepParameter()
  {
    return cloneables;
  }

  // ----- change listeners
  @Override
  public void addObjectChangeListener(ObjectChangeListener listener)
  {
    // Created on first use with capacity 1 and load factor 1. Adding the same listener twice keeps
    // one entry.
    if (this.listeners == null)
      this.listeners = new HashSet<ObjectChangeListener>(1, 1);
    this.listeners.add(listener);
  }

  @Override
  public void removeObjectChangeListener(ObjectChangeListener listener)
  {
    if (this.listeners == null)
      return;
    this.listeners.remove(listener);
    // Drops the empty set so that a null field always means no listeners, which fireChangeEvent
    // and addObjectChangeListener rely on.
    if (this.listeners.size() == 0)
      this.listeners = null;
  }

  @Override
  public void removeAllObjectChangeListeners()
  {
    this.listeners = null;
  }

  @Override
  protected void fireChangeEvent()
  {
    if (this.listeners == null)
      return;
    // Iterates the live set in no fixed order. A listener that adds or removes listeners from
    // inside its callback makes this loop throw ConcurrentModificationException.
    for (ObjectChangeListener l : this.listeners)
      l.ifcModelObjectChange(this);
  }

  @Override
  public abstract Object clone();
  
  @Override
  public abstract Object shallowCopy();
  
  @Override
  public String toString()
  {
    // Uses the runtime subclass name, while getClassName always returns 'IfcProcess'.
    return "#"+getStepLineNumber()+" "+getClass().getSimpleName();
  }

  @Override
  public String getClassName()
  {
    return IfcProcess.class.getSimpleName();
  }
}
