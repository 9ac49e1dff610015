/*
 * Models a shape aspect entity with five attributes and keeps two-way links. When it refers to
 * shape models, or to a product definition shape or representation map, it adds itself to their
 * inverse sets. The constructor, setParameters and initialize only add links, while the list
 * setters and setPartOfProductDefinitionShape first remove the old links. Each setter then
 * notifies the registered change listeners, and other entities refer to this one through its step
 * line number.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * A shape aspect whose back-references are kept in step by the constructor, setParameters,
 * initialize and the setters. The back-references live on IfcShapeModel and on
 * IfcProductDefinitionShape or IfcRepresentationMap.
 */
public class IfcShapeAspect extends InternalAccessClass
  implements ClassInterface
{
  /**
   * This order must match the initialize indices and getNonInverseAttributeClasses: list 0, name 1,
   * description 2, logical 3, owner 4.
   */
  private static final String[] attributeNames = { "LIST<IfcShapeModel>", "IfcLabel", "IfcText", "IfcLogical", "IfcProductRepresentationSelect" };
  /**
   * Holds whatever list setStepParameter was given and hands it back unchanged from
   * getStepParameter; nothing else in this class reads it.
   */
  private ArrayList<CloneableObject> attributeList = null;
  /**
   * Created by the first addObjectChangeListener and set back to null when the last listener is
   * removed, so null means no listeners.
   */
  private HashSet<ObjectChangeListener> changeListeners = null;
  /**
   * Stays 0 until setStepLineNumber is called; it is the number written as "#n" by getStepLine,
   * getStepParameter and toString.
   */
  protected int stepLineNumber;
  protected LIST<IfcShapeModel> ShapeRepresentations;
  protected IfcLabel Name;
  protected IfcText Description;
  protected IfcLogical ProductDefinitional;
  /**
   * Only an IfcProductDefinitionShape or an IfcRepresentationMap gets a back-reference; any other
   * implementation of the select is stored without one.
   */
  protected IfcProductRepresentationSelect PartOfProductDefinitionShape;

  /**
   * Leaves every attribute null and links nothing; clone and shallowCopy start from here and fill
   * it through the setters.
   */
  public IfcShapeAspect()
  {
  }

  /**
   * The list is stored as given, not copied, so later changes made directly to the caller's list
   * bypass the inverse bookkeeping.
   */
  public IfcShapeAspect(LIST<IfcShapeModel> ShapeRepresentations, IfcLabel Name, IfcText Description, IfcLogical ProductDefinitional, IfcProductRepresentationSelect PartOfProductDefinitionShape)
  {
    this.ShapeRepresentations = ShapeRepresentations;
    this.Name = Name;
    this.Description = Description;
    this.ProductDefinitional = ProductDefinitional;
    this.PartOfProductDefinitionShape = PartOfProductDefinitionShape;
    linkInverses();
  }

  /**
   * Unlike the single setters, this fires no change event, and it only adds back-references
   * without removing this aspect from objects referenced before the call.
   */
  public void setParameters(LIST<IfcShapeModel> ShapeRepresentations, IfcLabel Name, IfcText Description, IfcLogical ProductDefinitional, IfcProductRepresentationSelect PartOfProductDefinitionShape)
  {
    this.ShapeRepresentations = ShapeRepresentations;
    this.Name = Name;
    this.Description = Description;
    this.ProductDefinitional = ProductDefinitional;
    this.PartOfProductDefinitionShape = PartOfProductDefinitionShape;
    linkInverses();
  }

  /**
   * Needs at least five entries in attributeNames order; an entry of the wrong type throws
   * ClassCastException, and a null entry leaves that attribute unset.
   */
  final void initialize(ArrayList<CloneableObject> attributeList)
  {
    this.ShapeRepresentations = ((LIST)attributeList.get(0));
    this.Name = ((IfcLabel)attributeList.get(1));
    this.Description = ((IfcText)attributeList.get(2));
    this.ProductDefinitional = ((IfcLogical)attributeList.get(3));
    this.PartOfProductDefinitionShape = ((IfcProductRepresentationSelect)attributeList.get(4));

    linkInverses();
  }

  /**
   * Only the listener set is dropped; the attributes and the back-references held by other objects
   * stay as they are.
   */
  final void destruct()
  {
    this.changeListeners = null;
  }

  // Registers this aspect in the inverse attributes of the referenced objects
  private void linkInverses()
  {
    if (this.ShapeRepresentations != null) {
      SET Inverse;
      for (IfcShapeModel obj : this.ShapeRepresentations) {
        if ((Inverse = obj.OfShapeAspect_Inverse) == null) {
          Inverse = obj.OfShapeAspect_Inverse = new SET();
        }
        Inverse.add(this);
      }
    }

    if (this.PartOfProductDefinitionShape != null) {
      // The owner is resolved by runtime type because the two possible owners keep their
      // HasShapeAspects_Inverse sets in different classes.
      if ((this.PartOfProductDefinitionShape instanceof IfcProductDefinitionShape)) {
        SET Inverse;
        if ((Inverse = ((IfcProductDefinitionShape)this.PartOfProductDefinitionShape).HasShapeAspects_Inverse) == null) {
          Inverse = ((IfcProductDefinitionShape)this.PartOfProductDefinitionShape).HasShapeAspects_Inverse = new SET();
        }
        Inverse.add(this);
      }
      else if ((this.PartOfProductDefinitionShape instanceof IfcRepresentationMap)) {
        SET Inverse;
        if ((Inverse = ((IfcRepresentationMap)this.PartOfProductDefinitionShape).HasShapeAspects_Inverse) == null) {
          Inverse = ((IfcRepresentationMap)this.PartOfProductDefinitionShape).HasShapeAspects_Inverse = new SET();
        }
        Inverse.add(this);
      }
    }
  }

  final String[] getNonInverseAttributeTypes() {
    return attributeNames;
  }

  final Class<?>[] getNonInverseAttributeClasses()
  {
    return new Class[] { LIST.class, IfcLabel.class, IfcText.class, IfcLogical.class, IfcProductRepresentationSelect.class };
  }

  /**
   * Returns a new empty set on each call, so in this class no attribute is ever written as "*"; a
   * subclass can override it to mark redefined attributes.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    HashSet redefinedDerivedAttributeNames = new HashSet();
    return redefinedDerivedAttributeNames;
  }

  public String getStepLine()
  {
    // Each attribute adds "*" when redefined, its own parameter text when set, or "$" when null,
    // then a comma, or ");" after the last; with stepLineNumber 12 and every attribute null the
    // result is "#12= IFCSHAPEASPECT($,$,$,$,$);".
    String stepLine = "#" + this.stepLineNumber + "= ";
    stepLine = stepLine.concat("IFCSHAPEASPECT(");
    if (getRedefinedDerivedAttributeTypes().contains("ShapeRepresentations")) {
      stepLine = stepLine.concat("*,");
    }
    else if (this.ShapeRepresentations != null) {
      // The flag is whether the declared element type is an interface; IfcShapeModel is an
      // abstract class, so false is passed here.
      stepLine = stepLine.concat(((RootInterface)this.ShapeRepresentations).getStepParameter(IfcShapeModel.class.isInterface()) + ",");
    }
    else {
      stepLine = stepLine.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Name")) {
      stepLine = stepLine.concat("*,");
    }
    else if (this.Name != null) {
      stepLine = stepLine.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
    }
    else {
      stepLine = stepLine.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Description")) {
      stepLine = stepLine.concat("*,");
    }
    else if (this.Description != null) {
      stepLine = stepLine.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
    }
    else {
      stepLine = stepLine.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("ProductDefinitional")) {
      stepLine = stepLine.concat("*,");
    }
    else if (this.ProductDefinitional != null) {
      stepLine = stepLine.concat(((RootInterface)this.ProductDefinitional).getStepParameter(IfcLogical.class.isInterface()) + ",");
    }
    else {
      stepLine = stepLine.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("PartOfProductDefinitionShape")) {
      stepLine = stepLine.concat("*);");
    }
    else if (this.PartOfProductDefinitionShape != null) {
      stepLine = stepLine.concat(((RootInterface)this.PartOfProductDefinitionShape).getStepParameter(IfcProductRepresentationSelect.class.isInterface()) + ");");
    }
    else {
      stepLine = stepLine.concat("$);");
    }
    return stepLine;
  }

  public String getStepParameter(boolean typedParameter)
  {
    // Other lines refer to this entity by its line number, such as "#12", whether or not the type
    // is written.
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

  public void setShapeRepresentations(LIST<IfcShapeModel> ShapeRepresentations)
  {
    // Links are removed from the old list before the field is replaced, because after the
    // assignment the old members could no longer be reached.
    removeInverses(this.ShapeRepresentations);
    this.ShapeRepresentations = ShapeRepresentations;
    addInverses(this.ShapeRepresentations);
    fireChangeEvent();
  }

  /**
   * Returns a new LIST built from the stored one, or null when the attribute was never set; a
   * cleared list comes back empty, not null.
   */
  public LIST<IfcShapeModel> getShapeRepresentations()
  {
    if (this.ShapeRepresentations != null) {
      return new LIST(this.ShapeRepresentations);
    }
    return null;
  }

  public void addShapeRepresentations(IfcShapeModel ShapeRepresentations)
  {
    // Creates the list on first use, so adding works on an aspect built with the no-argument
    // constructor.
    if (this.ShapeRepresentations == null) {
      this.ShapeRepresentations = new LIST();
    }
    this.ShapeRepresentations.add(ShapeRepresentations);
    // A null argument is still appended to the list, but addInverse skips it.
    addInverse(ShapeRepresentations);
    fireChangeEvent();
  }

  public void addAllShapeRepresentations(Collection<IfcShapeModel> ShapeRepresentations)
  {
    if (this.ShapeRepresentations == null) {
      this.ShapeRepresentations = new LIST();
    }
    this.ShapeRepresentations.addAll(ShapeRepresentations);
    addInverses(ShapeRepresentations);
    fireChangeEvent();
  }

  /**
   * Keeps the emptied list instead of nulling it, so checkDemandedAttributes still reports
   * ShapeRepresentations as present; when the list is null nothing happens and no event fires.
   */
  public void clearShapeRepresentations()
  {
    if (this.ShapeRepresentations != null) {
      removeInverses(this.ShapeRepresentations);
      this.ShapeRepresentations.clear();
      fireChangeEvent();
    }
  }

  /**
   * Does nothing, and fires no event, when the list was never set.
   */
  public void removeShapeRepresentations(IfcShapeModel ShapeRepresentations)
  {
    if (this.ShapeRepresentations != null) {
      this.ShapeRepresentations.remove(ShapeRepresentations);
      removeInverse(ShapeRepresentations);
      fireChangeEvent();
    }
  }

  public void removeAllShapeRepresentations(Collection<IfcShapeModel> ShapeRepresentations)
  {
    if (this.ShapeRepresentations != null) {
      this.ShapeRepresentations.removeAll(ShapeRepresentations);
      removeInverses(ShapeRepresentations);
      fireChangeEvent();
    }
  }

  private void addInverse(IfcShapeModel ShapeRepresentations)
  {
    if (ShapeRepresentations == null) {
      return;
    }
    // The model's inverse set is created lazily when the first aspect refers to it.
    if (ShapeRepresentations.OfShapeAspect_Inverse == null) {
      ShapeRepresentations.OfShapeAspect_Inverse = new SET();
    }
    ShapeRepresentations.OfShapeAspect_Inverse.add(this);
  }

  private void addInverses(Collection<IfcShapeModel> ShapeRepresentations)
  {
    if (ShapeRepresentations == null) {
      return;
    }
    for (IfcShapeModel obj : ShapeRepresentations)
      addInverse(obj);
  }

  private void removeInverse(IfcShapeModel ShapeRepresentations)
  {
    if (ShapeRepresentations == null) {
      return;
    }
    if (ShapeRepresentations.OfShapeAspect_Inverse != null)
      ShapeRepresentations.OfShapeAspect_Inverse.remove(this);
  }

  private void removeInverses(Collection<IfcShapeModel> ShapeRepresentations)
  {
    if (ShapeRepresentations == null) {
      return;
    }
    for (IfcShapeModel obj : ShapeRepresentations)
      removeInverse(obj);
  }

  public void setName(IfcLabel Name)
  {
    // A plain attribute with no back-reference, so only the listeners are told.
    this.Name = Name;
    fireChangeEvent();
  }

  public IfcLabel getName()
  {
    return this.Name;
  }

  public void setDescription(IfcText Description)
  {
    this.Description = Description;
    fireChangeEvent();
  }

  public IfcText getDescription()
  {
    return this.Description;
  }

  public void setProductDefinitional(IfcLogical ProductDefinitional)
  {
    this.ProductDefinitional = ProductDefinitional;
    fireChangeEvent();
  }

  public IfcLogical getProductDefinitional()
  {
    return this.ProductDefinitional;
  }

  /**
   * Detaches this aspect from the old owner's HasShapeAspects_Inverse, stores the new value,
   * attaches it to the new owner, then fires one event; passing the current owner again removes
   * and re-adds the link.
   */
  public void setPartOfProductDefinitionShape(IfcProductRepresentationSelect PartOfProductDefinitionShape)
  {
    if (this.PartOfProductDefinitionShape != null) {
      if ((this.PartOfProductDefinitionShape instanceof IfcProductDefinitionShape)) {
        if (((IfcProductDefinitionShape)this.PartOfProductDefinitionShape).HasShapeAspects_Inverse != null)
          ((IfcProductDefinitionShape)this.PartOfProductDefinitionShape).HasShapeAspects_Inverse.remove(this);
      }
      else if (((this.PartOfProductDefinitionShape instanceof IfcRepresentationMap)) && 
        (((IfcRepresentationMap)this.PartOfProductDefinitionShape).HasShapeAspects_Inverse != null)) {
        ((IfcRepresentationMap)this.PartOfProductDefinitionShape).HasShapeAspects_Inverse.remove(this);
      }

    }

    this.PartOfProductDefinitionShape = PartOfProductDefinitionShape;

    if (this.PartOfProductDefinitionShape != null) {
      if ((this.PartOfProductDefinitionShape instanceof IfcProductDefinitionShape)) {
        if (((IfcProductDefinitionShape)this.PartOfProductDefinitionShape).HasShapeAspects_Inverse == null) {
          ((IfcProductDefinitionShape)this.PartOfProductDefinitionShape).HasShapeAspects_Inverse = new SET();
        }
        ((IfcProductDefinitionShape)this.PartOfProductDefinitionShape).HasShapeAspects_Inverse.add(this);
      }
      else if ((this.PartOfProductDefinitionShape instanceof IfcRepresentationMap)) {
        if (((IfcRepresentationMap)this.PartOfProductDefinitionShape).HasShapeAspects_Inverse == null) {
          ((IfcRepresentationMap)this.PartOfProductDefinitionShape).HasShapeAspects_Inverse = new SET();
        }
        ((IfcRepresentationMap)this.PartOfProductDefinitionShape).HasShapeAspects_Inverse.add(this);
      }
    }

    fireChangeEvent();
  }

  public IfcProductRepresentationSelect getPartOfProductDefinitionShape()
  {
    return this.PartOfProductDefinitionShape;
  }

  /**
   * Only ShapeRepresentations and ProductDefinitional are demanded; Name, Description and
   * PartOfProductDefinitionShape may stay null, and an empty list still counts as present.
   */
  final AttributeCheckReport checkDemandedAttributes()
  {
    AttributeCheckReport report = new AttributeCheckReport();

    report.addDemandedAttribute("ShapeRepresentations", this.ShapeRepresentations != null);

    report.addDemandedAttribute("ProductDefinitional", this.ProductDefinitional != null);

    return report;
  }

  final void setStepParameter(ArrayList<CloneableObject> objectList)
  {
    this.attributeList = objectList;
  }

  final ArrayList<CloneableObject> getStepParameter()
  {
    return this.attributeList;
  }

  public void addObjectChangeListener(ObjectChangeListener listener)
  {
    if (this.changeListeners == null) {
      // Initial capacity 1 and load factor 1.0 keep the set at its smallest; the same listener
      // added twice is kept once.
      this.changeListeners = new HashSet(1, 1.0F);
    }
    this.changeListeners.add(listener);
  }

  public void removeObjectChangeListener(ObjectChangeListener listener)
  {
    if (this.changeListeners == null) {
      return;
    }
    this.changeListeners.remove(listener);
    // Dropping the empty set lets fireChangeEvent return at its null check.
    if (this.changeListeners.size() == 0)
      this.changeListeners = null;
  }

  public void removeAllObjectChangeListeners()
  {
    this.changeListeners = null;
  }

  protected void fireChangeEvent()
  {
    if (this.changeListeners == null)
      return;
    // The set is iterated directly, so a listener must not add or remove listeners on this object
    // inside the callback, or HashSet iteration throws ConcurrentModificationException.
    for (ObjectChangeListener listener : this.changeListeners)
      listener.ifcModelObjectChange(this);
  }

  /**
   * Builds a new aspect through the setters, so the copy links itself into the inverse sets of
   * whatever the cloned values refer to; stepLineNumber stays 0 and listeners are not carried
   * over.
   */
  public Object clone()
  {
    IfcShapeAspect clonedObject = new IfcShapeAspect();

    if (this.ShapeRepresentations != null) {
      clonedObject.setShapeRepresentations((LIST)this.ShapeRepresentations.clone());
    }

    if (this.Name != null) {
      clonedObject.setName((IfcLabel)this.Name.clone());
    }

    if (this.Description != null) {
      clonedObject.setDescription((IfcText)this.Description.clone());
    }

    if (this.ProductDefinitional != null) {
      clonedObject.setProductDefinitional((IfcLogical)this.ProductDefinitional.clone());
    }

    if (this.PartOfProductDefinitionShape != null) {
      // The copy is linked to whatever the owner's clone method returns, through the setter's
      // HasShapeAspects_Inverse bookkeeping.
      clonedObject.setPartOfProductDefinitionShape((IfcProductRepresentationSelect)this.PartOfProductDefinitionShape.clone());
    }

    return clonedObject;
  }

  public Object shallowCopy()
  {
    IfcShapeAspect copiedObject = new IfcShapeAspect();

    if (this.ShapeRepresentations != null) {
      // The copy holds the very same list object, so adding through either aspect changes both,
      // and each model in it gains the copy as a further back-reference.
      copiedObject.setShapeRepresentations(this.ShapeRepresentations);
    }

    if (this.Name != null) {
      copiedObject.setName(this.Name);
    }

    if (this.Description != null) {
      copiedObject.setDescription(this.Description);
    }

    if (this.ProductDefinitional != null) {
      copiedObject.setProductDefinitional(this.ProductDefinitional);
    }

    if (this.PartOfProductDefinitionShape != null) {
      copiedObject.setPartOfProductDefinitionShape(this.PartOfProductDefinitionShape);
    }

    return copiedObject;
  }

  public String toString()
  {
    // Uses the runtime class's simple name, for example "#12 IfcShapeAspect".
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }

  public String getClassName()
  {
    // A fixed string, unlike toString, which follows the runtime class.
    return "IfcShapeAspect";
  }
}
