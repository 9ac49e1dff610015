/*
 * Holds one IFC4 door: eight inherited product attributes plus five door fields for size, type and
 * operation. The constructor, setParameters and initialize assign them in ATTRIBUTE_TYPES order.
 * All three then call linkInverses, which registers the door with its placement and, when the
 * representation is a product definition shape, with that shape. getStepLine writes the thirteen
 * attributes in the same order, and checkDemandedAttributes requires only GlobalId. The door's own
 * setters notify listeners kept in a lazily created set after each change.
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
 * The IFC4 entity IfcDoor (subtype of IfcBuildingElement).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcDoor extends IfcBuildingElement implements ClassInterface
{
	/**
	 * Thirteen type names, inherited first; positions 8 to 12 are this class's own fields and
	 * match initialize's indices and getNonInverseAttributeClasses.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier","IfcPositiveLengthMeasure","IfcPositiveLengthMeasure","IfcDoorTypeEnum","IfcDoorTypeOperationEnum","IfcLabel"};
	/**
	 * Raw list stored by setStepParameter and returned unchanged by the no-argument
	 * getStepParameter; not used elsewhere here.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null until the first listener is added and again once the last one is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Read by getStepLine, getStepParameter and toString; 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	/**
	 * First of the five door-specific attributes; the other eight are declared in superclasses but
	 * assigned directly by this class.
	 */
	protected IfcPositiveLengthMeasure OverallHeight;
	protected IfcPositiveLengthMeasure OverallWidth;
	protected IfcDoorTypeEnum PredefinedType;
	protected IfcDoorTypeOperationEnum OperationType;
	protected IfcLabel UserDefinedOperationType;

	public IfcDoor()
	{
		super();
	}

	/**
	 * Assigns all thirteen fields directly, bypassing setters so no change event fires, then links
	 * inverses for placement and representation.
	 */
	public IfcDoor(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType,IfcObjectPlacement ObjectPlacement,IfcProductRepresentation Representation,IfcIdentifier Tag,IfcPositiveLengthMeasure OverallHeight,IfcPositiveLengthMeasure OverallWidth,IfcDoorTypeEnum PredefinedType,IfcDoorTypeOperationEnum OperationType,IfcLabel UserDefinedOperationType)
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.OverallHeight = OverallHeight;
		this.OverallWidth = OverallWidth;
		this.PredefinedType = PredefinedType;
		this.OperationType = OperationType;
		this.UserDefinedOperationType = UserDefinedOperationType;
		this.linkInverses();
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType,IfcObjectPlacement ObjectPlacement,IfcProductRepresentation Representation,IfcIdentifier Tag,IfcPositiveLengthMeasure OverallHeight,IfcPositiveLengthMeasure OverallWidth,IfcDoorTypeEnum PredefinedType,IfcDoorTypeOperationEnum OperationType,IfcLabel UserDefinedOperationType)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.OverallHeight = OverallHeight;
		this.OverallWidth = OverallWidth;
		this.PredefinedType = PredefinedType;
		this.OperationType = OperationType;
		this.UserDefinedOperationType = UserDefinedOperationType;
		// Links are added for whatever placement and representation the door now holds;
		// setParameters fires no change event.
		this.linkInverses();
	}

	/**
	 * Reads positions 0 to 12, so the list needs at least thirteen entries. A wrong-typed entry
	 * throws ClassCastException, and a null entry leaves that attribute null.
	 */
	void initialize(ArrayList<CloneableObject> parameters)
	{
		this.GlobalId = (IfcGloballyUniqueId)parameters.get(0);
		this.OwnerHistory = (IfcOwnerHistory)parameters.get(1);
		this.Name = (IfcLabel)parameters.get(2);
		this.Description = (IfcText)parameters.get(3);
		this.ObjectType = (IfcLabel)parameters.get(4);
		this.ObjectPlacement = (IfcObjectPlacement)parameters.get(5);
		this.Representation = (IfcProductRepresentation)parameters.get(6);
		this.Tag = (IfcIdentifier)parameters.get(7);
		this.OverallHeight = (IfcPositiveLengthMeasure)parameters.get(8);
		this.OverallWidth = (IfcPositiveLengthMeasure)parameters.get(9);
		this.PredefinedType = (IfcDoorTypeEnum)parameters.get(10);
		this.OperationType = (IfcDoorTypeOperationEnum)parameters.get(11);
		this.UserDefinedOperationType = (IfcLabel)parameters.get(12);
		this.linkInverses();
	}

	void destruct()
	{
		// The superclass runs first; this class then drops only the listener set, since it keeps
		// no inverse set of its own.
		super.destruct();
		this.listeners = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		// Placement first, then representation; each link is made independently and either value
		// may be null.
		this.addInverseObjectPlacement(this.ObjectPlacement);
		this.addInverseRepresentation(this.Representation);
	}

	private void addInverseObjectPlacement(IfcObjectPlacement value)
	{
		if(value != null)
		{
			// The set is typed to IfcProduct, so a placement can list the door with other
			// products; it is created on first use.
			if(value.PlacesObject_Inverse == null) value.PlacesObject_Inverse = new SET<IfcProduct>();
			value.PlacesObject_Inverse.add(this);
		}
	}

	private void addInverseRepresentation(IfcProductRepresentation value)
	{
		// instanceof is false for null and for any representation that is not an
		// IfcProductDefinitionShape, so only a shape gets the door in its ShapeOfProduct_Inverse
		// set.
		if(value instanceof IfcProductDefinitionShape)
		{
			if(((IfcProductDefinitionShape)value).ShapeOfProduct_Inverse == null) ((IfcProductDefinitionShape)value).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			((IfcProductDefinitionShape)value).ShapeOfProduct_Inverse.add(this);
		}
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// Must match ATTRIBUTE_TYPES in order and length. IfcLabel appears three times, at
		// positions 2, 4 and 12, for Name, ObjectType and UserDefinedOperationType.
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class,IfcPositiveLengthMeasure.class,IfcPositiveLengthMeasure.class,IfcDoorTypeEnum.class,IfcDoorTypeOperationEnum.class,IfcLabel.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// A new empty set each call, so getStepLine writes '*' for no attribute of a door.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Example: stepLineNumber 40 with every attribute null gives '#40=
		// IFCDOOR($,$,$,$,$,$,$,$,$,$,$,$,$);' with thirteen '$'. Each set attribute contributes
		// its getStepParameter text, passed whether its declared class is an interface.
		// getRedefinedDerivedAttributeTypes is called afresh for each of the thirteen attributes.
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCDOOR(");
		if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) line = line.concat("*,");
		else if(this.GlobalId != null) line = line.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) line = line.concat("*,");
		else if(this.OwnerHistory != null) line = line.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) line = line.concat("*,");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ObjectType")) line = line.concat("*,");
		else if(this.ObjectType != null) line = line.concat(((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) line = line.concat("*,");
		else if(this.ObjectPlacement != null) line = line.concat(((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Representation")) line = line.concat("*,");
		else if(this.Representation != null) line = line.concat(((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Tag")) line = line.concat("*,");
		else if(this.Tag != null) line = line.concat(((RootInterface)this.Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("OverallHeight")) line = line.concat("*,");
		else if(this.OverallHeight != null) line = line.concat(((RootInterface)this.OverallHeight).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("OverallWidth")) line = line.concat("*,");
		else if(this.OverallWidth != null) line = line.concat(((RootInterface)this.OverallWidth).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("PredefinedType")) line = line.concat("*,");
		else if(this.PredefinedType != null) line = line.concat(((RootInterface)this.PredefinedType).getStepParameter(IfcDoorTypeEnum.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("OperationType")) line = line.concat("*,");
		else if(this.OperationType != null) line = line.concat(((RootInterface)this.OperationType).getStepParameter(IfcDoorTypeOperationEnum.class.isInterface()) + ",");
		else line = line.concat("$,");
		// The last attribute closes the entity with ');' instead of a trailing comma.
		if(this.getRedefinedDerivedAttributeTypes().contains("UserDefinedOperationType")) line = line.concat("*);");
		else if(this.UserDefinedOperationType != null) line = line.concat(((RootInterface)this.UserDefinedOperationType).getStepParameter(IfcLabel.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// Reference form, e.g. '#40'; typedParameter is not used.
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
	 * No range check is made here; null is accepted and later serialises as '$'. Listeners are
	 * notified after the field is assigned.
	 */
	public void setOverallHeight(IfcPositiveLengthMeasure OverallHeight)
	{
		this.OverallHeight = OverallHeight;
		this.fireChangeEvent();
	}

	public IfcPositiveLengthMeasure getOverallHeight()
	{
		return this.OverallHeight;
	}

	public void setOverallWidth(IfcPositiveLengthMeasure OverallWidth)
	{
		this.OverallWidth = OverallWidth;
		this.fireChangeEvent();
	}

	public IfcPositiveLengthMeasure getOverallWidth()
	{
		return this.OverallWidth;
	}

	/**
	 * The door's own attributes have no inverse link, so their setters only assign and notify.
	 */
	public void setPredefinedType(IfcDoorTypeEnum PredefinedType)
	{
		this.PredefinedType = PredefinedType;
		this.fireChangeEvent();
	}

	public IfcDoorTypeEnum getPredefinedType()
	{
		return this.PredefinedType;
	}

	public void setOperationType(IfcDoorTypeOperationEnum OperationType)
	{
		this.OperationType = OperationType;
		this.fireChangeEvent();
	}

	public IfcDoorTypeOperationEnum getOperationType()
	{
		return this.OperationType;
	}

	public void setUserDefinedOperationType(IfcLabel UserDefinedOperationType)
	{
		this.UserDefinedOperationType = UserDefinedOperationType;
		this.fireChangeEvent();
	}

	public IfcLabel getUserDefinedOperationType()
	{
		return this.UserDefinedOperationType;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// GlobalId is the only demanded attribute; the flag records whether it is present, and the
		// other twelve may be null.
		attributeCheckReport.addDemandedAttribute("GlobalId",this.GlobalId != null);
		return attributeCheckReport;
	}

	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		// Keeps the list object as given; the no-argument getStepParameter returns it, unlike
		// getStepParameter(boolean), which returns '#' plus the line number.
		this.attributes = attributes;
	}

	ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		// Initial capacity 1 and load factor 1 fit the usual single listener; adding the same
		// listener twice keeps one entry.
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Back to null when empty, so fireChangeEvent returns at once.
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(this.listeners == null) return;
		// A listener that adds or removes listeners on this door inside its callback changes the
		// set being iterated, which can make the iterator throw ConcurrentModificationException.
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext())
		{
			ObjectChangeListener objectChangeListener = it.next();
			// Each listener receives this door as the changed object, in HashSet order rather than
			// registration order.
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		// Each set attribute is cloned and passed through its setter, and null ones are skipped
		// and stay null. The fresh object has no listeners, so setter events reach nobody, and
		// stepLineNumber is not copied and stays 0.
		IfcDoor objectClone = new IfcDoor();
		if(this.GlobalId != null) objectClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if(this.OwnerHistory != null) objectClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if(this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if(this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		if(this.ObjectType != null) objectClone.setObjectType((IfcLabel)this.ObjectType.clone());
		if(this.ObjectPlacement != null) objectClone.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
		if(this.Representation != null) objectClone.setRepresentation((IfcProductRepresentation)this.Representation.clone());
		if(this.Tag != null) objectClone.setTag((IfcIdentifier)this.Tag.clone());
		if(this.OverallHeight != null) objectClone.setOverallHeight((IfcPositiveLengthMeasure)this.OverallHeight.clone());
		if(this.OverallWidth != null) objectClone.setOverallWidth((IfcPositiveLengthMeasure)this.OverallWidth.clone());
		if(this.PredefinedType != null) objectClone.setPredefinedType((IfcDoorTypeEnum)this.PredefinedType.clone());
		if(this.OperationType != null) objectClone.setOperationType((IfcDoorTypeOperationEnum)this.OperationType.clone());
		if(this.UserDefinedOperationType != null) objectClone.setUserDefinedOperationType((IfcLabel)this.UserDefinedOperationType.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// No attribute is cloned; the door's own five fields end up holding the same objects as
		// the original, so a change inside one shows in both.
		IfcDoor objectClone = new IfcDoor();
		if(this.GlobalId != null) objectClone.setGlobalId(this.GlobalId);
		if(this.OwnerHistory != null) objectClone.setOwnerHistory(this.OwnerHistory);
		if(this.Name != null) objectClone.setName(this.Name);
		if(this.Description != null) objectClone.setDescription(this.Description);
		if(this.ObjectType != null) objectClone.setObjectType(this.ObjectType);
		if(this.ObjectPlacement != null) objectClone.setObjectPlacement(this.ObjectPlacement);
		if(this.Representation != null) objectClone.setRepresentation(this.Representation);
		if(this.Tag != null) objectClone.setTag(this.Tag);
		if(this.OverallHeight != null) objectClone.setOverallHeight(this.OverallHeight);
		if(this.OverallWidth != null) objectClone.setOverallWidth(this.OverallWidth);
		if(this.PredefinedType != null) objectClone.setPredefinedType(this.PredefinedType);
		if(this.OperationType != null) objectClone.setOperationType(this.OperationType);
		if(this.UserDefinedOperationType != null) objectClone.setUserDefinedOperationType(this.UserDefinedOperationType);
		return objectClone;
	}

	public String toString()
	{
		// Example: '#40 IfcDoor'; uses the runtime class, so a subclass prints its own name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		// Fixed text, so a subclass that does not override it still reports IfcDoor, unlike
		// toString.
		return "IfcDoor";
	}

}
