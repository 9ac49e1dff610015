/*
 * Holds the scheduled, actual and remaining work, usage and dates of a resource on top of the
 * three inherited attributes Name, DataOrigin and UserDefinedDataOrigin. That makes eighteen
 * attributes in all, and they are written as one STEP line in that order. Values come in without
 * events through the full constructor, setParameters or initialize, or one at a time through this
 * class's setters, each of which notifies listeners. clone and shallowCopy build a fresh object by
 * calling those setters, and destruct runs the superclass cleanup before dropping this class's
 * listeners. No attribute is demanded, so every one may be left null.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The scheduled, actual and remaining times and usage of a resource.
 */
public class IfcResourceTime extends IfcSchedulingTime implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcLabel","IfcDataOriginEnum","IfcLabel","IfcDuration","IfcPositiveRatioMeasure","IfcDateTime","IfcDateTime","IfcLabel","IfcDuration","IfcBoolean","IfcDateTime","IfcDuration","IfcPositiveRatioMeasure","IfcDateTime","IfcDateTime","IfcDuration","IfcPositiveRatioMeasure","IfcPositiveRatioMeasure"};
	/**
	 * Raw parameter list kept by setStepParameter and returned by getStepParameter; nothing else
	 * here reads it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * This class's listener set; it is null when empty, so fireChangeEvent and removal treat null
	 * as no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Number n of this object's '#n' line; stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	/**
	 * The fields from here on follow ATTRIBUTE_TYPES from index 3 onward, after the three
	 * inherited ones; initialize, getStepLine and the constructor use the same order.
	 */
	protected IfcDuration ScheduleWork;
	protected IfcPositiveRatioMeasure ScheduleUsage;
	protected IfcDateTime ScheduleStart;
	protected IfcDateTime ScheduleFinish;
	protected IfcLabel ScheduleContour;
	protected IfcDuration LevelingDelay;
	protected IfcBoolean IsOverAllocated;
	protected IfcDateTime StatusTime;
	protected IfcDuration ActualWork;
	protected IfcPositiveRatioMeasure ActualUsage;
	protected IfcDateTime ActualStart;
	protected IfcDateTime ActualFinish;
	protected IfcDuration RemainingWork;
	protected IfcPositiveRatioMeasure RemainingUsage;
	protected IfcPositiveRatioMeasure Completion;

	/**
	 * Leaves every attribute null and the step line number 0; initialize or setParameters fill it
	 * afterwards.
	 */
	public IfcResourceTime()
	{
		super();
	}

	/**
	 * Assigns all eighteen attributes directly, the first three into inherited fields, and fires
	 * no change event; no argument is checked, so any may be null.
	 */
	public IfcResourceTime(IfcLabel Name,IfcDataOriginEnum DataOrigin,IfcLabel UserDefinedDataOrigin,IfcDuration ScheduleWork,IfcPositiveRatioMeasure ScheduleUsage,IfcDateTime ScheduleStart,IfcDateTime ScheduleFinish,IfcLabel ScheduleContour,IfcDuration LevelingDelay,IfcBoolean IsOverAllocated,IfcDateTime StatusTime,IfcDuration ActualWork,IfcPositiveRatioMeasure ActualUsage,IfcDateTime ActualStart,IfcDateTime ActualFinish,IfcDuration RemainingWork,IfcPositiveRatioMeasure RemainingUsage,IfcPositiveRatioMeasure Completion)
	{
		// super() runs before the inherited fields are assigned, so the values given here are the
		// ones that remain.
		super();
		this.Name = Name;
		this.DataOrigin = DataOrigin;
		this.UserDefinedDataOrigin = UserDefinedDataOrigin;
		this.ScheduleWork = ScheduleWork;
		this.ScheduleUsage = ScheduleUsage;
		this.ScheduleStart = ScheduleStart;
		this.ScheduleFinish = ScheduleFinish;
		this.ScheduleContour = ScheduleContour;
		this.LevelingDelay = LevelingDelay;
		this.IsOverAllocated = IsOverAllocated;
		this.StatusTime = StatusTime;
		this.ActualWork = ActualWork;
		this.ActualUsage = ActualUsage;
		this.ActualStart = ActualStart;
		this.ActualFinish = ActualFinish;
		this.RemainingWork = RemainingWork;
		this.RemainingUsage = RemainingUsage;
		this.Completion = Completion;
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcLabel Name,IfcDataOriginEnum DataOrigin,IfcLabel UserDefinedDataOrigin,IfcDuration ScheduleWork,IfcPositiveRatioMeasure ScheduleUsage,IfcDateTime ScheduleStart,IfcDateTime ScheduleFinish,IfcLabel ScheduleContour,IfcDuration LevelingDelay,IfcBoolean IsOverAllocated,IfcDateTime StatusTime,IfcDuration ActualWork,IfcPositiveRatioMeasure ActualUsage,IfcDateTime ActualStart,IfcDateTime ActualFinish,IfcDuration RemainingWork,IfcPositiveRatioMeasure RemainingUsage,IfcPositiveRatioMeasure Completion)
	{
		// Uses the same assignment order as the constructor; existing listeners are not told about
		// the replacement.
		this.Name = Name;
		this.DataOrigin = DataOrigin;
		this.UserDefinedDataOrigin = UserDefinedDataOrigin;
		this.ScheduleWork = ScheduleWork;
		this.ScheduleUsage = ScheduleUsage;
		this.ScheduleStart = ScheduleStart;
		this.ScheduleFinish = ScheduleFinish;
		this.ScheduleContour = ScheduleContour;
		this.LevelingDelay = LevelingDelay;
		this.IsOverAllocated = IsOverAllocated;
		this.StatusTime = StatusTime;
		this.ActualWork = ActualWork;
		this.ActualUsage = ActualUsage;
		this.ActualStart = ActualStart;
		this.ActualFinish = ActualFinish;
		this.RemainingWork = RemainingWork;
		this.RemainingUsage = RemainingUsage;
		this.Completion = Completion;
	}

	/**
	 * Reads entries 0 to 17 by position. A list shorter than eighteen entries throws
	 * IndexOutOfBoundsException, and an entry of another type throws ClassCastException. Either
	 * way the attributes assigned before the failing index stay replaced.
	 */
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.Name = (IfcLabel)parameters.get(0);
		this.DataOrigin = (IfcDataOriginEnum)parameters.get(1);
		this.UserDefinedDataOrigin = (IfcLabel)parameters.get(2);
		// Index 3 begins this class's own attributes; indices 0 to 2 belong to the superclass.
		this.ScheduleWork = (IfcDuration)parameters.get(3);
		this.ScheduleUsage = (IfcPositiveRatioMeasure)parameters.get(4);
		this.ScheduleStart = (IfcDateTime)parameters.get(5);
		this.ScheduleFinish = (IfcDateTime)parameters.get(6);
		this.ScheduleContour = (IfcLabel)parameters.get(7);
		this.LevelingDelay = (IfcDuration)parameters.get(8);
		this.IsOverAllocated = (IfcBoolean)parameters.get(9);
		this.StatusTime = (IfcDateTime)parameters.get(10);
		this.ActualWork = (IfcDuration)parameters.get(11);
		this.ActualUsage = (IfcPositiveRatioMeasure)parameters.get(12);
		this.ActualStart = (IfcDateTime)parameters.get(13);
		this.ActualFinish = (IfcDateTime)parameters.get(14);
		this.RemainingWork = (IfcDuration)parameters.get(15);
		this.RemainingUsage = (IfcPositiveRatioMeasure)parameters.get(16);
		this.Completion = (IfcPositiveRatioMeasure)parameters.get(17);
	}

	/**
	 * Superclass cleanup runs first; afterwards only the listener set is dropped, and the
	 * attribute values stay.
	 */
	void destruct()
	{
		super.destruct();
		this.listeners = null;
	}

	/**
	 * Returns the static array itself rather than a new one; it has 18 entries, the same count as
	 * getNonInverseAttributeClasses.
	 */
	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	/**
	 * Builds a new array on each call, index for index parallel to ATTRIBUTE_TYPES; for example,
	 * index 9 is IfcBoolean in both.
	 */
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcLabel.class,IfcDataOriginEnum.class,IfcLabel.class,IfcDuration.class,IfcPositiveRatioMeasure.class,IfcDateTime.class,IfcDateTime.class,IfcLabel.class,IfcDuration.class,IfcBoolean.class,IfcDateTime.class,IfcDuration.class,IfcPositiveRatioMeasure.class,IfcDateTime.class,IfcDateTime.class,IfcDuration.class,IfcPositiveRatioMeasure.class,IfcPositiveRatioMeasure.class};
	}

	/**
	 * Empty here, so getStepLine never writes '*' unless a subclass overrides this method.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	/**
	 * Appends the eighteen attributes in ATTRIBUTE_TYPES order, each as '*', as '$' for null, or
	 * as the value's own parameter text, separated by commas and closed by ');'. With line number
	 * 40 and nothing set, the result is '#40=
	 * IFCRESOURCETIME($,$,$,$,$,$,$,$,$,$,$,$,$,$,$,$,$,$);'. A new empty set is built for each of
	 * the eighteen checks.
	 */
	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCRESOURCETIME(");
		// The typed flag handed to each value is whether its declared type is an interface.
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		// DataOrigin is an enum type but goes through the same three-way choice as every other
		// attribute.
		if(this.getRedefinedDerivedAttributeTypes().contains("DataOrigin")) line = line.concat("*,");
		else if(this.DataOrigin != null) line = line.concat(((RootInterface)this.DataOrigin).getStepParameter(IfcDataOriginEnum.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("UserDefinedDataOrigin")) line = line.concat("*,");
		else if(this.UserDefinedDataOrigin != null) line = line.concat(((RootInterface)this.UserDefinedDataOrigin).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		// ScheduleWork is the first of this class's own attributes in the line, right after the
		// three inherited slots.
		if(this.getRedefinedDerivedAttributeTypes().contains("ScheduleWork")) line = line.concat("*,");
		else if(this.ScheduleWork != null) line = line.concat(((RootInterface)this.ScheduleWork).getStepParameter(IfcDuration.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ScheduleUsage")) line = line.concat("*,");
		else if(this.ScheduleUsage != null) line = line.concat(((RootInterface)this.ScheduleUsage).getStepParameter(IfcPositiveRatioMeasure.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ScheduleStart")) line = line.concat("*,");
		else if(this.ScheduleStart != null) line = line.concat(((RootInterface)this.ScheduleStart).getStepParameter(IfcDateTime.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ScheduleFinish")) line = line.concat("*,");
		else if(this.ScheduleFinish != null) line = line.concat(((RootInterface)this.ScheduleFinish).getStepParameter(IfcDateTime.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ScheduleContour")) line = line.concat("*,");
		else if(this.ScheduleContour != null) line = line.concat(((RootInterface)this.ScheduleContour).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("LevelingDelay")) line = line.concat("*,");
		else if(this.LevelingDelay != null) line = line.concat(((RootInterface)this.LevelingDelay).getStepParameter(IfcDuration.class.isInterface()) + ",");
		else line = line.concat("$,");
		// IsOverAllocated at index 9 is written like the others; null gives '$', not a false
		// value.
		if(this.getRedefinedDerivedAttributeTypes().contains("IsOverAllocated")) line = line.concat("*,");
		else if(this.IsOverAllocated != null) line = line.concat(((RootInterface)this.IsOverAllocated).getStepParameter(IfcBoolean.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("StatusTime")) line = line.concat("*,");
		else if(this.StatusTime != null) line = line.concat(((RootInterface)this.StatusTime).getStepParameter(IfcDateTime.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ActualWork")) line = line.concat("*,");
		else if(this.ActualWork != null) line = line.concat(((RootInterface)this.ActualWork).getStepParameter(IfcDuration.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ActualUsage")) line = line.concat("*,");
		else if(this.ActualUsage != null) line = line.concat(((RootInterface)this.ActualUsage).getStepParameter(IfcPositiveRatioMeasure.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ActualStart")) line = line.concat("*,");
		else if(this.ActualStart != null) line = line.concat(((RootInterface)this.ActualStart).getStepParameter(IfcDateTime.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ActualFinish")) line = line.concat("*,");
		else if(this.ActualFinish != null) line = line.concat(((RootInterface)this.ActualFinish).getStepParameter(IfcDateTime.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("RemainingWork")) line = line.concat("*,");
		else if(this.RemainingWork != null) line = line.concat(((RootInterface)this.RemainingWork).getStepParameter(IfcDuration.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("RemainingUsage")) line = line.concat("*,");
		else if(this.RemainingUsage != null) line = line.concat(((RootInterface)this.RemainingUsage).getStepParameter(IfcPositiveRatioMeasure.class.isInterface()) + ",");
		else line = line.concat("$,");
		// The final attribute closes the line with '*);', its value followed by ');', or '$);'.
		if(this.getRedefinedDerivedAttributeTypes().contains("Completion")) line = line.concat("*);");
		else if(this.Completion != null) line = line.concat(((RootInterface)this.Completion).getStepParameter(IfcPositiveRatioMeasure.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	/**
	 * References to this object are '#n', e.g. '#40', regardless of typedParameter.
	 */
	public String getStepParameter(boolean typedParameter)
	{
		return new StringBuilder("#").append(this.stepLineNumber).toString();
	}

	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	/**
	 * Package-private, so only code in this package assigns the number that getStepLine,
	 * getStepParameter and toString print.
	 */
	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Each setter assigns and then notifies listeners, even when the new value equals the old one
	 * or is null.
	 */
	public void setScheduleWork(IfcDuration ScheduleWork)
	{
		this.ScheduleWork = ScheduleWork;
		this.fireChangeEvent();
	}

	public IfcDuration getScheduleWork()
	{
		return this.ScheduleWork;
	}

	public void setScheduleUsage(IfcPositiveRatioMeasure ScheduleUsage)
	{
		this.ScheduleUsage = ScheduleUsage;
		this.fireChangeEvent();
	}

	public IfcPositiveRatioMeasure getScheduleUsage()
	{
		return this.ScheduleUsage;
	}

	/**
	 * No check ties ScheduleStart to ScheduleFinish; each date setter stores its value on its own.
	 */
	public void setScheduleStart(IfcDateTime ScheduleStart)
	{
		this.ScheduleStart = ScheduleStart;
		this.fireChangeEvent();
	}

	public IfcDateTime getScheduleStart()
	{
		return this.ScheduleStart;
	}

	public void setScheduleFinish(IfcDateTime ScheduleFinish)
	{
		this.ScheduleFinish = ScheduleFinish;
		this.fireChangeEvent();
	}

	public IfcDateTime getScheduleFinish()
	{
		return this.ScheduleFinish;
	}

	public void setScheduleContour(IfcLabel ScheduleContour)
	{
		this.ScheduleContour = ScheduleContour;
		this.fireChangeEvent();
	}

	public IfcLabel getScheduleContour()
	{
		return this.ScheduleContour;
	}

	public void setLevelingDelay(IfcDuration LevelingDelay)
	{
		this.LevelingDelay = LevelingDelay;
		this.fireChangeEvent();
	}

	public IfcDuration getLevelingDelay()
	{
		return this.LevelingDelay;
	}

	/**
	 * A null argument is stored as null, meaning the flag is not given; it is not turned into
	 * false.
	 */
	public void setIsOverAllocated(IfcBoolean IsOverAllocated)
	{
		this.IsOverAllocated = IsOverAllocated;
		this.fireChangeEvent();
	}

	public IfcBoolean getIsOverAllocated()
	{
		return this.IsOverAllocated;
	}

	public void setStatusTime(IfcDateTime StatusTime)
	{
		this.StatusTime = StatusTime;
		this.fireChangeEvent();
	}

	public IfcDateTime getStatusTime()
	{
		return this.StatusTime;
	}

	public void setActualWork(IfcDuration ActualWork)
	{
		this.ActualWork = ActualWork;
		this.fireChangeEvent();
	}

	public IfcDuration getActualWork()
	{
		return this.ActualWork;
	}

	public void setActualUsage(IfcPositiveRatioMeasure ActualUsage)
	{
		this.ActualUsage = ActualUsage;
		this.fireChangeEvent();
	}

	public IfcPositiveRatioMeasure getActualUsage()
	{
		return this.ActualUsage;
	}

	/**
	 * Actual dates are stored independently of the scheduled ones; nothing here derives one from
	 * the other.
	 */
	public void setActualStart(IfcDateTime ActualStart)
	{
		this.ActualStart = ActualStart;
		this.fireChangeEvent();
	}

	public IfcDateTime getActualStart()
	{
		return this.ActualStart;
	}

	public void setActualFinish(IfcDateTime ActualFinish)
	{
		this.ActualFinish = ActualFinish;
		this.fireChangeEvent();
	}

	public IfcDateTime getActualFinish()
	{
		return this.ActualFinish;
	}

	/**
	 * Remaining work is stored as given and is not computed from ScheduleWork and ActualWork.
	 */
	public void setRemainingWork(IfcDuration RemainingWork)
	{
		this.RemainingWork = RemainingWork;
		this.fireChangeEvent();
	}

	public IfcDuration getRemainingWork()
	{
		return this.RemainingWork;
	}

	public void setRemainingUsage(IfcPositiveRatioMeasure RemainingUsage)
	{
		this.RemainingUsage = RemainingUsage;
		this.fireChangeEvent();
	}

	public IfcPositiveRatioMeasure getRemainingUsage()
	{
		return this.RemainingUsage;
	}

	/**
	 * No range check is made here; the measure is stored as given.
	 */
	public void setCompletion(IfcPositiveRatioMeasure Completion)
	{
		this.Completion = Completion;
		this.fireChangeEvent();
	}

	public IfcPositiveRatioMeasure getCompletion()
	{
		return this.Completion;
	}

	/**
	 * Every attribute is optional for this entity, so the report lists no demanded attribute.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		return attributeCheckReport;
	}

	/**
	 * Stores the list as given; getStepParameter hands back that same list object.
	 */
	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}

	ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	/**
	 * Creates the set lazily on the first add, with initial capacity 1 and load factor 1; adding
	 * the same listener again leaves one entry, since a HashSet keeps no duplicates.
	 */
	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	/**
	 * Removing the last listener sets the field back to null, restoring the no-listener state that
	 * fireChangeEvent checks for.
	 */
	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		if (this.listeners.size() == 0) this.listeners = null;
	}

	/**
	 * Drops every listener at once by discarding the set.
	 */
	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
		// Loops over an ArrayList snapshot of the set, so listeners added or removed during a
		// callback take effect from the next event on.
		Iterator<ObjectChangeListener> it = new ArrayList<ObjectChangeListener>(this.listeners).iterator();
		while (it.hasNext())
		{
			it.next().ifcModelObjectChange(this);
		}
	}

	/**
	 * Each non-null attribute is cloned and passed through its setter, the first three through
	 * inherited setters; null attributes stay null in the copy. Because the copy has no listeners
	 * yet, those setter calls notify no one.
	 */
	public Object clone()
	{
		// Deep copy: each attribute is cloned. The copy has no listeners and a step line number of 0.
		IfcResourceTime objectClone = new IfcResourceTime();
		if (this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if (this.DataOrigin != null) objectClone.setDataOrigin((IfcDataOriginEnum)this.DataOrigin.clone());
		if (this.UserDefinedDataOrigin != null) objectClone.setUserDefinedDataOrigin((IfcLabel)this.UserDefinedDataOrigin.clone());
		// From here on this class's own setters are used, in ATTRIBUTE_TYPES order.
		if (this.ScheduleWork != null) objectClone.setScheduleWork((IfcDuration)this.ScheduleWork.clone());
		if (this.ScheduleUsage != null) objectClone.setScheduleUsage((IfcPositiveRatioMeasure)this.ScheduleUsage.clone());
		if (this.ScheduleStart != null) objectClone.setScheduleStart((IfcDateTime)this.ScheduleStart.clone());
		if (this.ScheduleFinish != null) objectClone.setScheduleFinish((IfcDateTime)this.ScheduleFinish.clone());
		if (this.ScheduleContour != null) objectClone.setScheduleContour((IfcLabel)this.ScheduleContour.clone());
		if (this.LevelingDelay != null) objectClone.setLevelingDelay((IfcDuration)this.LevelingDelay.clone());
		if (this.IsOverAllocated != null) objectClone.setIsOverAllocated((IfcBoolean)this.IsOverAllocated.clone());
		if (this.StatusTime != null) objectClone.setStatusTime((IfcDateTime)this.StatusTime.clone());
		if (this.ActualWork != null) objectClone.setActualWork((IfcDuration)this.ActualWork.clone());
		if (this.ActualUsage != null) objectClone.setActualUsage((IfcPositiveRatioMeasure)this.ActualUsage.clone());
		if (this.ActualStart != null) objectClone.setActualStart((IfcDateTime)this.ActualStart.clone());
		if (this.ActualFinish != null) objectClone.setActualFinish((IfcDateTime)this.ActualFinish.clone());
		if (this.RemainingWork != null) objectClone.setRemainingWork((IfcDuration)this.RemainingWork.clone());
		if (this.RemainingUsage != null) objectClone.setRemainingUsage((IfcPositiveRatioMeasure)this.RemainingUsage.clone());
		if (this.Completion != null) objectClone.setCompletion((IfcPositiveRatioMeasure)this.Completion.clone());
		return objectClone;
	}

	/**
	 * Like clone, this sets values through setters, so the copy starts with step line number 0 and
	 * no listeners of its own; null attributes are skipped and remain null.
	 */
	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcResourceTime objectClone = new IfcResourceTime();
		if (this.Name != null) objectClone.setName(this.Name);
		if (this.DataOrigin != null) objectClone.setDataOrigin(this.DataOrigin);
		if (this.UserDefinedDataOrigin != null) objectClone.setUserDefinedDataOrigin(this.UserDefinedDataOrigin);
		if (this.ScheduleWork != null) objectClone.setScheduleWork(this.ScheduleWork);
		if (this.ScheduleUsage != null) objectClone.setScheduleUsage(this.ScheduleUsage);
		if (this.ScheduleStart != null) objectClone.setScheduleStart(this.ScheduleStart);
		if (this.ScheduleFinish != null) objectClone.setScheduleFinish(this.ScheduleFinish);
		if (this.ScheduleContour != null) objectClone.setScheduleContour(this.ScheduleContour);
		if (this.LevelingDelay != null) objectClone.setLevelingDelay(this.LevelingDelay);
		if (this.IsOverAllocated != null) objectClone.setIsOverAllocated(this.IsOverAllocated);
		if (this.StatusTime != null) objectClone.setStatusTime(this.StatusTime);
		if (this.ActualWork != null) objectClone.setActualWork(this.ActualWork);
		if (this.ActualUsage != null) objectClone.setActualUsage(this.ActualUsage);
		if (this.ActualStart != null) objectClone.setActualStart(this.ActualStart);
		if (this.ActualFinish != null) objectClone.setActualFinish(this.ActualFinish);
		if (this.RemainingWork != null) objectClone.setRemainingWork(this.RemainingWork);
		if (this.RemainingUsage != null) objectClone.setRemainingUsage(this.RemainingUsage);
		if (this.Completion != null) objectClone.setCompletion(this.Completion);
		return objectClone;
	}

	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	/**
	 * Returns a fixed name, independent of the runtime class.
	 */
	public String getClassName()
	{
		return "IfcResourceTime";
	}

}
