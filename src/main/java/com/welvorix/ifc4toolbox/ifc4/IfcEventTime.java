/*
 * Holds one event's scheduling dates (actual, early, late and schedule) together with the
 * inherited name and data origin fields, and writes all seven as one STEP record. Values arrive
 * through the constructors or setParameters, or through initialize from a positional list. That
 * list's order matches attributeTypeNames, getNonInverseAttributeClasses and the write order in
 * getStepLine. Only the four date setters notify registered ObjectChangeListeners; the
 * constructors, setParameters and initialize assign silently. clone copies each attribute object,
 * while shallowCopy shares them; neither carries over the line number or the listeners.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcEventTime extends IfcSchedulingTime implements ClassInterface
{
  // variables
  private static final String[] attributeTypeNames = {"IfcLabel","IfcDataOriginEnum","IfcLabel","IfcDateTime","IfcDateTime","IfcDateTime","IfcDateTime"};
  /**
   * Holds the parameter list given to setStepParameter, returned unchanged by getStepParameter();
   * it stays null until set.
   */
  private ArrayList<CloneableObject> attributeList = null;
  // listeners
  private HashSet<ObjectChangeListener> listeners = null;
  /**
   * Number written after '#' in this record and in every reference to it from other records; it is
   * 0 until setStepLineNumber assigns it.
   */
  protected int stepLineNumber;
  // constructors
  public IfcEventTime() {super();}
  /**
   * Assigns all seven attributes without firing change events; any argument may be null, and a
   * null one is later written as '$'.
   */
  public IfcEventTime( IfcLabel Name, IfcDataOriginEnum DataOrigin, IfcLabel UserDefinedDataOrigin, IfcDateTime ActualDate, IfcDateTime EarlyDate, IfcDateTime LateDate, IfcDateTime ScheduleDate )
  {
    this.Name = Name;
    this.DataOrigin = DataOrigin;
    this.UserDefinedDataOrigin = UserDefinedDataOrigin;
    this.ActualDate = ActualDate;
    this.EarlyDate = EarlyDate;
    this.LateDate = LateDate;
    this.ScheduleDate = ScheduleDate;
  }
  /**
   * Same assignments as the full constructor but on an existing object; no listener is notified,
   * unlike with the individual date setters.
   */
  public void setParameters( IfcLabel Name, IfcDataOriginEnum DataOrigin, IfcLabel UserDefinedDataOrigin, IfcDateTime ActualDate, IfcDateTime EarlyDate, IfcDateTime LateDate, IfcDateTime ScheduleDate )
  {
    this.Name = Name;
    this.DataOrigin = DataOrigin;
    this.UserDefinedDataOrigin = UserDefinedDataOrigin;
    this.ActualDate = ActualDate;
    this.EarlyDate = EarlyDate;
    this.LateDate = LateDate;
    this.ScheduleDate = ScheduleDate;
  }
  // load attributes
  @Override
  final void initialize( ArrayList<CloneableObject> parameters )
  {
    // Reads by fixed index, so the list needs at least seven entries or get throws
    // IndexOutOfBoundsException. Each entry must match the class at that index in
    // getNonInverseAttributeClasses or the cast throws ClassCastException; null entries leave the
    // attribute null.
    Name = (IfcLabel) parameters.get( 0 );
    DataOrigin = (IfcDataOriginEnum) parameters.get( 1 );
    UserDefinedDataOrigin = (IfcLabel) parameters.get( 2 );
    ActualDate = (IfcDateTime) parameters.get( 3 );
    EarlyDate = (IfcDateTime) parameters.get( 4 );
    LateDate = (IfcDateTime) parameters.get( 5 );
    ScheduleDate = (IfcDateTime) parameters.get( 6 );
  }
  // reset
  @Override
  final void destruct()
  {
    // Parent cleanup runs first, then the listener set is dropped, so later setter calls notify no
    // one.
    super.destruct();
    listeners = null;
  }
  // get attribute type names
  @Override
  final String[] getNonInverseAttributeTypes() {return attributeTypeNames;}
  // get attribute classes
  @Override
  final Class<?>[] getNonInverseAttributeClasses() {return new Class[]{IfcLabel.class,IfcDataOriginEnum.class,IfcLabel.class,IfcDateTime.class,IfcDateTime.class,IfcDateTime.class,IfcDateTime.class};}
  // get redefined derived attribute type names
  @Override
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    // The set is always empty here, so every redefined-attribute check in getStepLine falls
    // through to writing the real value or '$'.
    HashSet<String> names;
    names = new HashSet<String>();
    return names;
  }

  // get step line
  @Override
  public String getStepLine()
  {
    String stepLine, stringValue;
    // Example: with line number 12 and only ScheduleDate set, the result is #12=
    // IFCEVENTTIME($,$,$,$,$,$,<s>); where <s> is whatever ScheduleDate.getStepParameter returns.
    stepLine = "#"+stepLineNumber+"= ";
    // schema name
    stepLine = stepLine.concat( "IFCEVENTTIME" );
    // parameters
    stepLine = stepLine.concat( "(" );
    // check for redefined derived attribute
    if( getRedefinedDerivedAttributeTypes().contains("Name") ) {stepLine = stepLine.concat("*,");}
    else
    {
      // get step parameter
      stringValue = Name!=null ? ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()):"$";
      // Each value is followed by a comma; only the last attribute closes the list, with ');' in
      // place of the comma.
      stepLine = stepLine.concat( stringValue + "," );
    }
    // check for redefined derived attribute
    if( getRedefinedDerivedAttributeTypes().contains("DataOrigin") ) {stepLine = stepLine.concat("*,");}
    else
    {
      // get step parameter
      stringValue = DataOrigin!=null ? ((RootInterface)DataOrigin).getStepParameter(IfcDataOriginEnum.class.isInterface()):"$";
      stepLine = stepLine.concat( stringValue + "," );
    }
    // check for redefined derived attribute
    if( getRedefinedDerivedAttributeTypes().contains("UserDefinedDataOrigin") ) {stepLine = stepLine.concat("*,");}
    else
    {
      // get step parameter
      stringValue = UserDefinedDataOrigin!=null ? ((RootInterface)UserDefinedDataOrigin).getStepParameter(IfcLabel.class.isInterface()):"$";
      stepLine = stepLine.concat( stringValue + "," );
    }
    // check for redefined derived attribute
    if( getRedefinedDerivedAttributeTypes().contains("ActualDate") ) {stepLine = stepLine.concat("*,");}
    else
    {
      // get step parameter
      stringValue = ActualDate!=null ? ((RootInterface)ActualDate).getStepParameter(IfcDateTime.class.isInterface()):"$";
      // The flag passed to getStepParameter is whether the declared attribute class is an
      // interface, so it is fixed per attribute and does not depend on the value held.
      stepLine = stepLine.concat( stringValue + "," );
    }
    // check for redefined derived attribute
    if( getRedefinedDerivedAttributeTypes().contains("EarlyDate") ) {stepLine = stepLine.concat("*,");}
    else
    {
      // get step parameter
      stringValue = EarlyDate!=null ? ((RootInterface)EarlyDate).getStepParameter(IfcDateTime.class.isInterface()):"$";
      stepLine = stepLine.concat( stringValue + "," );
    }
    // check for redefined derived attribute
    if( getRedefinedDerivedAttributeTypes().contains("LateDate") ) {stepLine = stepLine.concat("*,");}
    else
    {
      // get step parameter
      stringValue = LateDate!=null ? ((RootInterface)LateDate).getStepParameter(IfcDateTime.class.isInterface()):"$";
      stepLine = stepLine.concat( stringValue + "," );
    }
    // check for redefined derived attribute
    if( getRedefinedDerivedAttributeTypes().contains("ScheduleDate") ) {stepLine = stepLine.concat("*);");}
    else
    {
      // get step parameter
      stringValue = ScheduleDate!=null ? ((RootInterface)ScheduleDate).getStepParameter(IfcDateTime.class.isInterface()):"$";
      // The last attribute ends both the parameter list and the record, whether it is written as a
      // value, '$' or '*'.
      stepLine = stepLine.concat( stringValue + ");" );
    }
    return stepLine;
  }

  // get step parameter
  @Override
  public String getStepParameter( boolean embedded )
  {
    // Other records refer to this entity by '#' and the line number alone, so the embedded flag
    // has no effect here.
    return "#"+stepLineNumber;
  }
  // get step line number
  @Override
  public int getStepLineNumber() {return stepLineNumber;}
  // set step line number
  @Override
  final void setStepLineNumber( int value ) {stepLineNumber = value;}
  /** attributes */
  protected IfcDateTime ActualDate;
  protected IfcDateTime EarlyDate;
  protected IfcDateTime LateDate;
  protected IfcDateTime ScheduleDate;

  public void setActualDate( IfcDateTime ActualDate )
  {
    this.ActualDate = ActualDate;
    // Listeners are called after the assignment, so they see the new value; the other three date
    // setters follow the same order.
    fireChangeEvent();
  }
  public IfcDateTime getActualDate() {return ActualDate;}
  public void setEarlyDate( IfcDateTime EarlyDate )
  {
    this.EarlyDate = EarlyDate;
    fireChangeEvent();
  }
  public IfcDateTime getEarlyDate() {return EarlyDate;}
  public void setLateDate( IfcDateTime LateDate )
  {
    this.LateDate = LateDate;
    fireChangeEvent();
  }
  public IfcDateTime getLateDate() {return LateDate;}
  public void setScheduleDate( IfcDateTime ScheduleDate )
  {
    this.ScheduleDate = ScheduleDate;
    fireChangeEvent();
  }
  public IfcDateTime getScheduleDate() {return ScheduleDate;}

  // attribute check
  @Override
  final AttributeCheckReport checkDemandedAttributes()
  {
    AttributeCheckReport attributeCheckReport;
    attributeCheckReport = new AttributeCheckReport();

    // Nothing is added to the report, so no attribute is ever flagged as missing for this entity.
    return attributeCheckReport;
  }
  // set attribute list
  @Override
  final void setStepParameter( ArrayList<CloneableObject> attributeList )
  {
    // Keeps the caller's list itself rather than a copy, so later changes to that list show
    // through getStepParameter().
    this.attributeList = attributeList;
  }
  // get attribute list
  @Override
  final ArrayList<CloneableObject> getStepParameter() {return attributeList;}
  // listeners
  @Override
  public void addObjectChangeListener( ObjectChangeListener newListener )
  {
    // The set is created only when first needed, with capacity 1 and load factor 1. Adding an
    // equal listener twice leaves one entry.
    if( listeners==null ) {listeners = new HashSet<ObjectChangeListener>( 1, 1 );}
    listeners.add( newListener );
  }
  @Override
  public void removeObjectChangeListener( ObjectChangeListener listener )
  {
    if( listeners==null ) {return;}
    listeners.remove( listener );
    // An emptied set goes back to null, so fireChangeEvent returns at once and the next add builds
    // a fresh set.
    if( listeners.size()==0 ) {listeners = null;}
  }
  @Override
  public void removeAllObjectChangeListeners() {listeners=null;}
  @Override
  protected void fireChangeEvent()
  {
    if( listeners==null ) {return;}
    // Listeners must not add or remove listeners on this object from inside the callback, because
    // the live HashSet is being iterated and would throw ConcurrentModificationException.
    for( ObjectChangeListener listener : listeners ) {listener.ifcModelObjectChange(this);}
  }
  // clone
  @Override
  public Object clone()
  {
    // Each non-null attribute is copied through its own clone, so the copy shares no attribute
    // objects with this one. The setters fire only on the new object, which has no listeners yet.
    IfcEventTime object;
    // create new object
    object = new IfcEventTime();
    // name
    if( Name!=null ) {object.setName((IfcLabel)Name.clone());}
    // data origin
    if( DataOrigin!=null )  {object.setDataOrigin((IfcDataOriginEnum)DataOrigin.clone());}
    // user defined data origin
    if( UserDefinedDataOrigin!=null ) {object.setUserDefinedDataOrigin((IfcLabel)UserDefinedDataOrigin.clone());}
    // actual date
    if( ActualDate!=null ) {object.setActualDate((IfcDateTime)ActualDate.clone());}
    // early date
    if( EarlyDate!=null ) {object.setEarlyDate((IfcDateTime)EarlyDate.clone());}
    // late date
    if( LateDate!=null ) {object.setLateDate((IfcDateTime)LateDate.clone());}
    // schedule date
    if( ScheduleDate!=null ) {object.setScheduleDate((IfcDateTime)ScheduleDate.clone());}
    return object;
  }
  // shallow copy
  @Override
  public Object shallowCopy()
  {
    // Like clone, but the new object points to the same attribute instances, so changing one of
    // them in place affects both objects.
    IfcEventTime object;
    // create new object
    object = new IfcEventTime();
    // name
    if( Name!=null ) {object.setName(Name);}
    // data origin
    if( DataOrigin!=null )  {object.setDataOrigin(DataOrigin);}
    // user defined data origin
    if( UserDefinedDataOrigin!=null ) {object.setUserDefinedDataOrigin(UserDefinedDataOrigin);}
    // actual date
    if( ActualDate!=null ) {object.setActualDate(ActualDate);}
    // early date
    if( EarlyDate!=null ) {object.setEarlyDate(EarlyDate);}
    // late date
    if( LateDate!=null ) {object.setLateDate(LateDate);}
    // schedule date
    if( ScheduleDate!=null ) {object.setScheduleDate(ScheduleDate);}
    return object;
  }
  // to string
  public String toString() {return "#"+getStepLineNumber()+" "+getClass().getSimpleName();}
  /**
   * Unlike toString, which uses the runtime class's simple name, this value stays IfcEventTime for
   * subclasses too.
   */
  @Override
  public String getClassName() {return "IfcEventTime";}
}
