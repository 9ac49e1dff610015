package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Each member of RelatedObjects that is an IfcObjectDefinition or an IfcPropertyDefinition carries
 * this relation in HasAssociations_Inverse. Every setter, adder and remover below keeps that in
 * step.
 */
@SuppressWarnings("serial")
public abstract class IfcRelAssociates extends IfcRelationship implements ClassInterface {

  /**
   * This array is shared by all instances and returned as is, so callers must not modify it. Its
   * order is the index order used by initialize.
   */
  private final static String[] attributeTypes = new String[]{"IfcGloballyUniqueId",
    "IfcOwnerHistory",
    "IfcLabel",
    "IfcText",
    "SET<IfcDefinitionSelect>"};
  private ArrayList<CloneableObject> cloneableValues = null;
  private HashSet<ObjectChangeListener> changeListeners = null;
  /**
   * The step line in the step file where this object is saved currently.
   */
  protected int stepLineNumber;
  protected SET<IfcDefinitionSelect> RelatedObjects;

  /**
   * The default constructor. The parameters have to be set using the according
   * methods.
   */
  public IfcRelAssociates() {
    super();
  }

  /**
   * The parameterized constructor.
   *
   * @param GlobalId
   * @param OwnerHistory
   * @param Name
   * @param Description
   * @param RelatedObjects
   */
  public IfcRelAssociates(
    IfcGloballyUniqueId GlobalId,
    IfcOwnerHistory OwnerHistory,
    IfcLabel Name,
    IfcText Description,
    SET<IfcDefinitionSelect> RelatedObjects) {
    super();
    this.GlobalId = GlobalId;
    this.OwnerHistory = OwnerHistory;
    this.Name = Name;
    this.Description = Description;
    this.RelatedObjects = RelatedObjects;
    linkInverses();
  }

  /**
   * Sets all parameters.
   *
   * @param GlobalId
   * @param OwnerHistory
   * @param Name
   * @param Description
   * @param RelatedObjects
   */
  public void setParameters(
    IfcGloballyUniqueId GlobalId,
    IfcOwnerHistory OwnerHistory,
    IfcLabel Name,
    IfcText Description,
    SET<IfcDefinitionSelect> RelatedObjects) {
    this.GlobalId = GlobalId;
    this.OwnerHistory = OwnerHistory;
    this.Name = Name;
    this.Description = Description;
    removeInverses(this.RelatedObjects);
    this.RelatedObjects = RelatedObjects;
    linkInverses();
  }

  /**
   * Indices 0 to 4 must follow attributeTypes. A shorter list or a value of the wrong type throws.
   * Inverses are linked only after all five fields are set.
   */
  @Override
  void initialize(ArrayList<CloneableObject> attributeValues) {
    GlobalId = (IfcGloballyUniqueId) attributeValues.get(0);
    OwnerHistory = (IfcOwnerHistory) attributeValues.get(1);
    Name = (IfcLabel) attributeValues.get(2);
    Description = (IfcText) attributeValues.get(3);
    RelatedObjects = (SET<IfcDefinitionSelect>) attributeValues.get(4);
    linkInverses();
  }

  @Override
  void destruct() {
    super.destruct();
    this.changeListeners = null;
  }

  /**
   * Registers this relation in the inverse attributes of the related objects.
   */
  private void linkInverses() {
    if (RelatedObjects != null) {
      for (final IfcDefinitionSelect definitionSelect : RelatedObjects) {
        // Members of any other IfcDefinitionSelect type stay in RelatedObjects but get no
        // back-reference.
        if (definitionSelect instanceof IfcObjectDefinition) {
          if (((IfcObjectDefinition) definitionSelect).HasAssociations_Inverse == null) {
            ((IfcObjectDefinition) definitionSelect).HasAssociations_Inverse = new SET();
          }
          ((IfcObjectDefinition) definitionSelect).HasAssociations_Inverse.add(this);
        } else if (definitionSelect instanceof IfcPropertyDefinition) {
          if (((IfcPropertyDefinition) definitionSelect).HasAssociations_Inverse == null) {
            ((IfcPropertyDefinition) definitionSelect).HasAssociations_Inverse = new SET();
          }
          ((IfcPropertyDefinition) definitionSelect).HasAssociations_Inverse.add(this);
        }
      }
    }
  }

  @Override
  String[] getNonInverseAttributeTypes() {
    return attributeTypes;
  }

  @Override
  Class<?>[] getNonInverseAttributeClasses() {
    return new Class<?>[]{IfcGloballyUniqueId.class,
                          IfcOwnerHistory.class,
                          IfcLabel.class,
                          IfcText.class,
                          SET.class};
  }

  @Override
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    // The set is empty here, so "*" is never written unless a subclass overrides this method.
    return new HashSet<String>();
  }

  /**
   * Returns the entire line without any leading white space.
   *
   * @return
   */
  @Override
  public String getStepLine() {
    // Example: line number 7 with every attribute null gives "#7= IFCRELASSOCIATES($,$,$,$,$);".
    String stepLine = "#" + stepLineNumber + "= ";
    stepLine += "IFCRELASSOCIATES";
    stepLine += "(";
    // GlobalId
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
      stepLine += "*,";
    } else {
      if (GlobalId != null) {
        stepLine += ((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
      } else {
        stepLine += "$,";
      }
    }
    // OwnerHistory
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
      stepLine += "*,";
    } else {
      if (OwnerHistory != null) {
        stepLine += ((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
      } else {
        stepLine += "$,";
      }
    }
    // Name
    if (getRedefinedDerivedAttributeTypes().contains("Name")) {
      stepLine += "*,";
    } else {
      if (Name != null) {
        stepLine += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
      } else {
        stepLine += "$,";
      }
    }
    // Description
    if (getRedefinedDerivedAttributeTypes().contains("Description")) {
      stepLine += "*,";
    } else {
      if (Description != null) {
        stepLine += ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",";
      } else {
        stepLine += "$,";
      }
    }
    // RelatedObjects
    if (getRedefinedDerivedAttributeTypes().contains("RelatedObjects")) {
      stepLine += "*";
    } else {
      if (RelatedObjects != null) {
        stepLine += ((RootInterface) RelatedObjects).getStepParameter(IfcDefinitionSelect.class.isInterface());
      } else {
        stepLine += "$";
      }
    }
    stepLine += ");";
    return stepLine;
  }

  /**
   * Returns the parameter as it is to appear in a step line.
   *
   * @param useInterface
   * @return
   */
  @Override
  public String getStepParameter(boolean useInterface) {
    return "#" + stepLineNumber;
  }

  /**
   * Returns the step line number of this object.
   *
   * @return
   */
  @Override
  public int getStepLineNumber() {
    return stepLineNumber;
  }

  /**
   * Sets the step line number.
   *
   * @param stepLineNumber
   */
  @Override
  void setStepLineNumber(int stepLineNumber) {
    this.stepLineNumber = stepLineNumber;
  }

  /**
   * Sets the {@link #RelatedObjects} of this IFC-object to the given set
   * of {@link IfcDefinitionSelect} objects.
   *
   * @param RelatedObjects
   */
  public void setRelatedObjects(SET<IfcDefinitionSelect> RelatedObjects) {
    // Old links are removed while the old set is still reachable. The given set is stored by
    // reference, so later direct changes to it bypass inverse upkeep. A null argument only clears
    // the links.
    removeInverses(this.RelatedObjects);
    this.RelatedObjects = RelatedObjects;
    addInverses(this.RelatedObjects);
    fireChangeEvent();
  }

  /**
   * Returns the current set of {@link IfcDefinitionSelect} objects of this
   * IFC-object or null, if there are none.
   *
   * @return
   */
  public SET<IfcDefinitionSelect> getRelatedObjects() {
    if (RelatedObjects != null) {
      // A new SET is returned, not the field itself. Changing it updates neither the relation nor
      // any inverse, so use the add and remove methods instead.
      return new SET<IfcDefinitionSelect>(RelatedObjects);
    } else {
      return null;
    }
  }

  /**
   * Adds the {@link IfcDefinitionSelect} object to the {@link #RelatedObjects} of
   * this IFC-object.
   *
   * @param RelatedObjects
   */
  public void addRelatedObjects(IfcDefinitionSelect RelatedObjects) {
    if (this.RelatedObjects == null) {
      // The set is created on first use. addInverse skips null, so a null argument gets no
      // back-link.
      this.RelatedObjects = new SET<IfcDefinitionSelect>();
    }
    this.RelatedObjects.add(RelatedObjects);
    addInverse(RelatedObjects);
    fireChangeEvent();
  }

  /**
   * Adds a collection of {@link IfcDefinitionSelect} objects to the {@link #RelatedObjects} of
   * this IFC-object.
   *
   * @param RelatedObjects
   */
  public void addAllRelatedObjects(Collection<IfcDefinitionSelect> RelatedObjects) {
    if (this.RelatedObjects == null) {
      this.RelatedObjects = new SET<IfcDefinitionSelect>();
    }
    // The same collection is passed to addInverses, so each added member is linked.
    this.RelatedObjects.addAll(RelatedObjects);
    addInverses(RelatedObjects);
    fireChangeEvent();
  }

  /**
   * Removes all {@link IfcDefinitionSelect} objects from the {@link #RelatedObjects} of
   * this IFC-object.
   */
  public void clearRelatedObjects() {
    if (RelatedObjects != null) {
      // Inverses are removed first, while the members are still in the set. The field stays an
      // empty set rather than null, so checkDemandedAttributes still reports it present. With a
      // null field nothing happens and no event fires.
      removeInverses(RelatedObjects);
      RelatedObjects.clear();
      fireChangeEvent();
    }
  }

  /**
   * Removes a {@link IfcDefinitionSelect} object from the {@link #RelatedObjects}
   * of this IFC-object.
   *
   * @param RelatedObjects
   */
  public void removeRelatedObjects(IfcDefinitionSelect RelatedObjects) {
    // With a null field the call does nothing and fires no event.
    if (this.RelatedObjects != null) {
      this.RelatedObjects.remove(RelatedObjects);
      removeInverse(RelatedObjects);
      fireChangeEvent();
    }
  }

  /**
   * Removes a collection of {@link IfcDefinitionSelect} objects from the
   * {@link #RelatedObjects} of this IFC-object.
   *
   * @param RelatedObjects
   */
  public void removeAllRelatedObjects(Collection<IfcDefinitionSelect> RelatedObjects) {
    if (this.RelatedObjects != null) {
      this.RelatedObjects.removeAll(RelatedObjects);
      removeInverses(RelatedObjects);
      fireChangeEvent();
    }
  }

  /**
   * Only IfcObjectDefinition and IfcPropertyDefinition get a back-reference. Their inverse set is
   * created the first time it is needed.
   */
  private void addInverse(IfcDefinitionSelect relatedObject) {
    if (relatedObject != null) {
      if (relatedObject instanceof IfcObjectDefinition) {
        if (((IfcObjectDefinition) relatedObject).HasAssociations_Inverse == null) {
          ((IfcObjectDefinition) relatedObject).HasAssociations_Inverse = new SET();
        }
        ((IfcObjectDefinition) relatedObject).HasAssociations_Inverse.add(this);
      } else if (relatedObject instanceof IfcPropertyDefinition) {
        if (((IfcPropertyDefinition) relatedObject).HasAssociations_Inverse == null) {
          ((IfcPropertyDefinition) relatedObject).HasAssociations_Inverse = new SET();
        }
        ((IfcPropertyDefinition) relatedObject).HasAssociations_Inverse.add(this);
      }
    }
  }

  private void addInverses(Collection<IfcDefinitionSelect> relObjects) {
    if (relObjects != null) {
      for (final IfcDefinitionSelect currentObject : relObjects) {
        addInverse(currentObject);
      }
    }
  }

  /**
   * A missing inverse set means there is nothing to remove.
   */
  private void removeInverse(IfcDefinitionSelect relatedObject) {
    if (relatedObject != null) {
      if (relatedObject instanceof IfcObjectDefinition) {
        if (((IfcObjectDefinition) relatedObject).HasAssociations_Inverse != null) {
          ((IfcObjectDefinition) relatedObject).HasAssociations_Inverse.remove(this);
        }
      } else if (relatedObject instanceof IfcPropertyDefinition) {
        if (((IfcPropertyDefinition) relatedObject).HasAssociations_Inverse != null) {
          ((IfcPropertyDefinition) relatedObject).HasAssociations_Inverse.remove(this);
        }
      }
    }
  }

  private void removeInverses(Collection<IfcDefinitionSelect> relObjects) {
    if (relObjects != null) {
      for (final IfcDefinitionSelect currentObject : relObjects) {
        removeInverse(currentObject);
      }
    }
  }

  /**
   * Returns all demanded attributes (-> minimum cardinality = 1) and their
   * initialization state.
   *
   * @return
   */
  @Override
  AttributeCheckReport checkDemandedAttributes() {
    final AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
    attributeCheckReport.addDemandedAttribute("GlobalId", GlobalId != null);
    // Only null is checked, so an empty set counts as present.
    attributeCheckReport.addDemandedAttribute("RelatedObjects", RelatedObjects != null);
    return attributeCheckReport;
  }

  /**
   * Sets the cloneable values.
   *
   * @param cloneableValues
   */
  @Override
  void setStepParameter(ArrayList<CloneableObject> cloneableValues) {
    this.cloneableValues = cloneableValues;
  }

  /**
   * Returns all cloneable values.
   *
   * @return
   */
  @Override
  ArrayList<CloneableObject> getStepParameter() {
    return cloneableValues;
  }

  /**
   * Adds a listener to this model object which gets an event if this model
   * object changes. If you don't want to get an event anymore use
   * removeObjectChangeListener.
   *
   * @param listener
   */
  @Override
  public void addObjectChangeListener(ObjectChangeListener listener) {
    if (changeListeners == null) {
      // Capacity 1 with load factor 1 fits the single-listener case. A second listener makes the
      // set grow.
      changeListeners = new HashSet<ObjectChangeListener>(1, 1);
    }

    changeListeners.add(listener);
  }

  /**
   * Deregisters the specified listener.
   *
   * @param listener
   */
  @Override
  public void removeObjectChangeListener(ObjectChangeListener listener) {
    if (changeListeners == null) {
      return;
    }
    changeListeners.remove(listener);

    if (changeListeners.size() == 0) {
      // Going back to null lets fireChangeEvent return at once when nobody listens.
      changeListeners = null;
    }
  }

  /**
   * Removes all change listeners which are registered so far.
   */
  @Override
  public void removeAllObjectChangeListeners() {
    changeListeners = null;
  }

  /**
   * Fires the ObjectChangeEvent of the modified IFC model object.
   */
  @Override
  protected void fireChangeEvent() {
    if (changeListeners == null) {
      return;
    }

    // A listener must not add or remove listeners on this object inside its callback, because the
    // HashSet iterator would then throw ConcurrentModificationException.
    final Iterator<ObjectChangeListener> iterator = changeListeners.iterator();

    while (iterator.hasNext()) {
      final ObjectChangeListener listener = iterator.next();
      listener.ifcModelObjectChange(this);
    }
  }

  /**
   * Returns a deep copy of this instance.
   */
  @Override
  public abstract Object clone();

  /**
   * Returns a shallow copy of this instance.
   */
  @Override
  public abstract Object shallowCopy();

  /**
   * Returns a string which contains the step line number and the class name.
   */
  @Override
  public String toString() {
    // getSimpleName gives the concrete subclass name, while getClassName returns
    // "IfcRelAssociates" unless overridden.
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }

  /**
   * Returns the IFC class name of this instance.
   *
   * @return
   */
  @Override
  public String getClassName() {
    return "IfcRelAssociates";
  }
}
