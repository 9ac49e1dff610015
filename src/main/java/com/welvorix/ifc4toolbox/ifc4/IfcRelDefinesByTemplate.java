/*
 * Models one relationship that ties a set of property set definitions to the property set template
 * that defines them, and writes it out as one STEP line. Storing the definitions adds this object
 * to each one's IsDefinedBy_Inverse set, and storing the template adds it to the template's
 * Defines_Inverse set. The set, remove and clear methods take it out again. Public setters and set
 * edits finish by notifying change listeners; the constructors, setParameters and initialize fire
 * nothing. getStepLine writes the six attributes in ATTRIBUTE_TYPES order, with the definitions
 * before the template.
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
 * Relates property sets to the template that defines them.
 */
public class IfcRelDefinesByTemplate extends IfcRelDefines implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","SET<IfcPropertySetDefinition>","IfcPropertySetTemplate"};
	/**
	 * Holds the parameter list passed to setStepParameter, unchanged and uncopied, for
	 * getStepParameter to return.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null until the first listener is added, and null again once the last one is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Written as "#n" by getStepLine, getStepParameter and toString; it is 0 until
	 * setStepLineNumber assigns it.
	 */
	protected int stepLineNumber;
	/**
	 * Changes should go through the set, add, remove and clear methods so each definition's
	 * IsDefinedBy_Inverse set matches this field.
	 */
	protected SET<IfcPropertySetDefinition> RelatedPropertySets;
	/**
	 * Paired with the template's Defines_Inverse set, which setRelatingTemplate keeps up to date.
	 */
	protected IfcPropertySetTemplate RelatingTemplate;

	/**
	 * Produces an unlinked relationship with all attributes null, to be filled by initialize,
	 * setParameters or the setters.
	 */
	public IfcRelDefinesByTemplate()
	{
		super();
	}

	/**
	 * Takes the caller's set as is and links this relationship to each definition and to the
	 * template; no event fires, since no listener can be registered yet.
	 */
	public IfcRelDefinesByTemplate(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,SET<IfcPropertySetDefinition> RelatedPropertySets,IfcPropertySetTemplate RelatingTemplate)
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatedPropertySets = RelatedPropertySets;
		this.RelatingTemplate = RelatingTemplate;
		this.linkInverses();
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,SET<IfcPropertySetDefinition> RelatedPropertySets,IfcPropertySetTemplate RelatingTemplate)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatedPropertySets = RelatedPropertySets;
		this.RelatingTemplate = RelatingTemplate;
		// Runs once all six fields hold their new values, because linkInverses works from the
		// fields.
		this.linkInverses();
	}

	/**
	 * Fewer than six entries make ArrayList.get throw IndexOutOfBoundsException; an entry whose
	 * type does not fit its slot throws ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.GlobalId = (IfcGloballyUniqueId)parameters.get(0);
		this.OwnerHistory = (IfcOwnerHistory)parameters.get(1);
		this.Name = (IfcLabel)parameters.get(2);
		this.Description = (IfcText)parameters.get(3);
		// Unchecked cast: a set holding other element types passes here and fails only when
		// linkInverses reads its elements as IfcPropertySetDefinition.
		this.RelatedPropertySets = (SET<IfcPropertySetDefinition>)parameters.get(4);
		this.RelatingTemplate = (IfcPropertySetTemplate)parameters.get(5);
		// No change event fires from here, unlike the public setters.
		this.linkInverses();
	}

	/**
	 * Superclass cleanup runs first; clearing the listeners afterwards means later changes reach
	 * no one.
	 */
	void destruct()
	{
		super.destruct();
		this.listeners = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		if (this.RelatedPropertySets != null)
		{
			for (IfcPropertySetDefinition value : this.RelatedPropertySets)
			{
				// Skips null entries, which stay in the set without an inverse link.
				if (value == null) continue;
				// Creates the definition's inverse set the first time any relationship links to
				// it.
				if (value.IsDefinedBy_Inverse == null) value.IsDefinedBy_Inverse = new SET<>();
				value.IsDefinedBy_Inverse.add(this);
			}
		}
		if (this.RelatingTemplate != null)
		{
			// The template's Defines_Inverse is likewise created only when first needed.
			if (this.RelatingTemplate.Defines_Inverse == null) this.RelatingTemplate.Defines_Inverse = new SET<>();
			this.RelatingTemplate.Defines_Inverse.add(this);
		}
	}

	String[] getNonInverseAttributeTypes()
	{
		// Returns the shared static array; writing into it would change it for every instance.
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// Slot order matches ATTRIBUTE_TYPES and initialize. The definitions appear only as
		// SET.class, since the element type is gone at run time, and a new array is built on every
		// call.
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,SET.class,IfcPropertySetTemplate.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Always a new empty set here, so the "*" branches of getStepLine are not taken unless a
		// subclass overrides this method.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// For example, stepLineNumber 3 with every attribute null gives "#3=
		// IFCRELDEFINESBYTEMPLATE($,$,$,$,$,$);".
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCRELDEFINESBYTEMPLATE(");
		// A slot is "*" when redefined as derived, the attribute's getStepParameter text when
		// present, and "$" when null; the flag passed is whether the declared type is an
		// interface.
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
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatedPropertySets")) line = line.concat("*,");
		else if(this.RelatedPropertySets != null) line = line.concat(((RootInterface)this.RelatedPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
		else line = line.concat("$,");
		// The template is the final slot, so ");" closes the line here.
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatingTemplate")) line = line.concat("*);");
		else if(this.RelatingTemplate != null) line = line.concat(((RootInterface)this.RelatingTemplate).getStepParameter(IfcPropertySetTemplate.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// Returns the reference form, for example "#3", and ignores typedParameter.
		return new StringBuilder("#").append(this.stepLineNumber).toString();
	}

	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber)
	{
		// Only code in this package can call this; the new number shows up on the next getStepLine
		// or toString.
		this.stepLineNumber = stepLineNumber;
	}

	public void setRelatedPropertySets(SET<IfcPropertySetDefinition> RelatedPropertySets)
	{
		// Old definitions are unlinked before the swap, so any missing from the new set stop
		// listing this relationship.
		if (this.RelatedPropertySets != null) for (IfcPropertySetDefinition value : this.RelatedPropertySets) this.unlinkRelatedPropertySets(value);
		// The argument set is stored by reference; adding to it later from outside this class does
		// not link the new elements.
		this.RelatedPropertySets = RelatedPropertySets;
		if (this.RelatedPropertySets != null) for (IfcPropertySetDefinition value : this.RelatedPropertySets) this.linkRelatedPropertySets(value);
		this.fireChangeEvent();
	}

	public SET<IfcPropertySetDefinition> getRelatedPropertySets()
	{
		// A copy is handed out, so changes go through the add and remove methods.
		if (this.RelatedPropertySets != null) return new SET<IfcPropertySetDefinition>(this.RelatedPropertySets);
		else return null;
	}

	public void addRelatedPropertySets(IfcPropertySetDefinition value)
	{
		// The first add creates the set, which ends the null return of getRelatedPropertySets.
		if (this.RelatedPropertySets == null) this.RelatedPropertySets = new SET<IfcPropertySetDefinition>();
		this.RelatedPropertySets.add(value);
		// linkRelatedPropertySets returns early on null, so a null value is never linked.
		this.linkRelatedPropertySets(value);
		this.fireChangeEvent();
	}

	public void addAllRelatedPropertySets(Collection<IfcPropertySetDefinition> values)
	{
		if (this.RelatedPropertySets == null) this.RelatedPropertySets = new SET<IfcPropertySetDefinition>();
		this.RelatedPropertySets.addAll(values);
		// Every value passed is linked, including values already in the set.
		for (IfcPropertySetDefinition value : values) this.linkRelatedPropertySets(value);
		this.fireChangeEvent();
	}

	public void clearRelatedPropertySets()
	{
		if (this.RelatedPropertySets != null)
		{
			// The links are removed before the values are dropped.
			for (IfcPropertySetDefinition value : this.RelatedPropertySets) this.unlinkRelatedPropertySets(value);
			this.RelatedPropertySets.clear();
			// An already empty set still fires; a null set skips the whole method.
			this.fireChangeEvent();
		}
	}

	public void removeRelatedPropertySets(IfcPropertySetDefinition value)
	{
		if (this.RelatedPropertySets != null)
		{
			this.RelatedPropertySets.remove(value);
			// Unlinks even a value that was not in the set, taking this relationship out of its
			// IsDefinedBy_Inverse either way.
			this.unlinkRelatedPropertySets(value);
			this.fireChangeEvent();
		}
	}

	public void removeAllRelatedPropertySets(Collection<IfcPropertySetDefinition> values)
	{
		if (this.RelatedPropertySets != null)
		{
			this.RelatedPropertySets.removeAll(values);
			// All given values are unlinked, whether or not they were in the set.
			for (IfcPropertySetDefinition value : values) this.unlinkRelatedPropertySets(value);
			this.fireChangeEvent();
		}
	}

	private void linkRelatedPropertySets(IfcPropertySetDefinition value)
	{
		// This early return lets callers hand over set elements without a null check.
		if (value == null) return;
		if (value.IsDefinedBy_Inverse == null) value.IsDefinedBy_Inverse = new SET<>();
		value.IsDefinedBy_Inverse.add(this);
	}

	private void unlinkRelatedPropertySets(IfcPropertySetDefinition value)
	{
		if (value == null) return;
		// A definition with no inverse set has nothing to remove.
		if (value.IsDefinedBy_Inverse != null) value.IsDefinedBy_Inverse.remove(this);
	}

	/**
	 * Removes this object from the old template's Defines_Inverse, stores the new template, then
	 * adds it there; null just unlinks.
	 */
	public void setRelatingTemplate(IfcPropertySetTemplate RelatingTemplate)
	{
		if (this.RelatingTemplate != null)
		{
			if (this.RelatingTemplate.Defines_Inverse != null) this.RelatingTemplate.Defines_Inverse.remove(this);
		}
		this.RelatingTemplate = RelatingTemplate;
		if (this.RelatingTemplate != null)
		{
			if (this.RelatingTemplate.Defines_Inverse == null) this.RelatingTemplate.Defines_Inverse = new SET<>();
			this.RelatingTemplate.Defines_Inverse.add(this);
		}
		// Listeners are notified even if the same template was passed again.
		this.fireChangeEvent();
	}

	public IfcPropertySetTemplate getRelatingTemplate()
	{
		return this.RelatingTemplate;
	}

	/**
	 * Only GlobalId, RelatedPropertySets and RelatingTemplate are checked, and only for null; an
	 * empty definition set passes.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
		attributeCheckReport.addDemandedAttribute("RelatedPropertySets", this.RelatedPropertySets != null);
		attributeCheckReport.addDemandedAttribute("RelatingTemplate", this.RelatingTemplate != null);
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
		// Capacity 1 with load factor 1 gives a minimal table for the first listener; it grows as
		// listeners are added.
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Going back to null lets fireChangeEvent exit at its first check.
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
		// The live set is iterated, so listeners must not add or remove listeners during their
		// callback, or the HashSet iterator throws ConcurrentModificationException. Call order
		// follows the unspecified HashSet order.
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while (it.hasNext())
		{
			it.next().ifcModelObjectChange(this);
		}
	}

	@SuppressWarnings("unchecked")
	public Object clone()
	{
		// Deep copy: each attribute is cloned. The copy has no listeners and a step line number of 0.
		IfcRelDefinesByTemplate objectClone = new IfcRelDefinesByTemplate();
		if (this.GlobalId != null) objectClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory != null) objectClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if (this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		// setRelatedPropertySets links the copy with whatever definitions the cloned set contains.
		if (this.RelatedPropertySets != null) objectClone.setRelatedPropertySets((SET<IfcPropertySetDefinition>)this.RelatedPropertySets.clone());
		// The copy points to and is registered with the cloned template, not the original; its
		// events reach no listeners.
		if (this.RelatingTemplate != null) objectClone.setRelatingTemplate((IfcPropertySetTemplate)this.RelatingTemplate.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcRelDefinesByTemplate objectClone = new IfcRelDefinesByTemplate();
		if (this.GlobalId != null) objectClone.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null) objectClone.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null) objectClone.setName(this.Name);
		if (this.Description != null) objectClone.setDescription(this.Description);
		// Both objects share one SET instance afterwards, so an edit through either shows in both,
		// and each definition lists both relationships.
		if (this.RelatedPropertySets != null) objectClone.setRelatedPropertySets(this.RelatedPropertySets);
		// The shared template's Defines_Inverse then contains this object and the copy.
		if (this.RelatingTemplate != null) objectClone.setRelatingTemplate(this.RelatingTemplate);
		return objectClone;
	}

	public String toString()
	{
		// Produces, for example, "#3 IfcRelDefinesByTemplate"; a subclass instance shows its own
		// simple name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		// A fixed name that a subclass reports too unless it overrides this method.
		return "IfcRelDefinesByTemplate";
	}

}
