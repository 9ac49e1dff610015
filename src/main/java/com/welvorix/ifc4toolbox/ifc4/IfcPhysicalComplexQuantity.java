/*
 * Models a quantity built from a set of other physical quantities, with discrimination, quality
 * and usage labels, on top of the name and description inherited from IfcPhysicalQuantity. Every
 * quantity in HasQuantities gets this object in its PartOfComplex_Inverse set, and setParameters,
 * the setter and the add, remove and clear methods keep those links matching the set. Setters and
 * collection changes notify listeners afterwards; setParameters and initialize change fields
 * silently. getStepLine writes all six attributes in schema order, the two inherited ones first,
 * using the number set by setStepLineNumber.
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
 * The IFC4 entity IfcPhysicalComplexQuantity (subtype of IfcPhysicalQuantity).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcPhysicalComplexQuantity extends IfcPhysicalQuantity implements ClassInterface
{
	/**
	 * Six entries because the two attributes inherited from IfcPhysicalQuantity come first; index
	 * 2 is the member set.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcLabel","IfcText","SET<IfcPhysicalQuantity>","IfcLabel","IfcLabel","IfcLabel"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected SET<IfcPhysicalQuantity> HasQuantities;
	protected IfcLabel Discrimination;
	protected IfcLabel Quality;
	protected IfcLabel Usage;

	public IfcPhysicalComplexQuantity()
	{
		super();
	}

	public IfcPhysicalComplexQuantity(IfcLabel Name,IfcText Description,SET<IfcPhysicalQuantity> HasQuantities,IfcLabel Discrimination,IfcLabel Quality,IfcLabel Usage)
	{
		super();
		// Name and Description are fields of the parent class, assigned directly so no change
		// event fires.
		this.Name = Name;
		this.Description = Description;
		this.HasQuantities = HasQuantities;
		this.Discrimination = Discrimination;
		this.Quality = Quality;
		this.Usage = Usage;
		this.linkInverses();
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcLabel Name,IfcText Description,SET<IfcPhysicalQuantity> HasQuantities,IfcLabel Discrimination,IfcLabel Quality,IfcLabel Usage)
	{
		// Old members are unlinked before the field is replaced, because after the assignment they
		// can no longer be reached from here.
		if(this.HasQuantities != null) for(IfcPhysicalQuantity value : this.HasQuantities) this.removeInverseHasQuantities(value);
		this.Name = Name;
		this.Description = Description;
		this.HasQuantities = HasQuantities;
		this.Discrimination = Discrimination;
		this.Quality = Quality;
		this.Usage = Usage;
		this.linkInverses();
	}

	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// Indices 0 to 5 must match ATTRIBUTE_TYPES; a shorter list throws
		// IndexOutOfBoundsException and a mismatched type throws ClassCastException.
		this.Name = (IfcLabel)parameters.get(0);
		this.Description = (IfcText)parameters.get(1);
		this.HasQuantities = (SET<IfcPhysicalQuantity>)parameters.get(2);
		this.Discrimination = (IfcLabel)parameters.get(3);
		this.Quality = (IfcLabel)parameters.get(4);
		this.Usage = (IfcLabel)parameters.get(5);
		this.linkInverses();
	}

	void destruct()
	{
		// The parent's clean-up runs first, then this class drops its own listener set.
		super.destruct();
		this.listeners = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		// A null member set is skipped, and addInverseHasQuantities skips null members inside it.
		if(this.HasQuantities != null) for(IfcPhysicalQuantity value : this.HasQuantities) this.addInverseHasQuantities(value);
	}

	private void addInverseHasQuantities(IfcPhysicalQuantity value)
	{
		if(value != null)
		{
			// Created on first use, so a quantity that belongs to no complex keeps a null inverse
			// set.
			if(value.PartOfComplex_Inverse == null) value.PartOfComplex_Inverse = new SET<IfcPhysicalComplexQuantity>();
			value.PartOfComplex_Inverse.add(this);
		}
	}

	private void removeInverseHasQuantities(IfcPhysicalQuantity value)
	{
		if(value != null && value.PartOfComplex_Inverse != null) value.PartOfComplex_Inverse.remove(this);
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcLabel.class,IfcText.class,SET.class,IfcLabel.class,IfcLabel.class,IfcLabel.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Always empty, so getStepLine never writes '*' for this class unless a subclass overrides
		// it.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Example: line number 30 with every attribute null gives "#30=
		// IFCPHYSICALCOMPLEXQUANTITY($,$,$,$,$,$);".
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCPHYSICALCOMPLEXQUANTITY(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) line = line.concat("*,");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		// The member set renders itself; the flag is true only if IfcPhysicalQuantity is declared
		// as an interface.
		if(this.getRedefinedDerivedAttributeTypes().contains("HasQuantities")) line = line.concat("*,");
		else if(this.HasQuantities != null) line = line.concat(((RootInterface)this.HasQuantities).getStepParameter(IfcPhysicalQuantity.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Discrimination")) line = line.concat("*,");
		else if(this.Discrimination != null) line = line.concat(((RootInterface)this.Discrimination).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Quality")) line = line.concat("*,");
		else if(this.Quality != null) line = line.concat(((RootInterface)this.Quality).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Usage")) line = line.concat("*);");
		else if(this.Usage != null) line = line.concat(((RootInterface)this.Usage).getStepParameter(IfcLabel.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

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

	public void setHasQuantities(SET<IfcPhysicalQuantity> HasQuantities)
	{
		// Same unlink-then-link order as setParameters, so passing the current set again unlinks
		// and relinks the same members and leaves every link as it was.
		if(this.HasQuantities != null) for(IfcPhysicalQuantity value : this.HasQuantities) this.removeInverseHasQuantities(value);
		this.HasQuantities = HasQuantities;
		if(this.HasQuantities != null) for(IfcPhysicalQuantity value : this.HasQuantities) this.addInverseHasQuantities(value);
		this.fireChangeEvent();
	}

	public SET<IfcPhysicalQuantity> getHasQuantities()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.HasQuantities != null) return new SET<IfcPhysicalQuantity>(this.HasQuantities);
		return null;
	}

	public void addHasQuantities(IfcPhysicalQuantity value)
	{
		if(this.HasQuantities == null) this.HasQuantities = new SET<IfcPhysicalQuantity>();
		this.HasQuantities.add(value);
		// A null value gets no inverse link, since addInverseHasQuantities ignores null.
		this.addInverseHasQuantities(value);
		this.fireChangeEvent();
	}

	public void addAllHasQuantities(Collection<IfcPhysicalQuantity> values)
	{
		if(this.HasQuantities == null) this.HasQuantities = new SET<IfcPhysicalQuantity>();
		this.HasQuantities.addAll(values);
		// Every value passed is linked as well as added to the set.
		for(IfcPhysicalQuantity value : values) this.addInverseHasQuantities(value);
		this.fireChangeEvent();
	}

	public void clearHasQuantities()
	{
		if(this.HasQuantities == null) return;
		// Members are unlinked before clear, while they can still be iterated.
		for(IfcPhysicalQuantity value : this.HasQuantities) this.removeInverseHasQuantities(value);
		this.HasQuantities.clear();
		this.fireChangeEvent();
	}

	public void removeHasQuantities(IfcPhysicalQuantity value)
	{
		if(this.HasQuantities == null) return;
		this.HasQuantities.remove(value);
		// The inverse link is dropped only when the value is no longer in the set after the
		// removal.
		if(!this.HasQuantities.contains(value)) this.removeInverseHasQuantities(value);
		this.fireChangeEvent();
	}

	public void removeAllHasQuantities(Collection<IfcPhysicalQuantity> values)
	{
		if(this.HasQuantities == null) return;
		this.HasQuantities.removeAll(values);
		// Unlinking runs for every value passed, including values that were not members.
		for(IfcPhysicalQuantity value : values) this.removeInverseHasQuantities(value);
		this.fireChangeEvent();
	}

	public void setDiscrimination(IfcLabel Discrimination)
	{
		this.Discrimination = Discrimination;
		this.fireChangeEvent();
	}

	public IfcLabel getDiscrimination()
	{
		return this.Discrimination;
	}

	public void setQuality(IfcLabel Quality)
	{
		this.Quality = Quality;
		this.fireChangeEvent();
	}

	public IfcLabel getQuality()
	{
		return this.Quality;
	}

	public void setUsage(IfcLabel Usage)
	{
		this.Usage = Usage;
		this.fireChangeEvent();
	}

	public IfcLabel getUsage()
	{
		return this.Usage;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("Name",this.Name != null);
		attributeCheckReport.addDemandedAttribute("HasQuantities",this.HasQuantities != null);
		// Name, HasQuantities and Discrimination are required; Description, Quality and Usage may
		// be null.
		attributeCheckReport.addDemandedAttribute("Discrimination",this.Discrimination != null);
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
		// Iterates a snapshot copy, so a listener that adds or removes listeners during
		// notification does not disturb the loop, even if the set is reset to null.
		Iterator<ObjectChangeListener> it = new ArrayList<ObjectChangeListener>(this.listeners).iterator();
		while(it.hasNext())
		{
			ObjectChangeListener objectChangeListener = it.next();
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	@SuppressWarnings("unchecked")
	public Object clone()
	{
		IfcPhysicalComplexQuantity objectClone = new IfcPhysicalComplexQuantity();
		// setName and setDescription come from the parent class; the cloned member set is linked
		// back to the clone through setHasQuantities.
		if(this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if(this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		if(this.HasQuantities != null) objectClone.setHasQuantities((SET<IfcPhysicalQuantity>)this.HasQuantities.clone());
		if(this.Discrimination != null) objectClone.setDiscrimination((IfcLabel)this.Discrimination.clone());
		if(this.Quality != null) objectClone.setQuality((IfcLabel)this.Quality.clone());
		if(this.Usage != null) objectClone.setUsage((IfcLabel)this.Usage.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		IfcPhysicalComplexQuantity objectClone = new IfcPhysicalComplexQuantity();
		if(this.Name != null) objectClone.setName(this.Name);
		if(this.Description != null) objectClone.setDescription(this.Description);
		// The copy stores the very same SET instance, so member changes through either object show
		// in both, and each member's inverse set also gets the copy.
		if(this.HasQuantities != null) objectClone.setHasQuantities(this.HasQuantities);
		if(this.Discrimination != null) objectClone.setDiscrimination(this.Discrimination);
		if(this.Quality != null) objectClone.setQuality(this.Quality);
		if(this.Usage != null) objectClone.setUsage(this.Usage);
		return objectClone;
	}

	public String toString()
	{
		// Gives e.g. "#30 IfcPhysicalComplexQuantity" for line number 30; a subclass shows its own
		// simple name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcPhysicalComplexQuantity";
	}

}
