/*
 * Represents the reinforcement of a section between two longitudinal positions, as a STEP entity.
 * It holds three lengths, a bar role, a section definition and a set of bar properties. Events
 * fire through public setters and through the add, remove and clear methods that edit the set in
 * place. The constructors, setParameters and initialize assign fields silently. The set is held by
 * reference, so any edits through the add, remove and clear methods change the set instance that
 * is stored. getCrossSectionReinforcementDefinitions hands out a new SET built from it. The step
 * line number ties getStepLine, getStepParameter and toString together and is set before the
 * entity is written.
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
 * The reinforcement of a section between two longitudinal positions.
 */
public class IfcSectionReinforcementProperties extends IfcPreDefinedProperties implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcLengthMeasure","IfcLengthMeasure","IfcLengthMeasure","IfcReinforcingBarRoleEnum","IfcSectionProperties","SET<IfcReinforcementBarProperties>"};
	/**
	 * The list last given to setStepParameter, kept as that same object; null until then.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null whenever there are no listeners: created on the first add, discarded when the last one
	 * is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Zero until setStepLineNumber assigns it; printed after '#' in every text form of this
	 * entity.
	 */
	protected int stepLineNumber;
	protected IfcLengthMeasure LongitudinalStartPosition;
	protected IfcLengthMeasure LongitudinalEndPosition;
	protected IfcLengthMeasure TransversePosition;
	protected IfcReinforcingBarRoleEnum ReinforcementRole;
	protected IfcSectionProperties SectionDefinition;
	/**
	 * Null and empty are different states here. Null is reported as missing and written as '$'. An
	 * empty set counts as present and is written through its own parameter text.
	 */
	protected SET<IfcReinforcementBarProperties> CrossSectionReinforcementDefinitions;

	public IfcSectionReinforcementProperties()
	{
		super();
	}

	public IfcSectionReinforcementProperties(IfcLengthMeasure LongitudinalStartPosition,IfcLengthMeasure LongitudinalEndPosition,IfcLengthMeasure TransversePosition,IfcReinforcingBarRoleEnum ReinforcementRole,IfcSectionProperties SectionDefinition,SET<IfcReinforcementBarProperties> CrossSectionReinforcementDefinitions)
	{
		super();
		// Fields are assigned without events; the set argument is stored as given, so the caller
		// still shares it.
		this.LongitudinalStartPosition = LongitudinalStartPosition;
		this.LongitudinalEndPosition = LongitudinalEndPosition;
		this.TransversePosition = TransversePosition;
		this.ReinforcementRole = ReinforcementRole;
		this.SectionDefinition = SectionDefinition;
		this.CrossSectionReinforcementDefinitions = CrossSectionReinforcementDefinitions;
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcLengthMeasure LongitudinalStartPosition,IfcLengthMeasure LongitudinalEndPosition,IfcLengthMeasure TransversePosition,IfcReinforcingBarRoleEnum ReinforcementRole,IfcSectionProperties SectionDefinition,SET<IfcReinforcementBarProperties> CrossSectionReinforcementDefinitions)
	{
		this.LongitudinalStartPosition = LongitudinalStartPosition;
		this.LongitudinalEndPosition = LongitudinalEndPosition;
		this.TransversePosition = TransversePosition;
		this.ReinforcementRole = ReinforcementRole;
		this.SectionDefinition = SectionDefinition;
		this.CrossSectionReinforcementDefinitions = CrossSectionReinforcementDefinitions;
	}

	/**
	 * Needed for the cast of the list entry to SET<IfcReinforcementBarProperties>. The cast only
	 * checks that the entry is a SET, not the type of its elements.
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.LongitudinalStartPosition = (IfcLengthMeasure)parameters.get(0);
		this.LongitudinalEndPosition = (IfcLengthMeasure)parameters.get(1);
		this.TransversePosition = (IfcLengthMeasure)parameters.get(2);
		this.ReinforcementRole = (IfcReinforcingBarRoleEnum)parameters.get(3);
		this.SectionDefinition = (IfcSectionProperties)parameters.get(4);
		// A list shorter than six entries throws IndexOutOfBoundsException, and an entry of
		// another type throws ClassCastException at its cast.
		this.CrossSectionReinforcementDefinitions = (SET<IfcReinforcementBarProperties>)parameters.get(5);
	}

	void destruct()
	{
		super.destruct();
		// Only the listener set is cleared; the attribute fields, including the set, keep their
		// values.
		this.listeners = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// Parallel to ATTRIBUTE_TYPES. The sixth entry can only say SET, so the element type
		// appears only in the type name string.
		return new Class<?>[]{IfcLengthMeasure.class,IfcLengthMeasure.class,IfcLengthMeasure.class,IfcReinforcingBarRoleEnum.class,IfcSectionProperties.class,SET.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty, so no attribute is written as '*'; each is written as its parameter text or '$'.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Builds '#n= IFCSECTIONREINFORCEMENTPROPERTIES(' and then six comma-separated values, the
		// last closed by ');'. With number 9 and every attribute null, the result is '#9=
		// IFCSECTIONREINFORCEMENTPROPERTIES($,$,$,$,$,$);'.
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCSECTIONREINFORCEMENTPROPERTIES(");
		// The boolean handed to each attribute is true only when that attribute's declared type is
		// an interface.
		if(this.getRedefinedDerivedAttributeTypes().contains("LongitudinalStartPosition")) line = line.concat("*,");
		else if(this.LongitudinalStartPosition != null) line = line.concat(((RootInterface)this.LongitudinalStartPosition).getStepParameter(IfcLengthMeasure.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("LongitudinalEndPosition")) line = line.concat("*,");
		else if(this.LongitudinalEndPosition != null) line = line.concat(((RootInterface)this.LongitudinalEndPosition).getStepParameter(IfcLengthMeasure.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("TransversePosition")) line = line.concat("*,");
		else if(this.TransversePosition != null) line = line.concat(((RootInterface)this.TransversePosition).getStepParameter(IfcLengthMeasure.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ReinforcementRole")) line = line.concat("*,");
		else if(this.ReinforcementRole != null) line = line.concat(((RootInterface)this.ReinforcementRole).getStepParameter(IfcReinforcingBarRoleEnum.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("SectionDefinition")) line = line.concat("*,");
		else if(this.SectionDefinition != null) line = line.concat(((RootInterface)this.SectionDefinition).getStepParameter(IfcSectionProperties.class.isInterface()) + ",");
		else line = line.concat("$,");
		// For the set, the flag comes from the element type IfcReinforcementBarProperties, not
		// from SET.
		if(this.getRedefinedDerivedAttributeTypes().contains("CrossSectionReinforcementDefinitions")) line = line.concat("*);");
		else if(this.CrossSectionReinforcementDefinitions != null) line = line.concat(((RootInterface)this.CrossSectionReinforcementDefinitions).getStepParameter(IfcReinforcementBarProperties.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// Referencing entities use only the '#' form; the flag is not read.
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

	public void setLongitudinalStartPosition(IfcLengthMeasure LongitudinalStartPosition)
	{
		this.LongitudinalStartPosition = LongitudinalStartPosition;
		this.fireChangeEvent();
	}

	public IfcLengthMeasure getLongitudinalStartPosition()
	{
		return this.LongitudinalStartPosition;
	}

	public void setLongitudinalEndPosition(IfcLengthMeasure LongitudinalEndPosition)
	{
		this.LongitudinalEndPosition = LongitudinalEndPosition;
		this.fireChangeEvent();
	}

	public IfcLengthMeasure getLongitudinalEndPosition()
	{
		return this.LongitudinalEndPosition;
	}

	public void setTransversePosition(IfcLengthMeasure TransversePosition)
	{
		this.TransversePosition = TransversePosition;
		this.fireChangeEvent();
	}

	public IfcLengthMeasure getTransversePosition()
	{
		return this.TransversePosition;
	}

	public void setReinforcementRole(IfcReinforcingBarRoleEnum ReinforcementRole)
	{
		this.ReinforcementRole = ReinforcementRole;
		this.fireChangeEvent();
	}

	public IfcReinforcingBarRoleEnum getReinforcementRole()
	{
		return this.ReinforcementRole;
	}

	public void setSectionDefinition(IfcSectionProperties SectionDefinition)
	{
		this.SectionDefinition = SectionDefinition;
		this.fireChangeEvent();
	}

	public IfcSectionProperties getSectionDefinition()
	{
		return this.SectionDefinition;
	}

	/**
	 * Stores the caller's set itself, so later changes the caller makes to it also change this
	 * entity without an event.
	 */
	public void setCrossSectionReinforcementDefinitions(SET<IfcReinforcementBarProperties> CrossSectionReinforcementDefinitions)
	{
		this.CrossSectionReinforcementDefinitions = CrossSectionReinforcementDefinitions;
		this.fireChangeEvent();
	}

	public SET<IfcReinforcementBarProperties> getCrossSectionReinforcementDefinitions()
	{
		// A copy is handed out, so changes go through the add and remove methods.
		if (this.CrossSectionReinforcementDefinitions != null) return new SET<IfcReinforcementBarProperties>(this.CrossSectionReinforcementDefinitions);
		else return null;
	}

	public void addCrossSectionReinforcementDefinitions(IfcReinforcementBarProperties value)
	{
		// The set is created on first use, so adding to a null attribute turns it into a
		// one-element set.
		if (this.CrossSectionReinforcementDefinitions == null) this.CrossSectionReinforcementDefinitions = new SET<IfcReinforcementBarProperties>();
		this.CrossSectionReinforcementDefinitions.add(value);
		// The event fires after every call, whether or not the value was new to the set.
		this.fireChangeEvent();
	}

	public void addAllCrossSectionReinforcementDefinitions(Collection<IfcReinforcementBarProperties> values)
	{
		if (this.CrossSectionReinforcementDefinitions == null) this.CrossSectionReinforcementDefinitions = new SET<IfcReinforcementBarProperties>();
		// Creates the set if needed, so an empty collection leaves behind an empty set that is no
		// longer null, and an event still fires.
		this.CrossSectionReinforcementDefinitions.addAll(values);
		this.fireChangeEvent();
	}

	public void clearCrossSectionReinforcementDefinitions()
	{
		// On a null set nothing happens and no event fires. Clearing leaves an empty set, not
		// null, so the attribute still counts as present afterwards.
		if (this.CrossSectionReinforcementDefinitions != null)
		{
			this.CrossSectionReinforcementDefinitions.clear();
			this.fireChangeEvent();
		}
	}

	public void removeCrossSectionReinforcementDefinitions(IfcReinforcementBarProperties value)
	{
		if (this.CrossSectionReinforcementDefinitions != null)
		{
			// The event fires even when the value was not in the set.
			this.CrossSectionReinforcementDefinitions.remove(value);
			this.fireChangeEvent();
		}
	}

	public void removeAllCrossSectionReinforcementDefinitions(Collection<IfcReinforcementBarProperties> values)
	{
		if (this.CrossSectionReinforcementDefinitions != null)
		{
			// Only a non-null set is changed; the event fires even if none of the values were
			// present.
			this.CrossSectionReinforcementDefinitions.removeAll(values);
			this.fireChangeEvent();
		}
	}

	/**
	 * TransversePosition is the only attribute not checked; the other five are reported present
	 * when non-null.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("LongitudinalStartPosition", this.LongitudinalStartPosition != null);
		attributeCheckReport.addDemandedAttribute("LongitudinalEndPosition", this.LongitudinalEndPosition != null);
		attributeCheckReport.addDemandedAttribute("ReinforcementRole", this.ReinforcementRole != null);
		attributeCheckReport.addDemandedAttribute("SectionDefinition", this.SectionDefinition != null);
		attributeCheckReport.addDemandedAttribute("CrossSectionReinforcementDefinitions", this.CrossSectionReinforcementDefinitions != null);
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
		// One slot with load factor 1 fits a single listener; adding the same listener again has
		// no effect.
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Resetting an empty set to null keeps the rule that null means no listeners.
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
		// The call order is the HashSet's. A callback that adds or removes listeners here changes
		// the set while this loop iterates it.
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while (it.hasNext())
		{
			it.next().ifcModelObjectChange(this);
		}
	}

	/**
	 * Covers the unchecked cast of the cloned SET back to SET<IfcReinforcementBarProperties>.
	 */
	@SuppressWarnings("unchecked")
	public Object clone()
	{
		// Deep copy: each attribute is cloned. The copy has no listeners and a step line number of 0.
		IfcSectionReinforcementProperties objectClone = new IfcSectionReinforcementProperties();
		// The copy has no listeners yet, so the events fired by these setters reach no one.
		if (this.LongitudinalStartPosition != null) objectClone.setLongitudinalStartPosition((IfcLengthMeasure)this.LongitudinalStartPosition.clone());
		if (this.LongitudinalEndPosition != null) objectClone.setLongitudinalEndPosition((IfcLengthMeasure)this.LongitudinalEndPosition.clone());
		if (this.TransversePosition != null) objectClone.setTransversePosition((IfcLengthMeasure)this.TransversePosition.clone());
		if (this.ReinforcementRole != null) objectClone.setReinforcementRole((IfcReinforcingBarRoleEnum)this.ReinforcementRole.clone());
		if (this.SectionDefinition != null) objectClone.setSectionDefinition((IfcSectionProperties)this.SectionDefinition.clone());
		// The set is cloned through its own clone, so adding to or removing from the copy's set
		// leaves this entity's set as it is.
		if (this.CrossSectionReinforcementDefinitions != null) objectClone.setCrossSectionReinforcementDefinitions((SET<IfcReinforcementBarProperties>)this.CrossSectionReinforcementDefinitions.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcSectionReinforcementProperties objectClone = new IfcSectionReinforcementProperties();
		if (this.LongitudinalStartPosition != null) objectClone.setLongitudinalStartPosition(this.LongitudinalStartPosition);
		if (this.LongitudinalEndPosition != null) objectClone.setLongitudinalEndPosition(this.LongitudinalEndPosition);
		if (this.TransversePosition != null) objectClone.setTransversePosition(this.TransversePosition);
		if (this.ReinforcementRole != null) objectClone.setReinforcementRole(this.ReinforcementRole);
		if (this.SectionDefinition != null) objectClone.setSectionDefinition(this.SectionDefinition);
		// Unlike clone, this passes the same SET instance, so add, remove and clear calls on
		// either object change the set both of them hold.
		if (this.CrossSectionReinforcementDefinitions != null) objectClone.setCrossSectionReinforcementDefinitions(this.CrossSectionReinforcementDefinitions);
		return objectClone;
	}

	public String toString()
	{
		// Prints the runtime class name, e.g. '#9 IfcSectionReinforcementProperties' for number 9;
		// a subclass prints its own name instead.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		// A fixed name that stays the same in subclasses unless they override it, unlike the
		// runtime name used by toString.
		return "IfcSectionReinforcementProperties";
	}

}
