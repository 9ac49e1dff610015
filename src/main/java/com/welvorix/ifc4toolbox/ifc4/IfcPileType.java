/*
 * Models a pile type entity that can be filled from constructor arguments, from setParameters or
 * from a parsed attribute list, and written back as one numbered STEP line. Nine of its ten
 * attributes are inherited fields; only PredefinedType is declared here. Each way of filling the
 * attributes ends in registerInverses, which adds this object to the DefinesType_Inverse set of
 * every listed property set. stepLineNumber links the two outputs: getStepLine uses it as the line
 * label, and getStepParameter returns it as the "#n" reference that other lines use. Of this
 * class's methods, only setPredefinedType notifies change listeners.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.LIST;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcPileType extends IfcBuildingElementType
	implements com.welvorix.step.core.ClassInterface
{
	/**
	 * The order must match initialize indices 0 to 9, getNonInverseAttributeClasses and the
	 * parameter order in getStepLine.
	 */
	private static final String[] typeNames = {
		"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", 
		"IfcText", "IfcIdentifier", 
		"SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", 
		"IfcPileTypeEnum"};
	/**
	 * Raw attribute values handed in through setStepParameter. The same list reference is kept and
	 * is returned unchanged by the no-argument getStepParameter.
	 */
	private ArrayList<com.welvorix.step.core.CloneableObject> attributes = null;
	/**
	 * Created lazily by the first addObjectChangeListener and reset to null when the last listener
	 * is removed, so null means there are no listeners.
	 */
	private HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null;
	/**
	 * Label of this entity's STEP line. It stays 0 until setStepLineNumber is called, so an
	 * unnumbered entity is referenced as "#0".
	 */
	protected int stepLineNumber;
	protected IfcPileTypeEnum PredefinedType;
	
	public IfcPileType() {}
	
	public IfcPileType(
		IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, 
		IfcText Description, IfcIdentifier ApplicableOccurrence, 
		SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, 
		IfcPileTypeEnum PredefinedType)
	{
		// Assigns fields directly, so no change event is fired while the object is built.
		this.GlobalId = GlobalId; this.OwnerHistory = OwnerHistory; this.Name = Name; 
		this.Description = Description; this.ApplicableOccurrence = ApplicableOccurrence; 
		this.HasPropertySets = HasPropertySets; this.RepresentationMaps = RepresentationMaps; this.Tag = Tag; this.ElementType = ElementType; 
		this.PredefinedType = PredefinedType;

		// Must come after the assignments, because it reads HasPropertySets to link each property
		// set back to this type.
		registerInverses();
	}
	
	public void setParameters(
		IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, 
		IfcText Description, IfcIdentifier ApplicableOccurrence, 
		SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, 
		IfcPileTypeEnum PredefinedType)
	{
		// Does the same assignment as the constructor on an existing object and fires no change
		// event.
		this.GlobalId = GlobalId; this.OwnerHistory = OwnerHistory; this.Name = Name; 
		this.Description = Description; this.ApplicableOccurrence = ApplicableOccurrence; 
		this.HasPropertySets = HasPropertySets; this.RepresentationMaps = RepresentationMaps; this.Tag = Tag; this.ElementType = ElementType; 
		this.PredefinedType = PredefinedType;
		registerInverses();
	}

	final void initialize(ArrayList<com.welvorix.step.core.CloneableObject> attributeValues)
	{
		// Positions follow typeNames, from index 0 for GlobalId to 9 for PredefinedType. The list
		// needs at least ten entries, and an entry of the wrong type throws ClassCastException.
		GlobalId = ((IfcGloballyUniqueId)attributeValues.get(0)); OwnerHistory = ((IfcOwnerHistory)attributeValues.get(1)); Name = ((IfcLabel)attributeValues.get(2)); 
		Description = ((IfcText)attributeValues.get(3)); ApplicableOccurrence = ((IfcIdentifier)attributeValues.get(4)); 
		// SET and LIST are cast raw, so element types are not checked here; a wrong element type
		// surfaces later as a ClassCastException, for example in the loop in registerInverses.
		HasPropertySets = ((SET)attributeValues.get(5)); RepresentationMaps = ((LIST)attributeValues.get(6)); Tag = ((IfcLabel)attributeValues.get(7)); ElementType = ((IfcLabel)attributeValues.get(8)); 
		PredefinedType = ((IfcPileTypeEnum)attributeValues.get(9));
		registerInverses();
	}

	final void destruct()
	{
		// Lets the superclass release its state first, then drops the listeners so no further
		// change events reach them.
		super.destruct();
		this.listeners = null;
	}

	private void registerInverses()
	{
		if (HasPropertySets == null) return;
		// The first pass creates any missing inverse set, so the second pass can add to each set
		// without null checks.
		for (IfcPropertySetDefinition item : HasPropertySets)
			if (item.DefinesType_Inverse == null)
				item.DefinesType_Inverse = new SET();
		// Each listed property set receives this object; a repeated call, for example through
		// setParameters, calls add again for the same object.
		for (IfcPropertySetDefinition item : HasPropertySets)
			item.DefinesType_Inverse.add(this);
	}
	
	final String[] getNonInverseAttributeTypes()
	{
		return typeNames;
	}

	final Class<?>[] getNonInverseAttributeClasses()
	{
		// Parallel to typeNames, but SET and LIST appear as raw classes, so element types are
		// recorded only in typeNames.
		return new Class[] {
			IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, 
			IfcText.class, IfcIdentifier.class, 
			SET.class, LIST.class, IfcLabel.class, IfcLabel.class, 
			IfcPileTypeEnum.class };
	}
	
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// The set is empty here, so getStepLine writes no "*" for a plain IfcPileType; a subclass
		// can override this method to mark attributes as derived. A new set is built on each of
		// the ten calls in getStepLine.
		return new HashSet<String>();
	}
	
	public String getStepLine()
	{
		String stepLine = "#" + this.stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCPILETYPE(");
		
		// Every attribute takes the same three-way choice: "*" if it is redefined as derived, the
		// value's own parameter text if set, and "$" if unset. The boolean asks for a type-name
		// wrapper only when the declared type is an interface.
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			stepLine = stepLine.concat("*,");
		else if(this.GlobalId != null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");
			
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			stepLine = stepLine.concat("*,");
		else if(this.OwnerHistory != null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");
			
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
			stepLine = stepLine.concat("*,");
		else if(this.Name != null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");
			
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
			stepLine = stepLine.concat("*,");
		else if(this.Description != null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");
			
		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
			stepLine = stepLine.concat("*,");
		else if(this.ApplicableOccurrence != null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");
			
		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
			stepLine = stepLine.concat("*,");
		else if(this.HasPropertySets != null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");
			
		if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
			stepLine = stepLine.concat("*,");
		else if(this.RepresentationMaps != null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");
			
		if(getRedefinedDerivedAttributeTypes().contains("Tag"))
			stepLine = stepLine.concat("*,");
		else if(this.Tag != null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");
			
		if(getRedefinedDerivedAttributeTypes().contains("ElementType"))
			stepLine = stepLine.concat("*,");
		else if(this.ElementType != null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");
			
		// The last attribute closes the parameter list with ");" instead of a trailing comma.
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			stepLine = stepLine.concat("*);");
		else if(this.PredefinedType != null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)this.PredefinedType).getStepParameter(IfcPileTypeEnum.class.isInterface()) + ");");
		else
			stepLine = stepLine.concat("$);");
		
		return stepLine;
	}

	public String getStepParameter(boolean typeInformation)
	{
		// Other entities refer to this one by its line label, so typeInformation is ignored.
		return "#" + this.stepLineNumber;
	}

	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	/**
	 * Must be set before this entity is written or referenced, since getStepLine and
	 * getStepParameter both read it.
	 */
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}
	
	public void setPredefinedType(IfcPileTypeEnum PredefinedType)
	{
		// Assigning the field directly, as the constructor and initialize do, notifies no
		// listeners; this setter does.
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}
	public IfcPileTypeEnum getPredefinedType()
	{
		return this.PredefinedType; 
	}

	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		// Only these two attributes are reported as demanded, each recorded with whether it is
		// non-null.
		report.addDemandedAttribute("GlobalId", this.GlobalId != null);
		report.addDemandedAttribute("PredefinedType", this.PredefinedType != null);
		return report;
	}

	final void setStepParameter(ArrayList<com.welvorix.step.core.CloneableObject> attributes)
	{
		this.attributes = attributes;
	}

	final ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter()
	{
		return this.attributes;
	}
	
	public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener)
	{
		if (this.listeners == null)
			this.listeners = new HashSet<com.welvorix.step.core.ObjectChangeListener>(1, 1.0F);
		this.listeners.add(listener);
	}

	public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(listener);
		// An empty set goes back to null, which the null check in fireChangeEvent relies on.
		if (this.listeners.size() == 0) {
			this.listeners = null;
		}
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
		// Listeners must not add or remove listeners during the callback, because the set is being
		// iterated and HashSet may throw ConcurrentModificationException.
		for (com.welvorix.step.core.ObjectChangeListener l : this.listeners)
			l.ifcModelObjectChange(this);
	}

	public Object clone()
	{
		// Makes a deep copy: each non-null attribute is cloned and applied through its setter. The
		// copy keeps stepLineNumber 0 and gets no listeners, since neither is copied.
		IfcPileType entity = new IfcPileType();
		
		if(this.GlobalId != null)
			entity.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if(this.OwnerHistory != null)
			entity.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if(this.Name != null)
			entity.setName((IfcLabel)this.Name.clone());
		if(this.Description != null)
			entity.setDescription((IfcText)this.Description.clone());
		if(this.ApplicableOccurrence != null)
			entity.setApplicableOccurrence((IfcIdentifier)this.ApplicableOccurrence.clone());
		if(this.HasPropertySets != null)
			entity.setHasPropertySets((SET)this.HasPropertySets.clone());
		if(this.RepresentationMaps != null)
			entity.setRepresentationMaps((LIST)this.RepresentationMaps.clone());
		if(this.Tag != null)
			entity.setTag((IfcLabel)this.Tag.clone());
		if(this.ElementType != null)
			entity.setElementType((IfcLabel)this.ElementType.clone());
		if(this.PredefinedType != null)
			entity.setPredefinedType((IfcPileTypeEnum)this.PredefinedType.clone());
		
		return entity;
	}

	public Object shallowCopy()
	{
		// Shares the same attribute objects, so an in-place change to one of them shows in both
		// entities. stepLineNumber and listeners are not copied.
		IfcPileType entity = new IfcPileType();
		
		if(this.GlobalId != null)
			entity.setGlobalId(this.GlobalId);
		if(this.OwnerHistory != null)
			entity.setOwnerHistory(this.OwnerHistory);
		if(this.Name != null)
			entity.setName(this.Name);
		if(this.Description != null)
			entity.setDescription(this.Description);
		if(this.ApplicableOccurrence != null)
			entity.setApplicableOccurrence(this.ApplicableOccurrence);
		if(this.HasPropertySets != null)
			entity.setHasPropertySets(this.HasPropertySets);
		if(this.RepresentationMaps != null)
			entity.setRepresentationMaps(this.RepresentationMaps);
		if(this.Tag != null)
			entity.setTag(this.Tag);
		if(this.ElementType != null)
			entity.setElementType(this.ElementType);
		if(this.PredefinedType != null)
			entity.setPredefinedType(this.PredefinedType);
		
		return entity;
	}

	public String toString()
	{
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName() {
		// Returns a fixed name, unlike toString, which reads the runtime class.
		return "IfcPileType";
	}
}
