/*
 * Models a product type with eight STEP attributes: six inherited from the parent type (GlobalId,
 * OwnerHistory, Name, Description, ApplicableOccurrence, HasPropertySets) plus RepresentationMaps
 * and Tag. The full constructor, setParameters and initialize assign all eight and then call
 * linkInverses, which records this object in the DefinesType_Inverse set of each referenced
 * property set. The empty constructor does not call it, so an object built empty and filled
 * through setters is not linked by this class. getStepLine writes the eight values in
 * ATTRIBUTE_TYPES order. The typed setters and list mutators notify a lazily created listener set.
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
 * A type of product, with the representation maps its occurrences share.
 */
public class IfcTypeProduct extends IfcTypeObject implements IfcProductSelect, ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcIdentifier","SET<IfcPropertySetDefinition>","LIST<IfcRepresentationMap>","IfcLabel"};
	/**
	 * Raw parameter list kept for setStepParameter and getStepParameter; initialize takes its
	 * values from its own argument, not from this field.
	 */
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * 0 until setStepLineNumber is called; every "#n" this class writes uses it.
	 */
	protected int stepLineNumber;
	protected LIST<IfcRepresentationMap> RepresentationMaps;
	protected IfcLabel Tag;
	/**
	 * This class only reads it in getReferencedBy_Inverse and sets it to null in destruct.
	 */
	protected SET<IfcRelAssignsToProduct> ReferencedBy_Inverse;

	public IfcTypeProduct()
	{
		super();
	}

	/**
	 * Every attribute is stored by reference, and linkInverses runs last because it walks the
	 * HasPropertySets just assigned.
	 */
	public IfcTypeProduct(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcIdentifier ApplicableOccurrence,SET<IfcPropertySetDefinition> HasPropertySets,LIST<IfcRepresentationMap> RepresentationMaps,IfcLabel Tag)
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.RepresentationMaps = RepresentationMaps;
		this.Tag = Tag;
		this.linkInverses();
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcIdentifier ApplicableOccurrence,SET<IfcPropertySetDefinition> HasPropertySets,LIST<IfcRepresentationMap> RepresentationMaps,IfcLabel Tag)
	{
		// No listener hears about these assignments, but linkInverses still runs at the end and
		// adds this object to each property set's inverse set.
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.RepresentationMaps = RepresentationMaps;
		this.Tag = Tag;
		this.linkInverses();
	}

	/**
	 * Eight entries are needed. Fewer makes get throw IndexOutOfBoundsException, and an entry of
	 * the wrong class throws ClassCastException after the earlier fields are already set, leaving
	 * the object partly filled. Generic SET and LIST casts check only the raw class.
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.GlobalId = (IfcGloballyUniqueId)parameters.get(0);
		this.OwnerHistory = (IfcOwnerHistory)parameters.get(1);
		this.Name = (IfcLabel)parameters.get(2);
		this.Description = (IfcText)parameters.get(3);
		this.ApplicableOccurrence = (IfcIdentifier)parameters.get(4);
		this.HasPropertySets = (SET<IfcPropertySetDefinition>)parameters.get(5);
		this.RepresentationMaps = (LIST<IfcRepresentationMap>)parameters.get(6);
		this.Tag = (IfcLabel)parameters.get(7);
		this.linkInverses();
	}

	/**
	 * The parent's teardown runs first; then listeners and the ReferencedBy_Inverse set are
	 * dropped.
	 */
	void destruct()
	{
		super.destruct();
		this.listeners = null;
		this.ReferencedBy_Inverse = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		if (this.HasPropertySets != null)
		{
			for (IfcPropertySetDefinition value : this.HasPropertySets)
			{
				if (value == null) continue;
				if (value.DefinesType_Inverse == null) value.DefinesType_Inverse = new SET<>();
				value.DefinesType_Inverse.add(this);
			}
		}
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	/**
	 * Erased classes in the same order as ATTRIBUTE_TYPES, so index 5 is SET.class and index 6 is
	 * LIST.class; a new array each call.
	 */
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcIdentifier.class,SET.class,LIST.class,IfcLabel.class};
	}

	/**
	 * Empty here, so no attribute is written as "*" unless a subclass overrides this to name
	 * redefined attributes.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	/**
	 * Each attribute becomes "*" if listed as redefined, its own parameter text if set, or "$" if
	 * null. Commas separate the attributes, and ");" follows the last. Example: stepLineNumber 5
	 * with only GlobalId set gives "#5= IFCTYPEPRODUCT(g,$,$,$,$,$,$,$);", where g is the id's
	 * parameter text.
	 */
	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCTYPEPRODUCT(");
		if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) line = line.concat("*,");
		else if(this.GlobalId != null) line = line.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) line = line.concat("*,");
		else if(this.OwnerHistory != null) line = line.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) line = line.concat("*,");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) line = line.concat("*,");
		else if(this.ApplicableOccurrence != null) line = line.concat(((RootInterface)this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) line = line.concat("*,");
		else if(this.HasPropertySets != null) line = line.concat(((RootInterface)this.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) line = line.concat("*,");
		else if(this.RepresentationMaps != null) line = line.concat(((RootInterface)this.RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Tag")) line = line.concat("*);");
		else if(this.Tag != null) line = line.concat(((RootInterface)this.Tag).getStepParameter(IfcLabel.class.isInterface()) + ");");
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

	/**
	 * Stores the list by reference and always notifies, null included; null is later written as
	 * "$".
	 */
	public void setRepresentationMaps(LIST<IfcRepresentationMap> RepresentationMaps)
	{
		this.RepresentationMaps = RepresentationMaps;
		this.fireChangeEvent();
	}

	/**
	 * Null, not an empty list, when the maps were never set.
	 */
	public LIST<IfcRepresentationMap> getRepresentationMaps()
	{
		// A copy is handed out, so changes go through the add and remove methods.
		if (this.RepresentationMaps != null) return new LIST<IfcRepresentationMap>(this.RepresentationMaps);
		else return null;
	}

	/**
	 * Creates the list on first use, then appends and notifies.
	 */
	public void addRepresentationMaps(IfcRepresentationMap value)
	{
		if (this.RepresentationMaps == null) this.RepresentationMaps = new LIST<IfcRepresentationMap>();
		this.RepresentationMaps.add(value);
		this.fireChangeEvent();
	}

	/**
	 * Appends the whole collection in iteration order with a single event afterwards.
	 */
	public void addAllRepresentationMaps(Collection<IfcRepresentationMap> values)
	{
		if (this.RepresentationMaps == null) this.RepresentationMaps = new LIST<IfcRepresentationMap>();
		this.RepresentationMaps.addAll(values);
		this.fireChangeEvent();
	}

	/**
	 * The emptied list stays in place, so getStepLine writes it instead of "$".
	 */
	public void clearRepresentationMaps()
	{
		if (this.RepresentationMaps != null)
		{
			this.RepresentationMaps.clear();
			this.fireChangeEvent();
		}
	}

	/**
	 * Fires whenever the list exists, even if the map was absent.
	 */
	public void removeRepresentationMaps(IfcRepresentationMap value)
	{
		if (this.RepresentationMaps != null)
		{
			this.RepresentationMaps.remove(value);
			this.fireChangeEvent();
		}
	}

	public void removeAllRepresentationMaps(Collection<IfcRepresentationMap> values)
	{
		if (this.RepresentationMaps != null)
		{
			this.RepresentationMaps.removeAll(values);
			this.fireChangeEvent();
		}
	}

	/**
	 * Null clears the tag, which getStepLine then writes as "$)" at the end of the line.
	 */
	public void setTag(IfcLabel Tag)
	{
		this.Tag = Tag;
		this.fireChangeEvent();
	}

	public IfcLabel getTag()
	{
		return this.Tag;
	}

	/**
	 * Null when no relation has been recorded; otherwise a new SET built from the stored one.
	 */
	public SET<IfcRelAssignsToProduct> getReferencedBy_Inverse()
	{
		if (this.ReferencedBy_Inverse != null) return new SET<IfcRelAssignsToProduct>(this.ReferencedBy_Inverse);
		else return null;
	}

	/**
	 * Only GlobalId is demanded; the other seven attributes may be null without failing this
	 * check.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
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

	/**
	 * Initial capacity 1, load factor 1; a listener registered twice is kept once.
	 */
	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Returning to null lets fireChangeEvent exit early.
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	/**
	 * Every listener receives this object, in HashSet order; changing the listener set during the
	 * loop throws ConcurrentModificationException.
	 */
	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while (it.hasNext())
		{
			it.next().ifcModelObjectChange(this);
		}
	}

	/**
	 * The copy is filled through single setters rather than setParameters, so linkInverses in this
	 * class does not run for it. Each setter fires on the copy, which has no listeners, and its
	 * raw attributes list stays null.
	 */
	@SuppressWarnings("unchecked")
	public Object clone()
	{
		// Deep copy: each attribute is cloned. The copy has no listeners and a step line number of 0.
		IfcTypeProduct objectClone = new IfcTypeProduct();
		if (this.GlobalId != null) objectClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory != null) objectClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if (this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		if (this.ApplicableOccurrence != null) objectClone.setApplicableOccurrence((IfcIdentifier)this.ApplicableOccurrence.clone());
		if (this.HasPropertySets != null) objectClone.setHasPropertySets((SET<IfcPropertySetDefinition>)this.HasPropertySets.clone());
		if (this.RepresentationMaps != null) objectClone.setRepresentationMaps((LIST<IfcRepresentationMap>)this.RepresentationMaps.clone());
		if (this.Tag != null) objectClone.setTag((IfcLabel)this.Tag.clone());
		return objectClone;
	}

	/**
	 * RepresentationMaps and HasPropertySets are the same collection objects afterwards, so list
	 * mutators on one product change the other's contents too.
	 */
	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcTypeProduct objectClone = new IfcTypeProduct();
		if (this.GlobalId != null) objectClone.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null) objectClone.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null) objectClone.setName(this.Name);
		if (this.Description != null) objectClone.setDescription(this.Description);
		if (this.ApplicableOccurrence != null) objectClone.setApplicableOccurrence(this.ApplicableOccurrence);
		if (this.HasPropertySets != null) objectClone.setHasPropertySets(this.HasPropertySets);
		if (this.RepresentationMaps != null) objectClone.setRepresentationMaps(this.RepresentationMaps);
		if (this.Tag != null) objectClone.setTag(this.Tag);
		return objectClone;
	}

	/**
	 * Prints the runtime class, so a subclass shows its own name after "#n".
	 */
	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcTypeProduct";
	}

}
