/*
 * Represents the elemented-case wall, which keeps every attribute, construction path and copy path
 * of IfcWall but writes IFCWALLELEMENTEDCASE as its STEP entity name. It declares its own listener
 * set, parameter list and stepLineNumber, which hide IfcWall's fields of the same names. It
 * overrides every IfcWall method that reads or writes those fields, so all access goes to the
 * copies here. IfcWall.setPredefinedType calls the overridable fireChangeEvent, so changing the
 * predefined type notifies the listeners registered here. All package-private methods are final,
 * so no further subclass can change how this class is initialized, numbered, checked or stored.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcWallElementedCase extends IfcWall implements ClassInterface
{
	/**
	 * Shared static array with the same nine type names in the same order as IfcWall's, returned
	 * without copying.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier","IfcWallTypeEnum"};
	/**
	 * Hides IfcWall's list of the same name; only this class's setStepParameter and
	 * getStepParameter() use it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Hides IfcWall's listener set; adding, removing and firing all use this one, which is null
	 * whenever it holds no listener.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * setStepLineNumber(int), getStepLine, getStepParameter and toString all use this field. IfcWall's
	 * stepLineNumber stays 0 for instances of this class.
	 */
	protected int stepLineNumber;

	/**
	 * Runs IfcWall's empty constructor, so no attribute is set and no inverse is linked.
	 */
	public IfcWallElementedCase()
	{
		super();
	}

	public IfcWallElementedCase(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType,IfcObjectPlacement ObjectPlacement,IfcProductRepresentation Representation,IfcIdentifier Tag,IfcWallTypeEnum PredefinedType)
	{
		// IfcWall's no-argument constructor links nothing, so inverses are linked only once, by
		// this class's own linkInverses after all fields are set.
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		this.linkInverses();
	}

	// sets all attributes from a parameter list in attribute order
	final void initialize(ArrayList<CloneableObject> params)
	{
		// A list with fewer than nine entries throws IndexOutOfBoundsException, and an entry of
		// the wrong class at its position throws ClassCastException.
		this.GlobalId = (IfcGloballyUniqueId)params.get(0);
		this.OwnerHistory = (IfcOwnerHistory)params.get(1);
		this.Name = (IfcLabel)params.get(2);
		this.Description = (IfcText)params.get(3);
		this.ObjectType = (IfcLabel)params.get(4);
		this.ObjectPlacement = (IfcObjectPlacement)params.get(5);
		this.Representation = (IfcProductRepresentation)params.get(6);
		this.Tag = (IfcIdentifier)params.get(7);
		this.PredefinedType = (IfcWallTypeEnum)params.get(8);
		this.linkInverses();
	}

	final void destruct()
	{
		// super.destruct() clears IfcWall's listener set; this line clears the separate set used by this
		// class.
		super.destruct();
		this.listeners = null;
	}

	// registers this object in the inverse attributes of its placement and representation
	private void linkInverses()
	{
		// This class's constructor and initialize call this private copy; setParameters, inherited
		// from IfcWall, calls IfcWall's copy instead.
		if(this.ObjectPlacement != null)
		{
			if(this.ObjectPlacement.PlacesObject_Inverse == null) this.ObjectPlacement.PlacesObject_Inverse = new SET();
			this.ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Representations that are not product definition shapes keep no back-reference to this
		// wall.
		if(this.Representation != null && this.Representation instanceof IfcProductDefinitionShape)
		{
			if(((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse == null) ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new SET();
			((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	final String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	final Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class,IfcWallTypeEnum.class};
	}
	/**
	 * Overridable and empty here, so '*' appears only if a subclass lists attribute names;
	 * getStepLine builds this set again for each of its nine checks.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}
	/**
	 * Same layout as IfcWall's line, but with this class's entity name and number; stepLineNumber
	 * 7 with all attributes null gives '#7= IFCWALLELEMENTEDCASE($,$,$,$,$,$,$,$,$);'.
	 */
	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCWALLELEMENTEDCASE(");
		if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId"))line = line.concat("*,");
		else if(this.GlobalId != null) line = line.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))line = line.concat("*,");
		else if(this.OwnerHistory != null) line = line.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name"))line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description"))line = line.concat("*,");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ObjectType"))line = line.concat("*,");
		else if(this.ObjectType != null) line = line.concat(((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))line = line.concat("*,");
		else if(this.ObjectPlacement != null) line = line.concat(((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Representation"))line = line.concat("*,");
		else if(this.Representation != null) line = line.concat(((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Tag"))line = line.concat("*,");
		else if(this.Tag != null) line = line.concat(((RootInterface)this.Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("PredefinedType"))line = line.concat("*);");
		else if(this.PredefinedType != null) line = line.concat(((RootInterface)this.PredefinedType).getStepParameter(IfcWallTypeEnum.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	/**
	 * References to this object use this class's stepLineNumber whatever typedParameter is, for
	 * example '#7'.
	 */
	public String getStepParameter(boolean typedParameter)
	{
		return new StringBuilder("#").append(this.stepLineNumber).toString();
	}

	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	/**
	 * Must run before getStepLine or any referencing line is written, because it sets the only
	 * number those methods read.
	 */
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * GlobalId is the only attribute reported as demanded; the rest may be null.
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("GlobalId",this.GlobalId != null);
		return attributeCheckReport;
	}

	final void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}

	final ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		// Creates a one-slot set on first use; adding the same listener again has no effect
		// because the set is a HashSet.
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Putting the set back to null when it empties lets fireChangeEvent return at once.
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		// Also reached from IfcWall.setPredefinedType by dynamic dispatch, so the listeners added
		// here are the ones notified; none may change the set during the callback, or the iterator
		// throws ConcurrentModificationException.
		if(this.listeners == null) return;
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext())
		{
			ObjectChangeListener objectChangeListener = it.next();
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Builds a new elemented-case wall from clones of the non-null attributes; listeners,
	 * stepLineNumber and the stored parameter list are not copied. setPredefinedType fires on the
	 * new object, which has no listeners yet.
	 */
	public Object clone()
	{
		IfcWallElementedCase objectClone = new IfcWallElementedCase();
		if(this.GlobalId != null) objectClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if(this.OwnerHistory != null) objectClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if(this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if(this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		if(this.ObjectType != null) objectClone.setObjectType((IfcLabel)this.ObjectType.clone());
		if(this.ObjectPlacement != null) objectClone.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
		if(this.Representation != null) objectClone.setRepresentation((IfcProductRepresentation)this.Representation.clone());
		if(this.Tag != null) objectClone.setTag((IfcIdentifier)this.Tag.clone());
		if(this.PredefinedType != null) objectClone.setPredefinedType((IfcWallTypeEnum)this.PredefinedType.clone());
		return objectClone;
	}

	/**
	 * Shares each attribute object with this wall instead of cloning it.
	 */
	public Object shallowCopy()
	{
		IfcWallElementedCase objectClone = new IfcWallElementedCase();
		if(this.GlobalId != null) objectClone.setGlobalId(this.GlobalId);
		if(this.OwnerHistory != null) objectClone.setOwnerHistory(this.OwnerHistory);
		if(this.Name != null) objectClone.setName(this.Name);
		if(this.Description != null) objectClone.setDescription(this.Description);
		if(this.ObjectType != null) objectClone.setObjectType(this.ObjectType);
		if(this.ObjectPlacement != null) objectClone.setObjectPlacement(this.ObjectPlacement);
		if(this.Representation != null) objectClone.setRepresentation(this.Representation);
		if(this.Tag != null) objectClone.setTag(this.Tag);
		if(this.PredefinedType != null) objectClone.setPredefinedType(this.PredefinedType);
		return objectClone;
	}

	/**
	 * Reads this class's stepLineNumber through getStepLineNumber, giving for example '#7
	 * IfcWallElementedCase'.
	 */
	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	/**
	 * Overrides IfcWall's fixed name so this object reports its own entity class.
	 */
	public String getClassName()
	{
		return "IfcWallElementedCase";
	}

}
