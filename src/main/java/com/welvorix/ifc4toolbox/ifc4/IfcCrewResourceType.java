package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * A type of crew resources such as an Instance of IfcCrewResource, or
an Element that represents the specific crew types for particular crew
roles.
 */
public class IfcCrewResourceType extends IfcConstructionResourceType implements ClassInterface
{
	/**
	 * Attribute order here is the order that initialize reads by index 0 to 11, that
	 * getNonInverseAttributeClasses lists, and that getStepLine writes. Changing one of them means changing
	 * all four. The SET and LIST entries keep their element type here, while getNonInverseAttributeClasses
	 * gives only the raw collection class.
	 */
	private static final String[] ATTRIBUTE_NAMES = new String[] { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText",
		"IfcIdentifier", "SET<IfcPropertySetDefinition>", "IfcIdentifier", "IfcText", "IfcLabel",
		"LIST<IfcAppliedValue>", "IfcPhysicalQuantity", "IfcCrewResourceTypeEnum" };

	/*
	 * The attribute list this object was created from.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/*
	 * All registered change listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/*
	 * The ID of the corresponding IFC-express entity.
	 */
	protected int stepLineNumber;

	/**
	 * ATTRIBUTE PredefinedType : IfcCrewResourceTypeEnum
	The predefined types of crew resources
	 */
	protected IfcCrewResourceTypeEnum PredefinedType;

	// Contructors

	/**
	 * Default constructor. Create an empty object of this class. Attributes have to be set later by
	 * {@link #setParameters}, {@link #initialize} or each attribute separately.
	 */
	public IfcCrewResourceType()
	{
		super();
	}

	/**
	 * Constructor. Create an object of this class and set attributes.
	 * 
	 * @param GlobalId
	 * @param OwnerHistory
	 * @param Name
	 * @param Description
	 * @param ApplicableOccurrence
	 * @param HasPropertySets
	 * @param Identification
	 * @param LongDescription
	 * @param ResourceType
	 * @param BaseCosts
	 * @param BaseQuantity
	 * @param PredefinedType
	 */
	public IfcCrewResourceType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description,
		IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, IfcIdentifier Identification,
		IfcText LongDescription, IfcLabel ResourceType, LIST<IfcAppliedValue> BaseCosts, IfcPhysicalQuantity BaseQuantity,
		IfcCrewResourceTypeEnum PredefinedType)
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.Identification = Identification;
		this.LongDescription = LongDescription;
		this.ResourceType = ResourceType;
		this.BaseCosts = BaseCosts;
		this.BaseQuantity = BaseQuantity;
		this.PredefinedType = PredefinedType;
		// This runs after every field is assigned, so that HasPropertySets is already set when
		// back-references are added. Change listeners are not notified here or in setParameters.
		updateInverses();
	}

	/**
	 * Set all attributes of the object at once.
	 * 
	 * @param GlobalId
	 * @param OwnerHistory
	 * @param Name
	 * @param Description
	 * @param ApplicableOccurrence
	 * @param HasPropertySets
	 * @param Identification
	 * @param LongDescription
	 * @param ResourceType
	 * @param BaseCosts
	 * @param BaseQuantity
	 * @param PredefinedType
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description,
		IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, IfcIdentifier Identification,
		IfcText LongDescription, IfcLabel ResourceType, LIST<IfcAppliedValue> BaseCosts, IfcPhysicalQuantity BaseQuantity,
		IfcCrewResourceTypeEnum PredefinedType)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.Identification = Identification;
		this.LongDescription = LongDescription;
		this.ResourceType = ResourceType;
		this.BaseCosts = BaseCosts;
		this.BaseQuantity = BaseQuantity;
		this.PredefinedType = PredefinedType;
		updateInverses();
	}

	/*
	 * Method used by the parser to set all attributes.
	 */
	final void initialize(ArrayList<CloneableObject> attributes)
	{
		// The list must hold at least 12 entries in this exact order. A wrong type throws
		// ClassCastException, but the SET and LIST casts cannot check their element types at run
		// time. A null entry is stored as null.
		GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		Name = (IfcLabel) attributes.get(2);
		Description = (IfcText) attributes.get(3);
		ApplicableOccurrence = (IfcIdentifier) attributes.get(4);
		HasPropertySets = (SET<IfcPropertySetDefinition>) attributes.get(5);
		Identification = (IfcIdentifier) attributes.get(6);
		LongDescription = (IfcText) attributes.get(7);
		ResourceType = (IfcLabel) attributes.get(8);
		BaseCosts = (LIST<IfcAppliedValue>) attributes.get(9);
		BaseQuantity = (IfcPhysicalQuantity) attributes.get(10);
		PredefinedType = (IfcCrewResourceTypeEnum) attributes.get(11);
		updateInverses();
	}

	/*
	 * Method used by the parser to initialize the object.
	 */
	final void destruct()
	{
		// Only the listeners are dropped here. The attributes field and stepLineNumber are left as
		// they are.
		super.destruct();
		listeners = null;
	}

	/*
	 * Update all INVERSE relationships of parent objects. This method should be called from the constructor or if ANY of the
	 * attributes has been (re)set. Otherwise an inverse relationship will NOT be set correctly.
	 */
	private void updateInverses()
	{
		// A null or empty HasPropertySets adds no back-references.
		if (HasPropertySets != null)
		{
			for (IfcPropertySetDefinition par : HasPropertySets)
			{
				// The inverse set on a property set is created on first use, so the first type
				// object that refers to it allocates it.
				if (par.DefinesType_Inverse == null)
					par.DefinesType_Inverse = new SET<IfcTypeObject>();
				par.DefinesType_Inverse.add(this);
			}
		}
	}

	/**
	 * Get the type names of all attributes.
	 */
	final String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_NAMES;
	}

	/*
	 * Get class/type of all attributes.
	 */
	final Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class,
			IfcIdentifier.class, SET.class, IfcIdentifier.class, IfcText.class, IfcLabel.class, LIST.class,
			IfcPhysicalQuantity.class, IfcCrewResourceTypeEnum.class };
	}

	/*
	 * Return all attributes that redefine a supertype attribute.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// A new, always empty set is built on each call, so getStepLine never writes "*" and
		// builds twelve such sets per line.
		return new HashSet<String>();
	}

	/**
	 * Get the STEP line corresponding to this ifc-class to be written to a
	 * STEP file.
	 */
	public String getStepLine()
	{
		// With every attribute null except PredefinedType SITE, at line 5 this produces "#5=
		// IFCCREWRESOURCETYPE($,$,$,$,$,$,$,$,$,$,$,.SITE.);".
		String stepline = "#" + stepLineNumber + "= ";

		stepline = stepline + "IFCCREWRESOURCETYPE(";

		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			stepline = stepline + "*,";
		else
		{
			// The flag is true only when the declared attribute type is a Java interface. In that
			// case the value is written with its type name; otherwise it is written as a bare
			// value.
			if (GlobalId != null)
				stepline = stepline + ((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ","; // 1
			else
				stepline = stepline + "$,"; // 1
		}

		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			stepline = stepline + "*,";
		else
		{
			if (OwnerHistory != null)
				stepline = stepline + ((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ","; // 2
			else
				stepline = stepline + "$,"; // 2
		}

		if (getRedefinedDerivedAttributeTypes().contains("Name"))
			stepline = stepline + "*,";
		else
		{
			if (Name != null)
				stepline = stepline + ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ","; // 3
			else
				stepline = stepline + "$,"; // 3
		}

		if (getRedefinedDerivedAttributeTypes().contains("Description"))
			stepline = stepline + "*,";
		else
		{
			if (Description != null)
				stepline = stepline + ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ","; // 4
			else
				stepline = stepline + "$,"; // 4
		}

		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
			stepline = stepline + "*,";
		else
		{
			if (ApplicableOccurrence != null)
				stepline = stepline + ((RootInterface) ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ","; // 5
			else
				stepline = stepline + "$,"; // 5
		}

		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
			stepline = stepline + "*,";
		else
		{
			// The flag comes from the element type IfcPropertySetDefinition, not from SET.
			if (HasPropertySets != null)
				stepline = stepline + ((RootInterface) HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())
					+ ","; // 6
			else
				stepline = stepline + "$,"; // 6
		}

		if (getRedefinedDerivedAttributeTypes().contains("Identification"))
			stepline = stepline + "*,";
		else
		{
			if (Identification != null)
				stepline = stepline + ((RootInterface) Identification).getStepParameter(IfcIdentifier.class.isInterface()) + ","; // 7
			else
				stepline = stepline + "$,"; // 7
		}

		if (getRedefinedDerivedAttributeTypes().contains("LongDescription"))
			stepline = stepline + "*,";
		else
		{
			if (LongDescription != null)
				stepline = stepline + ((RootInterface) LongDescription).getStepParameter(IfcText.class.isInterface()) + ","; // 8
			else
				stepline = stepline + "$,"; // 8
		}

		if (getRedefinedDerivedAttributeTypes().contains("ResourceType"))
			stepline = stepline + "*,";
		else
		{
			if (ResourceType != null)
				stepline = stepline + ((RootInterface) ResourceType).getStepParameter(IfcLabel.class.isInterface()) + ","; // 9
			else
				stepline = stepline + "$,"; // 9
		}

		if (getRedefinedDerivedAttributeTypes().contains("BaseCosts"))
			stepline = stepline + "*,";
		else
		{
			if (BaseCosts != null)
				stepline = stepline + ((RootInterface) BaseCosts).getStepParameter(IfcAppliedValue.class.isInterface()) + ","; // 10
			else
				stepline = stepline + "$,"; // 10
		}

		if (getRedefinedDerivedAttributeTypes().contains("BaseQuantity"))
			stepline = stepline + "*,";
		else
		{
			if (BaseQuantity != null)
				stepline = stepline + ((RootInterface) BaseQuantity).getStepParameter(IfcPhysicalQuantity.class.isInterface()) + ","; // 11
			else
				stepline = stepline + "$,"; // 11
		}

		// The last attribute closes the line with ");" instead of ",".
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			stepline = stepline + "*);";
		else
		{
			if (PredefinedType != null)
				stepline = stepline + ((RootInterface) PredefinedType).getStepParameter(IfcCrewResourceTypeEnum.class.isInterface())
					+ ");"; // 12
			else
				stepline = stepline + "$);"; // 12
		}

		return stepline;
	}

	/**
	 * Return the STEP parameter of this object, a reference to its STEP line ("#" followed by the line number).
	 */
	public String getStepParameter(boolean typedParameter)
	{
		// Other lines refer to this object only by number. stepLineNumber is 0 until
		// setStepLineNumber is called.
		return "#" + stepLineNumber;
	}

	/**
	 * Returns the ID used for this object when STEP file was parsed. This line number is the ID of the corresponding
	 * IFC-express entity. (Is only valid if entity was read from a STEP file.)
	 */
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	/**
	 * Set the ID that should be used for this object when it is written to a STEP file.
	 * This line number is the ID of the corresponding IFC-express entity.
	 */
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * PredefinedType
	The predefined types of crew resources
	 */
	public void setPredefinedType(IfcCrewResourceTypeEnum PredefinedType)
	{
		// Unlike setParameters and the constructors, this setter notifies listeners.
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}

	/**
	 * PredefinedType
	The predefined types of crew resources
	 */
	public IfcCrewResourceTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}
	

	/*
	 * Check mandatory attributes and return a report telling which of them are set.
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport retval = new AttributeCheckReport();
		// Only GlobalId and PredefinedType are reported as demanded. All other attributes may stay
		// null.
		retval.addDemandedAttribute("GlobalId", GlobalId != null);
		retval.addDemandedAttribute("PredefinedType", PredefinedType != null);
		return retval;
	}

	/*
	 * Set reference to the attribute list.
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}

	/*
	 * Get reference to the attribute list.
	 */
	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributes;
	}

	/**
	 * Add an object change listener. It will be notified if the object was changed.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		listeners.add(listener);
	}

	/**
	 * Remove an object change listener which was added before.
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
			return;
		listeners.remove(listener);
		// The set is dropped when it becomes empty, so fireChangeEvent returns at once through its
		// null check.
		if (listeners.size() == 0)
			listeners = null;
	}

	/**
	 * Remove all listeners (of all types).
	 */
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	/*
	 * Notify all listeners that this object was changed.
	 */
	protected void fireChangeEvent()
	{
		if (listeners == null)
			return;

		// A listener that adds or removes listeners during this callback modifies the HashSet
		// while it is being iterated, and the next step throws ConcurrentModificationException.
		for (ObjectChangeListener listener : listeners)
			listener.ifcModelObjectChange(this);
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvorix.step.core.CloneableObject#clone()
	 */
	public Object clone()
	{
		// Each attribute is copied through its own clone. The copy starts with no listeners, a
		// null attributes list and stepLineNumber 0, so its setters notify nobody.
		IfcCrewResourceType retval = new IfcCrewResourceType();
		if (GlobalId != null)
			retval.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		if (OwnerHistory != null)
			retval.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		if (Name != null)
			retval.setName((IfcLabel) Name.clone());
		if (Description != null)
			retval.setDescription((IfcText) Description.clone());
		if (ApplicableOccurrence != null)
			retval.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
		if (HasPropertySets != null)
			retval.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets.clone());
		if (Identification != null)
			retval.setIdentification((IfcIdentifier) Identification.clone());
		if (LongDescription != null)
			retval.setLongDescription((IfcText) LongDescription.clone());
		if (ResourceType != null)
			retval.setResourceType((IfcLabel) ResourceType.clone());
		if (BaseCosts != null)
			retval.setBaseCosts((LIST<IfcAppliedValue>) BaseCosts.clone());
		if (BaseQuantity != null)
			retval.setBaseQuantity((IfcPhysicalQuantity) BaseQuantity.clone());
		if (PredefinedType != null)
			retval.setPredefinedType((IfcCrewResourceTypeEnum) PredefinedType.clone());
		return retval;
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvorix.step.core.CloneableObject#shallowCopy()
	 */
	public Object shallowCopy()
	{
		// The copy holds the same attribute objects, so a change made through a shared SET or LIST
		// is seen by both objects.
		IfcCrewResourceType retval = new IfcCrewResourceType();
		if (GlobalId != null)
			retval.setGlobalId(GlobalId);
		if (OwnerHistory != null)
			retval.setOwnerHistory(OwnerHistory);
		if (Name != null)
			retval.setName(Name);
		if (Description != null)
			retval.setDescription(Description);
		if (ApplicableOccurrence != null)
			retval.setApplicableOccurrence(ApplicableOccurrence);
		if (HasPropertySets != null)
			retval.setHasPropertySets(HasPropertySets);
		if (Identification != null)
			retval.setIdentification(Identification);
		if (LongDescription != null)
			retval.setLongDescription(LongDescription);
		if (ResourceType != null)
			retval.setResourceType(ResourceType);
		if (BaseCosts != null)
			retval.setBaseCosts(BaseCosts);
		if (BaseQuantity != null)
			retval.setBaseQuantity(BaseQuantity);
		if (PredefinedType != null)
			retval.setPredefinedType(PredefinedType);
		return retval;
	}

	/**
	 * Get a short description of this object.
	 */
	public String toString()
	{
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName()
	{
		return "IfcCrewResourceType";
	}
}
