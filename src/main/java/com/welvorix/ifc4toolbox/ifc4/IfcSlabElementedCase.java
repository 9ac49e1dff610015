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
 * IfcSlabElementedCase is a subtype of
 * {@link com.welvorix.ifc4toolbox.ifc4.IfcSlab IfcSlab}.
 * </p>
 * 
 */
public class IfcSlabElementedCase extends IfcSlab implements
		ClassInterface {

  /**
   * Same entries as IfcSlab, since this class adds no attributes. Index i matches
   * getNonInverseAttributeClasses and initialize.
   */
  private static final String[] ATTRIBUTE_NAMES = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText",
      "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcSlabTypeEnum"};

  private ArrayList<CloneableObject> attributeList = null;
  
  /**
   * This set is separate from IfcSlab's. Because fireChangeEvent is overridden here, inherited
   * setters such as setPredefinedType notify the listeners in this set.
   */
  private HashSet<ObjectChangeListener> listeners = null;

  /**
   * Hides IfcSlab's field of the same name. setStepLineNumber, getStepLine and getStepParameter in
   * this class all use this one.
   */
  protected int stepLineNumber;
  

  /**
   * <p>
   * Creates an instance of this class with all attributes unset.
   * </p>
   */
  public IfcSlabElementedCase( ) {
  }


  /**
   * <p>
   * The constructor creates an instance of IfcSlabElementedCase with 
   * all parameters to be set with associated ENTITY attributes.
   * To instantiate IfcSlabElementedCase with parameters unset use the value
   * null.
   * </p>
   * 
   */
  public IfcSlabElementedCase(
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
    // The implicit super() call runs IfcSlab's empty constructor, so inverses are linked only
    // once, by the call below, after all fields are set.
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
   * Sets all attributes from the given list in declaration order and
   * links the inverse attributes.
   * </p>
   * 
   */
	@Override
  final void initialize(
        ArrayList<CloneableObject> attributeList
      ) {
    // The list must hold at least nine values in getNonInverseAttributeClasses order. A shorter list or a
    // value of another type throws before the later fields are set. Null entries leave attributes
    // unset.
    GlobalId		= (IfcGloballyUniqueId)		attributeList.get(0);
    OwnerHistory	= (IfcOwnerHistory)				attributeList.get(1);
    Name				= (IfcLabel)							attributeList.get(2);
    Description	= (IfcText)								attributeList.get(3);
    ObjectType	= (IfcLabel)							attributeList.get(4);
    ObjectPlacement
    						= (IfcObjectPlacement)		attributeList.get(5);
    Representation
    						= (IfcProductRepresentation)
    																			attributeList.get(6);
    Tag         = (IfcIdentifier)					attributeList.get(7);
    PredefinedType
    						= (IfcSlabTypeEnum)				attributeList.get(8);
    linkInverses( );
  }


	/**
	 * super.clearCaches drops IfcSlab's own listener set, and the next line drops this class's
	 * set.
	 */
	@Override
  final void destruct() {
    super.destruct();
    listeners = null;
  }

  
  /**
   * Same rule as in IfcSlab: the placement always gets a back-reference, but the representation
   * gets one only when it is an IfcProductDefinitionShape.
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
  final String[] getNonInverseAttributeTypes() {
    return ATTRIBUTE_NAMES;
  }
  
  
  /**
   * <p>Returns an ordered list of the classes of parameters.</p>
   * 
   */
	@Override
  final Class<?>[] getNonInverseAttributeClasses() {
    // A new array on each call; entry i types value i of initialize.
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
    // Empty, so getStepLine never writes "*" for this class.
    return new HashSet<String>();
  }
  

  /**
	 * <p>Creates an STEP file line that corresponds to an instance of
	 * the class.</p>
	 * 
	 */
	@Override
  public String getStepLine() {
    // Same format as IfcSlab with a different keyword. For example, "#12=
    // IFCSLABELEMENTEDCASE($,$,$,$,$,$,$,$,$);" when all attributes are unset.
    String line = "#" + stepLineNumber + "= ";
    line = line.concat( "IFCSLABELEMENTEDCASE(");
    if ( getRedefinedDerivedAttributeTypes().contains("GlobalId") ) {
      line = line.concat("*,");
    } else if ( GlobalId != null ) {
      line = line.concat(
          ((RootInterface) GlobalId).getStepParameter( IfcGloballyUniqueId.class.isInterface() ) +","
      );
    } else {
      line = line.concat("$,");
    }
    if ( getRedefinedDerivedAttributeTypes().contains("OwnerHistory") ) {
      line = line.concat("*,");
    } else if ( OwnerHistory != null ) {
      line = line.concat(
          ((RootInterface) OwnerHistory).getStepParameter( IfcOwnerHistory.class.isInterface() ) +","
      );
    } else {
      line = line.concat("$,");
    }
    if ( getRedefinedDerivedAttributeTypes().contains("Name") ) {
      line = line.concat("*,");
    } else if ( Name != null ) {
      line = line.concat(
          ((RootInterface) Name).getStepParameter( IfcLabel.class.isInterface() ) +","
      );
    } else {
      line = line.concat("$,");
    }
    if ( getRedefinedDerivedAttributeTypes().contains("Description") ) {
      line = line.concat("*,");
    } else if ( Description != null ) {
      line = line.concat(
          ((RootInterface) Description).getStepParameter( IfcText.class.isInterface() ) +","
      );
    } else {
      line = line.concat("$,");
    }
    if ( getRedefinedDerivedAttributeTypes().contains("ObjectType") ) {
      line = line.concat("*,");
    } else if ( ObjectType != null ) {
      line = line.concat(
          ((RootInterface) ObjectType).getStepParameter( IfcLabel.class.isInterface() ) +","
      );
    } else {
      line = line.concat("$,");
    }
    if ( getRedefinedDerivedAttributeTypes().contains("ObjectPlacement") ) {
      line = line.concat("*,");
    } else if ( ObjectPlacement != null ) {
      line = line.concat(
          ((RootInterface) ObjectPlacement).getStepParameter( IfcObjectPlacement.class.isInterface() ) +","
      );
    } else {
      line = line.concat("$,");
    }
    if ( getRedefinedDerivedAttributeTypes().contains("Representation") ) {
      line = line.concat("*,");
    } else if ( Representation != null ) {
      line = line.concat(
          ((RootInterface) Representation).getStepParameter( IfcProductRepresentation.class.isInterface() ) +","
      );
    } else {
      line = line.concat("$,");
    }
    if ( getRedefinedDerivedAttributeTypes().contains("Tag") ) {
      line = line.concat("*,");
    } else if ( Tag != null ) {
      line = line.concat(
          ((RootInterface) Tag).getStepParameter( IfcIdentifier.class.isInterface() ) +","
      );
    } else {
      line = line.concat("$,");
    }
    if ( getRedefinedDerivedAttributeTypes().contains("PredefinedType") ) {
      // Last attribute, so no trailing comma.
      line = line.concat("*");
    } else if ( PredefinedType != null ) {
      line = line.concat(
          ((RootInterface) PredefinedType).getStepParameter( IfcSlabTypeEnum.class.isInterface() )
      );
    } else {
      line = line.concat("$");
    }
    line = line.concat(");");
    return line;
  }
  
  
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
  final void setStepLineNumber(int stepLineNumber) {
    // Writes this class's field, which getStepLine and getStepParameter read.
    this.stepLineNumber = stepLineNumber;
  }


  /**
   * <p>
   * This method checks the ENTITY's mandatory parameters. It returns 
	 * an AttributeCheckReport.
	 * </p>
   * 
   * @return AttributeCheckReport
   * 
   */
	@Override
  final AttributeCheckReport checkDemandedAttributes( ) {
    AttributeCheckReport attributeCheck;
    attributeCheck = new AttributeCheckReport();
    // Only GlobalId is demanded; all other attributes may be null.
    attributeCheck.addDemandedAttribute("GlobalId", GlobalId != null);
    return attributeCheck;
  }
  
  
  /**
   * <p>
   * Sets an {@link java.util.ArrayList} of the attribute values.
   * </p>
   * 
   * @param ArrayList
   */
	@Override
  final void setStepParameter(ArrayList<CloneableObject> attributeList) {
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
  final ArrayList<CloneableObject> getStepParameter() {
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
      // Capacity 1 and load factor 1 keep the set small. A duplicate listener is stored once.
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
    // Back to null when empty, so fireChangeEvent returns early.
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
    // The order is unspecified. Listeners must not add or remove listeners on this object during
    // the call, or the iterator throws ConcurrentModificationException.
    Iterator<ObjectChangeListener> it = listeners.iterator();
    while (it.hasNext( ) ) {
      obj = it.next();
      ((ObjectChangeListener)obj).ifcModelObjectChange(this);
    }
  }
  
  
	@Override
  public Object clone() {
    // Deep copy of every attribute. The copy has no listeners and keeps step line number 0.
    IfcSlabElementedCase ifcModelObject = new IfcSlabElementedCase();
    if ( GlobalId != null ) {
      ifcModelObject.setGlobalId( (IfcGloballyUniqueId) GlobalId.clone());
    }
    if ( OwnerHistory != null ) {
      ifcModelObject.setOwnerHistory( (IfcOwnerHistory) OwnerHistory.clone());
    }
    if ( Name != null ) {
      ifcModelObject.setName( (IfcLabel) Name.clone());
    }
    if ( Description != null ) {
      ifcModelObject.setDescription( (IfcText) Description.clone());
    }
    if ( ObjectType != null ) {
      ifcModelObject.setObjectType( (IfcLabel) ObjectType.clone());
    }
    if ( ObjectPlacement != null ) {
      ifcModelObject.setObjectPlacement( (IfcObjectPlacement) ObjectPlacement.clone());
    }
    if ( Representation != null ) {
      ifcModelObject.setRepresentation( (IfcProductRepresentation) Representation.clone());
    }
    if ( Tag != null ) {
      ifcModelObject.setTag( (IfcIdentifier) Tag.clone());
    }
    if ( PredefinedType != null ) {
      ifcModelObject.setPredefinedType( (IfcSlabTypeEnum) PredefinedType.clone());
    }
    return ifcModelObject;
  }
  
  
	@Override
  public Object shallowCopy() {
    // The copy shares the attribute objects with this instance and keeps step line number 0.
    IfcSlabElementedCase ifcModelObject = new IfcSlabElementedCase();
    if ( GlobalId != null ) {
      ifcModelObject.setGlobalId( GlobalId);
    }
    if ( OwnerHistory != null ) {
      ifcModelObject.setOwnerHistory( OwnerHistory);
    }
    if ( Name != null ) {
      ifcModelObject.setName( Name);
    }
    if ( Description != null ) {
      ifcModelObject.setDescription( Description);
    }
    if ( ObjectType != null ) {
      ifcModelObject.setObjectType( ObjectType);
    }
    if ( ObjectPlacement != null ) {
      ifcModelObject.setObjectPlacement( ObjectPlacement);
    }
    if ( Representation != null ) {
      ifcModelObject.setRepresentation( Representation);
    }
    if ( Tag != null ) {
      ifcModelObject.setTag( Tag);
    }
    if ( PredefinedType != null ) {
      ifcModelObject.setPredefinedType( PredefinedType);
    }
    return ifcModelObject;
  }
  
  
	@Override
  public String toString() {
    // For example, "#12 IfcSlabElementedCase".
    return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
  }
  
  
	@Override
  public String getClassName() {
    return "IfcSlabElementedCase";
  }
  
}
