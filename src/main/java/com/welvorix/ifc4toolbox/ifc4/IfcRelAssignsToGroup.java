/*
 * Relates a set of object definitions to one group and turns the relation into a STEP line. Every
 * path that sets all attributes at once, namely the full constructor, setParameters and
 * initialize, ends in linkInverses, which records this relation in each related object's
 * HasAssignments_Inverse and in the group's IsGroupedBy_Inverse. setRelatingGroup moves that group
 * link when the group changes and then fires a change event, and destruct takes this relation back
 * out of the group's set. getStepLine serialises the fields using the step line number and the
 * redefined-derived set.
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
 * Assigns objects to a group.
 */
public class IfcRelAssignsToGroup extends IfcRelAssigns implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","SET<IfcObjectDefinition>","IfcObjectTypeEnum","IfcGroup"};
	/**
	 * List passed to setStepParameter, kept as given and returned by getStepParameter.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Lazily created listener set; null stands for no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Stays 0 until setStepLineNumber is called; it numbers this relation's line and every
	 * reference to it.
	 */
	protected int stepLineNumber;
	protected IfcGroup RelatingGroup;

	public IfcRelAssignsToGroup()
	{
		// All attributes stay null and no group or object is linked.
		super();
	}

	public IfcRelAssignsToGroup(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,SET<IfcObjectDefinition> RelatedObjects,IfcObjectTypeEnum RelatedObjectsType,IfcGroup RelatingGroup)
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatedObjects = RelatedObjects;
		this.RelatedObjectsType = RelatedObjectsType;
		this.RelatingGroup = RelatingGroup;
		// Runs after the assignments because it reads RelatedObjects and RelatingGroup.
		this.linkInverses();
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,SET<IfcObjectDefinition> RelatedObjects,IfcObjectTypeEnum RelatedObjectsType,IfcGroup RelatingGroup)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatedObjects = RelatedObjects;
		this.RelatedObjectsType = RelatedObjectsType;
		this.RelatingGroup = RelatingGroup;
		// Groups or objects referenced before this call keep this relation; only new links are
		// added.
		this.linkInverses();
	}

	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.GlobalId = (IfcGloballyUniqueId)parameters.get(0);
		// Entries must follow ATTRIBUTE_TYPES: a wrong type fails its cast and fewer than seven
		// entries fail with IndexOutOfBoundsException.
		this.OwnerHistory = (IfcOwnerHistory)parameters.get(1);
		this.Name = (IfcLabel)parameters.get(2);
		this.Description = (IfcText)parameters.get(3);
		this.RelatedObjects = (SET<IfcObjectDefinition>)parameters.get(4);
		this.RelatedObjectsType = (IfcObjectTypeEnum)parameters.get(5);
		this.RelatingGroup = (IfcGroup)parameters.get(6);
		this.linkInverses();
	}

	void destruct()
	{
		super.destruct();
		// After the parent's teardown, the group stops listing this relation; the null checks
		// cover a relation without a group and a group whose set was never created.
		if (this.RelatingGroup != null && this.RelatingGroup.IsGroupedBy_Inverse != null) this.RelatingGroup.IsGroupedBy_Inverse.remove(this);
		// Cleared last so no later change reaches former listeners.
		this.listeners = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		if (this.RelatedObjects != null)
		{
			// Null members are passed over; the rest get their inverse set created if needed and
			// this relation added.
			for (IfcObjectDefinition value : this.RelatedObjects)
			{
				if (value == null) continue;
				if (value.HasAssignments_Inverse == null) value.HasAssignments_Inverse = new SET<>();
				value.HasAssignments_Inverse.add(this);
			}
		}
		if (this.RelatingGroup != null)
		{
			// The group's inverse set is made on first use, so it is null for a group not yet
			// linked.
			if (this.RelatingGroup.IsGroupedBy_Inverse == null) this.RelatingGroup.IsGroupedBy_Inverse = new SET<>();
			this.RelatingGroup.IsGroupedBy_Inverse.add(this);
		}
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// One class per entry of ATTRIBUTE_TYPES, in the same order, with the set attribute as
		// plain SET.class.
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,SET.class,IfcObjectTypeEnum.class,IfcGroup.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty, so getStepLine writes no "*" for this class unless a subclass overrides this.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Example: number 5 with only GlobalId null and everything else null too gives "#5=
		// IFCRELASSIGNSTOGROUP($,$,$,$,$,$,$);".
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCRELASSIGNSTOGROUP(");
		// Each attribute becomes "*" if listed as redefined derived, its own STEP text if set, or
		// "$" if null; the flag says whether the declared type is an interface.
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
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatedObjects")) line = line.concat("*,");
		else if(this.RelatedObjects != null) line = line.concat(((RootInterface)this.RelatedObjects).getStepParameter(IfcObjectDefinition.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatedObjectsType")) line = line.concat("*,");
		else if(this.RelatedObjectsType != null) line = line.concat(((RootInterface)this.RelatedObjectsType).getStepParameter(IfcObjectTypeEnum.class.isInterface()) + ",");
		else line = line.concat("$,");
		// The seventh attribute closes the list with ");" rather than a comma.
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatingGroup")) line = line.concat("*);");
		else if(this.RelatingGroup != null) line = line.concat(((RootInterface)this.RelatingGroup).getStepParameter(IfcGroup.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// References to this relation elsewhere are "#" followed by its number; the flag is
		// ignored.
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

	public void setRelatingGroup(IfcGroup RelatingGroup)
	{
		if (this.RelatingGroup != null)
		{
			// The previous group drops this relation before the field changes, so a group only
			// lists relations that point at it; null just unlinks.
			if (this.RelatingGroup.IsGroupedBy_Inverse != null) this.RelatingGroup.IsGroupedBy_Inverse.remove(this);
		}
		this.RelatingGroup = RelatingGroup;
		if (this.RelatingGroup != null)
		{
			if (this.RelatingGroup.IsGroupedBy_Inverse == null) this.RelatingGroup.IsGroupedBy_Inverse = new SET<>();
			this.RelatingGroup.IsGroupedBy_Inverse.add(this);
		}
		// Notification comes after the links are consistent again.
		this.fireChangeEvent();
	}

	public IfcGroup getRelatingGroup()
	{
		return this.RelatingGroup;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// GlobalId, RelatedObjects and RelatingGroup are the only attributes checked for presence.
		attributeCheckReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
		attributeCheckReport.addDemandedAttribute("RelatedObjects", this.RelatedObjects != null);
		attributeCheckReport.addDemandedAttribute("RelatingGroup", this.RelatingGroup != null);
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
		// A set with capacity 1 and load factor 1, built only when the first listener arrives.
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Returns to null when empty, matching the check in fireChangeEvent.
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
		// A callback that adds or removes listeners here alters the set being iterated, and the
		// iterator then throws ConcurrentModificationException.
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
		IfcRelAssignsToGroup objectClone = new IfcRelAssignsToGroup();
		if (this.GlobalId != null) objectClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory != null) objectClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if (this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		if (this.RelatedObjects != null) objectClone.setRelatedObjects((SET<IfcObjectDefinition>)this.RelatedObjects.clone());
		if (this.RelatedObjectsType != null) objectClone.setRelatedObjectsType((IfcObjectTypeEnum)this.RelatedObjectsType.clone());
		// setRelatingGroup puts the copy into the cloned group's IsGroupedBy_Inverse.
		if (this.RelatingGroup != null) objectClone.setRelatingGroup((IfcGroup)this.RelatingGroup.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcRelAssignsToGroup objectClone = new IfcRelAssignsToGroup();
		if (this.GlobalId != null) objectClone.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null) objectClone.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null) objectClone.setName(this.Name);
		if (this.Description != null) objectClone.setDescription(this.Description);
		if (this.RelatedObjects != null) objectClone.setRelatedObjects(this.RelatedObjects);
		if (this.RelatedObjectsType != null) objectClone.setRelatedObjectsType(this.RelatedObjectsType);
		// The same group now has the copy in its IsGroupedBy_Inverse beside this relation.
		if (this.RelatingGroup != null) objectClone.setRelatingGroup(this.RelatingGroup);
		return objectClone;
	}

	public String toString()
	{
		// Example: "#5 IfcRelAssignsToGroup", taken from the runtime class, so a subclass shows
		// its own simple name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcRelAssignsToGroup";
	}

}
