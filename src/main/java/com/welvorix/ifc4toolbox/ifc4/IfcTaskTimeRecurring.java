/*
 * Represents one recurring task-time entity with 21 attributes: the 20 held in fields inherited
 * from IfcTaskTime plus Recurrence. Values arrive by constructor, setParameters or initialize, and
 * are written out by getStepLine in one fixed order that ifcTypes, getNonInverseAttributeClasses
 * and initialize share by index. stepLineNumber is the shared identity: getStepLine,
 * getStepParameter and toString all print it, so it should be set before the entity is written or
 * referenced. Only setRecurrence notifies registered listeners here, and clone and shallowCopy
 * build a fresh instance that inherits no line number and no listeners.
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
 * Recurrence takes the final position, index 20, after the 20 inherited attributes, in every
 * index-based structure of the class.
 */
public class IfcTaskTimeRecurring extends IfcTaskTime implements ClassInterface {
	/**
	 * Recurrence is the only attribute that checkDemandedAttributes requires. It is also the one
	 * getStepLine writes last, closing the line with ");".
	 */
	protected IfcRecurrencePattern Recurrence;

	/** Array of String-values that represent the given EXPRESS types */
	private static final String[] ifcTypes = new String[] { "IfcLabel", // Name;
			"IfcDataOriginEnum", // DataOrigin;
			"IfcLabel", // UserDefinedDataOrigin;
			"IfcTaskDurationEnum", // DurationType;
			"IfcDuration", // ScheduleDuration;
			"IfcDateTime", // ScheduleStart;
			"IfcDateTime", // ScheduleFinish;
			"IfcDateTime", // EarlyStart;
			"IfcDateTime", // EarlyFinish;
			"IfcDateTime", // LateStart;
			"IfcDateTime", // LateFinish;
			"IfcDuration", // FreeFloat;
			"IfcDuration", // TotalFloat;
			"IfcBoolean", // IsCritical;
			"IfcDateTime", // StatusTime;
			"IfcDuration", // ActualDuration;
			"IfcDateTime", // ActualStart;
			"IfcDateTime", // ActualFinish;
			"IfcDuration", // RemainingTime;
			"IfcPositiveRatioMeasure", // Completion;
			"IfcRecurrencePattern", // Recurrence;
	};

	/**
	 * Stays null until setStepParameter(attr) stores a list. initialize reads its own argument and
	 * never this field.
	 */
	private ArrayList<CloneableObject> attributes = null;

	/**
	 * Created lazily by the first addObjectChangeListener and set back to null once it empties.
	 * Null therefore means no listeners, and fireChangeEvent returns at once.
	 */
	private HashSet<ObjectChangeListener> listenerList = null;

	/**
	 * Stays 0 until setStepLineNumber(int) assigns it, so getStepLine and toString print "#0" before that.
	 */
	protected int stepLineNumber;

	/**
	 * Leaves all 21 attributes null and stepLineNumber 0. clone and shallowCopy start from this
	 * constructor and then fill only the non-null attributes.
	 */
	public IfcTaskTimeRecurring() {
	}

	/**
	 * Assigns fields directly. No change event is fired, and a new object has no listeners yet in
	 * any case.
	 */
	public IfcTaskTimeRecurring(IfcLabel Name_, IfcDataOriginEnum DataOrigin_, IfcLabel UserDefinedDataOrigin_,
			IfcTaskDurationEnum DurationType_, IfcDuration ScheduleDuration_, IfcDateTime ScheduleStart_,
			IfcDateTime ScheduleFinish_, IfcDateTime EarlyStart_, IfcDateTime EarlyFinish_, IfcDateTime LateStart_,
			IfcDateTime LateFinish_, IfcDuration FreeFloat_, IfcDuration TotalFloat_, IfcBoolean IsCritical_,
			IfcDateTime StatusTime_, IfcDuration ActualDuration_, IfcDateTime ActualStart_, IfcDateTime ActualFinish_,
			IfcDuration RemainingTime_, IfcPositiveRatioMeasure Completion_, IfcRecurrencePattern Recurrence_) {

		this.Name = Name_;
		this.DataOrigin = DataOrigin_;
		this.UserDefinedDataOrigin = UserDefinedDataOrigin_;
		this.DurationType = DurationType_;
		this.ScheduleDuration = ScheduleDuration_;
		this.ScheduleStart = ScheduleStart_;
		this.ScheduleFinish = ScheduleFinish_;
		this.EarlyStart = EarlyStart_;
		this.EarlyFinish = EarlyFinish_;
		this.LateStart = LateStart_;
		this.LateFinish = LateFinish_;
		this.FreeFloat = FreeFloat_;
		this.TotalFloat = TotalFloat_;
		this.IsCritical = IsCritical_;
		this.StatusTime = StatusTime_;
		this.ActualDuration = ActualDuration_;
		this.ActualStart = ActualStart_;
		this.ActualFinish = ActualFinish_;
		this.RemainingTime = RemainingTime_;
		this.Completion = Completion_;
		this.Recurrence = Recurrence_;
	}

	/**
	 * Overwrites all 21 attributes by direct assignment, nulls included. Unlike setRecurrence it
	 * never calls fireChangeEvent, so registered listeners are not told of the change.
	 */
	public void setParameters(IfcLabel Name_, IfcDataOriginEnum DataOrigin_, IfcLabel UserDefinedDataOrigin_,
			IfcTaskDurationEnum DurationType_, IfcDuration ScheduleDuration_, IfcDateTime ScheduleStart_,
			IfcDateTime ScheduleFinish_, IfcDateTime EarlyStart_, IfcDateTime EarlyFinish_, IfcDateTime LateStart_,
			IfcDateTime LateFinish_, IfcDuration FreeFloat_, IfcDuration TotalFloat_, IfcBoolean IsCritical_,
			IfcDateTime StatusTime_, IfcDuration ActualDuration_, IfcDateTime ActualStart_, IfcDateTime ActualFinish_,
			IfcDuration RemainingTime_, IfcPositiveRatioMeasure Completion_, IfcRecurrencePattern Recurrence_) {

		this.Name = Name_;
		this.DataOrigin = DataOrigin_;
		this.UserDefinedDataOrigin = UserDefinedDataOrigin_;
		this.DurationType = DurationType_;
		this.ScheduleDuration = ScheduleDuration_;
		this.ScheduleStart = ScheduleStart_;
		this.ScheduleFinish = ScheduleFinish_;
		this.EarlyStart = EarlyStart_;
		this.EarlyFinish = EarlyFinish_;
		this.LateStart = LateStart_;
		this.LateFinish = LateFinish_;
		this.FreeFloat = FreeFloat_;
		this.TotalFloat = TotalFloat_;
		this.IsCritical = IsCritical_;
		this.StatusTime = StatusTime_;
		this.ActualDuration = ActualDuration_;
		this.ActualStart = ActualStart_;
		this.ActualFinish = ActualFinish_;
		this.RemainingTime = RemainingTime_;
		this.Completion = Completion_;
		this.Recurrence = Recurrence_;
	}

	/**
	 * attr must hold at least 21 entries in ifcTypes order. A shorter list throws
	 * IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException. Null
	 * entries are accepted, because casting null succeeds, and the attribute is left null.
	 */
	final void initialize(ArrayList<CloneableObject> attr) {
		this.Name = (IfcLabel) attr.get(0);
		this.DataOrigin = (IfcDataOriginEnum) attr.get(1);
		this.UserDefinedDataOrigin = (IfcLabel) attr.get(2);
		this.DurationType = (IfcTaskDurationEnum) attr.get(3);
		this.ScheduleDuration = (IfcDuration) attr.get(4);
		this.ScheduleStart = (IfcDateTime) attr.get(5);
		this.ScheduleFinish = (IfcDateTime) attr.get(6);
		this.EarlyStart = (IfcDateTime) attr.get(7);
		this.EarlyFinish = (IfcDateTime) attr.get(8);
		this.LateStart = (IfcDateTime) attr.get(9);
		this.LateFinish = (IfcDateTime) attr.get(10);
		this.FreeFloat = (IfcDuration) attr.get(11);
		this.TotalFloat = (IfcDuration) attr.get(12);
		this.IsCritical = (IfcBoolean) attr.get(13);
		this.StatusTime = (IfcDateTime) attr.get(14);
		this.ActualDuration = (IfcDuration) attr.get(15);
		this.ActualStart = (IfcDateTime) attr.get(16);
		this.ActualFinish = (IfcDateTime) attr.get(17);
		this.RemainingTime = (IfcDuration) attr.get(18);
		this.Completion = (IfcPositiveRatioMeasure) attr.get(19);
		this.Recurrence = (IfcRecurrencePattern) attr.get(20);
	}

	/**
	 * The listener set is cleared after super.destruct() runs.
	 */
	final void destruct() {
		// Only the listener set is dropped here. The attributes list and stepLineNumber keep their
		// values.
		super.destruct();
		listenerList = null;
	}

	/**
	 * Returns the same static array on every call. A change to its elements would be seen by every
	 * instance and by getStepLine's ordering assumptions.
	 */
	final String[] getNonInverseAttributeTypes() {
		return ifcTypes;
	}

	/**
	 * Builds a new array on each call. Entry i names the Java class of attribute i, so attr.get(i)
	 * in initialize must be castable to it.
	 */
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] { IfcLabel.class, IfcDataOriginEnum.class, IfcLabel.class, IfcTaskDurationEnum.class,
				IfcDuration.class, IfcDateTime.class, IfcDateTime.class, IfcDateTime.class, IfcDateTime.class,
				IfcDateTime.class, IfcDateTime.class, IfcDuration.class, IfcDuration.class, IfcBoolean.class,
				IfcDateTime.class, IfcDuration.class, IfcDateTime.class, IfcDateTime.class, IfcDuration.class,
				IfcPositiveRatioMeasure.class, IfcRecurrencePattern.class };
	}

	/**
	 * Returns a new, empty set on each call, so getStepLine writes no "*" for this class itself. A
	 * subclass can override this method to return attribute names. getStepLine calls it once per
	 * attribute, 21 times per line.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	public String getStepLine() {
		// The attributes are written in the same order as ifcTypes, getNonInverseAttributeClasses() and initialize(attr), so a
		// reordering must be made in all four places. A null attribute is written as $ and an
		// attribute in the redefined-derived set as *. For example, with stepLineNumber 12 and
		// every attribute null, the result is "#12= IFCTASKTIMERECURRING(" followed by 21 "$"
		// separated by commas and then ");".
		String out = "#" + stepLineNumber + "= ";
		// The keyword is upper case and is followed directly by "(". Each attribute then appends
		// its own trailing "," except the last one.
		out = out + "IFCTASKTIMERECURRING(";
		// Each attribute first checks the redefined-derived set by its exact field name. A name
		// missing from that set falls through to the null test.
		if (getRedefinedDerivedAttributeTypes().contains("Name"))
			out += "*,";
		else {
			// A non-null value is cast to RootInterface, and a value that does not implement it
			// throws ClassCastException. The boolean passed is whether the declared attribute
			// class is an interface, given as the typedParameter flag of the value's own
			// getStepParameter.
			if (Name != null)
				out = out + ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
			else
				out = out + "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("DataOrigin"))
			out += "*,";
		else {
			if (DataOrigin != null)
				out = out + ((RootInterface) DataOrigin).getStepParameter(IfcDataOriginEnum.class.isInterface()) + ",";
			else
				out = out + "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("UserDefinedDataOrigin"))
			out += "*,";
		else {
			if (UserDefinedDataOrigin != null)
				out = out + ((RootInterface) UserDefinedDataOrigin).getStepParameter(IfcLabel.class.isInterface()) + ",";
			else
				out = out + "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("DurationType"))
			out += "*,";
		else {
			if (DurationType != null)
				out = out + ((RootInterface) DurationType).getStepParameter(IfcTaskDurationEnum.class.isInterface()) + ",";
			else
				out = out + "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("ScheduleDuration"))
			out += "*,";
		else {
			if (ScheduleDuration != null)
				out = out + ((RootInterface) ScheduleDuration).getStepParameter(IfcDuration.class.isInterface()) + ",";
			else
				out = out + "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("ScheduleStart"))
			out += "*,";
		else {
			if (ScheduleStart != null)
				out = out + ((RootInterface) ScheduleStart).getStepParameter(IfcDateTime.class.isInterface()) + ",";
			else
				out = out + "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("ScheduleFinish"))
			out += "*,";
		else {
			if (ScheduleFinish != null)
				out = out + ((RootInterface) ScheduleFinish).getStepParameter(IfcDateTime.class.isInterface()) + ",";
			else
				out = out + "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("EarlyStart"))
			out += "*,";
		else {
			if (EarlyStart != null)
				out = out + ((RootInterface) EarlyStart).getStepParameter(IfcDateTime.class.isInterface()) + ",";
			else
				out = out + "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("EarlyFinish"))
			out += "*,";
		else {
			if (EarlyFinish != null)
				out = out + ((RootInterface) EarlyFinish).getStepParameter(IfcDateTime.class.isInterface()) + ",";
			else
				out = out + "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("LateStart"))
			out += "*,";
		else {
			if (LateStart != null)
				out = out + ((RootInterface) LateStart).getStepParameter(IfcDateTime.class.isInterface()) + ",";
			else
				out = out + "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("LateFinish"))
			out += "*,";
		else {
			if (LateFinish != null)
				out = out + ((RootInterface) LateFinish).getStepParameter(IfcDateTime.class.isInterface()) + ",";
			else
				out = out + "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("FreeFloat"))
			out += "*,";
		else {
			if (FreeFloat != null)
				out = out + ((RootInterface) FreeFloat).getStepParameter(IfcDuration.class.isInterface()) + ",";
			else
				out = out + "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("TotalFloat"))
			out += "*,";
		else {
			if (TotalFloat != null)
				out = out + ((RootInterface) TotalFloat).getStepParameter(IfcDuration.class.isInterface()) + ",";
			else
				out = out + "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("IsCritical"))
			out += "*,";
		else {
			if (IsCritical != null)
				out = out + ((RootInterface) IsCritical).getStepParameter(IfcBoolean.class.isInterface()) + ",";
			else
				out = out + "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("StatusTime"))
			out += "*,";
		else {
			if (StatusTime != null)
				out = out + ((RootInterface) StatusTime).getStepParameter(IfcDateTime.class.isInterface()) + ",";
			else
				out = out + "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("ActualDuration"))
			out += "*,";
		else {
			if (ActualDuration != null)
				out = out + ((RootInterface) ActualDuration).getStepParameter(IfcDuration.class.isInterface()) + ",";
			else
				out = out + "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("ActualStart"))
			out += "*,";
		else {
			if (ActualStart != null)
				out = out + ((RootInterface) ActualStart).getStepParameter(IfcDateTime.class.isInterface()) + ",";
			else
				out = out + "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("ActualFinish"))
			out += "*,";
		else {
			if (ActualFinish != null)
				out = out + ((RootInterface) ActualFinish).getStepParameter(IfcDateTime.class.isInterface()) + ",";
			else
				out = out + "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("RemainingTime"))
			out += "*,";
		else {
			if (RemainingTime != null)
				out = out + ((RootInterface) RemainingTime).getStepParameter(IfcDuration.class.isInterface()) + ",";
			else
				out = out + "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("Completion"))
			out += "*,";
		else {
			if (Completion != null)
				out = out + ((RootInterface) Completion).getStepParameter(IfcPositiveRatioMeasure.class.isInterface()) + ",";
			else
				out = out + "$,";
		}
		// Recurrence is the last attribute, so each of its three branches ends with ");" instead
		// of ",". For example, a null Recurrence after 20 "$" attributes ends the line with "$);".
		if (getRedefinedDerivedAttributeTypes().contains("Recurrence"))
			out += "*);";
		else {
			if (Recurrence != null)
				out = out + ((RootInterface) Recurrence).getStepParameter(IfcRecurrencePattern.class.isInterface()) + ");";
			else
				out = out + "$);";
		}
		// A single line without a line break. Another entity's reference is written through its
		// getStepParameter, as "#n".
		return out;
	}

	/**
	 * A reference to this entity is always "#" plus its step line number, and typedParameter has no
	 * effect. For example, line 12 gives "#12".
	 */
	public String getStepParameter(boolean typedParameter) {
		return "#" + stepLineNumber;
	}

	/**
	 * Returns 0 until setStepLineNumber has been called.
	 */
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	/**
	 * Package-private, so the line number is assigned from within this package. Setting it fires
	 * no change event.
	 */
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * The field is assigned before fireChangeEvent runs, so a listener that calls getRecurrence
	 * sees the new value. Passing null is allowed and still notifies.
	 */
	public void setRecurrence(IfcRecurrencePattern val) {
		Recurrence = val;
		fireChangeEvent();
	}

	public IfcRecurrencePattern getRecurrence() {
		return Recurrence;
	}

	/**
	 * Only Recurrence is recorded here, flagged as present when it is non-null. The inherited
	 * attributes are not added to this report.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport res = new AttributeCheckReport();
		res.addDemandedAttribute("Recurrence", Recurrence != null);
		return res;
	}

	/**
	 * A later setStepParameter call replaces the stored reference.
	 */
	final void setStepParameter(ArrayList<CloneableObject> attr) {
		// The list reference is stored as given, and getStepParameter() returns that same list.
		attributes = attr;
	}

	/**
	 * Returns null if setStepParameter was never called.
	 */
	final ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}

	/**
	 * The set is created with capacity 1 and load factor 1, sized for the usual single listener.
	 * Adding a listener that is already present leaves the set unchanged, so it is notified once
	 * per event.
	 */
	public void addObjectChangeListener(ObjectChangeListener l) {
		if (listenerList == null)
			listenerList = new HashSet<ObjectChangeListener>(1, 1);
		listenerList.add(l);
	}

	/**
	 * Removing from an absent set is a no-op. Emptying the set returns the field to null, which
	 * keeps the meaning "null means no listeners".
	 */
	public void removeObjectChangeListener(ObjectChangeListener l) {
		if (listenerList == null)
			return;
		listenerList.remove(l);
		if (listenerList.size() == 0)
			listenerList = null;
	}

	/**
	 * Drops every listener at once. The next add creates a new set.
	 */
	public void removeAllObjectChangeListeners() {
		listenerList = null;
	}

	/**
	 * Each listener receives this object. The order of calls follows HashSet iteration, which has
	 * no defined order.
	 */
	protected void fireChangeEvent() {
		if (listenerList == null)
			return;
		Iterator<ObjectChangeListener> it = listenerList.iterator();
		while (it.hasNext()) {
			ObjectChangeListener l = it.next();
			l.ifcModelObjectChange(this);
		}
	}

	/**
	 * Each non-null attribute is cloned, so the copy shares no attribute objects with this one.
	 * The step line number, listeners and the attributes list are not copied, so the copy starts at
	 * step line number 0.
	 */
	public Object clone() {
		// The copy has no listeners, so the setter calls below notify no one. Its stepLineNumber
		// stays 0.
		IfcTaskTimeRecurring out = new IfcTaskTimeRecurring();
		if (this.Name != null)
			out.setName((IfcLabel) this.Name.clone());
		if (this.DataOrigin != null)
			out.setDataOrigin((IfcDataOriginEnum) this.DataOrigin.clone());
		if (this.UserDefinedDataOrigin != null)
			out.setUserDefinedDataOrigin((IfcLabel) this.UserDefinedDataOrigin.clone());
		if (this.DurationType != null)
			out.setDurationType((IfcTaskDurationEnum) this.DurationType.clone());
		if (this.ScheduleDuration != null)
			out.setScheduleDuration((IfcDuration) this.ScheduleDuration.clone());
		if (this.ScheduleStart != null)
			out.setScheduleStart((IfcDateTime) this.ScheduleStart.clone());
		if (this.ScheduleFinish != null)
			out.setScheduleFinish((IfcDateTime) this.ScheduleFinish.clone());
		if (this.EarlyStart != null)
			out.setEarlyStart((IfcDateTime) this.EarlyStart.clone());
		if (this.EarlyFinish != null)
			out.setEarlyFinish((IfcDateTime) this.EarlyFinish.clone());
		if (this.LateStart != null)
			out.setLateStart((IfcDateTime) this.LateStart.clone());
		if (this.LateFinish != null)
			out.setLateFinish((IfcDateTime) this.LateFinish.clone());
		if (this.FreeFloat != null)
			out.setFreeFloat((IfcDuration) this.FreeFloat.clone());
		if (this.TotalFloat != null)
			out.setTotalFloat((IfcDuration) this.TotalFloat.clone());
		if (this.IsCritical != null)
			out.setIsCritical((IfcBoolean) this.IsCritical.clone());
		if (this.StatusTime != null)
			out.setStatusTime((IfcDateTime) this.StatusTime.clone());
		if (this.ActualDuration != null)
			out.setActualDuration((IfcDuration) this.ActualDuration.clone());
		if (this.ActualStart != null)
			out.setActualStart((IfcDateTime) this.ActualStart.clone());
		if (this.ActualFinish != null)
			out.setActualFinish((IfcDateTime) this.ActualFinish.clone());
		if (this.RemainingTime != null)
			out.setRemainingTime((IfcDuration) this.RemainingTime.clone());
		if (this.Completion != null)
			out.setCompletion((IfcPositiveRatioMeasure) this.Completion.clone());
		// setRecurrence on the copy runs fireChangeEvent, which returns at once because the copy's
		// listener set is still null.
		if (this.Recurrence != null)
			out.setRecurrence((IfcRecurrencePattern) this.Recurrence.clone());
		return out;
	}

	/**
	 * The copy refers to the same attribute objects as this one, so a change made inside a shared
	 * attribute shows in both. Like clone, it leaves stepLineNumber at 0 and copies neither the
	 * listeners nor the attributes list.
	 */
	public Object shallowCopy() {
		IfcTaskTimeRecurring out = new IfcTaskTimeRecurring();
		if (this.Name != null)
			out.setName(this.Name);
		if (this.DataOrigin != null)
			out.setDataOrigin(this.DataOrigin);
		if (this.UserDefinedDataOrigin != null)
			out.setUserDefinedDataOrigin(this.UserDefinedDataOrigin);
		if (this.DurationType != null)
			out.setDurationType(this.DurationType);
		if (this.ScheduleDuration != null)
			out.setScheduleDuration(this.ScheduleDuration);
		if (this.ScheduleStart != null)
			out.setScheduleStart(this.ScheduleStart);
		if (this.ScheduleFinish != null)
			out.setScheduleFinish(this.ScheduleFinish);
		if (this.EarlyStart != null)
			out.setEarlyStart(this.EarlyStart);
		if (this.EarlyFinish != null)
			out.setEarlyFinish(this.EarlyFinish);
		if (this.LateStart != null)
			out.setLateStart(this.LateStart);
		if (this.LateFinish != null)
			out.setLateFinish(this.LateFinish);
		if (this.FreeFloat != null)
			out.setFreeFloat(this.FreeFloat);
		if (this.TotalFloat != null)
			out.setTotalFloat(this.TotalFloat);
		if (this.IsCritical != null)
			out.setIsCritical(this.IsCritical);
		if (this.StatusTime != null)
			out.setStatusTime(this.StatusTime);
		if (this.ActualDuration != null)
			out.setActualDuration(this.ActualDuration);
		if (this.ActualStart != null)
			out.setActualStart(this.ActualStart);
		if (this.ActualFinish != null)
			out.setActualFinish(this.ActualFinish);
		if (this.RemainingTime != null)
			out.setRemainingTime(this.RemainingTime);
		if (this.Completion != null)
			out.setCompletion(this.Completion);
		if (this.Recurrence != null)
			out.setRecurrence(this.Recurrence);
		return out;
	}

	public String toString() {
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	/**
	 * Returns this fixed text even for a subclass instance, unlike toString, which uses the
	 * runtime class name.
	 */
	public String getClassName() {
		return "IfcTaskTimeRecurring";
	}
}
