/*
 * Models one structural load group entity with ten attributes, read and written in one fixed
 * order. The first five attributes, GlobalId through ObjectType, are fields this class assigns but
 * does not declare. The other five are declared here. Values arrive through the full constructor,
 * setParameters, the positional initialize list, or the per-attribute setters, and only those
 * setters notify listeners. getStepLine writes every attribute, in that same order, into one
 * record headed by stepLineNumber. getStepParameter(boolean) yields only the "#n" reference that
 * other records use to point here. clone and shallowCopy rebuild an instance through the setters.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * A group entity whose own attributes are optional apart from PredefinedType, ActionType and
 * ActionSource, which checkDemandedAttributes reports on together with GlobalId.
 */
public class IfcStructuralLoadGroup 
  extends 
    IfcGroup 
  implements 
    ClassInterface
{
  // Attributes
  protected IfcLoadGroupTypeEnum PredefinedType;
  /**
   * Each attribute field may be null, and a null field is written as $ by getStepLine.
   */
  protected IfcActionTypeEnum ActionType;
  protected IfcActionSourceTypeEnum ActionSource;
  protected IfcRatioMeasure Coefficient;
  protected IfcLabel Purpose;
  // Inverse references
  protected SET<IfcStructuralResultGroup> SourceOfResultGroup_Inverse;
  /**
   * Neither inverse set is filled anywhere in this class. The getters hand out a new SET built
   * from the stored one, and destruct drops both.
   */
  protected SET<IfcStructuralAnalysisModel> LoadGroupFor_Inverse;
  
  /**
   * Keeps whatever list setStepParameter was given and is not consulted by initialize or
   * getStepLine.
   */
  private ArrayList<CloneableObject> attributes = null;
  /**
   * Holds the type name of each of the ten attributes, not the attribute name, in STEP order.
   * IfcLabel appears three times, for Name, ObjectType and Purpose. Keep it aligned with getNonInverseAttributeClasses(),
   * initialize(ArrayList) and getStepLine.
   */
  private static final String[] ATTRIBUTE_NAMES = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcLoadGroupTypeEnum","IfcActionTypeEnum","IfcActionSourceTypeEnum","IfcRatioMeasure","IfcLabel"};
  /**
   * Stays null until the first listener is added and goes back to null when the last one is
   * removed, so null is the only "no listeners" state.
   */
  private HashSet<ObjectChangeListener> listeners = null;
  /**
   * The default is 0 until setStepLineNumber runs, so an unnumbered object prints as "#0" in
   * getStepLine, getStepParameter and toString.
   */
  protected int stepLineNumber;
  
  public IfcStructuralLoadGroup()
  {
  }
  
  /**
   * Assigns all ten attributes directly and fires no change event, so listeners cannot exist yet
   * anyway.
   */
  public IfcStructuralLoadGroup(IfcGloballyUniqueId aGlobalId,IfcOwnerHistory aOwnerHistory,IfcLabel aName,IfcText aDescription,IfcLabel aObjectType,IfcLoadGroupTypeEnum aPredefinedType,IfcActionTypeEnum aActionType,IfcActionSourceTypeEnum aActionSource,IfcRatioMeasure aCoefficient,IfcLabel aPurpose)
  {
    super();
    this.GlobalId = aGlobalId;
    this.OwnerHistory = aOwnerHistory;
    this.Name = aName;
    this.Description = aDescription;
    this.ObjectType = aObjectType;
    this.PredefinedType = aPredefinedType;
    this.ActionType = aActionType;
    this.ActionSource = aActionSource;
    this.Coefficient = aCoefficient;
    this.Purpose = aPurpose;
  }
  
  /**
   * Overwrites all ten attributes at once, nulls included, without calling fireChangeEvent, unlike
   * the single-attribute setters below.
   */
  public void setParameters(IfcGloballyUniqueId aGlobalId,IfcOwnerHistory aOwnerHistory,IfcLabel aName,IfcText aDescription,IfcLabel aObjectType,IfcLoadGroupTypeEnum aPredefinedType,IfcActionTypeEnum aActionType,IfcActionSourceTypeEnum aActionSource,IfcRatioMeasure aCoefficient,IfcLabel aPurpose)
  {
    this.GlobalId = aGlobalId;
    this.OwnerHistory = aOwnerHistory;
    this.Name = aName;
    this.Description = aDescription;
    this.ObjectType = aObjectType;
    this.PredefinedType = aPredefinedType;
    this.ActionType = aActionType;
    this.ActionSource = aActionSource;
    this.Coefficient = aCoefficient;
    this.Purpose = aPurpose;
  }
  
  /**
   * Reads positions 0 to 9 in ATTRIBUTE_NAMES order and casts each one. A list shorter than ten
   * throws IndexOutOfBoundsException, and an element of the wrong type throws ClassCastException.
   * An element that is null leaves that attribute null.
   */
  void initialize(ArrayList<CloneableObject> argAttributes)
  {
    this.GlobalId = (IfcGloballyUniqueId)argAttributes.get(0);
    this.OwnerHistory = (IfcOwnerHistory)argAttributes.get(1);
    this.Name = (IfcLabel)argAttributes.get(2);
    this.Description = (IfcText)argAttributes.get(3);
    this.ObjectType = (IfcLabel)argAttributes.get(4);
    this.PredefinedType = (IfcLoadGroupTypeEnum)argAttributes.get(5);
    this.ActionType = (IfcActionTypeEnum)argAttributes.get(6);
    this.ActionSource = (IfcActionSourceTypeEnum)argAttributes.get(7);
    this.Coefficient = (IfcRatioMeasure)argAttributes.get(8);
    this.Purpose = (IfcLabel)argAttributes.get(9);
  }
  
  /**
   * Runs the superclass teardown first, then releases listeners and both inverse sets so the
   * object holds no further references to them.
   */
  void destruct()
  {
    super.destruct();
    this.listeners = null;
    this.SourceOfResultGroup_Inverse = null;
    this.LoadGroupFor_Inverse = null;
  }
  
  String[] getNonInverseAttributeTypes()
  {
    return ATTRIBUTE_NAMES;
  }

  @Override
  Class<?>[] getNonInverseAttributeClasses()
  {
    // Must match ATTRIBUTE_NAMES position for position, since index 2 and index 4 are both
    // IfcLabel for different attributes.
    Class<?>[] attributeSuperTypes = {
    	com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class,
    	com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class,
    	com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
    	com.welvorix.ifc4toolbox.ifc4.IfcText.class,
    	com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
    	com.welvorix.ifc4toolbox.ifc4.IfcLoadGroupTypeEnum.class,
    	com.welvorix.ifc4toolbox.ifc4.IfcActionTypeEnum.class,
    	com.welvorix.ifc4toolbox.ifc4.IfcActionSourceTypeEnum.class,
    	com.welvorix.ifc4toolbox.ifc4.IfcRatioMeasure.class,
    	com.welvorix.ifc4toolbox.ifc4.IfcLabel.class
    };
    return attributeSuperTypes;
  }
  
  @Override
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    // Empty here, so no attribute of this class is written as * in getStepLine.
    HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String>();
    
    return redefinedDerivedAttributeTypes;
  }
  
  @Override
  public String getStepLine()
  {
    // #id= CLASS_NAME(attribute_description1,attribute_description2);
    String stepLine = "#" + this.stepLineNumber + "= ";
    // With stepLineNumber 12 and every attribute null, the result is "#12=
    // IFCSTRUCTURALLOADGROUP($,$,$,$,$,$,$,$,$,$);". That is nine "$," entries followed by "$);".
    stepLine = stepLine.concat("IFCSTRUCTURALLOADGROUP(");
    
    // Attribute GlobalId
    if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
    	stepLine = stepLine.concat("*,");
    } else {
	    if (this.GlobalId != null)
	    {
	      // Each present value is written through its own getStepParameter and followed by a
	      // comma.
	      stepLine = stepLine.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
	    }
	    else stepLine = stepLine.concat("$,");
    }
    
    // Attribute OwnerHistory
    if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
    	stepLine = stepLine.concat("*,");
    } else {
	    if (this.OwnerHistory != null)
	    {
	      stepLine = stepLine.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
	    }
	    else stepLine = stepLine.concat("$,");
    }
    
    // Attribute Name
    if(getRedefinedDerivedAttributeTypes().contains("Name")) {
    	stepLine = stepLine.concat("*,");
    } else {
	    if (this.Name != null)
	    {
	      stepLine = stepLine.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
	    }
	    else stepLine = stepLine.concat("$,");
    }
    
    // Attribute Description
    if(getRedefinedDerivedAttributeTypes().contains("Description")) {
    	stepLine = stepLine.concat("*,");
    } else {
	    if (this.Description != null)
	    {
	      stepLine = stepLine.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
	    }
	    else stepLine = stepLine.concat("$,");
    }
    
    // Attribute ObjectType
    if(getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
    	stepLine = stepLine.concat("*,");
    } else {
	    if (this.ObjectType != null)
	    {
	      stepLine = stepLine.concat(((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
	    }
	    else stepLine = stepLine.concat("$,");
    }
    
    // Attribute PredefinedType
    if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
    	stepLine = stepLine.concat("*,");
    } else {
	    if (this.PredefinedType != null)
	    {
	      stepLine = stepLine.concat(((RootInterface)this.PredefinedType).getStepParameter(IfcLoadGroupTypeEnum.class.isInterface()) + ",");
	    }
	    else stepLine = stepLine.concat("$,");
    }
    
    // Attribute ActionType
    if(getRedefinedDerivedAttributeTypes().contains("ActionType")) {
    	stepLine = stepLine.concat("*,");
    } else {
	    if (this.ActionType != null)
	    {
	      stepLine = stepLine.concat(((RootInterface)this.ActionType).getStepParameter(IfcActionTypeEnum.class.isInterface()) + ",");
	    }
	    else stepLine = stepLine.concat("$,");
    }
    
    // Attribute ActionSource
    if(getRedefinedDerivedAttributeTypes().contains("ActionSource")) {
    	stepLine = stepLine.concat("*,");
    } else {
	    if (this.ActionSource != null)
	    {
	      stepLine = stepLine.concat(((RootInterface)this.ActionSource).getStepParameter(IfcActionSourceTypeEnum.class.isInterface()) + ",");
	    }
	    else stepLine = stepLine.concat("$,");
    }
    
    // Attribute Coefficient
    if(getRedefinedDerivedAttributeTypes().contains("Coefficient")) {
    	stepLine = stepLine.concat("*,");
    } else {
	    if (this.Coefficient != null)
	    {
	      stepLine = stepLine.concat(((RootInterface)this.Coefficient).getStepParameter(IfcRatioMeasure.class.isInterface()) + ",");
	    }
	    else stepLine = stepLine.concat("$,");
    }
    
    // Attribute Purpose
    if(getRedefinedDerivedAttributeTypes().contains("Purpose")) {
    	// The last attribute closes the record with ");" instead of a trailing comma, so any
    	// attribute appended to this class must move that terminator.
    	stepLine = stepLine.concat("*);");
    } else {
	    if (this.Purpose != null)
	    {
	      stepLine = stepLine.concat(((RootInterface)this.Purpose).getStepParameter(IfcLabel.class.isInterface()) + ");");
	    }
	    else stepLine = stepLine.concat("$);");
    }
    
    return stepLine;
  }

  public String getStepParameter(boolean typedParameter)
  {
    // The typedParameter flag is ignored. A reference to an entity is always its record number,
    // for example "#12".
    return "#" + this.stepLineNumber;
  }
  
  public int getStepLineNumber()
  {
    return this.stepLineNumber;
  }
  
  void setStepLineNumber(int stepLineNumber)
  {
    this.stepLineNumber = stepLineNumber;
  }
  
  @SuppressWarnings("unchecked")
  public SET<IfcStructuralResultGroup> getSourceOfResultGroup_Inverse()
  {
    // Returns null rather than an empty SET when nothing is stored, so callers must check for
    // null.
    if (this.SourceOfResultGroup_Inverse != null) return new SET(this.SourceOfResultGroup_Inverse);
    return null;
  }
  
  @SuppressWarnings("unchecked")
  public SET<IfcStructuralAnalysisModel> getLoadGroupFor_Inverse()
  {
    if (this.LoadGroupFor_Inverse != null) return new SET(this.LoadGroupFor_Inverse);
    return null;
  }
  
  public void setPredefinedType(IfcLoadGroupTypeEnum argPredefinedType)
  {
    this.PredefinedType = argPredefinedType;
    // Fires after the field is assigned, so listeners that read getPredefinedType see the new
    // value. A null argument is stored and still fires the event.
    fireChangeEvent();
  }
  
  public IfcLoadGroupTypeEnum getPredefinedType()
  {
    return this.PredefinedType;
  }
  
  public void setActionType(IfcActionTypeEnum argActionType)
  {
    this.ActionType = argActionType;
    fireChangeEvent();
  }
  
  public IfcActionTypeEnum getActionType()
  {
    return this.ActionType;
  }
  
  public void setActionSource(IfcActionSourceTypeEnum argActionSource)
  {
    this.ActionSource = argActionSource;
    fireChangeEvent();
  }
  
  public IfcActionSourceTypeEnum getActionSource()
  {
    return this.ActionSource;
  }
  
  public void setCoefficient(IfcRatioMeasure argCoefficient)
  {
    this.Coefficient = argCoefficient;
    fireChangeEvent();
  }
  
  public IfcRatioMeasure getCoefficient()
  {
    return this.Coefficient;
  }
  
  public void setPurpose(IfcLabel argPurpose)
  {
    this.Purpose = argPurpose;
    fireChangeEvent();
  }
  
  public IfcLabel getPurpose()
  {
    return this.Purpose;
  }
  
  AttributeCheckReport checkDemandedAttributes()
  {
    // Only these four attributes are demanded, and each one counts as present when it is non-null.
    // Name, Description, ObjectType, Coefficient and Purpose may stay null without being reported.
    AttributeCheckReport report = new AttributeCheckReport();
    report.addDemandedAttribute("GlobalId", this.GlobalId != null);
    report.addDemandedAttribute("PredefinedType", this.PredefinedType != null);
    report.addDemandedAttribute("ActionType", this.ActionType != null);
    report.addDemandedAttribute("ActionSource", this.ActionSource != null);
    return report;
  }
  
  @Override
  void setStepParameter(ArrayList<CloneableObject> argAttributes)
  {
    // Stores the list as given, and getStepParameter() returns that same list, or null if none was stored.
    this.attributes = argAttributes;
  }
  
  @Override
  ArrayList<CloneableObject> getStepParameter()
  {
    return this.attributes;
  }
  
  public void addObjectChangeListener(ObjectChangeListener listener)
  {
    // An initial capacity of 1 with load factor 1.0 keeps the set small for the common case of a
    // single listener.
    if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1.0F);
    this.listeners.add(listener);
  }
  
  public void removeObjectChangeListener(ObjectChangeListener listener)
  {
    if (this.listeners == null) return;
    this.listeners.remove(listener);
    // Resets to null once the set is empty, which keeps fireChangeEvent's null check as the single
    // empty test.
    if (this.listeners.size() == 0) this.listeners = null;
  }
  
  public void removeAllObjectChangeListeners()
  {
    this.listeners = null;
  }
  
  protected void fireChangeEvent()
  {
    if (this.listeners == null) return;
    // Iterates the live set, so a listener that adds or removes listeners during the callback
    // would modify the set while it is being iterated.
    for (ObjectChangeListener listener : this.listeners)
    {
      listener.ifcModelObjectChange(this);
    }
  }
  
  public Object clone()
  {
    // The copy starts with stepLineNumber 0, no listeners, no inverse sets and no stored attribute
    // list. Only the ten attributes are carried over, each one cloned.
    IfcStructuralLoadGroup newObject = new IfcStructuralLoadGroup();
    if (this.GlobalId != null) newObject.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
    if (this.OwnerHistory != null) newObject.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
    if (this.Name != null) newObject.setName((IfcLabel)this.Name.clone());
    if (this.Description != null) newObject.setDescription((IfcText)this.Description.clone());
    if (this.ObjectType != null) newObject.setObjectType((IfcLabel)this.ObjectType.clone());
    // The own-attribute setters call fireChangeEvent, which returns at once here because the new
    // object has no listeners.
    if (this.PredefinedType != null) newObject.setPredefinedType((IfcLoadGroupTypeEnum)this.PredefinedType.clone());
    if (this.ActionType != null) newObject.setActionType((IfcActionTypeEnum)this.ActionType.clone());
    if (this.ActionSource != null) newObject.setActionSource((IfcActionSourceTypeEnum)this.ActionSource.clone());
    if (this.Coefficient != null) newObject.setCoefficient((IfcRatioMeasure)this.Coefficient.clone());
    if (this.Purpose != null) newObject.setPurpose((IfcLabel)this.Purpose.clone());
    return newObject;
  }
  
  public Object shallowCopy()
  {
    // Carries the same ten attribute objects over without cloning them, so a change made inside
    // one of those objects shows through both instances.
    IfcStructuralLoadGroup newObject = new IfcStructuralLoadGroup();
    if (this.GlobalId != null) newObject.setGlobalId(this.GlobalId);
    if (this.OwnerHistory != null) newObject.setOwnerHistory(this.OwnerHistory);
    if (this.Name != null) newObject.setName(this.Name);
    if (this.Description != null) newObject.setDescription(this.Description);
    if (this.ObjectType != null) newObject.setObjectType(this.ObjectType);
    if (this.PredefinedType != null) newObject.setPredefinedType(this.PredefinedType);
    if (this.ActionType != null) newObject.setActionType(this.ActionType);
    if (this.ActionSource != null) newObject.setActionSource(this.ActionSource);
    if (this.Coefficient != null) newObject.setCoefficient(this.Coefficient);
    if (this.Purpose != null) newObject.setPurpose(this.Purpose);
    return newObject;
  }
  
  public String toString()
  {
    // Prints the record number and the runtime class name, for example "#12
    // IfcStructuralLoadGroup". A subclass would print its own simple name.
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }
  
  public String getClassName()
  {
    // Returns a fixed string, so unlike toString it does not follow the runtime class of a
    // subclass.
    return "IfcStructuralLoadGroup";
  }
}
