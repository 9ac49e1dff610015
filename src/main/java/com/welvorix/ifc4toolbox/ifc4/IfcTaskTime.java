/*
 * Holds the scheduling times of a task as twenty STEP attributes and writes them out as one
 * IFCTASKTIME instance line. Values come in through the constructor, setParameters or initialize,
 * which takes a positional list, and none of these three notify listeners; each single-attribute
 * setter declared here calls fireChangeEvent after it assigns. getStepLine writes the attributes
 * in the order fixed by attributeTypeNames and getNonInverseAttributeClasses, and uses
 * stepLineNumber as the instance number, which getStepParameter(boolean) also uses when other
 * lines refer to this object. clone and shallowCopy build a fresh instance that gets the attribute
 * values but not the line number, the listeners or the stored parameter list.
 */
package com.welvorix.ifc4toolbox.ifc4;

/*
* Class definition for IfcTaskTime
*/

public class IfcTaskTime extends IfcSchedulingTime implements com.welvorix.step.core.ClassInterface {
  /**
   * Type names in STEP attribute order. The first three are the inherited IfcSchedulingTime
   * attributes and the other seventeen belong to this class. Index i here must match index i in
   * getNonInverseAttributeClasses, initialize and the output order of getStepLine, so inserting or
   * moving an entry shifts all twenty positions.
   */
  private static final String[] attributeTypeNames = {
    "IfcLabel",
    "IfcDataOriginEnum",
    "IfcLabel",
    "IfcTaskDurationEnum",
    "IfcDuration",
    "IfcDateTime",
    "IfcDateTime",
    "IfcDateTime",
    "IfcDateTime",
    "IfcDateTime",
    "IfcDateTime",
    "IfcDuration",
    "IfcDuration",
    "IfcBoolean",
    "IfcDateTime",
    "IfcDuration",
    "IfcDateTime",
    "IfcDateTime",
    "IfcDuration",
    "IfcPositiveRatioMeasure"
  };

  /**
   * Set only through setStepParameter. initialize reads from its argument, not from this
   * field.
   */
  private java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributes = null;
  /**
   * Null while no listener is registered. addObjectChangeListener creates the set on first use and
   * removeObjectChangeListener sets it back to null once it is empty, so fireChangeEvent can stop
   * at its null check. Because it is a set, registering the same listener twice keeps one entry,
   * and that listener is notified once per change.
   */
  private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null;
  /**
   * Stays 0 until setStepLineNumber runs. getStepLine, getStepParameter and toString all print it
   * after '#', so a line written before numbering starts with '#0= '.
   */
  protected int stepLineNumber; //The line number of this object in the STEP file
  /*
  * Attributes of IfcTaskTime
  */
  protected IfcTaskDurationEnum DurationType;
  /**
   * The fields from DurationType down to Completion hold positions 3 to 19 of attributeTypeNames,
   * in that order. Any of them may be null, which getStepLine writes as '$' and which clone and
   * shallowCopy leave unset in the copy.
   */
  protected IfcDuration ScheduleDuration;
  protected IfcDateTime ScheduleStart;
  protected IfcDateTime ScheduleFinish;
  protected IfcDateTime EarlyStart;
  protected IfcDateTime EarlyFinish;
  protected IfcDateTime LateStart;
  protected IfcDateTime LateFinish;
  protected IfcDuration FreeFloat;
  protected IfcDuration TotalFloat;
  protected IfcBoolean IsCritical;
  protected IfcDateTime StatusTime;
  protected IfcDuration ActualDuration;
  protected IfcDateTime ActualStart;
  protected IfcDateTime ActualFinish;
  protected IfcDuration RemainingTime;
  protected IfcPositiveRatioMeasure Completion;

  /**
   * Leaves all twenty attributes null and stepLineNumber at 0. clone and shallowCopy start from
   * this state and then fill in the values.
   */
  public IfcTaskTime(){};
  /**
   * Assigns the three inherited fields and the seventeen fields declared here directly, in STEP
   * order, without any checks. Nulls are stored as given and are later written as '$'.
   */
  public IfcTaskTime(
    IfcLabel Name,
    IfcDataOriginEnum DataOrigin,
    IfcLabel UserDefinedDataOrigin,
    IfcTaskDurationEnum DurationType,
    IfcDuration ScheduleDuration,
    IfcDateTime ScheduleStart,
    IfcDateTime ScheduleFinish,
    IfcDateTime EarlyStart,
    IfcDateTime EarlyFinish,
    IfcDateTime LateStart,
    IfcDateTime LateFinish,
    IfcDuration FreeFloat,
    IfcDuration TotalFloat,
    IfcBoolean IsCritical,
    IfcDateTime StatusTime,
    IfcDuration ActualDuration,
    IfcDateTime ActualStart,
    IfcDateTime ActualFinish,
    IfcDuration RemainingTime,
    IfcPositiveRatioMeasure Completion
  ){
    this.Name = Name;
    this.DataOrigin = DataOrigin;
    this.UserDefinedDataOrigin = UserDefinedDataOrigin;
    this.DurationType = DurationType;
    this.ScheduleDuration = ScheduleDuration;
    this.ScheduleStart = ScheduleStart;
    this.ScheduleFinish = ScheduleFinish;
    this.EarlyStart = EarlyStart;
    this.EarlyFinish = EarlyFinish;
    this.LateStart = LateStart;
    this.LateFinish = LateFinish;
    this.FreeFloat = FreeFloat;
    this.TotalFloat = TotalFloat;
    this.IsCritical = IsCritical;
    this.StatusTime = StatusTime;
    this.ActualDuration = ActualDuration;
    this.ActualStart = ActualStart;
    this.ActualFinish = ActualFinish;
    this.RemainingTime = RemainingTime;
    this.Completion = Completion;
  }

  /**
   * Overwrites all twenty attributes at once, nulls included, by direct assignment. Unlike the
   * single setters it does not call fireChangeEvent, so registered listeners are not told about
   * the change.
   */
  public void setParameters(
    IfcLabel Name,
    IfcDataOriginEnum DataOrigin,
    IfcLabel UserDefinedDataOrigin,
    IfcTaskDurationEnum DurationType,
    IfcDuration ScheduleDuration,
    IfcDateTime ScheduleStart,
    IfcDateTime ScheduleFinish,
    IfcDateTime EarlyStart,
    IfcDateTime EarlyFinish,
    IfcDateTime LateStart,
    IfcDateTime LateFinish,
    IfcDuration FreeFloat,
    IfcDuration TotalFloat,
    IfcBoolean IsCritical,
    IfcDateTime StatusTime,
    IfcDuration ActualDuration,
    IfcDateTime ActualStart,
    IfcDateTime ActualFinish,
    IfcDuration RemainingTime,
    IfcPositiveRatioMeasure Completion
  ){
    this.Name = Name;
    this.DataOrigin = DataOrigin;
    this.UserDefinedDataOrigin = UserDefinedDataOrigin;
    this.DurationType = DurationType;
    this.ScheduleDuration = ScheduleDuration;
    this.ScheduleStart = ScheduleStart;
    this.ScheduleFinish = ScheduleFinish;
    this.EarlyStart = EarlyStart;
    this.EarlyFinish = EarlyFinish;
    this.LateStart = LateStart;
    this.LateFinish = LateFinish;
    this.FreeFloat = FreeFloat;
    this.TotalFloat = TotalFloat;
    this.IsCritical = IsCritical;
    this.StatusTime = StatusTime;
    this.ActualDuration = ActualDuration;
    this.ActualStart = ActualStart;
    this.ActualFinish = ActualFinish;
    this.RemainingTime = RemainingTime;
    this.Completion = Completion;
  }

  /**
   * Fills the fields from a positional list in which index i is the attribute named at index i of
   * attributeTypeNames; for example, index 3 becomes DurationType and index 19 becomes Completion.
   * The list needs at least twenty entries, or get throws IndexOutOfBoundsException. An entry of
   * the wrong type throws ClassCastException, a null entry leaves that field null, and no change
   * event is fired.
   */
  void initialize(java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributes) {
    this.Name = (IfcLabel)attributes.get(0);
    this.DataOrigin = (IfcDataOriginEnum)attributes.get(1);
    this.UserDefinedDataOrigin = (IfcLabel)attributes.get(2);
    this.DurationType = (IfcTaskDurationEnum)attributes.get(3);
    this.ScheduleDuration = (IfcDuration)attributes.get(4);
    this.ScheduleStart = (IfcDateTime)attributes.get(5);
    this.ScheduleFinish = (IfcDateTime)attributes.get(6);
    this.EarlyStart = (IfcDateTime)attributes.get(7);
    this.EarlyFinish = (IfcDateTime)attributes.get(8);
    this.LateStart = (IfcDateTime)attributes.get(9);
    this.LateFinish = (IfcDateTime)attributes.get(10);
    this.FreeFloat = (IfcDuration)attributes.get(11);
    this.TotalFloat = (IfcDuration)attributes.get(12);
    this.IsCritical = (IfcBoolean)attributes.get(13);
    this.StatusTime = (IfcDateTime)attributes.get(14);
    this.ActualDuration = (IfcDuration)attributes.get(15);
    this.ActualStart = (IfcDateTime)attributes.get(16);
    this.ActualFinish = (IfcDateTime)attributes.get(17);
    this.RemainingTime = (IfcDuration)attributes.get(18);
    this.Completion = (IfcPositiveRatioMeasure)attributes.get(19);
  }

  /**
   * The listener set is private to this class, so super.destruct() cannot clear it. It is cleared
   * here after the inherited state.
   */
  void destruct() {
    super.destruct();
    // After this runs, fireChangeEvent returns at once, so later setter calls on this object
    // notify no one.
    this.listeners = null;
  }

  /**
   * Returns the shared static array itself, not a copy. A caller that writes into it changes the
   * type names seen by every IfcTaskTime.
   */
  String[] getNonInverseAttributeTypes() {
    return attributeTypeNames;
  }

  Class[] getNonInverseAttributeClasses() {
    // A new array is built on each call, so each caller gets its own. Entry i must be the class
    // for entry i of attributeTypeNames, because the two arrays are read by position.
    Class[] classes = {
      IfcLabel.class,
      IfcDataOriginEnum.class,
      IfcLabel.class,
      IfcTaskDurationEnum.class,
      IfcDuration.class,
      IfcDateTime.class,
      IfcDateTime.class,
      IfcDateTime.class,
      IfcDateTime.class,
      IfcDateTime.class,
      IfcDateTime.class,
      IfcDuration.class,
      IfcDuration.class,
      IfcBoolean.class,
      IfcDateTime.class,
      IfcDuration.class,
      IfcDateTime.class,
      IfcDateTime.class,
      IfcDuration.class,
      IfcPositiveRatioMeasure.class
    };
    return classes;
  }

  /**
   * A new set is built on every call and nothing is added to it. As a result, every contains check
   * in getStepLine is false and the '*' branch is not taken for this class. A subclass can
   * override this method to return attribute names that getStepLine will then write as '*'.
   */
  protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes() {
    java.util.HashSet<String> redefinedAttributeTypes;
    redefinedAttributeTypes = new java.util.HashSet<String>();

    return redefinedAttributeTypes;
  }

  /**
   * Builds the instance line from '#', the line number and '= IFCTASKTIME(', then twenty
   * comma-separated values in attributeTypeNames order, and ends it with ');'. Each value is '*'
   * if its name is in getRedefinedDerivedAttributeTypes, otherwise the attribute's own
   * getStepParameter text, otherwise '$' when the attribute is null. For example, with
   * stepLineNumber 7 and every attribute null, the result is '#7= IFCTASKTIME(' followed by
   * nineteen '$,' and a final '$);'.
   */
  public String getStepLine() {
    String stepLine = "#" + stepLineNumber + "= ";
    stepLine = stepLine.concat("IFCTASKTIME(");
    if(getRedefinedDerivedAttributeTypes().contains("Name")) {
      stepLine = stepLine.concat("*,");
    }else if(this.Name != null) {
      // Each attribute is cast to RootInterface to get its parameter text. The boolean passed is
      // whether the declared attribute type is an interface, taken from the class literal and not
      // from the runtime value.
      stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
    }else{
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("DataOrigin")) {
      stepLine = stepLine.concat("*,");
    }else if(this.DataOrigin != null) {
      stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.DataOrigin).getStepParameter(IfcDataOriginEnum.class.isInterface()) + ",");
    }else{
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("UserDefinedDataOrigin")) {
      stepLine = stepLine.concat("*,");
    }else if(this.UserDefinedDataOrigin != null) {
      stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.UserDefinedDataOrigin).getStepParameter(IfcLabel.class.isInterface()) + ",");
    }else{
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("DurationType")) {
      stepLine = stepLine.concat("*,");
    }else if(this.DurationType != null) {
      stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.DurationType).getStepParameter(IfcTaskDurationEnum.class.isInterface()) + ",");
    }else{
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("ScheduleDuration")) {
      stepLine = stepLine.concat("*,");
    }else if(this.ScheduleDuration != null) {
      stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.ScheduleDuration).getStepParameter(IfcDuration.class.isInterface()) + ",");
    }else{
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("ScheduleStart")) {
      stepLine = stepLine.concat("*,");
    }else if(this.ScheduleStart != null) {
      stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.ScheduleStart).getStepParameter(IfcDateTime.class.isInterface()) + ",");
    }else{
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("ScheduleFinish")) {
      stepLine = stepLine.concat("*,");
    }else if(this.ScheduleFinish != null) {
      stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.ScheduleFinish).getStepParameter(IfcDateTime.class.isInterface()) + ",");
    }else{
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("EarlyStart")) {
      stepLine = stepLine.concat("*,");
    }else if(this.EarlyStart != null) {
      stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.EarlyStart).getStepParameter(IfcDateTime.class.isInterface()) + ",");
    }else{
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("EarlyFinish")) {
      stepLine = stepLine.concat("*,");
    }else if(this.EarlyFinish != null) {
      stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.EarlyFinish).getStepParameter(IfcDateTime.class.isInterface()) + ",");
    }else{
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("LateStart")) {
      stepLine = stepLine.concat("*,");
    }else if(this.LateStart != null) {
      stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.LateStart).getStepParameter(IfcDateTime.class.isInterface()) + ",");
    }else{
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("LateFinish")) {
      stepLine = stepLine.concat("*,");
    }else if(this.LateFinish != null) {
      stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.LateFinish).getStepParameter(IfcDateTime.class.isInterface()) + ",");
    }else{
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("FreeFloat")) {
      stepLine = stepLine.concat("*,");
    }else if(this.FreeFloat != null) {
      stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.FreeFloat).getStepParameter(IfcDuration.class.isInterface()) + ",");
    }else{
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("TotalFloat")) {
      stepLine = stepLine.concat("*,");
    }else if(this.TotalFloat != null) {
      stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.TotalFloat).getStepParameter(IfcDuration.class.isInterface()) + ",");
    }else{
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("IsCritical")) {
      stepLine = stepLine.concat("*,");
    }else if(this.IsCritical != null) {
      stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.IsCritical).getStepParameter(IfcBoolean.class.isInterface()) + ",");
    }else{
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("StatusTime")) {
      stepLine = stepLine.concat("*,");
    }else if(this.StatusTime != null) {
      stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.StatusTime).getStepParameter(IfcDateTime.class.isInterface()) + ",");
    }else{
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("ActualDuration")) {
      stepLine = stepLine.concat("*,");
    }else if(this.ActualDuration != null) {
      stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.ActualDuration).getStepParameter(IfcDuration.class.isInterface()) + ",");
    }else{
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("ActualStart")) {
      stepLine = stepLine.concat("*,");
    }else if(this.ActualStart != null) {
      stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.ActualStart).getStepParameter(IfcDateTime.class.isInterface()) + ",");
    }else{
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("ActualFinish")) {
      stepLine = stepLine.concat("*,");
    }else if(this.ActualFinish != null) {
      stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.ActualFinish).getStepParameter(IfcDateTime.class.isInterface()) + ",");
    }else{
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("RemainingTime")) {
      stepLine = stepLine.concat("*,");
    }else if(this.RemainingTime != null) {
      stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.RemainingTime).getStepParameter(IfcDuration.class.isInterface()) + ",");
    }else{
      stepLine = stepLine.concat("$,");
    }
    if(getRedefinedDerivedAttributeTypes().contains("Completion")) {
      // The last attribute closes the parameter list with ');' instead of a trailing comma, so
      // each of its three branches ends differently from the branches above.
      stepLine = stepLine.concat("*);");
    }else if(this.Completion != null) {
      stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.Completion).getStepParameter(IfcPositiveRatioMeasure.class.isInterface()) + ");");
    }else{
      stepLine = stepLine.concat("$);");
    }
    return stepLine;
  }

  /**
   * Other instances refer to this object by its instance number alone, for example '#7'. The
   * formalArgument flag is ignored, so the result is the same either way.
   */
  public String getStepParameter(boolean formalArgument) {
    return "#" + stepLineNumber;
  }

  public int getStepLineNumber(){
    return stepLineNumber;
  }

  /**
   * Package-private. It needs to run before getStepLine or getStepParameter is used; otherwise
   * those methods print '#0'.
   */
  void setStepLineNumber(int num) {
    stepLineNumber = num;
  }

  /**
   * Each setter below stores the value, null included, and only then calls fireChangeEvent, so a
   * listener that reads this object in its callback sees the new value.
   */
  public void setDurationType(IfcTaskDurationEnum DurationType) {
    this.DurationType = DurationType;
    fireChangeEvent();
  }
  
  public IfcTaskDurationEnum getDurationType() {
    return DurationType;
  }
  
  public void setScheduleDuration(IfcDuration ScheduleDuration) {
    this.ScheduleDuration = ScheduleDuration;
    fireChangeEvent();
  }
  
  public IfcDuration getScheduleDuration() {
    return ScheduleDuration;
  }
  
  public void setScheduleStart(IfcDateTime ScheduleStart) {
    this.ScheduleStart = ScheduleStart;
    fireChangeEvent();
  }
  
  public IfcDateTime getScheduleStart() {
    return ScheduleStart;
  }
  
  public void setScheduleFinish(IfcDateTime ScheduleFinish) {
    this.ScheduleFinish = ScheduleFinish;
    fireChangeEvent();
  }
  
  public IfcDateTime getScheduleFinish() {
    return ScheduleFinish;
  }
  
  public void setEarlyStart(IfcDateTime EarlyStart) {
    this.EarlyStart = EarlyStart;
    fireChangeEvent();
  }
  
  public IfcDateTime getEarlyStart() {
    return EarlyStart;
  }
  
  public void setEarlyFinish(IfcDateTime EarlyFinish) {
    this.EarlyFinish = EarlyFinish;
    fireChangeEvent();
  }
  
  public IfcDateTime getEarlyFinish() {
    return EarlyFinish;
  }
  
  public void setLateStart(IfcDateTime LateStart) {
    this.LateStart = LateStart;
    fireChangeEvent();
  }
  
  public IfcDateTime getLateStart() {
    return LateStart;
  }
  
  public void setLateFinish(IfcDateTime LateFinish) {
    this.LateFinish = LateFinish;
    fireChangeEvent();
  }
  
  public IfcDateTime getLateFinish() {
    return LateFinish;
  }
  
  public void setFreeFloat(IfcDuration FreeFloat) {
    this.FreeFloat = FreeFloat;
    fireChangeEvent();
  }
  
  public IfcDuration getFreeFloat() {
    return FreeFloat;
  }
  
  public void setTotalFloat(IfcDuration TotalFloat) {
    this.TotalFloat = TotalFloat;
    fireChangeEvent();
  }
  
  public IfcDuration getTotalFloat() {
    return TotalFloat;
  }
  
  /**
   * No check ties IsCritical to TotalFloat or to any other field; each value is stored and written
   * exactly as set.
   */
  public void setIsCritical(IfcBoolean IsCritical) {
    this.IsCritical = IsCritical;
    fireChangeEvent();
  }
  
  public IfcBoolean getIsCritical() {
    return IsCritical;
  }
  
  public void setStatusTime(IfcDateTime StatusTime) {
    this.StatusTime = StatusTime;
    fireChangeEvent();
  }
  
  public IfcDateTime getStatusTime() {
    return StatusTime;
  }
  
  public void setActualDuration(IfcDuration ActualDuration) {
    this.ActualDuration = ActualDuration;
    fireChangeEvent();
  }
  
  public IfcDuration getActualDuration() {
    return ActualDuration;
  }
  
  public void setActualStart(IfcDateTime ActualStart) {
    this.ActualStart = ActualStart;
    fireChangeEvent();
  }
  
  public IfcDateTime getActualStart() {
    return ActualStart;
  }
  
  public void setActualFinish(IfcDateTime ActualFinish) {
    this.ActualFinish = ActualFinish;
    fireChangeEvent();
  }
  
  public IfcDateTime getActualFinish() {
    return ActualFinish;
  }
  
  public void setRemainingTime(IfcDuration RemainingTime) {
    this.RemainingTime = RemainingTime;
    fireChangeEvent();
  }
  
  public IfcDuration getRemainingTime() {
    return RemainingTime;
  }
  
  /**
   * Stores the value without any range check; getStepLine writes whatever the
   * IfcPositiveRatioMeasure holds as given.
   */
  public void setCompletion(IfcPositiveRatioMeasure Completion) {
    this.Completion = Completion;
    fireChangeEvent();
  }
  
  public IfcPositiveRatioMeasure getCompletion() {
    return Completion;
  }
  
  /**
   * Adds nothing to a fresh report, so this method reports no attribute of this class as missing,
   * whichever fields are null.
   */
  AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport report;
    report = new AttributeCheckReport();
    return report;
  }
  
  /**
   * Keeps the caller's list reference itself, so later changes to that list are visible through
   * getStepParameter(). The fields are filled only when initialize is called with a list.
   */
  void setStepParameter(java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributes) {
    this.attributes = attributes;
  }
  
  /**
   * Returns the stored list as it is, or null if setStepParameter was never called.
   */
  java.util.ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
    return this.attributes;
  }
  
  /**
   * Creates the set lazily with initial capacity 1 and load factor 1, so an object with one
   * listener keeps a minimal table. A null listener is accepted here, and fireChangeEvent then
   * throws NullPointerException when it tries to call it.
   */
  public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener) {
    if(listeners == null) {
      listeners = new java.util.HashSet<com.welvorix.step.core.ObjectChangeListener>(1,1);
    }
    listeners.add(listener);
  }
  
  /**
   * Removing a listener that is not registered changes nothing. Emptying the set drops it to null,
   * so a later fireChangeEvent returns early and addObjectChangeListener starts a new set.
   */
  public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener) {
    if(listeners == null) {
      return;
    }
    listeners.remove(listener);
    if(listeners.size() == 0) {
      listeners = null;
    }
  }
  
  /**
   * Discards every listener at once. Later changes fire no events until a listener is added again.
   */
  public void removeAllObjectChangeListeners() {
    listeners = null;
  }
  
  /**
   * Calls ifcModelObjectChange(this) on each registered listener in HashSet iteration order, which
   * is unspecified. If a listener adds or removes listeners on this object during its callback, it
   * changes the set being iterated, and the HashSet iterator then throws
   * ConcurrentModificationException on its next step.
   */
  protected void fireChangeEvent() {
    if(listeners == null) {
      return;
    }
    java.util.Iterator it = listeners.iterator();
    while(it.hasNext()) {
      com.welvorix.step.core.ObjectChangeListener listener = (com.welvorix.step.core.ObjectChangeListener)it.next();
      listener.ifcModelObjectChange(this);
    }
  }
  
  /**
   * Makes a deep copy: each non-null attribute is cloned on its own and set on a new instance
   * through the setters, so the copy shares no attribute objects with this one. The copy starts
   * with stepLineNumber 0, no listeners and no stored parameter list, so the setters declared here
   * fire nothing on it.
   */
  public Object clone() {
    IfcTaskTime copy = new IfcTaskTime();
    if(Name != null) {
      copy.setName((IfcLabel)this.Name.clone());
    }
    if(DataOrigin != null) {
      copy.setDataOrigin((IfcDataOriginEnum)this.DataOrigin.clone());
    }
    if(UserDefinedDataOrigin != null) {
      copy.setUserDefinedDataOrigin((IfcLabel)this.UserDefinedDataOrigin.clone());
    }
    if(DurationType != null) {
      copy.setDurationType((IfcTaskDurationEnum)this.DurationType.clone());
    }
    if(ScheduleDuration != null) {
      copy.setScheduleDuration((IfcDuration)this.ScheduleDuration.clone());
    }
    if(ScheduleStart != null) {
      copy.setScheduleStart((IfcDateTime)this.ScheduleStart.clone());
    }
    if(ScheduleFinish != null) {
      copy.setScheduleFinish((IfcDateTime)this.ScheduleFinish.clone());
    }
    if(EarlyStart != null) {
      copy.setEarlyStart((IfcDateTime)this.EarlyStart.clone());
    }
    if(EarlyFinish != null) {
      copy.setEarlyFinish((IfcDateTime)this.EarlyFinish.clone());
    }
    if(LateStart != null) {
      copy.setLateStart((IfcDateTime)this.LateStart.clone());
    }
    if(LateFinish != null) {
      copy.setLateFinish((IfcDateTime)this.LateFinish.clone());
    }
    if(FreeFloat != null) {
      copy.setFreeFloat((IfcDuration)this.FreeFloat.clone());
    }
    if(TotalFloat != null) {
      copy.setTotalFloat((IfcDuration)this.TotalFloat.clone());
    }
    if(IsCritical != null) {
      copy.setIsCritical((IfcBoolean)this.IsCritical.clone());
    }
    if(StatusTime != null) {
      copy.setStatusTime((IfcDateTime)this.StatusTime.clone());
    }
    if(ActualDuration != null) {
      copy.setActualDuration((IfcDuration)this.ActualDuration.clone());
    }
    if(ActualStart != null) {
      copy.setActualStart((IfcDateTime)this.ActualStart.clone());
    }
    if(ActualFinish != null) {
      copy.setActualFinish((IfcDateTime)this.ActualFinish.clone());
    }
    if(RemainingTime != null) {
      copy.setRemainingTime((IfcDuration)this.RemainingTime.clone());
    }
    if(Completion != null) {
      copy.setCompletion((IfcPositiveRatioMeasure)this.Completion.clone());
    }
    return copy;
  }
  
  /**
   * Works like clone, but the copy holds the same attribute objects. Changing an attribute object
   * in place is therefore seen by both instances, while setting a new value on one leaves the
   * other unchanged. The line number, listeners and stored list are not copied.
   */
  public Object shallowCopy() {
    IfcTaskTime copy = new IfcTaskTime();
    if(Name != null) {
      copy.setName(this.Name);
    }
    if(DataOrigin != null) {
      copy.setDataOrigin(this.DataOrigin);
    }
    if(UserDefinedDataOrigin != null) {
      copy.setUserDefinedDataOrigin(this.UserDefinedDataOrigin);
    }
    if(DurationType != null) {
      copy.setDurationType(this.DurationType);
    }
    if(ScheduleDuration != null) {
      copy.setScheduleDuration(this.ScheduleDuration);
    }
    if(ScheduleStart != null) {
      copy.setScheduleStart(this.ScheduleStart);
    }
    if(ScheduleFinish != null) {
      copy.setScheduleFinish(this.ScheduleFinish);
    }
    if(EarlyStart != null) {
      copy.setEarlyStart(this.EarlyStart);
    }
    if(EarlyFinish != null) {
      copy.setEarlyFinish(this.EarlyFinish);
    }
    if(LateStart != null) {
      copy.setLateStart(this.LateStart);
    }
    if(LateFinish != null) {
      copy.setLateFinish(this.LateFinish);
    }
    if(FreeFloat != null) {
      copy.setFreeFloat(this.FreeFloat);
    }
    if(TotalFloat != null) {
      copy.setTotalFloat(this.TotalFloat);
    }
    if(IsCritical != null) {
      copy.setIsCritical(this.IsCritical);
    }
    if(StatusTime != null) {
      copy.setStatusTime(this.StatusTime);
    }
    if(ActualDuration != null) {
      copy.setActualDuration(this.ActualDuration);
    }
    if(ActualStart != null) {
      copy.setActualStart(this.ActualStart);
    }
    if(ActualFinish != null) {
      copy.setActualFinish(this.ActualFinish);
    }
    if(RemainingTime != null) {
      copy.setRemainingTime(this.RemainingTime);
    }
    if(Completion != null) {
      copy.setCompletion(this.Completion);
    }
    return copy;
  }
    
  /**
   * Prints the line number and the runtime class name, for example '#7 IfcTaskTime'. For a
   * subclass, getSimpleName gives the subclass name, unlike getClassName.
   */
  public String toString() {
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }
  
  /**
   * Returns this fixed name even when called on a subclass that does not override the method.
   */
  public String getClassName() {
    return "IfcTaskTime";
  }

}
