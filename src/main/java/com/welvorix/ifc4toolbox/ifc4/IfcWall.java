/*
 * Represents one wall of an IFC4 model and writes it as a STEP instance line. Its nine attributes
 * are filled by the full constructor, by setParameters, or by initialize from a positional list.
 * Each of these ends with linkInverses, which adds the wall to the back-reference sets of its
 * placement and its product shape. getStepLine writes the attributes in ATTRIBUTE_TYPES order
 * under stepLineNumber, which setStepLineNumber must assign first or both the line and every
 * reference to the wall use 0. Change listeners live in a set that is created lazily and is null
 * whenever empty, and setPredefinedType notifies them.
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

/**
 * Attribute order is fixed by ATTRIBUTE_TYPES. The constructor, setParameters, initialize(params), getNonInverseAttributeClasses() and
 * getStepLine must all follow that same order.
 */
public class IfcWall extends IfcBuildingElement implements ClassInterface
{
	/**
	 * This static array is shared and returned by getNonInverseAttributeTypes(). Callers must not modify it, because a
	 * change would affect every instance.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier","IfcWallTypeEnum"};
	/**
	 * Raw parameter list stored by setStepParameter and returned as-is by getStepParameter(); no
	 * other method of this class reads it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null until the first listener is added and set back to null when the last one is removed, so
	 * every reader checks for null first.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Number written after '#' both in this wall's own STEP line and wherever other lines
	 * reference it; stays 0 until setStepLineNumber runs.
	 */
	protected int stepLineNumber;
	protected IfcWallTypeEnum PredefinedType;

	/**
	 * Leaves every attribute null and links no inverses, so setParameters or initialize must
	 * follow to give the wall content.
	 */
	public IfcWall()
	{
		super();
	}

	public IfcWall(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType,IfcObjectPlacement ObjectPlacement,IfcProductRepresentation Representation,IfcIdentifier Tag,IfcWallTypeEnum PredefinedType)
	{
		super();
		// Fields are written directly instead of through setters, so no listener is notified while
		// the object is being built.
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		// Runs only after all fields are assigned, because it reads ObjectPlacement and
		// Representation.
		this.linkInverses();
	}

	/**
	 * Replaces all nine attributes at once, null arguments included, and links inverses for the
	 * new placement and representation without notifying any listener.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType,IfcObjectPlacement ObjectPlacement,IfcProductRepresentation Representation,IfcIdentifier Tag,IfcWallTypeEnum PredefinedType)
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
		this.linkInverses();
	}

	// sets all attributes from a parameter list in attribute order
	void initialize(ArrayList<CloneableObject> params)
	{
		// Positions 0 to 8 must match ATTRIBUTE_TYPES; a list with fewer than nine entries throws
		// IndexOutOfBoundsException, and an entry of the wrong class throws ClassCastException.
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

	/**
	 * Drops the listener set after the superclass cleanup, so later change events reach no old
	 * listener.
	 */
	void destruct()
	{
		super.destruct();
		this.listeners = null;
	}

	// registers this object in the inverse attributes of its placement and representation
	private void linkInverses()
	{
		// The back-reference SET is created on first use: the first wall linked to a placement
		// allocates it, and later walls only add to it.
		if(this.ObjectPlacement != null)
		{
			if(this.ObjectPlacement.PlacesObject_Inverse == null) this.ObjectPlacement.PlacesObject_Inverse = new SET();
			this.ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only product definition shapes carry the ShapeOfProduct back-reference; other kinds of
		// representation are left untouched.
		if(this.Representation != null && this.Representation instanceof IfcProductDefinitionShape)
		{
			if(((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse == null) ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new SET();
			((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	/**
	 * Returns the shared array itself, not a copy.
	 */
	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	/**
	 * Unlike the type names, a new array is built on every call, so changing the result affects no
	 * other caller.
	 */
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class,IfcWallTypeEnum.class};
	}
	/**
	 * Always empty here, so IfcWall never writes '*'; a subclass that returns attribute names here
	 * turns those positions into '*' in getStepLine.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}
	/**
	 * Each of the nine attributes becomes '*' when listed as redefined-derived, '$' when null, and
	 * otherwise the attribute's own step parameter, which is given whether its declared type is an
	 * interface. Example: stepLineNumber 12 with only GlobalId set gives '#12=
	 * IFCWALL(<GlobalId>,$,$,$,$,$,$,$,$);'.
	 */
	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCWALL(");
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
		// The last attribute closes the list with ');' instead of a trailing comma.
		if(this.getRedefinedDerivedAttributeTypes().contains("PredefinedType"))line = line.concat("*);");
		else if(this.PredefinedType != null) line = line.concat(((RootInterface)this.PredefinedType).getStepParameter(IfcWallTypeEnum.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	/**
	 * Ignores typedParameter, so any line that refers to this wall gets '#' plus its number, for
	 * example '#12'.
	 */
	public String getStepParameter(boolean typedParameter)
	{
		return new StringBuilder("#").append(this.stepLineNumber).toString();
	}

	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * The only attribute setter in this class that notifies listeners; fireChangeEvent is
	 * overridable, so a subclass's override decides which listener set is notified.
	 */
	public void setPredefinedType(IfcWallTypeEnum PredefinedType)
	{
		this.PredefinedType = PredefinedType;
		this.fireChangeEvent();
	}

	public IfcWallTypeEnum getPredefinedType()
	{
		return this.PredefinedType;
	}

	/**
	 * GlobalId is the only demanded attribute; all others may stay null and are then written as
	 * '$'.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("GlobalId",this.GlobalId != null);
		return attributeCheckReport;
	}

	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}

	ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		// Initial capacity 1 with load factor 1 keeps the set minimal for a single listener;
		// adding the same listener twice stores it once.
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(this.listeners == null) return;
		// Order follows HashSet iteration, not registration; a listener must not add or remove
		// listeners inside ifcModelObjectChange, or the iterator throws
		// ConcurrentModificationException.
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext())
		{
			ObjectChangeListener objectChangeListener = it.next();
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Deep copy: each non-null attribute is cloned and passed through its setter, but listeners,
	 * stepLineNumber and the stored parameter list are not carried over, so the copy starts at
	 * number 0.
	 */
	public Object clone()
	{
		IfcWall objectClone = new IfcWall();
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
	 * Uses the same setters as clone, but the copy shares every attribute object with this wall.
	 */
	public Object shallowCopy()
	{
		IfcWall objectClone = new IfcWall();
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
	 * Uses the runtime class name and the overridable getStepLineNumber, so an IfcWall numbered 12
	 * prints '#12 IfcWall' and a subclass prints its own name and number.
	 */
	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	/**
	 * Fixed string, so a subclass has to override it to report its own name.
	 */
	public String getClassName()
	{
		return "IfcWall";
	}

}
