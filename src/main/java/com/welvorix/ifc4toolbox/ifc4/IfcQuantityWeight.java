/*
 * Holds a weight quantity as five attributes in a fixed order: the inherited Name, Description and
 * Unit, then WeightValue (a mass measure) and Formula. getStepLine serialises them as one STEP
 * record. Attributes are filled through the constructor, setParameters or initialize. Only
 * setWeightValue and setFormula notify listeners. clone gives the copy its own copies of the
 * attributes, shallowCopy shares them, and neither carries over listeners, the step number or the
 * cached list.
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
public class IfcQuantityWeight
   extends IfcPhysicalSimpleQuantity
   implements ClassInterface

  {private static final String[]ATTRIBUTE_TYPE_NAMES={"IfcLabel","IfcText","IfcNamedUnit","IfcMassMeasure","IfcLabel"};;private ArrayList<CloneableObject>
cachedList=null;private HashSet<ObjectChangeListener>listeners=null;;

  /**
   * Demanded attribute: checkDemandedAttributes marks it missing while null.
   */
  protected IfcMassMeasure WeightValue;
   protected IfcLabel Formula;
   /**
    * Leaves all attributes null; used as the starting point by clone and shallowCopy.
    */
   public IfcQuantityWeight(){}


  public IfcQuantityWeight(IfcLabel p_Name, IfcText p_Description, IfcNamedUnit p_Unit, IfcMassMeasure p_WeightValue, IfcLabel p_Formula){Name=p_Name;Description=p_Description;Unit=p_Unit;WeightValue=p_WeightValue;Formula=p_Formula;}


  /**
   * Sets all five fields without firing a change event, unlike the single-attribute setters below.
   */
  public void setParameters(IfcLabel p_Name, IfcText p_Description, IfcNamedUnit p_Unit, IfcMassMeasure p_WeightValue,IfcLabel p_Formula)
    {Name = p_Name;
Description = p_Description;
Unit = p_Unit;
WeightValue = p_WeightValue;
Formula = p_Formula;
}
    /**
     * The list needs at least five entries ordered like ATTRIBUTE_TYPE_NAMES. A short list throws
     * IndexOutOfBoundsException and a wrong type throws ClassCastException. Null entries leave
     * attributes null.
     */
    final void initialize(ArrayList<CloneableObject> list)
      {Name = (IfcLabel)list.get(0);
Description = (IfcText)list.get(1);
Unit = (IfcNamedUnit)list.get(2);
WeightValue = (IfcMassMeasure)list.get(3);
Formula = (IfcLabel)list.get(4);
}
  /**
   * Clears listeners after the superclass teardown, so later changes reach no one.
   */
  final void destruct(){
    super.destruct();listeners=null;}
  final String[]getNonInverseAttributeTypes(){
    return ATTRIBUTE_TYPE_NAMES;}
  /**
   * A new array per call, matching ATTRIBUTE_TYPE_NAMES position by position.
   */
  final Class<?>[]getNonInverseAttributeClasses(){
    return new Class<?>[]{IfcLabel.class,IfcText.class,IfcNamedUnit.class,IfcMassMeasure.class,IfcLabel.class
    };}
  /**
   * An empty set is built on every call, so getStepLine writes no "*" here. Only an overriding
   * subclass could change that.
   */
  protected HashSet<String>getRedefinedDerivedAttributeTypes(){

    final HashSet<String>REDEFINED_DERIVED_ATTRIBUTE_TYPES;REDEFINED_DERIVED_ATTRIBUTE_TYPES = new HashSet<String>();

    return REDEFINED_DERIVED_ATTRIBUTE_TYPES;}

  /**
   * Zero until setStepLineNumber is called, giving "#0" references.
   */
  protected int stepLineNumber; public String getStepLine()
  {
    String result0;
    // Example: stepLineNumber 30 with no attributes set gives "#30=
    // IFCQUANTITYWEIGHT($,$,$,$,$);".
    result0 = "#"+stepLineNumber+"= ";
    result0 = result0.concat("IFCQUANTITYWEIGHT(");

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

    if(getRedefinedDerivedAttributeTypes().contains("WeightValue"))
      result0 = result0.concat("*,");
    else if(WeightValue!=null)
      result0 = result0.concat(((RootInterface)WeightValue).getStepParameter(IfcMassMeasure.class.isInterface())+",");
    else result0 = result0.concat("$,");

    // As the final attribute, Formula closes the record with ");".
    if(getRedefinedDerivedAttributeTypes().contains("Formula"))
      result0 = result0.concat("*);");
    else if(Formula!=null)
      result0 = result0.concat(((RootInterface)Formula).getStepParameter(IfcLabel.class.isInterface())+");");
    else result0 = result0.concat("$);");


    // This entity is always written as its "#n" reference; the embedded flag has no effect.
    return (result0);}public String getStepParameter(boolean embedded){return ("#"+stepLineNumber);}public int getStepLineNumber(){return stepLineNumber; }final void setStepLineNumber(int lineNumber){stepLineNumber=lineNumber;}
  /**
   * Fires on every call, including when the value does not change.
   */
  public void setWeightValue(IfcMassMeasure p_WeightValue){WeightValue = p_WeightValue;
fireChangeEvent();
}

  public IfcMassMeasure getWeightValue(){return WeightValue;}
  public void setFormula(IfcLabel p_Formula){Formula = p_Formula;
fireChangeEvent();
}

  public IfcLabel getFormula(){return Formula;}
  /**
   * Name and WeightValue are the only demanded attributes; Description, Unit and Formula may
   * remain null.
   */
  final AttributeCheckReport checkDemandedAttributes(){AttributeCheckReport result = new AttributeCheckReport();
result.addDemandedAttribute("Name", Name != null);
result.addDemandedAttribute("WeightValue", WeightValue != null);
return result;
}
    /**
     * Stored and handed back only; no other code here uses it.
     */
    final void setStepParameter(ArrayList<CloneableObject> cache){cachedList=cache;}
    final ArrayList<CloneableObject>getStepParameter(){return cachedList;}
  /**
   * The set is allocated on first registration with capacity 1 and load factor 1. Registering the
   * same listener again has no effect.
   */
  public void addObjectChangeListener(ObjectChangeListener listener){if(listeners==null)listeners=new HashSet<ObjectChangeListener>(1,1);listeners.add(listener);}
  /**
   * The set returns to null once empty, so fireChangeEvent skips work.
   */
  public void removeObjectChangeListener(ObjectChangeListener listener){if(listeners==null)return;listeners.remove(listener);if(listeners.size()==0)listeners=null;}
  public void removeAllObjectChangeListeners(){listeners=null;}
  /**
   * Iterates the live set, so listeners must not change registrations during the callback.
   */
  protected void fireChangeEvent(){ObjectChangeListener listener;if(listeners==null)return;for(Iterator<ObjectChangeListener>iterator=listeners.iterator();iterator.hasNext();)
    {listener=iterator.next();listener.ifcModelObjectChange(this); }}
  /**
   * Setters on the new object fire, but it has no listeners yet. Its step number is left at 0.
   */
  public Object clone(){IfcQuantityWeight object = new IfcQuantityWeight();if(Name != null)object.setName((IfcLabel)Name.clone());
if(Description != null)object.setDescription((IfcText)Description.clone());
if(Unit != null)object.setUnit((IfcNamedUnit)Unit.clone());
if(WeightValue != null)object.setWeightValue((IfcMassMeasure)WeightValue.clone());
if(Formula != null)object.setFormula((IfcLabel)Formula.clone());
return object;
}
  /**
   * Both objects end up referring to the same attribute instances.
   */
  public Object shallowCopy(){IfcQuantityWeight object = new IfcQuantityWeight();if(Name != null)object.setName(Name);
if(Description != null)object.setDescription(Description);
if(Unit != null)object.setUnit(Unit);
if(WeightValue != null)object.setWeightValue(WeightValue);
if(Formula != null)object.setFormula(Formula);
return object;
}
  /**
   * The runtime simple name means subclasses print their own type name; getClassName returns a
   * fixed string.
   */
  public String toString(){return ("#"+getStepLineNumber()+" "+this.getClass().getSimpleName());}
  public String getClassName(){return ("IfcQuantityWeight");}
}
