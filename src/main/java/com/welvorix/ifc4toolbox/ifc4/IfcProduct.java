package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * General Description:
 * 
 * IfcProduct defines all kinds of elements that are occurrences of real or
 * virtual products such as a physical fabrication element or a certain area.
 * They are distinct from IfcProductType that can be used in conjunction to
 * provide a reference for a number of occurrences to hold type specific
 * information that is valid to all occurrences.
 */
public abstract class IfcProduct extends IfcObject
    implements IfcProductSelect, ClassInterface
{
  /**
   * Type names in attribute order. This order must match getNonInverseAttributeClasses(), the indexes read in initialize(ArrayList) and
   * the order getStepLine writes.
   */
  private static final String[] ATTRIBUTE_TYPES = new String[] { 
    "IfcGloballyUniqueId", // GlobalId
    "IfcOwnerHistory", // OwnerHistory
    "IfcLabel", // Name
    "IfcText", // Description
    "IfcLabel", // ObjectType
    "IfcObjectPlacement", // ObjectPlacement
    "IfcProductRepresentation" }; // Representation

  // objects used while cloning
  private ArrayList<CloneableObject> cloneables = null;
  private HashSet<ObjectChangeListener> listeners = null;

  // step line
  protected int stepLineNumber;

  /**
   * Position of the product in space. A placement is provided for all
   * products, although partial products might have an unspecified placement.
   */
  protected IfcObjectPlacement ObjectPlacement;
  /**
   * Geometric representation of the product. It is provided as a product
   * representation. A representation is provided for all building or construction
   * elements, although partial products might have an unspecified representation.
   */
  protected IfcProductRepresentation Representation;
  /**
   * Inverse relationships to IfcRelAssignsToProduct defining objects assigned
   * to the product instance.
   */
  protected SET<IfcRelAssignsToProduct> ReferencedBy_Inverse;

  // default constructor
  public IfcProduct()
  {
  }

  // constructor with all parameters
  public IfcProduct(IfcGloballyUniqueId  globalId,
                    IfcOwnerHistory ownerHistory,
                    IfcLabel name,
                    IfcText description,
                    IfcLabel objectType,
                    IfcObjectPlacement objectPlacement,
                    IfcProductRepresentation representation)
  {
    this.GlobalId = globalId;
    this.OwnerHistory = ownerHistory;
    this.Name = name;
    this.Description = description;
    this.ObjectType = objectType;
    this.ObjectPlacement = objectPlacement;
    this.Representation = representation;
    // Must run after all fields are assigned, because it reads ObjectPlacement and Representation
    // to add this product to their inverse sets.
    this.registerInverses();
  }

  // setting of all parameters
  public void setParameters(IfcGloballyUniqueId globalId,
                            IfcOwnerHistory ownerHistory,
                            IfcLabel name,
                            IfcText description,
                            IfcLabel objectType,
                            IfcObjectPlacement objectPlacement,
                            IfcProductRepresentation representation)
  {
    this.unregisterInverses();
    this.GlobalId = globalId;
    this.OwnerHistory = ownerHistory;
    this.Name = name;
    this.Description = description;
    this.ObjectType = objectType;
    this.ObjectPlacement = objectPlacement;
    this.Representation = representation;
    // Adds this product to the inverse sets of the new placement and representation. No change
    // event is fired, unlike the single setters.
    this.registerInverses();
  }

  @Override
  void initialize(ArrayList<CloneableObject> values)
  {
    // Reads by fixed position 0 to 6 in ATTRIBUTE_TYPES order. A shorter list throws
    // IndexOutOfBoundsException, and a wrong entry type throws ClassCastException.
    this.GlobalId = (IfcGloballyUniqueId) values.get(0);
    this.OwnerHistory = (IfcOwnerHistory) values.get(1);
    this.Name = (IfcLabel) values.get(2);
    this.Description = (IfcText) values.get(3);
    this.ObjectType = (IfcLabel) values.get(4);
    this.ObjectPlacement = (IfcObjectPlacement) values.get(5);
    this.Representation = (IfcProductRepresentation) values.get(6);

    // register inverse references
    this.registerInverses();
  }
  
  @Override
  void destruct()
  {
    this.unregisterInverses();
    super.destruct();
    this.listeners = null;
    // Clears this product's ReferencedBy_Inverse and listeners. The product is removed from the
    // placement and representation inverse sets.
    this.ReferencedBy_Inverse = null;
  }

  // remove this product from the inverses of placement and representation
  void unregisterInverses()
  {
    if (this.ObjectPlacement != null && this.ObjectPlacement.PlacesObject_Inverse != null)
      this.ObjectPlacement.PlacesObject_Inverse.remove(this);
    if (this.Representation instanceof IfcProductDefinitionShape
        && ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse != null)
      ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.remove(this);
  }
  
  // register this product in the inverses of placement and representation
  private void registerInverses()
  {
    // Creates the placement's inverse set on first use, then adds this product to it. A null
    // placement is skipped.
    if (this.ObjectPlacement != null)
    {
      if (this.ObjectPlacement.PlacesObject_Inverse == null)
        this.ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
      this.ObjectPlacement.PlacesObject_Inverse.add(this);
    }
    if (this.Representation != null)
    {
      // Only IfcProductDefinitionShape has a ShapeOfProduct_Inverse, so other representation types
      // are left without a back-reference.
      if (this.Representation instanceof IfcProductDefinitionShape)
      {
        if (((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse == null)
          ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = 
            new SET<IfcProduct>();
        ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
      }
    }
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
             IfcObjectPlacement.class,    // ObjectPlacement 
             IfcProductRepresentation.class };   // Representation
  };
  
  
  @Override
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    // A new empty set on every call, so no attribute here is written as '*' unless a subclass
    // overrides this.
    return new HashSet<String>();   // empty set
  }

  
  @Override
  public String getStepLine()
  {
    // Each attribute becomes '*' if redefined as derived, its parameter if set, or '$' if null,
    // and the last closes with ');'. With stepLineNumber 7 and only GlobalId and ObjectPlacement
    // set: '#7= IFCPRODUCT(<GlobalId parameter>,$,$,$,$,<placement parameter>,$);'. The keyword
    // stays IFCPRODUCT for every subclass.
    String retVal = "#"+stepLineNumber+"= ";
    retVal = retVal.concat("IFCPRODUCT(");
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
    // attribute ObjectPlacement
    if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
      retVal = retVal.concat("*,");
    else if (this.ObjectPlacement != null)
      retVal = retVal.concat(((RootInterface)ObjectPlacement).getStepParameter(
        IfcObjectPlacement.class.isInterface())+",");
    else
      retVal = retVal.concat("$,");
    // attribute Representation
    if (getRedefinedDerivedAttributeTypes().contains("Representation"))
      retVal = retVal.concat("*);");
    else if (this.Representation != null)
      retVal = retVal.concat(((RootInterface)Representation).getStepParameter(
        IfcProductRepresentation.class.isInterface())+");");
    else
      retVal = retVal.concat("$);");
    return retVal;
  }

  @Override
  public String getStepParameter(boolean embedded)
  {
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
   * Inverse relationships to IfcRelAssignsToProduct defining objects assigned
   * to the product instance.
   */
  public SET<IfcRelAssignsToProduct> getReferencedBy_Inverse()
  {
    // Returns a new SET built from the stored one, or null, not an empty set, when nothing has
    // been registered.
    if (this.ReferencedBy_Inverse != null)
      return new SET(this.ReferencedBy_Inverse);
    else
      return null;
  }

  /**
   * Position of the product in space. A placement is provided for all
   * products, although partial products might have an unspecified placement.
   */
  public void setObjectPlacement(IfcObjectPlacement attrValue)
  {
    // unregister inverse 
    if (this.ObjectPlacement != null)
      if (this.ObjectPlacement.PlacesObject_Inverse != null)
        this.ObjectPlacement.PlacesObject_Inverse.remove(this);
    // set attribute value
    this.ObjectPlacement = attrValue;
    // register inverse
    if (this.ObjectPlacement != null)
    {
      // The old placement was unregistered above before the field was overwritten, because
      // afterwards it could no longer be reached and would keep listing this product. Its inverse
      // set stays in place even when it becomes empty. With a null argument nothing is registered
      // here.
      if (this.ObjectPlacement.PlacesObject_Inverse == null)
        this.ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
      this.ObjectPlacement.PlacesObject_Inverse.add(this);
    }
    // Fired last so listeners see the new value and the updated inverses.
    fireChangeEvent();
  }

  /**
   * Position of the product in space. A placement is provided for all
   * products, although partial products might have an unspecified placement.
   */
  public IfcObjectPlacement getObjectPlacement()
  {
    return this.ObjectPlacement;
  }

  /**
   * Geometric representation of the product. It is provided as a product
   * representation. A representation is provided for all building or construction
   * elements, although partial products might have an unspecified representation.
   */
  public void setRepresentation(IfcProductRepresentation attrValue)
  {
    // unregister inverse
    if (this.Representation != null)
      if (this.Representation instanceof IfcProductDefinitionShape)
        if (((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse != null)
          ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.remove(this);
    // set attribute value
    this.Representation = attrValue;
    // register inverse
    if (this.Representation != null)
    {
      // Only an IfcProductDefinitionShape keeps a ShapeOfProduct_Inverse. Any other representation
      // is stored without a back-reference, and the same check guarded the removal from the old
      // one above.
      if (this.Representation instanceof IfcProductDefinitionShape)
      {
        if (((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse == null)
          ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse =
            new SET<IfcProduct>();
        ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
      }
    }
    // Fired last so listeners see the new representation and the updated inverse.
    fireChangeEvent();
  }

  /**
   * Geometric representation of the product. It is provided as a product
   * representation. A representation is provided for all building or construction
   * elements, although partial products might have an unspecified representation.
   */
  public IfcProductRepresentation getRepresentation()
  {
    return this.Representation;
  }

  /*
   * Checks the attribute validity.
   */
  @Override
  AttributeCheckReport checkDemandedAttributes()
  {
    // checks whether all demanded attributes are instantiated
    AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
    // Only GlobalId is demanded. Placement and representation may be null and are then written as
    // '$'.
    attributeCheckReport.addDemandedAttribute(
      "GlobalId", this.GlobalId != null);
    return attributeCheckReport;
  }

  // objects used while cloning
  @Override
  void setStepParameter(ArrayList<CloneableObject> objectList)
  {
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
    // Created on first use with capacity 1 and load factor 1. A duplicate listener is stored once.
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
    // Drops the empty set so a null field always means no listeners.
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
    // Iterates the live set in no fixed order. Adding or removing listeners from inside a callback
    // throws ConcurrentModificationException.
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
    // Uses the runtime subclass name, while getClassName always returns 'IfcProduct'.
    return "#"+getStepLineNumber()+" "+getClass().getSimpleName();
  }

  @Override
  public String getClassName()
  {
    return IfcProduct.class.getSimpleName();
  }
}
