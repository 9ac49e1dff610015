/*
 * Models an IFC recurrence pattern entity as eight typed attribute fields. The fields are filled
 * by the constructors, setParameters or initialize, edited through per-attribute setters and
 * collection add, clear and remove methods, and written by getStepLine as one STEP instance line.
 * Setters and collection mutators notify registered ObjectChangeListeners through fireChangeEvent.
 * The constructors, setParameters and initialize assign silently. stepLineNumber gives the object
 * its '#n' identity: getStepLine prefixes it, and getStepParameter(boolean) returns it as the
 * reference other entities write.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Holds the eight attributes of an IFC recurrence pattern. The attribute order is fixed and shared
 * by ATTRIBUTE_TYPES, getNonInverseAttributeClasses, initialize and getStepLine, so all four must
 * change together.
 */
public class IfcRecurrencePattern extends InternalAccessClass implements ClassInterface 
{
	/**
	 * Names the STEP type of each attribute by index. Entries 4, 5 and 6 all read IfcInteger, so
	 * Position, Interval and Occurrences are told apart only by their position.
	 */
	private static final String[] ATTRIBUTE_TYPES = {	"IfcRecurrenceTypeEnum", 
														"SET<IfcDayInMonthNumber>", 
														"SET<IfcDayInWeekNumber>", 
														"SET<IfcMonthInYearNumber>", 
														"IfcInteger", 
														"IfcInteger", 
														"IfcInteger", 
														"LIST<IfcTimePeriod>"
														};

	/**
	 * Holds raw parsed attribute values stored by setStepParameter and handed back by
	 * getStepParameter(). Nothing in this class copies them into the typed fields.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Null whenever no listener is registered. addObjectChangeListener creates it and
	 * removeObjectChangeListener resets it to null once it empties, so fireChangeEvent can treat
	 * null as "no listeners".
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;

	/**
	 * Stays 0 until setStepLineNumber is called. It is both the '#n' label in getStepLine and the
	 * reference returned by getStepParameter(boolean).
	 */
	protected int stepLineNumber;
	protected IfcRecurrenceTypeEnum  RecurrenceType;
	protected SET<IfcDayInMonthNumber>  DayComponent;
	protected SET<IfcDayInWeekNumber>  WeekdayComponent;
	protected SET<IfcMonthInYearNumber>  MonthComponent;
	protected IfcInteger  Position;
	protected IfcInteger  Interval;
	protected IfcInteger  Occurrences;
	protected LIST<IfcTimePeriod>  TimePeriods;

	public IfcRecurrencePattern() 
	{
	}

	/**
	 * Keeps the given SET and LIST objects themselves rather than copies, so later edits the
	 * caller makes to them show up in this object without any change event.
	 */
	public IfcRecurrencePattern( IfcRecurrenceTypeEnum RecurrenceType, SET<IfcDayInMonthNumber> DayComponent, SET<IfcDayInWeekNumber> WeekdayComponent, SET<IfcMonthInYearNumber> MonthComponent, IfcInteger Position, IfcInteger Interval, IfcInteger Occurrences, LIST<IfcTimePeriod> TimePeriods) 
	{
		this.RecurrenceType = RecurrenceType;
		this.DayComponent = DayComponent;
		this.WeekdayComponent = WeekdayComponent;
		this.MonthComponent = MonthComponent;
		this.Position = Position;
		this.Interval = Interval;
		this.Occurrences = Occurrences;
		this.TimePeriods = TimePeriods;
	}

	/**
	 * Replaces all eight fields at once on an existing object, null included, and fires no change
	 * event, so registered listeners are not told.
	 */
	public void setParameters( IfcRecurrenceTypeEnum RecurrenceType, SET<IfcDayInMonthNumber> DayComponent, SET<IfcDayInWeekNumber> WeekdayComponent, SET<IfcMonthInYearNumber> MonthComponent, IfcInteger Position, IfcInteger Interval, IfcInteger Occurrences, LIST<IfcTimePeriod> TimePeriods) 
	{
		this.RecurrenceType = RecurrenceType;
		this.DayComponent = DayComponent;
		this.WeekdayComponent = WeekdayComponent;
		this.MonthComponent = MonthComponent;
		this.Position = Position;
		this.Interval = Interval;
		this.Occurrences = Occurrences;
		this.TimePeriods = TimePeriods;
	}

	/**
	 * Expects data in ATTRIBUTE_TYPES order with at least eight entries. A shorter list throws
	 * IndexOutOfBoundsException after the earlier fields are already overwritten. An entry of the
	 * wrong class throws ClassCastException at its cast. No change event is fired.
	 */
	final void initialize(ArrayList<CloneableObject> data) 
	{
		 RecurrenceType = (IfcRecurrenceTypeEnum)data.get(0);
		 DayComponent = (SET<IfcDayInMonthNumber>)data.get(1);
		 WeekdayComponent = (SET<IfcDayInWeekNumber>)data.get(2);
		 MonthComponent = (SET<IfcMonthInYearNumber>)data.get(3);
		 Position = (IfcInteger)data.get(4);
		 Interval = (IfcInteger)data.get(5);
		 Occurrences = (IfcInteger)data.get(6);
		 TimePeriods = (LIST<IfcTimePeriod>)data.get(7);
	};

	/**
	 * Drops only the listeners; attribute values and stepLineNumber are kept.
	 */
	final void destruct() 
	{
		changeListeners = null;
	}

	final String[] getNonInverseAttributeTypes() 
	{
		return ATTRIBUTE_TYPES;
	}

	final Class<?>[] getNonInverseAttributeClasses() 
	{
		Class<?>[] classArr = {	IfcRecurrenceTypeEnum.class, 
								SET.class, 
								SET.class, 
								SET.class, 
								IfcInteger.class, 
								IfcInteger.class, 
								IfcInteger.class, 
								LIST.class
								};

		return classArr;
	}

	/**
	 * Returns a new empty set on every call, and getStepLine calls it eight times. Because of
	 * this, the '*' branches there are taken only when a subclass overrides this method.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() 
	{
		HashSet<String> redefinedDerivedArr = new HashSet<String>();

		return redefinedDerivedArr;
	}

	// Writes "*" for redefined derived attributes and "$" for unset ones
	public String getStepLine() 
	{
		// With stepLineNumber 12, RecurrenceType DAILY and every other field null, the finished
		// line is #12= IFCRECURRENCEPATTERN(.DAILY.,$,$,$,$,$,$,$);
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCRECURRENCEPATTERN(");

		if (getRedefinedDerivedAttributeTypes().contains("RecurrenceType"))
			line = line.concat("*,");
		else
		if (RecurrenceType != null)
			line = line.concat(((RootInterface)RecurrenceType).getStepParameter(IfcRecurrenceTypeEnum.class.isInterface()) + ",");
		else
			line = line.concat("$,");

		// An empty but non-null set does not produce '$'; it is still passed to getStepParameter.
		if (getRedefinedDerivedAttributeTypes().contains("DayComponent"))
			line = line.concat("*,");
		else
		if (DayComponent != null)
			line = line.concat(((RootInterface)DayComponent).getStepParameter(IfcDayInMonthNumber.class.isInterface()) + ",");
		else
			line = line.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("WeekdayComponent"))
			line = line.concat("*,");
		else
		if (WeekdayComponent != null)
			line = line.concat(((RootInterface)WeekdayComponent).getStepParameter(IfcDayInWeekNumber.class.isInterface()) + ",");
		else
			line = line.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("MonthComponent"))
			line = line.concat("*,");
		else
		if (MonthComponent != null)
			line = line.concat(((RootInterface)MonthComponent).getStepParameter(IfcMonthInYearNumber.class.isInterface()) + ",");
		else
			line = line.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Position"))
			line = line.concat("*,");
		else
		if (Position != null)
			line = line.concat(((RootInterface)Position).getStepParameter(IfcInteger.class.isInterface()) + ",");
		else
			line = line.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Interval"))
			line = line.concat("*,");
		else
		if (Interval != null)
			line = line.concat(((RootInterface)Interval).getStepParameter(IfcInteger.class.isInterface()) + ",");
		else
			line = line.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Occurrences"))
			line = line.concat("*,");
		else
		if (Occurrences != null)
			line = line.concat(((RootInterface)Occurrences).getStepParameter(IfcInteger.class.isInterface()) + ",");
		else
			line = line.concat("$,");

		// The last attribute closes the parameter list with ');' instead of a trailing comma.
		if (getRedefinedDerivedAttributeTypes().contains("TimePeriods"))
			line = line.concat("*);");
		else
		if (TimePeriods != null)
			line = line.concat(((RootInterface)TimePeriods).getStepParameter(IfcTimePeriod.class.isInterface()) + ");");
		else
			line = line.concat("$);");

		return line;
	}

	/**
	 * Ignores the flag, because wherever this object appears as an attribute of another entity it
	 * is written as the reference '#n'. That reference points at the right line only after
	 * setStepLineNumber has been called.
	 */
	public String getStepParameter(boolean isLinkedParameter) 
	{
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() 
	{
		return stepLineNumber;
	}
	
	final void setStepLineNumber(int n) 
	{
			stepLineNumber = n;
	}

	/**
	 * Null is accepted here, but it leaves the one demanded attribute missing, which
	 * checkDemandedAttributes then reports.
	 */
	public void setRecurrenceType( IfcRecurrenceTypeEnum _o) 
	{
		RecurrenceType = _o;
		fireChangeEvent();	
	}

	public IfcRecurrenceTypeEnum getRecurrenceType() 
	{
		return  RecurrenceType;
	}

	public void setDayComponent(SET<IfcDayInMonthNumber> _l) 
	{
		DayComponent = _l;
		fireChangeEvent();	
	}

	/**
	 * Returns null when unset, not an empty set. Otherwise it returns a new SET built from the
	 * stored one instead of the field itself, so edits meant to notify listeners must go through
	 * the add and remove methods.
	 */
	public SET<IfcDayInMonthNumber> getDayComponent() 
	{
		if(DayComponent != null)
			return new SET<IfcDayInMonthNumber>(DayComponent);
		else
			return null;
	}

	/**
	 * Creates the set on first use, so an unset attribute becomes a one-element set. The event
	 * fires even when an equal element was already present.
	 */
	public void addDayComponent( IfcDayInMonthNumber _o) 
	{
		if (DayComponent == null) DayComponent = new SET<IfcDayInMonthNumber>();

		DayComponent.add(_o);
		fireChangeEvent();	
	}

	public void addAllDayComponent( Collection<IfcDayInMonthNumber> e) 
	{
		if (DayComponent == null) DayComponent = new SET<IfcDayInMonthNumber>();

		DayComponent.addAll(e);
		fireChangeEvent();	
	}

	/**
	 * Does nothing and fires nothing while the set is null. Otherwise it leaves an empty, non-null
	 * set, which getStepLine writes through getStepParameter instead of '$'.
	 */
	public void clearDayComponent() 
	{
		if (DayComponent != null)
		{
			DayComponent.clear();
			fireChangeEvent();	
		}
	}

	/**
	 * Fires an event whenever the set exists, even if _o was not in it.
	 */
	public void removeDayComponent( IfcDayInMonthNumber _o) 
	{
		if (DayComponent != null)
		{
			DayComponent.remove(_o);
			fireChangeEvent();	
		}
	}

	public void removeAllDayComponent( Collection<IfcDayInMonthNumber> e) 
	{
		if (DayComponent != null)
		{
			DayComponent.removeAll(e);
			fireChangeEvent();	
		}
	}

	public void setWeekdayComponent(SET<IfcDayInWeekNumber> _l) 
	{
		WeekdayComponent = _l;
		fireChangeEvent();	
	}

	/**
	 * Follows the same copy-on-read and null-when-unset rule as getDayComponent.
	 */
	public SET<IfcDayInWeekNumber> getWeekdayComponent() 
	{
		if(WeekdayComponent != null)
			return new SET<IfcDayInWeekNumber>(WeekdayComponent);
		else
			return null;
	}

	public void addWeekdayComponent( IfcDayInWeekNumber _o) 
	{
		// Lazily creating the set here means clearWeekdayComponent afterwards leaves an empty set
		// rather than restoring the unset (null) state; only setWeekdayComponent(null) does that.
		if (WeekdayComponent == null) WeekdayComponent = new SET<IfcDayInWeekNumber>();

		WeekdayComponent.add(_o);
		fireChangeEvent();	
	}

	public void addAllWeekdayComponent( Collection<IfcDayInWeekNumber> e) 
	{
		if (WeekdayComponent == null) WeekdayComponent = new SET<IfcDayInWeekNumber>();

		WeekdayComponent.addAll(e);
		fireChangeEvent();	
	}

	public void clearWeekdayComponent() 
	{
		if (WeekdayComponent != null)
		{
			WeekdayComponent.clear();
			fireChangeEvent();	
		}
	}

	public void removeWeekdayComponent( IfcDayInWeekNumber _o) 
	{
		if (WeekdayComponent != null)
		{
			WeekdayComponent.remove(_o);
			fireChangeEvent();	
		}
	}

	public void removeAllWeekdayComponent( Collection<IfcDayInWeekNumber> e) 
	{
		if (WeekdayComponent != null)
		{
			WeekdayComponent.removeAll(e);
			fireChangeEvent();	
		}
	}

	public void setMonthComponent(SET<IfcMonthInYearNumber> _l) 
	{
		MonthComponent = _l;
		fireChangeEvent();	
	}

	public SET<IfcMonthInYearNumber> getMonthComponent() 
	{
		if(MonthComponent != null)
			return new SET<IfcMonthInYearNumber>(MonthComponent);
		else
			return null;
	}

	public void addMonthComponent( IfcMonthInYearNumber _o) 
	{
		if (MonthComponent == null) MonthComponent = new SET<IfcMonthInYearNumber>();

		MonthComponent.add(_o);
		fireChangeEvent();	
	}

	public void addAllMonthComponent( Collection<IfcMonthInYearNumber> e) 
	{
		if (MonthComponent == null) MonthComponent = new SET<IfcMonthInYearNumber>();

		MonthComponent.addAll(e);
		fireChangeEvent();	
	}

	public void clearMonthComponent() 
	{
		if (MonthComponent != null)
		{
			MonthComponent.clear();
			fireChangeEvent();	
		}
	}

	public void removeMonthComponent( IfcMonthInYearNumber _o) 
	{
		if (MonthComponent != null)
		{
			MonthComponent.remove(_o);
			fireChangeEvent();	
		}
	}

	public void removeAllMonthComponent( Collection<IfcMonthInYearNumber> e) 
	{
		if (MonthComponent != null)
		{
			MonthComponent.removeAll(e);
			fireChangeEvent();	
		}
	}

	/**
	 * Passing null is allowed and makes getStepLine write '$' for this attribute.
	 */
	public void setPosition( IfcInteger _o) 
	{
		Position = _o;
		fireChangeEvent();	
	}

	public IfcInteger getPosition() 
	{
		return  Position;
	}

	public void setInterval( IfcInteger _o) 
	{
		Interval = _o;
		fireChangeEvent();	
	}

	public IfcInteger getInterval() 
	{
		return  Interval;
	}

	public void setOccurrences( IfcInteger _o) 
	{
		Occurrences = _o;
		fireChangeEvent();	
	}

	public IfcInteger getOccurrences() 
	{
		return  Occurrences;
	}

	public void setTimePeriods(LIST<IfcTimePeriod> _l) 
	{
		TimePeriods = _l;
		fireChangeEvent();	
	}

	/**
	 * Returns null when unset, otherwise a new LIST built from the field, as with the component
	 * sets.
	 */
	public LIST<IfcTimePeriod> getTimePeriods() 
	{
		if(TimePeriods != null)
			return new LIST<IfcTimePeriod>(TimePeriods);
		else
			return null;
	}

	public void addTimePeriods( IfcTimePeriod _o) 
	{
		if (TimePeriods == null) TimePeriods = new LIST<IfcTimePeriod>();

		TimePeriods.add(_o);
		fireChangeEvent();	
	}

	public void addAllTimePeriods( Collection<IfcTimePeriod> e) 
	{
		if (TimePeriods == null) TimePeriods = new LIST<IfcTimePeriod>();

		TimePeriods.addAll(e);
		fireChangeEvent();	
	}

	public void clearTimePeriods() 
	{
		if (TimePeriods != null)
		{
			TimePeriods.clear();
			fireChangeEvent();	
		}
	}

	public void removeTimePeriods( IfcTimePeriod _o) 
	{
		if (TimePeriods != null)
		{
			TimePeriods.remove(_o);
			fireChangeEvent();	
		}
	}

	public void removeAllTimePeriods( Collection<IfcTimePeriod> e) 
	{
		if (TimePeriods != null)
		{
			TimePeriods.removeAll(e);
			fireChangeEvent();	
		}
	}

	/**
	 * Only RecurrenceType is required; the other seven attributes may be null without failing this
	 * check.
	 */
	final AttributeCheckReport checkDemandedAttributes() 
	{
		AttributeCheckReport res = new AttributeCheckReport();

		res.addDemandedAttribute("RecurrenceType", RecurrenceType != null);

		return res;
	}

	/**
	 * Stores the list by reference; it is neither copied nor written into the typed fields.
	 */
	final void setStepParameter(ArrayList<CloneableObject> l) 
	{
		attributeList = l;
	}

	final ArrayList<CloneableObject> getStepParameter() 
	{
		return attributeList;
	}

	public void addObjectChangeListener(ObjectChangeListener l) 
	{
		// Starts with capacity 1 and load factor 1 so a lone listener takes one slot. Adding the
		// same listener twice keeps a single entry.
		if (changeListeners == null) changeListeners = new HashSet<ObjectChangeListener>(1, (float)1);

		changeListeners.add(l);
	}

	public void removeObjectChangeListener(ObjectChangeListener l) 
	{
		if (changeListeners == null) 
			return;
		else
		{
			changeListeners.remove(l);
			// Resetting to null on the last removal restores the state fireChangeEvent checks for.
			if (changeListeners.size() == 0) changeListeners = null;
		}
	}

	public void removeAllObjectChangeListeners() 
	{
		changeListeners = null;
	}

	/**
	 * Iterates the live set, so a listener must not add or remove listeners on this object from
	 * inside ifcModelObjectChange. Call order among listeners follows the HashSet and is not
	 * fixed.
	 */
	protected void fireChangeEvent() 
	{
		if (changeListeners == null) return;

		for (ObjectChangeListener l : changeListeners) 
		{
			l.ifcModelObjectChange(this);
		}
	}

	/**
	 * Copies each non-null attribute through its own clone() and assigns it through the setters.
	 * The new object has no listeners yet, so those setters notify nobody. stepLineNumber and
	 * listeners are not carried over, so the copy starts at 0.
	 */
	public Object clone() 
	{
		IfcRecurrencePattern _o = new IfcRecurrencePattern();
		if(RecurrenceType != null)
			_o.setRecurrenceType((IfcRecurrenceTypeEnum)RecurrenceType.clone());
		if(DayComponent != null)
			_o.setDayComponent((SET<IfcDayInMonthNumber>)DayComponent.clone());
		if(WeekdayComponent != null)
			_o.setWeekdayComponent((SET<IfcDayInWeekNumber>)WeekdayComponent.clone());
		if(MonthComponent != null)
			_o.setMonthComponent((SET<IfcMonthInYearNumber>)MonthComponent.clone());
		if(Position != null)
			_o.setPosition((IfcInteger)Position.clone());
		if(Interval != null)
			_o.setInterval((IfcInteger)Interval.clone());
		if(Occurrences != null)
			_o.setOccurrences((IfcInteger)Occurrences.clone());
		if(TimePeriods != null)
			_o.setTimePeriods((LIST<IfcTimePeriod>)TimePeriods.clone());
		return _o;
	}

	/**
	 * Shares the very same attribute objects and collections. An addDayComponent on either
	 * instance therefore changes the set both hold, yet only the listeners of the instance called
	 * are notified.
	 */
	public Object shallowCopy() 
	{
		IfcRecurrencePattern _o = new IfcRecurrencePattern();
		if(RecurrenceType != null)
			_o.setRecurrenceType( RecurrenceType);
		if(DayComponent != null)
			_o.setDayComponent( DayComponent);
		if(WeekdayComponent != null)
			_o.setWeekdayComponent( WeekdayComponent);
		if(MonthComponent != null)
			_o.setMonthComponent( MonthComponent);
		if(Position != null)
			_o.setPosition( Position);
		if(Interval != null)
			_o.setInterval( Interval);
		if(Occurrences != null)
			_o.setOccurrences( Occurrences);
		if(TimePeriods != null)
			_o.setTimePeriods( TimePeriods);
		return _o;
	}

	public String toString() 
	{
		// Uses the runtime class name, giving e.g. "#12 IfcRecurrencePattern". A subclass would
		// print its own name here while getClassName still returns the fixed string.
		return ( new StringBuilder().append("#").append(getStepLineNumber()).append(" ").append(this.getClass().getSimpleName())).toString();
	}

	public String getClassName() 
	{
		return "IfcRecurrencePattern";
	}
}
