/*
 * Models a directed connection from one port to another, with an optional element that realizes
 * it. Whenever the ports are assigned, through the constructor, setParameters, initialize or the
 * port setters, this relation is entered in the relating port's ConnectedTo_Inverse and the
 * related port's ConnectedFrom_Inverse; destruct removes those entries. The realizing element is
 * stored and written out, but no inverse set is kept for it. The object serializes itself as a
 * STEP line, notifies registered listeners when a setter changes it, and reports missing required
 * attributes through checkDemandedAttributes.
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
 * Connects two ports, optionally realized by an element.
 */
public class IfcRelConnectsPorts extends IfcRelConnects implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcPort","IfcPort","IfcElement"};
	/**
	 * Raw parameter list stored by setStepParameter and returned unchanged by getStepParameter; no
	 * other method here reads it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null whenever there are no listeners; addObjectChangeListener creates it and
	 * removeObjectChangeListener clears it once it is empty.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Printed after the # in every reference to this object; it is 0 until setStepLineNumber
	 * assigns a number.
	 */
	protected int stepLineNumber;
	/**
	 * Start of the connection; this relation appears in the port's ConnectedTo_Inverse set while
	 * the field holds it.
	 */
	protected IfcPort RelatingPort;
	/**
	 * End of the connection; this relation appears in the port's ConnectedFrom_Inverse set while
	 * the field holds it.
	 */
	protected IfcPort RelatedPort;
	/**
	 * Optional element, kept only as a plain field with no inverse set tied to it.
	 */
	protected IfcElement RealizingElement;

	/**
	 * Every attribute stays null and no inverse set is touched; clone and shallowCopy fill the
	 * object afterwards through the setters.
	 */
	public IfcRelConnectsPorts()
	{
		super();
	}

	public IfcRelConnectsPorts(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcPort RelatingPort,IfcPort RelatedPort,IfcElement RealizingElement)
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatingPort = RelatingPort;
		this.RelatedPort = RelatedPort;
		this.RealizingElement = RealizingElement;
		// Linking comes last, so both ports record this relation only after every field is
		// assigned.
		this.linkInverses();
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcPort RelatingPort,IfcPort RelatedPort,IfcElement RealizingElement)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatingPort = RelatingPort;
		this.RelatedPort = RelatedPort;
		this.RealizingElement = RealizingElement;
		// Links the new ports as the constructor does and fires no change event.
		this.linkInverses();
	}

	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.GlobalId = (IfcGloballyUniqueId)parameters.get(0);
		this.OwnerHistory = (IfcOwnerHistory)parameters.get(1);
		this.Name = (IfcLabel)parameters.get(2);
		this.Description = (IfcText)parameters.get(3);
		this.RelatingPort = (IfcPort)parameters.get(4);
		this.RelatedPort = (IfcPort)parameters.get(5);
		// Index 6 is the realizing element, the entry after the two ports.
		this.RealizingElement = (IfcElement)parameters.get(6);
		// Only the two ports are linked; the realizing element gets no inverse entry.
		this.linkInverses();
	}

	void destruct()
	{
		// The parent's cleanup runs before this relation is taken out of the two ports' inverse
		// sets; null fields and missing sets are skipped.
		super.destruct();
		if (this.RelatingPort != null && this.RelatingPort.ConnectedTo_Inverse != null) this.RelatingPort.ConnectedTo_Inverse.remove(this);
		if (this.RelatedPort != null && this.RelatedPort.ConnectedFrom_Inverse != null) this.RelatedPort.ConnectedFrom_Inverse.remove(this);
		// Any setter called after this point informs no listener.
		this.listeners = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		// If the same port is given as both relating and related, it gets this relation in both
		// its ConnectedTo_Inverse and its ConnectedFrom_Inverse set.
		if (this.RelatingPort != null)
		{
			// The set is created only when it is first needed.
			if (this.RelatingPort.ConnectedTo_Inverse == null) this.RelatingPort.ConnectedTo_Inverse = new SET<>();
			this.RelatingPort.ConnectedTo_Inverse.add(this);
		}
		if (this.RelatedPort != null)
		{
			if (this.RelatedPort.ConnectedFrom_Inverse == null) this.RelatedPort.ConnectedFrom_Inverse = new SET<>();
			this.RelatedPort.ConnectedFrom_Inverse.add(this);
		}
	}

	String[] getNonInverseAttributeTypes()
	{
		// Hands out the shared static array itself.
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array per call, aligned entry for entry with ATTRIBUTE_TYPES, including the two
		// IfcPort slots.
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcPort.class,IfcPort.class,IfcElement.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty here, so no attribute is ever written as '*'; subclasses may override it.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCRELCONNECTSPORTS(");
		// Each of the seven attributes becomes '*' when redefined derived, the value's parameter
		// text when set, or '$' when null. With number 8, both ports set and no realizing element,
		// the line reads '#8= IFCRELCONNECTSPORTS(g,$,$,$,a,b,$);', where g, a and b are the texts
		// the set objects return. Each object gets a flag telling whether the declared attribute
		// class is an interface.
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
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatingPort")) line = line.concat("*,");
		else if(this.RelatingPort != null) line = line.concat(((RootInterface)this.RelatingPort).getStepParameter(IfcPort.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatedPort")) line = line.concat("*,");
		else if(this.RelatedPort != null) line = line.concat(((RootInterface)this.RelatedPort).getStepParameter(IfcPort.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("RealizingElement")) line = line.concat("*);");
		else if(this.RealizingElement != null) line = line.concat(((RootInterface)this.RealizingElement).getStepParameter(IfcElement.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// Only the reference form '#' plus the number is produced, whatever typedParameter says;
		// number 8 gives '#8'.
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

	public void setRelatingPort(IfcPort RelatingPort)
	{
		// The old port is unlinked before the field changes, so the relation never stays listed on
		// a port it no longer uses.
		if (this.RelatingPort != null)
		{
			if (this.RelatingPort.ConnectedTo_Inverse != null) this.RelatingPort.ConnectedTo_Inverse.remove(this);
		}
		this.RelatingPort = RelatingPort;
		if (this.RelatingPort != null)
		{
			if (this.RelatingPort.ConnectedTo_Inverse == null) this.RelatingPort.ConnectedTo_Inverse = new SET<>();
			this.RelatingPort.ConnectedTo_Inverse.add(this);
		}
		// The event fires after the inverse sets are consistent with the new field value.
		this.fireChangeEvent();
	}

	public IfcPort getRelatingPort()
	{
		return this.RelatingPort;
	}

	public void setRelatedPort(IfcPort RelatedPort)
	{
		// Mirrors setRelatingPort but works on the ConnectedFrom_Inverse set.
		if (this.RelatedPort != null)
		{
			if (this.RelatedPort.ConnectedFrom_Inverse != null) this.RelatedPort.ConnectedFrom_Inverse.remove(this);
		}
		this.RelatedPort = RelatedPort;
		if (this.RelatedPort != null)
		{
			if (this.RelatedPort.ConnectedFrom_Inverse == null) this.RelatedPort.ConnectedFrom_Inverse = new SET<>();
			this.RelatedPort.ConnectedFrom_Inverse.add(this);
		}
		this.fireChangeEvent();
	}

	public IfcPort getRelatedPort()
	{
		return this.RelatedPort;
	}

	public void setRealizingElement(IfcElement RealizingElement)
	{
		// No unlinking or linking happens here; the field is replaced and listeners are told.
		this.RealizingElement = RealizingElement;
		this.fireChangeEvent();
	}

	public IfcElement getRealizingElement()
	{
		return this.RealizingElement;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// GlobalId and both ports are required; OwnerHistory, Name, Description and
		// RealizingElement may stay null without a report.
		attributeCheckReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
		attributeCheckReport.addDemandedAttribute("RelatingPort", this.RelatingPort != null);
		attributeCheckReport.addDemandedAttribute("RelatedPort", this.RelatedPort != null);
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
		// Capacity 1 with load factor 1 suits a single listener without resizing.
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Dropping the empty set keeps null as the only no-listener state.
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
		// Order follows the HashSet and is not fixed; a listener must not change this object's
		// listener set during the callback, or the fail-fast iterator throws
		// ConcurrentModificationException.
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while (it.hasNext())
		{
			it.next().ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		// Deep copy: each attribute is cloned. The copy has no listeners and a step line number of 0.
		IfcRelConnectsPorts objectClone = new IfcRelConnectsPorts();
		if (this.GlobalId != null) objectClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory != null) objectClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if (this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		// The clone is linked to the copied ports, so the original ports' inverse sets stay as
		// they were.
		if (this.RelatingPort != null) objectClone.setRelatingPort((IfcPort)this.RelatingPort.clone());
		if (this.RelatedPort != null) objectClone.setRelatedPort((IfcPort)this.RelatedPort.clone());
		if (this.RealizingElement != null) objectClone.setRealizingElement((IfcElement)this.RealizingElement.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcRelConnectsPorts objectClone = new IfcRelConnectsPorts();
		if (this.GlobalId != null) objectClone.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null) objectClone.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null) objectClone.setName(this.Name);
		if (this.Description != null) objectClone.setDescription(this.Description);
		// The same ports go to the copy, so each port's inverse set now holds both this relation
		// and the copy.
		if (this.RelatingPort != null) objectClone.setRelatingPort(this.RelatingPort);
		if (this.RelatedPort != null) objectClone.setRelatedPort(this.RelatedPort);
		if (this.RealizingElement != null) objectClone.setRealizingElement(this.RealizingElement);
		return objectClone;
	}

	public String toString()
	{
		// For number 8 the text is '#8 IfcRelConnectsPorts', with a subclass showing its own
		// simple name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		// A fixed string that stays the same for subclasses.
		return "IfcRelConnectsPorts";
	}

}
