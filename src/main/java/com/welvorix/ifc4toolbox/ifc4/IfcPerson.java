/*
 * Holds a person record and writes it as a STEP data line: identification, family and given name,
 * lists of middle names, titles, roles and addresses. Each list attribute also has add, addAll,
 * clear, remove and removeAll methods that create the list on demand and fire a change event; the
 * list getters return copies. Addresses is the one attribute kept in both directions. Every path
 * that changes it, including the constructor, setParameters and initialize through linkInverses,
 * also adds or drops this person in each address's OfPerson_Inverse set. ATTRIBUTE_TYPES,
 * initialize and getStepLine share one attribute order.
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
 * The IFC4 entity IfcPerson.
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcPerson extends InternalAccessClass implements IfcActorSelect, IfcObjectReferenceSelect, IfcResourceObjectSelect, ClassInterface
{
	/**
	 * Eight entries in schema order; for the five lists the element type exists only in these
	 * names, since getNonInverseAttributeClasses gives the bare LIST.class for them.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcIdentifier","IfcLabel","IfcLabel","LIST<IfcLabel>","LIST<IfcLabel>","LIST<IfcLabel>","LIST<IfcActorRole>","LIST<IfcAddress>"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected IfcIdentifier Identification;
	protected IfcLabel FamilyName;
	protected IfcLabel GivenName;
	protected LIST<IfcLabel> MiddleNames;
	protected LIST<IfcLabel> PrefixTitles;
	protected LIST<IfcLabel> SuffixTitles;
	protected LIST<IfcActorRole> Roles;
	protected LIST<IfcAddress> Addresses;
	/**
	 * Persons-and-organizations that refer to this person. It is not in ATTRIBUTE_TYPES and not
	 * written by getStepLine; this class only copies it out and nulls it in destruct.
	 */
	protected SET<IfcPersonAndOrganization> EngagedIn_Inverse;

	public IfcPerson()
	{
		super();
	}

	public IfcPerson(IfcIdentifier Identification,IfcLabel FamilyName,IfcLabel GivenName,LIST<IfcLabel> MiddleNames,LIST<IfcLabel> PrefixTitles,LIST<IfcLabel> SuffixTitles,LIST<IfcActorRole> Roles,LIST<IfcAddress> Addresses)
	{
		super();
		this.Identification = Identification;
		this.FamilyName = FamilyName;
		this.GivenName = GivenName;
		this.MiddleNames = MiddleNames;
		this.PrefixTitles = PrefixTitles;
		this.SuffixTitles = SuffixTitles;
		this.Roles = Roles;
		this.Addresses = Addresses;
		// Registers this person with each given address, so every address's OfPerson_Inverse holds
		// it right after construction.
		this.linkInverses();
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcIdentifier Identification,IfcLabel FamilyName,IfcLabel GivenName,LIST<IfcLabel> MiddleNames,LIST<IfcLabel> PrefixTitles,LIST<IfcLabel> SuffixTitles,LIST<IfcActorRole> Roles,LIST<IfcAddress> Addresses)
	{
		this.Identification = Identification;
		this.FamilyName = FamilyName;
		this.GivenName = GivenName;
		this.MiddleNames = MiddleNames;
		this.PrefixTitles = PrefixTitles;
		this.SuffixTitles = SuffixTitles;
		this.Roles = Roles;
		this.Addresses = Addresses;
		this.linkInverses();
	}

	/**
	 * The casts at index 3 to 7 only check for LIST, so a list with the wrong element type is
	 * accepted here and fails only when its elements are used.
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		this.Identification = (IfcIdentifier)parameters.get(0);
		this.FamilyName = (IfcLabel)parameters.get(1);
		this.GivenName = (IfcLabel)parameters.get(2);
		this.MiddleNames = (LIST<IfcLabel>)parameters.get(3);
		this.PrefixTitles = (LIST<IfcLabel>)parameters.get(4);
		this.SuffixTitles = (LIST<IfcLabel>)parameters.get(5);
		this.Roles = (LIST<IfcActorRole>)parameters.get(6);
		this.Addresses = (LIST<IfcAddress>)parameters.get(7);
		// Must run after Addresses is assigned, since it walks the new list.
		this.linkInverses();
	}

	/**
	 * Drops the listeners and the inverse set, but this person stays in the OfPerson_Inverse sets
	 * of its addresses.
	 */
	void destruct()
	{
		this.listeners = null;
		this.EngagedIn_Inverse = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		// Only Addresses takes part; the name, title and role lists keep no back references here.
		// A null list is skipped.
		if(this.Addresses != null) for(IfcAddress value : this.Addresses) this.addInverseAddresses(value);
	}

	private void addInverseAddresses(IfcAddress value)
	{
		if(value != null)
		{
			// The address's inverse set is created on first use; null list elements are skipped by
			// the check above.
			if(value.OfPerson_Inverse == null) value.OfPerson_Inverse = new SET<IfcPerson>();
			value.OfPerson_Inverse.add(this);
		}
	}

	private void removeInverseAddresses(IfcAddress value)
	{
		// Tolerates null addresses and addresses whose inverse set was never created.
		if(value != null && value.OfPerson_Inverse != null) value.OfPerson_Inverse.remove(this);
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcIdentifier.class,IfcLabel.class,IfcLabel.class,LIST.class,LIST.class,LIST.class,LIST.class,LIST.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCPERSON(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Identification")) line = line.concat("*,");
		else if(this.Identification != null) line = line.concat(((RootInterface)this.Identification).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("FamilyName")) line = line.concat("*,");
		else if(this.FamilyName != null) line = line.concat(((RootInterface)this.FamilyName).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("GivenName")) line = line.concat("*,");
		else if(this.GivenName != null) line = line.concat(((RootInterface)this.GivenName).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		// A list is written through the LIST's own getStepParameter, which receives whether the
		// element type is an interface.
		if(this.getRedefinedDerivedAttributeTypes().contains("MiddleNames")) line = line.concat("*,");
		else if(this.MiddleNames != null) line = line.concat(((RootInterface)this.MiddleNames).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("PrefixTitles")) line = line.concat("*,");
		else if(this.PrefixTitles != null) line = line.concat(((RootInterface)this.PrefixTitles).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("SuffixTitles")) line = line.concat("*,");
		else if(this.SuffixTitles != null) line = line.concat(((RootInterface)this.SuffixTitles).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Roles")) line = line.concat("*,");
		else if(this.Roles != null) line = line.concat(((RootInterface)this.Roles).getStepParameter(IfcActorRole.class.isInterface()) + ",");
		else line = line.concat("$,");
		// Addresses is last and closes the line; with stepLineNumber 3 and nothing set the line is
		// '#3= IFCPERSON($,$,$,$,$,$,$,$);'.
		if(this.getRedefinedDerivedAttributeTypes().contains("Addresses")) line = line.concat("*);");
		else if(this.Addresses != null) line = line.concat(((RootInterface)this.Addresses).getStepParameter(IfcAddress.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// Ignores typedParameter and returns the bare reference, e.g. '#3'.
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

	public void setFamilyName(IfcLabel FamilyName)
	{
		this.FamilyName = FamilyName;
		this.fireChangeEvent();
	}

	public IfcLabel getFamilyName()
	{
		return this.FamilyName;
	}

	public void setGivenName(IfcLabel GivenName)
	{
		this.GivenName = GivenName;
		this.fireChangeEvent();
	}

	public IfcLabel getGivenName()
	{
		return this.GivenName;
	}

	/**
	 * Stores the caller's list as it is, without copying, and accepts null; later changes the
	 * caller makes to that list reach this person without an event.
	 */
	public void setMiddleNames(LIST<IfcLabel> MiddleNames)
	{
		this.MiddleNames = MiddleNames;
		this.fireChangeEvent();
	}

	public LIST<IfcLabel> getMiddleNames()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.MiddleNames != null) return new LIST<IfcLabel>(this.MiddleNames);
		return null;
	}

	public void addMiddleNames(IfcLabel value)
	{
		// Creates an empty list on the first add, so the getter returns a list from then on
		// instead of null.
		if(this.MiddleNames == null) this.MiddleNames = new LIST<IfcLabel>();
		this.MiddleNames.add(value);
		this.fireChangeEvent();
	}

	public void addAllMiddleNames(Collection<IfcLabel> values)
	{
		// The event fires once for the whole batch, not once per element.
		if(this.MiddleNames == null) this.MiddleNames = new LIST<IfcLabel>();
		this.MiddleNames.addAll(values);
		this.fireChangeEvent();
	}

	public void clearMiddleNames()
	{
		// On a null list nothing changes and no event fires; on an empty list the event still
		// fires.
		if(this.MiddleNames == null) return;
		this.MiddleNames.clear();
		this.fireChangeEvent();
	}

	public void removeMiddleNames(IfcLabel value)
	{
		// The event fires even when the value was not in the list.
		if(this.MiddleNames == null) return;
		this.MiddleNames.remove(value);
		this.fireChangeEvent();
	}

	public void removeAllMiddleNames(Collection<IfcLabel> values)
	{
		if(this.MiddleNames == null) return;
		this.MiddleNames.removeAll(values);
		this.fireChangeEvent();
	}

	public void setPrefixTitles(LIST<IfcLabel> PrefixTitles)
	{
		this.PrefixTitles = PrefixTitles;
		this.fireChangeEvent();
	}

	public LIST<IfcLabel> getPrefixTitles()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.PrefixTitles != null) return new LIST<IfcLabel>(this.PrefixTitles);
		return null;
	}

	public void addPrefixTitles(IfcLabel value)
	{
		if(this.PrefixTitles == null) this.PrefixTitles = new LIST<IfcLabel>();
		this.PrefixTitles.add(value);
		this.fireChangeEvent();
	}

	public void addAllPrefixTitles(Collection<IfcLabel> values)
	{
		if(this.PrefixTitles == null) this.PrefixTitles = new LIST<IfcLabel>();
		this.PrefixTitles.addAll(values);
		this.fireChangeEvent();
	}

	public void clearPrefixTitles()
	{
		if(this.PrefixTitles == null) return;
		this.PrefixTitles.clear();
		this.fireChangeEvent();
	}

	public void removePrefixTitles(IfcLabel value)
	{
		if(this.PrefixTitles == null) return;
		this.PrefixTitles.remove(value);
		this.fireChangeEvent();
	}

	public void removeAllPrefixTitles(Collection<IfcLabel> values)
	{
		if(this.PrefixTitles == null) return;
		this.PrefixTitles.removeAll(values);
		this.fireChangeEvent();
	}

	public void setSuffixTitles(LIST<IfcLabel> SuffixTitles)
	{
		this.SuffixTitles = SuffixTitles;
		this.fireChangeEvent();
	}

	public LIST<IfcLabel> getSuffixTitles()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.SuffixTitles != null) return new LIST<IfcLabel>(this.SuffixTitles);
		return null;
	}

	public void addSuffixTitles(IfcLabel value)
	{
		if(this.SuffixTitles == null) this.SuffixTitles = new LIST<IfcLabel>();
		this.SuffixTitles.add(value);
		this.fireChangeEvent();
	}

	public void addAllSuffixTitles(Collection<IfcLabel> values)
	{
		if(this.SuffixTitles == null) this.SuffixTitles = new LIST<IfcLabel>();
		this.SuffixTitles.addAll(values);
		this.fireChangeEvent();
	}

	public void clearSuffixTitles()
	{
		if(this.SuffixTitles == null) return;
		this.SuffixTitles.clear();
		this.fireChangeEvent();
	}

	public void removeSuffixTitles(IfcLabel value)
	{
		if(this.SuffixTitles == null) return;
		this.SuffixTitles.remove(value);
		this.fireChangeEvent();
	}

	public void removeAllSuffixTitles(Collection<IfcLabel> values)
	{
		if(this.SuffixTitles == null) return;
		this.SuffixTitles.removeAll(values);
		this.fireChangeEvent();
	}

	public void setRoles(LIST<IfcActorRole> Roles)
	{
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
		// Unregisters this person from every old address before registering it with the new ones.
		// An address in both lists ends up registered, because the add loop runs second; swapping
		// the two loops would leave such shared addresses unregistered.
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
		// Only the single new value is registered; earlier addresses are already linked.
		this.addInverseAddresses(value);
		this.fireChangeEvent();
	}

	public void addAllAddresses(Collection<IfcAddress> values)
	{
		if(this.Addresses == null) this.Addresses = new LIST<IfcAddress>();
		this.Addresses.addAll(values);
		// Walks the given values, not the whole list, so only the newly added addresses are
		// registered.
		for(IfcAddress value : values) this.addInverseAddresses(value);
		this.fireChangeEvent();
	}

	public void clearAddresses()
	{
		if(this.Addresses == null) return;
		// The back references are removed first, while the list still holds the addresses; after
		// clear there would be nothing left to walk.
		for(IfcAddress value : this.Addresses) this.removeInverseAddresses(value);
		this.Addresses.clear();
		this.fireChangeEvent();
	}

	public void removeAddresses(IfcAddress value)
	{
		if(this.Addresses == null) return;
		this.Addresses.remove(value);
		// The back reference is dropped only if the address is no longer in the list after the
		// removal. An address still listed therefore keeps this person in its OfPerson_Inverse.
		if(!this.Addresses.contains(value)) this.removeInverseAddresses(value);
		this.fireChangeEvent();
	}

	public void removeAllAddresses(Collection<IfcAddress> values)
	{
		if(this.Addresses == null) return;
		this.Addresses.removeAll(values);
		// Unregisters every given value without checking whether it was in the list.
		for(IfcAddress value : values) this.removeInverseAddresses(value);
		this.fireChangeEvent();
	}

	public SET<IfcPersonAndOrganization> getEngagedIn_Inverse()
	{
		// Returns a new SET with the same elements, or null when no inverse set exists, so callers
		// cannot change the inverse through the result.
		if(this.EngagedIn_Inverse != null) return new SET<IfcPersonAndOrganization>(this.EngagedIn_Inverse);
		return null;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		// No attribute of this entity is demanded, so the report stays empty.
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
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
		// Every mutator above calls this once per call, so a listener is notified once even for a
		// batch add or remove.
		if(this.listeners == null) return;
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
		IfcPerson objectClone = new IfcPerson();
		if(this.Identification != null) objectClone.setIdentification((IfcIdentifier)this.Identification.clone());
		if(this.FamilyName != null) objectClone.setFamilyName((IfcLabel)this.FamilyName.clone());
		if(this.GivenName != null) objectClone.setGivenName((IfcLabel)this.GivenName.clone());
		if(this.MiddleNames != null) objectClone.setMiddleNames((LIST<IfcLabel>)this.MiddleNames.clone());
		if(this.PrefixTitles != null) objectClone.setPrefixTitles((LIST<IfcLabel>)this.PrefixTitles.clone());
		if(this.SuffixTitles != null) objectClone.setSuffixTitles((LIST<IfcLabel>)this.SuffixTitles.clone());
		if(this.Roles != null) objectClone.setRoles((LIST<IfcActorRole>)this.Roles.clone());
		// The cloned list goes through setAddresses, so the new person is registered in
		// OfPerson_Inverse of each address in that list.
		if(this.Addresses != null) objectClone.setAddresses((LIST<IfcAddress>)this.Addresses.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy holds the same LIST instances as this person, so later adds or removes on
		// either object show in both. setAddresses also registers the copy with every shared
		// address.
		IfcPerson objectClone = new IfcPerson();
		if(this.Identification != null) objectClone.setIdentification(this.Identification);
		if(this.FamilyName != null) objectClone.setFamilyName(this.FamilyName);
		if(this.GivenName != null) objectClone.setGivenName(this.GivenName);
		if(this.MiddleNames != null) objectClone.setMiddleNames(this.MiddleNames);
		if(this.PrefixTitles != null) objectClone.setPrefixTitles(this.PrefixTitles);
		if(this.SuffixTitles != null) objectClone.setSuffixTitles(this.SuffixTitles);
		if(this.Roles != null) objectClone.setRoles(this.Roles);
		if(this.Addresses != null) objectClone.setAddresses(this.Addresses);
		return objectClone;
	}

	public String toString()
	{
		// Gives e.g. '#3 IfcPerson', using the runtime class name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcPerson";
	}

}
