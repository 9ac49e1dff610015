/*
 * Holds the three attributes common to every address kind: a purpose enumeration, a description
 * text and a user-defined purpose label. It also holds the person and organization sets that link
 * back to it and its step line number. The package fills it through initialize, callers through
 * the constructor, setParameters or the setters, and only the setters notify listeners.
 * getStepLine writes the three values in order with $ for null, while other lines refer to it as
 * #n. Concrete subclasses must supply clone and shallowCopy.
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
 * The abstract IFC4 entity IfcAddress.
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public abstract class IfcAddress extends InternalAccessClass implements IfcObjectReferenceSelect, ClassInterface
{
	/**
	 * Type names in write order; position i matches the class at position i of
	 * getNonInverseAttributeClasses.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcAddressTypeEnum","IfcText","IfcLabel"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Zero until setStepLineNumber runs, so references written before numbering read #0.
	 */
	protected int stepLineNumber;
	protected IfcAddressTypeEnum Purpose;
	protected IfcText Description;
	protected IfcLabel UserDefinedPurpose;
	/**
	 * No method here fills these sets; they stay null until the package links an owner, and
	 * destruct clears them.
	 */
	protected SET<IfcPerson> OfPerson_Inverse;
	protected SET<IfcOrganization> OfOrganization_Inverse;

	public IfcAddress()
	{
		super();
	}

	public IfcAddress(IfcAddressTypeEnum Purpose,IfcText Description,IfcLabel UserDefinedPurpose)
	{
		super();
		this.Purpose = Purpose;
		this.Description = Description;
		this.UserDefinedPurpose = UserDefinedPurpose;
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcAddressTypeEnum Purpose,IfcText Description,IfcLabel UserDefinedPurpose)
	{
		this.Purpose = Purpose;
		this.Description = Description;
		this.UserDefinedPurpose = UserDefinedPurpose;
	}

	void initialize(ArrayList<CloneableObject> parameters)
	{
		// Reads positions 0 to 2 with casts; a shorter list throws IndexOutOfBoundsException, a
		// wrong type ClassCastException, and no event fires.
		this.Purpose = (IfcAddressTypeEnum)parameters.get(0);
		this.Description = (IfcText)parameters.get(1);
		this.UserDefinedPurpose = (IfcLabel)parameters.get(2);
	}

	void destruct()
	{
		// Drops listeners and inverse links but leaves the three attributes and the stored
		// parameter list in place.
		this.listeners = null;
		this.OfPerson_Inverse = null;
		this.OfOrganization_Inverse = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcAddressTypeEnum.class,IfcText.class,IfcLabel.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty here, so the * branch in getStepLine is taken only if a subclass overrides this.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Example: line number 5 with only Description set gives #5=
		// IFCADDRESS($,<description>,$); each null attribute becomes $.
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCADDRESS(");
		// The flag is true only when the declared class is an interface, asking the value to
		// prefix its type name.
		if(this.getRedefinedDerivedAttributeTypes().contains("Purpose")) line = line.concat("*,");
		else if(this.Purpose != null) line = line.concat(((RootInterface)this.Purpose).getStepParameter(IfcAddressTypeEnum.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) line = line.concat("*,");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("UserDefinedPurpose")) line = line.concat("*);");
		else if(this.UserDefinedPurpose != null) line = line.concat(((RootInterface)this.UserDefinedPurpose).getStepParameter(IfcLabel.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// Ignores the flag, because an entity is always referenced by its line number, e.g. #5.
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

	public void setPurpose(IfcAddressTypeEnum Purpose)
	{
		this.Purpose = Purpose;
		// Fires after assignment so listeners see the new value; passing null unsets the attribute
		// and still notifies.
		this.fireChangeEvent();
	}

	public IfcAddressTypeEnum getPurpose()
	{
		return this.Purpose;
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

	public void setUserDefinedPurpose(IfcLabel UserDefinedPurpose)
	{
		this.UserDefinedPurpose = UserDefinedPurpose;
		this.fireChangeEvent();
	}

	public IfcLabel getUserDefinedPurpose()
	{
		return this.UserDefinedPurpose;
	}

	public SET<IfcPerson> getOfPerson_Inverse()
	{
		// Null when no person is linked; otherwise a new SET is built from the field.
		if(this.OfPerson_Inverse != null) return new SET<IfcPerson>(this.OfPerson_Inverse);
		return null;
	}

	public SET<IfcOrganization> getOfOrganization_Inverse()
	{
		if(this.OfOrganization_Inverse != null) return new SET<IfcOrganization>(this.OfOrganization_Inverse);
		return null;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Every attribute here is optional, so the report lists no unset names.
		return attributeCheckReport;
	}

	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		// Stores the caller's list itself; getStepParameter() returns that same list and no code
		// here reads it.
		this.attributes = attributes;
	}

	ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		// Created lazily with capacity 1 and load factor 1, sized for a single listener; a second
		// add of the same listener keeps one entry.
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Dropping the empty set lets fireChangeEvent return immediately.
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(this.listeners == null) return;
		// Iterates the live set in no fixed order; a callback that adds or removes listeners here
		// makes the iterator throw ConcurrentModificationException.
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext())
		{
			ObjectChangeListener objectChangeListener = it.next();
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Left to the concrete subclass, which alone can create an instance of its own type.
	 */
	public abstract Object clone();

	public abstract Object shallowCopy();

	public String toString()
	{
		// Uses the runtime class, so a subclass prints its own name, e.g. #5 followed by that
		// name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcAddress";
	}

}
