/*
 * Models an IFC system furniture element as a STEP record with nine attributes: eight inherited
 * fields plus PredefinedType. The constructor, setParameters and initialize (from a positional
 * list) each set them and then link this element into the inverse sets of its placement and, for
 * shape representations, of its product definition shape. getStepLine writes the attributes back
 * out in the same order as ATTRIBUTE_NAMES and getNonInverseAttributeClasses. A listener set,
 * created lazily, is notified by setPredefinedType. clone and shallowCopy build new instances
 * whose attribute values are cloned or shared.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The attribute order (GlobalId, OwnerHistory, Name, Description, ObjectType, ObjectPlacement,
 * Representation, Tag, PredefinedType) is the same in every method below and must be kept in step
 * when any one changes.
 */
public class IfcSystemFurnitureElement extends IfcFurnishingElement implements ClassInterface
{
	// FIELDS	
	
	private final static String[] ATTRIBUTE_NAMES = new String[]{
		"IfcGloballyUniqueId",
		"IfcOwnerHistory", 
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcIdentifier",
		"IfcSystemFurnitureElementTypeEnum"};
	
	/**
	 * maintains a list of parameter objects used as attributes of this object
	 */
	private ArrayList<CloneableObject> attributeValues = null;
	
	/**
	 * maintains a list of listeners that get notified whenever this object changes<br>
	 * the set is null by default
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	/**
	 * Used as "#n" by getStepLine, getStepParameter and toString; it stays 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	
	protected IfcSystemFurnitureElementTypeEnum PredefinedType;
	

	// CONSTRUCTORS
	
	public IfcSystemFurnitureElement() {}
	
	/**
	 * Fields are assigned directly, so no change event fires; inverse links are added only once
	 * ObjectPlacement and Representation hold their new values.
	 */
	public IfcSystemFurnitureElement(IfcGloballyUniqueId _GlobalId, IfcOwnerHistory _OwnerHistory, IfcLabel _Name, IfcText _Description, IfcLabel _ObjectType, IfcObjectPlacement _ObjectPlacement, IfcProductRepresentation _Representation, IfcIdentifier _Tag, IfcSystemFurnitureElementTypeEnum _PredefinedType)
	{
		GlobalId = _GlobalId;
		OwnerHistory = _OwnerHistory;
		Name = _Name;
		Description = _Description;
		ObjectType = _ObjectType;
		ObjectPlacement = _ObjectPlacement;
		Representation = _Representation;
		Tag = _Tag;
		PredefinedType = _PredefinedType;
		addInverseReferences();
	}
	
	/**
	 * sets all attributes to the given parameters<br>
	 * if you pass a null value as a parameter, the affected attribute is set to null
	 */
		public void setParameters(IfcGloballyUniqueId _GlobalId, IfcOwnerHistory _OwnerHistory, IfcLabel _Name, IfcText _Description, IfcLabel _ObjectType, IfcObjectPlacement _ObjectPlacement, IfcProductRepresentation _Representation, IfcIdentifier _Tag, IfcSystemFurnitureElementTypeEnum _PredefinedType)
	{
		// Same order as the constructor: fields first, then inverse links, with no change event
		// fired.
		GlobalId = _GlobalId;
		OwnerHistory = _OwnerHistory;
		Name = _Name;
		Description = _Description;
		ObjectType = _ObjectType;
		ObjectPlacement = _ObjectPlacement;
		Representation = _Representation;
		Tag = _Tag;
		PredefinedType = _PredefinedType;
		addInverseReferences();
	}
	
	
	// METHODS
	
	final void initialize(ArrayList<CloneableObject> attributeValues)
	{
		// The list is read by position 0 to 8, so it must hold at least nine entries whose types
		// match getNonInverseAttributeClasses(); otherwise get or the cast throws. A null entry leaves that attribute null.
		GlobalId = (IfcGloballyUniqueId)attributeValues.get(0);
		OwnerHistory = (IfcOwnerHistory)attributeValues.get(1);
		Name = (IfcLabel)attributeValues.get(2);
		Description = (IfcText)attributeValues.get(3);
		ObjectType = (IfcLabel)attributeValues.get(4);
		ObjectPlacement = (IfcObjectPlacement)attributeValues.get(5);
		Representation = (IfcProductRepresentation)attributeValues.get(6);
		Tag = (IfcIdentifier)attributeValues.get(7);
		PredefinedType = (IfcSystemFurnitureElementTypeEnum)attributeValues.get(8);
		// Runs last so that the placement and representation read from the list are already
		// assigned.
		addInverseReferences();
	}
	
	final void destruct()
	{
		super.destruct();
		// Listeners are dropped after the parent's teardown, so a destroyed object notifies no
		// one.
		this.listeners = null;
	}
	
	/**
	 * Keeps back-pointers in step: the placement's PlacesObject_Inverse, and the
	 * ShapeOfProduct_Inverse of an IfcProductDefinitionShape representation, each get this
	 * element, with either set created on first use. A representation of any other subclass gets
	 * no back-link.
	 */
	private void addInverseReferences()
	{
		// add this object to the inverse attribute of the relating object and create that attribute if necessary
		if(ObjectPlacement != null)
		{
			if(ObjectPlacement.PlacesObject_Inverse == null)
			{
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		
		// add this object to the ShapeOfProduct_Inverse attribute of the relating object, if this is of the right subclass and create that attribute if necessary
		if(Representation != null && Representation instanceof IfcProductDefinitionShape)
		{
			if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)
			{
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	}
	
	@SuppressWarnings("rawtypes")
	final Class[] getNonInverseAttributeClasses()
	{
		// A new array on each call, in the same order as ATTRIBUTE_NAMES, initialize and
		// getStepLine.
		return new Class[]{
		IfcGloballyUniqueId.class, 
		IfcOwnerHistory.class, 
		IfcLabel.class,
		IfcText.class,
		IfcLabel.class,
		IfcObjectPlacement.class,
		IfcProductRepresentation.class,
		IfcIdentifier.class,
		IfcSystemFurnitureElementTypeEnum.class};
	}
	
	final String[] getNonInverseAttributeTypes()
	{
		// Returns the shared static array itself, so a caller writing into it changes it for every
		// instance.
		return ATTRIBUTE_NAMES;
	}
	
	@Override protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Always empty, so getStepLine never takes its "*" branches for this class.
		return new HashSet<String>();
	}
	
	@Override public String getStepLine() 
	{
		// Example: stepLineNumber 42 with only GlobalId set gives "#42=
		// IFCSYSTEMFURNITUREELEMENT(" + the GlobalId parameter + ",$,$,$,$,$,$,$,$);", where "$"
		// marks each null attribute.
		String s = "#" + stepLineNumber + "= ";
		s += "IFCSYSTEMFURNITUREELEMENT(";

		// GlobalId
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		{
			s += "*,";
		}
		else if(GlobalId != null)
		{
			// The flag passed is whether the declared attribute class is an interface, not the
			// runtime class of the value.
			s += GlobalId.getStepParameter(IfcGloballyUniqueId.class.isInterface())+",";
		}
		else
		{
			s += "$,";
		}

		// OwnerHistory
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
		{
			s += "*,";
		}
		else if(OwnerHistory != null)
		{
			s += OwnerHistory.getStepParameter(IfcOwnerHistory.class.isInterface())+",";
		}
		else
		{
			s += "$,";
		}

		// Name
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
		{
			s += "*,";
		}
		else if(Name != null)
		{
			s += Name.getStepParameter(IfcLabel.class.isInterface())+",";
		}
		else
		{
			s += "$,";
		}

		// Description
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
		{
			s += "*,";
		}
		else if(Description != null)
		{
			s += Description.getStepParameter(IfcText.class.isInterface())+",";
		}
		else
		{
			s += "$,";
		}

		// ObjectType
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
		{
			s += "*,";
		}
		else if(ObjectType != null)
		{
			s += ObjectType.getStepParameter(IfcLabel.class.isInterface())+",";
		}
		else
		{
			s += "$,";
		}

		// ObjectPlacement
		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
		{
			s += "*,";
		}
		else if(ObjectPlacement != null)
		{
			s += ObjectPlacement.getStepParameter(IfcObjectPlacement.class.isInterface())+",";
		}
		else
		{
			s += "$,";
		}

		// Representation
		if(getRedefinedDerivedAttributeTypes().contains("Representation"))
		{
			s += "*,";
		}
		else if(Representation != null)
		{
			s += Representation.getStepParameter(IfcProductRepresentation.class.isInterface())+",";
		}
		else
		{
			s += "$,";
		}

		// Tag
		if(getRedefinedDerivedAttributeTypes().contains("Tag"))
		{
			s += "*,";
		}
		else if(Tag != null)
		{
			s += Tag.getStepParameter(IfcIdentifier.class.isInterface())+",";
		}
		else
		{
			s += "$,";
		}

		// PredefinedType
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
		{
			// The last attribute closes the record with ");" instead of a trailing comma.
			s += "*);";
		}
		else if(PredefinedType != null)
		{
			s += PredefinedType.getStepParameter(IfcSystemFurnitureElementTypeEnum.class.isInterface())+");";
		}
		else
		{
			s += "$);";
		}

		return s;
	}
	
	@Override public String getStepParameter(boolean embedded)
	{
		// The embedded flag is ignored; this element is always written as a reference to its line,
		// e.g. "#42".
		return "#"+stepLineNumber;
	}

	@Override public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}
	
	
	// ACCESSORS
	
/**
 * The type of element based on the classification by the manufacturer.
 */
		public void setPredefinedType(IfcSystemFurnitureElementTypeEnum value)
	{
		// The event fires after the field is set, so listeners read the new value.
		PredefinedType = value;
		fireChangeEvent();
	}
	public IfcSystemFurnitureElementTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}
	
	
	// SPECIAL METHODS
	
	@Override final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport acr = new AttributeCheckReport();

		// GlobalId is the only attribute this check reports as demanded.
		acr.addDemandedAttribute("GlobalId", GlobalId != null);

		return acr;
	}
	
	@Override public void addObjectChangeListener(ObjectChangeListener listener)
	{
		// Created lazily with capacity one and load factor 1.0, so an object without listeners
		// holds no set at all.
		if(listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		listeners.add(listener);
	}
	
	@Override public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if(listeners == null) return;
		listeners.remove(listener);
		// Setting the empty set back to null keeps one state for "no listeners", the one
		// fireChangeEvent returns early on.
		if(listeners.size() == 0) listeners = null;
	}
	
	@Override public void removeAllObjectChangeListeners()
	{
		// Dropping the set discards every registration at once; later additions start a new set.
		listeners = null;
	}
	
	/**
	 * passes this object to all ObjectChangeListeners, indicating that modifications have been applied
	 */
	@Override protected void fireChangeEvent()
	{
		if(listeners == null) return;
		// Listeners are called in HashSet iteration order, which is unspecified.
		for(ObjectChangeListener listener : listeners)
		{
			listener.ifcModelObjectChange(this);
		}
	}
	
	@Override public Object clone()
	{
		// The clone starts with no listeners, no stored attribute list and step line number 0;
		// only attribute values are carried over.
		IfcSystemFurnitureElement clone = new IfcSystemFurnitureElement();
		
		// A null attribute is skipped, leaving the clone's field at its default null.
		if(GlobalId != null)
		{
			clone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		}
		
		if(OwnerHistory != null)
		{
			clone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		}
		
		if(Name != null)
		{
			clone.setName((IfcLabel)Name.clone());
		}
		
		if(Description != null)
		{
			clone.setDescription((IfcText)Description.clone());
		}
		
		if(ObjectType != null)
		{
			clone.setObjectType((IfcLabel)ObjectType.clone());
		}
		
		// The placement is cloned before it is set, so the clone's inverse link, if the setter
		// adds one, goes to the copy and not to this element's placement.
		if(ObjectPlacement != null)
		{
			clone.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		}
		
		if(Representation != null)
		{
			clone.setRepresentation((IfcProductRepresentation)Representation.clone());
		}
		
		if(Tag != null)
		{
			clone.setTag((IfcIdentifier)Tag.clone());
		}
		
		if(PredefinedType != null)
		{
			clone.setPredefinedType((IfcSystemFurnitureElementTypeEnum)PredefinedType.clone());
		}
		
		return clone;
	}
	
	@Override public Object shallowCopy()
	{
		// Unlike clone, each attribute object is shared with this element, so changing a shared
		// value such as Name is seen through both.
		IfcSystemFurnitureElement copy = new IfcSystemFurnitureElement();
		
		if(GlobalId != null)
		{
			copy.setGlobalId(GlobalId);
		}
		
		if(OwnerHistory != null)
		{
			copy.setOwnerHistory(OwnerHistory);
		}
		
		if(Name != null)
		{
			copy.setName(Name);
		}
		
		if(Description != null)
		{
			copy.setDescription(Description);
		}
		
		if(ObjectType != null)
		{
			copy.setObjectType(ObjectType);
		}
		
		if(ObjectPlacement != null)
		{
			copy.setObjectPlacement(ObjectPlacement);
		}
		
		if(Representation != null)
		{
			copy.setRepresentation(Representation);
		}
		
		if(Tag != null)
		{
			copy.setTag(Tag);
		}
		
		if(PredefinedType != null)
		{
			copy.setPredefinedType(PredefinedType);
		}
		
		return copy;
	}
	
	@Override public String toString()
	{
		// For example "#42 IfcSystemFurnitureElement"; it uses the runtime class, so a subclass
		// prints its own simple name.
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}
	
	@Override public String getClassName()
	{
		// A fixed string, unlike toString, so a subclass that does not override this reports this
		// name.
		return "IfcSystemFurnitureElement";
	}
	
	@Override final ArrayList<CloneableObject> getStepParameter()
	{
		// Returns the list stored by setStepParameter, not one built from the current fields; it
		// is null until that is called.
		return attributeValues;
	}
	
	@Override final void setStepParameter(ArrayList<CloneableObject> list)
	{
		// The list is stored as given, so later changes to it by the caller are seen through
		// getStepParameter.
		this.attributeValues = list;
	}
}
