/*
 * Models an organization with identification, name, description, lists of actor roles and
 * addresses, and an inverse set of person-and-organization objects that engage it. Only Addresses
 * carries inverse bookkeeping: whenever the constructor, setParameters, initialize or an address
 * setter or mutator changes it, each address's OfOrganization_Inverse set is updated as well,
 * while Roles and the single-valued attributes are plain fields. Public setters and list mutators
 * notify registered listeners through fireChangeEvent; setParameters and initialize do not.
 * getStepLine writes the entity as one STEP line under stepLineNumber, and getStepParameter writes
 * its "#n" reference.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The IFC4 entity IfcOrganization.
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcOrganization extends InternalAccessClass implements IfcActorSelect, IfcObjectReferenceSelect, IfcResourceObjectSelect, ClassInterface
{
	/**
	 * Schema type names of the five non-inverse attributes in constructor order; the LIST entries
	 * keep the element types that getNonInverseAttributeClasses loses to erasure.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcIdentifier","IfcLabel","IfcText","LIST<IfcActorRole>","LIST<IfcAddress>"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Entity instance number, printed as "#n"; it stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcIdentifier Identification;
	protected IfcLabel Name;
	protected IfcText Description;
	protected LIST<IfcActorRole> Roles;
	protected LIST<IfcAddress> Addresses;
	/**
	 * Not set anywhere in this class; here it is only read, as a copy, and cleared in destruct.
	 */
	protected SET<IfcPersonAndOrganization> Engages_Inverse;

	public IfcOrganization()
	{
		super();
	}

	public IfcOrganization(IfcIdentifier Identification,IfcLabel Name,IfcText Description,LIST<IfcActorRole> Roles,LIST<IfcAddress> Addresses)
	{
		super();
		this.Identification = Identification;
		this.Name = Name;
		this.Description = Description;
		this.Roles = Roles;
		this.Addresses = Addresses;
		// Each address is linked so that its OfOrganization_Inverse lists this object; Roles needs
		// no such step.
		this.linkInverses();
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcIdentifier Identification,IfcLabel Name,IfcText Description,LIST<IfcActorRole> Roles,LIST<IfcAddress> Addresses)
	{
		this.Identification = Identification;
		this.Name = Name;
		this.Description = Description;
		this.Roles = Roles;
		this.Addresses = Addresses;
		this.linkInverses();
	}

	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// parameters must hold five entries in schema order; indexes 3 and 4 are unchecked generic
		// casts, so a wrong element type only fails when an element is used.
		this.Identification = (IfcIdentifier)parameters.get(0);
		this.Name = (IfcLabel)parameters.get(1);
		this.Description = (IfcText)parameters.get(2);
		this.Roles = (LIST<IfcActorRole>)parameters.get(3);
		this.Addresses = (LIST<IfcAddress>)parameters.get(4);
		this.linkInverses();
	}

	void destruct()
	{
		// After this, change events go nowhere and getEngages_Inverse returns null.
		this.listeners = null;
		this.Engages_Inverse = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		// A null list is skipped, and addInverseAddresses skips null entries.
		if(this.Addresses != null) for(IfcAddress value : this.Addresses) this.addInverseAddresses(value);
	}

	private void addInverseAddresses(IfcAddress value)
	{
		if(value != null)
		{
			// The inverse set is created lazily, so an address never referenced by an organization
			// keeps null there.
			if(value.OfOrganization_Inverse == null) value.OfOrganization_Inverse = new SET<IfcOrganization>();
			value.OfOrganization_Inverse.add(this);
		}
	}

	private void removeInverseAddresses(IfcAddress value)
	{
		// Tolerates a null address and a never-created inverse set, so unlinking something never
		// linked does nothing.
		if(value != null && value.OfOrganization_Inverse != null) value.OfOrganization_Inverse.remove(this);
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcIdentifier.class,IfcLabel.class,IfcText.class,LIST.class,LIST.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty here, so getStepLine never writes "*" for this class; a subclass can override it
		// to name attributes it redefines as derived.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Each attribute becomes "*" if redefined as derived, its parameter text if set, or "$" if
		// null; with everything null and stepLineNumber 7 the result is "#7=
		// IFCORGANIZATION($,$,$,$,$);".
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCORGANIZATION(");
		// The flag is isInterface() of the declared type: true only for interface (select) types,
		// whose values are written wrapped in their type name.
		if(this.getRedefinedDerivedAttributeTypes().contains("Identification")) line = line.concat("*,");
		else if(this.Identification != null) line = line.concat(((RootInterface)this.Identification).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) line = line.concat("*,");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		// For the two lists the flag comes from the element types IfcActorRole and IfcAddress.
		if(this.getRedefinedDerivedAttributeTypes().contains("Roles")) line = line.concat("*,");
		else if(this.Roles != null) line = line.concat(((RootInterface)this.Roles).getStepParameter(IfcActorRole.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Addresses")) line = line.concat("*);");
		else if(this.Addresses != null) line = line.concat(((RootInterface)this.Addresses).getStepParameter(IfcAddress.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// A reference from another object is just "#n", whatever the flag.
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

	public void setIdentification(IfcIdentifier Identification)
	{
		this.Identification = Identification;
		this.fireChangeEvent();
	}

	public IfcIdentifier getIdentification()
	{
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

	public void setRoles(LIST<IfcActorRole> Roles)
	{
		// Roles has no inverse, so only the field is swapped; the passed list is stored, not
		// copied.
		this.Roles = Roles;
		this.fireChangeEvent();
	}

	public LIST<IfcActorRole> getRoles()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.Roles != null) return new LIST<IfcActorRole>(this.Roles);
		return null;
	}

	public void addRoles(IfcActorRole value)
	{
		// The list is created on first add, so adding to an organization without roles works.
		if(this.Roles == null) this.Roles = new LIST<IfcActorRole>();
		this.Roles.add(value);
		this.fireChangeEvent();
	}

	public void addAllRoles(Collection<IfcActorRole> values)
	{
		if(this.Roles == null) this.Roles = new LIST<IfcActorRole>();
		this.Roles.addAll(values);
		this.fireChangeEvent();
	}

	public void clearRoles()
	{
		if(this.Roles == null) return;
		// Clears in place; the empty list stays rather than going back to null.
		this.Roles.clear();
		this.fireChangeEvent();
	}

	public void removeRoles(IfcActorRole value)
	{
		if(this.Roles == null) return;
		this.Roles.remove(value);
		this.fireChangeEvent();
	}

	public void removeAllRoles(Collection<IfcActorRole> values)
	{
		if(this.Roles == null) return;
		this.Roles.removeAll(values);
		this.fireChangeEvent();
	}

	public void setAddresses(LIST<IfcAddress> Addresses)
	{
		// Old addresses are unlinked before the list is replaced and new ones linked after; the
		// passed list is stored, not copied, so later direct changes to it bypass the inverse
		// bookkeeping.
		if(this.Addresses != null) for(IfcAddress value : this.Addresses) this.removeInverseAddresses(value);
		this.Addresses = Addresses;
		if(this.Addresses != null) for(IfcAddress value : this.Addresses) this.addInverseAddresses(value);
		this.fireChangeEvent();
	}

	public LIST<IfcAddress> getAddresses()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.Addresses != null) return new LIST<IfcAddress>(this.Addresses);
		return null;
	}

	public void addAddresses(IfcAddress value)
	{
		if(this.Addresses == null) this.Addresses = new LIST<IfcAddress>();
		this.Addresses.add(value);
		this.addInverseAddresses(value);
		this.fireChangeEvent();
	}

	public void addAllAddresses(Collection<IfcAddress> values)
	{
		if(this.Addresses == null) this.Addresses = new LIST<IfcAddress>();
		this.Addresses.addAll(values);
		// Every value is linked, including ones already in the list.
		for(IfcAddress value : values) this.addInverseAddresses(value);
		this.fireChangeEvent();
	}

	public void clearAddresses()
	{
		if(this.Addresses == null) return;
		// Addresses are unlinked before clear, because afterwards nothing is left to iterate.
		for(IfcAddress value : this.Addresses) this.removeInverseAddresses(value);
		this.Addresses.clear();
		this.fireChangeEvent();
	}

	public void removeAddresses(IfcAddress value)
	{
		if(this.Addresses == null) return;
		this.Addresses.remove(value);
		// The inverse entry is dropped only once the value is gone from the list, so a value still
		// present after remove keeps its link.
		if(!this.Addresses.contains(value)) this.removeInverseAddresses(value);
		this.fireChangeEvent();
	}

	public void removeAllAddresses(Collection<IfcAddress> values)
	{
		if(this.Addresses == null) return;
		this.Addresses.removeAll(values);
		// Every given value is unlinked, including ones that were not in the list.
		for(IfcAddress value : values) this.removeInverseAddresses(value);
		this.fireChangeEvent();
	}

	public SET<IfcPersonAndOrganization> getEngages_Inverse()
	{
		// A copy, so callers cannot alter the engagements; null when none was ever recorded.
		if(this.Engages_Inverse != null) return new SET<IfcPersonAndOrganization>(this.Engages_Inverse);
		return null;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Only Name is required; every other attribute may be null.
		attributeCheckReport.addDemandedAttribute("Name",this.Name != null);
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
		// Capacity 1 with load factor 1 fits the usual single listener; adding the same listener
		// twice keeps it once.
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// An emptied set is dropped, so fireChangeEvent's null check covers the no-listener case.
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(this.listeners == null) return;
		// Listeners run in unspecified HashSet order, and none may add or remove listeners inside
		// ifcModelObjectChange, since the HashSet iterator then throws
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
		// The copy is filled through the setters, so the cloned address list is linked to the
		// copy; it starts with no listeners, no engagements, no stored attribute list and
		// stepLineNumber 0.
		IfcOrganization objectClone = new IfcOrganization();
		if(this.Identification != null) objectClone.setIdentification((IfcIdentifier)this.Identification.clone());
		if(this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if(this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		if(this.Roles != null) objectClone.setRoles((LIST<IfcActorRole>)this.Roles.clone());
		if(this.Addresses != null) objectClone.setAddresses((LIST<IfcAddress>)this.Addresses.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// Fields are shared, not cloned: the same addresses gain the copy in their inverse sets,
		// and both objects hold the same Roles and Addresses lists, so add or remove through
		// either shows in both.
		IfcOrganization objectClone = new IfcOrganization();
		if(this.Identification != null) objectClone.setIdentification(this.Identification);
		if(this.Name != null) objectClone.setName(this.Name);
		if(this.Description != null) objectClone.setDescription(this.Description);
		if(this.Roles != null) objectClone.setRoles(this.Roles);
		if(this.Addresses != null) objectClone.setAddresses(this.Addresses);
		return objectClone;
	}

	public String toString()
	{
		// Uses the runtime class name, so a subclass prints its own; this class with
		// stepLineNumber 7 gives "#7 IfcOrganization".
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcOrganization";
	}

}
