/*
 * Models a tank occurrence with nine attributes: eight held in inherited fields, plus
 * PredefinedType. A caller fills them through the full constructor, setParameters or the
 * positional initialize, and each of these then calls linkInverses so the referenced placement and
 * shape record this tank. getStepLine writes the attributes in ATTRIBUTE_TYPES order as one STEP
 * entity line, and other objects refer to this one only as "#" plus stepLineNumber. Change
 * listeners live in a lazily created set that setPredefinedType notifies, and clone and
 * shallowCopy rebuild a fresh instance through the setters.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class  IfcTank  extends IfcFlowStorageDevice implements ClassInterface
{
	/**
	 * Positions here must match the indices read in initialize, the order of
	 * getNonInverseAttributeClasses and the order written by getStepLine. Inserting or reordering one entry
	 * without the others shifts every later attribute. getNonInverseAttributeTypes returns this shared array
	 * itself.
	 */
	private static final String[] ATTRIBUTE_TYPES =
	{
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcIdentifier",
		"IfcTankTypeEnum"
	};
	
	/**
	 * Raw attribute list stored by setStepParameter and handed back by getStepParameter();
	 * initialize does not read it, and it stays null until set.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	
	/**
	 * Null means no listeners: the set is created on the first add and dropped when the last one
	 * is removed, so every use checks for null first.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	/**
	 * Serves both as the "#n" reference other lines use for this object and as the prefix of its
	 * own STEP line; it is 0 until setStepLineNumber assigns it.
	 */
	protected int stepLineNumber;
	protected IfcTankTypeEnum PredefinedType;

	/**
	 * Leaves every attribute null and links no inverses; clone, shallowCopy and callers of
	 * initialize or setParameters start from an instance built here.
	 */
	public IfcTank()
	{
	}
	
	/**
	 * Arguments come in ATTRIBUTE_TYPES order and any may be null; a null placement or
	 * representation simply skips that inverse registration.
	 */
	public IfcTank(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcTankTypeEnum PredefinedType)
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
		
		// Must follow the assignments, because linkInverses reads ObjectPlacement and
		// Representation from the fields rather than from the arguments.
		linkInverses();
	}
	
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcTankTypeEnum PredefinedType)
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
	 * Needs at least nine entries in ATTRIBUTE_TYPES order. A shorter list throws
	 * IndexOutOfBoundsException, and an entry of the wrong class throws ClassCastException partway
	 * through, after earlier fields are already overwritten. A null entry is accepted and leaves
	 * that attribute unset.
	 */
	final void initialize(ArrayList<CloneableObject> newAttributes)
	{
		this.GlobalId = (IfcGloballyUniqueId)newAttributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory)newAttributes.get(1);
		this.Name = (IfcLabel)newAttributes.get(2);
		this.Description = (IfcText)newAttributes.get(3);
		this.ObjectType = (IfcLabel)newAttributes.get(4);
		this.ObjectPlacement = (IfcObjectPlacement)newAttributes.get(5);
		this.Representation = (IfcProductRepresentation)newAttributes.get(6);
		this.Tag = (IfcIdentifier)newAttributes.get(7);
		this.PredefinedType = (IfcTankTypeEnum)newAttributes.get(8);
		
		linkInverses();
	}
	
	/**
	 * Listeners are cleared after the superclass teardown, so no later change event reaches them.
	 */
	final void destruct()
	{
		super.destruct();
		listeners = null;
	}
	
	/**
	 * Registers this object in the inverse attributes of the objects it references.
	 */
	private void linkInverses()
	{
		if(ObjectPlacement != null)
		{
			// The inverse set lives on the referenced object and is created on demand, so the
			// first product linked to that placement allocates it.
			if(ObjectPlacement.PlacesObject_Inverse == null)
			{
				ObjectPlacement.PlacesObject_Inverse = new SET();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		if(Representation != null)
		{
			// Only an IfcProductDefinitionShape carries ShapeOfProduct_Inverse; any other
			// representation class is left unlinked.
			if(Representation instanceof IfcProductDefinitionShape)
			{
				if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)
				{
					((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET();
				}
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
			}
		}
	}
	
	final String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}
	
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// Builds a new array on each call, in the same order as ATTRIBUTE_TYPES and initialize, so
		// a caller may change it without affecting this class.
		return new Class<?>[]{
				IfcGloballyUniqueId.class,
				IfcOwnerHistory.class,
				IfcLabel.class,
				IfcText.class,
				IfcLabel.class,
				IfcObjectPlacement.class,
				IfcProductRepresentation.class,
				IfcIdentifier.class,
				IfcTankTypeEnum.class
				};
	}
	
	/**
	 * Names of attributes redefined as derived; they are written as "*" in the STEP line.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Always empty here, so no IfcTank attribute is written as "*" unless a subclass overrides
		// this method.
		return new HashSet<String>();
	}
	
	/**
	 * Builds the STEP line; unset attributes are written as "$".
	 */
	public String getStepLine()
	{
		// Example: with stepLineNumber 12 and all nine attributes null, the result is "#12=
		// IFCTANK($,$,$,$,$,$,$,$,$);", that is, eight "$," entries and a closing "$);".
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCTANK(");
		
		// Each of the nine checks asks for the set again. Because the derived test comes first, an
		// overriding subclass gets "*" even when the field is set.
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(GlobalId != null)
		{
			// The humanReadable flag passed here is isInterface() of the declared attribute type,
			// so it is true only when that type is an interface.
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
	
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(ObjectType != null)
		{
			stepLine = stepLine.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
	
		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(ObjectPlacement != null)
		{
			stepLine = stepLine.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
	
		if(getRedefinedDerivedAttributeTypes().contains("Representation"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(Representation != null)
		{
			stepLine = stepLine.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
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
			stepLine = stepLine.concat(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
	
		// The last attribute closes the entity with ");" instead of a comma, so appending another
		// attribute means moving this terminator.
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
		// Ignores humanReadable: any line that references this tank writes only its entity number
		// and never its attribute values.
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

	/**
	 * GlobalId is the only attribute reported as demanded; all the others may be null without
	 * affecting the report.
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		
		report.addDemandedAttribute("GlobalId", GlobalId != null);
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
			// Capacity 1 with load factor 1.0 keeps the first allocation small, and the HashSet
			// collapses a listener added twice into one entry.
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
		
		// Dropping the empty set restores the null state that fireChangeEvent and
		// addObjectChangeListener test for.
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
		// Listeners are called in HashSet iteration order, which is unspecified.
		for(ObjectChangeListener listener:listeners)
		{
			listener.ifcModelObjectChange(this);
		}
	}
	
	@Override
	public Object clone()
	{
		// Each non-null attribute is replaced by its own clone() result and passed through a
		// setter, so setPredefinedType fires on the new object, which has no listeners yet. The
		// copy keeps stepLineNumber 0 and carries no listeners over.
		IfcTank c = new IfcTank();
		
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
		if(ObjectType != null)
		{
			c.setObjectType((IfcLabel)ObjectType.clone());
		}
		if(ObjectPlacement != null)
		{
			c.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		}
		if(Representation != null)
		{
			c.setRepresentation((IfcProductRepresentation)Representation.clone());
		}
		if(Tag != null)
		{
			c.setTag((IfcIdentifier)Tag.clone());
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
		// Like clone, but it passes the very same attribute references, so both objects share
		// placement, representation and the other values. stepLineNumber and listeners are again
		// not copied.
		IfcTank c = new IfcTank();
		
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
		if(ObjectType != null)
		{
			c.setObjectType(ObjectType);
		}
		if(ObjectPlacement != null)
		{
			c.setObjectPlacement(ObjectPlacement);
		}
		if(Representation != null)
		{
			c.setRepresentation(Representation);
		}
		if(Tag != null)
		{
			c.setTag(Tag);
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
		// Uses the runtime class name, giving for example "#12 IfcTank", while getClassName always
		// returns "IfcTank", even for a subclass.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	public String getClassName()
	{
		return "IfcTank";
	}

}
