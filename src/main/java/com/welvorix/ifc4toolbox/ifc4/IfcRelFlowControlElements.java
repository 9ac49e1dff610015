/*
 * Models one flow-control relation as a STEP entity: a set of control elements tied to the single
 * flow element they act on, plus the four root attributes. While this relation refers to them,
 * each control element's AssignedToFlowElement_Inverse set and the flow element's
 * HasControlElements_Inverse set contain it. The constructor, initialize and setParameters link
 * through linkInverses, with setParameters unlinking the old references first. The set setters and
 * the add, remove and clear methods adjust back-references member by member and then notify
 * listeners. The getter hands out a copy of the set, and getStepLine writes the entity as one
 * exchange-file line.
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
 * Relates control elements to the flow element they control.
 */
public class IfcRelFlowControlElements extends IfcRelConnects implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","SET<IfcDistributionControlElement>","IfcDistributionFlowElement"};
	/**
	 * Raw parameter list kept as given by setStepParameter and returned unchanged by
	 * getStepParameter; initialize fills the typed fields separately.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null until the first listener is added, and null again once the last one is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Printed as #n by getStepLine, getStepParameter and toString; stays 0 until setStepLineNumber
	 * runs.
	 */
	protected int stepLineNumber;
	/**
	 * May be null, empty or filled; null members are skipped by linkInverses and by the link and
	 * unlink helpers.
	 */
	protected SET<IfcDistributionControlElement> RelatedControlElements;
	/**
	 * Its HasControlElements_Inverse set lists this relation while this field refers to it.
	 */
	protected IfcDistributionFlowElement RelatingFlowElement;

	public IfcRelFlowControlElements()
	{
		super();
	}

	public IfcRelFlowControlElements(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,SET<IfcDistributionControlElement> RelatedControlElements,IfcDistributionFlowElement RelatingFlowElement)
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatedControlElements = RelatedControlElements;
		this.RelatingFlowElement = RelatingFlowElement;
		// The set passed in is kept as the field itself, not copied, so changes the caller later
		// makes to that set bypass the link helpers.
		this.linkInverses();
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,SET<IfcDistributionControlElement> RelatedControlElements,IfcDistributionFlowElement RelatingFlowElement)
	{
		// The old members and the old flow element are unlinked first, while the fields still hold
		// them; once the fields are overwritten they could no longer be reached.
		if (this.RelatedControlElements != null) for (IfcDistributionControlElement value : this.RelatedControlElements) this.unlinkRelatedControlElements(value);
		if (this.RelatingFlowElement != null && this.RelatingFlowElement.HasControlElements_Inverse != null) this.RelatingFlowElement.HasControlElements_Inverse.remove(this);
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatedControlElements = RelatedControlElements;
		this.RelatingFlowElement = RelatingFlowElement;
		this.linkInverses();
	}

	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.GlobalId = (IfcGloballyUniqueId)parameters.get(0);
		this.OwnerHistory = (IfcOwnerHistory)parameters.get(1);
		this.Name = (IfcLabel)parameters.get(2);
		this.Description = (IfcText)parameters.get(3);
		// This unchecked cast tests only the raw SET class at runtime, so a member of another type
		// fails only when linkInverses iterates over it.
		this.RelatedControlElements = (SET<IfcDistributionControlElement>)parameters.get(4);
		this.RelatingFlowElement = (IfcDistributionFlowElement)parameters.get(5);
		this.linkInverses();
	}

	void destruct()
	{
		super.destruct();
		this.listeners = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		if (this.RelatedControlElements != null)
		{
			for (IfcDistributionControlElement value : this.RelatedControlElements)
			{
				// Null members may sit in the set; they are passed over rather than linked.
				if (value == null) continue;
				if (value.AssignedToFlowElement_Inverse == null) value.AssignedToFlowElement_Inverse = new SET<>();
				value.AssignedToFlowElement_Inverse.add(this);
			}
		}
		if (this.RelatingFlowElement != null)
		{
			if (this.RelatingFlowElement.HasControlElements_Inverse == null) this.RelatingFlowElement.HasControlElements_Inverse = new SET<>();
			this.RelatingFlowElement.HasControlElements_Inverse.add(this);
		}
	}

	String[] getNonInverseAttributeTypes()
	{
		// Returns the shared static array itself, not a copy.
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// At index 4 only the raw SET class is given; the member type appears only in
		// ATTRIBUTE_TYPES.
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,SET.class,IfcDistributionFlowElement.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Always empty here, so no position in getStepLine prints *.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Example: with stepLineNumber 7 and all fields null, the result is #7=
		// IFCRELFLOWCONTROLELEMENTS($,$,$,$,$,$);
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCRELFLOWCONTROLELEMENTS(");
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
		// The whole set is written as one position through its own RootInterface getStepParameter.
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatedControlElements")) line = line.concat("*,");
		else if(this.RelatedControlElements != null) line = line.concat(((RootInterface)this.RelatedControlElements).getStepParameter(IfcDistributionControlElement.class.isInterface()) + ",");
		else line = line.concat("$,");
		// The last position closes the entity with ); instead of a comma.
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatingFlowElement")) line = line.concat("*);");
		else if(this.RelatingFlowElement != null) line = line.concat(((RootInterface)this.RelatingFlowElement).getStepParameter(IfcDistributionFlowElement.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// References to this entity are written as #n, whatever the flag.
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

	public void setRelatedControlElements(SET<IfcDistributionControlElement> RelatedControlElements)
	{
		// Every old member is unlinked before the set is replaced, then each member of the new set
		// is linked; the new set is kept itself, not copied.
		if (this.RelatedControlElements != null) for (IfcDistributionControlElement value : this.RelatedControlElements) this.unlinkRelatedControlElements(value);
		this.RelatedControlElements = RelatedControlElements;
		if (this.RelatedControlElements != null) for (IfcDistributionControlElement value : this.RelatedControlElements) this.linkRelatedControlElements(value);
		this.fireChangeEvent();
	}

	public SET<IfcDistributionControlElement> getRelatedControlElements()
	{
		// A copy is handed out, so changes go through the add and remove methods.
		if (this.RelatedControlElements != null) return new SET<IfcDistributionControlElement>(this.RelatedControlElements);
		else return null;
	}

	/**
	 * Creates the set on the first add. The value is linked whether or not it was already a
	 * member, and a null value is ignored by the link helper.
	 */
	public void addRelatedControlElements(IfcDistributionControlElement value)
	{
		if (this.RelatedControlElements == null) this.RelatedControlElements = new SET<IfcDistributionControlElement>();
		this.RelatedControlElements.add(value);
		this.linkRelatedControlElements(value);
		this.fireChangeEvent();
	}

	/**
	 * Every element of values is linked, including ones the set already held; an empty collection
	 * still fires a change event.
	 */
	public void addAllRelatedControlElements(Collection<IfcDistributionControlElement> values)
	{
		if (this.RelatedControlElements == null) this.RelatedControlElements = new SET<IfcDistributionControlElement>();
		this.RelatedControlElements.addAll(values);
		for (IfcDistributionControlElement value : values) this.linkRelatedControlElements(value);
		this.fireChangeEvent();
	}

	public void clearRelatedControlElements()
	{
		if (this.RelatedControlElements != null)
		{
			// The links are removed before the values are dropped.
			for (IfcDistributionControlElement value : this.RelatedControlElements) this.unlinkRelatedControlElements(value);
			// clear keeps the set object, so the field stays non-null.
			this.RelatedControlElements.clear();
			this.fireChangeEvent();
		}
	}

	/**
	 * With a null set nothing happens. Otherwise the value is unlinked and listeners are notified
	 * even if the value was not a member.
	 */
	public void removeRelatedControlElements(IfcDistributionControlElement value)
	{
		if (this.RelatedControlElements != null)
		{
			this.RelatedControlElements.remove(value);
			this.unlinkRelatedControlElements(value);
			this.fireChangeEvent();
		}
	}

	/**
	 * Unlinks every value in the given collection, not only the ones that were members, and then
	 * notifies listeners.
	 */
	public void removeAllRelatedControlElements(Collection<IfcDistributionControlElement> values)
	{
		if (this.RelatedControlElements != null)
		{
			this.RelatedControlElements.removeAll(values);
			for (IfcDistributionControlElement value : values) this.unlinkRelatedControlElements(value);
			this.fireChangeEvent();
		}
	}

	/**
	 * Shared by the set-changing methods; null is ignored, and the element's inverse set is
	 * created on first link.
	 */
	private void linkRelatedControlElements(IfcDistributionControlElement value)
	{
		if (value == null) return;
		if (value.AssignedToFlowElement_Inverse == null) value.AssignedToFlowElement_Inverse = new SET<>();
		value.AssignedToFlowElement_Inverse.add(this);
	}

	private void unlinkRelatedControlElements(IfcDistributionControlElement value)
	{
		if (value == null) return;
		// A null inverse set leaves nothing to remove.
		if (value.AssignedToFlowElement_Inverse != null) value.AssignedToFlowElement_Inverse.remove(this);
	}

	/**
	 * The old flow element is unlinked before the field is overwritten, then the new one is
	 * linked; null only unlinks, and a change event fires in every case.
	 */
	public void setRelatingFlowElement(IfcDistributionFlowElement RelatingFlowElement)
	{
		if (this.RelatingFlowElement != null)
		{
			if (this.RelatingFlowElement.HasControlElements_Inverse != null) this.RelatingFlowElement.HasControlElements_Inverse.remove(this);
		}
		this.RelatingFlowElement = RelatingFlowElement;
		if (this.RelatingFlowElement != null)
		{
			if (this.RelatingFlowElement.HasControlElements_Inverse == null) this.RelatingFlowElement.HasControlElements_Inverse = new SET<>();
			this.RelatingFlowElement.HasControlElements_Inverse.add(this);
		}
		this.fireChangeEvent();
	}

	public IfcDistributionFlowElement getRelatingFlowElement()
	{
		return this.RelatingFlowElement;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
		// Only null is tested, so an empty set counts as present.
		attributeCheckReport.addDemandedAttribute("RelatedControlElements", this.RelatedControlElements != null);
		attributeCheckReport.addDemandedAttribute("RelatingFlowElement", this.RelatingFlowElement != null);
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
		// An initial capacity of 1 with load factor 1 suits the common single listener.
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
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
			// Each listener receives this object, in HashSet order.
			it.next().ifcModelObjectChange(this);
		}
	}

	@SuppressWarnings("unchecked")
	public Object clone()
	{
		// Deep copy: each attribute is cloned. The copy has no listeners and a step line number of 0.
		IfcRelFlowControlElements objectClone = new IfcRelFlowControlElements();
		if (this.GlobalId != null) objectClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory != null) objectClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if (this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		// The cloned set goes through setRelatedControlElements, which links each of its members
		// to the copy; the flow element is also cloned, so the copy's flow link goes to that
		// clone.
		if (this.RelatedControlElements != null) objectClone.setRelatedControlElements((SET<IfcDistributionControlElement>)this.RelatedControlElements.clone());
		if (this.RelatingFlowElement != null) objectClone.setRelatingFlowElement((IfcDistributionFlowElement)this.RelatingFlowElement.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcRelFlowControlElements objectClone = new IfcRelFlowControlElements();
		if (this.GlobalId != null) objectClone.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null) objectClone.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null) objectClone.setName(this.Name);
		if (this.Description != null) objectClone.setDescription(this.Description);
		// The copy holds the same SET instance, so adding or removing through either object
		// changes the members both see, while only the object called updates back-references.
		if (this.RelatedControlElements != null) objectClone.setRelatedControlElements(this.RelatedControlElements);
		if (this.RelatingFlowElement != null) objectClone.setRelatingFlowElement(this.RelatingFlowElement);
		return objectClone;
	}

	public String toString()
	{
		// For example #7 IfcRelFlowControlElements, using the runtime class name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		// Fixed text, so a subclass that does not override it still reports this name.
		return "IfcRelFlowControlElements";
	}

}
