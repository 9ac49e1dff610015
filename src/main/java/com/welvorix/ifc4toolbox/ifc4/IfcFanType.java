/*
 * Holds a fan type's ten attributes, fills them from the constructor, setParameters or initialize,
 * and writes them back as one IFCFANTYPE STEP line. Each of those three paths ends in
 * linkInverses, which walks HasPropertySets and adds this type to each property set definition's
 * DefinesType_Inverse set. Two attributes are collections, a SET of property set definitions and a
 * LIST of representation maps. For these, getNonInverseAttributeClasses records only SET and LIST,
 * while attributeTypeNames keeps the element types. getStepParameter supplies the "#n" reference
 * that other lines use, and listeners are held in a set that is null whenever it is empty.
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
import java.util.Iterator;

/**
 * Fan type entity written as one IFCFANTYPE STEP line with ten attributes. Index i means the same
 * attribute in attributeTypeNames, getNonInverseAttributeClasses, initialize and getStepLine, so all four
 * must change together.
 */
public class IfcFanType extends IfcFlowMovingDeviceType implements ClassInterface
{

	/** The attribute type names. */
	private static final String[] attributeTypeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel",
			"IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel",
			"IfcLabel", "IfcFanTypeEnum" };

	/**
	 * Raw attribute list kept by setStepParameter for getStepParameter; it is separate from the
	 * list that initialize consumes.
	 */
	private ArrayList<CloneableObject> attributes = null;

	/**
	 * Created on the first addObjectChangeListener call and reset to null when emptied, so
	 * fireChangeEvent can test for null instead of checking the size.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/** The step line number. */
	protected int stepLineNumber;

	/**
	 * The only attribute declared here; the other nine are inherited and assigned directly by the
	 * constructor, setParameters and initialize.
	 */
	protected IfcFanTypeEnum PredefinedType;

	//--- Constructor Section ---

	public IfcFanType()
	{
		// Starts with every attribute null and no inverse links; clone and shallowCopy fill such
		// an object through setters.
		super();
	}

	/**
	 * New IFC object with set parameters.
	 * 
	 */
	public IfcFanType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, 
		IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps,
		IfcLabel Tag, IfcLabel ElementType, IfcFanTypeEnum PredefinedType)
	{
			// Direct field assignment fires no change events. linkInverses must come after
			// HasPropertySets is set, since that is the field it walks.
			this.GlobalId = GlobalId;
			this.OwnerHistory = OwnerHistory;
			this.Name = Name;
			this.Description = Description;
			this.ApplicableOccurrence = ApplicableOccurrence;
			this.HasPropertySets = HasPropertySets;
			this.RepresentationMaps = RepresentationMaps;
			this.Tag = Tag;
			this.ElementType = ElementType;
			this.PredefinedType = PredefinedType;
		linkInverses();
	}
	
	/**
	 * Overwrites all ten attributes without notifying listeners, then registers this type with
	 * each property set definition in the new HasPropertySets.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, 
		IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps,
		IfcLabel Tag, IfcLabel ElementType, IfcFanTypeEnum PredefinedType)
	{
			this.GlobalId = GlobalId;
			this.OwnerHistory = OwnerHistory;
			this.Name = Name;
			this.Description = Description;
			this.ApplicableOccurrence = ApplicableOccurrence;
			this.HasPropertySets = HasPropertySets;
			this.RepresentationMaps = RepresentationMaps;
			this.Tag = Tag;
			this.ElementType = ElementType;
			this.PredefinedType = PredefinedType;
		linkInverses();
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> attributes)
	{
			// Element i must match attribute i of attributeTypeNames. The SET and LIST casts check
			// only the container class, so element types are checked only when linkInverses or
			// other code reads the elements. A list shorter than ten throws
			// IndexOutOfBoundsException.
			GlobalId = (IfcGloballyUniqueId) attributes.get(0);
			OwnerHistory = (IfcOwnerHistory) attributes.get(1);
			Name = (IfcLabel) attributes.get(2);
			Description = (IfcText) attributes.get(3);
			ApplicableOccurrence = (IfcIdentifier) attributes.get(4);
			HasPropertySets = (SET<IfcPropertySetDefinition>) attributes.get(5);
			RepresentationMaps = (LIST<IfcRepresentationMap>) attributes.get(6);
			Tag = (IfcLabel) attributes.get(7);
			ElementType = (IfcLabel) attributes.get(8);
			PredefinedType = (IfcFanTypeEnum) attributes.get(9);
		linkInverses();
	}
	
	@Override
	final void destruct()
	{
		// Parent cleanup first, then the listener set is released.
		super.destruct();
		listeners = null;
	}
	
	/**
	 * Registers this object in the inverse attributes of the referenced objects.
	 */
	private void linkInverses()
	{
			// A null HasPropertySets is skipped. Otherwise each element gets its
			// DefinesType_Inverse set created on first use, and a null element inside the set
			// would throw NullPointerException when its field is read.
			if(HasPropertySets == null)
			{
				// Do nothing
			}
			else
			{
				IfcPropertySetDefinition iterElem;
				for(Iterator<IfcPropertySetDefinition> iter = HasPropertySets.iterator(); iter.hasNext();)
				{
					iterElem = iter.next();
					if(iterElem.DefinesType_Inverse == null)
					{
						iterElem.DefinesType_Inverse = new SET<IfcTypeObject>();
					}
					iterElem.DefinesType_Inverse.add(this);
				}
			}
	}

	@Override
	final String[] getNonInverseAttributeTypes()
	{
		return attributeTypeNames;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("rawtypes")
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// The length must stay 10, matching attributeTypeNames and the indices in initialize.
		var classes = new Class[10];
			classes[0] = IfcGloballyUniqueId.class;
			classes[1] = IfcOwnerHistory.class;
			classes[2] = IfcLabel.class;
			classes[3] = IfcText.class;
			classes[4] = IfcIdentifier.class;
			// Collection attributes are recorded by container class only; their element types
			// appear at index 5 and 6 of attributeTypeNames.
			classes[5] = SET.class;
			classes[6] = LIST.class;
			classes[7] = IfcLabel.class;
			classes[8] = IfcLabel.class;
			classes[9] = IfcFanTypeEnum.class;
		return classes;
	}
	
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Always empty, so every attribute is written either as $ or as its own value, never as *.
		var set = new HashSet<String>();
		return set;
	}
	
	@Override
	public String getStepLine()
	{
		// Example: with stepLineNumber 7 and all attributes null, the result is #7=
		// IFCFANTYPE($,$,$,$,$,$,$,$,$,$); attributes that are set are written in index order
		// through their own getStepParameter.
		var s = new StringBuilder("#").append(stepLineNumber).append("= ").toString();
		s = s.concat("IFCFANTYPE(");
			if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			{
				s = s.concat("*,");
			}
			else if(GlobalId == null)
			{
				s = s.concat("$,");
			}
			else
			{
				s=s.concat(new StringBuilder(String.valueOf(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()))).append(",").toString());
			}
			if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			{
				s = s.concat("*,");
			}
			else if(OwnerHistory == null)
			{
				s = s.concat("$,");
			}
			else
			{
				s=s.concat(new StringBuilder(String.valueOf(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()))).append(",").toString());
			}
			if(getRedefinedDerivedAttributeTypes().contains("Name"))
			{
				s = s.concat("*,");
			}
			else if(Name == null)
			{
				s = s.concat("$,");
			}
			else
			{
				s=s.concat(new StringBuilder(String.valueOf(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()))).append(",").toString());
			}
			if(getRedefinedDerivedAttributeTypes().contains("Description"))
			{
				s = s.concat("*,");
			}
			else if(Description == null)
			{
				s = s.concat("$,");
			}
			else
			{
				s=s.concat(new StringBuilder(String.valueOf(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()))).append(",").toString());
			}
			if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
			{
				s = s.concat("*,");
			}
			else if(ApplicableOccurrence == null)
			{
				s = s.concat("$,");
			}
			else
			{
				s=s.concat(new StringBuilder(String.valueOf(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()))).append(",").toString());
			}
			if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
			{
				s = s.concat("*,");
			}
			else if(HasPropertySets == null)
			{
				s = s.concat("$,");
			}
			else
			{
				// For the two collections, the flag comes from the element type,
				// IfcPropertySetDefinition or IfcRepresentationMap, and the collection's own
				// getStepParameter supplies the text.
				s=s.concat(new StringBuilder(String.valueOf(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()))).append(",").toString());
			}
			if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
			{
				s = s.concat("*,");
			}
			else if(RepresentationMaps == null)
			{
				s = s.concat("$,");
			}
			else
			{
				s=s.concat(new StringBuilder(String.valueOf(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()))).append(",").toString());
			}
			if(getRedefinedDerivedAttributeTypes().contains("Tag"))
			{
				s = s.concat("*,");
			}
			else if(Tag == null)
			{
				s = s.concat("$,");
			}
			else
			{
				s=s.concat(new StringBuilder(String.valueOf(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()))).append(",").toString());
			}
			if(getRedefinedDerivedAttributeTypes().contains("ElementType"))
			{
				s = s.concat("*,");
			}
			else if(ElementType == null)
			{
				s = s.concat("$,");
			}
			else
			{
				s=s.concat(new StringBuilder(String.valueOf(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()))).append(",").toString());
			}
			// PredefinedType is the tenth and last attribute, so it ends the line with ");" and
			// has no trailing comma.
			if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			{
				s = s.concat("*");
				s = s.concat(");");
			}
			else if(PredefinedType == null)
			{
				s = s.concat("$");
				s = s.concat(");");
			}
			else
			{
				s=s.concat(new StringBuilder(String.valueOf(((RootInterface)PredefinedType).getStepParameter(IfcFanTypeEnum.class.isInterface()))).append(");").toString());
			}
		return s;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public String getStepParameter(boolean typedParameter)
	{
		// A reference to this line, such as #7; typedParameter has no effect.
		return new StringBuilder("#").append(this.stepLineNumber).toString();
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}
	
	/**
	 * Unlike the constructors, setParameters and initialize, this setter notifies listeners.
	 */
	public void setPredefinedType(IfcFanTypeEnum PredefinedType)
	{
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}
	
	public IfcFanTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}
	
	@Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		var report = new AttributeCheckReport();
		// Both GlobalId and PredefinedType are demanded here, and each is reported as missing when
		// null and present otherwise.
		if(GlobalId == null) {report.addDemandedAttribute("GlobalId", false);} else {report.addDemandedAttribute("GlobalId", true);}
		if(PredefinedType == null) {report.addDemandedAttribute("PredefinedType", false);} else {report.addDemandedAttribute("PredefinedType", true);}
		return report;
	}
	
	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}
	
	@Override
	final ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener oVL)
	{
		if(listeners == null)
		{
			// Sized for one listener at first; further listeners grow the set as usual.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(oVL);
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener oVL)
	{
		if(listeners == null)
		{
			return;
		}
		listeners.remove(oVL);
		// Setting the emptied set back to null keeps the rule that null means no listeners.
		if(listeners.size() == 0)
		{
			listeners = null;
		}
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected void fireChangeEvent()
	{
		if(listeners == null)
		{
			return;
		}
		// Notifies each registered listener with this object; listeners must not add or remove
		// listeners on this type during the loop, or HashSet throws
		// ConcurrentModificationException.
		for(ObjectChangeListener oCL : listeners)
		{
			oCL.ifcModelObjectChange(this);
		}
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public Object clone()
	{
		// Non-null attributes, including both collections, are replaced by their clone() results
		// through setters. The clone has no listeners and keeps stepLineNumber at 0.
		IfcFanType clone = new IfcFanType();
		
			if(this.GlobalId != null)
			{
				clone.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
			}
				if(this.OwnerHistory != null)
				{
					clone.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
				}
			if(this.Name != null)
			{
				clone.setName((IfcLabel) this.Name.clone());
			}
			if(this.Description != null)
			{
				clone.setDescription((IfcText) this.Description.clone());
			}
			if(this.ApplicableOccurrence != null)
			{
				clone.setApplicableOccurrence((IfcIdentifier) this.ApplicableOccurrence.clone());
			}
				if(this.HasPropertySets != null)
				{
					clone.setHasPropertySets((SET<IfcPropertySetDefinition>) this.HasPropertySets.clone());
				}
				if(this.RepresentationMaps != null)
				{
					clone.setRepresentationMaps((LIST<IfcRepresentationMap>) this.RepresentationMaps.clone());
				}
			if(this.Tag != null)
			{
				clone.setTag((IfcLabel) this.Tag.clone());
			}
			if(this.ElementType != null)
			{
				clone.setElementType((IfcLabel) this.ElementType.clone());
			}
			if(this.PredefinedType != null)
			{
				clone.setPredefinedType((IfcFanTypeEnum) this.PredefinedType.clone());
			}
		return clone;
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public Object shallowCopy()
	{
		// The copy receives the same attribute objects, including the same SET and LIST instances,
		// so adding a member to a collection through one type shows in the other.
		IfcFanType copy =new IfcFanType();
		
			if(this.GlobalId != null)
			{
				copy.setGlobalId(this.GlobalId);
			}
				if(this.OwnerHistory != null)
				{
					copy.setOwnerHistory(this.OwnerHistory);
				}
			if(this.Name != null)
			{
				copy.setName(this.Name);
			}
			if(this.Description != null)
			{
				copy.setDescription(this.Description);
			}
			if(this.ApplicableOccurrence != null)
			{
				copy.setApplicableOccurrence(this.ApplicableOccurrence);
			}
				if(this.HasPropertySets != null)
				{
					copy.setHasPropertySets(this.HasPropertySets);
				}
				if(this.RepresentationMaps != null)
				{
					copy.setRepresentationMaps(this.RepresentationMaps);
				}
			if(this.Tag != null)
			{
				copy.setTag(this.Tag);
			}
			if(this.ElementType != null)
			{
				copy.setElementType(this.ElementType);
			}
			if(this.PredefinedType != null)
			{
				copy.setPredefinedType(this.PredefinedType);
			}
		return copy;
	}

	@Override
	public String toString()
	{
		// Gives, for example, "#7 IfcFanType". A subclass would show its own simple name here,
		// while getClassName still returns IfcFanType.
		return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	@Override
	public String getClassName() {
		return "IfcFanType";
	}
}
