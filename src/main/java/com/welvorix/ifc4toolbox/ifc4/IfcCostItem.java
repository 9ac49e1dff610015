/*
 * Holds one IFCCOSTITEM record and turns it into a STEP line: six attributes shared with its
 * superclass chain, plus a predefined type and two lists, cost values and cost quantities. A
 * reader fills it by position through initialize, using indexes 0 to 8. Code can also build it
 * with the constructors or setParameters, and none of these paths notify anyone. The single
 * setters and the list add, remove and clear methods then notify every registered
 * ObjectChangeListener through fireChangeEvent. getStepLine writes the full "#n=
 * IFCCOSTITEM(...);" record, while getStepParameter gives only the "#n" reference that other
 * records use to point here.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * STEP entity IFCCOSTITEM. Attribute positions 0 to 8 follow the same order in ATTRIBUTE_TYPES,
 * getNonInverseAttributeClasses, initialize and getStepLine, so any reordering must be applied to all
 * four.
 */
public class IfcCostItem extends IfcControl implements ClassInterface {
  /**
   * Type names of the nine non-inverse attributes in STEP order; getNonInverseAttributeTypes
   * returns this same array instance on every call.
   */
  private final static String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcIdentifier","IfcCostItemTypeEnum","LIST<IfcCostValue>","LIST<IfcPhysicalQuantity>" };
  /**
   * Raw parameter list stored by setStepParameter and returned by getStepParameter; it is kept
   * apart from the typed fields, and nothing in this class copies it into them.
   */
  private java.util.ArrayList<CloneableObject> attributes = null;
  /**
   * Created on the first addObjectChangeListener and reset to null once it is emptied, so a null
   * set means there are no listeners and fireChangeEvent returns at once.
   */
  private HashSet<ObjectChangeListener> listeners = null;

  /**
   * Number written after "#" in this record's STEP line and in every reference to it; it stays 0
   * until setStepLineNumber is called, so both outputs print "#0" before then.
   */
  protected int stepLineNumber;
  protected IfcCostItemTypeEnum PredefinedType;
  protected LIST<IfcCostValue> CostValues;
  protected LIST<IfcPhysicalQuantity> CostQuantities;

  public IfcCostItem() {
  } 

  /**
   * Assigns all nine attributes directly, the first six into fields declared in a superclass, and
   * fires no change event; a new object has no listeners anyway.
   */
  public IfcCostItem(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcIdentifier Identification, IfcCostItemTypeEnum PredefinedType, LIST<IfcCostValue> CostValues, LIST<IfcPhysicalQuantity> CostQuantities) {
     this.GlobalId = GlobalId; 	 this.OwnerHistory = OwnerHistory; 	 this.Name = Name; 	 this.Description = Description; 	 this.ObjectType = ObjectType; 	 this.Identification = Identification; 	 this.PredefinedType = PredefinedType; 	 this.CostValues = CostValues; 	 this.CostQuantities = CostQuantities;
  }

  /**
   * Assigns the same way as the constructor, so unlike the single setters it tells no listener
   * about the change.
   */
  public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcIdentifier Identification, IfcCostItemTypeEnum PredefinedType, LIST<IfcCostValue> CostValues, LIST<IfcPhysicalQuantity> CostQuantities) {
     this.GlobalId = GlobalId; 	 this.OwnerHistory = OwnerHistory; 	 this.Name = Name; 	 this.Description = Description; 	 this.ObjectType = ObjectType; 	 this.Identification = Identification; 	 this.PredefinedType = PredefinedType; 	 this.CostValues = CostValues; 	 this.CostQuantities = CostQuantities;
  }

  /**
   * Fills the fields by position from a parsed parameter list, which needs at least nine entries
   * in ATTRIBUTE_TYPES order. A shorter list throws IndexOutOfBoundsException and an entry of the
   * wrong class throws ClassCastException. The two LIST casts are unchecked, so their element
   * types are not checked here.
   */
  final void initialize(java.util.ArrayList<CloneableObject> list) {
    this.GlobalId = (IfcGloballyUniqueId) list.get(0);
    this.OwnerHistory = (IfcOwnerHistory) list.get(1);
    this.Name = (IfcLabel) list.get(2);
    this.Description = (IfcText) list.get(3);
    this.ObjectType = (IfcLabel) list.get(4);
    this.Identification = (IfcIdentifier) list.get(5);
    this.PredefinedType = (IfcCostItemTypeEnum) list.get(6);
    this.CostValues = (LIST<IfcCostValue>) list.get(7);
    this.CostQuantities = (LIST<IfcPhysicalQuantity>) list.get(8);
  }

  /**
   * Runs the superclass teardown first, then drops every listener so that no later change event
   * reaches them.
   */
  final void destruct() {
    super.destruct();
    listeners = null;
  }

  final String[] getNonInverseAttributeTypes() {
    return ATTRIBUTE_TYPES;
  }

  /**
   * Both list attributes map to the raw LIST class here, so their element types are known only
   * from ATTRIBUTE_TYPES.
   */
  final Class[] getNonInverseAttributeClasses() {
    return new Class[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcIdentifier.class, IfcCostItemTypeEnum.class, LIST.class, LIST.class};
  }

  /**
   * Returns a new empty set on each call, so in this class no attribute is ever written as "*"; a
   * subclass can override it to mark attributes by name.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    HashSet<String> redeclaredDerivedAttributes;
    redeclaredDerivedAttributes = new HashSet<String>();
    return redeclaredDerivedAttributes;
  }

  /**
   * Appends each attribute in order: "*" if its name is in the redefined set, "$" if the field is
   * null, otherwise the attribute's own getStepParameter output, with commas between them. For
   * example, with stepLineNumber 12 and only PredefinedType set to USERDEFINED, the result is
   * "#12= IFCCOSTITEM($,$,$,$,$,$,.USERDEFINED.,$,$);". The enum uses its untyped form because
   * IfcCostItemTypeEnum is a class, not an interface.
   */
  public String getStepLine() {
    String result = "#" + stepLineNumber + "= ";
    result = result.concat("IFCCOSTITEM(");
    if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
      result = result.concat("*,");
    } else {
      if(GlobalId!=null)
        result = result.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+","); else
        result = result.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
      result = result.concat("*,");
    } else {
      if(OwnerHistory!=null)
        result = result.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+","); else
        result = result.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("Name")) {
      result = result.concat("*,");
    } else {
      if(Name!=null)
        result = result.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+","); else
        result = result.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("Description")) {
      result = result.concat("*,");
    } else {
      if(Description!=null)
        result = result.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+","); else
        result = result.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
      result = result.concat("*,");
    } else {
      if(ObjectType!=null)
        result = result.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())+","); else
        result = result.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("Identification")) {
      result = result.concat("*,");
    } else {
      if(Identification!=null)
        result = result.concat(((RootInterface)Identification).getStepParameter(IfcIdentifier.class.isInterface())+","); else
        result = result.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
      result = result.concat("*,");
    } else {
      if(PredefinedType!=null)
        result = result.concat(((RootInterface)PredefinedType).getStepParameter(IfcCostItemTypeEnum.class.isInterface())+","); else
        result = result.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("CostValues")) {
      result = result.concat("*,");
    } else {
      if(CostValues!=null)
        result = result.concat(((RootInterface)CostValues).getStepParameter(IfcCostValue.class.isInterface())+","); else
        result = result.concat("$,");
    }
    // The last attribute closes the record with ");" instead of a trailing comma, in all three
    // branches.
    if(getRedefinedDerivedAttributeTypes().contains("CostQuantities")) {
      result = result.concat("*);");
    } else {
      if(CostQuantities!=null)
        result = result.concat(((RootInterface)CostQuantities).getStepParameter(IfcPhysicalQuantity.class.isInterface())+");"); else
        result = result.concat("$);");
    }
    return result;
  }

  /**
   * Other records refer to this one only by "#" plus its line number, so typedParameter is
   * ignored.
   */
  public String getStepParameter(boolean typedParameter) {
    return "#" + stepLineNumber;
  }

  public int getStepLineNumber() {
    return stepLineNumber;
  }

  final void setStepLineNumber(int lineNumber) {
    this.stepLineNumber = lineNumber;
  }

  /**
   * Replaces the value and notifies listeners even when the new value equals the old one or is
   * null.
   */
  public void setPredefinedType(IfcCostItemTypeEnum PredefinedType) {
    this.PredefinedType = PredefinedType;
    fireChangeEvent();
  }

  public IfcCostItemTypeEnum getPredefinedType() {
    return PredefinedType;
  }

  public void setCostValues(LIST<IfcCostValue> CostValues) {
    this.CostValues = CostValues;
    fireChangeEvent();
  }

  /**
   * Returns a new LIST object built from the stored one, or null when no list was ever set; adding
   * to the result does not go through this entity, so no change event fires.
   */
  public LIST<IfcCostValue> getCostValues() {
    if(CostValues!=null) {
      return new LIST<IfcCostValue>(CostValues);
    }
    return null;
  }

  /**
   * Creates the list on first use, so adding to a null list gives a one-element list rather than
   * failing.
   */
  public void addCostValues(IfcCostValue CostValuesItem) {
    if( CostValues == null ) {
      CostValues = new LIST<IfcCostValue>();
    }
    CostValues.add(CostValuesItem);
    fireChangeEvent();
  }

  public void addAllCostValues(java.util.Collection<IfcCostValue> CostValuesItems) {
    if( CostValues == null ) {
      CostValues = new LIST<IfcCostValue>();
    }
    CostValues.addAll(CostValuesItems);
    fireChangeEvent();
  }

  /**
   * Does nothing and fires no event while the list is null; on an existing list it fires even if
   * the list was already empty.
   */
  public void clearCostValues() {
    if(CostValues!=null) {
      CostValues.clear();
      fireChangeEvent();
    }
  }

  /**
   * Fires an event whenever the list exists, whether or not the item was found in it.
   */
  public void removeCostValues(IfcCostValue CostValuesItem) {
    if(CostValues!=null) {
      CostValues.remove(CostValuesItem);
      fireChangeEvent();
    }
  }

  public void removeAllCostValues(java.util.Collection<IfcCostValue> CostValuesItems) {
    if(CostValues!=null) {
      CostValues.removeAll(CostValuesItems);
      fireChangeEvent();
    }
  }

  /**
   * The CostQuantities methods below behave like the CostValues ones: getting returns a new LIST
   * or null, adding creates the list when needed, and clear and remove do nothing on a null list.
   */
  public void setCostQuantities(LIST<IfcPhysicalQuantity> CostQuantities) {
    this.CostQuantities = CostQuantities;
    fireChangeEvent();
  }

  public LIST<IfcPhysicalQuantity> getCostQuantities() {
    if(CostQuantities!=null) {
      return new LIST<IfcPhysicalQuantity>(CostQuantities);
    }
    return null;
  }

  public void addCostQuantities(IfcPhysicalQuantity CostQuantitiesItem) {
    if( CostQuantities == null ) {
      CostQuantities = new LIST<IfcPhysicalQuantity>();
    }
    CostQuantities.add(CostQuantitiesItem);
    fireChangeEvent();
  }

  public void addAllCostQuantities(java.util.Collection<IfcPhysicalQuantity> CostQuantitiesItems) {
    if( CostQuantities == null ) {
      CostQuantities = new LIST<IfcPhysicalQuantity>();
    }
    CostQuantities.addAll(CostQuantitiesItems);
    fireChangeEvent();
  }

  public void clearCostQuantities() {
    if(CostQuantities!=null) {
      CostQuantities.clear();
      fireChangeEvent();
    }
  }

  public void removeCostQuantities(IfcPhysicalQuantity CostQuantitiesItem) {
    if(CostQuantities!=null) {
      CostQuantities.remove(CostQuantitiesItem);
      fireChangeEvent();
    }
  }

  public void removeAllCostQuantities(java.util.Collection<IfcPhysicalQuantity> CostQuantitiesItems) {
    if(CostQuantities!=null) {
      CostQuantities.removeAll(CostQuantitiesItems);
      fireChangeEvent();
    }
  }

  /**
   * Only GlobalId is reported as demanded; every other attribute may be null without being
   * flagged.
   */
  final AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport report = new AttributeCheckReport();
    report.addDemandedAttribute("GlobalId", GlobalId!=null);
    return report;
  }

  final void setStepParameter(ArrayList<CloneableObject> attributes) {
    this.attributes = attributes;
  }

  final ArrayList<CloneableObject> getStepParameter() {
    return attributes;
  }

  /**
   * A HashSet with capacity 1 and load factor 1 keeps the one-listener case small; adding the same
   * listener twice leaves one entry, so that listener is notified once.
   */
  public void addObjectChangeListener(ObjectChangeListener listener) {
    if(listeners == null) {
      listeners = new HashSet<ObjectChangeListener>(1, 1f);
    }
    listeners.add(listener);
  }

  /**
   * Sets the field back to null once the last listener leaves, which keeps fireChangeEvent on its
   * early return.
   */
  public void removeObjectChangeListener(ObjectChangeListener listener) {
    if(listeners == null) {
      return;
    }
    listeners.remove(listener);
    if(listeners.size()==0) {
      listeners = null;
    }
  }

  public void removeAllObjectChangeListeners() {
    listeners = null;
  }

  /**
   * Iterates the set directly, so a listener must not add or remove listeners on this object
   * inside ifcModelObjectChange, or the HashSet iterator throws ConcurrentModificationException.
   */
  protected void fireChangeEvent() {
    if(listeners == null) return;
    java.util.Iterator<ObjectChangeListener> iterator = listeners.iterator();
    while(iterator.hasNext()) {
      ObjectChangeListener listener = iterator.next();
      listener.ifcModelObjectChange(this);
    }
  }

  /**
   * Clones each non-null attribute into a new object through its setters. Any change events these
   * setters fire reach no one, because the new object has no listeners. The listeners and the line
   * number are not copied, so the clone starts at 0.
   */
  public Object clone() {
    IfcCostItem clone = new IfcCostItem();
    if(GlobalId!=null) clone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
    if(OwnerHistory!=null) clone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
    if(Name!=null) clone.setName((IfcLabel)Name.clone());
    if(Description!=null) clone.setDescription((IfcText)Description.clone());
    if(ObjectType!=null) clone.setObjectType((IfcLabel)ObjectType.clone());
    if(Identification!=null) clone.setIdentification((IfcIdentifier)Identification.clone());
    if(PredefinedType!=null) clone.setPredefinedType((IfcCostItemTypeEnum)PredefinedType.clone());
    if(CostValues!=null) clone.setCostValues((LIST<IfcCostValue>)CostValues.clone());
    if(CostQuantities!=null) clone.setCostQuantities((LIST<IfcPhysicalQuantity>)CostQuantities.clone());
    return clone;
  }

  /**
   * Puts the very same attribute objects, including both LIST instances, into the copy, so adding
   * to or removing from a list through either object changes what both see.
   */
  public Object shallowCopy() {
    IfcCostItem copy = new IfcCostItem();
    if(GlobalId!=null) copy.setGlobalId(GlobalId);
    if(OwnerHistory!=null) copy.setOwnerHistory(OwnerHistory);
    if(Name!=null) copy.setName(Name);
    if(Description!=null) copy.setDescription(Description);
    if(ObjectType!=null) copy.setObjectType(ObjectType);
    if(Identification!=null) copy.setIdentification(Identification);
    if(PredefinedType!=null) copy.setPredefinedType(PredefinedType);
    if(CostValues!=null) copy.setCostValues(CostValues);
    if(CostQuantities!=null) copy.setCostQuantities(CostQuantities);
    return copy;
  }

  /**
   * Uses the runtime class name, for example "#12 IfcCostItem", so a subclass shows its own name
   * here, while getClassName returns "IfcCostItem" unless it is overridden too.
   */
  public String toString() {
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }

  public String getClassName() {
    return "IfcCostItem";
  }

} // end IfcCostItem
