/*
 * Models an abstract structural action as one STEP entity. It adds a DestabilizingLoad attribute
 * to the nine attributes inherited from IfcStructuralActivity, and it declares its own fields for
 * the line number, the stored attribute list and the listener set. Values arrive through the
 * constructor, through setParameters, or through initialize, which reads a positional list. Each
 * of these paths then registers this object in the inverse sets of its placement and shape.
 * getStepLine writes the ten attributes back out in that same order, the setter fires change
 * events to this class's own listener set, and concrete subclasses supply clone and shallowCopy.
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
 * IfcStructuralAction class
 */
@SuppressWarnings("serial")
public abstract class IfcStructuralAction extends IfcStructuralActivity implements ClassInterface {

  /**
   * These hold the type names, not the attribute names; IfcLabel appears twice, for Name and
   * ObjectType. The order must match getNonInverseAttributeClasses and the indexes read in initialize.
   */
  private final static String[] attributeNames     = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation",
      "IfcStructuralLoad", "IfcGlobalOrLocalEnum", "IfcBoolean"                                                                                                                            };

  /**
   * Holds the list handed to setStepParameter; it is private, so it is separate from the field of
   * the same name in IfcStructuralActivity.
   */
  private ArrayList<CloneableObject>    attributes         = null;
  /**
   * Created on the first addObjectChangeListener call and reset to null when the last listener is
   * removed or on destruct, so null means no listeners. Inherited setters such as setAppliedLoad
   * reach this set, not the parent's, because fireChangeEvent is overridden here.
   */
  private HashSet<ObjectChangeListener> changeListeners    = null;

  /**
   * Hides the stepLineNumber field of IfcStructuralActivity. The overrides of getStepLineNumber
   * and setStepLineNumber below read and write this field, so getStepLine, getStepParameter and
   * toString all see the same number.
   */
  protected int                         stepLineNumber;

  /**
   * Tenth positional attribute: initialize reads it from index 9 and getStepLine writes it last.
   * It is not among the attributes that checkDemandedAttributes reports.
   */
  protected IfcBoolean                  DestabilizingLoad;

  /**
   * Constructor without parameters
   */
  public IfcStructuralAction() {

  }

  /**
   * Constructor with attribute values
   */
  public IfcStructuralAction(final IfcGloballyUniqueId globalId, final IfcOwnerHistory ownerHistory, final IfcLabel name, final IfcText description, final IfcLabel objectType, final IfcObjectPlacement objectPlacement,
      final IfcProductRepresentation representation, final IfcStructuralLoad appliedLoad, final IfcGlobalOrLocalEnum globalOrLocal, final IfcBoolean destabilizingLoad) {
    // The implicit call to the parent's empty no-argument constructor runs first, so the fields
    // are set only here and inverse references are added once.
    GlobalId = globalId;
    OwnerHistory = ownerHistory;
    Name = name;
    Description = description;
    ObjectType = objectType;
    ObjectPlacement = objectPlacement;
    Representation = representation;
    AppliedLoad = appliedLoad;
    GlobalOrLocal = globalOrLocal;
    DestabilizingLoad = destabilizingLoad;

    // Runs after all fields are set because it reads ObjectPlacement and Representation.
    addInverseReferences();
  }

  /**
   * Reassigns all ten attributes at once without calling fireChangeEvent, then registers this
   * object in the inverse sets of the new placement and shape; the inverse sets of a previously
   * held placement or shape are not touched here.
   */
  public void setParameters(final IfcGloballyUniqueId globalId, final IfcOwnerHistory ownerHistory, final IfcLabel name, final IfcText description, final IfcLabel objectType, final IfcObjectPlacement objectPlacement,
      final IfcProductRepresentation representation, final IfcStructuralLoad appliedLoad, final IfcGlobalOrLocalEnum globalOrLocal, final IfcBoolean destabilizingLoad) {
    GlobalId = globalId;
    OwnerHistory = ownerHistory;
    Name = name;
    Description = description;
    ObjectType = objectType;
    ObjectPlacement = objectPlacement;
    Representation = representation;
    AppliedLoad = appliedLoad;
    GlobalOrLocal = globalOrLocal;
    DestabilizingLoad = destabilizingLoad;
    addInverseReferences();
  }

  /**
   * Overrides the parent's version without calling it, so all ten fields are cast here by
   * position. The list must hold at least ten entries in the order of attributeNames, otherwise
   * get throws IndexOutOfBoundsException; an entry of the wrong type throws ClassCastException,
   * and a null entry leaves that attribute unset.
   */
  @Override
  void initialize(final ArrayList<CloneableObject> attributes) {
    GlobalId = (IfcGloballyUniqueId) attributes.get(0);
    OwnerHistory = (IfcOwnerHistory) attributes.get(1);
    Name = (IfcLabel) attributes.get(2);
    Description = (IfcText) attributes.get(3);
    ObjectType = (IfcLabel) attributes.get(4);
    ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
    Representation = (IfcProductRepresentation) attributes.get(6);
    AppliedLoad = (IfcStructuralLoad) attributes.get(7);
    GlobalOrLocal = (IfcGlobalOrLocalEnum) attributes.get(8);
    DestabilizingLoad = (IfcBoolean) attributes.get(9);

    addInverseReferences();
  }

  @Override
  void destruct() {
    // The parent's destruct clears its own listener set and inverse set; this class then clears
    // the listener set it declares itself.
    super.destruct();
    changeListeners = null;
  }

  /**
   * Adds "inverse references" for explicit attributes only, e.g. the object's
   * PlacesObject_Inverse added to the activity's ObjectPlacement
   */
  private void addInverseReferences() {

    // The inverse set is created lazily on the placement the first time any product is placed with
    // it.
    if (ObjectPlacement != null) {
      if (ObjectPlacement.PlacesObject_Inverse == null) {
        ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
      }
      ObjectPlacement.PlacesObject_Inverse.add(this);
    }

    if (Representation != null) {
      // Other IfcProductRepresentation types get no back-reference; only a product definition
      // shape carries ShapeOfProduct_Inverse.
      if (Representation instanceof IfcProductDefinitionShape) {
        if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) {
          ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
        }
        ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
      }
    }
  }

  @Override
  String[] getNonInverseAttributeTypes() {
    // Returns the shared static array, so callers get the same instance on every call.
    return attributeNames;
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  @Override
  Class<?>[] getNonInverseAttributeClasses() {
    // A new array is built on each call, indexed like attributeNames: entry 7 is IfcStructuralLoad
    // and entry 9 is IfcBoolean.
    Class<?>[] attrClasses = new Class[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class,
                                          IfcProductRepresentation.class, IfcStructuralLoad.class, IfcGlobalOrLocalEnum.class, IfcBoolean.class };
    return attrClasses;
  }

  @Override
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {

    // Returns a new empty set on each call, so none of the '*' branches in getStepLine is taken
    // for this class. A subclass that overrides this method changes what getStepLine writes,
    // because the calls there dispatch dynamically.
    HashSet<String> redefinedAttr = new HashSet<String>();

    return redefinedAttr;

  } // getRedefinedDerivedAttributeTypes()

  @Override
  public String getStepLine() {

    // Builds one STEP line attribute by attribute: '*' for a redefined attribute, the attribute's
    // own step parameter when set, and '$' when null, each followed by a comma and the last by
    // ');'. For example, with stepLineNumber 12 and only GlobalOrLocal set, the result is '#12=
    // IFCSTRUCTURALACTION($,$,$,$,$,$,$,$,X,$);', where X is what GlobalOrLocal writes.
    String sl = "#" + stepLineNumber + "= ";

    sl = sl.concat("IFCSTRUCTURALACTION(");

    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
      sl = sl.concat("*");
      sl = sl.concat(",");
    } else if (GlobalId != null) {
      // The embedded flag passed is whether the declared attribute type is a Java interface; the
      // cast requires every non-null attribute value to implement RootInterface.
      sl = sl.concat(String.valueOf(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())));
      sl = sl.concat(",");
    } else {
      sl = sl.concat("$");
      sl = sl.concat(",");
    }

    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
      sl = sl.concat("*");
      sl = sl.concat(",");
    } else if (OwnerHistory != null) {
      sl = sl.concat(String.valueOf(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())));
      sl = sl.concat(",");
    } else {
      sl = sl.concat("$");
      sl = sl.concat(",");
    }

    if (getRedefinedDerivedAttributeTypes().contains("Name")) {
      sl = sl.concat("*");
      sl = sl.concat(",");
    } else if (Name != null) {
      sl = sl.concat(String.valueOf(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface())));
      sl = sl.concat(",");
    } else {
      sl = sl.concat("$");
      sl = sl.concat(",");
    }

    if (getRedefinedDerivedAttributeTypes().contains("Description")) {
      sl = sl.concat("*");
      sl = sl.concat(",");
    } else if (Description != null) {
      sl = sl.concat(String.valueOf(((RootInterface) Description).getStepParameter(IfcText.class.isInterface())));
      sl = sl.concat(",");
    } else {
      sl = sl.concat("$");
      sl = sl.concat(",");
    }

    if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
      sl = sl.concat("*");
      sl = sl.concat(",");
    } else if (ObjectType != null) {
      sl = sl.concat(String.valueOf(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface())));
      sl = sl.concat(",");
    } else {
      sl = sl.concat("$");
      sl = sl.concat(",");
    }

    if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
      sl = sl.concat("*");
      sl = sl.concat(",");
    } else if (ObjectPlacement != null) {
      sl = sl.concat(String.valueOf(((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())));
      sl = sl.concat(",");
    } else {
      sl = sl.concat("$");
      sl = sl.concat(",");
    }

    if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
      sl = sl.concat("*");
      sl = sl.concat(",");
    } else if (Representation != null) {
      sl = sl.concat(String.valueOf(((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface())));
      sl = sl.concat(",");
    } else {
      sl = sl.concat("$");
      sl = sl.concat(",");
    }

    if (getRedefinedDerivedAttributeTypes().contains("AppliedLoad")) {
      sl = sl.concat("*");
      sl = sl.concat(",");
    } else if (AppliedLoad != null) {
      sl = sl.concat(String.valueOf(((RootInterface) AppliedLoad).getStepParameter(IfcStructuralLoad.class.isInterface())));
      sl = sl.concat(",");
    } else {
      sl = sl.concat("$");
      sl = sl.concat(",");
    }

    if (getRedefinedDerivedAttributeTypes().contains("GlobalOrLocal")) {
      sl = sl.concat("*");
      sl = sl.concat(",");
    } else if (GlobalOrLocal != null) {
      sl = sl.concat(String.valueOf(((RootInterface) GlobalOrLocal).getStepParameter(IfcGlobalOrLocalEnum.class.isInterface())));
      sl = sl.concat(",");
    } else {
      sl = sl.concat("$");
      sl = sl.concat(",");
    }

    // The last attribute closes the parameter list with ');' instead of a comma, in all three
    // branches.
    if (getRedefinedDerivedAttributeTypes().contains("DestabilizingLoad")) {
      sl = sl.concat("*");
      sl = sl.concat(");");
    } else if (DestabilizingLoad != null) {
      sl = sl.concat(String.valueOf(((RootInterface) DestabilizingLoad).getStepParameter(IfcBoolean.class.isInterface())));
      sl = sl.concat(");");
    } else {
      sl = sl.concat("$");
      sl = sl.concat(");");
    }

    return sl;

  } // getStepLine()

  @Override
  public String getStepParameter(final boolean embedded) {
    // Ignores embedded: a reference to this entity is always '#' plus its line number, e.g. '#12'.
    String stepParameter = "#" + stepLineNumber;

    return stepParameter;
  }

  @Override
  public int getStepLineNumber() {
    return stepLineNumber;
  }

  @Override
  void setStepLineNumber(final int n) {
    stepLineNumber = n;
  }

  public void setDestabilizingLoad(final IfcBoolean destabilizingLoad) {
    // Fires after the assignment so listeners read the new value; fireChangeEvent returns at once
    // when there are no listeners.
    DestabilizingLoad = destabilizingLoad;
    fireChangeEvent();
  }

  public IfcBoolean getDestabilizingLoad() {
    return DestabilizingLoad;
  }

  @Override
  AttributeCheckReport checkDemandedAttributes() {

    // Each entry records an attribute name and whether its value is non-null; DestabilizingLoad,
    // Name and the other optional attributes are not listed.
    AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
    attributeCheckReport.addDemandedAttribute("GlobalId", GlobalId != null);
    attributeCheckReport.addDemandedAttribute("AppliedLoad", AppliedLoad != null);
    attributeCheckReport.addDemandedAttribute("GlobalOrLocal", GlobalOrLocal != null);

    return attributeCheckReport;
  } // checkDemandedAttributes()

  /**
   * Stores the list of attribute values.
   *
   * @param attributes
   *          The attribute values to keep
   */
  @Override
  void setStepParameter(final ArrayList<CloneableObject> attributes) {

    // The list is stored as given, and getStepParameter returns that same instance.
    this.attributes = attributes;
  }

  @Override
  ArrayList<CloneableObject> getStepParameter() {
    return attributes;
  }

  /**
   * Adds an ObjectChangeListener.
   *
   * @param listener
   *          The listener to be added.
   */
  @Override
  public void addObjectChangeListener(final ObjectChangeListener listener) {
    if (changeListeners == null) {
      // Initial capacity 1 and load factor 1.0 keep the set small for the case of a single
      // listener.
      changeListeners = new HashSet<ObjectChangeListener>(1, 1.0f);
    }
    // Adding the same listener twice keeps one entry, since HashSet ignores duplicates.
    changeListeners.add(listener);
  }

  /**
   * Removes an ObjectChangeListener.
   *
   * @param listener
   *          The listener to be removed.
   */
  @Override
  public void removeObjectChangeListener(final ObjectChangeListener listener) {
    if (changeListeners == null) {
      return;
    }

    changeListeners.remove(listener);

    // Dropping the empty set restores the null state that fireChangeEvent and
    // addObjectChangeListener test.
    if (changeListeners.size() == 0) {
      changeListeners = null;
    }
  }

  /**
   * Removes all ObjectChangeListeners.
   */
  @Override
  public void removeAllObjectChangeListeners() {
    changeListeners = null;
  }

  /**
   * Sends an indication to all listeners that the object has changed.
   */
  @Override
  protected void fireChangeEvent() {
    if (changeListeners == null) {
      return;
    }

    // Iterates the live set, so a listener that adds or removes listeners on this object during
    // the callback can make the loop throw ConcurrentModificationException.
    for (ObjectChangeListener l : changeListeners) {
      l.ifcModelObjectChange(this);
    }
  }

  /**
   * Left abstract so each concrete subclass supplies its own copy logic for clone and shallowCopy.
   */
  @Override
  public abstract Object clone();

  @Override
  public abstract Object shallowCopy();

  @Override
  public String toString() {
    // Uses the runtime class name, so a concrete subclass with line number 12 prints as '#12 '
    // followed by its own simple name.
    return new StringBuilder().append('#').append(this.getStepLineNumber()).append(' ').append(this.getClass().getSimpleName()).toString();
  }

  @Override
  public String getClassName() {
    // A fixed string, so unlike toString it names this class even for subclasses that do not
    // override it.
    return "IfcStructuralAction";
  }

}
