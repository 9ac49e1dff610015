/*
 * Models a subcontract resource type entity with twelve attributes, which are filled from the
 * constructor, from setParameters or from a parsed attribute list, and written back out as one
 * STEP line. Each fill path then registers this object in the DefinesType_Inverse set of every
 * attached property set. The step line number is shared by getStepLine, getStepParameter and
 * toString, so it should be assigned before output. Change listeners live in a set that is created
 * lazily and kept null while empty; of the setters defined here, only setPredefinedType notifies
 * them. clone copies each attribute's clone, while shallowCopy shares the same attribute objects.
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
 * Type object for subcontract resources. It holds twelve attributes, and this fixed order is
 * shared by ATTRIBUTE_NAMES, getNonInverseAttributeClasses, initialize and getStepLine.
 */
public class IfcSubContractResourceType extends IfcConstructionResourceType implements ClassInterface
{
	/**
	 * Entries are type names, not attribute names, listed in attribute order. Index 5 is the SET
	 * and index 9 is the LIST, matching the casts in initialize.
	 */
	private static final String[] ATTRIBUTE_NAMES = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "IfcIdentifier", "IfcText", "IfcLabel", "LIST<IfcAppliedValue>", "IfcPhysicalQuantity", "IfcSubContractResourceTypeEnum"};
	
	/**
	 * Raw attribute list stored by setStepParameter and handed back unchanged by
	 * getStepParameter(); initialize does not read it.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Null means no listeners, because removeObjectChangeListener drops the set once its last
	 * entry is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	/**
	 * Written into getStepLine as "#n= " and returned by getStepParameter as the reference "#n";
	 * it stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcSubContractResourceTypeEnum PredefinedType;
	
	public IfcSubContractResourceType()
	{
	}
	
	/**
	 * Assigns every attribute without firing change events, then links the property sets so each
	 * one lists this type in its inverse set.
	 */
	public IfcSubContractResourceType(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, IfcIdentifier identification, IfcText longDescription, IfcLabel resourceType, LIST<IfcAppliedValue> baseCosts, IfcPhysicalQuantity baseQuantity, IfcSubContractResourceTypeEnum predefinedType)
	{
		this.GlobalId = globalId;
		this.OwnerHistory = ownerHistory;
		this.Name = name;
		this.Description = description;
		this.ApplicableOccurrence = applicableOccurrence;
		this.HasPropertySets = hasPropertySets;
		this.Identification = identification;
		this.LongDescription = longDescription;
		this.ResourceType = resourceType;
		this.BaseCosts = baseCosts;
		this.BaseQuantity = baseQuantity;
		this.PredefinedType = predefinedType;
		
		linkPropertySets();
	}
	
	/**
	 * Same assignments and linking as the full constructor, applied to an existing object; no
	 * listener is notified.
	 */
	public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, IfcIdentifier identification, IfcText longDescription, IfcLabel resourceType, LIST<IfcAppliedValue> baseCosts, IfcPhysicalQuantity baseQuantity, IfcSubContractResourceTypeEnum predefinedType)
	{
		this.GlobalId = globalId;
		this.OwnerHistory = ownerHistory;
		this.Name = name;
		this.Description = description;
		this.ApplicableOccurrence = applicableOccurrence;
		this.HasPropertySets = hasPropertySets;
		this.Identification = identification;
		this.LongDescription = longDescription;
		this.ResourceType = resourceType;
		this.BaseCosts = baseCosts;
		this.BaseQuantity = baseQuantity;
		this.PredefinedType = predefinedType;
		
		linkPropertySets();
	}
	
	/**
	 * Index i must hold the type named at ATTRIBUTE_NAMES[i]; a wrong type throws
	 * ClassCastException and a list with fewer than twelve entries throws
	 * IndexOutOfBoundsException. The SET and LIST casts are unchecked, so their element types are
	 * not verified here.
	 */
	final void initialize(ArrayList<CloneableObject> attributes)
	{
		this.GlobalId = (IfcGloballyUniqueId)attributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory)attributes.get(1);
		this.Name = (IfcLabel)attributes.get(2);
		this.Description = (IfcText)attributes.get(3);
		this.ApplicableOccurrence = (IfcIdentifier)attributes.get(4);
		this.HasPropertySets = (SET<IfcPropertySetDefinition>)attributes.get(5);
		this.Identification = (IfcIdentifier)attributes.get(6);
		this.LongDescription = (IfcText)attributes.get(7);
		this.ResourceType = (IfcLabel)attributes.get(8);
		this.BaseCosts = (LIST<IfcAppliedValue>)attributes.get(9);
		this.BaseQuantity = (IfcPhysicalQuantity)attributes.get(10);
		this.PredefinedType = (IfcSubContractResourceTypeEnum)attributes.get(11);
		
		// Linking happens after all fields are set, so the inverse sets receive a fully
		// initialized object.
		linkPropertySets();
	}
	
	/**
	 * Runs the superclass teardown first, then discards listeners without notifying them.
	 */
	final void destruct()
	{
		super.destruct();
		
		this.listeners = null;
	}
	
	/**
	 * For each property set in HasPropertySets, creates DefinesType_Inverse on first use and adds
	 * this object to it; a null HasPropertySets skips the loop entirely.
	 */
	private void linkPropertySets()
	{
		if(this.HasPropertySets != null)
		{
			for(IfcPropertySetDefinition propertySet : this.HasPropertySets)
			{
				if(propertySet.DefinesType_Inverse == null)
				{
					propertySet.DefinesType_Inverse = new SET<IfcTypeObject>();
				}
				
				propertySet.DefinesType_Inverse.add(this);
			}
		}
	}
	
	final String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_NAMES;
	}
	
	/**
	 * Returns a new array on every call, in the same order as ATTRIBUTE_NAMES, with the raw SET
	 * and LIST classes standing at indexes 5 and 9.
	 */
	final Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, IfcIdentifier.class, IfcText.class, IfcLabel.class, LIST.class, IfcPhysicalQuantity.class, IfcSubContractResourceTypeEnum.class};
	}
	
	/**
	 * In this class the set is always empty, so getStepLine never writes "*"; a subclass can
	 * override this to mark attributes as derived.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}
	
	/**
	 * Each attribute becomes "*" if it is listed as redefined-derived, "$" if null, and otherwise
	 * its own step parameter, followed by a comma. The last attribute closes the line with ");".
	 * For example, with line number 42 and every attribute null, the result is "#42=
	 * IFCSUBCONTRACTRESOURCETYPE($,$,$,$,$,$,$,$,$,$,$,$);".
	 */
	public String getStepLine()
	{
		String returnString = "#" + this.stepLineNumber + "= ";
		
		returnString = returnString.concat("IFCSUBCONTRACTRESOURCETYPE"+"(");
		
		// getRedefinedDerivedAttributeTypes is called again for every attribute, so each check
		// builds a fresh set.
		if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		{
			returnString = returnString.concat("*,");
		}
		else if(this.GlobalId != null)
		{
			returnString = returnString.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
		}
		else
		{
			returnString = returnString.concat("$,");
		}
		
		if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
		{
			returnString = returnString.concat("*,");
		}
		else if(this.OwnerHistory != null)
		{
			returnString = returnString.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
		}
		else
		{
			returnString = returnString.concat("$,");
		}
		
		if(this.getRedefinedDerivedAttributeTypes().contains("Name"))
		{
			returnString = returnString.concat("*,");
		}
		else if(this.Name != null)
		{
			returnString = returnString.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface())+",");
		}
		else
		{
			returnString = returnString.concat("$,");
		}
		
		if(this.getRedefinedDerivedAttributeTypes().contains("Description"))
		{
			returnString = returnString.concat("*,");
		}
		else if(this.Description != null)
		{
			returnString = returnString.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface())+",");
		}
		else
		{
			returnString = returnString.concat("$,");
		}
		
		if(this.getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
		{
			returnString = returnString.concat("*,");
		}
		else if(this.ApplicableOccurrence != null)
		{
			returnString = returnString.concat(((RootInterface)this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+",");
		}
		else
		{
			returnString = returnString.concat("$,");
		}
		
		if(this.getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
		{
			returnString = returnString.concat("*,");
		}
		else if(this.HasPropertySets != null)
		{
			// The flag passed is taken from the element type IfcPropertySetDefinition, not from
			// SET itself.
			returnString = returnString.concat(((RootInterface)this.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+",");
		}
		else
		{
			returnString = returnString.concat("$,");
		}
		
		if(this.getRedefinedDerivedAttributeTypes().contains("Identification"))
		{
			returnString = returnString.concat("*,");
		}
		else if(this.Identification != null)
		{
			returnString = returnString.concat(((RootInterface)this.Identification).getStepParameter(IfcIdentifier.class.isInterface())+",");
		}
		else
		{
			returnString = returnString.concat("$,");
		}
		
		if(this.getRedefinedDerivedAttributeTypes().contains("LongDescription"))
		{
			returnString = returnString.concat("*,");
		}
		else if(this.LongDescription != null)
		{
			returnString = returnString.concat(((RootInterface)this.LongDescription).getStepParameter(IfcText.class.isInterface())+",");
		}
		else
		{
			returnString = returnString.concat("$,");
		}
		
		if(this.getRedefinedDerivedAttributeTypes().contains("ResourceType"))
		{
			returnString = returnString.concat("*,");
		}
		else if(this.ResourceType != null)
		{
			returnString = returnString.concat(((RootInterface)this.ResourceType).getStepParameter(IfcLabel.class.isInterface())+",");
		}
		else
		{
			returnString = returnString.concat("$,");
		}
		
		if(this.getRedefinedDerivedAttributeTypes().contains("BaseCosts"))
		{
			returnString = returnString.concat("*,");
		}
		else if(this.BaseCosts != null)
		{
			returnString = returnString.concat(((RootInterface)this.BaseCosts).getStepParameter(IfcAppliedValue.class.isInterface())+",");
		}
		else
		{
			returnString = returnString.concat("$,");
		}
		
		if(this.getRedefinedDerivedAttributeTypes().contains("BaseQuantity"))
		{
			returnString = returnString.concat("*,");
		}
		else if(this.BaseQuantity != null)
		{
			returnString = returnString.concat(((RootInterface)this.BaseQuantity).getStepParameter(IfcPhysicalQuantity.class.isInterface())+",");
		}
		else
		{
			returnString = returnString.concat("$,");
		}
		
		if(this.getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
		{
			// Last attribute, so it ends the entity with ");" instead of a comma.
			returnString = returnString.concat("*);");
		}
		else if(this.PredefinedType != null)
		{
			returnString = returnString.concat(((RootInterface)this.PredefinedType).getStepParameter(IfcSubContractResourceTypeEnum.class.isInterface())+");");
		}
		else
		{
			returnString = returnString.concat("$);");
		}
		
		return returnString;
	}
	
	/**
	 * Always returns the instance reference "#n" and ignores typedParameter, so this object is
	 * referenced by its line number wherever it appears as an attribute.
	 */
	public String getStepParameter(boolean typedParameter)
	{
		return("#" + this.stepLineNumber);
	}
	
	public int getStepLineNumber()
	{
		return(this.stepLineNumber);
	}
	
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}
	
	/**
	 * Unlike setParameters, this notifies every registered listener after the assignment.
	 */
	public void setPredefinedType(IfcSubContractResourceTypeEnum predefinedType)
	{
		this.PredefinedType = predefinedType;
		
		this.fireChangeEvent();
	}
	
	public IfcSubContractResourceTypeEnum getPredefinedType()
	{
		return(this.PredefinedType);
	}
	
	 /**
	  * Only GlobalId and PredefinedType are reported as demanded; every other attribute may be
	  * null.
	  */
	 final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", (this.GlobalId != null));
		report.addDemandedAttribute("PredefinedType", (this.PredefinedType != null));
		
		return report;
	}
	
	final void setStepParameter(ArrayList<CloneableObject> ifcAttributeList)
	{
		this.attributeList = ifcAttributeList;
	}
	
	final ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributeList;
	}
	
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if(this.listeners == null)
		{
			// Initial capacity 1 with load factor 1 keeps the set small while only one listener is
			// registered.
			this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		
		this.listeners.add(listener);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if(this.listeners == null)
		{
			return;
		}
		
		this.listeners.remove(listener);
	
		// Dropping the empty set preserves the rule that null means no listeners.
		if(this.listeners.size() == 0)
		{
			this.listeners = null;
		}
	}
	
	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	/**
	 * Listener callbacks run while the set is being iterated, so they should not add or remove
	 * listeners on this object from inside ifcModelObjectChange.
	 */
	protected void fireChangeEvent()
	{
		if(this.listeners == null)
		{
			return;
		}
		
		Iterator<ObjectChangeListener> listenerIterator = this.listeners.iterator();
		
		while(listenerIterator.hasNext())
		{
			ObjectChangeListener listener = listenerIterator.next();
			listener.ifcModelObjectChange(this);
		}
	}
	
	/**
	 * Builds a new object and passes a clone of each non-null attribute through the setters. The
	 * step line number is not copied and stays 0, and no listeners are carried over.
	 */
	public Object clone()
	{
		IfcSubContractResourceType newObject = new IfcSubContractResourceType();
		
		if(this.GlobalId != null)
		{
			newObject.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		}
		if(this.OwnerHistory != null)
		{
			newObject.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		}
		if(this.Name != null)
		{
			newObject.setName((IfcLabel)this.Name.clone());
		}
		if(this.Description != null)
		{
			newObject.setDescription((IfcText)this.Description.clone());
		}
		if(this.ApplicableOccurrence != null)
		{
			newObject.setApplicableOccurrence((IfcIdentifier)this.ApplicableOccurrence.clone());
		}
		if(this.HasPropertySets != null)
		{
			newObject.setHasPropertySets((SET<IfcPropertySetDefinition>)this.HasPropertySets.clone());
		}
		if(this.Identification != null)
		{
			newObject.setIdentification((IfcIdentifier)this.Identification.clone());
		}
		if(this.LongDescription != null)
		{
			newObject.setLongDescription((IfcText)this.LongDescription.clone());
		}
		if(this.ResourceType != null)
		{
			newObject.setResourceType((IfcLabel)this.ResourceType.clone());
		}
		if(this.BaseCosts != null)
		{
			newObject.setBaseCosts((LIST<IfcAppliedValue>)this.BaseCosts.clone());
		}
		if(this.BaseQuantity != null)
		{
			newObject.setBaseQuantity((IfcPhysicalQuantity)this.BaseQuantity.clone());
		}
		if(this.PredefinedType != null)
		{
			newObject.setPredefinedType((IfcSubContractResourceTypeEnum)this.PredefinedType.clone());
		}
		
		return newObject;
	}
	
	/**
	 * The copy shares the same attribute instances, so changing an attribute object through one
	 * copy is visible through the other; the line number and listeners are not copied.
	 */
	public Object shallowCopy()
	{
		IfcSubContractResourceType newObject = new IfcSubContractResourceType();
		
		if(this.GlobalId != null)
		{
			newObject.setGlobalId(this.GlobalId);
		}
		if(this.OwnerHistory != null)
		{
			newObject.setOwnerHistory(this.OwnerHistory);
		}
		if(this.Name != null)
		{
			newObject.setName(this.Name);
		}
		if(this.Description != null)
		{
			newObject.setDescription(this.Description);
		}
		if(this.ApplicableOccurrence != null)
		{
			newObject.setApplicableOccurrence(this.ApplicableOccurrence);
		}
		if(this.HasPropertySets != null)
		{
			newObject.setHasPropertySets(this.HasPropertySets);
		}
		if(this.Identification != null)
		{
			newObject.setIdentification(this.Identification);
		}
		if(this.LongDescription != null)
		{
			newObject.setLongDescription(this.LongDescription);
		}
		if(this.ResourceType != null)
		{
			newObject.setResourceType(this.ResourceType);
		}
		if(this.BaseCosts != null)
		{
			newObject.setBaseCosts(this.BaseCosts);
		}
		if(this.BaseQuantity != null)
		{
			newObject.setBaseQuantity(this.BaseQuantity);
		}
		if(this.PredefinedType != null)
		{
			newObject.setPredefinedType(this.PredefinedType);
		}
		
		return newObject;
	}
	
	/**
	 * Uses the runtime class name, so a subclass instance prints its own name, for example "#42
	 * IfcSubContractResourceType".
	 */
	public String toString()
	{
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	/**
	 * Returns a fixed literal, unlike toString, which follows the runtime class.
	 */
	public String getClassName()
	{
		return("IfcSubContractResourceType");
	}
}
