/*
 * Holds the three optional attributes of an abstract external reference (location, identification
 * and name), one inverse set of relationships, and change listeners. Attributes come in through
 * the constructor, setParameters or initialize. None of these touches inverses or notifies
 * listeners, while the per-attribute setters do notify. getStepLine writes the attributes in
 * schema order, and getStepParameter gives the #n reference used by other lines.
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
 * The abstract IFC4 entity IfcExternalReference.
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public abstract class IfcExternalReference extends InternalAccessClass implements IfcLightDistributionDataSourceSelect, IfcObjectReferenceSelect, IfcResourceObjectSelect, ClassInterface
{
	/**
	 * Slot types in schema order, parallel to getNonInverseAttributeClasses and the indexes read
	 * in initialize.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcURIReference","IfcIdentifier","IfcLabel"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected IfcURIReference Location;
	protected IfcIdentifier Identification;
	protected IfcLabel Name;
	protected SET<IfcExternalReferenceRelationship> ExternalReferenceForResources_Inverse;

	public IfcExternalReference()
	{
		super();
	}

	public IfcExternalReference(IfcURIReference Location,IfcIdentifier Identification,IfcLabel Name)
	{
		super();
		this.Location = Location;
		this.Identification = Identification;
		this.Name = Name;
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcURIReference Location,IfcIdentifier Identification,IfcLabel Name)
	{
		this.Location = Location;
		this.Identification = Identification;
		this.Name = Name;
	}

	/**
	 * Needs at least three entries in slot order. A wrong type throws ClassCastException, and a
	 * short list throws IndexOutOfBoundsException after the earlier fields are set.
	 */
	void initialize(ArrayList<CloneableObject> parameters)
	{
		this.Location = (IfcURIReference)parameters.get(0);
		this.Identification = (IfcIdentifier)parameters.get(1);
		this.Name = (IfcLabel)parameters.get(2);
	}

	/**
	 * Unlike IfcElement, this calls no parent destruct; attribute values and the line number are
	 * kept.
	 */
	void destruct()
	{
		this.listeners = null;
		this.ExternalReferenceForResources_Inverse = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcURIReference.class,IfcIdentifier.class,IfcLabel.class};
	}

	/**
	 * Empty, so no slot is written as "*" unless a subclass overrides this.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Example: line number 5 with all three attributes null gives #5=
		// IFCEXTERNALREFERENCE($,$,$);.
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCEXTERNALREFERENCE(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Location")) line = line.concat("*,");
		else if(this.Location != null) line = line.concat(((RootInterface)this.Location).getStepParameter(IfcURIReference.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Identification")) line = line.concat("*,");
		else if(this.Identification != null) line = line.concat(((RootInterface)this.Identification).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else line = line.concat("$,");
		// Name is the last slot, so it closes the list with ");".
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*);");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// Ignores the flag and yields #n, for example #5.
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

	public void setLocation(IfcURIReference Location)
	{
		this.Location = Location;
		// Listeners are notified after each single-attribute change, unlike with setParameters.
		this.fireChangeEvent();
	}

	public IfcURIReference getLocation()
	{
		return this.Location;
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

	public SET<IfcExternalReferenceRelationship> getExternalReferenceForResources_Inverse()
	{
		// Returns a new SET built from the field, or null while the field is unset.
		if(this.ExternalReferenceForResources_Inverse != null) return new SET<IfcExternalReferenceRelationship>(this.ExternalReferenceForResources_Inverse);
		return null;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Nothing is demanded, since all three attributes are optional here, so the report stays
		// empty.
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
		// Created on first use; removing the last listener sets it back to null, which
		// fireChangeEvent treats as no listeners.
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
		// A listener that changes the listener set during its callback can make this iterator
		// throw ConcurrentModificationException.
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext())
		{
			ObjectChangeListener objectChangeListener = it.next();
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	public abstract Object clone();

	public abstract Object shallowCopy();

	public String toString()
	{
		// Prints #n followed by the runtime class's simple name, while getClassName always returns
		// the fixed name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcExternalReference";
	}

}
