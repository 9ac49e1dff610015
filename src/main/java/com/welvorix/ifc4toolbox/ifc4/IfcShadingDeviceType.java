/*
 * Models a shading-device type object as a STEP entity with ten attributes: nine inherited plus
 * PredefinedType. Two of them are collections, a SET of property set definitions and a LIST of
 * representation maps. A constructor, setParameters or initialize fills the fields, and then
 * applyInverses adds this type to the DefinesType_Inverse set of each property set definition in
 * HasPropertySets. getStepLine writes the ten values in the order of attributeTypeNames,
 * delegating each value, collections included, to its own getStepParameter. Other entities refer
 * to this one by the '#n' that getStepParameter(boolean) returns.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Shares the listener, step-number and copy machinery pattern of the occurrence class, but
 * checkDemandedAttributes here also requires PredefinedType.
 */
public class IfcShadingDeviceType extends IfcBuildingElementType implements ClassInterface
{
	/**
	 * Holds whatever list setStepParameter was given; it is independent of the typed fields that
	 * initialize fills.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Lazily created on the first registration and set back to null once empty, so null means no
	 * listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Zero until setStepLineNumber assigns it; this number is what '#n' references to this entity
	 * print.
	 */
	protected int stepLineNumber;

	// Attributes:
	protected IfcShadingDeviceTypeEnum PredefinedType;

	/**
	 * Ten STEP attributes in schema order. Entries 5 and 6 are collections, whose element type
	 * appears only in this string and not in getNonInverseAttributeClasses().
	 */
	private static final String[] attributeTypeNames =
	{
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcIdentifier",
		"SET<IfcPropertySetDefinition>",
		"LIST<IfcRepresentationMap>",
		"IfcLabel",
		"IfcLabel",
		"IfcShadingDeviceTypeEnum"
	};


	public IfcShadingDeviceType()
	{
	}


	/**
	 * Stores the SET and LIST references as given, so later edits the caller makes to those
	 * collections are seen here. applyInverses links only the property sets present at this
	 * moment.
	 */
	public IfcShadingDeviceType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcShadingDeviceTypeEnum PredefinedType)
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

		applyInverses();
	}


	/**
	 * Re-running applyInverses adds this type to the inverse set of each property set now in
	 * HasPropertySets.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcShadingDeviceTypeEnum PredefinedType)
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

		applyInverses();
	}


	/**
	 * Needs at least ten values in attributeTypeNames order. Indexes 5 and 6 are unchecked generic
	 * casts: a SET or LIST with the wrong element type passes here and fails only when an element
	 * is used, for example by the element cast in applyInverses.
	 */
	final void initialize(ArrayList<CloneableObject> attributeValues)
	{
		this.GlobalId = (IfcGloballyUniqueId) attributeValues.get(0);
		this.OwnerHistory = (IfcOwnerHistory) attributeValues.get(1);
		this.Name = (IfcLabel) attributeValues.get(2);
		this.Description = (IfcText) attributeValues.get(3);
		this.ApplicableOccurrence = (IfcIdentifier) attributeValues.get(4);
		this.HasPropertySets = (SET<IfcPropertySetDefinition>) attributeValues.get(5);
		this.RepresentationMaps = (LIST<IfcRepresentationMap>) attributeValues.get(6);
		this.Tag = (IfcLabel) attributeValues.get(7);
		this.ElementType = (IfcLabel) attributeValues.get(8);
		this.PredefinedType = (IfcShadingDeviceTypeEnum) attributeValues.get(9);

		applyInverses();
	}


	final void destruct()
	{
		super.destruct();
		listeners = null;
	}


	/**
	 * Walks each element of HasPropertySets, creating its DefinesType_Inverse SET on first use and
	 * adding this type. Each element must be non-null, or the field access throws
	 * NullPointerException. A null HasPropertySets links nothing, and RepresentationMaps gets no
	 * back-link here.
	 */
	private void applyInverses()
	{
		// Applying Inverse Attribute DefinesType_Inverse
		if(this.HasPropertySets != null)
		{
			Iterator<IfcPropertySetDefinition> iterator = this.HasPropertySets.iterator();

			while(iterator.hasNext() == true)
			{
				IfcPropertySetDefinition current = iterator.next();

				if(current.DefinesType_Inverse == null)
					current.DefinesType_Inverse = new SET<IfcTypeObject>();

				current.DefinesType_Inverse.add(this);
			}
		}

	}


	/**
	 * Hands out the shared static array itself, so callers must not modify it.
	 */
	final String[] getNonInverseAttributeTypes() {return IfcShadingDeviceType.attributeTypeNames;}
	/**
	 * SET.class and LIST.class are raw, so the element types are known only from
	 * getNonInverseAttributeTypes.
	 */
	final Class[] getNonInverseAttributeClasses() {return new Class[] {IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcIdentifier.class,SET.class,LIST.class,IfcLabel.class,IfcLabel.class,IfcShadingDeviceTypeEnum.class};}
	/**
	 * Empty, so no attribute of this type is written as '*'. An override only affects names that
	 * match the strings getStepLine tests, such as "HasPropertySets".
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> result = new HashSet<String>();

		return result;
	}


	/**
	 * With number 7 and every attribute null, this yields '#7=
	 * IFCSHADINGDEVICETYPE($,$,$,$,$,$,$,$,$,$);' with ten '$' in the order of attributeTypeNames.
	 */
	public String getStepLine()
	{
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCSHADINGDEVICETYPE(");

		// Each check calls getRedefinedDerivedAttributeTypes again, which allocates a new empty
		// set per attribute.
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		{
		// Attribute is a derived attribute:
			stepLine = stepLine.concat("*,");
		}
		else
		{
		// Attribute is no derived attribute:
			if(this.GlobalId != null)
				stepLine = stepLine.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}


		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
		{
		// Attribute is a derived attribute:
			stepLine = stepLine.concat("*,");
		}
		else
		{
		// Attribute is no derived attribute:
			if(this.OwnerHistory != null)
				stepLine = stepLine.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}


		if(getRedefinedDerivedAttributeTypes().contains("Name"))
		{
		// Attribute is a derived attribute:
			stepLine = stepLine.concat("*,");
		}
		else
		{
		// Attribute is no derived attribute:
			if(this.Name != null)
				stepLine = stepLine.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}


		if(getRedefinedDerivedAttributeTypes().contains("Description"))
		{
		// Attribute is a derived attribute:
			stepLine = stepLine.concat("*,");
		}
		else
		{
		// Attribute is no derived attribute:
			if(this.Description != null)
				stepLine = stepLine.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}


		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
		{
		// Attribute is a derived attribute:
			stepLine = stepLine.concat("*,");
		}
		else
		{
		// Attribute is no derived attribute:
			if(this.ApplicableOccurrence != null)
				stepLine = stepLine.concat(((RootInterface)this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}


		// For a collection, the flag passed is the isInterface result of its element type,
		// IfcPropertySetDefinition, not of SET; the SET's own getStepParameter writes the whole
		// collection value.
		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
		{
		// Attribute is a derived attribute:
			stepLine = stepLine.concat("*,");
		}
		else
		{
		// Attribute is no derived attribute:
			if(this.HasPropertySets != null)
				stepLine = stepLine.concat(((RootInterface)this.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}


		// As with HasPropertySets, the flag comes from the element class IfcRepresentationMap, and
		// the LIST writes its own value.
		if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
		{
		// Attribute is a derived attribute:
			stepLine = stepLine.concat("*,");
		}
		else
		{
		// Attribute is no derived attribute:
			if(this.RepresentationMaps != null)
				stepLine = stepLine.concat(((RootInterface)this.RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}


		if(getRedefinedDerivedAttributeTypes().contains("Tag"))
		{
		// Attribute is a derived attribute:
			stepLine = stepLine.concat("*,");
		}
		else
		{
		// Attribute is no derived attribute:
			if(this.Tag != null)
				stepLine = stepLine.concat(((RootInterface)this.Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}


		if(getRedefinedDerivedAttributeTypes().contains("ElementType"))
		{
		// Attribute is a derived attribute:
			stepLine = stepLine.concat("*,");
		}
		else
		{
		// Attribute is no derived attribute:
			if(this.ElementType != null)
				stepLine = stepLine.concat(((RootInterface)this.ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}


		// The final attribute closes the list with ');' in every branch, so it must stay last in
		// the write order.
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
		{
		// Attribute is a derived attribute:
			stepLine = stepLine.concat("*);");
		}
		else
		{
		// Attribute is no derived attribute:
			if(this.PredefinedType != null)
				stepLine = stepLine.concat(((RootInterface)this.PredefinedType).getStepParameter(IfcShadingDeviceTypeEnum.class.isInterface()) + ");");
			else 
				stepLine = stepLine.concat("$);");
		}


		return stepLine;
	}


	/**
	 * The cast flag plays no part here: any reference to this type is '#' plus stepLineNumber,
	 * e.g. '#7'.
	 */
	public String getStepParameter(boolean cast)
	{
		return ("#" + stepLineNumber);
	}


	public int getStepLineNumber()
	{
		return stepLineNumber;
	}


	/**
	 * Package-private; for '#7'-style references to resolve, it must match the number this
	 * entity's own line is written with.
	 */
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}


	// Explicit attribute: Get & Set methods.
	
	public void setPredefinedType(IfcShadingDeviceTypeEnum value)
	{
		// Stores the value and notifies listeners; no inverse link depends on PredefinedType, so
		// applyInverses is not needed here.
		this.PredefinedType = value;
		
		fireChangeEvent();
	}


	public IfcShadingDeviceTypeEnum getPredefinedType()
	{
		return this.PredefinedType;
	}


	/**
	 * Both GlobalId and PredefinedType are recorded as demanded, so a type object without a
	 * PredefinedType is reported as incomplete.
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport result = new AttributeCheckReport();

		result.addDemandedAttribute("GlobalId", GlobalId != null);
		result.addDemandedAttribute("PredefinedType", PredefinedType != null);

		return result;
	}


	/**
	 * Keeps the caller's list reference; getStepParameter() returns that same list.
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributeValues) {this.attributes = attributeValues;}
	final ArrayList<CloneableObject> getStepParameter() {return this.attributes;}


	public void addObjectChangeListener(ObjectChangeListener changeListener)
	{
		// Created with capacity 1 and load factor 1.0 on first use; as a HashSet it ignores a
		// listener that is already registered.
		if(listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		listeners.add(changeListener);
	}


	public void removeObjectChangeListener(ObjectChangeListener changeListener)
	{
		if(listeners == null) return;

		listeners.remove(changeListener);
		// Returning to null keeps the invariant that an existing set is never empty.
		if(listeners.size() == 0) listeners = null;
	}


	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}


	/**
	 * Notifies every listener with this object as argument, in HashSet iteration order, which is
	 * unspecified.
	 */
	protected void fireChangeEvent()
	{
		if(listeners == null) return;

		Iterator<ObjectChangeListener> iterator = listeners.iterator();

		while(iterator.hasNext())
		{
			ObjectChangeListener listener = iterator.next();

			listener.ifcModelObjectChange(this);
		}
	}


	/**
	 * Copies each non-null attribute through its own clone, including SET.clone and LIST.clone for
	 * the two collections, and stores it with the setters. The copy starts without listeners and
	 * with step number 0.
	 */
	public Object clone()
	{
		IfcShadingDeviceType instance = new IfcShadingDeviceType();

		if(this.GlobalId != null)
		{
			instance.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
		}

		if(this.OwnerHistory != null)
		{
			instance.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
		}

		if(this.Name != null)
		{
			instance.setName((IfcLabel) this.Name.clone());
		}

		if(this.Description != null)
		{
			instance.setDescription((IfcText) this.Description.clone());
		}

		if(this.ApplicableOccurrence != null)
		{
			instance.setApplicableOccurrence((IfcIdentifier) this.ApplicableOccurrence.clone());
		}

		if(this.HasPropertySets != null)
		{
			instance.setHasPropertySets((SET<IfcPropertySetDefinition>) this.HasPropertySets.clone());
		}

		if(this.RepresentationMaps != null)
		{
			instance.setRepresentationMaps((LIST<IfcRepresentationMap>) this.RepresentationMaps.clone());
		}

		if(this.Tag != null)
		{
			instance.setTag((IfcLabel) this.Tag.clone());
		}

		if(this.ElementType != null)
		{
			instance.setElementType((IfcLabel) this.ElementType.clone());
		}

		if(this.PredefinedType != null)
		{
			instance.setPredefinedType((IfcShadingDeviceTypeEnum) this.PredefinedType.clone());
		}

		return instance;
	}


	/**
	 * Shares the same SET and LIST objects with this instance, so adding a property set or
	 * representation map to one collection shows in both objects.
	 */
	public Object shallowCopy()
	{
		IfcShadingDeviceType instance = new IfcShadingDeviceType();

		if(this.GlobalId != null)
		{
			instance.setGlobalId(this.GlobalId);
		}

		if(this.OwnerHistory != null)
		{
			instance.setOwnerHistory(this.OwnerHistory);
		}

		if(this.Name != null)
		{
			instance.setName(this.Name);
		}

		if(this.Description != null)
		{
			instance.setDescription(this.Description);
		}

		if(this.ApplicableOccurrence != null)
		{
			instance.setApplicableOccurrence(this.ApplicableOccurrence);
		}

		if(this.HasPropertySets != null)
		{
			instance.setHasPropertySets(this.HasPropertySets);
		}

		if(this.RepresentationMaps != null)
		{
			instance.setRepresentationMaps(this.RepresentationMaps);
		}

		if(this.Tag != null)
		{
			instance.setTag(this.Tag);
		}

		if(this.ElementType != null)
		{
			instance.setElementType(this.ElementType);
		}

		if(this.PredefinedType != null)
		{
			instance.setPredefinedType(this.PredefinedType);
		}

		return instance;
	}


	public String toString()
	{
		// Prints '#', the number and the runtime simple class name, e.g. '#7
		// IfcShadingDeviceType'; getClassName stays fixed even in a subclass.
		return ("#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName());
	}


	public String getClassName() {return "IfcShadingDeviceType";}

}
