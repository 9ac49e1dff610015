/*
 * Puts representations and representation items onto a named presentation layer and writes the
 * assignment as a STEP line. Each assigned IfcRepresentation gets this object in its
 * LayerAssignments_Inverse set, and each IfcRepresentationItem gets it in its
 * LayerAssignment_Inverse set. The constructor, setParameters, initialize, the setter and the
 * collection methods keep these links matching AssignedItems, and destruct removes them. Setters
 * and collection changes notify listeners after the change. Name and AssignedItems must be present
 * for checkDemandedAttributes to pass.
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
 * The IFC4 entity IfcPresentationLayerAssignment.
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcPresentationLayerAssignment extends InternalAccessClass implements ClassInterface
{
	/**
	 * The same instance is returned on every call of getNonInverseAttributeTypes; index 2 is the
	 * assigned item set.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcLabel","IfcText","SET<IfcLayeredItem>","IfcIdentifier"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected IfcLabel Name;
	protected IfcText Description;
	protected SET<IfcLayeredItem> AssignedItems;
	protected IfcIdentifier Identifier;

	public IfcPresentationLayerAssignment()
	{
		super();
	}

	public IfcPresentationLayerAssignment(IfcLabel Name,IfcText Description,SET<IfcLayeredItem> AssignedItems,IfcIdentifier Identifier)
	{
		super();
		this.Name = Name;
		this.Description = Description;
		this.AssignedItems = AssignedItems;
		this.Identifier = Identifier;
		this.linkInverses();
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcLabel Name,IfcText Description,SET<IfcLayeredItem> AssignedItems,IfcIdentifier Identifier)
	{
		// Unlinks the old items first; once the field is overwritten they would otherwise keep
		// pointing at this assignment.
		if(this.AssignedItems != null) for(IfcLayeredItem value : this.AssignedItems) this.removeInverseAssignedItems(value);
		this.Name = Name;
		this.Description = Description;
		this.AssignedItems = AssignedItems;
		this.Identifier = Identifier;
		this.linkInverses();
	}

	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// Indices 0 to 3 follow ATTRIBUTE_TYPES; too short a list throws
		// IndexOutOfBoundsException.
		this.Name = (IfcLabel)parameters.get(0);
		this.Description = (IfcText)parameters.get(1);
		this.AssignedItems = (SET<IfcLayeredItem>)parameters.get(2);
		this.Identifier = (IfcIdentifier)parameters.get(3);
		this.linkInverses();
	}

	void destruct()
	{
		// Every assigned item stops listing this assignment, while the AssignedItems set itself is
		// left as it is.
		if(this.AssignedItems != null) for(IfcLayeredItem value : this.AssignedItems) this.removeInverseAssignedItems(value);
		this.listeners = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		if(this.AssignedItems != null) for(IfcLayeredItem value : this.AssignedItems) this.addInverseAssignedItems(value);
	}

	private void addInverseAssignedItems(IfcLayeredItem value)
	{
		// instanceof is false for null, so a null item is skipped without a separate check.
		if(value instanceof IfcRepresentation)
		{
			if(((IfcRepresentation)value).LayerAssignments_Inverse == null) ((IfcRepresentation)value).LayerAssignments_Inverse = new SET<IfcPresentationLayerAssignment>();
			((IfcRepresentation)value).LayerAssignments_Inverse.add(this);
		}
		// A separate if, not else, so an item of both kinds is linked in both inverse sets, and an
		// item of neither kind gets no link.
		if(value instanceof IfcRepresentationItem)
		{
			// Items use the singular field LayerAssignment_Inverse, while representations use the
			// plural LayerAssignments_Inverse.
			if(((IfcRepresentationItem)value).LayerAssignment_Inverse == null) ((IfcRepresentationItem)value).LayerAssignment_Inverse = new SET<IfcPresentationLayerAssignment>();
			((IfcRepresentationItem)value).LayerAssignment_Inverse.add(this);
		}
	}

	private void removeInverseAssignedItems(IfcLayeredItem value)
	{
		if(value instanceof IfcRepresentation && ((IfcRepresentation)value).LayerAssignments_Inverse != null) ((IfcRepresentation)value).LayerAssignments_Inverse.remove(this);
		// Mirrors the add: each kind is unlinked on its own, and a missing inverse set is ignored.
		if(value instanceof IfcRepresentationItem && ((IfcRepresentationItem)value).LayerAssignment_Inverse != null) ((IfcRepresentationItem)value).LayerAssignment_Inverse.remove(this);
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcLabel.class,IfcText.class,SET.class,IfcIdentifier.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty set, so no attribute of this class is written as '*' unless a subclass overrides
		// this.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Example: line number 7 with all four attributes unset gives "#7=
		// IFCPRESENTATIONLAYERASSIGNMENT($,$,$,$);".
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCPRESENTATIONLAYERASSIGNMENT(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) line = line.concat("*,");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		// The item set renders itself; the flag is true exactly when IfcLayeredItem is declared as
		// an interface.
		if(this.getRedefinedDerivedAttributeTypes().contains("AssignedItems")) line = line.concat("*,");
		else if(this.AssignedItems != null) line = line.concat(((RootInterface)this.AssignedItems).getStepParameter(IfcLayeredItem.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Identifier")) line = line.concat("*);");
		else if(this.Identifier != null) line = line.concat(((RootInterface)this.Identifier).getStepParameter(IfcIdentifier.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// Ignores the flag; references always read '#' plus the line number, e.g. "#7".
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

	public void setName(IfcLabel Name)
	{
		this.Name = Name;
		this.fireChangeEvent();
	}

	public IfcLabel getName()
	{
		return this.Name;
	}

	public void setDescription(IfcText Description)
	{
		this.Description = Description;
		this.fireChangeEvent();
	}

	public IfcText getDescription()
	{
		return this.Description;
	}

	public void setAssignedItems(SET<IfcLayeredItem> AssignedItems)
	{
		if(this.AssignedItems != null) for(IfcLayeredItem value : this.AssignedItems) this.removeInverseAssignedItems(value);
		this.AssignedItems = AssignedItems;
		// The new set is linked after the old one is unlinked, so passing the current set again
		// leaves every link as it was.
		if(this.AssignedItems != null) for(IfcLayeredItem value : this.AssignedItems) this.addInverseAssignedItems(value);
		this.fireChangeEvent();
	}

	public SET<IfcLayeredItem> getAssignedItems()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.AssignedItems != null) return new SET<IfcLayeredItem>(this.AssignedItems);
		return null;
	}

	public void addAssignedItems(IfcLayeredItem value)
	{
		if(this.AssignedItems == null) this.AssignedItems = new SET<IfcLayeredItem>();
		this.AssignedItems.add(value);
		// Adding and linking go together; an item of neither layered kind is stored but not
		// linked.
		this.addInverseAssignedItems(value);
		this.fireChangeEvent();
	}

	public void addAllAssignedItems(Collection<IfcLayeredItem> values)
	{
		if(this.AssignedItems == null) this.AssignedItems = new SET<IfcLayeredItem>();
		this.AssignedItems.addAll(values);
		for(IfcLayeredItem value : values) this.addInverseAssignedItems(value);
		this.fireChangeEvent();
	}

	public void clearAssignedItems()
	{
		if(this.AssignedItems == null) return;
		// Unlink while the items can still be iterated; after clear nothing would be left to
		// unlink.
		for(IfcLayeredItem value : this.AssignedItems) this.removeInverseAssignedItems(value);
		this.AssignedItems.clear();
		this.fireChangeEvent();
	}

	public void removeAssignedItems(IfcLayeredItem value)
	{
		if(this.AssignedItems == null) return;
		this.AssignedItems.remove(value);
		// Unlinks only if the item is no longer in the set after the removal.
		if(!this.AssignedItems.contains(value)) this.removeInverseAssignedItems(value);
		this.fireChangeEvent();
	}

	public void removeAllAssignedItems(Collection<IfcLayeredItem> values)
	{
		if(this.AssignedItems == null) return;
		this.AssignedItems.removeAll(values);
		// Every value passed is unlinked, whether or not it was assigned.
		for(IfcLayeredItem value : values) this.removeInverseAssignedItems(value);
		this.fireChangeEvent();
	}

	public void setIdentifier(IfcIdentifier Identifier)
	{
		this.Identifier = Identifier;
		this.fireChangeEvent();
	}

	public IfcIdentifier getIdentifier()
	{
		return this.Identifier;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("Name",this.Name != null);
		// Description and Identifier are optional and are not checked.
		attributeCheckReport.addDemandedAttribute("AssignedItems",this.AssignedItems != null);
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
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(this.listeners == null) return;
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext())
		{
			ObjectChangeListener objectChangeListener = it.next();
			// Each listener gets this assignment itself as the changed object.
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	@SuppressWarnings("unchecked")
	public Object clone()
	{
		IfcPresentationLayerAssignment objectClone = new IfcPresentationLayerAssignment();
		// Filled through the setters, so the cloned item set is linked back to the clone; no
		// listener is attached yet, so no event reaches anyone.
		if(this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if(this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		if(this.AssignedItems != null) objectClone.setAssignedItems((SET<IfcLayeredItem>)this.AssignedItems.clone());
		if(this.Identifier != null) objectClone.setIdentifier((IfcIdentifier)this.Identifier.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		IfcPresentationLayerAssignment objectClone = new IfcPresentationLayerAssignment();
		if(this.Name != null) objectClone.setName(this.Name);
		if(this.Description != null) objectClone.setDescription(this.Description);
		// Shares the same SET instance with the original, and each item's inverse set then holds
		// the copy as well.
		if(this.AssignedItems != null) objectClone.setAssignedItems(this.AssignedItems);
		if(this.Identifier != null) objectClone.setIdentifier(this.Identifier);
		return objectClone;
	}

	public String toString()
	{
		// Gives e.g. "#7 IfcPresentationLayerAssignment"; a subclass shows its own simple name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcPresentationLayerAssignment";
	}

}
