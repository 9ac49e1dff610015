/*
 * Models one filling relation as a STEP entity: an opening, the element placed in it, and the four
 * root attributes GlobalId, OwnerHistory, Name and Description. The constructor with arguments,
 * setParameters, initialize and the two reference setters all record this relation in the
 * opening's HasFillings_Inverse set and the element's FillsVoids_Inverse set, so each side can
 * find the relation again. The setters also remove the entry from the object they replace and then
 * notify registered listeners. getStepLine writes the entity as one exchange-file line, and clone
 * and shallowCopy build new instances through the same setters.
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
 * Relates an opening to the element that fills it.
 */
public class IfcRelFillsElement extends IfcRelConnects implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcOpeningElement","IfcElement"};
	/**
	 * Raw parameter list, stored as given by setStepParameter and returned unchanged by
	 * getStepParameter; the typed fields are filled separately through initialize.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created on the first add and reset to null when the last listener is removed, so null means
	 * nobody listens and fireChangeEvent returns at once.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Written as #n by getStepLine, getStepParameter and toString; it stays 0 until
	 * setStepLineNumber assigns a number.
	 */
	protected int stepLineNumber;
	protected IfcOpeningElement RelatingOpeningElement;
	protected IfcElement RelatedBuildingElement;

	public IfcRelFillsElement()
	{
		super();
	}

	public IfcRelFillsElement(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcOpeningElement RelatingOpeningElement,IfcElement RelatedBuildingElement)
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatingOpeningElement = RelatingOpeningElement;
		this.RelatedBuildingElement = RelatedBuildingElement;
		// Runs after every field is assigned, so the back-references point to a fully built
		// relation; a null reference is simply skipped.
		this.linkInverses();
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcOpeningElement RelatingOpeningElement,IfcElement RelatedBuildingElement)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatingOpeningElement = RelatingOpeningElement;
		this.RelatedBuildingElement = RelatedBuildingElement;
		// The new references get their back-references the same way as in the constructor.
		this.linkInverses();
	}

	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.GlobalId = (IfcGloballyUniqueId)parameters.get(0);
		// If an entry has the wrong type, the cast throws ClassCastException; a list with fewer
		// than six entries makes get throw IndexOutOfBoundsException.
		this.OwnerHistory = (IfcOwnerHistory)parameters.get(1);
		this.Name = (IfcLabel)parameters.get(2);
		this.Description = (IfcText)parameters.get(3);
		this.RelatingOpeningElement = (IfcOpeningElement)parameters.get(4);
		this.RelatedBuildingElement = (IfcElement)parameters.get(5);
		this.linkInverses();
	}

	void destruct()
	{
		super.destruct();
		// After the superclass teardown the listener set is dropped, so later setter calls notify
		// nobody.
		this.listeners = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		if (this.RelatingOpeningElement != null)
		{
			// An opening that has no inverse set yet gets one here before this relation is added.
			if (this.RelatingOpeningElement.HasFillings_Inverse == null) this.RelatingOpeningElement.HasFillings_Inverse = new SET<>();
			this.RelatingOpeningElement.HasFillings_Inverse.add(this);
		}
		if (this.RelatedBuildingElement != null)
		{
			if (this.RelatedBuildingElement.FillsVoids_Inverse == null) this.RelatedBuildingElement.FillsVoids_Inverse = new SET<>();
			this.RelatedBuildingElement.FillsVoids_Inverse.add(this);
		}
	}

	String[] getNonInverseAttributeTypes()
	{
		// Returns the shared static array itself, not a copy.
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// Index i here matches index i in ATTRIBUTE_TYPES; a new array is built on each call.
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcOpeningElement.class,IfcElement.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Always empty here, so each check in getStepLine falls through to the value or to $; a
		// subclass that returns attribute names makes those positions print * instead.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Example: with stepLineNumber 12 and all six fields null, the result is #12=
		// IFCRELFILLSELEMENT($,$,$,$,$,$);
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCRELFILLSELEMENT(");
		// Each position gives *, the object's own getStepParameter text, or $ for null, then a
		// comma; the flag passed in is Class.isInterface of the declared attribute type.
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
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatingOpeningElement")) line = line.concat("*,");
		else if(this.RelatingOpeningElement != null) line = line.concat(((RootInterface)this.RelatingOpeningElement).getStepParameter(IfcOpeningElement.class.isInterface()) + ",");
		else line = line.concat("$,");
		// The last position closes the entity with ); instead of a comma.
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatedBuildingElement")) line = line.concat("*);");
		else if(this.RelatedBuildingElement != null) line = line.concat(((RootInterface)this.RelatedBuildingElement).getStepParameter(IfcElement.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// Other entities refer to this one as #n; the flag is ignored, so the typed and untyped
		// forms are the same.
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

	/**
	 * The old opening is unlinked before the field is overwritten, because afterwards it could no
	 * longer be reached; passing null only unlinks. Listeners are notified even when the new value
	 * equals the old one, since the relation is removed and then re-added.
	 */
	public void setRelatingOpeningElement(IfcOpeningElement RelatingOpeningElement)
	{
		if (this.RelatingOpeningElement != null)
		{
			if (this.RelatingOpeningElement.HasFillings_Inverse != null) this.RelatingOpeningElement.HasFillings_Inverse.remove(this);
		}
		this.RelatingOpeningElement = RelatingOpeningElement;
		if (this.RelatingOpeningElement != null)
		{
			if (this.RelatingOpeningElement.HasFillings_Inverse == null) this.RelatingOpeningElement.HasFillings_Inverse = new SET<>();
			this.RelatingOpeningElement.HasFillings_Inverse.add(this);
		}
		this.fireChangeEvent();
	}

	public IfcOpeningElement getRelatingOpeningElement()
	{
		return this.RelatingOpeningElement;
	}

	/**
	 * Same unlink, assign, link and notify sequence as setRelatingOpeningElement, applied to the
	 * element's FillsVoids_Inverse set.
	 */
	public void setRelatedBuildingElement(IfcElement RelatedBuildingElement)
	{
		if (this.RelatedBuildingElement != null)
		{
			if (this.RelatedBuildingElement.FillsVoids_Inverse != null) this.RelatedBuildingElement.FillsVoids_Inverse.remove(this);
		}
		this.RelatedBuildingElement = RelatedBuildingElement;
		if (this.RelatedBuildingElement != null)
		{
			if (this.RelatedBuildingElement.FillsVoids_Inverse == null) this.RelatedBuildingElement.FillsVoids_Inverse = new SET<>();
			this.RelatedBuildingElement.FillsVoids_Inverse.add(this);
		}
		this.fireChangeEvent();
	}

	public IfcElement getRelatedBuildingElement()
	{
		return this.RelatedBuildingElement;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		// Only GlobalId and the two references are demanded; OwnerHistory, Name and Description
		// may stay null without being reported.
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
		attributeCheckReport.addDemandedAttribute("RelatingOpeningElement", this.RelatingOpeningElement != null);
		attributeCheckReport.addDemandedAttribute("RelatedBuildingElement", this.RelatedBuildingElement != null);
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
		// An initial capacity of 1 with load factor 1 keeps the set small for the usual single
		// listener.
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
			// Each listener receives this object; HashSet gives no fixed order among listeners.
			it.next().ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		// Deep copy: each attribute is cloned. The copy has no listeners and a step line number of 0.
		IfcRelFillsElement objectClone = new IfcRelFillsElement();
		if (this.GlobalId != null) objectClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory != null) objectClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if (this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		// Because both referenced objects are cloned, the copy is linked into the clones' inverse
		// sets, not those of the original opening and element.
		if (this.RelatingOpeningElement != null) objectClone.setRelatingOpeningElement((IfcOpeningElement)this.RelatingOpeningElement.clone());
		if (this.RelatedBuildingElement != null) objectClone.setRelatedBuildingElement((IfcElement)this.RelatedBuildingElement.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcRelFillsElement objectClone = new IfcRelFillsElement();
		if (this.GlobalId != null) objectClone.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null) objectClone.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null) objectClone.setName(this.Name);
		if (this.Description != null) objectClone.setDescription(this.Description);
		// Because the setters link the copy, the shared opening and element now list both this
		// relation and the copy in their inverse sets.
		if (this.RelatingOpeningElement != null) objectClone.setRelatingOpeningElement(this.RelatingOpeningElement);
		if (this.RelatedBuildingElement != null) objectClone.setRelatedBuildingElement(this.RelatedBuildingElement);
		return objectClone;
	}

	public String toString()
	{
		// For example #12 IfcRelFillsElement; getSimpleName reports the runtime class, so a
		// subclass shows its own name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		// Unlike toString, this is fixed text, so a subclass that does not override it still
		// reports IfcRelFillsElement.
		return "IfcRelFillsElement";
	}

}
