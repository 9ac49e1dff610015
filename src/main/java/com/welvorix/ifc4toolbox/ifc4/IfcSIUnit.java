/*
 * Represents an SI unit as a STEP entity. It holds the dimensions and unit type from its parent
 * class plus a prefix and a unit name. Its STEP line always writes the dimensions as '*', whatever
 * the field holds, because that attribute is listed as redefined. Values enter without events
 * through the constructors, setParameters and initialize, or with an event through setPrefix and
 * setName. The step line number is shared by getStepLine, getStepParameter and toString, so it is
 * set before the unit is written or referenced.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * A unit of the SI system, with an optional prefix. Its Dimensions are derived from the unit name,
 * so the STEP line writes them as "*".
 */
public class IfcSIUnit extends IfcNamedUnit implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcDimensionalExponents","IfcUnitEnum","IfcSIPrefix","IfcSIUnitName"};
	/**
	 * Receives the list given to setStepParameter as the same object; null until that call.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null stands for no listeners: the set is made on the first add and discarded when it
	 * empties.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Remains 0 until assigned by setStepLineNumber.
	 */
	protected int stepLineNumber;
	protected IfcSIPrefix Prefix;
	protected IfcSIUnitName Name;

	public IfcSIUnit()
	{
		super();
	}

	public IfcSIUnit(IfcDimensionalExponents Dimensions,IfcUnitEnum UnitType,IfcSIPrefix Prefix,IfcSIUnitName Name)
	{
		super();
		// Parent fields are set directly here, without firing events.
		this.Dimensions = Dimensions;
		this.UnitType = UnitType;
		this.Prefix = Prefix;
		this.Name = Name;
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcDimensionalExponents Dimensions,IfcUnitEnum UnitType,IfcSIPrefix Prefix,IfcSIUnitName Name)
	{
		this.Dimensions = Dimensions;
		this.UnitType = UnitType;
		this.Prefix = Prefix;
		this.Name = Name;
	}

	/**
	 * The casts throw ClassCastException for an entry of the wrong type, and a list shorter than
	 * four throws IndexOutOfBoundsException.
	 */
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.Dimensions = (IfcDimensionalExponents)parameters.get(0);
		this.UnitType = (IfcUnitEnum)parameters.get(1);
		this.Prefix = (IfcSIPrefix)parameters.get(2);
		this.Name = (IfcSIUnitName)parameters.get(3);
	}

	void destruct()
	{
		super.destruct();
		// Only the listener set is cleared; Prefix, Name and the inherited fields are left in
		// place.
		this.listeners = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// A fresh array on each call, parallel to ATTRIBUTE_TYPES entry by entry.
		return new Class<?>[]{IfcDimensionalExponents.class,IfcUnitEnum.class,IfcSIPrefix.class,IfcSIUnitName.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// A new set is built on every call, and getStepLine calls this once per attribute, four
		// times per line.
		HashSet<String> set = new HashSet<String>();
		set.add("Dimensions");
		return set;
	}

	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCSIUNIT(");
		// Because the set contains "Dimensions", this branch always writes '*'. With number 3 and
		// the other three attributes null, the result is '#3= IFCSIUNIT(*,$,$,$);'. A set Name
		// whose parameter text is N gives '#3= IFCSIUNIT(*,$,$,N);'.
		if(this.getRedefinedDerivedAttributeTypes().contains("Dimensions")) line = line.concat("*,");
		else if(this.Dimensions != null) line = line.concat(((RootInterface)this.Dimensions).getStepParameter(IfcDimensionalExponents.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("UnitType")) line = line.concat("*,");
		else if(this.UnitType != null) line = line.concat(((RootInterface)this.UnitType).getStepParameter(IfcUnitEnum.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Prefix")) line = line.concat("*,");
		else if(this.Prefix != null) line = line.concat(((RootInterface)this.Prefix).getStepParameter(IfcSIPrefix.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*);");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcSIUnitName.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// Returns only the '#' reference; the flag has no effect.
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

	public void setPrefix(IfcSIPrefix Prefix)
	{
		this.Prefix = Prefix;
		this.fireChangeEvent();
	}

	public IfcSIPrefix getPrefix()
	{
		return this.Prefix;
	}

	public void setName(IfcSIUnitName Name)
	{
		this.Name = Name;
		this.fireChangeEvent();
	}

	public IfcSIUnitName getName()
	{
		return this.Name;
	}

	/**
	 * Only UnitType and Name are required; Dimensions and Prefix may stay null without being
	 * reported.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("UnitType", this.UnitType != null);
		attributeCheckReport.addDemandedAttribute("Name", this.Name != null);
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
		// Sized for one listener; a repeated add of the same listener leaves a single entry.
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Emptying the set makes it null again, which keeps the null-means-none rule.
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
		// The call order follows the HashSet, not the order of registration. Callbacks must not
		// change this object's listeners, since the loop is iterating over that set.
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while (it.hasNext())
		{
			it.next().ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		// Deep copy: each attribute is cloned. The copy has no listeners and a step line number of 0.
		IfcSIUnit objectClone = new IfcSIUnit();
		// Dimensions is cloned as well, even though getStepLine never prints it.
		if (this.Dimensions != null) objectClone.setDimensions((IfcDimensionalExponents)this.Dimensions.clone());
		if (this.UnitType != null) objectClone.setUnitType((IfcUnitEnum)this.UnitType.clone());
		if (this.Prefix != null) objectClone.setPrefix((IfcSIPrefix)this.Prefix.clone());
		if (this.Name != null) objectClone.setName((IfcSIUnitName)this.Name.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcSIUnit objectClone = new IfcSIUnit();
		if (this.Dimensions != null) objectClone.setDimensions(this.Dimensions);
		if (this.UnitType != null) objectClone.setUnitType(this.UnitType);
		if (this.Prefix != null) objectClone.setPrefix(this.Prefix);
		if (this.Name != null) objectClone.setName(this.Name);
		return objectClone;
	}

	public String toString()
	{
		// Uses the runtime class name, so a subclass shows its own name, while getClassName always
		// gives "IfcSIUnit".
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcSIUnit";
	}

}
