/*
 * Models one person acting within one organization, with an optional list of roles, and writes
 * itself as a STEP data line. Setting the person or organization keeps the reverse links current:
 * this object goes into the person's EngagedIn_Inverse set and the organization's Engages_Inverse
 * set. The setters remove it from the old person or organization, and destruct removes it from
 * both. Each setter and each roles add, remove or clear notifies the registered listeners after
 * the change, while initialize does not. The number given to setStepLineNumber is what
 * getStepLine, getStepParameter and toString print.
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
 * The IFC4 entity IfcPersonAndOrganization.
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcPersonAndOrganization extends InternalAccessClass implements IfcActorSelect, IfcObjectReferenceSelect, IfcResourceObjectSelect, ClassInterface
{
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcPerson","IfcOrganization","LIST<IfcActorRole>"};
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Stays null until the first listener is added and returns to null when the last one is
	 * removed, so fireChangeEvent can return at once when nobody listens.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected IfcPerson ThePerson;
	protected IfcOrganization TheOrganization;
	protected LIST<IfcActorRole> Roles;

	public IfcPersonAndOrganization()
	{
		super();
	}

	public IfcPersonAndOrganization(IfcPerson ThePerson,IfcOrganization TheOrganization,LIST<IfcActorRole> Roles)
	{
		super();
		this.ThePerson = ThePerson;
		this.TheOrganization = TheOrganization;
		this.Roles = Roles;
		this.linkInverses();
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcPerson ThePerson,IfcOrganization TheOrganization,LIST<IfcActorRole> Roles)
	{
		this.ThePerson = ThePerson;
		this.TheOrganization = TheOrganization;
		this.Roles = Roles;
		this.linkInverses();
	}

	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// Positions 0 to 2 follow ATTRIBUTE_TYPES; a list shorter than three throws
		// IndexOutOfBoundsException and a wrong type at a position throws ClassCastException.
		this.ThePerson = (IfcPerson)parameters.get(0);
		this.TheOrganization = (IfcOrganization)parameters.get(1);
		this.Roles = (LIST<IfcActorRole>)parameters.get(2);
		this.linkInverses();
	}

	void destruct()
	{
		// Roles hold no inverse link, so only the person and organization are unlinked here.
		this.removeInverseThePerson(this.ThePerson);
		this.removeInverseTheOrganization(this.TheOrganization);
		this.listeners = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		this.addInverseThePerson(this.ThePerson);
		this.addInverseTheOrganization(this.TheOrganization);
	}

	private void addInverseThePerson(IfcPerson value)
	{
		if(value != null)
		{
			// The inverse set is created lazily, so a person never referenced by any instance
			// keeps a null EngagedIn_Inverse.
			if(value.EngagedIn_Inverse == null) value.EngagedIn_Inverse = new SET<IfcPersonAndOrganization>();
			value.EngagedIn_Inverse.add(this);
		}
	}

	private void removeInverseThePerson(IfcPerson value)
	{
		if(value != null && value.EngagedIn_Inverse != null) value.EngagedIn_Inverse.remove(this);
	}

	private void addInverseTheOrganization(IfcOrganization value)
	{
		if(value != null)
		{
			if(value.Engages_Inverse == null) value.Engages_Inverse = new SET<IfcPersonAndOrganization>();
			value.Engages_Inverse.add(this);
		}
	}

	private void removeInverseTheOrganization(IfcOrganization value)
	{
		if(value != null && value.Engages_Inverse != null) value.Engages_Inverse.remove(this);
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcPerson.class,IfcOrganization.class,LIST.class};
	}

	/**
	 * Always empty here, so none of the '*' branches in getStepLine is taken unless a subclass
	 * overrides this method.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Example: with stepLineNumber 12 and all three attributes null the method returns "#12=
		// IFCPERSONANDORGANIZATION($,$,$);".
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCPERSONANDORGANIZATION(");
		// Each attribute is written as '*' if redefined as derived, else as its own step
		// parameter, else as '$' when unset; the flag passed is true only when the declared type
		// is an interface.
		if(this.getRedefinedDerivedAttributeTypes().contains("ThePerson")) line = line.concat("*,");
		else if(this.ThePerson != null) line = line.concat(((RootInterface)this.ThePerson).getStepParameter(IfcPerson.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("TheOrganization")) line = line.concat("*,");
		else if(this.TheOrganization != null) line = line.concat(((RootInterface)this.TheOrganization).getStepParameter(IfcOrganization.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Roles")) line = line.concat("*);");
		else if(this.Roles != null) line = line.concat(((RootInterface)this.Roles).getStepParameter(IfcActorRole.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// The flag is ignored: a reference to this entity is always '#' plus its line number, e.g.
		// "#12".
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

	public void setThePerson(IfcPerson ThePerson)
	{
		// Unlink from the old person before overwriting the field, then link the new one; in the
		// other order the old person would keep pointing here.
		this.removeInverseThePerson(this.ThePerson);
		this.ThePerson = ThePerson;
		this.addInverseThePerson(this.ThePerson);
		this.fireChangeEvent();
	}

	public IfcPerson getThePerson()
	{
		return this.ThePerson;
	}

	public void setTheOrganization(IfcOrganization TheOrganization)
	{
		this.removeInverseTheOrganization(this.TheOrganization);
		this.TheOrganization = TheOrganization;
		this.addInverseTheOrganization(this.TheOrganization);
		this.fireChangeEvent();
	}

	public IfcOrganization getTheOrganization()
	{
		return this.TheOrganization;
	}

	public void setRoles(LIST<IfcActorRole> Roles)
	{
		// Roles need no inverse bookkeeping; the list passed in is stored as is, so changes made
		// to it directly later reach no listener.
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
		// With no list yet, clear, remove and removeAll return without firing a change event.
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

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Only the person and organization are required; Roles may stay null without failing the
		// check.
		attributeCheckReport.addDemandedAttribute("ThePerson",this.ThePerson != null);
		attributeCheckReport.addDemandedAttribute("TheOrganization",this.TheOrganization != null);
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
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	@SuppressWarnings("unchecked")
	public Object clone()
	{
		// The clone is filled through the setters, so the cloned person and organization list the
		// clone in their inverse sets; it has no listeners yet and its line number stays 0.
		IfcPersonAndOrganization objectClone = new IfcPersonAndOrganization();
		if(this.ThePerson != null) objectClone.setThePerson((IfcPerson)this.ThePerson.clone());
		if(this.TheOrganization != null) objectClone.setTheOrganization((IfcOrganization)this.TheOrganization.clone());
		if(this.Roles != null) objectClone.setRoles((LIST<IfcActorRole>)this.Roles.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		IfcPersonAndOrganization objectClone = new IfcPersonAndOrganization();
		// Shares the same person, organization and roles list, so each shared person and
		// organization then lists both the original and the copy in its inverse set.
		if(this.ThePerson != null) objectClone.setThePerson(this.ThePerson);
		if(this.TheOrganization != null) objectClone.setTheOrganization(this.TheOrganization);
		if(this.Roles != null) objectClone.setRoles(this.Roles);
		return objectClone;
	}

	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcPersonAndOrganization";
	}

}
