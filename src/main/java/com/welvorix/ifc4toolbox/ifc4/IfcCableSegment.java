/*
 * Models a cable segment entity with nine attributes: eight inherited fields plus PredefinedType,
 * which is declared here. The constructor, setParameters and initialize all assign these
 * attributes, then add this object to the inverse sets of its placement and, when it is an
 * IfcProductDefinitionShape, its representation. getStepLine writes the entity as "#n=
 * IFCCABLESEGMENT(...)", with "$" for each null attribute, and other entities refer to it as "#n".
 * n comes from setStepLineNumber, so that call must come before either output. Change listeners
 * are created lazily and are notified only by setPredefinedType. clone copies each attribute
 * deeply, while shallowCopy shares the attribute objects.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcCableSegment extends IfcFlowSegment implements ClassInterface
{
	/**
	 * Order is significant and parallels getNonInverseAttributeClasses() and getStepLine; IfcLabel appears twice, for Name and
	 * for ObjectType.
	 */
	private static final String[] attributeNames = new String[] {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier","IfcCableSegmentTypeEnum"};
	/**
	 * Only setStepParameter stores this list and getStepParameter() returns it as stored;
	 * initialize reads the list passed to it, not this field.
	 */
	private ArrayList<CloneableObject> cloneables = null;
	/**
	 * Stays null while no listener is registered and is set back to null when the last listener is
	 * removed, on removeAllObjectChangeListeners and on destruct, so every user must check for
	 * null.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;
	/**
	 * Stays 0 until setStepLineNumber is called, so before then getStepLine and getStepParameter
	 * write "#0".
	 */
	protected int stepLineNumber;
	// Attributes
	protected IfcCableSegmentTypeEnum PredefinedType;

	public IfcCableSegment()
	{}


	public IfcCableSegment(IfcGloballyUniqueId value_GlobalId,IfcOwnerHistory value_OwnerHistory,IfcLabel value_Name,IfcText value_Description,IfcLabel value_ObjectType,IfcObjectPlacement value_ObjectPlacement,IfcProductRepresentation value_Representation,IfcIdentifier value_Tag,IfcCableSegmentTypeEnum value_PredefinedType)
	{
		GlobalId = value_GlobalId;
		OwnerHistory = value_OwnerHistory;
		Name = value_Name;
		Description = value_Description;
		ObjectType = value_ObjectType;
		ObjectPlacement = value_ObjectPlacement;
		Representation = value_Representation;
		Tag = value_Tag;
		PredefinedType = value_PredefinedType;
		linkInverses();
	}

	/**
	 * Nothing is removed from the inverse sets of a placement or representation assigned earlier,
	 * and no change event is fired, unlike setPredefinedType.
	 */
	public void setParameters(IfcGloballyUniqueId value_GlobalId,IfcOwnerHistory value_OwnerHistory,IfcLabel value_Name,IfcText value_Description,IfcLabel value_ObjectType,IfcObjectPlacement value_ObjectPlacement,IfcProductRepresentation value_Representation,IfcIdentifier value_Tag,IfcCableSegmentTypeEnum value_PredefinedType)
	{
		GlobalId = value_GlobalId;
		OwnerHistory = value_OwnerHistory;
		Name = value_Name;
		Description = value_Description;
		ObjectType = value_ObjectType;
		ObjectPlacement = value_ObjectPlacement;
		Representation = value_Representation;
		Tag = value_Tag;
		PredefinedType = value_PredefinedType;
		linkInverses();
	}

	@Override
	final void initialize(ArrayList<CloneableObject> cloneables)
	{
		// Indices 0 to 8 follow the order of attributeNames, getNonInverseAttributeClasses() and the constructor parameters;
		// reordering any one of them misassigns attributes.
		GlobalId = (IfcGloballyUniqueId)cloneables.get(0);
		OwnerHistory = (IfcOwnerHistory)cloneables.get(1);
		Name = (IfcLabel)cloneables.get(2);
		Description = (IfcText)cloneables.get(3);
		ObjectType = (IfcLabel)cloneables.get(4);
		ObjectPlacement = (IfcObjectPlacement)cloneables.get(5);
		Representation = (IfcProductRepresentation)cloneables.get(6);
		Tag = (IfcIdentifier)cloneables.get(7);
		PredefinedType = (IfcCableSegmentTypeEnum)cloneables.get(8);
		linkInverses();
	}

	@Override
	final void destruct()
	{
		// The inherited teardown runs first, and then the listeners are dropped so that no further
		// change events reach them.
		super.destruct();
		changeListeners = null;
	}
	@SuppressWarnings({"unchecked", "rawtypes"})
	private void linkInverses()
	{
		// The inverse set is created on first use, so the first segment placed by a placement also
		// creates that placement's PlacesObject_Inverse.
		if(ObjectPlacement != null)
		{
			if(ObjectPlacement.PlacesObject_Inverse == null)
				ObjectPlacement.PlacesObject_Inverse = new SET();
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only IfcProductDefinitionShape has the ShapeOfProduct inverse, so a representation of
		// any other IfcProductRepresentation subtype is assigned but not linked back.
		if(Representation != null && Representation instanceof IfcProductDefinitionShape)
		{
			if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET();
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	}
	@Override
	final String[] getNonInverseAttributeTypes()
	{
		// Every call and every instance gets the same static array, so a caller that changes its
		// contents changes it for all of them.
		return attributeNames;
	}
	@Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array is built on each call, in the same order as attributeNames and the indices
		// used by initialize.
		return new Class[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class,IfcCableSegmentTypeEnum.class};
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// The set is always empty, so no attribute of this entity is written as "*"; getStepLine
		// builds a new empty set for each of its nine checks.
		return new HashSet<String>();
	}

	@Override
	public String getStepLine()
	{
		// With line number 12 and every attribute null, the result is "#12=
		// IFCCABLESEGMENT($,$,$,$,$,$,$,$,$);".
		String stepLine = "#"+stepLineNumber+"= ";
		stepLine = stepLine.concat("IFCCABLESEGMENT(");
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			stepLine = stepLine.concat("*,");
		else
			if(GlobalId != null)
				stepLine = stepLine.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
			else
				stepLine = stepLine.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			stepLine = stepLine.concat("*,");
		else
			if(OwnerHistory != null)
				stepLine = stepLine.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
			else
				stepLine = stepLine.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
			stepLine = stepLine.concat("*,");
		else
			if(Name != null)
				stepLine = stepLine.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
			else
				stepLine = stepLine.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
			stepLine = stepLine.concat("*,");
		else
			if(Description != null)
				stepLine = stepLine.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
			else
				stepLine = stepLine.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
			stepLine = stepLine.concat("*,");
		else
			if(ObjectType != null)
				stepLine = stepLine.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())+",");
			else
				stepLine = stepLine.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
			stepLine = stepLine.concat("*,");
		else
			if(ObjectPlacement != null)
				stepLine = stepLine.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",");
			else
				stepLine = stepLine.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Representation"))
			stepLine = stepLine.concat("*,");
		else
			if(Representation != null)
				stepLine = stepLine.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",");
			else
				stepLine = stepLine.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Tag"))
			stepLine = stepLine.concat("*,");
		else
			if(Tag != null)
				stepLine = stepLine.concat(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface())+",");
			else
				stepLine = stepLine.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			stepLine = stepLine.concat("*);");
		else
			if(PredefinedType != null)
				stepLine = stepLine.concat(((RootInterface)PredefinedType).getStepParameter(IfcCableSegmentTypeEnum.class.isInterface())+");");
			else
				stepLine = stepLine.concat("$);");
		return stepLine;
	}

	@Override
	public String getStepParameter(boolean typedParameter)
	{
		// References to this entity are written as its line number, e.g. "#12"; it stays 0 until
		// setStepLineNumber(int) sets it.
		return "#"+stepLineNumber;
	}

	@Override
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}


	public void setPredefinedType(IfcCableSegmentTypeEnum value)
	{
		// The change event fires after the assignment, so listeners already see the new value.
		PredefinedType = value;
		fireChangeEvent();
	}


	public IfcCableSegmentTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		// GlobalId is the only attribute reported as demanded; a null in any other attribute
		// passes this check.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		return report;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> cloneables)
	{
		this.cloneables = cloneables;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter()
	{
		return cloneables;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener changeListener)
	{
		if(changeListeners == null)
			changeListeners = new HashSet<ObjectChangeListener>(1,1f);
		changeListeners.add(changeListener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener changeListener)
	{
		if(changeListeners == null)
			return;
		changeListeners.remove(changeListener);
		// An emptied set is released so that the null checks elsewhere treat it as having no
		// listeners.
		if(changeListeners.size() == 0)
			changeListeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners()
	{
		changeListeners = null;
	}

	@Override
	protected void fireChangeEvent()
	{
		if(changeListeners == null)
			return;
		// Listeners are called in HashSet order, which is unspecified, and a callback must not add
		// or remove listeners on this object while the set is being iterated.
		for(ObjectChangeListener changeListener : changeListeners)
		{
			changeListener.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone()
	{
		// A null attribute stays null in the copy; the line number, listeners and stored
		// cloneables are not copied, so the copy writes "#0" until it gets its own number.
		IfcCableSegment ref = new IfcCableSegment();
		if(GlobalId != null)
			ref.setGlobalId(((IfcGloballyUniqueId)GlobalId.clone()));
		if(OwnerHistory != null)
			ref.setOwnerHistory(((IfcOwnerHistory)OwnerHistory.clone()));
		if(Name != null)
			ref.setName(((IfcLabel)Name.clone()));
		if(Description != null)
			ref.setDescription(((IfcText)Description.clone()));
		if(ObjectType != null)
			ref.setObjectType(((IfcLabel)ObjectType.clone()));
		if(ObjectPlacement != null)
			ref.setObjectPlacement(((IfcObjectPlacement)ObjectPlacement.clone()));
		if(Representation != null)
			ref.setRepresentation(((IfcProductRepresentation)Representation.clone()));
		if(Tag != null)
			ref.setTag(((IfcIdentifier)Tag.clone()));
		if(PredefinedType != null)
			ref.setPredefinedType(((IfcCableSegmentTypeEnum)PredefinedType.clone()));
		return ref;
	}

	@Override
	public Object shallowCopy()
	{
		// The copy references the same attribute objects, so changing one of them inside either
		// segment shows up in both.
		IfcCableSegment ref = new IfcCableSegment();
		if(GlobalId != null)
			ref.setGlobalId(GlobalId);
		if(OwnerHistory != null)
			ref.setOwnerHistory(OwnerHistory);
		if(Name != null)
			ref.setName(Name);
		if(Description != null)
			ref.setDescription(Description);
		if(ObjectType != null)
			ref.setObjectType(ObjectType);
		if(ObjectPlacement != null)
			ref.setObjectPlacement(ObjectPlacement);
		if(Representation != null)
			ref.setRepresentation(Representation);
		if(Tag != null)
			ref.setTag(Tag);
		if(PredefinedType != null)
			ref.setPredefinedType(PredefinedType);
		return ref;
	}

	@Override
	public String toString()
	{
		// Writes "#12 IfcCableSegment" for line number 12; a subclass would show its own simple
		// name here, while getClassName keeps the fixed text.
		return "#"+getStepLineNumber()+" "+getClass().getSimpleName();
	}

	@Override
	public String getClassName()
	{
		return "IfcCableSegment";
	}
}
