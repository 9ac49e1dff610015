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
 * Every path that assigns attributes registers this relation in HasAssignments_Inverse of each
 * related object and in ResourceOf_Inverse of the relating resource.
 */
@SuppressWarnings("serial")
public class IfcRelAssignsToResource extends IfcRelAssigns implements ClassInterface {

  /**
   * This array is shared by all instances and returned as is by getNonInverseAttributeTypes, so callers must
   * not modify it. Its order is the attribute order that initialize and getNonInverseAttributeClasses
   * rely on.
   */
  private final static String[] attributeTypes = new String[]{"IfcGloballyUniqueId",
    "IfcOwnerHistory",
    "IfcLabel",
    "IfcText",
    "SET<IfcObjectDefinition>",
    "IfcObjectTypeEnum",
    "IfcResourceSelect"};

  private ArrayList<CloneableObject> cloneableValues = null;
  private HashSet<ObjectChangeListener> changeListeners = null;
  /**
   * The step line in the step file where this object is saved currently.
   */
  protected int stepLineNumber;
  protected IfcResourceSelect RelatingResource;

  /**
   * The default constructor. The parameters have to be set using the according
   * methods.
   */
  public IfcRelAssignsToResource() {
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
   * @param RelatedObjectsType
   * @param RelatingResource
   */
  public IfcRelAssignsToResource(
    IfcGloballyUniqueId GlobalId,
    IfcOwnerHistory OwnerHistory,
    IfcLabel Name,
    IfcText Description,
    SET<IfcObjectDefinition> RelatedObjects,
    IfcObjectTypeEnum RelatedObjectsType,
    IfcResourceSelect RelatingResource) {
    super();
    this.GlobalId = GlobalId;
    this.OwnerHistory = OwnerHistory;
    this.Name = Name;
    this.Description = Description;
    this.RelatedObjects = RelatedObjects;
    this.RelatedObjectsType = RelatedObjectsType;
    this.RelatingResource = RelatingResource;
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
   * @param RelatedObjectsType
   * @param RelatingResource
   */
  public void setParameters(
    IfcGloballyUniqueId GlobalId,
    IfcOwnerHistory OwnerHistory,
    IfcLabel Name,
    IfcText Description,
    SET<IfcObjectDefinition> RelatedObjects,
    IfcObjectTypeEnum RelatedObjectsType,
    IfcResourceSelect RelatingResource) {
    this.GlobalId = GlobalId;
    this.OwnerHistory = OwnerHistory;
    this.Name = Name;
    this.Description = Description;
    this.RelatedObjects = RelatedObjects;
    this.RelatedObjectsType = RelatedObjectsType;
    this.RelatingResource = RelatingResource;
    linkInverses();
  }

  /**
   * Indices 0 to 6 must follow attributeTypes. A shorter list throws IndexOutOfBoundsException,
   * and a value of the wrong type throws ClassCastException. Inverses are linked only after all
   * seven fields are set.
   */
  @Override
  final void initialize(ArrayList<CloneableObject> attributeValues) {
    GlobalId = (IfcGloballyUniqueId) attributeValues.get(0);
    OwnerHistory = (IfcOwnerHistory) attributeValues.get(1);
    Name = (IfcLabel) attributeValues.get(2);
    Description = (IfcText) attributeValues.get(3);
    RelatedObjects = (SET<IfcObjectDefinition>) attributeValues.get(4);
    RelatedObjectsType = (IfcObjectTypeEnum) attributeValues
      .get(5);
    RelatingResource = (IfcResourceSelect) attributeValues.get(6);
    linkInverses();
  }

  @Override
  final void destruct() {
    super.destruct();
    if (this.RelatingResource instanceof IfcResource) {
      if (((IfcResource) this.RelatingResource).ResourceOf_Inverse != null) {
        ((IfcResource) this.RelatingResource).ResourceOf_Inverse.remove(this);
      }
    } else if (this.RelatingResource instanceof IfcTypeResource) {
      if (((IfcTypeResource) this.RelatingResource).ResourceOf_Inverse != null) {
        ((IfcTypeResource) this.RelatingResource).ResourceOf_Inverse.remove(this);
      }
    }
    // Besides unlinking the resource, only the listeners are dropped here. cloneableValues and
    // stepLineNumber keep their values.
    this.changeListeners = null;
  }

  /**
   * Registers this relation in the inverse attributes of the related objects
   * and of the relating resource.
   */
  private void linkInverses() {
    // A null RelatedObjects links nothing. Each member's inverse set is created the first time it
    // is needed.
    if (RelatedObjects != null) {
      for (final IfcObjectDefinition relObj : RelatedObjects) {
        if (relObj.HasAssignments_Inverse == null) {
          relObj.HasAssignments_Inverse = new SET();
        }
        relObj.HasAssignments_Inverse.add(this);
      }
    }
    // A resource that is neither IfcResource nor IfcTypeResource is stored but gets no
    // back-reference.
    if (RelatingResource != null) {
      if (RelatingResource instanceof IfcResource) {
        if (((IfcResource) RelatingResource).ResourceOf_Inverse == null) {
          ((IfcResource) RelatingResource).ResourceOf_Inverse = new SET();
        }
        ((IfcResource) RelatingResource).ResourceOf_Inverse.add(this);
      } else if (RelatingResource instanceof IfcTypeResource) {
        if (((IfcTypeResource) RelatingResource).ResourceOf_Inverse == null) {
          ((IfcTypeResource) RelatingResource).ResourceOf_Inverse = new SET();
        }
        ((IfcTypeResource) RelatingResource).ResourceOf_Inverse.add(this);
      }
    }
  }

  @Override
  final String[] getNonInverseAttributeTypes() {
    return attributeTypes;
  }

  @Override
  final Class<?>[] getNonInverseAttributeClasses() {
    // Unlike attributeTypes, this is a new array on each call, so changes by the caller stay
    // local. Its order must match attributeTypes.
    return new Class<?>[]{IfcGloballyUniqueId.class,
                          IfcOwnerHistory.class,
                          IfcLabel.class,
                          IfcText.class,
                          SET.class,
                          IfcObjectTypeEnum.class,
                          IfcResourceSelect.class};
  }

  @Override
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    // The set is empty here, so getStepLine never writes "*" for this class unless a subclass
    // overrides this method.
    return new HashSet<String>();
  }

  /**
   * Returns the entire line without any leading white space.
   *
   * @return
   */
  @Override
  public String getStepLine() {
    // A null attribute is written as "$" and a redefined derived one as "*". Example: line number
    // 12 with every attribute null gives "#12= IFCRELASSIGNSTORESOURCE($,$,$,$,$,$,$);".
    String stepLine = "#" + stepLineNumber + "= ";
    stepLine += "IFCRELASSIGNSTORESOURCE";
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
      stepLine += "*,";
    } else {
      if (RelatedObjects != null) {
        stepLine += ((RootInterface) RelatedObjects).getStepParameter(IfcObjectDefinition.class.isInterface()) + ",";
      } else {
        stepLine += "$,";
      }
    }
    // RelatedObjectsType
    if (getRedefinedDerivedAttributeTypes().contains("RelatedObjectsType")) {
      stepLine += "*,";
    } else {
      if (RelatedObjectsType != null) {
        stepLine += ((RootInterface) RelatedObjectsType).getStepParameter(IfcObjectTypeEnum.class.isInterface()) + ",";
      } else {
        stepLine += "$,";
      }
    }
    // RelatingResource
    if (getRedefinedDerivedAttributeTypes().contains("RelatingResource")) {
      // The last attribute takes no trailing comma, because ");" follows directly.
      stepLine += "*";
    } else {
      if (RelatingResource != null) {
        stepLine += ((RootInterface) RelatingResource).getStepParameter(IfcResourceSelect.class.isInterface());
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
    // Other lines always refer to this object as "#" plus its line number, e.g. "#12".
    // useInterface does not change the result.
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
  final void setStepLineNumber(int stepLineNumber) {
    this.stepLineNumber = stepLineNumber;
  }

  // ******************************************************************************************************
  // Methods
  // of
  // IfcRelAssignsToResource
  // ******************************************************************************************************
  /**
   * @param RelatingResource
   */
  public void setRelatingResource(IfcResourceSelect RelatingResource) {
    // previous resources
    if (this.RelatingResource != null) {
      // The old resource must be detached before the field is overwritten, because afterwards no
      // reference to it is left. Setting the same resource again removes and re-adds this
      // relation, and the change event fires even when the value is unchanged.
      if (this.RelatingResource instanceof IfcResource) {
        if (((IfcResource) this.RelatingResource).ResourceOf_Inverse != null) {
          ((IfcResource) this.RelatingResource).ResourceOf_Inverse.remove(this);
        }
      } else if (this.RelatingResource instanceof IfcTypeResource) {
        if (((IfcTypeResource) this.RelatingResource).ResourceOf_Inverse != null) {
          ((IfcTypeResource) this.RelatingResource).ResourceOf_Inverse.remove(this);
        }
      }
    }
    // set new resource
    this.RelatingResource = RelatingResource;
    // inverses
    if (RelatingResource != null) {
      // A null argument only detaches the old resource.
      if (RelatingResource instanceof IfcResource) {
        if (((IfcResource) RelatingResource).ResourceOf_Inverse == null) {
          ((IfcResource) RelatingResource).ResourceOf_Inverse = new SET();
        }
        ((IfcResource) RelatingResource).ResourceOf_Inverse.add(this);
      } else if (RelatingResource instanceof IfcTypeResource) {
        if (((IfcTypeResource) RelatingResource).ResourceOf_Inverse == null) {
          ((IfcTypeResource) RelatingResource).ResourceOf_Inverse = new SET();
        }
        ((IfcTypeResource) RelatingResource).ResourceOf_Inverse.add(this);
      }
    }
    // fire change event
    fireChangeEvent();
  }

  /**
   * Returns IfcResourceSelect.
   *
   * @return
   */
  public IfcResourceSelect getRelatingResource() {
    return RelatingResource;
  }

  /**
   * Returns all demanded attributes (-> minimum cardinality = 1) and their
   * initialization state.
   *
   * @return
   */
  @Override
  final AttributeCheckReport checkDemandedAttributes() {
    final AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
    // Only null is checked, so an empty RelatedObjects set counts as present.
    attributeCheckReport.addDemandedAttribute("GlobalId", GlobalId != null);
    attributeCheckReport.addDemandedAttribute("RelatedObjects", RelatedObjects != null);
    attributeCheckReport.addDemandedAttribute("RelatingResource", RelatingResource != null);
    return attributeCheckReport;
  }

  /**
   * Sets the cloneable values.
   *
   * @param cloneableValues
   */
  @Override
  final void setStepParameter(ArrayList<CloneableObject> cloneableValues) {
    this.cloneableValues = cloneableValues;
  }

  /**
   * Returns all cloneable values.
   *
   * @return
   */
  @Override
  final ArrayList<CloneableObject> getStepParameter() {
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

    // A listener must not add or remove listeners on this object inside ifcModelObjectChange,
    // because the HashSet iterator would then throw ConcurrentModificationException.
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
  public Object clone() {
    try {
      // Attributes are assigned through the setters, so the copy links its own inverses.
      // RelatingResource is cloned as well, so the copy is registered with the new resource, not
      // with this object's resource. The copy starts without listeners.
      final IfcRelAssignsToResource clone = new IfcRelAssignsToResource();
      if (GlobalId != null) {
        clone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
      }
      if (OwnerHistory != null) {
        clone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
      }
      if (Name != null) {
        clone.setName((IfcLabel) Name.clone());
      }
      if (Description != null) {
        clone.setDescription((IfcText) Description.clone());
      }
      if (RelatedObjects != null) {
        clone.setRelatedObjects((SET<IfcObjectDefinition>) RelatedObjects.clone());
      }
      if (RelatedObjectsType != null) {
        clone.setRelatedObjectsType((IfcObjectTypeEnum) RelatedObjectsType.clone());
      }
      if (RelatingResource != null) {
        clone.setRelatingResource((IfcResourceSelect) RelatingResource.clone());
      }
      return clone;
    } catch (Throwable throwable) {
      // Any Throwable, checked or not, is rethrown unchanged rather than wrapped.
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Returns a shallow copy of this instance.
   */
  @Override
  public Object shallowCopy() {
    // The copy shares the attribute objects with this instance. setRelatingResource then adds the
    // copy to the same resource's ResourceOf_Inverse, so that resource lists both this object and
    // the copy.
    final IfcRelAssignsToResource clone = new IfcRelAssignsToResource();
    if (GlobalId != null) {
      clone.setGlobalId(GlobalId);
    }
    if (OwnerHistory != null) {
      clone.setOwnerHistory(OwnerHistory);
    }
    if (Name != null) {
      clone.setName(Name);
    }
    if (Description != null) {
      clone.setDescription(Description);
    }
    if (RelatedObjects != null) {
      clone.setRelatedObjects(RelatedObjects);
    }
    if (RelatedObjectsType != null) {
      clone.setRelatedObjectsType(RelatedObjectsType);
    }
    if (RelatingResource != null) {
      clone.setRelatingResource(RelatingResource);
    }
    return clone;
  }

  /**
   * Returns a string which contains the step line number and the class name.
   */
  @Override
  public String toString() {

    // getSimpleName gives the Java class name, which for a subclass differs from getClassName.
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();

  }

  /**
   * Returns the IFC class name of this instance.
   * @return
   */
  @Override
  public String getClassName() {
    return "IfcRelAssignsToResource";
  }

  /**
   * Rethrows the given throwable unchanged, also if it is a checked exception.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so checked exceptions pass without a
    // throws clause. The RuntimeException return type only lets callers write "throw", so the
    // compiler sees the method end.
    throw (T) thrown;
  }
}
