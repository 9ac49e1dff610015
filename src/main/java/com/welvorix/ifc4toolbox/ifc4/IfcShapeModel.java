/*
 * Adds to the inherited representation attributes an inverse set of the shape aspects that list
 * this model; IfcShapeAspect fills and empties it, while this class only reads it and clears it on
 * destruct. Construction and initialize register the model in its context's
 * RepresentationsInContext_Inverse set. getStepLine writes the four inherited attributes in
 * attributeNames order, listeners hear of changes through fireChangeEvent, and subclasses must
 * supply clone and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class IfcShapeModel extends IfcRepresentation
  implements ClassInterface
{
  private static final String[] attributeNames = { "IfcRepresentationContext", "IfcLabel", "IfcLabel", "SET<IfcRepresentationItem>" };
  private ArrayList<CloneableObject> attributeList = null;
  private HashSet<ObjectChangeListener> changeListeners = null;
  protected int stepLineNumber;
  /**
   * Null until an IfcShapeAspect first links to this model; it can be empty after aspects remove
   * themselves.
   */
  protected SET<IfcShapeAspect> OfShapeAspect_Inverse;

  public IfcShapeModel()
  {
  }

  /**
   * The four attributes are inherited and stored as given; only the context gets a back-reference,
   * while the items get none.
   */
  public IfcShapeModel(IfcRepresentationContext ContextOfItems, IfcLabel RepresentationIdentifier, IfcLabel RepresentationType, SET<IfcRepresentationItem> Items)
  {
    this.ContextOfItems = ContextOfItems;
    this.RepresentationIdentifier = RepresentationIdentifier;
    this.RepresentationType = RepresentationType;
    this.Items = Items;
    linkInverses();
  }

  /**
   * Needs at least four entries in attributeNames order; an entry of the wrong type throws
   * ClassCastException.
   */
  void initialize(ArrayList<CloneableObject> attributeList)
  {
    this.ContextOfItems = ((IfcRepresentationContext)attributeList.get(0));
    this.RepresentationIdentifier = ((IfcLabel)attributeList.get(1));
    this.RepresentationType = ((IfcLabel)attributeList.get(2));
    this.Items = ((SET)attributeList.get(3));

    linkInverses();
  }

  /**
   * super.destruct runs first; aspects that list this model keep their references, and only the
   * set on this side is dropped.
   */
  void destruct()
  {
    super.destruct();
    this.changeListeners = null;
    this.OfShapeAspect_Inverse = null;
  }

  // Registers this representation in the inverse attribute of its context
  private void linkInverses()
  {
    if (this.ContextOfItems != null) {
      SET Inverse;
      // The context's inverse set is created when the first representation uses it.
      if ((Inverse = this.ContextOfItems.RepresentationsInContext_Inverse) == null) {
        Inverse = this.ContextOfItems.RepresentationsInContext_Inverse = new SET();
      }
      Inverse.add(this);
    }
  }

  String[] getNonInverseAttributeTypes() {
    return attributeNames;
  }

  Class<?>[] getNonInverseAttributeClasses()
  {
    return new Class[] { IfcRepresentationContext.class, IfcLabel.class, IfcLabel.class, SET.class };
  }

  /**
   * Always a new empty set here, so no attribute is written as "*" unless a subclass overrides
   * this.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    HashSet redefinedDerivedAttributeNames = new HashSet();
    return redefinedDerivedAttributeNames;
  }

  public String getStepLine()
  {
    // Every subclass that does not override this writes the keyword IFCSHAPEMODEL; with
    // stepLineNumber 5 and all attributes null the line is "#5= IFCSHAPEMODEL($,$,$,$);".
    String stepLine = "#" + this.stepLineNumber + "= ";
    stepLine = stepLine.concat("IFCSHAPEMODEL(");
    if (getRedefinedDerivedAttributeTypes().contains("ContextOfItems")) {
      stepLine = stepLine.concat("*,");
    }
    else if (this.ContextOfItems != null) {
      stepLine = stepLine.concat(((RootInterface)this.ContextOfItems).getStepParameter(IfcRepresentationContext.class.isInterface()) + ",");
    }
    else {
      stepLine = stepLine.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("RepresentationIdentifier")) {
      stepLine = stepLine.concat("*,");
    }
    else if (this.RepresentationIdentifier != null) {
      stepLine = stepLine.concat(((RootInterface)this.RepresentationIdentifier).getStepParameter(IfcLabel.class.isInterface()) + ",");
    }
    else {
      stepLine = stepLine.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("RepresentationType")) {
      stepLine = stepLine.concat("*,");
    }
    else if (this.RepresentationType != null) {
      stepLine = stepLine.concat(((RootInterface)this.RepresentationType).getStepParameter(IfcLabel.class.isInterface()) + ",");
    }
    else {
      stepLine = stepLine.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Items")) {
      stepLine = stepLine.concat("*);");
    }
    else if (this.Items != null) {
      stepLine = stepLine.concat(((RootInterface)this.Items).getStepParameter(IfcRepresentationItem.class.isInterface()) + ");");
    }
    else {
      stepLine = stepLine.concat("$);");
    }
    return stepLine;
  }

  public String getStepParameter(boolean typedParameter)
  {
    // For stepLineNumber 5 this is "#5", whatever typedParameter says.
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

  public SET<IfcShapeAspect> getOfShapeAspect_Inverse()
  {
    // Returns a new SET built from the stored one, or null when no aspect has ever linked to this
    // model.
    if (this.OfShapeAspect_Inverse != null) {
      return new SET(this.OfShapeAspect_Inverse);
    }
    return null;
  }

  /**
   * ContextOfItems and Items must be set; RepresentationIdentifier and RepresentationType may stay
   * null.
   */
  AttributeCheckReport checkDemandedAttributes()
  {
    AttributeCheckReport report = new AttributeCheckReport();

    report.addDemandedAttribute("ContextOfItems", this.ContextOfItems != null);

    report.addDemandedAttribute("Items", this.Items != null);

    return report;
  }

  void setStepParameter(ArrayList<CloneableObject> objectList)
  {
    this.attributeList = objectList;
  }

  ArrayList<CloneableObject> getStepParameter()
  {
    return this.attributeList;
  }

  public void addObjectChangeListener(ObjectChangeListener listener)
  {
    if (this.changeListeners == null) {
      // Created lazily, as in IfcShapeAspect, so null means no listeners.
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
    // Nulling the empty set lets fireChangeEvent return early.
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
    // Each listener receives this model as the changed object.
    for (ObjectChangeListener listener : this.changeListeners)
      listener.ifcModelObjectChange(this);
  }

  public abstract Object clone();

  public abstract Object shallowCopy();

  /**
   * Uses the runtime class's simple name, so a concrete subclass shows its own name after "#n ".
   */
  public String toString()
  {
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }

  public String getClassName()
  {
    // Returns this name even for subclasses that do not override it.
    return "IfcShapeModel";
  }
}
