/*
 * Models one projection relation as a STEP entity: a host element, the feature element added to
 * it, and the four root attributes. The host keeps this relation in its HasProjections_Inverse
 * set, while the feature element has a single ProjectsElements_Inverse field that points to one
 * relation at a time. Linking overwrites that field, so the relation linked last wins; destruct
 * and setRelatedFeatureElement clear it only while it still points here. destruct also removes
 * this relation from the host's set, and getStepLine writes the entity as one exchange-file line.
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
 * Relates an element to a feature element that projects from it.
 */
public class IfcRelProjectsElement extends IfcRelDecomposes implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcElement","IfcFeatureElementAddition"};
	/**
	 * Raw parameter list as stored by setStepParameter and returned unchanged by getStepParameter;
	 * initialize fills the typed fields separately.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null until the first listener is added, and null again once the last one is removed or
	 * destruct runs.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Printed as #n by getStepLine, getStepParameter and toString; 0 until setStepLineNumber runs.
	 */
	protected int stepLineNumber;
	/**
	 * Its HasProjections_Inverse set holds this relation while this field refers to it.
	 */
	protected IfcElement RelatingElement;
	/**
	 * Its single ProjectsElements_Inverse field is set to this relation when linked.
	 */
	protected IfcFeatureElementAddition RelatedFeatureElement;

	public IfcRelProjectsElement()
	{
		super();
	}

	public IfcRelProjectsElement(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcElement RelatingElement,IfcFeatureElementAddition RelatedFeatureElement)
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatingElement = RelatingElement;
		this.RelatedFeatureElement = RelatedFeatureElement;
		// Links the host's set and the feature element's field after all fields are assigned; null
		// references are skipped.
		this.linkInverses();
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcElement RelatingElement,IfcFeatureElementAddition RelatedFeatureElement)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatingElement = RelatingElement;
		this.RelatedFeatureElement = RelatedFeatureElement;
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
		this.RelatingElement = (IfcElement)parameters.get(4);
		// A wrong type at an index throws ClassCastException, and a list shorter than six entries
		// makes get throw IndexOutOfBoundsException.
		this.RelatedFeatureElement = (IfcFeatureElementAddition)parameters.get(5);
		this.linkInverses();
	}

	void destruct()
	{
		super.destruct();
		// Removes this relation from the host's set after the superclass teardown, so the host no
		// longer lists it.
		if (this.RelatingElement != null && this.RelatingElement.HasProjections_Inverse != null) this.RelatingElement.HasProjections_Inverse.remove(this);
		// The identity check clears the field only if it still refers to this relation, so a
		// relation that has since taken the field over stays linked.
		if (this.RelatedFeatureElement != null && this.RelatedFeatureElement.ProjectsElements_Inverse == this) this.RelatedFeatureElement.ProjectsElements_Inverse = null;
		this.listeners = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		if (this.RelatingElement != null)
		{
			if (this.RelatingElement.HasProjections_Inverse == null) this.RelatingElement.HasProjections_Inverse = new SET<>();
			this.RelatingElement.HasProjections_Inverse.add(this);
		}
		if (this.RelatedFeatureElement != null)
		{
			// Plain assignment replaces whatever relation the field held before.
			this.RelatedFeatureElement.ProjectsElements_Inverse = this;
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
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcElement.class,IfcFeatureElementAddition.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Always empty here, so no position in getStepLine prints *.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Example: with stepLineNumber 30 and all fields null, the result is #30=
		// IFCRELPROJECTSELEMENT($,$,$,$,$,$);
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCRELPROJECTSELEMENT(");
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
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatingElement")) line = line.concat("*,");
		else if(this.RelatingElement != null) line = line.concat(((RootInterface)this.RelatingElement).getStepParameter(IfcElement.class.isInterface()) + ",");
		else line = line.concat("$,");
		// The last position closes the entity with ); instead of a comma.
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatedFeatureElement")) line = line.concat("*);");
		else if(this.RelatedFeatureElement != null) line = line.concat(((RootInterface)this.RelatedFeatureElement).getStepParameter(IfcFeatureElementAddition.class.isInterface()) + ");");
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

	/**
	 * The old host is unlinked before the field is overwritten, then the new host is linked; null
	 * only unlinks, and listeners are notified in every case.
	 */
	public void setRelatingElement(IfcElement RelatingElement)
	{
		if (this.RelatingElement != null)
		{
			if (this.RelatingElement.HasProjections_Inverse != null) this.RelatingElement.HasProjections_Inverse.remove(this);
		}
		this.RelatingElement = RelatingElement;
		if (this.RelatingElement != null)
		{
			if (this.RelatingElement.HasProjections_Inverse == null) this.RelatingElement.HasProjections_Inverse = new SET<>();
			this.RelatingElement.HasProjections_Inverse.add(this);
		}
		this.fireChangeEvent();
	}

	public IfcElement getRelatingElement()
	{
		return this.RelatingElement;
	}

	/**
	 * The old feature element's field is cleared only while it still points here; the new feature
	 * element is then pointed at this relation unconditionally, and listeners are notified.
	 */
	public void setRelatedFeatureElement(IfcFeatureElementAddition RelatedFeatureElement)
	{
		if (this.RelatedFeatureElement != null)
		{
			if (this.RelatedFeatureElement.ProjectsElements_Inverse == this) this.RelatedFeatureElement.ProjectsElements_Inverse = null;
		}
		this.RelatedFeatureElement = RelatedFeatureElement;
		if (this.RelatedFeatureElement != null)
		{
			this.RelatedFeatureElement.ProjectsElements_Inverse = this;
		}
		this.fireChangeEvent();
	}

	public IfcFeatureElementAddition getRelatedFeatureElement()
	{
		return this.RelatedFeatureElement;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
		// Only GlobalId and the two references are demanded; OwnerHistory, Name and Description
		// may stay null without being reported.
		attributeCheckReport.addDemandedAttribute("RelatingElement", this.RelatingElement != null);
		attributeCheckReport.addDemandedAttribute("RelatedFeatureElement", this.RelatedFeatureElement != null);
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

	public Object clone()
	{
		// Deep copy: each attribute is cloned. The copy has no listeners and a step line number of 0.
		IfcRelProjectsElement objectClone = new IfcRelProjectsElement();
		if (this.GlobalId != null) objectClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory != null) objectClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if (this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		if (this.RelatingElement != null) objectClone.setRelatingElement((IfcElement)this.RelatingElement.clone());
		// The feature element is cloned too, so the copy points the clone's
		// ProjectsElements_Inverse at itself and leaves the original feature element untouched.
		if (this.RelatedFeatureElement != null) objectClone.setRelatedFeatureElement((IfcFeatureElementAddition)this.RelatedFeatureElement.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcRelProjectsElement objectClone = new IfcRelProjectsElement();
		if (this.GlobalId != null) objectClone.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null) objectClone.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null) objectClone.setName(this.Name);
		if (this.Description != null) objectClone.setDescription(this.Description);
		if (this.RelatingElement != null) objectClone.setRelatingElement(this.RelatingElement);
		// Because this setter runs on the copy, the shared feature element's
		// ProjectsElements_Inverse now points at the copy rather than at this relation, while the
		// host's set gains the copy alongside this one.
		if (this.RelatedFeatureElement != null) objectClone.setRelatedFeatureElement(this.RelatedFeatureElement);
		return objectClone;
	}

	public String toString()
	{
		// For example #30 IfcRelProjectsElement, using the runtime class name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		// Fixed text, so a subclass that does not override it still reports this name.
		return "IfcRelProjectsElement";
	}

}
