/*
 * Holds one role entry with three attributes (Role, UserDefinedRole, Description) and writes it as
 * one STEP line. Values come in through the constructor, setParameters or initialize, none of
 * which notify listeners, or through the setters, which do. getStepLine emits them in the same
 * order as ATTRIBUTE_TYPES and initialize's indices, so reordering one means reordering all of
 * them.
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
 * The IFC4 entity IfcActorRole.
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcActorRole extends InternalAccessClass implements IfcResourceObjectSelect, ClassInterface
{
	/**
	 * A single static array is returned to every caller, so changing an element changes it for all
	 * instances.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcRoleEnum","IfcLabel","IfcText"};
	/**
	 * The list stored by setStepParameter; it is kept and returned as the same reference, not
	 * rebuilt.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created on the first listener and reset to null when the last one is removed, so null means
	 * no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected IfcRoleEnum Role;
	protected IfcLabel UserDefinedRole;
	protected IfcText Description;
	protected SET<IfcExternalReferenceRelationship> HasExternalReference_Inverse;

	public IfcActorRole()
	{
		super();
	}

	public IfcActorRole(IfcRoleEnum Role,IfcLabel UserDefinedRole,IfcText Description)
	{
		super();
		this.Role = Role;
		this.UserDefinedRole = UserDefinedRole;
		this.Description = Description;
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcRoleEnum Role,IfcLabel UserDefinedRole,IfcText Description)
	{
		this.Role = Role;
		this.UserDefinedRole = UserDefinedRole;
		this.Description = Description;
	}

	/**
	 * Expects at least three entries in schema order; fewer entries throw
	 * IndexOutOfBoundsException, and a wrongly typed entry throws ClassCastException.
	 */
	void initialize(ArrayList<CloneableObject> parameters)
	{
		this.Role = (IfcRoleEnum)parameters.get(0);
		this.UserDefinedRole = (IfcLabel)parameters.get(1);
		this.Description = (IfcText)parameters.get(2);
	}

	/**
	 * Drops listeners and the inverse set; the attribute values and stored parameter list stay.
	 */
	void destruct()
	{
		this.listeners = null;
		this.HasExternalReference_Inverse = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcRoleEnum.class,IfcLabel.class,IfcText.class};
	}

	/**
	 * An empty set, so getStepLine never writes an attribute as "*".
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	/**
	 * With stepLineNumber 5, Role set and the rest null, the result is "#5= IFCACTORROLE(<Role
	 * parameter>,$,$);". The isInterface() argument is true only for a select type, which asks the
	 * value to wrap itself in its type name.
	 */
	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCACTORROLE(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Role")) line = line.concat("*,");
		else if(this.Role != null) line = line.concat(((RootInterface)this.Role).getStepParameter(IfcRoleEnum.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("UserDefinedRole")) line = line.concat("*,");
		else if(this.UserDefinedRole != null) line = line.concat(((RootInterface)this.UserDefinedRole).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) line = line.concat("*);");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	/**
	 * Other lines refer to this instance as "#n"; the flag is ignored.
	 */
	public String getStepParameter(boolean typedParameter)
	{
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
	 * Each setter notifies every registered listener after storing the value, including null.
	 */
	public void setRole(IfcRoleEnum Role)
	{
		this.Role = Role;
		this.fireChangeEvent();
	}

	public IfcRoleEnum getRole()
	{
		return this.Role;
	}

	public void setUserDefinedRole(IfcLabel UserDefinedRole)
	{
		this.UserDefinedRole = UserDefinedRole;
		this.fireChangeEvent();
	}

	public IfcLabel getUserDefinedRole()
	{
		return this.UserDefinedRole;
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

	public SET<IfcExternalReferenceRelationship> getHasExternalReference_Inverse()
	{
		// Returns a new SET built from the inverse set, or null when none has been recorded.
		if(this.HasExternalReference_Inverse != null) return new SET<IfcExternalReferenceRelationship>(this.HasExternalReference_Inverse);
		return null;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Only Role is reported, so a report lists at most "Role"; the other two are optional.
		attributeCheckReport.addDemandedAttribute("Role",this.Role != null);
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
		// Capacity 1 with load factor 1 keeps the set small for the usual single listener.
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

	/**
	 * Attribute values are cloned, but the new object gets step line number 0, no listeners and no
	 * inverses. Its setters fire with no listeners registered.
	 */
	public Object clone()
	{
		IfcActorRole objectClone = new IfcActorRole();
		if(this.Role != null) objectClone.setRole((IfcRoleEnum)this.Role.clone());
		if(this.UserDefinedRole != null) objectClone.setUserDefinedRole((IfcLabel)this.UserDefinedRole.clone());
		if(this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		return objectClone;
	}

	/**
	 * The copy shares the same attribute objects, so changing one of those objects shows in both
	 * instances.
	 */
	public Object shallowCopy()
	{
		IfcActorRole objectClone = new IfcActorRole();
		if(this.Role != null) objectClone.setRole(this.Role);
		if(this.UserDefinedRole != null) objectClone.setUserDefinedRole(this.UserDefinedRole);
		if(this.Description != null) objectClone.setDescription(this.Description);
		return objectClone;
	}

	public String toString()
	{
		// Uses the runtime class, so a subclass prints its own name, e.g. "#5 IfcActorRole".
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcActorRole";
	}

}
