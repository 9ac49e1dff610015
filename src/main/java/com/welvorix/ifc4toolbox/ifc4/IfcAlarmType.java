/*
 * Models a reusable alarm type as a STEP entity with ten attributes, two of them collections:
 * property set definitions and representation maps. The constructor, setParameters and
 * initialize(ArrayList) each assign every attribute and then call linkInverses, which records this
 * object as the type defined by each property set in HasPropertySets. getStepLine writes the
 * attributes in ATTRIBUTE_TYPES order, using "$" for null and "*" for any name that
 * getRedefinedDerivedAttributeTypes returns. checkDemandedAttributes requires both GlobalId and
 * PredefinedType. clone gives the copy cloned attributes and collections, while shallowCopy gives
 * it the same instances.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcAlarmType extends IfcDistributionControlElementType implements ClassInterface
	{
	/**
	 * Attribute type names in STEP order. Index i must match getNonInverseAttributeClasses(), the list read by initialize(ArrayList)
	 * and the order written by getStepLine. The collection entries keep their element type here,
	 * unlike getNonInverseAttributeClasses().
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]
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
		"IfcAlarmTypeEnum"
		};
		
	/**
	 * Raw attribute list kept only for setStepParameter and getStepParameter; it is null until
	 * setStepParameter is called.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Created on the first add and reset to null once the last listener is removed, so null means
	 * there are no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Source of the "#n" text in getStepLine, getStepParameter and toString; it stays 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcAlarmTypeEnum PredefinedType;
	
	public IfcAlarmType()
		{
		}
		
	/**
	 * Fields are assigned directly and no change event fires; only HasPropertySets gets inverse
	 * links afterwards, through linkInverses.
	 */
	public IfcAlarmType(	IfcGloballyUniqueId _GlobalId,
					IfcOwnerHistory _OwnerHistory,
					IfcLabel _Name,
					IfcText _Description,
					IfcIdentifier _ApplicableOccurrence,
					SET<IfcPropertySetDefinition> _HasPropertySets,
					LIST<IfcRepresentationMap> _RepresentationMaps,
					IfcLabel _Tag,
					IfcLabel _ElementType,
					IfcAlarmTypeEnum _PredefinedType)
		{
		GlobalId = _GlobalId;
		OwnerHistory = _OwnerHistory;
		Name = _Name;
		Description = _Description;
		ApplicableOccurrence = _ApplicableOccurrence;
		HasPropertySets = _HasPropertySets;
		RepresentationMaps = _RepresentationMaps;
		Tag = _Tag;
		ElementType = _ElementType;
		PredefinedType = _PredefinedType;
		linkInverses();
		}
		
	/**
	 * Replaces all ten attributes, nulls included, then links the property sets in the new
	 * HasPropertySets; no listener is notified.
	 */
	public void setParameters(	IfcGloballyUniqueId _GlobalId,
						IfcOwnerHistory _OwnerHistory,
						IfcLabel _Name,
						IfcText _Description,
						IfcIdentifier _ApplicableOccurrence,
						SET<IfcPropertySetDefinition> _HasPropertySets,
						LIST<IfcRepresentationMap> _RepresentationMaps,
						IfcLabel _Tag,
						IfcLabel _ElementType,
						IfcAlarmTypeEnum _PredefinedType)
		{
		GlobalId = _GlobalId;
		OwnerHistory = _OwnerHistory;
		Name = _Name;
		Description = _Description;
		ApplicableOccurrence = _ApplicableOccurrence;
		HasPropertySets = _HasPropertySets;
		RepresentationMaps = _RepresentationMaps;
		Tag = _Tag;
		ElementType = _ElementType;
		PredefinedType = _PredefinedType;
		linkInverses();
		}
		
	/**
	 * Needs at least ten entries in ATTRIBUTE_TYPES order; a shorter list throws
	 * IndexOutOfBoundsException before any inverse is linked.
	 */
	final void initialize(ArrayList<CloneableObject> attributeList)
		{
		GlobalId = (IfcGloballyUniqueId) attributeList.get(0);
		OwnerHistory = (IfcOwnerHistory) attributeList.get(1);
		Name = (IfcLabel) attributeList.get(2);
		Description = (IfcText) attributeList.get(3);
		ApplicableOccurrence = (IfcIdentifier) attributeList.get(4);
		// These generic casts check only the raw SET or LIST type, so a wrong element type
		// surfaces later, when linkInverses iterates the elements as IfcPropertySetDefinition.
		HasPropertySets = (SET<IfcPropertySetDefinition>) attributeList.get(5);
		RepresentationMaps = (LIST<IfcRepresentationMap>) attributeList.get(6);
		Tag = (IfcLabel) attributeList.get(7);
		ElementType = (IfcLabel) attributeList.get(8);
		PredefinedType = (IfcAlarmTypeEnum) attributeList.get(9);
		linkInverses();
		}
		
	/**
	 * Drops listeners after the superclass teardown, so no later change reaches them.
	 */
	final void destruct()
		{
		super.destruct();
		listeners = null;
		}
		
	/**
	 * Each property set's DefinesType_Inverse is created on first use before this object is added.
	 * RepresentationMaps gets no back-reference here, and a null element inside HasPropertySets
	 * throws NullPointerException.
	 */
	private void linkInverses()
		{
		if(HasPropertySets != null)
			{
			for(IfcPropertySetDefinition ob : HasPropertySets)
				{
				if(ob.DefinesType_Inverse == null) ob.DefinesType_Inverse = new SET<IfcTypeObject>();
				ob.DefinesType_Inverse.add((IfcTypeObject) this);
				}
			}
		}
		
	/**
	 * Returns the shared static array itself, not a copy, so changing it affects every
	 * IfcAlarmType.
	 */
	final String[] getNonInverseAttributeTypes()
		{
		return ATTRIBUTE_TYPES;
		}
		
	/**
	 * The collection slots give only the raw SET and LIST classes; their element types are
	 * recorded only in ATTRIBUTE_TYPES.
	 */
	final Class<?>[] getNonInverseAttributeClasses()
		{
		return new Class<?>[]
			{
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcIdentifier.class,
			SET.class,
			LIST.class,
			IfcLabel.class,
			IfcLabel.class,
			IfcAlarmTypeEnum.class
			};
		}
		
	/**
	 * Returns an empty set, so every attribute is written with its value; an override makes
	 * getStepLine write "*" for each name it returns.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
		{
		return new HashSet<String>();
		}
		
	/**
	 * With stepLineNumber 7, GlobalId rendered as g, PredefinedType as p and the rest null, the
	 * result is "#7= IFCALARMTYPE(g,$,$,$,$,$,$,$,$,p);", which has ten values, the last followed
	 * by ");".
	 */
	public String getStepLine()
		{
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCALARMTYPE(");
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			stepLine = stepLine.concat("*,");
		else
			{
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
		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
			stepLine = stepLine.concat("*,");
		else
			{
			if(ApplicableOccurrence != null) stepLine = stepLine.concat(((RootInterface) ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
			else stepLine = stepLine.concat("$,");
			}
		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
			stepLine = stepLine.concat("*,");
		else
			{
			// For the collections, the flag comes from the element class, not from SET or LIST
			// itself; the collection object renders its own contents.
			if(HasPropertySets != null) stepLine = stepLine.concat(((RootInterface) HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
			else stepLine = stepLine.concat("$,");
			}
		if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
			stepLine = stepLine.concat("*,");
		else
			{
			if(RepresentationMaps != null) stepLine = stepLine.concat(((RootInterface) RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
			else stepLine = stepLine.concat("$,");
			}
		if(getRedefinedDerivedAttributeTypes().contains("Tag"))
			stepLine = stepLine.concat("*,");
		else
			{
			if(Tag != null) stepLine = stepLine.concat(((RootInterface) Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
			else stepLine = stepLine.concat("$,");
			}
		if(getRedefinedDerivedAttributeTypes().contains("ElementType"))
			stepLine = stepLine.concat("*,");
		else
			{
			if(ElementType != null) stepLine = stepLine.concat(((RootInterface) ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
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
	 * asList is ignored: a reference to this type is always "#" plus its line number, for example
	 * "#7".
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
	 * Listeners are told of the change even when the value is null or the same as before.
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
	 * Unlike IfcAlarm, PredefinedType is demanded here as well as GlobalId, so each missing one is
	 * reported with a false flag.
	 */
	final AttributeCheckReport checkDemandedAttributes()
		{
		AttributeCheckReport acr = new AttributeCheckReport();
		acr.addDemandedAttribute("GlobalId",GlobalId != null);
		acr.addDemandedAttribute("PredefinedType",PredefinedType != null);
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
		// The set ignores duplicates, so registering the same listener twice still delivers one
		// call per change.
		if(listeners == null) listeners = new HashSet<ObjectChangeListener>(1,1);
		listeners.add(objectChangeListener);
		}
		
	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
		{
		if(listeners == null) return;
		listeners.remove(objectChangeListener);
		// Setting an empty set back to null keeps null as the single empty state that
		// fireChangeEvent tests.
		if(listeners.size() == 0) listeners = null;
		}
		
	public void removeAllObjectChangeListeners()
		{
		listeners = null;
		}
		
	/**
	 * Loops over the live set, so adding or removing listeners on this object from inside the
	 * callback would make HashSet iteration throw ConcurrentModificationException.
	 */
	protected void fireChangeEvent()
		{
		if(listeners == null) return;
		for(ObjectChangeListener objectChangeListener : listeners)
			objectChangeListener.ifcModelObjectChange(this);
		}
		
	/**
	 * Collections are copied through their own clone methods and cast back unchecked. The new
	 * object has line number 0 and no listeners, so setPredefinedType on it notifies no one.
	 */
	public Object clone()
		{
		IfcAlarmType clone = new IfcAlarmType();
		if(GlobalId != null) clone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		if(OwnerHistory != null) clone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		if(Name != null) clone.setName((IfcLabel) Name.clone());
		if(Description != null) clone.setDescription((IfcText) Description.clone());
		if(ApplicableOccurrence != null) clone.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
		if(HasPropertySets != null) clone.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets.clone());
		if(RepresentationMaps != null) clone.setRepresentationMaps((LIST<IfcRepresentationMap>) RepresentationMaps.clone());
		if(Tag != null) clone.setTag((IfcLabel) Tag.clone());
		if(ElementType != null) clone.setElementType((IfcLabel) ElementType.clone());
		if(PredefinedType != null) clone.setPredefinedType((IfcAlarmTypeEnum) PredefinedType.clone());
		return clone;
		}
		
	/**
	 * The copy shares the very same SET and LIST instances, so adding a property set or
	 * representation map through either object changes both.
	 */
	public Object shallowCopy()
		{
		IfcAlarmType clone = new IfcAlarmType();
		if(GlobalId != null) clone.setGlobalId(GlobalId);
		if(OwnerHistory != null) clone.setOwnerHistory(OwnerHistory);
		if(Name != null) clone.setName(Name);
		if(Description != null) clone.setDescription(Description);
		if(ApplicableOccurrence != null) clone.setApplicableOccurrence(ApplicableOccurrence);
		if(HasPropertySets != null) clone.setHasPropertySets(HasPropertySets);
		if(RepresentationMaps != null) clone.setRepresentationMaps(RepresentationMaps);
		if(Tag != null) clone.setTag(Tag);
		if(ElementType != null) clone.setElementType(ElementType);
		if(PredefinedType != null) clone.setPredefinedType(PredefinedType);
		return clone;
		}
		
	/**
	 * For example "#7 IfcAlarmType"; getSimpleName gives the runtime class, so a subclass prints
	 * its own name.
	 */
	public String toString()
		{
		return "#" + getStepLineNumber() + " " +  getClass().getSimpleName();
		}
		
	/**
	 * A fixed string, so a subclass keeps "IfcAlarmType" here unless it overrides this method.
	 */
	public String getClassName()
		{
		return "IfcAlarmType";
		}
	}
