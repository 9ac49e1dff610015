/*
 * Represents a plate type entity in an IFC4 model and writes it as one STEP line of ten
 * attributes. The attributes arrive through the constructor, setParameters or the positional
 * initialize. Each path then calls linkInverses, which registers this type with every property set
 * it holds. PredefinedType is declared and checked here, and its setter notifies the change
 * listeners. getStepLine emits the attributes in the order of ATTRIBUTE_TYPE_NAMES, and
 * getStepParameter gives the '#n' reference, so both depend on the number from setStepLineNumber.
 * Listener handling, cloning and the demanded-attribute check follow the same pattern as the
 * standard-case plate.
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

public class IfcPlateType extends IfcBuildingElementType implements ClassInterface
{
	/**
	 * Ten entries, indexes 0 to 9, in the same order as initialize, getNonInverseAttributeClasses and
	 * getStepLine. Tag (7) and ElementType (8) are both IfcLabel, so only the position tells them
	 * apart. The element types of the two collections appear only in these names.
	 */
	private static final String[] ATTRIBUTE_TYPE_NAMES = 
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
		"IfcPlateTypeEnum",
	};
	
	/**
	 * Number used after '#' in this entity's line and in references to it; it is 0 until
	 * setStepLineNumber runs.
	 */
	protected int stepLineNumber;
	/**
	 * The one attribute this class declares itself; it is the last attribute on the STEP line and
	 * one of the two that checkDemandedAttributes requires.
	 */
	protected IfcPlateTypeEnum PredefinedType;
	
	/**
	 * Raw parameter list kept by reference through setStepParameter.
	 */
	private ArrayList<CloneableObject> attributeValues = null;
	/**
	 * Null means no listeners are registered.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Creates a type with every attribute null and no inverse links; clone and shallowCopy build
	 * on it.
	 */
	public IfcPlateType(){}
	
	public IfcPlateType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcPlateTypeEnum PredefinedType)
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
		linkInverses();
	}
	
	/**
	 * Overwrites all ten fields at once without firing a change event, then links the property
	 * sets that are now held.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcPlateTypeEnum PredefinedType)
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
		linkInverses();
	}
	
	/**
	 * Needs at least ten entries in ATTRIBUTE_TYPE_NAMES order. Indexes 5 and 6 are unchecked
	 * generic casts, so a collection with the wrong element type only fails later, when its items
	 * are read. Inverses are linked after all fields are assigned.
	 */
	final void initialize(ArrayList<CloneableObject> attributes)
	{
		GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		Name = (IfcLabel) attributes.get(2);
		Description = (IfcText) attributes.get(3);
		ApplicableOccurrence = (IfcIdentifier) attributes.get(4);
		HasPropertySets = (SET<IfcPropertySetDefinition>) attributes.get(5);
		RepresentationMaps = (LIST<IfcRepresentationMap>) attributes.get(6);
		Tag = (IfcLabel) attributes.get(7);
		ElementType = (IfcLabel) attributes.get(8);
		PredefinedType = (IfcPlateTypeEnum) attributes.get(9);
		linkInverses();
	}

	/**
	 * Runs the inherited teardown, then releases the listener set.
	 */
	final void destruct()
	{
		super.destruct();
		listeners = null;
	}
	
	/**
	 * Adds this type to each property set's DefinesType_Inverse, creating that set when it is
	 * still null. An empty HasPropertySets adds nothing, and RepresentationMaps gets no
	 * back-reference.
	 */
	private void linkInverses()
	{
		if (HasPropertySets != null)
		{
			for (IfcPropertySetDefinition item : HasPropertySets)
			{
				if (item.DefinesType_Inverse == null)
				{
					item.DefinesType_Inverse = new SET<IfcTypeObject>();
				}
				item.DefinesType_Inverse.add(this);
			}
		}
	}

	final String[] getNonInverseAttributeTypes()
	{
		return (ATTRIBUTE_TYPE_NAMES);
	}
	
	/**
	 * Collections appear only as raw SET and LIST, so element types must be taken from
	 * ATTRIBUTE_TYPE_NAMES. A new array is built on each call.
	 */
	final Class<?>[] getNonInverseAttributeClasses()
	{
		return (new Class<?>[]
		{
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcIdentifier.class,
			SET.class,
			LIST.class,
			IfcLabel.class,
			IfcLabel.class,
			IfcPlateTypeEnum.class,
		});
	}

	/**
	 * Always empty here, so no attribute is written as '*' unless a subclass overrides this.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> types = new  HashSet<String>();
		
		return (types);
	}

	@Override
	public String getStepLine()
	{
		// With number 7, GlobalId present and the rest null, the output is "#7=
		// IFCPLATETYPE(<GlobalId>,$,$,$,$,$,$,$,$,$);", with nine '$' after GlobalId.
		String stepLine = "#" + String.valueOf(stepLineNumber) + "= ";
		stepLine += "IFCPLATETYPE(";
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		{
			stepLine += "*,";
		}
		else
		{
			if (GlobalId != null)
			{
				stepLine += ((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
			}
			else
			{
				stepLine += "$,";
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
		{
			stepLine += "*,";
		}
		else
		{
			if (OwnerHistory != null)
			{
				stepLine += ((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
			}
			else
			{
				stepLine += "$,";
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name"))
		{
			stepLine += "*,";
		}
		else
		{
			if (Name != null)
			{
				stepLine += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
			}
			else
			{
				stepLine += "$,";
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description"))
		{
			stepLine += "*,";
		}
		else
		{
			if (Description != null)
			{
				stepLine += ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",";
			}
			else
			{
				stepLine += "$,";
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
		{
			stepLine += "*,";
		}
		else
		{
			if (ApplicableOccurrence != null)
			{
				stepLine += ((RootInterface) ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
			}
			else
			{
				stepLine += "$,";
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
		{
			stepLine += "*,";
		}
		else
		{
			if (HasPropertySets != null)
			{
				// For collections, the flag passed is whether the element type is an interface,
				// not the collection type.
				stepLine += ((RootInterface) HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
			}
			else
			{
				stepLine += "$,";
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
		{
			stepLine += "*,";
		}
		else
		{
			if (RepresentationMaps != null)
			{
				stepLine += ((RootInterface) RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
			}
			else
			{
				stepLine += "$,";
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
		{
			stepLine += "*,";
		}
		else
		{
			if (Tag != null)
			{
				stepLine += ((RootInterface) Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
			}
			else
			{
				stepLine += "$,";
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("ElementType"))
		{
			stepLine += "*,";
		}
		else
		{
			if (ElementType != null)
			{
				stepLine += ((RootInterface) ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
			}
			else
			{
				stepLine += "$,";
			}
		}
		// The final attribute closes the list with ");".
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
		{
			stepLine += "*);";
		}
		else
		{
			if (PredefinedType != null)
			{
				stepLine += ((RootInterface) PredefinedType).getStepParameter(IfcPlateTypeEnum.class.isInterface()) + ");";
			}
			else
			{
				stepLine += "$);";
			}
		}
		return (stepLine);
	}
	
	/**
	 * Returns only the '#' reference; the flag has no effect.
	 */
	public String getStepParameter(boolean hasSuperClass)
	{
		return ("#" + stepLineNumber);
	}
	
	public int getStepLineNumber()
	{
		return (stepLineNumber);
	}
	
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}
	
	/**
	 * Unlike setParameters, this notifies listeners after the assignment.
	 */
	public void setPredefinedType(IfcPlateTypeEnum PredefinedType)
	{
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}

	public IfcPlateTypeEnum getPredefinedType()
	{
		return (PredefinedType);
	}

	/**
	 * The report fails for PredefinedType as well as GlobalId when either is null.
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();

		report.addDemandedAttribute("GlobalId", GlobalId != null);
		report.addDemandedAttribute("PredefinedType", PredefinedType != null);

		return(report);
	}
	
	final void setStepParameter(ArrayList<CloneableObject> values)
	{
		attributeValues = values;
	}
	
	final ArrayList<CloneableObject> getStepParameter()
	{
		return(attributeValues);
	}

	/**
	 * Creates the set on first use; a listener added twice is stored once.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
		{
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}

	/**
	 * Removing the last listener resets the set to null.
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
		{
			return;
		}
		listeners.remove(listener);
		if (listeners.size() == 0)
		{
			listeners = null;
		}
	}

	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	/**
	 * Each listener receives this object once per change, in unspecified order.
	 */
	protected void fireChangeEvent()
	{
		if (listeners == null)
		{
			return;
		}
		for (ObjectChangeListener listener : listeners)
		{
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Clones each non-null attribute, including both collections. The new object has no listeners,
	 * so setPredefinedType fires nothing on it. The step number and parameter list are not copied.
	 */
	public Object clone()
	{
		IfcPlateType clone = new IfcPlateType();
		{
			if (GlobalId != null) clone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
			if (OwnerHistory != null) clone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
			if (Name != null) clone.setName((IfcLabel) Name.clone());
			if (Description != null) clone.setDescription((IfcText) Description.clone());
			if (ApplicableOccurrence != null) clone.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
			if (HasPropertySets != null) clone.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets.clone());
			if (RepresentationMaps != null) clone.setRepresentationMaps((LIST<IfcRepresentationMap>) RepresentationMaps.clone());
			if (Tag != null) clone.setTag((IfcLabel) Tag.clone());
			if (ElementType != null) clone.setElementType((IfcLabel) ElementType.clone());
			if (PredefinedType != null) clone.setPredefinedType((IfcPlateTypeEnum) PredefinedType.clone());
		}
		return (clone);
	}
	
	/**
	 * Shares the original attribute objects, including the same SET and LIST instances, so adding
	 * to a shared collection changes both types.
	 */
	public Object shallowCopy()
	{
		IfcPlateType clone = new IfcPlateType();
		{
			if (GlobalId != null) clone.setGlobalId(GlobalId);
			if (OwnerHistory != null) clone.setOwnerHistory(OwnerHistory);
			if (Name != null) clone.setName(Name);
			if (Description != null) clone.setDescription(Description);
			if (ApplicableOccurrence != null) clone.setApplicableOccurrence(ApplicableOccurrence);
			if (HasPropertySets != null) clone.setHasPropertySets(HasPropertySets);
			if (RepresentationMaps != null) clone.setRepresentationMaps(RepresentationMaps);
			if (Tag != null) clone.setTag(Tag);
			if (ElementType != null) clone.setElementType(ElementType);
			if (PredefinedType != null) clone.setPredefinedType(PredefinedType);
		}
		return (clone);
	}
	
	/**
	 * Prints "#<number> <runtime class name>", for example "#7 IfcPlateType".
	 */
	public String toString()
	{
		return ("#" + getStepLineNumber() + " " + getClass().getSimpleName());
	}
	
	public String getClassName()
	{
		return ("IfcPlateType");
	}
}
