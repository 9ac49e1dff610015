/*
 * Holds the lining, threshold, transom, casing and panel-offset measurements of a door as one IFC
 * property-set entity, and writes them as a STEP instance line. The first four attributes
 * (GlobalId, OwnerHistory, Name, Description) are inherited fields; the other thirteen are
 * declared here. Values come in through the constructors, setParameters, the positional
 * initialize, or the single setters, and only the single setters notify change listeners.
 * getStepLine writes all seventeen attributes in one fixed positional order. That order is shared
 * by attributeNames, getNonInverseAttributeClasses and initialize, so reordering or adding an
 * attribute means editing all four together.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcDoorLiningProperties extends IfcPreDefinedPropertySet implements ClassInterface
{
 /**
  * Entries are type names, not attribute names: one per position 0 to 16, in the same order as
  * getNonInverseAttributeClasses, initialize and the STEP output.
  */
 private static final String [] attributeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcPositiveLengthMeasure", "IfcNonNegativeLengthMeasure", "IfcPositiveLengthMeasure", "IfcNonNegativeLengthMeasure", "IfcNonNegativeLengthMeasure", "IfcLengthMeasure", "IfcLengthMeasure", "IfcLengthMeasure", "IfcPositiveLengthMeasure", "IfcPositiveLengthMeasure", "IfcShapeAspect", "IfcLengthMeasure", "IfcLengthMeasure" };
 /**
  * This holds whatever list setStepParameter was given; initialize takes its own argument and
  * does not read this field.
  */
 private ArrayList <CloneableObject> attributes = null;
 /**
  * Stays null until the first listener is added and goes back to null when the last one is
  * removed, so null is the only "no listeners" state that fireChangeEvent checks.
  */
 private HashSet <ObjectChangeListener> listeners = null;
 /**
  * Instance number printed as "#n" by getStepLine, getStepParameter(boolean) and toString; it
  * stays 0 until setStepLineNumber is called.
  */
 protected int stepLineNumber;
 /**
  * Attributes at positions 4 to 16; a null field means the attribute is unset and is written as
  * '$'.
  */
 protected IfcPositiveLengthMeasure LiningDepth;
 protected IfcNonNegativeLengthMeasure LiningThickness;
 protected IfcPositiveLengthMeasure ThresholdDepth;
 protected IfcNonNegativeLengthMeasure ThresholdThickness;
 protected IfcNonNegativeLengthMeasure TransomThickness;
 protected IfcLengthMeasure TransomOffset;
 protected IfcLengthMeasure LiningOffset;
 protected IfcLengthMeasure ThresholdOffset;
 protected IfcPositiveLengthMeasure CasingThickness;
 protected IfcPositiveLengthMeasure CasingDepth;
 protected IfcShapeAspect ShapeAspectStyle;
 protected IfcLengthMeasure LiningToPanelOffsetX;
 protected IfcLengthMeasure LiningToPanelOffsetY;

 /**
  * Leaves every attribute null and the step number 0; clone and shallowCopy build their copies
  * from this state.
  */
 public IfcDoorLiningProperties()
 {
  super();
 }

 /**
  * Fields are assigned directly rather than through the setters, so no change event is raised; a
  * new object has no listeners at that point anyway.
  */
 public IfcDoorLiningProperties( IfcGloballyUniqueId l_GlobalId, IfcOwnerHistory l_OwnerHistory, IfcLabel l_Name, IfcText l_Description, IfcPositiveLengthMeasure l_LiningDepth, IfcNonNegativeLengthMeasure l_LiningThickness, IfcPositiveLengthMeasure l_ThresholdDepth, IfcNonNegativeLengthMeasure l_ThresholdThickness, IfcNonNegativeLengthMeasure l_TransomThickness, IfcLengthMeasure l_TransomOffset, IfcLengthMeasure l_LiningOffset, IfcLengthMeasure l_ThresholdOffset, IfcPositiveLengthMeasure l_CasingThickness, IfcPositiveLengthMeasure l_CasingDepth, IfcShapeAspect l_ShapeAspectStyle, IfcLengthMeasure l_LiningToPanelOffsetX, IfcLengthMeasure l_LiningToPanelOffsetY )
 {
  super();
  GlobalId = l_GlobalId;
  OwnerHistory = l_OwnerHistory;
  Name = l_Name;
  Description = l_Description;
  LiningDepth = l_LiningDepth;
  LiningThickness = l_LiningThickness;
  ThresholdDepth = l_ThresholdDepth;
  ThresholdThickness = l_ThresholdThickness;
  TransomThickness = l_TransomThickness;
  TransomOffset = l_TransomOffset;
  LiningOffset = l_LiningOffset;
  ThresholdOffset = l_ThresholdOffset;
  CasingThickness = l_CasingThickness;
  CasingDepth = l_CasingDepth;
  ShapeAspectStyle = l_ShapeAspectStyle;
  LiningToPanelOffsetX = l_LiningToPanelOffsetX;
  LiningToPanelOffsetY = l_LiningToPanelOffsetY;
 }

 /**
  * Bulk assignment that bypasses fireChangeEvent, so registered listeners are not told about these
  * changes, unlike with the single setters.
  */
 public void setParameters( IfcGloballyUniqueId l_GlobalId, IfcOwnerHistory l_OwnerHistory, IfcLabel l_Name, IfcText l_Description, IfcPositiveLengthMeasure l_LiningDepth, IfcNonNegativeLengthMeasure l_LiningThickness, IfcPositiveLengthMeasure l_ThresholdDepth, IfcNonNegativeLengthMeasure l_ThresholdThickness, IfcNonNegativeLengthMeasure l_TransomThickness, IfcLengthMeasure l_TransomOffset, IfcLengthMeasure l_LiningOffset, IfcLengthMeasure l_ThresholdOffset, IfcPositiveLengthMeasure l_CasingThickness, IfcPositiveLengthMeasure l_CasingDepth, IfcShapeAspect l_ShapeAspectStyle, IfcLengthMeasure l_LiningToPanelOffsetX, IfcLengthMeasure l_LiningToPanelOffsetY )
 {
  GlobalId = l_GlobalId;
  OwnerHistory = l_OwnerHistory;
  Name = l_Name;
  Description = l_Description;
  LiningDepth = l_LiningDepth;
  LiningThickness = l_LiningThickness;
  ThresholdDepth = l_ThresholdDepth;
  ThresholdThickness = l_ThresholdThickness;
  TransomThickness = l_TransomThickness;
  TransomOffset = l_TransomOffset;
  LiningOffset = l_LiningOffset;
  ThresholdOffset = l_ThresholdOffset;
  CasingThickness = l_CasingThickness;
  CasingDepth = l_CasingDepth;
  ShapeAspectStyle = l_ShapeAspectStyle;
  LiningToPanelOffsetX = l_LiningToPanelOffsetX;
  LiningToPanelOffsetY = l_LiningToPanelOffsetY;
 }

 /**
  * Reads list positions 0 to 16 by index, so the list needs at least 17 entries or get throws
  * IndexOutOfBoundsException. An entry of the wrong type throws ClassCastException at its cast,
  * and a null entry leaves that attribute unset. No change events are raised.
  */
 final void initialize( ArrayList <CloneableObject> a )
 {
  GlobalId = (IfcGloballyUniqueId)a.get(0);
  OwnerHistory = (IfcOwnerHistory)a.get(1);
  Name = (IfcLabel)a.get(2);
  Description = (IfcText)a.get(3);
  LiningDepth = (IfcPositiveLengthMeasure)a.get(4);
  LiningThickness = (IfcNonNegativeLengthMeasure)a.get(5);
  ThresholdDepth = (IfcPositiveLengthMeasure)a.get(6);
  ThresholdThickness = (IfcNonNegativeLengthMeasure)a.get(7);
  TransomThickness = (IfcNonNegativeLengthMeasure)a.get(8);
  TransomOffset = (IfcLengthMeasure)a.get(9);
  LiningOffset = (IfcLengthMeasure)a.get(10);
  ThresholdOffset = (IfcLengthMeasure)a.get(11);
  CasingThickness = (IfcPositiveLengthMeasure)a.get(12);
  CasingDepth = (IfcPositiveLengthMeasure)a.get(13);
  ShapeAspectStyle = (IfcShapeAspect)a.get(14);
  LiningToPanelOffsetX = (IfcLengthMeasure)a.get(15);
  LiningToPanelOffsetY = (IfcLengthMeasure)a.get(16);
 }

 /**
  * The parent is torn down first and then the listener set is dropped. After this, fireChangeEvent
  * returns at once, although the attribute fields keep their values.
  */
 final void destruct()
 {
  super.destruct();
  listeners = null;
 }

 /**
  * Returns the shared static array itself, so a caller that writes into it changes the type names
  * for every instance.
  */
 final String [] getNonInverseAttributeTypes()
 {
  return IfcDoorLiningProperties.attributeNames;
 }

 /**
  * Builds a new array on each call; entry i must be the class of the attribute that initialize
  * casts at index i.
  */
 final Class <?> [] getNonInverseAttributeClasses()
 {
  return new Class <?> [] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcPositiveLengthMeasure.class, IfcNonNegativeLengthMeasure.class, IfcPositiveLengthMeasure.class, IfcNonNegativeLengthMeasure.class, IfcNonNegativeLengthMeasure.class, IfcLengthMeasure.class, IfcLengthMeasure.class, IfcLengthMeasure.class, IfcPositiveLengthMeasure.class, IfcPositiveLengthMeasure.class, IfcShapeAspect.class, IfcLengthMeasure.class, IfcLengthMeasure.class };
 }

 /**
  * The set is always empty, so the '*' branches in getStepLine are never taken for this class.
  * Returning a non-empty set here would switch those attributes to '*'.
  */
 @Override
 protected HashSet <String> getRedefinedDerivedAttributeTypes()
 {
  HashSet <String> h = null;
  h = new HashSet <String> ();
  return h;
 }

 /**
  * Builds the line from left to right with one branch per attribute. For example, with
  * stepLineNumber 12 and only GlobalId set, the result is "#12=
  * IFCDOORLININGPROPERTIES(g,$,$,$,$,$,$,$,$,$,$,$,$,$,$,$,$);", where g is GlobalId's own
  * parameter text and sixteen '$' follow. Each set value is cast to RootInterface, so an attribute
  * object that does not implement it throws ClassCastException here.
  */
 public String getStepLine()
 {
  String s = "";
  s = s.concat( "#" + stepLineNumber + "= " );
  s = s.concat( "IFCDOORLININGPROPERTIES(" );

  // '*' marks a redefined derived attribute, '$' an unset one
  if ( getRedefinedDerivedAttributeTypes().contains("GlobalId") ) {
   s = s.concat( "*," );
  } else if ( GlobalId != null ) {
   // The embedded flag is taken from the declared class literal, so it is fixed per attribute and
   // does not depend on the runtime type of the value.
   s = s.concat( ((RootInterface)GlobalId).getStepParameter( IfcGloballyUniqueId.class.isInterface() ) + "," );
  } else {
   s = s.concat( "$," );
  }

  if ( getRedefinedDerivedAttributeTypes().contains("OwnerHistory") ) {
   s = s.concat( "*," );
  } else if ( OwnerHistory != null ) {
   s = s.concat( ((RootInterface)OwnerHistory).getStepParameter( IfcOwnerHistory.class.isInterface() ) + "," );
  } else {
   s = s.concat( "$," );
  }

  if ( getRedefinedDerivedAttributeTypes().contains("Name") ) {
   s = s.concat( "*," );
  } else if ( Name != null ) {
   s = s.concat( ((RootInterface)Name).getStepParameter( IfcLabel.class.isInterface() ) + "," );
  } else {
   s = s.concat( "$," );
  }

  if ( getRedefinedDerivedAttributeTypes().contains("Description") ) {
   s = s.concat( "*," );
  } else if ( Description != null ) {
   s = s.concat( ((RootInterface)Description).getStepParameter( IfcText.class.isInterface() ) + "," );
  } else {
   s = s.concat( "$," );
  }

  if ( getRedefinedDerivedAttributeTypes().contains("LiningDepth") ) {
   s = s.concat( "*," );
  } else if ( LiningDepth != null ) {
   s = s.concat( ((RootInterface)LiningDepth).getStepParameter( IfcPositiveLengthMeasure.class.isInterface() ) + "," );
  } else {
   s = s.concat( "$," );
  }

  if ( getRedefinedDerivedAttributeTypes().contains("LiningThickness") ) {
   s = s.concat( "*," );
  } else if ( LiningThickness != null ) {
   s = s.concat( ((RootInterface)LiningThickness).getStepParameter( IfcNonNegativeLengthMeasure.class.isInterface() ) + "," );
  } else {
   s = s.concat( "$," );
  }

  if ( getRedefinedDerivedAttributeTypes().contains("ThresholdDepth") ) {
   s = s.concat( "*," );
  } else if ( ThresholdDepth != null ) {
   s = s.concat( ((RootInterface)ThresholdDepth).getStepParameter( IfcPositiveLengthMeasure.class.isInterface() ) + "," );
  } else {
   s = s.concat( "$," );
  }

  if ( getRedefinedDerivedAttributeTypes().contains("ThresholdThickness") ) {
   s = s.concat( "*," );
  } else if ( ThresholdThickness != null ) {
   s = s.concat( ((RootInterface)ThresholdThickness).getStepParameter( IfcNonNegativeLengthMeasure.class.isInterface() ) + "," );
  } else {
   s = s.concat( "$," );
  }

  if ( getRedefinedDerivedAttributeTypes().contains("TransomThickness") ) {
   s = s.concat( "*," );
  } else if ( TransomThickness != null ) {
   s = s.concat( ((RootInterface)TransomThickness).getStepParameter( IfcNonNegativeLengthMeasure.class.isInterface() ) + "," );
  } else {
   s = s.concat( "$," );
  }

  if ( getRedefinedDerivedAttributeTypes().contains("TransomOffset") ) {
   s = s.concat( "*," );
  } else if ( TransomOffset != null ) {
   s = s.concat( ((RootInterface)TransomOffset).getStepParameter( IfcLengthMeasure.class.isInterface() ) + "," );
  } else {
   s = s.concat( "$," );
  }

  if ( getRedefinedDerivedAttributeTypes().contains("LiningOffset") ) {
   s = s.concat( "*," );
  } else if ( LiningOffset != null ) {
   s = s.concat( ((RootInterface)LiningOffset).getStepParameter( IfcLengthMeasure.class.isInterface() ) + "," );
  } else {
   s = s.concat( "$," );
  }

  if ( getRedefinedDerivedAttributeTypes().contains("ThresholdOffset") ) {
   s = s.concat( "*," );
  } else if ( ThresholdOffset != null ) {
   s = s.concat( ((RootInterface)ThresholdOffset).getStepParameter( IfcLengthMeasure.class.isInterface() ) + "," );
  } else {
   s = s.concat( "$," );
  }

  if ( getRedefinedDerivedAttributeTypes().contains("CasingThickness") ) {
   s = s.concat( "*," );
  } else if ( CasingThickness != null ) {
   s = s.concat( ((RootInterface)CasingThickness).getStepParameter( IfcPositiveLengthMeasure.class.isInterface() ) + "," );
  } else {
   s = s.concat( "$," );
  }

  if ( getRedefinedDerivedAttributeTypes().contains("CasingDepth") ) {
   s = s.concat( "*," );
  } else if ( CasingDepth != null ) {
   s = s.concat( ((RootInterface)CasingDepth).getStepParameter( IfcPositiveLengthMeasure.class.isInterface() ) + "," );
  } else {
   s = s.concat( "$," );
  }

  if ( getRedefinedDerivedAttributeTypes().contains("ShapeAspectStyle") ) {
   s = s.concat( "*," );
  } else if ( ShapeAspectStyle != null ) {
   s = s.concat( ((RootInterface)ShapeAspectStyle).getStepParameter( IfcShapeAspect.class.isInterface() ) + "," );
  } else {
   s = s.concat( "$," );
  }

  if ( getRedefinedDerivedAttributeTypes().contains("LiningToPanelOffsetX") ) {
   s = s.concat( "*," );
  } else if ( LiningToPanelOffsetX != null ) {
   s = s.concat( ((RootInterface)LiningToPanelOffsetX).getStepParameter( IfcLengthMeasure.class.isInterface() ) + "," );
  } else {
   s = s.concat( "$," );
  }

  // The last attribute closes the list with ");" rather than ",", so an attribute added after it
  // must take over the closing text.
  if ( getRedefinedDerivedAttributeTypes().contains("LiningToPanelOffsetY") ) {
   s = s.concat( "*);" );
  } else if ( LiningToPanelOffsetY != null ) {
   s = s.concat( ((RootInterface)LiningToPanelOffsetY).getStepParameter( IfcLengthMeasure.class.isInterface() ) + ");" );
  } else {
   s = s.concat( "$);" );
  }

  return s;
 }

 /**
  * The embedded flag is ignored: this entity is always referred to by its instance number, for
  * example "#12". That is the text a referencing entity puts into its own STEP line.
  */
 public String getStepParameter( boolean embedded )
 {
  String s = "#" + stepLineNumber;
  return s;
 }

 public int getStepLineNumber()
 {
  return stepLineNumber;
 }

 /**
  * Should be set before this object or any entity that references it is written, otherwise both
  * the line and the references read "#0".
  */
 final void setStepLineNumber( int l )
 {
  stepLineNumber = l;
 }

 /**
  * Each setter assigns the value and then notifies listeners with this object. The notification
  * happens even when the new value is null or equal to the old one.
  */
 public void setLiningDepth( IfcPositiveLengthMeasure l )
 {
  LiningDepth = l;
  fireChangeEvent();
 }

 public IfcPositiveLengthMeasure getLiningDepth()
 {
  return LiningDepth;
 }

 public void setLiningThickness( IfcNonNegativeLengthMeasure l )
 {
  LiningThickness = l;
  fireChangeEvent();
 }

 public IfcNonNegativeLengthMeasure getLiningThickness()
 {
  return LiningThickness;
 }

 public void setThresholdDepth( IfcPositiveLengthMeasure l )
 {
  ThresholdDepth = l;
  fireChangeEvent();
 }

 public IfcPositiveLengthMeasure getThresholdDepth()
 {
  return ThresholdDepth;
 }

 public void setThresholdThickness( IfcNonNegativeLengthMeasure l )
 {
  ThresholdThickness = l;
  fireChangeEvent();
 }

 public IfcNonNegativeLengthMeasure getThresholdThickness()
 {
  return ThresholdThickness;
 }

 public void setTransomThickness( IfcNonNegativeLengthMeasure l )
 {
  TransomThickness = l;
  fireChangeEvent();
 }

 public IfcNonNegativeLengthMeasure getTransomThickness()
 {
  return TransomThickness;
 }

 public void setTransomOffset( IfcLengthMeasure l )
 {
  TransomOffset = l;
  fireChangeEvent();
 }

 public IfcLengthMeasure getTransomOffset()
 {
  return TransomOffset;
 }

 public void setLiningOffset( IfcLengthMeasure l )
 {
  LiningOffset = l;
  fireChangeEvent();
 }

 public IfcLengthMeasure getLiningOffset()
 {
  return LiningOffset;
 }

 public void setThresholdOffset( IfcLengthMeasure l )
 {
  ThresholdOffset = l;
  fireChangeEvent();
 }

 public IfcLengthMeasure getThresholdOffset()
 {
  return ThresholdOffset;
 }

 public void setCasingThickness( IfcPositiveLengthMeasure l )
 {
  CasingThickness = l;
  fireChangeEvent();
 }

 public IfcPositiveLengthMeasure getCasingThickness()
 {
  return CasingThickness;
 }

 public void setCasingDepth( IfcPositiveLengthMeasure l )
 {
  CasingDepth = l;
  fireChangeEvent();
 }

 public IfcPositiveLengthMeasure getCasingDepth()
 {
  return CasingDepth;
 }

 public void setShapeAspectStyle( IfcShapeAspect l )
 {
  ShapeAspectStyle = l;
  fireChangeEvent();
 }

 public IfcShapeAspect getShapeAspectStyle()
 {
  return ShapeAspectStyle;
 }

 public void setLiningToPanelOffsetX( IfcLengthMeasure l )
 {
  LiningToPanelOffsetX = l;
  fireChangeEvent();
 }

 public IfcLengthMeasure getLiningToPanelOffsetX()
 {
  return LiningToPanelOffsetX;
 }

 public void setLiningToPanelOffsetY( IfcLengthMeasure l )
 {
  LiningToPanelOffsetY = l;
  fireChangeEvent();
 }

 public IfcLengthMeasure getLiningToPanelOffsetY()
 {
  return LiningToPanelOffsetY;
 }

 /**
  * Only GlobalId is reported as demanded, so the report does not flag any of the other sixteen
  * attributes when they are null.
  */
 final AttributeCheckReport checkDemandedAttributes()
 {
  AttributeCheckReport r = new AttributeCheckReport();
  r.addDemandedAttribute( "GlobalId", GlobalId != null );
  return r;
 }

 /**
  * Keeps the caller's list by reference; getStepParameter() returns that same list object, and
  * initialize does not consult it.
  */
 final void setStepParameter( ArrayList <CloneableObject> attributes )
 {
  this.attributes = attributes;
 }

 final ArrayList <CloneableObject> getStepParameter()
 {
  return attributes;
 }

 public void addObjectChangeListener( ObjectChangeListener listener )
 {
  // Initial capacity 1 with load factor 1 keeps the set small for the common single-listener case.
  // Adding the same listener twice keeps one entry, so that listener is notified once.
  if ( listeners == null ) listeners = new HashSet <ObjectChangeListener> ( 1, 1 );
  listeners.add( listener );
 }

 public void removeObjectChangeListener( ObjectChangeListener listener )
 {
  if ( listeners == null ) return;
  listeners.remove( listener );
  // Dropping back to null lets addObjectChangeListener rebuild the set lazily.
  if ( listeners.size() == 0 ) listeners = null;
 }

 public void removeAllObjectChangeListeners()
 {
  listeners = null;
 }

 /**
  * Iterates the live set, so a listener must not add or remove listeners on this object inside
  * ifcModelObjectChange. The HashSet iterator would throw ConcurrentModificationException in that
  * case.
  */
 protected void fireChangeEvent()
 {
  if ( listeners == null ) return;
  for ( ObjectChangeListener listener : listeners ) {
   ObjectChangeListener tmp = listener;
   tmp.ifcModelObjectChange( this );
  }
 }

 /**
  * Makes a deep copy by cloning each non-null attribute through that attribute's own clone. The
  * copy gets no listeners, no stored parameter list and step number 0, so it needs its own number
  * before it is written.
  */
 public Object clone()
 {
  IfcDoorLiningProperties l = new IfcDoorLiningProperties();
  if ( GlobalId != null ) l.setGlobalId( (IfcGloballyUniqueId)GlobalId.clone() );
  if ( OwnerHistory != null ) l.setOwnerHistory( (IfcOwnerHistory)OwnerHistory.clone() );
  if ( Name != null ) l.setName( (IfcLabel)Name.clone() );
  if ( Description != null ) l.setDescription( (IfcText)Description.clone() );
  if ( LiningDepth != null ) l.setLiningDepth( (IfcPositiveLengthMeasure)LiningDepth.clone() );
  if ( LiningThickness != null ) l.setLiningThickness( (IfcNonNegativeLengthMeasure)LiningThickness.clone() );
  if ( ThresholdDepth != null ) l.setThresholdDepth( (IfcPositiveLengthMeasure)ThresholdDepth.clone() );
  if ( ThresholdThickness != null ) l.setThresholdThickness( (IfcNonNegativeLengthMeasure)ThresholdThickness.clone() );
  if ( TransomThickness != null ) l.setTransomThickness( (IfcNonNegativeLengthMeasure)TransomThickness.clone() );
  if ( TransomOffset != null ) l.setTransomOffset( (IfcLengthMeasure)TransomOffset.clone() );
  if ( LiningOffset != null ) l.setLiningOffset( (IfcLengthMeasure)LiningOffset.clone() );
  if ( ThresholdOffset != null ) l.setThresholdOffset( (IfcLengthMeasure)ThresholdOffset.clone() );
  if ( CasingThickness != null ) l.setCasingThickness( (IfcPositiveLengthMeasure)CasingThickness.clone() );
  if ( CasingDepth != null ) l.setCasingDepth( (IfcPositiveLengthMeasure)CasingDepth.clone() );
  if ( ShapeAspectStyle != null ) l.setShapeAspectStyle( (IfcShapeAspect)ShapeAspectStyle.clone() );
  if ( LiningToPanelOffsetX != null ) l.setLiningToPanelOffsetX( (IfcLengthMeasure)LiningToPanelOffsetX.clone() );
  if ( LiningToPanelOffsetY != null ) l.setLiningToPanelOffsetY( (IfcLengthMeasure)LiningToPanelOffsetY.clone() );
  return l;
 }

 /**
  * The copy shares the same attribute objects as this one, so changing the inside of a shared
  * measure is visible through both; only the references are separate.
  */
 public Object shallowCopy()
 {
  IfcDoorLiningProperties l = new IfcDoorLiningProperties();
  if ( GlobalId != null ) l.setGlobalId( GlobalId );
  if ( OwnerHistory != null ) l.setOwnerHistory( OwnerHistory );
  if ( Name != null ) l.setName( Name );
  if ( Description != null ) l.setDescription( Description );
  if ( LiningDepth != null ) l.setLiningDepth( LiningDepth );
  if ( LiningThickness != null ) l.setLiningThickness( LiningThickness );
  if ( ThresholdDepth != null ) l.setThresholdDepth( ThresholdDepth );
  if ( ThresholdThickness != null ) l.setThresholdThickness( ThresholdThickness );
  if ( TransomThickness != null ) l.setTransomThickness( TransomThickness );
  if ( TransomOffset != null ) l.setTransomOffset( TransomOffset );
  if ( LiningOffset != null ) l.setLiningOffset( LiningOffset );
  if ( ThresholdOffset != null ) l.setThresholdOffset( ThresholdOffset );
  if ( CasingThickness != null ) l.setCasingThickness( CasingThickness );
  if ( CasingDepth != null ) l.setCasingDepth( CasingDepth );
  if ( ShapeAspectStyle != null ) l.setShapeAspectStyle( ShapeAspectStyle );
  if ( LiningToPanelOffsetX != null ) l.setLiningToPanelOffsetX( LiningToPanelOffsetX );
  if ( LiningToPanelOffsetY != null ) l.setLiningToPanelOffsetY( LiningToPanelOffsetY );
  return l;
 }

 /**
  * Produces, for example, "#12 IfcDoorLiningProperties". It uses the runtime class name, so a
  * subclass shows its own name, whereas getClassName always returns the fixed entity name.
  */
 public String toString()
 {
  return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
 }

 public String getClassName()
 {
  return "IfcDoorLiningProperties";
 }
}
