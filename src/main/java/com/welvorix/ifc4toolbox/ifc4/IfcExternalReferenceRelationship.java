/*
 * Ties one external reference to a set of resource objects, and keeps both ends in step through
 * inverse sets. When RelatingReference or RelatedResourceObjects is assigned, this relationship is
 * added to the matching inverse SET on each referenced object; the setters, remove methods and
 * destruct take it out again. The constructor, setParameters and initialize write the fields and
 * then call linkInverses. The single-attribute setters and the add, remove and clear methods also
 * call fireChangeEvent, so registered listeners see the change. getStepLine writes the four
 * attributes in schema order, while getStepParameter gives only the #n reference used when another
 * entity points here.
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
 * The IFC4 entity IfcExternalReferenceRelationship (subtype of IfcResourceLevelRelationship).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcExternalReferenceRelationship extends IfcResourceLevelRelationship implements ClassInterface
{
	/**
	 * Shared by every instance and returned as-is by getNonInverseAttributeTypes, so callers must
	 * not change it; entries line up with getNonInverseAttributeClasses, and the SET element type
	 * is kept only here, as text.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcLabel","IfcText","IfcExternalReference","SET<IfcResourceObjectSelect>"};
	/**
	 * The raw parameter list handed to setStepParameter, kept without copying and returned by
	 * getStepParameter().
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null whenever no listener is registered, which lets fireChangeEvent return at once.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Stays 0 until setStepLineNumber is called; getStepLine, getStepParameter and toString all
	 * print it.
	 */
	protected int stepLineNumber;
	protected IfcExternalReference RelatingReference;
	protected SET<IfcResourceObjectSelect> RelatedResourceObjects;

	/**
	 * Leaves every attribute null and links no inverses; clone and shallowCopy start from this and
	 * fill it through the setters.
	 */
	public IfcExternalReferenceRelationship()
	{
		super();
	}

	/**
	 * Because linkInverses runs here, the given reference and each related object already list
	 * this relationship in their inverse sets when the constructor returns.
	 */
	public IfcExternalReferenceRelationship(IfcLabel Name,IfcText Description,IfcExternalReference RelatingReference,SET<IfcResourceObjectSelect> RelatedResourceObjects)
	{
		super();
		this.Name = Name;
		this.Description = Description;
		this.RelatingReference = RelatingReference;
		this.RelatedResourceObjects = RelatedResourceObjects;
		this.linkInverses();
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcLabel Name,IfcText Description,IfcExternalReference RelatingReference,SET<IfcResourceObjectSelect> RelatedResourceObjects)
	{
		this.Name = Name;
		this.Description = Description;
		this.RelatingReference = RelatingReference;
		this.RelatedResourceObjects = RelatedResourceObjects;
		this.linkInverses();
	}

	/**
	 * Reads the attributes by position 0 to 3, so the list must hold at least four entries; a
	 * wrong type fails with ClassCastException, but the SET element type is not checked at run
	 * time because of erasure.
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		this.Name = (IfcLabel)parameters.get(0);
		this.Description = (IfcText)parameters.get(1);
		this.RelatingReference = (IfcExternalReference)parameters.get(2);
		this.RelatedResourceObjects = (SET<IfcResourceObjectSelect>)parameters.get(3);
		this.linkInverses();
	}

	void destruct()
	{
		// super.destruct runs first; then this relationship is removed from the inverse set of its
		// reference and of each related object, so those objects stop listing it.
		super.destruct();
		this.removeInverseRelatingReference(this.RelatingReference);
		if(this.RelatedResourceObjects != null) for(IfcResourceObjectSelect value : this.RelatedResourceObjects) this.removeInverseRelatedResourceObjects(value);
		// Drops all listeners, so later changes notify no one.
		this.listeners = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		// A null reference or a null set links nothing.
		this.addInverseRelatingReference(this.RelatingReference);
		if(this.RelatedResourceObjects != null) for(IfcResourceObjectSelect value : this.RelatedResourceObjects) this.addInverseRelatedResourceObjects(value);
	}

	private void addInverseRelatingReference(IfcExternalReference value)
	{
		if(value != null)
		{
			// The inverse set is created lazily on the referenced object the first time any
			// relationship links to it.
			if(value.ExternalReferenceForResources_Inverse == null) value.ExternalReferenceForResources_Inverse = new SET<IfcExternalReferenceRelationship>();
			value.ExternalReferenceForResources_Inverse.add(this);
		}
	}

	private void removeInverseRelatingReference(IfcExternalReference value)
	{
		if(value != null && value.ExternalReferenceForResources_Inverse != null) value.ExternalReferenceForResources_Inverse.remove(this);
	}

	private void addInverseRelatedResourceObjects(IfcResourceObjectSelect value)
	{
		// The checks are separate ifs rather than else-if, so a value that is an instance of more
		// than one listed type is added to each of their inverse sets; null and values of any
		// other type change nothing, since instanceof is false for them. The field name differs by
		// type (HasExternalReference_Inverse or HasExternalReferences_Inverse) and must match the
		// target class.
		if(value instanceof IfcActorRole)
		{
			if(((IfcActorRole)value).HasExternalReference_Inverse == null) ((IfcActorRole)value).HasExternalReference_Inverse = new SET<IfcExternalReferenceRelationship>();
			((IfcActorRole)value).HasExternalReference_Inverse.add(this);
		}
		if(value instanceof IfcAppliedValue)
		{
			if(((IfcAppliedValue)value).HasExternalReference_Inverse == null) ((IfcAppliedValue)value).HasExternalReference_Inverse = new SET<IfcExternalReferenceRelationship>();
			((IfcAppliedValue)value).HasExternalReference_Inverse.add(this);
		}
		if(value instanceof IfcApproval)
		{
			if(((IfcApproval)value).HasExternalReferences_Inverse == null) ((IfcApproval)value).HasExternalReferences_Inverse = new SET<IfcExternalReferenceRelationship>();
			((IfcApproval)value).HasExternalReferences_Inverse.add(this);
		}
		if(value instanceof IfcConstraint)
		{
			if(((IfcConstraint)value).HasExternalReferences_Inverse == null) ((IfcConstraint)value).HasExternalReferences_Inverse = new SET<IfcExternalReferenceRelationship>();
			((IfcConstraint)value).HasExternalReferences_Inverse.add(this);
		}
		if(value instanceof IfcConversionBasedUnit)
		{
			if(((IfcConversionBasedUnit)value).HasExternalReference_Inverse == null) ((IfcConversionBasedUnit)value).HasExternalReference_Inverse = new SET<IfcExternalReferenceRelationship>();
			((IfcConversionBasedUnit)value).HasExternalReference_Inverse.add(this);
		}
		if(value instanceof IfcMaterialDefinition)
		{
			if(((IfcMaterialDefinition)value).HasExternalReferences_Inverse == null) ((IfcMaterialDefinition)value).HasExternalReferences_Inverse = new SET<IfcExternalReferenceRelationship>();
			((IfcMaterialDefinition)value).HasExternalReferences_Inverse.add(this);
		}
		if(value instanceof IfcPhysicalQuantity)
		{
			if(((IfcPhysicalQuantity)value).HasExternalReferences_Inverse == null) ((IfcPhysicalQuantity)value).HasExternalReferences_Inverse = new SET<IfcExternalReferenceRelationship>();
			((IfcPhysicalQuantity)value).HasExternalReferences_Inverse.add(this);
		}
		if(value instanceof IfcProfileDef)
		{
			if(((IfcProfileDef)value).HasExternalReference_Inverse == null) ((IfcProfileDef)value).HasExternalReference_Inverse = new SET<IfcExternalReferenceRelationship>();
			((IfcProfileDef)value).HasExternalReference_Inverse.add(this);
		}
		if(value instanceof IfcPropertyAbstraction)
		{
			if(((IfcPropertyAbstraction)value).HasExternalReferences_Inverse == null) ((IfcPropertyAbstraction)value).HasExternalReferences_Inverse = new SET<IfcExternalReferenceRelationship>();
			((IfcPropertyAbstraction)value).HasExternalReferences_Inverse.add(this);
		}
		if(value instanceof IfcTimeSeries)
		{
			if(((IfcTimeSeries)value).HasExternalReference_Inverse == null) ((IfcTimeSeries)value).HasExternalReference_Inverse = new SET<IfcExternalReferenceRelationship>();
			((IfcTimeSeries)value).HasExternalReference_Inverse.add(this);
		}
	}

	private void removeInverseRelatedResourceObjects(IfcResourceObjectSelect value)
	{
		// Mirrors addInverseRelatedResourceObjects type by type; a missing inverse set is skipped
		// rather than created.
		if(value instanceof IfcActorRole && ((IfcActorRole)value).HasExternalReference_Inverse != null) ((IfcActorRole)value).HasExternalReference_Inverse.remove(this);
		if(value instanceof IfcAppliedValue && ((IfcAppliedValue)value).HasExternalReference_Inverse != null) ((IfcAppliedValue)value).HasExternalReference_Inverse.remove(this);
		if(value instanceof IfcApproval && ((IfcApproval)value).HasExternalReferences_Inverse != null) ((IfcApproval)value).HasExternalReferences_Inverse.remove(this);
		if(value instanceof IfcConstraint && ((IfcConstraint)value).HasExternalReferences_Inverse != null) ((IfcConstraint)value).HasExternalReferences_Inverse.remove(this);
		if(value instanceof IfcConversionBasedUnit && ((IfcConversionBasedUnit)value).HasExternalReference_Inverse != null) ((IfcConversionBasedUnit)value).HasExternalReference_Inverse.remove(this);
		if(value instanceof IfcMaterialDefinition && ((IfcMaterialDefinition)value).HasExternalReferences_Inverse != null) ((IfcMaterialDefinition)value).HasExternalReferences_Inverse.remove(this);
		if(value instanceof IfcPhysicalQuantity && ((IfcPhysicalQuantity)value).HasExternalReferences_Inverse != null) ((IfcPhysicalQuantity)value).HasExternalReferences_Inverse.remove(this);
		if(value instanceof IfcProfileDef && ((IfcProfileDef)value).HasExternalReference_Inverse != null) ((IfcProfileDef)value).HasExternalReference_Inverse.remove(this);
		if(value instanceof IfcPropertyAbstraction && ((IfcPropertyAbstraction)value).HasExternalReferences_Inverse != null) ((IfcPropertyAbstraction)value).HasExternalReferences_Inverse.remove(this);
		if(value instanceof IfcTimeSeries && ((IfcTimeSeries)value).HasExternalReference_Inverse != null) ((IfcTimeSeries)value).HasExternalReference_Inverse.remove(this);
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array on each call, in the same order as ATTRIBUTE_TYPES; SET.class carries no
		// element type.
		return new Class<?>[]{IfcLabel.class,IfcText.class,IfcExternalReference.class,SET.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Always empty here, so no attribute is written as *; a subclass may override it to mark
		// redefined attributes.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// With stepLineNumber 7 and all four attributes null, the result is "#7=
		// IFCEXTERNALREFERENCERELATIONSHIP($,$,$,$);". Each attribute is written as * if listed as
		// redefined, else as its own parameter text, else as $, and only the last one closes with
		// ");".
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCEXTERNALREFERENCERELATIONSHIP(");
		// The boolean asks for the typed form only when the declared type is a Java interface;
		// IfcExternalSpatialElementTypeEnum.getStepParameter shows that true wraps the value in
		// its type name.
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) line = line.concat("*,");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatingReference")) line = line.concat("*,");
		else if(this.RelatingReference != null) line = line.concat(((RootInterface)this.RelatingReference).getStepParameter(IfcExternalReference.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatedResourceObjects")) line = line.concat("*);");
		else if(this.RelatedResourceObjects != null) line = line.concat(((RootInterface)this.RelatedResourceObjects).getStepParameter(IfcResourceObjectSelect.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// Ignores the flag, because an entity is always written as a reference, e.g. "#42" for
		// stepLineNumber 42.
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

	public void setRelatingReference(IfcExternalReference RelatingReference)
	{
		// The old reference is unlinked before the field changes and the new one is linked after,
		// so passing null simply removes the link; passing the current value unlinks and relinks
		// it.
		this.removeInverseRelatingReference(this.RelatingReference);
		this.RelatingReference = RelatingReference;
		this.addInverseRelatingReference(this.RelatingReference);
		this.fireChangeEvent();
	}

	public IfcExternalReference getRelatingReference()
	{
		return this.RelatingReference;
	}

	public void setRelatedResourceObjects(SET<IfcResourceObjectSelect> RelatedResourceObjects)
	{
		// Every element of the old set is unlinked first; the given SET is then stored itself, not
		// copied, and each of its elements is linked.
		if(this.RelatedResourceObjects != null) for(IfcResourceObjectSelect value : this.RelatedResourceObjects) this.removeInverseRelatedResourceObjects(value);
		this.RelatedResourceObjects = RelatedResourceObjects;
		if(this.RelatedResourceObjects != null) for(IfcResourceObjectSelect value : this.RelatedResourceObjects) this.addInverseRelatedResourceObjects(value);
		this.fireChangeEvent();
	}

	public SET<IfcResourceObjectSelect> getRelatedResourceObjects()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.RelatedResourceObjects != null) return new SET<IfcResourceObjectSelect>(this.RelatedResourceObjects);
		// Null, not an empty set, when the attribute has never been set.
		return null;
	}

	public void addRelatedResourceObjects(IfcResourceObjectSelect value)
	{
		// Created on first use, so adding works after the no-argument constructor.
		if(this.RelatedResourceObjects == null) this.RelatedResourceObjects = new SET<IfcResourceObjectSelect>();
		this.RelatedResourceObjects.add(value);
		this.addInverseRelatedResourceObjects(value);
		this.fireChangeEvent();
	}

	public void addAllRelatedResourceObjects(Collection<IfcResourceObjectSelect> values)
	{
		if(this.RelatedResourceObjects == null) this.RelatedResourceObjects = new SET<IfcResourceObjectSelect>();
		this.RelatedResourceObjects.addAll(values);
		// Links every given value, including ones the set already held.
		for(IfcResourceObjectSelect value : values) this.addInverseRelatedResourceObjects(value);
		this.fireChangeEvent();
	}

	public void clearRelatedResourceObjects()
	{
		if(this.RelatedResourceObjects == null) return;
		// Unlinking must happen before clear, since it walks the elements. The set is left empty
		// rather than null, so checkDemandedAttributes still reports RelatedResourceObjects as
		// present.
		for(IfcResourceObjectSelect value : this.RelatedResourceObjects) this.removeInverseRelatedResourceObjects(value);
		this.RelatedResourceObjects.clear();
		this.fireChangeEvent();
	}

	public void removeRelatedResourceObjects(IfcResourceObjectSelect value)
	{
		if(this.RelatedResourceObjects == null) return;
		this.RelatedResourceObjects.remove(value);
		// The inverse link is dropped only if the value is no longer present after the single
		// remove.
		if(!this.RelatedResourceObjects.contains(value)) this.removeInverseRelatedResourceObjects(value);
		this.fireChangeEvent();
	}

	public void removeAllRelatedResourceObjects(Collection<IfcResourceObjectSelect> values)
	{
		if(this.RelatedResourceObjects == null) return;
		this.RelatedResourceObjects.removeAll(values);
		// Unlinks every given value, whether or not it was in the set; the change event fires even
		// when nothing was removed.
		for(IfcResourceObjectSelect value : values) this.removeInverseRelatedResourceObjects(value);
		this.fireChangeEvent();
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Only these two attributes are reported, each with whether it is non-null; Name and
		// Description are optional and left out.
		attributeCheckReport.addDemandedAttribute("RelatingReference",this.RelatingReference != null);
		attributeCheckReport.addDemandedAttribute("RelatedResourceObjects",this.RelatedResourceObjects != null);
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
		// Initial capacity 1 and load factor 1 size the set for a single listener; a second one
		// makes it grow.
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// An emptied set goes back to null, so fireChangeEvent can return early.
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(this.listeners == null) return;
		// Listeners are called in HashSet order, which is unspecified; a listener that adds or
		// removes listeners on this object during the callback can make the iterator throw
		// ConcurrentModificationException.
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext())
		{
			ObjectChangeListener objectChangeListener = it.next();
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	@SuppressWarnings("unchecked")
	public Object clone()
	{
		// Each non-null attribute is cloned and set through the setters, so the copy links itself
		// into the inverse set of the cloned reference and of the elements of the cloned SET. Its
		// change events reach no one because it has no listeners yet, and its stepLineNumber is 0.
		IfcExternalReferenceRelationship objectClone = new IfcExternalReferenceRelationship();
		if(this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if(this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		if(this.RelatingReference != null) objectClone.setRelatingReference((IfcExternalReference)this.RelatingReference.clone());
		if(this.RelatedResourceObjects != null) objectClone.setRelatedResourceObjects((SET<IfcResourceObjectSelect>)this.RelatedResourceObjects.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares every attribute object, including the same RelatedResourceObjects SET
		// instance. Through the setters it registers itself in the same reference's and elements'
		// inverse sets, so those objects then list both relationships.
		IfcExternalReferenceRelationship objectClone = new IfcExternalReferenceRelationship();
		if(this.Name != null) objectClone.setName(this.Name);
		if(this.Description != null) objectClone.setDescription(this.Description);
		if(this.RelatingReference != null) objectClone.setRelatingReference(this.RelatingReference);
		if(this.RelatedResourceObjects != null) objectClone.setRelatedResourceObjects(this.RelatedResourceObjects);
		return objectClone;
	}

	public String toString()
	{
		// Uses the runtime class, e.g. "#7 IfcExternalReferenceRelationship"; a subclass shows its
		// own name here, while getClassName returns the fixed literal.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcExternalReferenceRelationship";
	}

}
