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
 * <p>
 * <tt><b>IfcSlab</b></tt> is a subtype of
 * {@link com.welvorix.ifc4toolbox.ifc4.IfcBuildingElement
 * IfcBuildingElement}.
 * </p>
 * 
 */
public class IfcSlab extends IfcBuildingElement implements
		ClassInterface {

  /**
   * One entry per value in initialize, in the same order as getNonInverseAttributeClasses; index 8 is
   * the predefined type. The array is shared by every instance, so callers of getNonInverseAttributeTypes
   * must not modify it.
   */
  private static final String[] ATTRIBUTE_NAMES = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText",
      "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcSlabTypeEnum"};

  private ArrayList<CloneableObject> attributeList = null;
  
  /**
   * Null means no listeners. The set is created on the first add and set back to null when the
   * last listener is removed.
   */
  private HashSet<ObjectChangeListener> listeners = null;

  /**
   * Written into STEP lines as "#n". It stays 0 until setStepLineNumber is called.
   */
  protected int stepLineNumber;

  /** Identifies the predefined types of a slab element. */
  protected IfcSlabTypeEnum PredefinedType;


  /**
   * <p>
   * Creates an instance of this class with all attributes unset.
   * </p>
   */
  public IfcSlab( ) {
  }


  /**
   * <p>
   * The constructor creates an instance of this class with all
   * parameters to be set as ENTITY attributes. To instantiate an entity
   * with optional or derived parameters set to unsubstituted, insert
   * the value <tt>null</tt>.
   * </p>
   * 
   */
  public IfcSlab(
        IfcGloballyUniqueId GlobalId,
        IfcOwnerHistory OwnerHistory,
        IfcLabel Name,
        IfcText Description,
        IfcLabel ObjectType,
        IfcObjectPlacement ObjectPlacement,
        IfcProductRepresentation Representation,
        IfcIdentifier Tag,
        IfcSlabTypeEnum PredefinedType
      ) {
    // Fields are assigned before linkInverses runs, because it reads ObjectPlacement and
    // Representation to register this slab in their inverse sets.
    this.GlobalId       = GlobalId;
    this.OwnerHistory   = OwnerHistory;
    this.Name           = Name;
    this.Description    = Description;
    this.ObjectType     = ObjectType;
    this.ObjectPlacement
                        = ObjectPlacement;
    this.Representation = Representation;
    this.Tag            = Tag;
    this.PredefinedType = PredefinedType;
    linkInverses( );
  }

 
  /**
   * <p>
   * This method sets the ENTITY parameters and links the inverse
   * attributes.
   * </p>
   * 
   */
  public void setParameters(
        IfcGloballyUniqueId GlobalId,
        IfcOwnerHistory OwnerHistory,
        IfcLabel Name,
        IfcText Description,
        IfcLabel ObjectType,
        IfcObjectPlacement ObjectPlacement,
        IfcProductRepresentation Representation,
        IfcIdentifier Tag,
        IfcSlabTypeEnum PredefinedType
      ) {
    // Same order as the constructor. Unlike setPredefinedType, this method fires no change event.
    this.GlobalId       = GlobalId;
    this.OwnerHistory   = OwnerHistory;
    this.Name           = Name;
    this.Description    = Description;
    this.ObjectType     = ObjectType;
    this.ObjectPlacement
                        = ObjectPlacement;
    this.Representation = Representation;
    this.Tag            = Tag;
    this.PredefinedType = PredefinedType;
    // linkInverses only adds entries. A placement or shape that was set before this call still
    // lists this slab in its inverse set.
    linkInverses( );
  }


  /**
   * <p>
   * Sets all attributes from the given list in declaration order and
   * links the inverse attributes.
   * </p>
   * 
   */
  @Override
  void initialize(ArrayList<CloneableObject> attributeValues ) {
    // The list must hold at least nine values in getNonInverseAttributeClasses order. A shorter list throws
    // IndexOutOfBoundsException, and a value of another type throws ClassCastException; fields
    // before it are already set. Null entries leave the matching attribute unset.
    GlobalId = (IfcGloballyUniqueId) attributeValues.get(0);
    OwnerHistory = (IfcOwnerHistory) attributeValues.get(1);
    Name = (IfcLabel) attributeValues.get(2);
    Description = (IfcText) attributeValues.get(3);
    ObjectType = (IfcLabel) attributeValues.get(4);
    ObjectPlacement = (IfcObjectPlacement) attributeValues.get(5);
    Representation = (IfcProductRepresentation) attributeValues.get(6);
    Tag = (IfcIdentifier) attributeValues.get(7);
    PredefinedType = (IfcSlabTypeEnum) attributeValues.get(8);
    linkInverses( );
  }


  /**
   * Also drops the listeners, so no later change event reaches listeners that were registered
   * before this call.
   */
  @Override
  void destruct() {
    super.destruct();
    listeners = null;
  }

  
  /**
   * Registers this slab as an inverse of its placement. It is registered with its representation
   * only when that is an IfcProductDefinitionShape; other representation types get no
   * back-reference. Each inverse set is created on first use.
   */
  private void linkInverses() {
    if ( ObjectPlacement != null ) {
      if ( ObjectPlacement.PlacesObject_Inverse == null ) {
        ObjectPlacement.PlacesObject_Inverse = new SET( );
      }
      ObjectPlacement.PlacesObject_Inverse.add(this);
    }
    if ( Representation != null   &&
         Representation instanceof IfcProductDefinitionShape ) {
      if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) {
        ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET( );
      }
      ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
    }
  }

  
  /**
   * <p>Returns an ordered list of the parameter names.</p>
   * 
   */
  @Override
  String[] getNonInverseAttributeTypes() {
    return ATTRIBUTE_NAMES;
  }
  
  
  /**
   * <p>Returns an ordered list of the classes of parameters.</p>
   * 
   */
  @Override
  Class<?>[] getNonInverseAttributeClasses() {
    // A new array is built on each call, so callers may modify it. Entry i is the type of value i
    // in initialize.
    return new Class<?>[] {
      IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, 
      IfcProductRepresentation.class, IfcIdentifier.class, IfcSlabTypeEnum.class
    };
  }
  
  
	/**
	 * <p>Within SELECT data types some attributes may be redefined.
	 * Redefined attributes are those of the inherited entities.
	 * </p>
	 * <p>
	 * This method returns a list of the redefined attributes labels.
	 * </p>
	 * 
	 */
  @Override
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    // With this empty set, no attribute of this class is written as "*" in the STEP line.
    return new HashSet<String>();
  }
  

  /**
	 * <p>Creates an STEP file line that corresponds to an instance of
	 * the class.</p>
	 * 
	 */
  @Override
  public String getStepLine() {
    // Each attribute is written as "*" if it is redefined-derived, as its STEP parameter if set,
    // or as "$" if unset. Attributes are separated by commas. For example, stepLineNumber 12 with
    // all attributes unset gives "#12= IFCSLAB($,$,$,$,$,$,$,$,$);".
    String stepLine = "#" + stepLineNumber + "= ";
    stepLine = stepLine.concat( "IFCSLAB(");
    if ( getRedefinedDerivedAttributeTypes().contains("GlobalId") ) {
      stepLine = stepLine.concat("*,");
    } else if ( GlobalId != null ) {
      // The embedded flag is true only when the declared attribute type is an interface.
      stepLine = stepLine.concat(
          ((RootInterface) GlobalId).getStepParameter( IfcGloballyUniqueId.class.isInterface() ) +","
      );
    } else {
      stepLine = stepLine.concat("$,");
    }
    if ( getRedefinedDerivedAttributeTypes().contains("OwnerHistory") ) {
      stepLine = stepLine.concat("*,");
    } else if ( OwnerHistory != null ) {
      stepLine = stepLine.concat(
          ((RootInterface) OwnerHistory).getStepParameter( IfcOwnerHistory.class.isInterface() ) +","
      );
    } else {
      stepLine = stepLine.concat("$,");
    }
    if ( getRedefinedDerivedAttributeTypes().contains("Name") ) {
      stepLine = stepLine.concat("*,");
    } else if ( Name != null ) {
      stepLine = stepLine.concat(
          ((RootInterface) Name).getStepParameter( IfcLabel.class.isInterface() ) +","
      );
    } else {
      stepLine = stepLine.concat("$,");
    }
    if ( getRedefinedDerivedAttributeTypes().contains("Description") ) {
      stepLine = stepLine.concat("*,");
    } else if ( Description != null ) {
      stepLine = stepLine.concat(
          ((RootInterface) Description).getStepParameter( IfcText.class.isInterface() ) +","
      );
    } else {
      stepLine = stepLine.concat("$,");
    }
    if ( getRedefinedDerivedAttributeTypes().contains("ObjectType") ) {
      stepLine = stepLine.concat("*,");
    } else if ( ObjectType != null ) {
      stepLine = stepLine.concat(
          ((RootInterface) ObjectType).getStepParameter( IfcLabel.class.isInterface() ) +","
      );
    } else {
      stepLine = stepLine.concat("$,");
    }
    if ( getRedefinedDerivedAttributeTypes().contains("ObjectPlacement") ) {
      stepLine = stepLine.concat("*,");
    } else if ( ObjectPlacement != null ) {
      stepLine = stepLine.concat(
          ((RootInterface) ObjectPlacement).getStepParameter( IfcObjectPlacement.class.isInterface() ) +","
      );
    } else {
      stepLine = stepLine.concat("$,");
    }
    if ( getRedefinedDerivedAttributeTypes().contains("Representation") ) {
      stepLine = stepLine.concat("*,");
    } else if ( Representation != null ) {
      stepLine = stepLine.concat(
          ((RootInterface) Representation).getStepParameter( IfcProductRepresentation.class.isInterface() ) +","
      );
    } else {
      stepLine = stepLine.concat("$,");
    }
    if ( getRedefinedDerivedAttributeTypes().contains("Tag") ) {
      stepLine = stepLine.concat("*,");
    } else if ( Tag != null ) {
      stepLine = stepLine.concat(
          ((RootInterface) Tag).getStepParameter( IfcIdentifier.class.isInterface() ) +","
      );
    } else {
      stepLine = stepLine.concat("$,");
    }
    if ( getRedefinedDerivedAttributeTypes().contains("PredefinedType") ) {
      // This is the last attribute, so no comma is written before the closing ");".
      stepLine = stepLine.concat("*");
    } else if ( PredefinedType != null ) {
      stepLine = stepLine.concat(
          ((RootInterface) PredefinedType).getStepParameter( IfcSlabTypeEnum.class.isInterface() )
      );
    } else {
      stepLine = stepLine.concat("$");
    }
    stepLine = stepLine.concat(");");
    return stepLine;
  }
  
  
  /**
   * Other STEP lines refer to this slab only by its line number; the embedded flag is ignored.
   */
  @Override
  public String getStepParameter( boolean embedded ) {
    return "#"+stepLineNumber;
  }


  /**
   * <p>Gets the step line number.</p>
   * 
   */
  @Override
  public int getStepLineNumber() {
    return stepLineNumber;
  }


  /**
   * <p>Sets the step line number to the given integer.</p>
   * 
   */
  @Override
  void setStepLineNumber(int stepLineNumber) {
    this.stepLineNumber = stepLineNumber;
  }


  /**
   * <p>
   * Identifies the predefined types of a slab element.
   * </p>
   * 
   * @param PredefinedType
   */
  public void setPredefinedType( IfcSlabTypeEnum PredefinedType ) {
    this.PredefinedType = PredefinedType;
    // Notifies only listeners registered on this instance, and returns at once when there are
    // none.
    fireChangeEvent( );
  }
  
  
  /**
   * <p>
   * Identifies the predefined types of a slab element.
   * </p>
   * 
   * @return IfcSlabTypeEnum
   */
  public IfcSlabTypeEnum getPredefinedType() {
    return PredefinedType;
  }
  

  /**
   * <p>
   * This method checks the ENTITY's mandatory parameters. It returns
   * an AttributeCheckReport.
   * </p>
   * 
   * @return AttributeCheckReport
   */
  @Override
  AttributeCheckReport checkDemandedAttributes( ) {
    AttributeCheckReport attributeCheck;
    attributeCheck = new AttributeCheckReport();
    // Only GlobalId is demanded; every other attribute may be null.
    attributeCheck.addDemandedAttribute("GlobalId", GlobalId != null);
    return attributeCheck;
  }
  
  
  /**
   * <p>
   * Sets an {@link java.util.ArrayList} of the attribute values.
   * 
   * </p>
   * 
   * @param ArrayList
   */
  @Override
  void setStepParameter(ArrayList<CloneableObject> attributeList) {
    this.attributeList = attributeList;
  }
  
  
  /**
   * <p>
   * Returns an {@link java.util.ArrayList} of the attribute values.
   * 
   * </p>
   * 
   * @return ArrayList
   */
  @Override
  ArrayList<CloneableObject> getStepParameter() {
    return attributeList;
  }
  
  
  /**
   * <p>
   * Adds an {@link com.welvorix.step.core.ObjectChangeListener}.
   * </p>
   * 
   * @param ObjectChangeListener
   */
  @Override
  public void addObjectChangeListener(ObjectChangeListener listener ) {
    if ( listeners == null ) {
      // Capacity 1 and load factor 1 keep the set at its smallest size for a single listener.
      // Adding the same listener twice keeps one entry.
      listeners = new HashSet<ObjectChangeListener>( 1,1 );
    }
    listeners.add(listener);
  }
  
  
  /**
   * <p>
   * Removes an {@link com.welvorix.step.core.ObjectChangeListener}.
   * </p>
   * 
   * @param ObjectChangeListener
   */
  @Override
  public void removeObjectChangeListener(ObjectChangeListener listener ) {
    if ( listeners == null ) {
      return;
    }
    listeners.remove(listener);
    // An empty set goes back to null, so fireChangeEvent returns early.
    if ( listeners.size() == 0) {
      listeners = null;
    }
  }
  
  
  /**
   * <p>
   * Removed all {@link com.welvorix.step.core.ObjectChangeListener}.
   * </p>
   * 
   */
  @Override
  public void removeAllObjectChangeListeners() {
    listeners = null;
  }
  
  
  /**
   * <p>
   * This method notifies all {@link com.welvorix.step.core.ObjectChangeListener} 
   * if there is a change regarding this class' or superclass' attributes.
   * </p>
   * 
   */
  @Override
  protected void fireChangeEvent( ) {
    if ( listeners == null ) {
      return;
    }
    Object obj;
    // Listeners are called in HashSet order, which is unspecified. A listener that adds or removes
    // listeners on this object during the call makes the iterator throw
    // ConcurrentModificationException.
    Iterator<ObjectChangeListener> it = listeners.iterator();
    while (it.hasNext( ) ) {
      obj = it.next();
      ((ObjectChangeListener)obj).ifcModelObjectChange(this);
    }
  }
  
  
  @Override
  public Object clone() {
    // The copy starts with no listeners and a step line number of 0. Each attribute is cloned, so
    // the copy shares no attribute objects with this slab.
    IfcSlab ifcSlab = new IfcSlab();
    if ( GlobalId != null ) {
      ifcSlab.setGlobalId( (IfcGloballyUniqueId) GlobalId.clone());
    }
    if ( OwnerHistory != null ) {
      ifcSlab.setOwnerHistory( (IfcOwnerHistory) OwnerHistory.clone());
    }
    if ( Name != null ) {
      ifcSlab.setName( (IfcLabel) Name.clone());
    }
    if ( Description != null ) {
      ifcSlab.setDescription( (IfcText) Description.clone());
    }
    if ( ObjectType != null ) {
      ifcSlab.setObjectType( (IfcLabel) ObjectType.clone());
    }
    if ( ObjectPlacement != null ) {
      ifcSlab.setObjectPlacement( (IfcObjectPlacement) ObjectPlacement.clone());
    }
    if ( Representation != null ) {
      ifcSlab.setRepresentation( (IfcProductRepresentation) Representation.clone());
    }
    if ( Tag != null ) {
      ifcSlab.setTag( (IfcIdentifier) Tag.clone());
    }
    if ( PredefinedType != null ) {
      ifcSlab.setPredefinedType( (IfcSlabTypeEnum) PredefinedType.clone());
    }
    return ifcSlab;
  }
  
  
  @Override
  public Object shallowCopy() {
    // Unlike clone, the copy shares the same attribute objects with this slab; only the slab
    // itself is new. The step line number stays 0.
    IfcSlab ifcSlab = new IfcSlab();
    if ( GlobalId != null ) {
      ifcSlab.setGlobalId( GlobalId);
    }
    if ( OwnerHistory != null ) {
      ifcSlab.setOwnerHistory( OwnerHistory);
    }
    if ( Name != null ) {
      ifcSlab.setName( Name);
    }
    if ( Description != null ) {
      ifcSlab.setDescription( Description);
    }
    if ( ObjectType != null ) {
      ifcSlab.setObjectType( ObjectType);
    }
    if ( ObjectPlacement != null ) {
      ifcSlab.setObjectPlacement( ObjectPlacement);
    }
    if ( Representation != null ) {
      ifcSlab.setRepresentation( Representation);
    }
    if ( Tag != null ) {
      ifcSlab.setTag( Tag);
    }
    if ( PredefinedType != null ) {
      ifcSlab.setPredefinedType( PredefinedType);
    }
    return ifcSlab;
  }
  
  
  @Override
  public String toString() {
    // For example, "#12 IfcSlab". getSimpleName uses the runtime class, so a subclass instance
    // shows its own name.
    return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
  }
  
  
  @Override
  public String getClassName() {
    return "IfcSlab";
  }
  
}
