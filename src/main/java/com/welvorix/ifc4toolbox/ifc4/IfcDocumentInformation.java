/*
 * Holds the seventeen attributes of a document record (identification, name, location, owner,
 * editors, dates, format, confidentiality and status) and writes them as an IFCDOCUMENTINFORMATION
 * STEP line. Values enter either all at once through the constructor, setParameters or initialize,
 * which notify nobody and link no inverse sets, or one at a time through setters that notify each
 * registered listener. The Editors set also has its own add, clear and remove methods. Four
 * inverse sets are only handed out as copies and cleared by destruct, and getStepLine follows the
 * schema order shared by ATTRIBUTE_TYPES, the parameter lists and initialize.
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
 * The IFC4 entity IfcDocumentInformation (subtype of IfcExternalInformation).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcDocumentInformation extends IfcExternalInformation implements IfcDocumentSelect, ClassInterface
{
	/**
	 * Seventeen schema type names in write order; index 9 is the only aggregate, a SET of
	 * IfcActorSelect, and indexes 15 and 16 are the two enumerations.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcIdentifier","IfcLabel","IfcText","IfcURIReference","IfcText","IfcText","IfcText","IfcLabel","IfcActorSelect","SET<IfcActorSelect>","IfcDateTime","IfcDateTime","IfcIdentifier","IfcDate","IfcDate","IfcDocumentConfidentialityEnum","IfcDocumentStatusEnum"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	/**
	 * Required together with Name by checkDemandedAttributes; every other attribute may be null
	 * and is then written as $.
	 */
	protected IfcIdentifier Identification;
	protected IfcLabel Name;
	protected IfcText Description;
	protected IfcURIReference Location;
	protected IfcText Purpose;
	protected IfcText IntendedUse;
	protected IfcText Scope;
	protected IfcLabel Revision;
	/**
	 * Declared as the select IfcActorSelect, so getStepLine asks it for its typed form when that
	 * declared type is an interface.
	 */
	protected IfcActorSelect DocumentOwner;
	/**
	 * Stored as given, without a copy: the constructor, setParameters and setEditors keep the
	 * caller's set, so later changes the caller makes to it show up here without any event.
	 */
	protected SET<IfcActorSelect> Editors;
	protected IfcDateTime CreationTime;
	protected IfcDateTime LastRevisionTime;
	protected IfcIdentifier ElectronicFormat;
	protected IfcDate ValidFrom;
	protected IfcDate ValidUntil;
	protected IfcDocumentConfidentialityEnum Confidentiality;
	protected IfcDocumentStatusEnum Status;
	/**
	 * No code in this class fills the inverse sets; they are only handed out as copies and cleared
	 * by destruct.
	 */
	protected SET<IfcRelAssociatesDocument> DocumentInfoForObjects_Inverse;
	protected SET<IfcDocumentReference> HasDocumentReferences_Inverse;
	protected SET<IfcDocumentInformationRelationship> IsPointedTo_Inverse;
	protected SET<IfcDocumentInformationRelationship> IsPointer_Inverse;

	public IfcDocumentInformation()
	{
		super();
	}

	public IfcDocumentInformation(IfcIdentifier Identification,IfcLabel Name,IfcText Description,IfcURIReference Location,IfcText Purpose,IfcText IntendedUse,IfcText Scope,IfcLabel Revision,IfcActorSelect DocumentOwner,SET<IfcActorSelect> Editors,IfcDateTime CreationTime,IfcDateTime LastRevisionTime,IfcIdentifier ElectronicFormat,IfcDate ValidFrom,IfcDate ValidUntil,IfcDocumentConfidentialityEnum Confidentiality,IfcDocumentStatusEnum Status)
	{
		super();
		this.Identification = Identification;
		this.Name = Name;
		this.Description = Description;
		this.Location = Location;
		this.Purpose = Purpose;
		this.IntendedUse = IntendedUse;
		this.Scope = Scope;
		this.Revision = Revision;
		this.DocumentOwner = DocumentOwner;
		this.Editors = Editors;
		this.CreationTime = CreationTime;
		this.LastRevisionTime = LastRevisionTime;
		this.ElectronicFormat = ElectronicFormat;
		this.ValidFrom = ValidFrom;
		this.ValidUntil = ValidUntil;
		this.Confidentiality = Confidentiality;
		// Nothing here registers this object in another object's inverse set, and no listener
		// exists yet to be notified.
		this.Status = Status;
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcIdentifier Identification,IfcLabel Name,IfcText Description,IfcURIReference Location,IfcText Purpose,IfcText IntendedUse,IfcText Scope,IfcLabel Revision,IfcActorSelect DocumentOwner,SET<IfcActorSelect> Editors,IfcDateTime CreationTime,IfcDateTime LastRevisionTime,IfcIdentifier ElectronicFormat,IfcDate ValidFrom,IfcDate ValidUntil,IfcDocumentConfidentialityEnum Confidentiality,IfcDocumentStatusEnum Status)
	{
		this.Identification = Identification;
		this.Name = Name;
		this.Description = Description;
		this.Location = Location;
		this.Purpose = Purpose;
		this.IntendedUse = IntendedUse;
		this.Scope = Scope;
		this.Revision = Revision;
		this.DocumentOwner = DocumentOwner;
		this.Editors = Editors;
		this.CreationTime = CreationTime;
		this.LastRevisionTime = LastRevisionTime;
		this.ElectronicFormat = ElectronicFormat;
		this.ValidFrom = ValidFrom;
		this.ValidUntil = ValidUntil;
		this.Confidentiality = Confidentiality;
		this.Status = Status;
	}

	/**
	 * The unchecked warning comes from casting index 9 to a SET of IfcActorSelect, whose element
	 * type cannot be checked at runtime.
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		this.Identification = (IfcIdentifier)parameters.get(0);
		this.Name = (IfcLabel)parameters.get(1);
		this.Description = (IfcText)parameters.get(2);
		this.Location = (IfcURIReference)parameters.get(3);
		this.Purpose = (IfcText)parameters.get(4);
		this.IntendedUse = (IfcText)parameters.get(5);
		this.Scope = (IfcText)parameters.get(6);
		this.Revision = (IfcLabel)parameters.get(7);
		this.DocumentOwner = (IfcActorSelect)parameters.get(8);
		this.Editors = (SET<IfcActorSelect>)parameters.get(9);
		this.CreationTime = (IfcDateTime)parameters.get(10);
		this.LastRevisionTime = (IfcDateTime)parameters.get(11);
		this.ElectronicFormat = (IfcIdentifier)parameters.get(12);
		this.ValidFrom = (IfcDate)parameters.get(13);
		this.ValidUntil = (IfcDate)parameters.get(14);
		// Indexes 15 and 16 must hold the enumeration objects; any other type fails here with
		// ClassCastException, and a list shorter than seventeen with IndexOutOfBoundsException.
		this.Confidentiality = (IfcDocumentConfidentialityEnum)parameters.get(15);
		this.Status = (IfcDocumentStatusEnum)parameters.get(16);
	}

	void destruct()
	{
		super.destruct();
		// Superclass state goes first, then the listeners and all four inverse sets are dropped,
		// so the inverse getters return null afterwards.
		this.listeners = null;
		this.DocumentInfoForObjects_Inverse = null;
		this.HasDocumentReferences_Inverse = null;
		this.IsPointedTo_Inverse = null;
		this.IsPointer_Inverse = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// SET.class stands for Editors at index 9, since the element type has no class object of
		// its own.
		return new Class<?>[]{IfcIdentifier.class,IfcLabel.class,IfcText.class,IfcURIReference.class,IfcText.class,IfcText.class,IfcText.class,IfcLabel.class,IfcActorSelect.class,SET.class,IfcDateTime.class,IfcDateTime.class,IfcIdentifier.class,IfcDate.class,IfcDate.class,IfcDocumentConfidentialityEnum.class,IfcDocumentStatusEnum.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// For number 20 with every attribute null the line is "#20= IFCDOCUMENTINFORMATION("
		// followed by seventeen $ separated by commas and then ");".
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCDOCUMENTINFORMATION(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Identification")) line = line.concat("*,");
		else if(this.Identification != null) line = line.concat(((RootInterface)this.Identification).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) line = line.concat("*,");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Location")) line = line.concat("*,");
		else if(this.Location != null) line = line.concat(((RootInterface)this.Location).getStepParameter(IfcURIReference.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Purpose")) line = line.concat("*,");
		else if(this.Purpose != null) line = line.concat(((RootInterface)this.Purpose).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("IntendedUse")) line = line.concat("*,");
		else if(this.IntendedUse != null) line = line.concat(((RootInterface)this.IntendedUse).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Scope")) line = line.concat("*,");
		else if(this.Scope != null) line = line.concat(((RootInterface)this.Scope).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Revision")) line = line.concat("*,");
		else if(this.Revision != null) line = line.concat(((RootInterface)this.Revision).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("DocumentOwner")) line = line.concat("*,");
		else if(this.DocumentOwner != null) line = line.concat(((RootInterface)this.DocumentOwner).getStepParameter(IfcActorSelect.class.isInterface()) + ",");
		else line = line.concat("$,");
		// Editors is written through the set's own getStepParameter, with the flag taken from the
		// element type IfcActorSelect rather than from SET.
		if(this.getRedefinedDerivedAttributeTypes().contains("Editors")) line = line.concat("*,");
		else if(this.Editors != null) line = line.concat(((RootInterface)this.Editors).getStepParameter(IfcActorSelect.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("CreationTime")) line = line.concat("*,");
		else if(this.CreationTime != null) line = line.concat(((RootInterface)this.CreationTime).getStepParameter(IfcDateTime.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("LastRevisionTime")) line = line.concat("*,");
		else if(this.LastRevisionTime != null) line = line.concat(((RootInterface)this.LastRevisionTime).getStepParameter(IfcDateTime.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ElectronicFormat")) line = line.concat("*,");
		else if(this.ElectronicFormat != null) line = line.concat(((RootInterface)this.ElectronicFormat).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ValidFrom")) line = line.concat("*,");
		else if(this.ValidFrom != null) line = line.concat(((RootInterface)this.ValidFrom).getStepParameter(IfcDate.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ValidUntil")) line = line.concat("*,");
		else if(this.ValidUntil != null) line = line.concat(((RootInterface)this.ValidUntil).getStepParameter(IfcDate.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Confidentiality")) line = line.concat("*,");
		else if(this.Confidentiality != null) line = line.concat(((RootInterface)this.Confidentiality).getStepParameter(IfcDocumentConfidentialityEnum.class.isInterface()) + ",");
		else line = line.concat("$,");
		// Status is the last attribute, so its branches close the line with ");" instead of ",".
		if(this.getRedefinedDerivedAttributeTypes().contains("Status")) line = line.concat("*);");
		else if(this.Status != null) line = line.concat(((RootInterface)this.Status).getStepParameter(IfcDocumentStatusEnum.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// typedParameter is ignored; the reference is always "#" plus the step number, e.g. "#20".
		return new StringBuilder("#").append(this.stepLineNumber).toString();
	}

	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber)
	{
		// Must be set before getStepLine or getStepParameter is used; until then both write the
		// number 0.
		this.stepLineNumber = stepLineNumber;
	}

	public void setIdentification(IfcIdentifier Identification)
	{
		// Each setter assigns first and notifies afterwards, so listeners already see the new
		// value; null is accepted and clears the attribute.
		this.Identification = Identification;
		this.fireChangeEvent();
	}

	public IfcIdentifier getIdentification()
	{
		// Single-valued getters return the stored object itself, not a copy as the set getters do.
		return this.Identification;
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

	public void setLocation(IfcURIReference Location)
	{
		this.Location = Location;
		this.fireChangeEvent();
	}

	public IfcURIReference getLocation()
	{
		return this.Location;
	}

	public void setPurpose(IfcText Purpose)
	{
		this.Purpose = Purpose;
		this.fireChangeEvent();
	}

	public IfcText getPurpose()
	{
		return this.Purpose;
	}

	public void setIntendedUse(IfcText IntendedUse)
	{
		this.IntendedUse = IntendedUse;
		this.fireChangeEvent();
	}

	public IfcText getIntendedUse()
	{
		return this.IntendedUse;
	}

	public void setScope(IfcText Scope)
	{
		this.Scope = Scope;
		this.fireChangeEvent();
	}

	public IfcText getScope()
	{
		return this.Scope;
	}

	public void setRevision(IfcLabel Revision)
	{
		this.Revision = Revision;
		this.fireChangeEvent();
	}

	public IfcLabel getRevision()
	{
		return this.Revision;
	}

	public void setDocumentOwner(IfcActorSelect DocumentOwner)
	{
		this.DocumentOwner = DocumentOwner;
		this.fireChangeEvent();
	}

	public IfcActorSelect getDocumentOwner()
	{
		return this.DocumentOwner;
	}

	public void setEditors(SET<IfcActorSelect> Editors)
	{
		// Replaces the whole set and notifies; passing null removes all editors, and the next
		// addEditors then starts a new empty set.
		this.Editors = Editors;
		this.fireChangeEvent();
	}

	public SET<IfcActorSelect> getEditors()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.Editors != null) return new SET<IfcActorSelect>(this.Editors);
		return null;
	}

	public void addEditors(IfcActorSelect value)
	{
		// The set is created on the first add, so a document that never had editors keeps a null
		// field and writes $ rather than an empty set.
		if(this.Editors == null) this.Editors = new SET<IfcActorSelect>();
		this.Editors.add(value);
		this.fireChangeEvent();
	}

	public void addAllEditors(Collection<IfcActorSelect> values)
	{
		if(this.Editors == null) this.Editors = new SET<IfcActorSelect>();
		// All elements of values go into the same set, followed by a single event for the whole
		// batch.
		this.Editors.addAll(values);
		this.fireChangeEvent();
	}

	public void clearEditors()
	{
		// Clearing keeps an empty set rather than null, so getStepLine then writes the set's
		// parameter for an empty set instead of $.
		if(this.Editors == null) return;
		this.Editors.clear();
		this.fireChangeEvent();
	}

	public void removeEditors(IfcActorSelect value)
	{
		// With no set there is nothing to remove and no event; otherwise the event fires whether
		// or not value was present.
		if(this.Editors == null) return;
		this.Editors.remove(value);
		this.fireChangeEvent();
	}

	public void removeAllEditors(Collection<IfcActorSelect> values)
	{
		// Removes every element also found in values, then sends one event for the batch.
		if(this.Editors == null) return;
		this.Editors.removeAll(values);
		this.fireChangeEvent();
	}

	public void setCreationTime(IfcDateTime CreationTime)
	{
		this.CreationTime = CreationTime;
		this.fireChangeEvent();
	}

	public IfcDateTime getCreationTime()
	{
		return this.CreationTime;
	}

	public void setLastRevisionTime(IfcDateTime LastRevisionTime)
	{
		this.LastRevisionTime = LastRevisionTime;
		this.fireChangeEvent();
	}

	public IfcDateTime getLastRevisionTime()
	{
		return this.LastRevisionTime;
	}

	public void setElectronicFormat(IfcIdentifier ElectronicFormat)
	{
		this.ElectronicFormat = ElectronicFormat;
		this.fireChangeEvent();
	}

	public IfcIdentifier getElectronicFormat()
	{
		return this.ElectronicFormat;
	}

	public void setValidFrom(IfcDate ValidFrom)
	{
		this.ValidFrom = ValidFrom;
		this.fireChangeEvent();
	}

	public IfcDate getValidFrom()
	{
		return this.ValidFrom;
	}

	public void setValidUntil(IfcDate ValidUntil)
	{
		this.ValidUntil = ValidUntil;
		this.fireChangeEvent();
	}

	public IfcDate getValidUntil()
	{
		return this.ValidUntil;
	}

	public void setConfidentiality(IfcDocumentConfidentialityEnum Confidentiality)
	{
		this.Confidentiality = Confidentiality;
		this.fireChangeEvent();
	}

	public IfcDocumentConfidentialityEnum getConfidentiality()
	{
		return this.Confidentiality;
	}

	public void setStatus(IfcDocumentStatusEnum Status)
	{
		this.Status = Status;
		this.fireChangeEvent();
	}

	public IfcDocumentStatusEnum getStatus()
	{
		return this.Status;
	}

	public SET<IfcRelAssociatesDocument> getDocumentInfoForObjects_Inverse()
	{
		// Each inverse getter builds a new set from the current one, or returns null when none
		// exists, so changes to the result do not reach this object.
		if(this.DocumentInfoForObjects_Inverse != null) return new SET<IfcRelAssociatesDocument>(this.DocumentInfoForObjects_Inverse);
		return null;
	}

	public SET<IfcDocumentReference> getHasDocumentReferences_Inverse()
	{
		if(this.HasDocumentReferences_Inverse != null) return new SET<IfcDocumentReference>(this.HasDocumentReferences_Inverse);
		return null;
	}

	public SET<IfcDocumentInformationRelationship> getIsPointedTo_Inverse()
	{
		if(this.IsPointedTo_Inverse != null) return new SET<IfcDocumentInformationRelationship>(this.IsPointedTo_Inverse);
		return null;
	}

	public SET<IfcDocumentInformationRelationship> getIsPointer_Inverse()
	{
		if(this.IsPointer_Inverse != null) return new SET<IfcDocumentInformationRelationship>(this.IsPointer_Inverse);
		return null;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Each entry pairs an attribute name with whether it is non-null; only these two
		// attributes are checked.
		attributeCheckReport.addDemandedAttribute("Identification",this.Identification != null);
		attributeCheckReport.addDemandedAttribute("Name",this.Name != null);
		return attributeCheckReport;
	}

	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		// Keeps the given list itself, not a copy; getStepParameter() without arguments returns it
		// unchanged.
		this.attributes = attributes;
	}

	ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		// Lazy creation with capacity 1 and load factor 1; the set exists only while at least one
		// listener is registered.
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Dropping the emptied set sends fireChangeEvent back to its early return.
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		// No set means no listener, so setters on an unobserved object do no work here.
		if(this.listeners == null) return;
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext())
		{
			ObjectChangeListener objectChangeListener = it.next();
			// Listeners are called in HashSet order; one that adds or removes listeners on this
			// object during the call breaks the iteration with ConcurrentModificationException.
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	@SuppressWarnings("unchecked")
	public Object clone()
	{
		// The copy starts with step number 0, no listeners and no inverse sets, so the setters
		// below notify nobody; null attributes stay null.
		IfcDocumentInformation objectClone = new IfcDocumentInformation();
		if(this.Identification != null) objectClone.setIdentification((IfcIdentifier)this.Identification.clone());
		if(this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if(this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		if(this.Location != null) objectClone.setLocation((IfcURIReference)this.Location.clone());
		if(this.Purpose != null) objectClone.setPurpose((IfcText)this.Purpose.clone());
		if(this.IntendedUse != null) objectClone.setIntendedUse((IfcText)this.IntendedUse.clone());
		if(this.Scope != null) objectClone.setScope((IfcText)this.Scope.clone());
		if(this.Revision != null) objectClone.setRevision((IfcLabel)this.Revision.clone());
		if(this.DocumentOwner != null) objectClone.setDocumentOwner((IfcActorSelect)this.DocumentOwner.clone());
		// The copy is given the editors set's own clone rather than this field, and the set's
		// members are whatever that clone holds.
		if(this.Editors != null) objectClone.setEditors((SET<IfcActorSelect>)this.Editors.clone());
		if(this.CreationTime != null) objectClone.setCreationTime((IfcDateTime)this.CreationTime.clone());
		if(this.LastRevisionTime != null) objectClone.setLastRevisionTime((IfcDateTime)this.LastRevisionTime.clone());
		if(this.ElectronicFormat != null) objectClone.setElectronicFormat((IfcIdentifier)this.ElectronicFormat.clone());
		if(this.ValidFrom != null) objectClone.setValidFrom((IfcDate)this.ValidFrom.clone());
		if(this.ValidUntil != null) objectClone.setValidUntil((IfcDate)this.ValidUntil.clone());
		if(this.Confidentiality != null) objectClone.setConfidentiality((IfcDocumentConfidentialityEnum)this.Confidentiality.clone());
		if(this.Status != null) objectClone.setStatus((IfcDocumentStatusEnum)this.Status.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// Every attribute object is shared, Editors included, so addEditors on the copy also
		// changes this document's set, since both hold one SET.
		IfcDocumentInformation objectClone = new IfcDocumentInformation();
		if(this.Identification != null) objectClone.setIdentification(this.Identification);
		if(this.Name != null) objectClone.setName(this.Name);
		if(this.Description != null) objectClone.setDescription(this.Description);
		if(this.Location != null) objectClone.setLocation(this.Location);
		if(this.Purpose != null) objectClone.setPurpose(this.Purpose);
		if(this.IntendedUse != null) objectClone.setIntendedUse(this.IntendedUse);
		if(this.Scope != null) objectClone.setScope(this.Scope);
		if(this.Revision != null) objectClone.setRevision(this.Revision);
		if(this.DocumentOwner != null) objectClone.setDocumentOwner(this.DocumentOwner);
		if(this.Editors != null) objectClone.setEditors(this.Editors);
		if(this.CreationTime != null) objectClone.setCreationTime(this.CreationTime);
		if(this.LastRevisionTime != null) objectClone.setLastRevisionTime(this.LastRevisionTime);
		if(this.ElectronicFormat != null) objectClone.setElectronicFormat(this.ElectronicFormat);
		if(this.ValidFrom != null) objectClone.setValidFrom(this.ValidFrom);
		if(this.ValidUntil != null) objectClone.setValidUntil(this.ValidUntil);
		if(this.Confidentiality != null) objectClone.setConfidentiality(this.Confidentiality);
		if(this.Status != null) objectClone.setStatus(this.Status);
		return objectClone;
	}

	public String toString()
	{
		// Example: "#20 IfcDocumentInformation"; a subclass prints its own simple name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		// A fixed name, unlike toString, so a subclass that does not override this still reports
		// IfcDocumentInformation.
		return "IfcDocumentInformation";
	}

}
