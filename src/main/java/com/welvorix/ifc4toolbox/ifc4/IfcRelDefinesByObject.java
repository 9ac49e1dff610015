/*
 * Models one relationship in which a relating object declares a set of related objects, all typed
 * IfcObject, and writes it out as one STEP line. Storing the related objects registers this
 * relationship in each one's IsDeclaredBy_Inverse set, and storing the relating object registers
 * it in that object's Declares_Inverse set. The set, remove and clear paths take it out again.
 * setParameters first unlinks both old references before assigning and linking the new ones.
 * Public setters and collection edits notify change listeners at the end, and getStepLine renders
 * the attributes in ATTRIBUTE_TYPES order, with the related set before the relating object.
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
 * Declares objects as occurrences of a relating object that defines them.
 */
public class IfcRelDefinesByObject extends IfcRelDefines implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","SET<IfcObject>","IfcObject"};
	/**
	 * Parameter list stored by setStepParameter exactly as passed; getStepParameter hands back the
	 * same list.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Stays null until a listener is added and returns to null once the last one is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Appears as "#n" in getStepLine, getStepParameter and toString; it is 0 until
	 * setStepLineNumber runs.
	 */
	protected int stepLineNumber;
	/**
	 * Changes should go through the set, add, remove and clear methods so each object's
	 * IsDeclaredBy_Inverse set matches this field.
	 */
	protected SET<IfcObject> RelatedObjects;
	/**
	 * Kept in step with the relating object's Declares_Inverse set by setRelatingObject and
	 * setParameters.
	 */
	protected IfcObject RelatingObject;

	/**
	 * Creates an empty relationship with no links; attributes come later from initialize,
	 * setParameters or the setters.
	 */
	public IfcRelDefinesByObject()
	{
		super();
	}

	/**
	 * Keeps the caller's set rather than a copy and links this relationship to every related
	 * object and to the relating object. No event fires, since no listener can exist yet.
	 */
	public IfcRelDefinesByObject(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,SET<IfcObject> RelatedObjects,IfcObject RelatingObject)
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatedObjects = RelatedObjects;
		this.RelatingObject = RelatingObject;
		this.linkInverses();
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,SET<IfcObject> RelatedObjects,IfcObject RelatingObject)
	{
		// Old related objects and the old relating object drop this relationship from their
		// inverse sets first, so a replaced object no longer lists it after the new values are
		// linked.
		if (this.RelatedObjects != null) for (IfcObject value : this.RelatedObjects) this.unlinkRelatedObjects(value);
		if (this.RelatingObject != null && this.RelatingObject.Declares_Inverse != null) this.RelatingObject.Declares_Inverse.remove(this);
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatedObjects = RelatedObjects;
		this.RelatingObject = RelatingObject;
		// Links from the freshly assigned fields, so only the new references get this object in
		// their inverse sets.
		this.linkInverses();
	}

	/**
	 * Needs at least six entries, or ArrayList.get throws IndexOutOfBoundsException; an entry of
	 * the wrong type throws ClassCastException at its cast.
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
		// This cast is unchecked, so elements of another type inside the set fail only later, when
		// linkInverses iterates them as IfcObject.
		this.RelatedObjects = (SET<IfcObject>)parameters.get(4);
		// Assigns fields directly without unlinking earlier values, and fires no change event.
		this.RelatingObject = (IfcObject)parameters.get(5);
		this.linkInverses();
	}

	/**
	 * Releases superclass state before clearing listeners, after which changes notify nobody.
	 */
	void destruct()
	{
		super.destruct();
		this.listeners = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		if (this.RelatedObjects != null)
		{
			for (IfcObject value : this.RelatedObjects)
			{
				// A null element is passed over and keeps its place in RelatedObjects without a
				// link.
				if (value == null) continue;
				// Each inverse set is created lazily, on the first relationship that reaches that
				// object.
				if (value.IsDeclaredBy_Inverse == null) value.IsDeclaredBy_Inverse = new SET<>();
				value.IsDeclaredBy_Inverse.add(this);
			}
		}
		if (this.RelatingObject != null)
		{
			if (this.RelatingObject.Declares_Inverse == null) this.RelatingObject.Declares_Inverse = new SET<>();
			this.RelatingObject.Declares_Inverse.add(this);
		}
	}

	String[] getNonInverseAttributeTypes()
	{
		// Hands out the shared static array, which callers must leave unchanged.
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// Matches ATTRIBUTE_TYPES slot by slot; the fifth slot is only SET.class, because the
		// element type IfcObject is not kept at run time. Each call builds a new array.
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,SET.class,IfcObject.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// A fresh, empty set each time, so no attribute is written as "*" here; overriding it in a
		// subclass changes that.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// For example, stepLineNumber 12 with every attribute null yields "#12=
		// IFCRELDEFINESBYOBJECT($,$,$,$,$,$);".
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCRELDEFINESBYOBJECT(");
		// Each slot becomes "*" when redefined as derived, the attribute's own getStepParameter
		// text when set, or "$" when null; the flag passed is whether the declared type is an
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
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatedObjects")) line = line.concat("*,");
		else if(this.RelatedObjects != null) line = line.concat(((RootInterface)this.RelatedObjects).getStepParameter(IfcObject.class.isInterface()) + ",");
		else line = line.concat("$,");
		// The relating object is last, so its text ends with ");" instead of a comma.
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatingObject")) line = line.concat("*);");
		else if(this.RelatingObject != null) line = line.concat(((RootInterface)this.RelatingObject).getStepParameter(IfcObject.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// Gives the reference form "#12" and does not use typedParameter.
		return new StringBuilder("#").append(this.stepLineNumber).toString();
	}

	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber)
	{
		// Package-private renumbering; the new value is used the next time getStepLine or toString
		// runs.
		this.stepLineNumber = stepLineNumber;
	}

	public void setRelatedObjects(SET<IfcObject> RelatedObjects)
	{
		// Each old related object is unlinked before the field changes, so objects left out of the
		// new set stop listing this relationship.
		if (this.RelatedObjects != null) for (IfcObject value : this.RelatedObjects) this.unlinkRelatedObjects(value);
		// The given set is stored, not copied, so later direct edits to it skip the inverse links.
		this.RelatedObjects = RelatedObjects;
		if (this.RelatedObjects != null) for (IfcObject value : this.RelatedObjects) this.linkRelatedObjects(value);
		this.fireChangeEvent();
	}

	public SET<IfcObject> getRelatedObjects()
	{
		// A copy is handed out, so changes go through the add and remove methods.
		if (this.RelatedObjects != null) return new SET<IfcObject>(this.RelatedObjects);
		else return null;
	}

	public void addRelatedObjects(IfcObject value)
	{
		// Creating the set on the first add means getRelatedObjects stops returning null from then
		// on.
		if (this.RelatedObjects == null) this.RelatedObjects = new SET<IfcObject>();
		this.RelatedObjects.add(value);
		// A null value reaches the set but linkRelatedObjects skips it.
		this.linkRelatedObjects(value);
		this.fireChangeEvent();
	}

	public void addAllRelatedObjects(Collection<IfcObject> values)
	{
		if (this.RelatedObjects == null) this.RelatedObjects = new SET<IfcObject>();
		this.RelatedObjects.addAll(values);
		// Links every value passed in, whether or not the set already held it.
		for (IfcObject value : values) this.linkRelatedObjects(value);
		this.fireChangeEvent();
	}

	public void clearRelatedObjects()
	{
		if (this.RelatedObjects != null)
		{
			// The links are removed before the values are dropped.
			for (IfcObject value : this.RelatedObjects) this.unlinkRelatedObjects(value);
			this.RelatedObjects.clear();
			// Notifies listeners even for an already empty set; a null set means no work and no
			// event.
			this.fireChangeEvent();
		}
	}

	public void removeRelatedObjects(IfcObject value)
	{
		if (this.RelatedObjects != null)
		{
			this.RelatedObjects.remove(value);
			// The value is unlinked whether or not the set held it.
			this.unlinkRelatedObjects(value);
			this.fireChangeEvent();
		}
	}

	public void removeAllRelatedObjects(Collection<IfcObject> values)
	{
		if (this.RelatedObjects != null)
		{
			this.RelatedObjects.removeAll(values);
			// Unlinks every value given, even values the set never contained.
			for (IfcObject value : values) this.unlinkRelatedObjects(value);
			this.fireChangeEvent();
		}
	}

	private void linkRelatedObjects(IfcObject value)
	{
		// Returning on null lets callers pass set elements without checking them.
		if (value == null) return;
		if (value.IsDeclaredBy_Inverse == null) value.IsDeclaredBy_Inverse = new SET<>();
		value.IsDeclaredBy_Inverse.add(this);
	}

	private void unlinkRelatedObjects(IfcObject value)
	{
		if (value == null) return;
		// Nothing to remove when the inverse set was never created.
		if (value.IsDeclaredBy_Inverse != null) value.IsDeclaredBy_Inverse.remove(this);
	}

	/**
	 * Unlinks from the previous relating object, stores the new one, then links to it; null only
	 * unlinks.
	 */
	public void setRelatingObject(IfcObject RelatingObject)
	{
		if (this.RelatingObject != null)
		{
			if (this.RelatingObject.Declares_Inverse != null) this.RelatingObject.Declares_Inverse.remove(this);
		}
		this.RelatingObject = RelatingObject;
		if (this.RelatingObject != null)
		{
			if (this.RelatingObject.Declares_Inverse == null) this.RelatingObject.Declares_Inverse = new SET<>();
			this.RelatingObject.Declares_Inverse.add(this);
		}
		// Fires even when the relating object did not change.
		this.fireChangeEvent();
	}

	public IfcObject getRelatingObject()
	{
		return this.RelatingObject;
	}

	/**
	 * Checks only GlobalId, RelatedObjects and RelatingObject for null; an empty related set
	 * passes.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
		attributeCheckReport.addDemandedAttribute("RelatedObjects", this.RelatedObjects != null);
		attributeCheckReport.addDemandedAttribute("RelatingObject", this.RelatingObject != null);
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
		// A table of capacity 1 and load factor 1 is enough for one listener and grows as more
		// arrive.
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Resetting to null lets fireChangeEvent stop at its null check.
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
		// Iterates the live set, so a listener must not add or remove listeners during its
		// callback; doing so makes the HashSet iterator throw ConcurrentModificationException.
		// Listeners run in HashSet order, which is unspecified.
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
		IfcRelDefinesByObject objectClone = new IfcRelDefinesByObject();
		if (this.GlobalId != null) objectClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory != null) objectClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if (this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		// setRelatedObjects registers the copy with whatever objects the cloned set holds.
		if (this.RelatedObjects != null) objectClone.setRelatedObjects((SET<IfcObject>)this.RelatedObjects.clone());
		// The copy is linked to the cloned relating object, not the original; events find no
		// listeners on the new copy.
		if (this.RelatingObject != null) objectClone.setRelatingObject((IfcObject)this.RelatingObject.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcRelDefinesByObject objectClone = new IfcRelDefinesByObject();
		if (this.GlobalId != null) objectClone.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null) objectClone.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null) objectClone.setName(this.Name);
		if (this.Description != null) objectClone.setDescription(this.Description);
		// Both objects now hold the same SET instance, so edits through either are seen by both,
		// and every related object lists both relationships.
		if (this.RelatedObjects != null) objectClone.setRelatedObjects(this.RelatedObjects);
		// The shared relating object ends up with both this object and the copy in
		// Declares_Inverse.
		if (this.RelatingObject != null) objectClone.setRelatingObject(this.RelatingObject);
		return objectClone;
	}

	public String toString()
	{
		// For example "#12 IfcRelDefinesByObject"; on a subclass instance the subclass's simple
		// name is shown.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		// A fixed string, so a subclass that does not override it still reports this name.
		return "IfcRelDefinesByObject";
	}

}
