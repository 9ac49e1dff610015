/*
 * Holds a time quantity as five attributes in a fixed order: the inherited Name, Description and
 * Unit, then TimeValue and Formula. getStepLine writes them as one STEP record. Values arrive
 * through the constructor, setParameters, or initialize with a parsed list. Only setTimeValue and
 * setFormula notify the listeners kept in the lazily created listener set. clone gives the copy
 * its own copies of the attributes, while shallowCopy shares them. Neither copies listeners, the
 * step number or the cached list.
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
 * The five attributes keep one fixed order, shared by ATTRIBUTE_TYPE_NAMES, getNonInverseAttributeClasses,
 * initialize and the STEP record.
 */
public class IfcQuantityTime
   extends IfcPhysicalSimpleQuantity
   implements ClassInterface

  {private static final String[]ATTRIBUTE_TYPE_NAMES={"IfcLabel","IfcText","IfcNamedUnit","IfcTimeMeasure","IfcLabel"};;private ArrayList<CloneableObject>
cachedList=null;private HashSet<ObjectChangeListener>listeners=null;;

  /**
   * Required attribute: checkDemandedAttributes reports it as missing while it is null.
   */
  protected IfcTimeMeasure TimeValue;
   protected IfcLabel Formula;
   /**
    * Leaves every attribute null; clone and shallowCopy start from this constructor.
    */
   public IfcQuantityTime(){}


  public IfcQuantityTime(IfcLabel p_Name, IfcText p_Description, IfcNamedUnit p_Unit, IfcTimeMeasure p_TimeValue, IfcLabel p_Formula){Name=p_Name;Description=p_Description;Unit=p_Unit;TimeValue=p_TimeValue;Formula=p_Formula;}


  /**
   * Assigns all five attributes directly, so unlike setTimeValue and setFormula it fires no change
   * event.
   */
  public void setParameters(IfcLabel p_Name, IfcText p_Description, IfcNamedUnit p_Unit, IfcTimeMeasure p_TimeValue,IfcLabel p_Formula)
    {Name = p_Name;
Description = p_Description;
Unit = p_Unit;
TimeValue = p_TimeValue;
Formula = p_Formula;
}
    /**
     * The list must hold at least five entries in ATTRIBUTE_TYPE_NAMES order. A shorter list
     * throws IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException.
     * A null entry leaves that attribute null.
     */
    final void initialize(ArrayList<CloneableObject> list)
      {Name = (IfcLabel)list.get(0);
Description = (IfcText)list.get(1);
Unit = (IfcNamedUnit)list.get(2);
TimeValue = (IfcTimeMeasure)list.get(3);
Formula = (IfcLabel)list.get(4);
}
  /**
   * Dropping the listener set after the superclass teardown means later setter calls notify no
   * one.
   */
  final void destruct(){
    super.destruct();listeners=null;}
  final String[]getNonInverseAttributeTypes(){
    return ATTRIBUTE_TYPE_NAMES;}
  /**
   * Builds a new array on each call, in the same order as ATTRIBUTE_TYPE_NAMES, so callers can
   * alter it without side effects.
   */
  final Class<?>[]getNonInverseAttributeClasses(){
    return new Class<?>[]{IfcLabel.class,IfcText.class,IfcNamedUnit.class,IfcTimeMeasure.class,IfcLabel.class
    };}
  /**
   * Returns a new empty set on each call, so for this class getStepLine never takes a "*" branch.
   * A subclass that overrides this can mark attributes as derived.
   */
  protected HashSet<String>getRedefinedDerivedAttributeTypes(){

    final HashSet<String>REDEFINED_DERIVED_ATTRIBUTE_TYPES;REDEFINED_DERIVED_ATTRIBUTE_TYPES = new HashSet<String>();

    return REDEFINED_DERIVED_ATTRIBUTE_TYPES;}

  /**
   * Stays 0 until setStepLineNumber is called, so references then read "#0".
   */
  protected int stepLineNumber; public String getStepLine()
  {
    String result0;
    // Example: with stepLineNumber 12 and only Name set, the record is "#12= IFCQUANTITYTIME("
    // plus the name's parameter plus ",$,$,$,$);".
    result0 = "#"+stepLineNumber+"= ";
    result0 = result0.concat("IFCQUANTITYTIME(");

    if(getRedefinedDerivedAttributeTypes().contains("Name"))
      result0 = result0.concat("*,");
    else if(Name!=null)
      result0 = result0.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
    else result0 = result0.concat("$,");

    if(getRedefinedDerivedAttributeTypes().contains("Description"))
      result0 = result0.concat("*,");
    else if(Description!=null)
      result0 = result0.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
    else result0 = result0.concat("$,");

    if(getRedefinedDerivedAttributeTypes().contains("Unit"))
      result0 = result0.concat("*,");
    else if(Unit!=null)
      result0 = result0.concat(((RootInterface)Unit).getStepParameter(IfcNamedUnit.class.isInterface())+",");
    else result0 = result0.concat("$,");

    if(getRedefinedDerivedAttributeTypes().contains("TimeValue"))
      result0 = result0.concat("*,");
    else if(TimeValue!=null)
      result0 = result0.concat(((RootInterface)TimeValue).getStepParameter(IfcTimeMeasure.class.isInterface())+",");
    else result0 = result0.concat("$,");

    // The last attribute closes the record with ");" instead of a comma.
    if(getRedefinedDerivedAttributeTypes().contains("Formula"))
      result0 = result0.concat("*);");
    else if(Formula!=null)
      result0 = result0.concat(((RootInterface)Formula).getStepParameter(IfcLabel.class.isInterface())+");");
    else result0 = result0.concat("$);");


    // getStepParameter ignores the embedded flag: an entity is always written as its "#n"
    // reference, never inline.
    return (result0);}public String getStepParameter(boolean embedded){return ("#"+stepLineNumber);}public int getStepLineNumber(){return stepLineNumber; }final void setStepLineNumber(int lineNumber){stepLineNumber=lineNumber;}
  /**
   * Fires even when the new value equals the old one; each listener receives this object.
   */
  public void setTimeValue(IfcTimeMeasure p_TimeValue){TimeValue = p_TimeValue;
fireChangeEvent();
}

  public IfcTimeMeasure getTimeValue(){return TimeValue;}
  public void setFormula(IfcLabel p_Formula){Formula = p_Formula;
fireChangeEvent();
}

  public IfcLabel getFormula(){return Formula;}
  /**
   * Only Name and TimeValue are demanded; Description, Unit and Formula may stay null.
   */
  final AttributeCheckReport checkDemandedAttributes(){AttributeCheckReport result = new AttributeCheckReport();
result.addDemandedAttribute("Name", Name != null);
result.addDemandedAttribute("TimeValue", TimeValue != null);
return result;
}
    /**
     * Only stores the list; nothing in this class reads it except the getter below.
     */
    final void setStepParameter(ArrayList<CloneableObject> cache){cachedList=cache;}
    final ArrayList<CloneableObject>getStepParameter(){return cachedList;}
  /**
   * Created on first use with capacity 1 and load factor 1. Adding the same listener twice keeps
   * one entry.
   */
  public void addObjectChangeListener(ObjectChangeListener listener){if(listeners==null)listeners=new HashSet<ObjectChangeListener>(1,1);listeners.add(listener);}
  /**
   * Resetting the emptied set to null lets fireChangeEvent return at once.
   */
  public void removeObjectChangeListener(ObjectChangeListener listener){if(listeners==null)return;listeners.remove(listener);if(listeners.size()==0)listeners=null;}
  public void removeAllObjectChangeListeners(){listeners=null;}
  /**
   * Iterates the live set, so listeners should not register or unregister from inside
   * ifcModelObjectChange.
   */
  protected void fireChangeEvent(){ObjectChangeListener listener;if(listeners==null)return;for(Iterator<ObjectChangeListener>iterator=listeners.iterator();iterator.hasNext();)
    {listener=iterator.next();listener.ifcModelObjectChange(this); }}
  /**
   * The copy's setters fire, but the new object has no listeners yet. stepLineNumber is not
   * copied, so the clone reads "#0".
   */
  public Object clone(){IfcQuantityTime object = new IfcQuantityTime();if(Name != null)object.setName((IfcLabel)Name.clone());
if(Description != null)object.setDescription((IfcText)Description.clone());
if(Unit != null)object.setUnit((IfcNamedUnit)Unit.clone());
if(TimeValue != null)object.setTimeValue((IfcTimeMeasure)TimeValue.clone());
if(Formula != null)object.setFormula((IfcLabel)Formula.clone());
return object;
}
  /**
   * Attribute objects are shared, so changing a value through one object shows in the other.
   */
  public Object shallowCopy(){IfcQuantityTime object = new IfcQuantityTime();if(Name != null)object.setName(Name);
if(Description != null)object.setDescription(Description);
if(Unit != null)object.setUnit(Unit);
if(TimeValue != null)object.setTimeValue(TimeValue);
if(Formula != null)object.setFormula(Formula);
return object;
}
  /**
   * Uses the runtime simple name, so a subclass shows its own name, whereas getClassName is fixed.
   */
  public String toString(){return ("#"+getStepLineNumber()+" "+this.getClass().getSimpleName());}
  public String getClassName(){return ("IfcQuantityTime");}
}
