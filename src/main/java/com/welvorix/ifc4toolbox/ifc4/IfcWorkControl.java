/*
 * Holds the explicit attributes of a work-control entity: six inherited ones (GlobalId to
 * Identification), assigned straight to superclass fields, and seven of its own. The fields are
 * filled by the constructor or setParameters, or through the parser hooks, where setStepParameter
 * stores the raw list and initialize casts a list into the fields. getStepLine writes all thirteen
 * attributes as one numbered STEP line, and getStepParameter refers to the entity as #n. The
 * setters of the class's own attributes notify the registered change listeners. Subclasses must
 * supply clone and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Abstract base of the work plans and work schedules.
 */
public abstract class IfcWorkControl extends IfcControl implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcIdentifier","IfcDateTime","SET<IfcPerson>","IfcLabel","IfcDuration","IfcDuration","IfcDateTime","IfcDateTime"};
	/**
	 * Set only by setStepParameter. initialize does not read this field; it takes its own list.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created on the first addObjectChangeListener and set back to null when the last listener is
	 * removed, so null means nobody is listening.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * The number after # in getStepLine, getStepParameter and toString. It is 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	/**
	 * These are the class's own attributes, which follow the six inherited ones. A null field is
	 * written as $.
	 */
	protected IfcDateTime CreationDate;
	protected SET<IfcPerson> Creators;
	protected IfcLabel Purpose;
	protected IfcDuration Duration;
	protected IfcDuration TotalFloat;
	protected IfcDateTime StartTime;
	protected IfcDateTime FinishTime;

	public IfcWorkControl()
	{
		super();
	}

	/**
	 * Fields are assigned directly, so no change event is fired, and the new object has no
	 * listeners yet.
	 */
	public IfcWorkControl(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType,IfcIdentifier Identification,IfcDateTime CreationDate,SET<IfcPerson> Creators,IfcLabel Purpose,IfcDuration Duration,IfcDuration TotalFloat,IfcDateTime StartTime,IfcDateTime FinishTime)
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.Identification = Identification;
		this.CreationDate = CreationDate;
		this.Creators = Creators;
		this.Purpose = Purpose;
		this.Duration = Duration;
		this.TotalFloat = TotalFloat;
		this.StartTime = StartTime;
		this.FinishTime = FinishTime;
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType,IfcIdentifier Identification,IfcDateTime CreationDate,SET<IfcPerson> Creators,IfcLabel Purpose,IfcDuration Duration,IfcDuration TotalFloat,IfcDateTime StartTime,IfcDateTime FinishTime)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.Identification = Identification;
		this.CreationDate = CreationDate;
		this.Creators = Creators;
		this.Purpose = Purpose;
		this.Duration = Duration;
		this.TotalFloat = TotalFloat;
		this.StartTime = StartTime;
		this.FinishTime = FinishTime;
	}

	/**
	 * Needed because the cast to SET<IfcPerson> cannot check the element type at run time.
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.GlobalId = (IfcGloballyUniqueId)parameters.get(0);
		// A list shorter than thirteen entries throws IndexOutOfBoundsException. An entry of the
		// wrong class throws ClassCastException.
		this.OwnerHistory = (IfcOwnerHistory)parameters.get(1);
		this.Name = (IfcLabel)parameters.get(2);
		this.Description = (IfcText)parameters.get(3);
		this.ObjectType = (IfcLabel)parameters.get(4);
		this.Identification = (IfcIdentifier)parameters.get(5);
		this.CreationDate = (IfcDateTime)parameters.get(6);
		this.Creators = (SET<IfcPerson>)parameters.get(7);
		this.Purpose = (IfcLabel)parameters.get(8);
		this.Duration = (IfcDuration)parameters.get(9);
		this.TotalFloat = (IfcDuration)parameters.get(10);
		this.StartTime = (IfcDateTime)parameters.get(11);
		this.FinishTime = (IfcDateTime)parameters.get(12);
	}

	void destruct()
	{
		super.destruct();
		// This runs after the superclass cleanup. With listeners cleared, later setter calls
		// notify nobody.
		this.listeners = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		// Returns the shared array itself, not a copy.
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array is built on each call. Creators appears as the raw SET.class because generic
		// types are erased at run time.
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcIdentifier.class,IfcDateTime.class,SET.class,IfcLabel.class,IfcDuration.class,IfcDuration.class,IfcDateTime.class,IfcDateTime.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// The set is empty here, so getStepLine writes * for no attribute. A subclass may override
		// it to name the attributes it redefines as derived.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Each attribute is written as * if it is named in getRedefinedDerivedAttributeTypes, as
		// its own parameter if set, or as $ if null. That set is rebuilt for every check. For
		// example, with line number 12 and only GlobalId set to X, the result is #12=
		// IFCWORKCONTROL(X,$,$,$,$,$,$,$,$,$,$,$,$);
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCWORKCONTROL(");
		// The flag is whether the declared attribute type is an interface, as the select types
		// are. A value wraps itself in its type name only when the flag is true.
		if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) line = line.concat("*,");
		else if(this.GlobalId != null) line = line.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) line = line.concat("*,");
		else if(this.OwnerHistory != null) line = line.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) line = line.concat("*,");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ObjectType")) line = line.concat("*,");
		else if(this.ObjectType != null) line = line.concat(((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Identification")) line = line.concat("*,");
		else if(this.Identification != null) line = line.concat(((RootInterface)this.Identification).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("CreationDate")) line = line.concat("*,");
		else if(this.CreationDate != null) line = line.concat(((RootInterface)this.CreationDate).getStepParameter(IfcDateTime.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Creators")) line = line.concat("*,");
		else if(this.Creators != null) line = line.concat(((RootInterface)this.Creators).getStepParameter(IfcPerson.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Purpose")) line = line.concat("*,");
		else if(this.Purpose != null) line = line.concat(((RootInterface)this.Purpose).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Duration")) line = line.concat("*,");
		else if(this.Duration != null) line = line.concat(((RootInterface)this.Duration).getStepParameter(IfcDuration.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("TotalFloat")) line = line.concat("*,");
		else if(this.TotalFloat != null) line = line.concat(((RootInterface)this.TotalFloat).getStepParameter(IfcDuration.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("StartTime")) line = line.concat("*,");
		else if(this.StartTime != null) line = line.concat(((RootInterface)this.StartTime).getStepParameter(IfcDateTime.class.isInterface()) + ",");
		else line = line.concat("$,");
		// For the last attribute, the parameter list is closed with ); instead of a comma.
		if(this.getRedefinedDerivedAttributeTypes().contains("FinishTime")) line = line.concat("*);");
		else if(this.FinishTime != null) line = line.concat(((RootInterface)this.FinishTime).getStepParameter(IfcDateTime.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// Other lines refer to this entity only as #n, whatever the flag says.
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

	public void setCreationDate(IfcDateTime CreationDate)
	{
		this.CreationDate = CreationDate;
		this.fireChangeEvent();
	}

	public IfcDateTime getCreationDate()
	{
		return this.CreationDate;
	}

	/**
	 * The given set itself is stored, so the caller's later changes to it reach this object
	 * without any event.
	 */
	public void setCreators(SET<IfcPerson> Creators)
	{
		this.Creators = Creators;
		this.fireChangeEvent();
	}

	public SET<IfcPerson> getCreators()
	{
		// A copy is handed out, so changes go through the add and remove methods.
		if (this.Creators != null) return new SET<IfcPerson>(this.Creators);
		else return null;
	}

	public void addCreators(IfcPerson value)
	{
		// A missing set is created on the first add. The event fires whatever add does with a
		// value that is already present.
		if (this.Creators == null) this.Creators = new SET<IfcPerson>();
		this.Creators.add(value);
		this.fireChangeEvent();
	}

	public void addAllCreators(Collection<IfcPerson> values)
	{
		if (this.Creators == null) this.Creators = new SET<IfcPerson>();
		this.Creators.addAll(values);
		this.fireChangeEvent();
	}

	/**
	 * While Creators is null, this does nothing and fires nothing. After clearing, the set stays
	 * empty rather than null, so getStepLine writes it instead of $.
	 */
	public void clearCreators()
	{
		if (this.Creators != null)
		{
			this.Creators.clear();
			this.fireChangeEvent();
		}
	}

	/**
	 * A no-op on null. Otherwise the event fires even if the value was not in the set.
	 */
	public void removeCreators(IfcPerson value)
	{
		if (this.Creators != null)
		{
			this.Creators.remove(value);
			this.fireChangeEvent();
		}
	}

	public void removeAllCreators(Collection<IfcPerson> values)
	{
		if (this.Creators != null)
		{
			this.Creators.removeAll(values);
			this.fireChangeEvent();
		}
	}

	public void setPurpose(IfcLabel Purpose)
	{
		this.Purpose = Purpose;
		this.fireChangeEvent();
	}

	public IfcLabel getPurpose()
	{
		return this.Purpose;
	}

	public void setDuration(IfcDuration Duration)
	{
		this.Duration = Duration;
		this.fireChangeEvent();
	}

	public IfcDuration getDuration()
	{
		return this.Duration;
	}

	public void setTotalFloat(IfcDuration TotalFloat)
	{
		this.TotalFloat = TotalFloat;
		this.fireChangeEvent();
	}

	public IfcDuration getTotalFloat()
	{
		return this.TotalFloat;
	}

	public void setStartTime(IfcDateTime StartTime)
	{
		this.StartTime = StartTime;
		this.fireChangeEvent();
	}

	public IfcDateTime getStartTime()
	{
		return this.StartTime;
	}

	public void setFinishTime(IfcDateTime FinishTime)
	{
		this.FinishTime = FinishTime;
		this.fireChangeEvent();
	}

	public IfcDateTime getFinishTime()
	{
		return this.FinishTime;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		// Only GlobalId, CreationDate and StartTime are reported, and each entry records whether
		// its field is non-null.
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
		attributeCheckReport.addDemandedAttribute("CreationDate", this.CreationDate != null);
		attributeCheckReport.addDemandedAttribute("StartTime", this.StartTime != null);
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
		// Initial capacity 1 and load factor 1, which sizes the set for a single listener.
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
		// The setters call this after assigning the field, so listeners see the new value. The
		// order of notification follows HashSet iteration, not the order of registration.
		if (this.listeners == null) return;
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while (it.hasNext())
		{
			it.next().ifcModelObjectChange(this);
		}
	}

	/**
	 * Both copy methods are left to subclasses, because an abstract class cannot create an
	 * instance of itself.
	 */
	public abstract Object clone();

	public abstract Object shallowCopy();

	public String toString()
	{
		// Gives # plus the step line number, a space and the simple name of the runtime class, so
		// subclasses show their own name here.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		// Fixed to this class's name. A subclass that does not override it reports IfcWorkControl.
		return "IfcWorkControl";
	}

}
