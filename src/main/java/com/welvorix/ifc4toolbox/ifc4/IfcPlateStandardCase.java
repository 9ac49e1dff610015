/*
 * Represents a standard-case plate entity in an IFC4 model and writes it as one line of a STEP
 * file. Attributes come in through the nine-argument constructor or through initialize, which
 * reads them by position from a parsed list. Both paths then call linkInverses, so the placement
 * and the shape object point back to this plate. getStepLine writes the attributes in the same
 * positional order, and getStepParameter returns the '#n' reference that other lines use, so
 * setStepLineNumber should run before either output is written. Change listeners live in a lazily
 * created set that clone and shallowCopy do not carry over.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcPlateStandardCase extends IfcPlate implements ClassInterface
{
	/**
	 * Positions here match the indexes read in initialize, the order of getNonInverseAttributeClasses
	 * and the parameter order of getStepLine. Reordering one of them means reordering all four.
	 * Name (2) and ObjectType (4) are both IfcLabel, so only the position tells them apart.
	 */
	private static final String[] ATTRIBUTE_TYPE_NAMES = 
	{
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcIdentifier",
		"IfcPlateTypeEnum",
	};
	
	/**
	 * Number written after '#' both in this entity's own line and in every reference to it. It
	 * stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	
	/**
	 * Raw parameter list passed to setStepParameter, stored by reference and not copied.
	 */
	private ArrayList<CloneableObject> attributeValues = null;
	/**
	 * Null whenever there are no listeners, so an object nobody watches holds no set.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Leaves every attribute null and links no inverses; clone and shallowCopy start from this and
	 * fill attributes through setters.
	 */
	public IfcPlateStandardCase(){}
	
	/**
	 * Assigns the fields directly, not through setters, and then links the inverse relations.
	 */
	public IfcPlateStandardCase(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcPlateTypeEnum PredefinedType)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		linkInverses();
	}
	
	/**
	 * The list must hold at least nine entries in the order of ATTRIBUTE_TYPE_NAMES; a wrong type
	 * at an index throws ClassCastException. A null entry leaves that attribute unset.
	 * linkInverses runs last because it reads the freshly assigned placement and representation.
	 */
	final void initialize(ArrayList<CloneableObject> attributes)
	{
		GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		Name = (IfcLabel) attributes.get(2);
		Description = (IfcText) attributes.get(3);
		ObjectType = (IfcLabel) attributes.get(4);
		ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
		Representation = (IfcProductRepresentation) attributes.get(6);
		Tag = (IfcIdentifier) attributes.get(7);
		PredefinedType = (IfcPlateTypeEnum) attributes.get(8);
		linkInverses();
	}

	/**
	 * Runs the inherited teardown, then drops all listeners so they are not kept alive.
	 */
	final void destruct()
	{
		super.destruct();
		listeners = null;
	}
	
	/**
	 * Adds this plate to the back-reference sets of its placement and its shape, creating each set
	 * on first use. A representation that is not an IfcProductDefinitionShape gets no
	 * back-reference.
	 */
	private void linkInverses()
	{
		if (ObjectPlacement != null)
		{
			if (ObjectPlacement.PlacesObject_Inverse == null)
			{
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			ObjectPlacement.PlacesObject_Inverse.add((IfcProduct) this);
		}
		if (Representation != null)
		{
			if (Representation instanceof IfcProductDefinitionShape)
			{
				if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null)
				{
					((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
				}
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
			}
		}
	}

	final String[] getNonInverseAttributeTypes()
	{
		return (ATTRIBUTE_TYPE_NAMES);
	}
	
	/**
	 * Builds a new array on each call, so callers may change it without affecting later results.
	 */
	final Class<?>[] getNonInverseAttributeClasses()
	{
		return (new Class<?>[]
		{
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcLabel.class,
			IfcObjectPlacement.class,
			IfcProductRepresentation.class,
			IfcIdentifier.class,
			IfcPlateTypeEnum.class,
		});
	}

	/**
	 * Empty here, so every contains check in getStepLine fails and no attribute is written as '*'.
	 * A subclass can override this to return attribute names that should print as '*'.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> types = new  HashSet<String>();
		
		return (types);
	}

	@Override
	public String getStepLine()
	{
		// With stepLineNumber 42, GlobalId set and the rest null, the result is "#42=
		// IFCPLATESTANDARDCASE(<GlobalId>,$,$,$,$,$,$,$,$);".
		String stepLine = "#" + String.valueOf(stepLineNumber) + "= ";
		stepLine += "IFCPLATESTANDARDCASE(";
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
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType"))
		{
			stepLine += "*,";
		}
		else
		{
			if (ObjectType != null)
			{
				stepLine += ((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
			}
			else
			{
				stepLine += "$,";
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
		{
			stepLine += "*,";
		}
		else
		{
			if (ObjectPlacement != null)
			{
				stepLine += ((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
			}
			else
			{
				stepLine += "$,";
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Representation"))
		{
			stepLine += "*,";
		}
		else
		{
			if (Representation != null)
			{
				stepLine += ((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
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
				stepLine += ((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
			}
			else
			{
				stepLine += "$,";
			}
		}
		// The last attribute closes the parameter list with ");" instead of a trailing comma.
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
	 * The flag is ignored; a reference to this entity is always its '#' number.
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
	 * Only GlobalId is checked at this level.
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();

		report.addDemandedAttribute("GlobalId", GlobalId != null);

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
	 * HashSet ignores duplicates, so adding the same listener twice registers it once.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
		{
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
		{
			return;
		}
		listeners.remove(listener);
		// Reset to null once the set is empty, restoring the no-listener state that
		// fireChangeEvent checks.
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
	 * Calls each listener once, in HashSet order, which is not defined.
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
	 * Clones each non-null attribute and leaves null ones at their default. The copy has step line
	 * number 0, no listeners and no parameter list.
	 */
	public Object clone()
	{
		IfcPlateStandardCase clone = new IfcPlateStandardCase();
		{
			if (GlobalId != null) clone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
			if (OwnerHistory != null) clone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
			if (Name != null) clone.setName((IfcLabel) Name.clone());
			if (Description != null) clone.setDescription((IfcText) Description.clone());
			if (ObjectType != null) clone.setObjectType((IfcLabel) ObjectType.clone());
			if (ObjectPlacement != null) clone.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
			if (Representation != null) clone.setRepresentation((IfcProductRepresentation) Representation.clone());
			if (Tag != null) clone.setTag((IfcIdentifier) Tag.clone());
			if (PredefinedType != null) clone.setPredefinedType((IfcPlateTypeEnum) PredefinedType.clone());
		}
		return (clone);
	}
	
	/**
	 * Shares the same attribute objects instead of cloning them, so changing one shared attribute
	 * affects both plates.
	 */
	public Object shallowCopy()
	{
		IfcPlateStandardCase clone = new IfcPlateStandardCase();
		{
			if (GlobalId != null) clone.setGlobalId(GlobalId);
			if (OwnerHistory != null) clone.setOwnerHistory(OwnerHistory);
			if (Name != null) clone.setName(Name);
			if (Description != null) clone.setDescription(Description);
			if (ObjectType != null) clone.setObjectType(ObjectType);
			if (ObjectPlacement != null) clone.setObjectPlacement(ObjectPlacement);
			if (Representation != null) clone.setRepresentation(Representation);
			if (Tag != null) clone.setTag(Tag);
			if (PredefinedType != null) clone.setPredefinedType(PredefinedType);
		}
		return (clone);
	}
	
	/**
	 * Uses the runtime class, so a subclass prints its own name, for example "#42
	 * IfcPlateStandardCase".
	 */
	public String toString()
	{
		return ("#" + getStepLineNumber() + " " + getClass().getSimpleName());
	}
	
	public String getClassName()
	{
		return ("IfcPlateStandardCase");
	}
}
