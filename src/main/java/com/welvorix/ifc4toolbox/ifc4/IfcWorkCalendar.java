package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * <h3>
 * 
 * Usage</h3> 
 * <p>
 * This entity defines a time table, in which specific working times and/or non 
 * working times (exceptions) are defined.  
 * </p>
 */
@SuppressWarnings("serial")
public class IfcWorkCalendar extends IfcControl implements ClassInterface {
	/**
	 * The attribute types of the class in an ordered list according to the entity attribute list in the STEP file format specification.
	 */
	@SuppressWarnings("hiding")
	private static final String[] attributeTypes = new String[] { "IfcGloballyUniqueId", // inherited
			"IfcOwnerHistory", // inherited
			"IfcLabel", // inherited
			"IfcText", // inherited
			"IfcLabel", // inherited
			"IfcIdentifier", // inherited
			"SET<IfcWorkTime>", "SET<IfcWorkTime>", "IfcWorkCalendarTypeEnum" };

	/**
	 * A list of objects stored via setStepParameter(ArrayList) and returned by getStepParameter().
	 */
	@SuppressWarnings("hiding")
	private ArrayList<CloneableObject> objectList = null;

	/**
	 * A list of listeners that are informed about changes in this class.
	 */
	@SuppressWarnings("hiding")
	private HashSet<ObjectChangeListener> listeners = null;

	/** An arbitrary number given to the entity during creation of the STEP file format. */
	protected int stepLineNumber;

	/** 
	 * Working times.
	 * <p>
	 * Working times that are defined for this calendar.
	 * </p>
	 *  
	 */
	protected SET<IfcWorkTime> WorkingTimes;

	/** 
	 * Exception times.
	 * <p>
	 * Exceptions times to the working times that are defined for this 
	 * calendar.
	 * </p>
	 *  
	 */
	protected SET<IfcWorkTime> ExceptionTimes;

	/** 
	 * Predefined types of a work calendar.
	 *  
	 */
	protected IfcWorkCalendarTypeEnum PredefinedType;

	/**
	 * Default constructor
	 */
	public IfcWorkCalendar() {
	}

	/**
	 * Constructor with all attributes.
	 * @param globalId 
	 * The globally unique identification of the entity.
	 * @param ownerHistory 
	 * The owner history of the entity. (0..1)
	 * @param name 
	 * The name given to the entity. (0..1)
	 * @param description 
	 * A description of the entity. (0..1)
	 * @param objectType 
	 * The object type of the entity. (0..1)
	 * @param identification 
	 * The identifying tag or label given to the entity. (0..1)
	 * @param workingTimes 
	 * Working times that are defined for this calendar. (0..unbounded)
	 * @param exceptionTimes 
	 * Exceptions times to the working times that are defined for this calendar. (0..unbounded)
	 * @param predefinedType 
	 * Predefined types of a work calendar. (0..1)
	 */
	public IfcWorkCalendar(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcLabel objectType, IfcIdentifier identification, SET<IfcWorkTime> workingTimes, SET<IfcWorkTime> exceptionTimes, IfcWorkCalendarTypeEnum predefinedType) {
		this.GlobalId = globalId;
		this.OwnerHistory = ownerHistory;
		this.Name = name;
		this.Description = description;
		this.ObjectType = objectType;
		this.Identification = identification;
		this.WorkingTimes = workingTimes;
		this.ExceptionTimes = exceptionTimes;
		this.PredefinedType = predefinedType;
	}

	/**
	 * Sets all parameters of the class at once using the object oriented constructor type.
	 * @param globalId 
	 * The globally unique identification of the entity.
	 * @param ownerHistory 
	 * The owner history of the entity. (0..1)
	 * @param name 
	 * The name given to the entity. (0..1)
	 * @param description 
	 * A description of the entity. (0..1)
	 * @param objectType 
	 * The object type of the entity. (0..1)
	 * @param identification 
	 * The identifying tag or label given to the entity. (0..1)
	 * @param workingTimes 
	 * Working times that are defined for this calendar. (0..unbounded)
	 * @param exceptionTimes 
	 * Exceptions times to the working times that are defined for this calendar. (0..unbounded)
	 * @param predefinedType 
	 * Predefined types of a work calendar. (0..1)
	 */
	public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcLabel objectType, IfcIdentifier identification, SET<IfcWorkTime> workingTimes, SET<IfcWorkTime> exceptionTimes, IfcWorkCalendarTypeEnum predefinedType) {
		// Unlike the single-attribute setters, this assigns directly and informs no listener.
		this.GlobalId = globalId;
		this.OwnerHistory = ownerHistory;
		this.Name = name;
		this.Description = description;
		this.ObjectType = objectType;
		this.Identification = identification;
		this.WorkingTimes = workingTimes;
		this.ExceptionTimes = exceptionTimes;
		this.PredefinedType = predefinedType;
	}

	/**
	 * Sets all attributes from the given list, in STEP attribute order.
	 */
	@SuppressWarnings({ "unchecked" })
	@Override
	final void initialize(ArrayList<CloneableObject> list) {
		// The indices 0 to 8 must match attributeTypes. A list shorter than nine entries throws
		// IndexOutOfBoundsException, and an element of the wrong type throws ClassCastException.
		// No change event is fired.
		GlobalId = (IfcGloballyUniqueId) list.get(0);
		OwnerHistory = (IfcOwnerHistory) list.get(1);
		Name = (IfcLabel) list.get(2);
		Description = (IfcText) list.get(3);
		ObjectType = (IfcLabel) list.get(4);
		Identification = (IfcIdentifier) list.get(5);
		WorkingTimes = (SET<IfcWorkTime>) list.get(6);
		ExceptionTimes = (SET<IfcWorkTime>) list.get(7);
		PredefinedType = (IfcWorkCalendarTypeEnum) list.get(8);
	}

	/**
	 * Resets the inherited state and drops all change listeners.
	 */
	@Override
	final void destruct() {
		// The inherited reset runs first, then listeners are dropped so later changes inform no
		// one.
		super.destruct();
		listeners = null;
	}

	/**
	 * Returns the attribute type names in STEP attribute order.
	 */
	@Override
	final String[] getNonInverseAttributeTypes() {
		return attributeTypes;
	}

	/**
	 * Returns the attribute classes in STEP attribute order.
	 */
	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcIdentifier.class, SET.class, SET.class, IfcWorkCalendarTypeEnum.class };
	}

	/**
	 * Returns the names of attributes redefined as derived; none for this entity.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	/**
	 * Returns the STEP file line of this instance.
	 */
	@Override
	public String getStepLine() {
		// The STEP output must stay in the order of attributeTypes, getNonInverseAttributeClasses() and the indices in
		// initialize(list). For example, line number 42, a GlobalId, PredefinedType FIRSTSHIFT and every
		// other attribute null gives "#42= IFCWORKCALENDAR(<id>,$,$,$,$,$,$,$,.FIRSTSHIFT.);".
		String s = "#"+stepLineNumber+"= ";
		s=s.concat("IFCWORKCALENDAR(");		//class name
		// The redefined-derived set is always empty here, so "*" is never written. A null
		// attribute becomes "$" and a set attribute is written as its parameter, so a null set and
		// an empty set produce different output.
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))	s=s.concat("*,");
		else {
			if(GlobalId!=null)	s=s.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
			else	s=s.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))	s=s.concat("*,");
		else {
			if(OwnerHistory!=null)	s=s.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
			else	s=s.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("Name"))	s=s.concat("*,");
		else {
			if(Name!=null)	s=s.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
			else	s=s.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("Description"))	s=s.concat("*,");
		else {
			if(Description!=null)	s=s.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
			else	s=s.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))	s=s.concat("*,");
		else {
			if(ObjectType!=null)	s=s.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())+",");
			else	s=s.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("Identification"))	s=s.concat("*,");
		else {
			if(Identification!=null)	s=s.concat(((RootInterface)Identification).getStepParameter(IfcIdentifier.class.isInterface())+",");
			else	s=s.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("WorkingTimes"))	s=s.concat("*,");
		else {
			if(WorkingTimes!=null)	s=s.concat(((RootInterface)WorkingTimes).getStepParameter(IfcWorkTime.class.isInterface())+",");
			else	s=s.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("ExceptionTimes"))	s=s.concat("*,");
		else {
			if(ExceptionTimes!=null)	s=s.concat(((RootInterface)ExceptionTimes).getStepParameter(IfcWorkTime.class.isInterface())+",");
			else	s=s.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))	s=s.concat("*);");
		else {
			// The last attribute closes the entity with ");" instead of a comma.
			// IfcWorkCalendarTypeEnum is a class, so false is passed and the bare form
			// ".FIRSTSHIFT." is written.
			if(PredefinedType!=null)	s=s.concat(((RootInterface)PredefinedType).getStepParameter(IfcWorkCalendarTypeEnum.class.isInterface())+");");
			else	s=s.concat("$);");
		}
		return s;
	}

	/**
	 * Returns the reference to this instance as used in STEP parameters.
	 */
	@Override
	public String getStepParameter(boolean typedParameter) {
		// Other entities refer to this calendar by this reference; for example, line number 42
		// gives "#42". The flag is ignored here.
		return "#"+stepLineNumber;
	}

	/**
	 * Returns the step line number.
	 */
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	/**
	 * Sets the step line number.
	 */
	@Override
	final void setStepLineNumber(int i) {
		stepLineNumber = i;
	}

	/**
	 * Sets the attribute WorkingTimes to the given instance.
	 * <p>
	 * Working times that are defined for this calendar.
	 * </p>
	 * @param workingTimes the given SET to be set as WorkingTimes. Declared as <code>SET&lt;IfcWorkTime&gt; workingTimes</code>.
	 * @see SET
	 */
	public void setWorkingTimes(SET<IfcWorkTime> workingTimes) {
		this.WorkingTimes = workingTimes;
		fireChangeEvent();
	}

	/**
	 * Gets the attribute WorkingTimes from the instance.
	 * <p>
	 * Working times that are defined for this calendar.
	 * </p>
	 * @return the attribute WorkingTimes from the instance. Declared as <code>SET&lt;IfcWorkTime&gt; workingTimes</code>.
	 */
	public SET<IfcWorkTime> getWorkingTimes() {
		if(this.WorkingTimes != null) {
			// Returns a new SET rather than the field itself. Changes made through the result fire
			// no change event, so callers should use the add, remove and clear methods instead.
			return new SET<IfcWorkTime>(this.WorkingTimes);
		}
		else {
			return null;
		}
	}

	/**
	 * Adds the given item to WorkingTimes if it does not exist, otherwise does nothing. 
	 * @param workingTimes The item to be added as item of the WorkingTimes.
	 */
	public void addWorkingTimes(IfcWorkTime workingTimes) {
		// The set is created lazily, so WorkingTimes stays null until the first add. This keeps
		// the "$" output for an attribute that was never touched.
		if(this.WorkingTimes == null) {
			this.WorkingTimes = new SET<IfcWorkTime>();
		}
		this.WorkingTimes.add(workingTimes);
		// The event fires even when the item was already present and the set did not change.
		fireChangeEvent();
	}

	/**
	 * Adds all items of the given collection to WorkingTimes.
	 * @param collection The collection of items to be added to WorkingTimes.
	 */
	public void addAllWorkingTimes(Collection<IfcWorkTime> collection) {
		if(this.WorkingTimes == null) {
			this.WorkingTimes = new SET<IfcWorkTime>();
		}
		this.WorkingTimes.addAll(collection);
		fireChangeEvent();
	}

	/**
	 * Clears the WorkingTimes. The WorkingTimes will be empty after calling this method.
	 */
	public void clearWorkingTimes() {
		// On a null set nothing happens and no event fires. Otherwise the set becomes empty but
		// not null, so it is still written as a set rather than "$".
		if(this.WorkingTimes != null) {
			this.WorkingTimes.clear();
			fireChangeEvent();
		}
	}

	/**
	 * Removes the given item from WorkingTimes.
	 * @param workingTimes The item to be removed from the WorkingTimes
	 */
	public void removeWorkingTimes(IfcWorkTime workingTimes) {
		if(this.WorkingTimes != null) {
			this.WorkingTimes.remove(workingTimes);
			// The event fires even when the item was not in the set.
			fireChangeEvent();
		}
	}

	/**
	 * Removes all items of the given collection from WorkingTimes.
	 * @param collection The collection of items to be removed from WorkingTimes.
	 */
	public void removeAllWorkingTimes(Collection<IfcWorkTime> collection) {
		if(this.WorkingTimes != null) {
			this.WorkingTimes.removeAll(collection);
			fireChangeEvent();
		}
	}

	/**
	 * Sets the attribute ExceptionTimes to the given instance.
	 * <p>
	 * Exceptions times to the working times that are defined for this calendar.
	 * </p>
	 * @param exceptionTimes the given SET to be set as ExceptionTimes. Declared as <code>SET&lt;IfcWorkTime&gt; exceptionTimes</code>.
	 * @see SET
	 */
	public void setExceptionTimes(SET<IfcWorkTime> exceptionTimes) {
		this.ExceptionTimes = exceptionTimes;
		fireChangeEvent();
	}

	/**
	 * Gets the attribute ExceptionTimes from the instance.
	 * <p>
	 * Exceptions times to the working times that are defined for this calendar.
	 * </p>
	 * @return the attribute ExceptionTimes from the instance. Declared as <code>SET&lt;IfcWorkTime&gt; exceptionTimes</code>.
	 */
	public SET<IfcWorkTime> getExceptionTimes() {
		if(this.ExceptionTimes != null) {
			return new SET<IfcWorkTime>(this.ExceptionTimes);
		}
		else {
			return null;
		}
	}

	/**
	 * Adds the given item to ExceptionTimes if it does not exist, otherwise does nothing. 
	 * @param exceptionTimes The item to be added as item of the ExceptionTimes.
	 */
	public void addExceptionTimes(IfcWorkTime exceptionTimes) {
		// The set is created lazily, the same as in addWorkingTimes; the event fires even for a
		// duplicate item.
		if(this.ExceptionTimes == null) {
			this.ExceptionTimes = new SET<IfcWorkTime>();
		}
		this.ExceptionTimes.add(exceptionTimes);
		fireChangeEvent();
	}

	/**
	 * Adds all items of the given collection to ExceptionTimes.
	 * @param collection The collection of items to be added to ExceptionTimes.
	 */
	public void addAllExceptionTimes(Collection<IfcWorkTime> collection) {
		if(this.ExceptionTimes == null) {
			this.ExceptionTimes = new SET<IfcWorkTime>();
		}
		this.ExceptionTimes.addAll(collection);
		fireChangeEvent();
	}

	/**
	 * Clears the ExceptionTimes. The ExceptionTimes will be empty after calling this method.
	 */
	public void clearExceptionTimes() {
		// The set becomes empty, not null; on a null set nothing happens and no event fires.
		if(this.ExceptionTimes != null) {
			this.ExceptionTimes.clear();
			fireChangeEvent();
		}
	}

	/**
	 * Removes the given item from ExceptionTimes.
	 * @param exceptionTimes The item to be removed from the ExceptionTimes
	 */
	public void removeExceptionTimes(IfcWorkTime exceptionTimes) {
		if(this.ExceptionTimes != null) {
			this.ExceptionTimes.remove(exceptionTimes);
			fireChangeEvent();
		}
	}

	/**
	 * Removes all items of the given collection from ExceptionTimes.
	 * @param collection The collection of items to be removed from ExceptionTimes.
	 */
	public void removeAllExceptionTimes(Collection<IfcWorkTime> collection) {
		if(this.ExceptionTimes != null) {
			this.ExceptionTimes.removeAll(collection);
			fireChangeEvent();
		}
	}

	/**
	 * Sets the attribute PredefinedType to the given instance.
	 * <p>
	 * Predefined types of a work calendar.
	 * </p>
	 * @param predefinedType the given IfcWorkCalendarTypeEnum to be set as PredefinedType. Declared as <code>IfcWorkCalendarTypeEnum predefinedType</code>.
	 * @see IfcWorkCalendarTypeEnum
	 */
	public void setPredefinedType(IfcWorkCalendarTypeEnum predefinedType) {
		this.PredefinedType = predefinedType;
		fireChangeEvent();
	}

	/**
	 * Gets the attribute PredefinedType from the instance.
	 * <p>
	 * Predefined types of a work calendar.
	 * </p>
	 * @return the attribute PredefinedType from the instance. Declared as <code>IfcWorkCalendarTypeEnum predefinedType</code>.
	 */
	public IfcWorkCalendarTypeEnum getPredefinedType() {
		return this.PredefinedType;
	}

	/**
	 * Checks the demanded attributes; only GlobalId is required.
	 */
	@SuppressWarnings("hiding")
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// Only GlobalId is required; every other attribute may be null and is then written as "$".
		report.addDemandedAttribute("GlobalId", GlobalId!=null);
		return report;
	}

	/**
	 * Stores the given object list.
	 */
	@Override
	final void setStepParameter(ArrayList<CloneableObject> al) {
		// Keeps the caller's list itself, so later changes to that list are visible through getStepParameter().
		objectList = al;
	}

	/**
	 * Returns the stored object list.
	 */
	@SuppressWarnings("hiding")
	@Override
	final ArrayList<CloneableObject> getStepParameter(){
		return objectList;
	}

	/**
	 * Registers a listener that is informed about changes of this instance.
	 */
	@Override
	@SuppressWarnings("hiding")
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// Capacity 1 with load factor 1 keeps the set small, since an instance usually has no
		// listener or one. A second listener makes the set grow.
		if(listeners==null) listeners = new HashSet<ObjectChangeListener>(1,1);
		listeners.add(listener);
	}

	/**
	 * Unregisters the given listener.
	 */
	@Override
	@SuppressWarnings("hiding")
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(listeners==null) return;
		listeners.remove(listener);
		// An empty set is dropped so that fireChangeEvent returns early on the null check.
		if(listeners.size()==0)	listeners=null;
	}

	/**
	 * Unregisters all listeners.
	 */
	@SuppressWarnings("hiding")
	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	/**
	 * Informs all registered listeners about a change of this instance.
	 */
	@Override
	@SuppressWarnings("hiding")
	protected void fireChangeEvent() {
		if(listeners==null) return;
		// The loop runs over the live HashSet. A listener must not add or remove listeners on this
		// instance during the callback, or iteration fails with ConcurrentModificationException.
		for(ObjectChangeListener listener:listeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Returns a deep copy of the instance for which this method is called.
	 * @return A deep copy of the instance for which this method is called
	 */
	@Override
	public Object clone() {
		// The copy starts with no listeners, so its setters inform no one. Its stepLineNumber
		// stays 0 and its object list stays null until they are set.
		IfcWorkCalendar clone = new IfcWorkCalendar();
		if(this.GlobalId != null) {
			clone.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
		}
		if(this.OwnerHistory != null) {
			clone.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
		}
		if(this.Name != null) {
			clone.setName((IfcLabel) this.Name.clone());
		}
		if(this.Description != null) {
			clone.setDescription((IfcText) this.Description.clone());
		}
		if(this.ObjectType != null) {
			clone.setObjectType((IfcLabel) this.ObjectType.clone());
		}
		if(this.Identification != null) {
			clone.setIdentification((IfcIdentifier) this.Identification.clone());
		}
		if(this.WorkingTimes != null) {
			// The copy gets its own SET instance from clone(), not the source's reference.
			clone.setWorkingTimes((SET<IfcWorkTime>) this.WorkingTimes.clone());
		}
		if(this.ExceptionTimes != null) {
			clone.setExceptionTimes((SET<IfcWorkTime>) this.ExceptionTimes.clone());
		}
		if(this.PredefinedType != null) {
			clone.setPredefinedType((IfcWorkCalendarTypeEnum) this.PredefinedType.clone());
		}
		return clone;
	}

	/**
	 * Returns a shallow copy of the instance for which this method is called.
	 * @return A shallow copy of the instance for which this method is called
	 */
	@Override
	public Object shallowCopy() {
		// Fields are assigned by reference. With setWorkingTimes and setExceptionTimes both
		// instances share the same SET objects, so adding to one set changes the other instance
		// too.
		IfcWorkCalendar clone = new IfcWorkCalendar();
		if(this.GlobalId != null) {
			clone.setGlobalId(this.GlobalId);
		}
		if(this.OwnerHistory != null) {
			clone.setOwnerHistory(this.OwnerHistory);
		}
		if(this.Name != null) {
			clone.setName(this.Name);
		}
		if(this.Description != null) {
			clone.setDescription(this.Description);
		}
		if(this.ObjectType != null) {
			clone.setObjectType(this.ObjectType);
		}
		if(this.Identification != null) {
			clone.setIdentification(this.Identification);
		}
		// Null fields are skipped, so the copy keeps null there as well, exactly as in the source.
		if(this.WorkingTimes != null) {
			clone.setWorkingTimes(this.WorkingTimes);
		}
		if(this.ExceptionTimes != null) {
			clone.setExceptionTimes(this.ExceptionTimes);
		}
		if(this.PredefinedType != null) {
			clone.setPredefinedType(this.PredefinedType);
		}
		return clone;
	}

	/**
	 * Returns a String with the name and the instance ID
	 * @return A descriptive string of the instance
	 */
	@Override
	public String toString() {
		// The simple class name is used, so a subclass prints its own name, for example "#42
		// IfcWorkCalendar".
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	/**
	 * Returns the entity name.
	 * @return the entity name
	 */
	@Override
	public String getClassName() {
		return "IfcWorkCalendar";
	}
}
