/*
 * Holds twelve attribute values for one STEP entity and moves them between Java objects and STEP
 * text, with the first six assigned through super and the rest through this. The full constructor,
 * setParameters and initialize, which reads a positional list, each end with linkInverses.
 * linkInverses adds this object to the DefinesType_Inverse set of every property set it
 * references. getStepLine writes the values back in the same order, and getStepParameter yields
 * the short #n reference that other lines use; both take their number from stepLineNumber.
 * setPredefinedType notifies registered change listeners, and clone and shallowCopy build a fresh
 * instance through the public setters.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * IFC entity whose twelve attributes keep one fixed positional order everywhere: attributeNames,
 * getNonInverseAttributeClasses, initialize and getStepLine must all stay index-aligned.
 */
public class IfcConstructionProductResourceType extends IfcConstructionResourceType implements com.welvorix.step.core.ClassInterface
{
	/**
	 * Entry i is the STEP type name of attribute i, so repeated names such as IfcIdentifier at
	 * positions 4 and 6 are expected; getNonInverseAttributeTypes hands out this shared static
	 * array itself, so writing into the returned array changes it for every instance.
	 */
	private static final String[] attributeNames =
	{
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcIdentifier",
		"SET<IfcPropertySetDefinition>",
		"IfcIdentifier",
		"IfcText",
		"IfcLabel",
		"LIST<IfcAppliedValue>",
		"IfcPhysicalQuantity",
		"IfcConstructionProductResourceTypeEnum",
	};

	/**
	 * Number printed after '#' by getStepLine, getStepParameter and toString; it stays 0 until
	 * setStepLineNumber is called, and clone and shallowCopy do not carry it over.
	 */
	protected int stepLineNumber;

	// non void constructor
	public IfcConstructionProductResourceType(com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId GlobalId, com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory OwnerHistory, com.welvorix.ifc4toolbox.ifc4.IfcLabel Name, com.welvorix.ifc4toolbox.ifc4.IfcText Description, com.welvorix.ifc4toolbox.ifc4.IfcIdentifier ApplicableOccurrence, com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition> HasPropertySets, com.welvorix.ifc4toolbox.ifc4.IfcIdentifier Identification, com.welvorix.ifc4toolbox.ifc4.IfcText LongDescription, com.welvorix.ifc4toolbox.ifc4.IfcLabel ResourceType, com.welvorix.step.core.LIST<com.welvorix.ifc4toolbox.ifc4.IfcAppliedValue> BaseCosts, com.welvorix.ifc4toolbox.ifc4.IfcPhysicalQuantity BaseQuantity, com.welvorix.ifc4toolbox.ifc4.IfcConstructionProductResourceTypeEnum PredefinedType)
	{
		// All fields must be assigned before linkInverses runs at the end, because it reads
		// HasPropertySets to register this object with each property set.
		super();
		// init attributes defined in supertypes
			super.GlobalId = GlobalId;
			super.OwnerHistory = OwnerHistory;
			super.Name = Name;
			super.Description = Description;
			super.ApplicableOccurrence = ApplicableOccurrence;
			super.HasPropertySets = HasPropertySets;

		// init attributes defined in the class
		this.Identification = Identification;
		this.LongDescription = LongDescription;
		this.ResourceType = ResourceType;
		this.BaseCosts = BaseCosts;
		this.BaseQuantity = BaseQuantity;
		this.PredefinedType = PredefinedType;
		this.linkInverses();
	}

	// void constructor
	public IfcConstructionProductResourceType()
	{
		super();
	}



	/**
	* Sets all parameters
	*
	*/
	public void setParameters(com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId GlobalId, com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory OwnerHistory, com.welvorix.ifc4toolbox.ifc4.IfcLabel Name, com.welvorix.ifc4toolbox.ifc4.IfcText Description, com.welvorix.ifc4toolbox.ifc4.IfcIdentifier ApplicableOccurrence, com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition> HasPropertySets, com.welvorix.ifc4toolbox.ifc4.IfcIdentifier Identification, com.welvorix.ifc4toolbox.ifc4.IfcText LongDescription, com.welvorix.ifc4toolbox.ifc4.IfcLabel ResourceType, com.welvorix.step.core.LIST<com.welvorix.ifc4toolbox.ifc4.IfcAppliedValue> BaseCosts, com.welvorix.ifc4toolbox.ifc4.IfcPhysicalQuantity BaseQuantity, com.welvorix.ifc4toolbox.ifc4.IfcConstructionProductResourceTypeEnum PredefinedType)
	{
		// set attributes defined in supertypes
			super.GlobalId = GlobalId;
			super.OwnerHistory = OwnerHistory;
			super.Name = Name;
			super.Description = Description;
			super.ApplicableOccurrence = ApplicableOccurrence;
			super.HasPropertySets = HasPropertySets;

		// set attributes defined in the class
		this.Identification = Identification;
		this.LongDescription = LongDescription;
		this.ResourceType = ResourceType;
		this.BaseCosts = BaseCosts;
		this.BaseQuantity = BaseQuantity;
		this.PredefinedType = PredefinedType;
		// Unlike setPredefinedType, this replaces every attribute without firing a change event,
		// so registered listeners are not notified; calling it again also runs linkInverses again
		// for the new property sets.
		this.linkInverses();
	}

	/**
	* Loads all attributes
	*
	*/
	final void initialize(ArrayList<com.welvorix.step.core.CloneableObject> attributes)
	{
		// load attributes defined in the class
		super.GlobalId = (com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId)attributes.get(0);
		// Each cast follows the fixed positions; a list with fewer than twelve entries throws
		// IndexOutOfBoundsException at the first missing index, an element of the wrong class
		// throws ClassCastException, and a null entry simply leaves that attribute null.
		super.OwnerHistory = (com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory)attributes.get(1);
		super.Name = (com.welvorix.ifc4toolbox.ifc4.IfcLabel)attributes.get(2);
		super.Description = (com.welvorix.ifc4toolbox.ifc4.IfcText)attributes.get(3);
		super.ApplicableOccurrence = (com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)attributes.get(4);
		// The generic element type is not checked by this cast, so a set holding something other
		// than IfcPropertySetDefinition only fails later, with ClassCastException, when
		// linkInverses iterates it.
		super.HasPropertySets = (com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition>)attributes.get(5);
		this.Identification = (com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)attributes.get(6);
		this.LongDescription = (com.welvorix.ifc4toolbox.ifc4.IfcText)attributes.get(7);
		this.ResourceType = (com.welvorix.ifc4toolbox.ifc4.IfcLabel)attributes.get(8);
		this.BaseCosts = (com.welvorix.step.core.LIST<com.welvorix.ifc4toolbox.ifc4.IfcAppliedValue>)attributes.get(9);
		this.BaseQuantity = (com.welvorix.ifc4toolbox.ifc4.IfcPhysicalQuantity)attributes.get(10);
		this.PredefinedType = (com.welvorix.ifc4toolbox.ifc4.IfcConstructionProductResourceTypeEnum)attributes.get(11);

		// Runs last so that HasPropertySets, which linkInverses reads, is already loaded.
		this.linkInverses();
	}

	/**
	* Sets all attributes to null
	*
	*/
	final void destruct()
	{
		// set attributes which are held in super types to null
		super.destruct();

		// set attributes defined in the class to null
		this.PredefinedType = null;

		// drop the listeners
		listeners = null;
	}

	/**
	 * Does nothing when HasPropertySets is null; otherwise, for a set of three property sets, each
	 * of the three gets this object added to its own DefinesType_Inverse set.
	 */
	private void linkInverses()
	{
		// register this type at the inverse attribute of each property set
		if(this.HasPropertySets != null)
		{
			for (com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition el : this.HasPropertySets)
			{
				// The inverse set is created on first use, so a property set that no type has
				// registered with keeps a null DefinesType_Inverse.
				if (el.DefinesType_Inverse == null)
				{
					el.DefinesType_Inverse = new com.welvorix.step.core.SET();
				}
				el.DefinesType_Inverse.add(this);
			}
		}

	}

	/**
	* Returns an array with the type names of the attributes
	*
	*/
	final String[] getNonInverseAttributeTypes()
	{
		return attributeNames;
	}

	/**
	* Returns the classes of the attributes
	*
	*/
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// Built anew on each call; the collection attributes at positions 5 and 9 report only the
		// raw SET and LIST classes, while their element types are recorded in attributeNames.
		return new Class<?>[]{
			com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class,
			com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class,
			com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
			com.welvorix.ifc4toolbox.ifc4.IfcText.class,
			com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class,
			com.welvorix.step.core.SET.class,
			com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class,
			com.welvorix.ifc4toolbox.ifc4.IfcText.class,
			com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
			com.welvorix.step.core.LIST.class,
			com.welvorix.ifc4toolbox.ifc4.IfcPhysicalQuantity.class,
			com.welvorix.ifc4toolbox.ifc4.IfcConstructionProductResourceTypeEnum.class};
	}

	/**
	* Returns a HashSet with the types of attributes that are redefined in this class
	*
	*/
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty in this class, so every contains check in getStepLine is false and no position is
		// written as '*'; a subclass overriding this method can switch positions to '*'. A new set
		// is built on each of the twelve calls getStepLine makes.
		return new HashSet<String>();
	}

	/**
	* Returns a String representation of this object according to STEP
	*
	*/
	public String getStepLine()
	{
		String stepLine = "";
		// append line number
		stepLine = stepLine.concat("#");
		// With stepLineNumber 42 and every attribute null, the finished line reads #42=
		// IFCCONSTRUCTIONPRODUCTRESOURCETYPE($,$,$,$,$,$,$,$,$,$,$,$); each branch below appends
		// one value and its comma in attribute order.
		stepLine = stepLine.concat(this.stepLineNumber+"= ");

		stepLine = stepLine.concat("IFCCONSTRUCTIONPRODUCTRESOURCETYPE(");
		// handle GlobalId
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(super.GlobalId != null)
		{
			// The flag passed to getStepParameter is true only when the declared attribute class
			// is a Java interface; the same pattern repeats for every attribute below.
			stepLine = stepLine.concat(((RootInterface)super.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		// handle OwnerHistory
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(super.OwnerHistory != null)
		{
			stepLine = stepLine.concat(((RootInterface)super.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		// handle Name
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(super.Name != null)
		{
			stepLine = stepLine.concat(((RootInterface)super.Name).getStepParameter(IfcLabel.class.isInterface())+",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		// handle Description
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(super.Description != null)
		{
			stepLine = stepLine.concat(((RootInterface)super.Description).getStepParameter(IfcText.class.isInterface())+",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		// handle ApplicableOccurrence
		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(super.ApplicableOccurrence != null)
		{
			stepLine = stepLine.concat(((RootInterface)super.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		// handle HasPropertySets
		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(super.HasPropertySets != null)
		{
			stepLine = stepLine.concat(((RootInterface)super.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		// handle Identification
		if(getRedefinedDerivedAttributeTypes().contains("Identification"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(this.Identification != null)
		{
			stepLine = stepLine.concat(((RootInterface)this.Identification).getStepParameter(IfcIdentifier.class.isInterface())+",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		// handle LongDescription
		if(getRedefinedDerivedAttributeTypes().contains("LongDescription"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(this.LongDescription != null)
		{
			stepLine = stepLine.concat(((RootInterface)this.LongDescription).getStepParameter(IfcText.class.isInterface())+",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		// handle ResourceType
		if(getRedefinedDerivedAttributeTypes().contains("ResourceType"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(this.ResourceType != null)
		{
			stepLine = stepLine.concat(((RootInterface)this.ResourceType).getStepParameter(IfcLabel.class.isInterface())+",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		// handle BaseCosts
		if(getRedefinedDerivedAttributeTypes().contains("BaseCosts"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(this.BaseCosts != null)
		{
			stepLine = stepLine.concat(((RootInterface)this.BaseCosts).getStepParameter(IfcAppliedValue.class.isInterface())+",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		// handle BaseQuantity
		if(getRedefinedDerivedAttributeTypes().contains("BaseQuantity"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(this.BaseQuantity != null)
		{
			stepLine = stepLine.concat(((RootInterface)this.BaseQuantity).getStepParameter(IfcPhysicalQuantity.class.isInterface())+",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		// handle PredefinedType
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
		{
			// PredefinedType is the last attribute, so its three branches append no trailing comma
			// before the closing parenthesis.
			stepLine = stepLine.concat("*");
		}
		else if(this.PredefinedType != null)
		{
			stepLine = stepLine.concat(((RootInterface)this.PredefinedType).getStepParameter(IfcConstructionProductResourceTypeEnum.class.isInterface()));
		}
		else
		{
			stepLine = stepLine.concat("$");
		}

		stepLine = stepLine.concat(");");

		return stepLine;
	}

	/**
	* Returns a reference to this object for use as a parameter in a step line
	*
	*/
	public String getStepParameter(boolean embedded)
	{
		// Both branches build the same text, so for stepLineNumber 42 the result is #42 whether
		// embedded is true or false.
		String stepParameter = "";
		// embedded?
		if (embedded)
		{
			stepParameter += "#";
			stepParameter += this.stepLineNumber;
			return stepParameter;
		}

		// append line number
		stepParameter = stepParameter.concat("#");
		stepParameter = stepParameter.concat(this.stepLineNumber+"");
		return stepParameter;
	}

	/**
	* Returns the line number in the STEP file
	*
	*/
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	/**
	* Sets the line number in the STEP file
	*
	*/
	final void setStepLineNumber(int number)
	{
		// No range check is made; a value of -1 would print as #-1 in the line and in every
		// reference to it.
		this.stepLineNumber = number;
	}

	// methods for accessing the attributes
	// accessor for attribute: PredefinedType
	/**
	* Sets the attribute "PredefinedType"
	*
	* @param PredefinedType of type com.welvorix.ifc4toolbox.ifc4.IfcConstructionProductResourceTypeEnum
	*/
	public void setPredefinedType(com.welvorix.ifc4toolbox.ifc4.IfcConstructionProductResourceTypeEnum PredefinedType)
	{
		this.PredefinedType = PredefinedType;
		// Fired after the assignment so listeners see the new value; a null argument is stored as
		// is.
		this.fireChangeEvent();
	}

	/**
	* Returns the attribute "PredefinedType"
	*
	* @return PredefinedType of type IfcConstructionProductResourceTypeEnum
	*/
	public IfcConstructionProductResourceTypeEnum getPredefinedType()
	{
		return this.PredefinedType;
	}

	// non primitive attribute: PredefinedType
	protected IfcConstructionProductResourceTypeEnum PredefinedType;

	/**
	* Returns the AttributeCheckReport of this object
	*
	*/
	final AttributeCheckReport checkDemandedAttributes()
	{
		// Only GlobalId and PredefinedType are reported as demanded; the other ten attributes may
		// be null without appearing in the report.
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("GlobalId", super.GlobalId != null);
		attributeCheckReport.addDemandedAttribute("PredefinedType", this.PredefinedType != null);
		return attributeCheckReport;
	}

	/**
	* Sets the attribute references
	*
	*/
	final void setStepParameter(ArrayList<com.welvorix.step.core.CloneableObject> attributes)
	{
		// Keeps the caller's list itself, not a copy, and getStepParameter returns that same list.
		this.attributes = attributes;
	}

	/**
	* Returns the attribute references
	*
	*/
	final ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter()
	{
		// Null until setStepParameter has been called.
		return attributes;
		}

	private ArrayList<com.welvorix.step.core.CloneableObject> attributes = null;

	// ObjectChangeListener
	@Override
	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (listeners == null)
		{
			// Created only on the first add, with initial capacity 1 and load factor 1; adding the
			// same listener twice keeps a single entry.
			listeners = new HashSet<ObjectChangeListener>(1,1);
		}
		listeners.add(objectChangeListener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (listeners == null)
		{
			return;
		}
		listeners.remove(objectChangeListener);
		if (listeners.size() == 0)
		{
			// Goes back to null when the last listener is removed, so the null checks in the other
			// listener methods cover the empty case.
			listeners = null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners()
	{
		// Dropping the whole set means a later addObjectChangeListener starts a new one.
		listeners = null;
	}

	@Override
	protected void fireChangeEvent()
	{
		if (listeners == null)
		{
			return;
		}
		// Notification order is the HashSet's and is unspecified; a listener that adds or removes
		// listeners on this object during the callback makes the loop throw
		// ConcurrentModificationException.
		for (ObjectChangeListener l : listeners)
		{
			l.ifcModelObjectChange(this);
		}
	}
	private HashSet<ObjectChangeListener> listeners = null;


	/**
	* Returns a clone of the object without inverse attributes
	*
	*/
	public Object clone()
	{
		// The copy starts from the void constructor, so its stepLineNumber is 0 and it has no
		// listeners or stored attribute list; each non-null value is cloned and passed to the
		// matching setter, and a null value stays null.
		IfcConstructionProductResourceType copy1 = new IfcConstructionProductResourceType();
		if (super.GlobalId != null) copy1.setGlobalId((com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId)super.GlobalId.clone());
		if (super.OwnerHistory != null) copy1.setOwnerHistory((com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory)super.OwnerHistory.clone());
		if (super.Name != null) copy1.setName((com.welvorix.ifc4toolbox.ifc4.IfcLabel)super.Name.clone());
		if (super.Description != null) copy1.setDescription((com.welvorix.ifc4toolbox.ifc4.IfcText)super.Description.clone());
		if (super.ApplicableOccurrence != null) copy1.setApplicableOccurrence((com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)super.ApplicableOccurrence.clone());
		if (super.HasPropertySets != null) copy1.setHasPropertySets((com.welvorix.step.core.SET)super.HasPropertySets.clone());
		if (this.Identification != null) copy1.setIdentification((com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)this.Identification.clone());
		if (this.LongDescription != null) copy1.setLongDescription((com.welvorix.ifc4toolbox.ifc4.IfcText)this.LongDescription.clone());
		if (this.ResourceType != null) copy1.setResourceType((com.welvorix.ifc4toolbox.ifc4.IfcLabel)this.ResourceType.clone());
		if (this.BaseCosts != null) copy1.setBaseCosts((com.welvorix.step.core.LIST)this.BaseCosts.clone());
		if (this.BaseQuantity != null) copy1.setBaseQuantity((com.welvorix.ifc4toolbox.ifc4.IfcPhysicalQuantity)this.BaseQuantity.clone());
		if (this.PredefinedType != null) copy1.setPredefinedType((com.welvorix.ifc4toolbox.ifc4.IfcConstructionProductResourceTypeEnum)this.PredefinedType.clone());
		return copy1;
	}

	/**
	* Returns a copy of the object that shares the attribute values
	*
	*/
	public Object shallowCopy()
	{
		// Unlike clone, the copy references the very same value objects, so a change to a shared
		// SET or LIST made through either object is seen by both.
		IfcConstructionProductResourceType copy1 = new IfcConstructionProductResourceType();
		if (super.GlobalId != null) copy1.setGlobalId(super.GlobalId);
		if (super.OwnerHistory != null) copy1.setOwnerHistory(super.OwnerHistory);
		if (super.Name != null) copy1.setName(super.Name);
		if (super.Description != null) copy1.setDescription(super.Description);
		if (super.ApplicableOccurrence != null) copy1.setApplicableOccurrence(super.ApplicableOccurrence);
		if (super.HasPropertySets != null) copy1.setHasPropertySets(super.HasPropertySets);
		if (this.Identification != null) copy1.setIdentification(this.Identification);
		if (this.LongDescription != null) copy1.setLongDescription(this.LongDescription);
		if (this.ResourceType != null) copy1.setResourceType(this.ResourceType);
		if (this.BaseCosts != null) copy1.setBaseCosts(this.BaseCosts);
		if (this.BaseQuantity != null) copy1.setBaseQuantity(this.BaseQuantity);
		if (this.PredefinedType != null) copy1.setPredefinedType(this.PredefinedType);
		return copy1;
	}

	public String toString()
	{
		// For stepLineNumber 7 this prints #7 IfcConstructionProductResourceType; getSimpleName
		// follows the runtime class, whereas getClassName below returns a fixed string.
		return "#"+getStepLineNumber()+" "+getClass().getSimpleName();
	}

	public String getClassName()
	{
		return "IfcConstructionProductResourceType";
	}

}
