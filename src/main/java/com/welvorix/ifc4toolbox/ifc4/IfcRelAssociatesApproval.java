/*
 * Models a relationship that associates one approval with a set of object or property definitions,
 * and writes it as one STEP data line. Each way of filling the attributes ends in linkInverses,
 * which adds this relationship to the HasAssociations_Inverse sets of the related definitions and
 * to the approval's ApprovedObjects_Inverse set. setRelatingApproval moves that approval link when
 * the approval changes and then notifies listeners. getStepLine writes the attributes in
 * ATTRIBUTE_TYPES order, and references to this object are written as '#' plus the number set
 * through setStepLineNumber.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Associates an approval with object or property definitions.
 */
public class IfcRelAssociatesApproval extends IfcRelAssociates implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","SET<IfcDefinitionSelect>","IfcApproval"};
	/**
	 * Raw parameter list held for the STEP layer through setStepParameter and getStepParameter;
	 * null until first set.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null means no listeners; the set exists only while at least one listener is registered.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Number used both in this object's own STEP line and in every reference to it; 0 until
	 * setStepLineNumber runs.
	 */
	protected int stepLineNumber;
	/**
	 * Writing this protected field directly skips the ApprovedObjects_Inverse bookkeeping that
	 * setRelatingApproval performs.
	 */
	protected IfcApproval RelatingApproval;

	public IfcRelAssociatesApproval()
	{
		super();
	}

	public IfcRelAssociatesApproval(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,SET<IfcDefinitionSelect> RelatedObjects,IfcApproval RelatingApproval)
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatedObjects = RelatedObjects;
		this.RelatingApproval = RelatingApproval;
		// Called after all fields are stored, since it walks RelatedObjects and RelatingApproval
		// to create the back-references.
		this.linkInverses();
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,SET<IfcDefinitionSelect> RelatedObjects,IfcApproval RelatingApproval)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatedObjects = RelatedObjects;
		this.RelatingApproval = RelatingApproval;
		this.linkInverses();
	}

	/**
	 * The casts throw ClassCastException for an entry of the wrong type, and a list of fewer than
	 * six entries makes get throw IndexOutOfBoundsException.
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
		this.RelatedObjects = (SET<IfcDefinitionSelect>)parameters.get(4);
		this.RelatingApproval = (IfcApproval)parameters.get(5);
		this.linkInverses();
	}

	/**
	 * Parent state is released first; dropping the listeners afterwards stops any further
	 * notifications.
	 */
	void destruct()
	{
		super.destruct();
		this.listeners = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		// Related elements form a select: only an IfcObjectDefinition or an IfcPropertyDefinition
		// gets this relationship in its HasAssociations_Inverse set, and null elements or other
		// kinds are skipped.
		if (this.RelatedObjects != null)
		{
			for (IfcDefinitionSelect value : this.RelatedObjects)
			{
				if (value == null) continue;
				if (value instanceof IfcObjectDefinition)
				{
					// Each inverse set is created lazily, so an unrelated definition keeps null
					// instead of an empty set.
					if (((IfcObjectDefinition)value).HasAssociations_Inverse == null) ((IfcObjectDefinition)value).HasAssociations_Inverse = new SET<>();
					((IfcObjectDefinition)value).HasAssociations_Inverse.add(this);
				}
				else if (value instanceof IfcPropertyDefinition)
				{
					if (((IfcPropertyDefinition)value).HasAssociations_Inverse == null) ((IfcPropertyDefinition)value).HasAssociations_Inverse = new SET<>();
					((IfcPropertyDefinition)value).HasAssociations_Inverse.add(this);
				}
			}
		}
		// The approval needs no type test, because the field has the single type IfcApproval.
		if (this.RelatingApproval != null)
		{
			if (this.RelatingApproval.ApprovedObjects_Inverse == null) this.RelatingApproval.ApprovedObjects_Inverse = new SET<>();
			this.RelatingApproval.ApprovedObjects_Inverse.add(this);
		}
	}

	String[] getNonInverseAttributeTypes()
	{
		// The shared static array is returned directly, so writing into it affects all instances.
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// Parallel to ATTRIBUTE_TYPES; the set attribute is given as SET.class since generics are
		// erased, and a fresh array is made each call.
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,SET.class,IfcApproval.class};
	}

	/**
	 * Always empty here, so no attribute is written as '*' by getStepLine; a subclass can override
	 * it to list names.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	/**
	 * Each attribute becomes '*' if redefined, its step parameter if set, or '$' if null; for
	 * stepLineNumber 20 with no attributes set, the line is '#20=
	 * IFCRELASSOCIATESAPPROVAL($,$,$,$,$,$);'.
	 */
	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCRELASSOCIATESAPPROVAL(");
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
		// The interface test uses the element type IfcDefinitionSelect rather than SET.
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatedObjects")) line = line.concat("*,");
		else if(this.RelatedObjects != null) line = line.concat(((RootInterface)this.RelatedObjects).getStepParameter(IfcDefinitionSelect.class.isInterface()) + ",");
		else line = line.concat("$,");
		// Being last, this attribute ends with ');' rather than a comma.
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatingApproval")) line = line.concat("*);");
		else if(this.RelatingApproval != null) line = line.concat(((RootInterface)this.RelatingApproval).getStepParameter(IfcApproval.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	/**
	 * Entities are written by reference whatever typedParameter says; stepLineNumber 20 yields
	 * '#20'.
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
	 * Both getStepLine and getStepParameter read this number at call time, so it has to be
	 * assigned before output is written.
	 */
	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Removes this relationship from the old approval's inverse set, stores the new value, links
	 * it, then notifies; null simply unlinks.
	 */
	public void setRelatingApproval(IfcApproval RelatingApproval)
	{
		// Unlinking must happen before the assignment, while the old approval is still reachable.
		if (this.RelatingApproval != null)
		{
			if (this.RelatingApproval.ApprovedObjects_Inverse != null) this.RelatingApproval.ApprovedObjects_Inverse.remove(this);
		}
		this.RelatingApproval = RelatingApproval;
		if (this.RelatingApproval != null)
		{
			if (this.RelatingApproval.ApprovedObjects_Inverse == null) this.RelatingApproval.ApprovedObjects_Inverse = new SET<>();
			this.RelatingApproval.ApprovedObjects_Inverse.add(this);
		}
		// Listeners are told only after the inverse sets match the new value.
		this.fireChangeEvent();
	}

	public IfcApproval getRelatingApproval()
	{
		return this.RelatingApproval;
	}

	/**
	 * Reports the three required attributes with whether each is present; optional ones are not
	 * checked.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
		attributeCheckReport.addDemandedAttribute("RelatedObjects", this.RelatedObjects != null);
		attributeCheckReport.addDemandedAttribute("RelatingApproval", this.RelatingApproval != null);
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
		// Created on the first add with capacity 1 and load factor 1; a repeated add of the same
		// listener keeps one entry.
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Returning to null keeps the rule that an existing set is never empty.
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	/**
	 * Listeners run in HashSet order; changing the listener set from inside a callback makes the
	 * iterator throw ConcurrentModificationException.
	 */
	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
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
		IfcRelAssociatesApproval objectClone = new IfcRelAssociatesApproval();
		if (this.GlobalId != null) objectClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory != null) objectClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if (this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		if (this.RelatedObjects != null) objectClone.setRelatedObjects((SET<IfcDefinitionSelect>)this.RelatedObjects.clone());
		// The copy is linked into the ApprovedObjects_Inverse set of the approval returned by
		// clone, not of the original approval.
		if (this.RelatingApproval != null) objectClone.setRelatingApproval((IfcApproval)this.RelatingApproval.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcRelAssociatesApproval objectClone = new IfcRelAssociatesApproval();
		if (this.GlobalId != null) objectClone.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null) objectClone.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null) objectClone.setName(this.Name);
		if (this.Description != null) objectClone.setDescription(this.Description);
		if (this.RelatedObjects != null) objectClone.setRelatedObjects(this.RelatedObjects);
		// Going through the setter registers the copy in the shared approval's inverse set, next
		// to this object.
		if (this.RelatingApproval != null) objectClone.setRelatingApproval(this.RelatingApproval);
		return objectClone;
	}

	public String toString()
	{
		// For stepLineNumber 20 this gives '#20 IfcRelAssociatesApproval', using the run-time
		// class name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		// Fixed text, independent of any subclass that does not override it.
		return "IfcRelAssociatesApproval";
	}

}
