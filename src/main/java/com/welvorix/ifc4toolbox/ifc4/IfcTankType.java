/*
 * Models a tank type with ten attributes: nine inherited fields, among them a set of property set
 * definitions and a list of representation maps, plus PredefinedType. The constructor,
 * setParameters and the positional initialize assign them and then call linkInverses, which makes
 * every property set definition in the set point back to this type. getStepLine writes all ten in
 * ATTRIBUTE_TYPES order as one STEP entity line, and other lines refer to this object as "#" plus
 * stepLineNumber. Listeners sit in a lazily created set that setPredefinedType notifies, and clone
 * and shallowCopy rebuild a new instance through the setters.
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

public class  IfcTankType  extends IfcFlowStorageDeviceType implements ClassInterface
{
	/**
	 * Ten entries. Positions must match initialize indices 0 to 9, the order of
	 * getNonInverseAttributeClasses and the write order in getStepLine. The element types of the two
	 * collections are recorded only here.
	 */
	private static final String[] ATTRIBUTE_TYPES =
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
		"IfcTankTypeEnum"
	};
	
	/**
	 * Stored by setStepParameter and returned by getStepParameter(); initialize does not read it,
	 * and it stays null until set.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	
	/**
	 * Null stands for no listeners: the set is created on the first add and discarded once the
	 * last listener is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	/**
	 * Used as this object's "#n" reference and as the prefix of its own STEP line; it stays 0
	 * until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcTankTypeEnum PredefinedType;

	/**
	 * All attributes stay null and no inverses are linked; clone and shallowCopy start from this
	 * state.
	 */
	public IfcTankType()
	{
	}
	
	/**
	 * The collections are stored as the references given, so later changes to the caller's SET or
	 * LIST show up in this type and in its STEP output.
	 */
	public IfcTankType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcTankTypeEnum PredefinedType)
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
		
		// Runs after all assignments because linkInverses walks the HasPropertySets field.
		linkInverses();
	}
	
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcTankTypeEnum PredefinedType)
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
	 * Needs ten entries in ATTRIBUTE_TYPES order. A short list throws IndexOutOfBoundsException,
	 * and a mistyped entry throws ClassCastException after earlier fields have already changed.
	 * Null entries leave the attribute unset.
	 */
	final void initialize(ArrayList<CloneableObject> newAttributes)
	{
		this.GlobalId = (IfcGloballyUniqueId)newAttributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory)newAttributes.get(1);
		this.Name = (IfcLabel)newAttributes.get(2);
		this.Description = (IfcText)newAttributes.get(3);
		this.ApplicableOccurrence = (IfcIdentifier)newAttributes.get(4);
		// The generic cast is unchecked: only the fact that the entry is a SET is verified here. A
		// wrong element class fails later, when linkInverses treats each element as an
		// IfcPropertySetDefinition.
		this.HasPropertySets = (SET<IfcPropertySetDefinition>)newAttributes.get(5);
		this.RepresentationMaps = (LIST<IfcRepresentationMap>)newAttributes.get(6);
		this.Tag = (IfcLabel)newAttributes.get(7);
		this.ElementType = (IfcLabel)newAttributes.get(8);
		this.PredefinedType = (IfcTankTypeEnum)newAttributes.get(9);
		
		linkInverses();
	}
	
	/**
	 * Listeners are cleared after the superclass teardown so they receive no further events.
	 */
	final void destruct()
	{
		super.destruct();
		listeners = null;
	}
	
	/**
	 * Registers this type in the inverse attribute of each of its property set definitions.
	 */
	private void linkInverses()
	{
		if(HasPropertySets != null)
		{
			// An empty set links nothing, and RepresentationMaps is never linked here: only
			// property set definitions gain a back reference.
			for(IfcPropertySetDefinition e:HasPropertySets)
			{
				if(e.DefinesType_Inverse == null)
				{
					// Created on demand on each definition, so the first type that links a given
					// definition allocates its set.
					e.DefinesType_Inverse = new SET();
				}
				e.DefinesType_Inverse.add(this);
			}
		}
	}
	
	final String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}
	
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// Collections appear only as SET.class and LIST.class; a fresh array is returned on each
		// call, in ATTRIBUTE_TYPES order.
		return new Class<?>[]{
				IfcGloballyUniqueId.class,
				IfcOwnerHistory.class,
				IfcLabel.class,
				IfcText.class,
				IfcIdentifier.class,
				SET.class,
				LIST.class,
				IfcLabel.class,
				IfcLabel.class,
				IfcTankTypeEnum.class
				};
	}
	
	/**
	 * Names of attributes redefined as derived; they are written as "*" in the STEP line.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty in this class, so "*" appears in the line only if a subclass overrides this
		// method.
		return new HashSet<String>();
	}
	
	/**
	 * Builds the STEP line; unset attributes are written as "$".
	 */
	public String getStepLine()
	{
		// Example: with stepLineNumber 7 and every attribute null, the result is "#7=
		// IFCTANKTYPE($,$,$,$,$,$,$,$,$,$);", with nine "$," entries and a final "$);".
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCTANKTYPE(");
		
		// Each of the ten checks fetches the set anew, and the derived test comes before the null
		// test, so an overridden name writes "*" even when the field holds a value.
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(GlobalId != null)
		{
			stepLine = stepLine.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
	
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(OwnerHistory != null)
		{
			stepLine = stepLine.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
	
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(Name != null)
		{
			stepLine = stepLine.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
	
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(Description != null)
		{
			stepLine = stepLine.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
	
		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(ApplicableOccurrence != null)
		{
			stepLine = stepLine.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
	
		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(HasPropertySets != null)
		{
			// For a collection, the flag comes from the element type's isInterface(), not from
			// SET, and the collection's own getStepParameter renders its contents.
			stepLine = stepLine.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
	
		if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(RepresentationMaps != null)
		{
			// Same rule as the property sets, with IfcRepresentationMap as the element type
			// deciding the flag.
			stepLine = stepLine.concat(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
	
		if(getRedefinedDerivedAttributeTypes().contains("Tag"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(Tag != null)
		{
			stepLine = stepLine.concat(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
	
		if(getRedefinedDerivedAttributeTypes().contains("ElementType"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(ElementType != null)
		{
			stepLine = stepLine.concat(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
	
		// The final attribute ends the entity with ");" rather than a comma; a new trailing
		// attribute would have to take over this terminator.
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
		{
			stepLine = stepLine.concat("*);");
		}
		else if(PredefinedType != null)
		{
			stepLine = stepLine.concat(((RootInterface)PredefinedType).getStepParameter(IfcTankTypeEnum.class.isInterface()) + ");");
		}
		else
		{
			stepLine = stepLine.concat("$);");
		}
	
		return stepLine;
	}
	
	public String getStepParameter(boolean humanReadable)
	{
		// humanReadable is ignored: references to this type are always just its entity number.
		return "#" + stepLineNumber;
	}
	
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}
	
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	public void setPredefinedType(IfcTankTypeEnum PredefinedType)
	{
		// Only this setter fires a change event; the constructor, setParameters and initialize
		// assign silently.
		this.PredefinedType = PredefinedType;
		
		fireChangeEvent();
	}
	
	public IfcTankTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}

	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		// Unlike IfcTank, PredefinedType is also demanded, so an instance from the no-argument
		// constructor reports both attributes as missing.
		report.addDemandedAttribute("PredefinedType", PredefinedType != null);
		return report;
	}
	
	final void setStepParameter(ArrayList<CloneableObject> attributeList)
	{
		this.attributeList = attributeList;
	}
	
	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}
	
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if(listeners == null)
		{
			// Capacity 1 with load factor 1.0 keeps the first allocation small, and a listener
			// added twice is stored once.
			listeners = new HashSet<ObjectChangeListener>(1,1.0f);
		}
		listeners.add(listener);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if(listeners == null)
		{
			return;
		}
		listeners.remove(listener);
		
		// Returning to null keeps the rule that an empty listener set is never kept.
		if(listeners.size() == 0)
		{
			listeners = null;
		}
	}

	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(listeners == null)
		{
			return;
		}
		// Notification order follows HashSet iteration and is unspecified.
		for(ObjectChangeListener listener:listeners)
		{
			listener.ifcModelObjectChange(this);
		}
	}
	
	@Override
	public Object clone()
	{
		// Copies each non-null attribute through its own clone() and the matching setter; the new
		// object keeps stepLineNumber 0 and has no listeners, so the setPredefinedType event
		// reaches no one.
		IfcTankType c = new IfcTankType();
		
		if(GlobalId != null)
		{
			c.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		}
		if(OwnerHistory != null)
		{
			c.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		}
		if(Name != null)
		{
			c.setName((IfcLabel)Name.clone());
		}
		if(Description != null)
		{
			c.setDescription((IfcText)Description.clone());
		}
		if(ApplicableOccurrence != null)
		{
			c.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
		}
		if(HasPropertySets != null)
		{
			// The SET is duplicated through its own clone() and cast without an element check, the
			// same as in initialize.
			c.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
		}
		if(RepresentationMaps != null)
		{
			c.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
		}
		if(Tag != null)
		{
			c.setTag((IfcLabel)Tag.clone());
		}
		if(ElementType != null)
		{
			c.setElementType((IfcLabel)ElementType.clone());
		}
		if(PredefinedType != null)
		{
			c.setPredefinedType((IfcTankTypeEnum)PredefinedType.clone());
		}
		
		return c;
	}
	
	@Override
	public Object shallowCopy()
	{
		// Passes the same references to the setters, so the two objects share every attribute
		// value, including both collections.
		IfcTankType c = new IfcTankType();
		
		if(GlobalId != null)
		{
			c.setGlobalId(GlobalId);
		}
		if(OwnerHistory != null)
		{
			c.setOwnerHistory(OwnerHistory);
		}
		if(Name != null)
		{
			c.setName(Name);
		}
		if(Description != null)
		{
			c.setDescription(Description);
		}
		if(ApplicableOccurrence != null)
		{
			c.setApplicableOccurrence(ApplicableOccurrence);
		}
		if(HasPropertySets != null)
		{
			// Because the set itself is shared, adding a property set definition through either
			// object changes what both write in getStepLine.
			c.setHasPropertySets(HasPropertySets);
		}
		if(RepresentationMaps != null)
		{
			c.setRepresentationMaps(RepresentationMaps);
		}
		if(Tag != null)
		{
			c.setTag(Tag);
		}
		if(ElementType != null)
		{
			c.setElementType(ElementType);
		}
		if(PredefinedType != null)
		{
			c.setPredefinedType(PredefinedType);
		}
		
		return c;
	}

	@Override
	public String toString()
	{
		// The runtime class name is used, giving for example "#7 IfcTankType", while getClassName
		// returns the fixed "IfcTankType" even for a subclass.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	public String getClassName()
	{
		return "IfcTankType";
	}

}
