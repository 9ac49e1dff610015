/*
 * Models one alarm occurrence as a STEP entity with nine attributes. The constructor,
 * setParameters and initialize(ArrayList) each assign every attribute and then call linkInverses,
 * which records this object in the back-reference sets of its placement and, when it is a product
 * definition shape, its representation. getStepLine writes the attributes in the same fixed order
 * as ATTRIBUTE_TYPES and getNonInverseAttributeClasses, using "$" for null and "*" for any name
 * that getRedefinedDerivedAttributeTypes returns. setPredefinedType notifies the registered change
 * listeners. clone gives the copy cloned attributes, while shallowCopy gives it the same attribute
 * objects.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcAlarm extends IfcDistributionControlElement implements ClassInterface
	{
	/**
	 * Attribute type names in STEP order. Index i here must match index i of getNonInverseAttributeClasses(), of the list read
	 * by initialize(ArrayList) and of the order written by getStepLine.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]
		{
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcIdentifier",
		"IfcAlarmTypeEnum"
		};
		
	/**
	 * Raw attribute list kept only for setStepParameter and getStepParameter; it stays null until
	 * setStepParameter is called.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Created on the first add and set back to null when the last listener leaves, so null is the
	 * only form of "no listeners" the other methods test for.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Used as the "#n" reference by getStepLine, getStepParameter and toString; it is 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcAlarmTypeEnum PredefinedType;
	
	public IfcAlarm()
		{
		}
		
	/**
	 * Assigns the fields directly and fires no change event, unlike setPredefinedType; a null
	 * argument leaves that attribute null and is later written as "$".
	 */
	public IfcAlarm(	IfcGloballyUniqueId _GlobalId,
					IfcOwnerHistory _OwnerHistory,
					IfcLabel _Name,
					IfcText _Description,
					IfcLabel _ObjectType,
					IfcObjectPlacement _ObjectPlacement,
					IfcProductRepresentation _Representation,
					IfcIdentifier _Tag,
					IfcAlarmTypeEnum _PredefinedType)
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
	 * Overwrites all nine attributes, nulls included, then links inverses for the new values; no
	 * listener is notified.
	 */
	public void setParameters(	IfcGloballyUniqueId _GlobalId,
						IfcOwnerHistory _OwnerHistory,
						IfcLabel _Name,
						IfcText _Description,
						IfcLabel _ObjectType,
						IfcObjectPlacement _ObjectPlacement,
						IfcProductRepresentation _Representation,
						IfcIdentifier _Tag,
						IfcAlarmTypeEnum _PredefinedType)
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
	 * Needs at least nine entries in ATTRIBUTE_TYPES order: a shorter list throws
	 * IndexOutOfBoundsException and an entry of the wrong type throws ClassCastException, both
	 * before linkInverses runs.
	 */
	final void initialize(ArrayList<CloneableObject> attributeList)
		{
		GlobalId = (IfcGloballyUniqueId) attributeList.get(0);
		OwnerHistory = (IfcOwnerHistory) attributeList.get(1);
		Name = (IfcLabel) attributeList.get(2);
		Description = (IfcText) attributeList.get(3);
		ObjectType = (IfcLabel) attributeList.get(4);
		ObjectPlacement = (IfcObjectPlacement) attributeList.get(5);
		Representation = (IfcProductRepresentation) attributeList.get(6);
		Tag = (IfcIdentifier) attributeList.get(7);
		PredefinedType = (IfcAlarmTypeEnum) attributeList.get(8);
		linkInverses();
		}
		
	/**
	 * Listeners are dropped after the superclass teardown, so later setPredefinedType calls notify
	 * no one.
	 */
	final void destruct()
		{
		super.destruct();
		listeners = null;
		}
		
	/**
	 * Each inverse SET is created on first use. A Representation of any IfcProductRepresentation
	 * subtype other than IfcProductDefinitionShape gets no back-reference.
	 */
	private void linkInverses()
		{
		if(ObjectPlacement != null)
			{
			if(ObjectPlacement.PlacesObject_Inverse == null) ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			ObjectPlacement.PlacesObject_Inverse.add((IfcProduct) this);
			}
		if(Representation != null)
			{
			if(Representation instanceof IfcProductDefinitionShape)
				{
				if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)
					((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add((IfcProduct) this);
				}
			}
		}
		
	/**
	 * Returns the shared static array itself, so writing into it changes it for every IfcAlarm.
	 */
	final String[] getNonInverseAttributeTypes()
		{
		return ATTRIBUTE_TYPES;
		}
		
	/**
	 * Builds a new array on each call, so a caller may modify it without affecting other calls.
	 */
	final Class<?>[] getNonInverseAttributeClasses()
		{
		return new Class<?>[]
			{
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcLabel.class,
			IfcObjectPlacement.class,
			IfcProductRepresentation.class,
			IfcIdentifier.class,
			IfcAlarmTypeEnum.class
			};
		}
		
	/**
	 * Returns an empty set, so getStepLine writes every attribute; a subclass can override it, and
	 * each name it returns is then written as "*".
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
		{
		return new HashSet<String>();
		}
		
	/**
	 * With stepLineNumber 12, only GlobalId set (rendered as g) and the rest null, the result is
	 * "#12= IFCALARM(g,$,$,$,$,$,$,$,$);". Each of the first eight attributes adds its text plus
	 * ",", and the ninth closes the line with ");" instead.
	 */
	public String getStepLine()
		{
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCALARM(");
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			stepLine = stepLine.concat("*,");
		else
			{
			// The flag is true only when the declared attribute class is an interface. The
			// attribute object formats its own value, so an entity attribute appears as its "#n"
			// reference.
			if(GlobalId != null) stepLine = stepLine.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
			else stepLine = stepLine.concat("$,");
			}
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			stepLine = stepLine.concat("*,");
		else
			{
			if(OwnerHistory != null) stepLine = stepLine.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
			else stepLine = stepLine.concat("$,");
			}
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
			stepLine = stepLine.concat("*,");
		else
			{
			if(Name != null) stepLine = stepLine.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
			else stepLine = stepLine.concat("$,");
			}
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
			stepLine = stepLine.concat("*,");
		else
			{
			if(Description != null) stepLine = stepLine.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
			else stepLine = stepLine.concat("$,");
			}
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
			stepLine = stepLine.concat("*,");
		else
			{
			if(ObjectType != null) stepLine = stepLine.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
			else stepLine = stepLine.concat("$,");
			}
		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
			stepLine = stepLine.concat("*,");
		else
			{
			if(ObjectPlacement != null) stepLine = stepLine.concat(((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
			else stepLine = stepLine.concat("$,");
			}
		if(getRedefinedDerivedAttributeTypes().contains("Representation"))
			stepLine = stepLine.concat("*,");
		else
			{
			if(Representation != null) stepLine = stepLine.concat(((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
			else stepLine = stepLine.concat("$,");
			}
		if(getRedefinedDerivedAttributeTypes().contains("Tag"))
			stepLine = stepLine.concat("*,");
		else
			{
			if(Tag != null) stepLine = stepLine.concat(((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
			else stepLine = stepLine.concat("$,");
			}
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			stepLine = stepLine.concat("*);");
		else
			{
			if(PredefinedType != null) stepLine = stepLine.concat(((RootInterface) PredefinedType).getStepParameter(IfcAlarmTypeEnum.class.isInterface()) + ");");
			else stepLine = stepLine.concat("$);");
			}
		return stepLine;
		}
		
	/**
	 * asList is ignored: any reference to this entity is "#" followed by its line number, for
	 * example "#12".
	 */
	public String getStepParameter(boolean asList)
		{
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
		
	/**
	 * Fires even when the new value is null or equal to the old one.
	 */
	public void setPredefinedType(IfcAlarmTypeEnum PredefinedType)
		{
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
		}
		
	public IfcAlarmTypeEnum getPredefinedType()
		{
		return PredefinedType;
		}
		
	/**
	 * Only GlobalId is reported as demanded, so a null PredefinedType passes this check here.
	 */
	final AttributeCheckReport checkDemandedAttributes()
		{
		AttributeCheckReport acr = new AttributeCheckReport();
		acr.addDemandedAttribute("GlobalId",GlobalId != null);
		return acr;
		}
		
	/**
	 * Keeps the given list itself, not a copy; getStepParameter() returns that same list.
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributeList)
		{
		this.attributeList = attributeList;
		}
		
	final ArrayList<CloneableObject> getStepParameter()
		{
		return attributeList;
		}
		
	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
		{
		// A HashSet ignores a listener that is already registered, so it is notified once per
		// change.
		if(listeners == null) listeners = new HashSet<ObjectChangeListener>(1,1);
		listeners.add(objectChangeListener);
		}
		
	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
		{
		if(listeners == null) return;
		listeners.remove(objectChangeListener);
		// Resetting an emptied set to null keeps null as the single empty state that
		// fireChangeEvent checks.
		if(listeners.size() == 0) listeners = null;
		}
		
	public void removeAllObjectChangeListeners()
		{
		listeners = null;
		}
		
	/**
	 * Iterates the live set, so a listener must not add or remove listeners on this object from
	 * inside ifcModelObjectChange; HashSet iteration would throw ConcurrentModificationException.
	 */
	protected void fireChangeEvent()
		{
		if(listeners == null) return;
		for(ObjectChangeListener objectChangeListener : listeners)
			objectChangeListener.ifcModelObjectChange(this);
		}
		
	/**
	 * The copy starts with stepLineNumber 0, no listeners and no attributeList. setPredefinedType
	 * on it therefore notifies no one.
	 */
	public Object clone()
		{
		IfcAlarm clone = new IfcAlarm();
		if(GlobalId != null) clone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		if(OwnerHistory != null) clone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		if(Name != null) clone.setName((IfcLabel) Name.clone());
		if(Description != null) clone.setDescription((IfcText) Description.clone());
		if(ObjectType != null) clone.setObjectType((IfcLabel) ObjectType.clone());
		if(ObjectPlacement != null) clone.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
		if(Representation != null) clone.setRepresentation((IfcProductRepresentation) Representation.clone());
		if(Tag != null) clone.setTag((IfcIdentifier) Tag.clone());
		if(PredefinedType != null) clone.setPredefinedType((IfcAlarmTypeEnum) PredefinedType.clone());
		return clone;
		}
		
	/**
	 * Both objects share the same attribute instances, so a change made inside one of them is
	 * visible through the other.
	 */
	public Object shallowCopy()
		{
		IfcAlarm clone = new IfcAlarm();
		if(GlobalId != null) clone.setGlobalId(GlobalId);
		if(OwnerHistory != null) clone.setOwnerHistory(OwnerHistory);
		if(Name != null) clone.setName(Name);
		if(Description != null) clone.setDescription(Description);
		if(ObjectType != null) clone.setObjectType(ObjectType);
		if(ObjectPlacement != null) clone.setObjectPlacement(ObjectPlacement);
		if(Representation != null) clone.setRepresentation(Representation);
		if(Tag != null) clone.setTag(Tag);
		if(PredefinedType != null) clone.setPredefinedType(PredefinedType);
		return clone;
		}
		
	/**
	 * For example "#12 IfcAlarm"; getSimpleName reports the runtime class, so a subclass shows its
	 * own name.
	 */
	public String toString()
		{
		return "#" + getStepLineNumber() + " " +  getClass().getSimpleName();
		}
		
	/**
	 * A fixed string, so a subclass that does not override it still reports "IfcAlarm", unlike
	 * toString.
	 */
	public String getClassName()
		{
		return "IfcAlarm";
		}
	}
