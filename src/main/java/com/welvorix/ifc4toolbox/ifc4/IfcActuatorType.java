/*
 * Holds the ten attributes of an actuator type entity and turns them into one IFCACTUATORTYPE
 * record of STEP text. Objects are filled either by the constructor, by setParameters or by
 * initialize from a parsed attribute list, and each of these paths then registers the object in
 * the DefinesType_Inverse set of every linked property set definition. getStepLine writes the
 * attributes back in the order fixed by ATTRIBUTE_NAMES, using stepLineNumber for the record's own
 * number. Listeners registered on the object are told when the predefined type changes through its
 * setter.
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

/**
 * Type entity written as an IFCACTUATORTYPE record with ten attributes. ATTRIBUTE_NAMES, getNonInverseAttributeClasses(),
 * initialize(ArrayList) and getStepLine must keep their positions aligned.
 */
public class IfcActuatorType extends IfcDistributionControlElementType implements ClassInterface
{
	/**
	 * Collection attributes are named with their element type, such as
	 * "SET<IfcPropertySetDefinition>", while getNonInverseAttributeClasses() lists them only as SET and LIST.
	 */
	private static final String[] ATTRIBUTE_NAMES = {"IfcGloballyUniqueId",   "IfcOwnerHistory",   "IfcLabel",   "IfcText",   "IfcIdentifier",   "SET<IfcPropertySetDefinition>",   "LIST<IfcRepresentationMap>",   "IfcLabel",   "IfcLabel",   "IfcActuatorTypeEnum"};
	/**
	 * The raw parsed attributes handed over by setStepParameter; null until then.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Null whenever no listener is registered, so fireChangeEvent can return early without
	 * allocating.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Defaults to 0 until setStepLineNumber is called, which makes references and toString show
	 * "#0".
	 */
	protected int stepLineNumber;
	/**
	* Predefined generic type for an actuator.
	*/
	protected IfcActuatorTypeEnum PredefinedType;
	
	/**
	* Empty constructor
	*/
	public IfcActuatorType(){}
	
	/**
	* Constructor for all arguments
	*/
	public  IfcActuatorType (IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcIdentifier ApplicableOccurrence,SET<IfcPropertySetDefinition> HasPropertySets,LIST<IfcRepresentationMap> RepresentationMaps,IfcLabel Tag,IfcLabel ElementType,IfcActuatorTypeEnum PredefinedType )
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
		// Must run after HasPropertySets is assigned, because it walks that set.
		addInverseReferences();
	}
	
	/**
	* Set all parameters at once
	*/
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcIdentifier ApplicableOccurrence,SET<IfcPropertySetDefinition> HasPropertySets,LIST<IfcRepresentationMap> RepresentationMaps,IfcLabel Tag,IfcLabel ElementType,IfcActuatorTypeEnum PredefinedType)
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
		// Registers again against the new HasPropertySets, but entries added to the sets of
		// earlier property set definitions are left as they were.
		addInverseReferences();
	}
	
	/**
	 * Position i of attributeList must hold the attribute named at ATTRIBUTE_NAMES[i], and the
	 * list needs at least ten entries or get throws IndexOutOfBoundsException.
	 */
	final void initialize(ArrayList<CloneableObject> attributeList)
	{
		GlobalId = (IfcGloballyUniqueId) attributeList.get(0);
		OwnerHistory = (IfcOwnerHistory) attributeList.get(1);
		Name = (IfcLabel) attributeList.get(2);
		Description = (IfcText) attributeList.get(3);
		ApplicableOccurrence = (IfcIdentifier) attributeList.get(4);
		// Only the raw SET type is checked at run time, so wrong element types surface later, when
		// addInverseReferences iterates.
		HasPropertySets = (SET<IfcPropertySetDefinition>) attributeList.get(5);
		RepresentationMaps = (LIST<IfcRepresentationMap>) attributeList.get(6);
		Tag = (IfcLabel) attributeList.get(7);
		ElementType = (IfcLabel) attributeList.get(8);
		PredefinedType = (IfcActuatorTypeEnum) attributeList.get(9);
		addInverseReferences();
	}
	
	final void destruct()
	{
		// The superclass is torn down first, then the listener set is dropped so no further events
		// reach former listeners.
		super.destruct();
		listeners = null;
	}
	
	/**
	 * Every element of HasPropertySets must be non-null, since each one is dereferenced. Each
	 * inverse set is created the first time it is needed.
	 */
	private void addInverseReferences()
	{
		if (HasPropertySets != null)
		{
			
			for (IfcPropertySetDefinition fill : HasPropertySets)
			{
				if (fill.DefinesType_Inverse == null)
				{
					fill.DefinesType_Inverse = new SET<IfcTypeObject>();
				}
				fill.DefinesType_Inverse.add(this);
			}
		}
	}
	
	final String[] getNonInverseAttributeTypes()
	{
		// Returns the shared static array itself, so callers must not write into it.
		return ATTRIBUTE_NAMES;
	}
	
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array is built on each call, unlike the shared one from
		// getNonInverseAttributeTypes.
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcIdentifier.class,SET.class,LIST.class,IfcLabel.class,IfcLabel.class,IfcActuatorTypeEnum.class};
	}
	
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Always empty here, so every attribute is written as its value or "$"; a subclass may
		// override this to have chosen names written as "*".
		HashSet<String> redefinedAttributes = new HashSet<String>();
	
		return redefinedAttributes ; 
	}
	
	@Override
	public String getStepLine()
	{
		// With stepLineNumber 7, only GlobalId set and nothing overridden, the result is "#7=
		// IFCACTUATORTYPE(" then the GlobalId parameter and nine "$" entries, closed by ");".
		String stepLine = "#" + stepLineNumber + "= "; 
	    stepLine += "IFCACTUATORTYPE(";
	    // The set is rebuilt for each of the ten checks, so an override is consulted once per
	    // attribute.
	    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) 
	    {
			stepLine += "*,";
		}
		else if (GlobalId != null)
		{
			// The flag passed on is what Class.isInterface() reports for the declared attribute
			// type.
			stepLine += ((RootInterface ) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		}
		else
		{
			stepLine += "$,";
	    } 
	    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) 
	    {
			stepLine += "*,";
		}
		else if (OwnerHistory != null)
		{
			stepLine += ((RootInterface ) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		}
		else
		{
			stepLine += "$,";
	    } 
	    if (getRedefinedDerivedAttributeTypes().contains("Name")) 
	    {
			stepLine += "*,";
		}
		else if (Name != null)
		{
			stepLine += ((RootInterface ) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		}
		else
		{
			stepLine += "$,";
	    } 
	    if (getRedefinedDerivedAttributeTypes().contains("Description")) 
	    {
			stepLine += "*,";
		}
		else if (Description != null)
		{
			stepLine += ((RootInterface ) Description).getStepParameter(IfcText.class.isInterface()) + ",";
		}
		else
		{
			stepLine += "$,";
	    } 
	    if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) 
	    {
			stepLine += "*,";
		}
		else if (ApplicableOccurrence != null)
		{
			stepLine += ((RootInterface ) ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		}
		else
		{
			stepLine += "$,";
	    } 
	    if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) 
	    {
			stepLine += "*,";
		}
		else if (HasPropertySets != null)
		{
			// The whole set is written through its own getStepParameter, with the flag taken from
			// the element type rather than from SET.
			stepLine += ((RootInterface ) HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
		}
		else
		{
			stepLine += "$,";
	    } 
	    if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) 
	    {
			stepLine += "*,";
		}
		else if (RepresentationMaps != null)
		{
			stepLine += ((RootInterface ) RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
		}
		else
		{
			stepLine += "$,";
	    } 
	    if (getRedefinedDerivedAttributeTypes().contains("Tag")) 
	    {
			stepLine += "*,";
		}
		else if (Tag != null)
		{
			stepLine += ((RootInterface ) Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
		}
		else
		{
			stepLine += "$,";
	    } 
	    if (getRedefinedDerivedAttributeTypes().contains("ElementType")) 
	    {
			stepLine += "*,";
		}
		else if (ElementType != null)
		{
			stepLine += ((RootInterface ) ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
		}
		else
		{
			stepLine += "$,";
	    } 
	    // The last attribute closes the record with ");" instead of a trailing comma.
	    if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) 
	    {
			stepLine += "*);";
		}
		else if (PredefinedType != null)
		{
			stepLine += ((RootInterface ) PredefinedType).getStepParameter(IfcActuatorTypeEnum.class.isInterface());
			stepLine += ");";
		}
		else
		{
			stepLine += "$);";
	    } 
		return stepLine;
	}
	/**
	 * Returns only the reference, such as "#7", and ignores typedParameter. An unnumbered object yields
	 * "#0".
	 */
	public String getStepParameter(boolean typedParameter)
	{
		// Other records use this to point at this object.
		return "#" + stepLineNumber;
	}
	
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}
	/**
	* Sets the STEP line number of this object.
	*/
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}
	
	/**
	* Sets the predefined type and notifies the listeners.
	*/
	public void setPredefinedType(IfcActuatorTypeEnum value)
	{
		PredefinedType = value;
		// Listeners learn of this change only; the assignments in the constructor, setParameters
		// and initialize fire nothing.
		fireChangeEvent();
	}
	
	/**
	* Returns the predefined type.
	*/
	public IfcActuatorTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}
	
	// Method for checking that all required, mandatory attributes are set
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		// Only these two attributes are reported as demanded; the other eight may be null.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		// PredefinedType is demanded here.
		report.addDemandedAttribute("PredefinedType", PredefinedType != null);
		return report;
	}
	
	final void setStepParameter(ArrayList<CloneableObject> attributeList)
	{
		// Stores the caller's list itself; getStepParameter() hands back the same instance.
		this.attributeList = attributeList;
	}
	
	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}
	
	/**
	* Adds an object to listen the object for changes. It notifies the listener
	* on modification of object using the {@link ObjectChangeListener} interface.
	*/
	public void addObjectChangeListener(ObjectChangeListener listener)	
	{
		if ( listeners == null )
		{
			// Capacity 1 with load factor 1 keeps the set small, as most objects have one listener
			// or none.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}
	
	/**
	* Removes the given listener from the listeners-collection
	* used for notification on object modification.
	*/
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		// Nothing to do if no listeners are registered
		if ( listeners == null )
		{
			// Removing from an object with no listeners is a no-op.
			return;
		}
		listeners.remove(listener);
		// Drop the collection once the last listener is gone
		if (listeners.size() == 0)
		{
			// Resetting to null keeps the empty state the same as never having had listeners.
			listeners = null;
		}
	}
	
	/**
	* Removes all listeners registered to this object (if any).
	*/
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}
	
	/**
	* This function iterates through the listener collection and fires
	* the given change event to all listeners.
	*/
	protected void fireChangeEvent()
	{
		// Do nothing if list is null
		if ( listeners == null )
		{
			return;
		}
		// Each registered listener gets the same object as argument, in HashSet order, which is
		// unspecified.
		for (ObjectChangeListener listener : listeners)
		{
			// Fire the event
			listener.ifcModelObjectChange(this);
		}
	}
	
	/**
	* Returns a new object which is a deep copy of this object.
	*/
	public Object clone()
	{
		// The copy starts with step line number 0, no listeners and no stored attribute list; this
		// method does not call addInverseReferences itself.
		IfcActuatorType clone = new IfcActuatorType();
		if (GlobalId != null)
		{
			clone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		}
		if (OwnerHistory != null)
		{
			clone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		}
		if (Name != null)
		{
			clone.setName((IfcLabel)Name.clone());
		}
		if (Description != null)
		{
			clone.setDescription((IfcText)Description.clone());
		}
		if (ApplicableOccurrence != null)
		{
			clone.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
		}
		if (HasPropertySets != null)
		{
			// The set is copied through its own clone, so the copy does not share the SET object
			// with this one.
			clone.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
		}
		if (RepresentationMaps != null)
		{
			clone.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
		}
		if (Tag != null)
		{
			clone.setTag((IfcLabel)Tag.clone());
		}
		if (ElementType != null)
		{
			clone.setElementType((IfcLabel)ElementType.clone());
		}
		if (PredefinedType != null)
		{
			// The copy has no listeners yet, so this setter's change event reaches nobody.
			clone.setPredefinedType((IfcActuatorTypeEnum)PredefinedType.clone());
		}
		return clone;
	}
	
	/**
	* Returns a new object which is a shallow copy of this object.
	*/
	public Object shallowCopy()
	{
		// Each attribute object is shared with this object, so changing one attribute object is
		// seen through both.
		IfcActuatorType clone = new IfcActuatorType();
		if (GlobalId != null)
		{
			clone.setGlobalId(GlobalId);
		}
		if (OwnerHistory != null)
		{
			clone.setOwnerHistory(OwnerHistory);
		}
		if (Name != null)
		{
			clone.setName(Name);
		}
		if (Description != null)
		{
			clone.setDescription(Description);
		}
		if (ApplicableOccurrence != null)
		{
			clone.setApplicableOccurrence(ApplicableOccurrence);
		}
		if (HasPropertySets != null)
		{
			clone.setHasPropertySets(HasPropertySets);
		}
		if (RepresentationMaps != null)
		{
			clone.setRepresentationMaps(RepresentationMaps);
		}
		if (Tag != null)
		{
			clone.setTag(Tag);
		}
		if (ElementType != null)
		{
			clone.setElementType(ElementType);
		}
		if (PredefinedType != null)
		{
			clone.setPredefinedType(PredefinedType);
		}
		return clone;
	}
	
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("#" + getStepLineNumber());
		builder.append(" ");
		builder.append(getClass().getSimpleName());
		return builder.toString();
	}
	
	public String getClassName()
	{
			  // Fixed text, so subclasses report this name unless they override it, unlike
			  // toString.
			  return "IfcActuatorType";
	}
}
