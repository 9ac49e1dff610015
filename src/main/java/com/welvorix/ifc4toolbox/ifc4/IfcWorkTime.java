/*
 * Holds a working-time period: three inherited attributes (Name, DataOrigin,
 * UserDefinedDataOrigin) and its own recurrence pattern, start and finish dates. The fields are
 * filled by the constructor or setParameters, or through the parser hooks setStepParameter and
 * initialize. getStepLine writes the six attributes as one numbered STEP line, and
 * getStepParameter refers to the entity as #n. Setters of the class's own attributes notify
 * listeners, clone copies each attribute deeply, and shallowCopy shares them.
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
 * A working time period, optionally recurring.
 */
public class IfcWorkTime extends IfcSchedulingTime implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcLabel","IfcDataOriginEnum","IfcLabel","IfcRecurrencePattern","IfcDate","IfcDate"};
	/**
	 * Set only by setStepParameter. initialize reads its argument, not this field.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null until the first listener is added, and null again once the last one is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Starts at 0, and copies made by clone or shallowCopy also keep 0.
	 */
	protected int stepLineNumber;
	/**
	 * A null field is written as $ by getStepLine.
	 */
	protected IfcRecurrencePattern RecurrencePattern;
	protected IfcDate Start;
	protected IfcDate Finish;

	public IfcWorkTime()
	{
		super();
	}

	public IfcWorkTime(IfcLabel Name,IfcDataOriginEnum DataOrigin,IfcLabel UserDefinedDataOrigin,IfcRecurrencePattern RecurrencePattern,IfcDate Start,IfcDate Finish)
	{
		// Fields are assigned directly, so no change event fires.
		super();
		this.Name = Name;
		this.DataOrigin = DataOrigin;
		this.UserDefinedDataOrigin = UserDefinedDataOrigin;
		this.RecurrencePattern = RecurrencePattern;
		this.Start = Start;
		this.Finish = Finish;
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcLabel Name,IfcDataOriginEnum DataOrigin,IfcLabel UserDefinedDataOrigin,IfcRecurrencePattern RecurrencePattern,IfcDate Start,IfcDate Finish)
	{
		this.Name = Name;
		this.DataOrigin = DataOrigin;
		this.UserDefinedDataOrigin = UserDefinedDataOrigin;
		this.RecurrencePattern = RecurrencePattern;
		this.Start = Start;
		this.Finish = Finish;
	}

	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.Name = (IfcLabel)parameters.get(0);
		// A list shorter than six entries throws IndexOutOfBoundsException. An entry of the wrong
		// class throws ClassCastException.
		this.DataOrigin = (IfcDataOriginEnum)parameters.get(1);
		this.UserDefinedDataOrigin = (IfcLabel)parameters.get(2);
		this.RecurrencePattern = (IfcRecurrencePattern)parameters.get(3);
		this.Start = (IfcDate)parameters.get(4);
		this.Finish = (IfcDate)parameters.get(5);
	}

	void destruct()
	{
		super.destruct();
		this.listeners = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array is built on each call, in the same order as ATTRIBUTE_TYPES.
		return new Class<?>[]{IfcLabel.class,IfcDataOriginEnum.class,IfcLabel.class,IfcRecurrencePattern.class,IfcDate.class,IfcDate.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// The set is empty here, so no attribute is written as *.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Each attribute is written as * if redefined, as its parameter if set, or as $ if null.
		// For example, with line number 5 and nothing set, the result is #5=
		// IFCWORKTIME($,$,$,$,$,$);
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCWORKTIME(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("DataOrigin")) line = line.concat("*,");
		else if(this.DataOrigin != null) line = line.concat(((RootInterface)this.DataOrigin).getStepParameter(IfcDataOriginEnum.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("UserDefinedDataOrigin")) line = line.concat("*,");
		else if(this.UserDefinedDataOrigin != null) line = line.concat(((RootInterface)this.UserDefinedDataOrigin).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("RecurrencePattern")) line = line.concat("*,");
		else if(this.RecurrencePattern != null) line = line.concat(((RootInterface)this.RecurrencePattern).getStepParameter(IfcRecurrencePattern.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Start")) line = line.concat("*,");
		else if(this.Start != null) line = line.concat(((RootInterface)this.Start).getStepParameter(IfcDate.class.isInterface()) + ",");
		else line = line.concat("$,");
		// For the last attribute, the list is closed with ); instead of a comma.
		if(this.getRedefinedDerivedAttributeTypes().contains("Finish")) line = line.concat("*);");
		else if(this.Finish != null) line = line.concat(((RootInterface)this.Finish).getStepParameter(IfcDate.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// The flag is ignored, so the reference is always #n.
		return new StringBuilder("#").append(this.stepLineNumber).toString();
	}

	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	public void setRecurrencePattern(IfcRecurrencePattern RecurrencePattern)
	{
		this.RecurrencePattern = RecurrencePattern;
		// Fires after the assignment, so listeners see the new value.
		this.fireChangeEvent();
	}

	public IfcRecurrencePattern getRecurrencePattern()
	{
		return this.RecurrencePattern;
	}

	public void setStart(IfcDate Start)
	{
		this.Start = Start;
		this.fireChangeEvent();
	}

	public IfcDate getStart()
	{
		return this.Start;
	}

	public void setFinish(IfcDate Finish)
	{
		this.Finish = Finish;
		this.fireChangeEvent();
	}

	public IfcDate getFinish()
	{
		return this.Finish;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		// No attribute is demanded here, so the report stays empty.
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		return attributeCheckReport;
	}

	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}

	ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		// Capacity 1 with load factor 1 sizes the set for a single listener.
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// The empty set is dropped, so fireChangeEvent returns early again.
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while (it.hasNext())
		{
			// Listeners are called in HashSet iteration order, each receiving this object.
			it.next().ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		// Deep copy: each attribute is cloned. The copy has no listeners and a step line number of 0.
		IfcWorkTime objectClone = new IfcWorkTime();
		// setRecurrencePattern, setStart and setFinish fire events here, but the new object has no
		// listeners yet, so nobody hears them.
		if (this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if (this.DataOrigin != null) objectClone.setDataOrigin((IfcDataOriginEnum)this.DataOrigin.clone());
		if (this.UserDefinedDataOrigin != null) objectClone.setUserDefinedDataOrigin((IfcLabel)this.UserDefinedDataOrigin.clone());
		// The pattern is cloned as well, so the copy does not share the pattern object with the
		// original.
		if (this.RecurrencePattern != null) objectClone.setRecurrencePattern((IfcRecurrencePattern)this.RecurrencePattern.clone());
		if (this.Start != null) objectClone.setStart((IfcDate)this.Start.clone());
		if (this.Finish != null) objectClone.setFinish((IfcDate)this.Finish.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcWorkTime objectClone = new IfcWorkTime();
		// Null fields are skipped, leaving the copy's default of null. The copy starts with no
		// listeners.
		if (this.Name != null) objectClone.setName(this.Name);
		if (this.DataOrigin != null) objectClone.setDataOrigin(this.DataOrigin);
		if (this.UserDefinedDataOrigin != null) objectClone.setUserDefinedDataOrigin(this.UserDefinedDataOrigin);
		if (this.RecurrencePattern != null) objectClone.setRecurrencePattern(this.RecurrencePattern);
		if (this.Start != null) objectClone.setStart(this.Start);
		if (this.Finish != null) objectClone.setFinish(this.Finish);
		return objectClone;
	}

	public String toString()
	{
		// Uses the runtime class name, e.g. #0 IfcWorkTime for a fresh copy.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcWorkTime";
	}

}
