/*
 * Models a damper: eight inherited attributes plus its own PredefinedType, written as a STEP line
 * in that fixed order of nine. The constructor with arguments, setParameters and initialize all
 * set every field and then call addInverseReferences. That method records this damper in
 * back-reference sets held by its placement and, when the representation is a shape, by the
 * representation too. setPredefinedType is the only setter here that fires a change event. clone
 * and shallowCopy rebuild a fresh damper through setters.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcDamper extends IfcFlowController
implements ClassInterface
{
	/**
	 * These are type names in attribute order, not attribute names. IfcLabel appears at index 2
	 * (Name) and at index 4 (ObjectType), so a position cannot be found from the type name alone;
	 * the array must stay aligned with getNonInverseAttributeClasses and initialize.
	 */
	private final static String[] attributeTypeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcDamperTypeEnum" };
	private ArrayList<CloneableObject> savedAttributes = null;
	/**
	 * Null means no listeners; the set is created on the first add and dropped when it empties.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;

	/**
	 * Used as #N in the STEP line and in references; it is 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcDamperTypeEnum PredefinedType;
	
	public IfcDamper()
	{

	}
	
	/**
	 * Unlike the empty constructor, this one registers the inverse references at once, so the new
	 * damper already appears in its placement's and shape's back-reference sets.
	 */
	public IfcDamper(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcDamperTypeEnum PredefinedType)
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
		addInverseReferences();
	}
	
	/**
	 * Calls addInverseReferences again with the new values; this only adds to the sets of the new
	 * placement and representation and removes nothing from sets joined earlier.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcDamperTypeEnum PredefinedType)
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
		addInverseReferences();
	}
	
	/**
	 * Reads the attributes by position: indexes 0 to 8 follow attributeTypeNames and getNonInverseAttributeClasses(), with the
	 * inherited fields first, or the casts fail. Inverse references are added only after every
	 * field is set, because they read ObjectPlacement and Representation.
	 */
	final void initialize(ArrayList<CloneableObject> parameters)
	{
		this.GlobalId = (IfcGloballyUniqueId)parameters.get(0);
		this.OwnerHistory = (IfcOwnerHistory)parameters.get(1);
		this.Name = (IfcLabel)parameters.get(2);
		this.Description = (IfcText)parameters.get(3);
		this.ObjectType = (IfcLabel)parameters.get(4);
		this.ObjectPlacement = (IfcObjectPlacement)parameters.get(5);
		this.Representation = (IfcProductRepresentation)parameters.get(6);
		this.Tag = (IfcIdentifier)parameters.get(7);
		this.PredefinedType = (IfcDamperTypeEnum)parameters.get(8);
		addInverseReferences();
	}
	
	/**
	 * After the superclass cleanup, drops every listener, so a destroyed damper notifies no one.
	 */
	final void destruct()
	{
		super.destruct();
		changeListeners = null;
	}

	/**
	 * Creates each back-reference set on first use and then adds this damper to it. A null
	 * placement or representation is skipped, and a representation is recorded only when it is an
	 * IfcProductDefinitionShape.
	 */
	private void addInverseReferences()
	{
		if( this.ObjectPlacement != null )
		{
			if( this.ObjectPlacement.PlacesObject_Inverse == null )
				this.ObjectPlacement.PlacesObject_Inverse = new SET();
			this.ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		if( this.Representation != null && this.Representation instanceof IfcProductDefinitionShape )
		{
			if( ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse == null )
				((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new SET();
			((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	final String[] getNonInverseAttributeTypes()
	{
		return attributeTypeNames;
	}	

	final Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[] { (IfcGloballyUniqueId.class), (IfcOwnerHistory.class), (IfcLabel.class), (IfcText.class), (IfcLabel.class), (IfcObjectPlacement.class), (IfcProductRepresentation.class), (IfcIdentifier.class), (IfcDamperTypeEnum.class) };
	}
	
	/**
	 * Always empty here, so no attribute of a damper is written as "*".
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}
	
	/**
	 * Example: stepLineNumber 40 with only GlobalId set, whose parameter text is g, gives "#40=
	 * IFCDAMPER(g,$,$,$,$,$,$,$,$);": eight commas, then ");" after the ninth slot.
	 */
	public String getStepLine()
	{
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCDAMPER(");
		
		// Each block asks getRedefinedDerivedAttributeTypes again, which builds a new set every
		// time, and passes the attribute's own getStepParameter whether its declared type is a
		// Java interface.
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		{
			line = line.concat("*,");
		}
		else
		{
			if(GlobalId != null)
				line = line.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
			else
				line = line.concat("$,");
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
		{
			line = line.concat("*,");
		}
		else
		{
			if(OwnerHistory != null)
				line = line.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
			else
				line = line.concat("$,");
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
		{
			line = line.concat("*,");
		}
		else
		{
			if(Name != null)
				line = line.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
			else
				line = line.concat("$,");
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
		{
			line = line.concat("*,");
		}
		else
		{
			if(Description != null)
				line = line.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
			else
				line = line.concat("$,");
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
		{
			line = line.concat("*,");
		}
		else
		{
			if(ObjectType != null)
				line = line.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
			else
				line = line.concat("$,");
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
		{
			line = line.concat("*,");
		}
		else
		{
			if(ObjectPlacement != null)
				line = line.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
			else
				line = line.concat("$,");
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("Representation"))
		{
			line = line.concat("*,");
		}
		else
		{
			if(Representation != null)
				line = line.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
			else
				line = line.concat("$,");
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("Tag"))
		{
			line = line.concat("*,");
		}
		else
		{
			if(Tag != null)
				line = line.concat(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
			else
				line = line.concat("$,");
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
		{
			line = line.concat("*);");
		}
		else
		{
			if(PredefinedType != null)
				line = line.concat(((RootInterface)PredefinedType).getStepParameter(IfcDamperTypeEnum.class.isInterface()) + ");");
			else
				line = line.concat("$);");
		}		
		return line;
	}
	
	/**
	 * Ignores the flag and returns only the reference #N, which is how other lines point at this
	 * damper.
	 */
	public String getStepParameter(boolean typedParameter)
	{
		return  "#" + stepLineNumber;
	}
	
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}	

	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}
	
	/**
	 * Fires a change event after assigning, unlike direct assignment in the constructors,
	 * setParameters or initialize.
	 */
	public void setPredefinedType(IfcDamperTypeEnum PredefinedType)
	{
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}
	public IfcDamperTypeEnum getPredefinedType()
	{
		return this.PredefinedType;
	}
	
	/**
	 * GlobalId is the only required attribute, so a damper whose other eight attributes are all
	 * null still passes.
	 */
	final AttributeCheckReport checkDemandedAttributes() 
	{
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", this.GlobalId != null);
		
		return report;
	}

	final void setStepParameter(ArrayList<CloneableObject> changedAttributes)
	{
		// Keeps the caller's list itself, not a copy, so later changes to that list show through
		// getStepParameter.
		savedAttributes = changedAttributes;
	}

	final ArrayList<CloneableObject> getStepParameter()
	{
		return savedAttributes;
	}
	
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if(changeListeners == null)
		{
			// Capacity 1 and load factor 1 fit the usual single listener.
			changeListeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		changeListeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if(changeListeners == null)
			return;

		changeListeners.remove(listener);
		// Setting the field back to null lets the single null check in fireChangeEvent cover both
		// "never added" and "all removed".
		if(changeListeners.size() == 0)
			changeListeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
			changeListeners = null;
	}
	
	protected void fireChangeEvent()
	{
		if(changeListeners == null)
			return;
		
		// Each listener receives this damper; the call order follows HashSet iteration, which is
		// unspecified.
		for (ObjectChangeListener l : changeListeners) {
			l.ifcModelObjectChange(this);
		}		
	}

	/**
	 * Each non-null attribute is cloned and passed to its setter. setPredefinedType fires an
	 * event, but the new damper has no listeners yet, and the line number, saved attributes and
	 * listeners are not copied.
	 */
	public Object clone()
	{
		IfcDamper clone = new IfcDamper();
		if(this.GlobalId != null)
			clone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if(this.OwnerHistory != null)
			clone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if(this.Name != null)
			clone.setName((IfcLabel)this.Name.clone());
		if(this.Description != null)
			clone.setDescription((IfcText)this.Description.clone());
		if(this.ObjectType != null)
			clone.setObjectType((IfcLabel)this.ObjectType.clone());
		if(this.ObjectPlacement != null)
			clone.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
		if(this.Representation != null)
			clone.setRepresentation((IfcProductRepresentation)this.Representation.clone());
		if(this.Tag != null)
			clone.setTag((IfcIdentifier)this.Tag.clone());
		if(this.PredefinedType != null)
			clone.setPredefinedType((IfcDamperTypeEnum)this.PredefinedType.clone());

		return clone; 
	}

	/**
	 * Passes the same attribute objects to the new damper, so both share them, and a null
	 * attribute stays null.
	 */
	public Object shallowCopy()
	{
		IfcDamper clone = new IfcDamper();
		if(this.GlobalId != null)
			clone.setGlobalId(this.GlobalId);
		if(this.OwnerHistory != null)
			clone.setOwnerHistory(this.OwnerHistory);
		if(this.Name != null)
			clone.setName(this.Name);
		if(this.Description != null)
			clone.setDescription(this.Description);
		if(this.ObjectType != null)
			clone.setObjectType(this.ObjectType);
		if(this.ObjectPlacement != null)
			clone.setObjectPlacement(this.ObjectPlacement);
		if(this.Representation != null)
			clone.setRepresentation(this.Representation);
		if(this.Tag != null)
			clone.setTag(this.Tag);
		if(this.PredefinedType != null)
			clone.setPredefinedType(this.PredefinedType);

		return clone; 
	}

	public String toString()
	{
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	public String getClassName()
	{
		return "IfcDamper";
	}
}
