/*
 * Models the relation between one element and the set of coverings on it, and keeps the reverse
 * side of that relation in step. The element's HasCoverings_Inverse and each covering's
 * CoversElements_Inverse list this relation while it refers to them. linkInverses adds these
 * entries after construction, setParameters and initialize, and unlinkInverses removes them in
 * destruct and before setParameters replaces values. Single-covering changes use
 * linkRelatedCoverings and unlinkRelatedCoverings, and every public setter and collection method
 * ends by notifying listeners. getStepLine writes the object as one STEP line, and
 * checkDemandedAttributes reports missing required attributes.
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
 * Relates coverings to the element they cover.
 */
public class IfcRelCoversBldgElements extends IfcRelConnects implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcElement","SET<IfcCovering>"};
	/**
	 * Raw parameter list stored by setStepParameter and returned as is by getStepParameter; no
	 * other method in this class uses it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null while no listener is registered; it is created on the first add and cleared when the
	 * last one is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Used after the # in every text form of this object, and 0 until setStepLineNumber sets it.
	 */
	protected int stepLineNumber;
	/**
	 * While this field holds an element, that element's HasCoverings_Inverse set contains this
	 * relation.
	 */
	protected IfcElement RelatingBuildingElement;
	/**
	 * Every non-null covering in this set lists this relation in its CoversElements_Inverse; the
	 * set is the caller's own object when it comes from the constructor, setParameters or
	 * setRelatedCoverings.
	 */
	protected SET<IfcCovering> RelatedCoverings;

	/**
	 * Starts with every attribute null, including the covering set, and no links.
	 */
	public IfcRelCoversBldgElements()
	{
		super();
	}

	public IfcRelCoversBldgElements(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcElement RelatingBuildingElement,SET<IfcCovering> RelatedCoverings)
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatingBuildingElement = RelatingBuildingElement;
		this.RelatedCoverings = RelatedCoverings;
		// Linking runs last, so the element and every covering in the given set see this relation
		// once it is built.
		this.linkInverses();
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcElement RelatingBuildingElement,SET<IfcCovering> RelatedCoverings)
	{
		// Old links go first, while the fields still hold the old values; doing this after the
		// assignments would leave the replaced element and coverings still listing this relation.
		this.unlinkInverses();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatingBuildingElement = RelatingBuildingElement;
		this.RelatedCoverings = RelatedCoverings;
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
		this.RelatingBuildingElement = (IfcElement)parameters.get(4);
		// The unchecked cast takes entry 5 as a set of coverings; a wrong entry type throws
		// ClassCastException, and a list shorter than six throws IndexOutOfBoundsException.
		this.RelatedCoverings = (SET<IfcCovering>)parameters.get(5);
		// Every covering read from the list gets this relation in its inverse set, except null
		// entries, which are skipped.
		this.linkInverses();
	}

	void destruct()
	{
		// Links are removed before the parent's cleanup and before listeners are dropped, while
		// the fields still name the referenced objects.
		this.unlinkInverses();
		super.destruct();
		this.listeners = null;
	}

	// removes this object from the inverse attributes of the objects it refers to
	private void unlinkInverses()
	{
		// A null element, or one whose inverse set was never created, is skipped.
		if (this.RelatingBuildingElement != null && this.RelatingBuildingElement.HasCoverings_Inverse != null) this.RelatingBuildingElement.HasCoverings_Inverse.remove(this);
		// Null entries in the set are passed on, and unlinkRelatedCoverings ignores them.
		if (this.RelatedCoverings != null) for (IfcCovering value : this.RelatedCoverings) this.unlinkRelatedCoverings(value);
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		if (this.RelatingBuildingElement != null)
		{
			// The inverse set is created on first use.
			if (this.RelatingBuildingElement.HasCoverings_Inverse == null) this.RelatingBuildingElement.HasCoverings_Inverse = new SET<>();
			this.RelatingBuildingElement.HasCoverings_Inverse.add(this);
		}
		if (this.RelatedCoverings != null)
		{
			for (IfcCovering value : this.RelatedCoverings)
			{
				// A null entry in the set is left out of linking and does not stop the loop.
				if (value == null) continue;
				if (value.CoversElements_Inverse == null) value.CoversElements_Inverse = new SET<>();
				value.CoversElements_Inverse.add(this);
			}
		}
	}

	String[] getNonInverseAttributeTypes()
	{
		// Returns the shared static array itself.
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// The last entry is the raw SET class, since the element type is not kept at run time.
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcElement.class,SET.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty here, so no attribute is written as '*'; a subclass can override it.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCRELCOVERSBLDGELEMENTS(");
		// Each attribute becomes '*' when redefined derived, its parameter text when set, or '$'
		// when null, and the last one closes the line with ');'. With number 3, an element and a
		// set of coverings, the line reads '#3= IFCRELCOVERSBLDGELEMENTS(g,$,$,$,e,s);', where g,
		// e and s are the texts those objects return, s being the whole set's own parameter text.
		// Each object gets a flag telling whether the declared class is an interface.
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
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatingBuildingElement")) line = line.concat("*,");
		else if(this.RelatingBuildingElement != null) line = line.concat(((RootInterface)this.RelatingBuildingElement).getStepParameter(IfcElement.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatedCoverings")) line = line.concat("*);");
		else if(this.RelatedCoverings != null) line = line.concat(((RootInterface)this.RelatedCoverings).getStepParameter(IfcCovering.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// Returns only the reference '#' plus the number, so number 3 gives '#3'.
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

	public void setRelatingBuildingElement(IfcElement RelatingBuildingElement)
	{
		// The old element loses this relation first; passing the same element removes it and adds
		// it back.
		if (this.RelatingBuildingElement != null)
		{
			if (this.RelatingBuildingElement.HasCoverings_Inverse != null) this.RelatingBuildingElement.HasCoverings_Inverse.remove(this);
		}
		this.RelatingBuildingElement = RelatingBuildingElement;
		if (this.RelatingBuildingElement != null)
		{
			if (this.RelatingBuildingElement.HasCoverings_Inverse == null) this.RelatingBuildingElement.HasCoverings_Inverse = new SET<>();
			this.RelatingBuildingElement.HasCoverings_Inverse.add(this);
		}
		// Notification comes after the links match the new value.
		this.fireChangeEvent();
	}

	public IfcElement getRelatingBuildingElement()
	{
		return this.RelatingBuildingElement;
	}

	public void setRelatedCoverings(SET<IfcCovering> RelatedCoverings)
	{
		// Every covering in the old set is unlinked, then every covering in the new set is linked,
		// so a covering held by both ends up linked. The new set is stored as given, so later
		// changes made to it directly by the caller update no inverse set.
		if (this.RelatedCoverings != null) for (IfcCovering value : this.RelatedCoverings) this.unlinkRelatedCoverings(value);
		this.RelatedCoverings = RelatedCoverings;
		if (this.RelatedCoverings != null) for (IfcCovering value : this.RelatedCoverings) this.linkRelatedCoverings(value);
		this.fireChangeEvent();
	}

	public SET<IfcCovering> getRelatedCoverings()
	{
		// A copy is handed out, so changes go through the add and remove methods.
		if (this.RelatedCoverings != null) return new SET<IfcCovering>(this.RelatedCoverings);
		else return null;
	}

	public void addRelatedCoverings(IfcCovering value)
	{
		// A first add creates the set, so adding to a relation with no coverings works.
		if (this.RelatedCoverings == null) this.RelatedCoverings = new SET<IfcCovering>();
		this.RelatedCoverings.add(value);
		// Null values are added to the set but get no inverse link.
		this.linkRelatedCoverings(value);
		this.fireChangeEvent();
	}

	public void addAllRelatedCoverings(Collection<IfcCovering> values)
	{
		if (this.RelatedCoverings == null) this.RelatedCoverings = new SET<IfcCovering>();
		// Each value in the collection is linked after it is added, including values the set
		// already held.
		this.RelatedCoverings.addAll(values);
		for (IfcCovering value : values) this.linkRelatedCoverings(value);
		this.fireChangeEvent();
	}

	public void clearRelatedCoverings()
	{
		if (this.RelatedCoverings != null)
		{
			// The links are removed before the values are dropped.
			for (IfcCovering value : this.RelatedCoverings) this.unlinkRelatedCoverings(value);
			// The set is left empty rather than null, so checkDemandedAttributes still counts
			// RelatedCoverings as present with zero coverings.
			this.RelatedCoverings.clear();
			this.fireChangeEvent();
		}
	}

	public void removeRelatedCoverings(IfcCovering value)
	{
		// When the set is null, nothing happens and no event fires.
		if (this.RelatedCoverings != null)
		{
			this.RelatedCoverings.remove(value);
			// The covering is unlinked even when it was not in the set, so its
			// CoversElements_Inverse loses this relation either way.
			this.unlinkRelatedCoverings(value);
			this.fireChangeEvent();
		}
	}

	public void removeAllRelatedCoverings(Collection<IfcCovering> values)
	{
		if (this.RelatedCoverings != null)
		{
			this.RelatedCoverings.removeAll(values);
			// Every value passed in is unlinked, whether or not the set held it.
			for (IfcCovering value : values) this.unlinkRelatedCoverings(value);
			this.fireChangeEvent();
		}
	}

	private void linkRelatedCoverings(IfcCovering value)
	{
		// Null values have no inverse set to change.
		if (value == null) return;
		if (value.CoversElements_Inverse == null) value.CoversElements_Inverse = new SET<>();
		value.CoversElements_Inverse.add(this);
	}

	private void unlinkRelatedCoverings(IfcCovering value)
	{
		// A covering whose inverse set was never created is left alone.
		if (value == null) return;
		if (value.CoversElements_Inverse != null) value.CoversElements_Inverse.remove(this);
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// GlobalId, the element and the covering set are required; the set passes when it is
		// non-null, even if it is empty.
		attributeCheckReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
		attributeCheckReport.addDemandedAttribute("RelatingBuildingElement", this.RelatingBuildingElement != null);
		attributeCheckReport.addDemandedAttribute("RelatedCoverings", this.RelatedCoverings != null);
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
		// Capacity 1 with load factor 1 fits a single listener without a resize.
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Going back to null keeps the no-listener state the same as before any add.
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
		// The order comes from the HashSet and is not fixed; changing this object's listeners
		// inside a callback makes the fail-fast iterator throw ConcurrentModificationException.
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
		IfcRelCoversBldgElements objectClone = new IfcRelCoversBldgElements();
		if (this.GlobalId != null) objectClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory != null) objectClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if (this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		// The clone is linked to the copied element and to the coverings in the cloned set, so the
		// original objects' inverse sets gain nothing.
		if (this.RelatingBuildingElement != null) objectClone.setRelatingBuildingElement((IfcElement)this.RelatingBuildingElement.clone());
		if (this.RelatedCoverings != null) objectClone.setRelatedCoverings((SET<IfcCovering>)this.RelatedCoverings.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcRelCoversBldgElements objectClone = new IfcRelCoversBldgElements();
		if (this.GlobalId != null) objectClone.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null) objectClone.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null) objectClone.setName(this.Name);
		if (this.Description != null) objectClone.setDescription(this.Description);
		if (this.RelatingBuildingElement != null) objectClone.setRelatingBuildingElement(this.RelatingBuildingElement);
		// Both objects hold the same SET, so an add or remove through either one changes the
		// other's coverings, and every covering now lists both relations in its inverse set.
		if (this.RelatedCoverings != null) objectClone.setRelatedCoverings(this.RelatedCoverings);
		return objectClone;
	}

	public String toString()
	{
		// For number 3 this gives '#3 IfcRelCoversBldgElements'; an instance of a subclass shows
		// its own simple name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		// A fixed string that stays the same for subclasses.
		return "IfcRelCoversBldgElements";
	}

}
