/*
 * Represents one IFCCOOLEDBEAMTYPE entity with ten attributes, most of them in inherited fields.
 * The full constructor, setParameters or initialize (which reads the attributes by position from a
 * list) fills them, and each then records this object in the DefinesType_Inverse set of every
 * referenced property set. getStepLine writes the attributes back out in the same positional order
 * used by attributeNames, getNonInverseAttributeClasses and initialize, so those orderings must
 * stay aligned. stepLineNumber supplies both the record's own label and the '#n' reference other
 * entities emit for it. Registered listeners are notified through fireChangeEvent.
 */
package com.welvorix.ifc4toolbox.ifc4;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcCooledBeamType extends IfcEnergyConversionDeviceType
	implements com.welvorix.step.core.ClassInterface	
{
	/* attribute IfcCooledBeamType.PredefinedType */
	protected IfcCooledBeamTypeEnum PredefinedType;

	/* attribute type names for reflection */
	private final static String attributeNames[] =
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
		"IfcCooledBeamTypeEnum"
	};
	
	/* attribute values for setStepParameter() */ 
	private ArrayList <com.welvorix.step.core.CloneableObject > attributeValues = null;
	
	/* line number of this entity in the STEP file */
	protected int stepLineNumber;

	/** registered callbacks */
	private java.util.HashSet <com.welvorix.step.core.ObjectChangeListener > listeners = null;

	// empty default constructor
	public IfcCooledBeamType()
	{
	}

	// INVERSE RELATION CONSTRUCTOR
	
	/** 
	 * Constructor for the ifc4 data type "IfcCooledBeamType" with all explicite attributes and inverse relations 
	 */
	
	public IfcCooledBeamType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, com.welvorix.step.core.SET<IfcPropertySetDefinition > HasPropertySets, com.welvorix.step.core.LIST<IfcRepresentationMap > RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcCooledBeamTypeEnum PredefinedType)
	{
		// Every argument may be null; missing GlobalId or PredefinedType only shows up later in
		// checkDemandedAttributes.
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

		

		// 	set inverse relations
		registerInverseRelations();
		
	}

	/**
	 * Overwrites all ten attributes and re-runs registerInverseRelations, which only adds, so
	 * property sets held before keep their DefinesType_Inverse entry for this object.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, com.welvorix.step.core.SET<IfcPropertySetDefinition > HasPropertySets, com.welvorix.step.core.LIST<IfcRepresentationMap > RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcCooledBeamTypeEnum PredefinedType)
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

		// set inverse relations
		registerInverseRelations();
	}

	



	/**
	 * v must hold at least ten entries in attributeNames order, index 0 GlobalId through index 9
	 * PredefinedType; a shorter list throws IndexOutOfBoundsException, a wrong element class
	 * throws ClassCastException, and a null element leaves that attribute null.
	 */
	final void initialize(ArrayList <com.welvorix.step.core.CloneableObject > v)
	{
		 this.GlobalId = (IfcGloballyUniqueId) (v.get(0));
		 this.OwnerHistory = (IfcOwnerHistory) (v.get(1));
		 this.Name = (IfcLabel) (v.get(2));
		 this.Description = (IfcText) (v.get(3));
		 this.ApplicableOccurrence = (IfcIdentifier) (v.get(4));
		 this.HasPropertySets = (com.welvorix.step.core.SET<IfcPropertySetDefinition > ) (v.get(5));
		 this.RepresentationMaps = (com.welvorix.step.core.LIST<IfcRepresentationMap > ) (v.get(6));
		 this.Tag = (IfcLabel) (v.get(7));
		 this.ElementType = (IfcLabel) (v.get(8));
		 this.PredefinedType = (IfcCooledBeamTypeEnum) (v.get(9));

		// 	set inverse relations
		registerInverseRelations();
	}
	
	
	/**
	 * Runs the superclass teardown first, then drops the listeners so no further change events
	 * reach them.
	 */
	final void destruct()
	{
		super.destruct();
		listeners = null;
	}
	

	// set inverse relations
	private void registerInverseRelations()
	{ 
		// HasPropertySets
		if (this.HasPropertySets != null)
		{
			// Each property set gets its inverse set created on first use and then receives this
			// object, so a property set shared by several types lists each of them; a null element
			// here throws NullPointerException at the check below.
			for (IfcPropertySetDefinition obj : this.HasPropertySets)
			{
				com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition p;
				p  = obj; 
				if (p.DefinesType_Inverse == null)
				{
					p.DefinesType_Inverse = new com.welvorix.step.core.SET<IfcTypeObject > ();
				}
				p.DefinesType_Inverse.add(this);
			}
		}


	}

	final String[] getNonInverseAttributeTypes()
	{
		// Returns the shared static array itself, not a copy.
		return attributeNames;
	}
	
	final Class <? > [] getNonInverseAttributeClasses()
	{
		// Built anew on each call; the collection attributes appear only as the raw SET and LIST
		// classes, so their element types are known only from attributeNames.
		final Class <? > attributeTypes[] =
		        {
			        IfcGloballyUniqueId.class,
			        IfcOwnerHistory.class,
			        IfcLabel.class,
			        IfcText.class,
			        IfcIdentifier.class,
			        com.welvorix.step.core.SET.class,
			        com.welvorix.step.core.LIST.class,
			        IfcLabel.class,
			        IfcLabel.class,
			        IfcCooledBeamTypeEnum.class,
		        };
		return attributeTypes;
	}	
		
	/** Returns the attributes of the express schema type that use a redefined type (re-use) */
	protected  HashSet <String > getRedefinedDerivedAttributeTypes()
	{
		// Always empty here, so getStepLine emits '*' only if a subclass overrides this to name
		// attributes.
		final HashSet <String > redefinedAttributeTypes = new  HashSet <String > ();
		return redefinedAttributeTypes; 
	}
	
	public String getStepLine()
	{
		// Example: with stepLineNumber 42 and only PredefinedType ACTIVE set, the result is #42=
		// IFCCOOLEDBEAMTYPE($,$,$,$,$,$,$,$,$,.ACTIVE.); and each unset attribute becomes '$'.
		String s = "#" + stepLineNumber + "= ";
		s = s.concat( "IFCCOOLEDBEAMTYPE(" );

		// A fresh set is fetched for every attribute check, and the checks run in attribute order
		// so the commas line up with the positions initialize reads.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		{
			s = s.concat("*,");
		}
		else
		if (this.GlobalId != null)
		{
			s = s.concat(((com.welvorix.step.core.RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
		}
		else
		{
			s = s.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
		{
			s = s.concat("*,");
		}
		else
		if (this.OwnerHistory != null)
		{
			s = s.concat(((com.welvorix.step.core.RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
		}
		else
		{
			s = s.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name"))
		{
			s = s.concat("*,");
		}
		else
		if (this.Name != null)
		{
			s = s.concat(((com.welvorix.step.core.RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface())+",");
		}
		else
		{
			s = s.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description"))
		{
			s = s.concat("*,");
		}
		else
		if (this.Description != null)
		{
			s = s.concat(((com.welvorix.step.core.RootInterface)this.Description).getStepParameter(IfcText.class.isInterface())+",");
		}
		else
		{
			s = s.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
		{
			s = s.concat("*,");
		}
		else
		if (this.ApplicableOccurrence != null)
		{
			s = s.concat(((com.welvorix.step.core.RootInterface)this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+",");
		}
		else
		{
			s = s.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
		{
			s = s.concat("*,");
		}
		else
		if (this.HasPropertySets != null)
		{
			// The flag passed on is taken from the element type IfcPropertySetDefinition, not from
			// SET.
			s = s.concat(((com.welvorix.step.core.RootInterface)this.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+",");
		}
		else
		{
			s = s.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
		{
			s = s.concat("*,");
		}
		else
		if (this.RepresentationMaps != null)
		{
			s = s.concat(((com.welvorix.step.core.RootInterface)this.RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())+",");
		}
		else
		{
			s = s.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
		{
			s = s.concat("*,");
		}
		else
		if (this.Tag != null)
		{
			s = s.concat(((com.welvorix.step.core.RootInterface)this.Tag).getStepParameter(IfcLabel.class.isInterface())+",");
		}
		else
		{
			s = s.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ElementType"))
		{
			s = s.concat("*,");
		}
		else
		if (this.ElementType != null)
		{
			s = s.concat(((com.welvorix.step.core.RootInterface)this.ElementType).getStepParameter(IfcLabel.class.isInterface())+",");
		}
		else
		{
			s = s.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
		{
			// The last attribute closes the record with ');' instead of a trailing comma.
			s = s.concat("*);");
		}
		else
		if (this.PredefinedType != null)
		{
			// IfcCooledBeamTypeEnum is a class, so isInterface() is false and the value is written
			// untyped, such as .ACTIVE.
			s = s.concat(((com.welvorix.step.core.RootInterface)this.PredefinedType).getStepParameter(IfcCooledBeamTypeEnum.class.isInterface())+");");
		}
		else
		{
			s = s.concat("$);");
		}
		return s;
	}
	
	public String getStepParameter(boolean typeAttribute)
	{
		// typeAttribute is ignored; the result is always the plain reference, for example #42.
		return "#" + stepLineNumber;
	}
	
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}
	
	/**
	 * Until this is called, both getStepLine and references use the int default 0.
	 */
	final void setStepLineNumber(int i)
	{
		stepLineNumber = i;
	}
	

	// methods for explicite attributes

	public void setPredefinedType(IfcCooledBeamTypeEnum newPredefinedType)
	{

		this.PredefinedType = newPredefinedType;
		// In this class only this setter fires a change event. The constructors, setParameters and
		// initialize do not.
		fireChangeEvent();
	}
	
	public  IfcCooledBeamTypeEnum getPredefinedType() 
	{
		return this.PredefinedType;
	}

	// Create an AttributeCheckReport listing the demanded attributes
	final AttributeCheckReport checkDemandedAttributes()
	{
		// Only GlobalId and PredefinedType are reported as demanded; the other eight attributes
		// may stay null.
		final AttributeCheckReport acr = new AttributeCheckReport();
		acr.addDemandedAttribute("GlobalId",this.GlobalId != null);
		acr.addDemandedAttribute("PredefinedType",this.PredefinedType !=null);
		return acr;
	} 

	final void setStepParameter(ArrayList <com.welvorix.step.core.CloneableObject > v)
	{
	        // Only keeps the list; no attribute field is assigned here, since initialize does that
	        // from a list it is given.
	        this.attributeValues = v;
	}

	final	ArrayList <com.welvorix.step.core.CloneableObject > getStepParameter()
	{
		return this.attributeValues;
	}

	//*OBSERVER PATTERN*//

	public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener o)
	{
		if (this.listeners == null)
		{
			// Capacity 1 and load factor 1.0 start the set at its smallest size.
			this.listeners = new java.util.HashSet <com.welvorix.step.core.ObjectChangeListener > (1, 1.0f);
		}
		this.listeners.add(o);
	}

	public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener o)
	{
		if (this.listeners == null)
		{
			return;
		}

		this.listeners.remove(o);
		// An emptied set is replaced by null, so fireChangeEvent returns at once and the next add
		// creates a new set.
		if (this.listeners.size() == 0)
		{
			this.listeners = null;
		}
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	// fire the objectChanged event for all registered listeners
	protected void fireChangeEvent()
	{
		if (this.listeners == null)
		{
			return;
		}
		// The HashSet is iterated directly, so a listener that adds or removes listeners inside
		// its callback triggers a ConcurrentModificationException.
		for(com.welvorix.step.core.ObjectChangeListener obj : this.listeners)
		{
			com.welvorix.step.core.ObjectChangeListener o = obj;
			o.ifcModelObjectChange(this);
		}
	}

	// clone method
	public Object clone()
	{
		// Each non-null attribute is replaced by its own clone; stepLineNumber stays 0, and
		// neither attributeValues nor the listeners are carried over.
		IfcCooledBeamType c = new IfcCooledBeamType();
		if (this.GlobalId != null)
		{ 
			c.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		}
		if (this.OwnerHistory != null)
		{ 
			c.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		}
		if (this.Name != null)
		{ 
			c.setName((IfcLabel)this.Name.clone());
		}
		if (this.Description != null)
		{ 
			c.setDescription((IfcText)this.Description.clone());
		}
		if (this.ApplicableOccurrence != null)
		{ 
			c.setApplicableOccurrence((IfcIdentifier)this.ApplicableOccurrence.clone());
		}
		if (this.HasPropertySets != null)
		{ 
			c.setHasPropertySets((com.welvorix.step.core.SET<IfcPropertySetDefinition > )this.HasPropertySets.clone());
		}
		if (this.RepresentationMaps != null)
		{ 
			c.setRepresentationMaps((com.welvorix.step.core.LIST<IfcRepresentationMap > )this.RepresentationMaps.clone());
		}
		if (this.Tag != null)
		{ 
			c.setTag((IfcLabel)this.Tag.clone());
		}
		if (this.ElementType != null)
		{ 
			c.setElementType((IfcLabel)this.ElementType.clone());
		}
		if (this.PredefinedType != null)
		{ 
			// This fires a change event on c, which has no listeners yet, so nobody is notified.
			c.setPredefinedType((IfcCooledBeamTypeEnum)this.PredefinedType.clone());
		}

		return c;
	}

	// shallow copy method
	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one, including the same SET and LIST
		// instances, so a change to a collection through either object shows in both.
		IfcCooledBeamType c = new IfcCooledBeamType();
		if (this.GlobalId != null)
		{
			c.setGlobalId(this.GlobalId);
		}
		if (this.OwnerHistory != null)
		{
			c.setOwnerHistory(this.OwnerHistory);
		}
		if (this.Name != null)
		{
			c.setName(this.Name);
		}
		if (this.Description != null)
		{
			c.setDescription(this.Description);
		}
		if (this.ApplicableOccurrence != null)
		{
			c.setApplicableOccurrence(this.ApplicableOccurrence);
		}
		if (this.HasPropertySets != null)
		{
			c.setHasPropertySets(this.HasPropertySets);
		}
		if (this.RepresentationMaps != null)
		{
			c.setRepresentationMaps(this.RepresentationMaps);
		}
		if (this.Tag != null)
		{
			c.setTag(this.Tag);
		}
		if (this.ElementType != null)
		{
			c.setElementType(this.ElementType);
		}
		if (this.PredefinedType != null)
		{
			c.setPredefinedType(this.PredefinedType);
		}
		return c;
	}

	// toString method
	public String toString()
	{
		// getSimpleName follows the runtime class, so a subclass prints its own name; this class
		// gives '#42 IfcCooledBeamType'.
		String name = this.getClass().getSimpleName();
		return "#"+this.getStepLineNumber()+" "+name;
	}
	
	public String getClassName() 
	{
		// Unlike toString, this stays the fixed schema name for a subclass unless overridden.
		return "IfcCooledBeamType";
	}

}
