package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * EXPRESS Entity description:<div class="schema_level_indication"><span class="level_name_shortcut">I</span>Entity <span class="entity_name">IfcPlate</span> in Schema <span class="schema_name">IFC4</span></div>
 */
public class IfcPlate extends IfcBuildingElement implements ClassInterface
{

	/**
	 * Nine attribute types in schema order, the first eight inherited. The two IfcLabel entries
	 * are Name and ObjectType. The order must match initialize, getNonInverseAttributeClasses and
	 * getStepLine.
	 */
	private static final String[] attributeTypeNames = new String[] {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcPlateTypeEnum" };
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;

/**
 * The step line number of this entity. 
 * It is equal to the label, that identifies this entity within a STEP data file.
 * It is set when the STEP data file containing this entity is read.
 */
	protected int stepLineNumber;
	/**
	 * Attribute: PredefinedType<br>
	 * Identifies the predefined types of plate from which the type required may be set.
	 */
	protected IfcPlateTypeEnum PredefinedType;

	public IfcPlate()
	{
	}

	/**
	 * Fields are assigned directly without change events. This plate is then registered in the
	 * inverse sets of its placement and representation.
	 */
	public IfcPlate(IfcGloballyUniqueId _GlobalId, IfcOwnerHistory _OwnerHistory, IfcLabel _Name, IfcText _Description, IfcLabel _ObjectType, IfcObjectPlacement _ObjectPlacement, IfcProductRepresentation _Representation, IfcIdentifier _Tag, IfcPlateTypeEnum _PredefinedType)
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
		linkInverses();
	}

	/**
	 * Same as the constructor. Each call registers this plate again in the inverse sets of the
	 * placement and representation it is given.
	 */
	public void setParameters(IfcGloballyUniqueId _GlobalId, IfcOwnerHistory _OwnerHistory, IfcLabel _Name, IfcText _Description, IfcLabel _ObjectType, IfcObjectPlacement _ObjectPlacement, IfcProductRepresentation _Representation, IfcIdentifier _Tag, IfcPlateTypeEnum _PredefinedType)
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
		linkInverses();
	}

    /**
     * Assigns the attribute values of this class to the object.
     * @param attributes a list of objects containing the attribute values in the order in which they are defined. 
     */
	@Override
	void initialize(ArrayList<CloneableObject> attributes)
	{
		// Indices 0 to 8 follow the schema order, so the list must hold nine entries. linkInverses
		// runs only after all fields are set, so it sees the final placement and representation.
		GlobalId = (IfcGloballyUniqueId)attributes.get(0);
		OwnerHistory = (IfcOwnerHistory)attributes.get(1);
		Name = (IfcLabel)attributes.get(2);
		Description = (IfcText)attributes.get(3);
		ObjectType = (IfcLabel)attributes.get(4);
		ObjectPlacement = (IfcObjectPlacement)attributes.get(5);
		Representation = (IfcProductRepresentation)attributes.get(6);
		Tag = (IfcIdentifier)attributes.get(7);
		PredefinedType = (IfcPlateTypeEnum)attributes.get(8);
		linkInverses();
	}


/**
 * Resets the current state of the object and removes all change listeners.
 */
	@Override
	void destruct()
	{
		super.destruct();
		listeners = null;
	}

/**
 * Registers this object in the inverse references of its placement and representation.
 */
	private void linkInverses()
	{
		// Inverse 'PlacesObject_Inverse' of ObjectPlacement:
		if(ObjectPlacement != null)
		{
			// The inverse set is created on first use.
			if(ObjectPlacement.PlacesObject_Inverse == null)
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Inverse 'ShapeOfProduct_Inverse' of Representation:
		if(Representation != null && Representation instanceof IfcProductDefinitionShape)
		{
			// Only an IfcProductDefinitionShape gets the ShapeOfProduct link. Other representation
			// types are left untouched.
			if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	}


	@Override
	String[] getNonInverseAttributeTypes()
	{
		return attributeTypeNames;
	}

	@Override
	Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array is built on each call, in the same order as attributeTypeNames.
		Class<?>[] attributeClasses = {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcPlateTypeEnum.class };
		return attributeClasses;
	}

	/**
	 * Creates a set of strings that contains the names of all redefined derived attributes
	 * of the hierarchy path connected to this class. 
	 * These strings will then be contained in the STEP file in asterisks ('*') instead
	 * of a proper value during the serialization process.
	 * @return a set of strings
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty, so each attribute is written as its value or '$' and never as '*', unless a
		// subclass overrides this.
		return new HashSet<String>();
	}


/**
 * Returns the complete STEP data line for this object.
 * This string can then be written to a file.
 */
	@Override
	public String getStepLine()
	{
		// With line number 5 and every attribute null this yields "#5=
		// IFCPLATE($,$,$,$,$,$,$,$,$);". The attributes follow the schema order, and the last one
		// closes the line with ");".
		String stepLine = "#"+this.stepLineNumber+"= ";
		stepLine = stepLine.concat("IFCPLATE(");

		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			// The typed form is requested only when the declared attribute type is an interface.
			if(GlobalId != null)
				stepLine = stepLine.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(OwnerHistory != null)
				stepLine = stepLine.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(Name != null)
				stepLine = stepLine.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(Description != null)
				stepLine = stepLine.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(ObjectType != null)
				stepLine = stepLine.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())+",");
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(ObjectPlacement != null)
				stepLine = stepLine.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",");
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Representation"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(Representation != null)
				stepLine = stepLine.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",");
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Tag"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(Tag != null)
				stepLine = stepLine.concat(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface())+",");
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
		{
			stepLine = stepLine.concat("*);");
		}
		else
		{
			if(PredefinedType != null)
				stepLine = stepLine.concat(((RootInterface)PredefinedType).getStepParameter(IfcPlateTypeEnum.class.isInterface())+");");
			else
			{
				stepLine = stepLine.concat("$);");
			}
		}
		return stepLine;
	}

	/**
	 * Entity references ignore the flag and are always "#" plus the line number.
	 */
	@Override
	public String getStepParameter(boolean typedParameter)
	{
		return "#"+stepLineNumber;
	}

/**
 * Returns the line number of this object. 
 * It is equal to the label, that identifies this entity within a STEP data file.
 * It is set when the STEP data file containing this entity is read.
 * @return the line number
 */
	@Override
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	/**
	 * Sets the STEP line number for this object.
	 * @param id the STEP line number
	 */
	@Override
	void setStepLineNumber(int id)
	{
		this.stepLineNumber = id;
	}


	/**
	 * Sets the value for the attribute PredefinedType.
	 */
	public void setPredefinedType(IfcPlateTypeEnum value)
	{
		this.PredefinedType = value;
		fireChangeEvent();
	}

	/**
	 * Returns the value for the attribute PredefinedType.
	 */
	public IfcPlateTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}


	/**
	 * Checks, wether all attributes that are demanded by the EXPRESS schema are filled by values.
	 * This method is used internally by other classes and should not be called by users of this library. 
	 */
	@Override
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		// Only GlobalId is demanded. The other eight attributes may be null without appearing in
		// the report.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		return report;
	}


    /**
     * This method is used only internally, and should not be called by users of this library.
     * Sets the list of attribute values to the specified list.
     * @param attributes a list of attribute values
     */
	@Override
	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}
	
    /**
     * This method is used only internally, and should not be called by users of this library.
     * @return the list of attribute values
     */
	@Override
	ArrayList<CloneableObject> getStepParameter()
	{
		return attributes;
	}

	/**
	 * Adds a change listener to this object.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if(listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1,1.0f);
		// A listener that is already present is not added twice.
		listeners.add(listener);
	}

	/**
	 * Removes a change listener from this object.
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if(listeners == null)
			return;
		listeners.remove(listener);
		// Dropping the emptied set lets fireChangeEvent return early.
		if(listeners.size() == 0)
			listeners = null;
	}

	/**
	 * Removes all change listeners from this object.
	 */
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	@Override
	protected void fireChangeEvent()
	{
		if(listeners == null)
			return;
		// Listeners must not change this object's listener set inside the callback, because the
		// set is iterated directly.
		Iterator<ObjectChangeListener> i = listeners.iterator();
		while(i.hasNext())
		{
			ObjectChangeListener l = i.next();
			l.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone()
	{
		// Every attribute, including the owner history, placement and representation, is cloned
		// rather than shared. The copy keeps line number 0 and has no listeners.
		IfcPlate copy = new IfcPlate();
		if(GlobalId != null)
			copy.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if(OwnerHistory != null)
			copy.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if(Name != null)
			copy.setName((IfcLabel)Name.clone());
		if(Description != null)
			copy.setDescription((IfcText)Description.clone());
		if(ObjectType != null)
			copy.setObjectType((IfcLabel)ObjectType.clone());
		if(ObjectPlacement != null)
			copy.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		if(Representation != null)
			copy.setRepresentation((IfcProductRepresentation)Representation.clone());
		if(Tag != null)
			copy.setTag((IfcIdentifier)Tag.clone());
		if(PredefinedType != null)
			copy.setPredefinedType((IfcPlateTypeEnum)PredefinedType.clone());
		return copy;
	}

	@Override
	public Object shallowCopy()
	{
		// The copy shares every attribute object with this plate, including the placement and
		// representation.
		IfcPlate copy = new IfcPlate();
		if(GlobalId != null)
			copy.setGlobalId(GlobalId);
		if(OwnerHistory != null)
			copy.setOwnerHistory(OwnerHistory);
		if(Name != null)
			copy.setName(Name);
		if(Description != null)
			copy.setDescription(Description);
		if(ObjectType != null)
			copy.setObjectType(ObjectType);
		if(ObjectPlacement != null)
			copy.setObjectPlacement(ObjectPlacement);
		if(Representation != null)
			copy.setRepresentation(Representation);
		if(Tag != null)
			copy.setTag(Tag);
		if(PredefinedType != null)
			copy.setPredefinedType(PredefinedType);
		return copy;
	}

	@Override
	public String toString()
	{
		// Uses the runtime class name, while getClassName always returns the fixed literal.
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	public String getClassName()
	{
		return "IfcPlate";
	}

}
