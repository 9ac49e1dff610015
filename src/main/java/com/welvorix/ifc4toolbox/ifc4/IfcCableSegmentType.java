/*
 * Models an IFC cable segment type as a STEP entity with ten attributes, most of them inherited
 * from the superclass. Values can enter in three ways: through the full constructor, through
 * setParameters, or through initialize, which takes a positional list from a reader. Each of the
 * three then calls registerInverses, so every property set listed in HasPropertySets points back
 * to this type. getStepLine writes the attributes in the same order as attributeTypes and
 * getNonInverseAttributeClasses. Single-attribute setters such as setPredefinedType notify the
 * listeners registered on this object.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcCableSegmentType extends IfcFlowSegmentType implements ClassInterface {

	public IfcCableSegmentType()
	{
	}

	/**
	 * Assigns fields directly, so no change event fires. registerInverses runs last because it
	 * reads the HasPropertySets that was just assigned.
	 */
	public IfcCableSegmentType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcCableSegmentTypeEnum PredefinedType)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.RepresentationMaps = RepresentationMaps;
		this.Tag = Tag;
		this.ElementType = ElementType;
		this.PredefinedType = PredefinedType;

		registerInverses();
	}

	/**
	 * Replaces all ten attributes at once without firing a change event. It then adds this object
	 * to the inverse set of each property set in the new HasPropertySets.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcCableSegmentTypeEnum PredefinedType)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.RepresentationMaps = RepresentationMaps;
		this.Tag = Tag;
		this.ElementType = ElementType;
		this.PredefinedType = PredefinedType;

		registerInverses();
	}

	/**
	 * Positions 0 to 9 must match the order of attributeTypes. A list shorter than ten entries
	 * throws IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException.
	 */
	void initialize(ArrayList<CloneableObject> attributes)
	{
		this.GlobalId = (IfcGloballyUniqueId)attributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory)attributes.get(1);
		this.Name = (IfcLabel)attributes.get(2);
		this.Description = (IfcText)attributes.get(3);
		this.ApplicableOccurrence = (IfcIdentifier)attributes.get(4);
		this.HasPropertySets = (SET<IfcPropertySetDefinition>)attributes.get(5);
		this.RepresentationMaps = (LIST<IfcRepresentationMap>)attributes.get(6);
		this.Tag = (IfcLabel)attributes.get(7);
		this.ElementType = (IfcLabel)attributes.get(8);
		this.PredefinedType = (IfcCableSegmentTypeEnum)attributes.get(9);

		registerInverses();
	}

	/**
	 * Clears the listener set after the superclass teardown, so later setter calls notify no one.
	 */
	void destruct()
	{
		super.destruct();
		listeners = null;
	}

	/**
	 * Adds this object to each property set's DefinesType_Inverse. A null HasPropertySets is
	 * skipped, and a property set with no inverse set gets an empty SET created first.
	 */
	private void registerInverses()
	{
		// Add inverse attributes
		if(HasPropertySets != null)
		for(IfcPropertySetDefinition ifcPropertySetDefinition : HasPropertySets)
		{
			if(ifcPropertySetDefinition.DefinesType_Inverse == null)
				ifcPropertySetDefinition.DefinesType_Inverse = new  SET<IfcTypeObject>();

			ifcPropertySetDefinition.DefinesType_Inverse.add(this);
		}
	}

	// AttributeTypes
	final private static String[] attributeTypes = new String[] {
		"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcCableSegmentTypeEnum",
	};
	/**
	 * Returns the shared static array itself, so callers must not change its entries.
	 */
	String[] getNonInverseAttributeTypes()
	{
		return attributeTypes;
	}

	// Attribute classes of this class
	Class<?>[] getNonInverseAttributeClasses()
	{
		// Builds a new array on each call, in the same order as attributeTypes. Collection
		// attributes map to the raw SET and LIST classes.
		return new Class<?>[] {
			IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, IfcCableSegmentTypeEnum.class,
		};
	}

	/**
	 * Returns a new empty set each time, so none of the contains checks in getStepLine ever writes
	 * "*" for this class.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String>();

		return redefinedDerivedAttributeTypes;
	}

	// Class name and parameter
	public String getStepLine()
	{
		// With stepLineNumber 12, Name set and everything else null, the result is "#12=
		// IFCCABLESEGMENTTYPE($,$,<name>,$,$,$,$,$,$,$);". A null attribute is written as "$".
		String stepLine = "#" + stepLineNumber + "= ";
			stepLine = stepLine.concat("IFCCABLESEGMENTTYPE("); 
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			stepLine = stepLine.concat("*,");
		 else if(GlobalId  != null)
			stepLine = stepLine.concat(GlobalId.getStepParameter(IfcGloballyUniqueId.class.isInterface())  + ",");
		 else
			stepLine = stepLine.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			stepLine = stepLine.concat("*,");
		 else if(OwnerHistory  != null)
			stepLine = stepLine.concat(OwnerHistory.getStepParameter(IfcOwnerHistory.class.isInterface())  + ",");
		 else
			stepLine = stepLine.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
			stepLine = stepLine.concat("*,");
		 else if(Name  != null)
			stepLine = stepLine.concat(Name.getStepParameter(IfcLabel.class.isInterface())  + ",");
		 else
			stepLine = stepLine.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
			stepLine = stepLine.concat("*,");
		 else if(Description  != null)
			stepLine = stepLine.concat(Description.getStepParameter(IfcText.class.isInterface())  + ",");
		 else
			stepLine = stepLine.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
			stepLine = stepLine.concat("*,");
		 else if(ApplicableOccurrence  != null)
			stepLine = stepLine.concat(ApplicableOccurrence.getStepParameter(IfcIdentifier.class.isInterface())  + ",");
		 else
			stepLine = stepLine.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
			stepLine = stepLine.concat("*,");
		 else if(HasPropertySets  != null)
			stepLine = stepLine.concat(HasPropertySets.getStepParameter(IfcPropertySetDefinition.class.isInterface())  + ",");
		 else
			stepLine = stepLine.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
			stepLine = stepLine.concat("*,");
		 else if(RepresentationMaps  != null)
			stepLine = stepLine.concat(RepresentationMaps.getStepParameter(IfcRepresentationMap.class.isInterface())  + ",");
		 else
			stepLine = stepLine.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Tag"))
			stepLine = stepLine.concat("*,");
		 else if(Tag  != null)
			stepLine = stepLine.concat(Tag.getStepParameter(IfcLabel.class.isInterface())  + ",");
		 else
			stepLine = stepLine.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("ElementType"))
			stepLine = stepLine.concat("*,");
		 else if(ElementType  != null)
			stepLine = stepLine.concat(ElementType.getStepParameter(IfcLabel.class.isInterface())  + ",");
		 else
			stepLine = stepLine.concat("$,");
		// As the final attribute, this branch closes the line with ");" instead of a trailing
		// comma.
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			stepLine = stepLine.concat("*);");
		 else if(PredefinedType  != null)
			stepLine = stepLine.concat(PredefinedType.getStepParameter(IfcCableSegmentTypeEnum.class.isInterface())  + ");");
		 else
			stepLine = stepLine.concat("$);");

		return stepLine;
	}

	/**
	 * Other entities refer to this one as "#" followed by its line number. The embedded flag is
	 * ignored.
	 */
	public String getStepParameter(boolean embedded)
	{
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Stays 0 until setStepLineNumber assigns a number. Until then, getStepLine and references
	 * both use "#0".
	 */
	protected int stepLineNumber;

	protected IfcCableSegmentTypeEnum PredefinedType;

	public void setPredefinedType(IfcCableSegmentTypeEnum PredefinedType)
	{
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}

	public IfcCableSegmentTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}

	/**
	 * Only GlobalId and PredefinedType are reported as required. The other eight attributes may
	 * stay null.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();

		report.addDemandedAttribute("GlobalId", GlobalId != null);
		report.addDemandedAttribute("PredefinedType", PredefinedType != null);

		return report;
	}

	/**
	 * Holds whatever list was last passed to setStepParameter. It is kept apart from initialize,
	 * which never reads or stores this field.
	 */
	private ArrayList<CloneableObject> attributes = null;

	void setStepParameter(ArrayList<CloneableObject> arrayList)
	{
		this.attributes = arrayList;
	}

	ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	/**
	 * Null until the first listener is added. It is created with capacity 1 and load factor 1 to
	 * keep the usual single listener cheap.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	public void addObjectChangeListener(ObjectChangeListener changeListener)
	{
		if(listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1);

		listeners.add(changeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener changeListener)
	{
		if(listeners == null)
			return;

		listeners.remove(changeListener);

		// Sets the field back to null once the set is empty, so fireChangeEvent can return early.
		if(listeners.size() == 0)
			listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	/**
	 * Calls each listener with this object, in no fixed order. A listener that adds or removes
	 * listeners during the loop would trigger ConcurrentModificationException from the HashSet
	 * iterator.
	 */
	protected void fireChangeEvent()
	{
		if(listeners == null)
			return;

		for(ObjectChangeListener changeListener : listeners)
			changeListener.ifcModelObjectChange(this);
	}

	/**
	 * Clones each non-null attribute into a new object. The copy keeps stepLineNumber 0 and has no
	 * listeners, so the setter events it fires reach no one.
	 */
	public Object clone()
	{
		IfcCableSegmentType clonedObject = new IfcCableSegmentType();

		if(GlobalId != null)
			clonedObject.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if(OwnerHistory != null)
			clonedObject.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if(Name != null)
			clonedObject.setName((IfcLabel)Name.clone());
		if(Description != null)
			clonedObject.setDescription((IfcText)Description.clone());
		if(ApplicableOccurrence != null)
			clonedObject.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
		if(HasPropertySets != null)
			clonedObject.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
		if(RepresentationMaps != null)
			clonedObject.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
		if(Tag != null)
			clonedObject.setTag((IfcLabel)Tag.clone());
		if(ElementType != null)
			clonedObject.setElementType((IfcLabel)ElementType.clone());
		if(PredefinedType != null)
			clonedObject.setPredefinedType((IfcCableSegmentTypeEnum)PredefinedType.clone());

		return clonedObject;
	}

	/**
	 * Passes the same attribute references to the copy, so changes to shared objects such as the
	 * HasPropertySets collection affect both copies.
	 */
	public Object shallowCopy()
	{
		IfcCableSegmentType copiedObject = new IfcCableSegmentType();

		if(this.GlobalId != null)
			copiedObject.setGlobalId(this.GlobalId);
		if(this.OwnerHistory != null)
			copiedObject.setOwnerHistory(this.OwnerHistory);
		if(this.Name != null)
			copiedObject.setName(this.Name);
		if(this.Description != null)
			copiedObject.setDescription(this.Description);
		if(this.ApplicableOccurrence != null)
			copiedObject.setApplicableOccurrence(this.ApplicableOccurrence);
		if(this.HasPropertySets != null)
			copiedObject.setHasPropertySets(this.HasPropertySets);
		if(this.RepresentationMaps != null)
			copiedObject.setRepresentationMaps(this.RepresentationMaps);
		if(this.Tag != null)
			copiedObject.setTag(this.Tag);
		if(this.ElementType != null)
			copiedObject.setElementType(this.ElementType);
		if(this.PredefinedType != null)
			copiedObject.setPredefinedType(this.PredefinedType);

		return copiedObject;
	}

	public String toString()
	{
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName()
	{
		return "IfcCableSegmentType";
	}
}
